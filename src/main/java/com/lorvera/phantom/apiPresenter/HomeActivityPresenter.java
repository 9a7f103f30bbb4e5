/*
 * Sends five requests through the shared API client and turns each asynchronous Retrofit reply
 * into a call on the attached IHomeActivityView. Every request except settingData first adds an
 * "lc" part holding the default language code to the caller's multipart map and then enqueues it,
 * so results arrive later in onResponse or onFailure. The first four methods read a 401 error body
 * as JSON to tell an expired token or a deactivated account from a plain error message. Timeouts
 * on most of these requests resend the same map and headers, counted through the static retryCount
 * that all requests of the class share.
 */
package com.lorvera.phantom.apiPresenter;

import android.accounts.NetworkErrorException;
import android.content.Context;

import androidx.annotation.NonNull;

import com.lorvera.phantom.R;
import com.lorvera.phantom.api.AppController;
import com.lorvera.phantom.extras.AppLanguageSetting;
import com.lorvera.phantom.interfaces.IHomeActivityView;
import com.lorvera.phantom.model.ModelGeneralSetting;
import com.lorvera.phantom.model.ResponseDefault;
import com.lorvera.phantom.model.ResponseOauthLogin;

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

public class HomeActivityPresenter extends BasePresenter<IHomeActivityView> {

    /**
     * Static, so one counter is shared by every instance and every request of this class. Any
     * response resets it to 0, a timeout adds 1, and other failures or giving up set it back to 0.
     */
    private static int retryCount = 0;

    /**
     * Sends the login request and reports to the view: onNewTokenSuccess for a 200,
     * dialogAccountDeactivate or onError for a 401 with a body, a generic error for other failed
     * statuses, and toasts for transport failures. It never turns the loading bar on or off.
     */
    public void getNewToken(final Context context, final HashMap<String, RequestBody> map, HashMap<String, String> headers) {

        // HashMap.put replaces any earlier "lc" entry, so a timeout retry that passes the same map
        // back in still sends a single language part.
        map.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));

        // send request to server
        AppController.getInstance().getApiInterfaceTimeOut30Sec().oauthLogin(map, headers).enqueue(new Callback<ResponseOauthLogin>() {
            @Override
            public void onResponse(@NonNull Call<ResponseOauthLogin> call, @NonNull Response<ResponseOauthLogin> response) {

                // Any reply, even an error status, ends a run of timeouts, so the next timeout
                // from any request of this class counts from 1 again.
                retryCount = 0;
                String errorMsg = "";
                boolean isActive = true;

                // check response
                if (response.code() == 401 && response.errorBody() != null) {
                    try {
                        // The raw body is stored before parsing because the error body can be read
                        // only once, and so that a body that is not JSON (the JSONObject
                        // constructor throws) still reaches onError as plain text with isActive
                        // left true.
                        errorMsg = response.errorBody().string();

                        JSONObject jsonObject = new JSONObject(errorMsg);
                        // A missing "active" key counts as active; only an explicit false
                        // deactivates. Example: {"active":false} gives the dialog, {"error":"x"}
                        // keeps isActive true and shows that whole text through onError, and a
                        // non-boolean "active" makes getBoolean throw, which also leaves isActive
                        // true.
                        isActive = !jsonObject.has("active") || jsonObject.getBoolean("active");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // Deactivation is checked before the generic error so that a deactivated account
                // gets the dialog rather than a plain error. A non-401 failure leaves errorMsg
                // empty and isSuccessful false, so it gets the generic error.
                if (!isActive) {
                    getView().dialogAccountDeactivate(!errorMsg.isEmpty() ? errorMsg : "");
                } else if (!errorMsg.isEmpty()) {
                    getView().onError(errorMsg);
                } else if (response.isSuccessful()) {
                    // check status code
                    switch (response.code()) {
                        // Request accomplished successfully
                        case 200:
                            // Only status 200 reaches the view; another 2xx such as 201 or 204
                            // matches no case and produces no callback at all.
                            getView().onNewTokenSuccess(response.body());
                            break;
                    }
                } else {
                    getView().onError(context.getString(R.string.msg_something_went_wrong));
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseOauthLogin> call, @NonNull Throwable t) {

                try {
                    t.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Starting from 0, the first timeout makes the count 1 and resends, the second
                // makes it 2 and resends, and the third makes it 3, shows the unable-to-connect
                // toast and resets. So there are at most three attempts, unless a reply to another
                // request of this class resets the count in between.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    retryCount++;
                    if (retryCount < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // The resend goes through getNewToken again with the same map and headers,
                        // so it re-puts "lc" and enqueues a fresh call with a new callback.
                        getNewToken(context, map, headers);
                    } else {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        // Resetting here lets the next timeout, from any request of this class,
                        // start a fresh cycle of three attempts.
                        retryCount = 0;
                    }

                } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                    // A SocketException, such as a refused or reset connection, or a
                    // NetworkErrorException is not retried; the user is asked to check the
                    // connection instead.
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    retryCount = 0;
                } else {
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    retryCount = 0;
                }
            }
        });
    }

    /**
     * Shows the loading bar before sending. Every reply hides it first thing in onResponse, and
     * every failure path that stops retrying hides it too. A resend after a timeout runs this
     * method again, so the bar is switched on again for the new attempt.
     */
    public void updateUserSubscription(final Context context, final HashMap<String, RequestBody> map, HashMap<String, String> headers){
        map.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        getView().enableLoadingBar(true, context.getString(R.string.msg_please_wait));

        // api call
        AppController.getInstance().getApiInterface().addUserSubscription(map, headers).enqueue(new Callback<ResponseDefault>() {
            @Override
            public void onResponse(@NonNull Call<ResponseDefault> call, @NonNull Response<ResponseDefault> response) {
                getView().enableLoadingBar(false, "");
                retryCount = 0;
                String errorMsg = "";
                boolean isActive = true, hasRefreshToken = false;

                // check response
                if (response.code() == 401 && response.errorBody() != null) {
                    try {
                        // "refresh_token" is tested first and "active" only in the else branch, so
                        // {"refresh_token":true,"active":false} counts as an expired token, not a
                        // deactivation. Unlike getNewToken, isActive turns false only when
                        // "active" is present and false.
                        errorMsg = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(errorMsg);
                        if (jsonObject.has("refresh_token") && jsonObject.getBoolean("refresh_token")){ // if token expired
                            hasRefreshToken = true;
                        }else if (jsonObject.has("active") && !jsonObject.getBoolean("active")){ // if user is not active
                            isActive = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (hasRefreshToken) {
                    // An expired token is reported through the success callback, with null in
                    // place of a ResponseDefault body.
                    getView().onSubscriptionUpdateSuccess(null);
                } else if (!isActive) {
                    getView().dialogAccountDeactivate(!errorMsg.isEmpty() ? errorMsg : "");
                } else if (!errorMsg.isEmpty()) {
                    // A 401 body that sets neither flag, or that is not valid JSON, is shown to
                    // the user as it was received.
                    getView().onError(errorMsg);
                } else if (response.isSuccessful()) {
                    // check status code
                    switch (response.code()) {
                        // Request accomplished successfully
                        case 200:
                            getView().onSubscriptionUpdateSuccess(response.body());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseDefault> call, @NonNull Throwable t) {

                try {
                    t.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    // The same three-attempt cycle as getNewToken: each resend shows the
                    // slow-network toast and calls this method again with the same map and
                    // headers.
                    retryCount++;
                    if (retryCount < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        updateUserSubscription(context, map, headers);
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

    /**
     * Sends the revealed-post request. It never turns the loading bar on itself, but hides it on
     * every reply and on the failure paths that stop. A 401 body is parsed with the same
     * precedence as in updateUserSubscription.
     */
    public void userRevealedPost(final Context context, final HashMap<String, RequestBody> map, HashMap<String, String> headers){
        map.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));

        // api call
        AppController.getInstance().getApiInterface().addUserRevealedPost(map, headers).enqueue(new Callback<ResponseDefault>() {
            @Override
            public void onResponse(@NonNull Call<ResponseDefault> call, @NonNull Response<ResponseDefault> response) {
                getView().enableLoadingBar(false, "");
                retryCount = 0;
                String errorMsg = "";
                boolean isActive = true, hasRefreshToken = false;

                // check response
                if (response.code() == 401 && response.errorBody() != null) {
                    try {
                        errorMsg = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(errorMsg);
                        if (jsonObject.has("refresh_token") && jsonObject.getBoolean("refresh_token")){ // if token expired
                            hasRefreshToken = true;
                        }else if (jsonObject.has("active") && !jsonObject.getBoolean("active")){ // if user is not active
                            isActive = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // An expired token again goes to the success callback with a null body, ahead of
                // the deactivation and error checks.
                if (hasRefreshToken) {
                    getView().onPostRevealedSuccess(null);
                } else if (!isActive) {
                    getView().dialogAccountDeactivate(!errorMsg.isEmpty() ? errorMsg : "");
                } else if (!errorMsg.isEmpty()) {
                    getView().onError(errorMsg);
                } else if (response.isSuccessful()) {
                    // check status code
                    switch (response.code()) {
                        // Request accomplished successfully
                        case 200:
                            getView().onPostRevealedSuccess(response.body());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseDefault> call, @NonNull Throwable t) {
                try {
                    t.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    retryCount++;
                    if (retryCount < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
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

    /**
     * Uses the same 401 parsing and precedence as updateUserSubscription, and sends its result to
     * onRatingSuccess. Any other failed status ends in the generic onError.
     */
    public void addUserRating(final Context context, final HashMap<String, RequestBody> map, HashMap<String, String> headers){
        map.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        getView().enableLoadingBar(true, context.getString(R.string.msg_please_wait));

        // api call
        AppController.getInstance().getApiInterface().addRating(map, headers).enqueue(new Callback<ResponseDefault>() {
            @Override
            public void onResponse(@NonNull Call<ResponseDefault> call, @NonNull Response<ResponseDefault> response) {
                getView().enableLoadingBar(false, "");
                retryCount = 0;
                String errorMsg = "";
                boolean isActive = true, hasRefreshToken = false;

                // check response
                if (response.code() == 401 && response.errorBody() != null) {
                    try {
                        errorMsg = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(errorMsg);
                        if (jsonObject.has("refresh_token") && jsonObject.getBoolean("refresh_token")){ // if token expired
                            hasRefreshToken = true;
                        }else if (jsonObject.has("active") && !jsonObject.getBoolean("active")){ // if user is not active
                            isActive = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // An expired token is reported as a rating success with a null body, so the view
                // gets null rather than a ResponseDefault.
                if (hasRefreshToken) {
                    getView().onRatingSuccess(null);
                } else if (!isActive) {
                    getView().dialogAccountDeactivate(!errorMsg.isEmpty() ? errorMsg : "");
                } else if (!errorMsg.isEmpty()) {
                    getView().onError(errorMsg);
                } else if (response.isSuccessful()) {
                    // check status code
                    switch (response.code()) {
                        // Request accomplished successfully
                        case 200:
                            getView().onRatingSuccess(response.body());
                            break;
                    }
                } else {
                    // Covers, for example, a 500, or a 401 with no error body, since the 401
                    // parsing above runs only when errorBody() is non-null.
                    getView().onError(context.getString(R.string.msg_something_went_wrong));
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseDefault> call, @NonNull Throwable t) {
                try {
                    t.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    retryCount++;
                    if (retryCount < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // Calling addUserRating again switches the loading bar back on before the
                        // new attempt, so it stays visible until that attempt settles.
                        addUserRating(context, map, headers);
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

    // Calls an API to get settings data
    public void settingData(final Context context){

        // api call
        AppController.getInstance().getApiInterfaceTimeOut30Sec().settingData().enqueue(new Callback<ModelGeneralSetting>() {
            @Override
            public void onResponse(@NonNull Call<ModelGeneralSetting> call, @NonNull Response<ModelGeneralSetting> response) {
                // A reply ends any timeout run, so retryCount restarts for every request of this
                // class.
                retryCount = 0;

                // A 402 is answered before handleError sees it and is passed to the view as a null
                // setting, so that status never goes through the shared error handling.
                if (response.code() == 402){
                    getView().onSettingDataSuccess(null);
                    return;
                }

                // handle error
                if (handleError(response)) return;

                // Reached only when handleError returned false. Even then, only a 200 passes a
                // body to onSettingDataSuccess.
                if (response.isSuccessful()) {
                    // check status code
                    switch (response.code()) {
                        // Request accomplished successfully
                        case 200:
                            getView().onSettingDataSuccess(response.body());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ModelGeneralSetting> call, @NonNull Throwable t) {
                try {
                    t.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    retryCount++;
                    if (retryCount < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // The resend needs only the context, since this request sends no map or
                        // headers.
                        settingData(context);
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

}
