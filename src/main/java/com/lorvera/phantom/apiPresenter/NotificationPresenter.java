/*
 * Sends notification-related requests to the server through Retrofit and reports each outcome to
 * an INotificationView. Most public methods first put the language code under "lc" in the caller's
 * multipart map, then enqueue one call and hand the result to an anonymous callback. Every
 * callback sorts an HTTP response in the same way: a 401 body asking for a token refresh, then a
 * 401 body marking the account inactive, then any other readable 401 body, then a 200 success, and
 * last a generic error. Transport timeouts call the same public method again with the same
 * arguments, counted through the shared static retryCount. Other transport failures show a toast
 * and stop.
 */
package com.lorvera.phantom.apiPresenter;

import android.accounts.NetworkErrorException;
import android.content.Context;

import com.lorvera.phantom.R;
import com.lorvera.phantom.api.AppController;
import com.lorvera.phantom.extras.AppLanguageSetting;
import com.lorvera.phantom.interfaces.INotificationView;
import com.lorvera.phantom.model.ResponseDefault;
import com.lorvera.phantom.model.ResponseNotification;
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
 * Presenter whose view comes from getView() in BasePresenter. Each callback calls methods on
 * getView() directly, so it relies on BasePresenter returning a view when the response or failure
 * arrives.
 */
public class NotificationPresenter extends BasePresenter<INotificationView> {

    /**
     * This is static, so every method of this class and every instance share it. Any HTTP response
     * sets it to 0, each timeout adds 1, and a non-timeout failure or giving up sets it to 0. A timeout on one
     * endpoint therefore counts against another while neither has had a response.
     */
    public static int retryCount;

    /**
     * Requests the notification list and reports through onNotificationListSuccess, onError,
     * dialogAccountDeactivate or onErrorToast. Transport failures that end the request also turn
     * off the loading bar. HashMap.put replaces an existing key, so a retry that passes the same
     * map back in still holds a single "lc" entry.
     */
    public void getNotificationList(final Context context, HashMap<String, RequestBody> params, HashMap<String, String> header) {
        // Changes the caller's map. The language code is read on every call, so a retry sends
        // whatever language is current at that moment.
        params.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getNotificationsList(params, header)
                .enqueue(new Callback<ResponseNotification>() {
                    @Override
                    public void onResponse(Call<ResponseNotification> call, Response<ResponseNotification> response) {
                        // Any HTTP response, even an error status, means the server was reached,
                        // so the shared timeout counter starts over here.
                        retryCount = 0;
                        String errorBody = "";
                        // Stays false unless a 401 body has refresh_token true. Because activeUser
                        // starts true, a missing or unparsable body never counts as a
                        // deactivation.
                        boolean refreshToken = false;
                        boolean activeUser = true;
                        // Only a 401 with a body is inspected. Other failing statuses leave
                        // errorBody empty and reach the last branch below, which shows a generic
                        // error.
                        if (response.code() == 401 && response.errorBody() != null) {
                            try {
                                // string() consumes the body. If reading works but the JSON parse
                                // or a getBoolean then throws, errorBody keeps the raw text and
                                // the third branch below shows it through onError.
                                errorBody = response.errorBody().string();
                                JSONObject jsonObject = new JSONObject(errorBody);
                                // refresh_token is checked before active, so a body with
                                // refresh_token true and active false is handled only as a
                                // refresh.
                                if (jsonObject.has("refresh_token") && jsonObject.getBoolean("refresh_token")) {
                                    refreshToken = true;
                                } else if (jsonObject.has("active") && !jsonObject.getBoolean("active")) {
                                    activeUser = false;
                                }
                            } catch (Exception e) {
                                // If string() itself throws, errorBody stays empty and the 401
                                // falls through to the generic error branch.
                                e.printStackTrace();
                            }
                        }
                        // The order is refresh, then deactivation, then any other 401 body, then
                        // success, then any other failing status. A refresh is reported through
                        // the success callback with null, so the view must handle a null response.
                        if (refreshToken) {
                            getView().onNotificationListSuccess(null);
                        } else if (!activeUser) {
                            // Both sides of the conditional pass errorBody, so the view gets the
                            // whole raw 401 JSON text, not a parsed message.
                            getView().dialogAccountDeactivate(!errorBody.isEmpty() ? errorBody : "");
                        } else if (!errorBody.isEmpty()) {
                            // Reached by a 401 body that was read but asked for neither a refresh
                            // nor a deactivation, including a body that failed to parse after it
                            // was read.
                            getView().onError(errorBody);
                        } else if (response.isSuccessful() && response.code() == 200) {
                            getView().onNotificationListSuccess(response.body());
                        } else if (!response.isSuccessful()) {
                            // Here the generic message goes through onError, as in
                            // getNotificationUsersList. The send and update methods in this class
                            // use onErrorToast instead.
                            getView().onError(context.getString(R.string.msg_something_went_wrong));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseNotification> call, Throwable t) {
                        try {
                            t.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Both the java.util.concurrent and the java.net timeout types are handled
                        // alike, and only these two lead to a retry.
                        if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                            retryCount++;
                            // Starting from 0: the first timeout makes 1 and retries, the second
                            // makes 2 and retries, and the third makes 3 and gives up. That is at
                            // most three attempts, unless a response or another endpoint changes
                            // the shared counter in between.
                            if (retryCount < 3) {
                                getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                                // Calls the public method again. It puts "lc" again and enqueues a
                                // new call with a new callback, and the count carries over because
                                // the field is static.
                                getNotificationList(context, params, header);
                            } else {
                                // After three timeouts in a row the request ends. The counter is
                                // reset so that the next call started by the user gets three
                                // attempts again.
                                getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                                retryCount = 0;
                                // The loading bar is turned off only once no more attempts will
                                // follow. While retrying, this method leaves it as it is.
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
     * Same request flow as getNotificationList, against the chat notification endpoint, reporting
     * through onSendChatNotification. Unlike the list requests, its failure paths never touch the
     * loading bar, and a failing status shows a toast.
     */
    public void sendChatNotification(final Context context, HashMap<String, RequestBody> params, HashMap<String, String> header) {
        params.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        AppController.getInstance().getApiInterfaceTimeOut30Sec().sendChatNotification(params, header)
                .enqueue(new Callback<ResponseDefault>() {
                    @Override
                    public void onResponse(Call<ResponseDefault> call, Response<ResponseDefault> response) {
                        retryCount = 0;
                        String errorBody = "";
                        boolean refreshToken = false;
                        boolean activeUser = true;
                        if (response.code() == 401 && response.errorBody() != null) {
                            try {
                                errorBody = response.errorBody().string();
                                JSONObject jsonObject = new JSONObject(errorBody);
                                if (jsonObject.has("refresh_token") && jsonObject.getBoolean("refresh_token")) {
                                    refreshToken = true;
                                } else if (jsonObject.has("active") && !jsonObject.getBoolean("active")) {
                                    activeUser = false;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (refreshToken) {
                            // null means a token refresh, not a result, so the view has to tell it
                            // apart from a real ResponseDefault.
                            getView().onSendChatNotification(null);
                        } else if (!activeUser) {
                            getView().dialogAccountDeactivate(!errorBody.isEmpty() ? errorBody : "");
                        } else if (!errorBody.isEmpty()) {
                            getView().onError(errorBody);
                        } else if (response.isSuccessful() && response.code() == 200) {
                            getView().onSendChatNotification(response.body());
                        } else if (!response.isSuccessful()) {
                            // A failing status without a usable 401 body shows a toast here, where
                            // the list requests call onError instead.
                            getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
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
                            // With the counter starting from 0 there are at most three attempts,
                            // and giving up shows only a toast.
                            if (retryCount < 3) {
                                getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                                sendChatNotification(context, params, header);
                            } else {
                                getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                                retryCount = 0;
                            }
                        } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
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
     * Sends a read-status update with the caller's params and header. It reports through
     * onUpdateReadStatus and handles responses and failures the same way as sendChatNotification.
     */
    public void updateReadStatus(final Context context, HashMap<String, RequestBody> params, HashMap<String, String> header) {
        params.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        AppController.getInstance().getApiInterfaceTimeOut30Sec().updateReadStatus(params, header)
                .enqueue(new Callback<ResponseDefault>() {
                    @Override
                    public void onResponse(Call<ResponseDefault> call, Response<ResponseDefault> response) {
                        retryCount = 0;
                        String errorBody = "";
                        boolean refreshToken = false;
                        boolean activeUser = true;
                        if (response.code() == 401 && response.errorBody() != null) {
                            try {
                                errorBody = response.errorBody().string();
                                JSONObject jsonObject = new JSONObject(errorBody);
                                if (jsonObject.has("refresh_token") && jsonObject.getBoolean("refresh_token")) {
                                    refreshToken = true;
                                } else if (jsonObject.has("active") && !jsonObject.getBoolean("active")) {
                                    activeUser = false;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (refreshToken) {
                            // A refresh request reaches the view as onUpdateReadStatus(null).
                            getView().onUpdateReadStatus(null);
                        } else if (!activeUser) {
                            getView().dialogAccountDeactivate(!errorBody.isEmpty() ? errorBody : "");
                        } else if (!errorBody.isEmpty()) {
                            getView().onError(errorBody);
                        } else if (response.isSuccessful() && response.code() == 200) {
                            getView().onUpdateReadStatus(response.body());
                        } else if (!response.isSuccessful()) {
                            getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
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
                                // The retry reuses the same params map, which already holds "lc"
                                // from the first call, and put replaces that entry.
                                updateReadStatus(context, params, header);
                            } else {
                                getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                                retryCount = 0;
                            }
                        } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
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
     * Takes no params or header and adds no "lc" value. It calls the no-argument sendNotification
     * on the API interface and reports through onSendNotification, with the same branches as the
     * other send methods.
     */
    public void sendNotification(final Context context) {
        AppController.getInstance().getApiInterfaceTimeOut30Sec().sendNotification()
                .enqueue(new Callback<ResponseDefault>() {
                    @Override
                    public void onResponse(Call<ResponseDefault> call, Response<ResponseDefault> response) {
                        retryCount = 0;
                        String errorBody = "";
                        boolean refreshToken = false;
                        boolean activeUser = true;
                        if (response.code() == 401 && response.errorBody() != null) {
                            try {
                                errorBody = response.errorBody().string();
                                JSONObject jsonObject = new JSONObject(errorBody);
                                if (jsonObject.has("refresh_token") && jsonObject.getBoolean("refresh_token")) {
                                    refreshToken = true;
                                } else if (jsonObject.has("active") && !jsonObject.getBoolean("active")) {
                                    activeUser = false;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (refreshToken) {
                            getView().onSendNotification(null);
                        } else if (!activeUser) {
                            getView().dialogAccountDeactivate(!errorBody.isEmpty() ? errorBody : "");
                        } else if (!errorBody.isEmpty()) {
                            getView().onError(errorBody);
                        } else if (response.isSuccessful() && response.code() == 200) {
                            getView().onSendNotification(response.body());
                        } else if (!response.isSuccessful()) {
                            getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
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
                                // The retry passes only the context, because this method carries
                                // no request maps.
                                sendNotification(context);
                            } else {
                                getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                                retryCount = 0;
                            }
                        } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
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
     * Posts params and header to the new-user endpoint but reports through onSendNotification, the
     * same view callback as sendNotification. The view therefore can't tell which of the two calls
     * a result came from.
     */
    public void sendNewUserNotification(final Context context, HashMap<String, RequestBody> params, HashMap<String, String> header) {
        params.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        AppController.getInstance().getApiInterfaceTimeOut30Sec().sendNewUserNotification(params, header)
                .enqueue(new Callback<ResponseDefault>() {
                    @Override
                    public void onResponse(Call<ResponseDefault> call, Response<ResponseDefault> response) {
                        retryCount = 0;
                        String errorBody = "";
                        boolean refreshToken = false;
                        boolean activeUser = true;
                        if (response.code() == 401 && response.errorBody() != null) {
                            try {
                                errorBody = response.errorBody().string();
                                JSONObject jsonObject = new JSONObject(errorBody);
                                if (jsonObject.has("refresh_token") && jsonObject.getBoolean("refresh_token")) {
                                    refreshToken = true;
                                } else if (jsonObject.has("active") && !jsonObject.getBoolean("active")) {
                                    activeUser = false;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (refreshToken) {
                            // A token refresh is reported as onSendNotification(null), the same
                            // signal that sendNotification uses.
                            getView().onSendNotification(null);
                        } else if (!activeUser) {
                            getView().dialogAccountDeactivate(!errorBody.isEmpty() ? errorBody : "");
                        } else if (!errorBody.isEmpty()) {
                            getView().onError(errorBody);
                        } else if (response.isSuccessful() && response.code() == 200) {
                            getView().onSendNotification(response.body());
                        } else if (!response.isSuccessful()) {
                            getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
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
                                // Calls sendNewUserNotification again, not sendNotification, so
                                // the retry goes to the same endpoint with the same maps.
                                sendNewUserNotification(context, params, header);
                            } else {
                                getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                                retryCount = 0;
                            }
                        } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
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
     * Fetches a user list and delivers it through onNewUsersSuccess. Like getNotificationList, it
     * reports a failing status through onError and turns off the loading bar when a transport
     * failure ends the request.
     */
    public void getNotificationUsersList(final Context context, HashMap<String, RequestBody> params, HashMap<String, String> header) {
        params.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getNotificationUsersList(params, header)
                .enqueue(new Callback<ResponseUserList>() {
                    @Override
                    public void onResponse(Call<ResponseUserList> call, Response<ResponseUserList> response) {
                        retryCount = 0;
                        String errorBody = "";
                        boolean refreshToken = false;
                        boolean activeUser = true;
                        if (response.code() == 401 && response.errorBody() != null) {
                            try {
                                errorBody = response.errorBody().string();
                                JSONObject jsonObject = new JSONObject(errorBody);
                                if (jsonObject.has("refresh_token") && jsonObject.getBoolean("refresh_token")) {
                                    refreshToken = true;
                                } else if (jsonObject.has("active") && !jsonObject.getBoolean("active")) {
                                    activeUser = false;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (refreshToken) {
                            // null here means a refresh request, not an empty user list.
                            getView().onNewUsersSuccess(null);
                        } else if (!activeUser) {
                            getView().dialogAccountDeactivate(!errorBody.isEmpty() ? errorBody : "");
                        } else if (!errorBody.isEmpty()) {
                            getView().onError(errorBody);
                        } else if (response.isSuccessful() && response.code() == 200) {
                            // The body is passed as given. Any nulls inside a ResponseUserList are
                            // left for the view to handle.
                            getView().onNewUsersSuccess(response.body());
                        } else if (!response.isSuccessful()) {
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
                            retryCount++;
                            if (retryCount < 3) {
                                getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                                getNotificationUsersList(context, params, header);
                            } else {
                                getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                                retryCount = 0;
                                // The loading bar is turned off only when the request finally
                                // gives up, as in getNotificationList.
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
