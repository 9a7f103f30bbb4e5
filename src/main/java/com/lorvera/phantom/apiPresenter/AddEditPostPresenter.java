/*
 * Sends the add/edit-post screen's network requests (token refresh, post details, add post, edit
 * post and image upload) through the app's 30-second Retrofit interface and reports each outcome
 * to the attached IAddEditPostView. Each method writes the language code into the caller's
 * multipart map under "lc" and enqueues the call. On a response, a 401 body is checked for a
 * deactivated account, and every method except getNewToken also checks it for a token-renewal
 * flag; only after that is a 200 treated as success. Timeouts resend the same request with the
 * same maps until the static counter reaches three, while connection and other failures show a
 * toast and stop. setView must be called first, because every callback reaches the view through
 * getView().
 */
package com.lorvera.phantom.apiPresenter;

import android.accounts.NetworkErrorException;
import android.content.Context;

import com.lorvera.phantom.R;
import com.lorvera.phantom.api.AppController;
import com.lorvera.phantom.extras.AppLanguageSetting;
import com.lorvera.phantom.interfaces.IAddEditPostView;
import com.lorvera.phantom.model.ResponseDefault;
import com.lorvera.phantom.model.ResponseOauthLogin;
import com.lorvera.phantom.model.ResponsePostDetails;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.concurrent.TimeoutException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddEditPostPresenter extends BasePresenter<IAddEditPostView> {

    // Shared across all instances; reset on any response and whenever a request stops retrying
    private static int retryCount;

    /**
     * Posts the caller's login params for a new token and passes the ResponseOauthLogin body to
     * onNewTokenSuccess. Unlike the other methods it never shows or hides the loading bar.
     */
    public void getNewToken(Context context, HashMap<String, RequestBody> params,HashMap<String, String> headerMap) {
        // HashMap.put replaces an existing "lc" entry, so each retry, which calls this method
        // again with the same map, still sends a single language-code part.
        params.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        AppController.getInstance().getApiInterfaceTimeOut30Sec().oauthLogin(params,headerMap).enqueue(new Callback<ResponseOauthLogin>() {


            @Override
            public void onResponse(Call<ResponseOauthLogin> call, Response<ResponseOauthLogin> response) {
                // Any answer from the server ends a retry chain, so a later timeout starts
                // counting again from zero.
                retryCount=0;

                boolean isActive = true;
                String message ="";

                // Only a 401 with a body is inspected; other error codes such as 500 fall through
                // to the generic error toast below.
                if(response.code()==401 && response.errorBody()!=null){
                    try {

                        // OkHttp's error body can be read only once. The text is kept before
                        // parsing, so a body that is not valid JSON stays in message and reaches
                        // onError.
                        message = response.errorBody().string();

                        JSONObject resObj = new JSONObject(message);

                        // Example: a body of {"active":false} clears isActive, and the
                        // deactivation dialog then shows the whole raw body text. getBoolean
                        // throws if "active" is not a boolean; the catch below keeps the message.
                        if (resObj.has("active") && !resObj.getBoolean("active")){
                            isActive = false;
                        }

                    } catch (Exception e) {
                        // If reading the body itself throws, message stays empty and the generic
                        // toast is shown.
                        e.printStackTrace();
                    }
                }

                // Deactivation takes precedence over the generic error. A 401 whose body is empty
                // sets neither flag nor message and so gets the generic error toast.
                if (!isActive){

                    getView().dialogAccountDeactivate(message.isEmpty()?"":message);
                }

                else if (!message.isEmpty()) {
                    // Reached by a 401 whose body does not mark the account inactive, for example
                    // {"active":true}. The raw JSON text is passed on, not a single field.
                    getView().onError(message);
                }

                else if (response.isSuccessful() && response.code() == 200) {
                    getView().onNewTokenSuccess(response.body());
                }
                else {
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<ResponseOauthLogin> call, Throwable t) {
                try {
                    t.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Worked count from zero: the first and second timeouts leave the counter at 1 and
                // 2 and resend; the third makes it 3 and stops, so at most three attempts are
                // made.
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    retryCount++;
                    if(retryCount<3){
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // The retry re-enters this method, which enqueues a fresh call with the
                        // same params and headers, while this callback simply returns.
                        getNewToken(context,params,headerMap);
                    }else {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        retryCount = 0;
                    }
                } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                    // ConnectException is a subclass of SocketException and lands here.
                    // UnknownHostException is not a SocketException, so it takes the generic
                    // branch.
                    getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                    // Connection failures are not retried.
                    retryCount = 0;
                } else {
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                    retryCount = 0;
                }
            }
        });
    }

    /**
     * Fetches one post's details. The view receives the ResponsePostDetails body on a 200, or null
     * when the server asks for token renewal.
     */
    public void getPostDetails(Context context, HashMap<String, RequestBody> params,HashMap<String, String> headerMap) {
        params.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        // Shown before the call is enqueued. Every final path hides it, while a timeout retry
        // shows it again without hiding it first.
        getView().enableLoadingBar(true, context.getString(R.string.msg_please_wait));

        AppController.getInstance().getApiInterfaceTimeOut30Sec().getPostDetails(params,headerMap).enqueue(new Callback<ResponsePostDetails>() {
            @Override
            public void onResponse(Call<ResponsePostDetails> call, Response<ResponsePostDetails> response) {
                // The bar is hidden before any branch runs, so it is off even on the path that
                // ends with no other callback.
                getView().enableLoadingBar(false, "");
                retryCount=0;

                boolean isActive = true;
                String message ="";
                boolean isRenew = false;


                if(response.code()==401 && response.errorBody()!=null){
                    try {

                        message = response.errorBody().string();

                        JSONObject resObj = new JSONObject(message);

                        // refresh_token is checked before active. A body of
                        // {"refresh_token":true,"active":false} therefore sets only isRenew and
                        // gives the renewal callback, not the deactivation dialog.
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
                    // Passing null instead of a body is the only way the view can tell this
                    // renewal case from a real 200 result.
                    getView().onPostDetailsSuccess(null);
                }else if (!isActive){
                    getView().dialogAccountDeactivate(message.isEmpty()?"":message);
                }else if (!message.isEmpty()) {
                    getView().onError(message);
                }

                else if (response.isSuccessful() && response.code() == 200) {
                    getView().onPostDetailsSuccess(response.body());
                }
                else if (!response.isSuccessful()) {
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<ResponsePostDetails> call, Throwable t) {
                try {
                    t.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    retryCount++;
                    if(retryCount<3){
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // The retry reuses the same maps and shows the loading bar again with the
                        // same text.
                        getPostDetails(context, params,headerMap);
                    }else {
                        getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                        retryCount = 0;
                        // The bar is hidden only on the third timeout, because the earlier
                        // timeouts go straight into a new request.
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
     * Creates a post through the same flow as getPostDetails. The ResponseDefault body, or null on
     * renewal, goes to onAddPostSuccess.
     */
    public void addPost(Context context, HashMap<String, RequestBody> params,HashMap<String, String> headerMap) {
        params.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        getView().enableLoadingBar(true, context.getString(R.string.msg_please_wait));

        AppController.getInstance().getApiInterfaceTimeOut30Sec().addPost(params,headerMap).enqueue(new Callback<ResponseDefault>() {
            @Override
            public void onResponse(Call<ResponseDefault> call, Response<ResponseDefault> response) {
                getView().enableLoadingBar(false, "");
                retryCount=0;

                boolean isActive = true;
                String message ="";
                boolean isRenew = false;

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

                if (isRenew){
                    // A null argument marks token renewal, as in getPostDetails.
                    getView().onAddPostSuccess(null);
                }else if (!isActive){
                    getView().dialogAccountDeactivate(message.isEmpty()?"":message);
                }else if (!message.isEmpty()) {
                    getView().onError(message);
                }

                else if (response.isSuccessful() && response.code() == 200) {
                    getView().onAddPostSuccess(response.body());
                }
                else {
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<ResponseDefault> call, Throwable t) {
                try {
                    t.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    retryCount++;
                    if(retryCount<3){
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // Same three-attempt limit as getNewToken, counted in the shared static
                        // field.
                        addPost(context, params,headerMap);
                    }else {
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
     * Edits a post through the same flow as addPost, reporting to onEditPostSuccess, with a 200
     * body or null on renewal.
     */
    public void editPost(Context context, HashMap<String, RequestBody> params,HashMap<String, String> headerMap) {
        params.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        getView().enableLoadingBar(true, context.getString(R.string.msg_please_wait));

        AppController.getInstance().getApiInterfaceTimeOut30Sec().editPost(params,headerMap).enqueue(new Callback<ResponseDefault>() {
            @Override
            public void onResponse(Call<ResponseDefault> call, Response<ResponseDefault> response) {
                getView().enableLoadingBar(false, "");
                retryCount=0;

                boolean isActive = true;
                String message ="";
                boolean isRenew = false;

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

                if (isRenew){
                    getView().onEditPostSuccess(null);
                }else if (!isActive){
                    getView().dialogAccountDeactivate(message.isEmpty()?"":message);
                }else if (!message.isEmpty()) {
                    getView().onError(message);
                }

                else if (response.isSuccessful() && response.code() == 200) {
                    getView().onEditPostSuccess(response.body());
                }
                else if (!response.isSuccessful()) {
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<ResponseDefault> call, Throwable t) {
                try {
                    t.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    retryCount++;
                    if(retryCount<3){
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // The retry goes through editPost again, so the loading bar is shown again
                        // and "lc" is rewritten in the same map.
                        editPost(context, params,headerMap);
                    }else {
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
     * Uploads an image as its own multipart part next to the params, reporting to
     * onImageUploadSuccess with a 200 body or null on renewal.
     */
    public void uploadImage(Context context, HashMap<String, RequestBody> params,HashMap<String, String> headerMap,MultipartBody.Part imageFile) {
        params.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        getView().enableLoadingBar(true, context.getString(R.string.msg_please_wait));

        // The image part is passed separately from the params map, so writing "lc" into the map
        // does not touch it.
        AppController.getInstance().getApiInterfaceTimeOut30Sec().uploadImageApi(params,headerMap,imageFile).enqueue(new Callback<ResponseDefault>() {
            @Override
            public void onResponse(Call<ResponseDefault> call, Response<ResponseDefault> response) {
                getView().enableLoadingBar(false, "");
                retryCount=0;

                boolean isActive = true;
                String message ="";
                boolean isRenew = false;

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

                if (isRenew){
                    getView().onImageUploadSuccess(null);
                }else if (!isActive){
                    getView().dialogAccountDeactivate(message.isEmpty()?"":message);
                }else if (!message.isEmpty()) {
                    getView().onError(message);
                }

                else if (response.isSuccessful() && response.code() == 200) {
                    getView().onImageUploadSuccess(response.body());
                }
                else if (!response.isSuccessful()) {
                    getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<ResponseDefault> call, Throwable t) {
                try {
                    t.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                    retryCount++;
                    if(retryCount<3){
                        getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                        // Each retry passes the same imageFile part again together with the same
                        // maps.
                        uploadImage(context, params,headerMap,imageFile);
                    }else {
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
