/*
 * Lists SmartItemDataBean rows by scene name in a drag-to-reorder list that is always in drag
 * mode. Each bind sets showDrag to true and tells the drag listener, if one is set, so every row
 * shows its edit icon. Pressing that icon asks mDragStartListener to start a drag of the holder.
 * onItemMove then reorders mDatas by adjacent swaps, notifies the view and the move listener, and
 * logs the whole list as JSON. Row taps go to the click listener with the row's current position
 * and item.
 */
package com.solrelin.wywl.dxy.view.dragview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.SmartItemDataBean;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;

import java.util.Collections;
import java.util.List;

public class StationSmartSortListAdapter extends BaseRecyclerViewAdapter<StationSmartSortListAdapter.StationViewHolder, SmartItemDataBean> implements ItemTouchHelperAdapter {

    private final OnStartDragListener mDragStartListener;
    private boolean mIsNeedClickBackground;
    public boolean showDrag;
    private Context context;
    private Vibrator vibrator;

    public StationSmartSortListAdapter(Context context, OnStartDragListener dragStartListener, boolean isNeedClickBackground) {
        super(context);
        this.context = context;
        mDragStartListener = dragStartListener;
        mIsNeedClickBackground = isNeedClickBackground;
    }

    public SmartItemDataBean getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Adjacent swaps carry the item one step at a time, so the rows in between shift by one;
        // moving 1 to 3 swaps (1,2) then (2,3), leaving the old rows 2 and 3 at positions 1 and 2.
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
        itemMovedListener.mOnNotifyItemMoved(fromPosition, toPosition);

        // After every move the full reordered list is serialized to JSON and written to the debug
        // log.
        LogUtils.d("==================" + JsonUtils.parseBeantojson(mDatas));

    }

    public void setDataList(List<SmartItemDataBean> list) {
        setDataSource(list);
    }

    @Override
    public void onBindViewHolder(final StationViewHolder holder, @SuppressLint("RecyclerView") final int position) {


        holder.bindData(mDatas.get(position));

        // The row background is cleared only when click backgrounds are off and the device runs
        // API 16 or newer, where setBackground exists.
        if (!mIsNeedClickBackground) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                holder.getItemView().setBackground(null);
            }
        }

        holder.rootView.setOnClickListener(v -> {

            // The position is read when the tap happens, so after reordering the callback gets the
            // row's current index and item.
            itemClickListener.onItemClick(null, holder.getLayoutPosition(), mDatas.get(holder.getLayoutPosition()));

        });
    }

    @Override
    public StationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StationViewHolder(getItemView(R.layout.list_view_smartsort, parent));
    }


    /* ********************* ItemViewHolder ********************* */

    class StationViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        ImageView editIcon;
        TextView nameText;
        View rootView;

        private StationViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            nameText = itemView.findViewById(R.id.tv_name);
            editIcon = itemView.findViewById(R.id.edit_icon);
        }

        private void bindData(SmartItemDataBean stationBean) {

            // Drag mode is forced on at every bind, so the edit icon is always visible and the
            // drag listener hears true once per bound row.
            showDrag = true;
            if (null != dragListener)
                dragListener.mOnDrag(true);

            if (showDrag) {
                editIcon.setVisibility(View.VISIBLE);
            } else {
                editIcon.setVisibility(View.GONE);
            }

            // A drag starts on finger-down on the edit icon; returning false leaves the touch to
            // other handlers, and each rebind replaces this listener for the holder.
            editIcon.setOnTouchListener((v, mEvent) -> {
                if (MotionEventCompat.getActionMasked(mEvent) ==
                        MotionEvent.ACTION_DOWN) {
                    // Start the drag.
                    mDragStartListener.onStartDrag(StationViewHolder.this);

                }
                return false;
            });
            nameText.setText(stationBean.getSceneName());
        }

        private View getItemView() {
            return rootView;
        }

        @Override
        public void onItemSelected() {
            // Light gray marks the selected row; clearing sets white, even where the background
            // was removed at bind time.
            rootView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            rootView.setBackgroundColor(Color.WHITE);
        }
    }
}
