/*
 * Lists the child entries of a gateway with icon, name, id and a remove control whose visibility
 * depends on the entry's category. The remove view id is handed to setClickChild on each new
 * holder, making it the clickable child of each row.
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
 * APad 二级连接设备子列表适配器
 */
public class ApadChildAdapter extends BaseRecycleAdapter<GatewayChildBean> {

    public ApadChildAdapter(List<GatewayChildBean> data, Context context) {
        super(data, context);
    }

    @Override
    public void afterCreateViewHolder(BaseViewHolder holder) {
        super.afterCreateViewHolder(holder);
        holder.setClickChild(R.id.apadChildRemove);
    }

    @Override
    protected int getItemLayout(int viewType) {
        return R.layout.item_apad_child;
    }

    @Override
    public void onViewRefresh(@NonNull BaseViewHolder holder, int position) {
        // Rows whose category is APAD2B, LNLNK1, LNLNK2 or LNLNK3 hide the remove control with
        // INVISIBLE, which keeps its space in the layout. Any other category shows it. getCategory
        // must not return null, because equals is called on its result.
        GatewayChildBean child = getItemData(position);
        GlideImgManager.loadImage(getContext(), child.getIconUrl(), (ImageView) holder.itemView.findViewById(R.id.apadChildIcon));
        ((TextView) holder.itemView.findViewById(R.id.apadChildName)).setText(child.getName());
        ((TextView) holder.itemView.findViewById(R.id.apadChildId)).setText(child.getId());
        ((TextView) holder.itemView.findViewById(R.id.apadChildRemove)).setVisibility(
                !(child.getCategory().equals("APAD2B") ||
                        child.getCategory().equals("LNLNK1") ||
                        child.getCategory().equals("LNLNK2") ||
                        child.getCategory().equals("LNLNK3"))
                        ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.findViewById(R.id.apadChildLine).setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }
}
