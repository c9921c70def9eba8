/*
 * Provides a view holder for adapters that recycle a convertView. get() inflates a new row when
 * there is nothing to reuse and stores the holder as the row's tag, and on reuse it returns that
 * tag. Child views are found once by id and cached in a SparseArray. Setters for text, images,
 * visibility and text color return this, so calls can be chained on one row.
 */
package com.solrelin.wywl.dxy.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;

public class ViewHolder {
    private final SparseArray<View> mViews;
    private int mPosition;
    private View mConvertView;
    private Context context;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.context = context;
        this.mPosition = position;
        this.mViews = new SparseArray<View>();
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // Storing the holder as the tag lets get() recover it from a recycled row without any
        // lookups.
        mConvertView.setTag(this);
    }

    /**
     * 拿到一个ViewHolder对象
     */
    public static ViewHolder get(Context context, View convertView,
                                 ViewGroup parent, int layoutId, int position) {
        // A non-null convertView must have come from this class, because its tag is cast to
        // ViewHolder.
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        } else {
            return (ViewHolder) convertView.getTag();
        }
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * Returns the position given when this holder was created, and a reused holder keeps that
     * value, because get() does not update it.
     */
    public int getPosition() {
        return mPosition;
    }

    /**
     * 通过viewId获取控件
     */
    public <T extends View> T getView(int viewId) {
        // The first call for an id searches the row and caches the result, and later calls for
        // that id read the cache. A lookup that finds nothing stores null, which reads as a miss,
        // so the next call searches again.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so the caller's target type must match the actual view, or
        // assignment throws ClassCastException.
        return (T) view;
    }
    public ViewHolder setImageBitmap(int viewId, Bitmap bm) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bm);
        return this;
    }
    public ViewHolder setImageByUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        GlideImgManager.loadImage(context, url, view, R.mipmap.shebeino);
        return this;
    }
    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * Despite the name, only a TextView is changed, and only its text color. Other views are left
     * as they are.
     */
    public ViewHolder setViewBg(int viewId, int bgColor) {
        View view = getView(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(bgColor);
        }
        return this;
    }

    public ViewHolder setViewVisible(int viewId, int visible) {
        View view = getView(viewId);
        view.setVisibility(visible);
        return this;

    }

}
