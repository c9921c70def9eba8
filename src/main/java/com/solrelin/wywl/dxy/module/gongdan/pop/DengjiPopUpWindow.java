/*
 * A full-screen popup lists four level options and a cancel button, and passes the chosen level to
 * the listener given at construction as an integer from 1 to 4. The constructor inflates the
 * layout, binds each option view to a fixed number, then configures the window and prepares a
 * slide-up animation. showAtLocation plays that animation on each display. Choosing a level leaves
 * the window open; here only cancel calls dismiss.
 */
package com.solrelin.wywl.dxy.module.gongdan.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

import com.solrelin.wywl.dxy.R;

public class DengjiPopUpWindow extends PopupWindow {
    private View mPopView;
    OnSelectDengji selectListener;

    public interface OnSelectDengji {
        void selected(int level);
    }

    /**
     * Stores the listener and then builds the view. If init throws the IllegalAccessException it
     * declares, the exception is printed and setPopupWindow is skipped, leaving the window without
     * content.
     */
    public DengjiPopUpWindow(Context context, OnSelectDengji selectListener) {
        super(context);
        try {
            this.selectListener = selectListener;
            init(context);
            setPopupWindow();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private void init(Context context) throws IllegalAccessException {
        mPopView = LayoutInflater.from(context).inflate(R.layout.popup_window_select_dengji, null);
        mPopView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The option views map to descending numbers in this order: yiban 4, jioaji 3, jinji 2,
        // teji 1. A caller that switches on the value must follow this mapping, not the order of
        // the views in the layout.
        mPopView.findViewById(R.id.yiban).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectListener.selected(4);
            }
        });

        mPopView.findViewById(R.id.jioaji).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectListener.selected(3);
            }
        });
        mPopView.findViewById(R.id.jinji).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectListener.selected(2);
            }
        });

        mPopView.findViewById(R.id.teji).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectListener.selected(1);
            }
        });
    }


    /**
     * Match-parent size plus a focusable window lets the popup cover the screen and take key
     * input. The dim backdrop fills the area around the inflated content.
     */
    private void setPopupWindow() {
        setContentView(mPopView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x60000000));//0x60000000

        // The y offset runs from 1 to 0 relative to the parent, so the content rises from one full
        // height below into place. The move takes 200 ms with acceleration.
        popAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 1, TranslateAnimation.RELATIVE_TO_PARENT, 0);
        popAnimation.setInterpolator(new AccelerateInterpolator());
        popAnimation.setDuration(200);
    }

    TranslateAnimation popAnimation;

    /**
     * The animation is started after super.showAtLocation, once the content view is attached to
     * the shown window.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        mPopView.startAnimation(popAnimation);
    }


}
