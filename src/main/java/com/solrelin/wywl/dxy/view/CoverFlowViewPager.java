/*
 * Shows a list of views as pages of a ViewPager, with the neighbours of the current page peeking
 * in at both sides, smaller and faded. The pager is inset 60 dp on each side inside this frame,
 * and neither clips its children, so the neighbouring pages stay visible in the margins. A page
 * transformer scales and fades each page by its distance from the centre. The inner adapter reads
 * the views list that setViewList replaces. Each page selection goes to the listener set through
 * setOnPageSelectListener, and is dropped while that listener is null.
 */
package com.solrelin.wywl.dxy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solrelin.wywl.dxy.callback.OnPageSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of the given views, one per page, the pages beside the current one peeking in at the
 * sides, smaller. The page listener is told the position (0-based, in list order) of each page the
 * user moves to.
 */
public class CoverFlowViewPager extends FrameLayout {

    /**
     * The smallest scale, reached one page width or more from the centre; the alpha is derived
     * from the same 0.8 to 1 range.
     */
    private static final float MIN_SCALE = 0.8f;

    private final ViewPager viewPager;
    private final List<View> views = new ArrayList<>();
    private OnPageSelectListener listener;

    public CoverFlowViewPager(Context context) {
        this(context, null);
    }

    public CoverFlowViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The pages are narrower than this frame; drawing outside the pager shows the neighbours.
        setClipChildren(false);
        viewPager = new ViewPager(context);
        viewPager.setClipChildren(false);
        // Keeps up to three pages on each side attached, so the neighbours showing in the margins
        // are already laid out.
        viewPager.setOffscreenPageLimit(3);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 60 dp converted to pixels; at density 3 this is 180 px per side.
        int side = (int) (60 * getResources().getDisplayMetrics().density);
        params.leftMargin = side;
        params.rightMargin = side;
        addView(viewPager, params);
        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                // position is the page's offset from the centre in page widths: at 0 the scale is
                // 1, at 0.5 it is 1 - 0.5 * 0.2 = 0.9, and at 1 or more it stays at 0.8.
                float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
                page.setScaleX(scale);
                page.setScaleY(scale);
                // Maps scale 0.8..1 onto alpha 0.5..1, so scale 0.9 gives 0.5 + 0.5 * 0.5 = 0.75.
                page.setAlpha(0.5f + (scale - MIN_SCALE) / (1 - MIN_SCALE) * 0.5f);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (listener != null) {
                    listener.select(position);
                }
            }
        });
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The key object of each page is the view itself, because instantiateItem returns
                // it.
                return view == object;
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // After setViewList, a view that is no longer in the list returns POSITION_NONE
                // and the pager destroys it. A view that is still in the list reports its new
                // index.
                int index = views.indexOf(object);
                return index >= 0 ? index : POSITION_NONE;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = views.get(position);
                // A view can have only one parent, so a view still attached elsewhere is detached
                // first; otherwise addView would throw.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    /**
     * Shows these views as the pages, from the first.
     */
    public void setViewList(List<View> viewList) {
        views.clear();
        views.addAll(viewList);
        // Has to follow the list change, so that the pager reads getCount and getItemPosition
        // again before setCurrentItem.
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
    }

    public void setOnPageSelectListener(OnPageSelectListener listener) {
        this.listener = listener;
    }
}
