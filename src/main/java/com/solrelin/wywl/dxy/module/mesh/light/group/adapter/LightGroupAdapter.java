/*
 * Binds GroupLightBean groups into item_group_manager rows, showing the group name, a device-count
 * text built from a string resource, and the group icon. Each row has a subscribe button and an
 * unsubscribe button. Only one of the two is visible, chosen by the bean's hasTargetDevice flag,
 * and both are registered as clickable children when the holder is created.
 */
package com.solrelin.wywl.dxy.module.mesh.light.group.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.BaseRecycleAdapter;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.module.mesh.light.group.bean.GroupLightBean;

import java.util.List;

public class LightGroupAdapter extends BaseRecycleAdapter<GroupLightBean> {
    public LightGroupAdapter(List<GroupLightBean> datas, Context context) {
        super(datas, context);
    }

    private void setAll(List<GroupLightBean> checkData) {
        notifyDataSetChanged();
    }

    @Override
    public void afterCreateViewHolder(BaseRecycleAdapter.BaseViewHolder holder) {
        super.afterCreateViewHolder(holder);
        holder.setClickChild(R.id.bt_sub_group);
        holder.setClickChild(R.id.bt_unsub_group);
    }

    @Override
    protected int c(int viewType) {
        return R.layout.item_group_manager;
    }

    @Override
    public void onViewRefresh(@NonNull BaseRecycleAdapter.BaseViewHolder holder, int position) {
        GroupLightBean groupLightBean = getItemData(position);

        TextView tvDevName = holder.itemView.findViewById(R.id.tv_device_name);
        tvDevName.setText(groupLightBean.getName());

        TextView tvDevBluetoothName = holder.itemView.findViewById(R.id.tv_device_mac);
        // deviceCount must hold decimal integer text. For example, "3" is parsed to 3 and
        // formatted into string_group_devices. A null or non-numeric value makes Integer.parseInt
        // throw NumberFormatException during binding.
        tvDevBluetoothName.setText(String.format(b().getString(R.string.string_group_devices), Integer.parseInt(groupLightBean.getDeviceCount())));

        // TextUtils.isEmpty treats null and "" the same. The else branch clears the drawable so
        // that a recycled row does not keep the previous group's icon.
        if (!TextUtils.isEmpty(groupLightBean.getIcon())){
            GlideImgManager.loadImage(b(), groupLightBean.getIcon(), (ImageView) holder.itemView.findViewById(R.id.iv_device_icon));
        } else {
            ((ImageView) holder.itemView.findViewById(R.id.iv_device_icon)).setImageDrawable(null);
        }

        // The two buttons always get opposite visibility: hasTargetDevice true shows only
        // bt_unsub_group, and false shows only bt_sub_group. GONE removes the hidden button from
        // the layout.
        holder.itemView.findViewById(R.id.bt_sub_group).setVisibility(groupLightBean.isHasTargetDevice() ? View.GONE : View.VISIBLE);
        holder.itemView.findViewById(R.id.bt_unsub_group).setVisibility(groupLightBean.isHasTargetDevice() ? View.VISIBLE : View.GONE);
    }

}
