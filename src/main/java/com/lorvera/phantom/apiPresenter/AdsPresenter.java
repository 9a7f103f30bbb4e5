/*
 * Fetches the ad list and reports the result to IAdsView. A renewal flag in a 401 body gives
 * onAdsSuccess(null), a deactivated account opens the dialog, and any other 401 body goes to
 * onError as raw text. A 200 passes the list, and any other non-2xx status sends the HTTP reason
 * phrase to onError. Network failures are only logged and hide the loading bar, with no retry and
 * no error callback.
 */
package com.lorvera.phantom.apiPresenter;

import com.lorvera.phantom.api.AppController;
import com.lorvera.phantom.extras.AppLanguageSetting;
import com.lorvera.phantom.interfaces.IAdsView;
import com.lorvera.phantom.model.ResponseAdList;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdsPresenter extends BasePresenter<IAdsView> {
    public void adsList(HashMap<String, RequestBody> params, HashMap<String, String> headerMap) {
        params.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));

        AppController.getInstance().getApiInterfaceTimeOut30Sec().adsList(params,headerMap).enqueue(new Callback<ResponseAdList>() {

            // Neither callback carries @Override, but both still implement Callback because their
            // signatures match.
            public void onResponse(Call<ResponseAdList> call, Response<ResponseAdList> response) {

                boolean isActive = true;
                String message ="";
                boolean isRenew = false;

                // Only a 401 with a body is inspected; any other failed status is passed to
                // onError.
                if(response.code()==401 && response.errorBody()!=null){
                    try {

                        message = response.errorBody().string();

                        JSONObject resObj = new JSONObject(message);

                        // Renewal is checked before deactivation, so a body carrying both flags
                        // counts as renewal.
                        if (resObj.has("refresh_token") && resObj.getBoolean("refresh_token")){
                            isRenew = true;
                        } else if (resObj.has("active") && !resObj.getBoolean("active")){
                            isActive = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (isRenew){
                    getView().onAdsSuccess(null);
                }else if (!isActive){
                    getView().dialogAccountDeactivate(message.isEmpty()?"":message);
                }else if (!message.isEmpty()) {
                    getView().onError(message);
                }

                else if (response.isSuccessful() && response.code() == 200) {
                    getView().onAdsSuccess(response.body());
                } else if (!response.isSuccessful()) {
                    // response.message() is the HTTP status reason phrase, not the error body
                    // text.
                    getView().onError(response.message());
                }
            }
            // Only logs and hides the loading bar. The view gets no error callback, and nothing is
            // retried.
            public void onFailure(Call<ResponseAdList> call, Throwable t) {
                try {
                    t.printStackTrace();
                    getView().enableLoadingBar(false,"");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
