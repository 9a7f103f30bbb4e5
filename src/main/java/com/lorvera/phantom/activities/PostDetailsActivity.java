/*
 * Shows one post with its comments and lets the user like the post or its images, add text or
 * image comments, tag users through @ suggestions, edit or delete comments, and act on the post
 * from an overflow menu. Each server action is built as a multipart map plus an Authorization
 * header and passed to a presenter, whose reply comes back through one of the interface callbacks.
 * A null reply makes the activity record the failed call in API_AFTER_REFRESH_TOKEN, refresh the
 * OAuth token, and replay that call from onOauthSuccess. Tagging state lives in four parallel
 * lists kept in step by the comment TextWatcher, the suggestion popup, and the reply and edit
 * handlers. A phantom post is revealed either directly for eligible premium users or through a
 * one-time in-app purchase, and consuming that purchase triggers the subscription call.
 */
package com.lorvera.phantom.activities;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvera.phantom.R;
import com.lorvera.phantom.adapter.PostDetailsAdapter;
import com.lorvera.phantom.adapter.UserListAdapter;
import com.lorvera.phantom.apiPresenter.NotificationPresenter;
import com.lorvera.phantom.apiPresenter.OauthLoginPresenter;
import com.lorvera.phantom.apiPresenter.PostPresenter;
import com.lorvera.phantom.apiPresenter.SettingPresenter;
import com.lorvera.phantom.apiPresenter.SubscribePresenter;
import com.lorvera.phantom.custom.BottomSheetImageChooserDialog;
import com.lorvera.phantom.custom.CustomToastNotification;
import com.lorvera.phantom.custom.RoundedBackgroundSpan;
import com.lorvera.phantom.databinding.ActivityPostDetailsBinding;
import com.lorvera.phantom.databinding.DialogBugReportBinding;
import com.lorvera.phantom.databinding.DialogRateAppBinding;
import com.lorvera.phantom.extras.FileUtil;
import com.lorvera.phantom.extras.NetworkAlertUtility;
import com.lorvera.phantom.extras.Utility;
import com.lorvera.phantom.firebase.MyFirebaseMessagingService;
import com.lorvera.phantom.interfaces.INotificationView;
import com.lorvera.phantom.interfaces.IOauthView;
import com.lorvera.phantom.interfaces.IPostView;
import com.lorvera.phantom.interfaces.ISettingView;
import com.lorvera.phantom.interfaces.ISubscribeView;
import com.lorvera.phantom.model.AddChannelPostOnProfileModel;
import com.lorvera.phantom.model.HomePostListModel;
import com.lorvera.phantom.model.ModelComment;
import com.lorvera.phantom.model.ModelPostData;
import com.lorvera.phantom.model.ModelUserInfo;
import com.lorvera.phantom.model.ResponseDefault;
import com.lorvera.phantom.model.ResponseNotification;
import com.lorvera.phantom.model.ResponseOauthLogin;
import com.lorvera.phantom.model.ResponsePostDetails;
import com.lorvera.phantom.model.ResponsePostList;
import com.lorvera.phantom.model.ResponseUserInfo;
import com.lorvera.phantom.model.ResponseUserList;
import com.lorvera.phantom.storage.SessionManager;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.snapchat.kit.sdk.SnapCreative;
import com.snapchat.kit.sdk.creative.api.SnapCreativeKitApi;
import com.snapchat.kit.sdk.creative.api.SnapCreativeKitCompletionCallback;
import com.snapchat.kit.sdk.creative.api.SnapCreativeKitSendError;
import com.snapchat.kit.sdk.creative.exceptions.SnapMediaSizeException;
import com.snapchat.kit.sdk.creative.media.SnapMediaFactory;
import com.snapchat.kit.sdk.creative.media.SnapPhotoFile;
import com.snapchat.kit.sdk.creative.models.SnapPhotoContent;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenters report back through the view interfaces implemented here, and most callbacks treat a
 * null response as the cue to refresh the token and retry. Callbacks with empty bodies do nothing
 * on this screen. Billing results arrive through PurchasesUpdatedListener and
 * AcknowledgePurchaseResponseListener.
 */
public class PostDetailsActivity extends BaseActivity implements View.OnClickListener, IPostView, IOauthView,
        ISettingView, ISubscribeView, INotificationView, BottomSheetImageChooserDialog.BottomSheetListener,
        PostDetailsAdapter.PostDetailsAdapterClickListener, PurchasesUpdatedListener, AcknowledgePurchaseResponseListener {

    public ActivityPostDetailsBinding binding;
    // Presenters
    private PostPresenter postPresenter;
    private OauthLoginPresenter oauthLoginPresenter;
    private SettingPresenter settingPresenter;
    private NotificationPresenter notificationPresenter;
    private SubscribePresenter subscribePresenter;
    // Other
    private PostDetailsAdapter postDetailsAdapter;
    private SnapCreativeKitApi snapCreativeKitApi;
    private LinearLayoutManager layoutManager;
    private AlertDialog ratingDialog, postReportDialog;
    /**
     * The post being shown, replaced on every successful details fetch. It is null until the first
     * fetch succeeds, and the like, menu, comment and reveal handlers all read it expecting a
     * loaded post.
     */
    private ModelPostData postData;
    /**
     * Index of the comment being edited or deleted and of the image whose like is being sent; -1
     * means none is in progress.
     */
    private int commentPosition = -1, imagePosition = -1;
    /**
     * postId comes from the launching intent. currentCursorPosition and previousCursorPosition are
     * set by the TextWatcher from the last change in the comment box, and the popup and reply
     * handlers read them when splicing in a tag.
     */
    private int postId, currentCursorPosition = -1, previousCursorPosition = -1;
    /**
     * startUserNameSearchKeyword is the index of the typed @ while a tag search is active, and -1
     * otherwise. originalStartPosition keeps that same index for extracting the keyword and
     * splicing in the chosen name. maxHeight is the bottom of the visible window frame and is used
     * to cap the suggestion list.
     */
    private int startUserNameSearchKeyword = -1, originalStartPosition = -1, maxHeight = 0;
    /**
     * editDeleteCommentId is -1 when the send button should add a new comment. It holds the server
     * id of a comment while that comment is being edited or deleted. heightDifference is the
     * height covered by the soft keyboard.
     */
    private int editDeleteCommentId = -1, heightDifference;
    /**
     * last_text_edit stamps the latest keyword edit. delay is the wait in milliseconds before the
     * search check runs. endTime holds the purchase time in epoch milliseconds for the
     * subscription call.
     */
    private long last_text_edit = 0, delay = 400, endTime = 0;
    private Float rating;
    /**
     * random is the key that stands in for every tagged name in the sent comment text.
     * API_AFTER_REFRESH_TOKEN names the call to replay after a token refresh, and is empty when
     * none is pending.
     */
    private String random, API_AFTER_REFRESH_TOKEN = "", commentType = "", beforeTextChanged = "";
    private String onTextChanged = "", userNameSearchKeyword = "", message = "";
    private String successMessage = "", comment = "", userJson = "";
    /**
     * Purchase details filled in by revealPhantomPost and handlePurchase, then sent by
     * callUserSubscriptionApi.
     */
    private String inAppPurchase = "", amount = "", purchaseToken = "", paymentStatus = "", Subscription = "";
    private Handler handler;
    /**
     * scrollBottom asks the next setPostDetailsAdapter call to jump to the newest comment once.
     * showDialog comes from the intent and opens the rating dialog at start. isSearching picks
     * between the spinner and the empty message in showPopup.
     */
    private boolean likeStatus = false, isSearching = false, showDialog = false, scrollBottom = false;
    private boolean showAd = false;
    /**
     * These are parallel tag lists: entry i in startPositions, userNameLengths, userIds and
     * userNamesList describes the same tag. Any insert or removal must touch all four at the same
     * index, and getUserTagSpan reads positions and lengths pairwise.
     */
    private ArrayList<Integer> userNameLengths, userIds, startPositions;
    private ArrayList<String> userNamesList;
    /**
     * Suggestions from the last user search. When the list is empty, showPopup shows the spinner
     * if isSearching is true and the empty message if it is false.
     */
    private ArrayList<ModelUserInfo> usersList = new ArrayList<>();
    /**
     * The reveal bottom sheet. handlePurchase dismisses it after a successful consume, because the
     * purchase flow is launched from this sheet's button.
     */
    private BottomSheetDialog mBottomSheetDialog;
    private BillingClient billingClient;
    /**
     * Product details for the item in skuList. The field stays null until the async query that
     * follows billing setup returns.
     */
    private List<SkuDetails> skuDetailsList;
    /**
     * Kept so the listener from an earlier details load can be removed before a new one is added.
     */
    private RecyclerView.OnScrollListener scrollListener;

    //  Life cycle methods------------------------------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_details);

        handler = new Handler();
        startPositions = new ArrayList<>();
        userNameLengths = new ArrayList<>();
        userIds = new ArrayList<>();
        userNamesList = new ArrayList<>();

        // When the extra is absent, postId keeps its default of 0.
        if (getIntent().hasExtra("post_id")) {
            postId = getIntent().getIntExtra("post_id", -1);
        }
        if (getIntent().hasExtra("show_dialog")) {
            showDialog = getIntent().getBooleanExtra("show_dialog", false);
        }
        if (getIntent().hasExtra("success_message")) {
            successMessage = getIntent().getStringExtra("success_message");
        }
        // Opening from a notification clears every shown notification.
        if (getIntent().hasExtra("notification_id")) {
            MyFirebaseMessagingService.clearAllNotification();
        }

        postPresenter = new PostPresenter();
        postPresenter.setView(this);

        oauthLoginPresenter = new OauthLoginPresenter();
        oauthLoginPresenter.setView(this);

        settingPresenter = new SettingPresenter();
        settingPresenter.setView(this);

        notificationPresenter = new NotificationPresenter();
        notificationPresenter.setView(this);

        subscribePresenter = new SubscribePresenter();
        subscribePresenter.setView(this);

        snapCreativeKitApi = SnapCreative.getApi(this);
        // The progress bar opened here is closed by onPostDetailsSuccess.
        loadProgressBar(this, getString(R.string.msg_please_wait));
        // With a success message, the reveal call runs first and onPostRevealedSuccess fetches the
        // details afterwards. Otherwise the details are fetched right away.
        if (successMessage != null && !successMessage.isEmpty()) {
            callRevealPostApi();
        } else {
            getPostDetails();
        }

        if (showDialog) {
            dialogRating();
        }

        // On each layout pass, measures the keyboard as the root view height minus the bottom of
        // the visible frame. For example, 2000 − 1200 = 800 with the keyboard up, and 0 once it
        // closes, at which point the suggestion popup is hidden.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            binding.getRoot().getWindowVisibleDisplayFrame(r);
            heightDifference = binding.getRoot().getRootView().getHeight() - r.bottom;
            // showPopup later uses maxHeight to cap the suggestion list.
            maxHeight = r.bottom;
            Log.e("Keyboard Size", "Size: " + heightDifference);
            if (heightDifference == 0) {
                dismissPopup();
            }
        });

        // afterTextChanged posts this runnable delay milliseconds after an edit. If the keyword
        // has no trailing space, it clears the old suggestions, shows the spinner and searches.
        // Otherwise it resets the search state and hides the popup.
        Runnable input_finish_checker = () -> {
            if (System.currentTimeMillis() > (last_text_edit + delay - 500)) {
                if (!userNameSearchKeyword.endsWith(" ")) {
                    usersList = new ArrayList<>();
                    isSearching = true;
                    showPopup();
                    searchUserName();
                } else {
                    startUserNameSearchKeyword = -1;
                    userNameSearchKeyword = "";
                    dismissPopup();
                }
            }
        };

        // Keeps the tag lists in step with edits. Insertions shift later tags right,
        // single-character deletions shift them left or remove a whole tag, and a typed @ switches
        // into keyword search.
        binding.etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The text before the change is kept so onTextChanged can compare lengths and tell
                // an insert from a delete.
                beforeTextChanged = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onTextChanged = s.toString();
                // The text grew, and the inserted run spans start to start + count.
                if (onTextChanged.length() > beforeTextChanged.length()) {
                    // Add new text
                    currentCursorPosition = start + count;
                    previousCursorPosition = start;
                    // Only the first inserted character is checked, so an @ inside a longer pasted
                    // run does not start a search.
                    if (s.toString().substring(previousCursorPosition, previousCursorPosition + 1).equals("@")) {
                        startUserNameSearchKeyword = previousCursorPosition;
                        originalStartPosition = startUserNameSearchKeyword;
                    }
                    // Outside search mode, tags that begin after the new cursor move right by the
                    // inserted count. For example, a tag at 10 moves to 13 after three characters
                    // are typed at 4 (cursor 7).
                    if (startUserNameSearchKeyword == -1) {
                        for (int a = 0; a < startPositions.size(); a++) {
                            if (startPositions.get(a) > currentCursorPosition) {
                                startPositions.set(a, startPositions.get(a) + count);
                            }
                        }
                    }
                } else if (beforeTextChanged.length() > onTextChanged.length() && beforeTextChanged.length() - onTextChanged.length() == 1) { // For Deleting Text
                    // previousCursorPosition becomes the index just after the deleted character,
                    // and currentCursorPosition the index where it stood.
                    previousCursorPosition = before + start;
                    currentCursorPosition = start + count;
                    if (startUserNameSearchKeyword == -1) {
                        for (int a = 0; a < startPositions.size(); a++) {
                            // A tag is laid out as two spaces, the name, then spaces. totalLength
                            // is start + name length + 2, which equals the index just after the
                            // second space following the name.
                            int totalLength = startPositions.get(a) + userNamesList.get(a).length() + 2;
                            // Example: name "john" starting at 5 gives totalLength 11. Deleting
                            // index 10 sets previousCursorPosition to 11, which matches, so the
                            // whole tag is removed.
                            if (previousCursorPosition == totalLength) {
                                for (int b = a + 1; b < startPositions.size(); b++) {
                                    // Later tags move left by name length + 4: the one deleted
                                    // space plus the seven characters cut below (two leading
                                    // spaces, the name and one trailing space).
                                    startPositions.set(b, startPositions.get(b) - (userNameLengths.get(a) + 4));
                                }
                                // Cuts name length + 3 characters ending at the cursor. In the
                                // example, "hi   john  " with cursor 10 keeps "hi " and " ",
                                // removing "  john ".
                                String firstString = onTextChanged.substring(0, currentCursorPosition - (userNameLengths.get(a) + 3));
                                String lastString = onTextChanged.substring(currentCursorPosition);
                                onTextChanged = firstString + lastString;
                                currentCursorPosition = currentCursorPosition - (userNameLengths.get(a) + 3);
                                // The tag is dropped from all four lists at the same index so they
                                // stay parallel.
                                startPositions.remove(a);
                                userNameLengths.remove(a);
                                userNamesList.remove(a);
                                userIds.remove(a);
                                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(onTextChanged);
                                SpannableStringBuilder spannable = getUserTagSpan(spannableStringBuilder);
                                // Setting the text re-enters this watcher, but the new text is
                                // shorter by more than one character, so neither branch runs
                                // again.
                                binding.etComment.setText(spannable);
                                binding.etComment.setSelection(currentCursorPosition);
                                // Only one tag can end at the deletion point, so the scan stops
                                // here.
                                break;
                            } else {
                                // Tags that start after the deleted character move left by one.
                                if (startPositions.get(a) > previousCursorPosition) {
                                    startPositions.set(a, startPositions.get(a) - 1);
                                }
                            }
                        }
                    } else {
                        // In search mode, deleting the @ itself ends the search.
                        String textBeforeChanges = beforeTextChanged.substring(0, previousCursorPosition);
                        if (textBeforeChanges.endsWith("@")) {
                            startUserNameSearchKeyword = -1;
                            originalStartPosition = -1;
                            userNameSearchKeyword = "";
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The send icon is grey when the box is empty and tinted otherwise.
                if (editable.toString().isEmpty()) {
                    binding.ivSend.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAlto)));
                } else {
                    binding.ivSend.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_BD10E0)));
                }
                if (startUserNameSearchKeyword != -1) {
                    // The keyword runs from just after the @ to the first space. For example, "hi
                    // @jo ok" with the @ at 3 gives "jo".
                    userNameSearchKeyword = editable.toString().substring(originalStartPosition + 1);
                    if (userNameSearchKeyword.indexOf(" ") != -1) {
                        userNameSearchKeyword = userNameSearchKeyword.substring(0, userNameSearchKeyword.indexOf(" "));
                    }
                }
                // Each edit that leaves a keyword posts another search check, and an empty keyword
                // hides the popup.
                if (userNameSearchKeyword.length() > 0) {
                    last_text_edit = System.currentTimeMillis();
                    handler.postDelayed(input_finish_checker, delay);
                } else {
                    dismissPopup();
                }
            }
        });
        // Touching the comment list hides the keyboard. Returning false lets the list still
        // receive the touch for scrolling.
        binding.rvPostDetails.setOnTouchListener((v, event) -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.etComment.getWindowToken(), 0);
            return false;
        });
        binding.srlPostDetails.setColorSchemeResources(R.color.color_BD10E0);
        binding.srlPostDetails.setOnRefreshListener(() -> {
            // The pull indicator stops at once, so the refetch shows no indicator of its own.
            binding.srlPostDetails.setRefreshing(false);
            getPostDetails();
        });

        if (successMessage != null && !successMessage.isEmpty()) {
            new CustomToastNotification(this, successMessage);
        }

        // Pending purchases are enabled on this client, and purchase results arrive in
        // onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Once connected, details for the one product id in skuList are queried as an
                // in-app item and stored for revealPhantomPost. A failed setup leaves
                // skuDetailsList null.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    List<String> skuList = new ArrayList<>();
                    skuList.add("com.phantom.reveal"); // Reveal
                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    params.setSkusList(skuList).setType("inapp");

                    billingClient.querySkuDetailsAsync(params.build(),
                            (billingResult1, skuDetailsList) -> {
                                PostDetailsActivity.this.skuDetailsList = skuDetailsList;
                            });
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //  Custom Methods----------------------------------------------------------------------------------------------

    private void dialogRating() {
        // Builds the rating dialog from dialog_rate_app. Picking stars acts at once, with no
        // confirm button.
        AlertDialog.Builder builder = new AlertDialog.Builder(PostDetailsActivity.this);
        DialogRateAppBinding ratingBinding = DataBindingUtil.inflate(LayoutInflater.from(PostDetailsActivity.this),
                R.layout.dialog_rate_app, null, false);
        builder.setView(ratingBinding.getRoot());
        ratingBinding.srbStars.setOnRatingBarChangeListener((SimpleRatingBar ratingBar, float rating, boolean fromUser) -> {
            PostDetailsActivity.this.rating = rating;
            // A rating of 4 or more opens the app's store page in a browser intent. A lower rating
            // is sent to the server through callRatingApi.
            if (rating >= 4) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.lorvera.phantom/"));
                startActivity(browserIntent);
            } else {
                callRatingApi();
            }
        });
        builder.setNegativeButton(getString(R.string.btn_text_no_thanks),
                (dialog, which) -> dialog.cancel());
        ratingDialog = builder.create();
        // Button styling waits for the show event, because the dialog's buttons do not exist until
        // it is shown.
        ratingDialog.setOnShowListener(dialog -> {
            Button negativeButton = ratingDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            negativeButton.setTextColor(getResources().getColor(R.color.colorAzureRadiance));
            negativeButton.setAllCaps(false);
        });
        ratingDialog.show();
    }

    /**
     * Sends the star rating with the stored token and does nothing when no token is stored. The
     * reply arrives in onRatingSuccess, which closes the dialog.
     */
    private void callRatingApi() {
        ResponseOauthLogin responseOauthLogin = SessionManager.getTokenDetail(getApplicationContext());
        if (responseOauthLogin != null) {
            if (NetworkAlertUtility.isInternetConnection2(this)) {
                HashMap<String, RequestBody> params = new HashMap<>();
                // The Float goes through String.valueOf, so 3 stars is sent as "3.0".
                params.put("rating", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(rating)));
                HashMap<String, String> header = new HashMap<>();
                header.put("Authorization", responseOauthLogin.getToken_type() + " " + responseOauthLogin.getAccess_token());
                settingPresenter.addUserRating(PostDetailsActivity.this, params, header);
            } else {
                NetworkAlertUtility.showNetworkFailureAlert(this);
            }
        }
    }

    /**
     * Paints both the status bar and the navigation bar with one colour resource.
     */
    public void setStatusBarGradient(int colorId) {
        Window window = PostDetailsActivity.this.getWindow();
        // setStatusBarColor only takes effect while this flag is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(colorId));
        window.setNavigationBarColor(getResources().getColor(colorId));
    }

    /**
     * Looks up users matching the current keyword for this post, passing blockList along. Results
     * come back in onUsersListSuccess, or a null reply there triggers a token refresh and a repeat
     * of this search.
     */
    private void searchUserName() {
        if (NetworkAlertUtility.isConnectingToInternet2(this)) {
            ResponseOauthLogin responseOauthLogin = SessionManager.getTokenDetail(this);
            HashMap<String, RequestBody> params = new HashMap<>();
            params.put("key", RequestBody.create(MediaType.parse("multipart/form-data"),
                    userNameSearchKeyword));
            params.put("post_id", RequestBody.create(MediaType.parse("multipart/form-data"),
                    String.valueOf(postId)));
            params.put("block_list", RequestBody.create(MediaType.parse("multipart/form-data"),
                    blockList));
            HashMap<String, String> header = new HashMap<>();
            header.put("Authorization", responseOauthLogin.getToken_type() + " " + responseOauthLogin.getAccess_token());
            postPresenter.getUsersList(this, params, header);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    /**
     * Shows the suggestion panel in one of three states: a spinner while searching, a message when
     * a finished search found nobody, or the list of users.
     */
    private void showPopup() {
        binding.rlUsersList.setVisibility(View.VISIBLE);
        if (usersList.isEmpty()) {
            if (isSearching) {
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.txtMsg.setVisibility(View.GONE);
            } else {
                binding.progressBar.setVisibility(View.GONE);
                binding.txtMsg.setVisibility(View.VISIBLE);
            }
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.GONE);
            binding.txtMsg.setVisibility(View.GONE);

            // Caps the list height. Each row counts getPixelValue(this, 28), and the total is
            // compared with maxHeight less getPixelValue(this, 120). A taller list is clamped to
            // that limit, and a shorter one wraps its content.
            int totalSuggestionListHeight = usersList.size() * getPixelValue(this, 28);
            int screenHeight = maxHeight - getPixelValue(this, 120);
            ViewGroup.LayoutParams layoutParams = binding.recyclerView.getLayoutParams();
            if (totalSuggestionListHeight > screenHeight) {
                layoutParams.height = screenHeight;
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            binding.recyclerView.setLayoutParams(layoutParams);
            // Picking a suggestion rewrites the box as the text before the @, two spaces, the
            // name, then the text after the cursor, and records the tag in the parallel lists.
            UserListAdapter userListAdapter = new UserListAdapter(usersList, (View view, int position) -> {
                String message = Objects.requireNonNull(binding.etComment.getText()).toString();
                // The @ and the partial keyword are dropped. For example, "hi @jo" with the @ at 3
                // gives a start of "hi   ", length 5.
                String start = message.substring(0, originalStartPosition).concat("  ");
                String userTag = usersList.get(position).getPhantomId();
                // The text after the typed keyword is kept. With "hi @jo" and cursor 6, it is
                // empty.
                String finalMsg = message.substring(currentCursorPosition);
                int tempCursorPosition = -1;
                // Existing tags at or after the cursor move right by name length + 4. The first of
                // them gives the index where the new tag is inserted, so the lists stay in text
                // order.
                for (int a = 0; a < startPositions.size(); a++) {
                    if (startPositions.get(a) >= currentCursorPosition) {
                        if (tempCursorPosition == -1) {
                            tempCursorPosition = a;
                        }
                        startPositions.set(a, startPositions.get(a) + userTag.length() + 4);
                    }
                }
                // When no tag lies after the cursor, the new tag is appended to all four lists.
                if (tempCursorPosition == -1) {
                    startPositions.add(start.length());
                    userNameLengths.add(userTag.length());
                    userIds.add(usersList.get(position).getId());
                    userNamesList.add(usersList.get(position).getPhantomId());
                } else {
                    startPositions.add(tempCursorPosition, start.length());
                    userNameLengths.add(tempCursorPosition, userTag.length());
                    userIds.add(tempCursorPosition, usersList.get(position).getId());
                    userNamesList.add(tempCursorPosition, usersList.get(position).getPhantomId());
                }
                // Choosing a name ends search mode.
                startUserNameSearchKeyword = -1;
                originalStartPosition = -1;
                userNameSearchKeyword = "";

                String middle;
                // With nothing after the keyword, three spaces follow the name. Otherwise two
                // spaces separate the name from the remaining text.
                if (finalMsg.isEmpty()) {
                    middle = start + userTag + "   ";
                } else {
                    middle = start + userTag + "  " + finalMsg;
                }
                // Example: "hi   " + "john" + "   " gives "hi   john   ", with the tag recorded at
                // 5 with length 4 and the cursor set to 5 + 4 + 2 = 11.
                currentCursorPosition = start.length() + userTag.length() + 2;
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(middle);
                SpannableStringBuilder spannable = getUserTagSpan(spannableStringBuilder);
                binding.etComment.setText(spannable);
                binding.etComment.setSelection(currentCursorPosition);
                dismissPopup();
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
            binding.recyclerView.setAdapter(userListAdapter);
        }
    }

    /**
     * Opens the report dialog. The typed text goes out through callPostReportApi, and the dialog
     * stays open until onSendMailSuccess dismisses it.
     */
    private void dialogPostReport() {
        AlertDialog.Builder builder = new AlertDialog.Builder(PostDetailsActivity.this);
        builder.setTitle(R.string.title_post_report);
        builder.setMessage(R.string.msg_report);
        DialogBugReportBinding bugReportBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.dialog_bug_report, null, false);
        builder.setView(bugReportBinding.getRoot());
        bugReportBinding.textInputLayout.setErrorEnabled(true);
        builder.setCancelable(true);
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        bugReportBinding.textInputEdtMsg.requestFocus();
        builder.setNegativeButton(getString(R.string.btn_cancel), (dialogInterface, i) -> {
            dialogInterface.cancel();
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
        });
        // The positive listener is null here and set in the show listener instead, so tapping with
        // an empty message shows an error instead of closing the dialog.
        builder.setPositiveButton(getString(R.string.btn_submit), null);

        postReportDialog = builder.create();
        postReportDialog.setOnShowListener(dialog -> {
            Button negativeButton = postReportDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            negativeButton.setTextColor(getResources().getColor(R.color.alertDialogButton));
            negativeButton.setAllCaps(true);
            Button positiveButton = postReportDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setTextColor(getResources().getColor(R.color.alertDialogButtonRed));
            positiveButton.setAllCaps(true);
            positiveButton.setOnClickListener(view -> {
                // The trimmed text is stored in the message field, which callPostReportApi reads.
                message = Objects.requireNonNull(bugReportBinding.textInputEdtMsg.getText()).toString().trim();
                if (message.isEmpty()) {
                    bugReportBinding.textInputEdtMsg.requestFocus();
                    bugReportBinding.textInputLayout.setError(getString(R.string.enter_report_description));
                } else {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
                    callPostReportApi();
                }
            });
        });
        postReportDialog.show();
    }

    /**
     * Confirms the post delete with the roles swapped: the positive button cancels, and the
     * negative button, coloured red, deletes the post.
     */
    private void dialogDeletePost() {
        AlertDialog.Builder builder = new AlertDialog.Builder(PostDetailsActivity.this);
        builder.setTitle(getString(R.string.title_text_delete_post));
        builder.setMessage(getString(R.string.text_delete_post));
        builder.setCancelable(true);
        builder.setPositiveButton(getString(R.string.btn_cancel),
                (dialog, id) -> dialog.cancel());
        builder.setNegativeButton(getString(R.string.btn_delete),
                (dialog, id) -> {
                    dialog.cancel();
                    callDeletePostApi();
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.setOnShowListener(dialog -> {
            Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            positiveButton.setTextColor(getResources().getColor(R.color.colorHaveLockBlue2));
            positiveButton.setAllCaps(true);

            Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            negativeButton.setTextColor(getResources().getColor(R.color.colorMonza));
            negativeButton.setAllCaps(true);
        });
        alertDialog.show();
    }

    /**
     * Uses the same layout as dialogDeletePost, with the message chosen by whether the comment is
     * an image.
     */
    private void dialogDeleteComment(boolean isImage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(PostDetailsActivity.this);
        builder.setTitle(getString(R.string.btn_delete));
        if (isImage) {
            builder.setMessage(getString(R.string.delete_comment_image_text));
        } else {
            builder.setMessage(getString(R.string.delete_comment_text));
        }
        builder.setCancelable(true);
        builder.setPositiveButton(getString(R.string.btn_cancel),
                (dialog, id) -> dialog.cancel());
        builder.setNegativeButton(getString(R.string.btn_delete),
                (dialog, id) -> {
                    dialog.cancel();
                    // The server id is read before the comment is removed from the list. The
                    // removal and the lower count show at once, before the server replies, and
                    // commentPosition is reset afterwards.
                    editDeleteCommentId = postData.getComments().get(commentPosition).getId();
                    postData.setTotalComments(postData.getTotalComments() - 1);
                    postData.getComments().remove(commentPosition);
                    postDetailsAdapter.notifyDataSetChanged();
                    commentPosition = -1;
                    callDeleteCommentApi();
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.setOnShowListener(dialog -> {
            Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            positiveButton.setTextColor(getResources().getColor(R.color.colorHaveLockBlue2));
            positiveButton.setAllCaps(true);

            Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            negativeButton.setTextColor(getResources().getColor(R.color.colorMonza));
            negativeButton.setAllCaps(true);
        });
        alertDialog.show();
    }

    /**
     * Sends the report as a mail request tagged "post_report", carrying the post owner's id, the
     * post id and the typed message. The reply arrives in onSendMailSuccess.
     */
    private void callPostReportApi() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            ResponseOauthLogin responseOauthLogin = SessionManager.getTokenDetail(this);
            HashMap<String, RequestBody> params = new HashMap<>();
            params.put("profile_id", RequestBody.create(MediaType.parse("multipart/form-data"),
                    String.valueOf(postData.getUserId())));
            params.put("post_id", RequestBody.create(MediaType.parse("multipart/form-data"),
                    String.valueOf(postData.getId())));
            params.put("mail_for", RequestBody.create(MediaType.parse("multipart/form-data"),
                    "post_report"));
            params.put("message", RequestBody.create(MediaType.parse("multipart/form-data"),
                    message));
            HashMap<String, String> header = new HashMap<>();
            header.put("Authorization", responseOauthLogin.getToken_type() + " " + responseOauthLogin.getAccess_token());
            settingPresenter.sendMail(this, params, header);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    /**
     * Asks the server to mark postId as revealed, and does nothing without a stored token. The
     * reply arrives in onPostRevealedSuccess.
     */
    public void callRevealPostApi() {
        ResponseOauthLogin responseOauthLogin = SessionManager.getTokenDetail(this);
        if (responseOauthLogin != null) {
            if (NetworkAlertUtility.isInternetConnection2(this)) {

                HashMap<String, RequestBody> params = new HashMap<>();
                params.put("post_id", RequestBody.create(MediaType.parse("multipart/form-data"),
                        String.valueOf(postId)));
                HashMap<String, String> header = new HashMap<>();
                header.put("Authorization", responseOauthLogin.getToken_type() + " " + responseOauthLogin.getAccess_token());
                subscribePresenter.userRevealedPost(PostDetailsActivity.this, params, header);
            } else {
                NetworkAlertUtility.showNetworkFailureAlert(this);
            }
        }
    }


    /**
     * Records the purchase on the server with its token, amount, product id, status, the purchase
     * time as end_date, and the post id. The progress bar stays up until the presenter replies
     * through onSubscriptionSuccess.
     */
    private void callUserSubscriptionApi() {
        ResponseOauthLogin responseOauthLogin = SessionManager.getTokenDetail(this);
        if (responseOauthLogin != null) {
            if (NetworkAlertUtility.isInternetConnection2(this)) {
                HashMap<String, RequestBody> params = new HashMap<>();
                HashMap<String, String> header = new HashMap<>();
                // The pattern writes no zone suffix, so the date is sent in UTC as set below with
                // no marker. For example, endTime 0 formats as "1970-01-01T00:00:00".
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(endTime);

                format.setTimeZone(TimeZone.getTimeZone("UTC"));

                String formatted = format.format(cal.getTime());

                header.put("Authorization", responseOauthLogin.getToken_type()
                        + " " + responseOauthLogin.getAccess_token());
                params.put("subscription", RequestBody.create(MediaType.parse("multipart/form-data"),
                        Subscription));
                params.put("end_date", RequestBody.create(MediaType.parse("multipart/form-data"),
                        formatted));
                params.put("payment_id", RequestBody.create(MediaType.parse("multipart/form-data"),
                        purchaseToken));
                params.put("payment_gateway", RequestBody.create(MediaType.parse("multipart/form-data"),
                        "Google Play"));
                params.put("device_type", RequestBody.create(MediaType.parse("multipart/form-data"),
                        "Android"));
                params.put("amount", RequestBody.create(MediaType.parse("multipart/form-data"),
                        amount));
                params.put("in_app_product_id", RequestBody.create(MediaType.parse("multipart/form-data"),
                        inAppPurchase));
                params.put("payment_status", RequestBody.create(MediaType.parse("multipart/form-data"),
                        paymentStatus));
                params.put("post_id", RequestBody.create(MediaType.parse("multipart/form-data"),
                        String.valueOf(postId)));
                loadProgressBar(PostDetailsActivity.this, getString(R.string.msg_please_wait));
                subscribePresenter.userSubscription(PostDetailsActivity.this, params, header);
            } else {
                NetworkAlertUtility.showNetworkFailureAlert(this);
            }
        }

    }


    /**
     * Toggles whether the post is copied to the user's profile, sending status "0" when it is
     * already copied and "1" otherwise. onAddChannelPostSuccess then flips the local flag and
     * share count.
     */
    private void callAddChannelPostApi() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            ResponseOauthLogin responseOauthLogin = SessionManager.getTokenDetail(this);
            if (responseOauthLogin != null) {
                HashMap<String, RequestBody> params = new HashMap<>();
                params.put("post_id", RequestBody.create(MediaType.parse("multipart/form-data"),
                        String.valueOf(postData.getId())));
                if (postData.isCopied()) {
                    params.put("status", RequestBody.create(MediaType.parse("multipart/form-data"),
                            "0"));
                } else {
                    params.put("status", RequestBody.create(MediaType.parse("multipart/form-data"),
                            "1"));
                }
                HashMap<String, String> header = new HashMap<>();
                header.put("Authorization", responseOauthLogin.getToken_type() + " " + responseOauthLogin.getAccess_token());
                loadProgressBar(this, getString(R.string.msg_please_wait));
                postPresenter.addChannelPostOnProfile(this, params, header);
            }
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    private void dismissPopup() {
        binding.rlUsersList.setVisibility(View.GONE);
    }

    /**
     * Marks each tag's name bold on a rounded background, covering only the name. A tag at 5 with
     * length 4 spans 5 to 9, so the surrounding spaces stay plain.
     */
    private SpannableStringBuilder getUserTagSpan(SpannableStringBuilder spannable) {
        for (int a = 0; a < startPositions.size(); a++) { //tags
            spannable.setSpan(new StyleSpan(Typeface.BOLD), startPositions.get(a),
                    startPositions.get(a) + userNameLengths.get(a), Spannable.SPAN_INTERMEDIATE);
            spannable.setSpan(new RoundedBackgroundSpan(this), startPositions.get(a),
                    startPositions.get(a) + userNameLengths.get(a), Spannable.SPAN_INTERMEDIATE);
        }
        return spannable;
    }

    /**
     * Builds a new adapter and layout manager from postData on every call. Unless scrollBottom is
     * set, the list starts again from the top.
     */
    private void setPostDetailsAdapter() {
        postDetailsAdapter = new PostDetailsAdapter(postData, this, this);
        layoutManager = new LinearLayoutManager(this);
        binding.rvPostDetails.setLayoutManager(layoutManager);
        binding.rvPostDetails.setItemAnimator(new DefaultItemAnimator());
        binding.rvPostDetails.setAdapter(postDetailsAdapter);
        if (scrollBottom) {
            // Posted so the scroll happens after the list has laid out the new data. A send sound
            // plays and the list moves to index comments.size().
            binding.rvPostDetails.post(() -> {
                if (postData.getComments() != null) {
                    // The player releases itself once playback completes.
                    final MediaPlayer mp = MediaPlayer.create(PostDetailsActivity.this, R.raw.send_tap);
                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                    mp.start();
                    binding.rvPostDetails.scrollToPosition(postData.getComments().size());
                }
            });
            // Cleared so later refreshes do not jump to the bottom.
            scrollBottom = false;
        }
    }

    /**
     * Fetches the post by postId. The reply arrives in onPostDetailsSuccess.
     */
    private void getPostDetails() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            ResponseOauthLogin responseOauthLogin = SessionManager.getTokenDetail(this);
            HashMap<String, RequestBody> params = new HashMap<>();
            params.put("post_id", RequestBody.create(MediaType.parse("multipart/form-data"),
                    String.valueOf(postId)));
            Log.e("post_id", String.valueOf(postId));
            HashMap<String, String> header = new HashMap<>();
            header.put("Authorization", responseOauthLogin.getToken_type() + " " + responseOauthLogin.getAccess_token());
            postPresenter.getPostDetails(this, params, header);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    /**
     * Sends a new comment. Type "Comment" carries the text, with tags replaced by the key_replace
     * value. Type "Image" carries a compressed copy of captureMediaFile as comment_image. The
     * reply arrives in onAddCommentSuccess.
     */
    private void addComment() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            ResponseOauthLogin responseOauthLogin = SessionManager.getTokenDetail(this);
            HashMap<String, RequestBody> params = new HashMap<>();
            params.put("key_replace", RequestBody.create(MediaType.parse("multipart/form-data"),
                    random));
            params.put("user_json", RequestBody.create(MediaType.parse("multipart/form-data"),
                    userJson));
            params.put("post_id", RequestBody.create(MediaType.parse("multipart/form-data"),
                    String.valueOf(postId)));
            params.put("type", RequestBody.create(MediaType.parse("multipart/form-data"),
                    commentType));
            MultipartBody.Part imageFilePart = null;
            if (commentType.equals("Comment")) {
                params.put("comment", RequestBody.create(MediaType.parse("multipart/form-data"),
                        comment));
            } else if (commentType.equals("Image")) {
                // Without an image URI, the request still goes out with no file part.
                if (captureMediaFile != null) {
                    try {
                        File originalFile = FileUtil.from(PostDetailsActivity.this, captureMediaFile);
                        // The image is compressed at quality 100 before upload. An IOException
                        // shows a toast and sends nothing.
                        File imageFile = new Compressor(this).setQuality(100).compressToFile(originalFile);
                        Uri tempUri = Uri.fromFile(imageFile);
                        String fileName = Utility.getFileName(this, tempUri);
                        String MEDIA_TYPE = "image/*";
                        RequestBody requestFile = RequestBody.create(MediaType.parse(MEDIA_TYPE), imageFile);
                        imageFilePart = MultipartBody.Part.createFormData("comment_image", fileName, requestFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                        new CustomToastNotification(this, getString(R.string.msg_something_went_wrong));
                        return;
                    }
                }
            }
            HashMap<String, String> header = new HashMap<>();
            header.put("Authorization", responseOauthLogin.getToken_type() + " " + responseOauthLogin.getAccess_token());
            postPresenter.addComment(this, params, header, imageFilePart);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    /**
     * Sends the same fields as addComment plus comment_id from editDeleteCommentId. The reply
     * arrives in onEditCommentSuccess.
     */
    private void editComment() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            ResponseOauthLogin responseOauthLogin = SessionManager.getTokenDetail(this);
            HashMap<String, RequestBody> params = new HashMap<>();
            params.put("key_replace", RequestBody.create(MediaType.parse("multipart/form-data"),
                    random));
            params.put("user_json", RequestBody.create(MediaType.parse("multipart/form-data"),
                    userJson));
            params.put("post_id", RequestBody.create(MediaType.parse("multipart/form-data"),
                    String.valueOf(postId)));
            params.put("type", RequestBody.create(MediaType.parse("multipart/form-data"),
                    commentType));
            params.put("comment_id", RequestBody.create(MediaType.parse("multipart/form-data"),
                    String.valueOf(editDeleteCommentId)));
            MultipartBody.Part imageFile = null;
            if (commentType.equals("Comment")) {
                params.put("comment", RequestBody.create(MediaType.parse("multipart/form-data"),
                        comment));
            } else if (commentType.equals("Image")) {
                if (captureMediaFile != null) {
                    try {
                        File originalFile = FileUtil.from(PostDetailsActivity.this, captureMediaFile);
                        File imageFileCompressed = new Compressor(this).setQuality(100).compressToFile(originalFile);
                        Uri tempUri = Uri.fromFile(imageFileCompressed);
                        String fileName = Utility.getFileName(this, tempUri);
                        String MEDIA_TYPE = "image/*";
                        RequestBody requestFile = RequestBody.create(MediaType.parse(MEDIA_TYPE), imageFileCompressed);
                        imageFile = MultipartBody.Part.createFormData("comment_image", fileName, requestFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                        new CustomToastNotification(this, getString(R.string.msg_something_went_wrong));
                        return;
                    }
                }
            }
            HashMap<String, String> header = new HashMap<>();
            header.put("Authorization", responseOauthLogin.getToken_type() + " " + responseOauthLogin.getAccess_token());
            postPresenter.editComment(this, params, header, imageFile);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    /**
     * Deletes the comment whose id dialogDeleteComment stored. The reply arrives in
     * onDeleteCommentSuccess.
     */
    private void callDeleteCommentApi() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            ResponseOauthLogin responseOauthLogin = SessionManager.getTokenDetail(this);
            HashMap<String, RequestBody> params = new HashMap<>();
            params.put("comment_id", RequestBody.create(MediaType.parse("multipart/form-data"),
                    String.valueOf(editDeleteCommentId)));
            HashMap<String, String> header = new HashMap<>();
            header.put("Authorization", responseOauthLogin.getToken_type() + " " + responseOauthLogin.getAccess_token());
            postPresenter.deleteComment(this, params, header);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    /**
     * Builds a 10-character key from 62 letters and digits. With no regex metacharacters in it,
     * replaceFirst in onEditComment matches it literally.
     */
    private String random() {
        Random run = new Random();
        StringBuilder buf = new StringBuilder();
        char[] chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray();
        for (int i = 0; i < 10; i++) {
            buf.append(chars[run.nextInt(chars.length)]);
        }
        return buf.toString();
    }

    /**
     * Sends the post's like state after onPostLiked has already flipped it, so "1" means the post
     * is now liked.
     */
    private void callPostLikeApi() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            ResponseOauthLogin responseOauthLogin = SessionManager.getTokenDetail(this);
            HashMap<String, RequestBody> params = new HashMap<>();
            params.put("post_id", RequestBody.create(MediaType.parse("multipart/form-data"),
                    String.valueOf(postData.getId())));
            if (postData.isLike()) {
                params.put("like_status", RequestBody.create(MediaType.parse("multipart/form-data"),
                        "1"));
            } else {
                params.put("like_status", RequestBody.create(MediaType.parse("multipart/form-data"),
                        "0"));
            }
            HashMap<String, String> header = new HashMap<>();
            header.put("Authorization", responseOauthLogin.getToken_type() + " " + responseOauthLogin.getAccess_token());
            postPresenter.likeUnlikePost(this, params, header);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    /**
     * Sends the like state for the image at imagePosition, both set by onImageLiked.
     * onLikeUnlikeImageSuccess resets them after success.
     */
    private void callImageLikeApi() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            ResponseOauthLogin responseOauthLogin = SessionManager.getTokenDetail(this);
            HashMap<String, RequestBody> params = new HashMap<>();
            params.put("post_image_id", RequestBody.create(MediaType.parse("multipart/form-data"),
                    String.valueOf(postData.getPostImages().get(imagePosition).getId())));
            if (likeStatus) {
                params.put("like_status", RequestBody.create(MediaType.parse("multipart/form-data"),
                        "1"));
            } else {
                params.put("like_status", RequestBody.create(MediaType.parse("multipart/form-data"),
                        "0"));
            }
            HashMap<String, String> header = new HashMap<>();
            header.put("Authorization", responseOauthLogin.getToken_type() + " " + responseOauthLogin.getAccess_token());
            postPresenter.likeUnlikeImage(this, params, header);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    /**
     * Trades the stored refresh token for a new token. onOauthSuccess saves the result and replays
     * the call named in API_AFTER_REFRESH_TOKEN.
     */
    private void callRefreshToken() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            ResponseOauthLogin responseOauthLogin = SessionManager.getTokenDetail(this);
            HashMap<String, RequestBody> params = new HashMap<>();
            params.put("grant_type", RequestBody.create(MediaType.parse("multipart/form-data"),
                    "refreshtoken"));
            params.put("client_id", RequestBody.create(MediaType.parse("multipart/form-data"),
                    "YOUR_CLIENT_ID"));
            params.put("client_secret", RequestBody.create(MediaType.parse("multipart/form-data"),
                    "YOUR_CLIENT_SECRET"));
            params.put("refresh_token", RequestBody.create(MediaType.parse("multipart/form-data"),
                    responseOauthLogin.getRefresh_token()));
            HashMap<String, String> header = new HashMap<>();
            // The header still carries the current access token, which the caller has just seen
            // rejected.
            header.put("Authorization", responseOauthLogin.getToken_type() + " " + responseOauthLogin.getAccess_token());
            oauthLoginPresenter.oauthLogin(this, params, header);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    /**
     * Shows the reveal sheet. Its button starts the purchase, and its text closes the sheet. The
     * sheet is kept in mBottomSheetDialog so handlePurchase can close it.
     */
    private void hiddenProfileBottomSheet() {
        mBottomSheetDialog = new BottomSheetDialog(this);
        View sheetView = this.getLayoutInflater().inflate(R.layout.bottom_discover_profile, null);
        Button btnFollowProfile = (Button) sheetView.findViewById(R.id.btn_follow);
        TextView txtMesssage = (TextView) sheetView.findViewById(R.id.bottom_text);
        txtMesssage.setOnClickListener(v -> mBottomSheetDialog.dismiss());
        btnFollowProfile.setOnClickListener(v -> revealPhantomPost());
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();
    }


    /**
     * Starts the purchase flow for the reveal product. Until billing setup and the detail query
     * have finished, a tap does nothing.
     */
    public void revealPhantomPost() {
        inAppPurchase = "com.phantom.reveal";
        amount = "";
        // Product details are only available once billing setup has finished
        if (skuDetailsList == null || skuDetailsList.isEmpty()) {
            return;
        }
        // The price string of the last product detail becomes amount for the subscription call.
        amount = skuDetailsList.get(skuDetailsList.size() - 1).getPrice().trim();
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetailsList.get(skuDetailsList.size() - 1))
                .build();
        billingClient.launchBillingFlow(this, billingFlowParams);
    }


    /**
     * Builds the post overflow menu. The notification and report items show only on other users'
     * posts, edit shows only for the owner, and delete shows for the owner or a moderator.
     */
    private void sideMenu(View view) {
        boolean isCurrentUser = (postData.getUserId() == SessionManager.getUserInfo(this).getId());

        PopupMenu popupMenu = new PopupMenu(this, view, Gravity.END);
        popupMenu.inflate(R.menu.pop_up_post);
        popupMenu.show();
        popupMenu.getMenu().findItem(R.id.menu_remove_post_from_my_profile).setVisible(false);

        MenuItem itemCopy = popupMenu.getMenu().findItem(R.id.menu_add_on_my_profile);
        SpannableString s = new SpannableString(itemCopy.getTitle().toString());
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.sign_out)), 0,
                s.length(), 0);
        itemCopy.setTitle(s);
        if (postData.isCopied()) {
            itemCopy.setVisible(false);
        } else {
            itemCopy.setVisible(false);
        }

        MenuItem itemFollow = popupMenu.getMenu().findItem(R.id.menu_activate_notification);
        // When the post is followed, the notification item gets a fixed label in place of its menu
        // title.
        if (postData.isPostSubscribed()) {
            s = new SpannableString("\uD83D\uDD15 Désactivez les notifications");
        } else {
            s = new SpannableString(itemFollow.getTitle().toString());
        }
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.sign_out)), 0,
                s.length(), 0);
        itemFollow.setTitle(s);
        if (isCurrentUser) {
            itemFollow.setVisible(false);
        } else {
            itemFollow.setVisible(true);
        }

        MenuItem itemReport = popupMenu.getMenu().findItem(R.id.menu_report_post);
        s = new SpannableString(itemReport.getTitle().toString());
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorRed)), 0,
                s.length(), 0);
        itemReport.setTitle(s);
        if (isCurrentUser) {
            itemReport.setVisible(false);
        } else {
            itemReport.setVisible(true);
        }

        MenuItem itemEdit = popupMenu.getMenu().findItem(R.id.menu_edit_post);
        s = new SpannableString(itemEdit.getTitle().toString());
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.sign_out)), 0,
                s.length(), 0);
        itemEdit.setTitle(s);
        if (isCurrentUser) {
            itemEdit.setVisible(true);
        } else {
            itemEdit.setVisible(false);
        }

        MenuItem itemDelete = popupMenu.getMenu().findItem(R.id.menu_delete_post);
        s = new SpannableString(itemDelete.getTitle().toString());
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorRed)), 0,
                s.length(), 0);
        itemDelete.setTitle(s);
        if (isCurrentUser || SessionManager.getUserInfo(this).isModerator()) {
            itemDelete.setVisible(true);
        } else {
            itemDelete.setVisible(false);
        }

        // Each menu item maps to one action, and the network calls report back through the
        // matching callbacks.
        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.menu_add_on_my_profile:
                    callAddChannelPostApi();
                    break;
                case R.id.menu_report_post:
                    dialogPostReport();
                    break;
                case R.id.menu_edit_post:
                    Intent intent = new Intent(PostDetailsActivity.this, AddEditPostActivity.class);
                    intent.putExtra("post_id", postId);
                    startActivity(intent);
                    break;
                case R.id.menu_activate_notification:
                    callFollowPostApi();
                    break;
                case R.id.menu_delete_post:
                    dialogDeletePost();
                    break;
            }
            return false;
        });
    }


    /**
     * Follows or unfollows the post, sending status "0" when it is already subscribed and "1"
     * otherwise. onFollowPostSuccess flips the local flag.
     */
    private void callFollowPostApi() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            ResponseOauthLogin responseOauthLogin = SessionManager.getTokenDetail(this);
            if (responseOauthLogin != null) {
                HashMap<String, RequestBody> params = new HashMap<>();
                params.put("post_id", RequestBody.create(MediaType.parse("multipart/form-data"),
                        String.valueOf(postData.getId())));
                if (postData.isPostSubscribed()) {
                    params.put("status", RequestBody.create(MediaType.parse("multipart/form-data"),
                            "0"));
                } else {
                    params.put("status", RequestBody.create(MediaType.parse("multipart/form-data"),
                            "1"));
                }

                HashMap<String, String> header = new HashMap<>();
                header.put("Authorization", responseOauthLogin.getToken_type() + " " +
                        responseOauthLogin.getAccess_token());
                postPresenter.followPost(this, params, header);
            }
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    /**
     * Deletes the post by postId. onDeletePostSuccess leaves the screen.
     */
    private void callDeletePostApi() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            ResponseOauthLogin responseOauthLogin = SessionManager.getTokenDetail(this);
            if (responseOauthLogin != null) {
                HashMap<String, RequestBody> params = new HashMap<>();
                params.put("post_id", RequestBody.create(MediaType.parse("multipart/form-data"),
                        String.valueOf(postId)));
                HashMap<String, String> header = new HashMap<>();
                header.put("Authorization", responseOauthLogin.getToken_type() + " " +
                        responseOauthLogin.getAccess_token());
                postPresenter.deletePost(this, params, header);
            }
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    /**
     * Captures the root view as a JPEG at quality 100 in external storage and passes the file to
     * shareOnSnapchat. Any failure is only logged.
     */
    private void takeScreenshot() {
        DateFormat.format("yyyy-MM-dd_hh:mm:ss", new Date());
        try {
            String mPath = Environment.getExternalStorageDirectory() + "/" + "test" + ".jpg";
            // create bitmap screen capture
            View v1 = binding.getRoot();
            v1.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);
            File imageFile = new File(mPath);
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            outputStream.flush();
            outputStream.close();
            shareOnSnapchat(imageFile);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when both storage permissions are granted. Otherwise it requests both
     * under code 1009, and onRequestPermissionsResult answers that by taking the screenshot.
     */
    private boolean checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(PostDetailsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(PostDetailsActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            }, 1009);
            return false;
        }
    }

    /**
     * Wraps the file as Snap Creative Kit photo content and sends it. A file rejected for its size
     * is dropped without a message, and the send outcome is only logged.
     */
    private void shareOnSnapchat(File file) {
        SnapMediaFactory snapMediaFactory = SnapCreative.getMediaFactory(this);
        SnapPhotoFile snapPhotoFile;
        try {
            snapPhotoFile = snapMediaFactory.getSnapPhotoFromFile(file);
        } catch (SnapMediaSizeException e) {
            e.printStackTrace();
            return;
        }
        SnapPhotoContent snapPhotoContent = new SnapPhotoContent(snapPhotoFile);

        snapCreativeKitApi.sendWithCompletionHandler(snapPhotoContent, new SnapCreativeKitCompletionCallback() {
            @Override
            public void onSendSuccess() {
                Log.e("Snapchat Success", "Yes");
            }

            @Override
            public void onSendFailed(SnapCreativeKitSendError snapCreativeKitSendError) {
                Log.e("Snapchat error", snapCreativeKitSendError.name());
            }
        });
    }

    /**
     * Returns true when the package manager can find a package with the given name, and false when
     * lookup throws NameNotFoundException.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivSend:
                // The trimmed text decides whether anything is sent, but the untrimmed text is
                // what gets sent.
                comment = Objects.requireNonNull(binding.etComment.getText()).toString().trim();
                if (!TextUtils.isEmpty(comment)) {
                    commentType = "Comment";
                    // A value of -1 means a new comment. Otherwise the same tag processing feeds
                    // editComment.
                    if (editDeleteCommentId == -1) {
                        comment = Objects.requireNonNull(binding.etComment.getText()).toString();
                        random = random();
                        // Each tagged name is replaced by one fresh key shared by every tag. For
                        // example, "hi   john   " becomes "hi   KEY   ", and user_json lists each
                        // user_id and phantom_id in tag order, which onEditComment uses to put the
                        // names back.
                        for (int a = 0; a < userNamesList.size(); a++) {
                            comment = comment.replace(userNamesList.get(a), random);
                        }
                        JSONArray jsonArrayUserJson = new JSONArray();
                        ArrayList<ModelUserInfo> userJson = new ArrayList<>();
                        for (int a = 0; a < userIds.size(); a++) {
                            JSONObject jsonObject = new JSONObject();
                            ModelUserInfo modelUserInfo = new ModelUserInfo();
                            try {
                                jsonObject.put("user_id", userIds.get(a));
                                jsonObject.put("phantom_id", userNamesList.get(a));
                                modelUserInfo.setUserId(userIds.get(a));
                                modelUserInfo.setPhantomId(userNamesList.get(a));
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                            }
                            jsonArrayUserJson.put(jsonObject);
                            if (modelUserInfo.getUserId() != 0) {
                                userJson.add(modelUserInfo);
                            }
                        }
                        // user_json is sent empty when nothing is tagged.
                        this.userJson = "";
                        if (!userIds.isEmpty()) {
                            this.userJson = jsonArrayUserJson.toString();
                        }
                        // Asks the adapter rebuild after the send to jump to the new comment.
                        scrollBottom = true;
                        addComment();
                    } else {
                        comment = Objects.requireNonNull(binding.etComment.getText()).toString();
                        random = random();
                        for (int a = 0; a < userNamesList.size(); a++) {
                            comment = comment.replace(userNamesList.get(a), random);
                        }
                        JSONArray jsonArrayUserJson = new JSONArray();
                        ArrayList<ModelUserInfo> userJson = new ArrayList<>();
                        for (int a = 0; a < userIds.size(); a++) {
                            JSONObject jsonObject = new JSONObject();
                            ModelUserInfo modelUserInfo = new ModelUserInfo();
                            try {
                                jsonObject.put("user_id", userIds.get(a));
                                jsonObject.put("phantom_id", userNamesList.get(a));
                                modelUserInfo.setUserId(userIds.get(a));
                                modelUserInfo.setPhantomId(userNamesList.get(a));
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                            }
                            jsonArrayUserJson.put(jsonObject);
                            if (modelUserInfo.getUserId() != 0) {
                                userJson.add(modelUserInfo);
                            }
                        }
                        this.userJson = "";
                        if (!userIds.isEmpty()) {
                            this.userJson = jsonArrayUserJson.toString();
                        }
                        editComment();
                    }
                }
                break;
            // Hides the keyboard and opens the camera or gallery chooser, which answers in
            // onButtonClicked.
            case R.id.ivCamera:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.etComment.getWindowToken(), 0);
                BottomSheetImageChooserDialog bottomSheetImagePickerFragment = new BottomSheetImageChooserDialog();
                bottomSheetImagePickerFragment.show(getSupportFragmentManager(), "chooseImageBottomSheet");
                break;
            case R.id.ivScrollBottom:
                // Scrolls to index comments.size(), the position setPostDetailsAdapter also uses
                // for the newest comment.
                binding.rvPostDetails.smoothScrollToPosition(postData.getComments().size());
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivUserProfile:
                // A phantom post viewed by someone other than its author opens the reveal sheet.
                // Otherwise the author's profile opens under code 1011.
                if (postData.isPhantom() && postData.getUserId() != SessionManager.getUserInfo(this).getId()) {
                    hiddenProfileBottomSheet();
                } else {
                    Intent userProfile = new Intent(PostDetailsActivity.this, ProfileNewActivity.class);
                    userProfile.putExtra("user_id", postData.getUserId());
                    startActivityForResult(userProfile, 1011);
                }
                break;
        }
    }

    /**
     * When this activity is the only one in its task, back opens HomeActivity and finishes the
     * task instead of leaving the app.
     */
    @Override
    public void onBackPressed() {
        if (isTaskRoot()) {
            startActivity(new Intent(this, HomeActivity.class));
            finishAffinity();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    //  Interface methods-------------------------------------------------------------------------------------------

    @Override
    public void onUpdateReadStatus(ResponseDefault responseDefault) {

    }

    @Override
    public void onSendChatNotification(ResponseDefault responseDefault) {

    }

    @Override
    public void onSendNotification(ResponseDefault responseDefault) {

    }

    @Override
    public void onNotificationListSuccess(ResponseNotification responseNotification) {

    }

    @Override
    public void onAddPostSuccess(ResponseDefault responseDefault) {

    }

    @Override
    public void onNewPostCountSuccess(ResponseDefault responseDefault) {

    }

    @Override
    public void onNewUsersSuccess(ResponseUserList responseUserList) {

    }

    @Override
    public void onEditPostSuccess(ResponseDefault responseDefault) {

    }

    /**
     * Saves the new token and replays the single call recorded in API_AFTER_REFRESH_TOKEN. The
     * marker is cleared first, so another null reply can set it again.
     */
    @Override
    public void onOauthSuccess(ResponseOauthLogin responseOauthLogin) {
        SessionManager.saveTokenDetail(this, responseOauthLogin);
        // Each callback that got a null response sets one of these names before calling
        // callRefreshToken. An empty or unknown name replays nothing.
        switch (API_AFTER_REFRESH_TOKEN) {
            case "USERS_LIST":
                API_AFTER_REFRESH_TOKEN = "";
                searchUserName();
                break;
            case "POST_LIKE_UNLIKE":
                API_AFTER_REFRESH_TOKEN = "";
                callPostLikeApi();
                break;
            case "LIKE_UNLIKE_IMAGE":
                API_AFTER_REFRESH_TOKEN = "";
                callImageLikeApi();
                break;
            case "POST_DETAILS":
                API_AFTER_REFRESH_TOKEN = "";
                getPostDetails();
                break;
            case "REVEAL_POST":
                API_AFTER_REFRESH_TOKEN = "";
                callRevealPostApi();
                break;
            case "ADD_COMMENT":
                API_AFTER_REFRESH_TOKEN = "";
                addComment();
                break;
            case "EDIT_COMMENT":
                API_AFTER_REFRESH_TOKEN = "";
                editComment();
                break;
            case "DELETE_COMMENT":
                API_AFTER_REFRESH_TOKEN = "";
                callDeleteCommentApi();
                break;
            case "DELETE_POST":
                API_AFTER_REFRESH_TOKEN = "";
                callDeletePostApi();
                break;
            case "FOLLOW_POST":
                API_AFTER_REFRESH_TOKEN = "";
                callFollowPostApi();
                break;
            case "ADD_CHANNEL":
                API_AFTER_REFRESH_TOKEN = "";
                callAddChannelPostApi();
                break;
            case "POST_REPORT":
                API_AFTER_REFRESH_TOKEN = "";
                callPostReportApi();
                break;
            case "USER_RATING":
                API_AFTER_REFRESH_TOKEN = "";
                callRatingApi();
                break;
            case "USER_SUBSCRIPTION":
                API_AFTER_REFRESH_TOKEN = "";
                callUserSubscriptionApi();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSocialLoginRegister(String response) {

    }

    @Override
    public void onPostListSuccess(ResponsePostList responsePostList) {

    }

    /**
     * Success needs no update, because onPostLiked changed the screen before sending.
     */
    @Override
    public void onLikeUnlikeSuccess(ResponseDefault responseDefault) {
        if (responseDefault == null) {
            API_AFTER_REFRESH_TOKEN = "POST_LIKE_UNLIKE";
            callRefreshToken();
        }
    }

    /**
     * Success clears the image selection.
     */
    @Override
    public void onLikeUnlikeImageSuccess(ResponseDefault responseDefault) {
        if (responseDefault == null) {
            API_AFTER_REFRESH_TOKEN = "LIKE_UNLIKE_IMAGE";
            callRefreshToken();
        } else {
            imagePosition = -1;
            likeStatus = false;
        }
    }

    /**
     * A null response means the token needs refreshing. Otherwise the progress bar closes, the
     * adapter is rebuilt and the scroll-to-bottom button is wired.
     */
    @Override
    public void onPostDetailsSuccess(ResponsePostDetails responsePostDetails) {
        if (responsePostDetails == null) {
            API_AFTER_REFRESH_TOKEN = "POST_DETAILS";
            callRefreshToken();
        } else {
            dismissProgressBar();
            postData = responsePostDetails.getPostData();
            setPostDetailsAdapter();
            // After layout, the button shows while the last fully visible item comes before the
            // last comment. For example, with 5 comments and position 3 visible, 3 < 4, so the
            // button shows.
            binding.rvPostDetails.post(() -> {
                if (postData.getComments() != null &&
                        (layoutManager.findLastCompletelyVisibleItemPosition() < (postData.getComments().size() - 1))) {
                    binding.ivScrollBottom.setVisibility(View.VISIBLE);
                } else {
                    binding.ivScrollBottom.setVisibility(View.GONE);
                }
            });
            // The old listener is removed so repeated loads do not stack listeners that read
            // postData.
            if (scrollListener != null) {
                binding.rvPostDetails.removeOnScrollListener(scrollListener);
            }
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (postData.getComments() != null &&
                            (layoutManager.findLastCompletelyVisibleItemPosition() < (postData.getComments().size() - 1))) {
                        binding.ivScrollBottom.setVisibility(View.VISIBLE);
                    } else {
                        binding.ivScrollBottom.setVisibility(View.GONE);
                    }
                }
            };
            binding.rvPostDetails.addOnScrollListener(scrollListener);
        }
    }

    /**
     * On success, the box and tag lists are cleared and the post is fetched again to show the new
     * comment.
     */
    @Override
    public void onAddCommentSuccess(ResponseDefault responseDefault) {
        if (responseDefault == null) {
            API_AFTER_REFRESH_TOKEN = "ADD_COMMENT";
            callRefreshToken();
        } else {
            binding.etComment.setText("");
            userIds.clear();
            userNamesList.clear();
            startPositions.clear();
            userNameLengths.clear();
            getPostDetails();
        }
    }

    /**
     * Stores the suggestions, ends the searching state and redraws the panel.
     */
    @Override
    public void onUsersListSuccess(ResponseUserList responseUserList) {
        if (responseUserList == null) {
            API_AFTER_REFRESH_TOKEN = "USERS_LIST";
            callRefreshToken();
        } else {
            usersList = responseUserList.getUsersList();
            isSearching = false;
            showPopup();
        }
    }

    /**
     * Leaves the screen once the post is deleted.
     */
    @Override
    public void onDeletePostSuccess(ResponseDefault responseDefault) {
        if (responseDefault == null) {
            API_AFTER_REFRESH_TOKEN = "DELETE_POST";
            callRefreshToken();
        } else {
            onBackPressed();
        }
    }

    /**
     * Flips the local follow flag so the menu shows the matching label next time it opens.
     */
    @Override
    public void onFollowPostSuccess(ResponseDefault responseDefault) {
        if (responseDefault == null) {
            API_AFTER_REFRESH_TOKEN = "FOLLOW_POST";
            callRefreshToken();
        } else {
            if (postData.isPostSubscribed()) {
                postData.setPostSubscribed(false);
            } else {
                postData.setPostSubscribed(true);
            }
        }
    }

    /**
     * On success, fetches the post again and resets the edit state, the comment box and the tag
     * lists.
     */
    @Override
    public void onEditCommentSuccess(ResponseDefault responseDefault) {
        if (responseDefault == null) {
            API_AFTER_REFRESH_TOKEN = "EDIT_COMMENT";
            callRefreshToken();
        } else {
            getPostDetails();
            commentPosition = -1;
            editDeleteCommentId = -1;
            binding.etComment.setText("");
            userIds.clear();
            userNamesList.clear();
            startPositions.clear();
            userNameLengths.clear();
        }
    }

    /**
     * Success clears the pending id; the comment was already removed from the list when the user
     * confirmed.
     */
    @Override
    public void onDeleteCommentSuccess(ResponseDefault responseDefault) {
        if (responseDefault == null) {
            API_AFTER_REFRESH_TOKEN = "DELETE_COMMENT";
            callRefreshToken();
        } else {
            editDeleteCommentId = -1;
        }
    }

    /**
     * On success, shows the server message and flips the copied flag, adjusting the share count to
     * match.
     */
    @Override
    public void onAddChannelPostSuccess(AddChannelPostOnProfileModel addChannelPostOnProfileModel) {
        if (addChannelPostOnProfileModel == null) {
            API_AFTER_REFRESH_TOKEN = "ADD_CHANNEL";
            callRefreshToken();
        } else {
            dismissProgressBar();
            new CustomToastNotification(this, addChannelPostOnProfileModel.getMessage());
            // For example, a share count of 7 becomes 8 when copying and goes back to 7 when
            // removing.
            if (postData.isCopied()) {
                postData.setCopied(false);
                postData.setPostSharedCount(postData.getPostSharedCount() - 1);
            } else {
                postData.setCopied(true);
                postData.setPostSharedCount(postData.getPostSharedCount() + 1);
            }
            postDetailsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLogoutDeleteSuccess(ResponseDefault responseDefault, boolean isLogout) {

    }

    /**
     * The presenters drive the progress bar through this method.
     */
    @Override
    public void enableLoadingBar(boolean active, String message) {
        if (active) {
            loadProgressBar(this, message);
        } else {
            dismissProgressBar();
        }
    }

    @Override
    public void onErrorToast(String message) {

    }

    /**
     * Reads "message" from a JSON error body, shows it, and leaves the screen 2 seconds later. A
     * body that is not JSON is only logged.
     */
    @Override
    public void onError(String error) {
        try {
            String errorTitle = "";
            JSONObject jsonObject = new JSONObject(error);
            if (jsonObject.has("title")) {
                errorTitle = jsonObject.getString("title");
            }
            String errorMessage = "";
            if (jsonObject.has("message")) {
                errorMessage = jsonObject.getString("message");
            }
            new CustomToastNotification(this, errorMessage);
            new Handler().postDelayed(this::onBackPressed, 2000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes the chooser's choice to openCamera or openGallery.
     */
    @Override
    public void onButtonClicked(View v) {
        switch (v.getId()) {
            case R.id.textCamera: // Camera
                openCamera();
                break;
            case R.id.textGallery: // Gallery
                openGallery();
                break;
        }
    }

    /**
     * Codes 1001 and 1002 return a comment image, and 1011 returns from a profile screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For code 1001 the image URI is read from captureMediaFile as already set. A new key is
        // drawn and user_json is emptied, since image comments carry no tags.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                commentType = "Image";
                comment = "";
                random = random();
                ArrayList<ModelUserInfo> userJson = new ArrayList<>();
                this.userJson = "";
                // Whether the image is added or edited depends on editDeleteCommentId, which
                // onEditComment sets.
                if (editDeleteCommentId == -1) {
                    scrollBottom = true;
                    addComment();
                } else {
                    editComment();
                }
            }
        } else if (requestCode == 1002) {
            if (resultCode == RESULT_OK) {
                // The gallery result carries the chosen image URI in the intent data.
                captureMediaFile = data.getData();
                commentType = "Image";
                comment = "";
                random = random();
                ArrayList<ModelUserInfo> userJson = new ArrayList<>();
                this.userJson = "";
                if (editDeleteCommentId == -1) {
                    scrollBottom = true;
                    addComment();
                } else {
                    editComment();
                }
            }
        } else if (requestCode == 1011) {
            // Shows the "reason" extra from the profile screen as a toast.
            if (resultCode == RESULT_OK) {
                String title = data.getStringExtra("title");
                String message = data.getStringExtra("reason");
                new CustomToastNotification(this, message);
            }
        }
    }

    /**
     * On success, clears the report text, closes the report dialog and shows the server message.
     */
    @Override
    public void onSendMailSuccess(ResponseDefault responseDefault) {
        if (responseDefault == null) {
            API_AFTER_REFRESH_TOKEN = "POST_REPORT";
            callRefreshToken();
        } else {
            message = "";
            if (postReportDialog != null && postReportDialog.isShowing()) {
                postReportDialog.dismiss();
            }
            new CustomToastNotification(this, responseDefault.getMessage());
        }
    }

    /**
     * On success, closes the rating dialog and shows the server message.
     */
    @Override
    public void onRatingSuccess(ResponseDefault responseDefault) {
        if (responseDefault == null) {
            API_AFTER_REFRESH_TOKEN = "USER_RATING";
            callRefreshToken();
        } else {
            if (ratingDialog != null && ratingDialog.isShowing()) {
                ratingDialog.dismiss();
            }
            new CustomToastNotification(this, responseDefault.getMessage());
        }
    }

    /**
     * Updates the image's like flag and count at once, then sends the request.
     */
    @Override
    public void onImageLiked(View view, int postPosition, boolean likeStatus, int imagePosition) {
        this.imagePosition = imagePosition;
        this.likeStatus = likeStatus;
        postData.getPostImages().get(imagePosition).setLike(this.likeStatus);
        if (this.likeStatus) {
            postData.getPostImages().get(imagePosition).setTotalLikes(postData.getPostImages().get(imagePosition).
                    getTotalLikes() + 1);
        } else {
            postData.getPostImages().get(imagePosition).setTotalLikes(postData.getPostImages().get(imagePosition).
                    getTotalLikes() - 1);
        }
        postDetailsAdapter.notifyDataSetChanged();
        // The full refresh rebuilds the image strip, so after layout the first row's rvImages is
        // scrolled back to the liked image.
        binding.rvPostDetails.post(() -> {
            RecyclerView rvImages = layoutManager.getChildAt(0).findViewById(R.id.rvImages);
            rvImages.scrollToPosition(imagePosition);
        });
        callImageLikeApi();
    }

    /**
     * Toggles the like flag and count locally, so 12 likes become 13 on a like and 11 on an
     * unlike, then sends the new state.
     */
    @Override
    public void onPostLiked(View view) {
        if (postData.isLike()) {
            postData.setLike(false);
            postData.setTotalLikes(postData.getTotalLikes() - 1);
        } else {
            postData.setLike(true);
            postData.setTotalLikes(postData.getTotalLikes() + 1);
        }
        postDetailsAdapter.notifyDataSetChanged();
        // After layout, the like sound plays only when the post has just become liked.
        binding.rvPostDetails.post(() -> {
            if (postData.isLike()) { // Post Liked
                final MediaPlayer mp = MediaPlayer.create(this, R.raw.like);
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                mp.start();
            }
        });
        callPostLikeApi();
    }

    @Override
    public void onOverflowMenuClicked(View view) {
        sideMenu(view);
    }

    /**
     * Loads a comment for editing. Text comments refill the box with their tags restored, and
     * image comments open the image chooser.
     */
    @Override
    public void onEditComment(View v, int position) {
        commentPosition = position;
        editDeleteCommentId = postData.getComments().get(position).getId();
        if (postData.getComments().get(commentPosition).getPostType().equals("Comment")) {
            // New lists replace the old tag lists, so the restored tags are the only ones tracked.
            startPositions = new ArrayList<>();
            userNameLengths = new ArrayList<>();
            userNamesList = new ArrayList<>();
            userIds = new ArrayList<>();
            // Put the tagged names back in place of the replace key
            ModelComment modelComments = postData.getComments().get(position);
            String keyRep = modelComments.getKeyReplace();
            String message = modelComments.getComment();
            ArrayList<ModelUserInfo> arrayLists = modelComments.getUserJson();
            if (arrayLists != null && !arrayLists.isEmpty()) {
                // Each user in user_json fills the next occurrence of the key. For example, "hi
                // KEY   " with john gives a tag at 5 of length 4 and the text "hi   john   ".
                for (int a = 0; a < arrayLists.size(); a++) {
                    startPositions.add(message.indexOf(keyRep));
                    userNameLengths.add(arrayLists.get(a).getPhantomId().length());
                    userNamesList.add(arrayLists.get(a).getPhantomId());
                    userIds.add(arrayLists.get(a).getUserId());
                    message = message.replaceFirst(keyRep, arrayLists.get(a).getPhantomId());
                }
            }
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(message);
            SpannableStringBuilder spannable = getUserTagSpan(spannableStringBuilder);
            binding.etComment.setText(spannable);
        } else {
            // For an image comment, a new image is picked, and onActivityResult sends it through
            // editComment.
            BottomSheetImageChooserDialog bottomSheetImagePickerFragment = new BottomSheetImageChooserDialog();
            bottomSheetImagePickerFragment.show(getSupportFragmentManager(), "chooseImageBottomSheet");
        }
    }

    /**
     * Stores the position and asks for confirmation before anything is removed.
     */
    @Override
    public void onDeleteComment(View v, int position, boolean imagePost) {
        this.commentPosition = position;
        dialogDeleteComment(imagePost);
    }

    /**
     * On a phantom post, a premium user whose stored revealed-post count is 0 reveals it at once,
     * and anyone else gets the reveal sheet. On other posts, the profile opens under code 1011.
     */
    @Override
    public void onProfileImageClicked(View v, int userId, boolean phantom) {
        if (phantom) {
            if (BaseActivity.isUserPremium(this) &&
                    SessionManager.getUserInfo(this).getRevealedPostCount() == 0) {
                postData.setPhantom(false);
                postDetailsAdapter.notifyDataSetChanged();
                new CustomToastNotification(this, getString(R.string.text_phantom_post_revealed));
                callRevealPostApi();
            } else {
                hiddenProfileBottomSheet();
            }
        } else {
            Intent profileIntent = new Intent(this, ProfileNewActivity.class);
            profileIntent.putExtra("user_id", userId);
            startActivityForResult(profileIntent, 1011);
        }
    }

    /**
     * Focuses the comment box and shows the keyboard.
     */
    @Override
    public void openKeyboard() {
        binding.etComment.requestFocus();
        InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(binding.etComment, 0);
    }

    /**
     * Opens the given user's profile under code 1011, whose result onActivityResult shows as a
     * toast.
     */
    @Override
    public void onBottomSectionClicked(View v, int userId) {
        Intent profileIntent = new Intent(this, ProfileNewActivity.class);
        profileIntent.putExtra("user_id", userId);
        startActivityForResult(profileIntent, 1011);
    }

    @Override
    public void onShareButtonClicked(View view) {
        callAddChannelPostApi();
    }

    /**
     * Starts a reply by clearing every tag and filling the box with a single tag for the comment's
     * author.
     */
    @Override
    public void onReplyButtonClicked(View view, int position) {
        openKeyboard();
        startPositions.clear();
        userNameLengths.clear();
        userIds.clear();
        userNamesList.clear();
        String firstString = "".concat("  ");
        String userTag = postData.getComments().get(position).getPhantomId();
        int tempCursorPosition = -1;
        for (int a = 0; a < startPositions.size(); a++) {
            if (startPositions.get(a) >= currentCursorPosition) {
                if (tempCursorPosition == -1) {
                    tempCursorPosition = a;
                }
                startPositions.set(a, startPositions.get(a) + userTag.length() + 4);
            }
        }
        if (tempCursorPosition == -1) {
            startPositions.add(firstString.length());
            userNameLengths.add(userTag.length());
            userIds.add(postData.getComments().get(position).getUserId());
            userNamesList.add(postData.getComments().get(position).getPhantomId());
        } else {
            startPositions.add(tempCursorPosition, firstString.length());
            userNameLengths.add(tempCursorPosition, userTag.length());
            userIds.add(tempCursorPosition, usersList.get(position).getUserId());
            userNamesList.add(tempCursorPosition, usersList.get(position).getPhantomId());
        }
        startUserNameSearchKeyword = -1;
        originalStartPosition = -1;
        userNameSearchKeyword = "";

        String middle;
        // For example, author "anna" gives "  anna   ", with a tag at 2 of length 4 and the cursor
        // at 2 + 4 + 2 = 8.
        middle = firstString + userTag + "   ";
        currentCursorPosition = firstString.length() + userTag.length() + 2;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(middle);
        SpannableStringBuilder spannable = getUserTagSpan(spannableStringBuilder);
        binding.etComment.setText(spannable);
        binding.etComment.setSelection(currentCursorPosition);
    }

    /**
     * Takes the screenshot only when both requested permissions come back granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1009) {
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                takeScreenshot();
            }
        }
    }

    /**
     * Marks the post revealed and raises the stored revealed-post count by one.
     */
    @Override
    public void onSubscriptionSuccess(ResponseDefault responseDefault) {
        if (responseDefault == null) {
            API_AFTER_REFRESH_TOKEN = "USER_SUBSCRIPTION";
            callRefreshToken();
        } else {
            postData.setPhantom(false);
            postDetailsAdapter.notifyDataSetChanged();
            ModelUserInfo userInfo = SessionManager.getUserInfo(this);
            userInfo.setRevealedPostCount(userInfo.getRevealedPostCount() + 1);
            SessionManager.saveUserInfo(this, userInfo);
        }
    }

    /**
     * On success, raises the stored revealed-post count by one.
     */
    @Override
    public void onPostRevealedSuccess(ResponseDefault responseDefault) {
        if (responseDefault == null) {
            API_AFTER_REFRESH_TOKEN = "REVEAL_POST";
            callRefreshToken();
        } else {
            ModelUserInfo userInfo = SessionManager.getUserInfo(this);
            userInfo.setRevealedPostCount(userInfo.getRevealedPostCount() + 1);
            SessionManager.saveUserInfo(this, userInfo);
            // Fetches the post again so it shows revealed. onCreate skips its own fetch when a
            // success message is passed and relies on this one.
            if (successMessage != null) {
                getPostDetails();
            }
        }
    }

    /**
     * Only an OK result with a purchase list is processed. Cancels and other errors are logged.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> list) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase purchase : list) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.e("Billing Error", billingResult.getDebugMessage());
        } else {
            Log.e("Billing Error", billingResult.getDebugMessage());
        }
    }

    /**
     * Handles a completed purchase: records its details, consumes it, and acknowledges it if
     * needed. Pending purchases are only logged.
     */
    private void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            purchaseToken = purchase.getPurchaseToken();
            paymentStatus = "purchased";
            Subscription = "one_time";
            // The purchase time is sent as end_date in the subscription call.
            endTime = purchase.getPurchaseTime();
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();


            // The server is told about the purchase only after consumption succeeds, and consuming
            // also lets the same item be bought again.
            ConsumeResponseListener listener = (billingResult,outToken) -> {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                  mBottomSheetDialog.dismiss();
                  callUserSubscriptionApi();
                }
            };

            billingClient.consumeAsync(consumeParams, listener);

            // Acknowledges the purchase when it is not yet acknowledged. The response goes to
            // onAcknowledgePurchaseResponse.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, this);
            }
        } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
            Log.e("Purchase Status", "Pending");
        }
    }

    /**
     * Presenters use this activity as their context.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onHomePostListSuccess(HomePostListModel homePostListModel) {

    }

    @Override
    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {

    }
    @Override
    public void onEditSetting(ResponseUserInfo responseUserInfo) {
        // Nothing
    }

    @Override
    public void onDailyRedeemSuccess(ResponseDefault responseDefault) {
        // Nothing
    }
}
