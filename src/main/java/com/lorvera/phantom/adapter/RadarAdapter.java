/*
 * Binds a list of users to row_gallery cells showing the picture, the phantom id or first name, a
 * country flag and a presence dot. The flag and dot rules match the ones in PublicationAdapter.
 * Tapping the picture opens ProfileNewActivity for that user's id with request code 1011. The
 * launch goes through the context cast to HomeActivity, so the adapter must be built with a
 * HomeActivity context.
 */
package com.lorvera.phantom.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvera.phantom.R;
import com.lorvera.phantom.activities.BaseActivity;
import com.lorvera.phantom.activities.HomeActivity;
import com.lorvera.phantom.activities.ProfileNewActivity;
import com.lorvera.phantom.databinding.RowGalleryBinding;
import com.lorvera.phantom.extras.ImageLoadInView;
import com.lorvera.phantom.model.ModelUserInfo;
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

public class RadarAdapter extends RecyclerView.Adapter<RadarAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Held by reference, so the caller's changes to this list are what getItemCount and binding
     * read.
     */
    private ArrayList<ModelUserInfo> usersList;
    /**
     * Parallel lists: an index found in phoneCodeList selects the country at the same index in
     * countrylist. Both are loaded once in the constructor.
     */
    private List<Country> countrylist;
    private List<String> phoneCodeList;
    private Country selectCountry;
    /**
     * Scratch values overwritten by each bind that falls through to the country code lookup.
     */
    int indexPosition = 0;

    public RadarAdapter(ArrayList<ModelUserInfo> usersList, Context mContext) {
        this.usersList = usersList;
        this.mContext = mContext;
        countrylist = SessionManager.getCountryList(mContext);
        phoneCodeList = SessionManager.getPhoneCodeList(mContext);
    }

    @Override
    public RadarAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_gallery, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        RowGalleryBinding rowGalleryBinding = (RowGalleryBinding) holder.getBinding();

        ModelUserInfo model = usersList.get(position);

        if (model.getProfilePic() != null && !model.getProfilePic().isEmpty()) {

            // The picture is loaded only for a non-empty URL. The content description then carries
            // that URL, and otherwise "No user image".
            ImageLoadInView.setProfileRadarSrcUrl(rowGalleryBinding.ivUserImage, model.getProfilePic());

            rowGalleryBinding.ivUserImage.setContentDescription(model.getProfilePic());

        } else {
            rowGalleryBinding.ivUserImage.setContentDescription("No user image");
        }

        // A null or empty phantom id falls back to the user's first name in the same text view.
        if (model.getPhantomId() != null && !model.getPhantomId().isEmpty()) {
            rowGalleryBinding.tvPhantomId.setText(model.getPhantomId());
        } else {
            rowGalleryBinding.tvPhantomId.setText(model.getFirstName());
        }

        // A stored prefix is used as is. Otherwise the country code is looked up after cutting
        // anything before its first "+".
        if (model.getCountryPrefix() != null && !model.getCountryPrefix().isEmpty()){
            String flag = BaseActivity.getFlag(model.getCountryPrefix());
            rowGalleryBinding.tvFlag.setText(flag);
        } else if (model.getCountryCode() != null && !model.getCountryCode().isEmpty()){

            String countryCode = model.getCountryCode();

            // Keeps the text from the first "+" on, e.g. "x+44" becomes "+44". A code missing from
            // phoneCodeList shows no flag; its index selects from countrylist.
            int plus = countryCode.indexOf("+");
            if (plus > 0) {
                countryCode = countryCode.substring(plus);
            }
            indexPosition = phoneCodeList.indexOf(countryCode);
            if (indexPosition >= 0) {
                selectCountry = countrylist.get(indexPosition);

                String flag = BaseActivity.getFlag(selectCountry.getIso().toUpperCase());

                rowGalleryBinding.tvFlag.setText(flag);
            } else {
                rowGalleryBinding.tvFlag.setText("");
            }
        } else {
            rowGalleryBinding.tvFlag.setText("");
        }

        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        long currentLogTime = cal.getTimeInMillis();

        // Defaulting to the current time makes a missing or unparseable online date count as a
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

        // Example: last seen 20 minutes ago gives 1,200,000 ms. That is at least 900,000 but below
        // 7,200,000, so the dot is orange.
        long totalDiffTimeMili = currentLogTime - loggedInDate;

        // Green when online or seen within 15 minutes, orange within 2 hours
        if (model.isOnline()){
            rowGalleryBinding.ivGreenDot.setImageResource(R.drawable.ic_green_dot);
        } else if (totalDiffTimeMili < 15 * 60 * 1000){
            rowGalleryBinding.ivGreenDot.setImageResource(R.drawable.ic_green_dot);
        } else if (totalDiffTimeMili < 120 * 60 * 1000){
            rowGalleryBinding.ivGreenDot.setImageResource(R.drawable.ic_orange_dot);
        } else {
            rowGalleryBinding.ivGreenDot.setImageResource(R.drawable.ic_clear_dot);
        }

        // The intent carries the user id under "user_id". The cast throws if the adapter was built
        // with any context other than a HomeActivity.
        rowGalleryBinding.ivUserImage.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ProfileNewActivity.class);
            intent.putExtra("user_id",model.getId());
            ((HomeActivity)mContext).
                    startActivityForResult(intent,1011);
        });

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ViewDataBinding binding;

        public MyViewHolder(ViewDataBinding itemView) {
            super(itemView.getRoot());

            this.binding = itemView;

            // Pending bindings run once at creation so the cell's views are set up before the
            // first bind.
            itemView.executePendingBindings();
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    @Override
    public int getItemCount() {
        return this.usersList.size();
    }

}
