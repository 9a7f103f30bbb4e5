/*
 * Wraps the chat endpoints of the API client in presenter methods that send multipart form
 * requests asynchronously and turn each outcome into calls on an IChatView. Every method adds the
 * language code to the caller's form map, enqueues one call on the 30-second-timeout interface,
 * and in onResponse sorts the result into a token-refresh signal, an account-deactivated dialog, a
 * raw error string or a success body. In onFailure, timeouts are retried by calling the same
 * method again with the same arguments, up to three attempts. Other failures end at once with a
 * toast and a hidden loading bar. Retry counts live in static fields that several methods and
 * every instance share, so concurrent requests on one counter draw on a common retry budget.
 */
package com.lorvera.phantom.apiPresenter;

import android.accounts.NetworkErrorException;
import android.content.Context;

import com.lorvera.phantom.R;
import com.lorvera.phantom.api.AppController;
import com.lorvera.phantom.extras.AppLanguageSetting;
import com.lorvera.phantom.interfaces.IChatView;
import com.lorvera.phantom.model.ResponseChatMessages;
import com.lorvera.phantom.model.ResponseDefault;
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
 * getView() is called inside the callbacks, when each response or failure arrives, not when the
 * request is made, so results go to whatever view BasePresenter returns at that moment.
 */
public class ChatPresenter extends BasePresenter<IChatView>
{
    /**
     * Timeout retry counter shared by getUsersOnlineStatus, getChatsUsersList, getChatDetail and
     * getRecentUsersList; being static, it is one value for every instance of this presenter, and
     * any response from any of those four calls resets it to zero.
     */
    private static int retryListCount;
    /**
     * Timeout retry counter used only by uploadImage, so upload retries are counted apart from the
     * list and message calls; reset on any response and whenever the upload stops retrying.
     */
    private static int retryCountUpload;
    /**
     * Timeout retry counter used by both sendChatNotification and getChatMessages, so a timeout in
     * one and a response in the other move the same value.
     */
    private static int retryCountNotify;

    /**
     * Requests the online status of chat users and delivers it through onUsersOnlineStatusSuccess.
     * The caller's hashMap is changed in place, and the same map and header objects are sent again
     * on each timeout retry. No loading bar is shown here, but the give-up paths in onFailure
     * still hide one.
     */
    public void getUsersOnlineStatus(final Context context, HashMap<String, RequestBody> hashMap, HashMap<String, String> header)
    {
        // Adds the current language code as the lc form part. Because HashMap.put replaces an
        // existing key, a retry that reaches this line again overwrites the entry instead of
        // adding a second one.
        hashMap.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));

        // Retrofit builds the call from the form map and header map; enqueue runs it in the
        // background and reports later through onResponse or onFailure, so this method returns
        // before any result is known.
        Call<ResponseUserList> responseCall = AppController.getInstance().getApiInterfaceTimeOut30Sec().getChatUserOnlineStatus(hashMap, header);
        responseCall.enqueue(new Callback<ResponseUserList>()
        {
            // Runs for any HTTP response, including 4xx and 5xx status codes, because Retrofit
            // passes only transport and conversion errors to onFailure.
            @Override
            public void onResponse(Call<ResponseUserList> call, Response<ResponseUserList> response)
            {
                // Any HTTP response counts as having reached the server, so the shared timeout
                // counter restarts at zero even for error statuses.
                retryListCount = 0;

                // These three values carry the 401 analysis into the dispatch below; without a 401
                // they stay empty, true and false, which leaves only the success branch able to
                // fire.
                String strError = "";
                boolean isActive = true;
                boolean isRequestRefreshToken = false;

                if (response.code() == 401)
                {
                    if (response.errorBody() != null)
                        try
                        {
                            // The body is read into strError before parsing, so if it is not a
                            // JSON object the catch leaves strError holding the raw text and the
                            // dispatch reports it through onError. If reading itself fails,
                            // strError stays empty, and a 401 then reaches no callback.
                            strError = response.errorBody().string();
                            JSONObject jobError = new JSONObject(strError);

                            // refresh_token is tested first, so a body with refresh_token true and
                            // active false counts as a refresh request. Example: {"active":false}
                            // sets isActive false, while {"active":true} sets neither flag and the
                            // body goes to onError. A non-boolean value makes getBoolean throw,
                            // and the catch keeps strError as read.
                            if (jobError.has("refresh_token") && jobError.getBoolean("refresh_token"))
                                isRequestRefreshToken = true;
                            else if (jobError.has("active") && !jobError.getBoolean("active"))
                                isActive = false;
                        }
                        catch (Exception e)
                        {
                            // A read or parse error is only logged; the flags keep whatever values
                            // they had when it was thrown.
                            e.printStackTrace();
                        }
                }

                // Branch order sets priority: refresh, then deactivation, then any 401 text, then
                // success. A refresh request reaches the view as a null argument to the success
                // callback. A 404 or 500 matches no branch, so the view receives nothing.
                if (isRequestRefreshToken)
                    getView().onUsersOnlineStatusSuccess(null);
                else if (!isActive)
                    getView().dialogAccountDeactivate(!strError.isEmpty() ? strError : "");
                else if (!strError.isEmpty())
                    getView().onError(strError);
                else if (response.isSuccessful() && response.code() == 200)
                    getView().onUsersOnlineStatusSuccess(response.body());
            }

            // Called when no HTTP response was received. Only timeouts retry; every other
            // throwable gives up at once, resets the counter and hides the loading bar.
            @Override
            public void onFailure(Call<ResponseUserList> call, Throwable t)
            {
                try
                {
                    // Wrapped so that nothing thrown while logging can stop the failure handling
                    // below.
                    t.printStackTrace();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                // TimeoutException and SocketTimeoutException are both treated as a slow network
                // worth another attempt.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException)
                {
                    retryListCount++;
                    // The counter goes 1, 2, 3 over successive timeouts and a retry is made only
                    // below 3, so a request that keeps timing out is sent three times in all: the
                    // first attempt plus two retries.
                    if (retryListCount < 3)
                    {
                        // The slow-internet toast is shown once per retry, before the new call is
                        // enqueued.
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // The retry is a fresh call to this method with the same arguments, which
                        // re-adds lc and enqueues a new call. The counter is not reset here, which
                        // is how the limit carries across attempts.
                        getUsersOnlineStatus(context, hashMap, header);
                    }
                    else
                    {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        // Resetting after giving up lets the next request start with a full retry
                        // budget.
                        retryListCount = 0;
                        // Hides the loading bar even though this method never showed it, so a bar
                        // shown by the caller or by an earlier call is cleared.
                        getView().enableLoadingBar(false, "");
                    }
                }
                else if (t instanceof NetworkErrorException || t instanceof SocketException)
                {
                    // Connection-level failures are not retried; the user is asked to check the
                    // connection instead.
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    retryListCount = 0;
                    getView().enableLoadingBar(false, "");
                }
                else
                {
                    // Any other throwable ends the request, including a failure of Retrofit's
                    // converter to read the success body.
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    retryListCount = 0;
                    getView().enableLoadingBar(false, "");
                }
            }
        });
    }

    /**
     * Requests the chat user list and delivers it through onUsreChatListData, following the same
     * request, dispatch and retry steps as getUsersOnlineStatus and drawing on the same
     * retryListCount budget.
     */
    public void getChatsUsersList(final Context context, HashMap<String, RequestBody> hashMap, HashMap<String, String> header)
    {
        hashMap.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));

        Call<ResponseUserList> responseCall = AppController.getInstance().getApiInterfaceTimeOut30Sec().getChatUserLists(hashMap, header);
        responseCall.enqueue(new Callback<ResponseUserList>()
        {
            @Override
            public void onResponse(Call<ResponseUserList> call, Response<ResponseUserList> response)
            {
                // A response here also clears a timeout count that another call using
                // retryListCount had built up.
                retryListCount = 0;

                String strError = "";
                boolean isActive = true;
                boolean isRequestRefreshToken = false;

                if (response.code() == 401)
                {
                    if (response.errorBody() != null)
                        try
                        {
                            // The same two-step read-then-parse as above: the raw 401 text stays
                            // in strError even when the JSON step throws.
                            strError = response.errorBody().string();
                            JSONObject jobError = new JSONObject(strError);

                            if (jobError.has("refresh_token") && jobError.getBoolean("refresh_token"))
                                isRequestRefreshToken = true;
                            else if (jobError.has("active") && !jobError.getBoolean("active"))
                                isActive = false;
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                }

                // A null argument here stands for a refresh request, not an empty list; an empty
                // list can arrive only as a 200 body.
                if (isRequestRefreshToken)
                    getView().onUsreChatListData(null);
                else if (!isActive)
                    getView().dialogAccountDeactivate(!strError.isEmpty() ? strError : "");
                else if (!strError.isEmpty())
                    getView().onError(strError);
                else if (response.isSuccessful() && response.code() == 200)
                    getView().onUsreChatListData(response.body());
            }

            @Override
            public void onFailure(Call<ResponseUserList> call, Throwable t)
            {
                try
                {
                    t.printStackTrace();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                if (t instanceof TimeoutException || t instanceof SocketTimeoutException)
                {
                    retryListCount++;
                    if (retryListCount < 3)
                    {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // Retries reuse the caller's map objects, so changes the caller makes to
                        // them after the first call are sent by later attempts.
                        getChatsUsersList(context, hashMap, header);
                    }
                    else
                    {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        retryListCount = 0;
                        getView().enableLoadingBar(false, "");
                    }
                }
                else if (t instanceof NetworkErrorException || t instanceof SocketException)
                {
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    retryListCount = 0;
                    getView().enableLoadingBar(false, "");
                }
                else
                {
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    retryListCount = 0;
                    getView().enableLoadingBar(false, "");
                }
            }
        });
    }

    /**
     * Unlike the list calls, this one shows the loading bar before the request. Each timeout retry
     * calls this method again and shows it again. onResponse here hides it only when it makes no
     * other view callback; onFailure hides it only once it stops retrying.
     */
    public void getChatDetail(final Context context, HashMap<String, RequestBody> hashMap, HashMap<String, String> header)
    {
        hashMap.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));

        getView().enableLoadingBar(true, context.getString(R.string.msg_please_wait));

        Call<ResponseUserInfo> responseCall = AppController.getInstance().getApiInterfaceTimeOut30Sec().getChatDetail(hashMap, header);
        responseCall.enqueue(new Callback<ResponseUserInfo>()
        {
            @Override
            public void onResponse(Call<ResponseUserInfo> call, Response<ResponseUserInfo> response)
            {
                // Uses retryListCount, the same counter as the user list calls, so a timeout here
                // and a pending list retry count against each other.
                retryListCount = 0;

                String strError = "";
                boolean isActive = true;
                boolean isRequestRefreshToken = false;

                if (response.code() == 401)
                {
                    if (response.errorBody() != null)
                        try
                        {
                            // The raw 401 body is kept even when it is not valid JSON, and it then
                            // goes to onError.
                            strError = response.errorBody().string();
                            JSONObject jobError = new JSONObject(strError);

                            if (jobError.has("refresh_token") && jobError.getBoolean("refresh_token"))
                                isRequestRefreshToken = true;
                            else if (jobError.has("active") && !jobError.getBoolean("active"))
                                isActive = false;
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                }

                // Example: a 500 response leaves all three flags at their defaults and fails
                // isSuccessful, so it falls to the last else and only the loading bar is hidden.
                if (isRequestRefreshToken)
                    getView().onChatDetailSuccess(null);
                else if (!isActive)
                    getView().dialogAccountDeactivate(!strError.isEmpty() ? strError : "");
                else if (!strError.isEmpty())
                    getView().onError(strError);
                else if (response.isSuccessful() && response.code() == 200)
                    getView().onChatDetailSuccess(response.body());
                else
                    getView().enableLoadingBar(false, "");
            }

            @Override
            public void onFailure(Call<ResponseUserInfo> call, Throwable t)
            {
                try
                {
                    t.printStackTrace();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                if (t instanceof TimeoutException || t instanceof SocketTimeoutException)
                {
                    retryListCount++;
                    if (retryListCount < 3)
                    {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        getChatDetail(context, hashMap, header);
                    }
                    else
                    {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        retryListCount = 0;
                        // Reached on the third consecutive timeout; the bar shown at the start of
                        // each attempt stays up until this line or the other give-up branches run.
                        getView().enableLoadingBar(false, "");
                    }
                }
                else if (t instanceof NetworkErrorException || t instanceof SocketException)
                {
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    retryListCount = 0;
                    getView().enableLoadingBar(false, "");
                }
                else
                {
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    retryListCount = 0;
                    getView().enableLoadingBar(false, "");
                }
            }
        });
    }

    /**
     * Uploads one image part together with the form map and shows a loading bar while the request
     * runs. The same part object is passed to each timeout retry, so its body is written again for
     * every attempt. Results go to onUploadImageSuccess.
     */
    public void uploadImage(final Context context, HashMap<String, RequestBody> hashMap, HashMap<String, String> header, MultipartBody.Part part)
    {
        hashMap.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));

        // Shown before enqueuing; unlike getChatDetail, the bar is hidden at the very start of
        // onResponse whatever the status.
        getView().enableLoadingBar(true, context.getString(R.string.msg_please_wait));

        Call<ResponseDefault> responseCall = AppController.getInstance().getApiInterfaceTimeOut30Sec().uploadChatImage(hashMap, header, part);
        responseCall.enqueue(new Callback<ResponseDefault>()
        {
            @Override
            public void onResponse(Call<ResponseDefault> call, Response<ResponseDefault> response)
            {
                // Hidden first, so responses that match no branch below, such as a 500, still
                // clear the bar.
                getView().enableLoadingBar(false, "");
                retryCountUpload = 0;

                String strError = "";
                boolean isActive = true;
                boolean isRequestRefreshToken = false;

                if (response.code() == 401)
                {
                    if (response.errorBody() != null)
                        try
                        {
                            strError = response.errorBody().string();
                            JSONObject jobError = new JSONObject(strError);

                            if (jobError.has("refresh_token") && jobError.getBoolean("refresh_token"))
                                isRequestRefreshToken = true;
                            else if (jobError.has("active") && !jobError.getBoolean("active"))
                                isActive = false;
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                }

                // A 401 asking for a token refresh reaches the view as onUploadImageSuccess(null),
                // the same signal the other calls use.
                if (isRequestRefreshToken)
                    getView().onUploadImageSuccess(null);
                else if (!isActive)
                    getView().dialogAccountDeactivate(!strError.isEmpty() ? strError : "");
                else if (!strError.isEmpty())
                    getView().onError(strError);
                else if (response.isSuccessful() && response.code() == 200)
                    getView().onUploadImageSuccess(response.body());
            }

            @Override
            public void onFailure(Call<ResponseDefault> call, Throwable t)
            {
                try
                {
                    t.printStackTrace();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                if (t instanceof TimeoutException || t instanceof SocketTimeoutException)
                {
                    retryCountUpload++;
                    if (retryCountUpload < 3)
                    {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // Each retry re-enters this method and shows the loading bar again before
                        // the new call is enqueued.
                        uploadImage(context, hashMap, header, part);
                    }
                    else
                    {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        retryCountUpload = 0;
                        getView().enableLoadingBar(false, "");
                    }
                }
                else if (t instanceof NetworkErrorException || t instanceof SocketException)
                {
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    retryCountUpload = 0;
                    getView().enableLoadingBar(false, "");
                }
                else
                {
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    retryCountUpload = 0;
                    getView().enableLoadingBar(false, "");
                }
            }
        });
    }

    /**
     * Sends a chat notification request without showing a loading bar; results go to
     * onChatNotifySuccess, and its timeouts are counted in retryCountNotify, which getChatMessages
     * also uses.
     */
    public void sendChatNotification(final Context context, HashMap<String, RequestBody> hashMap, HashMap<String, String> header)
    {
        hashMap.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));

        Call<ResponseDefault> responseCall = AppController.getInstance().getApiInterfaceTimeOut30Sec().sendChatNotify(hashMap, header);
        responseCall.enqueue(new Callback<ResponseDefault>()
        {
            @Override
            public void onResponse(Call<ResponseDefault> call, Response<ResponseDefault> response)
            {
                // Also restores the retry budget of any pending getChatMessages retry, since the
                // counter is shared.
                retryCountNotify = 0;

                String strError = "";
                boolean isActive = true;
                boolean isRequestRefreshToken = false;

                if (response.code() == 401)
                {
                    if (response.errorBody() != null)
                        try
                        {
                            strError = response.errorBody().string();
                            JSONObject jobError = new JSONObject(strError);

                            if (jobError.has("refresh_token") && jobError.getBoolean("refresh_token"))
                                isRequestRefreshToken = true;
                            else if (jobError.has("active") && !jobError.getBoolean("active"))
                                isActive = false;
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                }

                if (isRequestRefreshToken)
                    getView().onChatNotifySuccess(null);
                else if (!isActive)
                    getView().dialogAccountDeactivate(!strError.isEmpty() ? strError : "");
                else if (!strError.isEmpty())
                    getView().onError(strError);
                else if (response.isSuccessful() && response.code() == 200)
                    getView().onChatNotifySuccess(response.body());
            }

            @Override
            public void onFailure(Call<ResponseDefault> call, Throwable t)
            {
                try
                {
                    t.printStackTrace();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                if (t instanceof TimeoutException || t instanceof SocketTimeoutException)
                {
                    retryCountNotify++;
                    if (retryCountNotify < 3)
                    {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // Example: if getChatMessages has already timed out twice,
                        // retryCountNotify is 2, so one timeout here moves it to 3 and this call
                        // gives up without a retry.
                        sendChatNotification(context, hashMap, header);
                    }
                    else
                    {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        retryCountNotify = 0;
                        getView().enableLoadingBar(false, "");
                    }
                }
                else if (t instanceof NetworkErrorException || t instanceof SocketException)
                {
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    retryCountNotify = 0;
                    getView().enableLoadingBar(false, "");
                }
                else
                {
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    retryCountNotify = 0;
                    getView().enableLoadingBar(false, "");
                }
            }
        });
    }

    /**
     * Fetches chat messages and delivers them through onChatMessagesSuccess, with null passed when
     * the server asks for a token refresh; timeouts are counted in retryCountNotify, shared with
     * sendChatNotification.
     */
    public void getChatMessages(final Context context, HashMap<String, RequestBody> hashMap, HashMap<String, String> header)
    {
        hashMap.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));

        Call<ResponseChatMessages> responseCall = AppController.getInstance().getApiInterfaceTimeOut30Sec().getChatMessages(hashMap, header);
        responseCall.enqueue(new Callback<ResponseChatMessages>()
        {
            @Override
            public void onResponse(Call<ResponseChatMessages> call, Response<ResponseChatMessages> response)
            {
                // Resetting here also clears the count of a pending sendChatNotification retry.
                retryCountNotify = 0;

                String strError = "";
                boolean isActive = true;
                boolean isRequestRefreshToken = false;

                if (response.code() == 401)
                {
                    if (response.errorBody() != null)
                        try
                        {
                            strError = response.errorBody().string();
                            JSONObject jobError = new JSONObject(strError);

                            if (jobError.has("refresh_token") && jobError.getBoolean("refresh_token"))
                                isRequestRefreshToken = true;
                            else if (jobError.has("active") && !jobError.getBoolean("active"))
                                isActive = false;
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                }

                // Only a status of exactly 200 reaches the success callback; a 204 or other 2xx
                // passes isSuccessful but fails the code check, so the view receives nothing for
                // it.
                if (isRequestRefreshToken)
                    getView().onChatMessagesSuccess(null);
                else if (!isActive)
                    getView().dialogAccountDeactivate(!strError.isEmpty() ? strError : "");
                else if (!strError.isEmpty())
                    getView().onError(strError);
                else if (response.isSuccessful() && response.code() == 200)
                    getView().onChatMessagesSuccess(response.body());
            }

            @Override
            public void onFailure(Call<ResponseChatMessages> call, Throwable t)
            {
                try
                {
                    t.printStackTrace();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                if (t instanceof TimeoutException || t instanceof SocketTimeoutException)
                {
                    retryCountNotify++;
                    if (retryCountNotify < 3)
                    {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // Retried with the same maps, so paging or cursor values the caller put in
                        // hashMap are sent unchanged on each attempt.
                        getChatMessages(context, hashMap, header);
                    }
                    else
                    {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        retryCountNotify = 0;
                        getView().enableLoadingBar(false, "");
                    }
                }
                else if (t instanceof NetworkErrorException || t instanceof SocketException)
                {
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    retryCountNotify = 0;
                    getView().enableLoadingBar(false, "");
                }
                else
                {
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    retryCountNotify = 0;
                    getView().enableLoadingBar(false, "");
                }
            }
        });
    }

    /**
     * Fetches the recent users list for onRecentUsersListSuccess, with the same request, dispatch
     * and retry steps as the other list calls and drawing on retryListCount.
     */
    public void getRecentUsersList(Context context, HashMap<String, RequestBody> hashMap, HashMap<String, String> header)
    {
        hashMap.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));

        Call<ResponseUserList> responseCall = AppController.getInstance().getApiInterfaceTimeOut30Sec().getRecentUsersList(hashMap, header);
        responseCall.enqueue(new Callback<ResponseUserList>()
        {
            @Override
            public void onResponse(Call<ResponseUserList> call, Response<ResponseUserList> response)
            {
                // Shares the reset with the other three retryListCount callers, so the order in
                // which their responses arrive decides the count any of them sees on its next
                // timeout.
                retryListCount = 0;

                String strError = "";
                boolean isActive = true;
                boolean isRequestRefreshToken = false;

                if (response.code() == 401)
                {
                    if (response.errorBody() != null)
                        try
                        {
                            strError = response.errorBody().string();
                            JSONObject jobError = new JSONObject(strError);

                            if (jobError.has("refresh_token") && jobError.getBoolean("refresh_token"))
                                isRequestRefreshToken = true;
                            else if (jobError.has("active") && !jobError.getBoolean("active"))
                                isActive = false;
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                }

                // Refresh requests arrive at the view as onRecentUsersListSuccess(null); the view
                // tells them apart from a real list only by the null.
                if (isRequestRefreshToken)
                    getView().onRecentUsersListSuccess(null);
                else if (!isActive)
                    getView().dialogAccountDeactivate(!strError.isEmpty() ? strError : "");
                else if (!strError.isEmpty())
                    getView().onError(strError);
                else if (response.isSuccessful() && response.code() == 200)
                    getView().onRecentUsersListSuccess(response.body());
            }

            @Override
            public void onFailure(Call<ResponseUserList> call, Throwable t)
            {
                try
                {
                    t.printStackTrace();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                if (t instanceof TimeoutException || t instanceof SocketTimeoutException)
                {
                    retryListCount++;
                    if (retryListCount < 3)
                    {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // A third consecutive timeout, counted across every method that uses
                        // retryListCount, sends control to the else branch instead of retrying.
                        getRecentUsersList(context, hashMap, header);
                    }
                    else
                    {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        retryListCount = 0;
                        getView().enableLoadingBar(false, "");
                    }
                }
                else if (t instanceof NetworkErrorException || t instanceof SocketException)
                {
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    retryListCount = 0;
                    getView().enableLoadingBar(false, "");
                }
                else
                {
                    // As in every give-up branch, the counter returns to zero and the loading bar
                    // is hidden, though this method never showed it.
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    retryListCount = 0;
                    getView().enableLoadingBar(false, "");
                }
            }
        });
    }
}
