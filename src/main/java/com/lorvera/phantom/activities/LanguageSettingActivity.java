/*
 * Lets the user choose languages from a list fetched from the server and saves the checked ids
 * back to it. onCreate takes preselected ids from the intent, binds the adapter to the shared
 * languages list and requests the list, which onLanguageListSuccess fills. The all-languages
 * switch, row clicks through onPositionClick and totalChecked are kept in step, with fromUser
 * stopping programmatic switch changes from undoing row choices. Back navigation sends the checked
 * ids through addUserLanguages. A null save response triggers a token refresh and then a retry,
 * while a real response stores the ids in user info and closes the screen.
 */
package com.lorvera.phantom.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvera.phantom.R;
import com.lorvera.phantom.adapter.LanguagesAdapter;
import com.lorvera.phantom.apiPresenter.OauthLoginPresenter;
import com.lorvera.phantom.apiPresenter.SettingsPresenter;
import com.lorvera.phantom.custom.CustomToastNotification;
import com.lorvera.phantom.databinding.ActivityLanguageSettingBinding;
import com.lorvera.phantom.extras.AppLanguageSetting;
import com.lorvera.phantom.extras.NetworkAlertUtility;
import com.lorvera.phantom.interfaces.IOauthView;
import com.lorvera.phantom.interfaces.ISettingsView;
import com.lorvera.phantom.model.ModelLanguageList;
import com.lorvera.phantom.model.ModelUserInfo;
import com.lorvera.phantom.model.ResponseDefault;
import com.lorvera.phantom.model.ResponseLanguageList;
import com.lorvera.phantom.model.ResponseOauthLogin;
import com.lorvera.phantom.static_method.StatusBarWork;
import com.lorvera.phantom.storage.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LanguageSettingActivity extends BaseActivity implements View.OnClickListener, ISettingsView, IOauthView, LanguagesAdapter.LanguagesAdapterClickListener {

    private SettingsPresenter presenter;
    private OauthLoginPresenter oauthLoginPresenter;
    private ActivityLanguageSettingBinding binding;
    /**
     * Number of entries whose checked flag is set. Back navigation refuses to leave while it is
     * zero.
     */
    private int totalChecked = 0;
    /**
     * When false, the next switch change event only resets this to true instead of checking or
     * unchecking every row.
     */
    private boolean fromUser = true;

    /**
     * The adapter is given this exact list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private ArrayList<ModelLanguageList> languages;
    private LanguagesAdapter adapter;

    /**
     * Ids to pre-check when the list arrives. It stays empty unless the intent supplies them.
     */
    private ArrayList<Integer> selectedLanguagesId = new ArrayList<>();
    /**
     * Comma-joined ids last sent to the server, kept so onLanguageAddSuccess can save the same
     * string into user info.
     */
    private String userLanguageIds = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_language_setting);

        if (getIntent().hasExtra("selected_language_id")) {
            selectedLanguagesId = getIntent().getIntegerArrayListExtra("selected_language_id");
        }

        presenter = new SettingsPresenter();
        presenter.setView(this);

        oauthLoginPresenter = new OauthLoginPresenter();
        oauthLoginPresenter.setView(this);

        languages = new ArrayList<>();
        adapter = new LanguagesAdapter(languages, this, this);
        RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(this);
        binding.rvLanguages.setLayoutManager(layoutManager1);
        binding.rvLanguages.setItemAnimator(new DefaultItemAnimator());
        binding.rvLanguages.setAdapter(adapter);

        // The response arrives later in onLanguageListSuccess, which fills languages and refreshes
        // the adapter.
        getLanguageList();

        // A user toggle checks or unchecks every row and sets totalChecked to the list size or to
        // 0. When onPositionClick has flagged the change as programmatic, only the flag is reset.
        binding.switchAllLanguage.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (fromUser) {
                if (isChecked) {
                    for (int i = 0; i < languages.size(); i++) {
                        languages.get(i).setChecked(true);
                    }
                    totalChecked = languages.size();
                    adapter.notifyDataSetChanged();
                } else {
                    for (int i = 0; i < languages.size(); i++) {
                        languages.get(i).setChecked(false);
                    }
                    totalChecked = 0;
                    adapter.notifyDataSetChanged();
                }
            } else {
                fromUser = true;
            }
        });

        new StatusBarWork(this).setGradientStatusBar();
    }

    /**
     * Builds the comma-separated id string from the checked rows, in list order. For example, rows
     * with ids 3 and 7 checked give "3,7", and none checked gives an empty string. Without a
     * stored token, nothing is sent and nothing is shown.
     */
    private void addUserLanguages() {
        ResponseOauthLogin token_detail = SessionManager.getTokenDetail(this);
        if (token_detail != null) {
            if (NetworkAlertUtility.isInternetConnection(this)) {
                HashMap<String, RequestBody> map = new HashMap<>();

                userLanguageIds = "";
                for (int i = 0; i < languages.size(); i++) {
                    if (languages.get(i).isChecked()) {
                        userLanguageIds = userLanguageIds.concat(String.valueOf(languages.get(i).getId())).concat(",");
                    }
                }

                // Every id is appended with a trailing comma, so the last one is trimmed here.
                if (userLanguageIds.endsWith(",")) {
                    userLanguageIds = userLanguageIds.substring(0, userLanguageIds.length() - 1);
                }

                map.put("language_id", RequestBody.create(
                        MediaType.parse("multipart/form-data"), userLanguageIds
                ));

                HashMap<String, String> header = new HashMap<>();
                // Token type and access token joined by a single space, for example "Bearer
                // abc123".
                header.put("Authorization", token_detail.getToken_type() + " " + token_detail.getAccess_token());

                // The outcome comes back through onLanguageAddSuccess, or through onError.
                presenter.addUserLanguages(this, map, header);
            } else {
                NetworkAlertUtility.showNetworkFailureAlert(this);
            }
        }
    }

    /**
     * Exchanges the stored refresh token for new tokens. onOauthSuccess then saves them and
     * repeats addUserLanguages.
     */
    private void callRefreshToken() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            ResponseOauthLogin token_detail = SessionManager.getTokenDetail(this);

            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("grant_type", RequestBody.create(
                    MediaType.parse("multipart/form-data"), "refreshtoken"
            ));
            map.put("client_id", RequestBody.create(
                    MediaType.parse("multipart/form-data"), "YOUR_CLIENT_ID"
            ));
            map.put("client_secret", RequestBody.create(
                    MediaType.parse("multipart/form-data"), "YOUR_CLIENT_SECRET"
            ));
            map.put("refresh_token", RequestBody.create(
                    MediaType.parse("multipart/form-data"), token_detail.getRefresh_token()
            ));

            HashMap<String, String> header = new HashMap<>();
            header.put("Authorization", token_detail.getToken_type() + " " + token_detail.getAccess_token());
            oauthLoginPresenter.oauthLogin(this, map, header);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    private void getLanguageList() {
        ResponseOauthLogin token_detail = SessionManager.getTokenDetail(this);
        if (token_detail != null) {
            if (NetworkAlertUtility.isInternetConnection(this)) {
                HashMap<String, RequestBody> map = new HashMap<>();

                HashMap<String, String> header = new HashMap<>();
                header.put("Authorization", token_detail.getToken_type() + " " + token_detail.getAccess_token());

                // The request carries no form fields; only the authorization header identifies the
                // user.
                presenter.getLanguageList(this, map, header);
            } else {
                NetworkAlertUtility.showNetworkFailureAlert(this);
            }
        }
    }

    /**
     * super is not called, so back only leaves this screen through a successful save; with nothing
     * checked a toast is shown and the screen stays.
     */
    @Override
    public void onBackPressed() {
        if (totalChecked == 0) {
            new CustomToastNotification(this, getString(R.string.choise_language));
        } else {
            addUserLanguages();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
        }
    }

    @Override
    public void enableLoadingBar(boolean enable, String message) {
        if (enable) {
            loadProgressBar(this, message);
        } else {
            dismissProgressBar();
        }
    }

    /**
     * Expects a JSON text with optional title and message fields and shows only the message. Text
     * that isn't JSON is printed as a stack trace and nothing is shown to the user.
     */
    @Override
    public void onError(String msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg);

            String errorTitle = "";
            String errorMessage = "";

            if (jsonObject.has("title")) {
                errorTitle = jsonObject.getString("title");
            }

            if (jsonObject.has("message")) {
                errorMessage = jsonObject.getString("message");
            }

            new CustomToastNotification(this, errorMessage);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Events the adapter marks as not from the user change nothing here.
     */
    @Override
    public void onPositionClick(View view, int position, boolean isChecked, boolean fromUser) {
        if (fromUser) {
            if (isChecked) {
                totalChecked = totalChecked + 1;
                languages.get(position).setChecked(true);
            } else {
                totalChecked = totalChecked - 1;
                languages.get(position).setChecked(false);
            }

            // Suppress the switch listener's bulk update when the switch state actually changes
            if (totalChecked == languages.size()) {
                // Example: with 4 languages and 3 checked, checking the fourth makes totalChecked
                // 4. The switch is off, so fromUser becomes false and the coming change event is
                // consumed. When the switch is already on, setChecked fires no event and fromUser
                // stays true.
                this.fromUser = binding.switchAllLanguage.isChecked() == true;
                binding.switchAllLanguage.setChecked(true);
            } else {
                // Example: when all are checked and one is unchecked, the switch is on, so
                // fromUser becomes false. Its change to off then leaves the other rows checked.
                this.fromUser = binding.switchAllLanguage.isChecked() != true;
                binding.switchAllLanguage.setChecked(false);
            }
        }
    }

    @Override
    public void onLanguageListSuccess(ResponseLanguageList response) {
        languages.clear();
        int defaultLanguageIndex = -1;
        for (int i = 0; i < response.getLanguages().size(); i++) {
            ModelLanguageList temp = response.getLanguages().get(i);
            // The break means each server entry is counted at most once, even if its id appears
            // twice in the preselected list.
            for (int j = 0; j < selectedLanguagesId.size(); j++) {
                if (temp.getId() == selectedLanguagesId.get(j)) {
                    temp.setChecked(true);
                    totalChecked++;
                    break;
                }
            }

            // If several entries share the default code, the last one is remembered.
            if (AppLanguageSetting.getDefaultLanguageCode().equals(temp.getCode())) {
                defaultLanguageIndex = i;
            }

            languages.add(temp);
        }

        // With nothing preselected, the entry matching the app's default language code is checked,
        // if the server returned it. totalChecked counts that entry too.
        if (totalChecked == 0) {
            if (defaultLanguageIndex != -1) {
                languages.get(defaultLanguageIndex).setChecked(true);
                totalChecked++;
            }
        } else if (totalChecked == languages.size()) {
            // fromUser is true here, so the switch listener also runs its bulk path and sets
            // totalChecked to the list size again.
            binding.switchAllLanguage.setChecked(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLanguageAddSuccess(ResponseDefault response) {
        // A null response is treated as an expired token, so the save is retried after a refresh.
        if (response == null) {
            callRefreshToken();
        } else {
            new CustomToastNotification(this, response.getMessage());
            ModelUserInfo user_info = SessionManager.getUserInfo(this);
            user_info.setLanguage(userLanguageIds);
            SessionManager.saveUserInfo(this, user_info);

            // Finishes after 2000 ms so the toast can be read. A no-argument Handler posts to the
            // calling thread's looper.
            new Handler().postDelayed(this::finish, 2000);
        }
    }

    @Override
    public void onUpdateNotificationSuccess(ResponseDefault response) {

    }

    @Override
    public void onSendEmailVerificationSuccess(ResponseDefault response) {

    }

    @Override
    public Context getContext() {
        return LanguageSettingActivity.this;
    }

    @Override
    public void onErrorToast(String error) {

    }

    @Override
    public void onSocialLoginRegister(String message) {

    }

    @Override
    public void onOauthSuccess(ResponseOauthLogin responseOauthLogin) {
        // The new token is stored before the retry, because addUserLanguages reads it back from
        // SessionManager.
        SessionManager.saveTokenDetail(this, responseOauthLogin);
        addUserLanguages();
    }
}
