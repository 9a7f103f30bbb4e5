/*
 * Sends the user's location update through the shared API client and reports the outcome to an
 * ILocationUpdateView. locationUpdate adds the default language code as the "lc" part and enqueues
 * the request. Its onResponse reads a 401 error body as JSON to separate an expired token, a
 * deactivated account and a plain error before it handles success. Timeouts resend the same map
 * and headers, counted in this class's own static retryCount, which is separate from the counter
 * in HomeActivityPresenter.
 */
package com.lorvera.phantom.apiPresenter;

import android.accounts.NetworkErrorException;
import android.content.Context;

import com.lorvera.phantom.R;
import com.lorvera.phantom.api.AppController;
import com.lorvera.phantom.extras.AppLanguageSetting;
import com.lorvera.phantom.interfaces.ILocationUpdateView;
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

public class LocationUpdatePresenter extends BasePresenter<ILocationUpdateView> {

    /**
     * Shared by every instance and every location request. Any reply resets it to 0 and each
     * timeout adds 1. It goes back to 0 when retries stop or when a different failure occurs.
     */
    private static int retryCount = 0;

    public void locationUpdate(final Context context, final HashMap<String, RequestBody> map, HashMap<String, String> headers){

        map.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));

        AppController.getInstance().getApiInterface().updateUserLocation(map, headers).enqueue(new Callback<ResponseDefault>() {
            @Override
            public void onResponse(Call<ResponseDefault> call, Response<ResponseDefault> response) {
                retryCount = 0;
                String errorMsg = "";
                boolean isActive = true, hasRefreshToken = false;

                // check response
                if (response.code() == 401 && response.errorBody() != null) {
                    try {
                        // The body is stored before parsing, so non-JSON text, or a body whose
                        // flags are not booleans, still reaches onError verbatim.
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

                // An expired token is checked first and reported as success with a null body, so
                // {"refresh_token":true,"active":false} never reaches dialogAccountDeactivate.
                if (hasRefreshToken) {
                    getView().onLocUpdateSuccess(null);
                } else if (!isActive) {
                    getView().dialogAccountDeactivate(!errorMsg.isEmpty() ? errorMsg : "");
                } else if (!errorMsg.isEmpty()) {
                    getView().onError(errorMsg);
                } else if (response.isSuccessful()) {
                    // check status code
                    switch (response.code()) {
                        // Request accomplished successfully
                        case 200:
                            getView().onLocUpdateSuccess(response.body());
                            break;
                        // Only a 2xx other than 200, such as 201 or 204, lands here; it gets the
                        // generic toast and the loading bar is hidden.
                        default:
                            getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                            getView().enableLoadingBar(false, "");
                            break;
                    }
                } else {
                    // Any other failed status, for example a 500 or a 401 with no error body, gets
                    // the generic toast rather than onError.
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    getView().enableLoadingBar(false, "");
                }
            }

            @Override
            public void onFailure(Call<ResponseDefault> call, Throwable t) {
                try {
                    t.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Starting at 0, the first and second timeouts resend with the count at 1 and 2.
                // The third stops at 3 with the unable-to-connect toast and resets, giving at most
                // three attempts in a run.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    retryCount++;
                    if (retryCount < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        locationUpdate(context, map, headers);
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
