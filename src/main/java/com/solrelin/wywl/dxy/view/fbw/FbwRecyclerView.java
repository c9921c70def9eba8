/*
 * Adds load-more paging to a RecyclerView that uses a LinearLayoutManager. A scroll listener
 * tracks the last visible position while scrolling. When scrolling stops on the last adapter item,
 * it sets isLoadMoreing and calls loadMoreListener.loadMore once. The flag stays set until the
 * caller clears it with setLoadMoreing(false), which blocks further calls while a load runs.
 */
package com.solrelin.wywl.dxy.view.fbw;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FbwRecyclerView extends RecyclerView {
    public FbwRecyclerView(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        addOnScrollListener(new FbwOnScrollListener());
    }

    public FbwRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FbwRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private boolean isLoadMoreing = false;

    /**
     * Callers pass false when a load ends; otherwise no later load-more is triggered.
     */
    public void setLoadMoreing(boolean loadMoreing) {
        isLoadMoreing = loadMoreing;
    }

    private class FbwOnScrollListener extends OnScrollListener {

        /**
         * Updated on every scroll and read when scrolling stops; it starts at 0, so a settled
         * one-item list counts as being at the end.
         */
        int lastVisiblePosition = 0;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            //在滑动结束后
            if (newState == SCROLL_STATE_IDLE) {
                //加载更多
                int itemCount = recyclerView.getAdapter().getItemCount();
                //1.判断当前recyclerview已经划倒了最后一条数据，不用因该使用findLastCompletelyVisibleItemPosition，因为它只能获取当前界面一屏最后完全显示出来的ITEM
                if (itemCount != 0 && recyclerView.getAdapter().getItemCount() == (lastVisiblePosition + 1)) {
                    //2.判断是否正在加载
                    if (!isLoadMoreing) {
                        //3.使用接口回调方式通知加载更多数据
                        if (loadMoreListener != null) {
                            // With 20 items, for example, the check passes only once position 19
                            // is visible; the flag is set before loadMore runs, so another idle
                            // event during the load does nothing.
                            isLoadMoreing = true;
                            loadMoreListener.loadMore();
                        }
                    }
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // The cast requires a LinearLayoutManager or a subclass of it; any other layout
            // manager throws ClassCastException here.
            super.onScrolled(recyclerView, dx, dy);
            //获取最后一条可见条目的Position 参数

            lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        }
    }

    OnRecyclerViewLoadMoreListener loadMoreListener;

    public void setOnRecyclerViewLoadMoreListener(OnRecyclerViewLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    //使用回调接口来获取recyclerview加载更多数据事件
    public interface OnRecyclerViewLoadMoreListener {
        void loadMore();
    }


}
