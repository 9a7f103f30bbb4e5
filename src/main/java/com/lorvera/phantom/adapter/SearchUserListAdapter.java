/*
 * Binds user search results to row_signup rows showing a thumbnail, first and last name, an
 * @-prefixed phantom id and an add or added button. The button's style depends on whether the
 * current user already follows that person. Taps on the row and on the button go to the
 * SearchUserListAdapterClickListener with the row position. The listener decides what each tap
 * does.
 */
package com.lorvera.phantom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvera.phantom.R;
import com.lorvera.phantom.databinding.RowSignupBinding;
import com.lorvera.phantom.extras.ImageLoadInView;
import com.lorvera.phantom.model.ModelUserInfo;

import java.util.ArrayList;

public class SearchUserListAdapter extends RecyclerView.Adapter<SearchUserListAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Held by reference, so the caller's changes to this list are what getItemCount and binding
     * read.
     */
    private ArrayList<ModelUserInfo> userContactList;
    private SearchUserListAdapterClickListener clickListener;

    public interface SearchUserListAdapterClickListener {
        void userRowClicked(View view, int position);

        void followButtonClicked(View view, int position);
    }

    public SearchUserListAdapter(ArrayList<ModelUserInfo> userContactList, Context mContext, SearchUserListAdapterClickListener clickListener) {
        this.userContactList = userContactList;
        this.mContext = mContext;
        this.clickListener = clickListener;
    }

    @Override
    public SearchUserListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_signup, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        RowSignupBinding rowSignupBinding = (RowSignupBinding) holder.getBinding();

        ModelUserInfo model = userContactList.get(position);

        // The thumbnail URL is loaded, not the full profile picture.
        ImageLoadInView.setProfileSrcUrl(rowSignupBinding.ivUser, model.getProfileThumbPic());
        // The trailing space keeps the first and last names apart, since they sit in separate text
        // views.
        rowSignupBinding.tvFirstName.setText(model.getUserFirstName().concat(" "));
        rowSignupBinding.tvLastName.setText(model.getUserLastName());
        rowSignupBinding.tvUserName.setText("@".concat(model.getPhantomId()));

        // Both branches set the background, label and text colour, so a reused row never keeps the
        // previous user's button style.
        if (model.isMeFollowingOther()) {
            rowSignupBinding.llFollow.setBackgroundResource(R.drawable.rectangle_solid_white_stroke_purple_rounded_4);
            rowSignupBinding.tvFollow.setText(R.string.text_added);
            rowSignupBinding.tvFollow.setTextColor(mContext.getResources().getColor(R.color.color_BD10E0));
        } else {
            rowSignupBinding.llFollow.setBackgroundResource(R.drawable.rectangle_solid_purple_rounded_4);
            rowSignupBinding.tvFollow.setText(R.string.text_add);
            rowSignupBinding.tvFollow.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
        }

        // Both listeners capture the position from this bind and report it until the row is bound
        // again.
        rowSignupBinding.clMainUserContacts.setOnClickListener(view -> clickListener.userRowClicked(view, position));
        rowSignupBinding.llFollow.setOnClickListener(view -> clickListener.followButtonClicked(view, position));

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ViewDataBinding binding;

        public MyViewHolder(ViewDataBinding itemView) {
            super(itemView.getRoot());

            this.binding = itemView;

            itemView.executePendingBindings();
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    @Override
    public int getItemCount() {
        return this.userContactList.size();
    }

}
