package com.lorvera.phantom.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvera.phantom.R;
import com.lorvera.phantom.activities.BaseActivity;
import com.lorvera.phantom.activities.ChatActivity;
import com.lorvera.phantom.activities.HomeActivity;
import com.lorvera.phantom.adapter.NewUsersAdapter;
import com.lorvera.phantom.adapter.UserChatListAdapter;
import com.lorvera.phantom.apiPresenter.ChatActivityPresenter;
import com.lorvera.phantom.apiPresenter.ChatPresenter;
import com.lorvera.phantom.apiPresenter.DeleteChatPresenter;
import com.lorvera.phantom.custom.CustomToastNotification;
import com.lorvera.phantom.databinding.FragmentChatListBinding;
import com.lorvera.phantom.extras.NetworkAlertUtility;
import com.lorvera.phantom.interfaces.IChatActivityView;
import com.lorvera.phantom.interfaces.IChatView;
import com.lorvera.phantom.interfaces.IDeleteChtaView;
import com.lorvera.phantom.model.ModelChat;
import com.lorvera.phantom.model.ModelUserChatList;
import com.lorvera.phantom.model.ModelUserInfo;
import com.lorvera.phantom.model.ResponseChatMessages;
import com.lorvera.phantom.model.ResponseDefault;
import com.lorvera.phantom.model.ResponseOauthLogin;
import com.lorvera.phantom.model.ResponseUserInfo;
import com.lorvera.phantom.model.ResponseUserList;
import com.lorvera.phantom.storage.SessionManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tab 3 of HomeActivity: a strip of recent users, then one row per chat partner (chatIds) with
 * the last message, unread count and time read from that conversation (chatList), and the
 * partner's online state. The unread total goes to Home's chat badge.
 */
public class ChatListFragment extends Fragment implements IChatView, IChatActivityView, IDeleteChtaView,
        UserChatListAdapter.UserChatListAdapterClickListener {

    private FragmentChatListBinding binding;
    private ChatPresenter chatPresenter;
    private ChatActivityPresenter chatActivityPresenter;
    private DeleteChatPresenter deleteChatPresenter;
    private String API_AFTER_REFRESH_TOKEN = "";
    /**
     * Set while the chat list request waits for a new token, since the recent users request may
     * take API_AFTER_REFRESH_TOKEN meanwhile.
     */
    private boolean retryChatUsers = false;

    private UserChatListAdapter userChatListAdapter;
    /**
     * The rows shown: the recent-users strip first when there is one, then chatsList.
     */
    private ArrayList<ModelUserChatList> userChatsList;
    private ArrayList<ModelUserChatList> chatsList = new ArrayList<>();
    private ArrayList<ModelUserInfo> recentUsersList = new ArrayList<>();
    /**
     * The conversations being read, shown once the last one is complete.
     */
    private ArrayList<ModelUserChatList> newChatsList = new ArrayList<>();
    private int messagePosition = 0;
    private boolean isChatLoading = false;

    private int myId;
    /**
     * Positions in recentUsersList and chatsList of the pending follow and delete calls.
     */
    private int followPosition = -1, deletePosition = -1;

    public ChatListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat_list, container, false);
        chatPresenter = new ChatPresenter();
        chatPresenter.setView(this);
        chatActivityPresenter = new ChatActivityPresenter();
        chatActivityPresenter.setView(this);
        deleteChatPresenter = new DeleteChatPresenter();
        deleteChatPresenter.setView(this);
        myId = SessionManager.getUserInfo(getContext()).getId();

        userChatsList = new ArrayList<>();
        // The activity itself: the strip's rows open profiles through HomeActivity.
        userChatListAdapter = new UserChatListAdapter(getActivity(), userChatsList, this);
        binding.rvChatList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvChatList.setItemAnimator(new DefaultItemAnimator());
        binding.rvChatList.setAdapter(userChatListAdapter);

        binding.srlChatList.setColorSchemeResources(R.color.color_BD10E0);
        binding.srlChatList.setOnRefreshListener(this::refreshList);

        return binding.getRoot();
    }

    /**
     * Every return to the screen reloads both lists, so a conversation read or written meanwhile
     * shows its new state.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshList();
    }

    /**
     * The conversations are read one partner after the other; a refresh asked while that runs
     * only reloads the strip.
     */
    public void refreshList() {
        binding.srlChatList.setRefreshing(true);
        getRecentUsersList();
        if (!isChatLoading) {
            isChatLoading = true;
            getChatsUsersList();
        }
    }

    private HashMap<String, String> getHeaders() {
        ResponseOauthLogin responseOauthLogin = SessionManager.getTokenDetail(getContext());
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", responseOauthLogin.getToken_type() + " " + responseOauthLogin.getAccess_token());
        return headerMap;
    }

    private String getUserIds() {
        StringBuilder userIds = new StringBuilder();
        for (ModelUserChatList chat : chatsList) {
            if (userIds.length() > 0)
                userIds.append(",");
            userIds.append(chat.getUserId());
        }
        return userIds.toString();
    }

    private void getRecentUsersList() {
        if (NetworkAlertUtility.isInternetConnection(getContext())) {
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("block_list", RequestBody.create(MediaType.parse("multipart/form-data"), BaseActivity.blockList));
            chatPresenter.getRecentUsersList(getContext(), map, getHeaders());
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(getContext());
            binding.srlChatList.setRefreshing(false);
        }
    }

    private void getChatsUsersList() {
        if (NetworkAlertUtility.isInternetConnection(getContext())) {
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("block_list", RequestBody.create(MediaType.parse("multipart/form-data"), BaseActivity.blockList));
            chatPresenter.getChatsUsersList(getContext(), map, getHeaders());
        } else {
            isChatLoading = false;
        }
    }

    /**
     * The history with the partner at messagePosition in newChatsList.
     */
    private void getChatMessages() {
        if (NetworkAlertUtility.isInternetConnection(getContext())) {
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("user_id", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(newChatsList.get(messagePosition).getUserId())));
            map.put("chat_id", RequestBody.create(MediaType.parse("multipart/form-data"), newChatsList.get(messagePosition).getChatId()));
            chatPresenter.getChatMessages(getContext(), map, getHeaders());
        } else {
            isChatLoading = false;
        }
    }

    private void getUsersOnlineStatus() {
        if (NetworkAlertUtility.isInternetConnection(getContext())) {
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("user_ids", RequestBody.create(MediaType.parse("multipart/form-data"), getUserIds()));
            chatPresenter.getUsersOnlineStatus(getContext(), map, getHeaders());
        }
    }

    private void followUnFollowUser() {
        if (NetworkAlertUtility.isInternetConnection(getContext())) {
            ModelUserInfo userInfo = recentUsersList.get(followPosition);
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("profile_id", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(userInfo.getId())));
            map.put("follow_status", RequestBody.create(MediaType.parse("multipart/form-data"), userInfo.isMeFollowingOther() ? "0" : "1"));
            chatActivityPresenter.followUnfollowUser(getContext(), map, getHeaders());
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(getContext());
        }
    }

    private void callDeleteChatApi() {
        if (NetworkAlertUtility.isInternetConnection(getContext())) {
            ModelUserChatList chat = chatsList.get(deletePosition);
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("chat_id", RequestBody.create(MediaType.parse("multipart/form-data"), chat.getChatId()));
            map.put("user_id", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(chat.getUserId())));
            deleteChatPresenter.deleteChat(map, getHeaders());
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(getContext());
        }
    }

    private void getNewToken() {
        if (NetworkAlertUtility.isInternetConnection(getContext())) {
            ResponseOauthLogin responseOauthLogin = SessionManager.getTokenDetail(getContext());
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("grant_type", RequestBody.create(MediaType.parse("multipart/form-data"), "refreshtoken"));
            map.put("client_id", RequestBody.create(MediaType.parse("multipart/form-data"), "YOUR_CLIENT_ID"));
            map.put("client_secret", RequestBody.create(MediaType.parse("multipart/form-data"), "YOUR_CLIENT_SECRET"));
            map.put("refresh_token", RequestBody.create(MediaType.parse("multipart/form-data"), responseOauthLogin.getRefresh_token()));
            chatActivityPresenter.getNewToken(getContext(), map, getHeaders());
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(getContext());
        }
    }

    private void setChatList() {
        userChatsList.clear();
        if (!recentUsersList.isEmpty())
            userChatsList.add(new ModelUserChatList(recentUsersList));
        userChatsList.addAll(chatsList);
        userChatListAdapter.notifyDataSetChanged();
        binding.llNoChat.setVisibility(userChatsList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void setUnreadBadge() {
        int totalUnread = 0;
        for (ModelUserChatList chat : chatsList) {
            totalUnread += chat.getUnreadCount();
        }
        if (totalUnread > 0) {
            ((HomeActivity) requireActivity()).setChatBadge(String.valueOf(totalUnread));
        } else {
            ((HomeActivity) requireActivity()).removeChatBadge();
        }
    }

    //  Adapter callbacks ---------------------------------------------------------------------------

    /**
     * The strip's adapter redraws itself after this; the strip row goes when its last user does.
     */
    @Override
    public void recentUserRemoved(int newUserPosition, NewUsersAdapter newUsersAdapter) {
        recentUsersList.remove(newUserPosition);
        if (recentUsersList.isEmpty())
            setChatList();
    }

    @Override
    public void recentUserFollowed(int position) {
        followPosition = position;
        followUnFollowUser();
    }

    @Override
    public void deleteChat(int position) {
        // Row 0 is the strip when there is one.
        deletePosition = recentUsersList.isEmpty() ? position : position - 1;
        AlertDialog alertDialog = new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.title_delete_chat)
                .setMessage(R.string.text_delete_chat)
                .setPositiveButton(R.string.btn_cancel, (dialog, id) -> dialog.cancel())
                .setNegativeButton(R.string.btn_delete, (dialog, id) -> callDeleteChatApi())
                .create();
        alertDialog.setOnShowListener(dialog -> {
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorHaveLockBlue2));
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorMonza));
        });
        alertDialog.show();
    }

    @Override
    public void redirectToChat(int position) {
        ModelUserChatList chat = userChatsList.get(position);
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("user_id", chat.getUserId());
        intent.putExtra("user_name", chat.getUserName());
        startActivity(intent);
    }

    //  Presenter callbacks -------------------------------------------------------------------------

    @Override
    public void onRecentUsersListSuccess(ResponseUserList response) {
        if (response == null) {
            API_AFTER_REFRESH_TOKEN = "RECENT_USERS";
            getNewToken();
        } else {
            recentUsersList = response.getUsersList();
            setChatList();
        }
    }

    /**
     * One row per partner, newest conversation first; each row is completed by its history.
     */
    @Override
    public void onUsreChatListData(ResponseUserList response) {
        if (response == null) {
            API_AFTER_REFRESH_TOKEN = "CHAT_USERS";
            retryChatUsers = true;
            getNewToken();
        } else {
            newChatsList = new ArrayList<>();
            for (ModelUserInfo userInfo : response.getUsersList()) {
                ModelUserChatList chat = new ModelUserChatList(ChatActivity.getChatRoomId(myId, userInfo.getId()), 0, "message", 0,
                        userInfo.getId(), false, false, "", 0, userInfo.getFirstName(), userInfo.getProfileThumbPic());
                chat.setOnline(ChatActivity.getOnlineStatus(userInfo));
                newChatsList.add(chat);
            }
            messagePosition = 0;
            if (newChatsList.isEmpty()) {
                showChats();
            } else {
                getChatMessages();
            }
        }
    }

    /**
     * The newest message gives the row's text and time; the partner's messages not yet read give
     * its count.
     */
    @Override
    public void onChatMessagesSuccess(ResponseChatMessages response) {
        if (response == null) {
            API_AFTER_REFRESH_TOKEN = "CHAT_MESSAGES";
            getNewToken();
        } else {
            ModelUserChatList chat = newChatsList.get(messagePosition);
            for (ModelChat modelChat : response.getChatList()) {
                long timestamp = ChatActivity.getTimeInMillis(modelChat.getCreated());
                if (timestamp >= chat.getTimestamp()) {
                    chat.setContentType(modelChat.getContentType());
                    chat.setLastMessage(modelChat.getMessage());
                    chat.setTimestamp(timestamp);
                }
                if (modelChat.getSenderId() != myId && !modelChat.isReadStatus())
                    chat.setUnreadCount(chat.getUnreadCount() + 1);
            }
            messagePosition++;
            if (messagePosition < newChatsList.size()) {
                getChatMessages();
            } else {
                showChats();
            }
        }
    }

    private void showChats() {
        isChatLoading = false;
        chatsList = newChatsList;
        Collections.sort(chatsList, (first, second) -> second.getTimestamp().compareTo(first.getTimestamp()));
        setChatList();
        setUnreadBadge();
        binding.srlChatList.setRefreshing(false);
        if (!chatsList.isEmpty())
            getUsersOnlineStatus();
    }

    /**
     * 1 online, 2 seen within two hours, 0 otherwise.
     */
    @Override
    public void onUsersOnlineStatusSuccess(ResponseUserList response) {
        if (response == null) {
            API_AFTER_REFRESH_TOKEN = "ONLINE_STATUS";
            getNewToken();
        } else {
            for (ModelUserInfo userInfo : response.getUsersList()) {
                for (ModelUserChatList chat : chatsList) {
                    if (chat.getUserId() == userInfo.getId()) {
                        chat.setOnline(ChatActivity.getOnlineStatus(userInfo));
                    }
                }
            }
            userChatListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFollowUnfollowSuccess(ResponseDefault response) {
        if (response == null) {
            API_AFTER_REFRESH_TOKEN = "FOLLOW_UNFOLLOW";
            getNewToken();
        } else {
            // A second answer finds the row already taken by the first.
            if (followPosition != -1) {
                ModelUserInfo userInfo = recentUsersList.get(followPosition);
                userInfo.setMeFollowingOther(!userInfo.isMeFollowingOther());
                userChatListAdapter.updateNewUserAdapter(followPosition);
            }
            followPosition = -1;
        }
    }

    @Override
    public void onDeleteChat(ResponseDefault response) {
        if (response == null) {
            API_AFTER_REFRESH_TOKEN = "DELETE_CHAT";
            getNewToken();
        } else {
            chatsList.remove(deletePosition);
            deletePosition = -1;
            setChatList();
            setUnreadBadge();
        }
    }

    @Override
    public void onNewTokenSuccess(ResponseOauthLogin response) {
        SessionManager.saveTokenDetail(getContext(), response);
        if (retryChatUsers) {
            retryChatUsers = false;
            if (!"CHAT_USERS".equals(API_AFTER_REFRESH_TOKEN)) {
                getChatsUsersList();
            }
        }
        switch (API_AFTER_REFRESH_TOKEN) {
            case "RECENT_USERS":
                API_AFTER_REFRESH_TOKEN = "";
                getRecentUsersList();
                break;
            case "CHAT_MESSAGES":
                API_AFTER_REFRESH_TOKEN = "";
                getChatMessages();
                break;
            case "CHAT_USERS":
                API_AFTER_REFRESH_TOKEN = "";
                getChatsUsersList();
                break;
            case "ONLINE_STATUS":
                API_AFTER_REFRESH_TOKEN = "";
                getUsersOnlineStatus();
                break;
            case "FOLLOW_UNFOLLOW":
                API_AFTER_REFRESH_TOKEN = "";
                followUnFollowUser();
                break;
            case "DELETE_CHAT":
                API_AFTER_REFRESH_TOKEN = "";
                callDeleteChatApi();
                break;
            default:
                break;
        }
    }

    @Override
    public void onChatDetailSuccess(ResponseUserInfo response) {

    }

    @Override
    public void onUploadImageSuccess(ResponseDefault response) {

    }

    @Override
    public void onChatNotifySuccess(ResponseDefault response) {

    }

    @Override
    public void onUserProfileSuccess(ResponseUserInfo response) {

    }

    @Override
    public void onSendKissSuccess(ResponseDefault response) {

    }

    @Override
    public void onBlockUnblockSuccess(ResponseDefault response) {

    }

    @Override
    public void onSendMailSuccess(ResponseDefault response) {

    }

    @Override
    public void onUpdateReadStatus(ResponseDefault response) {

    }

    @Override
    public void onSendChatNotification(ResponseDefault response) {

    }

    @Override
    public void enableLoadingBar(boolean enable, String title) {
        if (enable) {
            ((HomeActivity) requireActivity()).loadProgressBar(getContext(), title);
        } else {
            ((HomeActivity) requireActivity()).dismissProgressBar();
        }
    }

    @Override
    public void onError(String msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg);
            new CustomToastNotification(requireActivity(), jsonObject.has("message") ? jsonObject.getString("message") : "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        binding.srlChatList.setRefreshing(false);
        isChatLoading = false;
    }

    @Override
    public void onErrorToast(String errorMessage) {

    }

    @Override
    public void dialogAccountDeactivate(String message) {
        ((HomeActivity) requireActivity()).dialogAccountDeactivate(message);
    }
}
