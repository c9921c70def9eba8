/*
 * Pager adapter that builds each page when the pager asks for it. instantiateItem creates a fresh
 * ImageView, starts loading the URL at that position, adds the view to the container and returns
 * the view as the page key. destroyItem removes it again. isViewFromObject matches a page by
 * identity with that key. Views are never reused.
 */
package com.solrelin.wywl.dxy.module.region.picshow;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;

import java.util.List;

/**
 * One full-screen picture per page, loaded from its URL; a tap on a picture closes the preview.
 */
public class MyImageAdapter extends PagerAdapter {

    private final List<String> imageUrls;
    private final Activity activity;

    public MyImageAdapter(List<String> imageUrls, Activity activity) {
        this.imageUrls = imageUrls;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager instead of a crash.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // shebeino is passed as the default image.
        GlideImgManager.loadImage(activity, imageUrls.get(position), imageView, R.mipmap.shebeino);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the activity that hosts the preview.
                activity.finish();
            }
        });
        // Each page fills the whole pager.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Works because instantiateItem returns the view itself as the key.
        return view == object;
    }
}
