/*
 * Lets the signed-in user change the saved phone number after proving it with a Firebase SMS code.
 * The flow is a round trip between this screen and the server. First an "is_exist" check goes
 * through UpdateTelephoneNumber. If the number is free, PhoneAuthProvider verification starts, and
 * the received or auto-detected credential signs in through FirebaseAuth. A second call of type
 * "update" then saves the number. The shared isOtp flag picks the request type and where Back
 * goes, and a null server reply triggers an OAuth token refresh and a resend.
 */
package com.lorvera.phantom.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lorvera.phantom.R;
import com.lorvera.phantom.apiPresenter.OauthLoginPresenter;
import com.lorvera.phantom.apiPresenter.UpdateTelephoneNumber;
import com.lorvera.phantom.custom.CustomToastNotification;
import com.lorvera.phantom.databinding.ActivityTelephoneVerifyBinding;
import com.lorvera.phantom.extras.AppLanguageSetting;
import com.lorvera.phantom.extras.NetworkAlertUtility;
import com.lorvera.phantom.interfaces.IOauthView;
import com.lorvera.phantom.interfaces.IUpdateTelephoneView;
import com.lorvera.phantom.model.ModelUserInfo;
import com.lorvera.phantom.model.ResponseDefault;
import com.lorvera.phantom.model.ResponseOauthLogin;
import com.lorvera.phantom.phonenumberui.CountryCodeActivity;
import com.lorvera.phantom.phonenumberui.countrycode.Country;
import com.lorvera.phantom.static_method.StatusBarWork;
import com.lorvera.phantom.storage.SessionManager;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Registered as the view of both presenters, so it receives their results through
 * onUpdateTelephoneSuccess, onOauthSuccess and enableLoadingBar.
 */
public class TelephoneVerifyActivity extends BaseActivity implements View.OnClickListener, IUpdateTelephoneView, IOauthView {

    private ActivityTelephoneVerifyBinding binding;
    private UpdateTelephoneNumber updateTelephoneNumber;
    /**
     * countryCode is the dialling code shown in tvCountryCode and countryPrefix is the ISO code.
     * Both start from the saved profile and are replaced by the country picker result.
     */
    private String countryCode, countryPrefix, phoneNumber = "";
    private OauthLoginPresenter oauthLoginPresenter;
    private FirebaseAuth firebaseAuth;
    /**
     * verificationId is set only in onCodeSent and is needed by checkOtpValidation to turn the
     * typed code into a credential.
     */
    private String otpCode, verificationId;
    /**
     * Set only after a successful sign-in. Its UID is sent as "dudid" in the update request, so an
     * update depends on sign-in having finished first.
     */
    private FirebaseUser user;
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;
    /**
     * True once a code was sent or verification completed by itself. It makes the next request an
     * "update" instead of "is_exist", and makes Back leave the code panel instead of the screen.
     */
    private boolean isOtp = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_telephone_verify);
        setUpUI();
    }

    private void setUpUI() {
        StatusBarWork statusBarWork = new StatusBarWork(this);
        statusBarWork.setGradientStatusBar();

        // The text watcher below captures this profile object as the number to compare edits
        // against.
        ModelUserInfo userInfo = SessionManager.getUserInfo(this);
        updateTelephoneNumber = new UpdateTelephoneNumber();
        updateTelephoneNumber.setView(this);

        oauthLoginPresenter = new OauthLoginPresenter();
        oauthLoginPresenter.setView(this);

        countryCode = userInfo.getCountryCode();
        phoneNumber = userInfo.getMobile();
        countryPrefix = userInfo.getCountryPrefix();
        binding.includeLayout.toolbarTitle.setText(getString(R.string.title_telephone));
        binding.tvCountryCode.setText(countryCode);
        binding.edtTelephone.setText(phoneNumber);
        binding.includeLayout.tvBack.setOnClickListener(this);
        binding.tvCountryCode.setOnClickListener(this);
        binding.ivClear.setOnClickListener(this);
        binding.txtEnterOtp.setOnClickListener(this);
        binding.edtTelephone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear icon only while the field holds text.
                if (binding.edtTelephone.getText().toString().length() > 0) {
                    binding.ivClear.setVisibility(View.VISIBLE);
                } else {
                    binding.ivClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Compares the dialling code plus the typed number with the saved pair. For
                // example, "+1" with "2025550143" against a saved "+1" and "2025550143" matches,
                // so the update button hides and the verified note shows. Changing one digit shows
                // the button and turns the code, number and note red.
                String currentNumber = binding.tvCountryCode.getText().toString().trim().concat(s.toString().trim());
                String savedNumber = userInfo.getCountryCode().concat(userInfo.getMobile());
                if (currentNumber.equals(savedNumber)) {
                    binding.txtUpdateTelephone.setVisibility(View.GONE);
                    binding.view3.setVisibility(View.GONE);
                    binding.view4.setVisibility(View.GONE);
                    binding.ivInfo.setVisibility(View.GONE);
                    binding.txtVerifyDes.setText(R.string.telephone_verify_des);
                    binding.tvCountryCode.setTextColor(getResources().getColor(R.color.color_383838));
                    binding.edtTelephone.setTextColor(getResources().getColor(R.color.color_383838));
                    binding.txtVerifyDes.setTextColor(getResources().getColor(R.color.color_636363));
                } else {
                    binding.txtUpdateTelephone.setVisibility(View.VISIBLE);
                    binding.view3.setVisibility(View.VISIBLE);
                    binding.view4.setVisibility(View.VISIBLE);
                    binding.ivInfo.setVisibility(View.VISIBLE);
                    binding.txtVerifyDes.setText(R.string.text_number_not_verified);
                    binding.tvCountryCode.setTextColor(getResources().getColor(R.color.color_D0021B));
                    binding.edtTelephone.setTextColor(getResources().getColor(R.color.color_D0021B));
                    binding.txtVerifyDes.setTextColor(getResources().getColor(R.color.color_D0021B));
                }
            }
        });

        /*Firebase auth*/
        firebaseAuth = FirebaseAuth.getInstance();
        // Firebase reports the outcome of phone verification through these callbacks, which
        // verifyPhoneNumber in onUpdateTelephoneSuccess registers.
        mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {
                // Automatic verification skips the code panel, so isOtp is set here to make the
                // following server call an "update".
                isOtp = true;
                signInWithPhoneAuthCredential(credential);
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                dismissProgressBar();
                // A wrongly formed number gets a fixed localized message, while rate limits and
                // other failures show the exception's own message.
                if (e instanceof FirebaseAuthInvalidCredentialsException) {
                    // Invalid request
                    String message = getString(R.string.text_error_incorrect_phone_number);
                    new CustomToastNotification( TelephoneVerifyActivity.this, message);
                } else if (e instanceof FirebaseTooManyRequestsException) {
                    String message = e.getMessage();
                    new CustomToastNotification( TelephoneVerifyActivity.this, message);
                } else {
                    String message = e.getMessage();
                    new CustomToastNotification( TelephoneVerifyActivity.this, message);
                }
            }

            @Override
            public void onCodeSent(String verificationId,
                                   PhoneAuthProvider.ForceResendingToken token) {
                dismissProgressBar();
                // Assigned through the outer instance because the parameter has the same name as
                // the field.
                TelephoneVerifyActivity.this.verificationId = verificationId;
                binding.clPhoneNumber.setVisibility(View.GONE);
                binding.clOtp.setVisibility(View.VISIBLE);
                binding.includeLayout.toolbarTitle.setText(getString(R.string.title_text_verification_code));
                // Fills the "##PHONE NUMBER##" placeholder with code and number joined with no
                // separator, such as "+12025550143".
                String desOtp = getString(R.string.text_enter_otp).replace("##PHONE NUMBER##", countryCode.concat(phoneNumber));
                binding.txtDesOtp.setText(desOtp);
                isOtp = true;
            }
        };
    }

    /**
     * Reads the number again from the field, so the value checked and sent is what is typed now.
     * An empty code or number stops with a toast before any network call.
     */
    private void checkValidation() {
        phoneNumber = binding.edtTelephone.getText().toString();
        if (countryCode.isEmpty()) {
            String message = getString(R.string.text_error_empty_country_code);
            new CustomToastNotification(TelephoneVerifyActivity.this, message);
        } else if (phoneNumber.isEmpty()) {
            String message = getString(R.string.text_error_empty_phone_number);
            new CustomToastNotification(TelephoneVerifyActivity.this, message);
        } else {
            callChangePhoneNumberApi();
        }
    }

    /**
     * Accepts exactly six characters after trimming, so "12345" and "1234567" both show the error.
     */
    private void checkOtpValidation() {
        otpCode = binding.edtOtp.getText().toString().trim();
        if (otpCode.length() != 6) {
            String message = getString(R.string.text_error_empty_otp);
            new CustomToastNotification(TelephoneVerifyActivity.this, message);
        } else {
            // Pairs the typed code with the verificationId from onCodeSent, so this step assumes a
            // code was sent during this screen's life.
            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, otpCode);
            loadProgressBar(this, getString(R.string.msg_please_wait));
            signInWithPhoneAuthCredential(credential);
        }
    }

    //verify otp code
    private void signInWithPhoneAuthCredential(final PhoneAuthCredential credential) {
        // The activity is passed as the listener's scope, so the listener is removed when the
        // activity stops.
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, task -> {
                    dismissProgressBar();
                    // On success the signed-in user is kept for its UID and the number is sent as
                    // an update. A failure other than an invalid code only closes the progress
                    // dialog.
                    if (task.isSuccessful()) {
                        // Sign in success, update the number with the signed-in user's id
                        user = task.getResult().getUser();
                        callChangePhoneNumberApi();
                    } else {
                        if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                            // The verification code entered was invalid
                            String otpError = getString(R.string.text_invalid_code);
                            new CustomToastNotification(this, otpError);
                        }
                    }
                });
    }

    /**
     * Builds a multipart request whose "type" follows isOtp: "update" together with the Firebase
     * UID once verified, otherwise "is_exist" to ask whether the number is already in use. Code,
     * prefix, number and language code are sent in both cases.
     */
    private void callChangePhoneNumberApi() {
        if (NetworkAlertUtility.isConnectingToInternet(this)) {
            ResponseOauthLogin oauthLogin = SessionManager.getTokenDetail(getApplicationContext());
            HashMap<String, RequestBody> map = new HashMap<>();
            if (isOtp) {
                map.put("dudid", RequestBody.create(MediaType.parse("multipart/form-data"), user.getUid()));
                map.put("type", RequestBody.create(MediaType.parse("multipart/form-data"), "update"));
            } else {
                map.put("type", RequestBody.create(MediaType.parse("multipart/form-data"), "is_exist"));
            }
            // The dialling code goes under "national_number" and the typed digits under "mobile".
            map.put("national_number", RequestBody.create(MediaType.parse("multipart/form-data"), countryCode));
            map.put("country_prefix", RequestBody.create(MediaType.parse("multipart/form-data"), countryPrefix));
            map.put("mobile", RequestBody.create(MediaType.parse("multipart/form-data"), phoneNumber));
            map.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));

            HashMap<String, String> header = new HashMap<>();
            // Joins the stored token type and access token with a space, such as "Bearer abc123".
            header.put("Authorization", oauthLogin.getToken_type() + " " + oauthLogin.getAccess_token());
            updateTelephoneNumber.updateTelephoneNumber(this, map, header);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    /**
     * Asks for a new token using the stored refresh token. onOauthSuccess then saves it and
     * repeats the phone request, so each null reply costs one refresh and one resend.
     */
    private void callRefreshToken() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            ResponseOauthLogin oauthLogin = SessionManager.getTokenDetail(this);

            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("grant_type", RequestBody.create(MediaType.parse("multipart/form-data"), "refreshtoken"));
            map.put("client_id", RequestBody.create(MediaType.parse("multipart/form-data"), "6"));
            map.put("client_secret", RequestBody.create(MediaType.parse("multipart/form-data"), "YOUR_CLIENT_SECRET"));
            map.put("refresh_token", RequestBody.create(MediaType.parse("multipart/form-data"), oauthLogin.getRefresh_token()));

            HashMap<String, String> header = new HashMap<>();
            header.put("Authorization", oauthLogin.getToken_type() + " " + oauthLogin.getAccess_token());
            oauthLoginPresenter.oauthLogin(this, map, header);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    /**
     * tv_back goes through onBackPressed so that the code panel's step back also applies to the
     * toolbar button.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.txtUpdateTelephone) {
            checkValidation();
        } else if (v.getId() == R.id.tvCountryCode) {
            hideKeyboard(this, v);
            // Opens the country picker through performClick.
            performClick(v);
        } else if (v.getId() == R.id.ivClear) {
            binding.edtTelephone.setText("");
        } else if (v.getId() == R.id.txtEnterOtp) {
            checkOtpValidation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // While the code panel shows, Back returns to the number panel and clears isOtp, so the
        // next submit starts over with an "is_exist" check. Otherwise the screen ends with
        // RESULT_CANCELED.
        if (isOtp) {
            isOtp = false;
            binding.clPhoneNumber.setVisibility(View.VISIBLE);
            binding.clOtp.setVisibility(View.GONE);
            binding.includeLayout.toolbarTitle.setText(getString(R.string.title_telephone));
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onUpdateTelephoneSuccess(ResponseDefault responseDefault) {
        // A null reply leads to a token refresh, after which onOauthSuccess resends the same
        // request.
        if (responseDefault == null) {
            callRefreshToken();
        } else if (isOtp) {
            new CustomToastNotification(this, responseDefault.getMessage());
            ModelUserInfo userInfo = SessionManager.getUserInfo(this);
            userInfo.setMobile(phoneNumber);
            userInfo.setCountryCode(countryCode);
            SessionManager.saveUserInfo(this, userInfo);
            setResult(RESULT_OK);
            finish();
        } else {
            // For "is_exist", a number already in use only shows the server message. A free number
            // starts SMS verification of the joined number with a 60-second timeout.
            if (responseDefault.isExits()) {
                new CustomToastNotification(this, responseDefault.getMessage());
            } else {
                loadProgressBar(this, getString(R.string.msg_please_wait));
                String mobile = countryCode.concat(phoneNumber);
                PhoneAuthProvider.getInstance().verifyPhoneNumber(mobile, 60, TimeUnit.SECONDS, this, mCallbacks);
            }
        }
    }

    /**
     * Saves the refreshed token before retrying, so the retried request reads the new access token
     * from the session.
     */
    @Override
    public void onOauthSuccess(ResponseOauthLogin oauthLogin) {
        SessionManager.saveTokenDetail(this, oauthLogin);
        callChangePhoneNumberApi();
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
     * Any OK result carrying "COUNTRY" is applied regardless of request code. The ISO code is
     * upper-cased, so "us" becomes "US".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (data.hasExtra("COUNTRY")) {
                Country country = (Country) data.getSerializableExtra("COUNTRY");

                countryPrefix = country.getIso().toUpperCase();
                countryCode = country.getPhoneCode();
                binding.tvCountryCode.setText(countryCode);
            }
        }
    }

    /**
     * Called from onClick for the country code. Its btn_continue branch reruns number validation.
     */
    public void performClick(View view) {
        if (view.getId() == R.id.tvCountryCode) {
            hideKeyboard(this, binding.edtTelephone);
            Intent intent = new Intent(this, CountryCodeActivity.class);
            intent.putExtra("TITLE", getString(R.string.app_name));
            // The request code 123 is not compared when the result comes back in onActivityResult.
            startActivityForResult(intent, 123);
        } else if (view.getId() == R.id.btn_continue) {
            checkValidation();
        }
    }
}
