package com.lorvera.phantom.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvera.phantom.R;
import com.lorvera.phantom.Utils.ColorWheel;
import com.lorvera.phantom.activities.AddEditPostActivity;
import com.lorvera.phantom.activities.BaseActivity;
import com.lorvera.phantom.activities.HomeActivity;
import com.lorvera.phantom.activities.PostDetailsActivity;
import com.lorvera.phantom.activities.ProfileNewActivity;
import com.lorvera.phantom.adapter.HomeFilterLanguageAdapter;
import com.lorvera.phantom.adapter.HomeViewAdapter;
import com.lorvera.phantom.adapter.SearchUserListAdapter;
import com.lorvera.phantom.apiPresenter.BlockUserListPresenter;
import com.lorvera.phantom.apiPresenter.HomeFragmentPresenter;
import com.lorvera.phantom.custom.BottomSheetImageChooserDialog;
import com.lorvera.phantom.custom.CustomToastNotification;
import com.lorvera.phantom.databinding.DialogBugReportBinding;
import com.lorvera.phantom.databinding.FragmentHomeBinding;
import com.lorvera.phantom.extras.NetworkAlertUtility;
import com.lorvera.phantom.extras.Utility;
import com.lorvera.phantom.interfaces.IBlockuserView;
import com.lorvera.phantom.interfaces.IHomeFragmentView;
import com.lorvera.phantom.model.AddChannelPostOnProfileModel;
import com.lorvera.phantom.model.HomePostListModel;
import com.lorvera.phantom.model.ModelAd;
import com.lorvera.phantom.model.ModelLanguageList;
import com.lorvera.phantom.model.ModelPostData;
import com.lorvera.phantom.model.ModelUserInfo;
import com.lorvera.phantom.model.ResponseAdList;
import com.lorvera.phantom.model.ResponseDefault;
import com.lorvera.phantom.model.ResponseLanguageList;
import com.lorvera.phantom.model.ResponseOauthLogin;
import com.lorvera.phantom.model.ResponseUserInfo;
import com.lorvera.phantom.model.ResponseUserList;
import com.lorvera.phantom.storage.SessionManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tab 0 of HomeActivity: the paged feed with ads, the language filter, the user search and the
 * actions on a post. A null success callback means the token expired: the call is named in
 * API_AFTER_REFRESH_TOKEN and repeated once a new token is saved.
 */
public class HomeNewFragment extends Fragment implements IHomeFragmentView, IBlockuserView,
        HomeViewAdapter.HomeViewAdapterClickListener, HomeFilterLanguageAdapter.HomeFilterLanguageClickListener,
        SearchUserListAdapter.SearchUserListAdapterClickListener {

    /**
     * Number of languages checked in the filter, row 0 ("all") excluded; kept by
     * HomeFilterLanguageAdapter.
     */
    public static int totalSelected = 0;

    private FragmentHomeBinding binding;
    private HomeFragmentPresenter presenter;
    private BlockUserListPresenter blockUserListPresenter;
    private String API_AFTER_REFRESH_TOKEN = "";
    /**
     * Set while the post request waits for a new token, since another call may take
     * API_AFTER_REFRESH_TOKEN meanwhile.
     */
    private boolean retryPostList = false;

    private HomeViewAdapter homeViewAdapter;
    private ArrayList<ModelPostData> postList;
    private LinearLayoutManager layoutManager;
    private HomeFilterLanguageAdapter languageAdapter;
    private ArrayList<ModelLanguageList> languageList;
    private SearchUserListAdapter searchUserListAdapter;
    private ArrayList<ModelUserInfo> searchList;

    /**
     * offset and pageLimit describe the post request in flight, so a retry after a token refresh
     * asks for the same page. An offset of 0 replaces the list. postCount counts the posts held,
     * ad rows excluded.
     */
    private int offset = 0, pageLimit = 10, limit = 10, postCount = 0, totalPost = 0, adIndex = 0;
    private boolean isLoading = false;
    /**
     * An ad row follows every this many posts.
     */
    private int adInterval = 5;

    /**
     * The post the pending like, copy, notification, report or delete call is about.
     */
    private int currentPosition = -1;
    /**
     * The phantom post whose author is being revealed through a purchase.
     */
    private int hiddenPostPosition = -1;
    private int followUserId = -1;
    private boolean followStatus;
    private String searchKey = "", reportMessage = "";
    private AlertDialog postReportDialog;
    private BottomSheetDialog mBottomSheetDialog;

    public HomeNewFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        presenter = new HomeFragmentPresenter();
        presenter.setView(this);
        blockUserListPresenter = new BlockUserListPresenter();
        blockUserListPresenter.setView(this);

        setAdapter();

        binding.srlHome.setColorSchemeResources(R.color.color_BD10E0);
        binding.srlHome.setOnRefreshListener(this::refreshList);

        binding.rvHome.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (postCount < totalPost && !isLoading) {
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= limit) {
                        isLoading = true;
                        offset = postCount;
                        pageLimit = limit;
                        // Posted: the adapter may not change inside a scroll callback.
                        binding.rvHome.post(() -> {
                            homeViewAdapter.setShowLoader(true);
                            homeViewAdapter.notifyDataSetChanged();
                        });
                        getPostList();
                    }
                }
            }
        });

        binding.tvNewPostCount.setOnClickListener(v -> refreshList());
        binding.llAddPost.setOnClickListener(this::onAddPostButtonClicked);
        binding.ivCamera.setOnClickListener(this::onCameraIconClicked);

        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchKey = binding.etSearch.getText().toString().trim();
                // An empty search sends nothing and gives the feed back.
                if (searchKey.isEmpty()) {
                    hideSearch();
                } else {
                    getSearchList();
                }
                return true;
            }
            return false;
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.ivClearSearch.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                if (s.toString().trim().isEmpty()) {
                    hideSearch();
                }
            }
        });
        binding.ivClearSearch.setOnClickListener(v -> binding.etSearch.setText(""));

        getBlockList();
        getLanguageList();
        getAdsList();
        callLocationUpdateApi();
        binding.srlHome.setRefreshing(true);
        isLoading = true;
        getPostList();

        return binding.getRoot();
    }

    private void setAdapter() {
        postList = new ArrayList<>();
        homeViewAdapter = new HomeViewAdapter(getActivity(), postList, this);
        layoutManager = new LinearLayoutManager(getContext());
        binding.rvHome.setLayoutManager(layoutManager);
        binding.rvHome.setItemAnimator(new DefaultItemAnimator());
        binding.rvHome.setAdapter(homeViewAdapter);

        languageList = new ArrayList<>();
        languageAdapter = new HomeFilterLanguageAdapter(getActivity(), languageList, this);
        binding.rvLanguage.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvLanguage.setAdapter(languageAdapter);

        searchList = new ArrayList<>();
        searchUserListAdapter = new SearchUserListAdapter(searchList, getActivity(), this);
        binding.rvSearchUser.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvSearchUser.setAdapter(searchUserListAdapter);
    }

    /**
     * Asks for the number of posts newer than the first one shown, unless a load is running.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!postList.isEmpty() && !isLoading) {
            getNewPostCount();
        }
    }

    /**
     * Reloads the feed from its first page and scrolls to the top.
     */
    public void refreshList() {
        binding.rvHome.scrollToPosition(0);
        binding.tvNewPostCount.setVisibility(View.GONE);
        binding.srlHome.setRefreshing(true);
        isLoading = true;
        offset = 0;
        pageLimit = limit;
        getPostList();
    }

    /**
     * Reloads every post already shown in one request, keeping the scroll position, so counts
     * changed in the post screen, an edit or a new post show up.
     */
    public void reloadPostDetails() {
        isLoading = true;
        offset = 0;
        pageLimit = Math.max(limit, postCount);
        getPostList();
    }

    /**
     * Shows the author of the phantom post whose reveal was just bought.
     */
    public void showHiddenPost() {
        if (hiddenPostPosition != -1 && hiddenPostPosition < postList.size()) {
            postList.get(hiddenPostPosition).setPhantom(false);
            homeViewAdapter.notifyDataSetChanged();
        }
        hiddenPostPosition = -1;
    }

    private String getSelectedLanguagesId() {
        ArrayList<Integer> ids = SessionManager.getFilterSelectedLanguagesId(getContext());
        StringBuilder languageIds = new StringBuilder();
        if (ids != null) {
            for (int i = 0; i < ids.size(); i++) {
                if (i > 0)
                    languageIds.append(",");
                languageIds.append(ids.get(i));
            }
        }
        return languageIds.toString();
    }

    private HashMap<String, String> getHeaders() {
        ResponseOauthLogin responseOauthLogin = SessionManager.getTokenDetail(getContext());
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", responseOauthLogin.getToken_type() + " " + responseOauthLogin.getAccess_token());
        return headerMap;
    }

    private void getPostList() {
        if (NetworkAlertUtility.isInternetConnection(getContext())) {
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("limit", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(pageLimit)));
            map.put("offset", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(offset)));
            // Empty means every language.
            map.put("language_id", RequestBody.create(MediaType.parse("multipart/form-data"), getSelectedLanguagesId()));
            map.put("block_list", RequestBody.create(MediaType.parse("multipart/form-data"), BaseActivity.blockList));
            presenter.getPostList(getContext(), map, getHeaders());
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(getContext());
            stopLoading();
        }
    }

    private void stopLoading() {
        isLoading = false;
        binding.srlHome.setRefreshing(false);
        homeViewAdapter.setShowLoader(false);
        homeViewAdapter.notifyDataSetChanged();
    }

    private void getBlockList() {
        if (NetworkAlertUtility.isInternetConnection(getContext())) {
            blockUserListPresenter.blockuserlist(new HashMap<>(), getHeaders());
        }
    }

    private void getLanguageList() {
        if (NetworkAlertUtility.isInternetConnection(getContext())) {
            presenter.getLanguageList(getContext(), new HashMap<>(), getHeaders());
        }
    }

    private void getAdsList() {
        if (NetworkAlertUtility.isInternetConnection(getContext())) {
            presenter.adsList(new HashMap<>(), getHeaders());
        }
    }

    private void getNewPostCount() {
        if (NetworkAlertUtility.isInternetConnection(getContext())) {
            HashMap<String, RequestBody> map = new HashMap<>();
            // The newest post shown; ads never come first.
            map.put("post_id", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(postList.get(0).getId())));
            map.put("language_id", RequestBody.create(MediaType.parse("multipart/form-data"), getSelectedLanguagesId()));
            map.put("block_list", RequestBody.create(MediaType.parse("multipart/form-data"), BaseActivity.blockList));
            presenter.getNewPostCount(getContext(), map, getHeaders());
        }
    }

    private void getSearchList() {
        if (NetworkAlertUtility.isInternetConnection(getContext())) {
            ((InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(binding.etSearch.getWindowToken(), 0);
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("key", RequestBody.create(MediaType.parse("multipart/form-data"), searchKey));
            map.put("block_list", RequestBody.create(MediaType.parse("multipart/form-data"), BaseActivity.blockList));
            presenter.getSearchList(getContext(), map, getHeaders());
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(getContext());
        }
    }

    private void hideSearch() {
        searchList.clear();
        searchUserListAdapter.notifyDataSetChanged();
        binding.rvSearchUser.setVisibility(View.GONE);
    }

    /**
     * Sends the last position saved by LocationPermissionActivity; nothing is sent without one.
     */
    private void callLocationUpdateApi() {
        String latitude = SessionManager.getString(getContext(), "last_lat");
        String longitude = SessionManager.getString(getContext(), "last_lng");
        if (!latitude.isEmpty() && !longitude.isEmpty() && NetworkAlertUtility.isInternetConnection(getContext())) {
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("device_id", RequestBody.create(MediaType.parse("multipart/form-data"), Utility.getAndroidId(getContext())));
            map.put("device_token", RequestBody.create(MediaType.parse("multipart/form-data"), SessionManager.getDeviceToken(getContext())));
            map.put("device_type", RequestBody.create(MediaType.parse("multipart/form-data"), "Android"));
            map.put("latitude", RequestBody.create(MediaType.parse("multipart/form-data"), latitude));
            map.put("longitude", RequestBody.create(MediaType.parse("multipart/form-data"), longitude));
            presenter.updateUserLocation(getContext(), map, getHeaders());
        }
    }

    /**
     * Sends the new like state already shown on the row at currentPosition.
     */
    private void callPostLikeApi() {
        if (NetworkAlertUtility.isInternetConnection(getContext())) {
            ModelPostData postData = postList.get(currentPosition);
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("post_id", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(postData.getId())));
            map.put("like_status", RequestBody.create(MediaType.parse("multipart/form-data"), postData.isLike() ? "1" : "0"));
            presenter.likeUnlikePost(getContext(), map, getHeaders());
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(getContext());
        }
    }

    private void callAddPostOnProfileApi() {
        if (NetworkAlertUtility.isInternetConnection(getContext())) {
            ModelPostData postData = postList.get(currentPosition);
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("post_id", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(postData.getId())));
            map.put("status", RequestBody.create(MediaType.parse("multipart/form-data"), postData.isCopied() ? "0" : "1"));
            presenter.addPostOnProfile(getContext(), map, getHeaders());
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(getContext());
        }
    }

    private void callFollowPostApi() {
        if (NetworkAlertUtility.isInternetConnection(getContext())) {
            ModelPostData postData = postList.get(currentPosition);
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("post_id", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(postData.getId())));
            map.put("status", RequestBody.create(MediaType.parse("multipart/form-data"), postData.isPostSubscribed() ? "0" : "1"));
            presenter.followPost(getContext(), map, getHeaders());
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(getContext());
        }
    }

    private void callPostReportApi() {
        if (NetworkAlertUtility.isInternetConnection(getContext())) {
            ModelPostData postData = postList.get(currentPosition);
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("profile_id", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(postData.getUserId())));
            map.put("post_id", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(postData.getId())));
            map.put("mail_for", RequestBody.create(MediaType.parse("multipart/form-data"), "post_report"));
            map.put("message", RequestBody.create(MediaType.parse("multipart/form-data"), reportMessage));
            presenter.sendMail(getContext(), map, getHeaders());
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(getContext());
        }
    }

    private void callDeletePostApi() {
        if (NetworkAlertUtility.isInternetConnection(getContext())) {
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("post_id", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(postList.get(currentPosition).getId())));
            presenter.deletePost(getContext(), map, getHeaders());
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(getContext());
        }
    }

    /**
     * Sends followStatus, the state wanted for followUserId.
     */
    private void followUnFollowUser() {
        if (NetworkAlertUtility.isInternetConnection(getContext())) {
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("profile_id", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(followUserId)));
            map.put("follow_status", RequestBody.create(MediaType.parse("multipart/form-data"), followStatus ? "1" : "0"));
            presenter.followUnfollowUser(getContext(), map, getHeaders());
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
            presenter.getNewToken(getContext(), map, getHeaders());
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(getContext());
        }
    }

    private void openPostDetails(int position) {
        Intent intent = new Intent(getActivity(), PostDetailsActivity.class);
        intent.putExtra("post_id", postList.get(position).getId());
        // Through the activity, whose result handler reloads this list when the screen closes.
        requireActivity().startActivityForResult(intent, 1010);
    }

    private void openProfile(int userId) {
        Intent intent = new Intent(getActivity(), ProfileNewActivity.class);
        intent.putExtra("user_id", userId);
        requireActivity().startActivityForResult(intent, 1011);
    }

    private void hiddenProfileBottomSheet() {
        mBottomSheetDialog = new BottomSheetDialog(requireActivity());
        View sheetView = getLayoutInflater().inflate(R.layout.bottom_discover_profile, null);
        sheetView.findViewById(R.id.bottom_text).setOnClickListener(v -> mBottomSheetDialog.dismiss());
        sheetView.findViewById(R.id.btn_follow).setOnClickListener(v -> {
            mBottomSheetDialog.dismiss();
            ((HomeActivity) requireActivity()).revealPhantomPost(postList.get(hiddenPostPosition).getId());
        });
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();
    }

    private void sideMenu(View view, int position) {
        ModelPostData postData = postList.get(position);
        ModelUserInfo userInfo = SessionManager.getUserInfo(getContext());
        boolean isCurrentUser = postData.getUserId() == userInfo.getId();

        PopupMenu popupMenu = new PopupMenu(getContext(), view, Gravity.END);
        popupMenu.inflate(R.menu.pop_up_post);
        popupMenu.getMenu().findItem(R.id.menu_remove_post_from_my_profile).setVisible(false);
        // Copying is the row's own button.
        popupMenu.getMenu().findItem(R.id.menu_add_on_my_profile).setVisible(false);

        MenuItem itemNotification = popupMenu.getMenu().findItem(R.id.menu_activate_notification);
        if (postData.isPostSubscribed()) {
            itemNotification.setTitle(R.string.menu_deactivate_notification);
        }
        itemNotification.setVisible(!isCurrentUser);

        MenuItem itemReport = popupMenu.getMenu().findItem(R.id.menu_report_post);
        SpannableString s = new SpannableString(itemReport.getTitle().toString());
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorRed)), 0, s.length(), 0);
        itemReport.setTitle(s);
        itemReport.setVisible(!isCurrentUser);

        popupMenu.getMenu().findItem(R.id.menu_edit_post).setVisible(isCurrentUser);

        MenuItem itemDelete = popupMenu.getMenu().findItem(R.id.menu_delete_post);
        s = new SpannableString(itemDelete.getTitle().toString());
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorRed)), 0, s.length(), 0);
        itemDelete.setTitle(s);
        itemDelete.setVisible(isCurrentUser || userInfo.isModerator());

        // An anonymous author can't be followed from the feed.
        if (!isCurrentUser && !postData.isPhantom()) {
            popupMenu.getMenu().add(Menu.NONE, Menu.FIRST, Menu.NONE, getString(postData.isMeFollowingOther()
                    ? R.string.menu_unfollow_user : R.string.menu_follow_user, "@".concat(postData.getPhantomId())));
        }

        popupMenu.setOnMenuItemClickListener(item -> {
            currentPosition = position;
            if (item.getItemId() == R.id.menu_activate_notification) {
                callFollowPostApi();
            } else if (item.getItemId() == R.id.menu_report_post) {
                dialogPostReport();
            } else if (item.getItemId() == R.id.menu_edit_post) {
                Intent intent = new Intent(getActivity(), AddEditPostActivity.class);
                intent.putExtra("post_id", postData.getId());
                requireActivity().startActivityForResult(intent, 1010);
            } else if (item.getItemId() == R.id.menu_delete_post) {
                dialogDeletePost();
            } else if (item.getItemId() == Menu.FIRST) {
                followUserId = postData.getUserId();
                followStatus = !postData.isMeFollowingOther();
                followUnFollowUser();
            }
            return false;
        });
        popupMenu.show();
    }

    private void dialogPostReport() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle(R.string.title_post_report);
        builder.setMessage(R.string.msg_report);
        DialogBugReportBinding bugReportBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.dialog_bug_report, null, false);
        builder.setView(bugReportBinding.getRoot());
        bugReportBinding.textInputLayout.setErrorEnabled(true);
        builder.setCancelable(true);
        builder.setNegativeButton(getString(R.string.btn_cancel), (dialogInterface, i) -> dialogInterface.cancel());
        builder.setPositiveButton(getString(R.string.btn_submit), null);

        postReportDialog = builder.create();
        postReportDialog.setOnShowListener(dialog -> {
            Button negativeButton = postReportDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            negativeButton.setTextColor(getResources().getColor(R.color.alertDialogButton));
            Button positiveButton = postReportDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setTextColor(getResources().getColor(R.color.alertDialogButtonRed));
            // Set here so an empty description keeps the dialog open with an error.
            positiveButton.setOnClickListener(v -> {
                reportMessage = bugReportBinding.textInputEdtMsg.getText().toString().trim();
                if (reportMessage.isEmpty()) {
                    bugReportBinding.textInputEdtMsg.requestFocus();
                    bugReportBinding.textInputLayout.setError(getString(R.string.enter_report_description));
                } else {
                    callPostReportApi();
                }
            });
        });
        postReportDialog.show();
    }

    private void dialogDeletePost() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle(getString(R.string.title_text_delete_post));
        builder.setMessage(getString(R.string.text_delete_post));
        builder.setCancelable(true);
        builder.setPositiveButton(getString(R.string.btn_cancel), (dialog, id) -> dialog.cancel());
        builder.setNegativeButton(getString(R.string.btn_delete), (dialog, id) -> {
            dialog.cancel();
            callDeletePostApi();
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.setOnShowListener(dialog -> {
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorHaveLockBlue2));
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorMonza));
        });
        alertDialog.show();
    }

    //  Adapter callbacks ---------------------------------------------------------------------------

    @Override
    public void onLikeButtonClicked(View view, int pos, boolean isChecked, String type, int postPosition) {
        ModelPostData postData = postList.get(pos);
        // Shown at once; the call sends the new state and its answer is not awaited.
        postData.setLike(isChecked);
        postData.setTotalLikes(postData.getTotalLikes() + (isChecked ? 1 : -1));
        homeViewAdapter.notifyItemChanged(pos);
        currentPosition = pos;
        callPostLikeApi();
    }

    @Override
    public void onCommentsButtonClicked(View view, int pos) {
        openPostDetails(pos);
    }

    @Override
    public void onShareButtonClicked(View view, int pos) {
        currentPosition = pos;
        callAddPostOnProfileApi();
    }

    @Override
    public void onProfileImageClicked(View view, int pos, boolean isProfile) {
        ModelPostData postData = postList.get(pos);
        if (isProfile) {
            // Same rule as the post screen.
            if (BaseActivity.isUserPremium(getContext()) &&
                    SessionManager.getUserInfo(getContext()).getRevealedPostCount() == 0) {
                postData.setPhantom(false);
                homeViewAdapter.notifyItemChanged(pos);
                new CustomToastNotification(requireActivity(), getString(R.string.text_phantom_post_revealed));
                ((HomeActivity) requireActivity()).callRevealPostApi(postData.getId());
            } else {
                hiddenPostPosition = pos;
                hiddenProfileBottomSheet();
            }
        } else {
            openProfile(postData.getUserId());
        }
    }

    @Override
    public void onOverFlowMenuClicked(View view, int pos) {
        sideMenu(view, pos);
    }

    @Override
    public void onAddPostButtonClicked(View view) {
        requireActivity().startActivityForResult(new Intent(getActivity(), AddEditPostActivity.class), 1010);
    }

    /**
     * The chooser reports to HomeActivity, which opens the camera or the gallery and then the new
     * post screen.
     */
    @Override
    public void onCameraIconClicked(View view) {
        BottomSheetImageChooserDialog bottomSheetImageChooserDialog = new BottomSheetImageChooserDialog();
        bottomSheetImageChooserDialog.show(requireActivity().getSupportFragmentManager(), "chooseImageBottomSheet");
    }

    @Override
    public void onAdvertisementClicked(View view) {
        // An ad row keeps only its picture: the link is that of the ad with the same picture.
        String image = postList.get(binding.rvHome.getChildAdapterPosition(binding.rvHome.findContainingItemView(view))).getAdImage();
        for (ModelAd ad : SessionManager.getAdsList(getContext())) {
            if (ad.getImage().equals(image)) {
                ((HomeActivity) requireActivity()).openExternalWebView(ad.getUrl());
                return;
            }
        }
    }

    @Override
    public void onPremiumViewClicked(View view, int pos) {
        ((HomeActivity) requireActivity()).showPremiumPopup();
    }

    @Override
    public void onCardClicked(View view, int pos) {
        openPostDetails(pos);
    }

    @Override
    public void onChannelNameClicked(View view, int pos) {
        openPostDetails(pos);
    }

    /**
     * The adapter has already updated the rows and totalSelected; the choice is stored and the
     * feed reloaded with it.
     */
    @Override
    public void onLanguageClicked(int position) {
        ArrayList<Integer> ids = new ArrayList<>();
        if (!languageList.get(0).isChecked()) {
            for (int i = 1; i < languageList.size(); i++) {
                if (languageList.get(i).isChecked())
                    ids.add(languageList.get(i).getId());
            }
        }
        SessionManager.saveFilterSelectedLanguagesId(getContext(), ids);
        refreshList();
    }

    @Override
    public void userRowClicked(View view, int position) {
        openProfile(searchList.get(position).getId());
    }

    @Override
    public void followButtonClicked(View view, int position) {
        followUserId = searchList.get(position).getId();
        followStatus = !searchList.get(position).isMeFollowingOther();
        followUnFollowUser();
    }

    //  Presenter callbacks -------------------------------------------------------------------------

    @Override
    public void onPostListSuccess(HomePostListModel response) {
        if (response == null) {
            API_AFTER_REFRESH_TOKEN = "POST_LIST";
            retryPostList = true;
            getNewToken();
        } else {
            totalPost = response.getTotal_post();
            if (offset == 0) {
                postList.clear();
                postCount = 0;
                adIndex = 0;
            }
            ArrayList<ModelAd> adsList = SessionManager.getAdsList(getContext());
            // Premium users may turn ads off.
            boolean showAds = adsList != null && !adsList.isEmpty() && (!BaseActivity.isUserPremium(getContext())
                    || SessionManager.getUserInfo(getContext()).isShowAds());
            for (ModelPostData postData : response.getData()) {
                postList.add(postData);
                postCount++;
                if (showAds && postCount % adInterval == 0) {
                    ModelPostData adRow = new ModelPostData(true, false);
                    adRow.setAdImage(adsList.get(adIndex % adsList.size()).getImage());
                    adIndex++;
                    postList.add(adRow);
                }
            }
            binding.llNoPost.setVisibility(postList.isEmpty() ? View.VISIBLE : View.GONE);
            stopLoading();
        }
    }

    @Override
    public void onFollowUnfollowSuccess(ResponseDefault response) {
        if (response == null) {
            API_AFTER_REFRESH_TOKEN = "FOLLOW_UNFOLLOW";
            getNewToken();
        } else {
            // The author may have several posts shown, and may also be in the search results.
            for (ModelPostData postData : postList) {
                if (!postData.isAdvertisement() && postData.getUserId() == followUserId)
                    postData.setMeFollowingOther(followStatus);
            }
            for (ModelUserInfo userInfo : searchList) {
                if (userInfo.getId() == followUserId)
                    userInfo.setMeFollowingOther(followStatus);
            }
            searchUserListAdapter.notifyDataSetChanged();
            followUserId = -1;
        }
    }

    @Override
    public void onAddPostToProfileSuccess(AddChannelPostOnProfileModel response) {
        if (response == null) {
            API_AFTER_REFRESH_TOKEN = "ADD_POST_PROFILE";
            getNewToken();
        } else {
            new CustomToastNotification(requireActivity(), response.getMessage());
            ModelPostData postData = postList.get(currentPosition);
            postData.setPostSharedCount(postData.getPostSharedCount() + (postData.isCopied() ? -1 : 1));
            postData.setCopied(!postData.isCopied());
            homeViewAdapter.notifyItemChanged(currentPosition);
        }
    }

    @Override
    public void onAdsSuccess(ResponseAdList response) {
        if (response == null) {
            API_AFTER_REFRESH_TOKEN = "ADS_LIST";
            getNewToken();
        } else if (response.getAdList() != null) {
            SessionManager.saveAdsList(getContext(), new ArrayList<>(response.getAdList()));
            // Posts that came first are loaded again, so that they get their ad rows.
            if (!isLoading) {
                reloadPostDetails();
            }
        }
    }

    @Override
    public void onUserProfileSuccess(ResponseUserInfo response) {
        if (response != null) {
            SessionManager.saveUserInfo(getContext(), response.getUserInfo());
        }
    }

    @Override
    public void onSendMailSuccess(ResponseDefault response) {
        if (response == null) {
            API_AFTER_REFRESH_TOKEN = "POST_REPORT";
            getNewToken();
        } else {
            reportMessage = "";
            if (postReportDialog != null && postReportDialog.isShowing()) {
                postReportDialog.dismiss();
            }
            new CustomToastNotification(requireActivity(), response.getMessage());
        }
    }

    @Override
    public void onFollowPostSuccess(ResponseDefault response) {
        if (response == null) {
            API_AFTER_REFRESH_TOKEN = "FOLLOW_POST";
            getNewToken();
        } else {
            ModelPostData postData = postList.get(currentPosition);
            postData.setPostSubscribed(!postData.isPostSubscribed());
        }
    }

    @Override
    public void onDeletePostSuccess(ResponseDefault response) {
        if (response == null) {
            API_AFTER_REFRESH_TOKEN = "DELETE_POST";
            getNewToken();
        } else {
            postList.remove(currentPosition);
            postCount--;
            totalPost--;
            currentPosition = -1;
            binding.llNoPost.setVisibility(postList.isEmpty() ? View.VISIBLE : View.GONE);
            homeViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLikeUnlikeSuccess(ResponseDefault response) {
        if (response == null) {
            API_AFTER_REFRESH_TOKEN = "LIKE_UNLIKE";
            getNewToken();
        }
    }

    @Override
    public void onUserLocationUpdateSuccess(ResponseDefault response) {
        if (response == null) {
            API_AFTER_REFRESH_TOKEN = "LOCATION_UPDATE";
            getNewToken();
        }
    }

    /**
     * Row 0 is the local "all languages" choice; the stored filter decides which rows start
     * checked.
     */
    @Override
    public void onLanguageListSuccess(ResponseLanguageList response) {
        if (response == null) {
            API_AFTER_REFRESH_TOKEN = "LANGUAGE_LIST";
            getNewToken();
        } else {
            ArrayList<Integer> selectedIds = SessionManager.getFilterSelectedLanguagesId(getContext());
            ColorWheel colorWheel = new ColorWheel();
            languageList.clear();
            ModelLanguageList allLanguages = new ModelLanguageList();
            allLanguages.setFlag("\uD83C\uDF0D");
            allLanguages.setName(getString(R.string.text_all_languages));
            allLanguages.setBgColors(colorWheel.getGcolors());
            languageList.add(allLanguages);
            totalSelected = 0;
            for (ModelLanguageList language : response.getLanguages()) {
                language.setBgColors(colorWheel.getGcolors());
                language.setChecked(selectedIds != null && selectedIds.contains(language.getId()));
                if (language.isChecked())
                    totalSelected++;
                languageList.add(language);
            }
            allLanguages.setChecked(totalSelected == 0);
            languageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNewTokenSuccess(ResponseOauthLogin response) {
        SessionManager.saveTokenDetail(getContext(), response);
        if (retryPostList) {
            retryPostList = false;
            if (!"POST_LIST".equals(API_AFTER_REFRESH_TOKEN)) {
                getPostList();
            }
        }
        switch (API_AFTER_REFRESH_TOKEN) {
            case "POST_LIST":
                API_AFTER_REFRESH_TOKEN = "";
                getPostList();
                break;
            case "BLOCK_LIST":
                API_AFTER_REFRESH_TOKEN = "";
                getBlockList();
                break;
            case "LANGUAGE_LIST":
                API_AFTER_REFRESH_TOKEN = "";
                getLanguageList();
                break;
            case "ADS_LIST":
                API_AFTER_REFRESH_TOKEN = "";
                getAdsList();
                break;
            case "NEW_POST_COUNT":
                API_AFTER_REFRESH_TOKEN = "";
                getNewPostCount();
                break;
            case "SEARCH_LIST":
                API_AFTER_REFRESH_TOKEN = "";
                getSearchList();
                break;
            case "LOCATION_UPDATE":
                API_AFTER_REFRESH_TOKEN = "";
                callLocationUpdateApi();
                break;
            case "LIKE_UNLIKE":
                API_AFTER_REFRESH_TOKEN = "";
                callPostLikeApi();
                break;
            case "ADD_POST_PROFILE":
                API_AFTER_REFRESH_TOKEN = "";
                callAddPostOnProfileApi();
                break;
            case "FOLLOW_POST":
                API_AFTER_REFRESH_TOKEN = "";
                callFollowPostApi();
                break;
            case "POST_REPORT":
                API_AFTER_REFRESH_TOKEN = "";
                callPostReportApi();
                break;
            case "DELETE_POST":
                API_AFTER_REFRESH_TOKEN = "";
                callDeletePostApi();
                break;
            case "FOLLOW_UNFOLLOW":
                API_AFTER_REFRESH_TOKEN = "";
                followUnFollowUser();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSearchListSuccess(ResponseUserList response) {
        if (response == null) {
            API_AFTER_REFRESH_TOKEN = "SEARCH_LIST";
            getNewToken();
        } else {
            searchList.clear();
            searchList.addAll(response.getUsersList());
            searchUserListAdapter.notifyDataSetChanged();
            if (searchList.isEmpty()) {
                binding.rvSearchUser.setVisibility(View.GONE);
                new CustomToastNotification(requireActivity(), response.getMessage());
            } else {
                binding.rvSearchUser.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onNewPostCountSuccess(ResponseDefault response) {
        if (response == null) {
            API_AFTER_REFRESH_TOKEN = "NEW_POST_COUNT";
            getNewToken();
        } else if (response.getNewPostCount() > 0) {
            binding.tvNewPostCount.setText(getString(R.string.text_new_posts, response.getNewPostCount()));
            binding.tvNewPostCount.setVisibility(View.VISIBLE);
        } else {
            binding.tvNewPostCount.setVisibility(View.GONE);
        }
    }

    /**
     * The list of users the signed-in user blocked or is blocked by, sent with the list requests.
     */
    @Override
    public void onBloackuserSuccess(ResponseDefault response) {
        if (response == null) {
            API_AFTER_REFRESH_TOKEN = "BLOCK_LIST";
            getNewToken();
        } else if (response.getData() != null && response.getData().getMe_blocked_list() != null) {
            BaseActivity.blockList = response.getData().getMe_blocked_list();
        }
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
        stopLoading();
    }

    @Override
    public void onErrorToast(String errorMessage) {

    }

    @Override
    public void dialogAccountDeactivate(String message) {
        ((HomeActivity) requireActivity()).dialogAccountDeactivate(message);
    }
}
