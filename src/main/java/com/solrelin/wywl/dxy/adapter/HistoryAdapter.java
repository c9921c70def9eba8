/*
 * Binds history records into rows that show the notice title, the creation time and a fixed alarm
 * icon, with a date header only on the first row of each day. createtime is split at "T": the part
 * before it groups rows by day, and the whole value, with "T" replaced by a space, is shown as the
 * time. The type passed to the constructor is fixed for the adapter. Only type 2 hides the frame
 * container, shows the rename icon and gives rows a click handler that sends the record's id to
 * the listener set through setOnClick.
 */
package com.solrelin.wywl.dxy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.HistoryDataBean;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
    private List<HistoryDataBean.DataDTO> dataList;
    private int type;
    /**
     * Typed as SceneRecyclerAdapter.OnClick; in this adapter its OnClicklistener receives a record
     * id, not a position.
     */
    SceneRecyclerAdapter.OnClick onClickListener;

    public HistoryAdapter(List<HistoryDataBean.DataDTO> dataList, int type) {
        this.dataList = dataList;
        this.type = type;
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
        String dateTime = dataList.get(position).getCreatetime();
        // strs[0] is the text before the first "T"; a value without "T" gives one element holding
        // the whole string, which then serves as the date key.
        String[] strs = dateTime.split("T");

        if (position == 0) {
            holder.dateText.setText(strs[0]);
            holder.dateText.setVisibility(View.VISIBLE);
        } else {
            String dateTimeLast = dataList.get(position - 1).getCreatetime();
            String[] lastStrs = dateTimeLast.split("T");

            // Records with the same date part as the row above share one visible header. The text
            // is still set on hidden headers, so a recycled holder carries the current date.
            if (strs[0].equals(lastStrs[0])) {
                holder.dateText.setVisibility(View.GONE);
                holder.dateText.setText(strs[0]);
            } else {
                holder.dateText.setVisibility(View.VISIBLE);
                holder.dateText.setText(strs[0]);
            }
        }
        holder.noticeTitleText.setText(dataList.get(position).getNoticeTitle());
        // Only the first "T"-to-space replacement matters for the usual single "T"; replace swaps
        // every occurrence.
        String dateTime2 = dateTime.replace("T", " ");
        holder.createTimeText.setText(dateTime2);
        holder.timeText.setVisibility(View.GONE);
        holder.imageIcon.setImageResource(R.mipmap.history_alarm);


        // Rows of any other type keep the layout's default container and icon visibility and get
        // no click handler from this method.
        if (type == 2) {
            holder.flContainer.setVisibility(View.GONE);
            holder.setNameIcon.setVisibility(View.VISIBLE);

            //点击条目
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The record id is looked up at click time from the position captured at bind
                    // time.
                    onClickListener.OnClicklistener(dataList.get(position).getId());
                }
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Shares the item_scene_item layout; the creation time goes into the view whose id is
        // areapath.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scene_item, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView noticeTitleText;
        TextView createTimeText;
        TextView timeText;
        ImageView imageIcon;
        TextView timingText;
        TextView dateText;
        ImageView setNameIcon;

        FrameLayout flContainer;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            noticeTitleText = itemView.findViewById(R.id.noticeTitle);
            createTimeText = itemView.findViewById(R.id.areapath);
            timeText = itemView.findViewById(R.id.tv_time);
            imageIcon = itemView.findViewById(R.id.image);
            timingText = itemView.findViewById(R.id.timing);
            dateText = itemView.findViewById(R.id.title);
            setNameIcon = itemView.findViewById(R.id.iv_setname);

            flContainer = itemView.findViewById(R.id.fl);
        }
    }
}
