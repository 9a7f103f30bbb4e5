/*
 * Requests the blocked-user list and reports the result to IBlockuserView. A 401 body is checked
 * first for a renewal flag, then for a deactivated account; renewal gives
 * onBloackuserSuccess(null) and deactivation opens the dialog. A 200 passes the body to
 * onBloackuserSuccess. Failed statuses other than 401, and 2xx codes other than 200, produce no
 * callback. Network failures are logged and hide the loading bar, without retry.
 */
package com.lorvera.phantom.apiPresenter;

import com.lorvera.phantom.api.AppController;
import com.lorvera.phantom.extras.AppLanguageSetting;
import com.lorvera.phantom.interfaces.IBlockuserView;
import com.lorvera.phantom.model.ResponseDefault;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlockUserListPresenter extends BasePresenter<IBlockuserView> {

    public void blockuserlist(HashMap<String, RequestBody> params, HashMap<String, String> headerMap) {
        params.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));

        // Enqueues the getbloackunblock endpoint with the params and headers.
        AppController.getInstance().getApiInterfaceTimeOut30Sec().getbloackunblock(params,headerMap).enqueue(new Callback<ResponseDefault>() {
            @Override
            public void onResponse(Call<ResponseDefault> call, Response<ResponseDefault> response) {

                boolean isActive = true;
                String message ="";
                boolean isRenew = false;

                // A 401 whose error body is null skips this parsing, and no later branch matches
                // it either.
                if(response.code()==401 && response.errorBody()!=null){
                    try {

                        message = response.errorBody().string();

                        JSONObject resObj = new JSONObject(message);

                        if (resObj.has("refresh_token") && resObj.getBoolean("refresh_token")){
                            isRenew = true;
                        } else if (resObj.has("active") && !resObj.getBoolean("active")){
                            isActive = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The order means renewal wins over deactivation, and deactivation wins over a
                // plain error message.
                if (isRenew){
                    getView().onBloackuserSuccess(null);
                }else if (!isActive){
                    getView().dialogAccountDeactivate(message.isEmpty()?"":message);
                }else if (!message.isEmpty()) {
                    getView().onError(message);
                }

                else if (response.isSuccessful() && response.code() == 200) {
                    getView().onBloackuserSuccess(response.body());

                }
            }

            @Override
            public void onFailure(Call<ResponseDefault> call, Throwable t) {
                try {
                    t.printStackTrace();

                    // Only the loading bar is reset; the view receives no error message.
                    getView().enableLoadingBar(false,"");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
