/*
 * Lists the areas of one city and marks with a tick icon the row whose area name matches cityName,
 * which is given at construction. Rows use the item_cityadapter layout. A row click passes its
 * position to a callback of type CityAdapter.OnItemClick, not to this class's own nested
 * OnItemClick.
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
import com.solrelin.wywl.dxy.bean.CityBean;

import java.util.List;

public class TownAdapter extends RecyclerView.Adapter<TownAdapter.ViewHolder> {
    private List<CityBean.CitiesDTO> townList;
    private String cityName;
    /**
     * This uses CityAdapter's callback type, so setOnItemClick takes the same kind of listener as
     * CityAdapter. The nested TownAdapter.OnItemClick cannot be passed here.
     */
    private CityAdapter.OnItemClick onItemClick;
    public TownAdapter(List<CityBean.CitiesDTO> townList,String cityName){
        this.townList=townList;
        this.cityName=cityName;
    }
    @Override
    public int getItemCount() {
        return townList.size();
    }
    public void setOnItemClick(CityAdapter.OnItemClick onItemClick){
        this.onItemClick=onItemClick;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.text.setText(townList.get(position).getAreaName());
        // The match is exact and case-sensitive, and every row whose name equals cityName gets a
        // tick. Both branches set visibility because holders are recycled.
        if (townList.get(position).getAreaName().equals(cityName)){
            holder.confirmIcon.setVisibility(View.VISIBLE);
        }else {
            holder.confirmIcon.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so the listener set most recently is the one
                // called, with the position from bind time.
                onItemClick.onItemClick(position);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cityadapter,parent,false);
        return new ViewHolder(view);
    }

    public interface OnItemClick{
        void onItemClick(int position);
    }

    /**
     * It is static, so it holds no reference to the adapter, and it keeps the two row views found
     * at creation.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView text;
        ImageView confirmIcon;
        public ViewHolder(View itemView) {
            super(itemView);
            confirmIcon=itemView.findViewById(R.id.confirm);
            text=itemView.findViewById(R.id.tv_text);
        }
    }
}
