/*
 * Feeds grid cells, each an icon and a title taken from a HomeFourBean, through a BaseAdapter.
 * getView inflates the cell layout only when no recycled view is offered. It then keeps the two
 * child views in a ViewHolder stored as the view's tag, so reused cells skip findViewById. Item
 * ids are just the positions.
 */
package com.solrelin.wywl.dxy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.HomeFourBean;

import java.util.List;

public class HomeFourGridViewAdapter extends BaseAdapter {

    private Context context;
    private List<HomeFourBean> datas;

    public HomeFourGridViewAdapter(Context context, List<HomeFourBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeFourBean item = (HomeFourBean) getItem(position);

        ViewHolder holder;

        if (convertView == null) {
            // With a null root, the layout_ attributes of the cell's root element are not applied
            // from a parent during inflation.
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_four_gridview_item, null);
            holder = new ViewHolder();
            holder.iconView = (ImageView) convertView.findViewById(R.id.home_four_img);
            holder.titleText = (TextView)convertView.findViewById(R.id.home_four_title);
            convertView.setTag(holder);
        } else {
            // A recycled view carries the holder set in the inflate branch, so this cast holds
            // while only this adapter supplies the views.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.titleText.setText(item.getTitle());
        // getImgId must be a drawable resource id, since it goes straight to setImageResource.
        holder.iconView.setImageResource(item.getImgId());
        return convertView;
    }


    class ViewHolder {
        ImageView iconView;
        TextView titleText;
    }
}
