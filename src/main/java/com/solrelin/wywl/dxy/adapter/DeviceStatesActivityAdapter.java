/*
 * Adapter for device state records that prefixes each row with a device-state label before the
 * device name and joins the area path and home name with a hyphen. Each row prints the time of
 * day, and a date heading appears only when a row's date differs from the previous row. Taps go by
 * position to the listener from setOnClick.
 */
package com.solrelin.wywl.dxy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.DeviceStatesBean;
import com.solrelin.wywl.dxy.utils.DateUtils;

import java.util.List;

public class DeviceStatesActivityAdapter extends RecyclerView.Adapter<DeviceStatesActivityAdapter.ViewHolder> {

    private List<DeviceStatesBean.DataDTO> dataList;
    SceneRecyclerAdapter.OnClick clickListener;

    public DeviceStatesActivityAdapter(List<DeviceStatesBean.DataDTO> dataList){
        this.dataList=dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
    public void setOnClick(SceneRecyclerAdapter.OnClick clickListener){
        this.clickListener=clickListener;
    }
    @Override
    public void onBindViewHolder(@NonNull DeviceStatesActivityAdapter.ViewHolder holder, final int position) {

        holder.deviceName.setText("【设备状态】"+dataList.get(position).getDevname());
        holder.areaPath.setText(dataList.get(position).getAreapath()+"-"+ dataList.get(position).getHomename());
        // Splitting the formatted timestamp at its single space gives the yyyy-MM-dd date in ss[0]
        // and the HH:mm:ss time in ss[1].
        String[] ss = DateUtils.timeStampToDate(dataList.get(position).getTime()+"","yyyy-MM-dd HH:mm:ss").split(" ");
        holder.timeText.setText(ss[1]);
        // Only the first row and rows whose date differs from the row above show the heading; rows
        // dated A, A, B show it on rows 0 and 2.
        if (position==0){
            holder.dateText.setVisibility(View.VISIBLE);
            holder.dateText.setText(ss[0]);
        }else {
            String pre = DateUtils.timeStampToDate(dataList.get(position-1).getTime()+"","yyyy-MM-dd HH:mm:ss").split(" ")[0];
            if (pre.equals(ss[0])){
                holder.dateText.setVisibility(View.GONE);
                holder.dateText.setText(ss[0]);
            }else {
                holder.dateText.setVisibility(View.VISIBLE);
                holder.dateText.setText(ss[0]);
            }
        }
        // setOnClick must be called first because clickListener is used without a check; the
        // position passed is the one captured at bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View bvView) {
                clickListener.OnClicklistener(position);
            }
        });

    }

    @NonNull
    @Override
    public DeviceStatesActivityAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_devicestate,parent,false);
        DeviceStatesActivityAdapter.ViewHolder holder = new DeviceStatesActivityAdapter.ViewHolder(v);
        return holder;
    }
    /**
     * Views come from the item_devicestate layout, and the date heading is the view with id title.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView deviceName,areaPath,timeText,dateText;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            deviceName= itemView.findViewById(R.id.noticeTitle);
            areaPath= itemView.findViewById(R.id.areapath);
            timeText= itemView.findViewById(R.id.tv_time);
            dateText= itemView.findViewById(R.id.title);
        }
    }
    public interface OnClick{
        void OnClicklistener(int position);
        void OnLongClicklistener(int position);
    }
}
