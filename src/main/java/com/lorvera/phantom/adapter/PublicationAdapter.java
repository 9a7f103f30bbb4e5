/*
 * Binds a list of posts to row_home rows, showing the author, a presence dot, a country flag, an
 * image strip, the message with its tags filled in, three counters and a relative post time.
 * Phantom posts mask the author's id and first name and hide the flag, separator and dot. Other
 * posts show the real picture and names, and take the dot colour from the online flag or the
 * last-seen time. Taps on parts of a row go to a PublicationAdapterClickListener with the row
 * position. Likes on single images come back from the nested SubHomeListAdapter through
 * onLikeButtonClicked and are passed on with likeFor "image".
 */
package com.lorvera.phantom.adapter;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvera.phantom.R;
import com.lorvera.phantom.activities.BaseActivity;
import com.lorvera.phantom.activities.ProfileNewActivity;
import com.lorvera.phantom.custom.SnapHelperOneByOne;
import com.lorvera.phantom.databinding.RowHomeBinding;
import com.lorvera.phantom.extras.ImageLoadInView;
import com.lorvera.phantom.model.ModelPostData;
import com.lorvera.phantom.phonenumberui.countrycode.Country;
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

public class PublicationAdapter extends RecyclerView.Adapter<PublicationAdapter.MyViewHolder> implements SubHomeListAdapter.SubHomeListAdapterClickListener {

    private Context mContext;
    /**
     * Held by reference, not copied, so later changes the caller makes to this list are what
     * getItemCount and onBindViewHolder read.
     */
    private ArrayList<ModelPostData> userPostList;
    private PublicationAdapterClickListener clickListener;
    /**
     * countrylist and phoneCodeList are used as parallel lists: an index found in phoneCodeList
     * selects the entry at the same index in countrylist.
     */
    private List<Country> countrylist;
    private List<String> phoneCodeList;
    private Country selectCountry;
    /**
     * indexPosition and selectCountry are scratch values that each bind with a national number
     * overwrites. Nothing reads them after that bind.
     */
    int indexPosition = 0;

    /**
     * Every position passed is the adapter position captured when the row was bound. likeFor is
     * "post" for the row's own like button, with imagePos 0, and "image" for a like coming from
     * the image strip.
     */
    public interface PublicationAdapterClickListener {
        void onLikeButtonClicked(View view, int position, boolean isLiked,String likeFor, int imagePos);

        void onShareButtonClicked(View view, int position);

        void onProfileImageClicked(View view, int position, boolean isPhantom);

        void onOverFlowMenuClicked(View view, int position);

        void onCommentsButtonClicked(View view, int position);

        void onCardClicked(View view, int position);
    }

    /**
     * Called by the nested image adapter. parent_position is the post row and innerPosition is the
     * image inside it, so the outer listener can tell an image like from a post like.
     */
    @Override
    public void onLikeButtonClicked(View view, int parent_position,
                                    boolean isLiked, int innerPosition){

        clickListener.onLikeButtonClicked(view, parent_position, isLiked, "image", innerPosition);
    }

    /**
     * The country and phone code lists are read from SessionManager once here and reused for every
     * bind.
     */
    public PublicationAdapter(ArrayList<ModelPostData> Data, Context mContext, PublicationAdapterClickListener clickListener) {
        this.userPostList = Data;
        this.mContext = mContext;
        this.clickListener = clickListener;
        countrylist = SessionManager.getCountryList(mContext);
        phoneCodeList = SessionManager.getPhoneCodeList(mContext);
    }

    @Override
    public PublicationAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated through DataBindingUtil, so the holder's binding is a RowHomeBinding, which
        // onBindViewHolder relies on when it casts.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_home, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PublicationAdapter.MyViewHolder holder, final int position) {
        RowHomeBinding rowHomeBinding = (RowHomeBinding) holder.getBinding();
        ModelPostData model = userPostList.get(position);

        // The context is fixed for the adapter's lifetime, so either every row gets clickable
        // links in tvPost or none does.
        if (!(mContext instanceof ProfileNewActivity)){
            rowHomeBinding.tvPost.setMovementMethod(LinkMovementMethod.getInstance());
        }

        if (model.isPhantom()) {
            rowHomeBinding.ivUserProfile.setImageResource(R.drawable.user_anonymous);
            // Keep only the leading character and mask the rest with asterisks
            String phanId = "@".concat(model.getPhantomId());
            String subPhanId = phanId.substring(1);
            String phantomId = phanId.replace(subPhanId, "");
            for (int en = 0; en < subPhanId.length(); en++) {
                phantomId = phantomId.concat("*");
            }
            rowHomeBinding.tvUserName.setText(phantomId);

            // For "Ann" the text shown is "A**"; an empty first name stays empty.
            String userName = model.getUserFirstName();
            String first = userName.isEmpty() ? "" : userName.substring(1);
            String secret = userName.replace(first, "");
            for (int i = 0; i < first.length(); i++) {
                secret = secret.concat("*");
            }
            rowHomeBinding.tvFirstName.setText(secret);

            // Holders are reused across phantom and normal posts, so the other branch sets these
            // three views back to VISIBLE.
            rowHomeBinding.tvSeparator.setVisibility(View.GONE);
            rowHomeBinding.tvFlag.setVisibility(View.GONE);
            rowHomeBinding.ivGreenDot.setVisibility(View.GONE);

        } else {

            // Only the first entry of the user's image list is shown. A null or empty list falls
            // back to the default picture.
            if (model.getUserImages() != null && !model.getUserImages().isEmpty()) {
                ImageLoadInView.setProfileSrcUrl(rowHomeBinding.ivUserProfile, model.getUserImages().get(0).getImage());
            } else {
                rowHomeBinding.ivUserProfile.setImageResource(R.drawable.default_user_image);
            }

            rowHomeBinding.tvFirstName.setText(model.getUserFirstName());

            // With a null phantom id, tvUserName is not set here and keeps whatever text the
            // reused view last held.
            if (model.getPhantomId() != null) {
                rowHomeBinding.tvUserName.setText("@" + model.getPhantomId());
            }

            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            long currentLogTime = cal.getTimeInMillis();

            // Starting at the current time means a missing or unparseable online date gives a
            // difference of 0, which shows the green dot.
            long loggedInDate = currentLogTime;

            if (model.getFirebaseOnlineDate() != null && !model.getFirebaseOnlineDate().isEmpty()){

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                try {
                    Date parsedDate = simpleDateFormat.parse(model.getFirebaseOnlineDate());
                    loggedInDate = parsedDate.getTime();

                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }

            // Example: last seen 30 minutes ago gives 1,800,000 ms. That is not below 900,000 but
            // is below 7,200,000, so the dot is orange. Three hours ago gives the clear dot.
            long totalDiffTimeMili = currentLogTime - loggedInDate;

            // Green when online or seen within 15 minutes, orange within 2 hours
            if (model.isOnline()){
                rowHomeBinding.ivGreenDot.setImageResource(R.drawable.ic_green_dot);
            } else if (totalDiffTimeMili < 15 * 60 * 1000){
                rowHomeBinding.ivGreenDot.setImageResource(R.drawable.ic_green_dot);
            } else if (totalDiffTimeMili < 120 * 60 * 1000){
                rowHomeBinding.ivGreenDot.setImageResource(R.drawable.ic_orange_dot);
            } else {
                rowHomeBinding.ivGreenDot.setImageResource(R.drawable.ic_clear_dot);
            }

            // A stored country prefix goes straight to getFlag. Only without one is the national
            // number looked up in phoneCodeList.
            if (model.getCountryPrefix() != null && !model.getCountryPrefix().isEmpty()) {
                String flag = BaseActivity.getFlag(model.getCountryPrefix());
                rowHomeBinding.tvFlag.setText(flag);
            } else if (model.getNationalNumber() != null && !model.getNationalNumber().isEmpty()) {

                String phoneNumberTemp = model.getNationalNumber();

                // Everything before the first "+" is dropped, e.g. "x+44" becomes "+44".
                int plus = phoneNumberTemp.indexOf("+");
                // A "+" at index 0, or no "+" at all, leaves the string unchanged. For example,
                // "44" must then match an entry in phoneCodeList exactly.
                if (plus > 0) {
                    phoneNumberTemp = phoneNumberTemp.substring(plus);
                }
                // A code missing from phoneCodeList shows no flag. countrylist must be in the same
                // order, since this index picks the country.
                indexPosition = phoneCodeList.indexOf(phoneNumberTemp);
                if (indexPosition >= 0) {
                    selectCountry = countrylist.get(indexPosition);

                    String flag = BaseActivity.getFlag(selectCountry.getIso().toUpperCase());

                    rowHomeBinding.tvFlag.setText(flag);
                } else {
                    rowHomeBinding.tvFlag.setText("");
                }
            } else {
                rowHomeBinding.tvFlag.setText("");
            }

            // Restores the views the phantom branch hides, since this holder may have shown a
            // phantom post before.
            rowHomeBinding.tvSeparator.setVisibility(View.VISIBLE);
            rowHomeBinding.tvFlag.setVisibility(View.VISIBLE);
            rowHomeBinding.ivGreenDot.setVisibility(View.VISIBLE);
        }

        if (model.getPostImages() != null && !model.getPostImages().isEmpty()) {
            rowHomeBinding.rvImages.setVisibility(View.VISIBLE);

            // The sub-adapter gets this row's position and this adapter as its listener, so an
            // image like comes back through onLikeButtonClicked tagged with the right post.
            SubHomeListAdapter imageListAdapter = new SubHomeListAdapter(model.getPostImages(), position, mContext, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);

            rowHomeBinding.rvImages.setLayoutManager(layoutManager);
            rowHomeBinding.rvImages.setAdapter(imageListAdapter);
            // Clears any fling listener left on this reused strip by an earlier bind before a new
            // snap helper is attached to it.
            rowHomeBinding.rvImages.setOnFlingListener(null);
            SnapHelperOneByOne snapHelperOneByOne = new SnapHelperOneByOne();
            snapHelperOneByOne.attachToRecyclerView(rowHomeBinding.rvImages);

            // Nested scrolling is turned off so the horizontal strip does not take part in nested
            // scrolling with the outer list.
            rowHomeBinding.rvImages.setNestedScrollingEnabled(false);
        } else {
            rowHomeBinding.rvImages.setVisibility(View.GONE);
        }

        // Replace each tag placeholder in order with the corresponding tag
        String newPostString = model.getMessage();
        // replaceFirst treats getKeyReplace as a regular expression, while each tag is inserted
        // literally. Example: message "hi # and #", key "#" and
        // tags a, b give "hi a and b".
        for (int i = 0; i < model.getTagJson().size(); i++) {
            // Once the key no longer matches, further replaceFirst calls change nothing. Extra
            // tags are dropped, and a message with no match is shown as received.
            newPostString = newPostString.replaceFirst(model.getKeyReplace(), Matcher.quoteReplacement(model.getTagJson().get(i).getTag()));
        }

        rowHomeBinding.tvPost.setText(newPostString);

        // Each of these three state pairs sets both the icon and the text colour in both branches,
        // so a reused row never keeps the previous post's styling.
        if (model.isLike()) {
            rowHomeBinding.ivLike.setImageResource(R.drawable.post_liked);
            rowHomeBinding.tvLike.setTextColor(mContext.getResources().getColor(R.color.color_FF0080));
        } else {
            rowHomeBinding.ivLike.setImageResource(R.drawable.post_unliked);
            rowHomeBinding.tvLike.setTextColor(mContext.getResources().getColor(R.color.color_b4b4b4));
        }

        if (model.isCopied()) {
            rowHomeBinding.ivPostProfile.setImageResource(R.drawable.post_shared);
            rowHomeBinding.tvPostProfile.setTextColor(mContext.getResources().getColor(R.color.color_007CFF));
        } else {
            rowHomeBinding.ivPostProfile.setImageResource(R.drawable.post_un_shared);
            rowHomeBinding.tvPostProfile.setTextColor(mContext.getResources().getColor(R.color.color_b4b4b4));
        }

        if (model.isCommented()) {
            rowHomeBinding.ivComment.setImageResource(R.drawable.post_comment);
            rowHomeBinding.tvComment.setTextColor(mContext.getResources().getColor(R.color.color_BD10E0));
        } else {
            rowHomeBinding.ivComment.setImageResource(R.drawable.post_un_comment);
            rowHomeBinding.tvComment.setTextColor(mContext.getResources().getColor(R.color.color_b4b4b4));
        }
        rowHomeBinding.tvLike.setText(String.valueOf(model.getTotalLikes()));
        rowHomeBinding.tvComment.setText(String.valueOf(model.getTotalComments()));
        rowHomeBinding.tvPostProfile.setText(String.valueOf(model.getPostSharedCount()));

        // The creation time is read as UTC in the form with a literal 'T', for example
        // "2020-01-02T03:04:05" without zone or fraction.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            Date datePaser = simpleDateFormat.parse(model.getCreated());
            // After switching to the device zone, the instant is formatted and parsed back with
            // the same pattern. If that parse fails, date keeps the directly parsed value.
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            String dateToStr = simpleDateFormat.format(datePaser);

            Date date = datePaser;
            try {
                date = simpleDateFormat.parse(dateToStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            long dateTimeInMilis = calendar.getTimeInMillis();

            Calendar calNow = Calendar.getInstance();
            long timeInMillis = calNow.getTimeInMillis();

            // Elapsed whole minutes. For example, 150 minutes gives hours 2 and days 0, shown as
            // "hours ago" with 2. 1500 minutes gives hours 25 and days 1, shown as "day ago". A
            // creation time less than an hour ahead gives hours 0 and diff_time below 1, so it
            // shows "just now".
            int diff_time = (int) ((timeInMillis - dateTimeInMilis) / (1000 * 60));

            int hours = diff_time / 60;
            int days = hours / 24;

            if (days == 0) {
                if (hours == 0) {
                    if (diff_time < 1) {
                        rowHomeBinding.tvPostTime.setText(R.string.text_just_now);
                    } else if (diff_time == 1) {
                        rowHomeBinding.tvPostTime.setText(R.string.text_minute_ago);
                    } else {
                        // The plural string resources carry a #NO_OF_…# placeholder that is
                        // replaced with the count.
                        rowHomeBinding.tvPostTime.setText(mContext.getString(R.string.text_minutes_ago).replace("#NO_OF_MINUTES#", String.valueOf(diff_time)));
                    }
                } else if (hours == 1) {
                    rowHomeBinding.tvPostTime.setText(R.string.text_hour_ago);
                } else {
                    rowHomeBinding.tvPostTime.setText(mContext.getString(R.string.text_hours_ago).replace("#NO_OF_HOURS#", String.valueOf(hours)));
                }
            } else {
                if (days == 1) {
                    rowHomeBinding.tvPostTime.setText(R.string.text_day_ago);
                } else {
                    rowHomeBinding.tvPostTime.setText(mContext.getString(R.string.text_days_ago).replace("#NO_OF_DAYS#", String.valueOf(days)));
                }
            }
        } catch (ParseException e) {
            // When the creation time cannot be parsed, tvPostTime is not set in this bind.
            e.printStackTrace();
        }

        // The listener receives the opposite of the current like state as the requested state,
        // with likeFor "post" and image position 0.
        rowHomeBinding.llLike.setOnClickListener(view -> {
            if (model.isLike()) {
                clickListener.onLikeButtonClicked(view, position, false, "post",0);
            } else {
                clickListener.onLikeButtonClicked(view, position, true,"post",0);
            }
        });

        // Each listener captures the position from this bind, so it reports that position until
        // the row is bound again.
        rowHomeBinding.llPostProfile.setOnClickListener(view -> clickListener.onShareButtonClicked(view, position));

        rowHomeBinding.rlProfileImage.setOnClickListener(view -> clickListener.onProfileImageClicked(view, position, model.isPhantom()));

        rowHomeBinding.ivMore.setOnClickListener(view -> clickListener.onOverFlowMenuClicked(view, position));

        rowHomeBinding.llComment.setOnClickListener(view -> clickListener.onCommentsButtonClicked(view, position));

        rowHomeBinding.llMain.setOnClickListener(view -> clickListener.onCardClicked(view, position));

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ViewDataBinding binding;

        public MyViewHolder(ViewDataBinding itemView) {
            super(itemView.getRoot());

            this.binding = itemView;

            // Runs pending bindings at creation so the row's views are set up before the first
            // onBindViewHolder fills them.
            itemView.executePendingBindings();
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    @Override
    public int getItemCount() {
        return this.userPostList.size();
    }
}
