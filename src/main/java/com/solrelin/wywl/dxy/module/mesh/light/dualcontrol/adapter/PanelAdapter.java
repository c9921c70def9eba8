/*
 * Shows panel-key link entries in item_panelkey rows with the status icon hidden. Each row shows
 * the device name, the room name, and a line combining the key name with the device number.
 * updateData swaps in a new list and redraws every row. Rows are clickable on itemGroupContainer.
 */
package com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.BaseRecycleAdapter;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.bean.PanelLinkBean;

import java.util.List;

public class PanelAdapter extends BaseRecycleAdapter<PanelLinkBean> {
    private boolean isCheckShow = false;
    private final Animation animation;

    public PanelAdapter(List<PanelLinkBean> list, Context context, boolean isCheckShow) {
        super(list, context);
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
        this.isCheckShow = isCheckShow;
    }
    @Override
    public void afterCreateViewHolder(BaseViewHolder viewHolder) {
        super.afterCreateViewHolder(viewHolder);
        viewHolder.setClickChild(R.id.itemGroupContainer);
    }

    @Override
    public void onViewRefresh(@NonNull BaseViewHolder viewHolder, int position) {
        PanelLinkBean item = getItemData(position);
        ImageView stateIcon = viewHolder.itemView.findViewById(R.id.iv_sub_state);
        // Hidden on every bind, whatever value isCheckShow has.
        stateIcon.setVisibility(View.INVISIBLE);
        ((TextView)viewHolder.itemView.findViewById(R.id.tv_device_name)).setText(item.getDevName());
        ((TextView)viewHolder.itemView.findViewById(R.id.tv_device_tag)).setText(item.getRoomName());
        // TextUtils.isEmpty covers both null and "". For example, a key name "K1" with device
        // number "D9" shows "K1|D9", and an empty key name shows just "D9".
        if (TextUtils.isEmpty(item.getKeyIndexName())){
            ((TextView)viewHolder.itemView.findViewById(R.id.tv_device_mac)).setText(item.getDevNo());
        }else {
            ((TextView)viewHolder.itemView.findViewById(R.id.tv_device_mac)).setText(item.getKeyIndexName()+"|"+item.getDevNo());
        }
        // A null icon skips loading, so the ImageView keeps whatever drawable it already had,
        // which on a recycled row is the previous item's icon.
        if (item.getIcon() != null){
            GlideImgManager.loadImage(getContext(),item.getIcon(),viewHolder.itemView.findViewById(R.id.iv_device_icon));
        }
    }

    /**
     * Replaces the backing list and redraws every row, without item-level change animations.
     */
    public void updateData(List<PanelLinkBean> list){
        setData(list);
        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_panelkey;
    }
}
