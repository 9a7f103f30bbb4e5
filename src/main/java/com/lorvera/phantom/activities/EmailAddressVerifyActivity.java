/*
 * Shows whether the signed-in user's stored email is verified, lets them edit it, and requests a
 * verification email for the entered address. On every resume the activity fetches the profile
 * through the profile presenter, saves the result to the session and rebuilds the screen from it
 * in setUpUI. The send button validates the field and posts it through the settings presenter; on
 * success the new email is stored and HomeActivity is opened. A null response from either request
 * is taken as a cue to refresh the token: the activity records which request to repeat in
 * API_AFTER_REFRESH_TOKEN, asks the OAuth presenter for new tokens, and onOauthSuccess replays
 * that request.
 */
package com.lorvera.phantom.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import com.lorvera.phantom.R;
import com.lorvera.phantom.apiPresenter.OauthLoginPresenter;
import com.lorvera.phantom.apiPresenter.ProfilePresenter;
import com.lorvera.phantom.apiPresenter.SettingsPresenter;
import com.lorvera.phantom.custom.CustomToastNotification;
import com.lorvera.phantom.databinding.ActivityEmailAddressVerifyBinding;
import com.lorvera.phantom.extras.NetworkAlertUtility;
import com.lorvera.phantom.extras.Utility;
import com.lorvera.phantom.interfaces.IOauthView;
import com.lorvera.phantom.interfaces.IProfileView;
import com.lorvera.phantom.interfaces.ISettingsView;
import com.lorvera.phantom.model.ModelUserImage;
import com.lorvera.phantom.model.ModelUserInfo;
import com.lorvera.phantom.model.ResponseDefault;
import com.lorvera.phantom.model.ResponseKissList;
import com.lorvera.phantom.model.ResponseLanguageList;
import com.lorvera.phantom.model.ResponseOauthLogin;
import com.lorvera.phantom.model.ResponseUserImage;
import com.lorvera.phantom.model.ResponseUserInfo;
import com.lorvera.phantom.model.ResponseUserList;
import com.lorvera.phantom.static_method.StatusBarWork;
import com.lorvera.phantom.storage.SessionManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class EmailAddressVerifyActivity extends BaseActivity implements View.OnClickListener, ISettingsView, IOauthView, IProfileView {
    private ActivityEmailAddressVerifyBinding binding;
    private SettingsPresenter settingsPresenter;
    private ProfilePresenter profilePresenter;
    private OauthLoginPresenter oauthLoginPresenter;

    /**
     * Set from the trimmed field only when validation passes on a send click; a send replayed
     * after a token refresh reuses this same address, and the success handler stores it in the
     * session.
     */
    private String email = "";
    /**
     * Starts as the session copy so the text watcher has an email to compare against before the
     * profile request returns, then is replaced by the server copy in onUserProfileSuccess.
     */
    private ModelUserInfo userInfo;
    /**
     * Holds "EMAIL_VERIFICATION" or "USER_PROFILE" while a token refresh is pending, and is empty
     * otherwise; onOauthSuccess switches on it to pick the request to repeat.
     */
    private String API_AFTER_REFRESH_TOKEN = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_email_address_verify);

        settingsPresenter = new SettingsPresenter();
        settingsPresenter.setView(this);

        profilePresenter = new ProfilePresenter();
        profilePresenter.setView(this);

        oauthLoginPresenter = new OauthLoginPresenter();
        oauthLoginPresenter.setView(this);

        userInfo = SessionManager.getUserInfo(EmailAddressVerifyActivity.this);

        binding.edtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field itself rather than s; any non-empty text shows the clear icon,
                // so clearing the field through ivClear also hides that icon again.
                if (Objects.requireNonNull(binding.edtEmail.getText()).toString().length() > 0) {
                    binding.ivClear.setVisibility(View.VISIBLE);
                } else {
                    binding.ivClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable str) {
                if(str.toString().equals(userInfo.getEmail())) {
                    binding.txtSendMail.setVisibility(View.GONE);
                    binding.view3.setVisibility(View.GONE);
                    binding.view4.setVisibility(View.GONE);
                }else{
                    binding.txtSendMail.setVisibility(View.VISIBLE);
                    binding.view3.setVisibility(View.VISIBLE);
                    binding.view4.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so a verification completed elsewhere is picked up
        // by the fresh profile.
        getUserProfile();
    }

    /**
     * Called only from onUserProfileSuccess once userInfo is non-null. The verified flag picks
     * both the description text and its colour, and the keyboard is forced open so the user can
     * edit the email straight away.
     */
    private void setUpUI() {
        new StatusBarWork(EmailAddressVerifyActivity.this).setGradientStatusBar();
        binding.ivClear.setVisibility(View.GONE);
        if (userInfo.isEmailVerified()) {
            binding.ivInfo.setVisibility(View.GONE);
            binding.txtVerifyDes.setText(R.string.verify_email_done_full);
            binding.txtVerifyDes.setTextColor(getResources().getColor(R.color.colorGray));
        } else {
            binding.ivInfo.setVisibility(View.VISIBLE);
            binding.txtVerifyDes.setText(R.string.verify_email_full);
            binding.txtVerifyDes.setTextColor(getResources().getColor(R.color.colorMonza));
        }

        // Setting the stored email fires afterTextChanged with equal text, so the send controls
        // start hidden until the user changes the address.
        binding.edtEmail.setText(userInfo.getEmail());
        binding.edtEmail.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInputFromWindow(binding.getRoot().getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Does nothing when the session holds no token. The Authorization header is the token type and
     * access token joined by a space, for example "Bearer" and "abc" give "Bearer abc". The
     * request body map is sent empty.
     */
    private void getUserProfile() {
        ResponseOauthLogin responseOauthLogin = SessionManager.getTokenDetail(EmailAddressVerifyActivity.this);
        if (responseOauthLogin != null) {
            if (NetworkAlertUtility.isInternetConnection(EmailAddressVerifyActivity.this)) {
                HashMap<String, RequestBody> apiMap = new HashMap<>();
                HashMap<String, String> headerMap = new HashMap<>();
                headerMap.put("Authorization", responseOauthLogin.getToken_type() + " " + responseOauthLogin.getAccess_token());
                // The dialog opened here is not dismissed anywhere in this class except through
                // enableLoadingBar.
                loadProgressBar(EmailAddressVerifyActivity.this, getString(R.string.msg_please_wait));
                profilePresenter.getUserProfile(EmailAddressVerifyActivity.this, apiMap, headerMap);
            } else {
                NetworkAlertUtility.showNetworkFailureAlert(EmailAddressVerifyActivity.this);
            }
        }
    }

    /**
     * Reads the token from the session on each call, so a send replayed after a refresh carries
     * the new access token. Connectivity is checked with isInternetConnection2 here rather than
     * isInternetConnection.
     */
    private void sendVerificationEmail() {
        if (NetworkAlertUtility.isInternetConnection2(EmailAddressVerifyActivity.this)) {
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("email", RequestBody.create(MediaType.parse("multipart/form-data"), email));

            ResponseOauthLogin loginBody = SessionManager.getTokenDetail(this.getApplicationContext());
            HashMap<String, String> headerMap = new HashMap<>();
            headerMap.put("Authorization", loginBody.getToken_type() + " " + loginBody.getAccess_token());
            settingsPresenter.sendVerificationEmail(EmailAddressVerifyActivity.this, map, headerMap);

        } else {
            NetworkAlertUtility.showNetworkFailureAlert(EmailAddressVerifyActivity.this);
        }
    }

    /**
     * Sends grant_type, client_id, client_secret and the stored refresh token as form parts; the
     * answer arrives in onOauthSuccess. With no connection the pending marker stays set but
     * nothing retries it from here.
     */
    private void callRefreshToken() {
        if (NetworkAlertUtility.isInternetConnection(EmailAddressVerifyActivity.this)) {
            ResponseOauthLogin responseOauthLogin = SessionManager.getTokenDetail(EmailAddressVerifyActivity.this);
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("grant_type", RequestBody.create(MediaType.parse("multipart/form-data"), "refreshtoken"));
            map.put("client_id", RequestBody.create(MediaType.parse("multipart/form-data"), "YOUR_CLIENT_ID"));
            map.put("client_secret", RequestBody.create(MediaType.parse("multipart/form-data"), "YOUR_CLIENT_SECRET"));
            map.put("refresh_token", RequestBody.create(MediaType.parse("multipart/form-data"), responseOauthLogin.getRefresh_token()));

            HashMap<String, String> headerMap = new HashMap<>();
            headerMap.put("Authorization", responseOauthLogin.getToken_type() + " " + responseOauthLogin.getAccess_token());

            oauthLoginPresenter.oauthLogin(EmailAddressVerifyActivity.this, map, headerMap);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(EmailAddressVerifyActivity.this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivClear:
                binding.edtEmail.setText("");
                break;
            case R.id.txtSendMail:
                // Trimmed so spaces around a pasted address do not fail validation. The empty
                // check comes first so blank input gets its own message rather than the
                // invalid-format one.
                email = Objects.requireNonNull(binding.edtEmail.getText()).toString().trim();
                if (TextUtils.isEmpty(email)) {
                    binding.edtEmail.requestFocus();
                    new CustomToastNotification(EmailAddressVerifyActivity.this, getString(R.string.alert_text_empty_email));
                } else if (!Utility.validateEmail(email)) {
                    binding.edtEmail.requestFocus();
                    new CustomToastNotification(EmailAddressVerifyActivity.this, getString(R.string.alert_text_invalid_email));
                } else {
                    sendVerificationEmail();
                }
                break;
        }

    }

    /**
     * This and the other empty callbacks below belong to the implemented view interfaces; this
     * screen makes no request that reports through them.
     */
    @Override
    public void onEditSetting(ResponseUserInfo responseUserInfo) {

    }

    @Override
    public void onUserImageUploadSuccess(ResponseUserImage responseUserImage) {

    }

    @Override
    public void onLanguageListSuccess(ResponseLanguageList responseLanguageList) {

    }

    @Override
    public void onLanguageAddSuccess(ResponseDefault responseDefault) {

    }

    @Override
    public void onSendEmailVerificationSuccess(ResponseDefault responseDefault) {
        // A null response starts the refresh-and-retry path; the address in email is kept for the
        // replay.
        if (responseDefault == null) {
            API_AFTER_REFRESH_TOKEN = "EMAIL_VERIFICATION";
            callRefreshToken();
        } else {
            // Updates only the email on the latest session copy, keeping the rest of the saved
            // profile unchanged.
            ModelUserInfo user = SessionManager.getUserInfo(EmailAddressVerifyActivity.this);
            user.setEmail(email);
            SessionManager.saveUserInfo(EmailAddressVerifyActivity.this, user);
            Intent i = new Intent(EmailAddressVerifyActivity.this, HomeActivity.class);
            i.putExtra("show_alert_success", responseDefault.getMessage());
            // With CLEAR_TOP, if HomeActivity is already in the back stack, the activities above
            // it, this one included, are closed; the server's message travels in the
            // "show_alert_success" extra.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    @Override
    public void onUpdateNotificationSuccess(ResponseDefault responseDefault) {

    }

    @Override
    public void onUserContactListSuccess(ResponseUserList userList) {

    }

    @Override
    public void onFollowUnfollowSuccess(ResponseDefault responseDefault) {

    }

    @Override
    public void onUserKissSuccess(ResponseKissList responseKissList) {

    }

    @Override
    public void onSendKissSuccess(ResponseDefault responseDefault) {

    }

    @Override
    public void onBlockedUsersListSuccess(ResponseUserList userList) {

    }

    @Override
    public void onBlockUnblockSuccess(ResponseDefault responseDefault) {

    }

    @Override
    public void onImageUploadSuccess(ResponseDefault responseDefault) {

    }


    @Override
    public void onUserProfileSuccess(ResponseUserInfo responseUserInfo) {
        // Same refresh-and-retry path as the email request, marked so the profile is fetched
        // again.
        if (responseUserInfo == null) {
            API_AFTER_REFRESH_TOKEN = "USER_PROFILE";
            callRefreshToken();
        } else {
            // Finds the first image flagged as the profile image. For images [A, B(profile), C]
            // position becomes 1 and the swap gives [B, A, C]; with no flagged image position
            // stays -1 and the order is untouched.
            int position = -1;
            if (responseUserInfo.getUserInfo() != null && responseUserInfo.getUserInfo().getUserImages() != null) {
                for (int i = 0; i < responseUserInfo.getUserInfo().getUserImages().size(); i++) {
                    if (responseUserInfo.getUserInfo().getUserImages().get(i).isProfile()) {
                        position = i;
                        break;
                    }
                }
            }

            // The profile image goes first in the list
            if (position != -1)
                Collections.swap(responseUserInfo.getUserInfo().getUserImages(), 0, position);

            // If the server returned no user info, the previous userInfo is kept and setUpUI still
            // runs with it.
            if (responseUserInfo.getUserInfo() != null) {
                SessionManager.saveUserInfo(EmailAddressVerifyActivity.this, responseUserInfo.getUserInfo());
                userInfo = responseUserInfo.getUserInfo();
            }
            if (userInfo != null)
                setUpUI();
        }
    }

    /**
     * Shows the progress dialog with the given message when true, otherwise dismisses it.
     */
    @Override
    public void enableLoadingBar(boolean showLoadingBar, String message) {
        if (showLoadingBar) {
            loadProgressBar(EmailAddressVerifyActivity.this, message);
        } else {
            dismissProgressBar();
        }
    }

    @Override
    public void onSocialLoginRegister(String message) {

    }

    @Override
    public void onErrorToast(String message) {

    }

    @Override
    public Context getContext() {
        return EmailAddressVerifyActivity.this;
    }

    /**
     * New tokens are saved before the replay because both request methods read the token from the
     * session. The marker is cleared before replaying, so a second null response records a fresh
     * refresh. An empty marker matches no case, and the refresh then only stores the tokens.
     */
    @Override
    public void onOauthSuccess(ResponseOauthLogin responseOauthLogin) {
        SessionManager.saveTokenDetail(EmailAddressVerifyActivity.this, responseOauthLogin);
        switch (API_AFTER_REFRESH_TOKEN) {
            case "EMAIL_VERIFICATION":
                API_AFTER_REFRESH_TOKEN = "";
                sendVerificationEmail();
                break;
            case "USER_PROFILE":
                API_AFTER_REFRESH_TOKEN = "";
                getUserProfile();
                break;
        }
    }

    /**
     * Parses the error text as JSON, reading optional "title" and "message" keys that each default
     * to empty, and shows the title in a toast. Text that is not JSON only prints a stack trace,
     * with no toast.
     */
    @Override
    public void onError(String errorString) {
        try {
            JSONObject jObjError = new JSONObject(errorString);
            String title = "";
            if (jObjError.has("title"))
                title = jObjError.getString("title");

            String message = "";
            if (jObjError.has("message"))
                message = jObjError.getString("message");
            new CustomToastNotification(EmailAddressVerifyActivity.this, title);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
