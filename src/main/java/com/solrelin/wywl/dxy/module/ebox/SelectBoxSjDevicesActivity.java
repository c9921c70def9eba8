/*
 * Shows electric boxes from other homes so the user can choose an upper-level line, narrowed by a
 * dropdown of areas. initData sets up both list adapters and then asks the presenter for homes and
 * boxes. onSuccess later fills the box list, minus boxes of the current home, and fills the
 * dropdown with a leading all-areas entry and one entry per distinct area name. Picking an area
 * filters the box list. Picking a box opens the next activity, and a RESULT_OK from it is passed
 * straight back to this screen's caller.
 */
package com.solrelin.wywl.dxy.module.ebox;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.electricbox.AreaBoxBean;
import com.solrelin.wywl.dxy.bean.projects.ProjectHomes;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.module.CitySelect.util.GsonUtil;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.RegionContract;
import com.solrelin.wywl.dxy.mvp.presenter.RegionPresenter;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectBoxSjDevicesActivity extends BaseMVPActivity<RegionContract.View, RegionPresenter> implements RegionContract.View {

    @BindView(R.id.tv_gateway)
    TextView tvGateway;
    @BindView(R.id.iv_gatewaydown)
    ImageView ivGatewaydown;
    @BindView(R.id.lt_gateway)
    LinearLayout ltGateway;
    @BindView(R.id.lt1)
    LinearLayout lt1;
    @BindView(R.id.lv_listview)
    ListView lvListview;
    @BindView(R.id.lv_project)
    ListView lvProject;
    @BindView(R.id.rt_container_popup)
    LinearLayout rtContainerPopup;

    /**
     * Index of the highlighted dropdown row; it starts at 0, so the entry at the top is
     * highlighted until the user picks another.
     */
    private int adapterGateawyPosition;
    /**
     * Latest box response, kept so that a dropdown click can rebuild the filtered box list from
     * it.
     */
    private AreaBoxBean areaBoxBean;
    private int areaid;
    private ProjectHomes projectHomes;
    private int homeId;
    /**
     * Adapter for the box list, bound to mDatas until onSuccess reloads it with the response data.
     */
    private CommonAdapter<AreaBoxBean.DataBean> adapter;
    /**
     * Adapter for the area dropdown; its rows are deduplicated copies of the boxes, one per area
     * name.
     */
    private CommonAdapter<AreaBoxBean.DataBean> adapterGateawy;
    private List<AreaBoxBean.DataBean> mDatas = new ArrayList<>();
    private List<AreaBoxBean.DataBean> mDatasGateway = new ArrayList<>();

    private String logTag="SelectBoxSjDevicesActivity";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectboxsjdevices;
    }

    private void initAdapter() {
        adapter = new CommonAdapter<AreaBoxBean.DataBean>(SelectBoxSjDevicesActivity.this, mDatas, R.layout.item_manageroom_bg) {
            @Override
            public void convert(ViewHolder helper, AreaBoxBean.DataBean item, int position) {
                // Rows are filled in only when this check passes; a row that fails it is logged
                // and left unfilled.
                if (!item.getAreaNames().equals("全部") || !item.getHomeName().equals("全选")) {
                    helper.setText(R.id.tv_name, item.getBoxName());
                    helper.setText(R.id.tv_num, item.getAreaNames());
                    helper.setImageResource(R.id.iv_image, R.mipmap.icon_box);
                }else {
                    LogUtils.d(logTag+"第一条为全选，过滤掉");
                }
            }

        };
        lvListview.setAdapter(adapter);
        lvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The tapped row is sent on to the next activity under the extra "box" as the
                // string from GsonUtil.getString, with request code 100.
                AreaBoxBean.DataBean dataBean = adapter.getItem(position);
                Intent intent = new Intent(SelectBoxSjDevicesActivity.this, SelectBoxSjDevicesNextActivity.class);
                intent.putExtra("box", GsonUtil.getString(dataBean));
                UIUtils.startActivityForResult(intent, 100);
            }
        });
    }

    private void initAdapterGateway() {
        adapterGateawy = new CommonAdapter<AreaBoxBean.DataBean>(SelectBoxSjDevicesActivity.this, mDatasGateway, R.layout.item_select_project) {
            @Override
            public void convert(ViewHolder helper, AreaBoxBean.DataBean item, int position) {
                TextView tv_name = (TextView) helper.getView(R.id.tv_name);
                TextView tv_area = (TextView) helper.getView(R.id.tv_area);
                tv_name.setText(item.getAreaNames());
                tv_area.setText(item.getHomeName());
                // Only the row at adapterGateawyPosition is drawn in blue; all other rows get the
                // gray colours, so notifyDataSetChanged is needed to repaint after the index
                // changes.
                if (adapterGateawyPosition == position) {
                    tv_name.setTextColor(getResources().getColor(R.color.blue));
                    tv_area.setTextColor(getResources().getColor(R.color.blue));
                } else {
                    tv_name.setTextColor(getResources().getColor(R.color.text_gray3));
                    tv_area.setTextColor(getResources().getColor(R.color.text_gray9));
                }
            }
        };
        lvProject.setAdapter(adapterGateawy);
        lvProject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                adapterGateawyPosition = position;
                adapterGateawy.notifyDataSetChanged();
                // Choosing an area also closes the dropdown, because setView hides the popup when
                // oneCheck is false.
                oneCheck=false;
                setView();

                // Rebuilds the box list from every box in areaBoxBean: a box is kept when its area
                // name equals the chosen one, or kept in every case when the "全部"/"全选" entry is
                // chosen. For example, choosing area B among boxes in areas A, B, B keeps two
                // boxes.
                List<AreaBoxBean.DataBean> datas=new ArrayList<>();
                LogUtils.d("areaBoxBean长度"+areaBoxBean.getData().size());
                for (int j = 0; j < areaBoxBean.getData().size(); j++) {
                    if(adapterGateawy.getItem(position).getAreaNames().equals(areaBoxBean.getData().get(j).getAreaNames())){
                        datas.add(areaBoxBean.getData().get(j));
                        adapter.reloadListView(datas, true);
                    } else if(adapterGateawy.getItem(position).getAreaNames().equals("全部") && adapterGateawy.getItem(position).getHomeName().equals("全选")){
                        datas.add(areaBoxBean.getData().get(j));
                        adapter.reloadListView(datas, true);
                    }
                }
            }
        });
    }

    /**
     * True while the area dropdown is open; it is toggled by tapping ltGateway and cleared when an
     * area is picked.
     */
    private boolean oneCheck;
    private void setView() {
        // Open state shows the popup, the up icon and blue text; closed state hides the popup and
        // shows the down icon and normal text.
        if(oneCheck){
            rtContainerPopup.setVisibility(View.VISIBLE);
        }else{
            rtContainerPopup.setVisibility(View.GONE);
        }
        if(oneCheck){
            ivGatewaydown.setImageResource(R.mipmap.up_blue_icon);
            tvGateway.setTextColor(getResources().getColor(R.color.blue));
        }else{
            ivGatewaydown.setImageResource(R.mipmap.down_icon_next);
            tvGateway.setTextColor(getResources().getColor(R.color.text_color3));
        }
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    public void onfailed(int type, String msg) {

    }

    @Override
    protected void initData() {
        // The adapters must exist before the requests go out, because onSuccess reloads both of
        // them.
        initAdapter();
        initAdapterGateway();
        myPresenter.homesListbyAreaid(ConstantData.AREAID);
        myPresenter.getAreaBox(0);
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("选择上级线路");
        ViewUtils.setOnClickListeners(this, ltGateway);
        // homeId defaults to 0 when the caller passes no "homeId" extra.
        homeId = getIntent().getIntExtra("homeId", 0);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.lt_gateway://项目
                // Each tap flips the dropdown between open and closed.
                oneCheck=!oneCheck;
                setView();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK is forwarded, whatever the request code: the "item" extra from the next
        // activity is returned to this screen's caller, and then this screen closes.
        if (resultCode == RESULT_OK) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent();
                    intent.putExtra("item", data.getStringExtra("item"));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });

        }
    }

    @Override
    public void onSuccess(int type, Object bean) {
        Log.e("dbg","type:"+type);
        Log.e("dbg","bean:"+GsonUtil.getString(bean));
        switch (type) {
            case HttpConstants.CODE_GETAREABOX:
                areaBoxBean=((AreaBoxBean) bean);
                areaBoxBean=((AreaBoxBean) bean);
                // mDatas now holds the response list, so the removals below change what the box
                // list shows.
                mDatas = ((AreaBoxBean) bean).getData();
                //去掉当前家下的电箱
                for (int i = 0; i <mDatas.size() ; i++) {
                    int homeId = mDatas.get(i).getHomeId();
                    if(homeId==ConstantData.HOOMID){
                        LogUtils.e("电箱idid1" + homeId);
                        mDatas.remove(i);
                        i--;
                    }
                }
                for (int i = 0; i <mDatas.size() ; i++) {
                    LogUtils.e("电箱idid1111" + mDatas.get(i).getHomeId());
                }
                adapter.reloadListView(mDatas, true);
                List<AreaBoxBean.DataBean> siteModels = areaBoxBean.getData();
                // The dropdown works on a new ArrayList, so the inserts and removals below do not
                // change the size or order of siteModels.
                ArrayList<AreaBoxBean.DataBean> siteModelTemps = new ArrayList<>();
                LogUtils.d("areaBoxBean长度"+areaBoxBean.getData().size());
                siteModelTemps.addAll(siteModels);
                // Prepends a synthetic entry, area "全部" and home "全选", to the dropdown list only,
                // which the dropdown and the click filter treat as "all areas".
                if (((AreaBoxBean) bean).getData() != null) {
                    AreaBoxBean.DataBean dataBean = new AreaBoxBean.DataBean();
                    dataBean.setAreaNames("全部");
                    dataBean.setHomeName("全选");
                    siteModelTemps.add(0, dataBean);
                }
                // Keeps the first row for each area name and drops later ones, with j stepping
                // back after each removal. Areas 全部, A, B, A become 全部, A, B, and the inserted
                // entry at index 0 always stays.
                for (int i = 0; i < siteModelTemps.size(); i++) {
                    for (int j = i + 1; j < siteModelTemps.size(); j++) {
                        if (siteModelTemps.get(i).getAreaNames().equals(siteModelTemps.get(j).getAreaNames())) {
                            siteModelTemps.remove(j);
                            j--;
                        }
                    }
                }
                LogUtils.d("areaBoxBean长度(去重后)"+siteModelTemps.size());
                adapterGateawy.reloadListView(siteModelTemps, true);
                break;
            case HttpConstants.CODE_HOMESLISTBYAREAID://项目
                // Stores the homes response and puts a "全部"/"全选" entry at the front of its data
                // when data is present.
                projectHomes=((ProjectHomes) bean);
                if (((ProjectHomes) bean).getData() != null) {
                    ProjectHomes.DataBean dataBean = new ProjectHomes.DataBean();
                    dataBean.setHomename("全部");
                    dataBean.setHomeaddr("全选");
                    ((ProjectHomes) bean).getData().add(0, dataBean);
                }
                break;

        }
    }


    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public RegionPresenter initPresenter() {
        // Called by BaseMVPActivity to create the presenter, which reports back to this activity
        // through onSuccess and onfailed.
        return new RegionPresenter(this);
    }
}
