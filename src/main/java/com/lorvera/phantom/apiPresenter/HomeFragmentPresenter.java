/*
 * Sends the home screen's network requests and passes each result to the attached
 * IHomeFragmentView. Every public method adds the default language code to the caller's multipart
 * map under "lc", enqueues one Retrofit call from AppController's API interface, and returns at
 * once, so each outcome arrives later in an anonymous Callback. Each onResponse reads a 401 error
 * body as JSON for the "refresh_token" and "active" flags and then picks one view call: success
 * with null, the account-deactivated dialog, onError with the raw body, or success with the parsed
 * body. Each onFailure except the one in adsList sorts the Throwable into timeout, connection or
 * other failures, and on a timeout calls the same public method again with the same three
 * arguments, counting attempts in the single static retryCount.
 */
package com.lorvera.phantom.apiPresenter;

import android.accounts.NetworkErrorException;
import android.content.Context;

import com.lorvera.phantom.R;
import com.lorvera.phantom.api.AppController;
import com.lorvera.phantom.extras.AppLanguageSetting;
import com.lorvera.phantom.interfaces.IHomeFragmentView;
import com.lorvera.phantom.model.AddChannelPostOnProfileModel;
import com.lorvera.phantom.model.HomePostListModel;
import com.lorvera.phantom.model.ResponseAdList;
import com.lorvera.phantom.model.ResponseDefault;
import com.lorvera.phantom.model.ResponseLanguageList;
import com.lorvera.phantom.model.ResponseOauthLogin;
import com.lorvera.phantom.model.ResponseUserInfo;
import com.lorvera.phantom.model.ResponseUserList;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.concurrent.TimeoutException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every view call goes through getView() from BasePresenter, and that lookup happens inside each
 * callback when the reply arrives, not when the request is sent.
 */
public class HomeFragmentPresenter extends BasePresenter<IHomeFragmentView> {

    /**
     * Static, so one counter is shared by every instance of this presenter and by every request
     * method in it. A timeout in one request raises the count that the next timeout in any other
     * request sees. Any HTTP response (except in adsList) sets it back to 0. Starting from 0, a
     * request that keeps timing out is sent 3 times in all: after each timeout the count is 1
     * (retry), 2 (retry), then 3 (give up). Giving up and non-timeout failures set it back to 0.
     */
    private static int retryCount = 0;

    //=========================================================================================================

    // GET NEW TOKEN
    public void getNewToken(final Context context, HashMap<String, RequestBody> map, final HashMap<String, String> header) {
        // put replaces any "lc" entry already in the map, so the retry path, which hands the same
        // map back in, keeps one language entry instead of adding a second; the caller's map is
        // changed in place. The code is read again on each call, so a retry sends whatever the
        // default language is at that moment.
        map.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        // Uses the 30-second-timeout API interface. enqueue returns immediately and Retrofit later
        // delivers exactly one of onResponse or onFailure for this Call, so the caller must not
        // expect any view callback to have run when this method returns.
        AppController.getInstance().getApiInterfaceTimeOut30Sec().oauthLogin(map, header).enqueue(new Callback<ResponseOauthLogin>() {
            @Override
            public void onResponse(Call<ResponseOauthLogin> call, final Response<ResponseOauthLogin> response) {
                retryCount = 0;
                // error stays empty unless a 401 carries a body. A non-empty value both holds the
                // raw text for the view and, further down, marks the reply as a failure.
                String error = "";
                // Defaults to true, so a 401 with no "active" key, or with a body that cannot be
                // parsed, is not treated as a deactivated account.
                boolean is_active = true;

                // Only 401 bodies are read. For any other failing status, such as 500, error stays
                // empty and the success test below fails, so the view receives no callback at all.
                if (response.code() == 401) {
                    if (response.errorBody() != null) {
                        try {
                            // string() consumes the error body, so it is read once and kept in
                            // error. Because the assignment comes before parsing, a 401 body that
                            // is not JSON still reaches onError as plain text.
                            error = response.errorBody().string();
                            // Throws for text that is not a JSON object, for example an HTML error
                            // page; the catch below then leaves is_active at true.
                            JSONObject mainJsonObject = new JSONObject(error);
                            if (mainJsonObject.has("active")) {
                                // getBoolean accepts a JSON boolean or the strings "true" and
                                // "false" in any case; any other value throws and the catch
                                // swallows it, leaving the default.
                                is_active = mainJsonObject.getBoolean("active");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // This method reads only the "active" flag, so a 401 body such as
                // {"refresh_token":true} falls through to onError with that raw text rather than
                // to a null success.
                if (!is_active) {
                    // The dialog receives the raw 401 body text, the same string onError would
                    // otherwise have received.
                    getView().dialogAccountDeactivate(!error.isEmpty() ? error : "");

                } else {
                    // Reached with a non-empty error only for a 401 whose body lacks "active",
                    // sets it to true, or failed to parse.
                    if (!error.isEmpty()) {
                        getView().onError(error);

                    } else {
                        //SUCCESS
                        if (response.isSuccessful() && response.code() == 200) {
                            // A 2xx status other than 200, such as 204, passes isSuccessful but
                            // fails the code test and produces no callback.
                            getView().onNewTokenSuccess(response.body());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseOauthLogin> call, Throwable t) {
                try {
                    // The try guards only the stack-trace print; the classification below runs in
                    // either case.
                    t.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // TimeoutException from java.util.concurrent and SocketTimeoutException are
                // unrelated types, so both are tested. SocketTimeoutException is not a
                // SocketException, so a read timeout never reaches the connection branch.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    retryCount++;
                    if (retryCount < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // Recursing through the public method re-adds "lc", builds a fresh Call
                        // and registers a new Callback; the Call that failed is not reused. The
                        // toast appears once for every retry.
                        getNewToken(context, map, header);
                    } else {
                        // getNewToken never shows or hides a loading bar, in this branch or any
                        // other.
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        retryCount = 0;
                    }

                } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                    // ConnectException and NoRouteToHostException extend SocketException and land
                    // here. UnknownHostException does not, so a failed DNS lookup gets the generic
                    // message below.
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    // No retry on this path; the request ends with the toast.
                    retryCount = 0;
                } else {
                    // Catches everything else, including a body Retrofit could not convert to
                    // ResponseOauthLogin, because a conversion error is delivered to onFailure
                    // rather than onResponse.
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    retryCount = 0;
                }
            }
        });
    }

    //=========================================================================================================

    // GET USER PROFILE
    public void getUserProfile(final Context context, HashMap<String, RequestBody> map, final HashMap<String, String> header) {
        map.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        // This method shows no loading bar itself, yet onResponse and every onFailure branch
        // except the retry call enableLoadingBar(false, "").
        AppController.getInstance().getApiInterfaceTimeOut30Sec().viewUserProfile(map, header).enqueue(new Callback<ResponseUserInfo>() {
            @Override
            public void onResponse(Call<ResponseUserInfo> call, final Response<ResponseUserInfo> response) {
                // Hidden before the body is inspected, so the bar goes away even for statuses that
                // lead to no other callback.
                getView().enableLoadingBar(false, "");
                retryCount = 0;
                String error = "";
                // Unlike getNewToken, this handler also reads "refresh_token", which defaults to
                // false; only a 401 body carrying true for it changes the outcome to a null
                // success.
                boolean is_active = true, refresh_token = false;

                if (response.code() == 401) {
                    if (response.errorBody() != null) {
                        try {
                            error = response.errorBody().string();

                            JSONObject mainJsonObject = new JSONObject(error);
                            // "refresh_token" is read before "active". If reading it throws,
                            // "active" is never read and is_active keeps its default true.
                            if (mainJsonObject.has("refresh_token")) {
                                refresh_token = mainJsonObject.getBoolean("refresh_token");
                            }

                            if (mainJsonObject.has("active")) {
                                is_active = mainJsonObject.getBoolean("active");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // refresh_token takes priority: {"refresh_token":true,"active":false} calls
                // onUserProfileSuccess(null), not the dialog. A null argument therefore means a
                // flagged 401, not an empty profile.
                if (refresh_token) {
                    getView().onUserProfileSuccess(null);

                } else if (!is_active) {
                    getView().dialogAccountDeactivate(!error.isEmpty() ? error : "");

                } else {
                    if (!error.isEmpty()) {
                        getView().onError(error);

                    } else {
                        //SUCCESS
                        if (response.isSuccessful() && response.code() == 200) {
                            // The only path that passes a parsed body; it runs only when no 401
                            // text was captured and the status is exactly 200.
                            getView().onUserProfileSuccess(response.body());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseUserInfo> call, Throwable t) {
                try {
                    t.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    retryCount++;
                    if (retryCount < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // On a retry the bar is left untouched; the next attempt's onResponse or
                        // final failure branch clears it.
                        getUserProfile(context, map, header);
                    } else {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        retryCount = 0;
                        // Giving up also hides the bar, so every path that ends the request
                        // without another attempt leaves it hidden.
                        getView().enableLoadingBar(false, "");
                    }

                } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    retryCount = 0;
                    getView().enableLoadingBar(false, "");
                } else {
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    retryCount = 0;
                    getView().enableLoadingBar(false, "");
                }
            }
        });
    }

    //===================================================================================================

    // GET USER SEARCH LIST
    public void getSearchList(final Context context, HashMap<String, RequestBody> map, final HashMap<String, String> header) {
        map.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        // Shows the bar before enqueuing; the recursive call on a timeout passes through here
        // again, so the bar stays up across all three attempts.
        getView().enableLoadingBar(true, context.getString(R.string.msg_please_wait));
        AppController.getInstance().getApiInterfaceTimeOut30Sec().searchUsers(map, header).enqueue(new Callback<ResponseUserList>() {
            @Override
            public void onResponse(Call<ResponseUserList> call, final Response<ResponseUserList> response) {
                // First statement of the reply, so the bar is cleared before any view callback
                // that might show a dialog or error.
                getView().enableLoadingBar(false, "");
                retryCount = 0;
                String error = "";
                boolean is_active = true, refresh_token = false;

                if (response.code() == 401) {
                    if (response.errorBody() != null) {
                        try {
                            error = response.errorBody().string();
                            JSONObject mainJsonObject = new JSONObject(error);
                            if (mainJsonObject.has("refresh_token")) {
                                // Same 401 decoding as in getUserProfile: a missing key leaves the
                                // default, an unreadable value ends parsing at that key.
                                refresh_token = mainJsonObject.getBoolean("refresh_token");
                            }

                            if (mainJsonObject.has("active")) {
                                is_active = mainJsonObject.getBoolean("active");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (refresh_token) {
                    // Null here signals a 401 flagged refresh_token; a search that succeeds with
                    // no matches still comes through the 200 branch with a body.
                    getView().onSearchListSuccess(null);

                } else if (!is_active) {
                    // Reached when "active" is false and "refresh_token" was absent or false.
                    getView().dialogAccountDeactivate(!error.isEmpty() ? error : "");

                } else {
                    if (!error.isEmpty()) {
                        getView().onError(error);

                    } else {
                        //SUCCESS
                        if (response.isSuccessful() && response.code() == 200) {
                            getView().onSearchListSuccess(response.body());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseUserList> call, Throwable t) {
                try {
                    t.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    retryCount++;
                    if (retryCount < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // The same map and header go back in; the map now already holds "lc",
                        // which put simply overwrites.
                        getSearchList(context, map, header);
                    } else {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        retryCount = 0;
                        getView().enableLoadingBar(false, "");
                    }

                } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                    // The bar is hidden on each branch that ends the request, mirroring the hide
                    // at the start of onResponse.
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    retryCount = 0;
                    getView().enableLoadingBar(false, "");
                } else {
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    retryCount = 0;
                    getView().enableLoadingBar(false, "");
                }
            }
        });
    }

    //=========================================================================================================

    // FOLLOW UNFOLLOW USER
    public void followUnfollowUser(final Context context, HashMap<String, RequestBody> map, final HashMap<String, String> header) {
        map.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        // Shows the bar before sending, like getSearchList; the action is sent again on each
        // timeout retry with the same map.
        getView().enableLoadingBar(true, context.getString(R.string.msg_please_wait));
        AppController.getInstance().getApiInterfaceTimeOut30Sec().followUnfollowUser(map, header).enqueue(new Callback<ResponseDefault>() {
            @Override
            public void onResponse(Call<ResponseDefault> call, final Response<ResponseDefault> response) {
                // Cleared before the 401 check, so the bar is gone whichever of the four outcomes
                // follows.
                getView().enableLoadingBar(false, "");
                retryCount = 0;
                String error = "";
                boolean is_active = true, refresh_token = false;

                if (response.code() == 401) {
                    if (response.errorBody() != null) {
                        try {
                            error = response.errorBody().string();
                            JSONObject mainJsonObject = new JSONObject(error);
                            if (mainJsonObject.has("refresh_token")) {
                                refresh_token = mainJsonObject.getBoolean("refresh_token");
                            }

                            if (mainJsonObject.has("active")) {
                                is_active = mainJsonObject.getBoolean("active");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (refresh_token) {
                    // onFollowUnfollowSuccess(null) stands for a flagged 401, not for a completed
                    // follow or unfollow.
                    getView().onFollowUnfollowSuccess(null);

                } else if (!is_active) {
                    getView().dialogAccountDeactivate(!error.isEmpty() ? error : "");

                } else {
                    if (!error.isEmpty()) {
                        getView().onError(error);

                    } else {
                        //SUCCESS
                        if (response.isSuccessful() && response.code() == 200) {
                            // Called only for status 200 with no captured 401 text; the
                            // ResponseDefault body is passed as Retrofit parsed it.
                            getView().onFollowUnfollowSuccess(response.body());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseDefault> call, Throwable t) {
                try {
                    t.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    retryCount++;
                    if (retryCount < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // The repeated request carries the same form fields, so it asks the server
                        // for the same follow or unfollow action again.
                        followUnfollowUser(context, map, header);
                    } else {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        retryCount = 0;
                        getView().enableLoadingBar(false, "");
                    }

                } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    retryCount = 0;
                    getView().enableLoadingBar(false, "");
                } else {
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    retryCount = 0;
                    getView().enableLoadingBar(false, "");
                }
            }
        });
    }

    //=========================================================================================================

    // GET POST LIST
    public void getPostList(final Context context, HashMap<String, RequestBody> map, final HashMap<String, String> header) {
        map.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        // No bar is shown before this request, and onResponse below does not hide one; only the
        // onFailure branches that end the request call enableLoadingBar(false, "").
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getAllPostList(map, header).enqueue(new Callback<HomePostListModel>() {
            @Override
            public void onResponse(Call<HomePostListModel> call, final Response<HomePostListModel> response) {
                // Unlike getUserProfile, no enableLoadingBar call here, so any bar the screen
                // shows stays as it is after a reply.
                retryCount = 0;
                String error = "";
                boolean is_active = true, refresh_token = false;

                if (response.code() == 401) {
                    if (response.errorBody() != null) {
                        try {
                            error = response.errorBody().string();
                            JSONObject mainJsonObject = new JSONObject(error);
                            if (mainJsonObject.has("refresh_token")) {
                                refresh_token = mainJsonObject.getBoolean("refresh_token");
                            }

                            if (mainJsonObject.has("active")) {
                                is_active = mainJsonObject.getBoolean("active");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (refresh_token) {
                    // A null list here means the 401 carried refresh_token true, so the view must
                    // tell it apart from an empty feed delivered in a 200 body.
                    getView().onPostListSuccess(null);

                } else if (!is_active) {
                    getView().dialogAccountDeactivate(!error.isEmpty() ? error : "");

                } else {
                    if (!error.isEmpty()) {
                        getView().onError(error);

                    } else {
                        //SUCCESS
                        if (response.isSuccessful() && response.code() == 200) {
                            // Passes the HomePostListModel body for status 200 only; a 401 whose
                            // body parsed with neither flag set goes to onError instead.
                            getView().onPostListSuccess(response.body());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<HomePostListModel> call, Throwable t) {
                try {
                    t.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    retryCount++;
                    if (retryCount < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // Retries with identical paging fields in the map, so the same page is
                        // requested again.
                        getPostList(context, map, header);
                    } else {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        retryCount = 0;
                        // Hidden only when giving up; on the two earlier timeouts the view keeps
                        // its current bar state.
                        getView().enableLoadingBar(false, "");
                    }

                } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    retryCount = 0;
                    getView().enableLoadingBar(false, "");
                } else {
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    retryCount = 0;
                    getView().enableLoadingBar(false, "");
                }
            }
        });
    }

    //=========================================================================================================

    // UPDATE USER LOCATION
    public void updateUserLocation(final Context context, HashMap<String, RequestBody> map, final HashMap<String, String> header) {
        map.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        // Uses getApiInterface() rather than getApiInterfaceTimeOut30Sec(), so this request runs
        // on whatever timeouts AppController gives that other client; the retry logic below still
        // counts only timeouts.
        AppController.getInstance().getApiInterface().updateUserLocation(map, header).enqueue(new Callback<ResponseDefault>() {
            @Override
            public void onResponse(Call<ResponseDefault> call, final Response<ResponseDefault> response) {
                // Resets the shared count like the other handlers, even though no bar or toast is
                // involved on success.
                retryCount = 0;
                String error = "";
                boolean is_active = true, refresh_token = false;

                if (response.code() == 401) {
                    if (response.errorBody() != null) {
                        try {
                            error = response.errorBody().string();
                            JSONObject mainJsonObject = new JSONObject(error);
                            if (mainJsonObject.has("refresh_token")) {
                                refresh_token = mainJsonObject.getBoolean("refresh_token");
                            }

                            if (mainJsonObject.has("active")) {
                                is_active = mainJsonObject.getBoolean("active");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (refresh_token) {
                    // onUserLocationUpdateSuccess(null) marks a flagged 401, not a stored
                    // location.
                    getView().onUserLocationUpdateSuccess(null);

                } else if (!is_active) {
                    getView().dialogAccountDeactivate(!error.isEmpty() ? error : "");

                } else {
                    if (!error.isEmpty()) {
                        getView().onError(error);

                    } else {
                        //SUCCESS
                        if (response.isSuccessful() && response.code() == 200) {
                            // The 200 path is the only one that hands the view a ResponseDefault
                            // body for this request.
                            getView().onUserLocationUpdateSuccess(response.body());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseDefault> call, Throwable t) {
                try {
                    t.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    retryCount++;
                    if (retryCount < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // A timed-out location update is sent again with the same map, so the
                        // coordinates sent are those from the first call.
                        updateUserLocation(context, map, header);
                    } else {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        retryCount = 0;
                        getView().enableLoadingBar(false, "");
                    }

                } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    retryCount = 0;
                    getView().enableLoadingBar(false, "");
                } else {
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    retryCount = 0;
                    getView().enableLoadingBar(false, "");
                }
            }
        });
    }

    //=========================================================================================================

    // GET ADS LIST
    public void adsList(HashMap<String, RequestBody> map, final HashMap<String, String> header) {
        // Takes no Context, so unlike the other methods it cannot build any of the toast messages;
        // failures stay silent to the user.
        map.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        // Enqueued on the 30-second client; nothing shows a loading bar before it.
        AppController.getInstance().getApiInterfaceTimeOut30Sec().adsList(map, header).enqueue(new Callback<ResponseAdList>() {
            @Override
            public void onResponse(Call<ResponseAdList> call, final Response<ResponseAdList> response) {
                // Neither this handler nor onFailure reads or writes retryCount.
                String error = "";
                boolean is_active = true, refresh_token = false;

                if (response.code() == 401) {
                    if (response.errorBody() != null) {
                        try {
                            error = response.errorBody().string();
                            JSONObject mainJsonObject = new JSONObject(error);
                            if (mainJsonObject.has("refresh_token")) {
                                refresh_token = mainJsonObject.getBoolean("refresh_token");
                            }

                            if (mainJsonObject.has("active")) {
                                is_active = mainJsonObject.getBoolean("active");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (refresh_token) {
                    // Null ad list means a 401 flagged refresh_token; any other failing status
                    // without 401 text produces no callback here.
                    getView().onAdsSuccess(null);

                } else if (!is_active) {
                    // Ads use the same deactivation dialog as every other request, so a
                    // deactivated account can be reported by this background call too.
                    getView().dialogAccountDeactivate(!error.isEmpty() ? error : "");

                } else {
                    if (!error.isEmpty()) {
                        getView().onError(error);

                    } else {
                        //SUCCESS
                        if (response.isSuccessful() && response.code() == 200) {
                            // Only a 200 reply delivers ads to the view.
                            getView().onAdsSuccess(response.body());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseAdList> call, Throwable t) {
                try {
                    // Every Throwable is treated alike here: no classification, no toast and no
                    // retry, so a timeout simply ends the ad request.
                    t.printStackTrace();
                    // Inside the try, so an exception thrown from the view while hiding the bar is
                    // caught and printed rather than thrown into Retrofit's callback.
                    getView().enableLoadingBar(false, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //=========================================================================================================

    // GET LANGUAGE LIST
    public void getLanguageList(final Context context, HashMap<String, RequestBody> map, final HashMap<String, String> header) {
        map.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        // No bar is shown before sending; onResponse leaves the bar alone, and only the final
        // failure branches hide it.
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getLanguageList(map, header).enqueue(new Callback<ResponseLanguageList>() {
            @Override
            public void onResponse(Call<ResponseLanguageList> call, final Response<ResponseLanguageList> response) {
                // Any reply, including an error status, clears the shared count before the 401
                // body is examined.
                retryCount = 0;
                String error = "";
                boolean is_active = true, refresh_token = false;

                if (response.code() == 401) {
                    if (response.errorBody() != null) {
                        try {
                            error = response.errorBody().string();
                            JSONObject mainJsonObject = new JSONObject(error);
                            if (mainJsonObject.has("refresh_token")) {
                                refresh_token = mainJsonObject.getBoolean("refresh_token");
                            }

                            if (mainJsonObject.has("active")) {
                                is_active = mainJsonObject.getBoolean("active");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (refresh_token) {
                    // onLanguageListSuccess(null) marks a flagged 401; the list itself only ever
                    // comes through the 200 branch.
                    getView().onLanguageListSuccess(null);

                } else if (!is_active) {
                    getView().dialogAccountDeactivate(!error.isEmpty() ? error : "");

                } else {
                    if (!error.isEmpty()) {
                        // Gets the raw 401 text when it neither asks for a refresh nor marks the
                        // account inactive.
                        getView().onError(error);

                    } else {
                        //SUCCESS
                        if (response.isSuccessful() && response.code() == 200) {
                            getView().onLanguageListSuccess(response.body());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseLanguageList> call, Throwable t) {
                try {
                    t.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    retryCount++;
                    if (retryCount < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // The map still carries the "lc" entry added on the first call; put
                        // overwrites it with the code current at retry time.
                        getLanguageList(context, map, header);
                    } else {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        retryCount = 0;
                        getView().enableLoadingBar(false, "");
                    }

                } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    retryCount = 0;
                    getView().enableLoadingBar(false, "");
                } else {
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    retryCount = 0;
                    getView().enableLoadingBar(false, "");
                }
            }
        });
    }

    //=========================================================================================================

    // LIKE UNLIKE POST
    public void likeUnlikePost(final Context context, HashMap<String, RequestBody> map, final HashMap<String, String> header) {
        map.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        // Sent without showing a bar, and the reply does not hide one; a like or unlike gives no
        // visual wait state from this presenter.
        AppController.getInstance().getApiInterfaceTimeOut30Sec().likeUnlikePost(map, header).enqueue(new Callback<ResponseDefault>() {
            @Override
            public void onResponse(Call<ResponseDefault> call, final Response<ResponseDefault> response) {
                retryCount = 0;
                String error = "";
                boolean is_active = true, refresh_token = false;

                if (response.code() == 401) {
                    if (response.errorBody() != null) {
                        try {
                            error = response.errorBody().string();
                            JSONObject mainJsonObject = new JSONObject(error);
                            if (mainJsonObject.has("refresh_token")) {
                                refresh_token = mainJsonObject.getBoolean("refresh_token");
                            }

                            if (mainJsonObject.has("active")) {
                                is_active = mainJsonObject.getBoolean("active");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (refresh_token) {
                    // onLikeUnlikeSuccess(null) marks a flagged 401, not a completed like or
                    // unlike.
                    getView().onLikeUnlikeSuccess(null);

                } else if (!is_active) {
                    getView().dialogAccountDeactivate(!error.isEmpty() ? error : "");

                } else {
                    if (!error.isEmpty()) {
                        getView().onError(error);

                    } else {
                        //SUCCESS
                        if (response.isSuccessful() && response.code() == 200) {
                            // Only status 200 with no captured 401 text reaches the view with a
                            // body.
                            getView().onLikeUnlikeSuccess(response.body());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseDefault> call, Throwable t) {
                try {
                    t.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    retryCount++;
                    if (retryCount < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // A timed-out like or unlike is re-sent with the same map, so the server
                        // receives the same request again.
                        likeUnlikePost(context, map, header);
                    } else {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        retryCount = 0;
                        getView().enableLoadingBar(false, "");
                    }

                } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    retryCount = 0;
                    getView().enableLoadingBar(false, "");
                } else {
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    retryCount = 0;
                    getView().enableLoadingBar(false, "");
                }
            }
        });
    }

    //=========================================================================================================

    // ADD POST TO PROFILE
    public void addPostOnProfile(final Context context, HashMap<String, RequestBody> map, final HashMap<String, String> header) {
        map.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        // Shows the bar before sending; like getSearchList, every retry passes through here and
        // shows it again.
        getView().enableLoadingBar(true, context.getString(R.string.msg_please_wait));
        // Calls the interface method AddPostOnProfile, spelled with a capital A, and expects an
        // AddChannelPostOnProfileModel body.
        AppController.getInstance().getApiInterfaceTimeOut30Sec().AddPostOnProfile(map, header).enqueue(new Callback<AddChannelPostOnProfileModel>() {
            @Override
            public void onResponse(Call<AddChannelPostOnProfileModel> call, final Response<AddChannelPostOnProfileModel> response) {
                // The bar is cleared first so the dialog or error below is not shown behind it.
                getView().enableLoadingBar(false, "");
                retryCount = 0;
                String error = "";
                boolean is_active = true, refresh_token = false;

                if (response.code() == 401) {
                    if (response.errorBody() != null) {
                        try {
                            error = response.errorBody().string();
                            JSONObject mainJsonObject = new JSONObject(error);
                            if (mainJsonObject.has("refresh_token")) {
                                refresh_token = mainJsonObject.getBoolean("refresh_token");
                            }

                            if (mainJsonObject.has("active")) {
                                // The blank line inside this block changes nothing; "active" is
                                // read exactly as in the other handlers.
                                is_active = mainJsonObject.getBoolean("active");

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (refresh_token) {
                    // Null again stands for a 401 flagged refresh_token.
                    getView().onAddPostToProfileSuccess(null);

                } else if (!is_active) {
                    getView().dialogAccountDeactivate(!error.isEmpty() ? error : "");

                } else {
                    if (!error.isEmpty()) {
                        getView().onError(error);

                    } else {
                        //SUCCESS
                        if (response.isSuccessful() && response.code() == 200) {
                            // The typed AddChannelPostOnProfileModel body is passed only for
                            // status 200.
                            getView().onAddPostToProfileSuccess(response.body());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AddChannelPostOnProfileModel> call, Throwable t) {
                try {
                    t.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    retryCount++;
                    if (retryCount < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // The same map, including any file or text parts the caller put into it,
                        // is sent again on a timeout.
                        addPostOnProfile(context, map, header);
                    } else {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        retryCount = 0;
                        getView().enableLoadingBar(false, "");
                    }

                } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    retryCount = 0;
                    getView().enableLoadingBar(false, "");
                } else {
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    retryCount = 0;
                    getView().enableLoadingBar(false, "");
                }
            }
        });
    }

    //=========================================================================================================

    // FOLLOW POST
    public void followPost(final Context context, HashMap<String, RequestBody> map, final HashMap<String, String> header) {
        map.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        // Shows the bar before sending; the reply hides it before any other view call.
        getView().enableLoadingBar(true, context.getString(R.string.msg_please_wait));
        // Calls followUserPost on the 30-second client.
        AppController.getInstance().getApiInterfaceTimeOut30Sec().followUserPost(map, header).enqueue(new Callback<ResponseDefault>() {
            @Override
            public void onResponse(Call<ResponseDefault> call, final Response<ResponseDefault> response) {
                getView().enableLoadingBar(false, "");
                retryCount = 0;
                String error = "";
                boolean is_active = true, refresh_token = false;

                if (response.code() == 401) {
                    if (response.errorBody() != null) {
                        try {
                            error = response.errorBody().string();
                            JSONObject mainJsonObject = new JSONObject(error);
                            if (mainJsonObject.has("refresh_token")) {
                                refresh_token = mainJsonObject.getBoolean("refresh_token");
                            }

                            if (mainJsonObject.has("active")) {
                                is_active = mainJsonObject.getBoolean("active");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (refresh_token) {
                    // onFollowPostSuccess(null) marks a flagged 401, not a followed post.
                    getView().onFollowPostSuccess(null);

                } else if (!is_active) {
                    getView().dialogAccountDeactivate(!error.isEmpty() ? error : "");

                } else {
                    if (!error.isEmpty()) {
                        getView().onError(error);

                    } else {
                        //SUCCESS
                        if (response.isSuccessful() && response.code() == 200) {
                            // Reached only for status 200 when no 401 text was captured.
                            getView().onFollowPostSuccess(response.body());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseDefault> call, Throwable t) {
                try {
                    t.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    retryCount++;
                    if (retryCount < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // Retried with the same map and header; the header map is reused as given
                        // and never changed by this presenter.
                        followPost(context, map, header);
                    } else {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        retryCount = 0;
                        getView().enableLoadingBar(false, "");
                    }

                } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    retryCount = 0;
                    getView().enableLoadingBar(false, "");
                } else {
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    retryCount = 0;
                    getView().enableLoadingBar(false, "");
                }
            }
        });
    }

    //=========================================================================================================

    // SEND MAIL
    public void sendMail(final Context context, HashMap<String, RequestBody> map, final HashMap<String, String> header) {
        map.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        // Shows the bar before sending; on a timeout the recursive call shows it again before the
        // next attempt.
        getView().enableLoadingBar(true, context.getString(R.string.msg_please_wait));
        // Like updateUserLocation, uses getApiInterface() rather than the 30-second client, while
        // still applying the three-attempt timeout retry below.
        AppController.getInstance().getApiInterface().sendMail(map, header).enqueue(new Callback<ResponseDefault>() {
            @Override
            public void onResponse(Call<ResponseDefault> call, final Response<ResponseDefault> response) {
                getView().enableLoadingBar(false, "");
                retryCount = 0;
                String error = "";
                boolean is_active = true, refresh_token = false;

                if (response.code() == 401) {
                    if (response.errorBody() != null) {
                        try {
                            error = response.errorBody().string();
                            JSONObject mainJsonObject = new JSONObject(error);
                            if (mainJsonObject.has("refresh_token")) {
                                refresh_token = mainJsonObject.getBoolean("refresh_token");
                            }

                            if (mainJsonObject.has("active")) {
                                is_active = mainJsonObject.getBoolean("active");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (refresh_token) {
                    // onSendMailSuccess(null) marks a flagged 401, not a sent mail.
                    getView().onSendMailSuccess(null);

                } else if (!is_active) {
                    getView().dialogAccountDeactivate(!error.isEmpty() ? error : "");

                } else {
                    if (!error.isEmpty()) {
                        getView().onError(error);

                    } else {
                        //SUCCESS
                        if (response.isSuccessful() && response.code() == 200) {
                            // A sent mail is reported only for status 200; a 2xx reply with
                            // another status produces no callback.
                            getView().onSendMailSuccess(response.body());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseDefault> call, Throwable t) {
                try {
                    t.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    retryCount++;
                    if (retryCount < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // The mail request is sent again with the same form fields whenever the
                        // previous attempt timed out, up to the shared limit.
                        sendMail(context, map, header);
                    } else {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        retryCount = 0;
                        getView().enableLoadingBar(false, "");
                    }

                } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    retryCount = 0;
                    getView().enableLoadingBar(false, "");
                } else {
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    retryCount = 0;
                    getView().enableLoadingBar(false, "");
                }
            }
        });
    }

    //=========================================================================================================

    // DELETE POST
    public void deletePost(final Context context, HashMap<String, RequestBody> map, final HashMap<String, String> header) {
        map.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        // Shows the bar before sending; the reply and every final failure branch hide it.
        getView().enableLoadingBar(true, context.getString(R.string.msg_please_wait));
        // deletePost on the 30-second client; the Call is created afresh on each retry.
        AppController.getInstance().getApiInterfaceTimeOut30Sec().deletePost(map, header).enqueue(new Callback<ResponseDefault>() {
            @Override
            public void onResponse(Call<ResponseDefault> call, final Response<ResponseDefault> response) {
                getView().enableLoadingBar(false, "");
                retryCount = 0;
                String error = "";
                boolean is_active = true, refresh_token = false;

                if (response.code() == 401) {
                    if (response.errorBody() != null) {
                        try {
                            error = response.errorBody().string();
                            JSONObject mainJsonObject = new JSONObject(error);
                            if (mainJsonObject.has("refresh_token")) {
                                refresh_token = mainJsonObject.getBoolean("refresh_token");
                            }

                            if (mainJsonObject.has("active")) {
                                is_active = mainJsonObject.getBoolean("active");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (refresh_token) {
                    // onDeletePostSuccess(null) marks a flagged 401, not a deleted post.
                    getView().onDeletePostSuccess(null);

                } else if (!is_active) {
                    getView().dialogAccountDeactivate(!error.isEmpty() ? error : "");

                } else {
                    if (!error.isEmpty()) {
                        getView().onError(error);

                    } else {
                        //SUCCESS
                        if (response.isSuccessful() && response.code() == 200) {
                            // The deletion is reported to the view only for status 200.
                            getView().onDeletePostSuccess(response.body());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseDefault> call, Throwable t) {
                try {
                    t.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    retryCount++;
                    if (retryCount < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // On a timeout the same delete request goes out again with the same map
                        // and header.
                        deletePost(context, map, header);
                    } else {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        retryCount = 0;
                        getView().enableLoadingBar(false, "");
                    }

                } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    retryCount = 0;
                    getView().enableLoadingBar(false, "");
                } else {
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    retryCount = 0;
                    getView().enableLoadingBar(false, "");
                }
            }
        });
    }

    //=========================================================================================================

    // GET NEW POST COUNT
    public void getNewPostCount(final Context context, HashMap<String, RequestBody> map, final HashMap<String, String> header) {
        map.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        // Shows the bar with the please-wait text before asking for the count.
        getView().enableLoadingBar(true, context.getString(R.string.msg_please_wait));
        // getNewPostCount on the 30-second client; the reply type is the shared ResponseDefault.
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getNewPostCount(map, header).enqueue(new Callback<ResponseDefault>() {
            @Override
            public void onResponse(Call<ResponseDefault> call, final Response<ResponseDefault> response) {
                // Cleared before the 401 check, as in the other requests that show a bar.
                getView().enableLoadingBar(false, "");
                retryCount = 0;
                String error = "";
                boolean is_active = true, refresh_token = false;

                if (response.code() == 401) {
                    if (response.errorBody() != null) {
                        try {
                            error = response.errorBody().string();
                            JSONObject mainJsonObject = new JSONObject(error);
                            if (mainJsonObject.has("refresh_token")) {
                                refresh_token = mainJsonObject.getBoolean("refresh_token");
                            }

                            if (mainJsonObject.has("active")) {
                                is_active = mainJsonObject.getBoolean("active");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (refresh_token) {
                    // onNewPostCountSuccess(null) marks a flagged 401, not a count of zero.
                    getView().onNewPostCountSuccess(null);

                } else if (!is_active) {
                    getView().dialogAccountDeactivate(!error.isEmpty() ? error : "");

                } else {
                    if (!error.isEmpty()) {
                        getView().onError(error);

                    } else {
                        //SUCCESS
                        if (response.isSuccessful() && response.code() == 200) {
                            // The count reaches the view only inside a 200 body; any other success
                            // status is dropped.
                            getView().onNewPostCountSuccess(response.body());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseDefault> call, Throwable t) {
                try {
                    t.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    retryCount++;
                    if (retryCount < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // Re-enters getNewPostCount, which shows the bar again and re-adds "lc"
                        // before enqueuing a fresh Call.
                        getNewPostCount(context, map, header);
                    } else {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        retryCount = 0;
                        getView().enableLoadingBar(false, "");
                    }

                } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    retryCount = 0;
                    getView().enableLoadingBar(false, "");
                } else {
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    retryCount = 0;
                    // Every final branch hides the bar, so the bar shown at the start of this
                    // method is cleared on each path that ends the request.
                    getView().enableLoadingBar(false, "");
                }
            }
        });
    }

}
