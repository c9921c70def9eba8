// Part of the stand-in for SwipeMenuListView (com.baoyz.swipemenulistview): one list row, the adapter's own row
// view laid over the row's menu buttons. Opening slides the row view left by the menu's width so the buttons
// show; closing slides it back.
package com.baoyz.swipemenulistview;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

class SwipeMenuLayout extends FrameLayout {

    private final SwipeMenu menu;
    private final LinearLayout menuView;
    private View contentView;
    private int position;
    private boolean open;

    SwipeMenuLayout(final SwipeMenuListView listView, SwipeMenu menu) {
        super(menu.getContext());
        this.menu = menu;
        menuView = new LinearLayout(getContext());
        menuView.setOrientation(LinearLayout.HORIZONTAL);
        List<SwipeMenuItem> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            View button = createButton(items.get(i));
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listView.onMenuItemClick(SwipeMenuLayout.this, index);
                }
            });
            menuView.addView(button, new LinearLayout.LayoutParams(items.get(i).getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
        }
        menuView.setVisibility(GONE);
        addView(menuView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
    }

    private View createButton(SwipeMenuItem item) {
        LinearLayout button = new LinearLayout(getContext());
        button.setOrientation(LinearLayout.VERTICAL);
        button.setGravity(Gravity.CENTER);
        button.setClickable(true);
        if (item.getIcon() != 0) {
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(item.getIcon());
            button.addView(icon);
        }
        if (!TextUtils.isEmpty(item.getTitle())) {
            TextView title = new TextView(getContext());
            title.setText(item.getTitle());
            title.setGravity(Gravity.CENTER);
            if (item.getTitleSize() > 0) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
            }
            if (item.getTitleColor() != 0) {
                title.setTextColor(item.getTitleColor());
            }
            button.addView(title);
        }
        return button;
    }

    /** Puts the adapter's row view in place (the list's wrapper calls this on every bind) and shuts the menu. */
    void bind(View content, int position) {
        this.position = position;
        if (content != contentView) {
            if (contentView != null) {
                removeView(contentView);
            }
            contentView = content;
            addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        open = false;
        content.animate().cancel();
        content.setTranslationX(0);
        menuView.setVisibility(GONE);
    }

    View getContentView() {
        return contentView;
    }

    int getPosition() {
        return position;
    }

    SwipeMenu getMenu() {
        return menu;
    }

    boolean hasMenuItems() {
        return !menu.getMenuItems().isEmpty();
    }

    boolean isOpen() {
        return open;
    }

    /**
     * Opens all the way at once, sliding the row view left by the sum of the item widths (two 200
     * px items give -400 px). The library's row instead follows the finger while it drags, and on
     * release it opens only past half the menu width or on a fling.
     */
    void open(Interpolator interpolator) {
        if (open || !hasMenuItems()) {
            return;
        }
        open = true;
        menuView.setVisibility(VISIBLE);
        int width = 0;
        for (SwipeMenuItem item : menu.getMenuItems()) {
            width += item.getWidth();
        }
        contentView.animate().cancel();
        contentView.animate().translationX(-width).setInterpolator(interpolator).start();
    }

    void close(Interpolator interpolator) {
        if (!open) {
            return;
        }
        open = false;
        contentView.animate().cancel();
        contentView.animate().translationX(0).setInterpolator(interpolator).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (!open) {
                    menuView.setVisibility(GONE);
                }
            }
        }).start();
    }
}
