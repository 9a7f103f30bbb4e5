/*
 * Signs a user in by phone number, first with Firebase and then with the app's server. The number
 * stage checks the input and calls verifyPhoneNumber; the shared mCallbacks either sign in at once
 * on auto-verification or switch the screen to the code stage and store verificationId and
 * resendToken. A successful Firebase sign-in keeps the user and posts its uid with the number to
 * socialLoginCheck, whose answer comes back through onOauthSuccess for a known account or
 * onSocialLoginRegister for a new one. Once the token is saved, getUserProfile loads the profile,
 * and onUserProfileSuccess routes to location permission or home; a null profile triggers a token
 * refresh that loops back through onOauthSuccess.
 */
package com.lorvera.phantom.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lorvera.phantom.R;
import com.lorvera.phantom.apiPresenter.LoginPhoneActivityPresenter;
import com.lorvera.phantom.custom.CustomToastNotification;
import com.lorvera.phantom.databinding.ActivityLoginPhoneBinding;
import com.lorvera.phantom.extras.NetworkAlertUtility;
import com.lorvera.phantom.interfaces.ILoginPhoneActivityView;
import com.lorvera.phantom.model.ModelGeneralSetting;
import com.lorvera.phantom.model.ResponseOauthLogin;
import com.lorvera.phantom.model.ResponseUserInfo;
import com.lorvera.phantom.phonenumberui.CountryCodeActivity;
import com.lorvera.phantom.phonenumberui.countrycode.Country;
import com.lorvera.phantom.storage.SessionManager;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Phone sign-in with two stages, as TelephoneVerifyActivity: the number (llPhoneNumber), then the
 * SMS code (includeOtp). A verified number is checked with socialLoginchk: a known one gets its
 * token and profile saved, a new one goes on to SignUpOneActivity.
 */
public class LoginPhoneActivity extends BaseActivity implements View.OnClickListener, ILoginPhoneActivityView {

    private ActivityLoginPhoneBinding binding;
    private LoginPhoneActivityPresenter loginPhoneActivityPresenter;
    /**
     * All start empty; countryCode is the dialing code put in front of phoneNumber, and
     * countryPrefix is the upper-cased ISO code of the chosen country.
     */
    private String countryCode = "", countryPrefix = "", phoneNumber = "";
    private FirebaseAuth firebaseAuth;
    /**
     * verificationId is set in onCodeSent and must exist before checkOtpValidation builds a
     * credential from it.
     */
    private String otpCode, verificationId;
    private FirebaseUser user;
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;
    /**
     * True only while the code stage is showing; onBackPressed uses it to choose between going
     * back a stage and leaving the screen.
     */
    private boolean isOtp = false;
    /**
     * Set in onCodeSent; while it is still null, resend falls back to a fresh verification.
     */
    private PhoneAuthProvider.ForceResendingToken resendToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_phone);
        setUpUI();
    }

    private void setUpUI() {
        loginPhoneActivityPresenter = new LoginPhoneActivityPresenter();
        loginPhoneActivityPresenter.setView(this);

        // The device's country is shown first; the list is also kept in the session for the flags
        // of the feed rows.
        List<Country> countries = CountryCodeActivity.loadCountries(this);
        // The loop does not stop at a match, so if several entries share the locale's ISO code the
        // last one wins; with no match both fields stay empty, and checkValidation then stops on
        // the empty code.
        for (Country country : countries) {
            if (country.getIso().equalsIgnoreCase(Locale.getDefault().getCountry())) {
                countryPrefix = country.getIso().toUpperCase();
                countryCode = country.getPhoneCode();
            }
        }
        binding.tvCountryCode.setText(countryCode);

        binding.tvCountryCode.setOnClickListener(this);
        binding.btnContinue.setOnClickListener(this);
        binding.includeOtp.ivBack.setOnClickListener(this);
        binding.includeOtp.btnLogin.setOnClickListener(this);
        binding.includeOtp.tvResendOTP.setOnClickListener(this);

        /*Firebase auth*/
        firebaseAuth = FirebaseAuth.getInstance();
        // One callbacks object serves both first sends and resends.
        mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {
                // An auto-verified number signs in without a typed code; the progress bar from
                // sendOtp stays up until sign-in completes.
                signInWithPhoneAuthCredential(credential);
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                // Closes the progress bar opened by sendOtp or by a resend before the message is
                // shown.
                dismissProgressBar();
                if (e instanceof FirebaseAuthInvalidCredentialsException) {
                    // Invalid request
                    new CustomToastNotification(LoginPhoneActivity.this, getString(R.string.text_error_incorrect_phone_number));
                } else if (e instanceof FirebaseTooManyRequestsException) {
                    // Rate-limit errors and all other failures show the exception's own message.
                    new CustomToastNotification(LoginPhoneActivity.this, e.getMessage());
                } else {
                    new CustomToastNotification(LoginPhoneActivity.this, e.getMessage());
                }
            }

            @Override
            public void onCodeSent(String verificationId,
                                   PhoneAuthProvider.ForceResendingToken token) {
                dismissProgressBar();
                LoginPhoneActivity.this.verificationId = verificationId;
                resendToken = token;
                // Swaps the number stage for the code stage.
                binding.llPhoneNumber.setVisibility(View.GONE);
                binding.includeOtp.getRoot().setVisibility(View.VISIBLE);
                // With a countryCode of "+44" and a phoneNumber of "7700900000", the placeholder
                // becomes "+447700900000".
                String desOtp = getString(R.string.text_enter_otp).replace("##PHONE NUMBER##", countryCode.concat(phoneNumber));
                binding.includeOtp.tvNumberText.setText(desOtp);
                isOtp = true;
            }
        };
    }

    private void checkValidation() {
        // Read on each Continue tap and reused by resend, socialLoginCheck and the sign-up extras,
        // so those always carry the last number entered.
        phoneNumber = binding.etPhoneNumber.getText().toString().trim();
        if (countryCode.isEmpty()) {
            new CustomToastNotification(this, getString(R.string.text_error_empty_country_code));
        } else if (phoneNumber.isEmpty()) {
            new CustomToastNotification(this, getString(R.string.text_error_empty_phone_number));
        } else {
            sendOtp();
        }
    }

    private void sendOtp() {
        loadProgressBar(this, getString(R.string.msg_please_wait));
        // The number is the plain join of code and digits, with a 60-second timeout; callbacks are
        // tied to this activity.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(countryCode.concat(phoneNumber), 60, TimeUnit.SECONDS, this, mCallbacks);
    }

    private void checkOtpValidation() {
        otpCode = binding.includeOtp.etOtp.getText().toString().trim();
        // Only the length is checked: "12345" shows the error, while any six characters go on to
        // Firebase.
        if (otpCode.length() != 6) {
            new CustomToastNotification(this, getString(R.string.text_error_empty_otp));
        } else {
            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, otpCode);
            // Shown before sign-in; the completion listener closes it whether sign-in succeeds or
            // fails.
            loadProgressBar(this, getString(R.string.msg_please_wait));
            signInWithPhoneAuthCredential(credential);
        }
    }

    //verify otp code
    private void signInWithPhoneAuthCredential(final PhoneAuthCredential credential) {
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, task -> {
                    dismissProgressBar();
                    if (task.isSuccessful()) {
                        // Kept for the uid posted in callSocialLoginApi and for the extra passed
                        // to sign-up.
                        user = task.getResult().getUser();
                        callSocialLoginApi();
                    } else {
                        // A wrong code gets its own message; a failure with no exception shows
                        // nothing.
                        if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                            // The verification code entered was invalid
                            new CustomToastNotification(this, getString(R.string.text_invalid_code));
                        } else if (task.getException() != null) {
                            new CustomToastNotification(this, task.getException().getMessage());
                        }
                    }
                });
    }

    /**
     * Asks whether the verified number belongs to an account (no token is sent).
     */
    private void callSocialLoginApi() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            HashMap<String, RequestBody> map = new HashMap<>();
            // "dudid" carries the Firebase uid, national_number the dialing code and mobile the
            // digits alone.
            map.put("dudid", RequestBody.create(MediaType.parse("multipart/form-data"), user.getUid()));
            map.put("national_number", RequestBody.create(MediaType.parse("multipart/form-data"), countryCode));
            map.put("country_prefix", RequestBody.create(MediaType.parse("multipart/form-data"), countryPrefix));
            map.put("mobile", RequestBody.create(MediaType.parse("multipart/form-data"), phoneNumber));
            map.put("device_token", RequestBody.create(MediaType.parse("multipart/form-data"), SessionManager.getDeviceToken(this)));
            map.put("device_type", RequestBody.create(MediaType.parse("multipart/form-data"), "Android"));
            loginPhoneActivityPresenter.socialLoginCheck(this, map);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    private void getUserProfile() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            ResponseOauthLogin oauthLogin = SessionManager.getTokenDetail(this);
            HashMap<String, String> header = new HashMap<>();
            header.put("Authorization", oauthLogin.getToken_type() + " " + oauthLogin.getAccess_token());
            loadProgressBar(this, getString(R.string.msg_please_wait));
            // The body is empty; the request relies only on the Authorization header.
            loginPhoneActivityPresenter.getUserProfile(this, new HashMap<>(), header);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    private void callRefreshToken() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            ResponseOauthLogin oauthLogin = SessionManager.getTokenDetail(this);

            HashMap<String, RequestBody> map = new HashMap<>();
            // The answer arrives in onOauthSuccess, which saves the new token and loads the
            // profile again.
            map.put("grant_type", RequestBody.create(MediaType.parse("multipart/form-data"), "refreshtoken"));
            map.put("client_id", RequestBody.create(MediaType.parse("multipart/form-data"), "YOUR_CLIENT_ID"));
            map.put("client_secret", RequestBody.create(MediaType.parse("multipart/form-data"), "YOUR_CLIENT_SECRET"));
            map.put("refresh_token", RequestBody.create(MediaType.parse("multipart/form-data"), oauthLogin.getRefresh_token()));

            HashMap<String, String> header = new HashMap<>();
            header.put("Authorization", oauthLogin.getToken_type() + " " + oauthLogin.getAccess_token());
            loginPhoneActivityPresenter.oauthLogin(this, map, header);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    @Override
    public void onClick(View v) {
        // One listener handles the views of both stages, told apart by view id.
        if (v.getId() == R.id.tvCountryCode) {
            hideKeyboard(this, binding.etPhoneNumber);
            Intent intent = new Intent(this, CountryCodeActivity.class);
            intent.putExtra("TITLE", getString(R.string.app_name));
            // Request code 123 is the one onActivityResult checks for.
            startActivityForResult(intent, 123);
        } else if (v.getId() == R.id.btnContinue) {
            hideKeyboard(this, binding.etPhoneNumber);
            checkValidation();
        } else if (v.getId() == R.id.btnLogin) {
            checkOtpValidation();
        } else if (v.getId() == R.id.tvResendOTP) {
            // With a token, Firebase resends the code to the same number; without one, sendOtp
            // starts a new verification.
            if (resendToken != null) {
                loadProgressBar(this, getString(R.string.msg_please_wait));
                PhoneAuthProvider.getInstance().verifyPhoneNumber(countryCode.concat(phoneNumber), 60, TimeUnit.SECONDS, this, mCallbacks, resendToken);
            } else {
                sendOtp();
            }
        } else if (v.getId() == R.id.ivBack) {
            // Goes through onBackPressed so the stage logic there applies.
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // In the code stage, back returns to the number stage.
        if (isOtp) {
            isOtp = false;
            // Clears the code so it does not reappear if the code stage is shown again.
            binding.includeOtp.etOtp.setText("");
            binding.llPhoneNumber.setVisibility(View.VISIBLE);
            binding.includeOtp.getRoot().setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Updates the country only on RESULT_OK with a COUNTRY extra; a cancelled picker keeps the
        // previous choice.
        if (requestCode == 123 && resultCode == RESULT_OK && data != null && data.hasExtra("COUNTRY")) {
            Country country = (Country) data.getSerializableExtra("COUNTRY");
            countryPrefix = country.getIso().toUpperCase();
            countryCode = country.getPhoneCode();
            binding.tvCountryCode.setText(countryCode);
        }
    }

    /**
     * The token of a known number (socialLoginchk) or a refreshed one: saved, then the profile is
     * loaded.
     */
    @Override
    public void onOauthSuccess(ResponseOauthLogin responseOauthLogin) {
        // Saved first because getUserProfile reads the token back from SessionManager.
        SessionManager.saveTokenDetail(this, responseOauthLogin);
        getUserProfile();
    }

    /**
     * The number has no account yet: sign-up starts with the verified user and number.
     */
    @Override
    public void onSocialLoginRegister(String data) {
        Intent intent = new Intent(this, SignUpOneActivity.class);
        // This screen is not finished, so backing out of sign-up returns here.
        intent.putExtra("firebase_user", user);
        intent.putExtra("country_code", countryCode);
        intent.putExtra("country_prefix", countryPrefix);
        intent.putExtra("phone_number", phoneNumber);
        startActivity(intent);
    }

    @Override
    public void onUserProfileSuccess(ResponseUserInfo responseUserInfo) {
        // A null profile is taken as an expired token; after the refresh, onOauthSuccess asks for
        // the profile again.
        if (responseUserInfo == null) {
            callRefreshToken();
        } else {
            SessionManager.saveUserInfo(this, responseUserInfo.getUserInfo());
            // The position is asked for once; a saved one goes straight home.
            Intent intent;
            // An empty "last_lat" means no position has been saved yet, so the permission screen
            // opens and is told the login flow started it.
            if (SessionManager.getString(this, "last_lat").isEmpty()) {
                intent = new Intent(this, LocationPermissionActivity.class);
                intent.putExtra("From", "login");
            } else {
                intent = new Intent(this, HomeActivity.class);
            }
            // Clearing the task means back from the next screen does not return to sign-in.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onSettingDataSuccess(ModelGeneralSetting settingData) {

    }
}
