/*
 * Asks for fine location permission, reads a GPS fix and sends it with device details to the
 * server, then opens the home screen. After sign-up it also opens the welcome offer screen. The
 * permission result creates the GPSTracker, stores the fix in shared preferences and calls
 * callLocationUpdateApi. A null server response leads to callRefreshToken, whose onOauthSuccess
 * saves the new token and repeats the update. The "later" action skips location but navigates the
 * same way.
 */
package com.lorvera.phantom.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.lorvera.phantom.R;
import com.lorvera.phantom.apiPresenter.LocationUpdatePresenter;
import com.lorvera.phantom.apiPresenter.OauthLoginPresenter;
import com.lorvera.phantom.databinding.ActivityLocationPermissionBinding;
import com.lorvera.phantom.extras.AppLanguageSetting;
import com.lorvera.phantom.extras.GPSTracker;
import com.lorvera.phantom.extras.NetworkAlertUtility;
import com.lorvera.phantom.extras.Utility;
import com.lorvera.phantom.interfaces.ILocationUpdateView;
import com.lorvera.phantom.interfaces.IOauthView;
import com.lorvera.phantom.model.ResponseDefault;
import com.lorvera.phantom.model.ResponseOauthLogin;
import com.lorvera.phantom.storage.SessionManager;
import com.google.android.gms.location.LocationListener;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LocationPermissionActivity extends BaseActivity implements LocationListener, ILocationUpdateView, IOauthView, GPSTracker.GPSTrackerInterface {

    private ActivityLocationPermissionBinding binding;
    /**
     * Created on the first permission result and stopped in onDestroy.
     */
    private GPSTracker gps;
    /**
     * callLocationUpdateApi sends nothing while this is null.
     */
    private Location mLastLocation = null;
    private LocationUpdatePresenter locationUpdatePresenter;
    private OauthLoginPresenter oauthLoginPresenter;

    /**
     * The value "sign_up" makes both exits also open WelcomeOfferActivity.
     */
    private String fromActivity = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_location_permission);

        if (getIntent().hasExtra("From")) {
            fromActivity = getIntent().getStringExtra("From");
        }

        // Highlight part of the message; the span range depends on the translation
        Spannable message_one = new SpannableString(getString(R.string.text_activate_location_one));
        // The span bounds are character offsets into the translated string: [9,40) for French,
        // [13,31) otherwise. They must follow any change to that text.
        if (AppLanguageSetting.getDefaultLanguageCode().equals("fr")) {
            message_one.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_BD10E0)), 9, 40, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            message_one.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_BD10E0)), 13, 31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.tvMessageOne.setText(message_one, TextView.BufferType.SPANNABLE);

        locationUpdatePresenter = new LocationUpdatePresenter();
        locationUpdatePresenter.setView(this);

        oauthLoginPresenter = new OauthLoginPresenter();
        oauthLoginPresenter.setView(this);

        // Skips location entirely and goes to HomeActivity, under the welcome offer after sign-up.
        binding.tvLater.setOnClickListener(view -> {
            // Home starts first and the offer is pushed above it, so the offer shows first and
            // back from it returns to Home.
            startActivity(new Intent(LocationPermissionActivity.this, HomeActivity.class));
            if (fromActivity.equals("sign_up")) {
                startActivity(new Intent(LocationPermissionActivity.this, WelcomeOfferActivity.class));
            }
            finish();
        });

        // Request code 1004 is the one onRequestPermissionsResult checks for.
        binding.tvAuthorizeLocation.setOnClickListener(view -> ActivityCompat.requestPermissions(LocationPermissionActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1004));
    }

    @Override
    protected void onDestroy() {
        if (gps != null) gps.stopUsingGPS();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Whether to proceed depends on obtaining a fix, not on grantResults.
        if (requestCode == 1004) {
            if (gps == null) {
                gps = new GPSTracker(this, this);
            }

            mLastLocation = gps.getLocation();
            if (gps.canGetLocation() && mLastLocation != null) {
                // Coordinates are stored as decimal strings, for example "48.8566", under last_lat
                // and last_lng.
                SessionManager.getSharedPref(this).edit().putString("last_lat", "" + mLastLocation.getLatitude()).putString("last_lng", "" + mLastLocation.getLongitude()).apply();
                callLocationUpdateApi();
            } else {
                // Without a usable fix the user is sent toward the device location settings, and
                // no request is made.
                gps.showSettingsAlert();
            }
        }
    }

    @Override
    public void onLocUpdateSuccess(ResponseDefault response) {
        // A null response is treated as an expired token: the update is repeated once the refresh
        // completes.
        if (response == null) {
            callRefreshToken();
        } else {
            startActivity(new Intent(LocationPermissionActivity.this, HomeActivity.class));
            if (fromActivity.equals("sign_up")) {
                startActivity(new Intent(LocationPermissionActivity.this, WelcomeOfferActivity.class));
            }
            finish();
        }
    }

    @Override
    public void onUserLocationChanged(Location location) {

    }

    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onOauthSuccess(ResponseOauthLogin oauthLogin) {
        super.onOauthSuccess(oauthLogin);
        // Saved before the retry, because callLocationUpdateApi reads the token back from
        // SessionManager.
        SessionManager.saveTokenDetail(this, oauthLogin);
        callLocationUpdateApi();
    }

    /**
     * Sends the device id, push token, platform name and the last fix as multipart text fields.
     * The progress bar is shown only when a request is actually made.
     */
    private void callLocationUpdateApi() {
        ResponseOauthLogin token_detail = SessionManager.getTokenDetail(this);
        if (token_detail != null && mLastLocation != null) {
            if (NetworkAlertUtility.isInternetConnection(this)) {
                HashMap<String, RequestBody> map = new HashMap<>();

                String device_id = Utility.getAndroidId(this);
                String device_token = SessionManager.getDeviceToken(this);

                map.put("device_id", RequestBody.create(
                        MediaType.parse("multipart/form-data"), device_id
                ));

                map.put("device_token", RequestBody.create(
                        MediaType.parse("multipart/form-data"), device_token
                ));

                map.put("device_type", RequestBody.create(
                        MediaType.parse("multipart/form-data"), "Android"
                ));

                map.put("latitude", RequestBody.create(
                        MediaType.parse("multipart/form-data"), String.valueOf(mLastLocation.getLatitude())
                ));

                map.put("longitude", RequestBody.create(
                        MediaType.parse("multipart/form-data"), String.valueOf(mLastLocation.getLongitude())
                ));

                HashMap<String, String> header = new HashMap<>();
                header.put("Authorization", token_detail.getToken_type() + " " + token_detail.getAccess_token());

                loadProgressBar(this, getString(R.string.msg_please_wait));
                locationUpdatePresenter.locationUpdate(this, map, header);
            } else {
                NetworkAlertUtility.showNetworkFailureAlert(this);
            }
        }
    }

    /**
     * Trades the stored refresh token for new tokens. The answer goes to onOauthSuccess.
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

    /**
     * True only when READ_CONTACTS has been granted.
     */
    private boolean checkContactPermission() {
        return(ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED);
    }
}
