/*
 * Shows a list of scene, linkage and timer entries grouped under date headers, where a header
 * appears only on the first row of each run of equal dates. onCreateViewHolder inflates one row
 * layout, and ViewHolder looks up its views once. onBindViewHolder fills those views from the DTO
 * at the same position and picks the icon and timing label from the entry's category. Row clicks
 * are passed as a position to the OnClick callback set through setOnClick.
 */
package com.solrelin.wywl.dxy.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.SceneRecyclerAdapterBean;

import java.util.List;

public class SceneRecyclerAdapter  extends RecyclerView.Adapter<SceneRecyclerAdapter.ViewHolder> {
    /**
     * The list is stored as passed, not copied, so getItemCount and binding read the caller's list
     * directly.
     */
    private List<SceneRecyclerAdapterBean.DataDTO> dataList;
    /**
     * The click handler reads this field when the click happens, not at bind time, so a listener
     * set after the rows were bound is still used.
     */
    OnClick clickListener;
    public SceneRecyclerAdapter(List<SceneRecyclerAdapterBean.DataDTO> dataList){
        this.dataList=dataList;
    }
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnClick(OnClick clickListener){
        this.clickListener=clickListener;
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The first row always shows its date, and later rows show it only when it differs from
        // the row above. For dates A, A, B, headers show on rows 0 and 2 and are hidden on row 1.
        // The text is set even when hidden so that a recycled holder carries this row's date.
        if (position==0){
            holder.title.setText(dataList.get(position).getDate());
            holder.title.setVisibility(View.VISIBLE);
        }else {
            if (dataList.get(position).getDate().equals(dataList.get(position-1).getDate())){
                holder.title.setVisibility(View.GONE);
                holder.title.setText(dataList.get(position).getDate());
            }else {
                holder.title.setVisibility(View.VISIBLE);
                holder.title.setText(dataList.get(position).getDate());
            }
        }
        holder.noticeTitle.setText(dataList.get(position).getCname());
        holder.areaPath.setText(dataList.get(position).getAreapath());
        holder.timeText.setText(dataList.get(position).getTime());
        // "scene" and "countdown" share the scene icon, "linkage" has its own icon, and "timer"
        // uses the scene icon plus the timing label. Each branch sets the label's visibility
        // because holders are reused across categories.
        String category=dataList.get(position).getCategory();
        if (category.equals("scene")||category.equals("countdown")){
            holder.image.setImageResource(R.mipmap.scene);
            holder.timingText.setVisibility(View.GONE);
        }else if (category.equals("linkage")){
            holder.image.setImageResource(R.mipmap.linkage);
            holder.timingText.setVisibility(View.GONE);
        }else if (category.equals("timer")){
            holder.image.setImageResource(R.mipmap.scene);
            holder.timingText.setVisibility(View.VISIBLE);
        }
        // The listener captures the position from bind time, and the SuppressLint on the parameter
        // silences the lint warning about that.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.OnClicklistener(position);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scene_item,parent,false);
        return new ViewHolder(view);
    }

    public interface OnClick{
        void OnClicklistener(int Position);
        void OnLongClicklistener(int Position);
    }
    /**
     * Looks up the six row views once per inflated row, so binding does not repeat findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        TextView noticeTitle,areaPath,timeText,timingText,title;
        ImageView image;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            noticeTitle=itemView.findViewById(R.id.noticeTitle);
            areaPath=itemView.findViewById(R.id.areapath);
            timeText=itemView.findViewById(R.id.tv_time);
            image=itemView.findViewById(R.id.image);
            timingText=itemView.findViewById(R.id.timing);
            title=itemView.findViewById(R.id.title);
        }
    }
}
