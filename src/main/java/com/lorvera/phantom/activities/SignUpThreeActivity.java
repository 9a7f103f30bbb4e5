/*
 * Finishes registration from values carried in the intent. onCreate reads the Firebase user and
 * phone details, and the register button sends them in one multipart request with the picked birth
 * date, gender, language and an optional compressed photo. A successful register triggers
 * socialLoginCheck with the same phone parts, and onOauthSuccess saves the token it returns and
 * uses it to fetch the profile. A null profile is read as an expired token, so callRefreshToken
 * runs and its result re-enters onOauthSuccess, which fetches the profile again. The flow ends
 * only when a profile is saved: the shared captureMediaFile is cleared and the location screen
 * opens in a new task.
 */
package com.lorvera.phantom.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lorvera.phantom.R;
import com.lorvera.phantom.apiPresenter.LoginPhoneActivityPresenter;
import com.lorvera.phantom.apiPresenter.SignUpPresenter;
import com.lorvera.phantom.custom.CustomToastNotification;
import com.lorvera.phantom.databinding.ActivitySignUpThreeBinding;
import com.lorvera.phantom.extras.AppLanguageSetting;
import com.lorvera.phantom.extras.FileUtil;
import com.lorvera.phantom.extras.NetworkAlertUtility;
import com.lorvera.phantom.extras.Utility;
import com.lorvera.phantom.interfaces.ILoginPhoneActivityView;
import com.lorvera.phantom.interfaces.ISignUpView;
import com.lorvera.phantom.model.ModelGeneralSetting;
import com.lorvera.phantom.model.ResponseDefault;
import com.lorvera.phantom.model.ResponseOauthLogin;
import com.lorvera.phantom.model.ResponseUserInfo;
import com.lorvera.phantom.storage.SessionManager;
import com.google.firebase.auth.FirebaseUser;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import id.zelory.compressor.Compressor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Last sign-up step: birth date and gender. Registers the account with the photo picked in
 * SignUpOneActivity (BaseActivity.captureMediaFile), then signs the new account in with the same
 * verified number and goes on to LocationPermissionActivity.
 */
public class SignUpThreeActivity extends BaseActivity implements View.OnClickListener, ISignUpView, ILoginPhoneActivityView {

    private ActivitySignUpThreeBinding binding;
    private SignUpPresenter signUpPresenter;
    private LoginPhoneActivityPresenter loginPhoneActivityPresenter;
    /**
     * Must be present in the intent, since getPhoneParams reads its uid for every request.
     */
    private FirebaseUser user;
    private String firstName, countryCode, countryPrefix, phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarGradient(this, R.drawable.bg_status_bar_solid_new);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up_three);

        user = getIntent().getParcelableExtra("firebase_user");
        firstName = getIntent().getStringExtra("first_name");
        countryCode = getIntent().getStringExtra("country_code");
        countryPrefix = getIntent().getStringExtra("country_prefix");
        phoneNumber = getIntent().getStringExtra("phone_number");

        signUpPresenter = new SignUpPresenter();
        signUpPresenter.setView(this);
        loginPhoneActivityPresenter = new LoginPhoneActivityPresenter();
        loginPhoneActivityPresenter.setView(this);

        // Caps the picker at the current time, so a birth date in the future cannot be chosen.
        binding.dialogDatePicker.setMaxDate(System.currentTimeMillis());
        binding.btnRegister.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
    }

    /**
     * Wraps one text value as a multipart/form-data body; every text field of the register,
     * socialLoginCheck and refresh calls goes through it.
     */
    private RequestBody part(String value) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), value);
    }

    /**
     * The parts that identify the verified number, for register and socialLoginchk alike.
     */
    private HashMap<String, RequestBody> getPhoneParams() {
        // A new map is built on each call, so the profile fields that register adds do not leak
        // into the map later sent to socialLoginCheck.
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("dudid", part(user.getUid()));
        map.put("national_number", part(countryCode));
        map.put("country_prefix", part(countryPrefix));
        map.put("mobile", part(phoneNumber));
        map.put("device_token", part(SessionManager.getDeviceToken(this)));
        map.put("device_type", part("Android"));
        return map;
    }

    private void callRegisterApi() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            HashMap<String, RequestBody> map = getPhoneParams();
            map.put("first_name", part(firstName));
            // DatePicker months count from 0, hence the +1: 5 March 1990 gives year 1990, month 2
            // and day 5, sent as 1990-03-05. Locale.US keeps the digits ASCII whatever the device
            // language.
            map.put("dob", part(String.format(Locale.US, "%04d-%02d-%02d", binding.dialogDatePicker.getYear(),
                    binding.dialogDatePicker.getMonth() + 1, binding.dialogDatePicker.getDayOfMonth())));
            // Only a checked female button sends Female; any other state, including neither button
            // checked, sends Male.
            map.put("gender", part(binding.rbFemale.isChecked() ? "Female" : "Male"));
            map.put("lc", part(AppLanguageSetting.getDefaultLanguageCode()));

            ArrayList<MultipartBody.Part> parts = new ArrayList<>();
            // The photo is optional; with none, register gets an empty part array.
            if (captureMediaFile != null) {
                try {
                    File file = FileUtil.from(this, captureMediaFile);
                    // Orientation is fixed before compressing, so the uploaded file carries the
                    // corrected rotation.
                    file = getCorrectOrientationFromImage(file);
                    File compressedImageFile = new Compressor(this).setQuality(100).compressToFile(file);
                    parts.add(MultipartBody.Part.createFormData("image", Utility.getFileName(this, Uri.fromFile(compressedImageFile)), RequestBody.create(MediaType.parse("image/*"), compressedImageFile)));
                } catch (IOException e) {
                    // A failure reading, rotating or compressing the photo stops registration here
                    // with a toast; no request is sent, and tapping the button again retries.
                    e.printStackTrace();
                    new CustomToastNotification(this, getString(R.string.msg_something_went_wrong));
                    return;
                }
            }
            signUpPresenter.register(this, map, parts.toArray(new MultipartBody.Part[0]));
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    private void getUserProfile() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            ResponseOauthLogin oauthLogin = SessionManager.getTokenDetail(this);
            HashMap<String, String> header = new HashMap<>();
            // Uses the token that onOauthSuccess has just saved.
            header.put("Authorization", oauthLogin.getToken_type() + " " + oauthLogin.getAccess_token());
            loadProgressBar(this, getString(R.string.msg_please_wait));
            loginPhoneActivityPresenter.getUserProfile(this, new HashMap<>(), header);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    private void callRefreshToken() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            ResponseOauthLogin oauthLogin = SessionManager.getTokenDetail(this);
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("grant_type", part("refreshtoken"));
            map.put("client_id", part("YOUR_CLIENT_ID"));
            map.put("client_secret", part("YOUR_CLIENT_SECRET"));
            map.put("refresh_token", part(oauthLogin.getRefresh_token()));
            HashMap<String, String> header = new HashMap<>();
            header.put("Authorization", oauthLogin.getToken_type() + " " + oauthLogin.getAccess_token());
            // The answer comes back through onOauthSuccess, which saves the new token and asks for
            // the profile again.
            loginPhoneActivityPresenter.oauthLogin(this, map, header);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnRegister) {
            callRegisterApi();
        } else if (view.getId() == R.id.ivBack) {
            onBackPressed();
        }
    }

    /**
     * The account exists: it signs in as a known number would.
     */
    @Override
    public void onSuccess(ResponseDefault responseDefault) {
        // Signs in with the same uid, number and device token that register has just sent.
        loginPhoneActivityPresenter.socialLoginCheck(this, getPhoneParams());
    }

    @Override
    public void onOauthSuccess(ResponseOauthLogin responseOauthLogin) {
        SessionManager.saveTokenDetail(this, responseOauthLogin);
        getUserProfile();
    }

    @Override
    public void onSocialLoginRegister(String data) {
        // If socialLoginCheck reports the number as unregistered right after register succeeded,
        // only a general error is shown.
        new CustomToastNotification(this, getString(R.string.msg_something_went_wrong));
    }

    @Override
    public void onUserProfileSuccess(ResponseUserInfo responseUserInfo) {
        if (responseUserInfo == null) {
            // A null profile is treated as an expired token: refresh, then onOauthSuccess repeats
            // the profile request.
            callRefreshToken();
        } else {
            SessionManager.saveUserInfo(this, responseUserInfo.getUserInfo());
            // Cleared once the account is complete, so the shared field no longer holds this
            // sign-up's photo.
            captureMediaFile = null;
            Intent intent = new Intent(this, LocationPermissionActivity.class);
            intent.putExtra("From", "sign_up");
            // Clearing the task removes the sign-up screens, so Back cannot return to them.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onCreateImageSuccess(ResponseDefault responseDefault) {

    }

    @Override
    public void onChkMailSuccess(ResponseDefault ressponseData) {

    }

    @Override
    public void onSettingDataSuccess(ModelGeneralSetting settingData) {

    }
}
