/*
 * Lists mesh nodes as rows showing pid and cid as text, plus an indicator whose background color
 * follows getOnOff. The indicator view is also given to setClickChild, making it the clickable
 * child of each row.
 */
package com.solrelin.wywl.dxy.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.mesh.NodeInfo;

import java.util.List;

/**
 * 蓝牙网关适配器
 */
public class BluetoothGatewayAdapter extends BaseRecycleAdapter<NodeInfo> {

    public BluetoothGatewayAdapter(List<NodeInfo> data, Context context) {
        super(data, context);
    }

    @Override
    public void afterCreateViewHolder(BaseViewHolder holder) {
        super.afterCreateViewHolder(holder);
        holder.setClickChild(R.id.item_bluetooth_gateway_switch);
    }

    @Override
    protected int getItemLayout(int viewType) {
        return R.layout.item_bluetooth_gateway;
    }

    @Override
    public void onViewRefresh(@NonNull BaseViewHolder holder, int position) {
        ImageView mImg = holder.itemView.findViewById(R.id.item_bluetooth_gateway_switch);
        TextView mName = holder.itemView.findViewById(R.id.item_bluetooth_gateway_name);
        TextView mType = holder.itemView.findViewById(R.id.item_bluetooth_gateway_type);
        NodeInfo nodeInfo = getItemData(position);
        // Labels are built by concatenation, so for example pid 5 shows as "pid :5".
        mName.setText("pid :" + nodeInfo.pid);
        mType.setText("cid :" + nodeInfo.cid);
        // 1 paints opaque green, 0 fully transparent and -1 opaque red. Any other value matches no
        // case and leaves whatever background the recycled view already had.
        switch (nodeInfo.getOnOff()) {
            case 1://打开状态
                mImg.setBackgroundColor(0xFF00FF00);//绿色
                break;
            case 0://关闭状态
                mImg.setBackgroundColor(0X00000000);//透明
                break;
            case -1://未知状态
                mImg.setBackgroundColor(0xFFFF0000);//红色
                break;
        }
    }
}
