/*
 * Loads a profile's follower or following list on the 30-second client, showing the loading bar
 * while the request runs and hiding it on every response. A 401 body is parsed to choose between a
 * null result (token refresh), the deactivation dialog, or the raw body as an error; a 200
 * delivers the list. Timeouts re-issue the same request through a class-wide counter until the
 * third consecutive timeout, while other transport errors end at once with a toast.
 */
package com.lorvera.phantom.apiPresenter;

import android.accounts.NetworkErrorException;
import android.content.Context;

import com.lorvera.phantom.R;
import com.lorvera.phantom.api.AppController;
import com.lorvera.phantom.extras.AppLanguageSetting;
import com.lorvera.phantom.interfaces.IFollowView;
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
 * Presenter for the followers and following lists of a profile, with the same 401 and retry
 * rules as ProfilePresenter.
 */
public class FollowPresenter extends BasePresenter<IFollowView> {

    /**
     * Shared by all instances: a response for one list resets the count that another list's
     * timeouts have built up.
     */
    private static int retryCount = 0;

    public void getFollowerFollowingList(final Context context, HashMap<String, RequestBody> request, HashMap<String, String> requestHeader) {
        // Re-run on each retry, so the map's "lc" entry is simply replaced, not duplicated.
        request.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        getView().enableLoadingBar(true, context.getString(R.string.msg_please_wait));
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getFollowerFollowingList(request, requestHeader).enqueue(new Callback<ResponseUserList>() {
            @Override
            public void onResponse(Call<ResponseUserList> call, Response<ResponseUserList> response) {
                getView().enableLoadingBar(false, "");
                // Resetting here means a later timeout starts a fresh budget of three attempts.
                retryCount = 0;
                if (response.code() == 401 && response.errorBody() != null) {
                    String errorResponse = "";
                    boolean refreshToken = false;
                    boolean isActive = true;
                    try {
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
                        // Null means the token needs refreshing, not an empty list.
                        getView().onListSuccess(null);
                    } else if (!isActive) {
                        getView().dialogAccountDeactivate(!errorResponse.isEmpty() ? errorResponse : "");
                    } else if (!errorResponse.isEmpty()) {
                        getView().onError(errorResponse);
                    }
                } else if (response.isSuccessful()) {
                    // A non-401 error status or a 2xx other than 200 gets no view call; only the
                    // bar was hidden.
                    if (response.code() == 200) {
                        getView().onListSuccess(response.body());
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
                // Three timeouts in a row: counts 1 and 2 toast and re-send, count 3 toasts the
                // give-up message, resets to 0 and hides the bar, so at most three attempts go
                // out.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    retryCount++;
                    if (retryCount < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // The re-sent call shows the loading bar again and reuses the same maps
                        // and context.
                        getFollowerFollowingList(context, request, requestHeader);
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
