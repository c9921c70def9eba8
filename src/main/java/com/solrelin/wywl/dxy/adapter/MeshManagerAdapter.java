/*
 * Lists CheckDeviceDateBean entries as selectable device rows. Each row shows a checked or
 * unchecked mark from isCheck, an icon loaded by URL with GlideImgManager, and the device name,
 * both from the wrapped DeviceDateBean. Only the row container is registered as a clickable child
 * with the base holder. This adapter never flips isCheck itself, so the mark changes only when the
 * bean is updated and the row is bound again.
 */
package com.solrelin.wywl.dxy.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.CheckDeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;

import java.util.List;

public class MeshManagerAdapter extends BaseRecycleAdapter<CheckDeviceDateBean> {


    public MeshManagerAdapter(List<CheckDeviceDateBean> list, Context context) {
        super(list, context);
    }

    @Override
    protected int getLayoutRes(int viewType) {
        return R.layout.item_mesh_manager;
    }

    @Override
    public void afterCreateViewHolder(BaseViewHolder holder) {
        super.afterCreateViewHolder(holder);
        holder.setClickChild(R.id.item_mesh_device_container);
    }

    @Override
    public void onViewRefresh(@NonNull BaseViewHolder holder, int position) {
        CheckDeviceDateBean checkDeviceDate = getItemData(position);

        final ImageView switchView = holder.itemView.findViewById(R.id.item_mesh_switch);
        boolean isCheck = checkDeviceDate.isCheck();
        // The mark is set on every bind, so a recycled holder cannot carry another row's
        // selection.
        switchView.setImageResource(isCheck ? R.mipmap.ic_mesh_manager_check : R.mipmap.ic_mesh_manager_uncheck);

        // Read without a null check, so every entry must wrap a DeviceDateBean.
        DeviceDateBean deviceDateBean = checkDeviceDate.deviceDateBean;

        //设置图标
        ImageView imgView = holder.itemView.findViewById(R.id.item_mesh_type_icon);
        GlideImgManager.loadImage(getContext(), deviceDateBean.getIcon(), imgView);

        //设置名字
        TextView deviceName = holder.itemView.findViewById(R.id.item_mesh_device_name);
        deviceName.setText(deviceDateBean.getDevName());


    }
}
