/*
 * Keeps a list of ShoppingCart items in step with an outside "select all" CheckBox. A click on the
 * box pushes its checked state onto every item through all_none, and checkAll_none goes the other
 * way: it unchecks the box when any item is unchecked and checks it when every item is checked.
 * The row count is fixed at two, and each position is its own view type. Bound rows get click and
 * long-click handlers that report the holder's layout position to the OnItemClickListener, and
 * only when that listener was set before the bind.
 */
package com.solrelin.wywl.dxy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.solrelin.wywl.dxy.bean.ShoppingCart;

import java.util.List;

public class GWCRecyclerViewAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ShoppingCart> list;
    private OnItemClickListener onItemClickListener;
    private CheckBox shopping_checkbox;
    private List<String> list2;
    private CheckBox cb_gwc;

    public GWCRecyclerViewAdapter(Context context, List<ShoppingCart> list, List<String> list2, CheckBox shopping_checkbox) {
        this.context = context;
        this.list = list;
        this.list2 = list2;
        this.shopping_checkbox = shopping_checkbox;
        // Registered in the constructor, so the box drives the list from the moment the adapter
        // exists; the list is held by reference, so later changes to it are seen here.
        shopping_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                all_none(shopping_checkbox.isChecked());
            }
        });
    }


    /**
     * Sets every item's check flag to flag and redraws all rows; a null or empty list leaves the
     * items and the box untouched.
     */
    public void all_none(boolean flag) {
        if (list == null) {
            return;
        }
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setIsCheck(flag);
            }
            notifyDataSetChanged();
            if (list.size() > 0) {
                shopping_checkbox.setVisibility(View.VISIBLE);
            } else {
                shopping_checkbox.setVisibility(View.GONE);
            }
        }

    }

    /**
     * n counts the checked items. With three items of which two are checked, the box is unchecked
     * inside the loop and n ends at 2, so the box stays unchecked. With all three checked, n
     * reaches 3 and the box is checked.
     */
    public void checkAll_none() {
        int n = 0;
        if (list == null) {
            return;
        }
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).isCheck()) {
                    shopping_checkbox.setChecked(false);
                } else {
                    n++;
                }
            }
            if (n == list.size()) {
                shopping_checkbox.setChecked(true);
            }
        }

    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so the two rows get types 0 and 1.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int view_type) {
        return null;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Handlers are attached only if a listener exists at bind time; a listener set later
        // reaches only rows bound after that.
        if (onItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, so it follows any move of the
                    // row since it was bound.
                    int layoutPosition = viewHolder.getLayoutPosition();
                    onItemClickListener.onItemClick(viewHolder.itemView, layoutPosition);
                }
            });
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int layoutPosition = viewHolder.getLayoutPosition();
                    onItemClickListener.onItemLongClick(viewHolder.itemView, layoutPosition);
                    // Returning false leaves the long press unconsumed, so the view may still go
                    // on to deliver a normal click.
                    return false;
                }
            });
        }
    }

    private class ViewHolder1 extends RecyclerView.ViewHolder {
        public ViewHolder1(View itemView) {
            super(itemView);
            setData(0);
        }

        public void setData(int position) {

        }
    }

    private class ViewHolder2 extends RecyclerView.ViewHolder {
        public ViewHolder2(View itemView) {
            super(itemView);
            setData(1);
        }

        public void setData(int position) {

        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }


    public void setOnItemClickListener(OnItemClickListener OnItemClickListener) {
        this.onItemClickListener = OnItemClickListener;
    }
}
