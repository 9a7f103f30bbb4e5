/*
 * Pages through premium feature slides, each made of an emoji, a title and a message taken from
 * three parallel string-resource arrays. getCount gives the page total. instantiateItem inflates
 * premium_popup_slider_layout, fills it from the arrays at that index and adds it to the pager,
 * and destroyItem removes that view again. The page view itself is the key object, which is why
 * isViewFromObject compares by identity.
 */
package com.lorvera.phantom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorvera.phantom.R;

public class PremiumPagerAdapter extends PagerAdapter {

    private Context mContext;

    /**
     * emojiText, titleText and messageText are read at the same index, and getCount uses only
     * emojiText's length, so all three must keep the same number of entries (six each here).
     */
    private int[] emojiText = {
            R.string.text_premium_emoji_one,
            R.string.text_premium_emoji_two,
            R.string.text_premium_emoji_three,
            R.string.text_premium_emoji_four,
            R.string.text_premium_emoji_five,
            R.string.text_premium_emoji_six,
    };

    private int[] titleText = {
            R.string.text_premium_title_one,
            R.string.text_premium_title_two,
            R.string.text_premium_title_three,
            R.string.text_premium_title_four,
            R.string.text_premium_title_five,
            R.string.text_premium_title_six
    };

    private int[] messageText = {
            R.string.text_premium_message_one,
            R.string.text_premium_message_two,
            R.string.text_premium_message_three,
            R.string.text_premium_message_four,
            R.string.text_premium_message_five,
            R.string.text_premium_message_six
    };

    private LayoutInflater mLayoutInflater;

    public PremiumPagerAdapter(Context mContext) {
        this.mContext = mContext;
        // The inflater is fetched once here and reused for every page.
        this.mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return emojiText.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with no parent; the view is attached to the pager below, at child index 0.
        View sliderView = mLayoutInflater.inflate(R.layout.premium_popup_slider_layout, null);
        TextView tvEmoji = sliderView.findViewById(R.id.tvPremiumSliderEmoji);
        TextView tvTitle = sliderView.findViewById(R.id.tvPremiumSliderTitle);
        TextView tvMessage = sliderView.findViewById(R.id.tvPremiumSliderMessage);
        ConstraintLayout clSliderMain = sliderView.findViewById(R.id.clPremiumSliderMain);

        tvEmoji.setText(mContext.getText(emojiText[position]));
        tvTitle.setText(mContext.getText(titleText[position]));
        tvMessage.setText(mContext.getText(messageText[position]));
        // The container must be a ViewPager, as this cast and the one in destroyItem require.
        ViewPager vp = (ViewPager) container;
        vp.addView(sliderView, 0);
        return sliderView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ViewPager vp = (ViewPager) container;
        vp.removeView((View) object);
    }

}
