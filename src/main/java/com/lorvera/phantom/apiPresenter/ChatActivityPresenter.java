/*
 * Sends the chat screen's account and messaging requests through Retrofit and turns each outcome
 * into calls on the IChatActivityView. Every method adds the language code as the "lc" part and
 * enqueues the call. In onResponse it reads a 401 error body for flags, then picks the
 * deactivation, error or success callback. onFailure sorts the throwable into timeout, socket or
 * other failures, and a timeout resends the same request by calling the method again. All methods
 * share one static retryCount, so timeouts on different requests count against each other.
 */
package com.lorvera.phantom.apiPresenter;

import android.accounts.NetworkErrorException;
import android.content.Context;

import com.lorvera.phantom.R;
import com.lorvera.phantom.api.AppController;
import com.lorvera.phantom.extras.AppLanguageSetting;
import com.lorvera.phantom.interfaces.IChatActivityView;
import com.lorvera.phantom.model.ResponseDefault;
import com.lorvera.phantom.model.ResponseOauthLogin;
import com.lorvera.phantom.model.ResponseUserInfo;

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
 * Each public method returns right after enqueue. Results arrive later through the view callbacks,
 * so callers must not expect anything to be done when the method returns.
 */
public class ChatActivityPresenter  extends BasePresenter<IChatActivityView> {
    /**
     * retryCount is static, so every instance of this presenter and every request type here share
     * one counter. Any HTTP response resets it to 0, a timeout adds 1, and any other failure or
     * giving up sets it back to 0. With only timeouts, the first failure gives 1 and the second gives 2, and each is
     * retried. The third gives 3 and stops, so a request is sent at most three times.
     */
    private static int retryCount;

    /**
     * Requests a new OAuth token using the caller's form parts and headers. Unlike the other
     * methods here, it shows no loading bar, and in a 401 body it checks only the active flag, not
     * refresh_token.
     */
    public void getNewToken(Context context, HashMap<String,RequestBody> hashMap,HashMap<String, String> requestheadrs) {
        // put replaces any "lc" part already in the map. Retries pass the same map back in, so
        // they keep exactly one language part and pick up the current default language code.
        hashMap.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        // enqueue returns at once, and the anonymous Callback below runs when the call finishes,
        // after this method has returned.
        AppController.getInstance().getApiInterfaceTimeOut30Sec().oauthLogin(hashMap,requestheadrs).enqueue(new Callback<ResponseOauthLogin>() {
            @Override
            public void onResponse(Call<ResponseOauthLogin> call, Response<ResponseOauthLogin> response) {
                // Any HTTP response, even an error status, means the server was reached, so the
                // shared timeout count starts over here.
                retryCount = 0;

                // Defaults to active, so a missing, non-boolean or unreadable active field never
                // opens the deactivation dialog.
                boolean is_active = true;
                // msg stays empty unless a 401 body was read. The branches below use that
                // emptiness to tell whether the server sent error text.
                String msg = "";
                // Only a 401 that has an error body is inspected. Any other failed status leaves
                // msg empty and gets the generic error below.
                if(response.code() == 401 && response.errorBody() != null) { //unauthorized user
                    try {
                        // The body is read once into msg before it is parsed. If the text is not
                        // JSON, the parse throws but msg keeps the raw text, which then reaches
                        // onError. Example: a 401 body of plain "Unauthorized" ends in
                        // onError("Unauthorized").
                        msg = response.errorBody().string();
                        JSONObject object = new JSONObject(msg);
                        if (object.has("active")) {
                            // getBoolean throws if the value is neither a boolean nor a
                            // "true"/"false" string. That exception is caught, leaving is_active
                            // true.
                            if (!object.getBoolean("active")) {is_active = false;}
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The order of branches matters: deactivation comes before server text, and server
                // text comes before success. Example: a 401 body {"active":false} sets is_active
                // to false, so the dialog receives that JSON text even though msg is also
                // non-empty.
                if (!is_active) {
                    getView().dialogAccountDeactivate((msg.isEmpty() ? "" : msg));
                } else if (!msg.isEmpty()) {
                    getView().onError(msg);
                } else if (response.isSuccessful() && response.code() == 200) {
                    getView().onNewTokenSuccess(response.body());
                } else if (!response.isSuccessful()) {
                    // Reached for non-401 error statuses, and for a 401 whose error body was
                    // missing or could not be read.
                    getView().onError(context.getString(R.string.msg_something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<ResponseOauthLogin> call, Throwable t) {
                // printStackTrace is wrapped so that anything thrown while logging cannot stop the
                // classification below.
                try {
                    t.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Either timeout type adds one to the shared count and may resend the request.
                // Example: after two earlier timeouts the count reaches 3 here, so the else branch
                // gives up.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    retryCount++;
                    if (retryCount < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // The resend goes back through the public method, so "lc" is put again and
                        // a fresh call is enqueued. The slow-network toast is shown before each
                        // resend.
                        getNewToken(context, hashMap,requestheadrs);
                    } else {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        // Reset on giving up, so the next request of any type starts a fresh count
                        // of three attempts.
                        retryCount = 0;
                    }
                } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                    // ConnectException and other SocketException subclasses land here.
                    // SocketTimeoutException is not a SocketException, so it was already taken by
                    // the timeout branch above.
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    retryCount = 0;
                } else {
                    // Any other throwable, such as a failure to convert the response body, gets
                    // the generic toast and is not retried.
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    retryCount = 0;
                }
            }
        });
    }

    /**
     * Sends a follow or unfollow request with a loading bar that stays up until a response arrives
     * or the retries are used up. A 401 asking for a token refresh is reported as
     * onFollowUnfollowSuccess(null).
     */
    public void followUnfollowUser(Context context, HashMap<String,RequestBody> hashMap,HashMap<String, String> requestheadrs) {
        hashMap.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        // The bar is shown before enqueue, and each retry shows it again. Every final outcome
        // below hides it.
        getView().enableLoadingBar(true, context.getString(R.string.msg_please_wait));
        AppController.getInstance().getApiInterfaceTimeOut30Sec().followUnfollowUser(hashMap,requestheadrs).enqueue(new Callback<ResponseDefault>() {
            @Override
            public void onResponse(Call<ResponseDefault> call, Response<ResponseDefault> response) {
                // Hidden first, so the bar goes away whichever branch follows, including when no
                // branch matches.
                getView().enableLoadingBar(false,"");
                retryCount = 0;

                // Set only by a 401 body whose refresh_token is true. It takes precedence over
                // every other outcome in the chain below.
                boolean isSessionOut = false;
                boolean is_active = true;
                String msg = "";
                if (response.code() == 401 && response.errorBody() != null) { //unauthorized user
                    try {
                        msg = response.errorBody().string();
                        JSONObject object = new JSONObject(msg);
                        // refresh_token is checked before active. A body with refresh_token true
                        // and active false therefore counts as a session timeout, not a
                        // deactivation.
                        if (object.has("refresh_token") && object.getBoolean("refresh_token")) {
                            isSessionOut = true;
                        } else if (object.has("active")) {
                            if (!object.getBoolean("active")) {
                                is_active = false;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A session timeout reuses the success callback with a null body, so the view's
                // onFollowUnfollowSuccess has to accept null.
                if (isSessionOut) {
                    getView().onFollowUnfollowSuccess(null);
                } else if (!is_active) {
                    getView().dialogAccountDeactivate((msg.isEmpty() ? "" : msg));
                } else if (!msg.isEmpty()) {
                    getView().onError(msg);
                } else if (response.isSuccessful() && response.code() == 200) {
                    getView().onFollowUnfollowSuccess(response.body());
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
                        // The resend shows the loading bar again through the method's own
                        // enableLoadingBar call, which is why this branch leaves it on screen.
                        followUnfollowUser(context, hashMap,requestheadrs);
                    } else {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        retryCount = 0;
                        // Hidden only after giving up, since the earlier retries kept the same bar
                        // on screen.
                        getView().enableLoadingBar(false,"");
                    }
                } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    // A socket error is not retried, so the count goes back to 0 and the bar is
                    // cleared straight away.
                    retryCount = 0;
                    getView().enableLoadingBar(false,"");
                } else {
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    retryCount = 0;
                    getView().enableLoadingBar(false,"");
                }
            }
        });
    }

    /**
     * Sends mail through getApiInterface() instead of getApiInterfaceTimeOut30Sec(), which most
     * methods here use, so its timeouts come from that other client. The loading bar, the 401
     * handling and the generic error for other failed statuses work as in the methods around it.
     */
    public void sendMail(Context context, HashMap<String,RequestBody> hashMap,HashMap<String, String> requestheadrs) {
        hashMap.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        getView().enableLoadingBar(true, context.getString(R.string.msg_please_wait));
        AppController.getInstance().getApiInterface().sendMail(hashMap,requestheadrs).enqueue(new Callback<ResponseDefault>() {
            @Override
            public void onResponse(Call<ResponseDefault> call, Response<ResponseDefault> response) {
                getView().enableLoadingBar(false,"");
                retryCount = 0;

                boolean isSessionOut = false;
                boolean is_active = true;
                String msg = "";
                if (response.code() == 401 && response.errorBody() != null) { //unauthorized user
                    try {
                        msg = response.errorBody().string();
                        JSONObject object = new JSONObject(msg);
                        // Example: {"refresh_token":true} sets isSessionOut, so onSendMailSuccess
                        // gets null. {"refresh_token":false,"active":false} falls through to the
                        // active check and opens the deactivation dialog.
                        if (object.has("refresh_token") && object.getBoolean("refresh_token")) {
                            isSessionOut = true;
                        } else if (object.has("active")) {
                            if (!object.getBoolean("active")) {
                                is_active = false;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // At most one view callback fires per response, chosen in this order. Every parsed
                // 401 leaves msg non-empty, so a 401 that is neither a session timeout nor a
                // deactivation shows its raw body through onError.
                if (isSessionOut) {
                    getView().onSendMailSuccess(null);
                } else if (!is_active) {
                    getView().dialogAccountDeactivate((msg.isEmpty() ? "" : msg));
                } else if (!msg.isEmpty()) {
                    getView().onError(msg);
                } else if (response.isSuccessful() && response.code() == 200) {
                    getView().onSendMailSuccess(response.body());
                } else if (!response.isSuccessful()) {
                    // Covers non-401 error statuses and a 401 with no readable body. In both cases
                    // msg is empty, so the generic text is shown instead.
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
                    retryCount++;
                    if (retryCount < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // A timed-out mail is sent again with the same form parts and headers. The
                        // server may therefore receive the same mail request more than once if an
                        // earlier attempt arrived but its reply timed out.
                        sendMail(context, hashMap,requestheadrs);
                    } else {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        retryCount = 0;
                        // Giving up is the only timeout path that clears the bar. While retrying,
                        // the bar stays up across attempts.
                        getView().enableLoadingBar(false,"");
                    }
                } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    retryCount = 0;
                    getView().enableLoadingBar(false,"");
                } else {
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    retryCount = 0;
                    getView().enableLoadingBar(false,"");
                }
            }
        });
    }

    /**
     * Sends a block or unblock request with a loading bar through the getApiInterface() client,
     * like sendMail. A 401 asking for a token refresh is reported as onBlockUnblockSuccess(null).
     */
    public void blockUnblockUser(Context context, HashMap<String, RequestBody> hashMap, HashMap<String, String> requestheadrs) {
        hashMap.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        getView().enableLoadingBar(true, context.getString(R.string.msg_please_wait));
        AppController.getInstance().getApiInterface().blockUnblockUser(hashMap,requestheadrs).enqueue(new Callback<ResponseDefault>() {
            @Override
            public void onResponse(Call<ResponseDefault> call, Response<ResponseDefault> response) {
                getView().enableLoadingBar(false,"");
                retryCount = 0;

                boolean isSessionOut = false;
                boolean is_active = true;
                String msg = "";
                if (response.code() == 401 && response.errorBody() != null) { //unauthorized user
                    try {
                        msg = response.errorBody().string();
                        JSONObject object = new JSONObject(msg);
                        // A refresh_token value that is not a boolean makes getBoolean throw. The
                        // catch leaves both flags unchanged, so the raw body goes to onError.
                        if (object.has("refresh_token") && object.getBoolean("refresh_token")) {
                            isSessionOut = true;
                        } else if (object.has("active")) {
                            if (!object.getBoolean("active")) {
                                is_active = false;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A null argument is how the view learns that the session needs a refresh rather
                // than that the request succeeded.
                if (isSessionOut) {
                    getView().onBlockUnblockSuccess(null);
                } else if (!is_active) {
                    getView().dialogAccountDeactivate((msg.isEmpty() ? "" : msg));
                } else if (!msg.isEmpty()) {
                    getView().onError(msg);
                } else if (response.isSuccessful() && response.code() == 200) {
                    getView().onBlockUnblockSuccess(response.body());
                } else if (!response.isSuccessful()) {
                    // Reached when the status is an error other than a 401 with a readable body,
                    // so the user still sees the generic message.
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
                    retryCount++;
                    if (retryCount < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // The retry shows the bar again and sends the same maps, so the block or
                        // unblock state in the form parts is resent unchanged.
                        blockUnblockUser(context, hashMap,requestheadrs);
                    } else {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        retryCount = 0;
                        getView().enableLoadingBar(false,"");
                    }
                } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    retryCount = 0;
                    getView().enableLoadingBar(false,"");
                } else {
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    retryCount = 0;
                    getView().enableLoadingBar(false,"");
                }
            }
        });
    }

    /**
     * Sends a kiss with a loading bar and the same 401 and retry handling as blockUnblockUser, but
     * through getApiInterfaceTimeOut30Sec().
     */
    public void sendUserKiss(Context context, HashMap<String,RequestBody> hashMap,HashMap<String, String> requestheadrs) {
        hashMap.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        getView().enableLoadingBar(true, context.getString(R.string.msg_please_wait));
        AppController.getInstance().getApiInterfaceTimeOut30Sec().sendUserKiss(hashMap,requestheadrs).enqueue(new Callback<ResponseDefault>() {
            @Override
            public void onResponse(Call<ResponseDefault> call, Response<ResponseDefault> response) {
                // The bar is cleared before anything else, so even a status that matches no branch
                // below does not leave it on screen.
                getView().enableLoadingBar(false,"");
                retryCount = 0;

                boolean isSessionOut = false;
                boolean is_active = true;
                String msg = "";
                if (response.code() == 401 && response.errorBody() != null) { //unauthorized user
                    try {
                        msg = response.errorBody().string();
                        JSONObject object = new JSONObject(msg);
                        if (object.has("refresh_token") && object.getBoolean("refresh_token")) {
                            isSessionOut = true;
                        } else if (object.has("active")) {
                            if (!object.getBoolean("active")) {
                                is_active = false;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (isSessionOut) {
                    // Passing null instead of a body is the only signal the view gets that the
                    // session needs a refresh.
                    getView().onSendKissSuccess(null);
                } else if (!is_active) {
                    getView().dialogAccountDeactivate((msg.isEmpty() ? "" : msg));
                } else if (!msg.isEmpty()) {
                    getView().onError(msg);
                } else if (response.isSuccessful() && response.code() == 200) {
                    getView().onSendKissSuccess(response.body());
                } else if (!response.isSuccessful()) {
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
                    retryCount++;
                    if (retryCount < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // The count is shared, so if another request timed out just before, this
                        // one gets fewer resends before the give-up toast.
                        sendUserKiss(context, hashMap,requestheadrs);
                    } else {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        retryCount = 0;
                        getView().enableLoadingBar(false,"");
                    }
                } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    retryCount = 0;
                    getView().enableLoadingBar(false,"");
                } else {
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    retryCount = 0;
                    getView().enableLoadingBar(false,"");
                }
            }
        });
    }

    /**
     * Posts a chat notification without showing a loading bar when the request starts. Results go
     * to onSendChatNotification or to the error callbacks.
     */
    public void sendChatNotification(Context context, HashMap<String,RequestBody> hashMap,HashMap<String, String> requestheadrs) {
        hashMap.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        AppController.getInstance().getApiInterfaceTimeOut30Sec().sendChatNotification(hashMap,requestheadrs).enqueue(new Callback<ResponseDefault>() {
            @Override
            public void onResponse(Call<ResponseDefault> call, Response<ResponseDefault> response) {
                // There is no bar to clear on a response. The shared count is reset before the
                // usual 401 handling.
                retryCount = 0;

                boolean isSessionOut = false;
                boolean is_active = true;
                String msg = "";
                if (response.code() == 401 && response.errorBody() != null) { //unauthorized user
                    try {
                        msg = response.errorBody().string();
                        JSONObject object = new JSONObject(msg);
                        if (object.has("refresh_token") && object.getBoolean("refresh_token")) {
                            isSessionOut = true;
                        } else if (object.has("active")) {
                            if (!object.getBoolean("active")) {
                                is_active = false;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Same order as the other methods: session timeout, then deactivation, then server
                // text, then success, then the generic error.
                if (isSessionOut) {
                    getView().onSendChatNotification(null);
                } else if (!is_active) {
                    getView().dialogAccountDeactivate((msg.isEmpty() ? "" : msg));
                } else if (!msg.isEmpty()) {
                    getView().onError(msg);
                } else if (response.isSuccessful() && response.code() == 200) {
                    getView().onSendChatNotification(response.body());
                } else if (!response.isSuccessful()) {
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
                    retryCount++;
                    if (retryCount < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // A timeout resends the notification with the same parts and headers. The
                        // server may see it twice if a reply was lost after the request arrived.
                        sendChatNotification(context, hashMap,requestheadrs);
                    } else {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        retryCount = 0;
                        getView().enableLoadingBar(false,"");
                    }
                } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    retryCount = 0;
                    getView().enableLoadingBar(false,"");
                } else {
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    retryCount = 0;
                    getView().enableLoadingBar(false,"");
                }
            }
        });
    }

    /**
     * Reports read status without a loading bar. Timeouts resend it up to the shared limit, and
     * other failures only show toasts.
     */
    public void updateReadStatus(Context context, HashMap<String, RequestBody> hashMap, HashMap<String, String> requestheadrs) {
        hashMap.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        AppController.getInstance().getApiInterfaceTimeOut30Sec().updateReadStatus(hashMap,requestheadrs).enqueue(new Callback<ResponseDefault>() {
            @Override
            public void onResponse(Call<ResponseDefault> call, Response<ResponseDefault> response) {
                retryCount = 0;

                boolean isSessionOut = false;
                boolean is_active = true;
                String msg = "";
                if (response.code() == 401 && response.errorBody() != null) { //unauthorized user
                    try {
                        msg = response.errorBody().string();
                        JSONObject object = new JSONObject(msg);
                        if (object.has("refresh_token") && object.getBoolean("refresh_token")) {
                            isSessionOut = true;
                        } else if (object.has("active")) {
                            if (!object.getBoolean("active")) {
                                is_active = false;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A session timeout is passed as onUpdateReadStatus(null), so that callback has to
                // accept null as well as a parsed body.
                if (isSessionOut) {
                    getView().onUpdateReadStatus(null);
                } else if (!is_active) {
                    getView().dialogAccountDeactivate((msg.isEmpty() ? "" : msg));
                } else if (!msg.isEmpty()) {
                    getView().onError(msg);
                } else if (response.isSuccessful() && response.code() == 200) {
                    getView().onUpdateReadStatus(response.body());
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
                        // Each resend of this background update also shows the slow-network toast
                        // to the user.
                        updateReadStatus(context, hashMap,requestheadrs);
                    } else {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        // Giving up resets the shared count. Nothing else needs cleaning up here,
                        // since this request never showed a loading bar.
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
     * Fetches a user profile as ResponseUserInfo. It shows no loading bar itself, but its response
     * and final failures hide one, so any bar shown before this call is cleared when it finishes.
     */
    public void getUserProfile(Context context, HashMap<String, RequestBody> hashMap, HashMap<String, String> requestheadrs){
        hashMap.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        AppController.getInstance().getApiInterfaceTimeOut30Sec().viewUserProfile(hashMap,requestheadrs).enqueue(new Callback<ResponseUserInfo>() {
            @Override
            public void onResponse(Call<ResponseUserInfo> call, Response<ResponseUserInfo> response) {
                // Cleared on every response before the 401 check, so even a session timeout or a
                // deactivation leaves no bar on screen.
                getView().enableLoadingBar(false,"");
                retryCount = 0;

                boolean isSessionOut = false;
                boolean is_active = true;
                String msg = "";
                if (response.code() == 401 && response.errorBody() != null) { //unauthorized user
                    try {
                        msg = response.errorBody().string();
                        JSONObject object = new JSONObject(msg);
                        if (object.has("refresh_token") && object.getBoolean("refresh_token")) {
                            isSessionOut = true;
                        } else if (object.has("active")) {
                            if (!object.getBoolean("active")) {
                                is_active = false;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (isSessionOut) {
                    getView().onUserProfileSuccess(null);
                } else if (!is_active) {
                    getView().dialogAccountDeactivate((msg.isEmpty() ? "" : msg));
                } else if (!msg.isEmpty()) {
                    getView().onError(msg);
                } else if (response.isSuccessful() && response.code() == 200) {
                    // A 200 passes the converted ResponseUserInfo straight to the view. A session
                    // timeout passes null to the same callback instead.
                    getView().onUserProfileSuccess(response.body());
                } else if (!response.isSuccessful()) {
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
                        // The retry re-enters getUserProfile, which again shows no bar, so the
                        // profile request runs quietly behind the toasts.
                        getUserProfile(context, hashMap,requestheadrs);
                    } else {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        retryCount = 0;
                        // The bar is hidden only on this final failure path, matching what
                        // onResponse does for a completed call.
                        getView().enableLoadingBar(false,"");
                    }
                } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    retryCount = 0;
                    getView().enableLoadingBar(false,"");
                } else {
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    retryCount = 0;
                    getView().enableLoadingBar(false,"");
                }
            }
        });
    }
}
