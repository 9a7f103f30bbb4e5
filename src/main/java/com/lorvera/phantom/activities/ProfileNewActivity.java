/*
 * Shows one user's profile and, for another user, lets the viewer follow, chat, send kisses,
 * report or block; for one's own profile it offers editing and settings. onCreate wires four
 * presenters to this activity, and each answers through one of the view callbacks below. Profile
 * data fills the header and information tab, while paged post requests fill the publications tab
 * and also supply the publication, follower and following counts. A null response starts a token
 * refresh, with a tag in API_AFTER_REFRESH_TOKEN, and onOauthSuccess repeats the tagged call using
 * the fields that call reads.
 */
package com.lorvera.phantom.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvera.phantom.R;
import com.lorvera.phantom.adapter.ProfileBottomListAdapter;
import com.lorvera.phantom.adapter.ProfilePagerAdapter;
import com.lorvera.phantom.adapter.PublicationAdapter;
import com.lorvera.phantom.apiPresenter.OauthLoginPresenter;
import com.lorvera.phantom.apiPresenter.PostPresenter;
import com.lorvera.phantom.apiPresenter.ProfilePresenter;
import com.lorvera.phantom.apiPresenter.SettingPresenter;
import com.lorvera.phantom.custom.CustomToastNotification;
import com.lorvera.phantom.databinding.ActivityProfileNewBinding;
import com.lorvera.phantom.databinding.ChatKissBottomBinding;
import com.lorvera.phantom.databinding.DialogBugReportBinding;
import com.lorvera.phantom.extras.NetworkAlertUtility;
import com.lorvera.phantom.interfaces.IOauthView;
import com.lorvera.phantom.interfaces.IPostView;
import com.lorvera.phantom.interfaces.IProfileView;
import com.lorvera.phantom.interfaces.ISettingView;
import com.lorvera.phantom.model.AddChannelPostOnProfileModel;
import com.lorvera.phantom.model.HomePostListModel;
import com.lorvera.phantom.model.ModelKissData;
import com.lorvera.phantom.model.ModelPostData;
import com.lorvera.phantom.model.ModelUserImage;
import com.lorvera.phantom.model.ModelUserInfo;
import com.lorvera.phantom.model.ResponseDefault;
import com.lorvera.phantom.model.ResponseKissList;
import com.lorvera.phantom.model.ResponseOauthLogin;
import com.lorvera.phantom.model.ResponsePostDetails;
import com.lorvera.phantom.model.ResponsePostList;
import com.lorvera.phantom.model.ResponseUserImage;
import com.lorvera.phantom.model.ResponseUserInfo;
import com.lorvera.phantom.model.ResponseUserList;
import com.lorvera.phantom.storage.SessionManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A user's profile, opened with "user_id" (mine when absent or equal to mine): photos, name, age,
 * online state, counts, the information tab (follow, chat, kisses, social links) and the
 * publications tab. Reporting or blocking the user closes it with RESULT_OK and the server's
 * message in "title" and "reason".
 */
public class ProfileNewActivity extends BaseActivity implements View.OnClickListener, IProfileView, IPostView,
        ISettingView, IOauthView, PublicationAdapter.PublicationAdapterClickListener,
        ProfileBottomListAdapter.BottomProfileClickListener {

    /**
     * Page size for the post list; the offset sent is pageNo times this value.
     */
    private static final int LIMIT = 10;

    /**
     * Generated binding for activity_profile_new; every view here is reached through it.
     */
    private ActivityProfileNewBinding binding;
    private ProfilePresenter profilePresenter;
    private PostPresenter postPresenter;
    private SettingPresenter settingPresenter;
    private OauthLoginPresenter oauthLoginPresenter;

    /**
     * The profile shown, which falls back to the signed-in user's id when the intent carries no
     * "user_id".
     */
    private int userId;
    private boolean isOwnProfile;
    private ModelUserInfo userInfo;
    /**
     * Image URLs backing profilePagerAdapter. showUserInfo refills this list in place, so the
     * adapter keeps the same list object.
     */
    private final ArrayList<String> userImages = new ArrayList<>();
    private ProfilePagerAdapter profilePagerAdapter;
    /**
     * Posts loaded so far, across all pages. It is cleared only when a page 0 response arrives.
     */
    private final ArrayList<ModelPostData> postList = new ArrayList<>();
    private PublicationAdapter publicationAdapter;
    /**
     * pageNo is zero-based. totalPosts is the server's total, and the scroll listener compares it
     * with postList.size() to decide whether another page exists.
     */
    private int pageNo = 0, totalPosts = 0;
    /**
     * True from when a post page request is sent until onPostListSuccess runs. This stops the
     * scroll listener from requesting the same page twice.
     */
    private boolean isLoading = false;

    /**
     * Tag naming the request to repeat once onOauthSuccess stores new tokens; see the switch
     * there.
     */
    private String API_AFTER_REFRESH_TOKEN = "";
    /**
     * Inputs of the last kiss send and report. They are kept in fields so a repeat after a token
     * refresh sends the same values.
     */
    private String kissType = "", reportMessage = "";
    /**
     * Which kiss list to show (0 for all), and the post and image of the last like or share.
     * postPosition stays -1 until a post is tapped.
     */
    private int kissListType = 0, postPosition = -1, imagePosition = 0;
    /**
     * Target state of the last block or like action, and whether that like was for an image rather
     * than the whole post.
     */
    private boolean blockStatus, likeStatus, likeForImage;
    /**
     * Held so onSendMailSuccess can dismiss the report dialog once the server accepts the report.
     */
    private AlertDialog reportDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setUpUI and the presenters' callbacks touch any views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_new);

        int myId = SessionManager.getUserInfo(this).getId();
        // Opening the activity without an extra therefore shows one's own profile.
        userId = getIntent().getIntExtra("user_id", myId);
        isOwnProfile = userId == myId;

        profilePresenter = new ProfilePresenter();
        // Each presenter reports to this activity, so setView must run before any request below is
        // sent.
        profilePresenter.setView(this);
        postPresenter = new PostPresenter();
        postPresenter.setView(this);
        settingPresenter = new SettingPresenter();
        settingPresenter.setView(this);
        oauthLoginPresenter = new OauthLoginPresenter();
        oauthLoginPresenter.setView(this);

        // Adapters are created here before the first requests go out, so the response callbacks
        // find them ready.
        setUpUI();
        getUserProfile();
        getPostList();
    }

    private void setUpUI() {
        // The pager and its tab indicator share userImages, which starts empty until the profile
        // arrives.
        profilePagerAdapter = new ProfilePagerAdapter(this, userImages);
        binding.vpUserImages.setAdapter(profilePagerAdapter);
        binding.tlImageIndicator.setupWithViewPager(binding.vpUserImages);

        publicationAdapter = new PublicationAdapter(postList, this, this);
        binding.rvUserPosts.setLayoutManager(new LinearLayoutManager(this));
        // The list sits inside the scroll view psvProfile, so paging is driven by that view's
        // scroll events rather than the RecyclerView's own.
        binding.rvUserPosts.setNestedScrollingEnabled(false);
        binding.rvUserPosts.setAdapter(publicationAdapter);

        // The next page loads when the scroll reaches the end of the publications tab.
        binding.psvProfile.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // All four conditions must hold: the publications tab is shown, the view cannot scroll
            // further down, no page is in flight, and fewer posts are held than the server total.
            if (binding.rbNews.isChecked() && !v.canScrollVertically(1) && !isLoading && postList.size() < totalPosts) {
                pageNo++;
                getPostList();
                // getPostList sets isLoading only when a connection exists, so if it is still
                // false no request went out and the page number is stepped back.
                if (!isLoading) {
                    pageNo--;
                }
            }
        });

        binding.rgTab.setOnCheckedChangeListener((group, checkedId) -> showTab());
        // Called once directly so the initial radio state is applied before the user changes tabs.
        showTab();

        binding.llDistance.setVisibility(View.GONE);
        // Settings and modify-profile are shown only on one's own profile, while follow and
        // contact are shown only on another user's.
        binding.ivSettings.setVisibility(isOwnProfile ? View.VISIBLE : View.GONE);
        binding.includeUserDetails.layoutModifyProfile.setVisibility(isOwnProfile ? View.VISIBLE : View.GONE);
        binding.includeUserDetails.layoutSubscribe.setVisibility(isOwnProfile ? View.GONE : View.VISIBLE);
        binding.includeUserDetails.layoutContact.setVisibility(isOwnProfile ? View.GONE : View.VISIBLE);
        if (isOwnProfile) {
            // On one's own profile the kiss button lists kisses received rather than sending one;
            // see the btnKiss case in onClick.
            binding.includeUserDetails.btnKiss.setText(R.string.text_received_kisses);
        }
        binding.tvAskUser.setText(R.string.text_write_on_wall);

        binding.ivBack.setOnClickListener(this);
        binding.ivMore.setOnClickListener(this);
        binding.ivSettings.setOnClickListener(this);
        binding.llFollower.setOnClickListener(this);
        binding.llFollowing.setOnClickListener(this);
        binding.tvAskUser.setOnClickListener(this);
        binding.clBottomShare.setOnClickListener(this);
        binding.includeUserDetails.layoutModifyProfile.setOnClickListener(this);
        binding.includeUserDetails.layoutSubscribe.setOnClickListener(this);
        binding.includeUserDetails.layoutContact.setOnClickListener(this);
        binding.includeUserDetails.btnKiss.setOnClickListener(this);
        binding.includeUserDetails.ivFacebook.setOnClickListener(this);
        binding.includeUserDetails.ivInstagram.setOnClickListener(this);
        binding.includeUserDetails.ivSnapchat.setOnClickListener(this);
        // The four kiss bars list who sent that kind of kiss.
        binding.includeUserDetails.kissEww.getRoot().setOnClickListener(v -> getUserKiss(1));
        // Types 2 to 4 follow the same order as the kiss keys documented on callSendKissApi.
        binding.includeUserDetails.kissWow.getRoot().setOnClickListener(v -> getUserKiss(2));
        binding.includeUserDetails.kissYum.getRoot().setOnClickListener(v -> getUserKiss(3));
        binding.includeUserDetails.kissPoo.getRoot().setOnClickListener(v -> getUserKiss(4));
    }

    /**
     * Information tab: the user details; publications tab: the posts and the wall entry.
     */
    private void showTab() {
        boolean isNews = binding.rbNews.isChecked();
        binding.includeUserDetails.getRoot().setVisibility(isNews ? View.GONE : View.VISIBLE);
        binding.rvUserPosts.setVisibility(isNews ? View.VISIBLE : View.GONE);
        binding.tvAskUser.setVisibility(isNews ? View.VISIBLE : View.GONE);
    }

    private RequestBody part(String value) {
        // Wraps a plain string as a multipart/form-data body, so each map entry goes out as one
        // form field.
        return RequestBody.create(MediaType.parse("multipart/form-data"), value);
    }

    private HashMap<String, String> getHeader() {
        // Built fresh for each request from the stored tokens, so a call repeated after a refresh
        // carries the new access token. The value is the token type, a space, then the access
        // token.
        ResponseOauthLogin oauthLogin = SessionManager.getTokenDetail(this);
        HashMap<String, String> header = new HashMap<>();
        header.put("Authorization", oauthLogin.getToken_type() + " " + oauthLogin.getAccess_token());
        return header;
    }

    private HashMap<String, RequestBody> getProfileParams() {
        // The target user of the follow, kiss, block and report calls is always sent as
        // profile_id.
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("profile_id", part(String.valueOf(userId)));
        return params;
    }

    //region Api calls
    private void getUserProfile() {
        // Without a connection, only the network failure alert is shown and nothing is retried.
        if (NetworkAlertUtility.isInternetConnection(this)) {
            HashMap<String, RequestBody> params = new HashMap<>();
            params.put("user_id", part(String.valueOf(userId)));
            profilePresenter.getUserProfile(this, params, getHeader());
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    private void getPostList() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            isLoading = true;
            HashMap<String, RequestBody> params = new HashMap<>();
            params.put("user_id", part(String.valueOf(userId)));
            params.put("limit", part(String.valueOf(LIMIT)));
            // The offset is derived from the page number, for example page 2 gives offset 20.
            params.put("offset", part(String.valueOf(pageNo * LIMIT)));
            // The comma-separated blocked ids are sent along with the request.
            params.put("block_list", part(blockList));
            postPresenter.getPostList(this, params, getHeader());
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    private void callFollowUnfollowApi() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            HashMap<String, RequestBody> params = getProfileParams();
            // The flag asks for the opposite of the current state: "0" unfollows when already
            // following, and "1" follows otherwise.
            params.put("follow_status", part(userInfo.isMeFollowingOther() ? "0" : "1"));
            profilePresenter.followUnfollowUser(this, params, getHeader());
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    /**
     * kissType: "1" Eww, "2" Wow, "3" Yum, "4" Poo (the keys of ModelKissData).
     */
    private void callSendKissApi() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            HashMap<String, RequestBody> params = getProfileParams();
            params.put("kiss_type", part(kissType));
            // The progress bar shown here is dismissed at the start of onSendKissSuccess.
            loadProgressBar(this, getString(R.string.msg_please_wait));
            profilePresenter.sendUserKiss(this, params, getHeader());
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    /**
     * type 1 to 4 lists the senders of that kiss, 0 all of them.
     */
    private void getUserKiss(int type) {
        // The type is stored before the network check, so onUserKissSuccess filters by it and a
        // refresh repeat asks again for the same type.
        kissListType = type;
        if (NetworkAlertUtility.isInternetConnection(this)) {
            HashMap<String, RequestBody> params = new HashMap<>();
            params.put("user_id", part(String.valueOf(userId)));
            // The request names no kiss type, so the filtering happens in onUserKissSuccess.
            params.put("block_list", part(blockList));
            loadProgressBar(this, getString(R.string.msg_please_wait));
            profilePresenter.getUserKiss(this, params, getHeader());
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    private void callBlockUnblockApi() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            HashMap<String, RequestBody> params = getProfileParams();
            // "1" blocks and "0" unblocks. showActionsMenu sets blockStatus to the opposite of
            // isBlocked() before calling here.
            params.put("status", part(blockStatus ? "1" : "0"));
            profilePresenter.blockUnblockUser(this, params, getHeader());
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    private void callUserReportApi() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            HashMap<String, RequestBody> params = getProfileParams();
            // The report is sent through the settings mail endpoint, tagged as a user report, with
            // the trimmed text from dialogUserReport.
            params.put("mail_for", part("user_report"));
            params.put("message", part(reportMessage));
            loadProgressBar(this, getString(R.string.msg_please_wait));
            settingPresenter.sendMail(this, params, getHeader());
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    private void callLikeApi() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            // postPosition must index a post in postList; onLikeButtonClicked sets it before
            // calling here.
            ModelPostData post = postList.get(postPosition);
            HashMap<String, RequestBody> params = new HashMap<>();
            params.put("like_status", part(likeStatus ? "1" : "0"));
            if (likeForImage) {
                // The image id comes from the post's image list at imagePosition, which
                // onLikeButtonClicked also sets.
                params.put("post_image_id", part(String.valueOf(post.getPostImages().get(imagePosition).getId())));
                postPresenter.likeUnlikeImage(this, params, getHeader());
            } else {
                params.put("post_id", part(String.valueOf(post.getId())));
                // likeStatus is the new state chosen by the tap: "1" likes and "0" unlikes.
                postPresenter.likeUnlikePost(this, params, getHeader());
            }
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    private void callAddChannelPostApi() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            ModelPostData post = postList.get(postPosition);
            HashMap<String, RequestBody> params = new HashMap<>();
            params.put("post_id", part(String.valueOf(post.getId())));
            // Toggles the copy: "0" removes a post already copied to the profile, and "1" adds it.
            // onAddChannelPostSuccess flips the local flag to match.
            params.put("status", part(post.isCopied() ? "0" : "1"));
            loadProgressBar(this, getString(R.string.msg_please_wait));
            postPresenter.addChannelPostOnProfile(this, params, getHeader());
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    private void callRefreshToken() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            ResponseOauthLogin oauthLogin = SessionManager.getTokenDetail(this);
            HashMap<String, RequestBody> params = new HashMap<>();
            params.put("grant_type", part("refreshtoken"));
            params.put("client_id", part("YOUR_CLIENT_ID"));
            params.put("client_secret", part("YOUR_CLIENT_SECRET"));
            // Exchanges the stored refresh token for new tokens. The result arrives in
            // onOauthSuccess.
            params.put("refresh_token", part(oauthLogin.getRefresh_token()));
            oauthLoginPresenter.oauthLogin(this, params, getHeader());
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }
    //endregion

    private void showUserInfo() {
        // Hides the loader that covers the image pager until the profile arrives.
        binding.ivViewPagerLoader.setVisibility(View.GONE);

        // The profile picture first, then the others in their order.
        userImages.clear();
        if (userInfo.getUserImages() != null) {
            // Sorting a copy leaves the order of the model's own image list untouched.
            ArrayList<ModelUserImage> images = new ArrayList<>(userInfo.getUserImages());
            // Profile images sort before all others, and ties are ordered by position. For
            // example, a non-profile image at position 1 and a profile image at position 3 end up
            // with the profile image first.
            Collections.sort(images, (first, second) -> first.isProfile() != second.isProfile()
                    ? (first.isProfile() ? -1 : 1) : first.getPosition().compareTo(second.getPosition()));
            for (ModelUserImage image : images) {
                userImages.add(image.getImage());
            }
        }
        // Set again: a page that already stands (the placeholder) is not replaced on a change.
        binding.vpUserImages.setAdapter(profilePagerAdapter);
        // The dot indicator only appears when there is more than one image to page through.
        binding.tlImageIndicator.setVisibility(userImages.size() > 1 ? View.VISIBLE : View.GONE);

        binding.tvFirstName.setText(userInfo.getFirstName());
        int age = getAge(userInfo.getDob());
        // getAge returns -1 when the birth date is missing or fails to parse. In that case the age
        // text is emptied and its separator hidden.
        binding.tvUserAge.setText(age >= 0 ? String.valueOf(age) : "");
        binding.tvNameAgeSeparator.setVisibility(age >= 0 ? View.VISIBLE : View.GONE);
        // The same "@"-prefixed handle fills both views.
        binding.tvUserNameBottom.setText("@".concat(userInfo.getPhantomId()));
        binding.tvUserNameBottomInvisible.setText("@".concat(userInfo.getPhantomId()));

        // Green when online or seen within 15 minutes, orange within 2 hours, as in the feed rows.
        long lastSeen = Long.MAX_VALUE;
        if (userInfo.getFirebaseOnlineDate() != null && !userInfo.getFirebaseOnlineDate().isEmpty()) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            // The server timestamp is read as UTC, so the difference against
            // System.currentTimeMillis does not depend on the device's time zone.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                lastSeen = System.currentTimeMillis() - simpleDateFormat.parse(userInfo.getFirebaseOnlineDate()).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The limits are 900,000 ms and 7,200,000 ms. For example, a user last seen 30 minutes ago
        // gives 1,800,000 ms, which shows the orange dot with the offline text.
        if (userInfo.isOnline() || lastSeen < 15 * 60 * 1000) {
            binding.ivOnlineStatus.setImageResource(R.drawable.ic_green_dot);
            binding.tvOnlineStatus.setText(R.string.text_online);
        } else {
            binding.ivOnlineStatus.setImageResource(lastSeen < 120 * 60 * 1000 ? R.drawable.ic_orange_dot : R.drawable.ic_clear_dot);
            binding.tvOnlineStatus.setText(R.string.text_offline);
        }

        showFollowStatus();

        // Each social icon is hidden when its username is null or empty, so the click handlers in
        // onClick only run for icons that have a name.
        binding.includeUserDetails.ivFacebook.setVisibility(TextUtils.isEmpty(userInfo.getFbUserName()) ? View.GONE : View.VISIBLE);
        binding.includeUserDetails.ivInstagram.setVisibility(TextUtils.isEmpty(userInfo.getInstagramUserName()) ? View.GONE : View.VISIBLE);
        binding.includeUserDetails.ivSnapchat.setVisibility(TextUtils.isEmpty(userInfo.getSnapchatUserName()) ? View.GONE : View.VISIBLE);
        binding.includeUserDetails.message.setText(userInfo.getAboutUs());
    }

    private void showFollowStatus() {
        // The added state uses a white background with purple text; the not-followed state uses a
        // purple background with white text.
        if (userInfo.isMeFollowingOther()) {
            binding.includeUserDetails.layoutSubscribe.setBackgroundResource(R.drawable.rectangle_solid_white_stroke_purple_rounded_4);
            binding.includeUserDetails.tvSubscribeUnsubscribe.setText(R.string.text_added);
            binding.includeUserDetails.tvSubscribeUnsubscribe.setTextColor(getResources().getColor(R.color.color_BD10E0));
        } else {
            binding.includeUserDetails.layoutSubscribe.setBackgroundResource(R.drawable.rectangle_solid_purple_rounded_4);
            binding.includeUserDetails.tvSubscribeUnsubscribe.setText(R.string.text_add);
            binding.includeUserDetails.tvSubscribeUnsubscribe.setTextColor(getResources().getColor(R.color.colorWhite));
        }
    }

    /**
     * Whole years since a yyyy-MM-dd birth date; -1 when there is none.
     */
    private int getAge(String dob) {
        if (dob == null || dob.isEmpty()) {
            return -1;
        }
        try {
            // The date is parsed in the device's time zone, and so is today's date below.
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(dob);
            Calendar birth = Calendar.getInstance();
            birth.setTime(date);
            Calendar today = Calendar.getInstance();
            int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
            // A year is taken off when this year's birthday has not been reached yet. For example,
            // a year difference of 24 becomes 23 when today is in the birth month but one day
            // before the birth day.
            if (today.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                    || (today.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                    && today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
                age--;
            }
            return age;
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }
    }

    private boolean isBlocked() {
        // The list is split on commas and each id is compared whole, so id 12 matches in "3,12"
        // but not in "112".
        return Arrays.asList(blockList.split(",")).contains(String.valueOf(userId));
    }

    private void shareUserName() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // The ##PHANTOMID## marker in the share text is replaced by this user's handle.
        String shareBody = getString(R.string.text_share_username).replaceAll("##PHANTOMID##", userInfo.getPhantomId());
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.title_share_username));
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // A chooser is shown, titled with the app name, so the user picks which app receives the
        // text.
        startActivity(Intent.createChooser(sendIntent, getString(R.string.app_name)));
    }

    private void showActionsMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        Menu menu = popupMenu.getMenu();
        // Item ids 1 to 3 are checked in the click listener below. Report and block exist only on
        // another user's profile.
        menu.add(0, 1, 0, R.string.title_share_username);
        if (!isOwnProfile) {
            menu.add(0, 2, 1, R.string.text_report_user);
            // The block entry reads as unblock when this user is already in the block list.
            menu.add(0, 3, 2, isBlocked() ? R.string.text_unblock_user : R.string.text_block_user);
        }
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 1) {
                shareUserName();
            } else if (item.getItemId() == 2) {
                dialogUserReport();
            } else {
                // Id 3 is the only other entry, so the block toggle handles it. The target state
                // is stored in blockStatus for the request and for a refresh repeat.
                blockStatus = !isBlocked();
                callBlockUnblockApi();
            }
            return true;
        });
        popupMenu.show();
    }

    private void dialogUserReport() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.text_report_user);
        builder.setMessage(R.string.msg_report_user);
        // Reuses the bug report layout as the input field for the report text.
        DialogBugReportBinding bugReportBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_bug_report, null, false);
        builder.setView(bugReportBinding.getRoot());
        bugReportBinding.textInputLayout.setErrorEnabled(true);
        builder.setCancelable(true);
        builder.setNegativeButton(getString(R.string.btn_cancel), (dialogInterface, i) -> dialogInterface.cancel());
        // The positive button gets no listener here. Its real handler is set in onShowListener, so
        // an empty report shows an error and the dialog stays open instead of closing.
        builder.setPositiveButton(getString(R.string.btn_submit), null);
        reportDialog = builder.create();
        reportDialog.setOnShowListener(dialog -> {
            Button positiveButton = reportDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setTextColor(getResources().getColor(R.color.alertDialogButtonRed));
            positiveButton.setOnClickListener(view -> {
                // The text is trimmed, so input made only of spaces counts as empty.
                reportMessage = Objects.requireNonNull(bugReportBinding.textInputEdtMsg.getText()).toString().trim();
                if (reportMessage.isEmpty()) {
                    bugReportBinding.textInputEdtMsg.requestFocus();
                    bugReportBinding.textInputLayout.setError(getString(R.string.enter_report_description));
                } else {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(bugReportBinding.textInputEdtMsg.getWindowToken(), 0);
                    callUserReportApi();
                }
            });
        });
        reportDialog.show();
        // Focus goes to the text field once the dialog is showing.
        bugReportBinding.textInputEdtMsg.requestFocus();
    }

    private void showSendKissSheet() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        ChatKissBottomBinding kissBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.chat_kiss_bottom, null, false);
        // One listener serves all four kiss buttons. It closes the sheet, records the type by
        // comparing the clicked view, and sends the kiss.
        View.OnClickListener listener = v -> {
            bottomSheetDialog.dismiss();
            if (v == kissBinding.tvSendEww) {
                kissType = "1";
            } else if (v == kissBinding.tvSendWow) {
                kissType = "2";
            } else if (v == kissBinding.tvSendYum) {
                kissType = "3";
            } else {
                // Any view other than the first three is taken as the Poo kiss, "4".
                kissType = "4";
            }
            callSendKissApi();
        };
        kissBinding.tvSendEww.setOnClickListener(listener);
        kissBinding.tvSendWow.setOnClickListener(listener);
        kissBinding.tvSendYum.setOnClickListener(listener);
        kissBinding.tvSendPoo.setOnClickListener(listener);
        bottomSheetDialog.setContentView(kissBinding.getRoot());
        bottomSheetDialog.show();
    }

    private void showKissListSheet(ArrayList<ModelUserInfo> kissList) {
        // For an empty result only a toast appears and no sheet opens.
        if (kissList.isEmpty()) {
            new CustomToastNotification(this, getString(R.string.text_no_kisses));
            return;
        }
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        ViewDataBinding kissListBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.bottom_kiss_list, null, false);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tapping a sender closes the sheet and opens that user's profile with request code 1011.
        recyclerView.setAdapter(new ProfileBottomListAdapter(kissList, this, kisserId -> {
            bottomSheetDialog.dismiss();
            onProfileClicked(kisserId);
        }));
        ((ViewGroup) kissListBinding.getRoot()).addView(recyclerView);
        bottomSheetDialog.setContentView(kissListBinding.getRoot());
        bottomSheetDialog.show();
    }

    private void showConfetti() {
        // The stream starts just above the view's top edge and spans 50 px past each side. It
        // emits 300 particles a second for two seconds, and each particle fades within 2000 ms.
        binding.confettiView.build()
                .addColors(getResources().getColor(R.color.color_FF0080), getResources().getColor(R.color.color_BD10E0),
                        getResources().getColor(R.color.color_007CFF))
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(Shape.Square.INSTANCE, Shape.Circle.INSTANCE)
                .addSizes(new Size(12, 5f))
                .setPosition(-50f, binding.confettiView.getWidth() + 50f, -50f, -50f)
                .streamFor(300, 2000L);
    }

    private void openPostDetails(int position) {
        Intent intent = new Intent(this, PostDetailsActivity.class);
        intent.putExtra("post_id", postList.get(position).getId());
        // Request code 1013 makes onActivityResult reload the first post page on return.
        startActivityForResult(intent, 1013);
    }

    private void closeWithResult(String message) {
        Intent intent = new Intent();
        // The same server message goes under both "title" and "reason". onActivityResult here
        // reads "title" when a nested profile closes this way.
        intent.putExtra("title", message);
        intent.putExtra("reason", message);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back works even before the profile has loaded, because it is checked ahead of the
        // userInfo guard.
        if (id == R.id.ivBack) {
            onBackPressed();
        } else if (userInfo == null) {
            // The other entries need the loaded profile.
            return;
        } else if (id == R.id.ivMore) {
            showActionsMenu(v);
        } else if (id == R.id.ivSettings) {
            startActivity(new Intent(this, SettingActivity.class));
        } else if (id == R.id.layoutModifyProfile) {
            // Request code 1012 reloads the profile on return, whatever the result.
            startActivityForResult(new Intent(this, EditProfileActivity.class), 1012);
        } else if (id == R.id.llFollower || id == R.id.llFollowing) {
            Intent intent = new Intent(this, FollowListActivity.class);
            intent.putExtra("user_id", userId);
            // One screen serves both lists; the "type" extra picks followers or following for this
            // user.
            intent.putExtra("type", id == R.id.llFollower ? "follower" : "following");
            startActivity(intent);
        } else if (id == R.id.tvAskUser) {
            Intent intent = new Intent(this, AddEditPostActivity.class);
            intent.putExtra("user_id", userId);
            // The handle is passed only when writing on someone else's wall. Request code 1010
            // reloads the posts on return.
            if (!isOwnProfile) {
                intent.putExtra("phantom_id", userInfo.getPhantomId());
            }
            startActivityForResult(intent, 1010);
        } else if (id == R.id.clBottomShare) {
            shareUserName();
        } else if (id == R.id.layoutSubscribe) {
            callFollowUnfollowApi();
        } else if (id == R.id.layoutContact) {
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("user_id", userId);
            intent.putExtra("user_name", userInfo.getPhantomId());
            startActivity(intent);
        } else if (id == R.id.btnKiss) {
            // On one's own profile the button lists every received kiss, type 0. On another user's
            // profile it opens the sheet for choosing a kiss to send.
            if (isOwnProfile) {
                getUserKiss(0);
            } else {
                showSendKissSheet();
            }
        } else if (id == R.id.ivFacebook) {
            // Each social link appends the stored username to the site's profile address and opens
            // it through openExternalWebView.
            openExternalWebView("https://www.facebook.com/".concat(userInfo.getFbUserName()));
        } else if (id == R.id.ivInstagram) {
            openExternalWebView("https://www.instagram.com/".concat(userInfo.getInstagramUserName()));
        } else if (id == R.id.ivSnapchat) {
            openExternalWebView("https://www.snapchat.com/add/".concat(userInfo.getSnapchatUserName()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1012) {
            // Back from editing my profile.
            getUserProfile();
        } else if (requestCode == 1010 || requestCode == 1013) {
            // Back from writing on this wall or from a post: the publications may have changed.
            pageNo = 0;
            getPostList();
        } else if (requestCode == 1011 && resultCode == RESULT_OK) {
            // A nested profile closed after a report or block, so its message is shown here as a
            // toast.
            new CustomToastNotification(this, data.getStringExtra("title"));
        }
    }

    //region IProfileView
    @Override
    public void onUserProfileSuccess(ResponseUserInfo responseUserInfo) {
        if (responseUserInfo == null) {
            // The tag makes onOauthSuccess send this profile request again.
            API_AFTER_REFRESH_TOKEN = "USER_PROFILE";
            callRefreshToken();
        } else {
            userInfo = responseUserInfo.getUserInfo();
            if (isOwnProfile) {
                // One's own profile is written back to the session, so the stored user info
                // matches what the server returned.
                SessionManager.saveUserInfo(this, userInfo);
            }
            showUserInfo();
        }
    }

    @Override
    public void onFollowUnfollowSuccess(ResponseDefault responseDefault) {
        if (responseDefault == null) {
            API_AFTER_REFRESH_TOKEN = "FOLLOW_UNFOLLOW";
            callRefreshToken();
        } else {
            // The local flag is flipped only after the server confirms, which keeps the next
            // request's follow_status the opposite of the shown state.
            userInfo.setMeFollowingOther(!userInfo.isMeFollowingOther());
            showFollowStatus();
            // The counts come with the publications.
            pageNo = 0;
            getPostList();
        }
    }

    @Override
    public void onSendKissSuccess(ResponseDefault responseDefault) {
        // The progress bar is dismissed first so it does not stay up during a token refresh;
        // callSendKissApi shows it again on repeat.
        dismissProgressBar();
        if (responseDefault == null) {
            API_AFTER_REFRESH_TOKEN = "SEND_KISS";
            callRefreshToken();
        } else {
            showConfetti();
            new CustomToastNotification(this, responseDefault.getMessage());
        }
    }

    @Override
    public void onUserKissSuccess(ResponseKissList responseKissList) {
        dismissProgressBar();
        if (responseKissList == null) {
            API_AFTER_REFRESH_TOKEN = "USER_KISS";
            callRefreshToken();
        } else {
            ArrayList<ModelUserInfo> kissList = new ArrayList<>();
            ModelKissData kissData = responseKissList.getKissData();
            if (kissData != null) {
                // The list order matches kiss types 1 to 4, so list index i belongs to type i + 1.
                ArrayList<ArrayList<ModelUserInfo>> lists = new ArrayList<>(Arrays.asList(kissData.getKissEww(),
                        kissData.getKissWow(), kissData.getKissYum(), kissData.getKissPoo()));
                for (int i = 0; i < lists.size(); i++) {
                    // For example, kissListType 3 takes only index 2, the Yum list, while 0 takes
                    // all four. Null lists are skipped.
                    if ((kissListType == 0 || kissListType == i + 1) && lists.get(i) != null) {
                        kissList.addAll(lists.get(i));
                    }
                }
            }
            showKissListSheet(kissList);
        }
    }

    @Override
    public void onBlockUnblockSuccess(ResponseDefault responseDefault) {
        if (responseDefault == null) {
            API_AFTER_REFRESH_TOKEN = "BLOCK_UNBLOCK";
            callRefreshToken();
        } else {
            // The ids sent as block_list follow the change at once.
            ArrayList<String> ids = new ArrayList<>(Arrays.asList(blockList.split(",")));
            // Splitting an empty string gives one empty entry, which is removed here. Removing the
            // user's id first means a block adds it back only once; for example, an empty list
            // becomes "7" after blocking user 7.
            ids.remove("");
            ids.remove(String.valueOf(userId));
            if (blockStatus) {
                ids.add(String.valueOf(userId));
                // finish() does not end this method, so blockList is still updated below before
                // the activity closes.
                closeWithResult(responseDefault.getMessage());
            } else {
                new CustomToastNotification(this, responseDefault.getMessage());
            }
            // The list is joined back with commas, the same format that isBlocked and the
            // block_list parameter read.
            blockList = TextUtils.join(",", ids);
        }
    }

    @Override
    public void onEditSetting(ResponseUserInfo responseUserInfo) {

    }

    @Override
    public void onImageUploadSuccess(ResponseDefault responseDefault) {

    }

    @Override
    public void onUserContactListSuccess(ResponseUserList responseData) {

    }

    @Override
    public void onBlockedUsersListSuccess(ResponseUserList responseData) {

    }

    @Override
    public void onUserImageUploadSuccess(ResponseUserImage responseUserImage) {

    }
    //endregion

    //region IPostView
    @Override
    public void onPostListSuccess(ResponsePostList responseData) {
        // Cleared before the null check, so a refresh repeat can set it again through getPostList.
        isLoading = false;
        if (responseData == null) {
            API_AFTER_REFRESH_TOKEN = "POST_LIST";
            callRefreshToken();
        } else {
            // Page 0 replaces the list, and later pages append to it.
            if (pageNo == 0) {
                postList.clear();
            }
            if (responseData.getPostList() != null) {
                postList.addAll(responseData.getPostList());
            }
            // The server total drives both the publication count and the scroll listener's test
            // for more pages.
            totalPosts = responseData.getTotalPosts();
            publicationAdapter.notifyDataSetChanged();
            binding.tvPublicationCount.setText(String.valueOf(totalPosts));
            // The follower and following counts are the sizes of the lists in this response, or 0
            // when a list is null.
            binding.tvFollowerCount.setText(String.valueOf(responseData.getFollowerList() != null ? responseData.getFollowerList().size() : 0));
            binding.tvFollowingCount.setText(String.valueOf(responseData.getFollowingList() != null ? responseData.getFollowingList().size() : 0));
        }
    }

    @Override
    public void onLikeUnlikeSuccess(ResponseDefault responseDefault) {
        // A non-null response needs no action, since onLikeButtonClicked already updated the post
        // locally.
        if (responseDefault == null) {
            API_AFTER_REFRESH_TOKEN = "POST_LIKE";
            callRefreshToken();
        }
    }

    @Override
    public void onLikeUnlikeImageSuccess(ResponseDefault responseDefault) {
        if (responseDefault == null) {
            API_AFTER_REFRESH_TOKEN = "IMAGE_LIKE";
            callRefreshToken();
        }
    }

    @Override
    public void onAddChannelPostSuccess(AddChannelPostOnProfileModel responseDefault) {
        dismissProgressBar();
        if (responseDefault == null) {
            API_AFTER_REFRESH_TOKEN = "ADD_POST_PROFILE";
            callRefreshToken();
        } else {
            // The flag is flipped first, and the shared count then follows the new value: it goes
            // up by one on becoming copied and down by one on removal.
            ModelPostData post = postList.get(postPosition);
            post.setCopied(!post.isCopied());
            post.setPostSharedCount(post.getPostSharedCount() + (post.isCopied() ? 1 : -1));
            publicationAdapter.notifyItemChanged(postPosition);
            new CustomToastNotification(this, responseDefault.getMessage());
        }
    }

    @Override
    public void onHomePostListSuccess(HomePostListModel responseDefault) {

    }

    @Override
    public void onAddPostSuccess(ResponseDefault responseDefault) {

    }

    @Override
    public void onEditPostSuccess(ResponseDefault responseDefault) {

    }

    @Override
    public void onDeletePostSuccess(ResponseDefault responseDefault) {

    }

    @Override
    public void onPostDetailsSuccess(ResponsePostDetails responseData) {

    }

    @Override
    public void onAddCommentSuccess(ResponseDefault responseDefault) {

    }

    @Override
    public void onEditCommentSuccess(ResponseDefault responseDefault) {

    }

    @Override
    public void onDeleteCommentSuccess(ResponseDefault responseDefault) {

    }

    @Override
    public void onFollowPostSuccess(ResponseDefault responseDefault) {

    }

    @Override
    public void onNewPostCountSuccess(ResponseDefault responseDefault) {

    }

    @Override
    public void onUsersListSuccess(ResponseUserList responseData) {

    }
    //endregion

    //region ISettingView
    /**
     * The report is stored: the profile closes and the caller shows the message.
     */
    @Override
    public void onSendMailSuccess(ResponseDefault defaultResponse) {
        dismissProgressBar();
        if (defaultResponse == null) {
            API_AFTER_REFRESH_TOKEN = "USER_REPORT";
            callRefreshToken();
        } else {
            // The dialog is checked before dismissing because the activity closes right after.
            if (reportDialog != null && reportDialog.isShowing()) {
                reportDialog.dismiss();
            }
            closeWithResult(defaultResponse.getMessage());
        }
    }

    @Override
    public void onLogoutDeleteSuccess(ResponseDefault responseData, boolean isLogout) {

    }

    @Override
    public void onRatingSuccess(ResponseDefault responseDefault) {

    }

    @Override
    public void onDailyRedeemSuccess(ResponseDefault responseDefault) {

    }
    //endregion

    @Override
    public void onOauthSuccess(ResponseOauthLogin responseOauthLogin) {
        // New tokens are stored before the repeat, so the repeated call's getHeader reads the
        // refreshed access token.
        SessionManager.saveTokenDetail(this, responseOauthLogin);
        // The repeated call reads the same fields the original used, such as kissType,
        // postPosition and blockStatus. An unmatched tag repeats nothing.
        switch (API_AFTER_REFRESH_TOKEN) {
            case "USER_PROFILE":
                getUserProfile();
                break;
            case "POST_LIST":
                getPostList();
                break;
            case "FOLLOW_UNFOLLOW":
                callFollowUnfollowApi();
                break;
            case "SEND_KISS":
                callSendKissApi();
                break;
            case "USER_KISS":
                getUserKiss(kissListType);
                break;
            case "BLOCK_UNBLOCK":
                callBlockUnblockApi();
                break;
            case "USER_REPORT":
                callUserReportApi();
                break;
            case "POST_LIKE":
            // Both like tags go to callLikeApi, which picks the post or image request again from
            // likeForImage.
            case "IMAGE_LIKE":
                callLikeApi();
                break;
            case "ADD_POST_PROFILE":
                callAddChannelPostApi();
                break;
        }
    }

    //region PublicationAdapter clicks
    @Override
    public void onLikeButtonClicked(View view, int position, boolean isLiked, String likeFor, int imagePos) {
        // Position, image index and new state are stored so callLikeApi, and any refresh repeat,
        // act on the same target.
        postPosition = position;
        imagePosition = imagePos;
        likeStatus = isLiked;
        // Any value other than "image" is taken as a like on the whole post.
        likeForImage = likeFor.equals("image");
        ModelPostData post = postList.get(position);
        if (likeForImage) {
            ModelUserImage image = post.getPostImages().get(imagePos);
            image.setLike(isLiked);
            // The count changes locally before the request: 4 likes become 5 on a like, or 3 on an
            // unlike.
            image.setTotalLikes(image.getTotalLikes() + (isLiked ? 1 : -1));
        } else {
            post.setLike(isLiked);
            post.setTotalLikes(post.getTotalLikes() + (isLiked ? 1 : -1));
        }
        publicationAdapter.notifyItemChanged(position);
        callLikeApi();
    }

    @Override
    public void onShareButtonClicked(View view, int position) {
        // The post's current isCopied state decides whether callAddChannelPostApi adds or removes
        // the copy.
        postPosition = position;
        callAddChannelPostApi();
    }

    @Override
    public void onProfileImageClicked(View view, int position, boolean isPhantom) {
        int postUserId = postList.get(position).getUserId();
        // Nothing opens for a phantom author or for a post by the profile already shown.
        if (!isPhantom && postUserId != userId) {
            onProfileClicked(postUserId);
        }
    }

    @Override
    public void onOverFlowMenuClicked(View view, int position) {
        // The overflow menu, comments button and card all open the same details screen.
        openPostDetails(position);
    }

    @Override
    public void onCommentsButtonClicked(View view, int position) {
        openPostDetails(position);
    }

    @Override
    public void onCardClicked(View view, int position) {
        openPostDetails(position);
    }
    //endregion

    @Override
    public void onProfileClicked(int userId) {
        // Another instance of this screen opens for the chosen user with request code 1011, so its
        // block or report message appears here as a toast.
        Intent intent = new Intent(this, ProfileNewActivity.class);
        intent.putExtra("user_id", userId);
        startActivityForResult(intent, 1011);
    }
}
