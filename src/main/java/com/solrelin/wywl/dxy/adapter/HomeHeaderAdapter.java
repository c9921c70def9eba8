/*
 * Pages a list of LinkManage images in a ViewPager and shows a "current" label on the page whose
 * index equals the selectposition given to the constructor. Each page is inflated on demand in
 * instantiateItem, added to the container and returned as its own key object. That is why
 * isViewFromObject compares by identity and destroyItem removes that same view. A null list gives
 * zero pages.
 */
package com.solrelin.wywl.dxy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.LinkManage;

import java.util.List;

public class HomeHeaderAdapter extends PagerAdapter {

    private Context context;
    private List<LinkManage> list;
    private int selectposition;

    public HomeHeaderAdapter(Context context, List<LinkManage> list, int selectposition) {

        this.list = list;
        this.context = context;
        this.selectposition = selectposition;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.list == null ? 0 : this.list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_homebg, null);
        TextView tv_current = view.findViewById(R.id.tv_current);
        // selectposition has no setter here, so the label follows the value passed to the
        // constructor.
        if (selectposition == position) {
            tv_current.setVisibility(View.VISIBLE);
        } else {
            tv_current.setVisibility(View.GONE);
        }
        ImageView imageView = view.findViewById(R.id.imageview);
        // CENTER_CROP fills the page and crops the overflow, keeping the image's aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        imageView.setImageResource(list.get(position).getImageId());
        // The page must be attached before it is returned, because destroyItem later removes the
        // returned object from the same container.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
