/*
 * onCreate loads every country from the asset, hands the adapter two string lists, and refills
 * those lists through showCountries on each search edit. shownCountries, flagList and codeList are
 * index-aligned: entry i in each describes the same country, so a clicked adapter position picks
 * the Country to return. countries must be loaded and the adapter created before the first
 * showCountries call, because that method walks countries and notifies the adapter.
 */
package com.lorvera.phantom.phonenumberui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvera.phantom.R;
import com.lorvera.phantom.activities.BaseActivity;
import com.lorvera.phantom.adapter.CountryCodeAdapter;
import com.lorvera.phantom.phonenumberui.countrycode.Country;
import com.lorvera.phantom.storage.SessionManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Country picker. Started for result (request 123) with the screen title in "TITLE"; returns
 * RESULT_OK with the chosen Country in "COUNTRY".
 */
public class CountryCodeActivity extends AppCompatActivity implements CountryCodeAdapter.CountryCodeAdapterClickListener {

    private List<Country> countries;
    /**
     * The adapter receives flagList and codeList themselves, so these final lists are cleared and
     * refilled in place rather than replaced.
     */
    private final ArrayList<Country> shownCountries = new ArrayList<>();
    private final ArrayList<String> flagList = new ArrayList<>();
    private final ArrayList<String> codeList = new ArrayList<>();
    private CountryCodeAdapter countryCodeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_code);

        TextView tvTitle = findViewById(R.id.tvTitle);
        if (getIntent().hasExtra("TITLE")) {
            tvTitle.setText(getIntent().getStringExtra("TITLE"));
        }

        // Also rewrites the session's country and phone-code lists every time this screen is
        // created.
        countries = loadCountries(this);

        RecyclerView rvCountries = findViewById(R.id.rvCountries);
        rvCountries.setLayoutManager(new LinearLayoutManager(this));
        countryCodeAdapter = new CountryCodeAdapter(flagList, codeList, this);
        rvCountries.setAdapter(countryCodeAdapter);

        EditText etSearch = findViewById(R.id.etSearch);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCountries(s.toString());
            }
        });
        // An empty query matches every country, so the full list shows before any typing.
        showCountries("");
    }

    /**
     * Reads the country list shipped in assets/countries.txt ("ISO;+code;Name" per line) and
     * saves it in the session as the two index-aligned lists the list adapters read to find a
     * flag from a dialling code (SessionManager.getCountryList / getPhoneCodeList).
     */
    public static List<Country> loadCountries(Context context) {
        List<Country> countryList = new ArrayList<>();
        List<String> phoneCodeList = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open("countries.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.split(";");
                // Lines that do not split into exactly three parts are skipped. For example,
                // "FR;+33" gives two parts and "a;b;c;d" gives four, so both are dropped.
                if (parts.length == 3) {
                    countryList.add(new Country(parts[0], parts[1], parts[2]));
                    // Added in the same step as the Country, which keeps the two session lists
                    // index-aligned.
                    phoneCodeList.add(parts[1]);
                }
            }
        } catch (IOException e) {
            // A missing asset or a read error keeps whatever lines were read so far. The lists,
            // possibly empty, are still saved and returned.
            e.printStackTrace();
        }
        SessionManager.saveCountryList(context, countryList);
        SessionManager.savePhoneCodeList(context, phoneCodeList);
        return countryList;
    }

    /**
     * Shows the countries whose name, ISO code or dialling code contains the typed text.
     */
    private void showCountries(String text) {
        // Locale.ROOT keeps lower-casing the same whatever the device locale is.
        String query = text.trim().toLowerCase(Locale.ROOT);
        shownCountries.clear();
        flagList.clear();
        codeList.clear();
        for (Country country : countries) {
            // Name and dialling code match on containment, ISO only on equality. For example, "33"
            // matches "+33" and "+233", and "fr" matches an ISO of FR, but "f" does not match it
            // through the ISO.
            if (query.isEmpty() || country.getName().toLowerCase(Locale.ROOT).contains(query)
                    || country.getIso().toLowerCase(Locale.ROOT).equals(query)
                    || country.getPhoneCode().contains(query)) {
                shownCountries.add(country);
                flagList.add(BaseActivity.getFlag(country.getIso()));
                // The row text is the dialling code, three spaces, then the name, for example "+33
                // France".
                codeList.add(country.getPhoneCode() + "   " + country.getName());
            }
        }
        countryCodeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPositionClick(View view, int position) {
        // NO_POSITION is -1 and get(-1) would throw, so such a click is ignored.
        if (position == RecyclerView.NO_POSITION) return;
        Intent data = new Intent();
        data.putExtra("COUNTRY", shownCountries.get(position));
        setResult(RESULT_OK, data);
        finish();
    }
}
