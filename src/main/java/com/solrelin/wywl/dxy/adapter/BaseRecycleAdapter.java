package com.solrelin.wywl.dxy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T. A subclass names its row layout, registers in
 * afterCreateViewHolder the child views whose taps it wants (BaseViewHolder.setClickChild), and
 * fills a row in onViewRefresh. Taps on those children reach the OnChildClickListener with the
 * row's position.
 *
 * The row layout hook goes by four names in the subclasses (c, getLayoutRes, getItemLayout,
 * getItemLayoutId): each one's default asks the next, so a subclass overrides whichever it uses.
 */
public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<BaseRecycleAdapter.BaseViewHolder> {
    private List<T> data;
    private final Context context;
    private OnChildClickListener onChildClickListener;

    public interface OnChildClickListener {
        void onChildClick(BaseRecycleAdapter<?> adapter, View view, int position);
    }

    public BaseRecycleAdapter(List<T> data, Context context) {
        this.data = data != null ? data : new ArrayList<>();
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Context b() {
        return getContext();
    }

    protected int c(int viewType) {
        return getLayoutRes(viewType);
    }

    protected int getLayoutRes(int viewType) {
        return getItemLayout(viewType);
    }

    protected int getItemLayout(int viewType) {
        return getItemLayoutId(viewType);
    }

    protected int getItemLayoutId(int viewType) {
        throw new IllegalStateException(getClass().getName() + " names no row layout");
    }

    public T getItemData(int position) {
        return data.get(position);
    }

    /** The adapter's own list; changes to it show after a notify call. */
    public List<T> getItem() {
        return data;
    }

    /** Replaces the rows (null: none). The caller notifies. */
    public void setData(List<T> data) {
        this.data = data != null ? data : new ArrayList<>();
    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(c(viewType), parent, false);
        BaseViewHolder holder = new BaseViewHolder(view, this);
        afterCreateViewHolder(holder);
        return holder;
    }

    /** Called once per new row view, before any binding. */
    public void afterCreateViewHolder(BaseViewHolder holder) {

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        onViewRefresh(holder, position);
    }

    public abstract void onViewRefresh(@NonNull BaseViewHolder holder, int position);

    public static class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final BaseRecycleAdapter<?> adapter;

        public BaseViewHolder(@NonNull View itemView, BaseRecycleAdapter<?> adapter) {
            super(itemView);
            this.adapter = adapter;
        }

        /** Makes the child view with this id (or the row itself) report taps to the listener. */
        public void setClickChild(int viewId) {
            View child = itemView.getId() == viewId ? itemView : itemView.findViewById(viewId);
            if (child != null) {
                child.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (adapter.onChildClickListener != null && position != RecyclerView.NO_POSITION) {
                adapter.onChildClickListener.onChildClick(adapter, view, position);
            }
        }
    }
}
