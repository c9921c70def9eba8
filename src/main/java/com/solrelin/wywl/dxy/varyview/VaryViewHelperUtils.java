package com.solrelin.wywl.dxy.varyview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.solrelin.wywl.dxy.R;

/**
 * Builds a VaryViewHelper over a content view with the app's loading, empty and error views.
 */
public class VaryViewHelperUtils {

    /** The default views; errorClickListener (may be null) is the retry on the error view. */
    public static VaryViewHelper getDefaultViewHelper(Context context, View dataView, View.OnClickListener errorClickListener) {
        return getViewHelper(context, dataView, R.layout.layout_vary_empty, errorClickListener);
    }

    /** As getDefaultViewHelper, with the empty view from the given layout. */
    public static VaryViewHelper getViewHelper(Context context, View dataView, int emptyLayoutId, View.OnClickListener errorClickListener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View loadingView = inflater.inflate(R.layout.layout_vary_loading, null);
        View emptyView = inflater.inflate(emptyLayoutId, null);
        View errorView = inflater.inflate(R.layout.layout_vary_error, null);
        return new VaryViewHelper(dataView, loadingView, emptyView, errorView, errorClickListener);
    }
}
