/*
 * Chat screen for one partner: it derives a shared room id from both user ids, loads the partner's
 * details once, and turns the server's message list into dated rows for UserChatAdapter. Sending a
 * photo takes two calls: the picked image is compressed and uploaded, then the returned name is
 * sent like a text with content_type "image". Each request carries the saved bearer token; a null
 * answer in a callback means the token failed, so the screen records which call to repeat in
 * API_AFTER_REFRESH_TOKEN or chatDetailAfterRefreshToken, fetches a new token and replays that
 * call in onNewTokenSuccess. The menu offers kiss, follow or unfollow, block and report.
 */
package com.lorvera.phantom.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvera.phantom.R;
import com.lorvera.phantom.adapter.UserChatAdapter;
import com.lorvera.phantom.apiPresenter.ChatActivityPresenter;
import com.lorvera.phantom.apiPresenter.ChatPresenter;
import com.lorvera.phantom.custom.BottomSheetImageChooserDialog;
import com.lorvera.phantom.custom.CustomToastNotification;
import com.lorvera.phantom.databinding.ActivityChatBinding;
import com.lorvera.phantom.databinding.ChatKissBottomBinding;
import com.lorvera.phantom.databinding.DialogBugReportBinding;
import com.lorvera.phantom.extras.FileUtil;
import com.lorvera.phantom.extras.ImageLoadInView;
import com.lorvera.phantom.extras.NetworkAlertUtility;
import com.lorvera.phantom.extras.Utility;
import com.lorvera.phantom.firebase.MyFirebaseMessagingService;
import com.lorvera.phantom.interfaces.IChatActivityView;
import com.lorvera.phantom.interfaces.IChatView;
import com.lorvera.phantom.model.ModelChat;
import com.lorvera.phantom.model.ModelUserChat;
import com.lorvera.phantom.model.ModelUserInfo;
import com.lorvera.phantom.model.ResponseChatMessages;
import com.lorvera.phantom.model.ResponseDefault;
import com.lorvera.phantom.model.ResponseOauthLogin;
import com.lorvera.phantom.model.ResponseUserInfo;
import com.lorvera.phantom.model.ResponseUserList;
import com.lorvera.phantom.storage.SessionManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import id.zelory.compressor.Compressor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One conversation with the user named by the "user_id" extra ("user_name" is shown until the
 * partner's details arrive). A text or a photo is sent through sendChatNotify, which the server
 * keeps for chatList; the history is read again after each message and on every return.
 */
public class ChatActivity extends BaseActivity implements IChatActivityView, IChatView, BottomSheetImageChooserDialog.BottomSheetListener {

    /**
     * Ids for the popup menu items, counted up from Menu.FIRST; userMenu's click handler tells the
     * items apart by these values.
     */
    private static final int MENU_KISS = Menu.FIRST, MENU_FOLLOW = Menu.FIRST + 1, MENU_BLOCK = Menu.FIRST + 2, MENU_REPORT = Menu.FIRST + 3;

    private ActivityChatBinding binding;
    private ChatPresenter chatPresenter;
    private ChatActivityPresenter chatActivityPresenter;
    /**
     * Name of the one call to replay after a token refresh, "" when none; a later null answer
     * overwrites an earlier pending name, so only the latest is retried.
     */
    private String API_AFTER_REFRESH_TOKEN = "";
    /**
     * Kept apart from API_AFTER_REFRESH_TOKEN so that the detail call can be replayed together
     * with one other pending call.
     */
    private boolean chatDetailAfterRefreshToken = false;

    private UserChatAdapter userChatAdapter;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, so the adapter
     * always holds this same list.
     */
    private ArrayList<ModelUserChat> userChats;
    /**
     * userId stays -1 when the extra is missing; myId comes from the saved profile of the
     * signed-in user.
     */
    private int userId = -1, myId;
    private String userName = "", chatRoomId;
    /**
     * The partner as chatDetail returned it; null until then.
     */
    private ModelUserInfo otherUser;
    /**
     * What the pending send carries: "message" with its text, or "image" with the uploaded name.
     */
    private String contentType = "message", message = "", imageUrl = "";
    /**
     * kissType holds "1" to "4" until the kiss call; reportMessage holds the trimmed report text
     * until the server accepts it.
     */
    private String kissType = "", reportMessage = "";
    private AlertDialog userReportDialog;
    private BottomSheetDialog kissBottomSheet;

    /**
     * The same id for both users of a conversation: the smaller user id first.
     */
    public static String getChatRoomId(int firstUserId, int secondUserId) {
        // The order of the arguments does not matter: (42, 7) and (7, 42) both give "7_42".
        return Math.min(firstUserId, secondUserId) + "_" + Math.max(firstUserId, secondUserId);
    }

    /**
     * Server times are "yyyy-MM-dd'T'HH:mm:ss" in UTC; an unreadable one counts as 0.
     */
    public static long getTimeInMillis(String utcDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // A null string is caught along with unreadable ones, and its 0 sorts such messages
            // before all others.
            return sdf.parse(utcDate).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * 1 online, 2 seen within two hours ("firebase_online_date", UTC), 0 otherwise.
     */
    public static int getOnlineStatus(ModelUserInfo userInfo) {
        // The live flag wins over any date.
        if (userInfo.isOnline())
            return 1;
        if (userInfo.getFirebaseOnlineDate() != null && !userInfo.getFirebaseOnlineDate().isEmpty()) {
            // This date uses a space between day and time, not the 'T' of the other server times.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                // 7,200,000 ms is two hours: last seen 90 minutes ago gives 5,400,000 ms and
                // status 2. A date in the future gives a negative difference and also status 2.
                long mills = Calendar.getInstance().getTimeInMillis() - sdf.parse(userInfo.getFirebaseOnlineDate()).getTime();
                if (mills < 7200000)
                    return 2;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat);
        chatPresenter = new ChatPresenter();
        chatPresenter.setView(this);
        chatActivityPresenter = new ChatActivityPresenter();
        chatActivityPresenter.setView(this);

        // The room id depends on both ids, so the partner must be known before it is built.
        userId = getIntent().getIntExtra("user_id", -1);
        if (getIntent().hasExtra("user_name"))
            userName = getIntent().getStringExtra("user_name");
        myId = SessionManager.getUserInfo(this).getId();
        chatRoomId = getChatRoomId(myId, userId);
        binding.tvUserName.setText(userName);

        // The pushes of this conversation are read once it is open.
        SessionManager.clearNotificationChat(this, chatRoomId);
        MyFirebaseMessagingService.clearChatNotification(this, chatRoomId);

        userChats = new ArrayList<>();
        userChatAdapter = new UserChatAdapter(this, userChats);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps the newest rows at the bottom, and a short list sits against
        // the input bar.
        layoutManager.setStackFromEnd(true);
        binding.rvChat.setLayoutManager(layoutManager);
        binding.rvChat.setItemAnimator(new DefaultItemAnimator());
        binding.rvChat.setAdapter(userChatAdapter);

        binding.ivBack.setOnClickListener(v -> onBackPressed());
        binding.ivSend.setOnClickListener(v -> {
            // Empty and whitespace-only input is ignored; the field is cleared before the server
            // answers.
            String text = binding.etMessage.getText().toString().trim();
            if (!text.isEmpty()) {
                contentType = "message";
                message = text;
                imageUrl = "";
                binding.etMessage.setText("");
                callSendMessageApi();
            }
        });
        binding.ivCamera.setOnClickListener(v -> {
            // The sheet reports the camera or gallery choice back through onButtonClicked.
            BottomSheetImageChooserDialog bottomSheetImageChooserDialog = new BottomSheetImageChooserDialog();
            bottomSheetImageChooserDialog.show(getSupportFragmentManager(), "chooseImageBottomSheet");
        });
        binding.ivMore.setOnClickListener(this::userMenu);
        binding.civUserImage.setOnClickListener(v -> openProfile());
        binding.tvUserName.setOnClickListener(v -> openProfile());

        // Details are loaded once here; the history loads in onResume, which also runs right after
        // this first create.
        getChatDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getChatMessages();
    }

    @Override
    public void onBackPressed() {
        // Opened from a notification: back leads to the conversation list.
        if (isTaskRoot()) {
            Intent intent = new Intent(this, HomeActivity.class);
            // current_item 3 is the page HomeActivity opens on.
            intent.putExtra("current_item", 3);
            startActivity(intent);
        }
        // The chat still finishes, so it is not kept below the new home screen.
        super.onBackPressed();
    }

    private void openProfile() {
        Intent intent = new Intent(this, ProfileNewActivity.class);
        intent.putExtra("user_id", userId);
        startActivity(intent);
    }

    private HashMap<String, String> getHeaders() {
        ResponseOauthLogin responseOauthLogin = SessionManager.getTokenDetail(this);
        HashMap<String, String> headerMap = new HashMap<>();
        // Built from the saved token type and access token, for example "Bearer " plus the token;
        // it is read again on each call, so a replay after a refresh uses the new token.
        headerMap.put("Authorization", responseOauthLogin.getToken_type() + " " + responseOauthLogin.getAccess_token());
        return headerMap;
    }

    private HashMap<String, RequestBody> getChatParams() {
        HashMap<String, RequestBody> map = new HashMap<>();
        // Both values are sent as multipart text parts; every chat call starts from this pair.
        map.put("user_id", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(userId)));
        map.put("chat_id", RequestBody.create(MediaType.parse("multipart/form-data"), chatRoomId));
        return map;
    }

    private void getChatDetail() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            // Offline, the user sees an alert and the call is not repeated later.
            chatPresenter.getChatDetail(this, getChatParams(), getHeaders());
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    private void getChatMessages() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            chatPresenter.getChatMessages(this, getChatParams(), getHeaders());
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    /**
     * Marks the partner's messages to the signed-in user as read.
     */
    private void updateReadStatus() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            // Offline, the read mark is skipped; the next history load tries again as long as
            // unread messages remain.
            chatActivityPresenter.updateReadStatus(this, getChatParams(), getHeaders());
        }
    }

    private void callSendMessageApi() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            HashMap<String, RequestBody> map = getChatParams();
            // receiver_id repeats user_id; text sends carry an empty image_url and image sends an
            // empty message.
            map.put("receiver_id", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(userId)));
            map.put("content_type", RequestBody.create(MediaType.parse("multipart/form-data"), contentType));
            map.put("message", RequestBody.create(MediaType.parse("multipart/form-data"), message));
            map.put("image_url", RequestBody.create(MediaType.parse("multipart/form-data"), imageUrl));
            chatPresenter.sendChatNotification(this, map, getHeaders());
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    private void callUploadImageApi() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            try {
                // FileUtil copies the content behind the Uri into a file the compressor can read;
                // the compressed copy is what gets uploaded.
                File file = FileUtil.from(this, captureMediaFile);
                File compressedImageFile = new Compressor(this).setQuality(100).compressToFile(file);
                // The file goes up as the "image" part, named after the compressed file.
                MultipartBody.Part fileParam = MultipartBody.Part.createFormData("image",
                        Utility.getFileName(this, Uri.fromFile(compressedImageFile)),
                        RequestBody.create(MediaType.parse("image/*"), compressedImageFile));
                // The presenter hides the bar on any answer.
                loadProgressBar(this, getString(R.string.msg_please_wait));
                // A replay after a token refresh reads captureMediaFile again, which still holds
                // the image because only a successful upload clears it.
                chatPresenter.uploadImage(this, getChatParams(), getHeaders(), fileParam);
            } catch (IOException e) {
                // A copy or compression failure shows its message and uploads nothing.
                e.printStackTrace();
                new CustomToastNotification(this, e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString());
            }
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    private void callSendKissApi() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("profile_id", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(userId)));
            map.put("kiss_type", RequestBody.create(MediaType.parse("multipart/form-data"), kissType));
            chatActivityPresenter.sendUserKiss(this, map, getHeaders());
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    private void callFollowApi() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("profile_id", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(userId)));
            // follow_status asks for the opposite of the current state: "0" unfollows, "1"
            // follows. otherUser is set here because the follow item only appears once details
            // arrived.
            map.put("follow_status", RequestBody.create(MediaType.parse("multipart/form-data"), otherUser.isMeFollowingOther() ? "0" : "1"));
            chatActivityPresenter.followUnfollowUser(this, map, getHeaders());
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    private void callBlockApi() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("profile_id", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(userId)));
            // Status "1" blocks; this screen never sends an unblock.
            map.put("status", RequestBody.create(MediaType.parse("multipart/form-data"), "1"));
            chatActivityPresenter.blockUnblockUser(this, map, getHeaders());
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    private void callUserReportApi() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("profile_id", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(userId)));
            // mail_for marks this mail as a user report.
            map.put("mail_for", RequestBody.create(MediaType.parse("multipart/form-data"), "user_report"));
            map.put("message", RequestBody.create(MediaType.parse("multipart/form-data"), reportMessage));
            chatActivityPresenter.sendMail(this, map, getHeaders());
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    private void getNewToken() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            ResponseOauthLogin responseOauthLogin = SessionManager.getTokenDetail(this);
            HashMap<String, RequestBody> map = new HashMap<>();
            // Exchanges the saved refresh token; the answer arrives in onNewTokenSuccess.
            map.put("grant_type", RequestBody.create(MediaType.parse("multipart/form-data"), "refreshtoken"));
            map.put("client_id", RequestBody.create(MediaType.parse("multipart/form-data"), "YOUR_CLIENT_ID"));
            map.put("client_secret", RequestBody.create(MediaType.parse("multipart/form-data"), "YOUR_CLIENT_SECRET"));
            map.put("refresh_token", RequestBody.create(MediaType.parse("multipart/form-data"), responseOauthLogin.getRefresh_token()));
            chatActivityPresenter.getNewToken(this, map, getHeaders());
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    private void userMenu(View view) {
        // The items are rebuilt at each opening, so the follow label shows the latest state.
        PopupMenu popupMenu = new PopupMenu(this, view, Gravity.END);
        popupMenu.getMenu().add(Menu.NONE, MENU_KISS, Menu.NONE, R.string.menu_send_kiss);
        // Follow is offered only after the details answered, and its label names the partner as
        // "@" plus the phantom id.
        if (otherUser != null) {
            popupMenu.getMenu().add(Menu.NONE, MENU_FOLLOW, Menu.NONE, getString(otherUser.isMeFollowingOther()
                    ? R.string.menu_unfollow_user : R.string.menu_follow_user, "@".concat(otherUser.getPhantomId())));
        }
        popupMenu.getMenu().add(Menu.NONE, MENU_BLOCK, Menu.NONE, R.string.menu_block_user);
        popupMenu.getMenu().add(Menu.NONE, MENU_REPORT, Menu.NONE, R.string.menu_report_user);
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == MENU_KISS) {
                kissBottomSheet();
            } else if (item.getItemId() == MENU_FOLLOW) {
                callFollowApi();
            } else if (item.getItemId() == MENU_BLOCK) {
                callBlockApi();
            } else if (item.getItemId() == MENU_REPORT) {
                dialogUserReport();
            }
            // Returning false leaves the click to the menu, which closes after it.
            return false;
        });
        popupMenu.show();
    }

    /**
     * Kiss types: 1 Eww, 2 Wow, 3 Yum, 4 Poo.
     */
    private void kissBottomSheet() {
        kissBottomSheet = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);
        // Inflated without a parent; the sheet becomes its container.
        ChatKissBottomBinding kissBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.chat_kiss_bottom, null, false);
        kissBinding.tvSendEww.setOnClickListener(v -> sendKiss("1"));
        kissBinding.tvSendWow.setOnClickListener(v -> sendKiss("2"));
        kissBinding.tvSendYum.setOnClickListener(v -> sendKiss("3"));
        kissBinding.tvSendPoo.setOnClickListener(v -> sendKiss("4"));
        kissBottomSheet.setContentView(kissBinding.getRoot());
        kissBottomSheet.show();
    }

    private void sendKiss(String kissType) {
        this.kissType = kissType;
        // The sheet closes before the call, so a second tap can't send again from it.
        kissBottomSheet.dismiss();
        callSendKissApi();
    }

    private void dialogUserReport() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.title_user_report);
        builder.setMessage(R.string.msg_report);
        DialogBugReportBinding bugReportBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.dialog_bug_report, null, false);
        builder.setView(bugReportBinding.getRoot());
        bugReportBinding.textInputLayout.setErrorEnabled(true);
        builder.setNegativeButton(getString(R.string.btn_cancel), (dialogInterface, i) -> dialogInterface.cancel());
        // No listener here: the real one is set in the show listener, so an empty report keeps the
        // dialog open with an error instead of closing it.
        builder.setPositiveButton(getString(R.string.btn_submit), null);

        userReportDialog = builder.create();
        userReportDialog.setOnShowListener(dialog -> {
            Button positiveButton = userReportDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setTextColor(getResources().getColor(R.color.alertDialogButtonRed));
            userReportDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.alertDialogButton));
            positiveButton.setOnClickListener(v -> {
                reportMessage = bugReportBinding.textInputEdtMsg.getText().toString().trim();
                // Empty or whitespace-only text shows the error; a valid report leaves the dialog
                // open until onSendMailSuccess closes it.
                if (reportMessage.isEmpty()) {
                    bugReportBinding.textInputLayout.setError(getString(R.string.enter_report_description));
                } else {
                    callUserReportApi();
                }
            });
        });
        userReportDialog.show();
    }

    private void setOnlineStatus() {
        // 1 green, 2 orange, anything else a clear dot.
        switch (getOnlineStatus(otherUser)) {
            case 1:
                binding.ivOnlineStatus.setImageResource(R.drawable.ic_green_dot);
                break;
            case 2:
                binding.ivOnlineStatus.setImageResource(R.drawable.ic_orange_dot);
                break;
            default:
                binding.ivOnlineStatus.setImageResource(R.drawable.ic_clear_dot);
                break;
        }
    }

    @Override
    public void onButtonClicked(View view) {
        // Called by the image chooser sheet with the tapped view.
        if (view.getId() == R.id.textCamera) {
            openCamera();
        } else if (view.getId() == R.id.textGallery) {
            openGallery();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001: camera, the photo is already in captureMediaFile; 1002: gallery.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            callUploadImageApi();
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            // The gallery's Uri replaces captureMediaFile, so the upload reads from it exactly as
            // from a camera photo.
            captureMediaFile = data.getData();
            callUploadImageApi();
        }
    }

    //  Presenter callbacks -------------------------------------------------------------------------

    @Override
    public void onChatDetailSuccess(ResponseUserInfo response) {
        // A null response is the presenter's sign of a failed token; the detail call has its own
        // flag.
        if (response == null) {
            chatDetailAfterRefreshToken = true;
            getNewToken();
        } else {
            // The presenter shows the bar for this call but leaves hiding it to the screen.
            dismissProgressBar();
            otherUser = response.getUserInfo();
            binding.tvUserName.setText(otherUser.getFirstName());
            ImageLoadInView.setProfileSrcUrl(binding.civUserImage, otherUser.getProfileThumbPic());
            userChatAdapter.setOtherUserImage(otherUser.getProfileThumbPic());
            setOnlineStatus();
            // The history may already be loaded; its last row is the online row, updated here with
            // the partner's live flag.
            if (!userChats.isEmpty()) {
                userChats.get(userChats.size() - 1).setOnline(otherUser.isOnline());
                userChatAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Rebuilds the history oldest first: a date header on the first message of each day, then
     * the online row of the partner at the end.
     */
    @Override
    public void onChatMessagesSuccess(ResponseChatMessages response) {
        if (response == null) {
            API_AFTER_REFRESH_TOKEN = "CHAT_MESSAGES";
            getNewToken();
        } else {
            String myImage = SessionManager.getUserInfo(this).getProfileThumbPic();
            // Before the details arrive, the partner's rows get an empty image.
            String otherImage = otherUser != null ? otherUser.getProfileThumbPic() : "";
            // Formatted in the device's zone and language; today and yesterday are compared as
            // these formatted strings, so a message from the day before gets the yesterday label.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            String today = dateFormat.format(Calendar.getInstance().getTime());
            Calendar yesterdayCalendar = Calendar.getInstance();
            yesterdayCalendar.add(Calendar.DAY_OF_YEAR, -1);
            String yesterday = dateFormat.format(yesterdayCalendar.getTime());

            ArrayList<ModelChat> chatList = response.getChatList();
            // Sorted in place by parsed time, so row order does not depend on the server's;
            // unreadable times count as 0 and come first.
            Collections.sort(chatList, (first, second) -> Long.compare(getTimeInMillis(first.getCreated()), getTimeInMillis(second.getCreated())));
            userChats.clear();
            String lastDate = "";
            boolean hasUnread = false;
            for (ModelChat modelChat : chatList) {
                long senderId = modelChat.getSenderId();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(getTimeInMillis(modelChat.getCreated()));
                String date = dateFormat.format(calendar.getTime());

                ModelUserChat userChat = new ModelUserChat();
                userChat.setMessageId(modelChat.getMessageId());
                userChat.setSenderId(senderId);
                userChat.setContentType(modelChat.getContentType());
                userChat.setMessage(modelChat.getMessage());
                userChat.setImageUrl(modelChat.getImageUrl());
                userChat.setReadStatus(modelChat.isReadStatus());
                userChat.setUserImage(senderId == myId ? myImage : otherImage);
                // A header only where the day differs from the previous message's: three messages
                // on one day give one header, on the first.
                userChat.setShowDate(!date.equals(lastDate));
                userChat.setDate(date.equals(today) ? getString(R.string.today) : date.equals(yesterday) ? getString(R.string.yesterday) : date);
                userChat.setTime(timeFormat.format(calendar.getTime()));
                userChats.add(userChat);
                lastDate = date;
                // Only the partner's unread messages count; the signed-in user's own unread ones
                // don't trigger a read update.
                if (senderId != myId && !modelChat.isReadStatus())
                    hasUnread = true;
            }
            // No message id: the adapter draws it as the partner's online / typing row.
            ModelUserChat onlineRow = new ModelUserChat();
            onlineRow.setOnline(otherUser != null && otherUser.isOnline());
            onlineRow.setTyping(false);
            userChats.add(onlineRow);
            userChatAdapter.notifyDataSetChanged();
            // Jumps to the online row at the end, so the newest message stays in view.
            binding.rvChat.scrollToPosition(userChats.size() - 1);

            if (hasUnread)
                updateReadStatus();
        }
    }

    /**
     * The message is kept by the server; reading the history again shows it.
     */
    @Override
    public void onChatNotifySuccess(ResponseDefault response) {
        if (response == null) {
            API_AFTER_REFRESH_TOKEN = "SEND_MESSAGE";
            getNewToken();
        } else {
            getChatMessages();
        }
    }

    @Override
    public void onUploadImageSuccess(ResponseDefault response) {
        if (response == null) {
            API_AFTER_REFRESH_TOKEN = "UPLOAD_IMAGE";
            getNewToken();
        } else {
            // The upload is done; the send reuses the text path with the server's image name.
            captureMediaFile = null;
            contentType = "image";
            message = "";
            imageUrl = response.getImageName();
            callSendMessageApi();
        }
    }

    @Override
    public void onUpdateReadStatus(ResponseDefault response) {
        // A successful read mark needs no change on screen.
        if (response == null) {
            API_AFTER_REFRESH_TOKEN = "READ_STATUS";
            getNewToken();
        }
    }

    @Override
    public void onSendKissSuccess(ResponseDefault response) {
        if (response == null) {
            API_AFTER_REFRESH_TOKEN = "SEND_KISS";
            getNewToken();
        } else {
            new CustomToastNotification(this, response.getMessage());
        }
    }

    @Override
    public void onFollowUnfollowSuccess(ResponseDefault response) {
        if (response == null) {
            API_AFTER_REFRESH_TOKEN = "FOLLOW_UNFOLLOW";
            getNewToken();
        } else {
            // The local flag is flipped instead of fetched again, so the next menu shows the
            // opposite label.
            otherUser.setMeFollowingOther(!otherUser.isMeFollowingOther());
            new CustomToastNotification(this, response.getMessage());
        }
    }

    /**
     * A blocked user can't be written to: the screen closes.
     */
    @Override
    public void onBlockUnblockSuccess(ResponseDefault response) {
        if (response == null) {
            API_AFTER_REFRESH_TOKEN = "BLOCK_USER";
            getNewToken();
        } else {
            new CustomToastNotification(this, response.getMessage());
            finish();
        }
    }

    @Override
    public void onSendMailSuccess(ResponseDefault response) {
        if (response == null) {
            API_AFTER_REFRESH_TOKEN = "USER_REPORT";
            getNewToken();
        } else {
            // Cleared so a later report starts empty; the dialog closes only on success.
            reportMessage = "";
            if (userReportDialog != null && userReportDialog.isShowing()) {
                userReportDialog.dismiss();
            }
            new CustomToastNotification(this, response.getMessage());
        }
    }

    @Override
    public void onNewTokenSuccess(ResponseOauthLogin response) {
        // Saved first, since every replayed call reads its header from the session.
        SessionManager.saveTokenDetail(this, response);
        // The detail call and one other call can both be replayed by a single refresh.
        if (chatDetailAfterRefreshToken) {
            chatDetailAfterRefreshToken = false;
            getChatDetail();
        }
        // Each case clears the name before replaying, so a null answer from the replay can set it
        // again for another refresh.
        switch (API_AFTER_REFRESH_TOKEN) {
            case "CHAT_MESSAGES":
                API_AFTER_REFRESH_TOKEN = "";
                getChatMessages();
                break;
            case "SEND_MESSAGE":
                API_AFTER_REFRESH_TOKEN = "";
                callSendMessageApi();
                break;
            case "UPLOAD_IMAGE":
                API_AFTER_REFRESH_TOKEN = "";
                callUploadImageApi();
                break;
            case "READ_STATUS":
                API_AFTER_REFRESH_TOKEN = "";
                updateReadStatus();
                break;
            case "SEND_KISS":
                API_AFTER_REFRESH_TOKEN = "";
                callSendKissApi();
                break;
            case "FOLLOW_UNFOLLOW":
                API_AFTER_REFRESH_TOKEN = "";
                callFollowApi();
                break;
            case "BLOCK_USER":
                API_AFTER_REFRESH_TOKEN = "";
                callBlockApi();
                break;
            case "USER_REPORT":
                API_AFTER_REFRESH_TOKEN = "";
                callUserReportApi();
                break;
            default:
                break;
        }
    }

    /**
     * These IChatView callbacks for lists, profiles and notifications do nothing on this screen.
     */
    @Override
    public void onUserProfileSuccess(ResponseUserInfo response) {

    }

    @Override
    public void onSendChatNotification(ResponseDefault response) {

    }

    @Override
    public void onRecentUsersListSuccess(ResponseUserList response) {

    }

    @Override
    public void onUsersOnlineStatusSuccess(ResponseUserList response) {

    }

    @Override
    public void onUsreChatListData(ResponseUserList response) {

    }

    @Override
    public void enableLoadingBar(boolean status, String msg) {
        // Presenters show and hide the shared loader through this flag.
        if (status) {
            loadProgressBar(this, msg);
        } else {
            dismissProgressBar();
        }
    }

    @Override
    public void onError(String msg) {
        dismissProgressBar();
        try {
            // Only a JSON body's "message" is shown, else an empty toast; a body that is not JSON
            // shows nothing and only logs the parse failure.
            JSONObject jsonObject = new JSONObject(msg);
            new CustomToastNotification(this, jsonObject.has("message") ? jsonObject.getString("message") : "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Toast errors from the presenters show nothing on this screen.
     */
    @Override
    public void onErrorToast(String errorMessage) {

    }
}
