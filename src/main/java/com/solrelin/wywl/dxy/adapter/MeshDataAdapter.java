/*
 * Renders MeshDataBean items through BaseRecycleAdapter, which takes the row layout from
 * getLayoutRes and calls onViewRefresh for each bound row. Each row shows title, content and unit
 * text, plus an icon from a local resource when icon is set, or loaded from iconUrl through
 * GlideImgManager when it is not.
 */
package com.solrelin.wywl.dxy.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.MeshDataBean;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;

import java.util.List;

public class MeshDataAdapter extends BaseRecycleAdapter<MeshDataBean> {
    public MeshDataAdapter(List<MeshDataBean> list, Context context) {
        super(list, context);
    }

    @Override
    protected int getLayoutRes(int viewType) {
        return R.layout.item_mesh_data;
    }

    @Override
    public void onViewRefresh(@NonNull BaseViewHolder holder, int position) {
        // getItemData comes from the base class and returns the bean at this position.
        MeshDataBean meshDataBean = getItemData(position);

        TextView titleView = holder.itemView.findViewById(R.id.itemMeshDataTitle);
        titleView.setText(meshDataBean.title);

        TextView contentView = holder.itemView.findViewById(R.id.itemMeshDataContent);
        contentView.setText(meshDataBean.content);

        TextView unitView = holder.itemView.findViewById(R.id.itemMeshDataUnit);
        unitView.setText(meshDataBean.unit);

        // icon is compared with null, so it is a boxed resource id; null means the image comes
        // from the URL instead.
        if (meshDataBean.icon == null) {
            ImageView imageView = holder.itemView.findViewById(R.id.itemMeshDataIcon);
            GlideImgManager.loadImage(getContext(), meshDataBean.iconUrl, imageView);
        } else {
            ImageView imageView = holder.itemView.findViewById(R.id.itemMeshDataIcon);
            imageView.setImageResource(meshDataBean.icon);
        }
    }
}
