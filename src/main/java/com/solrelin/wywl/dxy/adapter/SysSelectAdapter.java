/*
 * Shows a list of selectable devices on top of BaseRecycleAdapter, which supplies the item data
 * through getItemData. Each row shows the device name, an icon loaded by URL with Glide, and a
 * checked or unchecked mark taken from the bean's isCheck flag. After creating a holder, it hands
 * the row container id to setClickChild.
 */
package com.solrelin.wywl.dxy.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.SysSelectDeviceBean;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.List;
import java.util.Objects;

public class SysSelectAdapter extends BaseRecycleAdapter<SysSelectDeviceBean> {
    public SysSelectAdapter(List<SysSelectDeviceBean> data, Context context) {
        super(data, context);
    }

    @Override
    public void afterCreateViewHolder(BaseViewHolder holder) {
        super.afterCreateViewHolder(holder);
        holder.setClickChild(R.id.itemSysDeviceContainer);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_sys_select_device;
    }

    @Override
    public void onViewRefresh(@NonNull BaseViewHolder holder, int position) {
        SysSelectDeviceBean deviceBean = getItemData(position);
        ((TextView) holder.itemView.findViewById(R.id.itemSysDeviceName)).setText(deviceBean.getName());
        ImageView imageView = holder.itemView.findViewById(R.id.itemSysDeviceIcon);
        // The URL last loaded is kept as a tag on the ImageView, so rebinding the same device (for
        // example after toggling its check) does not restart the Glide load. Objects.equals treats
        // two nulls as equal, so a null URL on an untagged view loads nothing.
        if (!Objects.equals(deviceBean.getDrawableUrl(), imageView.getTag(R.id.item_url))) {
            GlideImgManager.loadImage(UIUtils.getContext(), deviceBean.getDrawableUrl(), imageView);
            imageView.setTag(R.id.item_url, deviceBean.getDrawableUrl());
        }

        ((ImageView) holder.itemView.findViewById(R.id.itemSysDeviceCheck))
                .setImageResource(deviceBean.isCheck() ? R.mipmap.ic_mesh_check : R.mipmap.ic_mesh_uncheck);
    }
}
