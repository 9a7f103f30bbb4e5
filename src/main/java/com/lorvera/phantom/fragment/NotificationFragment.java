/*
 * Shows a paged list of notifications grouped under date headers, plus a horizontal strip of
 * suggested users, both fetched through NotificationPresenter with limit and offset form fields.
 * onResume and pull-to-refresh reset both page counters and set getBoth, so a successful
 * notification page chains into the first users page. On a full load, the users response rather
 * than the notification response hides the shimmer skeletons and the refresh spinner. A null
 * response from a list or follow callback is treated as an expired token: the pending call is
 * named in API_AFTER_REFRESH_TOKEN, callRefreshToken asks OauthLoginPresenter for new tokens, and
 * onOauthSuccess saves them and replays that call. Follow and unfollow go through
 * ProfilePresenter, using the clicked row's index held in currentUserPosition.
 */
package com.lorvera.phantom.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvera.phantom.R;
import com.lorvera.phantom.activities.BaseActivity;
import com.lorvera.phantom.activities.HomeActivity;
import com.lorvera.phantom.adapter.NewUsersAdapter;
import com.lorvera.phantom.adapter.NotificationAdapter;
import com.lorvera.phantom.apiPresenter.NotificationPresenter;
import com.lorvera.phantom.apiPresenter.OauthLoginPresenter;
import com.lorvera.phantom.apiPresenter.ProfilePresenter;
import com.lorvera.phantom.custom.CustomToastNotification;
import com.lorvera.phantom.databinding.FragmentNotificationBinding;
import com.lorvera.phantom.extras.NetworkAlertUtility;
import com.lorvera.phantom.interfaces.INotificationView;
import com.lorvera.phantom.interfaces.IOauthView;
import com.lorvera.phantom.interfaces.IProfileView;
import com.lorvera.phantom.model.ModelNotification;
import com.lorvera.phantom.model.ModelNotificationDate;
import com.lorvera.phantom.model.ModelUserInfo;
import com.lorvera.phantom.model.ResponseDefault;
import com.lorvera.phantom.model.ResponseKissList;
import com.lorvera.phantom.model.ResponseNotification;
import com.lorvera.phantom.model.ResponseOauthLogin;
import com.lorvera.phantom.model.ResponseUserImage;
import com.lorvera.phantom.model.ResponseUserInfo;
import com.lorvera.phantom.model.ResponseUserList;
import com.lorvera.phantom.storage.SessionManager;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for three presenters and as the click listener for the new-users adapter, so
 * every network result and row click lands back in this class.
 */
public class NotificationFragment extends Fragment implements INotificationView, IOauthView, IProfileView, NewUsersAdapter.NewUsersAdapterClickListener {

    private FragmentNotificationBinding binding;
    private NotificationPresenter presenter;
    private OauthLoginPresenter oauthLoginPresenter;
    /**
     * Names the request to replay once a token refresh succeeds; onOauthSuccess clears it before
     * replaying, and any value it does not match, the empty one included, replays nothing.
     */
    private String API_AFTER_REFRESH_TOKEN = "";

    private NotificationAdapter notificationAdapter;
    /**
     * Flat list of notification items across all loaded pages. It is the same instance handed to
     * NotificationAdapter in setAdapter, so changing it and then calling notifyDataSetChanged is
     * what updates the screen.
     */
    private ArrayList<ModelNotification> notificationList;
    private LinearLayoutManager layoutManager;
    private NewUsersAdapter newUsersAdapter;
    /**
     * Shared with NewUsersAdapter the same way notificationList is shared with its adapter.
     */
    private ArrayList<ModelUserInfo> usersList;
    private LinearLayoutManager linearLayoutManager;

    private ProfilePresenter profilePresenter;
    /**
     * Index in usersList of the row whose follow request is in flight, or -1 when none. It stays
     * set across a token refresh so the replayed request targets the same row.
     */
    private int currentUserPosition = -1;
    //Skeleton View
    private SkeletonScreen skeletonScreen, ssTopText, ssUsersList;

    //pagination state for notifications and users
    private int pageNo = 0, userPageNo = 0, totalCount = 0, userTotalCount = 0;
    /**
     * Page sizes. The offset sent is page number times page size, so with limit 20 and pageNo 2
     * the request asks for items from offset 40.
     */
    private int limit = 20, userLimit = 10;
    /**
     * getBoth is true right after a reset, so the notification response also fetches the first
     * users page. onNewUsersSuccess clears it, so later notification pages leave the users strip
     * alone.
     */
    private boolean isLoading = false, isUserLoading = false, getBoth = true;

    public NotificationFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenters are created here, each time the view is made, and bound to this fragment
        // so their callbacks reach it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification, container, false);
        presenter = new NotificationPresenter();
        presenter.setView(this);
        oauthLoginPresenter = new OauthLoginPresenter();
        oauthLoginPresenter.setView(this);
        profilePresenter = new ProfilePresenter();
        profilePresenter.setView(this);
        // The count badge stays hidden until a notification response reports unread items.
        binding.tvCountNotification.setVisibility(View.GONE);

        // Must run before the scroll listeners below can fire, because they read the layout
        // managers and lists that setAdapter creates.
        setAdapter();

        binding.srlNotification.setColorSchemeResources(R.color.color_BD10E0);

        binding.srlNotification.setOnRefreshListener(() -> {
            // Plays a click sound; the player releases itself when playback completes.
            MediaPlayer mediaPlayer1 = MediaPlayer.create(getContext(), R.raw.application_click);
            mediaPlayer1.setOnCompletionListener(MediaPlayer::release);
            mediaPlayer1.start();
            // Resetting both page counters makes the next responses clear the lists instead of
            // appending to them.
            pageNo = 0;
            userPageNo = 0;
            getBoth = true;
            getNotificationList();
        });

        binding.rvNotificationDate.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Load-more test: fetch when the last visible row reaches the end of the list. For
                // example, with 20 items, the first visible at 14 and 6 visible, 14 + 6 >= 20, so
                // offset 20 is requested if totalCount is above 20. totalItemCount >= limit keeps
                // a short list from paging.
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (notificationList.size() < totalCount && !isLoading) {
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= limit) {
                        // Set before the request so further scroll events don't send the same
                        // offset twice; the response or a failure clears it.
                        isLoading = true;
                        getNotificationList();
                    }
                }

            }
        });

        binding.rvNotificationUsers.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                // Same end-of-list test for the horizontal users strip, with userLimit as the
                // minimum count and userTotalCount as the server total.
                if (usersList.size() < userTotalCount && !isUserLoading) {
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= userLimit) {
                        isUserLoading = true;
                        getNotificationUsersList();
                    }
                }
            }
        });


        return binding.getRoot();
    }

    private void setAdapter() {
        notificationList = new ArrayList<>();
        notificationAdapter = new NotificationAdapter(getContext(), notificationList);
        layoutManager = new LinearLayoutManager(getContext());
        binding.rvNotificationDate.setLayoutManager(layoutManager);
        binding.rvNotificationDate.setItemAnimator(new DefaultItemAnimator());
        binding.rvNotificationDate.setAdapter(notificationAdapter);

        usersList = new ArrayList<>();
        newUsersAdapter = new NewUsersAdapter(getContext(), usersList, this);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.rvNotificationUsers.setLayoutManager(linearLayoutManager);
        binding.rvNotificationUsers.setItemAnimator(new DefaultItemAnimator());
        binding.rvNotificationUsers.setAdapter(newUsersAdapter);

        // Shimmer placeholders cover the title and both lists at once. They are hidden by
        // onNewUsersSuccess on a full load, by onError, or by either offline branch.
        ssTopText = Skeleton.bind(binding.tvUserListTitle).load(R.layout.item_title_shimer).color(R.color.new_shimmer_color).duration(3000).show();
        skeletonScreen = Skeleton.bind(binding.rvNotificationDate).adapter(notificationAdapter).load(R.layout.row_notification_shimmer).color(R.color.new_shimmer_color).duration(3000).show();
        ssUsersList = Skeleton.bind(binding.rvNotificationUsers).adapter(newUsersAdapter).load(R.layout.row_new_user_shimmer).color(R.color.new_shimmer_color).duration(3000).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 0, so coming back to this screen replaces both lists
        // rather than adding to them.
        pageNo = 0;
        userPageNo = 0;
        getBoth = true;
        getNotificationList();
    }

    @Override
    public void onNotificationListSuccess(ResponseNotification notificationList) {
        // A null response is handled as a token failure: the request is named for replay after the
        // refresh.
        if (notificationList == null) {
            API_AFTER_REFRESH_TOKEN = "NOTIFICATION_LIST";
            callRefreshToken();
        } else {
            // The server total bounds paging; the scroll listener stops requesting once the list
            // holds this many.
            totalCount = notificationList.getTotalCount();

            boolean nameChangeFlag = true;
            // length becomes the index of the first newly added item, used to scroll to it; on
            // page 0 it is 0, because the list is cleared.
            int length = this.notificationList.size();

            if (pageNo == 0) {
                this.notificationList.clear();
                length = 0;
            }
            // The page counter advances only on a successful response, so a failed page is
            // requested again with the same offset.
            pageNo++;

            // show the date header only on the first item of a date not already shown as the last one
            for (ModelNotificationDate modelNotificationDate : notificationList.getNotificationDateList()) {
                if (!this.notificationList.isEmpty())
                    nameChangeFlag = !modelNotificationDate.getDate().equals(this.notificationList.get(this.notificationList.size() - 1).getDate().split("T")[0]);
                for (int i = 0; i < modelNotificationDate.getNotificationList().size(); i++) {
                    // Only the first item of each date group may carry the header.
                    modelNotificationDate.getNotificationList().get(i).setShowDate(i == 0 && nameChangeFlag);
                    this.notificationList.add(modelNotificationDate.getNotificationList().get(i));
                }
            }

            if (this.notificationList.isEmpty()) {
                binding.llNoNotification.setVisibility(View.VISIBLE);
                binding.rvNotificationDate.setVisibility(View.GONE);
            } else {
                binding.llNoNotification.setVisibility(View.GONE);
                binding.rvNotificationDate.setVisibility(View.VISIBLE);
                notificationAdapter.notifyDataSetChanged();
                // Posted so the scroll runs after the adapter has laid out the new rows; on a
                // first page it lands at the top.
                int finalLength = length;
                binding.rvNotificationDate.post(() -> binding.rvNotificationDate.scrollToPosition(finalLength));
            }

            // The unread count drives both this screen's badge and the host activity's badge; the
            // cast needs the fragment to be hosted by HomeActivity.
            if (notificationList.getUnreadCount() < 1) {
                binding.tvCountNotification.setVisibility(View.GONE);
                ((HomeActivity) requireActivity()).removeNotificationBadge();
            } else {
                binding.tvCountNotification.setVisibility(View.VISIBLE);
                binding.tvCountNotification.setText(String.valueOf(notificationList.getUnreadCount()));
                ((HomeActivity) requireActivity()).setNotificationBadge(String.valueOf(notificationList.getUnreadCount()));
            }
            // Cleared before chaining, so scrolling can page the notification list while the users
            // request is still pending.
            isLoading = false;
            if (getBoth) {
                getNotificationUsersList();
            }
        }
    }

    @Override
    public void onNewUsersSuccess(ResponseUserList userList) {
        if (userList == null) {
            API_AFTER_REFRESH_TOKEN = "USERS_LIST";
            callRefreshToken();
        } else {
            // Server total used by the users scroll listener to stop paging.
            userTotalCount = userList.getTotalSize();
            int length = usersList.size();
            if (userPageNo == 0) {
                usersList.clear();
                length = 0;
            }
            // Advanced only on success, like pageNo, so a failed users page keeps the same offset.
            userPageNo++;
            usersList.addAll(userList.getUsersList());
            if (usersList.isEmpty()) {
                binding.llUsersList.setVisibility(View.GONE);
            } else {
                binding.llUsersList.setVisibility(View.VISIBLE);
                newUsersAdapter.notifyDataSetChanged();
                int finalLength = length;
                binding.rvNotificationUsers.post(() -> binding.rvNotificationUsers.scrollToPosition(finalLength));
            }
            isUserLoading = false;
            // Reached only on the chained load after a reset: it ends the combined refresh by
            // hiding all skeletons and the spinner.
            if (getBoth) {
                getBoth = false;
                skeletonScreen.hide();
                ssTopText.hide();
                ssUsersList.hide();
                binding.srlNotification.setRefreshing(false);
            }
        }
    }

    @Override
    public void onOauthSuccess(ResponseOauthLogin response) {
        // Tokens are saved first, because the replayed request reads them back from
        // SessionManager.
        SessionManager.saveTokenDetail(getContext(), response);
        switch (API_AFTER_REFRESH_TOKEN) {
            case "NOTIFICATION_LIST":
                API_AFTER_REFRESH_TOKEN = "";
                getNotificationList();
                break;

            case "USERS_LIST":
                API_AFTER_REFRESH_TOKEN = "";
                getNotificationUsersList();
                break;

            case "FOLLOW_UNFOLLOW":
                API_AFTER_REFRESH_TOKEN = "";
                followUnFollowUser();
                break;
        }

    }

    @Override
    public void enableLoadingBar(boolean enable, String title) {
        // Progress UI is delegated to the host activity; the cast needs a HomeActivity host.
        if (enable) {
            ((HomeActivity) getActivity()).loadProgressBar(getContext(), title);
        } else {
            ((HomeActivity) getActivity()).dismissProgressBar();
        }
    }

    @Override
    public void onError(String msg) {
        try {
            // msg is parsed as JSON and its title is shown in a toast. If the JSON is malformed,
            // only the stack trace is printed, but the flags and placeholders below are still
            // reset.
            JSONObject jsonObject = new JSONObject(msg);
            String title = jsonObject.has("title") ? jsonObject.getString("title") : "";
            String message = jsonObject.has("message") ? jsonObject.getString("message") : "";

            new CustomToastNotification(requireActivity(), title);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Clearing both loading flags lets the scroll listeners try again after a failure.
        isLoading = false;
        isUserLoading = false;
        binding.srlNotification.setRefreshing(false);
        skeletonScreen.hide();
        ssTopText.hide();
        ssUsersList.hide();
    }

    @Override
    public void dialogAccountDeactivate(String message) {
        ((HomeActivity) getActivity()).dialogAccountDeactivate(message);
    }

    private void callRefreshToken() {
        if (NetworkAlertUtility.isInternetConnection(getContext())) {
            // The refresh request sends the stored refresh token as a form field and the current
            // access token in the Authorization header; its answer arrives in onOauthSuccess.
            ResponseOauthLogin responseOauthLogin = SessionManager.getTokenDetail(getContext());
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("grant_type", RequestBody.create(MediaType.parse("multipart/form-data"), "refreshtoken"));
            map.put("client_id", RequestBody.create(MediaType.parse("multipart/form-data"), "YOUR_CLIENT_ID"));
            map.put("client_secret", RequestBody.create(MediaType.parse("multipart/form-data"), "YOUR_CLIENT_SECRET"));
            map.put("refresh_token", RequestBody.create(MediaType.parse("multipart/form-data"), responseOauthLogin.getRefresh_token()));
            HashMap<String, String> headerMap = new HashMap<>();
            headerMap.put("Authorization", responseOauthLogin.getToken_type() + " " + responseOauthLogin.getAccess_token());
            oauthLoginPresenter.oauthLogin(getContext(), map, headerMap);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(getContext());
        }
    }

    private void getNotificationList() {
        // The same connectivity check guards every request. When offline, the loading flag,
        // spinner and skeletons are reset so the screen does not stay in a loading state.
        if (NetworkAlertUtility.isInternetConnection(getContext())) {
            ResponseOauthLogin responseOauthLogin = SessionManager.getTokenDetail(getContext());
            HashMap<String, RequestBody> map = new HashMap<>();

            map.put("limit", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(limit)));

            int offset = 0;
            // For example, pageNo 1 with limit 20 gives offset 20, the second page.
            offset = pageNo * limit;
            map.put("offset", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(offset)));
            // The shared block list from BaseActivity is sent with both list requests.
            map.put("block_list", RequestBody.create(MediaType.parse("multipart/form-data"), BaseActivity.blockList));

            HashMap<String, String> headerMap = new HashMap<>();
            headerMap.put("Authorization", responseOauthLogin.getToken_type() + " " + responseOauthLogin.getAccess_token());
            presenter.getNotificationList(getContext(), map, headerMap);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(getContext());
            isLoading = false;
            binding.srlNotification.setRefreshing(false);
            skeletonScreen.hide();
            ssTopText.hide();
            ssUsersList.hide();
        }
    }


    private void getNotificationUsersList() {
        if (NetworkAlertUtility.isInternetConnection(getContext())) {
            ResponseOauthLogin responseOauthLogin = SessionManager.getTokenDetail(getContext());
            HashMap<String, RequestBody> map = new HashMap<>();

            map.put("limit", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(userLimit)));

            int offset = 0;
            // For example, userPageNo 2 with userLimit 10 gives offset 20.
            offset = userPageNo * userLimit;
            map.put("offset", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(offset)));
            map.put("block_list", RequestBody.create(MediaType.parse("multipart/form-data"), BaseActivity.blockList));

            HashMap<String, String> headerMap = new HashMap<>();
            headerMap.put("Authorization", responseOauthLogin.getToken_type() + " " + responseOauthLogin.getAccess_token());
            presenter.getNotificationUsersList(getContext(), map, headerMap);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(getContext());
            isUserLoading = false;
            binding.srlNotification.setRefreshing(false);
            skeletonScreen.hide();
            ssTopText.hide();
            ssUsersList.hide();
        }
    }

    private void followUnFollowUser() {
        ResponseOauthLogin response = SessionManager.getTokenDetail(getContext());

        if (response != null) {
            if (NetworkAlertUtility.isInternetConnection(getContext())) {
                HashMap<String, RequestBody> map = new HashMap<>();
                // currentUserPosition must be a valid index here; it is set by
                // onFollowButtonClicked, or kept from before a token refresh.
                ModelUserInfo modelUserInfo = usersList.get(currentUserPosition);
                map.put("profile_id", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(modelUserInfo.getId())));
                // The status sent is the opposite of the row's current state: "0" when already
                // following, "1" otherwise.
                if (modelUserInfo.isMeFollowingOther()) {
                    map.put("follow_status", RequestBody.create(MediaType.parse("multipart/form-data"), "0"));
                } else {
                    map.put("follow_status", RequestBody.create(MediaType.parse("multipart/form-data"), "1"));
                }
                HashMap<String, String> headerMap = new HashMap<>();
                headerMap.put("Authorization", response.getToken_type() + " " + response.getAccess_token());
                profilePresenter.followUnfollowUser(getContext(), map, headerMap);
            } else {
                NetworkAlertUtility.showNetworkFailureAlert(getContext());
            }
        }
    }

    @Override
    public void onFollowButtonClicked(View v, int position) {
        currentUserPosition = position;
        followUnFollowUser();
    }

    @Override
    public void onRemoveButtonClicked(View v, int position) {
        // Removes the row locally only; no request is sent. For example, removing index 4 from 5
        // items leaves 4, position 4 is not below 4, so the strip scrolls to index 3.
        usersList.remove(position);
        newUsersAdapter.notifyDataSetChanged();
        if (!usersList.isEmpty()) {
            if (position < usersList.size()) {
                binding.rvNotificationUsers.scrollToPosition(position);
            } else {
                binding.rvNotificationUsers.scrollToPosition(usersList.size() - 1);
            }
        } else {
            // With the last suggestion removed, the whole users section is hidden.
            binding.llUsersList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSendKissSuccess(ResponseDefault response) {

    }

    @Override
    public void onSendNotification(ResponseDefault response) {

    }

    @Override
    public void onUserKissSuccess(ResponseKissList response) {

    }

    @Override
    public void onSendChatNotification(ResponseDefault responseDefault) {

    }

    @Override
    public void onUpdateReadStatus(ResponseDefault responseDefault) {

    }

    @Override
    public void onImageUploadSuccess(ResponseDefault responseDefault) {

    }

    @Override
    public void onSocialLoginRegister(String str) {

    }


    @Override
    public void onErrorToast(String err) {

    }

    @Override
    public void onUserProfileSuccess(ResponseUserInfo response) {

    }

    @Override
    public void onUserContactListSuccess(ResponseUserList response) {

    }

    @Override
    public void onBlockUnblockSuccess(ResponseDefault response) {

    }


    @Override
    public void onBlockedUsersListSuccess(ResponseUserList response) {

    }

    @Override
    public void onFollowUnfollowSuccess(ResponseDefault response) {
        // A null response triggers a refresh and replay; currentUserPosition is reset only in the
        // else branch, so the replay still knows which row was clicked.
        if (response == null) {
            API_AFTER_REFRESH_TOKEN = "FOLLOW_UNFOLLOW";
            callRefreshToken();
        } else {

            // The local flag is flipped only after the server confirms, matching the status that
            // was sent. A second answer finds the row already taken by the first.
            if (currentUserPosition != -1) {
                usersList.get(currentUserPosition).setMeFollowingOther(!usersList.get(currentUserPosition).isMeFollowingOther());
                newUsersAdapter.notifyDataSetChanged();
                binding.rvNotificationUsers.scrollToPosition(currentUserPosition);
            }
            // Cleared after every confirmed answer, so a later answer without a new click changes
            // no row.
            currentUserPosition = -1;
        }
    }

    @Override
    public void onUserImageUploadSuccess(ResponseUserImage response) {

    }

    @Override
    public void onEditSetting(ResponseUserInfo response) {

    }
}
