/*
 * Shows one region's children (sub-regions and projects) as a list, plus five summary cards with
 * totals for projects, devices, faults, warnings and offline devices. initData reads id, areaid
 * and name from the launching Intent. Every onResume asks the presenter for the children of id, or
 * of areaid when id is 0. onSuccess then refills the adapter, sums the totals and builds
 * thisDataBean from them. Tapping a row opens this same screen one level down for a sub-region
 * (typeNum 1) or ProjectSquareActivity for a project; the cards open DeviceBookActivity, and the
 * add buttons open RegionSetActivity with the totals.
 */
package com.solrelin.wywl.dxy.module.region;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.region.RegionAreaList;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.module.CitySelect.util.GsonUtil;
import com.solrelin.wywl.dxy.module.devicebook.DeviceBookActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.RegionContract;
import com.solrelin.wywl.dxy.mvp.presenter.RegionPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.TimeUtil;
import com.solrelin.wywl.dxy.utils.ToastUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class RegionSquareActivity extends BaseMVPActivity<RegionContract.View, RegionPresenter> implements RegionContract.View{

    @BindView(R.id.lt_data)
    LinearLayout ltData;
    @BindView(R.id.reycleview)
    RecyclerView reycleview;
    /**
     * Created once in initAdapter and refilled with each successful load in onSuccess.
     */
    private CommonRecyclerViewAdapter<RegionAreaList.DataBean> adapter;
    @BindView(R.id.tv_addnow)
    TextView tvAddnow;
    @BindView(R.id.lt_empty)
    LinearLayout ltEmpty;
    @BindView(R.id.view_project)
    View project;
    @BindView(R.id.view_device)
    View device;
    @BindView(R.id.view_fault)
    View fault;
    @BindView(R.id.view_warn)
    View warn;
    @BindView(R.id.view_offine)
    View offine;
    @BindView(R.id.title_image_right)
    ImageView titleImageRight;
    /**
     * Given to the adapter as its list; getItemType reads this list directly rather than asking
     * the adapter.
     */
    private List<RegionAreaList.DataBean> mDatas = new ArrayList<>();

    private TextView tvDataTitleProject,tvDataNumProject;
    private TextView tvDataTitleDevice,tvDataNumDevice;
    private TextView tvDataTitleFault,tvDataNumFault;
    private TextView tvDataTitleWarn,tvDataNumWarn;
    private TextView tvDataTitleOffine,tvDataNumOffine;

    /**
     * Aggregate of the latest load's totals; stays null until the first successful load, which
     * onViewClick checks before opening the settings screen.
     */
    private RegionAreaList.DataBean thisDataBean;
    /**
     * Sub-region id from the intent, 0 at the top level; when non-zero it is used instead of
     * areaid for loading data and opening device lists.
     */
    private int id;
    private int areaid;
    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    private void initAdapter() {
        adapter = new CommonRecyclerViewAdapter<RegionAreaList.DataBean>(this, mDatas) {

            @Override
            public int getItemType(int position) {
                // typeNum 1 becomes view type 1 (region row) and any other value becomes 2
                // (project row); getLayoutViewId maps these two types to the two row layouts.
                return mDatas.get(position).getTypeNum() != 1 ? 2 : 1;
            }

            @Override
            public void convert(CommonRecyclerViewHolder holder, RegionAreaList.DataBean data, int position) {
                holder.setText(R.id.tv_title, data.getName());
                holder.setText(R.id.tv_device_num, data.getDevCount() + "");
                holder.setText(R.id.tv_fault_num, data.getFaultCount() + "");
                holder.setText(R.id.tv_warn_num, data.getAlarmCount() + "");
                holder.setText(R.id.tv_offine_num, data.getDevOfflineCount() + "");
                // Only project rows show an address; region rows leave tv_addr as the layout has
                // it.
                if (data.getTypeNum() != 1){

                    // Show the part after the first ":" of the project address, if any
                    String projectAddr = data.getProjectAddr();
                    if (projectAddr!= null){
                        // String.split drops trailing empty parts, so "a:b:c" shows "b", ":b"
                        // gives ["", "b"] and shows "b", "abc" shows "abc", and ":" gives an empty
                        // array, so the whole string is shown.
                        String[] split = projectAddr.split(":");
                        if (split.length == 0){
                            holder.setText(R.id.tv_addr, projectAddr);
                        }else if (split.length == 1){
                            holder.setText(R.id.tv_addr, "" + split[0]);
                        }else {
                            holder.setText(R.id.tv_addr, "" + split[1]);
                        }
                    }
                }
                Log.d("xxxxxx", TimeUtil.getTimeDetails());
            }

            @Override
            public int getLayoutViewId(int viewType) {
                if (viewType == 1){
                    return R.layout.dxy_item_home_recycleview;

                }else {
                    return R.layout.dxy_item_home_recycleview2;

                }
            }
        };
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        reycleview.setLayoutManager(mLayoutManager);
        // Adds a 10dp gap between rows in the bg_F6F7FB colour.
        reycleview.addItemDecoration(new DividerItemDecoration(this, 1, UIUtils.dip2px(10), R.color.bg_F6F7FB));
        reycleview.setAdapter(adapter);

        adapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int posi) {
                Log.d("fbw", "onItemClick:" + adapter.getItem(posi).getTypeNum());
                // A region row reopens this activity for the child id but passes the current
                // areaid on unchanged, so every nested level keeps the same top-level areaid.
                if (adapter.getItem(posi).getTypeNum() == 1){
                    Intent intent = new Intent(RegionSquareActivity.this, RegionSquareActivity.class);
                    intent.putExtra("id", adapter.getItem(posi).getId());
                    intent.putExtra("areaid", areaid);
                    intent.putExtra("name", adapter.getItem(posi).getName());

                    UIUtils.startActivity(intent);

                }else {
                    Intent intent = new Intent(RegionSquareActivity.this, ProjectSquareActivity.class);
                    // The whole project bean goes to the next screen as a JSON string.
                    intent.putExtra("data", JsonUtils.parseBeantojson(adapter.getItem(posi)));
                    // The project screen gets the current region as its areaid: areaid at the top
                    // level (id 0), otherwise the sub-region id.
                    if (id == 0) {
                        intent.putExtra("areaid", areaid);
                    }else {
                        intent.putExtra("areaid", id);
                    }
                    intent.putExtra("projectid", adapter.getItem(posi).getId());

                    UIUtils.startActivity(intent);
                }


            }
        });
    }

    /**
     * Totals are kept in fields so that setData in onResume can show the previous load's values,
     * or zeros before any load, until fresh data arrives.
     */
    String regionName = "";
    int projectTotal = 0;
    int deviceTotal = 0;
    int faultTotal = 0;
    int warnTotal = 0;
    int offlineTotal = 0;
    /**
     * Copies the five totals into the card numbers and regionName into the title bar; it needs
     * initView to have looked up the card text views first.
     */
    private void setData(){
        tvDataNumProject.setText(projectTotal+"");
        tvDataNumDevice.setText(deviceTotal+"");
        tvDataNumFault.setText(faultTotal+"");
        tvDataNumWarn.setText(warnTotal+"");
        tvDataNumOffine.setText(offlineTotal+"");
        titleBar.titleMiddle.setText(regionName);
    }

    @Override
    protected void initData() {
        initAdapter();
        // A missing "id" extra gives 0, which the rest of the class treats as the top level.
        id = getIntent().getIntExtra("id", 0);
        areaid = getIntent().getIntExtra("areaid", 0);
        Log.d("fbw", "RegionSquareActivity areaid: " + areaid);

        regionName = getIntent().getStringExtra("name");

        // Writes to a static field, so each instance of this screen overwrites the value with its
        // own areaid when it is created.
        ConstantData.AREAID = areaid;



    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regionsquare;
    }

    @Override
    protected void initView() {
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        titleBar.titleImageRight.setImageResource(R.mipmap.addsetup);

        // All five cards use the same inner ids, so each lookup runs within its own card view.
        tvDataTitleProject = project.findViewById(R.id.tv_data_title);
        tvDataNumProject = project.findViewById(R.id.tv_data_num);
        tvDataTitleDevice = device.findViewById(R.id.tv_data_title);
        tvDataNumDevice = device.findViewById(R.id.tv_data_num);
        tvDataTitleFault = fault.findViewById(R.id.tv_data_title);
        tvDataNumFault = fault.findViewById(R.id.tv_data_num);
        tvDataTitleWarn = warn.findViewById(R.id.tv_data_title);
        tvDataNumWarn = warn.findViewById(R.id.tv_data_num);
        tvDataTitleOffine = offine.findViewById(R.id.tv_data_title);
        tvDataNumOffine = offine.findViewById(R.id.tv_data_num);

        // Registers the activity itself as the listener; onViewClick below has the matching
        // tv_addnow case.
        tvAddnow.setOnClickListener(this);

        // Card captions: project, total devices, fault, warning, offline.
        tvDataTitleProject.setText("项目");
        tvDataTitleDevice.setText("总设备");
        tvDataTitleFault.setText("故障");
        tvDataTitleWarn.setText("预警");
        tvDataTitleOffine.setText("离线");

        // The project card gets no listener; only the four device-related cards open a device
        // list.
        device.setOnClickListener(onClickListener);
        fault.setOnClickListener(onClickListener);
        warn.setOnClickListener(onClickListener);
        offine.setOnClickListener(onClickListener);

        findViewById(R.id.lt_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegionSquareActivity.this, SearchActivity.class);
                // The search screen gets the top-level areaid under the key "areaId", even on a
                // sub-region screen.
                intent.putExtra("areaId", areaid);
                UIUtils.startActivity(intent);
            }
        });
    }
    /**
     * Matched by view identity, not id, because all cards share their inner ids. It passes the
     * sub-region id when one is set, otherwise areaid.
     */
    private View.OnClickListener onClickListener =  new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == device){
                DeviceBookActivity.startDeviceBookActivity(RegionSquareActivity.this, id != 0 ? id : areaid, DeviceBookActivity.BookType.all);
            }else if (v == fault){
                DeviceBookActivity.startDeviceBookActivity(RegionSquareActivity.this, id != 0 ? id : areaid, DeviceBookActivity.BookType.fault);
            }else if (v == warn){
                DeviceBookActivity.startDeviceBookActivity(RegionSquareActivity.this, id != 0 ? id : areaid, DeviceBookActivity.BookType.warn);
            }else if (v == offine){
                DeviceBookActivity.startDeviceBookActivity(RegionSquareActivity.this, id != 0 ? id : areaid, DeviceBookActivity.BookType.offline);
            }
        }
    };

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            // The title-bar icon and the add button fall through to the same handler.
            case R.id.title_image_right:
            case R.id.tv_addnow:
                // Before the first successful load there are no totals to pass, so a toast is
                // shown and nothing is opened.
                if (thisDataBean == null){
                    ToastUtils.showShort("数据异常");
                }else {
                    Intent intent = new Intent(RegionSquareActivity.this, RegionSetActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("areaid", areaid);
                    intent.putExtra("name", regionName);
                    // The aggregated totals are passed as a JSON string built by GsonUtil.
                    intent.putExtra("dataBean", GsonUtil.getString(thisDataBean));
                    UIUtils.startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public RegionPresenter initPresenter() {
        return new RegionPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so counts are fresh after returning from a child screen,
        // settings or search.
        if (id != 0){
            myPresenter.getbyAreaId(id);

        }else {
            myPresenter.getbyAreaId(areaid);
        }
        Log.d("xxxxxx", "onResume  " + TimeUtil.getTimeDetails());
        // Redraws the totals from the previous load right away; onSuccess redraws them again once
        // the new data arrives.
        setData();

    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onSuccess(int what, Object data) {
        Log.d("xxxxxx", "onSuccess  " + TimeUtil.getTimeDetails());
        // Responses with any other code are ignored.
        if (what == HttpConstants.CODE_GETBYAREAID){
            RegionAreaList mdata = (RegionAreaList) data;
            List<RegionAreaList.DataBean> all = mdata.getData();
            adapter.refreshDatas(all, true);
            // Totals are reset before summing so that repeated loads on each resume do not add up;
            // for example, children with devCount 3 and 5 give deviceTotal 8.
            projectTotal = 0;
            deviceTotal = 0;
            faultTotal = 0;
            warnTotal = 0;
            offlineTotal = 0;
            for (RegionAreaList.DataBean datum : mdata.getData()) {
                projectTotal += datum.getProjectCount();
                deviceTotal += datum.getDevCount();
                faultTotal += datum.getFaultCount();
                warnTotal += datum.getAlarmCount();
                offlineTotal += datum.getDevOfflineCount();
            }

            setData();
            thisDataBean = new RegionAreaList.DataBean();
            thisDataBean.setAlarmCount(warnTotal);
            thisDataBean.setDevCount(deviceTotal);
            thisDataBean.setDevOfflineCount(offlineTotal);
            thisDataBean.setFaultCount(faultTotal);
            // Online count is derived rather than summed, e.g. 8 devices with 2 offline gives 6.
            thisDataBean.setDevOnlineCount(deviceTotal - offlineTotal);
            thisDataBean.setProjectCount(projectTotal);

            // The empty layout is shown only when the load returned no children.
            if (adapter.getItemCount() == 0){
                ltEmpty.setVisibility(View.VISIBLE);
            }else {
                ltEmpty.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onfailed(int what, String message) {
        Log.d("fbw", "errcode:" + what);
        Log.d("fbw", "error:" + message);
        // Code 400 closes the screen; any other failure is only logged.
        if (what == 400){
            finish();

        }
    }
}
