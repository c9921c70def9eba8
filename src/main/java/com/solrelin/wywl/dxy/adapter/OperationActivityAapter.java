/*
 * Binds operation log entries to a RecyclerView, one row per entry showing its content, area path
 * and time of day. A date header appears only on the first row and on any row whose date differs
 * from the previous entry's, so entries with the same date share one header. This grouping works
 * as intended only if the list is already ordered by date. Row taps pass the position to a
 * listener of type SceneRecyclerAdapter.OnClick.
 */
package com.solrelin.wywl.dxy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.OperationtoareaLogBean;
import com.solrelin.wywl.dxy.utils.DateUtils;

import java.util.List;

public class OperationActivityAapter extends RecyclerView.Adapter<OperationActivityAapter.ViewHolder>{
    /**
     * Held by reference, so the item count and bound values always follow the caller's list.
     */
    private List<OperationtoareaLogBean.DataDTO> dataList;

    public OperationActivityAapter(List<OperationtoareaLogBean.DataDTO> scenesBeanList){
        dataList = scenesBeanList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    // 在activity中监听点击事件
    SceneRecyclerAdapter.OnClick clickListener;

    /**
     * The click handler calls this listener without a null check, so it must be set before any row
     * can be tapped.
     */
    public void setOnClick(SceneRecyclerAdapter.OnClick clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull OperationActivityAapter.ViewHolder holder, int position) {
        holder.contentText.setText(dataList.get(position).getContent());
        holder.areaPathText.setText(dataList.get(position).getAreapath());
        // The timestamp is formatted as yyyy-MM-dd HH:mm:ss and split at its single space. Index 0
        // is the date part and index 1 is the time part shown in the row.
        String strTime = DateUtils.timeStampToDate(dataList.get(position).getTime() + "","yyyy-MM-dd HH:mm:ss");
        String[] timeSplit = strTime.split(" ");
        holder.timeText.setText(timeSplit[1]);
        // The first row has no predecessor, so it always shows its date.
        if (position == 0){
            holder.dateText.setVisibility(View.VISIBLE);
            holder.dateText.setText(timeSplit[0]);
        } else {
            // The previous entry's timestamp is formatted the same way so the two dates can be
            // compared as strings. An equal date hides the header; a different date shows it. The
            // text is set in both cases.
            String strTimeT = DateUtils.timeStampToDate(dataList.get(position-1).getTime() + "","yyyy-MM-dd HH:mm:ss");
            String[] timeSplitT = strTimeT.split(" ");
            if (timeSplitT[0].equals(timeSplit[0])){
                holder.dateText.setVisibility(View.GONE);
                holder.dateText.setText(timeSplit[0]);
            } else {
                holder.dateText.setVisibility(View.VISIBLE);
                holder.dateText.setText(timeSplit[0]);
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the row is bound and passed unchanged to the
                // listener.
                clickListener.OnClicklistener(position);
            }
        });
    }

    @NonNull
    @Override
    public OperationActivityAapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_login_item_layout,parent,false);
        return new OperationActivityAapter.ViewHolder(view);
    }

    /**
     * Looks up a row's four text views once, when the holder is created. noticeTitle holds the
     * content and title holds the date header.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        TextView contentText;
        TextView areaPathText;
        TextView timeText;
        TextView dateText;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(R.id.noticeTitle);
            areaPathText = (TextView) itemView.findViewById(R.id.areapath);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            dateText = (TextView) itemView.findViewById(R.id.title);
        }
    }

    public interface OnClick {
        void OnClicklistener(int position);
        void OnLongClicklistener(int position);
    }
}
