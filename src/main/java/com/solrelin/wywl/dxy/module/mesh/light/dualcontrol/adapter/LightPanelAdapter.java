/*
 * Lists devices in rows whose status icon is driven by a numeric state code, using the shared
 * item_group_light layout. The constructor marks every device checked and resets its state to -1,
 * so rows first show the check icon. Callers change the state on the beans and refresh, and
 * onViewRefresh redraws each row through setImageIcon. getCheckData and getSuccessData then read
 * back the checked rows and the rows in state 2.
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

public class LightPanelAdapter extends BaseRecycleAdapter<DeviceDateBean> {
    /**
     * When true, the status icon is made INVISIBLE, although setImageIcon still sets its image and
     * animation.
     */
    private boolean isCheckShow = false;
    /**
     * Loaded once and shared by every row that is in state 1.
     */
    private final Animation animation;

    public LightPanelAdapter(List<DeviceDateBean> list, Context context,boolean isCheckShow) {
        super(list, context);
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
        this.isCheckShow = isCheckShow;
        // This changes the caller's beans directly: the check flag is set to true and the state to
        // -1.
        setAllChecks(list);
    }
    @Override
    public void afterCreateViewHolder(BaseViewHolder viewHolder) {
        super.afterCreateViewHolder(viewHolder);
        viewHolder.setClickChild(R.id.itemGroupContainer);
    }
    /**
     * Returns the checked items in adapter order. The list is new and is empty when nothing is
     * checked.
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
    public List<DeviceDateBean> getSuccessData() {
        ArrayList<DeviceDateBean> messageBeans = new ArrayList<>();
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            DeviceDateBean item = getItemData(i);
            // State 2 is the value that setImageIcon draws with the success icon.
            if (item.getState() == 2) {
                messageBeans.add(item);
            }
        }
        return messageBeans;
    }

    @Override
    public void onViewRefresh(@NonNull BaseViewHolder viewHolder, int position) {
        DeviceDateBean item = getItemData(position);
        ImageView stateIcon = viewHolder.itemView.findViewById(R.id.iv_sub_state);
        stateIcon.setVisibility(isCheckShow ? View.INVISIBLE : View.VISIBLE);
        stateIcon.setImageResource(R.mipmap.ic_mesh_check);
        // Called on every bind, so a recycled row gets its icon, animation and failure views set
        // again for the current item.
        setImageIcon(stateIcon, item.getState(), item.isCheck(),viewHolder.itemView);
        ((TextView)viewHolder.itemView.findViewById(R.id.tv_device_name)).setText(item.getDevName());
        ((TextView)viewHolder.itemView.findViewById(R.id.tv_device_tag)).setText(item.getRoomName());
        ((TextView)viewHolder.itemView.findViewById(R.id.tv_device_mac)).setText(item.getDevNo());
        if (item.getIcon() != null){
            GlideImgManager.loadImage(getContext(),item.getIcon(),viewHolder.itemView.findViewById(R.id.iv_device_icon));
        }
    }

    /**
     * The size check only skips the loop; setData and notifyDataSetChanged still run for an empty
     * list. For example, a bean in state 2 becomes -1, which falls to the default branch and shows
     * the checked icon.
     */
    public void setAllChecks(List<DeviceDateBean> list) {
        if (list.size() > 0) {
            for (DeviceDateBean panelBean : list) {
                panelBean.setCheck(true);
                panelBean.setState(-1);
            }
        }
        setData(list);
        notifyDataSetChanged();
    }

    /**
     * State 4 shows both the failure text and the retry button, and draws the same icon as state
     * 3. For example, state 4 hides nothing, while state 2 hides both and shows the success icon.
     */
    private void setImageIcon(ImageView imgCheck, int state, boolean check,View view) {
        ((TextView)view.findViewById(R.id.tv_sub_fail)).setVisibility(state == 4 ? View.VISIBLE :View.GONE);
        ((Button)view.findViewById(R.id.bt_sub_retry)).setVisibility(state == 4 ? View.VISIBLE : View.GONE);
        switch (state) {
            case 1:
                // If the animation failed to load, state 1 leaves whatever image the view had
                // before.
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
                // Clears any spin left on a recycled view from an earlier state 1 row, then shows
                // checked or unchecked.
                imgCheck.clearAnimation();
                imgCheck.setImageResource(check ? R.mipmap.ic_mesh_check : R.mipmap.ic_mesh_uncheck);
                break;
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_group_light;
    }
}
