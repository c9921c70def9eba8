/*
 * Shows ConditionsBean entries in a RecyclerView from the base adapter's mDatas, with a long-click
 * edit mode and with deletion and moving of rows. A long click on any row sets the shared showDrag
 * flag, vibrates and rebinds every row, so each row swaps its select icon for a delete icon. Rows
 * of type "outside" show a strip of up to five images, filled by setOutData, in place of the
 * single image and the content line; other rows load one image through Glide. The click and delete
 * listeners read the row position when the click happens, so they stay correct after onItemMove
 * has reordered mDatas without a rebind.
 */
package com.solrelin.wywl.dxy.view.dragview;

import android.content.Context;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.ConditionsBean;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.Collections;
import java.util.List;

public class StationListAdapter0 extends BaseRecyclerViewAdapter<StationListAdapter0.StationViewHolder, ConditionsBean>
        implements ItemTouchHelperAdapter {

    /**
     * Used by every Glide load in the holder, for the single image and for the strip.
     */
    private Context context;

    /**
     * Read by every bindData call; the long-click handler sets it, and nothing in this class sets
     * it back to false.
     */
    public boolean showDrag;//显示删除按钮
    // 开始拖拽的监听
    private final OnStartDragListener mDragStartListener;
    // 是否需要点击时有背景
    private boolean mIsNeedClickBackground;

    /**
     * Reads mDatas directly, so the position must be from 0 to size minus 1.
     */
    public ConditionsBean getItem(int position) {
        return mDatas.get(position);
    }

    /**
     * 构造函数
     *
     * @param context
     */
    public StationListAdapter0(Context context, OnStartDragListener dragListener, boolean IsNeedClickBackground) {
        super(context);
        this.context = context;
        this.mDragStartListener = dragListener;
        this.mIsNeedClickBackground = IsNeedClickBackground;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // The entry is taken out and reinserted, shifting the entries between, which matches the
        // move announced by notifyItemMoved for any pair of positions. The list changes before the
        // notify and the listener.
        mDatas.add(toPosition, mDatas.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
        itemMovedListener.mOnNotifyItemMoved(fromPosition, toPosition);
    }

    /**
     * 设置数据源
     *
     * @param datas
     */
    public void setDataList(List<ConditionsBean> datas) {
        // Passes the list to the base class setter; binding, moving and deleting all work on that
        // same mDatas afterwards.
        setDataSource(datas);
    }

    @Override
    public void onBindViewHolder(final StationViewHolder holder, final int position) {
        holder.bindData(mDatas.get(position));
        // 设置背景
        if (!mIsNeedClickBackground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // setBackground exists only from API 16 (JELLY_BEAN). Below that, the row keeps its
            // background even when mIsNeedClickBackground is false.
            holder.getItemView().setBackground(null);
        }
        // getLayoutPosition is read when the click happens, because a move only notifies the view
        // and leaves the bound position stale. The first listener argument is always null.
        holder.rootView.setOnClickListener(v -> itemClickListener.onItemClick(null, holder.getLayoutPosition(), mDatas.get(holder.getLayoutPosition())));
        //点击删除
        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position read at click time, and the range check stops an out-of-range
                // remove. The listener gets the item before it leaves the list. The full refresh
                // rebinds every row with fresh positions.
                int pos = holder.getLayoutPosition();
                if (pos >= 0 && mDatas.size() > pos) {
                    itemRemoveListener.mOnItemRemove(null, pos, mDatas.get(pos));
                    mDatas.remove(pos);
                    notifyDataSetChanged();
                }

            }
        });
        // Does something only when edit mode is off. It sets showDrag, refreshes every row so all
        // of them show the delete icon, and vibrates for 20 ms with a vibrator fetched once and
        // kept. Returning false reports the long click as not consumed.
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
     * Stays null until the first long click that enters edit mode.
     */
    private Vibrator vibrator;

    @Override
    public StationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates list_view_item2, which holds the strip views (lt_wb, iv_wb1 to iv_wb5) that
        // this holder looks up.
        return new StationViewHolder(getItemView(R.layout.list_view_item2, parent));
    }

    class StationViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

        View rootView;
        ImageView deleteIcon;//删除
        ImageView imageView;//图片
        TextView nameView;//名字

        TextView subtitleView;
        TextView contentView;
        ImageView selectIcon;//选中图标
        TextView availView;
        //外部提示
        LinearLayout outsideLayout;
        ImageView outsideImage1;
        ImageView outsideImage2;
        ImageView outsideImage3;
        ImageView outsideImage4;
        ImageView outsideImage5;
        /**
         * Every view is looked up once here; bindData and setOutData only change their content and
         * visibility.
         */
        private StationViewHolder(View itemView) {
            super(itemView);
            // 用来处理列表项点击时出现按压效果的控件
            rootView = itemView;
            imageView = (ImageView) itemView.findViewById(R.id.iv_image);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            subtitleView = (TextView) itemView.findViewById(R.id.tv_num);
            contentView = (TextView) itemView.findViewById(R.id.tv_do);

            selectIcon = (ImageView) itemView.findViewById(R.id.iv_select);
            deleteIcon = (ImageView)itemView. findViewById(R.id.delette_icon);
            //外部提示
            outsideLayout = (LinearLayout)itemView. findViewById(R.id.lt_wb);
            outsideImage1 = (ImageView)itemView. findViewById(R.id.iv_wb1);
            outsideImage2 = (ImageView)itemView. findViewById(R.id.iv_wb2);
            outsideImage3 = (ImageView)itemView. findViewById(R.id.iv_wb3);
            outsideImage4 = (ImageView)itemView. findViewById(R.id.iv_wb4);
            outsideImage5 = (ImageView)itemView. findViewById(R.id.iv_wb5);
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
        private void bindData(ConditionsBean station) {

            // Runs on every bind, so the listener gets the current showDrag value once for each
            // row that is bound.
            dragListener.mOnDrag(showDrag);

            // In edit mode the delete icon takes the select icon's place; outside it, the reverse.
            if (showDrag){
                deleteIcon.setVisibility(View.VISIBLE);
                selectIcon.setVisibility(View.GONE);

            }else {
                deleteIcon.setVisibility(View.GONE);
                selectIcon.setVisibility(View.VISIBLE);
            }

            // 名字
            nameView.setText(station.getTitle());
            // Outside rows hide the single image and the content line and show the strip; other
            // rows do the opposite. Each branch sets all three visibilities, so a recycled row of
            // the other type is fully reset. getType must not be null.
            if (station.getType().equals("outside")){
                setOutData(station.getImages());
                imageView.setVisibility(View.GONE);
                outsideLayout.setVisibility(View.VISIBLE);
                contentView.setVisibility(View.GONE);
            }else {
                outsideLayout.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                // Only non-outside rows load the single image, so outside rows start no load for a
                // view they hide.
                GlideImgManager.loadImage(context, station.getImage(), imageView);
                contentView.setVisibility(View.VISIBLE);
            }

            // A null or empty subtitle hides the subtitle line; TextUtils.isEmpty covers both
            // cases.
            if (TextUtils.isEmpty(station.getSubtitle())){
                subtitleView.setVisibility(View.GONE);
            }else {
                subtitleView.setVisibility(View.VISIBLE);
                subtitleView.setText(station.getSubtitle());
            }
            // The content text is set for every row, including outside rows, where the view is
            // gone.
            contentView.setText(station.getContent());
            // Availability comes straight from the bean's own isAvail flag.
            if (station.isAvail()){
                availView.setVisibility(View.VISIBLE);
            }else {
                availView.setVisibility(View.GONE);
            }
        }
        /**
         * Shows the first N of the five slots for N images. For example, 3 images leave slots 1 to
         * 3 visible and slots 4 and 5 gone. A null list changes nothing. More than five images
         * hits the default case and shows all five slots.
         */
        private void setOutData(List<String> imgs){
            if (imgs!=null){
                // Slot visibility comes from the list size first; the loop below then loads the
                // pictures. For up to five images, the visible slots and the loaded slots are
                // therefore the same ones.
                switch (imgs.size()){
                    case 0:
                        outsideImage1.setVisibility(View.GONE);
                        outsideImage2.setVisibility(View.GONE);
                        outsideImage3.setVisibility(View.GONE);
                        outsideImage4.setVisibility(View.GONE);
                        outsideImage5.setVisibility(View.GONE);
                        break;
                    case 1:
                        outsideImage1.setVisibility(View.VISIBLE);
                        outsideImage2.setVisibility(View.GONE);
                        outsideImage3.setVisibility(View.GONE);
                        outsideImage4.setVisibility(View.GONE);
                        outsideImage5.setVisibility(View.GONE);
                        break;
                    case 2:
                        outsideImage1.setVisibility(View.VISIBLE);
                        outsideImage2.setVisibility(View.VISIBLE);
                        outsideImage3.setVisibility(View.GONE);
                        outsideImage4.setVisibility(View.GONE);
                        outsideImage5.setVisibility(View.GONE);
                        break;
                    case 3:
                        outsideImage1.setVisibility(View.VISIBLE);
                        outsideImage2.setVisibility(View.VISIBLE);
                        outsideImage3.setVisibility(View.VISIBLE);
                        outsideImage4.setVisibility(View.GONE);
                        outsideImage5.setVisibility(View.GONE);
                        break;
                    case 4:
                        outsideImage1.setVisibility(View.VISIBLE);
                        outsideImage2.setVisibility(View.VISIBLE);
                        outsideImage3.setVisibility(View.VISIBLE);
                        outsideImage4.setVisibility(View.VISIBLE);
                        outsideImage5.setVisibility(View.GONE);
                        break;
                    case 5:
                        outsideImage1.setVisibility(View.VISIBLE);
                        outsideImage2.setVisibility(View.VISIBLE);
                        outsideImage3.setVisibility(View.VISIBLE);
                        outsideImage4.setVisibility(View.VISIBLE);
                        outsideImage5.setVisibility(View.VISIBLE);
                        break;
                    default:
                        outsideImage1.setVisibility(View.VISIBLE);
                        outsideImage2.setVisibility(View.VISIBLE);
                        outsideImage3.setVisibility(View.VISIBLE);
                        outsideImage4.setVisibility(View.VISIBLE);
                        outsideImage5.setVisibility(View.VISIBLE);
                        break;
                }
                // Image i goes into slot i+1. Indices 5 and above match no case and are skipped.
                // For example, with 7 images, slots 1 to 5 get images 1 to 5, and images 6 and 7
                // are never shown.
                for (int i = 0 ;i < imgs.size(); i++){
                    switch (i){
                        case 0:
                            GlideImgManager.loadImage(context, imgs.get(i), outsideImage1);
                            break;
                        case 1:
                            GlideImgManager.loadImage(context, imgs.get(i), outsideImage2);
                            break;
                        case 2:
                            GlideImgManager.loadImage(context, imgs.get(i), outsideImage3);
                            break;
                        case 3:
                            GlideImgManager.loadImage(context, imgs.get(i), outsideImage4);
                            break;
                        case 4:
                            GlideImgManager.loadImage(context, imgs.get(i), outsideImage5);
                            break;
                    }
                }
            }

        }
        @Override
        public void onItemSelected() {
            // Tints the row grey; onItemClear sets opaque white, not the layout's original
            // background.
            rootView.setBackgroundColor(0xffcccccc);
        }

        @Override
        public void onItemClear() {
            rootView.setBackgroundColor(0xffffffff);
        }
    }
}
