/*
 * Shows nearby users as a paged three-column grid fetched from a server, with a filter sheet,
 * pull-to-refresh, infinite scroll and a premium banner at the end of the list. Every fetch goes
 * through getUsersOnRadar, which builds a multipart request from the applied filter fields and the
 * stored token and hands it to RadarPresenter; results come back through the IRadarView callbacks.
 * The isLoading and reloadPending flags keep one list request in flight, and a reload asked for
 * meanwhile runs when that request succeeds, fails or ends its loading bar. A null list response
 * starts a token refresh through OauthLoginPresenter, and the list request is retried after it
 * succeeds.
 */
package com.lorvera.phantom.fragment;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvera.phantom.R;
import com.lorvera.phantom.activities.BaseActivity;
import com.lorvera.phantom.activities.HomeActivity;
import com.lorvera.phantom.adapter.RadarAdapter;
import com.lorvera.phantom.apiPresenter.OauthLoginPresenter;
import com.lorvera.phantom.apiPresenter.RadarPresenter;
import com.lorvera.phantom.custom.CustomToastNotification;
import com.lorvera.phantom.databinding.BottomNotificationCopyBinding;
import com.lorvera.phantom.databinding.FragmentRadarBinding;
import com.lorvera.phantom.extras.NetworkAlertUtility;
import com.lorvera.phantom.interfaces.IOauthView;
import com.lorvera.phantom.interfaces.IRadarView;
import com.lorvera.phantom.model.ModelUserInfo;
import com.lorvera.phantom.model.ResponseOauthLogin;
import com.lorvera.phantom.model.ResponseUserList;
import com.lorvera.phantom.storage.SessionManager;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host activity must be a HomeActivity, because the loading bar, premium popup and
 * deactivation dialog cast getActivity() to it.
 */
public class RadarFragment extends Fragment implements IOauthView, IRadarView, View.OnClickListener {
    private FragmentRadarBinding binding;
    private RadarAdapter radarAdapter;
    private RadarPresenter radarPresenter;
    private OauthLoginPresenter oauthLoginPresenter;
    /**
     * Backing data for the grid: created in setRadarAdapter, cleared when a page-0 response
     * arrives and appended to for later pages.
     */
    private ArrayList<ModelUserInfo> radarUserList;
    /**
     * Applied filter values sent with each request. Only filterPlace starts as an empty string;
     * filterLat and filterLng start null, and getUsersOnRadar fills them from the last saved
     * location when they are null or empty.
     */
    private String filterLat, filterLng, filterPlace = "";
    /**
     * Names the request to retry after a token refresh succeeds; "RADAR_LIST" is the only value
     * set and checked here.
     */
    private String API_AFTER_REFRESH_TOKEN = "";
    /**
     * Pending location chosen in the filter sheet; it is copied into the applied filterLat,
     * filterLng and filterPlace only when Apply is tapped. As on the line above, only the place
     * starts as an empty string.
     */
    private String currentFilterLat,currentFilterLng,currentFilterPlace="";
    private BottomNotificationCopyBinding filterListBinding;
    /**
     * minAge 13 and maxAge 30 are the defaults that Reset restores, and the "no filter" test
     * compares against them. limit is rewritten before each request. offset counts pages received,
     * not items: it goes up by one per successful response and is set back to 0 for each reload.
     * totalCount holds the server's total and stops infinite scroll.
     */
    private int minAge = 13, maxAge = 30, limit = 18, offset = 0, totalCount = 0, scrollDist=0;
    /**
     * isLoading is true from the dispatch of a list request until success, error, a closed loading
     * bar or an offline token refresh clears it. reloadPending records a fetch that was asked for
     * while isLoading was true. isFilterEnabled controls the dot on the filter button.
     */
    private boolean withPhoto = false, filterFemale = false, filterMale = false,
            filterSingle = false, filterRelationship = false, isFilterEnabled = false, isLoading=false, isVisible=true, reloadPending=false;
    private GridLayoutManager gridLayoutManager;
    private SkeletonScreen skeletonScreenRecycler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding has to exist before setRadarAdapter and getUsersOnRadar run, because both
        // use it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_radar, container, false);

        /*Initialize google places*/
        Places.initialize(getContext(), getString(R.string.google_maps_key));

        /*Setup presenter*/
        radarPresenter = new RadarPresenter();
        // Both presenters are wired before the first getUsersOnRadar call below, which dispatches
        // through radarPresenter.
        radarPresenter.setView(this);
        oauthLoginPresenter = new OauthLoginPresenter();
        oauthLoginPresenter.setView(this);

        /*Setup Click listeners*/
        binding.btnPremium.setOnClickListener(this);

        /*Setup radar user list*/
        setRadarAdapter();
        // Placeholder rows stay until a response, an error or the offline path calls hide().
        skeletonScreenRecycler.show();

        /*Call API*/
        getUsersOnRadar();

        /*Apply Filter*/
        if (isFilterEnabled) binding.ivDot.setVisibility(View.VISIBLE);
        else binding.ivDot.setVisibility(View.GONE);
        binding.rlFilter.setOnClickListener(this);

        /*Setup refresh listener*/
        binding.srlRadar.setColorSchemeResources(R.color.color_BD10E0);
        // Pull-to-refresh reloads from page 0. While a request is pending the gesture is ignored,
        // not deferred through reloadPending as other reloads are.
        binding.srlRadar.setOnRefreshListener(() -> {
            if (!isLoading) {
                MediaPlayer mp = MediaPlayer.create(getContext(), R.raw.application_click);
                // Each pull creates its own MediaPlayer, which is released here once its click
                // sound has finished.
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
                offset = 0;
                getUsersOnRadar();
            }
        });

        /*Recyclerview scroll listener*/
        binding.recyclerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = gridLayoutManager.getChildCount();
                int totalItemCount = gridLayoutManager.getItemCount();
                int firstVisible = gridLayoutManager.findFirstVisibleItemPosition();
                // Loads the next page only while fewer users are held than the server total and no
                // request is pending.
                if (radarUserList.size() < totalCount && !isLoading) {
                    // Fires when the last item is on screen. Example: the first request asks for
                    // 17, so limit is 17 when 17 users arrive; with all of them visible,
                    // visibleItemCount + firstVisible reaches 17, and 17 >= limit, so page 1 is
                    // requested with limit 18. If the first page held only 10 users, 10 < 17 and
                    // no more pages are fetched. firstVisible >= 0 rules out a layout with no
                    // items, where findFirstVisibleItemPosition returns -1.
                    if ((visibleItemCount + firstVisible) >= totalItemCount && firstVisible >= 0 && totalItemCount >= limit) {
                        binding.srlRadar.setRefreshing(true);
                        getUsersOnRadar();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false only at the bottom, so the premium banner
                // appears for non-premium users when a scroll state change finds the list there,
                // and it is hidden again once the list can scroll down.
                if (recyclerView.canScrollVertically(1)) {
                    binding.clPremium.setVisibility(View.GONE);
                } else {
                    // the bottom of the list has been reached
                    if (!BaseActivity.isUserPremium(getContext())) {
                        binding.clPremium.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /*Setup Radar User list*/
    private void setRadarAdapter() {
        radarUserList = new ArrayList<>();
        radarAdapter = new RadarAdapter(radarUserList, getContext());
        // Three columns per row, so the 18 placeholder rows below fill six rows of the grid.
        gridLayoutManager = new GridLayoutManager(getContext(), 3);
        binding.recyclerList.setLayoutManager(gridLayoutManager);
        binding.recyclerList.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerList.setAdapter(radarAdapter);
        // The skeleton puts shimmer rows from row_gallery_shimmer in place of the real items and
        // shows them at once; hide() is called later from the success, error and offline paths.
        skeletonScreenRecycler = Skeleton.bind(binding.recyclerList)
                .adapter(radarAdapter)
                .load(R.layout.row_gallery_shimmer)
                .count(18)
                .color(R.color.new_shimmer_color)
                .duration(3000)
                .show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /*Success method of Refresh Token API*/
    @Override
    public void onOauthSuccess(ResponseOauthLogin response) {
        // The new token pair is stored before the retry so that getUsersOnRadar reads the fresh
        // access token for its Authorization header.
        SessionManager.saveTokenDetail(getContext(), response);
        if (API_AFTER_REFRESH_TOKEN.equals("RADAR_LIST")) {
            API_AFTER_REFRESH_TOKEN = "";
            // isLoading is still true from the request that came back null. It must be cleared
            // first, or getUsersOnRadar would only set reloadPending and return.
            isLoading = false;
            getUsersOnRadar();
        }
    }

    /*Success method of Radar List API*/
    @Override
    public void onRadarUsersListSuccess(ResponseUserList response) {
        // A null response is treated as an expired token. isLoading stays true during the refresh,
        // so a reload asked for meanwhile is only recorded in reloadPending, and the retry after
        // the refresh carries it out.
        if (response == null) {
            /*Call refresh token API*/
            API_AFTER_REFRESH_TOKEN = "RADAR_LIST";
            callRefreshToken();
        } else if (reloadPending) {
            // A reload was asked for while this request was pending: drop this page and fetch page 0.
            isLoading = false;
            // This call clears reloadPending and sends the current offset. refreshList and the
            // sheet's Reset and Apply set offset to 0 before they call getUsersOnRadar.
            getUsersOnRadar();
        } else {
            totalCount = response.getTotalSize();
            // A page-0 response replaces the list, so results from an earlier query or filter are
            // dropped.
            if (offset == 0) {
                radarUserList.clear();
            }
            // The next scroll-triggered request sends this page count as its offset.
            offset = offset + 1;

            int oldSize = radarUserList.size();
            radarUserList.addAll(response.getUsersList());
            // The position is read before notifying the adapter, so the scrollToPosition call at
            // the end can return the grid to it.
            int firstVisible = gridLayoutManager.findFirstVisibleItemPosition();
            // After a clear, or for the first page, oldSize is 0 and the whole set is rebound.
            // Otherwise only the new tail is announced: for example, 17 held plus 18 received
            // gives notifyItemRangeInserted(17, 18).
            if (oldSize == 0) {
                radarAdapter.notifyDataSetChanged();
            } else {
                radarAdapter.notifyItemRangeInserted(oldSize, radarUserList.size() - oldSize);
            }
            if (radarUserList.isEmpty()) {
                binding.recyclerList.setVisibility(View.GONE);
                binding.llNoUsers.setVisibility(View.VISIBLE);
            } else {
                binding.recyclerList.setVisibility(View.VISIBLE);
                binding.llNoUsers.setVisibility(View.GONE);
            }
            // Cleared here on success and in onError, which reopens scroll paging and pull-to-refresh.
            isLoading = false;
            skeletonScreenRecycler.hide();
            binding.srlRadar.setRefreshing(false);
            binding.recyclerList.scrollToPosition(firstVisible);
        }
    }

    /*Enable Loading bar*/
    @Override
    public void enableLoadingBar(boolean enable, String msg) {
        if (enable) ((HomeActivity) getActivity()).loadProgressBar(getContext(), msg);
        else {
            // Only a list request that stops retrying hides the bar, so the list may load again.
            ((HomeActivity) getActivity()).dismissProgressBar();
            isLoading = false;
            // Runs a reload that was deferred while the request was pending; it now passes the
            // isLoading gate.
            if (reloadPending) getUsersOnRadar();
        }
    }

    /*Error method*/
    @Override
    public void onError(String jsonObject) {
        // The error body is parsed as JSON and its message is shown in a toast, as empty text if
        // the key is missing. Input that is not JSON only prints the stack trace; the reset below
        // still runs because it sits outside the try.
        try {
            JSONObject object = new JSONObject(jsonObject);
            String title = "", message = "";
            if (object.has("title")) title = object.getString("title");
            if (object.has("message")) message = object.getString("message");
            new CustomToastNotification(requireActivity(), message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Ends the loading state the same way the success path does, then runs any deferred
        // reload.
        skeletonScreenRecycler.hide();
        binding.srlRadar.setRefreshing(false);
        isLoading = false;
        if (reloadPending) getUsersOnRadar();
    }

    @Override
    public void onErrorToast(String msg) {
    }

    @Override
    public void onSocialLoginRegister(String msg) {
    }

    @Override
    public void dialogAccountDeactivate(String message) {
        ((HomeActivity) getActivity()).dialogAccountDeactivate(message);
    }

    /*Call API to refresh the token*/
    private void callRefreshToken() {
        // Sends the stored refresh token as multipart fields, with the current access token in the
        // Authorization header; a successful answer arrives in onOauthSuccess.
        if (NetworkAlertUtility.isInternetConnection(getContext())) {
            ResponseOauthLogin responseOauthLoginPrefs = SessionManager.getTokenDetail(getContext());
            HashMap<String, RequestBody> params = new HashMap<>();
            params.put("grant_type", RequestBody.create(MediaType.parse("multipart/form-data"), "refreshtoken"));
            params.put("client_id", RequestBody.create(MediaType.parse("multipart/form-data"), "6"));
            params.put("client_secret", RequestBody.create(MediaType.parse("multipart/form-data"), "YOUR_CLIENT_SECRET"));
            params.put("refresh_token", RequestBody.create(MediaType.parse("multipart/form-data"), responseOauthLoginPrefs.getRefresh_token()));

            HashMap<String, String> header = new HashMap<>();
            header.put("Authorization", responseOauthLoginPrefs.getToken_type() + " " + responseOauthLoginPrefs.getAccess_token());
            oauthLoginPresenter.oauthLogin(getContext(), params, header);
        } else {
            // When offline, isLoading is cleared so later fetches are not held back.
            // API_AFTER_REFRESH_TOKEN keeps "RADAR_LIST", so a later successful refresh would
            // still retry the list.
            isLoading = false;
            NetworkAlertUtility.showNetworkFailureAlert(getContext());
        }
    }

    private void getUsersOnRadar() {
        // A request is pending: the reload runs once it returns.
        if (isLoading) {
            reloadPending = true;
            return;
        }
        if (NetworkAlertUtility.isInternetConnection(getContext())) {
            ResponseOauthLogin responseOauthLoginPrefs = SessionManager.getTokenDetail(getContext());
            // Without a chosen location the last saved coordinates are used, and the sheet's
            // pending values are set to match so the sheet starts from them.
            if (filterLat == null || filterLat.isEmpty()) {
                filterLat = SessionManager.getString(getContext(), "last_lat");
                currentFilterLat = filterLat;
            }
            if (filterLng == null || filterLng.isEmpty()) {
                filterLng = SessionManager.getString(getContext(), "last_lng");
                currentFilterLng = filterLng;
            }

            HashMap<String, RequestBody> params = new HashMap<>();
            if (BaseActivity.isUserPremium(getContext()))
                params.put("is_premium", RequestBody.create(MediaType.parse("multipart/form-data"), "1"));
            else
                params.put("is_premium", RequestBody.create(MediaType.parse("multipart/form-data"), "0"));
            params.put("min_age", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(minAge)));
            params.put("max_age", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(maxAge)));
            params.put("lat", RequestBody.create(MediaType.parse("multipart/form-data"), filterLat));
            params.put("lang", RequestBody.create(MediaType.parse("multipart/form-data"), filterLng));
            if (withPhoto)
                params.put("profile_photo", RequestBody.create(MediaType.parse("multipart/form-data"), "1"));
            else
                params.put("profile_photo", RequestBody.create(MediaType.parse("multipart/form-data"), "0"));
            // Gender is sent only when a flag is set, and Female wins if both are true. The
            // sheet's checkbox listeners keep the two boxes exclusive.
            if (filterFemale)
                params.put("gender", RequestBody.create(MediaType.parse("multipart/form-data"), "Female"));
            else if (filterMale)
                params.put("gender", RequestBody.create(MediaType.parse("multipart/form-data"), "Male"));
            // marital_status is "1" for in a relationship and "2" for single, and is left out when
            // neither is set.
            if (filterRelationship)
                params.put("marital_status", RequestBody.create(MediaType.parse("multipart/form-data"), "1"));
            else if (filterSingle)
                params.put("marital_status", RequestBody.create(MediaType.parse("multipart/form-data"), "2"));
            // The first page asks for 17 users and later pages for 18; the scroll listener
            // compares the item count with this same field.
            if (offset == 0)
                limit = 17;
            else
                limit = 18;
            params.put("limit", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(limit)));
            params.put("offset", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(offset)));
            params.put("block_list", RequestBody.create(MediaType.parse("multipart/form-data"), BaseActivity.blockList));

            HashMap<String, String> header = new HashMap<>();
            header.put("Authorization", responseOauthLoginPrefs.getToken_type() + " " + responseOauthLoginPrefs.getAccess_token());
            // isLoading is set just before dispatch, so any reload asked for from now on is
            // deferred. Clearing reloadPending here lets this request satisfy a reload that was
            // recorded earlier.
            isLoading = true;
            reloadPending = false;
            radarPresenter.getUsersOnRadar(getContext(), params, header);
        } else {
            // Offline: placeholders and spinner are removed, and isLoading stays false, so the
            // next refresh or scroll can try again.
            skeletonScreenRecycler.hide();
            binding.srlRadar.setRefreshing(false);
            NetworkAlertUtility.showNetworkFailureAlert(getContext());
        }
    }

    /*Filter Users on radar*/
    private void filterUsersBottomSheet() {
        /*Bottom sheet to show filters*/
        BottomSheetDialog dialogFilter = new BottomSheetDialog(getContext(), R.style.AppBottomSheetDialogTheme);
        // A new binding is made each time the sheet opens. Its age range, checkboxes and location
        // text start from the applied values. onActivityResult also writes a picked place into
        // this field's view.
        filterListBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.bottom_notification_copy, null, false);
        filterListBinding.tvLocation.setText(filterPlace);
        filterListBinding.seekBar.setSelectedMinValue(minAge);
        filterListBinding.seekBar.setSelectedMaxValue(maxAge);
        filterListBinding.cbFemale.setChecked(filterFemale);
        filterListBinding.cbMale.setChecked(filterMale);
        filterListBinding.scWithPhoto.setChecked(withPhoto);
        filterListBinding.cbInRelationship.setChecked(filterRelationship);
        filterListBinding.cbSingle.setChecked(filterSingle);

        filterListBinding.ivBack.setOnClickListener(v -> dialogFilter.dismiss());

        // Location search is premium-only. The picker asks for id, name and coordinates, and its
        // result arrives in onActivityResult.
        filterListBinding.llLocationSearch.setOnClickListener(v -> {
            if (SessionManager.getUserPremiumStatus(getContext())) {
                // Set the fields to specify which types of place data to
                // return after the user has made a selection.
                List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);
                // Start the autocomplete intent.
                Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).build(getContext());
                startActivityForResult(intent, 1007);
            } else {
                dialogFilter.dismiss();
                ((HomeActivity) getActivity()).showPremiumPopup();
            }
        });
        // Points the pending location back at the last saved position; nothing is applied until
        // Apply is tapped.
        filterListBinding.ivCurrentLocation.setOnClickListener(v -> {
            if (SessionManager.getUserPremiumStatus(getContext())) {
                filterListBinding.tvLocation.setText("");
                currentFilterPlace = "";
                currentFilterLat = SessionManager.getString(getContext(), "last_lat");
                currentFilterLng = SessionManager.getString(getContext(), "last_lng");
            } else {
                dialogFilter.dismiss();
                ((HomeActivity) getActivity()).showPremiumPopup();
            }
        });
        // Reset restores the defaults in both the fields and the sheet, then closes the sheet and
        // reloads from page 0 right away.
        filterListBinding.tvResetFilter.setOnClickListener(v -> {
            filterPlace = "";
            filterListBinding.tvLocation.setText(filterPlace);
            filterLat = SessionManager.getString(getContext(), "last_lat");
            filterLng = SessionManager.getString(getContext(), "last_lng");
            currentFilterLat = filterLat;
            currentFilterLng = filterLng;
            currentFilterPlace = filterPlace;
            minAge = 13;
            maxAge = 30;
            filterListBinding.seekBar.setSelectedMinValue(minAge);
            filterListBinding.seekBar.setSelectedMaxValue(maxAge);
            filterFemale = false;
            filterMale = false;
            filterListBinding.cbFemale.setChecked(false);
            filterListBinding.cbMale.setChecked(false);
            withPhoto = false;
            filterListBinding.scWithPhoto.setChecked(false);
            filterRelationship = false;
            filterSingle = false;
            filterListBinding.cbSingle.setChecked(false);
            filterListBinding.cbInRelationship.setChecked(false);

            dialogFilter.dismiss();
            // With the values just restored, every term holds as long as the saved coordinates
            // read back as the same strings, so the test is false and the dot is hidden.
            isFilterEnabled = !(minAge == 13 && maxAge == 30 && filterLat.equals(SessionManager.getString(getContext(), "last_lat")) && filterLng.equals(SessionManager.getString(getContext(), "last_lng")) && !filterFemale && !filterMale && !filterSingle && !filterRelationship && !withPhoto);
            if (isFilterEnabled) binding.ivDot.setVisibility(View.VISIBLE);
            else binding.ivDot.setVisibility(View.GONE);
            binding.srlRadar.setRefreshing(true);
            offset = 0;
            getUsersOnRadar();
        });
        filterListBinding.tvApply.setOnClickListener(v -> {
            minAge = (Integer) filterListBinding.seekBar.getSelectedMinValue();
            maxAge = (Integer) filterListBinding.seekBar.getSelectedMaxValue();
            // A null pending location falls back to the last saved coordinates.
            filterLat = currentFilterLat != null ? currentFilterLat : SessionManager.getString(getContext(), "last_lat");
            filterLng = currentFilterLng != null ? currentFilterLng : SessionManager.getString(getContext(), "last_lng");
            filterPlace = currentFilterPlace;
            filterFemale = filterListBinding.cbFemale.isChecked();
            filterMale = filterListBinding.cbMale.isChecked();
            filterSingle = filterListBinding.cbSingle.isChecked();
            filterRelationship = filterListBinding.cbInRelationship.isChecked();
            withPhoto = filterListBinding.scWithPhoto.isChecked();

            dialogFilter.dismiss();
            // The dot shows when any value differs from the defaults; for example, an age range of
            // 18 to 30 alone makes the test true.
            isFilterEnabled = !(minAge == 13 && maxAge == 30 && filterLat.equals(SessionManager.getString(getContext(), "last_lat")) && filterLng.equals(SessionManager.getString(getContext(), "last_lng")) && !filterFemale && !filterMale && !filterSingle && !filterRelationship && !withPhoto);
            if (isFilterEnabled) binding.ivDot.setVisibility(View.VISIBLE);
            else binding.ivDot.setVisibility(View.GONE);
            binding.srlRadar.setRefreshing(true);
            offset = 0;
            getUsersOnRadar();
        });
        // For non-premium users, tapping the marital status row closes the sheet and opens the
        // premium popup instead.
        filterListBinding.llMaritalStatus.setOnClickListener(v -> {
            if (!SessionManager.getUserPremiumStatus(getContext())) {
                dialogFilter.dismiss();
                ((HomeActivity) getActivity()).showPremiumPopup();
            }
        });

        // Female and Male are kept exclusive: checking one unchecks the other, and unchecking a
        // box changes nothing else.
        filterListBinding.cbFemale.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (filterListBinding.cbMale.isChecked()) {
                    filterListBinding.cbMale.setChecked(false);
                }
            }
        });
        filterListBinding.cbMale.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (filterListBinding.cbFemale.isChecked()) {
                    filterListBinding.cbFemale.setChecked(false);
                }
            }
        });
        // The marital status boxes are premium-only. When a non-premium user checks one, the
        // premium popup opens and the sheet closes without Apply, so the check is never applied.
        // For premium users, checking one unchecks the other.
        filterListBinding.cbSingle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked && !SessionManager.getUserPremiumStatus(getContext())) {
                ((HomeActivity) getActivity()).showPremiumPopup();
                dialogFilter.dismiss();
            } else {
                if (isChecked) {
                    if (filterListBinding.cbInRelationship.isChecked()) {
                        filterListBinding.cbInRelationship.setChecked(false);
                    }
                }
            }
        });
        filterListBinding.cbInRelationship.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked && !SessionManager.getUserPremiumStatus(getContext())) {
                ((HomeActivity) getActivity()).showPremiumPopup();
                dialogFilter.dismiss();
            } else {
                if (isChecked) {
                    if (filterListBinding.cbSingle.isChecked()) {
                        filterListBinding.cbSingle.setChecked(false);
                    }
                }
            }
        });
        dialogFilter.setContentView(filterListBinding.getRoot());
        dialogFilter.setOnDismissListener(dialog -> {
        });
        dialogFilter.show();
    }

    /**
     * Reloads from the top: scrolls to the first item, hides the premium banner and shows the
     * spinner, then fetches page 0. If a request is pending, the fetch is deferred through
     * reloadPending.
     */
    public void refreshList() {
        binding.recyclerList.scrollToPosition(0);
        binding.clPremium.setVisibility(View.GONE);
        binding.srlRadar.setRefreshing(true);
        offset = 0;
        getUsersOnRadar();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /*Google places*/
        if (resultCode == Activity.RESULT_OK) {
            Place place = Autocomplete.getPlaceFromIntent(data);
            currentFilterPlace = place.getName();
            filterListBinding.tvLocation.setText(currentFilterPlace);
            LatLng latLng = place.getLatLng();
            currentFilterLat = String.valueOf(latLng.latitude);
            currentFilterLng = String.valueOf(latLng.longitude);
        } else if (resultCode == AutocompleteActivity.RESULT_ERROR && data != null) {
            Status status = Autocomplete.getStatusFromIntent(data);
            String message = "An error has occurred!";
            if (status.getStatusMessage() != null)
                message = status.getStatusMessage();
            new CustomToastNotification(requireActivity(), message);
        }
    }

    @Override
    public void onClick(View v) {
        // One listener serves both buttons, and each click is routed by view id.
        if (v.getId() == R.id.rlFilter) {
            filterUsersBottomSheet();
        } else if (v.getId() == R.id.btnPremium) {
            ((HomeActivity) requireActivity()).showPremiumPopup();
        }
    }
}
