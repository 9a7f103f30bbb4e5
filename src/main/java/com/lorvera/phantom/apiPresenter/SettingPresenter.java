/*
 * Runs four account requests (logout, account deletion, user rating and mail sending) on the
 * default-timeout client, each following one pattern. A call shows the loading bar, enqueues the
 * request and on any response hides the bar and clears the shared retry counter. A 401 body
 * decides between a null success (token refresh), the deactivation dialog, or the raw body as an
 * error; a 200 passes the body to the method's own success callback, and other error statuses show
 * a generic message. Timeouts re-send the same request up to three attempts; other transport
 * failures stop at once.
 */
package com.lorvera.phantom.apiPresenter;

import android.accounts.NetworkErrorException;
import android.content.Context;

import androidx.annotation.NonNull;

import com.lorvera.phantom.R;
import com.lorvera.phantom.api.AppController;
import com.lorvera.phantom.extras.AppLanguageSetting;
import com.lorvera.phantom.interfaces.ISettingView;
import com.lorvera.phantom.model.ResponseDefault;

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
 * Presenter for the account actions of SettingActivity, also used by PostDetailsActivity for
 * rating and reports. Not to be confused with SettingsPresenter (ISettingsView).
 */
public class SettingPresenter extends BasePresenter<ISettingView> {

    /**
     * Static, as in the other presenters: one timeout budget for every request and instance of
     * this class. Any response resets it, a timeout adds 1, and other failures or giving up set it
     * back to 0.
     */
    private static int retryCount = 0;

    /**
     * Logs the user out; results arrive through onLogoutDeleteSuccess with false, the callback
     * deleteAccount shares with true.
     */
    public void logout(final Context context, final HashMap<String, RequestBody> map, HashMap<String, String> headers) {
        // The "lc" part replaces itself on every retry, since a HashMap keeps one value per key.
        map.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        getView().enableLoadingBar(true, context.getString(R.string.msg_please_wait));

        // api call
        AppController.getInstance().getApiInterface().logout(map, headers).enqueue(new Callback<ResponseDefault>() {
            // onResponse runs on the main thread through the callback executor AppController sets,
            // so the view calls here need no thread hop.
            @Override
            public void onResponse(@NonNull Call<ResponseDefault> call, @NonNull Response<ResponseDefault> response) {
                getView().enableLoadingBar(false, "");
                // Clearing the counter on any response, success or error, means only consecutive
                // timeouts of this class's requests count toward the limit.
                retryCount = 0;
                String errorMsg = "";
                boolean isActive = true, hasRefreshToken = false;

                // check response
                if (response.code() == 401 && response.errorBody() != null) {
                    try {
                        // If the body reads but is not JSON, errorMsg keeps the raw text and the
                        // parse exception only prints, so the branches below show that text
                        // through onError.
                        errorMsg = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(errorMsg);
                        // refresh_token wins when the body also says "active": false.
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
                    // A null body tells the view to refresh the token and call again.
                    getView().onLogoutDeleteSuccess(null, false);
                } else if (!isActive) {
                    getView().dialogAccountDeactivate(!errorMsg.isEmpty() ? errorMsg : "");
                } else if (!errorMsg.isEmpty()) {
                    // Reached by a 401 body with neither flag, for example {"message":"x"}, shown
                    // raw.
                    getView().onError(errorMsg);
                } else if (response.isSuccessful()) {
                    // check status code
                    switch (response.code()) {
                        // Request accomplished successfully
                        case 200:
                            // A 2xx other than 200 makes no view call.
                            getView().onLogoutDeleteSuccess(response.body(), false);
                            break;
                    }
                } else {
                    // Non-401 error statuses, and a 401 with a missing or empty body, get the
                    // generic message.
                    getView().onError(context.getString(R.string.msg_something_went_wrong));
                }
            }

            // Called for transport errors only; HTTP error statuses go to onResponse.
            @Override
            public void onFailure(@NonNull Call<ResponseDefault> call, @NonNull Throwable t) {
                try {
                    t.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    // Timeout trace: the first and second timeouts leave the counter at 1 and 2
                    // and re-send; the third reaches 3, fails the < 3 test and gives up.
                    retryCount++;
                    if (retryCount < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // The retry calls logout again, so the bar is shown afresh and the same
                        // maps are re-sent.
                        logout(context, map, headers);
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
     * Reports through the same callback as logout, with true: SettingActivity reads the flag as
     * "delete account".
     */
    public void deleteAccount(final Context context, final HashMap<String, RequestBody> map, HashMap<String, String> headers) {
        map.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        // The bar stays up until a response or a final failure; a retry shows it again rather than
        // hiding it between attempts.
        getView().enableLoadingBar(true, context.getString(R.string.msg_please_wait));

        // api call
        AppController.getInstance().getApiInterface().deleteAccount(map, headers).enqueue(new Callback<ResponseDefault>() {
            @Override
            public void onResponse(@NonNull Call<ResponseDefault> call, @NonNull Response<ResponseDefault> response) {
                getView().enableLoadingBar(false, "");
                // The counter is the same static field logout uses, so a logout timeout streak is
                // also cleared by this response.
                retryCount = 0;
                String errorMsg = "";
                boolean isActive = true, hasRefreshToken = false;

                // check response
                if (response.code() == 401 && response.errorBody() != null) {
                    try {
                        // The error body can be read only once; errorMsg is the only copy used
                        // afterwards.
                        errorMsg = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(errorMsg);
                        if (jsonObject.has("refresh_token") && jsonObject.getBoolean("refresh_token")){ // if token expired
                            hasRefreshToken = true;
                        }else if (jsonObject.has("active") && !jsonObject.getBoolean("active")){ // if user is not active
                            // Only an explicit "active": false sets this; a missing "active" key
                            // keeps the account treated as active.
                            isActive = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The true flag is what lets the view tell a deletion's token refresh from a
                // logout's.
                if (hasRefreshToken) {
                    // A null body tells the view to refresh the token and call again.
                    getView().onLogoutDeleteSuccess(null, true);
                } else if (!isActive) {
                    // The dialog receives the whole JSON body text, not a field from it.
                    getView().dialogAccountDeactivate(!errorMsg.isEmpty() ? errorMsg : "");
                } else if (!errorMsg.isEmpty()) {
                    getView().onError(errorMsg);
                } else if (response.isSuccessful()) {
                    // check status code
                    switch (response.code()) {
                        // Request accomplished successfully
                        case 200:
                            // Status 200 only; a 201 or 204 ends without a view call.
                            getView().onLogoutDeleteSuccess(response.body(), true);
                            break;
                    }
                } else {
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
                        // A timeout re-sends deleteAccount with the counter already raised, so the
                        // third straight timeout across these four methods stops the retries.
                        deleteAccount(context, map, headers);
                    } else {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        retryCount = 0;
                        getView().enableLoadingBar(false, "");
                    }

                } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                    // A socket or network error clears the counter and ends without re-sending.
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
     * Sends the rating fields in the caller's map; only onRatingSuccess, onError,
     * dialogAccountDeactivate, the toasts and the loading bar reach the view.
     */
    public void addUserRating(final Context context, final HashMap<String, RequestBody> map, HashMap<String, String> headers) {
        map.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        getView().enableLoadingBar(true, context.getString(R.string.msg_please_wait));

        // api call
        AppController.getInstance().getApiInterface().addRating(map, headers).enqueue(new Callback<ResponseDefault>() {
            @Override
            public void onResponse(@NonNull Call<ResponseDefault> call, @NonNull Response<ResponseDefault> response) {
                // Hidden first in every response, before any dialog or error the branches below
                // raise.
                getView().enableLoadingBar(false, "");
                retryCount = 0;
                String errorMsg = "";
                boolean isActive = true, hasRefreshToken = false;

                // check response
                if (response.code() == 401 && response.errorBody() != null) {
                    try {
                        errorMsg = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(errorMsg);
                        // getBoolean throws if the value is not a boolean, as with
                        // "refresh_token": "yes"; the catch leaves both flags unset, so the raw
                        // body goes to onError.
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
                    // A null body tells the view to refresh the token and call again.
                    getView().onRatingSuccess(null);
                } else if (!isActive) {
                    // Deactivation takes precedence over the error branch, so the view shows the
                    // dialog and no error text.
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
                    // Reached for error statuses such as 404 or 500, and for a 401 whose body is
                    // missing or empty.
                    getView().onError(context.getString(R.string.msg_something_went_wrong));
                }
            }

            // Exception types are tested in order: timeouts first, then network or socket errors,
            // then anything else.
            @Override
            public void onFailure(@NonNull Call<ResponseDefault> call, @NonNull Throwable t) {
                try {
                    t.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    // Because the counter is shared, a timeout in another of these requests since
                    // the last response already counts toward the three.
                    retryCount++;
                    if (retryCount < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        addUserRating(context, map, headers);
                    } else {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        retryCount = 0;
                        getView().enableLoadingBar(false, "");
                    }

                } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    retryCount = 0;
                    // The bar is hidden only on these final paths; a retried timeout leaves it
                    // showing.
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
     * Bug report (SettingActivity) and post report (PostDetailsActivity); "mail_for" tells
     * them apart.
     */
    public void sendMail(final Context context, final HashMap<String, RequestBody> map, HashMap<String, String> headers) {
        // Both report kinds go through the same map, so the "lc" part is added alongside whatever
        // "mail_for" value the caller set.
        map.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        getView().enableLoadingBar(true, context.getString(R.string.msg_please_wait));

        // api call
        AppController.getInstance().getApiInterface().sendMail(map, headers).enqueue(new Callback<ResponseDefault>() {
            @Override
            public void onResponse(@NonNull Call<ResponseDefault> call, @NonNull Response<ResponseDefault> response) {
                getView().enableLoadingBar(false, "");
                // Cleared before parsing, so even a 401 that asks for a token refresh leaves the
                // next attempt with a full timeout budget.
                retryCount = 0;
                String errorMsg = "";
                boolean isActive = true, hasRefreshToken = false;

                // check response
                if (response.code() == 401 && response.errorBody() != null) {
                    try {
                        // The body is read as a whole string before JSON parsing, which keeps the
                        // text available for the dialog or error even when parsing fails.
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
                    // A null body tells the view to refresh the token and call again.
                    getView().onSendMailSuccess(null);
                } else if (!isActive) {
                    // For example {"active":false,"msg":"x"} reaches the dialog as that whole
                    // string.
                    getView().dialogAccountDeactivate(!errorMsg.isEmpty() ? errorMsg : "");
                } else if (!errorMsg.isEmpty()) {
                    getView().onError(errorMsg);
                } else if (response.isSuccessful()) {
                    // check status code
                    switch (response.code()) {
                        // Request accomplished successfully
                        case 200:
                            // onSendMailSuccess receives the parsed ResponseDefault only on status
                            // 200.
                            getView().onSendMailSuccess(response.body());
                            break;
                    }
                } else {
                    // A non-401 error such as 500 shows the generic text rather than the server's
                    // body.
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
                    // Counts 1 and 2 re-send; count 3 gives up with the unable-to-connect toast.
                    retryCount++;
                    if (retryCount < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // The repeated call adds "lc" again and reshows the please-wait bar before
                        // enqueuing the same request.
                        sendMail(context, map, headers);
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
                    // Any throwable not matched above ends here, without a retry and with the
                    // counter cleared.
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    retryCount = 0;
                    getView().enableLoadingBar(false, "");
                }
            }
        });
    }
}
