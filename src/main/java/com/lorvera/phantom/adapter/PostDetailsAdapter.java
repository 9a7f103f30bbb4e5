/*
 * Shows one post and its comments in a single RecyclerView list. Position 0 is the post itself,
 * and each later position shows comment position-1 from the post's comment list. onBindViewHolder
 * reuses one row layout and switches between a post section and a comment section, filling in
 * text, tagged names, country flags, an online dot and a relative time. Row clicks go to the
 * host's PostDetailsAdapterClickListener or open bottom-sheet dialogs for editing or deleting a
 * comment, or for viewing a comment image full screen. Those dialogs read commentPosition, which
 * the long-click handlers set just before opening them, and they cast the context to
 * PostDetailsActivity.
 */
package com.lorvera.phantom.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvera.phantom.R;
import com.lorvera.phantom.activities.BaseActivity;
import com.lorvera.phantom.activities.PostDetailsActivity;
import com.lorvera.phantom.activities.ProfileNewActivity;
import com.lorvera.phantom.custom.CustomToastNotification;
import com.lorvera.phantom.custom.SnapHelperOneByOne;
import com.lorvera.phantom.databinding.ActivityFullImageBinding;
import com.lorvera.phantom.databinding.PostModifySettingsBinding;
import com.lorvera.phantom.databinding.RowPostDetailsBinding;
import com.lorvera.phantom.extras.ImageLoadInView;
import com.lorvera.phantom.model.ModelComment;
import com.lorvera.phantom.model.ModelPostData;
import com.lorvera.phantom.model.ModelUserImage;
import com.lorvera.phantom.model.ModelUserInfo;
import com.lorvera.phantom.phonenumberui.countrycode.Country;
import com.lorvera.phantom.storage.SessionManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;

public class PostDetailsAdapter extends RecyclerView.Adapter<PostDetailsAdapter.MyViewHolder> {


    /**
     * The single post being shown. The header row and every comment row read from it, and
     * getItemCount takes the row count from its comment list.
     */
    private ModelPostData postDetails;
    /**
     * Host context. Dialogs, tag spans and keyboard hiding cast it to PostDetailsActivity, so the
     * adapter must be built with that activity.
     */
    private Context mContext;
    private PostDetailsAdapterClickListener clickListener;
    /**
     * Binding of the row bound most recently. setPostImagesAdapter reads it, so that method only
     * works while the header row is being bound.
     */
    private RowPostDetailsBinding binding;
    /**
     * Fresh copy of the post's images, built on each header bind and handed to the nested image
     * adapter.
     */
    private ArrayList<ModelUserImage> postImages;
    private SubHomeListAdapter contactsAdapter;
    private Country selectCountry;

    /**
     * Looked up by shared index with phoneCodeList: a dial code's position in phoneCodeList
     * selects the country at the same position here.
     */
    private List<Country> countrylist;


    private List<String> phoneCodeList;
    /**
     * Result of the last flag lookup; -1 when the dial code was not found in phoneCodeList.
     */
    int indexPosition = 0;
    /**
     * Zero-based index into the comment list for the comment whose long press opened a settings
     * sheet. The sheet's buttons pass this index to the listener.
     */
    private int commentPosition;


    /**
     * Loads the country and phone-code lists once, so every bind can resolve flags without going
     * back to SessionManager.
     */
    public PostDetailsAdapter(ModelPostData postDetails, Context mContext, PostDetailsAdapterClickListener clickListener) {
        this.postDetails = postDetails;
        this.mContext = mContext;
        this.clickListener = clickListener;
        countrylist = SessionManager.getCountryList(mContext);
        phoneCodeList = SessionManager.getPhoneCodeList(mContext);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every position inflates the same row_post_details layout; onBindViewHolder decides which
        // section is visible.
        final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_post_details, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        binding = (RowPostDetailsBinding) holder.getBinding();



        // A position after 0 is a comment row only when the comment list exists. With a null list,
        // getItemCount returns 1, so only the header is bound.
        if (postDetails.getComments() !=null && position!=0){
            binding.rlPostDetails.setVisibility(View.GONE);
            binding.rlCommentMain.setVisibility(View.VISIBLE);
            binding.viewSeparator.setVisibility(View.GONE);

            // Positions are shifted by one because position 0 is the post, so row 3 shows comment
            // index 2.
            ModelComment modelComment =postDetails.getComments().get(position-1);

            // Only a type of exactly "Comment" is shown as text. Any other type is shown as an
            // image card.
            if (modelComment.getPostType().equals("Comment")){
                SpannableString str=null;
                // LinkMovementMethod is what lets the ClickableSpans on tagged names receive taps.
                binding.tvComment.setMovementMethod(LinkMovementMethod.getInstance());
                // tagName is a regular expression: the key with exactly two spaces on each side.
                // For each tagged user in order, the loop replaces the first match with "@" plus
                // the phantom id. If nothing matched, it falls back to the bare key, also as a
                // regex. With key "#", text "hi  #  and #" and users a then b, the result is
                // "hi@aand @b".
                String tagName =" {2}"+modelComment.getKeyReplace()+" {2}";
                String keyReplace =modelComment.getKeyReplace();
                String commentText =modelComment.getComment();
                final ArrayList<ModelUserInfo> userTagList = modelComment.getUserJson();
                if (userTagList!=null && !userTagList.isEmpty()){
                    for (int i = 0; i < userTagList.size(); i++) {
                        String value = commentText.replaceFirst(tagName, "@"+userTagList.get(i).getPhantomId());
                        if (value.equals(commentText))
                            value = value.replaceFirst(keyReplace, "@"+userTagList.get(i).getPhantomId());
                        commentText = value;
                    }

                    // The spans are built on the fully substituted text, so every span offset
                    // refers to commentText after all tags were inserted.
                    str = new SpannableString(commentText);

                    // Start offsets that already carry a span. When two tagged users share a name,
                    // this lets them link different occurrences.
                    ArrayList<Integer> postions = new ArrayList<>();
                    for (int i = 0; i < userTagList.size(); i++) {
                        String name ="@"+userTagList.get(i).getPhantomId();

                        // Copied into final locals so the anonymous span below can capture this
                        // user's id and deleted flag.
                        final int userId = userTagList.get(i).getUserId();
                        final boolean isDeleted = userTagList.get(i).isDeleted();

                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                if (!isDeleted){
                                    // Opens the tagged user's profile for a result with request
                                    // code 1011, which PostDetailsActivity receives. A deleted
                                    // account gets a toast instead.
                                    Intent intent = new Intent(mContext, ProfileNewActivity.class);
                                    intent.putExtra("user_id", userId);
                                    ((PostDetailsActivity)mContext).startActivityForResult(intent,1011);
                                }else {
                                    new CustomToastNotification(((PostDetailsActivity)mContext),mContext.getString(R.string.text_account_deleted));
                                }

                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                // Keeps the default link paint, but removes the underline and sets
                                // the tag colour.
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false);
                                ds.setColor(mContext.getColor(R.color.color_4a90e2));
                            }
                        };

                        // each tagged user takes the first occurrence of the name not already spanned
                        int startIndex = -1;
                        // The search resumes just past the last hit. After the first unused
                        // occurrence gets this user's span, the loop breaks, so each user gets at
                        // most one span. A name that no longer appears in the text gets none.
                        while ((startIndex = commentText.indexOf(name, startIndex + 1)) != -1) {
                            if (postions.contains(startIndex)) {
                                startIndex++;
                                continue;
                            }
                            int endIndex = startIndex + name.length();
                            // With SPAN_INCLUSIVE_INCLUSIVE, text inserted at either edge would
                            // extend the span. The text is not edited afterwards, so only the
                            // range matters here.
                            str.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            postions.add(startIndex);
                            break;
                        }

                    }
                }
                binding.tvComment.setVisibility(View.VISIBLE);
                binding.cvComment.setVisibility(View.GONE);
                // str stays null when there is no tag list. In that case the raw comment, with any
                // replace keys still in it, is shown.
                if (str==null){
                    binding.tvComment.setText(modelComment.getComment());
                }else {
                    binding.tvComment.setText(str);
                }
            }else {
                binding.tvComment.setVisibility(View.GONE);
                binding.cvComment.setVisibility(View.VISIBLE);
                // Image comments hide the text view and load the comment picture into the card.
                ImageLoadInView.setChatSrcUrl(binding.ivComment, modelComment.getCommentImage(),mContext);

            }



            // On the signed-in user's own comments, the name and separator are hidden. tvPhantomId
            // is also the tap target that calls onReplyButtonClicked.
            if (modelComment.getUserId() == SessionManager.getUserInfo(mContext).getId()) {
                binding.tvPhantomId.setVisibility(View.GONE);
                binding.tvCommentSeparator.setVisibility(View.GONE);
            } else {
                binding.tvPhantomId.setVisibility(View.VISIBLE);
                binding.tvCommentSeparator.setVisibility(View.VISIBLE);
            }


            // Falls back to the bundled default avatar when the thumbnail URL is null or empty.
            if (modelComment.getProfileThumbPic() != null && !modelComment.getProfileThumbPic().isEmpty()) {
                ImageLoadInView.setProfileSrcUrl(binding.civUserImage, modelComment.getProfileThumbPic());
            } else {
                binding.civUserImage.setImageResource(R.drawable.default_user_image);
            }
            binding.tvCommentFirstName.setText(modelComment.getFirstName());


            // An explicit country prefix is preferred for the flag. Otherwise the flag is derived
            // from the national number.
            if (modelComment.getCountryPrefix()!=null&&!modelComment.getCountryPrefix().isEmpty()){
                String emoji = BaseActivity.getFlag(modelComment.getCountryPrefix());
                binding.tvFlagComment.setText(emoji);
            }else if(modelComment.getNationalNumber() !=null&&!modelComment.getNationalNumber().isEmpty()) {
                String nationalNo = modelComment.getNationalNumber();
                // When "+" appears after index 0, the text from "+" onward is used as the dial
                // code, so "12+34" gives "+34". When "+" is first or absent, the whole string is
                // used.
                int prefixLength = nationalNo.indexOf("+");
                String prefix;
                if (prefixLength > 0) {
                    prefix = nationalNo.substring(prefixLength);
                } else {
                    prefix = nationalNo;
                }

                // The match is exact string equality. The country at the matching index supplies
                // an ISO code, which is upper-cased and turned into a flag emoji by
                // BaseActivity.getFlag.
                indexPosition = phoneCodeList.indexOf(prefix);
                if (indexPosition >= 0) {
                    selectCountry = countrylist.get(indexPosition);

                    String emoji = BaseActivity.getFlag(selectCountry.getIso().toUpperCase());
                    binding.tvFlagComment.setText(emoji);
                }
            }



            // The created time has no zone in its pattern, so it is read as UTC. It is then
            // formatted in the local zone and parsed back with the same zone, which gives epoch
            // milliseconds for the creation time.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));//input is in UTC
            Date value = null;
            try {
                value = formatter.parse(modelComment.getCreated());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            formatter.setTimeZone(TimeZone.getDefault());//output in the local time zone
            String dateFormetted = formatter.format(value);

            long millis = 0; // creation time in millis
            try {
                millis = formatter.parse(dateFormetted).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }


            /*for current date and current time*/
            final Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
            final Date date = calendar.getTime();
            // Elapsed milliseconds since the comment was created.
            final long diff = date.getTime() - millis;

            // Units use 30-day months and 12-month years. For 40 days 5 hours: hours=965, days=40,
            // month=1, year=0.
            long seconds = diff / 1000;
            long minutes = seconds / 60;
            long hours = minutes / 60;
            long days = hours / 24;
            long month = days / 30;
            long year = month / 12;

            // difference1 is whole years in months and difference2 is the months left within the
            // current year. For the 40-day case these are 0 and 1.
            long difference1 = year * 12;
            long difference2 = month - difference1;

            // Days left after removing whole months and years: 40 - (0+1)*30 = 10. difference3 is
            // then reused below as whole years in days.
            long difference3 = (difference1 + difference2) * 30;
            long days1 = days - difference3;

            long difference4 = difference2 * 30;

            difference3 = difference1 * 30;

            // Hours and minutes left after the larger units. In the 40-day case, hours1 = 965 -
            // (10+30+0)*24 = 5, and minutes1 = 57900 - (240+5+720)*60 = 0.
            long hours1 = hours - ((days1 + difference4 + difference3) * 24);

            long minutes1 = minutes - ((days1 * 24 + hours1 + difference4 * 24 + difference3 * 24) * 60);

            String elapsedTime = mContext.getString(R.string.text_elapsed_time);

            // Only the largest non-zero unit is shown. The 40-day example takes the difference2 <
            // 2 branch and shows "1" with text_month. A count of exactly one uses the singular
            // string for each unit.
            if (year < 1) {
                if (difference2 < 1) {
                    if (days1 < 1) {
                        if (hours1 < 1) {
                            // Anything under two minutes, including zero, shows as one minute, so
                            // a new comment never reads "0".
                            if(minutes1 <= 1) {
                                // text_elapsed_time is a template; ##TIME## takes the count and
                                // ##VALUE## takes the unit string.
                                binding.tvTime.setText(elapsedTime.replace("##TIME##", String.valueOf(1))
                                        .replace("##VALUE##", mContext.getString(R.string.text_minute)));
                            } else {
                                binding.tvTime.setText(elapsedTime.replace("##TIME##", String.valueOf(minutes1))
                                        .replace("##VALUE##", mContext.getString(R.string.text_minutes)));
                            }

                        } else if (hours1 < 2) {

                            binding.tvTime.setText(elapsedTime.replace("##TIME##", String.valueOf(1))
                                    .replace("##VALUE##", mContext.getString(R.string.text_hour)));
                        } else {
                            binding.tvTime.setText(elapsedTime.replace("##TIME##", String.valueOf(hours1))
                                    .replace("##VALUE##", mContext.getString(R.string.text_hours)));
                        }
                    } else if (days1 < 2) {
                        binding.tvTime.setText(elapsedTime.replace("##TIME##", String.valueOf(1))
                                .replace("##VALUE##", mContext.getString(R.string.text_day)));
                    } else {
                        binding.tvTime.setText(elapsedTime.replace("##TIME##", String.valueOf(days1))
                                .replace("##VALUE##", mContext.getString(R.string.text_days)));
                    }
                } else if (difference2 < 2) {
                    binding.tvTime.setText(elapsedTime.replace("##TIME##", String.valueOf(1))
                            .replace("##VALUE##", mContext.getString(R.string.text_month)));
                } else {
                    binding.tvTime.setText(elapsedTime.replace("##TIME##", String.valueOf(difference2))
                            .replace("##VALUE##", mContext.getString(R.string.text_month)));
                }
            } else if (year < 2) {
                binding.tvTime.setText(elapsedTime.replace("##TIME##", String.valueOf(1))
                        .replace("##VALUE##", mContext.getString(R.string.text_year)));
            } else {
                binding.tvTime.setText(elapsedTime.replace("##TIME##", String.valueOf(year))
                        .replace("##VALUE##", mContext.getString(R.string.text_years)));
            }


        }else {
            // Header row: shows the post section and hides the comment section, since the row may
            // have been recycled.
            binding.rlPostDetails.setVisibility(View.VISIBLE);
            binding.rlCommentMain.setVisibility(View.GONE);

            // The separator under the post appears only when at least one comment follows.
            if (position == 0 && postDetails.getComments() != null && !postDetails.getComments().isEmpty()){
                binding.viewSeparator.setVisibility(View.VISIBLE);
            }else {
                binding.viewSeparator.setVisibility(View.GONE);
            }


            binding.tvPost.setMovementMethod(LinkMovementMethod.getInstance());



            // Anonymous post: generic avatar, masked id and name, and no flag or online dot.
            if (postDetails.isPhantom()){
                binding.ivUserProfile.setImageResource(R.drawable.user_anonymous);
                // Masks the id: "@" plus the id, with the id removed, then one "*" per id
                // character. So id "abc" becomes "@***".
                String userName = "@".concat(postDetails.getPhantomId());
                String phantomId = userName.substring(1);
                userName = userName.replace(phantomId,"");
                for (int i = 0; i < phantomId.length(); i++) {
                    userName= userName.concat("*");
                }
                binding.tvUserName.setText(userName);

                // Keeps the first character of the name and stars the rest, so "Anna" becomes
                // "A***". An empty name stays empty.
                String firstName = postDetails.getUserFirstName();
                String userFirstName= firstName.isEmpty() ? "" : firstName.substring(1);
                String endFirstName = firstName.replace(userFirstName,"");
                for (int i = 0; i < userFirstName.length(); i++) {
                    endFirstName= endFirstName.concat("*");
                }
                binding.tvFirstName.setText(endFirstName);
                binding.tvSeparator.setVisibility(View.GONE);

                binding.tvFlag.setVisibility(View.GONE);
                binding.ivGreenDot.setVisibility(View.GONE);
            }
            else {

                if(postDetails.getProfileThumbPic() !=null&&!postDetails.getProfileThumbPic().isEmpty()) {
                    ImageLoadInView.setProfileSrcUrl(binding.ivUserProfile, postDetails.getProfileThumbPic());
                } else {
                    binding.ivUserProfile.setImageResource(R.drawable.default_user_image);
                }
                binding.tvFirstName.setText(postDetails.getUserFirstName());


                if (postDetails.getPhantomId() !=null){
                    binding.tvUserName.setText("@" + postDetails.getPhantomId());
                }


                // check user currently online or not
                final Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                long onLineDate = cal.getTimeInMillis();
                if (postDetails.getFirebaseOnlineDate() != null && !postDetails.getFirebaseOnlineDate().isEmpty()) {
                    // The online date uses a space separator and UTC, unlike the 'T' pattern used
                    // for the created and modified times.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                    try {
                        onLineDate = sdf.parse(postDetails.getFirebaseOnlineDate()).getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // Current Date in milliseconds
                final long currentDateMillis = cal.getTimeInMillis();
                final long requestDateMills = onLineDate;
                final long requestTimeDiff = currentDateMillis - requestDateMills;

                //Get user online status
                if (postDetails.isOnline()) {
                    binding.ivGreenDot.setImageResource(R.drawable.ic_green_dot);
                } else {
                    if (requestTimeDiff < 15 * 60 * 1000) {
                        binding.ivGreenDot.setImageResource(R.drawable.ic_green_dot);
                    } else if (requestTimeDiff < 120 * 60 * 1000) {
                        binding.ivGreenDot.setImageResource(R.drawable.ic_orange_dot);
                    } else {
                        binding.ivGreenDot.setImageResource(R.drawable.ic_clear_dot);
                    }
                }


                // Same flag lookup as for comments, written into the header's flag view.
                if (postDetails.getCountryPrefix()!=null&&!postDetails.getCountryPrefix().isEmpty()){
                    String emoji = BaseActivity.getFlag(postDetails.getCountryPrefix());
                    binding.tvFlag.setText(emoji);
                }else if(postDetails.getNationalNumber() !=null&&!postDetails.getNationalNumber().isEmpty()) {
                    String nationalNo = postDetails.getNationalNumber();
                    int prefixLength = nationalNo.indexOf("+");
                    String prefix;
                    if (prefixLength > 0) {
                        prefix = nationalNo.substring(prefixLength);
                    } else {
                        prefix = nationalNo;
                    }

                    indexPosition = phoneCodeList.indexOf(prefix);
                    if (indexPosition >= 0) {
                        selectCountry = countrylist.get(indexPosition);

                        String emoji = BaseActivity.getFlag(selectCountry.getIso().toUpperCase());
                        binding.tvFlag.setText(emoji);
                    }
                }


                // The anonymous branch hides these views, so this branch has to show them again
                // for rows that are recycled.
                binding.tvSeparator.setVisibility(View.VISIBLE);
                binding.tvFlag.setVisibility(View.VISIBLE);



            }

            // Rebuilds the nested image list on every header bind. setPostImagesAdapter relies on
            // the binding field pointing at this row.
            if (postDetails.getPostImages() != null && !postDetails.getPostImages().isEmpty()) {
                binding.rvImages.setVisibility(View.VISIBLE);
                postImages = new ArrayList<>();
                postImages.addAll(postDetails.getPostImages());
                setPostImagesAdapter();
            } else {
                binding.rvImages.setVisibility(View.GONE);
            }


            String message = postDetails.getMessage();
            // A non-empty message requires getTagJson() to be non-null, because the loop below
            // reads its size.
            if (message != null && !message.isEmpty()) {


                // Each tag in getTagJson order replaces the next occurrence of getKeyReplace,
                // which is treated as a regular expression; the tag is inserted literally.
                for (int i = 0; i < postDetails.getTagJson().size(); i++) {
                    message = message.replaceFirst(postDetails.getKeyReplace(),Matcher.quoteReplacement(postDetails.getTagJson().get(i).getTag()));
                }



                binding.tvPost.setVisibility(View.VISIBLE);
                binding.tvPost.setText(message);
            } else {
                binding.tvPost.setVisibility(View.GONE);
            }


            // The like, share and comment icons and colours reflect the viewer's own state on this
            // post, and the counters below show the totals.
            if (postDetails.isLike()) {
                binding.ivLike.setImageResource(R.drawable.post_liked);
                binding.tvLike.setTextColor(mContext.getResources().getColor(R.color.color_FF0080));

            } else {
                binding.ivLike.setImageResource(R.drawable.post_unliked);
                binding.tvLike.setTextColor(mContext.getResources().getColor(R.color.color_b4b4b4));
            }


            if (postDetails.isCopied()) {
                binding.ivPostProfile.setImageResource(R.drawable.post_shared);
                binding.tvPostProfile.setTextColor(mContext.getResources().getColor(R.color.color_007CFF));

            } else {
                binding.ivPostProfile.setImageResource(R.drawable.post_un_shared);
                binding.tvPostProfile.setTextColor(mContext.getResources().getColor(R.color.color_b4b4b4));
            }


            if (postDetails.isCommented()) {
                binding.ivComments.setImageResource(R.drawable.post_comment);
                binding.tvComments.setTextColor(mContext.getResources().getColor(R.color.color_BD10E0));

            } else {
                binding.ivComments.setImageResource(R.drawable.post_un_comment);
                binding.tvComments.setTextColor(mContext.getResources().getColor(R.color.color_b4b4b4));
            }


            binding.tvPostProfile.setText(String.valueOf(postDetails.getPostSharedCount()));
            binding.tvLike.setText(String.valueOf(postDetails.getTotalLikes()));
            binding.tvComments.setText(String.valueOf(postDetails.getTotalComments()));

            // The modified time is parsed as UTC and reread in the local zone. All of this sits
            // inside the try, so a parse failure leaves tvPostTime as it was.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));//input is in UTC
            Date value = null;
            try {
                value = formatter.parse(postDetails.getModified());
                formatter.setTimeZone(TimeZone.getDefault());//output in the local time zone
                String dateFormatted = formatter.format(value);

                try {
                    value = formatter.parse(dateFormatted);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                /*for current date and current time*/
                final Calendar calendar = Calendar.getInstance();
                calendar.setTime(value);
                long timeInMilliseconds = calendar.getTimeInMillis();
                final long diff = Calendar.getInstance().getTimeInMillis() - timeInMilliseconds;

                // Whole minutes, hours and days by integer division. For example, 3,700,000 ms
                // gives 61 minutes, 1 hour and 0 days, which shows text_hour_ago. Under one minute
                // shows "just now", and there is no unit above days, so 45 days shows as 45 days.
                final int MINUTES = (int) (diff / 1000 / 60);
                final int HOURS = MINUTES / 60;
                final int DAYS = HOURS / 24;
                if (DAYS == 0) {
                    if (HOURS == 0) {
                        if (MINUTES < 1) {
                            binding.tvPostTime.setText(R.string.text_just_now);
                        } else if (MINUTES == 1) {
                            binding.tvPostTime.setText(R.string.text_minute_ago);
                        } else {
                            // These strings are templates with #NO_OF_MINUTES#, #NO_OF_HOURS# and
                            // #NO_OF_DAYS# placeholders.
                            binding.tvPostTime.setText(mContext.getString(R.string.text_minutes_ago).replace("#NO_OF_MINUTES#", String.valueOf(MINUTES)));
                        }
                    } else if (HOURS == 1) {
                        binding.tvPostTime.setText(R.string.text_hour_ago);
                    } else {
                        binding.tvPostTime.setText(mContext.getString(R.string.text_hours_ago).replace("#NO_OF_HOURS#", String.valueOf(HOURS)));
                    }
                } else if (DAYS == 1) {
                    binding.tvPostTime.setText(R.string.text_day_ago);
                } else {
                    binding.tvPostTime.setText(mContext.getString(R.string.text_days_ago).replace("#NO_OF_DAYS#", String.valueOf(DAYS)));
                }


            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // These handlers are attached on every row. The ones that read comment position-1 are only
        // meaningful on comment rows.
        binding.cvComment.setOnClickListener(v->{
            ArrayList<String> images = new ArrayList<>();
            // Opens the full-screen viewer with a one-item list, so the page indicator stays
            // hidden.
            images.add(postDetails.getComments().get(position-1).getCommentImage());
            openFullScreenImage(images);
        });

        binding.tvComment.setOnLongClickListener(v->{
            // A long press on your own comment opens the edit/delete sheet. A moderator pressing
            // someone else's comment gets delete only, and other users get nothing. Returning true
            // consumes the press.
            if (postDetails.getComments().get(position-1).getUserId() == SessionManager.getUserInfo(mContext).getId()) {
                commentPosition = position - 1;
                openCommentSettings();
            } else if (SessionManager.getUserInfo(mContext).isModerator()) {
                commentPosition = position - 1;
                openDeleteCommentSetting();
            }
            return true;
        });

        binding.llLike.setOnClickListener(v->{
            clickListener.onPostLiked(v);
        });

        binding.ivMore.setOnClickListener(v->{
            clickListener.onOverflowMenuClicked(v);
        });

        binding.llPostProfile.setOnClickListener(v->{
            clickListener.onShareButtonClicked(v);
        });

        binding.llComments.setOnClickListener(v->{
            clickListener.openKeyboard();
        });

        // Also covers image comments. Their author or a moderator gets the image-delete sheet,
        // which has no edit option.
        binding.llComment.setOnLongClickListener(v -> {
            if (postDetails.getComments().get(position-1).getPostType().equals("Comment")){
                if (postDetails.getComments().get(position-1).getUserId() == SessionManager.getUserInfo(mContext).getId()) {
                    commentPosition = position - 1;
                    openCommentSettings();
                } else if (SessionManager.getUserInfo(mContext).isModerator()) {
                    commentPosition = position - 1;
                    openDeleteCommentSetting();
                }
            }else {
                if (postDetails.getComments().get(position-1).getUserId() == SessionManager.getUserInfo(mContext).getId() || SessionManager.getUserInfo(mContext).isModerator()) {
                    commentPosition = position - 1;
                    openImageSetting();
                }
            }
            return true;
        });

        binding.llBottomSection.setOnClickListener(v->{
            // Passes the comment author's user id in the listener parameter named position.
            clickListener.onBottomSectionClicked(v,postDetails.getComments().get(position-1).getUserId());
        });

        binding.tvPhantomId.setOnClickListener(v->{
            // Passes the zero-based comment index so the host can reply to that comment.
            clickListener.onReplyButtonClicked(v,position-1);
        });

        binding.rlProfileImage.setOnClickListener(v -> {
            // Passes the post author's id and whether the post is anonymous. Comment avatars below
            // always pass false.
            clickListener.onProfileImageClicked(v,postDetails.getUserId(),postDetails.isPhantom());
        });

        binding.civUserImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onProfileImageClicked(v,postDetails.getComments().get(position-1).getUserId(),false);
            }
        });




    }

    /**
     * Shows the given image URLs in a zoomable pager inside a fully expanded bottom sheet. The
     * status bar is recoloured while the sheet is open and restored when it is dismissed.
     */
    private void openFullScreenImage(ArrayList<String> postPhoto) {
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(mContext, R.style.CustomBottomSheetDialogTheme);
        ActivityFullImageBinding profileImageBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.activity_full_image, null, false);

        ProfilePagerZoomAdapter profilePagerZoomAdapter = new ProfilePagerZoomAdapter(mContext, postPhoto, mBottomSheetDialog,profileImageBinding.vpImages);
        profileImageBinding.vpImages.setAdapter(profilePagerZoomAdapter);
        // The tab indicator is shown and linked to the pager only when there are two or more
        // images.
        if (postPhoto.isEmpty() || postPhoto.size() == 1) {
            profileImageBinding.tlImageIndicator.setVisibility(View.GONE);
        } else {
            profileImageBinding.tlImageIndicator.setVisibility(View.VISIBLE);
            profileImageBinding.tlImageIndicator.setupWithViewPager(profileImageBinding.vpImages);
        }

        // Child 0 of the TabLayout is the strip that holds the tab views. Each tab gets 4-pixel
        // side margins; setMargins takes raw pixels, not dp.
        for (int i = 0; i < profileImageBinding.tlImageIndicator.getTabCount(); i++) {
            View tab = ((ViewGroup) profileImageBinding.tlImageIndicator.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            p.setMargins(4, 0, 4, 0);
            tab.requestLayout();
        }


        profileImageBinding.ivBack.setOnClickListener(v-> mBottomSheetDialog.dismiss());
        mBottomSheetDialog.setContentView(profileImageBinding.getRoot());
        // design_bottom_sheet is the frame the Material dialog wraps its content in. It exists
        // only after setContentView, which is why it is looked up here.
        final FrameLayout bottomSheet = mBottomSheetDialog.findViewById(R.id.design_bottom_sheet);

        if (bottomSheet != null) {
            // Opening fully expanded and skipping the collapsed state means a drag goes straight
            // from full height to dismissed.
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
        }
        mBottomSheetDialog.show();
        ((PostDetailsActivity) mContext).setStatusBarGradient(R.color.colorRose);
        mBottomSheetDialog.setOnDismissListener(dialog -> {
            ((PostDetailsActivity) mContext).setStatusBarGradient(R.color.color_bg);
        });


    }

    /**
     * Hides the keyboard from the activity's comment field, then offers edit and delete for
     * comment commentPosition. Delete passes isImage false.
     */
    private void openCommentSettings() {
        // Hide the keyboard
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(((PostDetailsActivity) mContext).binding.etComment.getWindowToken(), 0);
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(mContext, R.style.AppBottomSheetDialogTheme);
        final PostModifySettingsBinding bindingLayout = DataBindingUtil.inflate(((PostDetailsActivity) mContext).getLayoutInflater(),
                R.layout.post_modify_settings, null, false);


        bindingLayout.tvEditComment.setOnClickListener(v -> {
            clickListener.onEditComment(v, commentPosition);
            mBottomSheetDialog.dismiss();
        });

        bindingLayout.tvDeleteComment.setOnClickListener(v -> {
            clickListener.onDeleteComment(v, commentPosition,false);
            mBottomSheetDialog.dismiss();
        });

        mBottomSheetDialog.setContentView(bindingLayout.getRoot());
        mBottomSheetDialog.show();


    }

    /**
     * Same sheet for an image comment: the edit option is hidden, the delete label is changed, and
     * delete passes isImage true.
     */
    private void openImageSetting() {
        // Hide the keyboard
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(((PostDetailsActivity) mContext).binding.etComment.getWindowToken(), 0);
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(mContext, R.style.AppBottomSheetDialogTheme);
        final PostModifySettingsBinding bindingLayout = DataBindingUtil.inflate(((PostDetailsActivity) mContext).getLayoutInflater(),
                R.layout.post_modify_settings, null, false);


        bindingLayout.tvEditComment.setVisibility(View.GONE);
        bindingLayout.tvDeleteComment.setText(R.string.text_delete_comment_image);
        bindingLayout.tvDeleteComment.setOnClickListener(v -> {
            clickListener.onDeleteComment(v, commentPosition,true);
            mBottomSheetDialog.dismiss();
        });

        mBottomSheetDialog.setContentView(bindingLayout.getRoot());
        mBottomSheetDialog.show();


    }

    /**
     * Moderator sheet for someone else's comment: delete only, with the default label and isImage
     * false.
     */
    private void openDeleteCommentSetting() {
        // Hide the keyboard
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(((PostDetailsActivity) mContext).binding.etComment.getWindowToken(), 0);
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(mContext, R.style.AppBottomSheetDialogTheme);
        final PostModifySettingsBinding bindingLayout = DataBindingUtil.inflate(((PostDetailsActivity) mContext).getLayoutInflater(),
                R.layout.post_modify_settings, null, false);


        bindingLayout.tvEditComment.setVisibility(View.GONE);
        bindingLayout.tvDeleteComment.setOnClickListener(v -> {
            clickListener.onDeleteComment(v, commentPosition,false);
            mBottomSheetDialog.dismiss();
        });

        mBottomSheetDialog.setContentView(bindingLayout.getRoot());
        mBottomSheetDialog.show();


    }

    /**
     * Horizontal image strip using SubHomeListAdapter with type 0. Likes on images are forwarded
     * straight to the host's onImageLiked.
     */
    private void setPostImagesAdapter() {
        contactsAdapter = new SubHomeListAdapter(postImages,0,mContext,clickListener::onImageLiked);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        binding.rvImages.setLayoutManager(mLayoutManager);
        binding.rvImages.setAdapter(contactsAdapter);
        // SnapHelper.attachToRecyclerView throws IllegalStateException if a fling listener is
        // already set. Clearing it first lets a rebind attach a new helper.
        binding.rvImages.setOnFlingListener(null);
        SnapHelperOneByOne snapHelperOneByOne = new SnapHelperOneByOne();
        snapHelperOneByOne.attachToRecyclerView(binding.rvImages);
        binding.rvImages.setNestedScrollingEnabled(false);
    }


    /**
     * One header row plus one row per comment. Both a null list and an empty list give a count of
     * 1.
     */
    @Override
    public int getItemCount() {
        if (postDetails.getComments()!=null){
            return postDetails.getComments().size()+1;
        }else {
            return 1;
        }
    }

    /**
     * Holds the row's binding as the generic ViewDataBinding type; onBindViewHolder casts it to
     * RowPostDetailsBinding.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ViewDataBinding binding;

        public MyViewHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Applies any pending data-binding expressions right away, so the row views are ready
            // before the first bind.
            binding.executePendingBindings();
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

    }

    /**
     * Callbacks to the host screen. onEditComment, onDeleteComment and onReplyButtonClicked
     * receive a zero-based comment index, while onBottomSectionClicked and onProfileImageClicked
     * receive a user id in the parameter named position.
     */
    public interface PostDetailsAdapterClickListener {
        void onPostLiked(View view);

        void openKeyboard();

        void onShareButtonClicked(View view);

        /**
         * Forwarded unchanged from the nested image adapter through a method reference in
         * setPostImagesAdapter.
         */
        void onImageLiked(View view, int itemPosition, boolean isLiked, int type);

        void onOverflowMenuClicked(View view);

        void onEditComment(View view, int position);

        void onDeleteComment(View view, int position,boolean isImage);

        void onBottomSectionClicked(View view, int position);

        void onReplyButtonClicked(View view, int position);

        void onProfileImageClicked(View view, int position,boolean isAnonymous);
    }
}
