/*
 * Lists DeviceDateBean rows for reordering, and every bound row shows its drag handle. Pressing
 * the handle passes the holder to the OnStartDragListener, which starts the ItemTouchHelper drag.
 * Each drag step then reaches onItemMove, which reorders mDatas, notifies RecyclerView and reports
 * the move to itemMovedListener. Row clicks go to itemClickListener. Both listeners are called
 * without a null check, so setOnNotifyItemMoved and setOnItemClickListener must be called before
 * the first drag or click.
 */
package com.solrelin.wywl.dxy.view.dragview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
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
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;

import java.util.Collections;
import java.util.List;

public class StationDevieSortListAdapter extends BaseRecyclerViewAdapter<StationDevieSortListAdapter.StationViewHolder, DeviceDateBean> implements ItemTouchHelperAdapter {

    private final OnStartDragListener mDragStartListener;
    public boolean showDrag;
    private Context context;
    private boolean mIsNeedClickBackground;
    private Vibrator vibrator;

    public StationDevieSortListAdapter(Context context, OnStartDragListener dragStartListener, boolean isNeedClickBackground) {
        super(context);
        this.context = context;
        mDragStartListener = dragStartListener;
        mIsNeedClickBackground = isNeedClickBackground;
    }

    public DeviceDateBean getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Moves the item by swapping neighbours one step at a time, so the rows in between shift
        // by one: going from 1 to 3 swaps (1,2) then (2,3), and the item at 1 ends at 3 while the
        // items at 2 and 3 move up.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mDatas, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mDatas, i, i - 1);
            }
        }

        notifyItemMoved(fromPosition, toPosition);
        itemMovedListener.mOnNotifyItemMoved(fromPosition,toPosition);
        LogUtils.d("==================" + JsonUtils.parseBeantojson(mDatas));
    }

    public void setDataList(List<DeviceDateBean> dataList) {
        setDataSource(dataList);
    }


    @Override
    public void onBindViewHolder(StationViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.bindData(mDatas.get(position));
        // Without a click background the row drawable is cleared; setBackground needs API 16,
        // hence the version check.
        if (!mIsNeedClickBackground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            holder.getItemView().setBackground(null);
        }
        holder.itemView.setOnClickListener(v -> {
            // Reads the layout position at click time rather than the bound position, so after
            // drags the item now in that row is reported; the view argument is passed as null.
            itemClickListener.onItemClick(null,holder.getLayoutPosition(),mDatas.get(holder.getLayoutPosition()));
        });

    }

    @Override
    public StationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StationViewHolder(getItemView(R.layout.list_view_devicesort, parent));
    }

    class StationViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        ImageView iconView;
        TextView nameView;
        TextView roomView;
        ImageView editIconView;
        /**
         * Holds the same view as the inherited itemView, assigned in the constructor.
         */
        View itemView;

        private void bindData(DeviceDateBean mDatas) {
            // Every bind turns drag mode on and, when a drag listener is registered, tells it drag
            // mode is active, so the handle is shown after binding.
            showDrag = true;
            if (dragListener!= null)dragListener.mOnDrag(true);
            if (showDrag) {
                editIconView.setVisibility(View.VISIBLE);
            } else {
                editIconView.setVisibility(View.GONE);
            }
            // A press on the handle starts the drag at once; returning false leaves the touch
            // unconsumed for other handlers.
            editIconView.setOnTouchListener((view, motionEvent) -> {
                if (MotionEventCompat.getActionMasked(motionEvent) ==
                        MotionEvent.ACTION_DOWN) {
                    mDragStartListener.onStartDrag(this);
                }
                return false;
            });

            GlideImgManager.loadImage(context, mDatas.getIcon(), iconView);
            nameView.setText(mDatas.getDevName());
            // The room line is hidden when the room name is null or empty.
            if (TextUtils.isEmpty(mDatas.getRoomName())){
                roomView.setVisibility(View.GONE);
            } else{
                roomView.setVisibility(View.VISIBLE);
                roomView .setText(mDatas.getRoomName());
            }
        }


        private View getItemView() {
            return itemView;
        }

        @Override
        public void onItemClear() {
            // -1 is opaque white, which replaces the light gray drag highlight.
            itemView.setBackgroundColor(-1);
        }

        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        private StationViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            iconView = (ImageView) itemView.findViewById(R.id.iv_image);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            roomView = (TextView) itemView.findViewById(R.id.tv_room);
            editIconView = (ImageView) itemView.findViewById(R.id.edit_icon);


        }
    }


}
