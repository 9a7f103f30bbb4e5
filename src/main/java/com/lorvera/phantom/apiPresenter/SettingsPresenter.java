/*
 * Sends four settings requests (language list, user languages, notification status, verification
 * email) through the shared API client with the caller's headers, and reports each outcome to the
 * attached view. Every method adds the code from AppLanguageSetting.getDefaultLanguageCode() under
 * "lc" to the caller's map, turns the view's loading bar on, and enqueues an asynchronous call
 * whose callback turns it off once the request ends. Each callback sorts a response the same way:
 * it reads a 401 body for a token-refresh flag or an inactive-account flag, then falls back to the
 * raw error text, then to a 200 body. Timeouts are retried on the same callback up to three
 * attempts in all, while other failures end at once with a toast.
 */
package com.lorvera.phantom.apiPresenter;

import android.accounts.NetworkErrorException;
import android.content.Context;

import com.lorvera.phantom.R;
import com.lorvera.phantom.api.AppController;
import com.lorvera.phantom.extras.AppLanguageSetting;
import com.lorvera.phantom.interfaces.ISettingsView;
import com.lorvera.phantom.model.ResponseDefault;
import com.lorvera.phantom.model.ResponseLanguageList;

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

public class SettingsPresenter extends BasePresenter<ISettingsView> {

    //////////////////////////////////////////////////////////////////////////////////////////////////
    //********************************* To Get Language List ******************************************
    //////////////////////////////////////////////////////////////////////////////////////////////////
    public void getLanguageList(final Context context, final HashMap<String, RequestBody> map, HashMap<String, String> header) {
        // Fetches the language list. The caller's map is changed in place, so it still holds the
        // "lc" part after this call, while the header map goes to the API unchanged. Results reach
        // the view later through the callback, never as a return value.
        getView().enableLoadingBar(true, context.getString(R.string.msg_please_wait));
        // This overwrites the same key if the map already has it, so "lc" is never sent twice.
        map.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        // A Retrofit Call can be executed only once, which is why the timeout retry below enqueues
        // a clone of it instead of this object.
        Call<ResponseLanguageList> getLanguageList = AppController.getInstance().getApiInterfaceTimeOut30Sec().getLanguageList(map, header);
        getLanguageList.enqueue(new Callback<ResponseLanguageList>() {
            // Starts at 0 for each call of this method. It lives on the callback rather than in a
            // local, and the retry enqueues this same callback again, so the count carries over
            // from one attempt to the next.
            private int attempts;

            @Override
            public void onResponse(Call<ResponseLanguageList> call, Response<ResponseLanguageList> response) {
                // Runs before anything else, so every response, successful or not, ends the
                // loading state, including the response to a retried request.
                getView().enableLoadingBar(false, "");
                String strErrorMsg = "";
                boolean isAccountActive = true;
                boolean isRefreshToken = false;
                // Only a 401 has its error body read. Any other error code leaves strErrorMsg
                // empty and isSuccessful() false, so none of the branches below calls the view,
                // and the only visible effect is the hidden loading bar.
                if (response.code() == 401) {
                    if (response.errorBody() != null) {
                        try {
                            // Assigned before parsing, so a 401 body that is not valid JSON still
                            // ends up in strErrorMsg and is shown through onError below. Example:
                            // a plain-text body "Unauthorized" makes new JSONObject throw, both
                            // flags keep their defaults, and onError receives that text.
                            strErrorMsg = response.errorBody().string();
                            JSONObject jsonObject = new JSONObject(strErrorMsg);
                            // The refresh flag is tested first, so a body carrying both
                            // "refresh_token": true and "active": false is treated as a refresh. A
                            // value that is neither a boolean nor the string "true" or "false"
                            // makes getBoolean throw, which leaves both flags unchanged.
                            if (jsonObject.has("refresh_token") && jsonObject.getBoolean("refresh_token"))
                                isRefreshToken = true;
                            else if (jsonObject.has("active") && !jsonObject.getBoolean("active"))
                                isAccountActive = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (isRefreshToken) {     // to refresh token if expired
                    // Passes null in place of a response body to signal the refresh case to the
                    // view.
                    getView().onLanguageListSuccess(null);
                } else if (!isAccountActive) { // Check Account is active or not
                    // The view receives the whole 401 body text, not a single message field taken
                    // from it.
                    getView().dialogAccountDeactivate(!strErrorMsg.isEmpty() ? strErrorMsg : "");
                } else if (!strErrorMsg.isEmpty()) { // Show Proper Error Msg
                    getView().onError(strErrorMsg);
                } else if (response.isSuccessful()) { // show response data
                    if (response.code() == 200) {
                        getView().onLanguageListSuccess(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseLanguageList> call, Throwable e) {
                try {
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // SocketTimeoutException is not a subclass of SocketException, so a connect or
                // read timeout always lands here and never in the no-connection branch. An unknown
                // host raises UnknownHostException, which is neither and falls to the generic
                // branch.
                if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                    // Counting from 0 for this request only: the first timeout gives 1 and
                    // retries, the second gives 2 and retries, the third gives 3 and stops.
                    attempts = attempts + 1; // At most 3 attempts in total
                    if (attempts < 3) {
                        // The loading bar is left on here, and the retry's own outcome hides it.
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // clone() builds a fresh call carrying the same request, and enqueuing
                        // this callback again keeps the attempts count. The view gets the
                        // slow-internet toast on each retry.
                        call.clone().enqueue(this);
                    } else {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        getView().enableLoadingBar(false, "");
                    }
                } else if (e instanceof NetworkErrorException || e instanceof SocketException) {
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    getView().enableLoadingBar(false, "");
                } else {
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    getView().enableLoadingBar(false, "");
                }
            }
        });
    }


    //////////////////////////////////////////////////////////////////////////////////////////////////
    //************************** To Add User Language List ********************************************
    //////////////////////////////////////////////////////////////////////////////////////////////////
    public void addUserLanguages(final Context context, final HashMap<String, RequestBody> map, HashMap<String, String> header) {
        // Sends the user's language choice. It follows the flow of getLanguageList, except that
        // "lc" is added before the loading bar appears, which does not change the request, and
        // success goes to onLanguageAddSuccess.
        map.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        getView().enableLoadingBar(true, context.getString(R.string.msg_please_wait));
        Call<ResponseDefault> addUserLanguages = AppController.getInstance().getApiInterfaceTimeOut30Sec().updateUserLanguages(map, header);
        addUserLanguages.enqueue(new Callback<ResponseDefault>() {
            // Timeout counter for this request only, carried across retries because the retry
            // enqueues this same callback.
            private int attempts;

            @Override
            public void onResponse(Call<ResponseDefault> call, Response<ResponseDefault> response) {
                getView().enableLoadingBar(false, "");
                String strErrorMsg = "";
                boolean isAccountActive = true;
                boolean isRefreshToken = false;
                // As in getLanguageList, only a 401 body is read, and any other error code shows
                // up in the view only as the hidden loading bar.
                if (response.code() == 401) {
                    if (response.errorBody() != null) {
                        try {
                            strErrorMsg = response.errorBody().string();
                            JSONObject jsonObject = new JSONObject(strErrorMsg);
                            if (jsonObject.has("refresh_token") && jsonObject.getBoolean("refresh_token"))
                                isRefreshToken = true;
                            else if (jsonObject.has("active") && !jsonObject.getBoolean("active"))
                                isAccountActive = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (isRefreshToken) {     // to refresh token if expired
                    // null stands in for the body to mark the refresh case.
                    getView().onLanguageAddSuccess(null);
                } else if (!isAccountActive) { // Check Account is active or not
                    getView().dialogAccountDeactivate(!strErrorMsg.isEmpty() ? strErrorMsg : "");
                } else if (!strErrorMsg.isEmpty()) { // Show Proper Error Msg
                    getView().onError(strErrorMsg);
                } else if (response.isSuccessful()) { // show response data
                    if (response.code() == 200) {
                        getView().onLanguageAddSuccess(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseDefault> call, Throwable e) {

                try {
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Same split as getLanguageList: timeouts retry, while connection errors such as
                // ConnectException (a SocketException) and every other failure end at once with a
                // toast and a hidden bar.
                if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                    // This counter belongs to this request, so timeouts on other requests do not
                    // count toward this limit.
                    attempts = attempts + 1; // At most 3 attempts in total
                    if (attempts < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // The retry sends the same request again, with the same map and headers.
                        call.clone().enqueue(this);
                    } else {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        getView().enableLoadingBar(false, "");
                    }
                } else if (e instanceof NetworkErrorException || e instanceof SocketException) {
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    getView().enableLoadingBar(false, "");
                } else {
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    getView().enableLoadingBar(false, "");
                }

            }
        });
    }


    //////////////////////////////////////////////////////////////////////////////////////////////////
    //******************************* To Update Notification Status ***********************************
    //////////////////////////////////////////////////////////////////////////////////////////////////
    public void updateNotificationStatus(final Context context, final HashMap<String, RequestBody> map, HashMap<String, String> header) {
        // Sends a notification setting change using the same request and result handling as the
        // methods above. Success is reported through onUpdateNotificationSuccess.
        map.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        getView().enableLoadingBar(true, context.getString(R.string.msg_please_wait));
        Call<ResponseDefault> updateNotification = AppController.getInstance().getApiInterfaceTimeOut30Sec().updateNotificationStatus(map, header);
        updateNotification.enqueue(new Callback<ResponseDefault>() {
            // Counts timeouts of this request only, so three in a row end it.
            private int attempts;

            @Override
            public void onResponse(Call<ResponseDefault> call, Response<ResponseDefault> response) {
                getView().enableLoadingBar(false, "");
                String strErrorMsg = "";
                boolean isAccountActive = true;
                boolean isRefreshToken = false;
                if (response.code() == 401) {
                    if (response.errorBody() != null) {
                        try {
                            strErrorMsg = response.errorBody().string();
                            JSONObject jsonObject = new JSONObject(strErrorMsg);
                            if (jsonObject.has("refresh_token") && jsonObject.getBoolean("refresh_token"))
                                isRefreshToken = true;
                            else if (jsonObject.has("active") && !jsonObject.getBoolean("active"))
                                isAccountActive = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (isRefreshToken) {     // to refresh token if expired
                    // Refresh case: the view gets null instead of a body.
                    getView().onUpdateNotificationSuccess(null);
                } else if (!isAccountActive) { // Check Account is active or not
                    getView().dialogAccountDeactivate(!strErrorMsg.isEmpty() ? strErrorMsg : "");
                } else if (!strErrorMsg.isEmpty()) { // Show Proper Error Msg
                    getView().onError(strErrorMsg);
                } else if (response.isSuccessful()) { // show response data
                    if (response.code() == 200) {
                        getView().onUpdateNotificationSuccess(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseDefault> call, Throwable e) {
                try {
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                    attempts = attempts + 1; // At most 3 attempts in total
                    if (attempts < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // A new call object is needed because the one that timed out cannot run
                        // again. Passing this callback keeps the counter.
                        call.clone().enqueue(this);
                    } else {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        getView().enableLoadingBar(false, "");
                    }
                } else if (e instanceof NetworkErrorException || e instanceof SocketException) {
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    getView().enableLoadingBar(false, "");
                } else {
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    getView().enableLoadingBar(false, "");
                }
            }
        });
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    //************************ To Send Account verification email *************************************
    //////////////////////////////////////////////////////////////////////////////////////////////////
    public void sendVerificationEmail(final Context context, final HashMap<String, RequestBody> map, HashMap<String, String> header) {
        // Asks the server to send an account verification email, following the same request and
        // callback flow as the other methods in this class. Success reaches
        // onSendEmailVerificationSuccess.
        map.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        getView().enableLoadingBar(true, context.getString(R.string.msg_please_wait));
        Call<ResponseDefault> getLanguageList = AppController.getInstance().getApiInterfaceTimeOut30Sec().sendEmailVerification(map, header);
        getLanguageList.enqueue(new Callback<ResponseDefault>() {
            private int attempts;

            @Override
            public void onResponse(Call<ResponseDefault> call, Response<ResponseDefault> response) {
                // Runs first for every response, including one that arrives after a timeout retry.
                getView().enableLoadingBar(false, "");
                String strErrorMsg = "";
                boolean isAccountActive = true;
                boolean isRefreshToken = false;
                if (response.code() == 401) {
                    if (response.errorBody() != null) {
                        try {
                            strErrorMsg = response.errorBody().string();
                            JSONObject jsonObject = new JSONObject(strErrorMsg);
                            if (jsonObject.has("refresh_token") && jsonObject.getBoolean("refresh_token"))
                                isRefreshToken = true;
                            else if (jsonObject.has("active") && !jsonObject.getBoolean("active"))
                                isAccountActive = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (isRefreshToken) {     // to refresh token if expired
                    // null in place of a body signals the refresh case.
                    getView().onSendEmailVerificationSuccess(null);
                } else if (!isAccountActive) { // Check Account is active or not
                    getView().dialogAccountDeactivate(!strErrorMsg.isEmpty() ? strErrorMsg : "");
                } else if (!strErrorMsg.isEmpty()) { // Show Proper Error Msg
                    getView().onError(strErrorMsg);
                } else if (response.isSuccessful()) { // show response data
                    if (response.code() == 200) {
                        getView().onSendEmailVerificationSuccess(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseDefault> call, Throwable e) {
                try {
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Timeouts retry up to three attempts in all. Other failures, including an unknown
                // host, end with a toast.
                if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                    attempts = attempts + 1; // At most 3 attempts in total
                    if (attempts < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        call.clone().enqueue(this);
                    } else {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        getView().enableLoadingBar(false, "");
                    }
                } else if (e instanceof NetworkErrorException || e instanceof SocketException) {
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    getView().enableLoadingBar(false, "");
                } else {
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    getView().enableLoadingBar(false, "");
                }
            }
        });

    }

}
