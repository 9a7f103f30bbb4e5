package com.lorvera.phantom.extras;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorvera.phantom.R;
import com.lorvera.phantom.glide.GlideApp;

/**
 * Every image of the app is loaded here with Glide. Profile images fall back to the default user
 * image, all others to the default placeholder; a null or empty source shows the fallback.
 */
public class ImageLoadInView {

    public static void setProfileSrcUrl(ImageView imageView, String url) {
        GlideApp.with(imageView).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.default_user_image)
                .error(R.drawable.default_user_image)
                .into(imageView);
    }

    public static void setProfileLargeSrcUrl(ImageView imageView, String url) {
        GlideApp.with(imageView).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.place_holder_default)
                .error(R.drawable.place_holder_default)
                .into(imageView);
    }

    public static void setProfileRadarSrcUrl(ImageView imageView, String url) {
        GlideApp.with(imageView).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .placeholder(R.drawable.default_user_image)
                .error(R.drawable.default_user_image)
                .into(imageView);
    }

    public static void setAdvertisementSrcUrl(ImageView imageView, String url) {
        GlideApp.with(imageView).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.place_holder_default)
                .into(imageView);
    }

    public static void setChatSrcUrl(ImageView imageView, String url, Context context) {
        GlideApp.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.place_holder_default)
                .error(R.drawable.place_holder_default)
                .into(imageView);
    }

    public static void setImageURI(ImageView imageView, Uri uri) {
        GlideApp.with(imageView).load(uri)
                .placeholder(R.drawable.place_holder_default)
                .error(R.drawable.place_holder_default)
                .into(imageView);
    }

    public static void setUserImageURI(ImageView imageView, Uri uri) {
        GlideApp.with(imageView).load(uri)
                .placeholder(R.drawable.default_user_image)
                .error(R.drawable.default_user_image)
                .into(imageView);
    }
}
