/*
 * Generic RecyclerView adapter that lays out the registered header views first, then the data
 * rows, then an optional load-more footer, and maps each adapter position to one of these three
 * zones. Subclasses supply the row layout for each view type and fill rows in convert. getItemType
 * decides a data row's view type and by default returns its data index. Load more runs as a cycle:
 * setLoadMore arms it, refreshDatas with a cleared, non-empty list turns the footer on, binding
 * the footer schedules the listener, and the next refreshDatas call either reopens loading or ends
 * it. Click callbacks receive data indexes, not adapter positions.
 */
package com.solrelin.wywl.dxy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonRecyclerViewAdapter<T> extends RecyclerView.Adapter<CommonRecyclerViewHolder> {
    protected List<T> mDatas;
    /**
     * Header and footer view types are set far above small integers so they don't clash with the
     * default getItemType, which returns data indexes.
     */
    public static final int TYPE_HEADER=1000000001;
    public static final int TYPE_NORMAL=1000000002;
    private static final int TYPE_FOOTER = 1000000003;

    /**
     * setloadmore holds the value given to setLoadMore. loadmore is what actually adds the footer
     * row, and it takes that value only in refreshDatas, when data is cleared and the new batch is
     * not empty.
     */
    private boolean setloadmore;
    private boolean loadmore;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Last position passed to getItemViewType. onCreateViewHolder reads it to pick which header
     * view to wrap, so the header chosen is the one at the most recently queried position.
     */
    private int mCurrentPosition=-1;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
    /**
     * These arrays filter which item types get row click listeners and child-view click listeners;
     * null or empty means every row gets them.
     */
    private int[] itemTypesForItem;
    private int[] itemTypesForViewInItem;
    private boolean canloadMore=true;
    /**
     * While LoadComplete is true the footer shows the end message and does not call the listener.
     * loadMorePending stops a footer rebind from posting a second delayed request while one is
     * still waiting.
     */
    private boolean LoadComplete=false;
    private boolean loadMorePending=false;

    private OnViewInItemClickListener onViewInItemClickListener;
    private OnRecyclerViewItemLongClickListener onRecyclerViewItemLongClickListener;
    private int[] viewIdsInItem;

    private ArrayList<View> headers=new ArrayList<>();
    protected Context mContext;

    public CommonRecyclerViewAdapter(Context context, List<T> mDatas) {
        this.mDatas = mDatas;
        this.mContext=context;
    }

    private boolean isNeedSetClickListener(int position) {
        if(itemTypesForItem==null||itemTypesForItem.length==0)return true;

        boolean flag=false;
        int itemType = getItemType(position);
        for(int i=0;i<itemTypesForItem.length;i++){
            if(itemType==itemTypesForItem[i]){
                flag= true;
                break;
            }
        }
        return flag;
    }
    private boolean isNeedSetViewInItemClickListener(int position) {
        if(itemTypesForViewInItem==null||itemTypesForViewInItem.length==0)return true;

        boolean flag=false;
        int itemType = getItemType(position);
        for(int i=0;i<itemTypesForViewInItem.length;i++){
            if(itemType==itemTypesForViewInItem[i]){
                flag= true;
                break;
            }
        }
        return flag;
    }

    public void addHeaderView(View header){
        addHeaderView(header,false);
    }

    public int getHeaderCounts(){
        return headers.size();
    }

    /**
     * Index into the data list, not an adapter position, so subtract getHeaderCounts first.
     */
    public T getItem(int position){
        return mDatas.get(position);
    }

    @Override
    public int getItemCount() {
        // Row count is headers plus data plus one footer when loadmore is on; for example 2
        // headers, 5 items and loadmore give 8.
        return loadmore?mDatas.size()+headers.size()+1:mDatas.size()+headers.size();
    }

    /**
     * Also records the position in mCurrentPosition. With 2 headers, 5 items and a footer,
     * positions 0 and 1 are headers, 7 is the footer, and position 4 returns getItemType(2).
     */
    public int getItemViewType(int position) {
        mCurrentPosition=position;
        int n=headers.size();
        if (position<n){
            return TYPE_HEADER;
        }else if(loadmore&&position==getItemCount()-1){
            return TYPE_FOOTER;
        }else {
            return getItemType(position-n);
        }
    }

    /**
     * Default gives every data index its own view type, so getLayoutViewId receives the index.
     */
    public int getItemType(int position){
        return position;
    }


    public List<T> getmDatas(){
        return mDatas;
    }



    public void loadMoreComplete(boolean complete){
        this.LoadComplete=complete;
    }



    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager){
            final GridLayoutManager gridLayoutManager= (GridLayoutManager) manager;
            // Headers and the footer span the full grid width; data rows take one span each.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    boolean flag=getItemViewType(position)==TYPE_HEADER||getItemViewType(position)==TYPE_FOOTER;
                    return  flag?gridLayoutManager.getSpanCount():1;
                }
            });
        }
    }

    /**
     * A null or empty batch marks loading complete, so the footer shows its end message. A
     * non-empty batch is appended and reopens loading. The whole list is redrawn either way.
     */
    public void refreshDatas(List<T> datas, boolean cleardata) {
        if (cleardata) mDatas.clear();
        if (cleardata && datas != null && datas.size() > 0) this.loadmore =this.setloadmore;

        if (datas == null || datas.size() <= 0) {
            loadMoreComplete(true);
        }else {
            loadMoreComplete(false);
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void removeHeaderView(int position) {
        removeHeaderView(position,false);
    }

    public void setItemTypesInItem(int... itemTypesForViewInItem){
        this.itemTypesForViewInItem=itemTypesForViewInItem;
    }

    /**
     *
     * @param loadmore 是否开启加载更多功能
     */
    public void setLoadMore(boolean loadmore){
        this.setloadmore=loadmore;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener){
        this.onRecyclerViewItemClickListener=onRecyclerViewItemClickListener;
    }

    public void setOnRecyclerViewItemLongClickListener(OnRecyclerViewItemLongClickListener onRecyclerViewItemLongClickListener,int...itemTypes){
        this.onRecyclerViewItemLongClickListener=onRecyclerViewItemLongClickListener;
        this.itemTypesForItem=itemTypes;
    }

    public void setOnViewInItemClickListener(OnViewInItemClickListener onViewInItemClickListener,int...viewIds){
        this.viewIdsInItem=viewIds;
        this.onViewInItemClickListener=onViewInItemClickListener;
    }

    /**
     * A null header throws. Without isScroll no change is notified, so the caller must refresh the
     * adapter before the new header shows.
     */
    public void addHeaderView(View header,boolean isScroll){
        if(null==header) throw new NullPointerException("the header view can not be null");

        headers.add(header);
        if (isScroll) this.notifyItemInserted(headers.size()-1);
    }

    /**数据绑定**/
    @Override
    public void onBindViewHolder(CommonRecyclerViewHolder holder, final int position) {
        if (getItemViewType(position)==TYPE_HEADER){
        }else if (getItemViewType(position) == TYPE_FOOTER) {
            ProgressBar progressBar = (ProgressBar) holder.itemView.findViewById(R.id.progressBar);
            TextView textView = (TextView) holder.itemView.findViewById(R.id.tv_footview);

            // While a listener is set and loading is not complete, binding the footer shows the
            // spinner and posts one request after 500 ms. That request marks loading complete
            // before calling the listener, so a rebind before the next refreshDatas shows the end
            // message instead of firing again.
            if(onLoadMoreListener!=null&&!LoadComplete){
                progressBar.setVisibility(View.VISIBLE);
                textView.setText("正在加载数据...");

                if (!loadMorePending) {
                    loadMorePending = true;
                    UIUtils.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadMorePending = false;
                            loadMoreComplete(true);
                            onLoadMoreListener.onloadmore();
                        }
                    }, 500);
                }
            }else {
                progressBar.setVisibility(View.GONE);
                textView.setText("没有更多数据了");
            }

        }else{
            int p=position-headers.size();
            LogUtils.d("");
            // Row click and long-click are set only for the selected types. The click computes its
            // index at tap time from the adapter position, while the long click uses the index
            // captured at bind.
            if (isNeedSetClickListener(p)){
                holder.itemView.setOnClickListener(new MyItemClickListenerAdapter(holder));
                final  int clickPosition=p;
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (onRecyclerViewItemLongClickListener!=null)
                            onRecyclerViewItemLongClickListener.onItemLongClick(view,clickPosition);
                        return true;
                    }
                });
            }
            // Each listed child id gets a click listener when its row type is selected; ids not
            // found in the row are skipped.
            if (viewIdsInItem!=null&&viewIdsInItem.length>0&&isNeedSetViewInItemClickListener(p)){
                for(int i=0;i<viewIdsInItem.length;i++){
                    View view = holder.getView(viewIdsInItem[i]);
                    if (view!=null)
                        view.setOnClickListener(new MyViewInItemClickListenerAdapter(holder,viewIdsInItem[i]));
                }
            }

            // When p equals the data size it is moved back to the last item, keeping mDatas.get in
            // range.
            if (p==mDatas.size()){
                p-=1;
            }
            convert(holder,mDatas.get(p), p);
        }

    }
    public abstract void convert(CommonRecyclerViewHolder holder, T item, int position);



    /**
     * Header holders wrap the stored header view and are made non-recyclable, since each header
     * exists as one view instance.
     */
    @Override
    public CommonRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        if(viewType==TYPE_HEADER){
            itemView=headers.get(mCurrentPosition);
        }else if(viewType==TYPE_FOOTER){
            itemView= LayoutInflater.from(mContext).inflate(R.layout.layout_footerview,parent,false);
        }else {
            itemView=LayoutInflater.from(parent.getContext()).inflate(getLayoutViewId(viewType),parent,false);
        }

        final CommonRecyclerViewHolder holder=new CommonRecyclerViewHolder(itemView);
        if (viewType==TYPE_HEADER) holder.setIsRecyclable(false);
        viewCreated(holder, viewType);
        return holder;
    }
    /**
     * Hook run once per new holder, for setup that need not repeat on every bind.
     */
    public void viewCreated(CommonRecyclerViewHolder holder, int viewType) {

    }
    public abstract int getLayoutViewId(int viewType);

    public interface OnLoadMoreListener {
        void onloadmore();
    }



    /**
     * In a staggered grid only the row at layout position 0 spans all columns.
     */
    @Override
    public void onViewAttachedToWindow(CommonRecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            params.setFullSpan(holder.getLayoutPosition() == 0);
        }
    }

    /**
     * Position is a header index and a bad index throws from the list. Without isScroll the caller
     * must refresh the adapter.
     */
    public void removeHeaderView(int position, boolean isScroll) {
        headers.remove(position);
        if (isScroll){
            this.notifyItemRemoved(position);
        }
    }

    /**
     * Reports the holder's current adapter position minus the header count, which is the data
     * index.
     */
    private class MyItemClickListenerAdapter implements View.OnClickListener{
        private CommonRecyclerViewHolder holder;
        public MyItemClickListenerAdapter(CommonRecyclerViewHolder holder) {
            this.holder=holder;
        }

        @Override
        public void onClick(View view) {
            if (onRecyclerViewItemClickListener!=null) {
                onRecyclerViewItemClickListener.onItemClick(view, holder.getAdapterPosition()-headers.size());
            }
        }
    }


    private class MyViewInItemClickListenerAdapter implements View.OnClickListener{
        private CommonRecyclerViewHolder holder;
        private int viewId;

        public MyViewInItemClickListenerAdapter(CommonRecyclerViewHolder holder,int viewId) {
            this.holder=holder;
            this.viewId=viewId;
        }

        @Override
        public void onClick(View view) {
            if (onViewInItemClickListener!=null) {
                onViewInItemClickListener.onViewInItemClick(view, holder.getAdapterPosition()-headers.size());
            }
        }
    }
    public interface OnViewInItemClickListener {
        void onViewInItemClick(View v, int position);
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
    public interface OnRecyclerViewItemLongClickListener {
        void onItemLongClick(View view, int position);
    }
}
