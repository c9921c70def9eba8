package com.solrelin.wywl.dxy.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Popup whose content is inflated from the given layout; callers look up its views through
 * getMenuView and show it themselves. Full width, as high as its content; a touch outside or Back
 * closes it.
 */
public class CommonPopupWindow extends PopupWindow {

    private View menuView;

    public CommonPopupWindow(Context context, int layoutId) {
        super(context);
        menuView = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(menuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public View getMenuView() {
        return menuView;
    }
}
