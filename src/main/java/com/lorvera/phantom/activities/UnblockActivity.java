/*
 * Lists the users the current account has blocked and lets each be unblocked. The list loads with
 * a bearer header into a list the adapter shares, and a swipe records the row position and sends
 * status 0 for that profile. On success the row is removed and its id is stripped from blockList,
 * a comma-separated field this class inherits. A null response from either call means the token
 * has expired: API_AFTER_REFRESH_TOKEN records which call to repeat, and onOauthSuccess repeats it
 * once the new token is saved.
 */
package com.lorvera.phantom.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvera.phantom.R;
import com.lorvera.phantom.adapter.UnblockListSwipeAdapter;
import com.lorvera.phantom.apiPresenter.OauthLoginPresenter;
import com.lorvera.phantom.apiPresenter.ProfilePresenter;
import com.lorvera.phantom.custom.CustomToastNotification;
import com.lorvera.phantom.databinding.ActivityUnblockBinding;
import com.lorvera.phantom.extras.NetworkAlertUtility;
import com.lorvera.phantom.interfaces.IOauthView;
import com.lorvera.phantom.interfaces.IProfileView;
import com.lorvera.phantom.model.ModelUserInfo;
import com.lorvera.phantom.model.ResponseDefault;
import com.lorvera.phantom.model.ResponseKissList;
import com.lorvera.phantom.model.ResponseOauthLogin;
import com.lorvera.phantom.model.ResponseUserImage;
import com.lorvera.phantom.model.ResponseUserInfo;
import com.lorvera.phantom.model.ResponseUserList;
import com.lorvera.phantom.storage.SessionManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The users I blocked (from the settings). Swiping a row reveals its unblock button.
 */
public class UnblockActivity extends BaseActivity implements IProfileView, IOauthView, UnblockListSwipeAdapter.UnblockAdapterClickListener {

    private ActivityUnblockBinding binding;
    private ProfilePresenter profilePresenter;
    private OauthLoginPresenter oauthLoginPresenter;
    /**
     * The same list instance is given to the adapter and only changed in place, so
     * notifyDataSetChanged in showList sees every change.
     */
    private final ArrayList<ModelUserInfo> blockedUsersList = new ArrayList<>();
    private UnblockListSwipeAdapter unblockListSwipeAdapter;
    /**
     * The row whose unblock is in flight; -1 means none. It must stay valid until
     * onBlockUnblockSuccess, including across a token refresh, because callUnblockApi and the
     * removal both read it.
     */
    private int unblockPosition = -1;
    /**
     * Names the call to repeat after a token refresh. Any value other than UNBLOCK, including the
     * empty start value, reloads the list.
     */
    private String API_AFTER_REFRESH_TOKEN = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_unblock);

        binding.includeLayout.toolbarTitle.setText(R.string.title_blocked_users);
        binding.includeLayout.tvBack.setOnClickListener(v -> onBackPressed());

        profilePresenter = new ProfilePresenter();
        profilePresenter.setView(this);
        oauthLoginPresenter = new OauthLoginPresenter();
        oauthLoginPresenter.setView(this);

        unblockListSwipeAdapter = new UnblockListSwipeAdapter(blockedUsersList, this);
        binding.rvUsers.setLayoutManager(new LinearLayoutManager(this));
        binding.rvUsers.setAdapter(unblockListSwipeAdapter);

        getBlockedUsersList();
    }

    private HashMap<String, String> getHeader() {
        // Read fresh on each call, so a request retried after a refresh carries the new token.
        ResponseOauthLogin oauthLogin = SessionManager.getTokenDetail(this);
        HashMap<String, String> header = new HashMap<>();
        header.put("Authorization", oauthLogin.getToken_type() + " " + oauthLogin.getAccess_token());
        return header;
    }

    private void getBlockedUsersList() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            profilePresenter.getBlockedUsersList(this, new HashMap<>(), getHeader());
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    private void callUnblockApi() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("profile_id", RequestBody.create(MediaType.parse("multipart/form-data"),
                    String.valueOf(blockedUsersList.get(unblockPosition).getId())));
            // Status 0 asks to unblock the profile of the swiped row.
            map.put("status", RequestBody.create(MediaType.parse("multipart/form-data"), "0"));
            profilePresenter.blockUnblockUser(this, map, getHeader());
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    private void callRefreshToken() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            ResponseOauthLogin oauthLogin = SessionManager.getTokenDetail(this);
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("grant_type", RequestBody.create(MediaType.parse("multipart/form-data"), "refreshtoken"));
            map.put("client_id", RequestBody.create(MediaType.parse("multipart/form-data"), "YOUR_CLIENT_ID"));
            map.put("client_secret", RequestBody.create(MediaType.parse("multipart/form-data"), "YOUR_CLIENT_SECRET"));
            map.put("refresh_token", RequestBody.create(MediaType.parse("multipart/form-data"), oauthLogin.getRefresh_token()));
            // The result arrives in onOauthSuccess, which retries the call recorded in
            // API_AFTER_REFRESH_TOKEN.
            oauthLoginPresenter.oauthLogin(this, map, getHeader());
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    private void showList() {
        unblockListSwipeAdapter.notifyDataSetChanged();
        // An empty list hides the recycler and shows the no-users text instead.
        binding.rvUsers.setVisibility(blockedUsersList.isEmpty() ? View.GONE : View.VISIBLE);
        binding.tvNoUsers.setVisibility(blockedUsersList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRowSwiped(View v, int pos) {
        unblockPosition = pos;
        callUnblockApi();
    }

    @Override
    public void onBlockedUsersListSuccess(ResponseUserList responseData) {
        // A null list is read as an expired token.
        if (responseData == null) {
            API_AFTER_REFRESH_TOKEN = "BLOCKED_LIST";
            callRefreshToken();
        } else {
            // Clear followed by addAll keeps the adapter's list instance; a missing user list
            // shows the empty state.
            blockedUsersList.clear();
            if (responseData.getUsersList() != null) {
                blockedUsersList.addAll(responseData.getUsersList());
            }
            showList();
        }
    }

    /**
     * The user leaves the list and the ids sent as block_list, so their posts show again.
     */
    @Override
    public void onBlockUnblockSuccess(ResponseDefault responseDefault) {
        if (responseDefault == null) {
            API_AFTER_REFRESH_TOKEN = "UNBLOCK";
            callRefreshToken();
        } else {
            // remove(int) drops the row and returns its user. Example: with blockList 12,34,56 and
            // user 34, the split gives [12, 34, 56], removing the string 34 leaves [12, 56], and
            // the join gives 12,56. An id not in blockList leaves it unchanged. An empty blockList
            // splits to one empty string and joins back empty.
            String userId = String.valueOf(blockedUsersList.remove(unblockPosition).getId());
            ArrayList<String> ids = new ArrayList<>(Arrays.asList(blockList.split(",")));
            ids.remove(userId);
            blockList = TextUtils.join(",", ids);
            unblockPosition = -1;
            showList();
            new CustomToastNotification(this, responseDefault.getMessage());
        }
    }

    @Override
    public void onOauthSuccess(ResponseOauthLogin responseOauthLogin) {
        SessionManager.saveTokenDetail(this, responseOauthLogin);
        // The new token is saved first, since getHeader reads it for the retried call.
        if (API_AFTER_REFRESH_TOKEN.equals("UNBLOCK")) {
            callUnblockApi();
        } else {
            getBlockedUsersList();
        }
    }

    @Override
    public void onUserProfileSuccess(ResponseUserInfo responseUserInfo) {

    }

    @Override
    public void onEditSetting(ResponseUserInfo responseUserInfo) {

    }

    @Override
    public void onSendKissSuccess(ResponseDefault responseDefault) {

    }

    @Override
    public void onFollowUnfollowSuccess(ResponseDefault responseDefault) {

    }

    @Override
    public void onImageUploadSuccess(ResponseDefault responseDefault) {

    }

    @Override
    public void onUserKissSuccess(ResponseKissList responseKissList) {

    }

    @Override
    public void onUserContactListSuccess(ResponseUserList responseData) {

    }

    @Override
    public void onUserImageUploadSuccess(ResponseUserImage responseUserImage) {

    }
}
