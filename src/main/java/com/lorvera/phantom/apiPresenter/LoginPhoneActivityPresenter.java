/*
 * Sends the phone login, user profile, general settings and social login check requests
 * asynchronously through AppController's 30-second API interface, and turns each reply or failure
 * into calls on the view returned by getView(). The first three methods share one static retry
 * counter: a timeout re-sends the same request, and any HTTP response or other failure resets the
 * count. A 401 error body is parsed as JSON to tell a deactivated account, or for the profile a
 * token refresh, apart from a plain error. The social login check does not retry; it hides its
 * loader and reports every failure through onError.
 */
package com.lorvera.phantom.apiPresenter;

import android.accounts.NetworkErrorException;
import android.content.Context;

import com.lorvera.phantom.R;
import com.lorvera.phantom.api.AppController;
import com.lorvera.phantom.extras.AppLanguageSetting;
import com.lorvera.phantom.interfaces.ILoginPhoneActivityView;
import com.lorvera.phantom.model.ModelGeneralSetting;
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

@SuppressWarnings("ALL")
public class LoginPhoneActivityPresenter extends BasePresenter<ILoginPhoneActivityView> {
    /**
     * Counts consecutive timeouts and is static, so it is shared by every presenter instance and
     * by oauthLogin, getUserProfile and settingData alike; a timeout in one request and a timeout
     * in another add to the same count.
     */
    private static int retryCount = 0;

    /**
     * Login Api
     *
     * @param context
     * @param map
     * @param header
     */
    public void oauthLogin(final Context context, HashMap<String, RequestBody> map, HashMap<String, String> header) {

        //language parameter
        RequestBody languageCode = RequestBody.create(
                MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode());
        // The caller's map is changed in place; because put replaces an existing "lc" entry, a
        // retry that passes the same map back in still sends one language part, not two.
        map.put("lc", languageCode);

        AppController.getInstance().getApiInterfaceTimeOut30Sec().oauthLogin(map, header).enqueue(new Callback<ResponseOauthLogin>() {
            @Override
            public void onResponse(Call<ResponseOauthLogin> call, Response<ResponseOauthLogin> response) {
                // Any HTTP response, even an error status, proves the server was reached, so the
                // timeout count starts over.
                retryCount = 0;
                int responseCode = response.code();
                boolean isActive = true;
                String data = "";

                // Only a 401 with an error body is parsed. For any other non-200 code, data stays
                // empty and isActive stays true, so the status message is reported through onError.
                if (responseCode == 401 && response.errorBody() != null) {
                    try {

                        // The body text is saved in data before it is parsed, so if it is not
                        // valid JSON the exception is swallowed and the raw text still reaches
                        // onError below.
                        data = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(data);

                        // Only an explicit "active": false marks the account as deactivated; a
                        // missing key, or true, leaves the response treated as an ordinary error.
                        if (jsonObject.has("active") && !jsonObject.getBoolean("active")) {
                            isActive = false;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                if (!isActive) {
                    getView().dialogAccountDeactivate(!data.isEmpty() ? data : "");
                } else {
                    if (!data.isEmpty()) {
                        // Reached for a 401 whose body was read but did not say the account is
                        // inactive; the server's body text is shown as the error.
                        getView().onError(data);
                    } else {
                        // For example, a 500 or a 401 with no error body leaves data empty and
                        // fails this check, so the view gets the generic message.
                        if (response.isSuccessful() && response.code() == 200) {
                            getView().onOauthSuccess(response.body());
                        } else {
                            getView().onError(context.getString(R.string.msg_something_went_wrong));
                        }
                    }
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
                    retryCount = retryCount + 1;
                    // Worked trace from 0: the first timeout makes it 1 and retries, the second
                    // makes it 2 and retries, the third makes it 3 and gives up, so at most three
                    // attempts are made before the count is reset.
                    if (retryCount < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // Re-sends the same request with the same map and header; the new call has
                        // its own callback, so this chain continues until a response arrives or
                        // the count reaches 3.
                        oauthLogin(context, map, header);

                    } else {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        retryCount = 0;
                    }

                } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    // The count is reset to 0 so a later timeout still gets its retries.
                    retryCount = 0;
                } else {
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    retryCount = 0;
                }

            }
        });
    }


    /**
     * get User profile api
     *
     * @param map
     * @param header
     */
    public void getUserProfile(final Context context, HashMap<String, RequestBody> map, HashMap<String, String> header) {

        //language parameter
        RequestBody languageCode = RequestBody.create(
                MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode());
        map.put("lc", languageCode);


        AppController.getInstance().getApiInterfaceTimeOut30Sec().viewUserProfile(map, header).enqueue(new Callback<ResponseUserInfo>() {
            @Override
            public void onResponse(Call<ResponseUserInfo> call, Response<ResponseUserInfo> response) {
                // The loading bar is hidden on every response, whatever its status, before the
                // result is sorted out.
                getView().enableLoadingBar(false, "");
                retryCount = 0;
                boolean isActive = true, isRefreshToken = false;
                String data = "";
                int responseCode = response.code();

                if (responseCode == 401 && response.errorBody() != null) {
                    try {

                        data = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(data);

                        // The refresh_token flag is checked first, so when a body has both
                        // "refresh_token": true and "active": false, the refresh case wins and the
                        // account is not reported as deactivated.
                        if (jsonObject.has("refresh_token") && jsonObject.getBoolean("refresh_token")) {
                            isRefreshToken = true;
                        } else if (jsonObject.has("active") && !jsonObject.getBoolean("active")) {
                            isActive = false;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (isRefreshToken) {
                    // A null profile is how the view learns that a token refresh was requested
                    // rather than that profile data arrived.
                    getView().onUserProfileSuccess(null);
                } else {
                    if (!isActive) {
                        getView().dialogAccountDeactivate(!data.isEmpty() ? data : "");
                    } else {
                        if (!data.isEmpty()) {
                            getView().onError(data);
                        } else {
                            // A non-200 response without a 401 error body, such as a 500, only
                            // hides the loading bar here; the view gets no other callback.
                            if (response.isSuccessful() && response.code() == 200) {
                                getView().onUserProfileSuccess(response.body());
                            }
                        }

                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseUserInfo> call, Throwable t) {
                try {
                    t.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // While retries are still pending the loading bar is left as it is; it is hidden
                // only once the request gives up or fails in another way.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    retryCount = retryCount + 1;
                    if (retryCount < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        getUserProfile(context, map, header);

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
     * get General setting Api
     *
     * @param context
     */
    public void settingData(final Context context) {

        AppController.getInstance().getApiInterfaceTimeOut30Sec().settingData().enqueue(new Callback<ModelGeneralSetting>() {
            @Override
            public void onResponse(Call<ModelGeneralSetting> call, Response<ModelGeneralSetting> response) {
                retryCount = 0;

                // A 402 is passed to the view as null settings before handleError is consulted, so
                // handleError never sees that status.
                if (response.code() == 402) {
                    getView().onSettingDataSuccess(null);
                } else {
                    // Only when handleError from BasePresenter returns false is a successful 200
                    // body handed to the view.
                    if (!handleError(response)) {
                        if (response.isSuccessful()) {
                            if (response.code() == 200) {
                                getView().onSettingDataSuccess(response.body());
                            }

                        }

                    }
                }


            }

            @Override
            public void onFailure(Call<ModelGeneralSetting> call, Throwable t) {
                try {
                    t.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }


                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    retryCount = retryCount + 1;
                    if (retryCount < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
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

    /**
     * Check for social login if it is already registered or user need to register the particular account
     * @param context
     * @param map
     */
    public void socialLoginCheck(Context context, HashMap<String, RequestBody> map) {
        //Enable loader
        getView().enableLoadingBar(true, context.getResources().getString(R.string.msg_please_wait));

        // Unlike the other requests, this one adds no "lc" part, sends an empty header map and
        // never touches retryCount.
        AppController.getInstance().getApiInterfaceTimeOut30Sec().SocialLoginCheck(map, new HashMap<>()).enqueue(new Callback<ResponseOauthLogin>() {
            @Override
            public void onResponse(Call<ResponseOauthLogin> call, Response<ResponseOauthLogin> response) {
                getView().enableLoadingBar(false, "");

                // Retrofit gives an error body only for unsuccessful responses, so this branch
                // covers successful replies; a success other than 200, such as 201, is reported
                // with the HTTP status message.
                if (response.errorBody() == null) { //SUCCESS CASE
                    if (response.isSuccessful() && response.code() == 200) {
                        getView().onOauthSuccess(response.body());
                    } else {
                        getView().onError(!response.message().isEmpty() ? response.message() : "");
                    }
                } else { //IF THIS IS EXECUTED - ERROR CASE
                    try {
                        String errorString = response.errorBody().string(); //Fetch error body here

                        JSONObject jsonObject = new JSONObject(errorString);
                        // Any error body that parses as JSON and does not say "active": false is
                        // read as an account that still needs registering, whatever its status
                        // code.
                        if (jsonObject.has("active") && !jsonObject.getBoolean("active")) {
                            getView().dialogAccountDeactivate(!errorString.isEmpty() ? errorString : "");
                        } else {
                            getView().onSocialLoginRegister("");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Reached when the error body cannot be read or is not JSON; the view
                        // receives null rather than a message.
                        getView().onError(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseOauthLogin> call, Throwable t) {
                getView().enableLoadingBar(false, "");

                try {
                    t.printStackTrace();
                } catch (Exception e){
                    e.printStackTrace();
                }

                // Every transport failure, timeouts included, ends here with an empty message and
                // no retry.
                getView().onError("");
            }
        });
    }

}
