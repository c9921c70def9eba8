/*
 * Shows a list of city entries by area name and reports taps through the OnItemClick callback with
 * the row position. The list given to the constructor is kept by reference, so item count and
 * labels follow later changes to it once the adapter is notified.
 */
package com.solrelin.wywl.dxy.adapter;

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

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {

    public CityAdapter(List<CityBean> cityBeanList) {
        mCityBeanList = cityBeanList;
    }

    @Override
    public int getItemCount() {
        return mCityBeanList.size();
    }

    public interface OnItemClick {
        void onItemClick(int position);
    }

    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The confirm icon is hidden on every bind, so this adapter never shows it.
        holder.confirmIcon.setVisibility(View.GONE);
        holder.labelText.setText(mCityBeanList.get(position).getAreaName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItemClick must have been called before any tap, since the callback field is
                // invoked without a null check. The position passed is the one captured when the
                // row was bound.
                onItemClick.onItemClick(position);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cityadapter, parent, false);
        CityAdapter.ViewHolder viewHolder = new CityAdapter.ViewHolder(view);
        return viewHolder;
    }

    private List<CityBean> mCityBeanList;

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView confirmIcon;
        TextView labelText;

        public ViewHolder(View itemView) {
            super(itemView);
            confirmIcon = itemView.findViewById(R.id.confirm);
            labelText = itemView.findViewById(R.id.tv_text);
        }
    }
}
