/*
 * Lets a member's device permissions be edited as a two-level list: each group row can expand to
 * show its devices, tick state is kept on the group and device beans, and one master CheckBox
 * covers everything. initData reads the user id and asks the presenter for the current
 * permissions, and onSuccess loads the returned groups into the adapter and sets the master box.
 * Taps on group icons, device rows and the master box change the tick flags and redraw the list.
 * The title bar's right button collects every ticked device id into a SetPermission and sends it
 * as JSON, and a successful save closes the screen.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.MemberPermissionData;
import com.solrelin.wywl.dxy.bean.SetPermission;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.AuthorizationContract;
import com.solrelin.wywl.dxy.mvp.presenter.AuthorizationPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.CustomListview;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备权限
 */
public class DeviceLimitsActivity extends BaseMVPActivity<AuthorizationContract.View, AuthorizationPresenter> implements AuthorizationContract.View {


    @BindView(R.id.tv_allscene)
    TextView tvAllscene;
    @BindView(R.id.check_view)
    CheckBox checkView;
    @BindView(R.id.lv_listview)
    ListView lvListview;

    /**
     * The adapter is built over this list. The master box and save handlers walk it, while row
     * listeners go through getDataList().
     */
    private List<MemberPermissionData.DataBean.GroupsBean> mDatas = new ArrayList<>();
    private CommonAdapter<MemberPermissionData.DataBean.GroupsBean> adapter;
    private int userid;
    private MemberPermissionData memberPermissionData;

    /**
     * Sets up the parent list adapter. Each group row holds its own child list of devices, and
     * tick state is kept consistent in both directions between devices, groups and the master box.
     */
    private void initAdapter() {
        adapter = new CommonAdapter<MemberPermissionData.DataBean.GroupsBean>(this, mDatas, R.layout.item_device_limits_parent) {

            // These hold the views of the row bound most recently. The click listeners work
            // through getDataList() and position rather than through these fields.
            private CustomListview childListview;
            private ImageView itemcheckView;
            private RelativeLayout rtParent;

            // Runs for each visible group row. It draws the tick icon and expansion state from the
            // bean, rebinds the listeners to this position and gives the row a fresh child adapter
            // over the group's devices.
            @Override
            public void convert(ViewHolder holder, MemberPermissionData.DataBean.GroupsBean item, int position) {
                holder.setText(R.id.tv_nameroom, item.getTitle());
                itemcheckView = (ImageView) holder.getView(R.id.check_view);
                childListview = (CustomListview) holder.getView(R.id.child_listview);
                rtParent = (RelativeLayout) holder.getView(R.id.rt_parent);
                if (item.isIsChecked()) {
                    itemcheckView.setImageResource(R.mipmap.home_my_current);
                } else {
                    itemcheckView.setImageResource(R.mipmap.home_my_currentunselect);
                }
                if (item.isShow()) {
                    childListview.setVisibility(View.VISIBLE);
                } else {
                    childListview.setVisibility(View.GONE);
                }
                //单选
                itemcheckView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flipping a group sets every device in it to the same value. For example,
                        // an unticked group with 3 devices, 1 of them ticked, ends with all 3
                        // ticked.
                        boolean isChecked = !getDataList().get(position).isIsChecked();
                        getDataList().get(position).setIsChecked(isChecked);
                        // The master box first takes the new value, then the loop below clears it
                        // if any group is unticked, so it ends ticked only when all groups are.
                        checkView.setChecked(isChecked);
                        for (int i = 0; i < getDataList().get(position).getDevices().size(); i++) {
                            getDataList().get(position).getDevices().get(i).setIsChecked(isChecked);
                        }

                        for (int i = 0; i < getDataList().size(); i++) {
                            if (!getDataList().get(i).isIsChecked())
                                checkView.setChecked(false);
                        }

                        // Redrawing the parent list rebinds every row, which also rebuilds each
                        // child adapter and so shows the changed device ticks.
                        adapter.notifyDataSetChanged();
                    }
                });
                rtParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles only the expanded flag, which convert applies as VISIBLE or GONE
                        // on the redraw.
                        getDataList().get(position).setShow(!getDataList().get(position).isShow());
                        adapter.notifyDataSetChanged();
                    }
                });

                List<MemberPermissionData.DataBean.GroupsBean.DevicesBean> datas = item.getDevices();

                // A new child adapter is made on each bind over the group's own device list, so
                // ticks set on those beans show here.
                childListview.setAdapter(new CommonAdapter<MemberPermissionData.DataBean.GroupsBean.DevicesBean>(DeviceLimitsActivity.this, datas, R.layout.item_adddevice_checkbox_child) {
                    // Child rows only draw themselves. Clicks on them are handled by the item
                    // listener below.
                    @Override
                    public void convert(ViewHolder holder, MemberPermissionData.DataBean.GroupsBean.DevicesBean item, int position) {

                        holder.setImageByUrl(R.id.iv_image, item.getIcon());
                        holder.setText(R.id.tv_name, item.getTitle());
                        ImageView itemcheckView = (ImageView) holder.getView(R.id.check_view);
                        if (item.isIsChecked()) {
                            itemcheckView.setImageResource(R.mipmap.home_my_current);
                        } else {
                            //设置不选中的图标
                            itemcheckView.setImageResource(R.mipmap.home_my_currentunselect);
                        }
                    }
                });

                childListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                        // position1 is the device row within the child list, and position is the
                        // group row captured from the outer convert.
                        boolean isChecked = !getDataList().get(position).getDevices().get(position1).isIsChecked();
                        getDataList().get(position).getDevices().get(position1).setIsChecked(isChecked);
                        checkView.setChecked(isChecked);
                        // The group first takes the device's new value, then is cleared if any of
                        // its devices is unticked. For example, ticking the last unticked of 3
                        // devices leaves the group ticked, and unticking any device leaves it
                        // unticked.
                        getDataList().get(position).setIsChecked(isChecked);
                        for (int i = 0; i < getDataList().get(position).getDevices().size(); i++) {
                            if (!getDataList().get(position).getDevices().get(i).isIsChecked()) {
                                getDataList().get(position).setIsChecked(false);
                            }
                        }
                        // Same rule as for group taps: the master box stays ticked only if no
                        // group is unticked.
                        for (int i = 0; i < getDataList().size(); i++) {
                            if (!getDataList().get(i).isIsChecked())
                                checkView.setChecked(false);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        lvListview.setAdapter(adapter);
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    protected void initData() {
        // Id of the member being edited. It is 0 when the starting Intent has no "userid" extra.
        userid = getIntent().getIntExtra("userid", 0);
        initAdapter();
        // Requests the current device permissions for this home and user, and onSuccess fills the
        // list from the reply.
        myPresenter.memberPermission(ConstantData.HOOMID, userid, "device");
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("设备权限");
        titleBar.titleRight.setText("保存");
        titleBar.titleRight.setVisibility(View.VISIBLE);
        // Routes clicks on the master box to onViewClick.
        ViewUtils.setOnClickListeners(this, checkView);

    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.check_view:
                // The box has already toggled when the click arrives, so its new state is copied
                // to every group and to every device in each group.
                for (int i = 0; i < mDatas.size(); i++) {
                    mDatas.get(i).setIsChecked(checkView.isChecked());
                    for (int j = 0; j < mDatas.get(i).getDevices().size(); j++) {
                        mDatas.get(i).getDevices().get(j).setIsChecked(checkView.isChecked());
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.title_right:
                SetPermission setPermission = new SetPermission();
                setPermission.setType("device");
                setPermission.setHomeId(ConstantData.HOOMID);
                setPermission.setUserId(userid);
                // setAll mirrors the master box as the strings "yes" or "no", and idList is sent
                // in either case.
                if (checkView.isChecked()) {
                    setPermission.setSetAll("yes");
                } else {
                    setPermission.setSetAll("no");
                }
                // Gathers the ids of ticked devices across all groups in list order. The groups'
                // own flags are not sent.
                List<Integer> idlist = new ArrayList<>();
                for (int i = 0; i < mDatas.size(); i++) {
                    for (int j = 0; j < mDatas.get(i).getDevices().size(); j++) {
                        if (mDatas.get(i).getDevices().get(j).isIsChecked())
                            idlist.add(mDatas.get(i).getDevices().get(j).getId());
                    }
                }
                setPermission.setIdList(idlist);

                // Serialises the bean to JSON, and the same text is logged below.
                myPresenter.setmemberPermission(ConstantData.HOOMID, JsonUtils.parseBeantojson(setPermission));
                LogUtils.d(JsonUtils.parseBeantojson(setPermission));
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, Object o) {
        if (requestCode == HttpConstants.CODE_MEMBERPERMISSION) {
            memberPermissionData = (MemberPermissionData) o;
            // Replaces the rows with the fetched groups, then takes the header title and master
            // state from the reply.
            adapter.reloadListView(memberPermissionData.getData().getGroups(), true);
            tvAllscene.setText(memberPermissionData.getData().getTitle());
            checkView.setChecked(memberPermissionData.getData().isIsChecked());
        } else if (requestCode == HttpConstants.CODE_SETPERMISSION) {
            // A confirmed save closes the screen and shows a success toast.
            finish();
            UIUtils.showToast("保存成功");
        }
    }

    @Override
    public void onfailed(int requestCode, String message) {
        // A failed fetch or save only shows the message, and the screen stays open.
        UIUtils.showToast(message);
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public AuthorizationPresenter initPresenter() {
        return new AuthorizationPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagemine_devicelimits;
    }

}
