/*
 * Shows the choose_photo_dialog layout as a bottom sheet, forwards a tap on either of its two
 * options to the host, then closes. The host is captured in onAttach, so each tap goes to the
 * activity the fragment is currently attached to.
 */
package com.lorvera.phantom.custom;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lorvera.phantom.R;
import com.lorvera.phantom.databinding.ChoosePhotoDialogBinding;

/**
 * Bottom sheet asking where a picture comes from. The hosting activity implements
 * BottomSheetListener and receives the tapped view (R.id.textCamera or R.id.textGallery).
 */
public class BottomSheetImageChooserDialog extends BottomSheetDialogFragment {

    private BottomSheetListener mListener;

    /**
     * A public no-argument constructor lets the system recreate the fragment.
     */
    public BottomSheetImageChooserDialog() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement BottomSheetListener, so a wrong
        // host fails at attach rather than on the first tap.
        mListener = (BottomSheetListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ChoosePhotoDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.choose_photo_dialog, container, false);
        // One listener serves both options; the host tells them apart by the view's id. The
        // callback runs before dismiss.
        View.OnClickListener clickListener = view -> {
            mListener.onButtonClicked(view);
            dismiss();
        };
        binding.textCamera.setOnClickListener(clickListener);
        binding.textGallery.setOnClickListener(clickListener);
        return binding.getRoot();
    }

    public interface BottomSheetListener {
        void onButtonClicked(View view);
    }
}
