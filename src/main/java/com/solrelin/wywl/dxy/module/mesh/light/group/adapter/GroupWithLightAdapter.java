/*
 * Binds a list of GroupLightBean items to rows of the item_group_light layout, filling each row's
 * device name, room name, device number and, when present, an icon loaded through GlideImgManager.
 * The isCheckShow flag is fixed in the constructor and decides on every bind whether the state
 * icon is shown. After each holder is created, the row container is registered as a clickable
 * child.
 */
package com.solrelin.wywl.dxy.module.mesh.light.group.adapter;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.BaseRecycleAdapter;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.module.mesh.light.group.bean.GroupLightBean;

import java.util.List;

public class GroupWithLightAdapter extends BaseRecycleAdapter<GroupLightBean> {
    /**
     * Assigned once in the constructor and never changed. True hides iv_sub_state on every row,
     * false shows it.
     */
    private boolean isCheckShow = false;
    private final Animation animation;

    public GroupWithLightAdapter(List<GroupLightBean> datas, Context context, boolean isCheckShow) {
        super(datas, context);
        this.isCheckShow = isCheckShow;
        animation = AnimationUtils.loadAnimation(b(), R.anim.rotate);
    }


    @Override
    public void afterCreateViewHolder(BaseRecycleAdapter.BaseViewHolder holder) {
        super.afterCreateViewHolder(holder);
        holder.setClickChild(R.id.itemGroupContainer);
    }

    @Override
    protected int c(int viewType) {
        // Returns the same layout whatever viewType is, so every row has the same structure.
        // LightAdapter returns this layout too.
        return R.layout.item_group_light;
    }

    @Override
    public void onViewRefresh(@NonNull BaseRecycleAdapter.BaseViewHolder holder, int position) {
        GroupLightBean groupLightBean = getItemData(position);
        ImageView ivState = holder.itemView.findViewById(R.id.iv_sub_state);
        if(isCheckShow){
            // INVISIBLE rather than GONE keeps the icon's space in the layout, so row contents
            // stay in the same place whether or not the flag is set.
            ivState.setVisibility(View.INVISIBLE);
        }else{
            ivState.setVisibility(View.VISIBLE);
        }
        TextView tvDevName = holder.itemView.findViewById(R.id.tv_device_name);
        tvDevName.setText(groupLightBean.getDevName());

        TextView tvDevTag = holder.itemView.findViewById(R.id.tv_device_tag);
        tvDevTag.setText(groupLightBean.getRoomName());

        TextView tvDevBluetoothName = holder.itemView.findViewById(R.id.tv_device_mac);
        tvDevBluetoothName.setText(groupLightBean.getDevNo());
        // With a null icon nothing is loaded, so a recycled row keeps whatever image it showed
        // before. LightGroupAdapter clears the image in that case instead.
        if (groupLightBean.getIcon() != null) {
            GlideImgManager.loadImage(b(), groupLightBean.getIcon(), (ImageView) holder.itemView.findViewById(R.id.iv_device_icon));
        }
    }

}
