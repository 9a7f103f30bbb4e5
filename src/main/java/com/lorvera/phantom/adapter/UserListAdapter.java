/*
 * Lists users with first name, last name, an @-prefixed id and one avatar, and reports row taps to
 * the supplied listener. Before loading the avatar, onBindViewHolder moves the user's first image
 * marked as profile to index 0 of that user's own image list, then loads whichever image sits at
 * index 0.
 */
package com.lorvera.phantom.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvera.phantom.R;
import com.lorvera.phantom.databinding.RowUserListPopupBinding;
import com.lorvera.phantom.extras.ImageLoadInView;
import com.lorvera.phantom.model.ModelUserImage;
import com.lorvera.phantom.model.ModelUserInfo;

import java.util.Collections;
import java.util.List;

public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.ViewHolder> {

    private List<ModelUserInfo> userList;
    private onItemClickListener onClickListener;

    public UserListAdapter(List<ModelUserInfo> userList, onItemClickListener onClickListener) {
        this.userList = userList;
        this.onClickListener = onClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.row_user_list_popup, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final RowUserListPopupBinding binding = (RowUserListPopupBinding) holder.getBinding();
        final ModelUserInfo userInfo = userList.get(position);

        // The trailing space separates the first and last name, which sit in two views.
        binding.tvFirstName.setText(userInfo.getFirstName().concat(" "));
        binding.tvLastName.setText(userInfo.getLastName());
        binding.tvUserName.setText("@".concat(userInfo.getPhantomId()));



        // -1 means no profile image was found. The loop stops at the first match, so only the
        // earliest profile image counts.
        int defaultIndex = -1;
        int indexOfDefaultImage = -1;
        if(userInfo.getUserImages() != null) {
            for(int i=0; i< userInfo.getUserImages().size(); i++){
                if(((ModelUserImage) userInfo.getUserImages().get(i)).isProfile()){
                    indexOfDefaultImage = i;
                    break;
                }
            }
        }

        // The swap changes the user's list in place. For example, a profile at index 2 of [a, b,
        // c] gives [c, b, a], and later binds find it at 0 and swap 0 with itself. With no profile
        // image the list is left as is, and index 0 is still shown.
        if(indexOfDefaultImage != defaultIndex)
            Collections.swap(userInfo.getUserImages(), 0, indexOfDefaultImage);

        if(userInfo.getUserImages() != null && !userInfo.getUserImages().isEmpty()){
            ImageLoadInView.setProfileSrcUrl(binding.civUser, ((ModelUserImage) userInfo.getUserImages().get(0)).getImage());
        }

        // single click
        binding.rlRow.setOnClickListener(view -> {
            // The position is read at click time rather than bind time, so it follows later
            // inserts and removals.
            onClickListener.onItemClick(view, holder.getAdapterPosition());
        });

    }

    public int getItemCount() {
        // A null list counts as empty.
        if (userList != null)
            return userList.size();
        else
            return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.executePendingBindings();
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }
}
