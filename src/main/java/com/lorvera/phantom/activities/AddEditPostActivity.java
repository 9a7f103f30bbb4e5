/*
 * Screen for writing a new post or editing an existing one, with hashtags, an anonymity switch and
 * a strip of at most ten image slots. onCreate reads the intent extras and builds the image strip;
 * in edit mode it first fetches the post through AddEditPostPresenter, and the form is only filled
 * in setUpUi once onPostDetailsSuccess arrives. Each picked image is uploaded as soon as it is
 * chosen, and the server's name for it is stored on its ModelUserImage; submitting then sends only
 * those names plus the message, in which each hashtag's text is swapped for a random key and
 * listed separately in tag_json. The presenter answers through the IAddEditPostView callbacks,
 * where a null response starts a token refresh and the failed call is replayed afterwards.
 */
package com.lorvera.phantom.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvera.phantom.R;
import com.lorvera.phantom.adapter.UserPicAdapter;
import com.lorvera.phantom.apiPresenter.AddEditPostPresenter;
import com.lorvera.phantom.custom.BottomSheetImageChooserDialog;
import com.lorvera.phantom.databinding.ActivityNewPostBinding;
import com.lorvera.phantom.extras.FileUtil;
import com.lorvera.phantom.extras.NetworkAlertUtility;
import com.lorvera.phantom.extras.Utility;
import com.lorvera.phantom.interfaces.IAddEditPostView;
import com.lorvera.phantom.model.ModelPostData;
import com.lorvera.phantom.model.ModelUserImage;
import com.lorvera.phantom.model.ModelUserInfo;
import com.lorvera.phantom.model.ResponseDefault;
import com.lorvera.phantom.model.ResponseOauthLogin;
import com.lorvera.phantom.model.ResponsePostDetails;
import com.lorvera.phantom.storage.SessionManager;
import com.r0adkll.slidr.Slidr;
import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrListener;
import com.r0adkll.slidr.model.SlidrPosition;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.regex.Matcher;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddEditPostActivity extends BaseActivity implements View.OnClickListener, IAddEditPostView, BottomSheetImageChooserDialog.BottomSheetListener,
        UserPicAdapter.UserPicAdapterClickListener {

    private ActivityNewPostBinding binding;
    /**
     * Set only by onPostDetailsSuccess; setUpUi prefills the form from it when non-null, and
     * otherwise treats the screen as a new post.
     */
    private ModelPostData postData;
    private UserPicAdapter userPicAdapter;
    /**
     * Backs the adapter. A ModelUserImage with a null argument is an empty slot, and while fewer
     * than ten entries exist the last entry is such a slot for the next pick; with ten entries no
     * empty slot is appended.
     */
    private ArrayList<ModelUserImage> imageList;
    /**
     * Scratch buffers for callEditPostApi's hashtag parse, cleared at the start of each call.
     * Entry i of each list holds the start and end offset of tag i in the message, the start being
     * just after its '#'.
     */
    private ArrayList<Integer> startIndices, endIndices;
    /**
     * isBack stays false until the user confirms abort in the cancel dialog, so the first back
     * press only opens that dialog.
     */
    private boolean hasImage = false, isBack = false;
    /**
     * currentImagePosition -1 means the next upload fills the trailing empty slot; any other value
     * means it overwrites that index. userId and postId stay -1 when the matching extra is absent.
     */
    private int currentImagePosition = -1, userId = -1, postId = -1;
    /**
     * Comma-separated ids of removed images that carried a real id, accumulated over the screen's
     * life and sent only with an edit.
     */
    private String deleteImageIds = "";
    private String phantomId = null;
    private AddEditPostPresenter presenter;
    /**
     * Names the call to replay after a token refresh; the empty string means nothing is pending.
     */
    private String API_AFTER_REFRESH_TOKEN = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_post);

        if (getIntent().hasExtra("has_image"))
            hasImage = getIntent().getBooleanExtra("has_image", false);

        if (getIntent().hasExtra("user_id"))
            userId = getIntent().getIntExtra("user_id", -1);

        if (getIntent().hasExtra("post_id"))
            postId = getIntent().getIntExtra("post_id", -1);

        if (getIntent().hasExtra("phantom_id"))
            phantomId = getIntent().getStringExtra("phantom_id");

        presenter = new AddEditPostPresenter();
        presenter.setView(this);

        startIndices = new ArrayList<>();
        endIndices = new ArrayList<>();
        // Has to run before setUpUi, which uses imageList and userPicAdapter.
        setAdapter();

        // In edit mode setUpUi is deferred until the post details come back, so prefilling, the
        // swipe-to-close hookup and the initial focus all wait for the network.
        if (postId != -1)
            getPostDetails();
        else
            setUpUi();
    }

    @Override
    public void onClick(View view) {
        binding.etPostMessage.clearFocus();
        if (view.getId() == R.id.llAddImages) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.llAddImages.setVisibility(View.GONE);
            // Resetting to -1 makes the coming upload land in the trailing empty slot instead of
            // replacing a chosen index.
            currentImagePosition = -1;
            hideKeyboard(this, binding.etPostMessage);
            BottomSheetImageChooserDialog bottomSheetImageChooserDialog = new BottomSheetImageChooserDialog();
            bottomSheetImageChooserDialog.show(getSupportFragmentManager(), "chooseImageBottomSheet");
        } else if (view.getId() == R.id.btnAddPost) {
            if (postId == -1)
                callAddPostApi();
            else
                callEditPostApi();
        }
    }

    @Override
    public void onBackPressed() {
        // The confirm button of the dialog sets isBack and calls back in here, which then takes
        // the normal back path and closes the screen.
        if (isBack)
            super.onBackPressed();
        else
            moveOutFromApp();
    }

    private void moveOutFromApp() {
        AlertDialog.Builder builder = new AlertDialog.Builder(AddEditPostActivity.this);
        builder.setTitle(getString(R.string.title_cancel_post));
        builder.setMessage(getString(R.string.msg_cancel_post));
        builder.setCancelable(true);

        // Re-entering onBackPressed after setting isBack is what finishes the activity; the
        // negative button only cancels the dialog and leaves isBack false.
        builder.setPositiveButton(getString(R.string.btn_abort_post), (dialog, which) -> {
            isBack = true;
            dialog.dismiss();
            onBackPressed();
        });

        builder.setNegativeButton(getString(R.string.btn_back_to_editing), (dialog, which) -> dialog.cancel());

        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(dialog12 -> {
            Button btnOk = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            btnOk.setTextColor(getResources().getColor(R.color.colorMonza));
            btnOk.setAllCaps(true);

            Button btnCancel = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            btnCancel.setTextColor(getResources().getColor(R.color.colorHaveLockBlue2));
            btnCancel.setAllCaps(true);
        });
        dialog.show();
    }

    private void setUpUi() {
        if (postData != null) {
            String msg = postData.getMessage();
            // Restores the hashtags the server holds as keys: each pass replaces the first
            // remaining key with the next tag in order. Example: message "hi #K and #K", key K,
            // tags fun and run, gives "hi #fun and #run". quoteReplacement keeps '$' or '\' in a
            // tag literal.
            for (int i = 0; i < postData.getTagJson().size(); i++) {
                msg = msg.replaceFirst(postData.getKeyReplace(), Matcher.quoteReplacement(postData.getTagJson().get(i).getTag()));
            }

            binding.etPostMessage.setText(msg);
            binding.switchPhantomPower.setChecked(postData.isPhantom());

            if (postData.getPostImages() != null && !postData.getPostImages().isEmpty()) {
                imageList.clear();
                imageList.addAll(postData.getPostImages());
                // Appends the empty add slot only while under ten entries, keeping the same cap as
                // onImageUploadSuccess.
                if (imageList.size() < 10)
                    imageList.add(new ModelUserImage(null));
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.llAddImages.setVisibility(View.GONE);
                userPicAdapter.notifyDataSetChanged();
            }

        } else if (phantomId != null)
            binding.etPostMessage.setText("@".concat(phantomId).concat(" "));

        // The anonymous-profile block is hidden only when the target profile id equals the
        // logged-in user's id; with no user_id extra it is shown.
        if (userId != -1 && userId == SessionManager.getUserInfo(this).getId())
            binding.llAnonymusProfile.setVisibility(View.GONE);
        else
            binding.llAnonymusProfile.setVisibility(View.VISIBLE);

        // Starts with one slot to fill at index 0 plus an empty add slot, then uploads
        // captureMediaFile straight away into index 0.
        if (hasImage) {
            imageList.clear();
            imageList.add(new ModelUserImage(null));
            imageList.add(new ModelUserImage(null));
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.llAddImages.setVisibility(View.GONE);
            userPicAdapter.notifyDataSetChanged();
            currentImagePosition = 0;
            callUploadImageApi();
        }

        binding.llAddImages.setOnClickListener(this);

        // Attached only here, so in edit mode swipe-to-close is active only after the post details
        // have loaded.
        Slidr.attach(AddEditPostActivity.this, new SlidrConfig.Builder().position(SlidrPosition.TOP).sensitivity(1f).scrimColor(Color.BLACK).scrimStartAlpha(0.7f).scrimEndAlpha(0f)
                .velocityThreshold(2400).distanceThreshold(.25f).edge(false).edgeSize(0).listener(new SlidrListener() {
                    @Override
                    public void onSlideStateChanged(int state) {
                        // State 1 hides the keyboard; when state returns to 0 the keyboard comes
                        // back only if the message field still has focus.
                        if (state == 1)
                            hideKeyboard(AddEditPostActivity.this, binding.etPostMessage);
                        if (state == 0 && binding.etPostMessage.hasFocus())
                            showKeyboard(AddEditPostActivity.this, binding.etPostMessage);
                    }

                    @Override
                    public void onSlideChange(float percent) {
                    }

                    @Override
                    public void onSlideOpened() {
                    }

                    @Override
                    public boolean onSlideClosed() {
                        binding.etPostMessage.clearFocus();
                        hideKeyboard(AddEditPostActivity.this, binding.etPostMessage);
                        return false;
                    }
                }).build());

        binding.etPostMessage.requestFocus();
    }

    private void setAdapter() {
        imageList = new ArrayList<>();
        // The list begins with one empty slot so the adapter has something to show once the strip
        // is made visible.
        imageList.add(new ModelUserImage(null));
        userPicAdapter = new UserPicAdapter(imageList, this, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(userPicAdapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
    }

    private void callUploadImageApi() {
        if (NetworkAlertUtility.isInternetConnection(AddEditPostActivity.this)) {
            try {
                ResponseOauthLogin obj = SessionManager.getTokenDetail(this);
                HashMap<String, RequestBody> commonParams = new HashMap<>();
                MultipartBody.Part fileParam = null;
                // captureMediaFile is inherited; when it is null the request goes out with no file
                // part. The Uri is copied to a File, its orientation corrected and then compressed
                // before sending.
                if (captureMediaFile != null) {
                    File file = FileUtil.from(AddEditPostActivity.this, captureMediaFile);
                    file = getCorrectOrientationFromImage(file);
                    File compressedImageFile = new Compressor(this).setQuality(100).compressToFile(file);
                    fileParam = MultipartBody.Part.createFormData("image", Utility.getFileName(this, Uri.fromFile(compressedImageFile)), RequestBody.create(MediaType.parse("image/*"), compressedImageFile));
                }
                HashMap<String, String> headersParam = new HashMap<>();
                headersParam.put("Authorization", obj.getToken_type() + " " + obj.getAccess_token());
                presenter.uploadImage(AddEditPostActivity.this, commonParams, headersParam, fileParam);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else
            NetworkAlertUtility.showNetworkFailureAlert(this);
    }

    private void getPostDetails() {
        if (NetworkAlertUtility.isInternetConnection(AddEditPostActivity.this)) {
            ResponseOauthLogin obj = SessionManager.getTokenDetail(this);
            HashMap<String, RequestBody> commonParams = new HashMap<>();
            commonParams.put("post_id", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(postId)));
            HashMap<String, String> headersParam = new HashMap<>();
            headersParam.put("Authorization", obj.getToken_type() + " " + obj.getAccess_token());
            presenter.getPostDetails(AddEditPostActivity.this, commonParams, headersParam);
        } else
            NetworkAlertUtility.showNetworkFailureAlert(this);
    }

    /**
     * Exchanges the stored refresh token for a new access token; onNewTokenSuccess stores the
     * result and replays whatever API_AFTER_REFRESH_TOKEN names.
     */
    private void getNewToken() {
        if (NetworkAlertUtility.isInternetConnection(getContext())) {
            ResponseOauthLogin obj = SessionManager.getTokenDetail(getContext());
            HashMap<String, RequestBody> commonParams = new HashMap<>();
            commonParams.put("grant_type", RequestBody.create(MediaType.parse("multipart/form-data"), "refreshtoken"));
            commonParams.put("client_id", RequestBody.create(MediaType.parse("multipart/form-data"), "YOUR_CLIENT_ID"));
            commonParams.put("client_secret", RequestBody.create(MediaType.parse("multipart/form-data"), "YOUR_CLIENT_SECRET"));
            commonParams.put("refresh_token", RequestBody.create(MediaType.parse("multipart/form-data"), obj.getRefresh_token()));
            HashMap<String, String> headersParam = new HashMap<>();
            headersParam.put("Authorization", obj.getToken_type() + " " + obj.getAccess_token());
            presenter.getNewToken(getContext(), commonParams, headersParam);
        } else
            NetworkAlertUtility.showNetworkFailureAlert(getContext());
    }

    private void callAddPostApi() {
        if (NetworkAlertUtility.isInternetConnection(AddEditPostActivity.this)) {
            ResponseOauthLogin obj = SessionManager.getTokenDetail(this);
            String tag = randomStringGenerator();

            // With no stored token nothing is sent and no feedback is shown.
            if (obj != null) {
                String msg = binding.etPostMessage.getText().toString().trim();
                // Tokens are split on single spaces only. A token is a tag only if it starts with
                // '#' and has text after it, and everything after that first '#', including any further '#', is the tag
                // text. Example: "hi #fun" sends the message "hi #" followed by the key, with
                // tag_json [{"tag":"fun"}].
                String strSplit[] = msg.split(" ");
                ArrayList<String> tags = new ArrayList<>();
                JSONArray jsonArray = new JSONArray();
                for (String s : strSplit) {
                    JSONObject jsonObject = new JSONObject();
                    if (s.startsWith("#") && s.length() > 1) {
                        tags.add(s.substring(1));
                        try {
                            jsonObject.put("tag", s.replaceFirst("#", ""));
                            jsonArray.put(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                String tagJson = jsonArray.toString();

                // Joins the tokens back with single spaces, so runs of spaces survive because
                // split(" ") yields empty tokens for them. Example: "a  #b" becomes tokens "a",
                // "", "#b", then "a  #KEY " before the trim.
                String comment = "";
                for (int i = 0; i < strSplit.length; i++) {
                    for (int j = 0; j < tags.size(); j++) {
                        // A token is encoded only when it is exactly '#' plus a collected tag, and
                        // the first match is enough; replace swaps the tag text for the key and
                        // keeps the leading '#'.
                        if (strSplit[i].equals("#".concat(tags.get(j)))) {
                            strSplit[i] = strSplit[i].replace(tags.get(j), tag);
                            break;
                        }
                    }
                    comment = comment.concat(strSplit[i]).concat(" ");
                }

                HashMap<String, RequestBody> commonParams = new HashMap<>();
                if (userId != -1)
                    commonParams.put("profile_id", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(userId)));
                commonParams.put("message", RequestBody.create(MediaType.parse("multipart/form-data"), comment.trim()));

                if (binding.switchPhantomPower.isChecked())
                    commonParams.put("is_phantom", RequestBody.create(MediaType.parse("multipart/form-data"), "1"));
                else
                    commonParams.put("is_phantom", RequestBody.create(MediaType.parse("multipart/form-data"), "0"));

                commonParams.put("key_replace", RequestBody.create(MediaType.parse("multipart/form-data"), tag));
                commonParams.put("tag_json", RequestBody.create(MediaType.parse("multipart/form-data"), tagJson));

                // Location is sent only when both stored coordinates are non-empty; one missing
                // value drops both.
                String lastLat = SessionManager.getSharedPref(AddEditPostActivity.this).getString("last_lat", "");
                String lastLng = SessionManager.getSharedPref(AddEditPostActivity.this).getString("last_lng", "");
                if (!lastLat.isEmpty() && !lastLng.isEmpty()) {
                    commonParams.put("latitude", RequestBody.create(MediaType.parse("multipart/form-data"), lastLat));
                    commonParams.put("longitude", RequestBody.create(MediaType.parse("multipart/form-data"), lastLng));
                }

                JSONArray jsonImages = new JSONArray();
                JSONObject jsonObject;
                // Only slots with a Uri go into images, listed by their server name; the empty add
                // slot always has a null Uri and is skipped.
                for (ModelUserImage image : imageList) {
                    jsonObject = new JSONObject();
                    if (image.getImageUri() != null) {
                        try {
                            jsonObject.put("name", image.getName());
                            jsonImages.put(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                commonParams.put("images", RequestBody.create(MediaType.parse("multipart/form-data"), jsonImages.toString()));

                HashMap<String, String> headersParam = new HashMap<>();
                headersParam.put("Authorization", obj.getToken_type() + " " + obj.getAccess_token());
                presenter.addPost(AddEditPostActivity.this, commonParams, headersParam);
            }
        } else
            NetworkAlertUtility.showNetworkFailureAlert(this);
    }

    /**
     * Builds a new 10-character key from the 62 letters and digits on every submit. It has no
     * regex metacharacters, so setUpUi's replaceFirst matches it literally.
     */
    private String randomStringGenerator() {
        Random random = new Random();
        StringBuilder builder = new StringBuilder();
        char[] characters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray();
        for (int i = 0; i < 10; i++) {
            builder.append(characters[random.nextInt(characters.length)]);
        }
        return builder.toString();
    }

    private void callEditPostApi() {
        if (NetworkAlertUtility.isInternetConnection(AddEditPostActivity.this)) {
            ResponseOauthLogin obj = SessionManager.getTokenDetail(this);
            String tag = randomStringGenerator();

            if (obj != null) {
                String msg = binding.etPostMessage.getText().toString().trim();
                // Unlike the add path, the edited message is not split into tokens, so its spacing
                // is sent unchanged apart from the outer trim.
                int startIndex = msg.indexOf("#");
                int endIndex;
                String str = msg;
                int indexCount = 0;

                startIndices.clear();
                endIndices.clear();

                // Collect the start and end offsets of every hashtag; a tag ends at a space or the next '#'
                while (startIndex != -1) {
                    // A '#' that is the last character is not counted as a tag, and the scan stops
                    // there.
                    if (startIndex + 1 >= str.length())
                        break;

                    // indexCount turns offsets in the shrinking str back into offsets in msg.
                    // Example "a #x #y z": starts 3 and 6, ends 4 and 7, giving tags x and y.
                    indexCount += startIndex + 1;
                    startIndices.add(indexCount);
                    str = str.substring(startIndex + 1);

                    int spaceIndex = str.indexOf(" ");
                    int hashIndex = str.indexOf("#");

                    // The tag ends at whichever of a space or a '#' comes first; str then keeps
                    // that character, so a following '#' begins the next tag on the next pass.
                    if (spaceIndex != -1 && hashIndex != -1) {
                        if (spaceIndex > hashIndex) {
                            endIndex = indexCount + hashIndex;
                            endIndices.add(endIndex);
                            str = str.substring(hashIndex);
                            indexCount = endIndex;
                        } else {
                            endIndex = indexCount + spaceIndex;
                            endIndices.add(endIndex);
                            str = str.substring(spaceIndex);
                            indexCount = endIndex;
                        }
                    } else if (spaceIndex != -1) {
                        endIndex = indexCount + spaceIndex;
                        endIndices.add(endIndex);
                        str = str.substring(spaceIndex);
                        indexCount = endIndex;
                    } else if (hashIndex != -1) {
                        endIndex = indexCount + hashIndex;
                        endIndices.add(endIndex);
                        str = str.substring(hashIndex);
                        indexCount = endIndex;
                    } else {
                        // With neither a space nor a '#' left, the tag runs to the end of the
                        // message and str is emptied to end the loop.
                        endIndices.add(msg.length());
                        indexCount = msg.length();
                        str = "";
                    }
                    startIndex = str.indexOf("#");
                }

                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < startIndices.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // Both lists grow in step inside the loop, so index i always pairs a start
                        // with its end.
                        jsonObject.put("tag", msg.substring(startIndices.get(i), endIndices.get(i)));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArray.put(jsonObject);
                }

                String tagJson = jsonArray.toString();

                StringBuilder encoded = new StringBuilder(msg);
                for (int i = startIndices.size() - 1; i >= 0; i--) {
                    // Each tag is swapped for the key at its recorded offsets while its '#'
                    // stays, which matches what the add path produces. Working from the last tag
                    // back keeps the earlier offsets valid.
                    encoded.replace(startIndices.get(i), endIndices.get(i), tag);
                }
                msg = encoded.toString();

                HashMap<String, RequestBody> commonParams = new HashMap<>();
                if (userId != -1)
                    commonParams.put("profile_id", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(userId)));
                commonParams.put("message", RequestBody.create(MediaType.parse("multipart/form-data"), msg));

                if (binding.switchPhantomPower.isChecked())
                    commonParams.put("is_phantom", RequestBody.create(MediaType.parse("multipart/form-data"), "1"));
                else
                    commonParams.put("is_phantom", RequestBody.create(MediaType.parse("multipart/form-data"), "0"));

                commonParams.put("key_replace", RequestBody.create(MediaType.parse("multipart/form-data"), tag));
                commonParams.put("tag_json", RequestBody.create(MediaType.parse("multipart/form-data"), tagJson));
                // Sent even when empty; it lists every removed image id gathered since the screen
                // opened.
                commonParams.put("delete_img_ids", RequestBody.create(MediaType.parse("multipart/form-data"), deleteImageIds));
                commonParams.put("post_id", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(postId)));

                JSONArray jsonImages = new JSONArray();
                JSONObject jsonObject;
                for (ModelUserImage image : imageList) {
                    jsonObject = new JSONObject();
                    if (image.getImageUri() != null) {
                        try {
                            jsonObject.put("name", image.getName());
                            jsonImages.put(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                commonParams.put("images", RequestBody.create(MediaType.parse("multipart/form-data"), jsonImages.toString()));

                HashMap<String, String> headersParam = new HashMap<>();
                headersParam.put("Authorization", obj.getToken_type() + " " + obj.getAccess_token());
                presenter.editPost(AddEditPostActivity.this, commonParams, headersParam);
            }
        } else
            NetworkAlertUtility.showNetworkFailureAlert(this);
    }

    @Override
    public void deleteImage(View v, int position) {
        binding.etPostMessage.clearFocus();
        hideKeyboard(this, binding.etPostMessage);
        // When all ten slots are filled, an empty add slot is appended before the removal so that
        // one remains afterwards. It goes at the end, so position still points to the same entry.
        if (imageList.size() == 10 && (imageList.get(9).getImageUri() != null || imageList.get(9).getImage() != null))
            imageList.add(new ModelUserImage(null));
        // An id of -1 is not recorded, so only images that carry an id reach delete_img_ids.
        if (imageList.get(position).getId() != -1) {
            if (deleteImageIds.isEmpty())
                deleteImageIds = deleteImageIds.concat(String.valueOf(imageList.get(position).getId()));
            else
                deleteImageIds = deleteImageIds.concat(",").concat(String.valueOf(imageList.get(position).getId()));
        }
        // Removing by index shifts later slots left; notifyDataSetChanged rebinds the whole strip
        // so the positions stay in step.
        imageList.remove(position);
        userPicAdapter.notifyDataSetChanged();
    }

    @Override
    public void addImage(View v) {
        binding.etPostMessage.clearFocus();
        hideKeyboard(this, binding.etPostMessage);
        // The add button always targets the trailing empty slot.
        currentImagePosition = -1;
        BottomSheetImageChooserDialog bottomSheetImageChooserDialog = new BottomSheetImageChooserDialog();
        bottomSheetImageChooserDialog.show(getSupportFragmentManager(), "chooseImageBottomSheet");
    }

    @Override
    public void replaceImage(View v, int position) {
        binding.etPostMessage.clearFocus();
        hideKeyboard(this, binding.etPostMessage);
        // Remembers which slot to overwrite when the upload for the replacement image succeeds.
        currentImagePosition = position;
        BottomSheetImageChooserDialog bottomSheetImageChooserDialog = new BottomSheetImageChooserDialog();
        bottomSheetImageChooserDialog.show(getSupportFragmentManager(), "chooseImageBottomSheet");
    }

    @Override
    public void onButtonClicked(View view) {
        if (view.getId() == R.id.textCamera)
            openCamera();
        else if (view.getId() == R.id.textGallery)
            openGallery();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For 1001 the Uri must already be in captureMediaFile when the result arrives; for 1002
        // it is taken from the returned Intent. A result other than RESULT_OK uploads nothing.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK)
                callUploadImageApi();
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            captureMediaFile = data.getData();
            callUploadImageApi();
        }
    }

    @Override
    public void enableLoadingBar(boolean enable, String msg) {
        if (enable) {
            loadProgressBar(this, msg);
        } else
            dismissProgressBar();
    }

    @Override
    public void onNewTokenSuccess(ResponseOauthLogin responseOauthLogin) {
        SessionManager.saveTokenDetail(getContext(), responseOauthLogin);
        // Each branch clears the marker before replaying, so a replay that again gets a null
        // response can set it anew. An empty or unknown marker replays nothing.
        switch (API_AFTER_REFRESH_TOKEN) {
            case "UPLOAD_IMAGE":
                API_AFTER_REFRESH_TOKEN = "";
                callUploadImageApi();
                break;
            case "ADD_POST":
                API_AFTER_REFRESH_TOKEN = "";
                callAddPostApi();
                break;
            case "POST_DETAILS":
                API_AFTER_REFRESH_TOKEN = "";
                getPostDetails();
                break;
            case "EDIT_POST":
                API_AFTER_REFRESH_TOKEN = "";
                callEditPostApi();
                break;
        }
    }

    @Override
    public void onPostDetailsSuccess(ResponsePostDetails response) {
        // Each success callback reads a null response as an expired token: it records the call's
        // name and refreshes, and onNewTokenSuccess retries the call.
        if (response == null) {
            API_AFTER_REFRESH_TOKEN = "POST_DETAILS";
            getNewToken();
        } else {
            postData = response.getPostData();
            setUpUi();
        }
    }

    @Override
    public void onAddPostSuccess(ResponseDefault response) {
        if (response == null) {
            API_AFTER_REFRESH_TOKEN = "ADD_POST";
            getNewToken();
        } else {
            ModelUserInfo modelUserInfo = SessionManager.getUserInfo(AddEditPostActivity.this);
            Intent intent = new Intent();
            intent.putExtra("id", response.getData().getId());
            // RESULT_OK is returned only for the user's first post, based on the stored count
            // before incrementing; later posts return RESULT_CANCELED. Both results carry the new
            // post id.
            if (modelUserInfo.getUserPostCount() == 0)
                setResult(Activity.RESULT_OK, intent);
            else
                setResult(Activity.RESULT_CANCELED, intent);
            modelUserInfo.setUserPostCount(modelUserInfo.getUserPostCount() + 1);
            SessionManager.saveUserInfo(AddEditPostActivity.this, modelUserInfo);
            finish();
        }
    }

    @Override
    public void onEditPostSuccess(ResponseDefault response) {
        if (response == null) {
            API_AFTER_REFRESH_TOKEN = "EDIT_POST";
            getNewToken();
        } else
            finish();
    }

    @Override
    public void onImageUploadSuccess(ResponseDefault response) {
        if (response == null) {
            API_AFTER_REFRESH_TOKEN = "UPLOAD_IMAGE";
            getNewToken();
        } else {
            // With -1 the last entry is taken as the add slot to fill, and a new empty slot
            // follows while under ten entries. Example: one filled image plus the add slot, two
            // entries, becomes two filled images plus a new add slot.
            if (currentImagePosition == -1) {
                imageList.get(imageList.size() - 1).setImageUri(captureMediaFile);
                imageList.get(imageList.size() - 1).setName(response.getImageName());
                if (imageList.size() < 10)
                    imageList.add(new ModelUserImage(null));
            } else {
                imageList.get(currentImagePosition).setImageUri(captureMediaFile);
                imageList.get(currentImagePosition).setName(response.getImageName());
            }
            userPicAdapter.notifyDataSetChanged();
            // Cleared after use so a later upload cannot reuse the same picked file.
            captureMediaFile = null;
        }
    }
}
