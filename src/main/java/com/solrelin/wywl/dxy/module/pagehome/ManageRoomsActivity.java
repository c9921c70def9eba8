/*
 * Lists the rooms of the home in ConstantData.HOOMID and links to adding and editing them. Every
 * onResume asks the presenter for the rooms. onSuccess then loads the result into a CommonAdapter
 * over mDatas, stores the row count in ConstantData.ROOMNUM and switches the VaryViewHelper
 * between its empty and data views. Tapping a row opens EditorRoomActivity with that room as JSON,
 * and the title's right image opens AddRoomActivity. Because the list is fetched again on every
 * resume, changes made on those screens show when the user returns.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.MyRooms;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;

import java.util.ArrayList;
import java.util.List;

public class ManageRoomsActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    @BindView(R.id.rt_container)
    RelativeLayout rtContainer;

    @BindView(R.id.listView)
    SwipeMenuListView listView;
    private List<MyRooms.DataBean> mDatas = new ArrayList<>();
    private CommonAdapter<MyRooms.DataBean> adapter;

    /**
     * Assigned in initView; initData and the adapter then read it to look up strings.
     */
    private Context context;
    private VaryViewHelper varyViewHelper;
    private MyRooms myRooms;

    private void initAdapter() {

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped room is passed as a JSON string under the key data, with its list
                // position under the key position.
                Intent intent = new Intent(ManageRoomsActivity.this, EditorRoomActivity.class);
                //序列化
                intent.putExtra("data", JsonUtils.parseBeantojson(adapter.getItem(position)));

                intent.putExtra("position", position);
                UIUtils.startActivity(intent);
            }
        });

        //设置向左滑动
        listView.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
        adapter = new CommonAdapter<MyRooms.DataBean>(this, mDatas, R.layout.item_manageroom_bg) {
            @Override
            public void convert(ViewHolder holder, MyRooms.DataBean dataBean, int position) {
                holder.setImageResource(R.id.iv_image, R.mipmap.room_icon_dxy);
                holder.setText(R.id.tv_name, dataBean.getRoomName());
                // The count text is the number of devices followed by the howmuchdevices string,
                // so a room with 3 devices shows "3" plus that string. A room with no device list
                // shows 0.
                if (dataBean.getDevices() != null)
                    holder.setText(R.id.tv_num, dataBean.getDevices().size() + UIUtils.getString(context, R.string.howmuchdevices));
                else
                    holder.setText(R.id.tv_num, 0 + UIUtils.getString(context, R.string.howmuchdevices));

            }
        };
        listView.setAdapter(adapter);

    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    protected void initData() {
        // The helper wraps rtContainer so it can swap in an empty view whose text prompts the user
        // to add a room.
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(this, rtContainer, null);
        varyViewHelper.setUpText(UIUtils.getString(context, R.string.nowtoaddroom));
        initAdapter();
    }


    @Override
    protected void initView() {
        context = this;
        titleBar.titleMiddle.setText(UIUtils.getString(this, R.string.room_manager));
        titleBar.titleImageRight.setImageResource(R.mipmap.home_add);
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        if (v.getId() == R.id.title_image_right) {
            Intent intent = new Intent(this, AddRoomActivity.class);
            UIUtils.startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, not only the first, so the list follows edits made
        // on other screens.
        myPresenter.myroomsDevices(ConstantData.HOOMID);
    }

    @Override
    public void onSuccess(int paramStr, Object data) {
        // The dialog is hidden for every result code before the code is handled.
        hideLoaddialog();
        if (paramStr == HttpConstants.CODE_MYROOMS) {
            myRooms = (MyRooms) data;
            // A null body or a null data list leaves the previous rows and ROOMNUM as they were.
            if (myRooms != null && myRooms.getData() != null) {
                adapter.reloadListView(myRooms.getData(), true);
                ConstantData.ROOMNUM = adapter.getCount();
            }
        } else if (paramStr == 14) {
            UIUtils.showToast(UIUtils.getString(context, R.string.string_deletecomplete));
            SPutils.put("refresh", "refresh");
            ConstantData.ROOMNUM = adapter.getCount();
        }

        // Runs for every result code, so the empty view shows whenever the adapter has no rows,
        // for example when zero rooms are returned.
        if (adapter.getCount() == 0) {
            varyViewHelper.showEmptyView();
        } else {
            varyViewHelper.showDataView();
        }

    }

    @Override
    public void onfailed(int paramInt, String paramString) {
        UIUtils.showToast(paramString);
        hideLoaddialog();
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_managerooms;
    }

}
