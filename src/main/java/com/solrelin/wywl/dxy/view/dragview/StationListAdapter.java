/*
 * Shows SLActionsBean entries in a RecyclerView and lets the user reorder and delete them, working
 * on the mDatas list held by the base adapter. A long click on any row turns on the shared
 * showDrag flag, vibrates and rebinds every row. Each rebind then shows the drag handle and delete
 * icon and hides the select icon. Pressing a drag handle passes that holder to mDragStartListener,
 * and each move it causes comes back through onItemMove, which updates mDatas, the view and
 * itemMovedListener together. The click and delete listeners read the row position when the click
 * happens, so they still point at the right entry after rows have moved.
 */
package com.solrelin.wywl.dxy.view.dragview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.SLActionsBean;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.Collections;
import java.util.List;

public class StationListAdapter extends BaseRecyclerViewAdapter<StationListAdapter.StationViewHolder, SLActionsBean>
        implements ItemTouchHelperAdapter {

    /**
     * Used by bindData for the Glide image loads.
     */
    private Context context;

    /**
     * Edit-mode flag that every bindData call reads. The long-click handler sets it, and nothing
     * in this class sets it back to false; because it is public, callers can reset it.
     */
    public boolean showDrag;
    // 开始拖拽的监听
    private final OnStartDragListener mDragStartListener;
    // 是否需要点击时有背景
    private boolean mIsNeedClickBackground;

    /**
     * Reads mDatas directly, so the position must be from 0 to size minus 1, or List.get throws.
     */
    public SLActionsBean getItem(int position) {
        return mDatas.get(position);
    }

    /**
     * 构造函数
     *
     * @param context
     */
    public StationListAdapter(Context context, OnStartDragListener dragListener, boolean IsNeedClickBackground) {
        super(context);
        this.context = context;
        this.mDragStartListener = dragListener;
        this.mIsNeedClickBackground = IsNeedClickBackground;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // The entry is taken out and reinserted, shifting the entries between, which matches the
        // move announced by notifyItemMoved for any pair of positions. The list changes first, so
        // the notify and the listener both see the new order.
        mDatas.add(toPosition, mDatas.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
        itemMovedListener.mOnNotifyItemMoved(fromPosition, toPosition);
    }

    /**
     * 设置数据源
     *
     * @param datas
     */
    public void setDataList(List<SLActionsBean> datas) {
        // Passes the list to the base class setter; every other method here then reads and changes
        // mDatas.
        setDataSource(datas);
    }


    @Override
    public void onBindViewHolder(final StationViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.bindData(mDatas.get(position));
        // 设置背景
        if (!mIsNeedClickBackground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // View.setBackground exists only from API 16 (JELLY_BEAN), which is why the version is
            // checked. On older devices the row keeps its background even when no click background
            // is wanted.
            holder.getItemView().setBackground(null);
        }
        // The position is read when the click happens, not taken from the bind. onItemMove only
        // announces a move and does not rebind, so the position from the bind can be stale. The
        // first listener argument is always null.
        holder.rootView.setOnClickListener(v -> itemClickListener.onItemClick(null, holder.getLayoutPosition(), mDatas.get(holder.getLayoutPosition())));

        //点击删除
        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time, and the range check stops an out-of-range
                // remove. The listener runs before the removal, so it still gets the item from the
                // list. The full refresh rebinds every row with fresh positions.
                int pos = holder.getLayoutPosition();
                if (pos >= 0 && mDatas.size() > pos) {
                    itemRemoveListener.mOnItemRemove(null, pos, mDatas.get(pos));
                    mDatas.remove(pos);
                    notifyDataSetChanged();
                }

            }
        });
        // Only acts on the first long click outside edit mode. It turns edit mode on, rebinds
        // every row so they all show their icons, and vibrates for 20 ms. Returning false reports
        // the long click as not consumed.
        holder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!showDrag){
                    showDrag = true;
                    notifyDataSetChanged();
                    if (vibrator == null){
                        vibrator =(Vibrator) UIUtils.getContext().getSystemService(UIUtils.getContext().VIBRATOR_SERVICE);
                    }
                    vibrator.vibrate(20);
                }
                return false;
            }
        });

    }

    /**
     * Fetched on the first long click that enters edit mode, then reused for later ones.
     */
    private Vibrator vibrator;

    @Override
    public StationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StationViewHolder(getItemView(R.layout.list_view_item, parent));
    }

    /**
     * Looks up the row's views once for each inflated row. bindData fills them for whichever bean
     * the row currently shows.
     */
    class StationViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

        View rootView;
        ImageView deleteIcon;//删除
        ImageView imageView;//图片
        TextView nameView;//名字

        TextView subtitleView;
        TextView contentView;
        ImageView selectIcon;//选中图标
        TextView availView;
        ImageView editIcon;//拖拽

        private StationViewHolder(View itemView) {
            super(itemView);
            // 用来处理列表项点击时出现按压效果的控件
            rootView = itemView;
            imageView = (ImageView) itemView.findViewById(R.id.iv_image);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            subtitleView = (TextView) itemView.findViewById(R.id.tv_num);
            contentView = (TextView) itemView.findViewById(R.id.tv_do);

            selectIcon = (ImageView) itemView.findViewById(R.id.iv_select);
            editIcon = (ImageView)itemView. findViewById(R.id.edit_icon);
            deleteIcon = (ImageView)itemView. findViewById(R.id.delette_icon);
            availView = (TextView) itemView.findViewById(R.id.tv_avail);
        }

        private View getItemView() {
            return rootView;
        }

        /**
         * 绑定数据
         *
         * @param station 列表项数据
         */
        private void bindData(SLActionsBean station) {

            // Called on every bind, so the listener hears the current edit mode once for each row
            // that is bound.
            dragListener.mOnDrag(showDrag);

            if (showDrag){
                editIcon.setVisibility(View.VISIBLE);
                deleteIcon.setVisibility(View.VISIBLE);
                selectIcon.setVisibility(View.GONE);

            }else {
                editIcon.setVisibility(View.GONE);
                deleteIcon.setVisibility(View.GONE);
                // Outside edit mode, scene rows hide the select icon with INVISIBLE, which keeps
                // its space in the layout. getType must not be null here.
                if (station.getType().equals("scene")){
                    selectIcon.setVisibility(View.INVISIBLE);
                }else {
                    selectIcon.setVisibility(View.VISIBLE);
                }
            }

            //触及拖拽
            editIcon.setOnTouchListener((v, event) -> {
                // A new listener is set on each bind. A press (ACTION_DOWN) on the handle passes
                // this holder to mDragStartListener, and returning false leaves the touch
                // unconsumed.
                if (MotionEventCompat.getActionMasked(event) ==
                        MotionEvent.ACTION_DOWN) {
                    mDragStartListener.onStartDrag(this);
                }
                return false;
            });

            GlideImgManager.loadImage(context, station.getImage(), imageView);
            // 名字
            nameView.setText(station.getTitle());

            // TextUtils.isEmpty is true for null and for an empty string, so either one hides the
            // subtitle line.
            if (TextUtils.isEmpty(station.getSubtitle())){
                subtitleView.setVisibility(View.GONE);
            }else {
                subtitleView.setVisibility(View.VISIBLE);
                subtitleView.setText(station.getSubtitle());
            }
            contentView.setText(station.getContent());

            // The availability label needs a detail object whose isAvail is true. A null detail
            // hides the label.
            if (station.getDetail()!=null&&station.getDetail().isAvail()){
                availView.setVisibility(View.VISIBLE);
            }else {
                availView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onItemSelected() {
            // Tints the row grey; onItemClear sets it to opaque white, not back to the layout's
            // own background.
            rootView.setBackgroundColor(0xffcccccc);
        }

        @Override
        public void onItemClear() {
            rootView.setBackgroundColor(0xffffffff);
        }
    }
}
