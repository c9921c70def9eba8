/*
 * A full-screen popup offers two options and a cancel button, and reports the chosen option to the
 * listener given at construction as the integer 1 or 2. The constructor inflates the layout and
 * wires the clicks, then configures the window and builds a slide-up animation. showAtLocation
 * plays that animation on every display. Picking an option does not dismiss the window; in this
 * code only the cancel button calls dismiss.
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

public class AnzhuangPeizhiPopUpWindow extends PopupWindow {

    private View mPopView;
    OnSelectAnzhuangType selectListener;

    public interface OnSelectAnzhuangType {
        void selected(int type);
    }

    /**
     * The listener is stored first so the click handlers can read it later. The checked
     * IllegalAccessException that init declares is caught here and only printed.
     */
    public AnzhuangPeizhiPopUpWindow(Context context, OnSelectAnzhuangType selectListener) {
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
        mPopView = LayoutInflater.from(context).inflate(R.layout.popup_window_select_anzhuangpeizhi, null);
        mPopView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mPopView.findViewById(R.id.anzhuang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The anzhuang view reports 1 and the other view reports 2. The listener is read
                // at click time, so it must not be null by then.
                selectListener.selected(1);
            }
        });
        mPopView.findViewById(R.id.other).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectListener.selected(2);
            }
        });


    }

    private void setPopupWindow() {
        setContentView(mPopView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // The ARGB colour 0x60000000 is black with partial alpha, so the app behind the
        // full-screen content shows through dimmed.
        setBackgroundDrawable(new ColorDrawable(0x60000000));//0x60000000

        // Slides the content from one full parent height below its place (y from 1) up to its
        // resting position (y to 0), with no horizontal movement. It accelerates over 200 ms.
        popAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 1, TranslateAnimation.RELATIVE_TO_PARENT, 0);
        popAnimation.setInterpolator(new AccelerateInterpolator());
        popAnimation.setDuration(200);
    }

    TranslateAnimation popAnimation;

    /**
     * Only this show method is overridden, so a window opened with showAsDropDown would appear
     * without the slide-up animation.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        mPopView.startAnimation(popAnimation);
    }


}
