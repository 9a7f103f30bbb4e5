/*
 * Lists users with a picture, first name and relative time, one data-bound row per ModelUserInfo.
 * onBindViewHolder first moves the user's profile image to the front of their image list and shows
 * it. It then turns the created timestamp into text such as minutes, hours or days ago. The last
 * row hides its divider, and a row tap passes the user id to BottomProfileClickListener.
 */
package com.lorvera.phantom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvera.phantom.R;
import com.lorvera.phantom.databinding.RowBottomListBinding;
import com.lorvera.phantom.extras.ImageLoadInView;
import com.lorvera.phantom.model.ModelUserImage;
import com.lorvera.phantom.model.ModelUserInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ProfileBottomListAdapter extends RecyclerView.Adapter<ProfileBottomListAdapter.MyViewHolder> {

    private ArrayList<ModelUserInfo> kissList;
    private Context mContext;
    private BottomProfileClickListener clickListener;

    public ProfileBottomListAdapter(ArrayList<ModelUserInfo> kissList, Context mContext, BottomProfileClickListener clickListener) {
        this.kissList = kissList;
        this.mContext = mContext;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_bottom_list, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        RowBottomListBinding binding = (RowBottomListBinding) holder.getBinding();
        ModelUserInfo modelUserInfo = kissList.get(position);
        // Holds the index of the first image flagged as profile; -1 means no image was flagged or
        // the user has no images.
        int index = -1;
        if (modelUserInfo.getUserImages() != null) {
            for (int i = 0; i < modelUserInfo.getUserImages().size(); i++) {
                if (((ModelUserImage) modelUserInfo.getUserImages().get(i)).isProfile()) {
                    index = i;
                    break;
                }
            }
        }

        // The swap reorders the model's own list, so later reads also see the profile image at
        // index 0; with no flagged image the order is left alone and index 0 is shown anyway.
        if (index != -1) {
            //swapping elements of a list
            Collections.swap(modelUserInfo.getUserImages(), 0, index);
        }

        // A user with no images gets the bundled default picture.
        if (modelUserInfo.getUserImages() != null && !modelUserInfo.getUserImages().isEmpty()) {
            ImageLoadInView.setProfileSrcUrl(binding.civUserImage, ((ModelUserImage) modelUserInfo.getUserImages().get(0)).getImage());
        } else {
            binding.civUserImage.setImageResource(R.drawable.default_user_image);
        }

        binding.tvFirstName.setText(modelUserInfo.getFirstName());

        // created is read as UTC with no zone suffix, then formatted and parsed back in the device
        // zone, so in effect the date compared with now is the instant from the UTC parse.
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        try {
            date = utcFormat.parse(modelUserInfo.getCreated());
            utcFormat.setTimeZone(TimeZone.getDefault());
            String newDate = utcFormat.format(date);
            try {
                date = utcFormat.parse(newDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            long time = calendar.getTimeInMillis();
            Calendar calendar1 = Calendar.getInstance();
            long currentTime = calendar1.getTimeInMillis();
            // Integer division truncates each unit: a gap of 190 minutes gives hours 3 and days 0,
            // so the text is the hours-ago string with #NO_OF_HOURS# replaced by 3.
            int minutes = (int) ((currentTime - time) / 1000 / 60);
            int hours = minutes / 60;
            int days = hours / 24;

            // Singular strings cover exactly one minute, hour or day; a gap under one minute reads
            // as just now.
            if (days == 0) {
                if (hours == 0) {
                    if (minutes < 1) {
                        binding.tvKissTime.setText(R.string.text_just_now);
                    } else if (minutes == 1) {
                        binding.tvKissTime.setText(R.string.text_minute_ago);
                    } else {
                        binding.tvKissTime.setText(mContext.getString(R.string.text_minutes_ago).replace("#NO_OF_MINUTES#", String.valueOf(minutes)));
                    }
                } else if (hours == 1) {
                    binding.tvKissTime.setText(R.string.text_hour_ago);
                } else {
                    binding.tvKissTime.setText(mContext.getString(R.string.text_hours_ago).replace("#NO_OF_HOURS#", String.valueOf(hours)));
                }
            } else if (days == 1) {
                binding.tvKissTime.setText(R.string.text_day_ago);
            } else {
                binding.tvKissTime.setText(mContext.getString(R.string.text_days_ago).replace("#NO_OF_DAYS#", String.valueOf(days)));
            }

        } catch (ParseException e) {
            // If created cannot be parsed, the time label is not set on this bind.
            e.printStackTrace();
        }


        // The divider is hidden only on the final row and made visible otherwise, since a recycled
        // row may have been hidden before.
        if (position == kissList.size() - 1)
            binding.view.setVisibility(View.GONE);
        else
            binding.view.setVisibility(View.VISIBLE);


        // The user id is read from the list at click time, using the position captured at bind
        // time.
        binding.clKissRow.setOnClickListener((v) -> clickListener.onProfileClicked(kissList.get(position).getUserId()));
    }

    @Override
    public int getItemCount() {
        return kissList.size();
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

    /**
     * Receives the user id of the tapped row.
     */
    public interface BottomProfileClickListener {
        void onProfileClicked(int userId);
    }
}
