/*
 * Declares, for Retrofit, the client's set of HTTP calls to one web service: each abstract method
 * pairs a relative path with the way its arguments are encoded and the model type its response
 * body is converted into. Nearly every call is a multipart POST whose form fields come from a map
 * of part names to RequestBody values, usually with a per-call header map and, for uploads, file
 * parts. Retrofit generates the implementation, so a caller gets a Call that sends nothing until
 * executed or enqueued, and a Call runs only once. The string constants hold the address named as
 * the base and three standalone page addresses.
 */
package com.lorvera.phantom.api;

import com.lorvera.phantom.model.AddChannelPostOnProfileModel;
import com.lorvera.phantom.model.HomePostListModel;
import com.lorvera.phantom.model.ModelGeneralSetting;
import com.lorvera.phantom.model.ResponseAdList;
import com.lorvera.phantom.model.ResponseChannelList;
import com.lorvera.phantom.model.ResponseChatMessages;
import com.lorvera.phantom.model.ResponseDefault;
import com.lorvera.phantom.model.ResponseFindFriends;
import com.lorvera.phantom.model.ResponseKissList;
import com.lorvera.phantom.model.ResponseLanguageList;
import com.lorvera.phantom.model.ResponseNotification;
import com.lorvera.phantom.model.ResponseOauthLogin;
import com.lorvera.phantom.model.ResponsePostDetails;
import com.lorvera.phantom.model.ResponsePostList;
import com.lorvera.phantom.model.ResponseUserImage;
import com.lorvera.phantom.model.ResponseUserInfo;
import com.lorvera.phantom.model.ResponseUserList;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Each method's response body is turned into its declared model type by whatever converter the
 * Retrofit instance is built with, so changing a return type only works if that converter can map
 * the server's reply onto the new class.
 */
public interface ApiInterface {
    /**
     * Ends in a slash, which Retrofit requires of a base URL. If this is the base, a path such as
     * webservices/register is appended after it; a path written with a leading slash would instead
     * resolve against the host root and drop any path segments of the base.
     */
    String BASE_URL = "https://app.sample-service.example/";

    /**
     * These three are absolute addresses, not paths used by any method here, so Retrofit's base
     * resolution never applies to them and each must be kept complete on its own.
     */
    String PRIVACY_POLICY_URL = "https://app.sample-service.example/webservices/privacypolicy";
    String TERMS_OF_SERVICE_URL = "https://app.sample-service.example/webservices/termsofservice";
    String CONFIDENTIAL_URL = "https://app.sample-service.example/webservices/confidential";

    /**
     * The only upload that sends an array of file parts: each element of imageArray is added as
     * its own part, carrying the name and filename set when it was built, next to the plain fields
     * from partMap. No X-Requested-With or per-call headers are attached.
     */
    @Multipart
    @POST("webservices/register")
    Call<ResponseDefault> register(@PartMap() Map<String, RequestBody> partMap,
                                   @Part MultipartBody.Part[] imageArray);

    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/uploadPicture")
    Call<ResponseUserImage> uploadPictureApi(@PartMap() Map<String, RequestBody> partMap,
                                             @HeaderMap() Map<String, String> header,
                                             @Part MultipartBody.Part multipartBody);

    /**
     * Same argument shape as uploadPictureApi; entries from the header map are added alongside the
     * fixed X-Requested-With header rather than replacing it.
     */
    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/userUploadPic")
    Call<ResponseDefault> uploadImageApi(@PartMap() Map<String, RequestBody> partMap,
                                         @HeaderMap() Map<String, String> header,
                                         @Part MultipartBody.Part multipartBody);

    /**
     * Sends a chat image through its own path, so the caller picks the endpoint by method, not by
     * any field in partMap.
     */
    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/chatUploadPic")
    Call<ResponseDefault> uploadChatImage(@PartMap() Map<String, RequestBody> partMap,
                                         @HeaderMap() Map<String, String> header,
                                         @Part MultipartBody.Part multipartBody);

    /**
     * Removes a picture with form fields only; the request is still multipart, so every value must
     * be wrapped as a RequestBody even though no file is sent.
     */
    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/deletePicture")
    Call<ResponseDefault> deleteImageApi(@PartMap() Map<String, RequestBody> partMap,
                                         @HeaderMap() Map<String, String> header);

    /**
     * Posts to checkUserOnlineStatus; the method name and path differ, and only the path string
     * decides which endpoint is hit.
     */
    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/checkUserOnlineStatus")
    Call<ResponseDefault> changeOnlineStatus(@PartMap() Map<String, RequestBody> partMap,
                                             @HeaderMap() Map<String, String> header);

    /**
     * Returns ResponseUserInfo, the same model used by getChatDetail and the two settings edits,
     * so a change to that class affects all four calls.
     */
    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/viewProfile")
    Call<ResponseUserInfo> viewUserProfile(@PartMap() Map<String, RequestBody> partMap,
                                           @HeaderMap() Map<String, String> header);

    /**
     * One path serves both lists; which one comes back depends on the fields the caller puts in
     * partMap, not on a separate method.
     */
    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/followingfollower")
    Call<ResponseUserList> getFollowerFollowingList(@PartMap() Map<String, RequestBody> partMap,
                                                    @HeaderMap() Map<String, String> header);

    /**
     * The path is sent exactly as written, so renaming this method changes nothing on the wire
     * while editing the string points the call at a different endpoint.
     */
    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/emailVarification")
    Call<ResponseDefault> sendEmailVerification(@PartMap() Map<String, RequestBody> partMap,
                                                @HeaderMap() Map<String, String> header);

    /**
     * Returns the dedicated ResponseNotification model, whereas the next method, despite its
     * notification name, posts to getWhoAddmeUsersList and returns a ResponseUserList.
     */
    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/getUserNotificationList")
    Call<ResponseNotification> getNotificationsList(@PartMap() Map<String, RequestBody> partMap,
                                                    @HeaderMap() Map<String, String> header);
    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/getWhoAddmeUsersList")
    Call<ResponseUserList> getNotificationUsersList(@PartMap() Map<String, RequestBody> partMap,
                                                    @HeaderMap() Map<String, String> header);

    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/updateUserNotificationStatus")
    Call<ResponseDefault> updateNotificationStatus(@PartMap() Map<String, RequestBody> partMap,
                                                   @HeaderMap() Map<String, String> header);

    /**
     * This and the two following calls share the argument shape and the ResponseUserList result
     * while hitting different paths, so adapters built on that model can display any of them.
     */
    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/usersList")
    Call<ResponseUserList> getUsersList(@PartMap() Map<String, RequestBody> partMap,
                                        @HeaderMap() Map<String, String> header);

    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/getPhantomRadarList")
    Call<ResponseUserList> getUsersOnRadar(@PartMap() Map<String, RequestBody> partMap,
                                        @HeaderMap() Map<String, String> header);

    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/getTwentyRecentUsers")
    Call<ResponseUserList> getRecentUsersList(@PartMap() Map<String, RequestBody> partMap,
                                        @HeaderMap() Map<String, String> header);


    /**
     * Sending and listing go to addUserKiss and userKissesList; only the listing has its own
     * response model, ResponseKissList.
     */
    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/addUserKiss")
    Call<ResponseDefault> sendUserKiss(@PartMap() Map<String, RequestBody> partMap,
                                       @HeaderMap() Map<String, String> header);

    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/userKissesList")
    Call<ResponseKissList> getUserKiss(@PartMap() Map<String, RequestBody> partMap,
                                       @HeaderMap() Map<String, String> header);
    /**
     * Annotation order does not matter to Retrofit, so this token request is multipart with the
     * fixed header like its neighbours. It and SocialLoginCheck both yield ResponseOauthLogin,
     * letting one handler read the login result from either path.
     */
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("oauth/token")
    @Multipart
    Call<ResponseOauthLogin> oauthLogin(@PartMap() Map<String, RequestBody> field,
                                        @HeaderMap() Map<String, String> header);

    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/socialLoginchk")
    Call<ResponseOauthLogin> SocialLoginCheck(@PartMap() Map<String, RequestBody> field,
                                        @HeaderMap() Map<String, String> header);

    /**
     * homeGetPostList and getHomePostList are different paths that both convert into
     * HomePostListModel; swapping the two methods would silently change the server endpoint while
     * still compiling.
     */
    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/homeGetPostList")
    Call<HomePostListModel> getAllPostList(@PartMap() Map<String, RequestBody> field,
                                           @HeaderMap() Map<String, String> header);

    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/getHomePostList")
    Call<HomePostListModel> getHomePostList(@PartMap() Map<String, RequestBody> field,
                                            @HeaderMap() Map<String, String> header);

    /**
     * getPostList and getSearchList share ResponsePostList, so the same list handling can consume
     * either result.
     */
    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/getPostList")
    Call<ResponsePostList> getPostList(@PartMap() Map<String, RequestBody> field,
                                           @HeaderMap() Map<String, String> header);

    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/getPostDetails")
    Call<ResponsePostDetails> getPostDetails(@PartMap () Map<String, RequestBody> field,
                                             @HeaderMap() Map<String, String> header);

    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/getPostSearchData")
    Call<ResponsePostList> getSearchList(@PartMap () Map<String, RequestBody> field,
                                             @HeaderMap() Map<String, String> header);
    /**
     * Posts to chatIds and returns users rather than messages; message contents come from
     * getChatMessages on the chatList path.
     */
    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/chatIds")
    Call<ResponseUserList> getChatUserLists(@PartMap() Map<String, RequestBody> field,
                                            @HeaderMap() Map<String, String> header);

    /**
     * Yields ResponseUserInfo, so chat details are read through the same model as profiles.
     */
    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/chatDetail")
    Call<ResponseUserInfo> getChatDetail(@PartMap() Map<String, RequestBody> field,
                                         @HeaderMap() Map<String, String> header);

    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/findFriends")
    Call<ResponseFindFriends> getFindFriendsList(@PartMap() Map<String, RequestBody> field,
                                              @HeaderMap() Map<String, String> header);

    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/getUserContactList")
    Call<ResponseUserList> getUserContactList(@PartMap() Map<String, RequestBody> field,
                                              @HeaderMap() Map<String, String> header);

    /**
     * The count arrives inside the generic ResponseDefault, so whatever field holds it is read
     * from that shared model, not from a count-specific class.
     */
    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/totalUnreadCount")
    Call<ResponseDefault> getUnreadcount(@PartMap() Map<String, RequestBody> field,
                                     @HeaderMap() Map<String, String> header);

    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/getChatUserOnlineStatus")
    Call<ResponseUserList> getChatUserOnlineStatus(@PartMap() Map<String, RequestBody> field,
                                         @HeaderMap() Map<String, String> header);

    /**
     * The only call converting into ResponseChatMessages; all other chat calls return user lists
     * or ResponseDefault.
     */
    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/chatList")
    Call<ResponseChatMessages> getChatMessages(@PartMap() Map<String, RequestBody> field,
                                               @HeaderMap() Map<String, String> header);

    /**
     * sendChatNotification and sendChatNotify take the same arguments but post to different paths,
     * so each caller must choose the method matching the endpoint it needs.
     */
    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/sendChatNotification")
    Call<ResponseDefault> sendChatNotification(@PartMap() Map<String, RequestBody> field,
                                                       @HeaderMap() Map<String, String> header);

    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/sendChatNotify")
    Call<ResponseDefault> sendChatNotify(@PartMap() Map<String, RequestBody> field,
                                               @HeaderMap() Map<String, String> header);

    /**
     * Posts to updateChatStatus despite the method name; the path string is what the server
     * receives.
     */
    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/updateChatStatus")
    Call<ResponseDefault> updateReadStatus(@PartMap() Map<String, RequestBody> field,
                                               @HeaderMap() Map<String, String> header);

    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/addUserSubscription")
    Call<ResponseDefault> addUserSubscription(@PartMap() Map<String, RequestBody> field,
                                                   @HeaderMap() Map<String, String> header);

    /**
     * Like every call here, nothing reaches the server until the returned Call is executed or
     * enqueued, and a Call that has already run throws if run again, so a retry needs clone().
     */
    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/logout")
    Call<ResponseDefault> logout(@PartMap() Map<String, RequestBody> field,
                                                   @HeaderMap() Map<String, String> header);
    /**
     * Posts to userStatusChk; the method name mentions location but the request carries only what
     * the caller places in the field map.
     */
    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/userStatusChk")
    Call<ResponseDefault> updateUserLocation(@PartMap() Map<String, RequestBody> field,
                                     @HeaderMap() Map<String, String> header);

    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/sendmail")
    Call<ResponseDefault> sendMail(@PartMap() Map<String, RequestBody> field,
                                             @HeaderMap() Map<String, String> header);

    /**
     * Image likes and post likes use separate paths, postImageLike and postLike, with identical
     * argument shapes.
     */
    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/postImageLike")
    Call<ResponseDefault> likeUnlikeImage(@PartMap() Map<String, RequestBody> field,
                                      @HeaderMap() Map<String, String> header);

    /**
     * Posts to getRecentPostCount and, like getUnreadcount, returns the count inside
     * ResponseDefault.
     */
    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/getRecentPostCount")
    Call<ResponseDefault> getNewPostCount(@PartMap() Map<String, RequestBody> field,
                                        @HeaderMap() Map<String, String> header);

    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/postLike")
    Call<ResponseDefault> likeUnlikePost(@PartMap() Map<String, RequestBody> field,
                                         @HeaderMap() Map<String, String> header);


    /**
     * Posts to subscribePostNotications; the path string is kept exactly as written because that
     * is what the server receives.
     */
    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/subscribePostNotications")
    Call<ResponseDefault> followUserPost(@PartMap() Map<String, RequestBody> field,
                                         @HeaderMap() Map<String, String> header);

    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/changePassword")
    Call<ResponseDefault> changePassword(@PartMap() Map<String, RequestBody> field,
                                         @HeaderMap() Map<String, String> header);


    /**
     * editProfile and editSetting both post to webservices/editSetting with the same types, so the
     * two differ only in the fields each caller supplies.
     */
    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/editSetting")
    Call<ResponseUserInfo> editProfile(@PartMap() Map<String, RequestBody> field,
                                               @HeaderMap() Map<String, String> header);

    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/editSetting")
    Call<ResponseUserInfo> editSetting(@PartMap() Map<String, RequestBody> field,
                                             @HeaderMap() Map<String, String> header);

    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/followUnfollow")
    Call<ResponseDefault> followUnfollowUser(@PartMap() Map<String, RequestBody> field,
                                         @HeaderMap() Map<String, String> header);

    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/blockUnblock")
    Call<ResponseDefault> blockUnblockUser(@PartMap() Map<String, RequestBody> field,
                                           @HeaderMap() Map<String, String> header);

    /**
     * This call and forgotPassword send only form parts, with neither the fixed X-Requested-With
     * header nor a per-call header map.
     */
    @Multipart
    @POST("webservices/regchkMail")
    Call<ResponseDefault> chkMail(@PartMap() Map<String, RequestBody> field);


    @Multipart
    @POST("webservices/forgotpassword")
    Call<ResponseDefault> forgotPassword(@PartMap() Map<String, RequestBody> field);

    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/addPost")
    Call<ResponseDefault> addPost(@PartMap() Map<String, RequestBody> field,
                                  @HeaderMap() Map<String, String> header);

    /**
     * The only call converting into AddChannelPostOnProfileModel, while addPost on its own path
     * returns the generic ResponseDefault.
     */
    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/addChannelPostOnProfile")
    Call<AddChannelPostOnProfileModel> AddPostOnProfile(@PartMap() Map<String, RequestBody> field,
                                                        @HeaderMap() Map<String, String> header);

    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/updateUserMobileAndDUDID")
    Call<ResponseDefault> updateUserMobileAndDUDID(@PartMap() Map<String, RequestBody> field,
                                  @HeaderMap() Map<String, String> header);

    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/deleteaccount")
    Call<ResponseDefault> deleteAccount(@PartMap() Map<String, RequestBody> field,
                                  @HeaderMap() Map<String, String> header);

    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/editPost")
    Call<ResponseDefault> editPost(@PartMap() Map<String, RequestBody> field,
                                  @HeaderMap() Map<String, String> header);

    /**
     * Takes one file part beside the fields, so a comment can carry an attachment; the part must
     * not be left out, since the signature requires one.
     */
    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/addComment")
    Call<ResponseDefault> addComment(@PartMap() Map<String, RequestBody> field,
                                   @HeaderMap() Map<String, String> header,
                                   @Part MultipartBody.Part multipartBody);

    /**
     * Ratings use only form fields and the header map, with the generic ResponseDefault as result.
     */
    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/addRating")
    Call<ResponseDefault> addRating(@PartMap() Map<String, RequestBody> field,
                                     @HeaderMap() Map<String, String> header);

    /**
     * Posts to removePost, not a path named after the method.
     */
    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/removePost")
    Call<ResponseDefault> deletePost(@PartMap() Map<String, RequestBody> field,
                                  @HeaderMap() Map<String, String> header);

    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/deleteComment")
    Call<ResponseDefault> deleteComment(@PartMap() Map<String, RequestBody> field,
                                  @HeaderMap() Map<String, String> header);

    /**
     * addUserSeen and addUserRevealedPost have the same shape; the latter posts to
     * addUserPhantomSeenPost.
     */
    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/addUserSeen")
    Call<ResponseDefault> addUserSeen(@PartMap() Map<String, RequestBody> field,
                                     @HeaderMap() Map<String, String> header);

    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/addUserPhantomSeenPost")
    Call<ResponseDefault> addUserRevealedPost(@PartMap() Map<String, RequestBody> field,
                                                       @HeaderMap() Map<String, String> header);

    /**
     * Posts to getPostSearch but returns a ResponseUserList, while getSearchList posts to
     * getPostSearchData and returns posts; the two paths differ only by their last word.
     */
    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/getPostSearch")
    Call<ResponseUserList> searchUsers(@PartMap() Map<String, RequestBody> field,
                                              @HeaderMap() Map<String, String> header);



    /**
     * Mirrors addComment, including the required file part, but targets editComment.
     */
    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/editComment")
    Call<ResponseDefault> editComment(@PartMap() Map<String, RequestBody> field,
                                      @HeaderMap() Map<String, String> header,
                                      @Part MultipartBody.Part multipartBody);

    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/addUserLanguage")
    Call<ResponseDefault> updateUserLanguages(@PartMap() Map<String, RequestBody> field,
                                                           @HeaderMap() Map<String, String> header);

    /**
     * One of two GET calls with no parameters: the request carries only the fixed header, and the
     * reply converts into ModelGeneralSetting.
     */
    @Headers("X-Requested-With: XMLHttpRequest")
    @GET("webservices/settingData")
    Call<ModelGeneralSetting> settingData();


    /**
     * Also a parameterless GET, so any per-user data would have to be added to the signature
     * before the server could receive it.
     */
    @Headers("X-Requested-With: XMLHttpRequest")
    @GET("webservices/sendLogNotification")
    Call<ResponseDefault> sendNotification();

    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/sendNotificationAfterRegister")
    Call<ResponseDefault> sendNewUserNotification(@PartMap() Map<String, RequestBody> field,
                                                    @HeaderMap() Map<String, String> header);

    /**
     * Posts to getFiftyCreditDaily; the outcome is read from ResponseDefault only.
     */
    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/getFiftyCreditDaily")
    Call<ResponseDefault> redeemDailyBonus(@PartMap() Map<String, RequestBody> field,
                                                  @HeaderMap() Map<String, String> header);

    /**
     * Posts to getblockUnblock, separate from blockUnblock used by blockUnblockUser and from
     * blockUsersList used by the next method.
     */
    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/getblockUnblock")
    Call<ResponseDefault> getbloackunblock(@PartMap() Map<String, RequestBody> field,
                                                   @HeaderMap() Map<String, String> header);

    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/blockUsersList")
    Call<ResponseUserList> getBlockedUsersList(@PartMap() Map<String, RequestBody> field,
                                                  @HeaderMap() Map<String, String> header);

    /**
     * Posts to deletechatId; despite the get prefix it is a POST that changes server state.
     */
    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/deletechatId")
    Call<ResponseDefault> getDeleteChat(@PartMap() Map<String, RequestBody> field,
                                      @HeaderMap() Map<String, String> header);

    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/languagesList")
    Call<ResponseLanguageList> getLanguageList(@PartMap() Map<String, RequestBody> field,
                                                @HeaderMap() Map<String, String> header);

    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/channelsList")
    Call<ResponseChannelList> getChannelList(@PartMap() Map<String, RequestBody> field,
                                               @HeaderMap() Map<String, String> header);
    /**
     * The only call converting into ResponseAdList.
     */
    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/adslist")
    Call<ResponseAdList> adsList(@PartMap() Map<String, RequestBody> field,
                                              @HeaderMap() Map<String, String> header);



    /**
     * Posts to resetPostAndShareCount with only form fields and headers.
     */
    @Multipart
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/resetPostAndShareCount")
    Call<ResponseDefault> resetCount(@PartMap() Map<String, RequestBody> field,
                                             @HeaderMap() Map<String, String> header);

    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("webservices/createfbimg")
    Call<ResponseDefault> createFbImage(@HeaderMap() Map<String, String> header);



}
