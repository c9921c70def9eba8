package com.solrelin.wywl.dxy.view.xxflowlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Adapter of an XXFlowAsListView: one item view per list entry, inflated from getItemLayoutId and
 * filled by the Holder that createHolder makes for it.
 */
public abstract class XXFlowAdapter {

    protected Context mContext;
    protected List mList;

    public XXFlowAdapter(Context context, List list) {
        this.mContext = context;
        this.mList = list;
    }

    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    public abstract int getItemLayoutId(int position);

    public abstract Holder createHolder(View view);

    /**
     * Makes and fills the view of one entry.
     */
    View getView(ViewGroup parent, int position) {
        View view = LayoutInflater.from(mContext).inflate(getItemLayoutId(position), parent, false);
        Holder holder = createHolder(view);
        holder.initView(position);
        return view;
    }

    public abstract class Holder {
        protected View itemView;

        public Holder(View itemView) {
            this.itemView = itemView;
        }

        public abstract void initView(int position);
    }
}
