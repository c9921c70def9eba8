/*
 * Shows a read-only list of gateway child entries with icon, name and id, inflated from
 * item_apad_add_success. No child view is passed to setClickChild here, and rows carry no check
 * state.
 */
package com.solrelin.wywl.dxy.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.GatewayChildBean;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;

import java.util.List;

/**
 * APad添加完成设备删除列表适配器
 */
public class ApadAddSuccessChildAdapter extends BaseRecycleAdapter<GatewayChildBean> {

    public ApadAddSuccessChildAdapter(List<GatewayChildBean> data, Context context) {
        super(data, context);
    }

    @Override
    protected int getItemLayout(int viewType) {
        return R.layout.item_apad_add_success;
    }

    @Override
    public void onViewRefresh(@NonNull BaseViewHolder holder, int position) {
        GatewayChildBean child = getItemData(position);
        GlideImgManager.loadImage(getContext(), child.getIconUrl(), (ImageView) holder.itemView.findViewById(R.id.apadChildIcon));
        ((TextView) holder.itemView.findViewById(R.id.apadChildName)).setText(child.getName());
        ((TextView) holder.itemView.findViewById(R.id.apadChildId)).setText(child.getId());
        // GONE, not INVISIBLE, removes the divider's space on the last row; every other row keeps
        // its line.
        holder.itemView.findViewById(R.id.apadChildLine).setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }
}
