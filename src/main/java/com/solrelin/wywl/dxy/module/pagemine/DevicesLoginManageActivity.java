/*
 * Shows a swipeable list screen titled for device login. initView sets the title and builds the
 * list, and initData asks the server for the account's devices through RetrofitManager. Each row
 * gets a two-item swipe menu; the second item opens a SignDialog whose confirm button stores the
 * row position in deletePosition and repeats the device request. Rows are drawn by a CommonAdapter
 * over mDatas, and each row holds a checkbox and a horizontal, non-scrolling strip of images
 * loaded with Glide.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.SmartItemDataBean;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.SignDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备登录管理
 */
public class DevicesLoginManageActivity extends BaseActivity {

    /**
     * Filled in by DevicesLoginManageActivity_ViewBinding from R.id.swipeMenu_listView;
     * initAdapter calls methods on it directly, so it must be bound before initView runs.
     */
    @BindView(R.id.swipeMenu_listView)
    SwipeMenuListView swipeMenuListView;
    /**
     * Backing list handed to the CommonAdapter by reference; the rows shown are read from this
     * list.
     */
    private List<SmartItemDataBean> mDatas = new ArrayList<>();
    private CommonAdapter<SmartItemDataBean> adapter;
    private Context context;
    /**
     * Set only when the delete confirmation's right button is clicked, to the list position of the
     * row whose menu was opened.
     */
    private int deletePosition;

    @Override
    protected void initView() {
        // Assigned before initAdapter so the menu creator's getString call has a non-null context.
        context = this;
        titleBar.titleMiddle.setText(UIUtils.getString(this,R.string.device_login));
        initAdapter();
    }

    /**
     * Sends the account-devices request with enqueue, so this returns at once and the outcome
     * arrives later in the MyCallback methods.
     */
    private void getHttpLoginDevices() {
        RetrofitManager.getInstance().accountDevices().enqueue(new MyCallback<Object>() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }


            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void initData() {

        // The same request is sent again from the delete confirmation, so it serves both the first
        // load and the step after a delete is confirmed.
        getHttpLoginDevices();
    }

    private void initAdapter() {
        // SwipeMenuListView calls this creator to build a row's menu; items are indexed in the
        // order they are added, so edit is index 0 and delete is index 1, which onMenuItemClick's
        // switch depends on.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // 编辑
                SwipeMenuItem openItem = new SwipeMenuItem(
                        DevicesLoginManageActivity.this);
                // set item width
                openItem.setWidth(UIUtils.dip2px(85));
                // set item icon
                openItem.setIcon(R.mipmap.editor_smart);
                // set item title
                openItem.setTitle(UIUtils.getString(context,R.string.editor));
                // set item title fontsize
                openItem.setTitleSize(14);
                // set item title font color
                openItem.setTitleColor(UIUtils.getColor(R.color.text_gray6));

                // 删除
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        DevicesLoginManageActivity.this);
                // set item width
                deleteItem.setWidth(UIUtils.dip2px(60));
                // set a icon
                deleteItem.setIcon(R.mipmap.delete_smart);
                deleteItem.setTitle(UIUtils.getString(context,R.string.delete));
                deleteItem.setTitleSize(14);
                deleteItem.setTitleColor(UIUtils.getColor(R.color.red));

                // add to menu
                menu.addMenuItem(openItem);
                // Added second, so its click index is 1; swapping the two addMenuItem calls would
                // change which item the switch treats as delete.
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        swipeMenuListView.setMenuCreator(creator);
        // Both the close and open slide animations decelerate as they finish.
        swipeMenuListView
                .setCloseInterpolator(new DecelerateInterpolator());
        swipeMenuListView
                .setOpenInterpolator(new DecelerateInterpolator());
        swipeMenuListView
                .setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                    // Kept as a listener field so the two inner click handlers can dismiss the
                    // same dialog instance; it is replaced on each delete tap.
                    SignDialog signDialog;
                    @Override
                    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                        // Only index 1 is handled; a tap on index 0, the edit item, falls through
                        // and does nothing.
                        switch (index) {
                            case 1:
                                // 删除
                                signDialog = new SignDialog.Builder(DevicesLoginManageActivity.this).setLeftOnClick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        signDialog.dismiss();
                                    }
                                }).setRightOnClick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        signDialog.dismiss();
                                        // Captured from onMenuItemClick's position parameter and
                                        // stored only after the user confirms, so cancelling
                                        // leaves the earlier value in place.
                                        deletePosition = position;
                                        getHttpLoginDevices();
                                    }
                                }).create();
                                signDialog.show();
                                break;
                        }
                        // In SwipeMenuListView, returning false lets the list close the opened
                        // menu after the item is clicked.
                        return false;
                    }
                });

        // Each row is inflated from item_link_scene; the three fields below are overwritten on
        // every convert call, so they hold only the views of the row bound last.
        adapter = new CommonAdapter<SmartItemDataBean>(this, mDatas, R.layout.item_link_scene) {



            private RecyclerView recyclerviewItem;
            public CheckBox cbSelect;
            public RelativeLayout rt_container;

            @Override
            public void convert(ViewHolder holder, SmartItemDataBean smartItemDataBean, int i) {
                cbSelect = holder.getView(R.id.cb_select);

                rt_container = holder.getView(R.id.rt_container);
                recyclerviewItem = holder.getView(R.id.recyclerview_item);
                holder.setText(R.id.tv_title, smartItemDataBean.getSceneName());



                // An exec value of 0 leaves the box unchecked; any other value, such as 1 or 2,
                // checks it.
                if (smartItemDataBean.getExecManural() == 0) {
                    cbSelect.setChecked(false);
                } else {
                    cbSelect.setChecked(true);
                }
                // A new horizontal manager is created for every row bind; overriding
                // canScrollHorizontally to false keeps the image strip fixed, so a horizontal drag
                // does not scroll it.
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(DevicesLoginManageActivity.this, OrientationHelper.HORIZONTAL, false) {
                    @Override
                    public boolean canScrollHorizontally() {
                        return false;
                    }
                };
                ((LinearLayoutManager) layoutManager).setOrientation(OrientationHelper.HORIZONTAL);
                recyclerviewItem.setLayoutManager(layoutManager);


                List<String> itemImgs = smartItemDataBean.getImages();
                // A null image list is swapped for an empty one so the inner adapter still gets a
                // list and shows no images.
                if (itemImgs == null) {
                    itemImgs = new ArrayList<>();
                }
                // A fresh image adapter is built per row over that row's strings, and each string
                // is passed to GlideImgManager as the image source; this local name hides the
                // outer adapter field inside convert.
                CommonRecyclerViewAdapter<String> adapter = new CommonRecyclerViewAdapter<String>(DevicesLoginManageActivity.this, itemImgs) {
                    private ImageView imageLink;
                    @Override
                    public void convert(CommonRecyclerViewHolder holder, String model, int position) {
                        imageLink = holder.getView(R.id.image_link);


                        GlideImgManager.loadImage(DevicesLoginManageActivity.this, model, imageLink);

                    }

                    @Override
                    public int getLayoutViewId(int position) {
                        // Every image cell uses the same item_link_image layout, whatever the
                        // position.
                        return R.layout.item_link_image;
                    }
                };

                recyclerviewItem.setAdapter(adapter);


            }
        };
        // Attached after the creator, interpolators and click listener are set.
        swipeMenuListView.setAdapter(adapter);
    }
    @Override
    protected int getLayoutId() {
        // Layout used for this screen; it must contain R.id.swipeMenu_listView or the view binding
        // throws.
        return R.layout.activity_pagemine_deviceloginmanage;
    }
}
