/*
 * Registers a new account by sending multipart form fields and file parts, then reports the result
 * to the sign-up view. register shows the loading bar and enqueues the call. Its callback either
 * routes the response to the view or, on a timeout, calls register again. The attempt count lives
 * in a static field shared by every instance, because each retry builds a new Call and a new
 * callback.
 */
package com.lorvera.phantom.apiPresenter;

import android.accounts.NetworkErrorException;
import android.content.Context;

import com.lorvera.phantom.R;
import com.lorvera.phantom.api.AppController;
import com.lorvera.phantom.interfaces.ISignUpView;
import com.lorvera.phantom.model.ResponseDefault;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.concurrent.TimeoutException;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpPresenter extends BasePresenter<ISignUpView> {

    /**
     * Shared timeout counter for register. A response resets it to 0, and a non-timeout failure
     * sets it to 3 so that the next timeout starts a new count.
     */
    public static int retryCount;

    //////////////////////////////////////////////////////////////////////////////////////////////////
    //********************************** To Check Sign Up *********************************************
    //////////////////////////////////////////////////////////////////////////////////////////////////
    public void register(final Context context, final HashMap<String, RequestBody> map, MultipartBody.Part[] mParts) {
        getView().enableLoadingBar(true, context.getString(R.string.msg_please_wait));
        // Uses getApiInterface() rather than the client the settings requests use, and sends no
        // header map.
        Call<ResponseDefault> register = AppController.getInstance().getApiInterface().register(map, mParts);
        register.enqueue(new Callback<ResponseDefault>() {
            @Override
            public void onResponse(Call<ResponseDefault> call, Response<ResponseDefault> response) {
                getView().enableLoadingBar(false, "");
                retryCount = 0;
                String strErrorMsg = "";
                boolean isAccountActive = true;
                if (response.code() == 401) {
                    if (response.errorBody() != null) {
                        try {
                            strErrorMsg = response.errorBody().string();
                            JSONObject jsonObject = new JSONObject(strErrorMsg);
                            // The "active" value is taken as it is, so with "active": true the
                            // account counts as active and the body goes to onError instead.
                            if (jsonObject.has("active")) {
                                isAccountActive = jsonObject.getBoolean("active");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (!isAccountActive) { // Check Account is active or not
                    getView().dialogAccountDeactivate(!strErrorMsg.isEmpty() ? strErrorMsg : "");
                } else if (!strErrorMsg.isEmpty()) { // Show Proper Error Msg
                    getView().onError(strErrorMsg);
                } else if (response.isSuccessful() && response.code() == 200) { // show response data
                    getView().onSuccess(response.body());
                } else {
                    // Unlike the settings callbacks, any other response, such as a 500 or a 204,
                    // ends with the generic toast.
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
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
                    // Trace from 0: the first two timeouts give 1 and 2 and retry, and the third
                    // gives 3 and stops. A later register whose first attempt times out finds 3
                    // here, resets to 0, and counts 1.
                    if (retryCount >= 3) { // A new request after an earlier attempt ended
                        retryCount = 0;
                    }
                    retryCount = retryCount + 1; // At most 3 attempts in total
                    if (retryCount < 3) {
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // Calls register again with the same map and parts, which shows the
                        // loading bar again and builds a new call and callback.
                        register(context, map, mParts);
                    } else {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        getView().enableLoadingBar(false, "");
                    }
                } else if (e instanceof NetworkErrorException || e instanceof SocketException) {
                    retryCount = 3; // Unable to retry
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    getView().enableLoadingBar(false, "");
                } else {
                    retryCount = 3; // Unable to retry
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    getView().enableLoadingBar(false, "");
                }
            }
        });
    }

}
