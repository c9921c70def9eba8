/*
 * Binds device-state records into rows that show the device name, the area path and the time of
 * day, with a date header only on the first row of each calendar day. On each bind the record's
 * timestamp is formatted through DateUtils.timeStampToDate with the pattern "yyyy-MM-dd HH:mm:ss"
 * and split at the space. The date part is then compared with the previous record's, so records of
 * one day must sit next to each other for the grouping to hold. Row taps pass the row position to
 * the listener given to setOnClick, which has to be set before any row is tapped.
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

public class DisconnectAcitvityAdapter extends RecyclerView.Adapter<DisconnectAcitvityAdapter.ViewHolder> {
    private List<DeviceStatesBean.DataDTO> dataList;
    /**
     * Typed as SceneRecyclerAdapter.OnClick, so setOnClick takes that interface rather than the
     * nested OnClick below; only its OnClicklistener is called.
     */
    SceneRecyclerAdapter.OnClick onClickListener;

    public DisconnectAcitvityAdapter(List<DeviceStatesBean.DataDTO> dataList) {
        this.dataList = dataList;
    }

    public interface OnClick {

        void OnClicklistener(int position);//单击事件

        void OnLongClicklistener(int position);//长按事件
    }

    public void setOnClick(SceneRecyclerAdapter.OnClick onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.deviceNameText.setText(dataList.get(position).getDevname());
        holder.areaPathText.setText(dataList.get(position).getAreapath());

        // The numeric time becomes a string by concatenation before formatting; splitting the
        // result at its single space gives a two-element array, the "yyyy-MM-dd" part at index 0
        // and the "HH:mm:ss" part at index 1.
        String time = DateUtils.timeStampToDate(dataList.get(position).getTime() + "", "yyyy-MM-dd HH:mm:ss");
        String times[] = time.split(" ");

        holder.timeText.setText(times[1]);


        // The first row always shows its date, and later rows show it only when the previous
        // record falls on another day. The text is set even when the header is hidden, so a
        // recycled holder never keeps an older date.
        if (position == 0) {
            holder.dateText.setText(times[0]);
            holder.dateText.setVisibility(View.VISIBLE);
        } else {
            String time2 = DateUtils.timeStampToDate(dataList.get(position - 1).getTime() + "", "yyyy-MM-dd HH:mm:ss");
            String times2[] = time2.split(" ");
            if (times2[0].equals(times[0])) {
                holder.dateText.setVisibility(View.GONE);
                holder.dateText.setText(times[0]);
            } else {
                holder.dateText.setVisibility(View.VISIBLE);
                holder.dateText.setText(times[0]);
            }
        }

        //点击条目
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when the row was bound, not the holder's current
                // position.
                onClickListener.OnClicklistener(position);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_disconnect, parent, false);
        return new ViewHolder(view);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView deviceNameText;
        TextView areaPathText;
        TextView timeText;
        TextView dateText;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            deviceNameText = itemView.findViewById(R.id.noticeTitle);
            areaPathText = itemView.findViewById(R.id.areapath);
            timeText = itemView.findViewById(R.id.tv_time);
            dateText = itemView.findViewById(R.id.title);
        }
    }
}
