/*
 * Checks a social sign-in with the server and tells the OAuth view whether to proceed, go to
 * registration, or show the account as deactivated. socialLoginCheck sends the caller's form map
 * with an empty header map and enqueues one call with no retry. The callback hides the loading bar
 * before making any other view call.
 */
package com.lorvera.phantom.apiPresenter;

import android.content.Context;

import com.lorvera.phantom.R;
import com.lorvera.phantom.api.AppController;
import com.lorvera.phantom.interfaces.IOauthView;
import com.lorvera.phantom.model.ResponseOauthLogin;

import java.util.HashMap;

import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SocialLoginPresenter extends BasePresenter<IOauthView> {

    public static int retryCount;

    //////////////////////////////////////////////////////////////////////////////////////////////////
    //******************************* To Social Login Registration ************************************
    //////////////////////////////////////////////////////////////////////////////////////////////////
    public void socialLoginCheck(final Context context, final HashMap<String, RequestBody> map) {
        getView().enableLoadingBar(true, context.getResources().getString(R.string.msg_please_wait));
        Call<ResponseOauthLogin> socialLoginCheckCall = AppController.getInstance().getApiInterfaceTimeOut30Sec().SocialLoginCheck(map, new HashMap<>());
        socialLoginCheckCall.enqueue(new Callback<ResponseOauthLogin>() {
            @Override
            public void onResponse(Call<ResponseOauthLogin> call, Response<ResponseOauthLogin> response) {
                getView().enableLoadingBar(false, "");
                // Retrofit sets errorBody only for non-2xx responses, so this branch handles 2xx
                // codes. A 2xx code other than 200 goes to onError with the status message.
                if (response.errorBody() == null) {
                    if (response.isSuccessful() && response.code() == 200) { // show response data
                        getView().onOauthSuccess(response.body());
                    } else {
                        getView().onError(!response.message().isEmpty() ? response.message() : "");
                    }
                } else {
                    try {
                        String strErrorMsg = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(strErrorMsg);
                        // For any error code, an error body that parses as JSON and lacks
                        // "active": false sends the user to onSocialLoginRegister. A body that is
                        // not JSON ends in onError(null).
                        if (jsonObject.has("active") && !jsonObject.getBoolean("active"))
                            getView().dialogAccountDeactivate(!strErrorMsg.isEmpty() ? strErrorMsg : "");
                        else
                            getView().onSocialLoginRegister("");
                    } catch (Exception e) {
                        e.printStackTrace();
                        getView().onError(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseOauthLogin> call, Throwable e) {
                getView().enableLoadingBar(false, "");
                try {
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Every transport failure, including a timeout, ends here with an empty message
                // and no retry.
                getView().onError("");
            }
        });

    }
}
