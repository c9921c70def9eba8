/*
 * Binds DeviceDateBean items into item_group_light rows and shows each device's subscription state
 * in iv_sub_state. On every bind, onViewRefresh passes the bean's state and check flag to
 * setImageIcon, which picks the icon and shows or hides the failure text and retry button. The
 * checked selection is stored in the beans, not in the adapter. getCheckData reads it back by
 * scanning every item, and setAllChecks writes it and redraws the whole list. The state icon and
 * the retry button are registered as clickable children.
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
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;

import java.util.ArrayList;
import java.util.List;

public class LightAdapter extends BaseRecycleAdapter<DeviceDateBean> {
    private boolean isCheckShow = false;
    /**
     * Loaded once in the constructor, so the same Animation instance is attached to every row that
     * is in state 1.
     */
    private final Animation animation;

    public LightAdapter(List<DeviceDateBean> datas, Context context, boolean isCheckShow) {
        super(datas, context);
        this.isCheckShow = isCheckShow;
        animation = AnimationUtils.loadAnimation(b(), R.anim.rotate);
    }

    /**
     * Example: state 3 shows tv_sub_fail and bt_sub_retry with icon_bind_fail. State 2 hides both
     * and shows icon_sub_success. State 5 shows both views but falls to the default branch, which
     * draws the check box image.
     */
    private void setImageIcon(ImageView imageView, int state, boolean isChecked, View itemView) {
        itemView.findViewById(R.id.tv_sub_fail).setVisibility(state <= 2 ? View.GONE : View.VISIBLE);
        itemView.findViewById(R.id.bt_sub_retry).setVisibility(state <= 2 ? View.GONE : View.VISIBLE);
        switch (state) {
            case 1://订阅中
                if (animation != null) {
                    imageView.setImageResource(R.mipmap.icon_sub_process);
                    imageView.setAnimation(animation);
                }
                break;
            case 2:
                //订阅成功
                imageView.clearAnimation();
                imageView.setImageResource(R.mipmap.icon_sub_success);
                break;
            case 3:
            case 4:
                imageView.clearAnimation();
                imageView.setImageResource(R.mipmap.icon_bind_fail);
                break;
            // Covers state 0 and any value outside 1 to 4. setAllChecks sets state 0, so its rows
            // land here and show the checked image.
            default:
                imageView.clearAnimation();
                if (isChecked) {
                    imageView.setImageResource(R.mipmap.ic_mesh_check);
                } else {
                    imageView.setImageResource(R.mipmap.ic_mesh_uncheck);
                }
                break;
        }
    }

    @Override
    public void afterCreateViewHolder(BaseRecycleAdapter.BaseViewHolder holder) {
        super.afterCreateViewHolder(holder);
        holder.setClickChild(R.id.iv_sub_state);
        holder.setClickChild(R.id.bt_sub_retry);
    }

    @Override
    protected int c(int viewType) {
        return R.layout.item_group_light;
    }

    /**
     * Walks the items by index from 0 to getItemCount() - 1 and returns a new list of the checked
     * beans in adapter order. The list is empty, never null, when nothing is checked.
     */
    public List<DeviceDateBean> getCheckData() {
        ArrayList <DeviceDateBean> checkedLight = new ArrayList<>();
        int size = getItemCount();
        for (int i = 0; i < size; i++) {
            DeviceDateBean data = getItemData(i);
            if(data.isCheck()){
                checkedLight.add(data);
            }
        }
        return checkedLight;
    }
    @Override
    public void onViewRefresh(@NonNull BaseRecycleAdapter.BaseViewHolder holder, int position) {
        DeviceDateBean lightBean = getItemData(position);
        ImageView ivState = holder.itemView.findViewById(R.id.iv_sub_state);
        // Even when the icon is hidden, setImageIcon still runs below and still sets the
        // visibility of the failure text and the retry button.
        if(isCheckShow){
            ivState.setVisibility(View.INVISIBLE);
        }else{
            ivState.setVisibility(View.VISIBLE);
        }
        setImageIcon(ivState,lightBean.getState(),lightBean.isCheck(), holder.itemView);
        TextView tvDevName = holder.itemView.findViewById(R.id.tv_device_name);
        tvDevName.setText(lightBean.getDevName());

        TextView tvDevTag = holder.itemView.findViewById(R.id.tv_device_tag);
        tvDevTag.setText(lightBean.getRoomName());

        TextView tvDevBluetoothName = holder.itemView.findViewById(R.id.tv_device_mac);
        tvDevBluetoothName.setText(lightBean.getDevNo());
        if (lightBean.getIcon() != null) {
            GlideImgManager.loadImage(b(), lightBean.getIcon(), (ImageView) holder.itemView.findViewById(R.id.iv_device_icon));
        }
    }

    /**
     * Mutates each passed bean in place, setting its state to 0 and its check flag to true, then
     * redraws every row. Only rows whose beans are these same objects change. An empty list just
     * triggers the redraw, and a null list throws NullPointerException.
     */
    public void setAllChecks(List<DeviceDateBean> checkData) {
        if(checkData.size() > 0){
            for (DeviceDateBean lightBean : checkData) {
                lightBean.setState(0);
                lightBean.setCheck(true);
            }
        }
        notifyDataSetChanged();
    }
}
