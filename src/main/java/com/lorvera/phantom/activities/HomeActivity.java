/*
 * Runs the home screen: a ViewPager of four fragment pages (home feed, radar, notifications, chat
 * list) kept in step with a bottom navigation bar whose fifth item opens the profile screen
 * instead. Requests go to HomeActivityPresenter, which reports back through the callbacks near the
 * end; each callback treats a null response as an expired token, records the call to repeat in
 * API_AFTER_REFRESH_TOKEN, asks for a new token, and onNewTokenSuccess replays that call.
 * phantomPostId is shared between the reveal, purchase and subscription steps and returns to -1
 * after a successful update. Activity results from camera, gallery, profile and post editor lead
 * on to the post editor and the rating dialog.
 */
package com.lorvera.phantom.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorvera.phantom.R;
import com.lorvera.phantom.apiPresenter.HomeActivityPresenter;
import com.lorvera.phantom.custom.BottomSheetImageChooserDialog;
import com.lorvera.phantom.custom.CustomToastNotification;
import com.lorvera.phantom.databinding.ActivityHomeBinding;
import com.lorvera.phantom.databinding.DialogRateAppBinding;
import com.lorvera.phantom.extras.NetworkAlertUtility;
import com.lorvera.phantom.extras.Utility;
import com.lorvera.phantom.fragment.ChatListFragment;
import com.lorvera.phantom.fragment.HomeNewFragment;
import com.lorvera.phantom.fragment.NotificationFragment;
import com.lorvera.phantom.fragment.RadarFragment;
import com.lorvera.phantom.interfaces.IHomeActivityView;
import com.lorvera.phantom.model.ModelGeneralSetting;
import com.lorvera.phantom.model.ModelUserInfo;
import com.lorvera.phantom.model.ResponseDefault;
import com.lorvera.phantom.model.ResponseOauthLogin;
import com.lorvera.phantom.storage.SessionManager;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Acts as the presenter's view and as the listener for the camera/gallery bottom sheet, whose taps
 * arrive in onButtonClicked.
 */
public class HomeActivity extends BaseActivity implements IHomeActivityView, BottomSheetImageChooserDialog.BottomSheetListener {

    /**
     * Kept after setupViewPager so the subscription and result callbacks can refresh or reload
     * these pages directly.
     */
    private HomeNewFragment homeFragment;
    private RadarFragment radarFragment;
    /**
     * Menu item currently checked; the navigation listener returns false, so onPageSelected
     * unchecks this item and checks the new one itself.
     */
    private MenuItem previousMenuItem;
    private ActivityHomeBinding binding;
    private HomeActivityPresenter presenter;
    /**
     * Starting page index, also used as a menu index, so it must be a valid index in both the
     * pager (0 to 3) and the menu.
     */
    private int currentItem = 0;
    private View chatBadge;
    private View notificationBadge;
    /**
     * Last navigation item view looked up by setChatBadge or setNotificationBadge.
     */
    private BottomNavigationItemView itemView;
    /**
     * Empty when nothing is pending; otherwise "USER_RATING", "UPDATE_SUBSCRIPTION" or
     * "REVEAL_POST", naming the call onNewTokenSuccess repeats.
     */
    private String API_AFTER_REFRESH_TOKEN = "";
    /**
     * -1 means no post is waiting to be revealed; any other value is sent as post_id with the
     * subscription update.
     */
    private int phantomPostId = -1;
    /**
     * Last star value picked in the rating dialog, sent later by callRatingApi, including on a
     * retry after a token refresh.
     */
    private Float rating;
    private AlertDialog alertAppUpdate;
    private AlertDialog ratingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any view below is touched.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        presenter = new HomeActivityPresenter();
        presenter.setView(this);

        // For example an extra of 2 opens on the notifications page with its menu item checked.
        if (getIntent().hasExtra("current_item"))
            currentItem = getIntent().getIntExtra("current_item", 0);

        // Set before the pager is built so that the first page change unchecks the starting item.
        previousMenuItem = binding.bottomNavigationView.getMenu().getItem(currentItem);
        setupViewPager(binding.vpMain);

        binding.vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int position) {
                // With no remembered item, index 0 is unchecked as a fallback.
                if (previousMenuItem != null) {
                    previousMenuItem.setChecked(false);
                } else {
                    binding.bottomNavigationView.getMenu().getItem(0).setChecked(false);
                }

                binding.bottomNavigationView.getMenu().getItem(position).setChecked(true);
                previousMenuItem = binding.bottomNavigationView.getMenu().getItem(position);

                // Page 2 is notifications, so swiping there clears its badge as well as tapping
                // the menu item does.
                if (position == 2) {
                    removeNotificationBadge();
                }
            }
        });

        // Item ids map to pages 0 to 3 in the order setupViewPager adds fragments; the profile
        // item leaves the pager as it is and opens another screen with request code 1011.
        binding.bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            if (item.getItemId() == R.id.actionHome) {
                binding.vpMain.setCurrentItem(0);

            } else if (item.getItemId() == R.id.actionRadar) {
                binding.vpMain.setCurrentItem(1);

            } else if (item.getItemId() == R.id.actionNotification) {
                binding.vpMain.setCurrentItem(2);
                removeNotificationBadge();

            } else if (item.getItemId() == R.id.actionMessage) {
                binding.vpMain.setCurrentItem(3);

            } else if (item.getItemId() == R.id.actionProfile) {
                // My own profile: no "user_id".
                startActivityForResult(new Intent(this, ProfileNewActivity.class), 1011);
            }
            // Returning false keeps the bar from checking the tapped item; checking happens in
            // onPageSelected, so the profile item is never shown as checked.
            return false;
        });

        // Settings are fetched once per creation; offline, only the network alert appears and no
        // update prompt can follow.
        if (NetworkAlertUtility.isInternetConnection(this)) {
            presenter.settingData(HomeActivity.this);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The update dialog is dismissed before the activity goes, so its window does not outlive
        // the activity.
        if (alertAppUpdate != null && alertAppUpdate.isShowing()) {
            alertAppUpdate.dismiss();
        }
        alertAppUpdate = null;
        super.onDestroy();
    }

    /**
     * Child 0 of the navigation view is its menu view, and child 3 is the fourth item (messages).
     * An existing badge is removed first, so two calls such as "3" then "5" leave one badge
     * showing "5".
     */
    public void setChatBadge(String message) {
        BottomNavigationMenuView bnmv = (BottomNavigationMenuView) binding.bottomNavigationView.getChildAt(0);
        itemView = (BottomNavigationItemView) bnmv.getChildAt(3);
        if (chatBadge != null)
            itemView.removeView(chatBadge);

        // Inflated with the menu view as parent for layout params but not attached; it is added to
        // the item view below.
        chatBadge = LayoutInflater.from(this).inflate(R.layout.notification_badge, bnmv, false);
        LinearLayout llNotificationBadge = chatBadge.findViewById(R.id.llNotificationBadge);
        TextView tvCount = chatBadge.findViewById(R.id.counter_badge);
        tvCount.setText(message);
        llNotificationBadge.setVisibility(View.VISIBLE);
        itemView.addView(chatBadge);
    }

    public void removeChatBadge() {
        // Removes through whatever parent holds the badge; the reference stays, which makes the
        // removeView in setChatBadge harmless afterwards.
        if (chatBadge != null && chatBadge.getParent() != null)
            ((ViewGroup) chatBadge.getParent()).removeView(chatBadge);
    }

    public void setNotificationBadge(String message) {
        BottomNavigationMenuView bnmv = (BottomNavigationMenuView) binding.bottomNavigationView.getChildAt(0);
        // Child 2 is the third item (notifications); the same replace-then-add steps as
        // setChatBadge apply.
        itemView = (BottomNavigationItemView) bnmv.getChildAt(2);
        if (notificationBadge != null)
            itemView.removeView(notificationBadge);

        notificationBadge = LayoutInflater.from(this).inflate(R.layout.notification_badge, bnmv, false);
        LinearLayout llNotificationBadge = notificationBadge.findViewById(R.id.llNotificationBadge);
        TextView tvCount = notificationBadge.findViewById(R.id.counter_badge);
        tvCount.setText(message);
        llNotificationBadge.setVisibility(View.VISIBLE);
        itemView.addView(notificationBadge);
    }

    public void removeNotificationBadge() {
        if (notificationBadge != null && notificationBadge.getParent() != null)
            ((ViewGroup) notificationBadge.getParent()).removeView(notificationBadge);
    }

    /**
     * Adding fragments to ViewPager
     *
     * @param viewPager viewPager
     */
    private void setupViewPager(ViewPager viewPager) {
        // The order of addFragment calls fixes the page indices used everywhere: 0 home, 1 radar,
        // 2 notifications, 3 chat list.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        homeFragment = new HomeNewFragment();
        radarFragment = new RadarFragment();
        NotificationFragment notificationFragment = new NotificationFragment();
        ChatListFragment chatListFragment = new ChatListFragment();
        Bundle bundle = new Bundle();

        adapter.addFragment(homeFragment);
        adapter.addFragment(radarFragment);
        adapter.addFragment(notificationFragment);
        adapter.addFragment(chatListFragment);

        // A limit of 3 with four pages keeps every page alive, so homeFragment and radarFragment
        // can be refreshed while another page shows.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        // The page-change listener is added after this method returns, so onPageSelected does not
        // fire here and the menu is checked by hand in the next two lines.
        viewPager.setCurrentItem(currentItem);
        binding.bottomNavigationView.getMenu().getItem(0).setChecked(false);
        binding.bottomNavigationView.getMenu().getItem(currentItem).setChecked(true);
    }

    /**
     * This method will use to show alert dialog for move out from app.
     */
    private void moveOutFromApp() {
        // Not cancelable, so back or an outside tap cannot close it; only Yes (finish) or No does.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage(R.string.msg_exit_app)
                .setCancelable(false)
                .setPositiveButton(R.string.btn_yes, (dialog, which) -> {
                    finish();
                })
                .setNegativeButton(R.string.btn_no, (dialog, which) -> {
                    dialog.dismiss();
                })
                .create();
        alertDialog.show();
    }

    /**
     * Sends the purchase values subscription, endTime, purchaseToken, amount, inAppPurchase and
     * paymentStatus as multipart fields. Does nothing without a stored token. The progress bar
     * shown here is dismissed in onSubscriptionUpdateSuccess once a non-null response arrives.
     */
    public void updateUserSubscription() {
        ResponseOauthLogin responseOauthLogin = SessionManager.getTokenDetail(HomeActivity.this);
        if (responseOauthLogin != null) {
            if (NetworkAlertUtility.isInternetConnection2(HomeActivity.this)) {
                HashMap<String, RequestBody> params = new HashMap<>();
                HashMap<String, String> headers = new HashMap<>();
                // endTime in milliseconds becomes a UTC timestamp with no zone suffix, e.g. 0
                // gives "1970-01-01T00:00:00".
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(endTime);
                // The zone must be set before format is called, or the device zone would be used.
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                String endDate = sdf.format(calendar.getTime());

                params.put("subscription", RequestBody.create(MediaType.parse("multipart/form-data"), subscription));
                params.put("end_date", RequestBody.create(MediaType.parse("multipart/form-data"), endDate));
                params.put("payment_id", RequestBody.create(MediaType.parse("multipart/form-data"), purchaseToken));
                params.put("payment_gateway", RequestBody.create(MediaType.parse("multipart/form-data"), "Google Play"));
                params.put("device_type", RequestBody.create(MediaType.parse("multipart/form-data"), "Android"));
                params.put("amount", RequestBody.create(MediaType.parse("multipart/form-data"), amount));
                params.put("in_app_product_id", RequestBody.create(MediaType.parse("multipart/form-data"), inAppPurchase));
                params.put("payment_status", RequestBody.create(MediaType.parse("multipart/form-data"), paymentStatus));

                // post_id is sent only while a reveal started by revealPhantomPost is pending.
                if (phantomPostId != -1) {
                    params.put("post_id", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(phantomPostId)));
                }

                // Header value is the token type and access token joined by a space, e.g. "Bearer
                // abc".
                headers.put("Authorization", responseOauthLogin.getToken_type() + " " + responseOauthLogin.getAccess_token());
                loadProgressBar(HomeActivity.this, getString(R.string.msg_please_wait));
                presenter.updateUserSubscription(HomeActivity.this, params, headers);
            } else {
                NetworkAlertUtility.showNetworkFailureAlert(this);
            }
        }
    }

    /**
     * Stores the id in the field only when online, so a retry from onNewTokenSuccess sends the
     * same post.
     */
    public void callRevealPostApi(int phantomPostId) {
        ResponseOauthLogin responseOauthLogin = SessionManager.getTokenDetail(HomeActivity.this);
        if (responseOauthLogin != null) {

            if (NetworkAlertUtility.isInternetConnection2(HomeActivity.this)) {
                this.phantomPostId = phantomPostId;
                HashMap<String, RequestBody> params = new HashMap<>();
                params.put("post_id", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(this.phantomPostId)));

                HashMap<String, String> headers = new HashMap<>();
                headers.put("Authorization", responseOauthLogin.getToken_type() + " " + responseOauthLogin.getAccess_token());
                presenter.userRevealedPost(HomeActivity.this, params, headers);
            } else {
                NetworkAlertUtility.showNetworkFailureAlert(this);
            }
        }
    }

    /**
     * Requests a refresh-token grant using the stored refresh token; the result arrives in
     * onNewTokenSuccess, which stores it and repeats the pending call.
     */
    private void getNewToken() {
        if (NetworkAlertUtility.isInternetConnection(HomeActivity.this)) {
            ResponseOauthLogin responseOauthLogin = SessionManager.getTokenDetail(HomeActivity.this);

            HashMap<String, RequestBody> params = new HashMap<>();
            params.put("grant_type", RequestBody.create(MediaType.parse("multipart/form-data"), "refreshtoken"));
            params.put("client_id", RequestBody.create(MediaType.parse("multipart/form-data"), "YOUR_CLIENT_ID"));
            params.put("client_secret", RequestBody.create(MediaType.parse("multipart/form-data"), "YOUR_CLIENT_SECRET"));
            params.put("refresh_token", RequestBody.create(MediaType.parse("multipart/form-data"), responseOauthLogin.getRefresh_token()));

            HashMap<String, String> headers = new HashMap<>();
            headers.put("Authorization", responseOauthLogin.getToken_type() + " " + responseOauthLogin.getAccess_token());
            presenter.getNewToken(this, params, headers);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    /**
     * Picking a star closes the dialog at once: 4.0 or more opens the store listing, anything
     * lower is posted to the server.
     */
    private void showRatingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        DialogRateAppBinding rateAppBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_rate_app, null, false);
        builder.setView(rateAppBinding.getRoot());

        rateAppBinding.srbStars.setOnRatingBarChangeListener((simpleRatingBar, rating, fromUser) -> {
            this.rating = rating;

            if (rating >= 4.0f) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.lorvera.phantom")));
            } else {
                callRatingApi();
            }

            // ratingDialog is assigned below before show, and the rating listener can only fire
            // once the dialog is showing.
            ratingDialog.dismiss();
        });

        builder.setNegativeButton(getString(R.string.btn_text_no_thanks), (dialogInterface, i) -> {
            dialogInterface.cancel();
        });

        ratingDialog = builder.create();

        // The negative button exists only after the dialog is shown, so it is styled in the show
        // listener.
        ratingDialog.setOnShowListener(dialogInterface -> {

            Button buttonNo = ratingDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            buttonNo.setTextColor(getResources().getColor(R.color.colorAzureRadiance));
            buttonNo.setAllCaps(false);

        });

        ratingDialog.show();
    }

    /**
     * Sends the stored rating as text, e.g. 3.0 becomes "3.0"; skipped without a token.
     */
    private void callRatingApi() {
        ResponseOauthLogin responseOauthLogin = SessionManager.getTokenDetail(getApplicationContext());

        if (responseOauthLogin != null) {
            if (NetworkAlertUtility.isInternetConnection2(this)) {
                HashMap<String, RequestBody> params = new HashMap<>();
                params.put("rating", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(rating)));

                HashMap<String, String> headers = new HashMap<>();
                headers.put("Authorization", responseOauthLogin.getToken_type() + " " + responseOauthLogin.getAccess_token());
                presenter.addUserRating(HomeActivity.this, params, headers);
            } else {
                NetworkAlertUtility.showNetworkFailureAlert(this);
            }
        }
    }

    /**
     * Records which post to reveal, then starts the purchase flow; the id reaches the server with
     * the subscription update.
     */
    public void revealPhantomPost(int phantomPostId) {
        this.phantomPostId = phantomPostId;
        startInAppFlow();
    }

    private void alertUpdateAppVersion(ModelGeneralSetting setting) {
        // Any earlier update dialog is closed first, so repeated settings do not stack dialogs.
        if (alertAppUpdate != null && alertAppUpdate.isShowing()) {
            alertAppUpdate.dismiss();
        }

        // Shown only when the server version is non-empty, the popup flag is on and the installed
        // version name differs ignoring case; "2.1" against "2.1" shows nothing, "2.0" against
        // "2.1" shows the prompt.
        if (setting != null && !setting.getApp_version().isEmpty() && setting.isShowPopup()
                && !Utility.getAppVersionName(this).equalsIgnoreCase(setting.getApp_version())) {

            String message = getString(R.string.msg_update_new_version);
            String btnUpdate = getString(R.string.btn_update);
            String btnLater = getString(R.string.btn_later);

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setMessage(message).setCancelable(false);

            alertDialogBuilder.setPositiveButton(btnUpdate, (dialog, id) -> {
                // The market URI is tried first; if no app handles it, the web store listing is
                // opened instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Utility.getAppPackageName(getApplicationContext()))));

                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + Utility.getAppPackageName(getApplicationContext()))));
                }
            });

            // When force_status is set only the Update button is offered, and as the dialog is not
            // cancelable back cannot close it.
            if (!setting.isForce_status()) {
                alertDialogBuilder.setNegativeButton(btnLater, (dialog, id) -> dialog.cancel());
            }

            alertAppUpdate = alertDialogBuilder.create();
            alertAppUpdate.show();
        }
    }

    /**
     * Back closes an open popup first, then returns any other page to home, and on home asks
     * whether to leave the app.
     */
    @Override
    public void onBackPressed() {
        // Close the popup first if it is open
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            if (binding.vpMain.getCurrentItem() == 0) {
                moveOutFromApp();
            } else {
                binding.vpMain.setCurrentItem(0);
            }
        }
    }

    @Override
    public void enableLoadingBar(boolean status, String msg) {
        if (status) {
            loadProgressBar(HomeActivity.this, msg);
        } else {
            dismissProgressBar();
        }
    }

    /**
     * The new token is saved before the replay so the repeated call builds its header from it; the
     * marker is cleared first so a later refresh does not repeat a finished call.
     */
    @Override
    public void onNewTokenSuccess(ResponseOauthLogin response) {
        SessionManager.saveTokenDetail(this, response);

        switch (API_AFTER_REFRESH_TOKEN) {
            case "USER_RATING":
                API_AFTER_REFRESH_TOKEN = "";
                callRatingApi();
                break;

            case "UPDATE_SUBSCRIPTION":
                API_AFTER_REFRESH_TOKEN = "";
                updateUserSubscription();
                break;

            case "REVEAL_POST":
                API_AFTER_REFRESH_TOKEN = "";
                callRevealPostApi(phantomPostId);
                break;

            default:
                break;
        }
    }

    /**
     * A null response means the token failed: the progress bar stays up and the update is retried
     * after a refresh. A "one_time" purchase adds one to the revealed-post count and shows the
     * hidden post; any other value marks the user premium until endTime, resets the count to 0 and
     * refreshes both lists.
     */
    @Override
    public void onSubscriptionUpdateSuccess(ResponseDefault response) {
        if (response == null) {
            API_AFTER_REFRESH_TOKEN = "UPDATE_SUBSCRIPTION";
            getNewToken();
        } else {
            dismissProgressBar();

            if (subscription.equals("one_time")) {
                ModelUserInfo userInfo = SessionManager.getUserInfo(HomeActivity.this);
                userInfo.setRevealedPostCount(userInfo.getRevealedPostCount() + 1);
                SessionManager.saveUserInfo(this, userInfo);

                homeFragment.showHiddenPost();

            } else {
                SessionManager.setUserPremiumStatus(HomeActivity.this, true);

                // Same UTC formatting as updateUserSubscription, so the stored end date matches
                // what was sent.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(endTime);
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                String endDate = sdf.format(calendar.getTime());
                SessionManager.setPremiumEndDate(HomeActivity.this, endDate);

                ModelUserInfo userInfo = SessionManager.getUserInfo(HomeActivity.this);
                userInfo.setRevealedPostCount(0);
                SessionManager.saveUserInfo(this, userInfo);

                homeFragment.refreshList();
                radarFragment.refreshList();
            }

            // Reset after either branch so a later subscription update carries no post_id.
            phantomPostId = -1;
        }
    }

    /**
     * On success the pending post is cleared and the revealed-post count grows by one, e.g. 2
     * becomes 3; a null response retries after a token refresh.
     */
    @Override
    public void onPostRevealedSuccess(ResponseDefault response) {
        if (response == null) {
            API_AFTER_REFRESH_TOKEN = "REVEAL_POST";
            getNewToken();
        } else {
            phantomPostId = -1;

            ModelUserInfo userInfo = SessionManager.getUserInfo(HomeActivity.this);
            userInfo.setRevealedPostCount(userInfo.getRevealedPostCount() + 1);
            SessionManager.saveUserInfo(this, userInfo);
        }
    }

    /**
     * On success the rating dialog is closed if still open and the server message is shown as a
     * toast; a null response retries after a token refresh.
     */
    @Override
    public void onRatingSuccess(ResponseDefault response) {
        if (response == null) {
            API_AFTER_REFRESH_TOKEN = "USER_RATING";
            getNewToken();
        } else {
            if (ratingDialog != null && ratingDialog.isShowing()) {
                ratingDialog.dismiss();
            }

            new CustomToastNotification(this, response.getMessage());
        }
    }

    /**
     * Null settings are ignored; otherwise they are stored before the update prompt is checked.
     */
    @Override
    public void onSettingDataSuccess(ModelGeneralSetting settings) {
        if (settings != null) {
            SessionManager.saveSettingsData(this, settings);
            alertUpdateAppVersion(settings);
        }
    }

    /**
     * Request code 1011 is the one used when the profile item opens its screen; its result shows
     * the "title" extra as a toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1001: camera, 1002: gallery, 1011: report reason, 1010: new post
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                // The post editor opens only if the home page is still showing; on other pages the
                // photo result is dropped.
                if (binding.vpMain.getCurrentItem() == 0) {
                    Intent intent = new Intent(this, AddEditPostActivity.class);
                    intent.putExtra("has_image", true);
                    startActivityForResult(intent, 1010);
                }
            }

        } else if (requestCode == 1002) {
            if (resultCode == RESULT_OK) {
                // Keeps the picked gallery URI in captureMediaFile before the editor is opened.
                captureMediaFile = data.getData();

                if (binding.vpMain.getCurrentItem() == 0) {
                    Intent intent = new Intent(this, AddEditPostActivity.class);
                    intent.putExtra("has_image", true);
                    startActivityForResult(intent, 1010);
                }
            }

        } else if (requestCode == 1011) {
            if (resultCode == RESULT_OK) {
                String message = data.getStringExtra("title");
                new CustomToastNotification(this, message);
            }

        } else if (requestCode == 1010) {
            if (resultCode == RESULT_OK) {
                // A saved post leads to the rating dialog; a cancelled edit reloads the home post
                // details when home is showing.
                showRatingDialog();
            } else if (resultCode == RESULT_CANCELED) {
                if (binding.vpMain.getCurrentItem() == 0) {
                    homeFragment.reloadPostDetails();
                }
            }
        }
    }

    /**
     * Bottom-sheet taps: the camera entry opens the camera, the gallery entry the gallery, other
     * views are ignored.
     */
    @Override
    public void onButtonClicked(View view) {
        if (view.getId() == R.id.textCamera) {
            openCamera();
        } else if (view.getId() == R.id.textGallery) {
            openGallery();
        }
    }

    /**
     * ViewPagerAdapter Class
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Holds the pages in the order added; list position equals page index and getCount is the
         * list size.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();

        ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions come from the pager and stay below getCount, so the list lookup stays in
            // range.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        void addFragment(Fragment fragment) {
            mFragmentList.add(fragment);
        }
    }
}
