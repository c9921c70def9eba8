/*
 * Base for RecyclerView adapters that keep their rows in mDatas and pass optional click, drag,
 * remove and move callbacks to subclasses through protected fields set by the setters. The item
 * count always follows mDatas. setDataSource replaces the whole list rather than editing it, so
 * the caller must still notify the adapter. Views are inflated from a weakly held Context, so the
 * adapter does not keep an activity alive.
 */
package com.solrelin.wywl.dxy.view.dragview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseRecyclerViewAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {
    /**
     * Copy-on-write list: each write copies the backing array, so iteration during binding never
     * sees a half-applied change.
     */
    public CopyOnWriteArrayList<T> mDatas = new CopyOnWriteArrayList<>();
    private WeakReference<Context> mContext;
    protected OnDragListener<T> dragListener;
    protected OnItemClickListener<T> itemClickListener;
    protected OnItemRemoveListener<T> itemRemoveListener;
    protected OnItemMovedListener itemMovedListener;

    public BaseRecyclerViewAdapter(Context context) {
        this.mContext = new WeakReference<Context>(context);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public View getItemView(int resId, ViewGroup parent) {
        // Inflates without attaching, so RecyclerView adds the view itself while the parent's
        // layout params still apply.
        return LayoutInflater.from(mContext.get()).inflate(resId, parent, false);
    }


    /**
     * 更新数据源
     */
    public void setDataSource(List dataList) {
        // Copies the given list, so later edits to dataList do not reach the adapter; a null list
        // makes the copy constructor throw NullPointerException, which becomes an empty list.
        try {
            mDatas = new CopyOnWriteArrayList<>(dataList);
        } catch (NullPointerException e) {
            mDatas = new CopyOnWriteArrayList<T>();
        }
    }

    public interface OnDragListener<T> {
        void mOnDrag(boolean isDrag);
    }

    public void setOnDragListener(OnDragListener<T> dragListener) {
        this.dragListener = dragListener;
    }


    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T item);
    }

    public void setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemRemoveListener<T> {
        void mOnItemRemove(View view, int position, T item);
    }

    public void setOnItemRemoveListener(OnItemRemoveListener<T> itemRemoveListener) {
        this.itemRemoveListener = itemRemoveListener;
    }

    public interface OnItemMovedListener<T> {
        void mOnNotifyItemMoved(int fromPosition, int toPosition);
    }

    public void setOnNotifyItemMoved(OnItemMovedListener itemMovedListener) {
        this.itemMovedListener = itemMovedListener;
    }

    public abstract void onBindViewHolder(VH holder, int position);

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);
}
