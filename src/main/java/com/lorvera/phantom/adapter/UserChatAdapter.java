/*
 * Renders a chat conversation as three row kinds chosen per item: sent messages on the right,
 * received ones on the left, and an online/typing status row. getItemViewType picks the kind from
 * the item's messageId and senderId, compared with the logged-in user's id read once from
 * SessionManager; onCreateViewHolder inflates the matching layout and onBindViewHolder branches on
 * the holder's class. Short text made up entirely of matches of the emoji pattern is shown in a
 * large emoji view, and tapping an image message opens a full-screen bottom sheet pager. The
 * status row's avatar comes from setOtherUserImage, not from the chat items.
 */
package com.lorvera.phantom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvera.phantom.R;
import com.lorvera.phantom.databinding.ActivityFullImageBinding;
import com.lorvera.phantom.databinding.RowChatLeftBinding;
import com.lorvera.phantom.databinding.RowChatRightBinding;
import com.lorvera.phantom.databinding.RowUserOnlineTypingBinding;
import com.lorvera.phantom.extras.ImageLoadInView;
import com.lorvera.phantom.model.ModelUserChat;
import com.lorvera.phantom.storage.SessionManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @description This UserChatAdapter class is used to show set list of chat between sender and receiver.
 */
public class UserChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type values returned by getItemViewType and switched on in onCreateViewHolder; any
     * value other than SENT or RECEIVED gets the status layout.
     */
    private static final int SENT = 101;
    private static final int RECEIVED = 102;
    private static final int ONLINE_TYPING = 103;
    private ArrayList<ModelUserChat> userChats;
    private Context context;
    /**
     * Avatar for the online/typing row; keeps its initial value until setOtherUserImage is called.
     */
    private String otherUserImage = "";
    /**
     * Read once in the constructor, so a change of logged-in user needs a new adapter for
     * SENT/RECEIVED to be split correctly.
     */
    private int myId = 0;

    public UserChatAdapter(Context context, ArrayList<ModelUserChat> userChats) {
        this.context = context;
        this.userChats = userChats;
        myId = SessionManager.getUserInfo(context).getId();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == SENT) {
            final RowChatRightBinding binding = (RowChatRightBinding) DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.row_chat_right,
                    parent,
                    false);
            return new MyViewRightHolder(binding);
        } else if (viewType == RECEIVED) {
            final RowChatLeftBinding binding = (RowChatLeftBinding) DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.row_chat_left,
                    parent,
                    false);
            return new MyViewLeftHolder(binding);
        } else {
            final RowUserOnlineTypingBinding binding = (RowUserOnlineTypingBinding) DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.row_user_online_typing,
                    parent,
                    false);
            return new MyViewOnlineTypingHolder(binding);
        }

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The same position was given to getItemViewType, so the holder class matches the item's
        // kind as long as the list has not changed without a notify call.
        final ModelUserChat userChat = userChats.get(position);
        if (holder instanceof MyViewRightHolder) {

            final RowChatRightBinding binding = ((MyViewRightHolder) holder).binding;
            // Every view touched below is set in both branches of each check, because holders are
            // recycled and keep the visibility left by their previous item.
            if (userChat.getMessageId() != null) {
                if (userChat.isShowDate()) {
                    binding.tvDateRight.setVisibility(View.VISIBLE);
                    binding.tvDateRight.setText(userChat.getDate());
                } else {
                    binding.tvDateRight.setVisibility(View.GONE);
                }
                binding.tvTimeRight.setText(userChat.getTime());
                if (userChat.isReadStatus())
                    binding.ivIsRead.setImageResource(R.drawable.ic_message_read);
                else binding.ivIsRead.setImageResource(R.drawable.ic_message_unread);

                ImageLoadInView.setProfileSrcUrl(binding.civUserRight, userChat.getUserImage());
                // Only the content type "message" is treated as text; any other value is shown as
                // an image.
                if (userChat.getContentType().equals("message")) {
                    binding.cvImageRight.setVisibility(View.GONE);
                    boolean isEmoji = false;
                    // The emoji check runs only for messages of 8 UTF-16 units or fewer, e.g. a
                    // 5-character "hello" is checked while any 9-character message always goes
                    // into the normal bubble.
                    if (userChat.getMessage().length() <= 8) {
                        isEmoji = shouldIncreaseSize(userChat.getMessage());
                    }

                    if (isEmoji) {
                        binding.tvLargeEmojiRight.setVisibility(View.VISIBLE);
                        binding.llMessageRight.setVisibility(View.GONE);
                        binding.tvLargeEmojiRight.setText(userChat.getMessage());
                    } else {
                        binding.tvLargeEmojiRight.setVisibility(View.GONE);
                        binding.llMessageRight.setVisibility(View.VISIBLE);
                        binding.tvMessageRight.setText(userChat.getMessage());
                    }
                } else {
                    binding.tvLargeEmojiRight.setVisibility(View.GONE);
                    binding.llMessageRight.setVisibility(View.GONE);
                    binding.cvImageRight.setVisibility(View.VISIBLE);
                    ImageLoadInView.setChatSrcUrl(binding.ivImageRight, userChat.getImageUrl(), context);
                    // Opens the viewer with a one-item list holding just this message's image.
                    binding.cvImageRight.setOnClickListener(v -> {
                        ArrayList<String> list = new ArrayList<>();
                        list.add(userChat.getImageUrl());
                        openFullScreenImage(list);
                    });
                }
            } else {
                if (userChat.isShowDate()) {
                    binding.tvDateRight.setVisibility(View.VISIBLE);
                    binding.tvDateRight.setText(userChat.getDate());
                } else {
                    binding.tvDateRight.setVisibility(View.GONE);
                }
                binding.tvTimeRight.setText(userChat.getTime());
                if (userChat.isReadStatus())
                    binding.ivIsRead.setImageResource(R.drawable.ic_message_read);
                else binding.ivIsRead.setImageResource(R.drawable.ic_message_unread);
                ImageLoadInView.setProfileSrcUrl(binding.civUserRight, userChat.getUserImage());
                if (userChat.getContentType().equals("image")) {
                    binding.tvLargeEmojiRight.setVisibility(View.GONE);
                    binding.llMessageRight.setVisibility(View.GONE);
                    binding.cvImageRight.setVisibility(View.VISIBLE);
                    ImageLoadInView.setChatSrcUrl(binding.ivImageRight, userChat.getImageUrl(), context);
                }
            }
        } else if (holder instanceof MyViewLeftHolder) {
           // Mirrors the right-side binding for received messages, without a read indicator.
           final RowChatLeftBinding binding = ((MyViewLeftHolder) holder).binding;
            if (userChat.getMessageId() != null) {
                if (userChat.isShowDate()) {
                    binding.tvDateLeft.setVisibility(View.VISIBLE);
                    binding.tvDateLeft.setText(userChat.getDate());
                } else {
                    binding.tvDateLeft.setVisibility(View.GONE);
                }
                binding.tvTimeLeft.setText(userChat.getTime());
                ImageLoadInView.setProfileSrcUrl(binding.civUserLeft, userChat.getUserImage());
                if (userChat.getContentType().equals("message")) {
                    binding.cvImageLeft.setVisibility(View.GONE);
                    boolean isEmoji = false;
                    if (userChat.getMessage().length() <= 8) {
                        isEmoji = shouldIncreaseSize(userChat.getMessage());
                    }

                    if (isEmoji) {
                        binding.tvLargeEmojiLeft.setVisibility(View.VISIBLE);
                        binding.llMessageLeft.setVisibility(View.GONE);
                        binding.tvLargeEmojiLeft.setText(userChat.getMessage());
                    } else {
                        binding.tvLargeEmojiLeft.setVisibility(View.GONE);
                        binding.llMessageLeft.setVisibility(View.VISIBLE);
                        binding.tvMessageLeft.setText(userChat.getMessage());
                    }
                } else {
                    binding.tvLargeEmojiLeft.setVisibility(View.GONE);
                    binding.llMessageLeft.setVisibility(View.GONE);
                    binding.cvImageLeft.setVisibility(View.VISIBLE);
                    ImageLoadInView.setChatSrcUrl(binding.ivImageLeft, userChat.getImageUrl(), context);
                    binding.cvImageLeft.setOnClickListener(v -> {
                        ArrayList<String> list = new ArrayList<>();
                        list.add(userChat.getImageUrl());
                        openFullScreenImage(list);
                    });
                }
            }

        } else if (holder instanceof MyViewOnlineTypingHolder) {
            RowUserOnlineTypingBinding binding = ((MyViewOnlineTypingHolder) holder).binding;
            // The status row is visible only while the other user is online; the typing dots need
            // both isOnline and isTyping, and going offline hides both.
            if (userChat.isOnline()) {
                binding.clUserOnlineTyping.setVisibility(View.VISIBLE);
                ImageLoadInView.setProfileSrcUrl(binding.civUserOnline, otherUserImage);
                if (userChat.isTyping()) {
                    binding.llUserTyping.setVisibility(View.VISIBLE);
                } else {
                    binding.llUserTyping.setVisibility(View.GONE);
                }
            } else {
                binding.llUserTyping.setVisibility(View.GONE);
                binding.clUserOnlineTyping.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null messageId is checked first, so status items are never compared by sender.
        // Otherwise senderId is cast to int and compared with myId: with myId 42, senderId 42
        // gives SENT and 17 gives RECEIVED.
        if (userChats.get(position).getMessageId() == null) {
            return ONLINE_TYPING;
        } else if ((int) userChats.get(position).getSenderId() == myId) {
            return SENT;
        } else {
            return RECEIVED;
        }
    }

    @Override
    public int getItemCount() {
        return userChats.size();
    }


    /**
     * @param otherUserImage User profile image
     */
    public void setOtherUserImage(String otherUserImage) {
        this.otherUserImage = otherUserImage;
    }

    /**
     * Finds every non-overlapping match of emojiPattern in the message, adds up their lengths and
     * returns true only when that total equals the message's UTF-16 length. Example: a 4-unit
     * message with two 2-unit matches gives 4 == 4, true; with one 2-unit match it gives false. An
     * empty message gives 0 == 0 and returns true. The text is encoded to UTF-8 and decoded back
     * before matching, and the pattern is compiled on each call.
     */
    private boolean shouldIncreaseSize(String message) {
        int originalLength = message.length();
        byte[] bytes = message.getBytes(StandardCharsets.UTF_8);
        String decodedString = new String(bytes, StandardCharsets.UTF_8);

        String regexForEmojis = "";
        Pattern emojiPattern = Pattern.compile(regexForEmojis);
        Matcher emojiMatcher = emojiPattern.matcher(decodedString);
        List<String> emojiList = new ArrayList<>();

        while (emojiMatcher.find()) {
            emojiList.add(emojiMatcher.group());
        }

        int totalEmojiLength = 0;
        for (int i = 0; i < emojiList.size(); i++) {
            totalEmojiLength = totalEmojiLength + emojiList.get(i).length();
        }
        return totalEmojiLength == originalLength;


    }


    /**
     * @description Right view and data assign to holder object
     */
    class MyViewRightHolder extends RecyclerView.ViewHolder {
        /**
         * The binding is kept both as a field and behind a getter; onBindViewHolder reads the
         * field directly.
         */
        RowChatRightBinding binding;

        MyViewRightHolder(RowChatRightBinding binding) {

            super(binding.getRoot());
            this.binding = binding;
            binding.executePendingBindings();


        }

        public RowChatRightBinding getBinding() {
            return binding;
        }
    }


    /**
     * @description Left view and data assign to holder object
     */
    class MyViewLeftHolder extends RecyclerView.ViewHolder {
        /**
         * Held for onBindViewHolder, which reads the field directly.
         */
        RowChatLeftBinding binding;

        MyViewLeftHolder(RowChatLeftBinding binding) {

            super(binding.getRoot());
            this.binding = binding;
            binding.executePendingBindings();


        }

        public RowChatLeftBinding getBinding() {
            return binding;
        }
    }

    /**
     * @description Online typing view and data assign to holder object
     */
    class MyViewOnlineTypingHolder extends RecyclerView.ViewHolder {
        /**
         * Held for onBindViewHolder, which reads the field directly.
         */
        RowUserOnlineTypingBinding binding;

        MyViewOnlineTypingHolder(RowUserOnlineTypingBinding binding) {

            super(binding.getRoot());
            this.binding = binding;
            binding.executePendingBindings();


        }

        public RowUserOnlineTypingBinding getBinding() {
            return binding;
        }
    }


    /**
     * @param mImages images in which user clicked
     * this method with call when user click on chat image and open bottomsheet dialog for full screen and zoom image view.
     */
    private void openFullScreenImage(ArrayList<String> mImages) {
        //Create the object of Bottom Sheet Dialog for showing the dialog
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(context, R.style.CustomBottomSheetDialogTheme);
        //Binding the view of Bottom Sheet Dialog
        ActivityFullImageBinding mBottomSheetBinding = (ActivityFullImageBinding) DataBindingUtil
                .inflate(LayoutInflater.from(context), R.layout.activity_full_image, null, false);


        // No setCurrentItem is called, so the pager opens on page 0, which here is the only image
        // passed in.
        ProfilePagerZoomAdapter userAvatarZoomAdapter = new ProfilePagerZoomAdapter(context, mImages, mBottomSheetDialog, mBottomSheetBinding.vpImages);
        mBottomSheetBinding.vpImages.setAdapter(userAvatarZoomAdapter);
        // With the single-image lists built in onBindViewHolder, the indicator is always hidden;
        // tabs are wired only for two or more images.
        if (mImages.isEmpty() || mImages.size() == 1) {
            mBottomSheetBinding.tlImageIndicator.setVisibility(View.GONE);
        } else {
            mBottomSheetBinding.tlImageIndicator.setVisibility(View.VISIBLE);
            mBottomSheetBinding.tlImageIndicator.setupWithViewPager(mBottomSheetBinding.vpImages);
        }
        // Gives each tab in the TabLayout's first child strip 4 px of left and right margin, in
        // raw pixels.
        for (int i = 0; i < mBottomSheetBinding.tlImageIndicator.getTabCount(); i++) {
            View tab = ((ViewGroup) mBottomSheetBinding.tlImageIndicator.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            p.setMargins(4, 0, 4, 0);
            tab.requestLayout();
        }
        mBottomSheetBinding.ivBack.setOnClickListener(v -> mBottomSheetDialog.dismiss());
        mBottomSheetDialog.setContentView(mBottomSheetBinding.getRoot());
        // Looked up only after setContentView; if found, the sheet opens fully expanded and skips
        // the collapsed state when dragged down.
        FrameLayout bottomSheet = mBottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            //Set skip collapsed to true make sure that the BottomSheetDialog won't go to the STATE_COLLAPSED
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
        }
        mBottomSheetDialog.show();

    }


}
