/*
 * Serves as a generic base for RecyclerView adapters over a list of T. A subclass supplies the
 * layout for each view type and fills each row in convert. onCreateViewHolder inflates that layout
 * into an FbwCommonRecyclerViewHolder. onBindViewHolder attaches the click and long-click
 * listeners that have been set, then calls convert with the item at that position.
 */
package com.solrelin.wywl.dxy.adapter.fbw;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class FbwCommonRecyclerViewAdapter<T> extends RecyclerView.Adapter<FbwCommonRecyclerViewHolder> {

    private OnRecyclerViewItemLongClickListener onRecyclerViewItemLongClickListener = null;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;
    /**
     * The list is kept by reference, and getItem, getItemCount and binding all index it directly.
     */
    protected List<T> items = null;

    public FbwCommonRecyclerViewAdapter(Context context, List<T> items) {
        this.items = items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnRecyclerViewItemClickListener(
            OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }
    
    public void setOnRecyclerViewItemLongClickListener(OnRecyclerViewItemLongClickListener onRecyclerViewItemLongClickListener) { 
        this.onRecyclerViewItemLongClickListener = onRecyclerViewItemLongClickListener; 
    }

    @Override
    public void onBindViewHolder(@NonNull FbwCommonRecyclerViewHolder holder, int position) {
        // Listeners are attached only when set before a row is bound, and a listener set later
        // reaches only rows bound after that.
        if(onRecyclerViewItemLongClickListener != null){
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onRecyclerViewItemLongClickListener.onItemLongClick(v,position);
                    // Returning false reports the long press as unhandled, so the view may still
                    // deliver a normal click when the finger lifts.
                    return false;
                }
            });
        }
        if(onRecyclerViewItemClickListener != null) {
            // A new listener is made for each bind and holds this holder and the position from
            // bind time.
            holder.itemView.setOnClickListener(new FbwViewOnClickListener(onRecyclerViewItemClickListener, holder, position));
        }
        convert(holder, items.get(position), position);
    }

    @NonNull
    @Override
    public FbwCommonRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout depends on the subclass's answer for viewType. Passing parent with
        // attachToRoot false applies the parent's layout params but leaves attaching to the
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutViewId(viewType),parent,false);
        return new FbwCommonRecyclerViewHolder(view);
    }

    public abstract void convert(FbwCommonRecyclerViewHolder holder, T item, int position);

    public abstract int getLayoutViewId(int viewType);

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View v, FbwCommonRecyclerViewHolder holder, int position);
    }

    public interface OnRecyclerViewItemLongClickListener{
        void onItemLongClick(View v, int position);
    }

    /**
     * Keeps the listener, holder and position so the click reports exactly the values captured at
     * bind time.
     */
    private class FbwViewOnClickListener implements View.OnClickListener{

        OnRecyclerViewItemClickListener listener;
        FbwCommonRecyclerViewHolder holder;
        int position = -1;
        public FbwViewOnClickListener(OnRecyclerViewItemClickListener listener,FbwCommonRecyclerViewHolder holder,int position) {
            super();
            this.listener = listener;
            this.holder = holder;
            this.position = position;
        }


        @Override
        public void onClick(View v) {
            listener.onItemClick(v, holder, position);
        }
    }
}
