/*
 * View holder that caches child views by id, so rebinding skips repeated findViewById calls, and
 * offers helpers to set text and images on those children.
 */
package com.solrelin.wywl.dxy.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.utils.UIUtils;

public class CommonRecyclerViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> mViews = null;

    public CommonRecyclerViewHolder(View itemView) {
        super(itemView);
        mViews = new SparseArray<View>();
    }

    /**
     * The result is cast unchecked to the caller's expected type, so a wrong type fails at the
     * caller's assignment. A missing id is searched again on each call because its cached null
     * counts as absent.
     */
    public <T> T getView(int viewId) {
        View view = this.mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            this.mViews.put(viewId, view);
        }
        return (T) view;
    }

    public void setImage(ImageView imageView, int imageResId){
        imageView.setImageResource(imageResId);
    }

    public void setText(int viewId, String string) {
        TextView textview = getView(viewId);
        textview.setText(string);
    }

    /**
     * Loads the image from the URL through GlideImgManager, passing a fixed mipmap resource as the
     * default image.
     */
    public void setImage(int viewId, String imageurl) {
        ImageView imageView=getView(viewId);
        GlideImgManager.loadImage(UIUtils.getContext(),imageurl,imageView,
                R.mipmap.shebeino);
    }

    public void setImage(int viewId, int imageResId){
        ImageView imageView=getView(viewId);
        imageView.setImageResource(imageResId);

    }
}
