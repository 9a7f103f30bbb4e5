/*
 * Settings screen that shows the stored user's contact details, premium-related switches and
 * social links, and sends changes through four presenters that report back to the view callbacks
 * implemented here. onCreate binds each presenter to this activity and then fills the UI from
 * SessionManager. Leaving by back press, save, cancel or the back arrow posts the switch states,
 * and the screen finishes only when the server answers with user info. A null response in any API
 * callback is handled as a token failure: the pending call is recorded in API_AFTER_REFRESH_TOKEN,
 * a new token is requested, and onOauthSuccess reissues that call. Errors and an offline save set
 * leaveOnBack, so the next back press exits without saving.
 */
package com.lorvera.phantom.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.lorvera.phantom.R;
import com.lorvera.phantom.apiPresenter.OauthLoginPresenter;
import com.lorvera.phantom.apiPresenter.ProfilePresenter;
import com.lorvera.phantom.apiPresenter.SettingPresenter;
import com.lorvera.phantom.apiPresenter.SubscribePresenter;
import com.lorvera.phantom.custom.CustomToastNotification;
import com.lorvera.phantom.databinding.ActivitySettingBinding;
import com.lorvera.phantom.databinding.DialogBugReportBinding;
import com.lorvera.phantom.databinding.DialogRateAppBinding;
import com.lorvera.phantom.extras.NetworkAlertUtility;
import com.lorvera.phantom.extras.Utility;
import com.lorvera.phantom.interfaces.IOauthView;
import com.lorvera.phantom.interfaces.IProfileView;
import com.lorvera.phantom.interfaces.ISettingView;
import com.lorvera.phantom.interfaces.ISubscribeView;
import com.lorvera.phantom.model.ModelUserInfo;
import com.lorvera.phantom.model.ResponseDefault;
import com.lorvera.phantom.model.ResponseKissList;
import com.lorvera.phantom.model.ResponseOauthLogin;
import com.lorvera.phantom.model.ResponseUserImage;
import com.lorvera.phantom.model.ResponseUserInfo;
import com.lorvera.phantom.model.ResponseUserList;
import com.lorvera.phantom.static_method.ContactUs;
import com.lorvera.phantom.static_method.StatusBarWork;
import com.lorvera.phantom.storage.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Objects;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the view for the setting, OAuth, profile and subscribe presenters, so it must
 * implement every callback of those interfaces even where this screen has nothing to do.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener, ISettingView, IOauthView, IProfileView, ISubscribeView {

    /**
     * Data-binding handle for activity_setting; it is created in onCreate and used by every UI
     * method, so nothing that touches the views may run before setContentView.
     */
    private ActivitySettingBinding binding;
    /**
     * Set by onError, onErrorToast and an offline save attempt; once true, onBackPressed closes
     * the screen without saving. This class never sets it back to false.
     */
    private boolean leaveOnBack;
    /**
     * Activity reference handed to ContactUs when it builds the contact email.
     */
    private Activity mActivity = this;
    private SettingPresenter settingPresenter;
    private ProfilePresenter profilePresenter;
    private OauthLoginPresenter oauthLoginPresenter;
    private SubscribePresenter subscribePresenter;
    /**
     * Snapshot of the stored user, loaded in setUpUI and reloaded after phone verification.
     * onResume reads it; setUpUI is called from onCreate on the UI thread, so runOnUiThread runs
     * its block at once and userInfo is set before onResume.
     */
    private ModelUserInfo userInfo;
    /**
     * Latest star value from the rating dialog; callRatingApi reads it, including when the rating
     * is resent after a token refresh.
     */
    private Float rating;
    /**
     * Kept as fields so the success and error callbacks can dismiss whichever dialog is open.
     */
    private AlertDialog ratingDialog, reportAlertDialog;
    /**
     * Name of the call to repeat after a token refresh: EDIT_SETTING, DELETE_ACCOUNT, LOGOUT,
     * USER_RATING, BUG_REPORT or SUBSCRIPTION. It is empty when nothing is pending, and any other
     * value makes onOauthSuccess only save the token.
     */
    private String API_AFTER_REFRESH_TOKEN = "";
    /**
     * Language ids parsed from the user's comma-separated language string and passed to the
     * language screen.
     */
    private ArrayList<Integer> selectedLanguagesId;
    /**
     * Trimmed bug-report text, kept in a field so callSendReportApi can send the same text again
     * after a token refresh.
     */
    private String message = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil.setContentView both inflates the layout and returns the binding, which
        // setUpUI needs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        settingPresenter = new SettingPresenter();
        // Each presenter reports back through this activity, so setView must run before any click
        // handler can start a request.
        settingPresenter.setView(this);

        profilePresenter = new ProfilePresenter();
        profilePresenter.setView(this);

        oauthLoginPresenter = new OauthLoginPresenter();
        oauthLoginPresenter.setView(this);

        subscribePresenter = new SubscribePresenter();
        subscribePresenter.setView(this);

        setUpUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Premium users get the anonymous-profile and ads switches from the stored user. Other
        // users get anonymous off, ads on and premium off. Those forced values on the anonymous
        // and ads switches raise no popup, because their listeners act only when anonymous is
        // turned on or ads are turned off.
        if (BaseActivity.isUserPremium(getContext())) {
            binding.switchPremium.setChecked(true);
            binding.switchAnonymousProfile.setChecked(userInfo.isPhantomProfile());
            binding.switchAdd.setChecked(userInfo.isShowAds());
        } else {
            binding.switchAnonymousProfile.setChecked(false);
            binding.switchAdd.setChecked(true);
            binding.switchPremium.setChecked(false);
        }
    }

    public void setUpUI() {
        // Called from onCreate on the main thread, so the block runs immediately rather than being
        // queued.
        runOnUiThread(() -> {
            StatusBarWork statusBarWork = new StatusBarWork(this);
            statusBarWork.setGradientStatusBar();
            String versionName;
            // Formats the current calendar year into the lbl_copy_right_by string.
            versionName = getString(R.string.lbl_copy_right_by, Calendar.getInstance().get(Calendar.YEAR));
            binding.tvCopyright.setText(versionName);
            binding.tvVersionName.setText(Utility.getAppVersionName(this));

            userInfo = SessionManager.getUserInfo(this);

            // The language value must be comma-separated integers: "1,4,7" gives [1, 4, 7]. A
            // blank or non-numeric entry makes Integer.parseInt throw NumberFormatException.
            selectedLanguagesId = new ArrayList<>();
            String[] langId = userInfo.getLanguage().split(",");
            for (String aLangId : langId) {
                selectedLanguagesId.add(Integer.parseInt(aLangId));
            }

            // A verified email is shown in the normal text colour with the verify prompt hidden.
            // An unverified email is shown in the negative-action colour with the prompt visible.
            if (userInfo.isEmailVerified()) {
                binding.txtEmail.setTextColor(getResources().getColor(R.color.color383838));
                binding.tvVerifyEmail.setVisibility(View.GONE);
            } else {
                binding.txtEmail.setTextColor(getResources().getColor(R.color.btn_action_negative));
                binding.tvVerifyEmail.setVisibility(View.VISIBLE);
            }

            // The country code is joined directly to the number with no separator, so "+1" and
            // "5550100" display as "+15550100".
            binding.txtPhone.setText(userInfo.getCountryCode().concat(userInfo.getMobile()));
            binding.txtEmail.setText(userInfo.getEmail());
            binding.switchFilterByAge.setChecked(userInfo.isAgeFilter());

            /*Social media content*/
            if (userInfo.getGeneralSettings().getFb_url_status()) {
                // Each social row is visible only when its status flag in the general settings is
                // true, so onClick can open only links whose rows are shown.
                binding.llFacebook.setVisibility(View.VISIBLE);
            } else {
                binding.llFacebook.setVisibility(View.GONE);
            }

            if (userInfo.getGeneralSettings().getInsta_url_status()) {
                binding.llInstagram.setVisibility(View.VISIBLE);
            } else {
                binding.llInstagram.setVisibility(View.GONE);
            }

            if (userInfo.getGeneralSettings().isSnapChatUrlStatus()) {
                binding.llSnapChat.setVisibility(View.VISIBLE);
            } else {
                binding.llSnapChat.setVisibility(View.GONE);
            }

            if (userInfo.getGeneralSettings().getTwitter_url_status()) {
                binding.llTwitter.setVisibility(View.VISIBLE);
            } else {
                binding.llTwitter.setVisibility(View.GONE);
            }

            if (userInfo.getGeneralSettings().getLinked_in_url_status()) {
                binding.llLinkedIn.setVisibility(View.VISIBLE);
            } else {
                binding.llLinkedIn.setVisibility(View.GONE);
            }

            if (userInfo.getGeneralSettings().getWeb_url_status()) {
                binding.llWebsite.setVisibility(View.VISIBLE);
            } else {
                binding.llWebsite.setVisibility(View.GONE);
            }

            // Without premium, turning the anonymous profile on reverts the switch and shows the
            // premium popup. The revert re-enters this listener with isChecked false, which does
            // nothing.
            binding.switchAnonymousProfile.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    if (!BaseActivity.isUserPremium(this)) {
                        binding.switchAnonymousProfile.setChecked(false);
                        showPremiumPopup();
                    }
                }
            });

            // Trace for a non-premium user turning premium on: setChecked(false) re-enters this
            // listener in the else branch, the stored premium status is false, and the switch
            // stays off. While the stored status is true, turning it off is undone, so a premium
            // user cannot switch premium off here.
            binding.switchPremium.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    if (!BaseActivity.isUserPremium(this)) {
                        binding.switchPremium.setChecked(false);
                        showPremiumPopup();
                    }
                } else {
                    if (SessionManager.getUserPremiumStatus(this)) {
                        binding.switchPremium.setChecked(true);
                    }
                }
            });

            // Only a user whose stored premium status is true may turn ads off. Otherwise the
            // switch goes back on and the popup shows; the re-entry with isChecked true is a
            // no-op.
            binding.switchAdd.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isChecked) {
                    if (!SessionManager.getUserPremiumStatus(this)) {
                        binding.switchAdd.setChecked(true);
                        showPremiumPopup();
                    }
                }
            });

        });
    }

    @Override
    public void onBackPressed() {
        // After an offline alert or an error, the next back press closes the screen.
        if (leaveOnBack) {
            super.onBackPressed();
            return;
        }
        // Instead of closing, a back press saves; the activity finishes in onEditSetting once the
        // server returns user info.
        callEditSettingsApi();
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ivBack:
            // Save and cancel behave the same as the back arrow: the current switch states are
            // posted, so cancel does not discard changes.
            case R.id.tvSave:
            case R.id.tvCancel:
                callEditSettingsApi();
                break;

            case R.id.tvLogout:
                dialogLogout();
                break;

            case R.id.llPhoneNumberVerify:
                intent = new Intent(SettingActivity.this, TelephoneVerifyActivity.class);
                // Request code 1011 is matched in onActivityResult to refresh the displayed phone
                // number.
                startActivityForResult(intent, 1011);
                break;

            case R.id.llEmailVerify:
                intent = new Intent(SettingActivity.this, EmailAddressVerifyActivity.class);
                startActivity(intent);
                break;

            case R.id.llLanguage:
                intent = new Intent(SettingActivity.this, LanguageSettingActivity.class);
                // ArrayList is Serializable, so this putExtra overload stores the id list as a
                // serializable extra.
                intent.putExtra("selected_language_id", selectedLanguagesId);
                startActivity(intent);
                break;

            case R.id.llNotificationSettings:
                intent = new Intent(SettingActivity.this, NotificationSettingActivity.class);
                startActivity(intent);
                break;

            case R.id.llBlockedUsers:
                intent = new Intent(SettingActivity.this, UnblockActivity.class);
                startActivity(intent);
                break;

            case R.id.tvDeleteAccount:
                dialogDeleteAccount();
                break;

            case R.id.llRateApp:
                dialogRating();
                break;

            case R.id.llContactUs:

                // Builds an email addressed to the contact address from the general settings, with
                // a fixed subject and an empty body.
                new ContactUs().contactUsEmailIntent(mActivity, new String[]{userInfo.getGeneralSettings().getContactemail()}, getString(R.string.txt_email_subject), "");

                break;

            case R.id.llReportBug:

                dialogBugReport();

                break;

            case R.id.llTermsOfService:
                // Terms and confidentiality URLs come from the stored settings data, while the
                // social links below come from the user's general settings; all of them open
                // through openExternalWebView.
                openExternalWebView(SessionManager.getSettingsData(this).getTerms_condition());
                break;

            case R.id.llConfidential:
                openExternalWebView(SessionManager.getSettingsData(this).getConfidentiality());
                break;


            case R.id.llInstagram:
                openExternalWebView(userInfo.getGeneralSettings().getInsta_url());
                break;

            case R.id.llFacebook:
                openExternalWebView(userInfo.getGeneralSettings().getFb_url());
                break;

            case R.id.llTwitter:
                openExternalWebView(userInfo.getGeneralSettings().getTwitter_url());
                break;

            case R.id.llSnapChat:
                openExternalWebView(userInfo.getGeneralSettings().getSnapChatUrl());
                break;

            case R.id.llLinkedIn:
                openExternalWebView(userInfo.getGeneralSettings().getLinked_in_url());
                break;

            case R.id.llWebsite:
                openExternalWebView(userInfo.getGeneralSettings().getWeb_url());
                break;

        }
    }

    /**
     * The positive button only cancels and the negative button logs out. Colours are applied in
     * the show listener because getButton returns the buttons only once the dialog is showing.
     */
    private void dialogLogout() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.text_warning));
        builder.setMessage(getString(R.string.msg_want_to_logout));
        builder.setCancelable(true);
        builder.setPositiveButton(getString(R.string.btn_cancel), (dialog, id) -> dialog.cancel());
        builder.setNegativeButton(getString(R.string.btn_logout), (dialog, id) -> {
            dialog.cancel();
            callLogoutApi();
        });
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(arg0 -> {
            Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            button.setTextColor(getResources().getColor(R.color.colorHaveLockBlue2));
            button.setAllCaps(true);
            Button button1 = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            button1.setTextColor(getResources().getColor(R.color.colorMonza));
            button1.setAllCaps(true);

        });
        dialog.show();
    }

    /**
     * Same layout as dialogLogout, but the negative button starts account deletion.
     */
    private void dialogDeleteAccount() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.text_warning));
        builder.setMessage(getString(R.string.msg_want_to_delete));
        builder.setCancelable(true);
        builder.setPositiveButton(getString(R.string.btn_cancel), (dialog, id) -> dialog.cancel());
        builder.setNegativeButton(getString(R.string.btn_delete_account), (dialog, id) -> {
            dialog.cancel();
            callDeleteAccountApi();
        });
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(arg0 -> {
            Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            button.setTextColor(getResources().getColor(R.color.colorHaveLockBlue2));
            button.setAllCaps(true);
            Button button1 = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            button1.setTextColor(getResources().getColor(R.color.colorMonza));
            button1.setAllCaps(true);

        });
        dialog.show();
    }

    private void dialogRating() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        DialogRateAppBinding ratingBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_rate_app, null, false);

        builder.setView(ratingBinding.getRoot());

        // The listener fires on every star change. A value of 4 or more opens the app's store
        // listing and posts nothing. A lower value is stored and posted, and the dialog stays open
        // until onRatingSuccess or onError dismisses it.
        ratingBinding.srbStars.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            this.rating = rating;
            if (rating >= 4) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.lorvera.phantom")));
            } else {
                callRatingApi();
            }
        });

        // Set negative/no button click listener
        builder.setNegativeButton(getString(R.string.btn_text_no_thanks), (dialog, which) -> {
            // User cancelled the dialog
            dialog.cancel();
        });

        ratingDialog = builder.create();

        ratingDialog.setOnShowListener(dialog -> {

            Button button2 = ratingDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            button2.setTextColor(getResources().getColor(R.color.colorAzureRadiance));
            button2.setAllCaps(false);

        });
        ratingDialog.show();


    }

    private void dialogBugReport() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.title_text_bug_report_dialog);
        builder.setMessage(R.string.text_bug_report_dialog);
        DialogBugReportBinding bugReportBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_bug_report, null, false);

        builder.setView(bugReportBinding.getRoot());
        bugReportBinding.textInputLayout.setErrorEnabled(true);
        builder.setCancelable(true);

        // The keyboard is forced up before the dialog appears. Cancel and a valid submit toggle it
        // with HIDE_IMPLICIT_ONLY.
        InputMethodManager inputMethodManager;             // Setting Focus on EditText
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        bugReportBinding.textInputEdtMsg.requestFocus();

        builder.setNegativeButton(getString(R.string.btn_text_cancel), (dialog, id) -> {
            dialog.cancel();
            InputMethodManager in1;
            in1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            in1.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
        });
        // The positive button is created with no listener and gets one in the show listener. A
        // listener set through the builder would dismiss the dialog on every click; this way it
        // stays open for empty text and until onSendMailSuccess dismisses it.
        builder.setPositiveButton(getString(R.string.btn_text_submit), null);

        reportAlertDialog = builder.create();

        reportAlertDialog.setOnShowListener(dialog -> {

            Button button2 = reportAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            button2.setTextColor(getResources().getColor(R.color.colorAzureRadiance));
            button2.setAllCaps(true);
            Button button1 = reportAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            button1.setTextColor(getResources().getColor(R.color.colorMonza));
            button1.setAllCaps(true);


            Button b = reportAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            b.setOnClickListener(view -> {

                // requireNonNull throws if the field returns null text. Trimming makes
                // whitespace-only input count as empty, which shows the error instead of sending.
                message = Objects.requireNonNull(bugReportBinding.textInputEdtMsg.getText()).toString().trim();

                if (message.isEmpty()) {
                    bugReportBinding.textInputEdtMsg.requestFocus();
                    bugReportBinding.textInputLayout.setError(getString(R.string.error_enter_bug_report_description));
                } else {
                    InputMethodManager in2;
                    in2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    in2.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
                    callSendReportApi();
                }

            });

        });
        reportAlertDialog.show();
    }


    //Logout API call Method.
    private void callLogoutApi() {
        // The Authorization header joins token type and access token with one space: type "Bearer"
        // and token "abc" give "Bearer abc".
        if (NetworkAlertUtility.isInternetConnection2(this)) {
            HashMap<String, RequestBody> map = new HashMap<>();
            // Each form field is a multipart/form-data part: the Android id, the stored push
            // device token, and the fixed type "Android".
            map.put("device_id", RequestBody.create(MediaType.parse("multipart/form-data"), Utility.getAndroidId(getApplicationContext())));
            map.put("device_token", RequestBody.create(MediaType.parse("multipart/form-data"), SessionManager.getDeviceToken(getApplicationContext())));
            map.put("device_type", RequestBody.create(MediaType.parse("multipart/form-data"), "Android"));

            ResponseOauthLogin tokenDetails = SessionManager.getTokenDetail(getApplicationContext());
            HashMap<String, String> header = new HashMap<>();
            header.put("Authorization", tokenDetails.getToken_type() + " " + tokenDetails.getAccess_token());
            settingPresenter.logout(this, map, header);

        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    //Delete Account API call Method.
    private void callDeleteAccountApi() {
        if (NetworkAlertUtility.isInternetConnection2(this)) {
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("device_id", RequestBody.create(MediaType.parse("multipart/form-data"), Utility.getAndroidId(getApplicationContext())));
            map.put("device_token", RequestBody.create(MediaType.parse("multipart/form-data"), SessionManager.getDeviceToken(getApplicationContext())));
            map.put("device_type", RequestBody.create(MediaType.parse("multipart/form-data"), "Android"));

            ResponseOauthLogin tokenDetails = SessionManager.getTokenDetail(getApplicationContext());
            HashMap<String, String> header = new HashMap<>();
            header.put("Authorization", tokenDetails.getToken_type() + " " + tokenDetails.getAccess_token());
            // The result arrives in onLogoutDeleteSuccess with isDeleteAccount true, which decides
            // which call a token refresh repeats.
            settingPresenter.deleteAccount(this, map, header);

        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    //Rating API call Method.
    private void callRatingApi() {
        // Without stored token details the rating is dropped and nothing is shown.
        ResponseOauthLogin tokenDetail = SessionManager.getTokenDetail(getApplicationContext());
        if (tokenDetail != null) {
            if (NetworkAlertUtility.isInternetConnection2(this)) {
                HashMap<String, RequestBody> map = new HashMap<>();
                // String.valueOf on the Float keeps one decimal place at least: 3 stars send
                // "3.0", 2.5 stars send "2.5".
                map.put("rating", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(rating)));

                HashMap<String, String> header = new HashMap<>();
                header.put("Authorization", tokenDetail.getToken_type() + " " + tokenDetail.getAccess_token());
                settingPresenter.addUserRating(this, map, header);

            } else {
                NetworkAlertUtility.showNetworkFailureAlert(this);
            }
        }
    }

    //Bug Report API call Method.
    private void callSendReportApi() {
        ResponseOauthLogin tokenDetail = SessionManager.getTokenDetail(this);
        if (tokenDetail != null) {
            if (NetworkAlertUtility.isInternetConnection2(this)) {

                HashMap<String, RequestBody> requestBody = new HashMap<>();
                HashMap<String, String> header = new HashMap<>();
                header.put("Authorization", tokenDetail.getToken_type() + " " + tokenDetail.getAccess_token());

                // mail_for is fixed to bug_report, and message is the trimmed text saved by the
                // dialog's submit button.
                requestBody.put("mail_for", RequestBody.create(MediaType.parse("multipart/form-data"), "bug_report"));
                requestBody.put("message", RequestBody.create(MediaType.parse("multipart/form-data"), message));

                // The progress bar is shown just before the request so the user sees work while
                // the dialog stays open.
                loadProgressBar(this, getString(R.string.msg_please_wait));
                settingPresenter.sendMail(this, requestBody, header);

            } else {
                NetworkAlertUtility.showNetworkFailureAlert(this);
            }
        }

    }

    //Refresh Token Api call Method.
    private void callRefreshToken() {
        // Exchanges the stored refresh token for a new token, authorised with the current token;
        // the result arrives in onOauthSuccess, which repeats the recorded call.
        if (NetworkAlertUtility.isInternetConnection(this)) {
            ResponseOauthLogin tokenDetail = SessionManager.getTokenDetail(this);
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("grant_type", RequestBody.create(MediaType.parse("multipart/form-data"), "refreshtoken"));
            map.put("client_id", RequestBody.create(MediaType.parse("multipart/form-data"), "6"));
            map.put("client_secret", RequestBody.create(MediaType.parse("multipart/form-data"), "YOUR_CLIENT_SECRET"));
            map.put("refresh_token", RequestBody.create(MediaType.parse("multipart/form-data"), tokenDetail.getRefresh_token()));

            HashMap<String, String> header = new HashMap<>();
            header.put("Authorization", tokenDetail.getToken_type() + " " + tokenDetail.getAccess_token());
            oauthLoginPresenter.oauthLogin(this, map, header);

        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    private void callEditSettingsApi() {
        // Each switch is sent as "1" or "0": anonymous on, ads off, premium on and age filter off
        // give phantom_profile=1, show_ads=0, is_premium=1, age_filter=0.
        if (NetworkAlertUtility.isInternetConnection(this)) {
            ResponseOauthLogin tokenDetail = SessionManager.getTokenDetail(this);
            HashMap<String, RequestBody> map = new HashMap<>();
            if (binding.switchAnonymousProfile.isChecked()) {
                map.put("phantom_profile", RequestBody.create(MediaType.parse("multipart/form-data"), "1"));
            } else {
                map.put("phantom_profile", RequestBody.create(MediaType.parse("multipart/form-data"), "0"));
            }

            if (binding.switchAdd.isChecked()) {
                map.put("show_ads", RequestBody.create(MediaType.parse("multipart/form-data"), "1"));
            } else {
                map.put("show_ads", RequestBody.create(MediaType.parse("multipart/form-data"), "0"));
            }

            if (binding.switchPremium.isChecked()) {
                map.put("is_premium", RequestBody.create(MediaType.parse("multipart/form-data"), "1"));
            } else {
                map.put("is_premium", RequestBody.create(MediaType.parse("multipart/form-data"), "0"));
            }

            if (binding.switchFilterByAge.isChecked()) {
                map.put("age_filter", RequestBody.create(MediaType.parse("multipart/form-data"), "1"));
            } else {
                map.put("age_filter", RequestBody.create(MediaType.parse("multipart/form-data"), "0"));
            }
            HashMap<String, String> header = new HashMap<>();
            header.put("Authorization", tokenDetail.getToken_type() + " " + tokenDetail.getAccess_token());
            profilePresenter.editSetting(this, map, header);
        } else {
            // Offline, nothing is saved; the flag lets the following back press leave without
            // another save attempt.
            leaveOnBack = true;
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    /**
     * Posts the purchase held in endTime, subscription, purchaseToken, amount, inAppPurchase and
     * paymentStatus, none of which this class assigns. It sends nothing when no token details are
     * stored.
     */
    public void callUserSubscriptionApi() {
        ResponseOauthLogin tokenDetail = SessionManager.getTokenDetail(this);
        if (tokenDetail != null) {
            if (NetworkAlertUtility.isInternetConnection2(this)) {

                HashMap<String, RequestBody> requestBody = new HashMap<>();
                HashMap<String, String> header = new HashMap<>();
                // endTime is epoch milliseconds formatted in UTC. For example, 86400000 becomes
                // "1970-01-02T00:00:00" whatever the device time zone is.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(endTime);
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                String time11 = simpleDateFormat.format(c.getTime());

                header.put("Authorization", tokenDetail.getToken_type() + " " + tokenDetail.getAccess_token());

                requestBody.put("subscription", RequestBody.create(MediaType.parse("multipart/form-data"), subscription));
                requestBody.put("end_date", RequestBody.create(MediaType.parse("multipart/form-data"), time11));
                requestBody.put("payment_id", RequestBody.create(MediaType.parse("multipart/form-data"), purchaseToken));
                requestBody.put("payment_gateway", RequestBody.create(MediaType.parse("multipart/form-data"), "Google Play"));
                requestBody.put("device_type", RequestBody.create(MediaType.parse("multipart/form-data"), "Android"));
                requestBody.put("amount", RequestBody.create(MediaType.parse("multipart/form-data"), amount));
                requestBody.put("in_app_product_id", RequestBody.create(MediaType.parse("multipart/form-data"), inAppPurchase));
                requestBody.put("payment_status", RequestBody.create(MediaType.parse("multipart/form-data"), paymentStatus));

                loadProgressBar(this, getString(R.string.msg_please_wait));
                subscribePresenter.userSubscription(this, requestBody, header);

            } else {
                NetworkAlertUtility.showNetworkFailureAlert(this);
            }
        }

    }


    @Override
    public void onOauthSuccess(ResponseOauthLogin response) {
        // The new token is saved first so the repeated call builds its header from it.
        SessionManager.saveTokenDetail(this, response);
        switch (API_AFTER_REFRESH_TOKEN) {
            case "EDIT_SETTING":
                // The marker is cleared before the retry, so a second null response from the
                // repeated call can set it again and start another refresh.
                API_AFTER_REFRESH_TOKEN = "";
                callEditSettingsApi();
                break;
            case "DELETE_ACCOUNT":
                API_AFTER_REFRESH_TOKEN = "";
                callDeleteAccountApi();
                break;

            case "LOGOUT":
                API_AFTER_REFRESH_TOKEN = "";
                callLogoutApi();
                break;

            case "USER_RATING":
                API_AFTER_REFRESH_TOKEN = "";
                callRatingApi();
                break;

            case "BUG_REPORT":
                API_AFTER_REFRESH_TOKEN = "";
                callSendReportApi();
                break;

            case "SUBSCRIPTION":
                API_AFTER_REFRESH_TOKEN = "";
                callUserSubscriptionApi();
                break;
        }

    }

    @Override
    public void onEditSetting(ResponseUserInfo response) {
        // A null response starts a token refresh followed by a retry. Otherwise the returned user
        // info is stored and the screen closes, which is the only place a save ends the activity.
        if (response == null) {
            API_AFTER_REFRESH_TOKEN = "EDIT_SETTING";
            callRefreshToken();

        } else {
            SessionManager.saveUserInfo(this, response.getUserInfo());
            finish();
        }
    }

    @Override
    public void onLogoutDeleteSuccess(ResponseDefault response, boolean isDeleteAccount) {
        if (response == null) {
            if (isDeleteAccount) {
                API_AFTER_REFRESH_TOKEN = "DELETE_ACCOUNT";
            } else {
                API_AFTER_REFRESH_TOKEN = "LOGOUT";
            }
            callRefreshToken();

        } else {
            // After a successful logout or deletion, the premium close count is cleared before
            // userLogoutDeleteAccount runs.
            SessionManager.clearPremiumCloseCount(this);
            userLogoutDeleteAccount();
        }
    }

    @Override
    public void onSendMailSuccess(ResponseDefault response) {
        if (response == null) {
            API_AFTER_REFRESH_TOKEN = "BUG_REPORT";
            callRefreshToken();

        } else {

            // The bug dialog is dismissed only on success, so it stays open with its text during a
            // token refresh.
            if (reportAlertDialog != null) {
                if (reportAlertDialog.isShowing()) {
                    reportAlertDialog.dismiss();
                }
            }

            new CustomToastNotification(this, response.getMessage());
        }

    }

    @Override
    public void onSubscriptionSuccess(ResponseDefault response) {
        if (response == null) {
            API_AFTER_REFRESH_TOKEN = "SUBSCRIPTION";
            callRefreshToken();

        } else {
            // On success, premium status is stored as true and the end date is stored in the same
            // UTC format that was sent. The revealed post count resets to 0, and the premium
            // switch is synced from the stored status.
            dismissProgressBar();
            if (popupWindow != null) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
            SessionManager.setUserPremiumStatus(this, true);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(endTime);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            String time11 = simpleDateFormat.format(c.getTime());
            SessionManager.setPremiumEndDate(this, time11);
            ModelUserInfo userInfo = SessionManager.getUserInfo(this);
            userInfo.setRevealedPostCount(0);
            SessionManager.saveUserInfo(this, userInfo);
            binding.switchPremium.setChecked(SessionManager.getUserPremiumStatus(this));
            new CustomToastNotification(this, response.getMessage());
        }
    }

    @Override
    public void onRatingSuccess(ResponseDefault response) {

        if (response == null) {
            API_AFTER_REFRESH_TOKEN = "USER_RATING";
            callRefreshToken();

        } else {
            // The rating dialog closes only after the server accepts the rating; a refresh keeps
            // it open.
            if (ratingDialog != null) {
                if (ratingDialog.isShowing()) {
                    ratingDialog.dismiss();
                }
            }
            new CustomToastNotification(this, response.getMessage());
        }

    }

    @Override
    public void enableLoadingBar(boolean enable, String message) {
        // Presenters drive the progress bar through this callback, showing the given message or
        // dismissing it.
        if (enable)
            loadProgressBar(this, message);
        else
            dismissProgressBar();
    }

    @Override
    public void onError(String message) {
        // Any error enables leaving on back and closes the rating dialog. The bug-report dialog is
        // left open so its text can be submitted again.
        leaveOnBack = true;
        if (ratingDialog != null) {
            if (ratingDialog.isShowing()) {
                ratingDialog.dismiss();
            }
        }

        String msg = "";
        try {

            // A JSON body with a message key shows that text, so {"message":"Invalid"} shows
            // "Invalid". JSON without the key shows an empty toast, and a body that is not JSON is
            // shown whole.
            JSONObject jObjError = new JSONObject(message);
            if (jObjError.has("message")) {
                msg = jObjError.getString("message");
            }
            new CustomToastNotification(this, msg);

        } catch (JSONException e) {
            e.printStackTrace();
            new CustomToastNotification(this, message);
        }
    }

    @Override
    public void onErrorToast(String message) {
        // Only sets the leave flag; no toast is shown from this callback.
        leaveOnBack = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from phone verification reloads the user and the phone text; other
        // results leave the screen unchanged.
        if (requestCode == 1011) {
            if (resultCode == RESULT_OK) {
                userInfo = SessionManager.getUserInfo(this);
                binding.txtPhone.setText(userInfo.getCountryCode().concat(userInfo.getMobile()));
            }
        }
    }

    /**
     * These callbacks from the implemented view interfaces have no work on this screen and are
     * left empty.
     */
    @Override
    public void onPostRevealedSuccess(ResponseDefault response) {

    }

    @Override
    public void onUserKissSuccess(ResponseKissList response) {

    }

    @Override
    public void onUserContactListSuccess(ResponseUserList responseUserList) {

    }

    @Override
    public void onUserImageUploadSuccess(ResponseUserImage responseUserImage) {

    }

    @Override
    public void onImageUploadSuccess(ResponseDefault response) {

    }

    @Override
    public void onBlockUnblockSuccess(ResponseDefault responseDefault) {

    }


    @Override
    public void onUserProfileSuccess(ResponseUserInfo responseUserInfo) {

    }

    @Override
    public void onBlockedUsersListSuccess(ResponseUserList responseUserList) {

    }

    @Override
    public void onSocialLoginRegister(String token) {

    }

    @Override
    public void onFollowUnfollowSuccess(ResponseDefault response) {

    }

    @Override
    public void onSendKissSuccess(ResponseDefault response) {

    }

    @Override
    public void onDailyRedeemSuccess(ResponseDefault response) {

    }

    /**
     * returns this activity as context
     */
    @Override
    public Context getContext() {
        return this;
    }

}
