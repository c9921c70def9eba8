/*
 * Shows a reorderable list of SLActionsBean rows that switches into an edit mode on a long press.
 * A long press sets showDrag, rebinds every row and vibrates briefly; bindData then shows each
 * row's edit and delete icons in place of the select icon. Pressing a row's edit icon asks
 * mDragStartListener to start a drag of that holder, and onItemMove then reorders mDatas and
 * reports the move. Tapping the delete icon reports the row and then removes it. The inherited
 * click, remove, move and drag listeners are called without null checks, so they must be set
 * before rows are bound or touched.
 */
package com.solrelin.wywl.dxy.view.dragview;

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
import com.solrelin.wywl.dxy.bean.SLActionsBean;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.Collections;
import java.util.List;

public class StationListKeyAdapter extends BaseRecyclerViewAdapter<StationListKeyAdapter.StationViewHolder, SLActionsBean> implements ItemTouchHelperAdapter {

    private final OnStartDragListener mDragStartListener;
    private boolean mIsNeedClickBackground;
    /**
     * Public edit-mode flag read by every bind; within this class it is only ever set to true, on
     * a long press.
     */
    public boolean showDrag;
    private Context context;
    private Vibrator vibrator;

    public StationListKeyAdapter(Context context, OnStartDragListener dragStartListener, boolean isNeedClickBackground) {
        super(context);
        this.context = context;
        mDragStartListener = dragStartListener;
        mIsNeedClickBackground = isNeedClickBackground;
    }

    public SLActionsBean getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // The moved row is taken out and reinserted at the target, so the rows in between shift by
        // one. For a one-step move this is the same as a swap of the two rows.
        mDatas.add(toPosition, mDatas.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
        // The move listener is told after mDatas has been reordered and the view notified, so it
        // sees the new order.
        itemMovedListener.mOnNotifyItemMoved(fromPosition, toPosition);
    }

    public void setDataList(List<SLActionsBean> list) {
        setDataSource(list);
    }

    @Override
    public void onBindViewHolder(final StationViewHolder holder, final int position) {


        holder.bindData(mDatas.get(position));

        if (!mIsNeedClickBackground) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // When click backgrounds are not wanted, the row background is cleared;
                // setBackground only exists from API 16, so older devices keep theirs.
                holder.getItemView().setBackground(null);
            }
        }

        holder.rootView.setOnClickListener(v -> {

            // getLayoutPosition is read at tap time, not the bound position, so after moves or
            // deletions the callback still gets the row's current index and matching item.
            itemClickListener.onItemClick(null, holder.getLayoutPosition(), mDatas.get(holder.getLayoutPosition()));

        });

        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = holder.getLayoutPosition();
                // The listener runs before removal, so it still sees the item at pos in mDatas;
                // the full notifyDataSetChanged then rebinds all rows, which refreshes their
                // positions too.
                itemRemoveListener.mOnItemRemove(null,pos,mDatas.get(pos));
                mDatas.remove(pos);
                notifyDataSetChanged();
            }
        });

        holder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Only a long press outside edit mode does anything: it turns edit mode on,
                // rebinds all rows so their icons change, and vibrates for 20 ms; the Vibrator is
                // looked up once and cached.
                if (!showDrag) {
                    showDrag = true;
                    notifyDataSetChanged();
                    if (vibrator == null) {
                        vibrator = (Vibrator) UIUtils.getContext().getSystemService(UIUtils.getContext().VIBRATOR_SERVICE);
                    }
                    vibrator.vibrate(20);
                }
                // Returning false leaves the long press unconsumed, so the row's click listener
                // can still fire when the finger lifts.
                return false;
            }
        });
    }

    @Override
    public StationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StationViewHolder(getItemView(R.layout.list_view_item_key, parent));
    }


    /* ********************* ItemViewHolder ********************* */

    class StationViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        ImageView imageView, selectIcon, editIcon, deleteIcon;
        TextView nameText, numText, detailText,availText;
        View rootView;

        private StationViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            imageView = itemView.findViewById(R.id.iv_image);
            nameText = itemView.findViewById(R.id.tv_name);
            numText = itemView.findViewById(R.id.tv_num);
            detailText = itemView.findViewById(R.id.tv_do);
            selectIcon = itemView.findViewById(R.id.iv_select);
            editIcon = itemView.findViewById(R.id.edit_icon);
            deleteIcon = itemView.findViewById(R.id.delette_icon);
            availText = itemView.findViewById(R.id.tv_avail);
        }

        private void bindData(SLActionsBean stationBean) {
            // Every bind reports the current mode, so the drag listener hears it once per bound
            // row rather than once per mode change.
            dragListener.mOnDrag(showDrag);

            if (showDrag) {
                editIcon.setVisibility(View.VISIBLE);
                deleteIcon.setVisibility(View.VISIBLE);
                selectIcon.setVisibility(View.GONE);
            } else {
                editIcon.setVisibility(View.GONE);
                deleteIcon.setVisibility(View.GONE);
                // Outside edit mode, rows of type "scene" hide the select icon with INVISIBLE,
                // which keeps its space in the layout, unlike GONE.
                if (stationBean.getType().equals("scene")) {
                    selectIcon.setVisibility(View.INVISIBLE);
                } else {
                    selectIcon.setVisibility(View.VISIBLE);
                }
            }


            // The handle listener is replaced on every bind, so it always targets this holder; a
            // drag starts as soon as a finger goes down on it, and returning false leaves the
            // touch unconsumed.
            editIcon.setOnTouchListener((v, mEvent) -> {
                if (MotionEventCompat.getActionMasked(mEvent) ==
                        MotionEvent.ACTION_DOWN){
                    // Start the drag.
                    mDragStartListener.onStartDrag(StationViewHolder.this);

                }
                return false;
            });

            GlideImgManager.loadImage(context, stationBean.getImage(), imageView);

            nameText.setText(stationBean.getTitle());
            // TextUtils.isEmpty treats null and "" alike, so a missing subtitle removes the line
            // instead of leaving blank space.
            if (TextUtils.isEmpty(stationBean.getSubtitle())) {
                numText.setVisibility(View.GONE);
            } else {
                numText.setVisibility(View.VISIBLE);
                numText.setText(stationBean.getSubtitle());
            }

            detailText.setText(stationBean.getContent());
            // The availability label shows only when a detail object exists and reports isAvail; a
            // null detail hides it.
            if (stationBean.getDetail() != null && stationBean.getDetail().isAvail()){
                availText.setVisibility(View.VISIBLE);
            }else {
                availText.setVisibility(View.GONE);
            }
        }

        private View getItemView() {
            return rootView;
        }

        @Override
        public void onItemSelected() {
            // Selected rows turn light gray and cleared rows turn white; the white also replaces a
            // background removed in onBindViewHolder.
            rootView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            rootView.setBackgroundColor(Color.WHITE);
        }
    }
}
