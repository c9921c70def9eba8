/*
 * Settings screen for a project that shows the current user's role in the home and opens the
 * device, electric box, room, user, project and sharing screens. initView registers for EventBus
 * events, reads the project and area path from the intent, and asks the presenter for the home
 * list and the home details. The presenter replies through onSuccess, which fills the role label.
 * A sticky finish event closes the screen, and onDestroy unregisters it from the bus.
 */
package com.solrelin.wywl.dxy.module.region;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.MyHomeBean;
import com.solrelin.wywl.dxy.bean.projects.ProjectHome;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.module.ebox.ElectricBoxManageActivity;
import com.solrelin.wywl.dxy.module.pagehome.DeviceManageActivity;
import com.solrelin.wywl.dxy.module.pagehome.ManageRoomsActivity;
import com.solrelin.wywl.dxy.module.pagemine.JoinCodeActivity;
import com.solrelin.wywl.dxy.module.pagemine.PeoplemanageActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.RegionContract;
import com.solrelin.wywl.dxy.mvp.presenter.RegionPresenter;
import com.solrelin.wywl.dxy.utils.EventBuss;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectSettingAcitvity extends BaseMVPActivity<RegionContract.View, RegionPresenter> implements RegionContract.View {

    @BindView(R.id.roles)
    TextView roles;

    /**
     * Parsed from the projectHomes extra in initView; projectManager needs it to be non-null to
     * read its data.
     */
    ProjectHome projectHome;
    private String areaPath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_setting_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//EventBus 注册
        }
        titleBar.titleMiddle.setText(R.string.set);
        projectHome= JSON.parseObject(getIntent().getStringExtra("projectHomes"),ProjectHome.class);
        areaPath= getIntent().getStringExtra("areaPath");
        // Both requests use the shared ids held in ConstantData rather than values from this
        // intent.
        myPresenter.homesListbyAreaid(ConstantData.AREAID);

        myPresenter.getHomeDetail(ConstantData.HOOMID);

        Log.d("fbw","ProjectSettingAcitvity "+ConstantData.AREAID);


    }

    @Override
    public void onfailed(int code, String msg) {


    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//解绑
    }


    /**
     * Because the subscription is sticky, a finish event posted before this screen registered is
     * still delivered once initView registers, closing the screen at once; POSTING runs the
     * handler on the thread that posted the event.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEventMain(EventBuss.finish event) {
        finish();
    }

    @Override
    public RegionPresenter initPresenter() {
        return new RegionPresenter(this);
    }

    @Override
    public void onSuccess(int taskId, Object bean) {
        // Only the home-detail response is handled here; any other task id passes through with no
        // effect.
        switch (taskId) {
            case HttpConstants.CODE_MYHOMEDATA:
                MyHomeBean s = (MyHomeBean) bean;
                s.getData().getOwnerId();


                // Scans every member for the one whose id matches the stored userid. SPutils must
                // hold that id as a decimal string, or parseInt throws. A role other than admin,
                // manager or member leaves the label as it was.
                for (int i = 0; i <    s.getData().getMembers().size(); i++) {
                    int userId = s.getData().getMembers().get(i).getUserId();

                    if (userId==Integer.parseInt(SPutils.get("userid"))){
                        if (s.getData().getMembers().get(i).getUserRole().equals("admin")) {
                            roles.setText(R.string.supercreater);
                        } else if(s.getData().getMembers().get(i).getUserRole().equals("manager")) {
                            roles.setText(R.string.creater);
                        }else if (s.getData().getMembers().get(i).getUserRole().equals("member")){
                            roles.setText(R.string.normalpeople);
                        }
                    }

                }


                break;

        }
    }



    //设备管理
    public void gatewayManager(View view) {
        UIUtils.startActivity(new Intent(this, DeviceManageActivity.class));
    }

    //电箱管理
    public void boxManager(View view) {
        UIUtils.startActivity(new Intent(this, ElectricBoxManageActivity.class));
    }

    //房间管理
    public void roomManager(View view) {

        UIUtils.startActivity(new Intent(this, ManageRoomsActivity.class));
    }

    //用户管理
    public void userManager(View view) {
        UIUtils.startActivity(new Intent(this, PeoplemanageActivity.class));
    }

    //项目管理
    public void projectManager(View view) {
        Intent intent = new Intent(this, AddProjectActivity.class);
        intent.putExtra("type", 1);
        // The project data is turned back into JSON for the extra and sent together with type flag
        // 1 and the area path this screen received.
        intent.putExtra("data", JsonUtils.parseBeantojson(projectHome.getData()));
        intent.putExtra("areaPath", areaPath);
        UIUtils.startActivity(intent);
    }

    //项目共享
    public void projectShare(View view) {
        UIUtils.startActivity(JoinCodeActivity.class);

    }


}
