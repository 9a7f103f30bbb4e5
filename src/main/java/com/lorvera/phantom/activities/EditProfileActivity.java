/*
 * Lets the user edit profile fields and up to six profile photos, which are shown as a fixed grid
 * of slots, and saves both to the server. setUpUI fills every view from the session's cached user.
 * A tap on a slot opens a chooser sheet whose result is uploaded into that slot. Holding a slot
 * for 500 ms drags its photo onto another slot to swap or move it, and a close button deletes a
 * photo on the server. Saving is a chain: the fields are posted, the returned user is stored, the
 * photo order is posted, and the screen closes on that reply. onEditSetting, onImageUploadSuccess
 * and onUserImageUploadSuccess treat a null response as an expired token, refresh it, and let
 * onOauthSuccess replay the request named in API_AFTER_REFRESH_TOKEN; shared fields such as
 * currentImagePosition, deleteImageId and isPosition must be set before each request, because the
 * replies read them.
 */
package com.lorvera.phantom.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.lorvera.phantom.R;
import com.lorvera.phantom.apiPresenter.OauthLoginPresenter;
import com.lorvera.phantom.apiPresenter.ProfilePresenter;
import com.lorvera.phantom.custom.BottomSheetImageChooserDialog;
import com.lorvera.phantom.custom.CustomToastNotification;
import com.lorvera.phantom.databinding.ActivityEditProfileBinding;
import com.lorvera.phantom.datePicker.DatePicker;
import com.lorvera.phantom.datePicker.DatePickerDialog;
import com.lorvera.phantom.datePicker.SpinnerDatePickerDialogBuilder;
import com.lorvera.phantom.extras.FileUtil;
import com.lorvera.phantom.extras.ImageLoadInView;
import com.lorvera.phantom.extras.NetworkAlertUtility;
import com.lorvera.phantom.extras.Utility;
import com.lorvera.phantom.glide.GlideApp;
import com.lorvera.phantom.interfaces.IOauthView;
import com.lorvera.phantom.interfaces.IProfileView;
import com.lorvera.phantom.model.ModelUserImage;
import com.lorvera.phantom.model.ModelUserInfo;
import com.lorvera.phantom.model.ResponseDefault;
import com.lorvera.phantom.model.ResponseKissList;
import com.lorvera.phantom.model.ResponseOauthLogin;
import com.lorvera.phantom.model.ResponseUserImage;
import com.lorvera.phantom.model.ResponseUserInfo;
import com.lorvera.phantom.model.ResponseUserList;
import com.lorvera.phantom.static_method.ChangeDateFormat;
import com.lorvera.phantom.static_method.StatusBarWork;
import com.lorvera.phantom.storage.SessionManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click, touch, long-click and drag listener, so one instance handles
 * events from all six slot views and dispatches on view id; the presenter interfaces deliver
 * network replies back to the same object.
 */
public class EditProfileActivity extends BaseActivity implements View.OnClickListener, IProfileView, IOauthView,
        BottomSheetImageChooserDialog.BottomSheetListener, DatePickerDialog.OnDateSetListener,
        View.OnLongClickListener, View.OnDragListener, View.OnTouchListener {

    /**
     * Each slot has an image view, a placeholder view, a close button and an enclosing card (cv*);
     * the cards are used only for drop hit-testing.
     */
    private ActivityEditProfileBinding binding;
    private ProfilePresenter profilePresenter;
    private OauthLoginPresenter oauthLoginPresenter;
    /**
     * Snapshot of the cached user read in setUpUI; after a save the session copy is replaced but
     * this field is not reloaded.
     */
    private ModelUserInfo userInfo;
    private Activity mActivity = this;
    /**
     * The 1-based slot (1..6) that the current tap, drag, upload or delete refers to; it is 0
     * after a drop or a finished delete. Reply callbacks read it later, so they rely on it still
     * holding the same slot.
     */
    private int currentImagePosition;
    /**
     * The image id the next delete request sends; -1 means none. After an upload it holds the id
     * the slot had before, so that the replaced image can be deleted.
     */
    private int deleteImageId = -1;
    /**
     * Always six entries, with index equal to slot minus one, built in setUpUI; the drag, delete
     * and position code treat an entry whose id is -1 as an empty slot.
     */
    private ArrayList<ModelUserImage> userImages;
    private ArrayList<String> relationShipStatus;
    private long downTime = -1;
    /**
     * Names the request to replay after a token refresh: EDIT_PROFILE, DELETE_IMAGE, UPLOAD_IMAGE
     * or CHANGE_POSITION; empty means nothing is pending. Only one name is held, so a second
     * expired request overwrites the first.
     */
    private String API_AFTER_REFRESH_TOKEN = "";
    /**
     * Ids queued by the close buttons; an entry is removed when the delete reply for deleteImageId
     * arrives. get returns an Integer, which is unboxed when compared with the int field, so
     * values are compared rather than references.
     */
    private ArrayList<Integer> deleteImages = new ArrayList<>();
    /**
     * imageDragged marks a drag started from a slot, and imageDropped marks that ACTION_DROP
     * arrived; ACTION_DRAG_ENDED uses both to decide whether to redraw the source slot. isPosition
     * tells the shared reply callback which request it answers. ACTION_UP and ACTION_CANCEL clear
     * isLongPress, which stops the pending 500 ms drag start.
     */
    private boolean imageDragged = false, imageDropped = false, isPosition = false, isLongPress = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile);
        relationShipStatus = new ArrayList<>(Arrays.asList(getResources().
                getStringArray(R.array.relation_status)));
        // setUpUI needs binding and relationShipStatus loaded first; the presenters are created
        // after it, which works because setUpUI sends no request.
        setUpUI();
        profilePresenter = new ProfilePresenter();
        profilePresenter.setView(this);
        oauthLoginPresenter = new OauthLoginPresenter();
        oauthLoginPresenter.setView(this);
    }

    private void setUpUI() {
        new StatusBarWork(this).setGradientStatusBar();
        // Every field below comes from this cached object, not from a fresh server call.
        userInfo = SessionManager.getUserInfo(this);

        // Sorts by stored position so that slot order matches the saved order, e.g. positions 3,
        // 1, 2 become 1, 2, 3; the sort works in place on the list that getUserImages returns.
        if (userInfo.getUserImages() != null && !userInfo.getUserImages().isEmpty()) {
            Collections.sort(userInfo.getUserImages(), (modelUserImage, t1) ->
                    modelUserImage.getPosition().compareTo(t1.getPosition()));
        }

        userImages = new ArrayList<>();
        // Builds exactly six slots. Existing images are renumbered 1..n in sorted order, so gaps
        // such as 1, 3, 4 become 1, 2, 3, and the remaining slots get new entries with positions
        // n+1 to 6. Images past the sixth are left out of userImages. Only slot one is flagged as
        // the profile image.
        for (int adapterPosition = 0; adapterPosition < 6; adapterPosition++) {
            if (userInfo.getUserImages() != null && userInfo.getUserImages().size() > adapterPosition) {
                userInfo.getUserImages().get(adapterPosition).setPosition(adapterPosition + 1);
                userImages.add(userInfo.getUserImages().get(adapterPosition));
            } else {
                userImages.add(new ModelUserImage(false, adapterPosition + 1));
            }
            userImages.get(adapterPosition).setProfile(adapterPosition == 0);
        }
        // Shows each loaded image and its close button; indexes past 5 have no case and are
        // skipped.
        if (userInfo.getUserImages() != null && !userInfo.getUserImages().isEmpty()) {
            for (int i = 0; i < userInfo.getUserImages().size(); i++) {
                switch (i) {
                    case 0:
                        binding.ivUserImageOne.setVisibility(View.VISIBLE);
                        binding.ivPlaceholderImageOne.setVisibility(View.GONE);
                        binding.ivCloseOne.setVisibility(View.VISIBLE);
                        ImageLoadInView.setProfileLargeSrcUrl(binding.ivUserImageOne, userInfo.getUserImages().get(i).getImage());
                        break;
                    case 1:
                        binding.ivUserImageTwo.setVisibility(View.VISIBLE);
                        binding.ivPlaceholderImageTwo.setVisibility(View.GONE);
                        binding.ivCloseTwo.setVisibility(View.VISIBLE);
                        ImageLoadInView.setProfileLargeSrcUrl(binding.ivUserImageTwo, userInfo.getUserImages().get(i).getImage());
                        break;
                    case 2:
                        binding.ivUserImageThree.setVisibility(View.VISIBLE);
                        binding.ivPlaceholderImageThree.setVisibility(View.GONE);
                        binding.ivCloseThree.setVisibility(View.VISIBLE);
                        ImageLoadInView.setProfileLargeSrcUrl(binding.ivUserImageThree, userInfo.getUserImages().get(i).getImage());
                        break;
                    case 3:
                        binding.ivUserImageFour.setVisibility(View.VISIBLE);
                        binding.ivPlaceholderImageFour.setVisibility(View.GONE);
                        binding.ivCloseFour.setVisibility(View.VISIBLE);
                        ImageLoadInView.setProfileLargeSrcUrl(binding.ivUserImageFour, userInfo.getUserImages().get(i).getImage());
                        break;
                    case 4:
                        binding.ivUserImageFive.setVisibility(View.VISIBLE);
                        binding.ivPlaceholderImageFive.setVisibility(View.GONE);
                        binding.ivCloseFive.setVisibility(View.VISIBLE);
                        ImageLoadInView.setProfileLargeSrcUrl(binding.ivUserImageFive, userInfo.getUserImages().get(i).getImage());
                        break;
                    case 5:
                        binding.ivUserImageSix.setVisibility(View.VISIBLE);
                        binding.ivPlaceholderImageSix.setVisibility(View.GONE);
                        binding.ivCloseSix.setVisibility(View.VISIBLE);
                        ImageLoadInView.setProfileLargeSrcUrl(binding.ivUserImageSix, userInfo.getUserImages().get(i).getImage());
                        break;
                }
            }
        }
        binding.etFirstName.setText(userInfo.getFirstName());
        binding.etLastName.setText(userInfo.getLastName());
        binding.etUserName.setText(userInfo.getPhantomId());
        // Dob is stored as yyyy-MM-dd and shown as dd MMMM yyyy in lower case, e.g. 1995-03-07
        // becomes "07 march 1995" with English month names. onClick and callEditProfileApi parse
        // this display text back.
        String dob = ChangeDateFormat.getDateFormatFromOneToOther(userInfo.getDob(), "yyyy-MM-dd",
                "dd MMMM yyyy");
        binding.etDob.setText(dob.toLowerCase());

        // The tag holds the index into R.array.gender that setGenderDialog uses as its checked
        // item: 0 for Male and 1 for any other value.
        if (userInfo.getGender().equals("Male")) {
            binding.tvGender.setText(getString(R.string.homme));
            binding.tvGender.setTag(0);
        } else {
            binding.tvGender.setText(getString(R.string.femme));
            binding.tvGender.setTag(1);
        }

        // Server codes and the order of R.array.relation_status differ: code 0 shows entry 0, code
        // 1 shows entry 2, and code 2 shows entry 1. The tag keeps the array index for
        // setRelationStatus; any other code sets neither text nor tag.
        switch (userInfo.getMaritalStatus()) {
            case 0: {
                binding.tvRelationStatus.setText(relationShipStatus.get(0));
                binding.tvRelationStatus.setTag(0);
                break;
            }
            case 1: {
                binding.tvRelationStatus.setText(relationShipStatus.get(2));
                binding.tvRelationStatus.setTag(2);
                break;
            }
            case 2: {
                binding.tvRelationStatus.setText(relationShipStatus.get(1));
                binding.tvRelationStatus.setTag(1);
                break;
            }
        }
        binding.etBio.setText(userInfo.getAboutUs());
        binding.edtFacebook.setText(userInfo.getFbUserName());
        binding.edtSnapchat.setText(userInfo.getSnapchatUserName());
        binding.edtInsta.setText(userInfo.getInstagramUserName());
        // Dob can't be typed; it changes only through the date picker opened from onClick.
        binding.etDob.setFocusable(false);
        binding.etDob.setKeyListener(null);

        // The touch listener handles both a tap (chooser) and a press-and-hold (drag). Every slot
        // view also gets drag events, so any slot can receive a drop.
        binding.ivUserImageOne.setOnTouchListener(this);
        binding.ivUserImageTwo.setOnTouchListener(this);
        binding.ivUserImageThree.setOnTouchListener(this);
        binding.ivUserImageFour.setOnTouchListener(this);
        binding.ivUserImageFive.setOnTouchListener(this);
        binding.ivUserImageSix.setOnTouchListener(this);

        binding.ivUserImageOne.setOnDragListener(this);
        binding.ivUserImageTwo.setOnDragListener(this);
        binding.ivUserImageThree.setOnDragListener(this);
        binding.ivUserImageFour.setOnDragListener(this);
        binding.ivUserImageFive.setOnDragListener(this);
        binding.ivUserImageSix.setOnDragListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id; the close cases hard-code each slot's 1-based number and its
        // 0-based list index.
        switch (view.getId()) {
            case R.id.etDob:
                int year, month, dayOfMonth;
                // Seeds the picker from the shown date. The date is parsed back to yyyy-MM-dd and
                // split, and the month is made 0-based for Calendar, so "07 march 1995" gives
                // 1995, 2, 7. An empty field falls back to today.
                if (!binding.etDob.getText().toString().trim().equalsIgnoreCase("")) {
                    String selected_date = ChangeDateFormat.getDateFormatFromOneToOther(binding.etDob.getText().
                            toString(), "dd MMMM yyyy", "yyyy-MM-dd");
                    year = Integer.parseInt(selected_date.split("-")[0]);
                    month = Integer.parseInt(selected_date.split("-")[1]) - 1;
                    dayOfMonth = Integer.parseInt(selected_date.split("-")[2]);
                } else {
                    Calendar calendar = Calendar.getInstance();
                    year = Integer.parseInt(ChangeDateFormat.getDateTimeFromMillisecond("yyyy",
                            System.currentTimeMillis()));
                    month = calendar.get(Calendar.MONTH);
                    dayOfMonth = calendar.get(Calendar.DATE);
                }
                showDate(year, month, dayOfMonth);
                break;
            case R.id.ivShareUsername:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // Builds the share text by putting the phantom id into the resource's
                // ##PHANTOMID## marker. It reads userInfo, so it shares the id as loaded, not the
                // edited field.
                String shareBody = getString(R.string.text_share_username).replaceAll("##PHANTOMID##",
                        userInfo.getPhantomId());
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.title_share_username));
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sendIntent, getString(R.string.app_name)));
                break;
            case R.id.tvGender:
                setGenderDialog(view);
                break;
            case R.id.tvRelationStatus:
                setRelationStatus(view);
                break;
            case R.id.tvCancel:
                onBackPressed();
                break;
            case R.id.tvSave:
                callEditProfileApi();
                break;
            // Each close button records its slot and image id, queues the id in deleteImages,
            // sends the delete and hides itself at once. The slot view is cleared only when the
            // reply reaches onImageUploadSuccess.
            case R.id.ivCloseOne:
                currentImagePosition = 1;
                deleteImageId = userImages.get(0).getId();
                deleteImages.add(deleteImageId);
                callDeleteImageApi();
                binding.ivCloseOne.setVisibility(View.GONE);
                break;
            case R.id.ivCloseTwo:
                currentImagePosition = 2;
                deleteImageId = userImages.get(1).getId();
                deleteImages.add(deleteImageId);
                callDeleteImageApi();
                binding.ivCloseTwo.setVisibility(View.GONE);
                break;
            case R.id.ivCloseThree:
                currentImagePosition = 3;
                deleteImageId = userImages.get(2).getId();
                deleteImages.add(deleteImageId);
                callDeleteImageApi();
                binding.ivCloseThree.setVisibility(View.GONE);
                break;
            case R.id.ivCloseFour:
                currentImagePosition = 4;
                deleteImageId = userImages.get(3).getId();
                deleteImages.add(deleteImageId);
                callDeleteImageApi();
                binding.ivCloseFour.setVisibility(View.GONE);
                break;
            case R.id.ivCloseFive:
                currentImagePosition = 5;
                deleteImageId = userImages.get(4).getId();
                deleteImages.add(deleteImageId);
                callDeleteImageApi();
                binding.ivCloseFive.setVisibility(View.GONE);
                break;
            case R.id.ivCloseSix:
                currentImagePosition = 6;
                deleteImageId = userImages.get(5).getId();
                deleteImages.add(deleteImageId);
                callDeleteImageApi();
                binding.ivCloseSix.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // This is also the last step of a save: onUserImageUploadSuccess calls it after the
        // position reply.
        super.onBackPressed();
        finish();
    }

    //============================================Interface methods========================================
    @Override
    public void onOauthSuccess(ResponseOauthLogin object) {
        // Stores the new tokens first so the replayed request builds its header from them. The tag
        // is cleared before the replay so that a later refresh doesn't repeat it. An empty tag
        // matches no case, and nothing is replayed.
        SessionManager.saveTokenDetail(this, object);
        switch (API_AFTER_REFRESH_TOKEN) {
            case "EDIT_PROFILE":
                API_AFTER_REFRESH_TOKEN = "";
                callEditProfileApi();
                break;
            case "DELETE_IMAGE":
                API_AFTER_REFRESH_TOKEN = "";
                callDeleteImageApi();
                break;
            case "UPLOAD_IMAGE":
                API_AFTER_REFRESH_TOKEN = "";
                callUploadImageApi();
                break;
            case "CHANGE_POSITION":
                API_AFTER_REFRESH_TOKEN = "";
                callChangePositionApi();
                break;
        }
    }

    @Override
    public void onEditSetting(ResponseUserInfo object) {
        // A null response means the edit request needs a fresh token and is retried after the
        // refresh. On success the returned user is saved to the session and the image order is
        // sent next; that reply closes the screen.
        if (object == null) {
            API_AFTER_REFRESH_TOKEN = "EDIT_PROFILE";
            callRefreshToken();
        } else {
            SessionManager.saveUserInfo(this, object.getUserInfo());
            callChangePositionApi();
        }
    }

    @Override
    public void onImageUploadSuccess(ResponseDefault object) {
        // Handles the reply to a delete request (its retry tag is DELETE_IMAGE). The null branch
        // leads to callDeleteImageApi, which resends whatever deleteImageId holds at that time.
        if (object == null) {
            API_AFTER_REFRESH_TOKEN = "DELETE_IMAGE";
            callRefreshToken();
        } else {
            // Runs only when ids are queued. It finds deleteImageId in the queue and in the slots,
            // empties the matching slot model (id -1), shows its placeholder and dequeues the id.
            // After an upload has replaced a slot, the old id is no longer in userImages, so no
            // slot is touched.
            if (deleteImages != null && !deleteImages.isEmpty()) {
                int index = -1;
                for (int i = 0; i < deleteImages.size(); i++) {
                    if (deleteImages.get(i) == deleteImageId) {
                        index = i;
                        break;
                    }
                }
                int position = -1;
                for (int i = 0; i < userImages.size(); i++) {
                    if (userImages.get(i).getId() == deleteImageId) {
                        position = i;
                        break;
                    }
                }

                if (position != -1) {
                    userImages.get(position).setId(-1);
                    userImages.get(position).setImage(null);
                    userImages.get(position).setThumbPic(null);
                    userImages.get(position).setImageName(null);

                    switch (position) {
                        case 0:
                            binding.ivUserImageOne.setImageBitmap(null);
                            binding.ivPlaceholderImageOne.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            binding.ivUserImageTwo.setImageBitmap(null);
                            binding.ivPlaceholderImageTwo.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            binding.ivUserImageThree.setImageBitmap(null);
                            binding.ivPlaceholderImageThree.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            binding.ivUserImageFour.setImageBitmap(null);
                            binding.ivPlaceholderImageFour.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            binding.ivUserImageFive.setImageBitmap(null);
                            binding.ivPlaceholderImageFive.setVisibility(View.VISIBLE);
                            break;
                        case 5:
                            binding.ivUserImageSix.setImageBitmap(null);
                            binding.ivPlaceholderImageSix.setVisibility(View.VISIBLE);
                            break;
                    }
                }
                if (index != -1) {
                    deleteImages.remove(index);
                }
            }
            // Cleared so that no slot is targeted until the next tap or drag.
            currentImagePosition = 0;
        }
    }

    @Override
    public void onUserImageUploadSuccess(ResponseUserImage object) {
        // One callback serves both upload and position requests. isPosition is set just before
        // each request, and it decides both which reply this is and which retry tag a null
        // response sets.
        if (object == null) {
            if (isPosition)
                API_AFTER_REFRESH_TOKEN = "CHANGE_POSITION";
            else
                API_AFTER_REFRESH_TOKEN = "UPLOAD_IMAGE";

            callRefreshToken();
        } else {
            // For an upload reply, the slot's old id is kept in deleteImageId, the returned image
            // goes into the slot, and the image is loaded. This needs currentImagePosition to
            // still be 1..6 from the tap that opened the chooser; 0 would index -1 and throw.
            if (!isPosition) {
                deleteImageId = userImages.get(currentImagePosition - 1).getId();
                userImages.set(currentImagePosition - 1, object.getUserImage());
                // The close button is hidden here and shown again by setImageAfterUpload's Glide
                // listener once the image is ready.
                switch (currentImagePosition) {
                    case 1:
                        setImageAfterUpload(binding.ivUserImageOne, object.getUserImage().getImage(), binding.ivCloseOne);
                        binding.ivPlaceholderImageOne.setVisibility(View.GONE);
                        binding.ivCloseOne.setVisibility(View.GONE);
                        break;
                    case 2:
                        setImageAfterUpload(binding.ivUserImageTwo, object.getUserImage().getImage(), binding.ivCloseTwo);
                        binding.ivPlaceholderImageTwo.setVisibility(View.GONE);
                        binding.ivCloseTwo.setVisibility(View.GONE);
                        break;
                    case 3:
                        setImageAfterUpload(binding.ivUserImageThree, object.getUserImage().getImage(), binding.ivCloseThree);
                        binding.ivPlaceholderImageThree.setVisibility(View.GONE);
                        binding.ivCloseThree.setVisibility(View.GONE);
                        break;
                    case 4:
                        setImageAfterUpload(binding.ivUserImageFour, object.getUserImage().getImage(), binding.ivCloseFour);
                        binding.ivPlaceholderImageFour.setVisibility(View.GONE);
                        binding.ivCloseFour.setVisibility(View.GONE);
                        break;
                    case 5:
                        setImageAfterUpload(binding.ivUserImageFive, object.getUserImage().getImage(), binding.ivCloseFive);
                        binding.ivPlaceholderImageFive.setVisibility(View.GONE);
                        binding.ivCloseFive.setVisibility(View.GONE);
                        break;
                    case 6:
                        setImageAfterUpload(binding.ivUserImageSix, object.getUserImage().getImage(), binding.ivCloseSix);
                        binding.ivPlaceholderImageSix.setVisibility(View.GONE);
                        binding.ivCloseSix.setVisibility(View.GONE);
                        break;
                }
                // If the slot held an image, the replaced one is deleted on the server; a slot
                // whose id was -1 skips the delete.
                if (deleteImageId != -1) {
                    callDeleteImageApi();
                }
            } else {
                // The position reply ends the save chain started by tvSave, so the screen closes.
                onBackPressed();
            }
        }
    }

    /**
     * Presenters toggle the inherited progress bar around their requests.
     */
    @Override
    public void enableLoadingBar(boolean enable, String message) {
        if (enable)
            loadProgressBar(this, message);
        else
            dismissProgressBar();
    }

    @Override
    public void onError(String message) {
        // Expects a JSON error body and toasts its title. A missing title gives an empty toast
        // text; a non-JSON message is only printed and nothing is shown.
        try {
            JSONObject jObjError = new JSONObject(message);
            String title = jObjError.has("title") ? jObjError.getString("title") : "";
            String msg = jObjError.has("message") ? jObjError.getString("message") : "";
            new CustomToastNotification(this, title);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The sheet choice applies to the slot stored by the tap; the picked image comes back through
     * onActivityResult.
     */
    @Override
    public void onButtonClicked(View view) {
        switch (view.getId()) {
            case R.id.textCamera:
                openCamera();
                break;
            case R.id.textGallery:
                openGallery();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For code 1001 the image is read from the Uri already held in captureMediaFile, and the
        // content resolver is notified of a change to it before the upload. For code 1002 the
        // chosen Uri comes in the result intent and replaces captureMediaFile. Other codes and
        // non-OK results are ignored.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                try {
                    getContentResolver().notifyChange(captureMediaFile, null);
                    callUploadImageApi();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            captureMediaFile = data.getData();
            callUploadImageApi();
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is 0-based, hence the +1. The string is unpadded, so 1995, 2, 7 gives
        // "1995-3-7"; it is then formatted the same way as setUpUI's dob.
        String date = ChangeDateFormat.getDateFormatFromOneToOther(year + "-" + (monthOfYear + 1) +
                "-" + dayOfMonth, "yyyy-MM-dd", "dd MMMM yyyy");
        binding.etDob.setText(date.toLowerCase());
    }

    //===============================================Local methods========================================
    private void showDate(int year, int month, int day) {
        // Opens the spinner picker preset to the given date; callback(this) routes the result to
        // onDateSet.
        new SpinnerDatePickerDialogBuilder().context(this)
                .callback(this)
                .spinnerTheme(R.style.DatePickerSpinner)
                .defaultDate(year, month, day)
                .build()
                .show();
    }

    /**
     * Sends every editable field as a multipart text part. Shown text is mapped back to server
     * values, so the display formats and labels must stay in step with setUpUI.
     */
    private void callEditProfileApi() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            ResponseOauthLogin oauthLogin = SessionManager.getTokenDetail(this);
            String date;
            HashMap<String, RequestBody> userInfoMap = new HashMap<>();
            userInfoMap.put("first_name", RequestBody.create(
                    MediaType.parse("multipart/form-data"), binding.etFirstName.getText().toString()));
            userInfoMap.put("last_name", RequestBody.create(
                    MediaType.parse("multipart/form-data"), binding.etLastName.getText().toString()));
            userInfoMap.put("phantom_id", RequestBody.create(
                    MediaType.parse("multipart/form-data"), binding.etUserName.getText().toString()));
            date = binding.etDob.getText().toString();
            userInfoMap.put("dob", RequestBody.create(
                    MediaType.parse("multipart/form-data"),
                    ChangeDateFormat.getDateFormatFromOneToOther(date, "dd MMMM yyyy", "yyyy-MM-dd")));
            // Gender comes from comparing the shown label with R.string.homme, not from the tag:
            // homme sends Male and any other text sends Female.
            if (binding.tvGender.getText().toString().equals(getString(R.string.homme))) {
                userInfoMap.put("gender", RequestBody.create(
                        MediaType.parse("multipart/form-data"), "Male"));
            } else {
                userInfoMap.put("gender", RequestBody.create(
                        MediaType.parse("multipart/form-data"), "Female"));
            }
            // Maps the relation label to a code: unspecified gives 0, in_relationship gives 1, and
            // any other label gives 2. This reverses setUpUI's mapping only if entry 2 of
            // relation_status is the in_relationship string.
            String marital_status = binding.tvRelationStatus.getText().toString();
            if (marital_status.equals(getString(R.string.unspecified))) {
                userInfoMap.put("marital_status", RequestBody.create(
                        MediaType.parse("multipart/form-data"), "0"));
            } else if (marital_status.equals(getString(R.string.in_relationship))) {
                userInfoMap.put("marital_status", RequestBody.create(
                        MediaType.parse("multipart/form-data"), "1"));
            } else {
                userInfoMap.put("marital_status", RequestBody.create(
                        MediaType.parse("multipart/form-data"), "2"));
            }
            // Bio and names are sent as typed; only the three social handles are trimmed.
            userInfoMap.put("about_us", RequestBody.create(
                    MediaType.parse("multipart/form-data"), binding.etBio.getText().toString()));
            userInfoMap.put("fb_url", RequestBody.create(
                    MediaType.parse("multipart/form-data"), binding.edtFacebook.getText().toString().trim()));
            userInfoMap.put("insta_url", RequestBody.create(
                    MediaType.parse("multipart/form-data"), binding.edtInsta.getText().toString().trim()));
            userInfoMap.put("snapchat_url", RequestBody.create(
                    MediaType.parse("multipart/form-data"), binding.edtSnapchat.getText().toString().trim()));
            HashMap<String, String> headers = new HashMap<>();
            // The header value is the token type, a space, then the access token, e.g. type Bearer
            // and token abc123 give "Bearer abc123"; every request in this class builds it the
            // same way.
            headers.put("Authorization", oauthLogin.getToken_type() + " " + oauthLogin.getAccess_token());
            profilePresenter.editProfile(this, userInfoMap, headers);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    /**
     * Uploads the image at captureMediaFile for slot currentImagePosition. The Uri is copied to a
     * file, its orientation is corrected, and the file is recompressed at quality 100 before being
     * sent as part "image". With no Uri the request goes out without an image part.
     */
    private void callUploadImageApi() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            try {
                ResponseOauthLogin oauthLogin = SessionManager.getTokenDetail(this);
                HashMap<String, RequestBody> map = new HashMap<>();
                map.put("type", RequestBody.create(
                        MediaType.parse("multipart/form-data"), "image"));
                MultipartBody.Part uploadable = null;
                if (captureMediaFile != null) {
                    File sourceFile = FileUtil.from(this, captureMediaFile);
                    File file = getCorrectOrientationFromImage(sourceFile);
                    file = new Compressor(this).setQuality(100).compressToFile(file);
                    uploadable = MultipartBody.Part.createFormData("image",
                            Utility.getFileName(this, Uri.fromFile(file)),
                            RequestBody.create(MediaType.parse("image/*"), file));
                }
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Authorization", oauthLogin.getToken_type() + " " + oauthLogin.getAccess_token());
                // Cleared before sending so that the shared reply callback treats the reply as an
                // upload.
                isPosition = false;
                profilePresenter.uploadUserImage(this, map, headers, uploadable);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    /**
     * Sends the slot order as the comma-joined ids of occupied slots, skipping -1. For example,
     * slot ids 12, -1, 7, -1, -1, 3 give "12,7,3". With every slot empty, an empty string is sent.
     */
    private void callChangePositionApi() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            ResponseOauthLogin oauthLogin = SessionManager.getTokenDetail(this);
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("type", RequestBody.create(
                    MediaType.parse("multipart/form-data"), "position"));
            String positions = "";
            for (int i = 0; i < userImages.size(); i++) {
                if (userImages.get(i).getId() != -1) {
                    positions = positions.concat(String.valueOf(userImages.get(i).getId())).concat(",");
                }
            }
            // Drop the trailing comma, if any image ids were added
            if (!positions.isEmpty()) {
                positions = positions.substring(0, positions.length() - 1);
            }
            map.put("position", RequestBody.create(
                    MediaType.parse("multipart/form-data"), positions));
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Authorization", oauthLogin.getToken_type() + " " + oauthLogin.getAccess_token());
            // Set before sending so that the reply closes the screen instead of being handled as
            // an upload.
            isPosition = true;
            profilePresenter.uploadUserImage(this, map, headers, null);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    /**
     * Trades the stored refresh token for new tokens; the reply goes to onOauthSuccess, which
     * replays the pending request. The header still carries the current access token.
     */
    private void callRefreshToken() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            ResponseOauthLogin oauthLogin = SessionManager.getTokenDetail(this);
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("grant_type", RequestBody.create(
                    MediaType.parse("multipart/form-data"), "refreshtoken"));
            map.put("client_id", RequestBody.create(
                    MediaType.parse("multipart/form-data"), "YOUR_CLIENT_ID"));
            map.put("client_secret", RequestBody.create(
                    MediaType.parse("multipart/form-data"), "YOUR_CLIENT_SECRET"));
            map.put("refresh_token", RequestBody.create(
                    MediaType.parse("multipart/form-data"), oauthLogin.getRefresh_token()));

            HashMap<String, String> headers = new HashMap<>();
            headers.put("Authorization", oauthLogin.getToken_type() + " " + oauthLogin.getAccess_token());
            oauthLoginPresenter.oauthLogin(this, map, headers);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    /**
     * The checked item comes from the view's tag, so the tag must be an Integer index as set in
     * setUpUI. Picking an entry stores its index and label and closes the dialog.
     */
    private void setGenderDialog(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.AppTheme_Dialog);

        builder.setSingleChoiceItems(getResources().getStringArray(R.array.gender), (Integer) view.getTag(),
                (dialogInterface, i) -> {
                    view.setTag(i);
                    ((TextView) view).setText(getResources().getStringArray(R.array.gender)[i]);
                    dialogInterface.dismiss();
                });

        builder.show();
    }

    /**
     * Follows the same pattern as setGenderDialog over R.array.relation_status; setUpUI sets the
     * required Integer tag only for codes 0 to 2.
     */
    private void setRelationStatus(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.AppTheme_Dialog);
        builder.setTitle(getString(R.string.relation_status_title)).
                setSingleChoiceItems(getResources().getStringArray(R.array.relation_status), (Integer) view.getTag(),
                        (dialogInterface, i) -> {
                            view.setTag(i);
                            ((TextView) view).setText(getResources().getStringArray(R.array.relation_status)[i]);
                            dialogInterface.dismiss();
                        });

        builder.show();
    }

    /**
     * Exchanges two slots, both 1-based. The target is redrawn with the dragged image, and the
     * source, blanked when the drag began, is redrawn with the image from the target. Dragging
     * slot 2 onto slot 5 swaps indexes 1 and 4. Dropping a slot on itself swaps nothing and just
     * restores it.
     */
    private void swapImages(int currentPosition, int swapPosition) {
        ModelUserImage tempObject = userImages.get(currentPosition - 1);
        userImages.set(currentPosition - 1, userImages.get(swapPosition - 1));
        userImages.set(swapPosition - 1, tempObject);
        switch (swapPosition) {
            case 1:
                ImageLoadInView.setProfileLargeSrcUrl(binding.ivUserImageOne, userImages.get(0).getImage());
                binding.ivUserImageOne.setVisibility(View.VISIBLE);
                binding.ivPlaceholderImageOne.setVisibility(View.GONE);
                binding.ivCloseOne.setVisibility(View.VISIBLE);
                break;
            case 2:
                ImageLoadInView.setProfileLargeSrcUrl(binding.ivUserImageTwo, userImages.get(1).getImage());
                binding.ivUserImageTwo.setVisibility(View.VISIBLE);
                binding.ivPlaceholderImageTwo.setVisibility(View.GONE);
                binding.ivCloseTwo.setVisibility(View.VISIBLE);
                break;
            case 3:
                ImageLoadInView.setProfileLargeSrcUrl(binding.ivUserImageThree, userImages.get(2).getImage());
                binding.ivUserImageThree.setVisibility(View.VISIBLE);
                binding.ivPlaceholderImageThree.setVisibility(View.GONE);
                binding.ivCloseThree.setVisibility(View.VISIBLE);
                break;
            case 4:
                ImageLoadInView.setProfileLargeSrcUrl(binding.ivUserImageFour, userImages.get(3).getImage());
                binding.ivUserImageFour.setVisibility(View.VISIBLE);
                binding.ivPlaceholderImageFour.setVisibility(View.GONE);
                binding.ivCloseFour.setVisibility(View.VISIBLE);
                break;
            case 5:
                ImageLoadInView.setProfileLargeSrcUrl(binding.ivUserImageFive, userImages.get(4).getImage());
                binding.ivUserImageFive.setVisibility(View.VISIBLE);
                binding.ivPlaceholderImageFive.setVisibility(View.GONE);
                binding.ivCloseFive.setVisibility(View.VISIBLE);
                break;
            case 6:
                ImageLoadInView.setProfileLargeSrcUrl(binding.ivUserImageSix, userImages.get(5).getImage());
                binding.ivUserImageSix.setVisibility(View.VISIBLE);
                binding.ivPlaceholderImageSix.setVisibility(View.GONE);
                binding.ivCloseSix.setVisibility(View.VISIBLE);
                break;
        }

        // The source is redrawn only if its new entry is occupied. onDrag calls this method only
        // when the target was occupied, so the check always passes.
        switch (currentPosition) {
            case 1:
                if (userImages.get(0).getId() != -1) {
                    ImageLoadInView.setProfileLargeSrcUrl(binding.ivUserImageOne, userImages.get(0).getImage());
                    binding.ivUserImageOne.setVisibility(View.VISIBLE);
                    binding.ivPlaceholderImageOne.setVisibility(View.GONE);
                    binding.ivCloseOne.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (userImages.get(1).getId() != -1) {
                    ImageLoadInView.setProfileLargeSrcUrl(binding.ivUserImageTwo, userImages.get(1).getImage());
                    binding.ivUserImageTwo.setVisibility(View.VISIBLE);
                    binding.ivPlaceholderImageTwo.setVisibility(View.GONE);
                    binding.ivCloseTwo.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                if (userImages.get(2).getId() != -1) {
                    ImageLoadInView.setProfileLargeSrcUrl(binding.ivUserImageThree, userImages.get(2).getImage());
                    binding.ivUserImageThree.setVisibility(View.VISIBLE);
                    binding.ivPlaceholderImageThree.setVisibility(View.GONE);
                    binding.ivCloseThree.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                if (userImages.get(3).getId() != -1) {
                    ImageLoadInView.setProfileLargeSrcUrl(binding.ivUserImageFour, userImages.get(3).getImage());
                    binding.ivUserImageFour.setVisibility(View.VISIBLE);
                    binding.ivPlaceholderImageFour.setVisibility(View.GONE);
                    binding.ivCloseFour.setVisibility(View.VISIBLE);
                }
                break;
            case 5:
                if (userImages.get(4).getId() != -1) {
                    ImageLoadInView.setProfileLargeSrcUrl(binding.ivUserImageFive, userImages.get(4).getImage());
                    binding.ivUserImageFive.setVisibility(View.VISIBLE);
                    binding.ivPlaceholderImageFive.setVisibility(View.GONE);
                    binding.ivCloseFive.setVisibility(View.VISIBLE);
                }
                break;
            case 6:
                if (userImages.get(5).getId() != -1) {
                    ImageLoadInView.setProfileLargeSrcUrl(binding.ivUserImageSix, userImages.get(5).getImage());
                    binding.ivUserImageSix.setVisibility(View.VISIBLE);
                    binding.ivPlaceholderImageSix.setVisibility(View.GONE);
                    binding.ivCloseSix.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Moves the dragged image into an empty target: the target takes the source entry, and the
     * source gets a new empty entry with id -1. Only the target is redrawn; the source keeps the
     * placeholder it has shown since the drag began.
     */
    private void setImage(int currentPosition, int swapPosition) {
        ModelUserImage tempObject = new ModelUserImage();
        tempObject.setId(-1);
        tempObject.setImage(null);
        tempObject.setThumbPic(null);
        tempObject.setImageName(null);
        userImages.set(swapPosition - 1, userImages.get(currentPosition - 1));
        userImages.set(currentPosition - 1, tempObject);
        switch (swapPosition) {
            case 1:
                ImageLoadInView.setProfileLargeSrcUrl(binding.ivUserImageOne, userImages.get(0).getImage());
                binding.ivUserImageOne.setVisibility(View.VISIBLE);
                binding.ivPlaceholderImageOne.setVisibility(View.GONE);
                binding.ivCloseOne.setVisibility(View.VISIBLE);
                break;
            case 2:
                ImageLoadInView.setProfileLargeSrcUrl(binding.ivUserImageTwo, userImages.get(1).getImage());
                binding.ivUserImageTwo.setVisibility(View.VISIBLE);
                binding.ivPlaceholderImageTwo.setVisibility(View.GONE);
                binding.ivCloseTwo.setVisibility(View.VISIBLE);
                break;
            case 3:
                ImageLoadInView.setProfileLargeSrcUrl(binding.ivUserImageThree, userImages.get(2).getImage());
                binding.ivUserImageThree.setVisibility(View.VISIBLE);
                binding.ivPlaceholderImageThree.setVisibility(View.GONE);
                binding.ivCloseThree.setVisibility(View.VISIBLE);
                break;
            case 4:
                ImageLoadInView.setProfileLargeSrcUrl(binding.ivUserImageFour, userImages.get(3).getImage());
                binding.ivUserImageFour.setVisibility(View.VISIBLE);
                binding.ivPlaceholderImageFour.setVisibility(View.GONE);
                binding.ivCloseFour.setVisibility(View.VISIBLE);
                break;
            case 5:
                ImageLoadInView.setProfileLargeSrcUrl(binding.ivUserImageFive, userImages.get(4).getImage());
                binding.ivUserImageFive.setVisibility(View.VISIBLE);
                binding.ivPlaceholderImageFive.setVisibility(View.GONE);
                binding.ivCloseFive.setVisibility(View.VISIBLE);
                break;
            case 6:
                ImageLoadInView.setProfileLargeSrcUrl(binding.ivUserImageSix, userImages.get(5).getImage());
                binding.ivUserImageSix.setVisibility(View.VISIBLE);
                binding.ivPlaceholderImageSix.setVisibility(View.GONE);
                binding.ivCloseSix.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The caller must set deleteImageId first; a retry after a token refresh resends whatever
     * value it then holds.
     */
    private void callDeleteImageApi() {
        if (NetworkAlertUtility.isInternetConnection(this)) {
            ResponseOauthLogin oauthLogin = SessionManager.getTokenDetail(this);
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("image_id", RequestBody.create(
                    MediaType.parse("multipart/form-data"), String.valueOf(deleteImageId)));
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Authorization", oauthLogin.getToken_type() + " " + oauthLogin.getAccess_token());
            profilePresenter.deleteImage(this, map, headers);
        } else {
            NetworkAlertUtility.showNetworkFailureAlert(this);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * These interface callbacks are left empty in this activity.
     */
    @Override
    public void onUserProfileSuccess(ResponseUserInfo user_info) {
    }

    @Override
    public void onErrorToast(String message) {

    }

    @Override
    public void onSendKissSuccess(ResponseDefault object) {

    }

    @Override
    public void onUserKissSuccess(ResponseKissList object) {

    }

    @Override
    public void onUserContactListSuccess(ResponseUserList object) {

    }

    @Override
    public void onFollowUnfollowSuccess(ResponseDefault object) {

    }

    @Override
    public void onSocialLoginRegister(String user_id) {

    }

    @Override
    public void onBlockUnblockSuccess(ResponseDefault responseDefault) {

    }

    @Override
    public void onBlockedUsersListSuccess(ResponseUserList responseUserList) {

    }

    /**
     * Each slot view gets these events. Returning true, including for ACTION_DRAG_STARTED, keeps
     * every view registered for the rest of the drag. The view a drop lands on handles it, but the
     * target slot is found by hit-testing the cards, not from that view.
     */
    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        switch (dragEvent.getAction()) {
            case DragEvent.ACTION_DROP:
                imageDropped = true;
                // The first card whose bounds strictly contain the drop point wins. An occupied
                // target swaps images and an empty one receives the image; a point outside all
                // cards leaves userImages unchanged.
                Point point = getTouchPositionFromDragEvent(view, dragEvent);
                if (isTouchInsideOfView(binding.cvUserImageOne, point)) {
                    if (userImages.get(0).getId() != -1)
                        swapImages(currentImagePosition, 1);
                    else
                        setImage(currentImagePosition, 1);
                } else if (isTouchInsideOfView(binding.cvUserImageTwo, point)) {
                    if (userImages.get(1).getId() != -1)
                        swapImages(currentImagePosition, 2);
                    else
                        setImage(currentImagePosition, 2);
                } else if (isTouchInsideOfView(binding.cvUserImageThree, point)) {
                    if (userImages.get(2).getId() != -1)
                        swapImages(currentImagePosition, 3);
                    else
                        setImage(currentImagePosition, 3);
                } else if (isTouchInsideOfView(binding.cvUserImageFour, point)) {
                    if (userImages.get(3).getId() != -1)
                        swapImages(currentImagePosition, 4);
                    else
                        setImage(currentImagePosition, 4);
                } else if (isTouchInsideOfView(binding.cvUserImageFive, point)) {
                    if (userImages.get(4).getId() != -1)
                        swapImages(currentImagePosition, 5);
                    else
                        setImage(currentImagePosition, 5);
                } else if (isTouchInsideOfView(binding.cvUserImageSix, point)) {
                    if (userImages.get(5).getId() != -1)
                        swapImages(currentImagePosition, 6);
                    else
                        setImage(currentImagePosition, 6);
                }
                // Cleared after the drop so that later events start from no slot.
                currentImagePosition = 0;
                break;

            case DragEvent.ACTION_DRAG_ENDED:
                // Drag ended without a drop: restore the image at its original slot
                if (!imageDropped && imageDragged) {
                    // ACTION_DRAG_ENDED reaches all six listeners. Clearing imageDragged here lets
                    // only the first of them restore the source slot; the rest fall into the else
                    // branch.
                    imageDragged = false;
                    switch (currentImagePosition) {
                        case 1:
                            ImageLoadInView.setProfileLargeSrcUrl(binding.ivUserImageOne, userImages.get(0).getImage());
                            binding.ivUserImageOne.setVisibility(View.VISIBLE);
                            binding.ivPlaceholderImageOne.setVisibility(View.GONE);
                            binding.ivCloseOne.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            ImageLoadInView.setProfileLargeSrcUrl(binding.ivUserImageTwo, userImages.get(1).getImage());
                            binding.ivUserImageTwo.setVisibility(View.VISIBLE);
                            binding.ivPlaceholderImageTwo.setVisibility(View.GONE);
                            binding.ivCloseTwo.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            ImageLoadInView.setProfileLargeSrcUrl(binding.ivUserImageThree, userImages.get(2).getImage());
                            binding.ivUserImageThree.setVisibility(View.VISIBLE);
                            binding.ivPlaceholderImageThree.setVisibility(View.GONE);
                            binding.ivCloseThree.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            ImageLoadInView.setProfileLargeSrcUrl(binding.ivUserImageFour, userImages.get(3).getImage());
                            binding.ivUserImageFour.setVisibility(View.VISIBLE);
                            binding.ivPlaceholderImageFour.setVisibility(View.GONE);
                            binding.ivCloseFour.setVisibility(View.VISIBLE);
                            break;
                        case 5:
                            ImageLoadInView.setProfileLargeSrcUrl(binding.ivUserImageFive, userImages.get(4).getImage());
                            binding.ivUserImageFive.setVisibility(View.VISIBLE);
                            binding.ivPlaceholderImageFive.setVisibility(View.GONE);
                            binding.ivCloseFive.setVisibility(View.VISIBLE);
                            break;
                        case 6:
                            ImageLoadInView.setProfileLargeSrcUrl(binding.ivUserImageSix, userImages.get(5).getImage());
                            binding.ivUserImageSix.setVisibility(View.VISIBLE);
                            binding.ivPlaceholderImageSix.setVisibility(View.GONE);
                            binding.ivCloseSix.setVisibility(View.VISIBLE);
                            break;
                    }
                } else {
                    // Runs after a drop, and in every listener after the first; it resets both
                    // flags for the next drag.
                    imageDropped = false;
                    imageDragged = false;
                }
                break;
        }

        return true;
    }

    /**
     * Starts a drag from an occupied slot, as the delayed start in onTouch does. The local state
     * is the view; startDragAndDrop is used on API 24 and up, and startDrag before that. The
     * source slot is blanked, with its close button INVISIBLE so that it still takes up layout
     * space. Returning false reports the long click as not consumed.
     */
    @Override
    public boolean onLongClick(View view) {
        // The clip is empty: a drop reads nothing from it and uses the stored currentImagePosition
        // instead.
        ClipData data = ClipData.newPlainText("", "");
        View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(view);
        switch (view.getId()) {
            case R.id.ivUserImageOne:
                if (userImages.get(0).getId() != -1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageDragged = true;
                        view.startDragAndDrop(data, dragShadowBuilder, view, 0);
                    } else {
                        imageDragged = true;
                        view.startDrag(data, dragShadowBuilder, view, 0);
                    }
                    currentImagePosition = 1;
                    binding.ivUserImageOne.setImageBitmap(null);
                    binding.ivPlaceholderImageOne.setVisibility(View.VISIBLE);
                    binding.ivCloseOne.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.ivUserImageTwo:
                if (userImages.get(1).getId() != -1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageDragged = true;
                        view.startDragAndDrop(data, dragShadowBuilder, view, 0);
                    } else {
                        imageDragged = true;
                        view.startDrag(data, dragShadowBuilder, view, 0);
                    }
                    currentImagePosition = 2;
                    binding.ivUserImageTwo.setImageBitmap(null);
                    binding.ivPlaceholderImageTwo.setVisibility(View.VISIBLE);
                    binding.ivCloseTwo.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.ivUserImageThree:
                if (userImages.get(2).getId() != -1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageDragged = true;
                        view.startDragAndDrop(data, dragShadowBuilder, view, 0);
                    } else {
                        imageDragged = true;
                        view.startDrag(data, dragShadowBuilder, view, 0);
                    }
                    currentImagePosition = 3;
                    binding.ivUserImageThree.setImageBitmap(null);
                    binding.ivPlaceholderImageThree.setVisibility(View.VISIBLE);
                    binding.ivCloseThree.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.ivUserImageFour:
                if (userImages.get(3).getId() != -1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageDragged = true;
                        view.startDragAndDrop(data, dragShadowBuilder, view, 0);
                    } else {
                        imageDragged = true;
                        view.startDrag(data, dragShadowBuilder, view, 0);
                    }
                    currentImagePosition = 4;
                    binding.ivUserImageFour.setImageBitmap(null);
                    binding.ivPlaceholderImageFour.setVisibility(View.VISIBLE);
                    binding.ivCloseFour.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.ivUserImageFive:
                if (userImages.get(4).getId() != -1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageDragged = true;
                        view.startDragAndDrop(data, dragShadowBuilder, view, 0);
                    } else {
                        imageDragged = true;
                        view.startDrag(data, dragShadowBuilder, view, 0);
                    }
                    currentImagePosition = 5;
                    binding.ivUserImageFive.setImageBitmap(null);
                    binding.ivPlaceholderImageFive.setVisibility(View.VISIBLE);
                    binding.ivCloseFive.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.ivUserImageSix:
                if (userImages.get(5).getId() != -1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageDragged = true;
                        view.startDragAndDrop(data, dragShadowBuilder, view, 0);
                    } else {
                        imageDragged = true;
                        view.startDrag(data, dragShadowBuilder, view, 0);
                    }
                    currentImagePosition = 6;
                    binding.ivUserImageSix.setImageBitmap(null);
                    binding.ivPlaceholderImageSix.setVisibility(View.VISIBLE);
                    binding.ivCloseSix.setVisibility(View.INVISIBLE);
                }
                break;
        }
        return false;
    }

    /**
     * Converts the event's x and y, which are relative to the view, into the coordinates of
     * getGlobalVisibleRect by adding the view's visible top-left corner. With left 40, top 600 and
     * an event at (25.6, 10.2), the result is (66, 610).
     */
    private Point getTouchPositionFromDragEvent(View item, DragEvent event) {
        Rect rItem = new Rect();
        item.getGlobalVisibleRect(rItem);
        return new Point(rItem.left + Math.round(event.getX()), rItem.top + Math.round(event.getY()));
    }

    /**
     * Uses the same coordinate space as getTouchPositionFromDragEvent, so a point from one view
     * can be tested against another view's bounds.
     */
    private boolean isTouchInsideOfView(View view, Point screenPoint) {
        Rect rView = new Rect();
        view.getGlobalVisibleRect(rView);
        return isTouchInsideOfRect(screenPoint, rView);
    }

    /**
     * Bounds are exclusive: with left 100 and right 300, x values 100 and 300 miss while 101 hits.
     * A point exactly on a card's edge matches neither card.
     */
    private boolean isTouchInsideOfRect(Point screenPoint, Rect rect) {
        if (screenPoint.x > rect.left && screenPoint.x < rect.right && screenPoint.y > rect.top && screenPoint.y < rect.bottom) {
            return true;
        }
        return false;
    }

    /**
     * Loads an uploaded image with Glide, caching everything on disk and showing the default
     * placeholder while loading and on error. The close button appears only once the image is
     * ready, so a failed load leaves it hidden. Both listener methods return false, which lets
     * Glide set the result as usual. A null or empty url shows the placeholder and never reveals
     * the close button.
     */
    private void setImageAfterUpload(ImageView imageView, String url, final ImageView imageClose) {
        if (url != null && !url.isEmpty()) {
            GlideApp.with(imageView.getContext())
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.place_holder_default)
                    .error(R.drawable.place_holder_default).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model,
                                               Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    imageClose.setVisibility(View.VISIBLE);
                    return false;
                }
            })
                    .into(imageView);
        } else {
            imageView.setImageResource(R.drawable.place_holder_default);
        }
    }

    /**
     * Returns true for every event, so the view consumes the whole gesture itself.
     */
    @Override
    public boolean onTouch(final View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Holding for 500 ms starts dragging the image
            downTime = System.currentTimeMillis();
            // Each press posts a new delayed callback, and none are removed, so isLongPress is the
            // only thing that stops one. Moving the finger doesn't clear the flag, so a held press
            // still starts a drag after 500 ms.
            isLongPress = true;
            new Handler().postDelayed(() -> {
                if (isLongPress) {
                    // Vibrates for 100 ms when the drag starts. The code below follows
                    // onLongClick: it starts the drag, records currentImagePosition and blanks the
                    // source slot.
                    Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                    v.vibrate(100);
                    ClipData data = ClipData.newPlainText("", "");
                    View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(view);
                    switch (view.getId()) {
                        case R.id.ivUserImageOne:
                            if (userImages.get(0).getId() != -1) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    imageDragged = true;
                                    view.startDragAndDrop(data, dragShadowBuilder, view, 0);
                                } else {
                                    imageDragged = true;
                                    view.startDrag(data, dragShadowBuilder, view, 0);
                                }
                                currentImagePosition = 1;
                                binding.ivUserImageOne.setImageBitmap(null);
                                binding.ivPlaceholderImageOne.setVisibility(View.VISIBLE);
                                binding.ivCloseOne.setVisibility(View.INVISIBLE);
                            }
                            break;
                        case R.id.ivUserImageTwo:
                            if (userImages.get(1).getId() != -1) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    imageDragged = true;
                                    view.startDragAndDrop(data, dragShadowBuilder, view, 0);
                                } else {
                                    imageDragged = true;
                                    view.startDrag(data, dragShadowBuilder, view, 0);
                                }
                                currentImagePosition = 2;
                                binding.ivUserImageTwo.setImageBitmap(null);
                                binding.ivPlaceholderImageTwo.setVisibility(View.VISIBLE);
                                binding.ivCloseTwo.setVisibility(View.INVISIBLE);
                            }
                            break;
                        case R.id.ivUserImageThree:
                            if (userImages.get(2).getId() != -1) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    imageDragged = true;
                                    view.startDragAndDrop(data, dragShadowBuilder, view, 0);
                                } else {
                                    imageDragged = true;
                                    view.startDrag(data, dragShadowBuilder, view, 0);
                                }
                                currentImagePosition = 3;
                                binding.ivUserImageThree.setImageBitmap(null);
                                binding.ivPlaceholderImageThree.setVisibility(View.VISIBLE);
                                binding.ivCloseThree.setVisibility(View.INVISIBLE);
                            }
                            break;
                        case R.id.ivUserImageFour:
                            if (userImages.get(3).getId() != -1) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    imageDragged = true;
                                    view.startDragAndDrop(data, dragShadowBuilder, view, 0);
                                } else {
                                    imageDragged = true;
                                    view.startDrag(data, dragShadowBuilder, view, 0);
                                }
                                currentImagePosition = 4;
                                binding.ivUserImageFour.setImageBitmap(null);
                                binding.ivPlaceholderImageFour.setVisibility(View.VISIBLE);
                                binding.ivCloseFour.setVisibility(View.INVISIBLE);
                            }
                            break;
                        case R.id.ivUserImageFive:
                            if (userImages.get(4).getId() != -1) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    imageDragged = true;
                                    view.startDragAndDrop(data, dragShadowBuilder, view, 0);
                                } else {
                                    imageDragged = true;
                                    view.startDrag(data, dragShadowBuilder, view, 0);
                                }
                                currentImagePosition = 5;
                                binding.ivUserImageFive.setImageBitmap(null);
                                binding.ivPlaceholderImageFive.setVisibility(View.VISIBLE);
                                binding.ivCloseFive.setVisibility(View.INVISIBLE);
                            }
                            break;
                        case R.id.ivUserImageSix:
                            if (userImages.get(5).getId() != -1) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    imageDragged = true;
                                    view.startDragAndDrop(data, dragShadowBuilder, view, 0);
                                } else {
                                    imageDragged = true;
                                    view.startDrag(data, dragShadowBuilder, view, 0);
                                }
                                currentImagePosition = 6;
                                binding.ivUserImageSix.setImageBitmap(null);
                                binding.ivPlaceholderImageSix.setVisibility(View.VISIBLE);
                                binding.ivCloseSix.setVisibility(View.INVISIBLE);
                            }
                            break;
                    }
                }
            }, 500);
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            // A cancelled gesture stops the pending drag start.
            isLongPress = false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // A short tap opens the image chooser for the tapped slot
            isLongPress = false;
            // Counts as a tap only if the finger is released within 500 ms of the press. Down at
            // 10000 ms and up at 10320 opens the chooser; up at 10650 doesn't, because the delayed
            // callback already ran at 10500.
            if (System.currentTimeMillis() < downTime + 500) {
                // Records the tapped slot before showing the sheet, so the chosen image uploads
                // into it; the choice comes back through onButtonClicked.
                BottomSheetImageChooserDialog bottomSheetImageChooserDialog = new BottomSheetImageChooserDialog();
                switch (view.getId()) {
                    case R.id.ivUserImageOne:
                        currentImagePosition = 1;
                        bottomSheetImageChooserDialog.show(getSupportFragmentManager(), "chooseImageBottomSheet");
                        break;
                    case R.id.ivUserImageTwo:
                        currentImagePosition = 2;
                        bottomSheetImageChooserDialog.show(getSupportFragmentManager(), "chooseImageBottomSheet");
                        break;
                    case R.id.ivUserImageThree:
                        currentImagePosition = 3;
                        bottomSheetImageChooserDialog.show(getSupportFragmentManager(), "chooseImageBottomSheet");
                        break;
                    case R.id.ivUserImageFour:
                        currentImagePosition = 4;
                        bottomSheetImageChooserDialog.show(getSupportFragmentManager(), "chooseImageBottomSheet");
                        break;
                    case R.id.ivUserImageFive:
                        currentImagePosition = 5;
                        bottomSheetImageChooserDialog.show(getSupportFragmentManager(), "chooseImageBottomSheet");
                        break;
                    case R.id.ivUserImageSix:
                        currentImagePosition = 6;
                        bottomSheetImageChooserDialog.show(getSupportFragmentManager(), "chooseImageBottomSheet");
                        break;
                }
            }
        }
        return true;
    }
}
