/*
 * Extends the RecyclerView holder with a cache of child views keyed by id and helpers that set
 * text or images on them. Image URLs load through GlideImgManager with the context from UIUtils.
 * The plain setImage uses R.mipmap.shebeino as its extra argument, and the three-argument form
 * takes that resource from the caller.
 */
package com.solrelin.wywl.dxy.adapter.fbw;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.utils.UIUtils;

public class FbwCommonRecyclerViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> mViews = null;

    public FbwCommonRecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
        mViews = new SparseArray<View>();
    }

    /**
     * T is unbounded, so the caller chooses the return type, and a mismatch fails with
     * ClassCastException where the result is assigned. A missed lookup stores null, which is
     * searched again on the next call.
     */
    public <T> T getView(int id) {
        View view = mViews.get(id);
        if(view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        return (T)view;
    }

    /**
     * This overload takes the view directly and skips the id cache.
     */
    public void setImage(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    public void setText(int id, String text) {
        TextView view = getView(id);
        view.setText(text);
    }

    public void setImage(int id, String url) {
        ImageView view = getView(id);
        GlideImgManager.loadImage(UIUtils.getContext(), url, view, R.mipmap.shebeino);
    }

    public void setImage(int id, String url, int imageLoading) {
        ImageView view = getView(id);
        GlideImgManager.loadImage(UIUtils.getContext(), url, view, imageLoading);
    }

    public void setImage(int id, int resId) {
        ImageView view = getView(id);
        view.setImageResource(resId);
    }
}
