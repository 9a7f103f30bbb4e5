/*
 * Submits a login request with multipart params and headers and reports the result to an
 * IOauthView. The callback reads the "active" flag of a 401 body: an inactive account goes to the
 * deactivation dialog, any other readable 401 body is shown as an error, and a 200 body goes to
 * onOauthSuccess. Timeouts retry the same call, up to three attempts, through this class's own
 * static counter. Other transport failures show a toast and stop.
 */
package com.lorvera.phantom.apiPresenter;

import android.accounts.NetworkErrorException;
import android.content.Context;

import com.lorvera.phantom.R;
import com.lorvera.phantom.api.AppController;
import com.lorvera.phantom.extras.AppLanguageSetting;
import com.lorvera.phantom.interfaces.IOauthView;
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

public class OauthLoginPresenter extends BasePresenter<IOauthView> {

    /**
     * Static, so all instances share it, and it is separate from NotificationPresenter.retryCount.
     * It is set to 0 on any response, raised by 1 on each timeout, and set to 0 by other failures or giving up.
     */
    public static int retryCount;

    /**
     * Puts "lc" into the caller's map, replacing any earlier value, so each retry sends one
     * language entry.
     */
    public void oauthLogin(final Context context, HashMap<String, RequestBody> params, HashMap<String, String> header) {
        params.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        AppController.getInstance().getApiInterfaceTimeOut30Sec().oauthLogin(params, header)
                .enqueue(new Callback<ResponseOauthLogin>() {
                    @Override
                    public void onResponse(Call<ResponseOauthLogin> call, Response<ResponseOauthLogin> response) {
                        retryCount = 0;
                        String errorBody = "";
                        boolean activeUser = true;
                        if (response.code() == 401 && response.errorBody() != null) {
                            try {
                                errorBody = response.errorBody().string();
                                JSONObject jsonObject = new JSONObject(errorBody);
                                // No refresh_token check here. A 401 body with active true, or
                                // with no active key, is shown to the view through onError.
                                if (jsonObject.has("active")) {
                                    // A non-boolean active value throws here. The body text is
                                    // already kept, so it still reaches onError.
                                    activeUser = jsonObject.getBoolean("active");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (!activeUser) {
                            getView().dialogAccountDeactivate(!errorBody.isEmpty() ? errorBody : "");
                        } else if (!errorBody.isEmpty()) {
                            getView().onError(errorBody);
                        } else if (response.isSuccessful() && response.code() == 200) {
                            getView().onOauthSuccess(response.body());
                        } else if (!response.isSuccessful()) {
                            getView().onError(context.getString(R.string.msg_something_went_wrong));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseOauthLogin> call, Throwable t) {
                        try {
                            t.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                            retryCount++;
                            // Counting from 0, the first and second timeouts retry and the third
                            // gives up. No failure path in this class turns off a loading bar.
                            if (retryCount < 3) {
                                getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                                oauthLogin(context, params, header);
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

}
