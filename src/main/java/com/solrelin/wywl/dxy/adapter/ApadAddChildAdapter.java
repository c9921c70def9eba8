/*
 * Renders gateway child entries for selection, each row showing the icon, name, id and a check
 * mark taken from the entry's isCheck flag. Rows are inflated from item_apad_add_child, and
 * onViewRefresh fills them by position from the adapter data.
 */
package com.solrelin.wywl.dxy.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.GatewayChildBean;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;

import java.util.List;

/**
 * APad 添加设备筛选适配器
 */
public class ApadAddChildAdapter extends BaseRecycleAdapter<GatewayChildBean> {

    public ApadAddChildAdapter(List<GatewayChildBean> data, Context context) {
        super(data, context);
    }

    @Override
    public void afterCreateViewHolder(BaseViewHolder holder) {
        super.afterCreateViewHolder(holder);
        // Each new holder registers the whole row container, not a single icon, through
        // setClickChild.
        holder.setClickChild(R.id.apadChildContainer);
    }

    @Override
    protected int getItemLayout(int viewType) {
        return R.layout.item_apad_add_child;
    }

    @Override
    public void onViewRefresh(BaseViewHolder holder, int position) {
        // The check icon is set from isCheck on every bind, so a changed flag shows once the row
        // is rebound.
        GatewayChildBean child = getItemData(position);
        GlideImgManager.loadImage(getContext(), child.getIconUrl(), (ImageView) holder.itemView.findViewById(R.id.apadChildIcon));
        ((TextView) holder.itemView.findViewById(R.id.apadChildName)).setText(child.getName());
        ((TextView) holder.itemView.findViewById(R.id.apadChildId)).setText(child.getId());
        ((ImageView) holder.itemView.findViewById(R.id.apadChildCheck)).setImageResource(child.isCheck() ? R.mipmap.ic_mesh_check : R.mipmap.ic_mesh_uncheck);
        // The divider is GONE on the last row only; with 3 items, position 2 equals getItemCount()
        // - 1 and loses its line.
        holder.itemView.findViewById(R.id.apadChildLine).setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }
}
