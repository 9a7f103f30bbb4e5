package com.lorvera.phantom.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvera.phantom.R;
import com.lorvera.phantom.activities.HomeActivity;
import com.lorvera.phantom.activities.PostDetailsActivity;
import com.lorvera.phantom.activities.ProfileNewActivity;
import com.lorvera.phantom.databinding.RowNotificationBinding;
import com.lorvera.phantom.extras.ImageLoadInView;
import com.lorvera.phantom.model.ModelNotification;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Shows notifications with an unread dot, a day header only where the item's showDate flag is set,
 * and a local time of day.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {

    private Context mActivity;
    private ArrayList<ModelNotification> notificationList;

    /**
     * For the kiss and follower taps mActivity must be a HomeActivity, since they cast it to start
     * the profile for a result.
     */
    public NotificationAdapter(Context mActivity, ArrayList<ModelNotification> notificationList) {
        this.mActivity = mActivity;
        this.notificationList = notificationList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_notification, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        RowNotificationBinding binding = (RowNotificationBinding) holder.getBinding();
        ModelNotification modelNotification = notificationList.get(position);

        ImageLoadInView.setProfileSrcUrl(binding.civUser, modelNotification.getUserImage());
        binding.tvNotificationTitle.setText(modelNotification.getTitle());
        binding.tvNotificationMessage.setText(modelNotification.getDescription());

        // An empty description or title is set to GONE so it takes no space; both getters must
        // return non-null strings.
        if (modelNotification.getDescription().isEmpty()) {
            binding.tvNotificationMessage.setVisibility(View.GONE);
        } else {
            binding.tvNotificationMessage.setVisibility(View.VISIBLE);
        }

        if (modelNotification.getTitle().isEmpty()) {
            binding.tvNotificationTitle.setVisibility(View.GONE);
        } else {
            binding.tvNotificationTitle.setVisibility(View.VISIBLE);
        }

        // INVISIBLE rather than GONE keeps the dot's space, so read and unread rows stay aligned.
        if (modelNotification.isRead()) {
            binding.ivRead.setVisibility(View.INVISIBLE);
        } else {
            binding.ivRead.setVisibility(View.VISIBLE);
        }

        // The server time carries no zone, so it is parsed as UTC and then reformatted in the
        // device zone with the same formatter.
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date utcStringDate = null;
        try {
            utcStringDate = utcFormat.parse(modelNotification.getDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Example: "T10:00:00" in UTC becomes "T12:00:00" in a UTC+2 zone, and a late time can
        // move onto the next local day.
        utcFormat.setTimeZone(TimeZone.getDefault());
        String localDateTimeString = utcFormat.format(utcStringDate);

        // The local day is parsed again as midnight in the device zone, so older headers format
        // that local day.
        String localizedDate = localDateTimeString.split("T")[0];
        SimpleDateFormat sdfOutput = new SimpleDateFormat("yyyy-MM-dd");
        sdfOutput.setTimeZone(TimeZone.getDefault());
        try {
            utcStringDate = sdfOutput.parse(localizedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Yesterday is found by subtracting one calendar day, which handles month and year
        // boundaries.
        Calendar currentDate = Calendar.getInstance(TimeZone.getDefault());
        currentDate.add(Calendar.DATE, -1);
        String beforeOneDay = sdfOutput.format(currentDate.getTime());

        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        // Days are compared as yyyy-MM-dd strings, with both sides in the device zone.
        if (localizedDate.equals(sdfOutput.format(cal.getTime()))) {
            binding.tvDate.setText(mActivity.getString(R.string.today));
        } else if (localizedDate.equals(beforeOneDay)) {
            binding.tvDate.setText(mActivity.getString(R.string.yesterday));
        } else {
            // Older days show as weekday, day of month and short month name, e.g. "Monday 05 Mar".
            String day = (String) DateFormat.format("EEEE", utcStringDate);
            String date = (String) DateFormat.format("dd", utcStringDate);
            String monthString = (String) DateFormat.format("MMM", utcStringDate);
            StringBuilder formattedDate = new StringBuilder();
            formattedDate.append(day).append(" ");
            formattedDate.append(date).append(" ");
            formattedDate.append(monthString);
            binding.tvDate.setText(formattedDate.toString());
        }

        // The header text is always computed, but it is shown only on items flagged as starting a
        // new day.
        if (modelNotification.isShowDate()) {
            binding.tvDate.setVisibility(View.VISIBLE);
        } else {
            binding.tvDate.setVisibility(View.GONE);
        }

        // Characters 11 to 15 of "yyyy-MM-ddTHH:mm:ss" are HH:mm.
        binding.tvNotificationTime.setText(localDateTimeString.substring(11, 16));

        // The separator is hidden on the last row and above a row that opens a new day header.
        // Checking the last position first keeps position + 1 in range.
        if (position == notificationList.size() - 1) {
            binding.viewSeparator.setVisibility(View.GONE);
        } else if (notificationList.get(position + 1).isShowDate()) {
            binding.viewSeparator.setVisibility(View.GONE);
        } else {
            binding.viewSeparator.setVisibility(View.VISIBLE);
        }

        binding.clRowNotificationMain.setOnClickListener((v) -> {
            // Post types open the post, while kiss, follower and new-user types open the sender's
            // profile. Any other type does nothing on tap.
            switch (modelNotification.getNotifyType()) {
                case "post_on_userWall":
                case "post_comment":
                case "userWall_post_comment":
                case "follow_post_image_like":
                case "post_image_like":
                case "notify_type_postTagComment":
                case "notify_type_firstPostComment":
                case "notify_type_postFollow":
                case "notify_type_addPost":
                case "userWall_post_like":
                case "post_like":
                    Intent intent = new Intent(mActivity, PostDetailsActivity.class);
                    intent.putExtra("post_id", modelNotification.getPostId());
                    mActivity.startActivity(intent);
                    break;
                case "notify_type_kiss": {
                    Intent intent1 = new Intent(mActivity, ProfileNewActivity.class);
                    // Uses request code 1011, like the other profile entry points.
                    intent1.putExtra("user_id", modelNotification.getUserId());
                    ((HomeActivity) mActivity).startActivityForResult(intent1, 1011);
                }
                break;
                case "UserFollowers":
                case "notify_type_newUserLessThanFiveHundread": {
                    Intent intent1 = new Intent(mActivity, ProfileNewActivity.class);
                    intent1.putExtra("user_id", modelNotification.getUserId());
                    ((HomeActivity) mActivity).startActivityForResult(intent1, 1011);
                }
                break;
            }
        });

    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ViewDataBinding binding;

        public MyViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.executePendingBindings();
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

}
