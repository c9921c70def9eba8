/*
 * Backs a single-choice panel list using the same row layout as LightPanelAdapter. Visibility of
 * the check icon follows each item's check flag, and the item state is not consulted when binding.
 * The constructor clears every check flag, so rows start without a visible check until a caller
 * sets one and the row is rebound.
 */
package com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.adapter;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.BaseRecycleAdapter;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;

import java.util.ArrayList;
import java.util.List;

public class LnConfigAdapter extends BaseRecycleAdapter<DeviceDateBean> {
    private boolean isCheckShow = false;
    private final Animation animation;

    public LnConfigAdapter(List<DeviceDateBean> list, Context context,boolean isCheckShow) {
        super(list, context);
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
        this.isCheckShow = isCheckShow;
        // Clears the flags but does not call setData, so the rows shown are the list handed to the
        // super constructor.
        setAllChecks(list);
    }
    @Override
    public void afterCreateViewHolder(BaseViewHolder viewHolder) {
        super.afterCreateViewHolder(viewHolder);
        viewHolder.setClickChild(R.id.itemGroupContainer);
    }
    /**
     * Returns the checked items in adapter order, or an empty new list when none are checked.
     */
    public List<DeviceDateBean> getCheckData() {
        ArrayList<DeviceDateBean> messageBeans = new ArrayList<>();
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            DeviceDateBean item = getItemData(i);
            if (item.isCheck()) {
                messageBeans.add(item);
            }
        }
        return messageBeans;
    }

    @Override
    public void onViewRefresh(@NonNull BaseViewHolder viewHolder, int position) {
        DeviceDateBean item = getItemData(position);
        ImageView stateIcon = viewHolder.itemView.findViewById(R.id.iv_sub_state);
        // The image is always the check mark, and only its visibility changes with the flag.
        stateIcon.setVisibility(item.isCheck()? View.VISIBLE : View.INVISIBLE);
        stateIcon.setImageResource(R.mipmap.ic_mesh_check);
        ((TextView)viewHolder.itemView.findViewById(R.id.tv_device_name)).setText(item.getDevName());
        ((TextView)viewHolder.itemView.findViewById(R.id.tv_device_tag)).setText(item.getRoomName());
        ((TextView)viewHolder.itemView.findViewById(R.id.tv_device_mac)).setText(item.getDevNo());
        if (item.getIcon() != null){
            GlideImgManager.loadImage(getContext(),item.getIcon(),viewHolder.itemView.findViewById(R.id.iv_device_icon));
        }
    }

    /**
     * Only the check flag is reset; item states are left as they are.
     */
    public void setAllChecks(List<DeviceDateBean> list) {
        if (list.size() > 0) {
            for (DeviceDateBean panelBean : list) {
                panelBean.setCheck(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Uses the same state mapping as LightPanelAdapter: 1 spins the process icon, 2 shows success,
     * and 3 or 4 show failure. State 4 also shows the fail text and retry button. Its default
     * branch does not clear an animation.
     */
    private void setImageIcon(ImageView imgCheck, int state, boolean check,View view) {
        ((TextView)view.findViewById(R.id.tv_sub_fail)).setVisibility(state == 4 ? View.VISIBLE :View.GONE);
        ((Button)view.findViewById(R.id.bt_sub_retry)).setVisibility(state == 4 ? View.VISIBLE : View.GONE);
        switch (state) {
            case 1:
                if (animation != null) {
                    imgCheck.setImageResource(R.mipmap.icon_sub_process);
                    imgCheck.setAnimation(animation);
                }
                break;
            case 2:
                imgCheck.clearAnimation();
                imgCheck.setImageResource(R.mipmap.icon_sub_success);
                break;
            case 3:
            case 4:
                imgCheck.clearAnimation();
                imgCheck.setImageResource(R.mipmap.icon_bind_fail);
                break;
            default:
                imgCheck.setImageResource(check ? R.mipmap.ic_mesh_check : R.mipmap.ic_mesh_uncheck);
                break;
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // The layout must contain every view id looked up in onViewRefresh, or the casts and
        // setText calls fail on null.
        return R.layout.item_group_light;
    }
}
