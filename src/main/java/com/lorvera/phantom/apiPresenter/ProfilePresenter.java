/*
 * Sends profile-related requests (blocking, following, profile edits, kisses, contact lists and
 * image uploads) to the server with Retrofit and reports each outcome to an IProfileView. Every
 * public method follows one path: it adds an "lc" language part to the caller's multipart map, may
 * show the loading bar, enqueues the call, and in the callback hides the bar, resets a retry
 * counter and maps the HTTP result to one view callback. A 401 with a body is parsed as JSON to
 * tell a token refresh, which reaches the success callback with null, from a deactivated account,
 * which opens a dialog, from a plain error. On a timeout a method calls itself again with the same
 * arguments, for at most three attempts, counted in static fields that several methods share.
 */
package com.lorvera.phantom.apiPresenter;

import android.accounts.NetworkErrorException;
import android.content.Context;

import com.lorvera.phantom.R;
import com.lorvera.phantom.api.AppController;
import com.lorvera.phantom.extras.AppLanguageSetting;
import com.lorvera.phantom.interfaces.IProfileView;
import com.lorvera.phantom.model.ResponseDefault;
import com.lorvera.phantom.model.ResponseKissList;
import com.lorvera.phantom.model.ResponseUserImage;
import com.lorvera.phantom.model.ResponseUserInfo;
import com.lorvera.phantom.model.ResponseUserList;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.concurrent.TimeoutException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no per-instance state, so the static retry counters below are the only thing carried
 * between calls, and they are shared by every ProfilePresenter instance. The view comes from the
 * inherited getView().
 */
public class ProfilePresenter extends BasePresenter<IProfileView> {


    // retry count
    private static int retryCount = 0;
    /**
     * Counts timeouts for getUserContactList alone. The unnumbered retryCount above is used by
     * both getBlockedUsersList and getUserProfile, so while both are in flight their timeouts add
     * up toward the same limit.
     */
    private static int retryCountContactList = 0;
    /**
     * Shared by editSetting and editProfile. If both are in flight and each times out once, the
     * counter reaches 2, so the next timeout in either makes 3 and ends that call's retries.
     */
    private static int retryCountEdit = 0;
    /**
     * Used only by followUnfollowUser. It is reset to 0 on any reply and on every final failure.
     */
    private static int retryCountFollow = 0;
    /**
     * Shared by sendUserKiss and getUserKiss. A reply to either one clears a timeout streak the
     * other may have started.
     */
    private static int retryCountKiss = 0;
    /**
     * Shared by uploadImage, deleteImage and uploadUserImage. A timeout in any of the three
     * advances the count that all three compare with 3.
     */
    private static int retryCountUpload = 0;
    /**
     * Used only by blockUnblockUser, so its retries are counted apart from every other request.
     */
    private static int retryCountBlock = 0;

    /**
     * Empty because the presenter keeps nothing per instance. The view is reached through the
     * inherited getView().
     */
    public ProfilePresenter() {
    }

    //=================================================================================
    //region Block Unblock User Api.

    public void blockUnblockUser(final Context context, HashMap<String, RequestBody> request, HashMap<String, String> requestHeader) {
        // HashMap.put replaces any earlier "lc" entry, so a timeout retry that runs this line
        // again still sends one language part, not two. The caller's map is changed in place and
        // keeps the entry after the call.
        request.put("lc",RequestBody.create(MediaType.parse("multipart/form-data"),  AppLanguageSetting.getDefaultLanguageCode()));
        // The bar is shown before the call is enqueued. It is hidden at the top of onResponse or
        // in a final failure branch, but a timeout retry leaves it showing and this line shows it
        // again.
        getView().enableLoadingBar(true, context.getString(R.string.msg_please_wait));
        // enqueue returns at once. Retrofit calls onResponse for any HTTP reply, 4xx and 5xx
        // included, and onFailure only when no reply arrives. This request uses getApiInterface,
        // whereas most methods in this class use getApiInterfaceTimeOut30Sec.
        AppController.getInstance().getApiInterface().blockUnblockUser(request, requestHeader).enqueue(new Callback<ResponseDefault>() {
            @Override
            public void onResponse(Call<ResponseDefault> call, Response<ResponseDefault> response) {
                getView().enableLoadingBar(false, "");
                // Any reply, even an error status, ends the timeout streak, so a later timeout
                // starts counting again from 1.
                retryCountBlock = 0;
                // A 401 with no error body skips this branch. isSuccessful is false for 401, so
                // it gets the generic error below.
                if (response.code() == 401 && response.errorBody() != null) {
                    // errorResponse starts empty. If reading the body throws, it stays empty, both
                    // flags keep their defaults, and no view callback is made beyond hiding the
                    // bar.
                    String errorResponse = "";
                    // isActive defaults to true, so a body without an "active" key is treated as
                    // an active account.
                    boolean refreshToken = false;
                    boolean isActive = true;
                    try {
                        // errorBody().string() drains the body stream and can be read only once.
                        // The text is kept so that the branches below reuse it instead of reading
                        // again.
                        errorResponse = response.errorBody().string();
                        // A body that is not JSON, such as an HTML error page, throws here. The
                        // catch leaves the raw text in errorResponse with both flags at their
                        // defaults, so that text is passed to onError unchanged.
                        JSONObject object = new JSONObject(errorResponse);
                        // refresh_token is tested first. A body with refresh_token true and active
                        // false therefore takes only the refresh branch, and the account dialog is
                        // not shown.
                        if (object.has("refresh_token") && object.getBoolean("refresh_token")) {
                            refreshToken = true;
                        } else if (object.has("active") && !object.getBoolean("active")) {
                            isActive = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A token refresh reaches the success callback with null in place of a body,
                    // so onBlockUnblockSuccess has to handle null before reading any field.
                    if (refreshToken) {
                        getView().onBlockUnblockSuccess(null);
                    } else if (!isActive) {
                        // The dialog receives the whole raw JSON text of the error body, not a
                        // single message field taken from it.
                        getView().dialogAccountDeactivate(!errorResponse.isEmpty() ? errorResponse : "");
                    } else if (!errorResponse.isEmpty()) {
                        // A 401 whose body reads as an empty string reaches none of these
                        // branches, so the user only sees the loading bar go away.
                        getView().onError(errorResponse);
                    }
                } else if (response.isSuccessful()) {
                    // Other 2xx codes such as 201 or 204 reach no callback. Other error codes get
                    // the generic error below.
                    if (response.code() == 200) {
                        // Only status 200 forwards the parsed body. response.body() is the
                        // converter's result and is not checked for null here.
                        getView().onBlockUnblockSuccess(response.body());
                    }
                } else {
                    // Reached by 3xx, 4xx and 5xx replies, and by a 401 without an error body. The
                    // server's text is not shown, only the fixed message.
                    getView().onError(context.getString(R.string.msg_something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<ResponseDefault> call, Throwable t) {
                try {
                    // printStackTrace only writes to standard error. The surrounding try/catch
                    // does not change which branch runs next.
                    t.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // SocketTimeoutException is what OkHttp throws when connecting or reading takes
                // too long. TimeoutException is the java.util.concurrent type, tested as well.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    // Starting from 0, the first timeout makes 1 and retries, and the second makes
                    // 2 and retries. The third makes 3 and stops, so one call is tried at most
                    // three times.
                    retryCountBlock++;
                    if (retryCountBlock < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // The retry reruns the whole method with the same maps, so it re-adds
                        // "lc", shows the bar again and enqueues a new Call. The failed Call
                        // object is not reused.
                        blockUnblockUser(context, request, requestHeader);
                    } else {
                        // The message shown after the last attempt differs from the earlier
                        // "internet seems slow" toasts, so the user can tell retries have stopped.
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        // Resetting here gives the next user action a fresh set of three attempts.
                        retryCountBlock = 0;
                        getView().enableLoadingBar(false, "");
                    }
                } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                    // Connectivity errors are not retried. The counter is cleared and the bar
                    // hidden in the same step as the toast.
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    retryCountBlock = 0;
                    getView().enableLoadingBar(false, "");
                } else {
                    // Every other Throwable ends here without a retry, including converter errors
                    // thrown while parsing a body.
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    retryCountBlock = 0;
                    getView().enableLoadingBar(false, "");
                }
            }
        });
    }
    //endregion

    //=================================================================================
    //region Blocked Users List Api.

    public void getBlockedUsersList(final Context context, HashMap<String, RequestBody> request, HashMap<String, String> requestHeader) {
        // The caller supplies all other form parts. Only the language code is added here, under
        // the same "lc" key as in every method of this class.
        request.put("lc",RequestBody.create(MediaType.parse("multipart/form-data"),  AppLanguageSetting.getDefaultLanguageCode()));
        getView().enableLoadingBar(true, context.getString(R.string.msg_please_wait));
        // Sent through getApiInterfaceTimeOut30Sec, so this request does not use the client that
        // blockUnblockUser and the edit methods use.
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getBlockedUsersList(request, requestHeader).enqueue(new Callback<ResponseUserList>() {
            @Override
            public void onResponse(Call<ResponseUserList> call, Response<ResponseUserList> response) {
                getView().enableLoadingBar(false, "");
                // This clears retryCount, which getUserProfile also uses, so a reply here restarts
                // that method's timeout count as well.
                retryCount = 0;
                if (response.code() == 401 && response.errorBody() != null) {
                    String errorResponse = "";
                    boolean refreshToken = false;
                    boolean isActive = true;
                    try {
                        // The body is read once into errorResponse. Every later check in this
                        // block uses that saved text.
                        errorResponse = response.errorBody().string();
                        JSONObject object = new JSONObject(errorResponse);
                        if (object.has("refresh_token") && object.getBoolean("refresh_token")) {
                            refreshToken = true;
                        } else if (object.has("active") && !object.getBoolean("active")) {
                            isActive = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (refreshToken) {
                        // A token refresh gives onBlockedUsersListSuccess a null list response,
                        // which the view must tell apart from a real, possibly empty list.
                        getView().onBlockedUsersListSuccess(null);
                    } else if (!isActive) {
                        // The whole body text goes to the dialog, the same as in the other methods
                        // of this class.
                        getView().dialogAccountDeactivate(!errorResponse.isEmpty() ? errorResponse : "");
                    } else if (!errorResponse.isEmpty()) {
                        getView().onError(errorResponse);
                    }
                } else if (response.isSuccessful()) {
                    if (response.code() == 200) {
                        // Only a 200 reply delivers the parsed list. Whether the list inside is
                        // empty is left to the view.
                        getView().onBlockedUsersListSuccess(response.body());
                    }
                } else {
                    getView().onError(context.getString(R.string.msg_something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<ResponseUserList> call, Throwable t) {
                try {
                    t.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Example with the shared counter: if getUserProfile has already timed out once
                // (retryCount 1), a first timeout here makes 2 and still retries, and a second
                // makes 3 and stops, so this call gets two attempts, not three.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    retryCount++;
                    if (retryCount < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // The bar stays on across the retry, because only the final branch below
                        // hides it on a timeout path.
                        getBlockedUsersList(context, request, requestHeader);
                    } else {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        retryCount = 0;
                        getView().enableLoadingBar(false, "");
                    }
                } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                    // A lost connection is reported once and not retried. The shared retryCount is
                    // cleared for getUserProfile too.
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
    //endregion

    //=================================================================================
    //region User Details Api.

    public void getUserProfile(final Context context, HashMap<String, RequestBody> request, HashMap<String, String> requestHeader) {
        // No loading bar is shown at the start, yet onResponse and the final failure branches
        // still hide it, so a bar shown elsewhere is cleared when this call ends.
        request.put("lc",RequestBody.create(MediaType.parse("multipart/form-data"),  AppLanguageSetting.getDefaultLanguageCode()));
        // The request goes straight to enqueue with no view update first, so the screen shows
        // nothing until a reply or a final failure.
        AppController.getInstance().getApiInterfaceTimeOut30Sec().viewUserProfile(request, requestHeader).enqueue(new Callback<ResponseUserInfo>() {
            @Override
            public void onResponse(Call<ResponseUserInfo> call, Response<ResponseUserInfo> response) {
                getView().enableLoadingBar(false, "");
                // This resets the retryCount that getBlockedUsersList shares, so a profile reply
                // also ends a timeout streak counted there.
                retryCount = 0;
                if (response.code() == 401 && response.errorBody() != null) {
                    String errorResponse = "";
                    boolean refreshToken = false;
                    boolean isActive = true;
                    try {
                        // Read once and kept, because the error body stream cannot be read a
                        // second time.
                        errorResponse = response.errorBody().string();
                        JSONObject object = new JSONObject(errorResponse);
                        if (object.has("refresh_token") && object.getBoolean("refresh_token")) {
                            refreshToken = true;
                        } else if (object.has("active") && !object.getBoolean("active")) {
                            isActive = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (refreshToken) {
                        // A token refresh reaches onUserProfileSuccess with null rather than a
                        // ResponseUserInfo.
                        getView().onUserProfileSuccess(null);
                    } else if (!isActive) {
                        getView().dialogAccountDeactivate(!errorResponse.isEmpty() ? errorResponse : "");
                    } else if (!errorResponse.isEmpty()) {
                        getView().onError(errorResponse);
                    }
                } else if (response.isSuccessful()) {
                    if (response.code() == 200) {
                        // Any other 2xx status, such as 204, makes no callback here.
                        getView().onUserProfileSuccess(response.body());
                    }
                } else {
                    getView().onError(context.getString(R.string.msg_something_went_wrong));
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
                        // The retry shows no bar, because this method never shows one, and any bar
                        // already on screen stays until a reply or the final failure.
                        getUserProfile(context, request, requestHeader);
                    } else {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        // Clearing the shared counter here also restarts the attempt count for a
                        // getBlockedUsersList call that is still in flight.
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
    //endregion

    //=================================================================================
    //region Edit Setting Api.

    public void editSetting(final Context context, HashMap<String, RequestBody> request, HashMap<String, String> requestHeader) {
        // The lc part is added before each attempt, so every retry carries the current default
        // language code.
        request.put("lc",RequestBody.create(MediaType.parse("multipart/form-data"),  AppLanguageSetting.getDefaultLanguageCode()));
        // Shown before the call. A timeout retry runs this line again while the bar is still
        // visible.
        getView().enableLoadingBar(true, context.getString(R.string.msg_please_wait));
        // Uses getApiInterface, the same client as blockUnblockUser and editProfile.
        AppController.getInstance().getApiInterface().editSetting(request, requestHeader).enqueue(new Callback<ResponseUserInfo>() {
            @Override
            public void onResponse(Call<ResponseUserInfo> call, Response<ResponseUserInfo> response) {
                getView().enableLoadingBar(false, "");
                // retryCountEdit is shared with editProfile, so a reply here also resets that
                // method's timeout count.
                retryCountEdit = 0;
                if (response.code() == 401 && response.errorBody() != null) {
                    String errorResponse = "";
                    boolean refreshToken = false;
                    boolean isActive = true;
                    try {
                        // The error body is read into a string once, and the JSON checks below
                        // work on that saved copy.
                        errorResponse = response.errorBody().string();
                        JSONObject object = new JSONObject(errorResponse);
                        if (object.has("refresh_token") && object.getBoolean("refresh_token")) {
                            refreshToken = true;
                        } else if (object.has("active") && !object.getBoolean("active")) {
                            isActive = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (refreshToken) {
                        // A token refresh reports to onEditSetting with null, the same callback
                        // that carries a successful body.
                        getView().onEditSetting(null);
                    } else if (!isActive) {
                        getView().dialogAccountDeactivate(!errorResponse.isEmpty() ? errorResponse : "");
                    } else if (!errorResponse.isEmpty()) {
                        getView().onError(errorResponse);
                    }
                } else if (response.isSuccessful()) {
                    if (response.code() == 200) {
                        // The reply type is ResponseUserInfo, so a successful settings change
                        // hands the view the returned user info.
                        getView().onEditSetting(response.body());
                    }
                } else {
                    getView().onError(context.getString(R.string.msg_something_went_wrong));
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
                    retryCountEdit++;
                    if (retryCountEdit < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // The retry passes the same request and header maps. Only the "lc" entry
                        // is replaced, with the same key.
                        editSetting(context, request, requestHeader);
                    } else {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        // The counter is cleared after the third attempt so a later edit, from
                        // either edit method, starts again from 0.
                        retryCountEdit = 0;
                        getView().enableLoadingBar(false, "");
                    }
                } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    retryCountEdit = 0;
                    getView().enableLoadingBar(false, "");
                } else {
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    retryCountEdit = 0;
                    getView().enableLoadingBar(false, "");
                }
            }
        });
    }
    //endregion

    //=================================================================================
    //region Edit User Profile Api.

    public void editProfile(final Context context, HashMap<String, RequestBody> request, HashMap<String, String> requestHeader) {
        // Same flow as editSetting, and it reports through the same onEditSetting callback, so the
        // view cannot tell by callback which request replied.
        request.put("lc",RequestBody.create(MediaType.parse("multipart/form-data"),  AppLanguageSetting.getDefaultLanguageCode()));
        // The bar is shown at the start and hidden by the first reply or final failure. Timeout
        // retries keep it visible throughout.
        getView().enableLoadingBar(true, context.getString(R.string.msg_please_wait));
        // Uses getApiInterface, the same client as editSetting.
        AppController.getInstance().getApiInterface().editProfile(request, requestHeader).enqueue(new Callback<ResponseUserInfo>() {
            @Override
            public void onResponse(Call<ResponseUserInfo> call, Response<ResponseUserInfo> response) {
                getView().enableLoadingBar(false, "");
                // This resets retryCountEdit, which editSetting also counts against.
                retryCountEdit = 0;
                if (response.code() == 401 && response.errorBody() != null) {
                    String errorResponse = "";
                    boolean refreshToken = false;
                    boolean isActive = true;
                    try {
                        // Read once into errorResponse. A second string() call on the same body
                        // would fail, because the stream is already drained.
                        errorResponse = response.errorBody().string();
                        JSONObject object = new JSONObject(errorResponse);
                        if (object.has("refresh_token") && object.getBoolean("refresh_token")) {
                            refreshToken = true;
                        } else if (object.has("active") && !object.getBoolean("active")) {
                            isActive = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (refreshToken) {
                        // A token refresh gives onEditSetting a null body, the same signal
                        // editSetting sends.
                        getView().onEditSetting(null);
                    } else if (!isActive) {
                        getView().dialogAccountDeactivate(!errorResponse.isEmpty() ? errorResponse : "");
                    } else if (!errorResponse.isEmpty()) {
                        getView().onError(errorResponse);
                    }
                } else if (response.isSuccessful()) {
                    if (response.code() == 200) {
                        // A 200 reply's ResponseUserInfo goes to onEditSetting, like a successful
                        // settings change.
                        getView().onEditSetting(response.body());
                    }
                } else {
                    getView().onError(context.getString(R.string.msg_something_went_wrong));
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
                    // Example: with editSetting timing out once in parallel (count 1), this call's
                    // first timeout makes 2 and retries, and its second makes 3 and stops.
                    retryCountEdit++;
                    if (retryCountEdit < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // The retry re-enters this method from the start, including showing the
                        // bar and adding "lc".
                        editProfile(context, request, requestHeader);
                    } else {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        retryCountEdit = 0;
                        getView().enableLoadingBar(false, "");
                    }
                } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    retryCountEdit = 0;
                    getView().enableLoadingBar(false, "");
                } else {
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    retryCountEdit = 0;
                    getView().enableLoadingBar(false, "");
                }
            }
        });
    }
    //endregion

    //=================================================================================
    //region Follow UnFollow Api.

    public void followUnfollowUser(final Context context, HashMap<String, RequestBody> request, HashMap<String, String> requestHeader) {
        // Adds the language part the same way as every other method, overwriting any "lc" entry
        // the caller left in the map.
        request.put("lc",RequestBody.create(MediaType.parse("multipart/form-data"),  AppLanguageSetting.getDefaultLanguageCode()));
        // Shown at the start and hidden on the first reply of any status.
        getView().enableLoadingBar(true, context.getString(R.string.msg_please_wait));
        // Goes through getApiInterfaceTimeOut30Sec, as the list, kiss and image requests do.
        AppController.getInstance().getApiInterfaceTimeOut30Sec().followUnfollowUser(request, requestHeader).enqueue(new Callback<ResponseDefault>() {
            @Override
            public void onResponse(Call<ResponseDefault> call, Response<ResponseDefault> response) {
                getView().enableLoadingBar(false, "");
                // Used by this method alone, so resetting it affects no other request.
                retryCountFollow = 0;
                if (response.code() == 401 && response.errorBody() != null) {
                    String errorResponse = "";
                    boolean refreshToken = false;
                    boolean isActive = true;
                    try {
                        // The saved text is the only copy of the body, since the response stream
                        // is consumed by this read.
                        errorResponse = response.errorBody().string();
                        JSONObject object = new JSONObject(errorResponse);
                        if (object.has("refresh_token") && object.getBoolean("refresh_token")) {
                            refreshToken = true;
                        } else if (object.has("active") && !object.getBoolean("active")) {
                            isActive = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (refreshToken) {
                        // A token refresh reaches onFollowUnfollowSuccess with null in place of a
                        // ResponseDefault.
                        getView().onFollowUnfollowSuccess(null);
                    } else if (!isActive) {
                        // The dialog gets the raw body text unchanged.
                        getView().dialogAccountDeactivate(!errorResponse.isEmpty() ? errorResponse : "");
                    } else if (!errorResponse.isEmpty()) {
                        getView().onError(errorResponse);
                    }
                } else if (response.isSuccessful()) {
                    if (response.code() == 200) {
                        // Only status 200 forwards the body to the view.
                        getView().onFollowUnfollowSuccess(response.body());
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
                    retryCountFollow++;
                    if (retryCountFollow < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // The retry reuses the caller's maps and shows the bar again before the
                        // new call is enqueued.
                        followUnfollowUser(context, request, requestHeader);
                    } else {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        retryCountFollow = 0;
                        getView().enableLoadingBar(false, "");
                    }
                } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                    // Connectivity failures end the attempt at once, with no retry.
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    retryCountFollow = 0;
                    getView().enableLoadingBar(false, "");
                } else {
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    retryCountFollow = 0;
                    getView().enableLoadingBar(false, "");
                }
            }
        });
    }
    //endregion

    //=================================================================================
    //region Send User Kiss Api.

    public void sendUserKiss(final Context context, HashMap<String, RequestBody> request, HashMap<String, String> requestHeader) {
        // Shows no loading bar, and onResponse leaves the bar alone, but the three final failure
        // branches still hide it.
        request.put("lc",RequestBody.create(MediaType.parse("multipart/form-data"),  AppLanguageSetting.getDefaultLanguageCode()));
        // Enqueued straight away with no view feedback until the reply.
        AppController.getInstance().getApiInterfaceTimeOut30Sec().sendUserKiss(request, requestHeader).enqueue(new Callback<ResponseDefault>() {
            @Override
            public void onResponse(Call<ResponseDefault> call, Response<ResponseDefault> response) {
                // retryCountKiss is shared with getUserKiss, so this reply also clears a timeout
                // streak counted there.
                retryCountKiss = 0;
                if (response.code() == 401 && response.errorBody() != null) {
                    String errorResponse = "";
                    boolean refreshToken = false;
                    boolean isActive = true;
                    try {
                        // Read once into errorResponse, since the stream cannot be read again.
                        errorResponse = response.errorBody().string();
                        JSONObject object = new JSONObject(errorResponse);
                        if (object.has("refresh_token") && object.getBoolean("refresh_token")) {
                            refreshToken = true;
                        } else if (object.has("active") && !object.getBoolean("active")) {
                            isActive = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (refreshToken) {
                        // A token refresh reaches onSendKissSuccess with null in place of a body.
                        getView().onSendKissSuccess(null);
                    } else if (!isActive) {
                        getView().dialogAccountDeactivate(!errorResponse.isEmpty() ? errorResponse : "");
                    } else if (!errorResponse.isEmpty()) {
                        getView().onError(errorResponse);
                    }
                } else if (response.isSuccessful()) {
                    if (response.code() == 200) {
                        // The parsed ResponseDefault is passed on only for status 200.
                        getView().onSendKissSuccess(response.body());
                    }
                } else {
                    // The generic message replaces whatever the server sent for non-401 errors.
                    getView().onError(context.getString(R.string.msg_something_went_wrong));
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
                    retryCountKiss++;
                    if (retryCountKiss < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // The retry adds "lc" again and enqueues a new call. No bar is shown,
                        // because this method never shows one.
                        sendUserKiss(context, request, requestHeader);
                    } else {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        retryCountKiss = 0;
                        // This hides a bar that this method never showed, so a bar shown by
                        // another request is cleared here too.
                        getView().enableLoadingBar(false, "");
                    }
                } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    retryCountKiss = 0;
                    getView().enableLoadingBar(false, "");
                } else {
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    retryCountKiss = 0;
                    getView().enableLoadingBar(false, "");
                }
            }
        });
    }
    //endregion

    //=================================================================================
    //region Get User Kiss Api.

    public void getUserKiss(final Context context, HashMap<String, RequestBody> request, HashMap<String, String> requestHeader) {
        // Same flow as sendUserKiss: no loading bar at the start and none hidden in onResponse.
        request.put("lc",RequestBody.create(MediaType.parse("multipart/form-data"),  AppLanguageSetting.getDefaultLanguageCode()));
        // The reply type here is ResponseKissList rather than ResponseDefault.
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getUserKiss(request, requestHeader).enqueue(new Callback<ResponseKissList>() {
            @Override
            public void onResponse(Call<ResponseKissList> call, Response<ResponseKissList> response) {
                // This resets the counter that sendUserKiss also uses.
                retryCountKiss = 0;
                if (response.code() == 401 && response.errorBody() != null) {
                    String errorResponse = "";
                    boolean refreshToken = false;
                    boolean isActive = true;
                    try {
                        // The body is read once and reused by the JSON checks and the error
                        // branches.
                        errorResponse = response.errorBody().string();
                        JSONObject object = new JSONObject(errorResponse);
                        if (object.has("refresh_token") && object.getBoolean("refresh_token")) {
                            refreshToken = true;
                        } else if (object.has("active") && !object.getBoolean("active")) {
                            isActive = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (refreshToken) {
                        // A token refresh reaches onUserKissSuccess with null rather than a list
                        // response.
                        getView().onUserKissSuccess(null);
                    } else if (!isActive) {
                        getView().dialogAccountDeactivate(!errorResponse.isEmpty() ? errorResponse : "");
                    } else if (!errorResponse.isEmpty()) {
                        getView().onError(errorResponse);
                    }
                } else if (response.isSuccessful()) {
                    if (response.code() == 200) {
                        // Only a 200 reply delivers the kiss list to the view.
                        getView().onUserKissSuccess(response.body());
                    }
                } else {
                    getView().onError(context.getString(R.string.msg_something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<ResponseKissList> call, Throwable t) {
                try {
                    t.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    // Example: if sendUserKiss has already timed out once in parallel (count 1),
                    // this call's first timeout makes 2 and its second makes 3, ending retries
                    // after two attempts.
                    retryCountKiss++;
                    if (retryCountKiss < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // The retry reruns the whole method with the same caller maps.
                        getUserKiss(context, request, requestHeader);
                    } else {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        retryCountKiss = 0;
                        getView().enableLoadingBar(false, "");
                    }
                } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    retryCountKiss = 0;
                    getView().enableLoadingBar(false, "");
                } else {
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    retryCountKiss = 0;
                    getView().enableLoadingBar(false, "");
                }
            }
        });
    }
    //endregion

    //=================================================================================
    //region User Contact Api.

    public void getUserContactList(final Context context, HashMap<String, RequestBody> request, HashMap<String, String> requestHeader) {
        // The caller's map gains or replaces its "lc" entry before each attempt.
        request.put("lc",RequestBody.create(MediaType.parse("multipart/form-data"),  AppLanguageSetting.getDefaultLanguageCode()));
        // Unlike getUserProfile and the kiss methods, this one shows the bar before sending.
        getView().enableLoadingBar(true, context.getString(R.string.msg_please_wait));
        // The call goes through getApiInterfaceTimeOut30Sec, like getBlockedUsersList, and replies
        // with ResponseUserList.
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getUserContactList(request, requestHeader).enqueue(new Callback<ResponseUserList>() {
            @Override
            public void onResponse(Call<ResponseUserList> call, Response<ResponseUserList> response) {
                getView().enableLoadingBar(false, "");
                // This counter belongs to this method alone, so other list requests do not affect
                // its limit.
                retryCountContactList = 0;
                if (response.code() == 401 && response.errorBody() != null) {
                    String errorResponse = "";
                    boolean refreshToken = false;
                    boolean isActive = true;
                    try {
                        // The error body is read into a string once, and the JSON checks below use
                        // that copy.
                        errorResponse = response.errorBody().string();
                        JSONObject object = new JSONObject(errorResponse);
                        if (object.has("refresh_token") && object.getBoolean("refresh_token")) {
                            refreshToken = true;
                        } else if (object.has("active") && !object.getBoolean("active")) {
                            isActive = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (refreshToken) {
                        // A token refresh reaches onUserContactListSuccess with null instead of a
                        // list response.
                        getView().onUserContactListSuccess(null);
                    } else if (!isActive) {
                        getView().dialogAccountDeactivate(!errorResponse.isEmpty() ? errorResponse : "");
                    } else if (!errorResponse.isEmpty()) {
                        getView().onError(errorResponse);
                    }
                } else if (response.isSuccessful()) {
                    if (response.code() == 200) {
                        // A 200 reply passes the parsed ResponseUserList. An empty list inside it
                        // still arrives here.
                        getView().onUserContactListSuccess(response.body());
                    }
                } else {
                    getView().onError(context.getString(R.string.msg_something_went_wrong));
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
                    // Counted in retryCountContactList alone, so this method always gets three
                    // attempts before giving up.
                    retryCountContactList++;
                    if (retryCountContactList < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // The retry re-adds "lc" and shows the bar again over the one still
                        // showing.
                        getUserContactList(context, request, requestHeader);
                    } else {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        retryCountContactList = 0;
                        getView().enableLoadingBar(false, "");
                    }
                } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    retryCountContactList = 0;
                    getView().enableLoadingBar(false, "");
                } else {
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    retryCountContactList = 0;
                    getView().enableLoadingBar(false, "");
                }
            }
        });
    }
    //endregion

    //=================================================================================
    //region User Image Api.

    public void uploadImage(final Context context, HashMap<String, RequestBody> request, HashMap<String, String> requestHeader, MultipartBody.Part imageFile) {
        // imageFile is sent as its own multipart part next to the request map, and a retry passes
        // the same Part object again.
        request.put("lc",RequestBody.create(MediaType.parse("multipart/form-data"),  AppLanguageSetting.getDefaultLanguageCode()));
        // The bar stays up across timeout retries and is hidden by the first reply or final
        // failure.
        getView().enableLoadingBar(true, context.getString(R.string.msg_please_wait));
        // uploadImageApi takes the form map, the headers and the file part, in that order.
        AppController.getInstance().getApiInterfaceTimeOut30Sec().uploadImageApi(request, requestHeader, imageFile).enqueue(new Callback<ResponseDefault>() {
            @Override
            public void onResponse(Call<ResponseDefault> call, Response<ResponseDefault> response) {
                getView().enableLoadingBar(false, "");
                // retryCountUpload is shared with deleteImage and uploadUserImage, so any reply
                // here clears their timeout streaks too.
                retryCountUpload = 0;
                if (response.code() == 401 && response.errorBody() != null) {
                    String errorResponse = "";
                    boolean refreshToken = false;
                    boolean isActive = true;
                    try {
                        // Read once and saved, since the error body stream is single-use.
                        errorResponse = response.errorBody().string();
                        JSONObject object = new JSONObject(errorResponse);
                        if (object.has("refresh_token") && object.getBoolean("refresh_token")) {
                            refreshToken = true;
                        } else if (object.has("active") && !object.getBoolean("active")) {
                            isActive = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (refreshToken) {
                        // A token refresh reaches onImageUploadSuccess with null instead of a
                        // ResponseDefault.
                        getView().onImageUploadSuccess(null);
                    } else if (!isActive) {
                        getView().dialogAccountDeactivate(!errorResponse.isEmpty() ? errorResponse : "");
                    } else if (!errorResponse.isEmpty()) {
                        getView().onError(errorResponse);
                    }
                } else if (response.isSuccessful()) {
                    if (response.code() == 200) {
                        // Only status 200 forwards the body, so the view's success handler also
                        // runs after a delete, which uses the same callback.
                        getView().onImageUploadSuccess(response.body());
                    }
                } else {
                    getView().onError(context.getString(R.string.msg_something_went_wrong));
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
                    // Example: with uploadUserImage having timed out once in parallel (count 1),
                    // this call's first timeout makes 2 and retries, and its second makes 3 and
                    // stops.
                    retryCountUpload++;
                    if (retryCountUpload < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // The retry sends the same imageFile Part along with the caller's maps.
                        uploadImage(context, request, requestHeader, imageFile);
                    } else {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        retryCountUpload = 0;
                        getView().enableLoadingBar(false, "");
                    }
                } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    retryCountUpload = 0;
                    getView().enableLoadingBar(false, "");
                } else {
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    retryCountUpload = 0;
                    getView().enableLoadingBar(false, "");
                }
            }
        });
    }
    //endregion

    //=================================================================================
    //region Delete User Image Api.

    public void deleteImage(final Context context, HashMap<String, RequestBody> request, HashMap<String, String> requestHeader) {
        // No loading bar is shown here, yet the final failure branches below hide one.
        request.put("lc",RequestBody.create(MediaType.parse("multipart/form-data"),  AppLanguageSetting.getDefaultLanguageCode()));
        // deleteImageApi takes no file part, only the form map and the headers.
        AppController.getInstance().getApiInterfaceTimeOut30Sec().deleteImageApi(request, requestHeader).enqueue(new Callback<ResponseDefault>() {
            @Override
            public void onResponse(Call<ResponseDefault> call, Response<ResponseDefault> response) {
                // This resets the counter that both upload methods also use.
                retryCountUpload = 0;
                if (response.code() == 401 && response.errorBody() != null) {
                    String errorResponse = "";
                    boolean refreshToken = false;
                    boolean isActive = true;
                    try {
                        // The body is read once, and the same text feeds the JSON checks and the
                        // error branches.
                        errorResponse = response.errorBody().string();
                        JSONObject object = new JSONObject(errorResponse);
                        if (object.has("refresh_token") && object.getBoolean("refresh_token")) {
                            refreshToken = true;
                        } else if (object.has("active") && !object.getBoolean("active")) {
                            isActive = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (refreshToken) {
                        // Delete results go to onImageUploadSuccess, the callback uploadImage
                        // uses, so the view sees both through one handler.
                        getView().onImageUploadSuccess(null);
                    } else if (!isActive) {
                        getView().dialogAccountDeactivate(!errorResponse.isEmpty() ? errorResponse : "");
                    } else if (!errorResponse.isEmpty()) {
                        getView().onError(errorResponse);
                    }
                } else if (response.isSuccessful()) {
                    if (response.code() == 200) {
                        // A successful delete passes its ResponseDefault to the same handler as a
                        // successful upload.
                        getView().onImageUploadSuccess(response.body());
                    }
                } else {
                    getView().onError(context.getString(R.string.msg_something_went_wrong));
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
                    retryCountUpload++;
                    if (retryCountUpload < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // The retry reruns the method without a bar, since this method never shows
                        // one.
                        deleteImage(context, request, requestHeader);
                    } else {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        retryCountUpload = 0;
                        getView().enableLoadingBar(false, "");
                    }
                } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    retryCountUpload = 0;
                    getView().enableLoadingBar(false, "");
                } else {
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    retryCountUpload = 0;
                    getView().enableLoadingBar(false, "");
                }
            }
        });
    }
    //endregion

    //=================================================================================
    //region User Picture Upload Api.

    public void uploadUserImage(final Context context, HashMap<String, RequestBody> request, HashMap<String, String> requestHeader, MultipartBody.Part imageFile) {
        // Adds "lc" like the other methods. The imageFile part is sent separately through
        // uploadPictureApi.
        request.put("lc",RequestBody.create(MediaType.parse("multipart/form-data"),  AppLanguageSetting.getDefaultLanguageCode()));
        getView().enableLoadingBar(true, context.getString(R.string.msg_please_wait));
        // The reply type is ResponseUserImage, unlike uploadImage, which replies with
        // ResponseDefault.
        AppController.getInstance().getApiInterfaceTimeOut30Sec().uploadPictureApi(request, requestHeader, imageFile).enqueue(new Callback<ResponseUserImage>() {
            @Override
            public void onResponse(Call<ResponseUserImage> call, Response<ResponseUserImage> response) {
                getView().enableLoadingBar(false, "");
                // The counter shared with uploadImage and deleteImage is reset on any reply.
                retryCountUpload = 0;
                if (response.code() == 401 && response.errorBody() != null) {
                    String errorResponse = "";
                    boolean refreshToken = false;
                    boolean isActive = true;
                    try {
                        // Read once into errorResponse. The JSON checks and the error callback
                        // both rely on that copy.
                        errorResponse = response.errorBody().string();
                        JSONObject object = new JSONObject(errorResponse);
                        if (object.has("refresh_token") && object.getBoolean("refresh_token")) {
                            refreshToken = true;
                        } else if (object.has("active") && !object.getBoolean("active")) {
                            isActive = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (refreshToken) {
                        // A token refresh reaches onUserImageUploadSuccess with null rather than a
                        // ResponseUserImage.
                        getView().onUserImageUploadSuccess(null);
                    } else if (!isActive) {
                        getView().dialogAccountDeactivate(!errorResponse.isEmpty() ? errorResponse : "");
                    } else if (!errorResponse.isEmpty()) {
                        getView().onError(errorResponse);
                    }
                } else if (response.isSuccessful()) {
                    if (response.code() == 200) {
                        // Only status 200 delivers the parsed ResponseUserImage to the view.
                        getView().onUserImageUploadSuccess(response.body());
                    }
                } else {
                    getView().onError(context.getString(R.string.msg_something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<ResponseUserImage> call, Throwable t) {
                try {
                    t.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    retryCountUpload++;
                    if (retryCountUpload < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // The retry sends the same imageFile Part and the same maps, showing the
                        // bar again before enqueuing.
                        uploadUserImage(context, request, requestHeader, imageFile);
                    } else {
                        // The final timeout message, after which the shared counter is cleared and
                        // the bar hidden.
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        retryCountUpload = 0;
                        getView().enableLoadingBar(false, "");
                    }
                } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    retryCountUpload = 0;
                    getView().enableLoadingBar(false, "");
                } else {
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    retryCountUpload = 0;
                    getView().enableLoadingBar(false, "");
                }
            }
        });
    }
    //endregion

}
