/*
 * Sends a delete-chat request on the 30-second client and turns the reply into at most one view
 * call: a null result for a token refresh, the deactivation dialog, the raw 401 body as an error,
 * or the parsed body on a 200. Other error statuses reach the view not at all, and a transport
 * failure only hides the loading bar.
 */
package com.lorvera.phantom.apiPresenter;

import com.lorvera.phantom.api.AppController;
import com.lorvera.phantom.extras.AppLanguageSetting;
import com.lorvera.phantom.interfaces.IDeleteChtaView;
import com.lorvera.phantom.model.ResponseDefault;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Deletes a conversation for the signed-in user (deletechatId). Same shape as
 * BlockUserListPresenter: no retry and no loading bar of its own.
 */
public class DeleteChatPresenter extends BasePresenter<IDeleteChtaView> {

    public void deleteChat(HashMap<String, RequestBody> params, HashMap<String, String> headerMap) {
        // The caller's map gains an "lc" part with the default language code, replacing any
        // earlier "lc" entry.
        params.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));

        AppController.getInstance().getApiInterfaceTimeOut30Sec().getDeleteChat(params, headerMap).enqueue(new Callback<ResponseDefault>() {
            @Override
            public void onResponse(Call<ResponseDefault> call, Response<ResponseDefault> response) {

                boolean isActive = true;
                String message = "";
                boolean isRenew = false;

                // Only a 401 with a body is inspected; if the body reads but is not JSON, message
                // keeps the raw text and ends in onError below.
                if (response.code() == 401 && response.errorBody() != null) {
                    try {
                        message = response.errorBody().string();

                        JSONObject resObj = new JSONObject(message);

                        // refresh_token is tested first, so a body with both "refresh_token": true
                        // and "active": false counts as a renewal.
                        if (resObj.has("refresh_token") && resObj.getBoolean("refresh_token")) {
                            isRenew = true;
                        } else if (resObj.has("active") && !resObj.getBoolean("active")) {
                            isActive = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // null asks the view to refresh the token and call again.
                if (isRenew) {
                    getView().onDeleteChat(null);
                } else if (!isActive) {
                    getView().dialogAccountDeactivate(message.isEmpty() ? "" : message);
                } else if (!message.isEmpty()) {
                    // Any other 401 body, such as {"error":"x"}, is passed to the view as-is.
                    getView().onError(message);
                } else if (response.isSuccessful() && response.code() == 200) {
                    // A 2xx other than 200, or any non-401 error status, produces no view call.
                    getView().onDeleteChat(response.body());
                }
            }

            @Override
            public void onFailure(Call<ResponseDefault> call, Throwable t) {
                try {
                    t.printStackTrace();
                    getView().enableLoadingBar(false, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
