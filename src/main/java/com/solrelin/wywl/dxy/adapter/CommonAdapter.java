package com.solrelin.wywl.dxy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView adapter over a list of T with one row layout. Rows are recycled through
 * ViewHolder; a subclass fills one in convert. The list given is the adapter's own (not a copy),
 * so a caller that changes it and calls notifyDataSetChanged sees the change.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    protected final int mItemLayoutId;

    public CommonAdapter(Context context, List<T> mDatas, int itemLayoutId) {
        this.mContext = context;
        this.mDatas = mDatas != null ? mDatas : new ArrayList<>();
        this.mItemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, mItemLayoutId, position);
        convert(viewHolder, getItem(position), position);
        return viewHolder.getConvertView();
    }

    public abstract void convert(ViewHolder holder, T item, int position);

    public List<T> getDataList() {
        return mDatas;
    }

    /**
     * Adds the rows of list, after clearing the old ones when isClear, and redraws. A null list
     * keeps the rows as they are. list may be the adapter's own list.
     */
    public void reloadListView(List<T> list, boolean isClear) {
        if (list != null) {
            List<T> rows = new ArrayList<>(list);
            if (isClear) {
                mDatas.clear();
            }
            mDatas.addAll(rows);
        }
        notifyDataSetChanged();
    }

    /** Removes every row and redraws. */
    public void reloadListViewCleanAll() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    /** Removes the row at position and redraws. */
    public void removeListViewForOne(int position) {
        mDatas.remove(position);
        notifyDataSetChanged();
    }
}
