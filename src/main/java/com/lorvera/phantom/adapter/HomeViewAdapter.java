/*
 * Binds the home feed list, where each row is a post, an advertisement or a premium prompt, and
 * shows a loader row after the last item while showLoader is set. The constructor loads the
 * country list and the phone-code list once, and onBindViewHolder looks a post's flag up across
 * both by shared index. Each bind picks one of three layouts, then fills in the author (masked for
 * phantom posts), an online dot, images, text with tags, counters and a relative time. Every tap
 * is forwarded to the HomeViewAdapterClickListener with the bound position.
 */
package com.lorvera.phantom.adapter;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvera.phantom.R;
import com.lorvera.phantom.activities.BaseActivity;
import com.lorvera.phantom.custom.SnapHelperOneByOne;
import com.lorvera.phantom.databinding.RowHomeNewBinding;
import com.lorvera.phantom.extras.ImageLoadInView;
import com.lorvera.phantom.model.ModelPostData;
import com.lorvera.phantom.phonenumberui.countrycode.Country;
import com.lorvera.phantom.shimmerView.CustomParallaxViewHolder;
import com.lorvera.phantom.storage.SessionManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;

public class HomeViewAdapter extends RecyclerView.Adapter<HomeViewAdapter.MyViewHolder> {
    /**
     * Reassigned at the start of every onBindViewHolder, so it holds whichever row was bound last,
     * not any particular row.
     */
    public RowHomeNewBinding binding;
    /**
     * Index found in phoneCodeList by the last flag lookup and reused as an index into
     * countrylist, so the two lists must stay in the same order.
     */
    int indexPosition = 0;
    private HomeViewAdapterClickListener clickListener;
    private ArrayList<ModelPostData> postDataList;
    private List<Country> countrylist;
    private List<String> phoneCodeList;
    private Country selectCountry;
    /**
     * When true, getItemCount reports one extra position past the data, which onBindViewHolder
     * draws as the loader row.
     */
    private boolean showLoader;
    /**
     * A value of 1f makes the post time come from the modified date; any other value uses the
     * created date.
     */
    private float currentFilter = 1f;
    private Context mContext;

    public HomeViewAdapter(Context mContext, ArrayList<ModelPostData> postDataList, HomeViewAdapterClickListener clickListener) {
        this.mContext = mContext;
        this.postDataList = postDataList;
        this.clickListener = clickListener;
        countrylist = SessionManager.getCountryList(mContext);
        phoneCodeList = SessionManager.getPhoneCodeList(mContext);


    }

    /**
     * Only changes the count that getItemCount reports; the list sees the change once the caller
     * notifies the adapter.
     */
    public void setShowLoader(boolean showLoader) {
        this.showLoader = showLoader;
    }

    public void updateCurrentFilter(float currentFilter) {
        this.currentFilter = currentFilter;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // A fresh row_home_new is inflated for each view type, and getItemViewType gives every
        // position its own type.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_home_new, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder always inflates row_home_new.
        binding = (RowHomeNewBinding) holder.getBinding();

        // Positions at or past the list size exist only when showLoader adds the trailing loader
        // row.
        if (position < postDataList.size()) {

            binding.rvLoader.setVisibility(View.GONE);
            ModelPostData modelPostData = postDataList.get(position);
            // Makes links inside the post text respond to taps.
            binding.tvPost.setMovementMethod(LinkMovementMethod.getInstance());
            TimeZone tz = TimeZone.getTimeZone("UTC");

            // The three layouts exclude each other, and the advertisement check comes first, so an
            // item flagged as both ad and premium prompt shows as an ad.
            if (modelPostData.isAdvertisement()) {

                binding.rlAddPremium.setVisibility(View.VISIBLE);
                binding.ivAdHome.reuse();
                binding.ivAdHome.setVisibility(View.VISIBLE);
                ImageLoadInView.setAdvertisementSrcUrl(binding.ivAdHome, modelPostData.getAdImage());
                binding.rlHomePost.setVisibility(View.GONE);
                binding.flPremiumView.setVisibility(View.GONE);

            } else if (modelPostData.isPremiumPopup()) {

                binding.rlAddPremium.setVisibility(View.VISIBLE);
                binding.flPremiumView.setVisibility(View.VISIBLE);
                binding.rlHomePost.setVisibility(View.GONE);
                binding.ivAdHome.setVisibility(View.GONE);

            } else {
                binding.rlHomePost.setVisibility(View.VISIBLE);
                binding.rlAddPremium.setVisibility(View.GONE);
                binding.ivAdHome.setVisibility(View.GONE);
                binding.flPremiumView.setVisibility(View.GONE);

                if (modelPostData.isPhantom()) {

                    binding.ivUserProfile.setImageResource(R.drawable.user_anonymous);
                    // The first character kept is the '@', then one '*' is added per id character,
                    // so an id of four characters becomes "@****".
                    String phantomid = "@".concat(modelPostData.getPhantomId());
                    String string = phantomid.substring(1);
                    String stringchar = phantomid.replace(string, "");
                    for (int j = 0; j < string.length(); j++) {
                        stringchar = stringchar.concat("*");
                    }
                    binding.tvUserName.setText(stringchar);


                    // Keeps the first letter and appends one '*' for each remaining letter, so
                    // "Lisa" shows as "L***"; an empty name gets no stars.
                    String phantomfirstname = modelPostData.getUserFirstName();
                    String firstname = phantomfirstname.isEmpty() ? "" : phantomfirstname.substring(1);
                    String firstnamechar = phantomfirstname.replace(firstname, "");
                    for (int j = 0; j < firstname.length(); j++) {
                        firstnamechar = firstnamechar.concat("*");
                    }
                    binding.tvFirstName.setText(firstnamechar);

                    // Phantom posts hide location and presence, and the non-phantom branch below
                    // makes these visible again.
                    binding.tvSeparator.setVisibility(View.GONE);
                    binding.flagImg.setVisibility(View.GONE);
                    binding.tvFlag.setVisibility(View.GONE);
                    binding.ivGreenDot.setVisibility(View.GONE);


                } else {

                    // A stored country prefix wins; the national number is only consulted when the
                    // prefix is null or empty.
                    if (modelPostData.getCountryPrefix() != null && !modelPostData.getCountryPrefix().isEmpty()) {
                        String flag = BaseActivity.getFlag(modelPostData.getCountryPrefix());
                        binding.tvFlag.setText(flag);
                    } else if (modelPostData.getNationalNumber() != null && !modelPostData.getNationalNumber().isEmpty()) {
                        String nationalNumber = modelPostData.getNationalNumber();
                        String code = nationalNumber;
                        // If there is text before a '+', only the part from the '+' onward is
                        // matched; a leading or missing '+' keeps the whole string.
                        int index = nationalNumber.indexOf("+");
                        if (index > 0) {
                            code = nationalNumber.substring(index);
                        }
                        // Matches against the phone-code list, and the same index picks the
                        // country whose ISO code becomes the flag.
                        indexPosition = phoneCodeList.indexOf(code);
                        if (indexPosition >= 0) {
                            selectCountry = countrylist.get(indexPosition);
                            String flag = BaseActivity.getFlag(selectCountry.getIso().toUpperCase());
                            binding.tvFlag.setText(flag);
                        } else {
                            binding.tvFlag.setText("");
                        }
                    } else {
                        binding.tvFlag.setText("");
                    }

                    if (modelPostData.getProfileThumbPic() != null && !modelPostData.getProfileThumbPic().isEmpty()) { // set user image
                        ImageLoadInView.setProfileSrcUrl(binding.ivUserProfile, modelPostData.getProfileThumbPic());
                    } else {
                        binding.ivUserProfile.setImageResource(R.drawable.default_user_image);
                    }

                    binding.tvFirstName.setText(modelPostData.getUserFirstName());
                    if (modelPostData.getPhantomId() != null) {
                        binding.tvUserName.setText("@".concat(modelPostData.getPhantomId()));
                    }

                    Calendar date = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    long nowtime = date.getTimeInMillis();
                    // Starting at now means a missing or unparseable online date gives a
                    // difference of zero, which shows the green dot.
                    long timestamp = nowtime;

                    if (modelPostData.getFirebaseOnlineDate() != null && !modelPostData.getFirebaseOnlineDate().isEmpty()) {

                        // The online date is read as a UTC "yyyy-MM-dd HH:mm:ss" string.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                        sdf.setTimeZone(tz);

                        try {
                            Date date1 = sdf.parse(modelPostData.getFirebaseOnlineDate());
                            timestamp = date1.getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    // Milliseconds since last online; for example, a user seen 40 minutes ago
                    // gives 2,400,000, which falls in the orange band.
                    final long mills = nowtime - timestamp;

                    // isOnline overrides the time check; otherwise under 15 minutes is green,
                    // under 2 hours is orange and anything older is a clear dot.
                    if (modelPostData.isOnline()) {

                        binding.ivGreenDot.setImageResource(R.drawable.ic_green_dot);

                    } else if (mills < 900000) { //1000 * 60 * 15

                        binding.ivGreenDot.setImageResource(R.drawable.ic_green_dot);

                    } else if (mills < 7200000) {//1000 * 60 * 60 * 2

                        binding.ivGreenDot.setImageResource(R.drawable.ic_orange_dot);

                    } else {

                        binding.ivGreenDot.setImageResource(R.drawable.ic_clear_dot);
                    }

                    // Restores the views the phantom branch hides.
                    binding.tvSeparator.setVisibility(View.VISIBLE);
                    binding.tvFlag.setVisibility(View.VISIBLE);
                    binding.ivGreenDot.setVisibility(View.VISIBLE);
                }

                binding.tvChannelName.setText(modelPostData.getChannelName());
                // Each bind builds a new horizontal ImageListAdapter for this post's images,
                // passing the post position along.
                if (modelPostData.getPostImages() != null && !modelPostData.getPostImages().isEmpty()) {
                    binding.rvImages.setVisibility(View.VISIBLE);
                    ImageListAdapter adapter = new ImageListAdapter(modelPostData.getPostImages(), position, mContext);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                    binding.rvImages.setLayoutManager(layoutManager);
                    binding.rvImages.setAdapter(adapter);
                    // A SnapHelper refuses to attach to a RecyclerView that already has a fling
                    // listener, so the old one is cleared before rebinding attaches a new helper.
                    binding.rvImages.setOnFlingListener(null);
                    SnapHelperOneByOne snapHelper = new SnapHelperOneByOne();
                    snapHelper.attachToRecyclerView(binding.rvImages);
                    binding.rvImages.setNestedScrollingEnabled(false);
                } else {
                    binding.rvImages.setVisibility(View.GONE);
                }
                String message = modelPostData.getMessage();
                // A message of 900 characters is cut to its first 683 characters, trimmed, and
                // then given the read-more suffix.
                if (message != null && message.length() > 700) {
                    message = message.substring(0, 683).trim() + "... Lire la suite";
                }
                // Each pass replaces the next occurrence of the key with the i-th tag, so tags
                // must be in the order their placeholders appear. The key is a regular expression
                // and the tag is inserted literally.
                // Placeholders cut off by the truncation above have nothing to replace.
                for (int i = 0; message != null && i < modelPostData.getTagJson().size(); i++) {
                    message = message.replaceFirst(modelPostData.getKeyReplace(),
                            Matcher.quoteReplacement(modelPostData.getTagJson().get(i).getTag()));
                }
                if (message != null && !message.isEmpty()) {
                    binding.tvPost.setVisibility(View.VISIBLE);
                    binding.tvPost.setText(message);

                } else {
                    binding.tvPost.setVisibility(View.GONE);

                }

                // Each action icon and counter color reflects whether the user has already liked,
                // shared or commented.
                if (modelPostData.isLike()) {
                    binding.ivLike.setImageResource(R.drawable.post_liked);
                    binding.tvLike.setTextColor(mContext.getResources().getColor(R.color.color_FF0080));
                } else {
                    binding.ivLike.setImageResource(R.drawable.post_unliked);
                    binding.tvLike.setTextColor(mContext.getResources().getColor(R.color.color_b4b4b4));
                }

                if (modelPostData.isCopied()) {
                    binding.ivPostProfile.setImageResource(R.drawable.post_shared);
                    binding.tvPostProfile.setTextColor(mContext.getResources().getColor(R.color.color_007CFF));
                } else {
                    binding.ivPostProfile.setImageResource(R.drawable.post_un_shared);
                    binding.tvPostProfile.setTextColor(mContext.getResources().getColor(R.color.color_b4b4b4));
                }

                if (modelPostData.isCommented()) {
                    binding.ivComment.setImageResource(R.drawable.post_comment);
                    binding.tvComment.setTextColor(mContext.getResources().getColor(R.color.color_BD10E0));
                } else {
                    binding.ivComment.setImageResource(R.drawable.post_un_comment);
                    binding.tvComment.setTextColor(mContext.getResources().getColor(R.color.color_b4b4b4));
                }

                binding.tvLike.setText(String.valueOf(modelPostData.getTotalLikes()));
                binding.tvComment.setText(String.valueOf(modelPostData.getTotalComments()));
                binding.tvPostProfile.setText(String.valueOf(modelPostData.getPostSharedCount()));

                // Post dates use an ISO-like pattern with a literal 'T' and are read as UTC.
                SimpleDateFormat gmtTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                gmtTime.setTimeZone(TimeZone.getTimeZone("UTC"));

                Date utcTime = null;
                try {
                    if (currentFilter == 1f)
                        utcTime = gmtTime.parse(modelPostData.getModified());
                    else
                        utcTime = gmtTime.parse(modelPostData.getCreated());

                    // The instant is formatted in the device zone and parsed back in that same
                    // zone, giving the moment used for the age.
                    gmtTime.setTimeZone(TimeZone.getDefault());
                    String localTimeString = gmtTime.format(utcTime);
                    try {
                        utcTime = gmtTime.parse(localTimeString);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(utcTime);
                    long timeInMilliseconds = cal.getTimeInMillis();

                    long now = Calendar.getInstance().getTimeInMillis();

                    // Integer division truncates each unit; for example, 3 hours 20 minutes gives
                    // minutes 200, hours 3 and days 0, which shows the hours string with 3.
                    long diff = now - timeInMilliseconds;
                    long elapsedSeconds = diff / 1000;
                    int minutes = (int) (elapsedSeconds / 60);
                    int hours = minutes / 60;
                    int days = hours / 24;

                    // Under a minute shows "just now", then minutes, hours and days with singular
                    // wording for exactly 1; there is no unit above days.
                    if (days == 0) {
                        if (hours == 0) {
                            if (minutes < 1) {
                                binding.tvPostTime.setText(R.string.text_just_now);
                            } else if (minutes == 1) {
                                binding.tvPostTime.setText(R.string.text_minute_ago);
                            } else {
                                String str_minutes = mContext.getString(R.string.text_minutes_ago);
                                // The localized string carries a #NO_OF_MINUTES# placeholder that
                                // gets the count; the hours and days strings use their own
                                // placeholders the same way.
                                str_minutes = str_minutes.replace("#NO_OF_MINUTES#", String.valueOf(minutes));
                                binding.tvPostTime.setText(str_minutes);
                            }
                        } else {
                            if (hours == 1) {
                                binding.tvPostTime.setText(R.string.text_hour_ago);
                            } else {
                                String str_hours = mContext.getString(R.string.text_hours_ago);
                                str_hours = str_hours.replace("#NO_OF_HOURS#", String.valueOf(hours));
                                binding.tvPostTime.setText(str_hours);
                            }
                        }
                    } else {
                        if (days == 1) {
                            binding.tvPostTime.setText(R.string.text_day_ago);
                        } else {
                            String str_day = mContext.getString(R.string.text_days_ago);
                            str_day = str_day.replace("#NO_OF_DAYS#", String.valueOf(days));
                            binding.tvPostTime.setText(str_day);
                        }
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }

            // Listeners are set for every data row, ads and premium prompts included, and capture
            // the position and item of this bind.
            binding.llLike.setOnClickListener(view ->
                    clickListener.onLikeButtonClicked(view, position, !modelPostData.isLike(), "post",0));
            binding.rlProfileImage.setOnClickListener(view ->
                    clickListener.onProfileImageClicked(view, position, modelPostData.isPhantom()));
            binding.ivMore.setOnClickListener(view ->
                    clickListener.onOverFlowMenuClicked(view, position));
            binding.llComment.setOnClickListener(view ->
                    clickListener.onCommentsButtonClicked(view, position));
            binding.llPostProfile.setOnClickListener(view ->
                    clickListener.onShareButtonClicked(view, position));
            binding.ivAdHome.setOnClickListener(view ->
                    clickListener.onAdvertisementClicked(view));
            binding.flPremiumView.setOnClickListener(view ->
                    clickListener.onPremiumViewClicked(view, position));
            binding.llMain.setOnClickListener(view ->
                    clickListener.onCardClicked(view, position));
            binding.tvPost.setOnClickListener(view ->
                    clickListener.onCardClicked(view, position));
            binding.tvChannelName.setOnClickListener(view ->
                    clickListener.onChannelNameClicked(view,position));

        } else {

            // The loader row hides both content sections and leaves the other views unchanged.
            binding.rvLoader.setVisibility(View.VISIBLE);
            binding.rlAddPremium.setVisibility(View.GONE);
            binding.rlHomePost.setVisibility(View.GONE);

        }
    }

    @Override
    public int getItemCount() {
        return showLoader ? postDataList.size() + 1 : postDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type keeps each holder tied to one position, since
        // RecyclerView only reuses holders of the same type.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Receives every tap forwarded by onBindViewHolder; pos is the adapter position captured when
     * the row was bound.
     */
    public interface HomeViewAdapterClickListener {
        void onLikeButtonClicked(View view, int pos, boolean isChecked,String type,int postPosition);

        void onCommentsButtonClicked(View view, int pos);

        void onShareButtonClicked(View view, int pos);

        void onProfileImageClicked(View view, int pos, boolean isProfile);

        void onOverFlowMenuClicked(View view, int pos);

        void onAddPostButtonClicked(View view);

        void onCameraIconClicked(View view);

        void onAdvertisementClicked(View view);

        void onPremiumViewClicked(View view, int pos);

        void onCardClicked(View view, int pos);

        void onChannelNameClicked(View view,int pos);
    }

    public class MyViewHolder extends CustomParallaxViewHolder {

        ViewDataBinding binding;

        public MyViewHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Applies any pending data-binding changes at once so the views are ready before the
            // first bind.
            binding.executePendingBindings();
        }

        @Override
        public int getParallaxImageId() {
            return R.id.ivAdHome;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}
