/*
 * Shows the rooms of the home identified by ConstantData.HOOMID as a list and returns the room the
 * user taps to the calling screen. initData reads the current roomId from the intent, builds the
 * empty-view helper and the adapter, then asks the presenter for the rooms. A CODE_MYROOMS success
 * loads them into the adapter, which marks the row whose id equals roomId. A tap sends roomId and
 * roomName back with RESULT_OK and closes the screen. onResume reloads the list once each time a
 * "refresheditor" value is found in SPutils.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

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
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 关联房间
 */
public class SelectRoomsActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    @BindView(R.id.lv_listview)
    ListView listView;
    /**
     * Backing list given to the adapter when it is built; it starts empty until the room request
     * succeeds.
     */
    private List<MyRooms.DataBean> mDatas=new ArrayList<>();

    private CommonAdapter<MyRooms.DataBean> adapter;
    /**
     * Id of the selected room; convert compares every row with it to decide which row shows the
     * current-room marker.
     */
    private int roomId;
    /**
     * Set either when a row matching roomId is drawn or when a row is tapped, so a preselected
     * room's name is known even without a tap.
     */
    private String roomName;

    private MyRooms myRooms;
    private VaryViewHelper varyViewHelper;

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    protected void initData() {
        // With the default 0, no row is marked unless a room actually has id 0.
        roomId=getIntent().getIntExtra("roomId",0);
        varyViewHelper= VaryViewHelperUtils.getDefaultViewHelper(this,listView,null);
        // The adapter and varyViewHelper must exist before the request, because onSuccess and
        // onfailed use them.
        initAdapter();

        myPresenter.myrooms(ConstantData.HOOMID);
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText(UIUtils.getString(this,R.string.room_select));
        titleBar.titleRight.setText(UIUtils.getString(this,R.string.add_room));
        titleBar.titleRight.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_listview;
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()){
            // Opens EditorRoomIconActivity with "key" 1; initView hides this button, so it only
            // fires if the button is shown.
            case R.id.title_right:
                Intent intent=new Intent(this,EditorRoomIconActivity.class);
                intent.putExtra("key",1);
                UIUtils.startActivity(intent);
                break;
        }
    }

    private void initAdapter(){
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both values come from the tapped row's bean at that position in the adapter.
                roomId= adapter.getItem(position).getId();
                roomName= adapter.getItem(position).getRoomName();
                // Redraws the rows so the marker moves to the tapped room before the screen
                // closes.
                adapter.notifyDataSetChanged();
                Intent intent=new Intent();
                intent.putExtra("roomId",roomId);
                intent.putExtra("roomName",roomName);
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        adapter=new CommonAdapter<MyRooms.DataBean>(this,mDatas,R.layout.item_manageroom) {
            @Override
            public void convert(ViewHolder holder, MyRooms.DataBean myRoom, int position) {
                // Every row shows the same icon and hides its count view.
                holder.setImageResource(R.id.iv_image,R.mipmap.room_icon_dxy);
                holder.setText(R.id.tv_name,myRoom.getRoomName());
                holder.getView(R.id.tv_num).setVisibility(View.GONE);
                ImageView ivNext=holder.getView(R.id.iv_next);
                // Only the row whose id equals roomId shows the home_my_current marker; the else
                // branch hides it so a reused row never keeps a marker from an earlier bind.
                if (roomId==myRoom.getId()){
                    roomName=myRoom.getRoomName();
                    ivNext.setVisibility(View.VISIBLE);
                    ivNext.setImageResource(R.mipmap.home_my_current);
                }else{
                    ivNext.setVisibility(View.GONE);
                }
            }
        };

        listView.setAdapter(adapter);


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
    public void onSuccess(int reqId, Object result) {
        switch (reqId){
            case HttpConstants.CODE_MYROOMS:
                myRooms=(MyRooms)result;
                // The adapter data is replaced only when the response and its data are non-null;
                // otherwise the earlier rows stay.
                if (myRooms!=null&&myRooms.getData()!=null){
                    adapter.reloadListView(myRooms.getData(),true);
                }
                // Runs even when the response was null, so a null response with no earlier rows
                // still shows the empty view.
                if (adapter.getCount()==0) {
                    varyViewHelper.showEmptyView();
                }
                break;
        }
    }

    @Override
    public void onfailed(int reqId, String result) {
        // Any failed request shows the empty view, whatever rows were loaded before.
        varyViewHelper.showEmptyView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removing the flag before reloading means later resumes do not reload again until the
        // flag is set anew.
        if (!TextUtils.isEmpty(SPutils.get("refresheditor"))) {
            SPutils.remove("refresheditor");
            myPresenter.myrooms(ConstantData.HOOMID);
        }

    }
}
