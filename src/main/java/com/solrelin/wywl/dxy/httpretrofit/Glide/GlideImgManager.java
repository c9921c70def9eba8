package com.solrelin.wywl.dxy.httpretrofit.Glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Loads images (icons from the server, local GIF resources) into ImageViews with Glide.
 */
public class GlideImgManager {

    /** Corner radius of loadRoundImage, in dp. */
    private static final int ROUND_RADIUS_DP = 8;

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * The image shows while the url loads and stays when it is empty or fails.
     */
    public static void loadImage(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).circleCrop().into(imageView);
    }

    public static void loadRoundImage(Context context, String url, ImageView imageView) {
        int radius = (int) (ROUND_RADIUS_DP * context.getResources().getDisplayMetrics().density);
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    /**
     * Glide plays an animated GIF by itself; the source is cached whole so the animation is not
     * decoded again from a resized copy.
     */
    public static void loadGifImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
    }

    public static void loadGifImage(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
    }
}
