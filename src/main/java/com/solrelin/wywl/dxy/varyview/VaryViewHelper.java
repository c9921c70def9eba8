package com.solrelin.wywl.dxy.varyview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrelin.wywl.dxy.R;

/**
 * Puts a loading, empty or error view in the place of a content view, and the content view back.
 * The view shown takes the content view's place in its parent, with its layout params, so it
 * fills the same area. A tap on the error view calls the retry listener; a tap on the empty view
 * calls the listener given with setUpEmptyView.
 */
public class VaryViewHelper {
    private final View dataView;
    private View loadingView;
    private View emptyView;
    private View errorView;
    private View currentView;

    public VaryViewHelper(View dataView, View loadingView, View emptyView, View errorView,
                          View.OnClickListener errorClickListener) {
        this.dataView = dataView;
        this.loadingView = loadingView;
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.currentView = dataView;
        if (errorView != null && errorClickListener != null) {
            errorView.setOnClickListener(errorClickListener);
        }
    }

    private void show(View view) {
        if (view == null || view == currentView) {
            return;
        }
        ViewGroup parent = (ViewGroup) currentView.getParent();
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(currentView);
        ViewGroup.LayoutParams params = currentView.getLayoutParams();
        parent.removeViewAt(index);
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        parent.addView(view, index, params);
        currentView = view;
    }

    public void showDataView() {
        show(dataView);
    }

    public void showLoadingView() {
        show(loadingView);
    }

    public void showEmptyView() {
        show(emptyView);
    }

    public void showErrorView() {
        show(errorView);
    }

    /** The empty view's text. */
    public void setUpText(String text) {
        TextView textView = emptyView.findViewById(R.id.vary_empty_text);
        if (textView != null) {
            textView.setText(text);
        }
    }

    /** The empty view's picture; 0 shows none. */
    public void setUpImage(int resId) {
        ImageView imageView = emptyView.findViewById(R.id.vary_empty_image);
        if (imageView != null) {
            if (resId == 0) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setImageResource(resId);
                imageView.setVisibility(View.VISIBLE);
            }
        }
    }

    /** Replaces the empty view by one of the screen's own. */
    public void setUpEmptyView(View view) {
        setUpEmptyView(view, null);
    }

    /** Replaces the empty view by one of the screen's own; a tap on it calls listener. */
    public void setUpEmptyView(View view, View.OnClickListener listener) {
        boolean showing = currentView == emptyView;
        if (showing) {
            show(dataView);
        }
        emptyView = view;
        if (listener != null) {
            emptyView.setOnClickListener(listener);
        }
        if (showing) {
            show(emptyView);
        }
    }
}
