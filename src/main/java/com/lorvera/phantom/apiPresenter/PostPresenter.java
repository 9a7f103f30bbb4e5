/*
 * Sends post, comment, like, follow and listing requests through Retrofit and turns each outcome
 * into calls on an IPostView. Every public method adds the language code under "lc" to the
 * caller's map, may show the loading bar, enqueues one asynchronous call, and handles the result
 * in an anonymous Callback. onResponse reads a 401 error body for a refresh_token or active flag
 * before it looks at the normal body. onFailure retries timeouts by calling the same method again
 * with the same arguments. Static counters cap those retries, and some methods share a counter;
 * any HTTP reply or any failure that is not retried sets the counter back to 0.
 */
package com.lorvera.phantom.apiPresenter;

import android.accounts.NetworkErrorException;
import android.content.Context;

import com.lorvera.phantom.R;
import com.lorvera.phantom.api.AppController;
import com.lorvera.phantom.extras.AppLanguageSetting;
import com.lorvera.phantom.interfaces.IPostView;
import com.lorvera.phantom.model.AddChannelPostOnProfileModel;
import com.lorvera.phantom.model.HomePostListModel;
import com.lorvera.phantom.model.ResponseDefault;
import com.lorvera.phantom.model.ResponsePostDetails;
import com.lorvera.phantom.model.ResponsePostList;
import com.lorvera.phantom.model.ResponseUserList;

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

/**
 * Keeps no per-request state in fields: each response branch reads only local flags built inside
 * its own callback, and the only fields are the static retry counters. Because those counters are
 * static, every PostPresenter instance uses the same values, and so does every overlapping call of
 * a method. Each request method can be called on its own, with no required order between them.
 */
public class PostPresenter extends BasePresenter<IPostView> {

    /**
     * Timeout counter for addPost, and also for deleteComment and editComment, which increment and
     * reset this same field. A timeout counted by one of these three therefore uses up part of the
     * retry limit of the others while their calls are in flight together, and a reply to any of
     * them sets it back to 0.
     */
    private static int retryAddCount = 0;
    /**
     * Shared by getPostList, getHomePostList and getUsersList. Trace of the cap: timeouts raise it
     * to 1 and then 2, and each time the request is sent again. The third timeout brings it to 3,
     * which stops the retries and resets it to 0.
     */
    private static int retryListCount = 0;
    /**
     * Shared by likeUnlikePost and likeUnlikeImage, so their timeouts add up toward one limit of
     * three.
     */
    private static int retryLikeCount = 0;
    /**
     * Used only by getPostDetails, so that method's retry limit does not depend on any other
     * request.
     */
    private static int retryDetailsCount = 0;
    /**
     * Used only by addComment. editComment also sends an image part, but it counts its timeouts on
     * retryAddCount instead.
     */
    private static int retryAddCommentCount = 0;
    /**
     * Used only by deletePost. deleteComment counts its timeouts on retryAddCount instead.
     */
    private static int retryDeleteCount = 0;
    /**
     * Used only by editPost.
     */
    private static int retryEditCount = 0;
    /**
     * Shared by followPost and addChannelPostOnProfile, so a reply to either one sets the other's
     * timeout count back to 0.
     */
    private static int retryFollowCount = 0;
    /**
     * Used only by getNewPostCount.
     */
    private static int retryNewPostCount = 0;

    /**
     * Uploads a new post as multipart parts and shows a please-wait bar until a reply arrives or
     * the last failure is handled. params must be a mutable map, because the language part is
     * added to it, and the same map is passed again on every timeout retry. This is the only
     * method here with a final branch for non-2xx replies that carry no message, so such replies
     * still reach onError with the generic text.
     */
    public void addPost(Context context, final HashMap<String, RequestBody> params, HashMap<String, String> headers) {
        // Adds or overwrites the "lc" part with the current default language code. A HashMap keeps
        // one value per key, so each retry replaces this part and never adds a second one.
        params.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        // Shown before the call is enqueued. Every onResponse path and every final onFailure path
        // below hides it again. A retry leaves it visible, and the recursive call shows it once
        // more with the same text.
        getView().enableLoadingBar(true, context.getString(R.string.msg_please_wait));
        // enqueue returns at once, and the callbacks run later, after addPost has returned. That
        // is why context, params and headers are captured by the anonymous class and used from
        // there.
        AppController.getInstance().getApiInterfaceTimeOut30Sec()
                .addPost(params, headers)
                .enqueue(new Callback<ResponseDefault>() {
                    @Override
                    public void onResponse(Call<ResponseDefault> call, Response<ResponseDefault> response) {
                        // Hidden before any branch is chosen, so every server reply ends the wait,
                        // whichever view callback follows.
                        getView().enableLoadingBar(false, "");
                        // Any reply, even one with an error status, counts as reaching the server
                        // and sets the timeout count back to 0 for later calls. That count is
                        // shared with deleteComment and editComment.
                        retryAddCount = 0;
                        // These locals carry the result of the 401 check into the if/else chain
                        // below. That chain picks at most one view callback per reply; a 2xx
                        // status other than 200 matches none of its branches.
                        boolean refreshToken = false;
                        boolean accountDeactivate = false;
                        String msgAccountDeactivate = "";
                        String msg = "";

                        // Only a 401 that has an error body is inspected here. Other error
                        // statuses skip this block with msg still empty and are judged by the
                        // status checks at the end of the chain.
                        if (response.code() == 401 && response.errorBody() != null) {
                            try {
                                // The error body is read into msg once, before parsing. If the
                                // text is not JSON and the JSONObject constructor throws, msg
                                // still holds the raw body, and the chain below sends it to
                                // onError.
                                msg = response.errorBody().string();
                                JSONObject jsonObj = new JSONObject(msg);
                                // refresh_token is tested before active, so a body with
                                // refresh_token true and active false takes the refresh path.
                                // Example: a body with refresh_token true sets refreshToken; one
                                // with active false sets accountDeactivate; one with active true
                                // sets neither, and its text goes to onError. A flag holding a
                                // value that is not a boolean makes getBoolean throw, and the
                                // catch leaves msg set.
                                if (jsonObj.has("refresh_token") && jsonObj.getBoolean("refresh_token")) {
                                    // Refresh Token
                                    refreshToken = true;
                                } else if (jsonObj.has("active") && !jsonObj.getBoolean("active")) {
                                    accountDeactivate = true;
                                    msgAccountDeactivate = msg;
                                }
                            } catch (Exception e) {
                                // A parse error is only logged, and msg keeps the body. If reading
                                // the body itself failed, msg stays empty, and the reply is judged
                                // by its status code alone.
                                e.printStackTrace();
                            }
                        }
                        // A refresh-token reply is passed on as a success with a null body.
                        // onAddPostSuccess must therefore check for null before it uses its
                        // argument; null is how it tells this case apart from a real result.
                        if (refreshToken) {
                            getView().onAddPostSuccess(null);
                        } else if (accountDeactivate) {
                            // The dialog receives the whole raw 401 body text, not a single field
                            // taken from it.
                            getView().dialogAccountDeactivate(msgAccountDeactivate.isEmpty() ? "" : msgAccountDeactivate);
                        } else if (!msg.isEmpty()) {
                            // Reached for any 401 body that set neither flag, including a body
                            // that is not JSON or one whose flag held a value that is not a
                            // boolean. The view then gets the server's raw text.
                            getView().onError(msg);
                        } else if (response.isSuccessful() && response.code() == 200) {
                            getView().onAddPostSuccess(response.body());
                        } else if (!response.isSuccessful()) {
                            // Covers non-2xx replies with no usable message, for example a 500, a
                            // 401 with no error body, or a 401 whose body could not be read.
                            getView().onError(context.getString(R.string.msg_something_went_wrong));
                        }
                    }

                    // Retrofit calls this when no HTTP reply could be used, such as after a
                    // network exception or a failure while converting the body. It is not called
                    // for error status codes. The type of the exception decides between a retry, a
                    // connectivity message and a generic error.
                    @Override
                    public void onFailure(Call<ResponseDefault> call, Throwable t) {
                        try {
                            t.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // SocketTimeoutException is an IOException but not a SocketException, so
                        // it is always caught by this first test and never by the connectivity
                        // branch.
                        if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                            // The count goes up before the comparison. The first and second
                            // timeouts give 1 and 2, both below 3, and the request is sent again.
                            // The third gives 3 and stops, so one addPost runs at most three times
                            // in a row.
                            retryAddCount++;
                            if (retryAddCount < 3) {
                                getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                                // Calls addPost again with the same map. That adds the language
                                // part again, shows the loading bar again and enqueues a new call.
                                // The counter is not reset here, so the limit carries across the
                                // recursive calls.
                                addPost(context, params, headers);
                            } else {
                                // Gives up after the third attempt. Setting the counter back to 0
                                // gives the next addPost the user starts a full three attempts.
                                getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                                retryAddCount = 0;
                                getView().enableLoadingBar(false, "");
                            }
                        } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                            getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                            // Setting the counter back to 0 lets a later request on this counter
                            // retry its timeouts in full.
                            retryAddCount = 0;
                            getView().enableLoadingBar(false, "");
                        } else {
                            // Anything else, for example an error while converting the reply body,
                            // shows the generic message and is not retried.
                            getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                            retryAddCount = 0;
                            getView().enableLoadingBar(false, "");
                        }
                    }
                });
    }

    /**
     * Fetches a post list without a loading bar and passes the parsed ResponsePostList to
     * onPostListSuccess. Its timeout count is retryListCount, the same field used by
     * getHomePostList and getUsersList. A timeout in one of them therefore raises the count for
     * all three, and a reply to any of them sets it back to 0.
     */
    public void getPostList(Context context, HashMap<String, RequestBody> params, HashMap<String, String> headers) {
        // Changes the caller's map. Retries pass this same map back in, so the language part is
        // overwritten each time and never repeated.
        params.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        AppController.getInstance().getApiInterfaceTimeOut30Sec()
                .getPostList(params, headers)
                .enqueue(new Callback<ResponsePostList>() {
                    @Override
                    public void onResponse(Call<ResponsePostList> call, Response<ResponsePostList> response) {
                        // Reset before the body is inspected. Any HTTP reply, successful or not,
                        // ends the run of timeouts for all three list methods, because they share
                        // this counter.
                        retryListCount = 0;
                        boolean refreshToken = false;
                        boolean accountDeactivate = false;
                        String msgAccountDeactivate = "";
                        String msg = "";

                        // Same 401 check as in addPost: the raw body is kept in msg, and the
                        // refresh_token flag is tested before the active flag.
                        if (response.code() == 401 && response.errorBody() != null) {
                            try {
                                msg = response.errorBody().string();
                                JSONObject jsonObj = new JSONObject(msg);
                                if (jsonObj.has("refresh_token") && jsonObj.getBoolean("refresh_token")) {
                                    // Refresh Token
                                    refreshToken = true;
                                } else if (jsonObj.has("active") && !jsonObj.getBoolean("active")) {
                                    accountDeactivate = true;
                                    msgAccountDeactivate = msg;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Passes null to mark the refresh-token case. The view can tell this apart
                        // from a delivered list only by the null.
                        if (refreshToken) {
                            getView().onPostListSuccess(null);
                        } else if (accountDeactivate) {
                            getView().dialogAccountDeactivate(msgAccountDeactivate.isEmpty() ? "" : msgAccountDeactivate);
                        } else if (!msg.isEmpty()) {
                            getView().onError(msg);
                        } else if (response.isSuccessful() && response.code() == 200) {
                            getView().onPostListSuccess(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponsePostList> call, Throwable t) {
                        try {
                            t.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                            // Trace with the shared counter: getPostList times out once and the
                            // count becomes 1. getUsersList then times out and it becomes 2. The
                            // next timeout from either method makes it 3, and that method stops
                            // without sending again.
                            retryListCount++;
                            if (retryListCount < 3) {
                                getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                                // The retry shows the slow-internet toast first and then sends
                                // again with the same params and headers. This method never shows
                                // a loading bar, so the retry only toasts and re-sends.
                                getPostList(context, params, headers);
                            } else {
                                // Last timeout: the counter goes back to 0, so the next list
                                // request, from any of the three list methods, starts with a full
                                // set of attempts.
                                getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                                retryListCount = 0;
                            }
                        } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                            // A connectivity failure is reported once with a toast and is not
                            // retried.
                            getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                            retryListCount = 0;
                        } else {
                            getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                            retryListCount = 0;
                        }
                    }
                });
    }

    /**
     * Same flow as getPostList, but it calls the API's getHomePostList and passes a
     * HomePostListModel to onHomePostListSuccess. It shares retryListCount with the other list
     * methods and shows no loading bar, so its retries only toast and send again.
     */
    public void getHomePostList(Context context, HashMap<String, RequestBody> params, HashMap<String, String> headers) {
        params.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        AppController.getInstance().getApiInterfaceTimeOut30Sec()
                .getHomePostList(params, headers)
                .enqueue(new Callback<HomePostListModel>() {
                    @Override
                    public void onResponse(Call<HomePostListModel> call, Response<HomePostListModel> response) {
                        // Resetting here also clears any timeouts counted by getPostList or
                        // getUsersList, because the field is shared.
                        retryListCount = 0;
                        boolean refreshToken = false;
                        boolean accountDeactivate = false;
                        String msgAccountDeactivate = "";
                        String msg = "";

                        // A 401 body that is not JSON still reaches onError as raw text, because
                        // msg is set before parsing starts.
                        if (response.code() == 401 && response.errorBody() != null) {
                            try {
                                msg = response.errorBody().string();
                                JSONObject jsonObj = new JSONObject(msg);
                                if (jsonObj.has("refresh_token") && jsonObj.getBoolean("refresh_token")) {
                                    // Refresh Token
                                    refreshToken = true;
                                } else if (jsonObj.has("active") && !jsonObj.getBoolean("active")) {
                                    accountDeactivate = true;
                                    msgAccountDeactivate = msg;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (refreshToken) {
                            // Null tells onHomePostListSuccess that this is the refresh-token case
                            // and not a loaded list.
                            getView().onHomePostListSuccess(null);
                        } else if (accountDeactivate) {
                            getView().dialogAccountDeactivate(msgAccountDeactivate.isEmpty() ? "" : msgAccountDeactivate);
                        } else if (!msg.isEmpty()) {
                            getView().onError(msg);
                        } else if (response.isSuccessful() && response.code() == 200) {
                            // Only a 200 delivers the model. Other 2xx statuses and non-401 errors
                            // produce no callback here.
                            getView().onHomePostListSuccess(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<HomePostListModel> call, Throwable t) {
                        try {
                            t.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Timeouts, connectivity errors and all other exceptions are split the
                        // same way as in addPost. Only the timeout branch calls getHomePostList
                        // again.
                        if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                            retryListCount++;
                            if (retryListCount < 3) {
                                getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                                // Sends again with the same map, in which "lc" is simply
                                // overwritten, and keeps the raised counter so that at most three
                                // attempts are made.
                                getHomePostList(context, params, headers);
                            } else {
                                getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                                retryListCount = 0;
                            }
                        } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                            getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                            retryListCount = 0;
                        } else {
                            getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                            retryListCount = 0;
                        }
                    }
                });
    }

    /**
     * Requests a user list and passes the ResponseUserList to onUsersListSuccess. It follows the
     * pattern of the list methods: no loading bar, and the shared retryListCount for timeouts.
     */
    public void getUsersList(Context context, HashMap<String, RequestBody> params, HashMap<String, String> headers) {
        params.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        AppController.getInstance().getApiInterfaceTimeOut30Sec()
                .getUsersList(params, headers)
                .enqueue(new Callback<ResponseUserList>() {
                    @Override
                    public void onResponse(Call<ResponseUserList> call, Response<ResponseUserList> response) {
                        // Clears the count shared with getPostList and getHomePostList.
                        retryListCount = 0;
                        boolean refreshToken = false;
                        boolean accountDeactivate = false;
                        String msgAccountDeactivate = "";
                        String msg = "";

                        if (response.code() == 401 && response.errorBody() != null) {
                            try {
                                // OkHttp response bodies can be read only once, so the text is
                                // stored in msg here, and every later branch uses msg instead of
                                // reading the body again.
                                msg = response.errorBody().string();
                                JSONObject jsonObj = new JSONObject(msg);
                                if (jsonObj.has("refresh_token") && jsonObj.getBoolean("refresh_token")) {
                                    // Refresh Token
                                    refreshToken = true;
                                } else if (jsonObj.has("active") && !jsonObj.getBoolean("active")) {
                                    accountDeactivate = true;
                                    msgAccountDeactivate = msg;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (refreshToken) {
                            // A null argument is the refresh-token signal for onUsersListSuccess.
                            getView().onUsersListSuccess(null);
                        } else if (accountDeactivate) {
                            getView().dialogAccountDeactivate(msgAccountDeactivate.isEmpty() ? "" : msgAccountDeactivate);
                        } else if (!msg.isEmpty()) {
                            getView().onError(msg);
                        } else if (response.isSuccessful() && response.code() == 200) {
                            // A 200 reply delivers the parsed user list. Anything that reaches
                            // this point without matching produces no view callback.
                            getView().onUsersListSuccess(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseUserList> call, Throwable t) {
                        try {
                            t.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                            retryListCount++;
                            if (retryListCount < 3) {
                                getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                                // Each retry is a new Call, built by calling getUsersList again.
                                // The failed Call object is not reused.
                                getUsersList(context, params, headers);
                            } else {
                                getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                                retryListCount = 0;
                            }
                        } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                            getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                            retryListCount = 0;
                        } else {
                            getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                            retryListCount = 0;
                        }
                    }
                });
    }

    /**
     * Toggles a like on a post without showing a loading bar and reports through
     * onLikeUnlikeSuccess. Its timeouts are counted on retryLikeCount together with
     * likeUnlikeImage, so the two share one limit of three attempts.
     */
    public void likeUnlikePost(Context context, HashMap<String, RequestBody> params, HashMap<String, String> headers) {
        params.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        AppController.getInstance().getApiInterfaceTimeOut30Sec()
                .likeUnlikePost(params, headers)
                .enqueue(new Callback<ResponseDefault>() {
                    @Override
                    public void onResponse(Call<ResponseDefault> call, Response<ResponseDefault> response) {
                        // A reply to this request also clears timeouts that likeUnlikeImage has
                        // counted.
                        retryLikeCount = 0;
                        boolean refreshToken = false;
                        boolean accountDeactivate = false;
                        String msgAccountDeactivate = "";
                        String msg = "";

                        if (response.code() == 401 && response.errorBody() != null) {
                            try {
                                msg = response.errorBody().string();
                                JSONObject jsonObj = new JSONObject(msg);
                                // A 401 body with active false opens the deactivation dialog with
                                // the raw body. One with active true, or with neither flag, is
                                // shown through onError.
                                if (jsonObj.has("refresh_token") && jsonObj.getBoolean("refresh_token")) {
                                    // Refresh Token
                                    refreshToken = true;
                                } else if (jsonObj.has("active") && !jsonObj.getBoolean("active")) {
                                    accountDeactivate = true;
                                    msgAccountDeactivate = msg;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (refreshToken) {
                            // The refresh-token case passes null, so onLikeUnlikeSuccess has to
                            // handle a null argument.
                            getView().onLikeUnlikeSuccess(null);
                        } else if (accountDeactivate) {
                            getView().dialogAccountDeactivate(msgAccountDeactivate.isEmpty() ? "" : msgAccountDeactivate);
                        } else if (!msg.isEmpty()) {
                            getView().onError(msg);
                        } else if (response.isSuccessful() && response.code() == 200) {
                            getView().onLikeUnlikeSuccess(response.body());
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
                            // At most three attempts: counts 1 and 2 send again, and count 3 stops
                            // and resets.
                            retryLikeCount++;
                            if (retryLikeCount < 3) {
                                getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                                likeUnlikePost(context, params, headers);
                            } else {
                                getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                                retryLikeCount = 0;
                                getView().enableLoadingBar(false, "");
                            }
                        } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                            getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                            retryLikeCount = 0;
                            getView().enableLoadingBar(false, "");
                        } else {
                            getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                            retryLikeCount = 0;
                            getView().enableLoadingBar(false, "");
                        }
                    }
                });
    }

    /**
     * Loads the details of one post into a ResponsePostDetails for onPostDetailsSuccess. It has
     * its own counter, retryDetailsCount, so no other method's timeouts or replies change its
     * retry limit.
     */
    public void getPostDetails(Context context, HashMap<String, RequestBody> params, HashMap<String, String> headers) {
        params.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        AppController.getInstance().getApiInterfaceTimeOut30Sec()
                .getPostDetails(params, headers)
                .enqueue(new Callback<ResponsePostDetails>() {
                    @Override
                    public void onResponse(Call<ResponsePostDetails> call, Response<ResponsePostDetails> response) {
                        // Any reply ends the run of timeouts for this request.
                        retryDetailsCount = 0;
                        boolean refreshToken = false;
                        boolean accountDeactivate = false;
                        String msgAccountDeactivate = "";
                        String msg = "";

                        if (response.code() == 401 && response.errorBody() != null) {
                            try {
                                msg = response.errorBody().string();
                                JSONObject jsonObj = new JSONObject(msg);
                                // As elsewhere, refresh_token is tested before active, and a flag
                                // value that is not a boolean ends up in onError as raw text.
                                if (jsonObj.has("refresh_token") && jsonObj.getBoolean("refresh_token")) {
                                    // Refresh Token
                                    refreshToken = true;
                                } else if (jsonObj.has("active") && !jsonObj.getBoolean("active")) {
                                    accountDeactivate = true;
                                    msgAccountDeactivate = msg;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (refreshToken) {
                            // Null marks the refresh-token case for onPostDetailsSuccess.
                            getView().onPostDetailsSuccess(null);
                        } else if (accountDeactivate) {
                            getView().dialogAccountDeactivate(msgAccountDeactivate.isEmpty() ? "" : msgAccountDeactivate);
                        } else if (!msg.isEmpty()) {
                            getView().onError(msg);
                        } else if (response.isSuccessful() && response.code() == 200) {
                            // Only status 200 delivers the details. Other statuses outside the 401
                            // path produce no callback.
                            getView().onPostDetailsSuccess(response.body());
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
                            // Same limit as the other methods: timeouts 1 and 2 call
                            // getPostDetails again, and the third stops and resets the count.
                            retryDetailsCount++;
                            if (retryDetailsCount < 3) {
                                getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                                getPostDetails(context, params, headers);
                            } else {
                                getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                                retryDetailsCount = 0;
                                getView().enableLoadingBar(false, "");
                            }
                        } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                            getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                            retryDetailsCount = 0;
                            getView().enableLoadingBar(false, "");
                        } else {
                            getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                            retryDetailsCount = 0;
                            getView().enableLoadingBar(false, "");
                        }
                    }
                });
    }

    /**
     * Sends a comment together with one image part and shows a please-wait bar. The same image
     * part object is passed again on each timeout retry. Its counter, retryAddCommentCount, is
     * used by no other method.
     */
    public void addComment(Context context, final HashMap<String, RequestBody> params, HashMap<String, String> headers, MultipartBody.Part image) {
        params.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        // Shown before sending. Each retry calls this again and shows the bar with the same text,
        // and every reply or last failure hides it.
        getView().enableLoadingBar(true, context.getString(R.string.msg_please_wait));
        AppController.getInstance().getApiInterfaceTimeOut30Sec()
                .addComment(params, headers, image)
                .enqueue(new Callback<ResponseDefault>() {
                    @Override
                    public void onResponse(Call<ResponseDefault> call, Response<ResponseDefault> response) {
                        // Hidden first, so the bar is gone whichever of the branches below runs.
                        getView().enableLoadingBar(false, "");
                        retryAddCommentCount = 0;
                        boolean refreshToken = false;
                        boolean accountDeactivate = false;
                        String msgAccountDeactivate = "";
                        String msg = "";

                        if (response.code() == 401 && response.errorBody() != null) {
                            try {
                                msg = response.errorBody().string();
                                JSONObject jsonObj = new JSONObject(msg);
                                if (jsonObj.has("refresh_token") && jsonObj.getBoolean("refresh_token")) {
                                    // Refresh Token
                                    refreshToken = true;
                                } else if (jsonObj.has("active") && !jsonObj.getBoolean("active")) {
                                    accountDeactivate = true;
                                    msgAccountDeactivate = msg;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The refresh-token case reaches onAddCommentSuccess as null, the same as
                        // in the other methods.
                        if (refreshToken) {
                            getView().onAddCommentSuccess(null);
                        } else if (accountDeactivate) {
                            getView().dialogAccountDeactivate(msgAccountDeactivate.isEmpty() ? "" : msgAccountDeactivate);
                        } else if (!msg.isEmpty()) {
                            getView().onError(msg);
                        } else if (response.isSuccessful() && response.code() == 200) {
                            // Only a 200 passes the body on. Other statuses outside the 401 path
                            // get no callback, but the bar has already been hidden above.
                            getView().onAddCommentSuccess(response.body());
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
                            // Incremented first, so this sends at most three times: counts 1 and 2
                            // retry, and 3 gives up.
                            retryAddCommentCount++;
                            if (retryAddCommentCount < 3) {
                                getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                                // Sends again with the same params, headers and image part. "lc"
                                // is overwritten in the map, and the counter keeps its value
                                // across the recursion.
                                addComment(context, params, headers, image);
                            } else {
                                getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                                retryAddCommentCount = 0;
                                getView().enableLoadingBar(false, "");
                            }
                        } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                            getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                            retryAddCommentCount = 0;
                            getView().enableLoadingBar(false, "");
                        } else {
                            getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                            retryAddCommentCount = 0;
                            getView().enableLoadingBar(false, "");
                        }
                    }
                });
    }

    /**
     * Deletes a comment without showing a loading bar. Its timeouts are counted on retryAddCount,
     * the field addPost and editComment use, and not on retryDeleteCount.
     */
    public void deleteComment(Context context, HashMap<String, RequestBody> params, HashMap<String, String> headers) {
        params.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        AppController.getInstance().getApiInterfaceTimeOut30Sec()
                .deleteComment(params, headers)
                .enqueue(new Callback<ResponseDefault>() {
                    @Override
                    public void onResponse(Call<ResponseDefault> call, Response<ResponseDefault> response) {
                        // Resets retryAddCount, so a reply here also clears timeouts counted by
                        // addPost or editComment.
                        retryAddCount = 0;
                        boolean refreshToken = false;
                        boolean accountDeactivate = false;
                        String msgAccountDeactivate = "";
                        String msg = "";

                        if (response.code() == 401 && response.errorBody() != null) {
                            try {
                                msg = response.errorBody().string();
                                JSONObject jsonObj = new JSONObject(msg);
                                if (jsonObj.has("refresh_token") && jsonObj.getBoolean("refresh_token")) {
                                    // Refresh Token
                                    refreshToken = true;
                                } else if (jsonObj.has("active") && !jsonObj.getBoolean("active")) {
                                    accountDeactivate = true;
                                    msgAccountDeactivate = msg;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (refreshToken) {
                            // Passes null to onDeleteCommentSuccess for the refresh-token case.
                            getView().onDeleteCommentSuccess(null);
                        } else if (accountDeactivate) {
                            getView().dialogAccountDeactivate(msgAccountDeactivate.isEmpty() ? "" : msgAccountDeactivate);
                        } else if (!msg.isEmpty()) {
                            getView().onError(msg);
                        } else if (response.isSuccessful() && response.code() == 200) {
                            getView().onDeleteCommentSuccess(response.body());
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
                            // Trace with the shared field: if addPost has already timed out twice
                            // without a reply, the count is 2, so the first timeout here makes it
                            // 3, and deleteComment stops without retrying.
                            retryAddCount++;
                            if (retryAddCount < 3) {
                                getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                                // Sends again with the same map and headers; nothing else changes
                                // between attempts.
                                deleteComment(context, params, headers);
                            } else {
                                getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                                retryAddCount = 0;
                                getView().enableLoadingBar(false, "");
                            }
                        } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                            getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                            retryAddCount = 0;
                            getView().enableLoadingBar(false, "");
                        } else {
                            getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                            retryAddCount = 0;
                            getView().enableLoadingBar(false, "");
                        }
                    }
                });
    }

    /**
     * Edits a comment together with an image part and shows a please-wait bar. Like deleteComment,
     * it counts timeouts on retryAddCount, shared with addPost.
     */
    public void editComment(Context context, final HashMap<String, RequestBody> params, HashMap<String, String> headers, MultipartBody.Part image) {
        params.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        getView().enableLoadingBar(true, context.getString(R.string.msg_please_wait));
        AppController.getInstance().getApiInterfaceTimeOut30Sec()
                .editComment(params, headers, image)
                .enqueue(new Callback<ResponseDefault>() {
                    @Override
                    public void onResponse(Call<ResponseDefault> call, Response<ResponseDefault> response) {
                        getView().enableLoadingBar(false, "");
                        // This reset also clears the timeout count used by addPost and
                        // deleteComment.
                        retryAddCount = 0;
                        boolean refreshToken = false;
                        boolean accountDeactivate = false;
                        String msgAccountDeactivate = "";
                        String msg = "";

                        if (response.code() == 401 && response.errorBody() != null) {
                            try {
                                msg = response.errorBody().string();
                                JSONObject jsonObj = new JSONObject(msg);
                                if (jsonObj.has("refresh_token") && jsonObj.getBoolean("refresh_token")) {
                                    // Refresh Token
                                    refreshToken = true;
                                } else if (jsonObj.has("active") && !jsonObj.getBoolean("active")) {
                                    accountDeactivate = true;
                                    msgAccountDeactivate = msg;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (refreshToken) {
                            // The refresh-token case reaches onEditCommentSuccess as null.
                            getView().onEditCommentSuccess(null);
                        } else if (accountDeactivate) {
                            getView().dialogAccountDeactivate(msgAccountDeactivate.isEmpty() ? "" : msgAccountDeactivate);
                        } else if (!msg.isEmpty()) {
                            getView().onError(msg);
                        } else if (response.isSuccessful() && response.code() == 200) {
                            getView().onEditCommentSuccess(response.body());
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
                            // Shares its limit of three with addPost and deleteComment, so fewer
                            // than three attempts remain here if those requests have timed out and
                            // had no reply since.
                            retryAddCount++;
                            if (retryAddCount < 3) {
                                getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                                // Sends again with the same image part and parameters, and the bar
                                // is shown again by the recursive call.
                                editComment(context, params, headers, image);
                            } else {
                                getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                                retryAddCount = 0;
                                getView().enableLoadingBar(false, "");
                            }
                        } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                            getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                            retryAddCount = 0;
                            getView().enableLoadingBar(false, "");
                        } else {
                            getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                            retryAddCount = 0;
                            getView().enableLoadingBar(false, "");
                        }
                    }
                });
    }

    /**
     * Same flow as likeUnlikePost, but against the image endpoint, replying through
     * onLikeUnlikeImageSuccess. Both methods share retryLikeCount.
     */
    public void likeUnlikeImage(Context context, HashMap<String, RequestBody> params, HashMap<String, String> headers) {
        params.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        AppController.getInstance().getApiInterfaceTimeOut30Sec()
                .likeUnlikeImage(params, headers)
                .enqueue(new Callback<ResponseDefault>() {
                    @Override
                    public void onResponse(Call<ResponseDefault> call, Response<ResponseDefault> response) {
                        // Clears the like counter shared with likeUnlikePost.
                        retryLikeCount = 0;
                        boolean refreshToken = false;
                        boolean accountDeactivate = false;
                        String msgAccountDeactivate = "";
                        String msg = "";

                        if (response.code() == 401 && response.errorBody() != null) {
                            try {
                                msg = response.errorBody().string();
                                JSONObject jsonObj = new JSONObject(msg);
                                if (jsonObj.has("refresh_token") && jsonObj.getBoolean("refresh_token")) {
                                    // Refresh Token
                                    refreshToken = true;
                                } else if (jsonObj.has("active") && !jsonObj.getBoolean("active")) {
                                    accountDeactivate = true;
                                    msgAccountDeactivate = msg;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (refreshToken) {
                            // Null marks the refresh-token case for onLikeUnlikeImageSuccess.
                            getView().onLikeUnlikeImageSuccess(null);
                        } else if (accountDeactivate) {
                            getView().dialogAccountDeactivate(msgAccountDeactivate.isEmpty() ? "" : msgAccountDeactivate);
                        } else if (!msg.isEmpty()) {
                            getView().onError(msg);
                        } else if (response.isSuccessful() && response.code() == 200) {
                            getView().onLikeUnlikeImageSuccess(response.body());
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
                            // If likeUnlikePost has already timed out twice with no reply since,
                            // the first timeout here makes the count 3 and stops at once.
                            retryLikeCount++;
                            if (retryLikeCount < 3) {
                                getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                                // Sends again with the same map; "lc" is overwritten and not
                                // duplicated.
                                likeUnlikeImage(context, params, headers);
                            } else {
                                getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                                retryLikeCount = 0;
                                getView().enableLoadingBar(false, "");
                            }
                        } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                            getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                            retryLikeCount = 0;
                            getView().enableLoadingBar(false, "");
                        } else {
                            getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                            retryLikeCount = 0;
                            getView().enableLoadingBar(false, "");
                        }
                    }
                });
    }

    /**
     * Updates an existing post and shows a please-wait bar. It reports through onEditPostSuccess
     * and counts timeouts on its own retryEditCount, so other methods cannot use up its limit.
     */
    public void editPost(Context context, final HashMap<String, RequestBody> params, HashMap<String, String> headers) {
        params.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        getView().enableLoadingBar(true, context.getString(R.string.msg_please_wait));
        AppController.getInstance().getApiInterfaceTimeOut30Sec()
                .editPost(params, headers)
                .enqueue(new Callback<ResponseDefault>() {
                    @Override
                    public void onResponse(Call<ResponseDefault> call, Response<ResponseDefault> response) {
                        // Hidden before the outcome is decided, so the bar never stays up after a
                        // reply.
                        getView().enableLoadingBar(false, "");
                        retryEditCount = 0;
                        boolean refreshToken = false;
                        boolean accountDeactivate = false;
                        String msgAccountDeactivate = "";
                        String msg = "";

                        if (response.code() == 401 && response.errorBody() != null) {
                            try {
                                msg = response.errorBody().string();
                                JSONObject jsonObj = new JSONObject(msg);
                                if (jsonObj.has("refresh_token") && jsonObj.getBoolean("refresh_token")) {
                                    // Refresh Token
                                    refreshToken = true;
                                } else if (jsonObj.has("active") && !jsonObj.getBoolean("active")) {
                                    accountDeactivate = true;
                                    msgAccountDeactivate = msg;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (refreshToken) {
                            // onEditPostSuccess receives null in the refresh-token case.
                            getView().onEditPostSuccess(null);
                        } else if (accountDeactivate) {
                            getView().dialogAccountDeactivate(msgAccountDeactivate.isEmpty() ? "" : msgAccountDeactivate);
                        } else if (!msg.isEmpty()) {
                            getView().onError(msg);
                        } else if (response.isSuccessful() && response.code() == 200) {
                            // Only a 200 delivers the body. Other statuses outside the 401 path
                            // get no callback.
                            getView().onEditPostSuccess(response.body());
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
                            retryEditCount++;
                            if (retryEditCount < 3) {
                                getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                                // Sends again with the same params and headers. The bar is shown
                                // again, and the count continues toward 3.
                                editPost(context, params, headers);
                            } else {
                                getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                                retryEditCount = 0;
                                getView().enableLoadingBar(false, "");
                            }
                        } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                            getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                            retryEditCount = 0;
                            getView().enableLoadingBar(false, "");
                        } else {
                            getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                            retryEditCount = 0;
                            getView().enableLoadingBar(false, "");
                        }
                    }
                });
    }


    /**
     * Deletes a post and shows a please-wait bar. Although the name is close to deleteComment, it
     * counts timeouts on retryDeleteCount, while deleteComment uses retryAddCount.
     */
    public void deletePost(Context context, final HashMap<String, RequestBody> params, HashMap<String, String> headers) {
        params.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        getView().enableLoadingBar(true, context.getString(R.string.msg_please_wait));
        AppController.getInstance().getApiInterfaceTimeOut30Sec()
                .deletePost(params, headers)
                .enqueue(new Callback<ResponseDefault>() {
                    @Override
                    public void onResponse(Call<ResponseDefault> call, Response<ResponseDefault> response) {
                        // Any reply hides the bar and sets this counter back to 0 before the
                        // branches below run.
                        getView().enableLoadingBar(false, "");
                        retryDeleteCount = 0;
                        boolean refreshToken = false;
                        boolean accountDeactivate = false;
                        String msgAccountDeactivate = "";
                        String msg = "";

                        if (response.code() == 401 && response.errorBody() != null) {
                            try {
                                msg = response.errorBody().string();
                                JSONObject jsonObj = new JSONObject(msg);
                                if (jsonObj.has("refresh_token") && jsonObj.getBoolean("refresh_token")) {
                                    // Refresh Token
                                    refreshToken = true;
                                } else if (jsonObj.has("active") && !jsonObj.getBoolean("active")) {
                                    accountDeactivate = true;
                                    msgAccountDeactivate = msg;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (refreshToken) {
                            // Passes null to onDeletePostSuccess to mark the refresh-token case.
                            getView().onDeletePostSuccess(null);
                        } else if (accountDeactivate) {
                            getView().dialogAccountDeactivate(msgAccountDeactivate.isEmpty() ? "" : msgAccountDeactivate);
                        } else if (!msg.isEmpty()) {
                            getView().onError(msg);
                        } else if (response.isSuccessful() && response.code() == 200) {
                            // A 200 delivers the parsed reply. Other statuses outside the 401 path
                            // produce no callback.
                            getView().onDeletePostSuccess(response.body());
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
                            retryDeleteCount++;
                            if (retryDeleteCount < 3) {
                                getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                                // Retries at counts 1 and 2 only; the third timeout stops and
                                // resets the count.
                                deletePost(context, params, headers);
                            } else {
                                getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                                retryDeleteCount = 0;
                                getView().enableLoadingBar(false, "");
                            }
                        } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                            getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                            retryDeleteCount = 0;
                            getView().enableLoadingBar(false, "");
                        } else {
                            getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                            retryDeleteCount = 0;
                            getView().enableLoadingBar(false, "");
                        }
                    }
                });
    }

    /**
     * Sends a follow request through the API's followUserPost with a please-wait bar and answers
     * through onFollowPostSuccess. retryFollowCount is shared with addChannelPostOnProfile.
     */
    public void followPost(Context context, final HashMap<String, RequestBody> params, HashMap<String, String> headers) {
        params.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        getView().enableLoadingBar(true, context.getString(R.string.msg_please_wait));
        AppController.getInstance().getApiInterfaceTimeOut30Sec()
                .followUserPost(params, headers)
                .enqueue(new Callback<ResponseDefault>() {
                    @Override
                    public void onResponse(Call<ResponseDefault> call, Response<ResponseDefault> response) {
                        getView().enableLoadingBar(false, "");
                        // This reset also clears timeouts counted by addChannelPostOnProfile.
                        retryFollowCount = 0;
                        boolean refreshToken = false;
                        boolean accountDeactivate = false;
                        String msgAccountDeactivate = "";
                        String msg = "";

                        if (response.code() == 401 && response.errorBody() != null) {
                            try {
                                msg = response.errorBody().string();
                                JSONObject jsonObj = new JSONObject(msg);
                                if (jsonObj.has("refresh_token") && jsonObj.getBoolean("refresh_token")) {
                                    // Refresh Token
                                    refreshToken = true;
                                } else if (jsonObj.has("active") && !jsonObj.getBoolean("active")) {
                                    accountDeactivate = true;
                                    msgAccountDeactivate = msg;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (refreshToken) {
                            // In the refresh-token case, onFollowPostSuccess gets null instead of
                            // a body.
                            getView().onFollowPostSuccess(null);
                        } else if (accountDeactivate) {
                            getView().dialogAccountDeactivate(msgAccountDeactivate.isEmpty() ? "" : msgAccountDeactivate);
                        } else if (!msg.isEmpty()) {
                            getView().onError(msg);
                        } else if (response.isSuccessful() && response.code() == 200) {
                            getView().onFollowPostSuccess(response.body());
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
                            retryFollowCount++;
                            if (retryFollowCount < 3) {
                                getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                                // Sends again with the same arguments; the count, shared with
                                // addChannelPostOnProfile, is not reset between attempts.
                                followPost(context, params, headers);
                            } else {
                                getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                                retryFollowCount = 0;
                                getView().enableLoadingBar(false, "");
                            }
                        } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                            getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                            retryFollowCount = 0;
                            getView().enableLoadingBar(false, "");
                        } else {
                            getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                            retryFollowCount = 0;
                            getView().enableLoadingBar(false, "");
                        }
                    }
                });
    }

    /**
     * Adds a channel post to the profile through the API's AddPostOnProfile and passes an
     * AddChannelPostOnProfileModel to onAddChannelPostSuccess. It shows a please-wait bar and
     * counts timeouts on retryFollowCount, the field followPost also uses.
     */
    public void addChannelPostOnProfile(Context context, final HashMap<String, RequestBody> params, HashMap<String, String> headers) {
        params.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        getView().enableLoadingBar(true, context.getString(R.string.msg_please_wait));
        AppController.getInstance().getApiInterfaceTimeOut30Sec()
                .AddPostOnProfile(params, headers)
                .enqueue(new Callback<AddChannelPostOnProfileModel>() {
                    @Override
                    public void onResponse(Call<AddChannelPostOnProfileModel> call, Response<AddChannelPostOnProfileModel> response) {
                        getView().enableLoadingBar(false, "");
                        // Sets the counter shared with followPost back to 0.
                        retryFollowCount = 0;
                        boolean refreshToken = false;
                        boolean accountDeactivate = false;
                        String msgAccountDeactivate = "";
                        String msg = "";

                        if (response.code() == 401 && response.errorBody() != null) {
                            try {
                                msg = response.errorBody().string();
                                JSONObject jsonObj = new JSONObject(msg);
                                if (jsonObj.has("refresh_token") && jsonObj.getBoolean("refresh_token")) {
                                    // Refresh Token
                                    refreshToken = true;
                                } else if (jsonObj.has("active") && !jsonObj.getBoolean("active")) {
                                    accountDeactivate = true;
                                    msgAccountDeactivate = msg;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (refreshToken) {
                            // The refresh-token case reaches onAddChannelPostSuccess as null.
                            getView().onAddChannelPostSuccess(null);
                        } else if (accountDeactivate) {
                            getView().dialogAccountDeactivate(msgAccountDeactivate.isEmpty() ? "" : msgAccountDeactivate);
                        } else if (!msg.isEmpty()) {
                            getView().onError(msg);
                        } else if (response.isSuccessful() && response.code() == 200) {
                            // Only status 200 delivers the model. Other statuses outside the 401
                            // path produce no callback.
                            getView().onAddChannelPostSuccess(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<AddChannelPostOnProfileModel> call, Throwable t) {
                        try {
                            t.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (t instanceof TimeoutException || t instanceof SocketTimeoutException) {
                            // Trace: after one unanswered followPost timeout the count is 1, so
                            // this method gets two more timeouts; the count reaches 2 (retry) and
                            // then 3 (stop).
                            retryFollowCount++;
                            if (retryFollowCount < 3) {
                                getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                                // Sends again with the same map and headers, showing the bar again
                                // through the recursive call.
                                addChannelPostOnProfile(context, params, headers);
                            } else {
                                getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                                retryFollowCount = 0;
                                getView().enableLoadingBar(false, "");
                            }
                        } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                            getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                            retryFollowCount = 0;
                            getView().enableLoadingBar(false, "");
                        } else {
                            getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                            retryFollowCount = 0;
                            getView().enableLoadingBar(false, "");
                        }
                    }
                });
    }

    /**
     * Asks for the number of new posts, which arrives as a ResponseDefault for
     * onNewPostCountSuccess, and shows a please-wait bar while waiting. retryNewPostCount is used
     * by no other method.
     */
    public void getNewPostCount(Context context, final HashMap<String, RequestBody> params, HashMap<String, String> headers) {
        params.put("lc", RequestBody.create(MediaType.parse("multipart/form-data"), AppLanguageSetting.getDefaultLanguageCode()));
        getView().enableLoadingBar(true, context.getString(R.string.msg_please_wait));
        AppController.getInstance().getApiInterfaceTimeOut30Sec()
                .getNewPostCount(params, headers)
                .enqueue(new Callback<ResponseDefault>() {
                    @Override
                    public void onResponse(Call<ResponseDefault> call, Response<ResponseDefault> response) {
                        // Hidden first, so every reply, whatever its status, clears the bar.
                        getView().enableLoadingBar(false, "");
                        retryNewPostCount = 0;
                        boolean refreshToken = false;
                        boolean accountDeactivate = false;
                        String msgAccountDeactivate = "";
                        String msg = "";

                        if (response.code() == 401 && response.errorBody() != null) {
                            try {
                                msg = response.errorBody().string();
                                JSONObject jsonObj = new JSONObject(msg);
                                if (jsonObj.has("refresh_token") && jsonObj.getBoolean("refresh_token")) {
                                    // Refresh Token
                                    refreshToken = true;
                                } else if (jsonObj.has("active") && !jsonObj.getBoolean("active")) {
                                    accountDeactivate = true;
                                    msgAccountDeactivate = msg;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (refreshToken) {
                            // Null marks the refresh-token case for onNewPostCountSuccess.
                            getView().onNewPostCountSuccess(null);
                        } else if (accountDeactivate) {
                            getView().dialogAccountDeactivate(msgAccountDeactivate.isEmpty() ? "" : msgAccountDeactivate);
                        } else if (!msg.isEmpty()) {
                            getView().onError(msg);
                        } else if (response.isSuccessful() && response.code() == 200) {
                            // A 200 delivers the count reply. Other statuses outside the 401 path
                            // produce no view callback.
                            getView().onNewPostCountSuccess(response.body());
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
                            // Incremented before the check: 1 and 2 retry, and 3 ends the
                            // attempts.
                            retryNewPostCount++;
                            if (retryNewPostCount < 3) {
                                getView().onErrorToast(context.getString(R.string.msg_internet_seems_slow));
                                // Calls getNewPostCount again with the same arguments, which shows
                                // the bar again and enqueues a new call.
                                getNewPostCount(context, params, headers);
                            } else {
                                // After the third timeout the user sees the unable-to-connect
                                // toast, the bar is hidden and the count goes back to 0 for the
                                // next request.
                                getView().onErrorToast(context.getString(R.string.msg_unable_connect_server));
                                retryNewPostCount = 0;
                                getView().enableLoadingBar(false, "");
                            }
                        } else if (t instanceof NetworkErrorException || t instanceof SocketException) {
                            getView().onErrorToast(context.getString(R.string.msg_check_internet_connection));
                            retryNewPostCount = 0;
                            getView().enableLoadingBar(false, "");
                        } else {
                            getView().onErrorToast(context.getString(R.string.msg_something_went_wrong));
                            retryNewPostCount = 0;
                            getView().enableLoadingBar(false, "");
                        }
                    }
                });
    }

}
