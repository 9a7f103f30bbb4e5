/*
 * Shows one profile's followers or followings in a list and keeps that list current. onCreate
 * chooses one of two layouts from the "type" extra, then wires the toolbar, both presenters and
 * the adapter over the shared usersList. onResume calls getList, which posts user_id and type with
 * the saved bearer token through FollowPresenter. A null result in onListSuccess is taken as an
 * expired token: callRefreshToken asks for a new one, onOauthSuccess saves it and getList runs
 * again. The adapter reads usersList directly, so the list is refilled in place and the adapter is
 * then notified.
 */
package com.lorvera.phantom.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvera.phantom.R;
import com.lorvera.phantom.adapter.FollowingFollowerAdapter;
import com.lorvera.phantom.apiPresenter.FollowPresenter;
import com.lorvera.phantom.apiPresenter.OauthLoginPresenter;
import com.lorvera.phantom.custom.CustomToastNotification;
import com.lorvera.phantom.databinding.ActivityFollowerListBinding;
import com.lorvera.phantom.databinding.ActivityFollowingListBinding;
import com.lorvera.phantom.databinding.ToolbarGradiantBackBinding;
import com.lorvera.phantom.extras.NetworkAlertUtility;
import com.lorvera.phantom.interfaces.IFollowView;
import com.lorvera.phantom.interfaces.IOauthView;
import com.lorvera.phantom.model.ModelUserInfo;
import com.lorvera.phantom.model.ResponseOauthLogin;
import com.lorvera.phantom.model.ResponseUserList;
import com.lorvera.phantom.storage.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The followers (activity_follower_list) or the following (activity_following_list, extra
 * "type" = "following") of the profile in "user_id". Rows open the user's profile or a chat.
 */
public class FollowListActivity extends BaseActivity implements IFollowView, IOauthView, FollowingFollowerAdapter.FollowingAdapterClickListener {

    private FollowPresenter followPresenter;
    private OauthLoginPresenter oauthLoginPresenter;
    private RecyclerView rvUsers;
    private TextView tvNoUsers;
    /**
     * Final and handed to the adapter in onCreate, so it is cleared and refilled rather than
     * reassigned; a new list would not reach the adapter.
     */
    private final ArrayList<ModelUserInfo> usersList = new ArrayList<>();
    private FollowingFollowerAdapter followingFollowerAdapter;
    private int userId;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to -1 when the extra is missing, and that value is still posted as user_id.
        userId = getIntent().getIntExtra("user_id", -1);
        // Only the exact string "following" selects that mode; anything else, including null,
        // becomes "follower", so type always holds one of the two values posted to the server.
        type = "following".equals(getIntent().getStringExtra("type")) ? "following" : "follower";

        // Both generated bindings have includeLayout, rvUsers and tvNoUsers, but as different
        // classes, so each branch copies them into the shared fields that later code uses.
        ToolbarGradiantBackBinding toolbar;
        if (type.equals("following")) {
            ActivityFollowingListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_following_list);
            toolbar = binding.includeLayout;
            rvUsers = binding.rvUsers;
            tvNoUsers = binding.tvNoUsers;
            toolbar.toolbarTitle.setText(R.string.text_following);
        } else {
            ActivityFollowerListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_follower_list);
            toolbar = binding.includeLayout;
            rvUsers = binding.rvUsers;
            tvNoUsers = binding.tvNoUsers;
            toolbar.toolbarTitle.setText(R.string.text_followers);
        }
        toolbar.tvBack.setOnClickListener(v -> onBackPressed());

        followPresenter = new FollowPresenter();
        followPresenter.setView(this);
        oauthLoginPresenter = new OauthLoginPresenter();
        oauthLoginPresenter.setView(this);

        // The activity is passed both as the context and as the row click listener.
        followingFollowerAdapter = new FollowingFollowerAdapter(usersList, this, this);
        rvUsers.setLayoutManager(new LinearLayoutManager(this));
        rvUsers.setAdapter(followingFollowerAdapter);
    }

    /**
     * Loaded again on return, so a follow changed on a profile opened from here shows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getList();
    }

    private void getList() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            ResponseOauthLogin oauthLogin = SessionManager.getTokenDetail(this);
            HashMap<String, RequestBody> map = new HashMap<>();
            // The id is sent as a text part, so a userId of 42 goes out as "42".
            map.put("user_id", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(userId)));
            map.put("type", RequestBody.create(MediaType.parse("multipart/form-data"), type));
            HashMap<String, String> header = new HashMap<>();
            // Token type and access token joined by one space, for example "Bearer abc".
            header.put("Authorization", oauthLogin.getToken_type() + " " + oauthLogin.getAccess_token());
            followPresenter.getFollowerFollowingList(this, map, header);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    private void callRefreshToken() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            ResponseOauthLogin oauthLogin = SessionManager.getTokenDetail(this);
            HashMap<String, RequestBody> map = new HashMap<>();
            // Refresh grant built from the stored refresh_token; the current access token still
            // goes in the Authorization header.
            map.put("grant_type", RequestBody.create(MediaType.parse("multipart/form-data"), "refreshtoken"));
            map.put("client_id", RequestBody.create(MediaType.parse("multipart/form-data"), "YOUR_CLIENT_ID"));
            map.put("client_secret", RequestBody.create(MediaType.parse("multipart/form-data"), "YOUR_CLIENT_SECRET"));
            map.put("refresh_token", RequestBody.create(MediaType.parse("multipart/form-data"), oauthLogin.getRefresh_token()));
            HashMap<String, String> header = new HashMap<>();
            header.put("Authorization", oauthLogin.getToken_type() + " " + oauthLogin.getAccess_token());
            oauthLoginPresenter.oauthLogin(this, map, header);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    @Override
    public void onListSuccess(ResponseUserList responseData) {
        // A null response is treated as an auth failure; each one causes one refresh and one
        // reload, so repeated nulls repeat that cycle.
        if (responseData == null) {
            callRefreshToken();
        } else {
            // Cleared first so a reload replaces the rows instead of appending; a response without
            // a list leaves it empty.
            usersList.clear();
            if (responseData.getUsersList() != null) {
                usersList.addAll(responseData.getUsersList());
            }
            followingFollowerAdapter.notifyDataSetChanged();
            // With zero users the list is hidden and tvNoUsers shown; with one or more it is the
            // other way round.
            rvUsers.setVisibility(usersList.isEmpty() ? View.GONE : View.VISIBLE);
            tvNoUsers.setVisibility(usersList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onOauthSuccess(ResponseOauthLogin responseOauthLogin) {
        // Saved before getList because getList reads the token back from SessionManager.
        SessionManager.saveTokenDetail(this, responseOauthLogin);
        getList();
    }

    @Override
    public void onProfileRedirection(View view, int position) {
        Intent intent = new Intent(this, ProfileNewActivity.class);
        // position indexes usersList, the same list the adapter draws from.
        intent.putExtra("user_id", usersList.get(position).getId());
        // Request code 1011 is the one onActivityResult checks for.
        startActivityForResult(intent, 1011);
    }

    @Override
    public void onChatRedirection(View view, int position) {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("user_id", usersList.get(position).getId());
        intent.putExtra("user_name", usersList.get(position).getPhantomId());
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return for request 1011 shows a toast, using the "title" extra that the
        // profile screen sends back.
        if (requestCode == 1011 && resultCode == RESULT_OK) {
            new CustomToastNotification(this, data.getStringExtra("title"));
        }
    }
}
