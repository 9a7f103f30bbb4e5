/*
 * Shows a list of country codes with their flags in a RecyclerView dropdown and reports taps back
 * through a listener. The two lists are matched by index, so row n shows flag n and code n. The
 * row count comes only from the code list, so the flag list must be at least as long. Each holder
 * wraps a data binding inflated from the dropdown item layout, which onBindViewHolder casts back
 * to the generated binding type to fill the two text views.
 */
package com.lorvera.phantom.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvera.phantom.R;
import com.lorvera.phantom.databinding.CountryCodeDropdownItemBinding;

import java.util.ArrayList;

public class CountryCodeAdapter extends RecyclerView.Adapter<CountryCodeAdapter.MyViewHolder> {

    //Interfaces
    public interface CountryCodeAdapterClickListener{
        void onPositionClick(View view, int position);
    }

    //Allocate Objects
    private CountryCodeAdapterClickListener onClickListener;

    /**
     * Parallel lists indexed by adapter position. They are held by reference, not copied, so the
     * caller's later edits show once the adapter is notified.
     */
    private ArrayList<String> countryCodeList, countryFlagList;

    public CountryCodeAdapter(ArrayList<String> countryFlagList, ArrayList<String> countryCodeList, CountryCodeAdapterClickListener onClickListener) {
        this.countryFlagList = countryFlagList;
        this.countryCodeList = countryCodeList;
        this.onClickListener = onClickListener;
    }

    @Override
    public CountryCodeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.country_code_dropdown_item, parent, false);
        return new CountryCodeAdapter.MyViewHolder(viewDataBinding);
    }

    @Override
    public void onBindViewHolder(CountryCodeAdapter.MyViewHolder holder, int position) {

        CountryCodeDropdownItemBinding binding = (CountryCodeDropdownItemBinding) holder.getBinding();

        //Country code and flag at this position
        String countryCode = countryCodeList.get(position);
        String countryFlag = countryFlagList.get(position);

        //Set Country Flags and Code
        binding.tvCountryFlags.setText(countryFlag);
        binding.tvCountryCode.setText(countryCode);

        //Click Listener to a position of the selected code
        binding.tvCountryCode.setOnClickListener(view -> {
            onClickListener.onPositionClick(view,holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return countryCodeList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ViewDataBinding binding;

        public MyViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            this.binding = viewDataBinding;
            viewDataBinding.executePendingBindings();
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}
