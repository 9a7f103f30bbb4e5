/*
 * Requests the general settings when online and waits for either result. A successful answer and
 * an error both end in openNextScreen, so the splash moves on even when the settings call fails.
 * Offline, only the network alert is shown and no next screen is opened from here.
 */
package com.lorvera.phantom.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.lorvera.phantom.R;
import com.lorvera.phantom.apiPresenter.LoginPhoneActivityPresenter;
import com.lorvera.phantom.extras.NetworkAlertUtility;
import com.lorvera.phantom.interfaces.ILoginPhoneActivityView;
import com.lorvera.phantom.model.ModelGeneralSetting;
import com.lorvera.phantom.model.ResponseUserInfo;
import com.lorvera.phantom.storage.SessionManager;

/**
 * Launcher. Loads the general settings (kept as settings_data), then opens HomeActivity when a
 * token and the user's profile are saved, else the phone sign-in.
 */
public class SplashActivity extends BaseActivity implements ILoginPhoneActivityView {

    private LoginPhoneActivityPresenter loginPhoneActivityPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_splash);

        loginPhoneActivityPresenter = new LoginPhoneActivityPresenter();
        loginPhoneActivityPresenter.setView(this);

        if (NetworkAlertUtility.isInternetConnection(this)) {
            loginPhoneActivityPresenter.settingData(this);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    private void openNextScreen() {
        Intent intent;
        // The home screen needs both a token and saved user info; a token alone, without a
        // profile, still leads to phone sign-in.
        if (SessionManager.getTokenDetail(this) != null && SessionManager.getUserInfo(this) != null) {
            intent = new Intent(this, HomeActivity.class);
        } else {
            intent = new Intent(this, LoginPhoneActivity.class);
        }
        startActivity(intent);
        finish();
    }

    /**
     * A 402 gives null: no settings are saved, and the app goes on with what it has.
     */
    @Override
    public void onSettingDataSuccess(ModelGeneralSetting settingData) {
        if (settingData != null) {
            SessionManager.saveSettingsData(this, settingData);
        }
        openNextScreen();
    }

    @Override
    public void onError(String error) {
        super.onError(error);
        // Runs after the base error handling, so a failed settings call does not leave the app on
        // the splash.
        openNextScreen();
    }

    @Override
    public void onUserProfileSuccess(ResponseUserInfo responseUserInfo) {

    }
}
