/*
 * Shows language filters as selectable rows in which row 0 behaves differently from the rest, and
 * keeps the selection consistent when rows are tapped. Selection lives in each ModelLanguageList's
 * checked flag. The count of selected rows other than row 0 lives in the static
 * HomeNewFragment.totalSelected, which this adapter reads and writes. A tap updates the flags and
 * count, calls the listener with the position, then redraws every row, because one tap can change
 * many rows.
 */
package com.lorvera.phantom.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvera.phantom.R;
import com.lorvera.phantom.databinding.FilterChaineListItemBinding;
import com.lorvera.phantom.fragment.HomeNewFragment;
import com.lorvera.phantom.model.ModelLanguageList;

import java.util.ArrayList;

public class HomeFilterLanguageAdapter extends RecyclerView.Adapter<HomeFilterLanguageAdapter.MyViewHolder> {

    //Interfaces
    public interface HomeFilterLanguageClickListener{
        void onLanguageClicked(int position);
    }

    //Allocate Objects
    private HomeFilterLanguageClickListener clickListener;

    //Other normal declarations
    private FilterChaineListItemBinding binding;
    /**
     * Offsets that map an uppercase letter to its regional indicator symbol: 0x41 is the code
     * point of 'A', and 0x1F1E6 is the first regional indicator.
     */
    private int  flagOffset = 0x1F1E6, asciiOffset = 0x41;

    private Context mActivity;
    private ArrayList<ModelLanguageList> languageList;

    public HomeFilterLanguageAdapter(Context mActivity, ArrayList<ModelLanguageList> languageList, HomeFilterLanguageClickListener clickListener) {
        this.mActivity = mActivity;
        this.languageList = languageList;
        this.clickListener = clickListener;
    }

    @Override
    public HomeFilterLanguageAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.filter_chaine_list_item, parent, false);
        return new HomeFilterLanguageAdapter.MyViewHolder(viewDataBinding);
    }

    @Override
    public void onBindViewHolder(HomeFilterLanguageAdapter.MyViewHolder holder, int position) {
        binding = (FilterChaineListItemBinding) holder.getBinding();

        ModelLanguageList languageModel = languageList.get(position);

        //Set Colors to all the rows
        int  color[] = languageModel.getBgColors();

        GradientDrawable gd = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[] {color[0],color[1]});
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(30f);

        //Check if the view is the first one
        if (position == 0){

            //Set title to the row
            binding.tvListTitle.setText(languageModel.getFlag().concat(" ").concat(languageModel.getName()));

            //Set background and text color depending on the checked state
            if (languageModel.isChecked()){
                binding.clRowMain.setBackground(gd);
                binding.tvListTitle.setTextColor(mActivity.getColor(R.color.colorWhite));
            }else {
                binding.clRowMain.setBackground(mActivity.getDrawable(R.drawable.filter_gray_boundary));
                binding.tvListTitle.setTextColor(mActivity.getColor(R.color.color_filter_font));
            }
        }else {

            //Turn the two-letter country code into regional indicator symbols (flag emoji)
            String flag = languageModel.getFlag();
            // For example, 'U' is 0x55, 0x55 - 0x41 = 20, and 20 + 0x1F1E6 = 0x1F1FA. The flag
            // must have at least two characters, or codePointAt throws.
            int firstLetter = Character.codePointAt( flag, 0) - asciiOffset + flagOffset;
            int secondLetter = Character.codePointAt( flag, 1) - asciiOffset + flagOffset;
            String flagskit = new String(Character.toChars(firstLetter)) + new String(Character.toChars(secondLetter));

            //Set title to the row
            binding.tvListTitle.setText(flagskit.concat(" ").concat(languageModel.getName()));

            // A checked row is highlighted only while row 0 is unchecked, so checking row 0 makes
            // every other row look unselected.
            if (languageModel.isChecked() && !languageList.get(0).isChecked()){
                binding.clRowMain.setBackground(gd);
                binding.tvListTitle.setTextColor(mActivity.getColor(R.color.colorWhite));
            }else {
                binding.clRowMain.setBackground(mActivity.getDrawable(R.drawable.filter_gray_boundary));
                binding.tvListTitle.setTextColor(mActivity.getColor(R.color.color_filter_font));
            }
        }

        //Click listener for each filter and their colors
        binding.clRowMain.setOnClickListener(view -> {

            //Check if the recycler view checked is selected previously
            if (languageModel.isChecked()){
                languageModel.setChecked(false);

                //If the checked row is the first or the normal row
                if (position == 0){
                    languageModel.setChecked(true);
                }else {
                    HomeNewFragment.totalSelected = HomeNewFragment.totalSelected - 1;
                }
            }else{
                languageModel.setChecked(true);

                //If user clicks the first row
                if (position == 0){
                    for (int i = 0; i < languageList.size(); i++){
                        languageList.get(i).setChecked(false);
                    }
                    languageList.get(0).setChecked(true);
                    HomeNewFragment.totalSelected = 0;
                }else{
                    // Choosing another row while row 0 is selected replaces row 0, so the count
                    // restarts from zero before this row is added.
                    if (languageList.get(0).isChecked()){
                        languageList.get(0).setChecked(false);
                        HomeNewFragment.totalSelected = 0;
                    }
                    HomeNewFragment.totalSelected = HomeNewFragment.totalSelected + 1;
                    // Once every row except row 0 is selected, the selection collapses back to row
                    // 0 alone. With four rows, selecting rows 1, 2 and 3 in turn gives counts 1, 2
                    // and 3. At 3 = 4 - 1, only row 0 stays checked.
                    if (HomeNewFragment.totalSelected == languageList.size() - 1){
                        for (int i = 0; i < languageList.size(); i++){
                            languageList.get(i).setChecked(false);
                        }
                        languageList.get(0).setChecked(true);
                        HomeNewFragment.totalSelected = 0;
                    }
                }
            }
            clickListener.onLanguageClicked(position);
            // Every row is rebound, not just this one, since the branches above may change row 0
            // and other rows.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return languageList.size();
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
