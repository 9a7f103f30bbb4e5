/*
 * Lists languages, each with a switch, and reports every switch change to
 * LanguagesAdapterClickListener together with a flag that separates user toggles from changes made
 * while binding. Each bind clears that flag, sets the listener, then either leaves a matching
 * switch alone or sets it to the model value, which fires the listener once with the flag false.
 * After that, the flag is true until the next bind.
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
import com.lorvera.phantom.databinding.RowLanguageBinding;
import com.lorvera.phantom.model.ModelLanguageList;

import java.util.ArrayList;

public class LanguagesAdapter extends RecyclerView.Adapter<LanguagesAdapter.MyViewHolder> {
    private LanguagesAdapterClickListener clickListener;
    private ArrayList<ModelLanguageList> languages;
    private Context mContext;
    /**
     * One flag shared by all rows, not per row: onBindViewHolder clears it, and the listener sets
     * it to true after its first call.
     */
    private boolean fromUser;

    public LanguagesAdapter(ArrayList<ModelLanguageList> languages, Context mContext, LanguagesAdapterClickListener clickListener) {
        this.languages = languages;
        this.mContext = mContext;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public LanguagesAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_language, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull LanguagesAdapter.MyViewHolder holder, int position) {

        RowLanguageBinding binding = (RowLanguageBinding) holder.getBinding();
        ModelLanguageList language = languages.get(position);
        fromUser = false;
        binding.tvLanguageName.setText(language.getName());
        // The listener is replaced before the switch is set, so a bind-time change goes to this
        // row's position and not to the one a recycled holder last showed.
        binding.switchLanguage.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The flag is read before it is set to true, so a change caused by setChecked during
            // bind reports false and later taps report true.
            clickListener.onPositionClick(buttonView, position, isChecked, fromUser);
            fromUser = true;
        });

        if (language.isChecked()) {

            // When the switch already matches the model, setChecked would not fire the listener,
            // so the flag is set to true directly.
            if (binding.switchLanguage.isChecked()) {
                fromUser = true;
            } else {
                binding.switchLanguage.setChecked(true);

            }
        } else {
            if (!binding.switchLanguage.isChecked()) {
                fromUser = true;
            } else {
                binding.switchLanguage.setChecked(false);
            }
        }
    }


    @Override
    public int getItemCount() {
        return languages.size();
    }

    public interface LanguagesAdapterClickListener {
        void onPositionClick(View view, int position, boolean isChecked, boolean fromUser);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ViewDataBinding binding;

        public MyViewHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.executePendingBindings();
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

}
