/*
 * Runs the screen for one project: it records the chosen project and area ids in shared static
 * state, brings up Bluetooth and a BLE mesh for that project, and shows the project's device
 * counts above three tabbed pages. init first gets Bluetooth permission on Android 12 and later
 * and turns Bluetooth on. It then loads the project's stored mesh, or fetches keys to create a new
 * one, and initMesh subscribes this activity to mesh events. The presenter is asked for the
 * project each time the screen resumes, and its reply fills the counters and the data passed to
 * the settings screen. After a mesh auto-connect login, a main-thread handler schedules follow-up
 * on/off and time commands, which onDestroy cancels.
 */
package com.solrelin.wywl.dxy.module.region;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.PermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.telink.ble.mesh.core.message.config.NodeResetStatusMessage;
import com.telink.ble.mesh.foundation.Event;
import com.telink.ble.mesh.foundation.EventListener;
import com.telink.ble.mesh.foundation.MeshService;
import com.telink.ble.mesh.util.FileSystem;
import com.telink.ble.mesh.util.MeshLogger;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.MeshNetKeyBean;
import com.solrelin.wywl.dxy.bean.projects.ProjectHome;
import com.solrelin.wywl.dxy.bean.projects.ProjectHomes;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mesh.MeshInfo;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.manager.MeshCommand;
import com.solrelin.wywl.dxy.module.adddevice.bleutils.BluetoothController;
import com.solrelin.wywl.dxy.module.ebox.ElectricboxDevicesFragment;
import com.solrelin.wywl.dxy.module.ebox.GatewayFragment;
import com.solrelin.wywl.dxy.module.gongdan.ProjectGongDanActivity;
import com.solrelin.wywl.dxy.module.pagehome.AddNewDeviceActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.RegionContract;
import com.solrelin.wywl.dxy.mvp.presenter.RegionPresenter;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.ViewPagerSlide;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ProjectSquareActivity extends BaseMVPActivity<RegionContract.View, RegionPresenter> implements RegionContract.View, EventListener<String> {
    private static final String TAG = "ProjectSquareActivity";
    @BindView(R.id.tv_device_num)
    TextView tvDeviceNum;
    @BindView(R.id.tv_fault_num)
    TextView tvFaultNum;
    @BindView(R.id.tv_warn_num)
    TextView tvWarnNum;
    @BindView(R.id.tv_offine_num)
    TextView tvOffineNum;
    @BindView(R.id.tv_scene)
    TextView tvScene;
    @BindView(R.id.tv_electric)
    TextView tvElectric;
    @BindView(R.id.baojingjilu)
    TextView tvBaojingjilu;
    @BindView(R.id.tv_gateway)
    TextView tvGateway;
    @BindView(R.id.lt_data)
    LinearLayout ltData;
    @BindView(R.id.project_tablayout)
    TabLayout projectTablayout;
    @BindView(R.id.vp_content)
    ViewPagerSlide vpContent;
    @BindView(R.id.title_image_right2)
    ImageView title_image_right2;
    /**
     * fragments and titles are parallel lists: index i of each describes the same page, and the
     * pager adapter relies on that.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Runs the delayed mesh commands on the main thread. Pending tasks are dropped on each login
     * event and in onDestroy.
     */
    private Handler stateHandler = new Handler(Looper.getMainLooper());

    @Override
    protected int getLayoutId() {
        return R.layout.activity_projectsquare;
    }

    @Override
    public void init() {
        super.init();
        // Missing extras give 0. These ids are static, so other screens read them too, and HOOMID
        // also picks this project's stored mesh file.
        ConstantData.HOOMID = getIntent().getIntExtra("projectid", 0);
        ConstantData.AREAID = getIntent().getIntExtra("areaid", 0);
        SharedPreferences sp = getSharedPreferences(SPutils.cacheFileName, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("homeid2", ConstantData.HOOMID);
        editor.apply();

        Log.d("fbw", "ProjectSquareActivity areaid: " + ConstantData.AREAID);

        // Android 12 and later need the runtime Bluetooth permissions before BLE is used. Older
        // versions go straight to initBle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            initMeshGranted();
        } else {
            initBle();
        }
    }

    /**
     * Turns Bluetooth on only when the controller initialises and the adapter is off. Mesh loading
     * and listener registration run in every case, even if Bluetooth could not be initialised.
     */
    private void initBle() {
        if (BluetoothController.getInstance().initBLE()) {
            if (!BluetoothController.getInstance().isBleOpen()) {
                BluetoothController.getInstance().enable();
            }
        }

        initMeshInfo();
        initMesh();
    }

    /**
     * Asks for the Bluetooth permission group when it is not held. A partial grant re-enters this
     * method and asks again, so only a full grant reaches initBle.
     */
    private void initMeshGranted() {
        if (!XXPermissions.isGranted(this, Permission.Group.BLUETOOTH)) {
            XXPermissions.with(this)
                    .permission(Permission.Group.BLUETOOTH)
                    .interceptor(new PermissionInterceptor())
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                initBle();
                            } else {
                                initMeshGranted();
                            }
                        }
                    });
        } else {
            initBle();
        }
    }

    private void initMeshInfo() {
        TelinkMeshApplication.getInstance().onCreate(getApplicationContext());
        // Mesh state is kept per project: for project 12 the name read is
        // "com.telink.ble.mesh.demo.STORAGE12". A null result means no stored mesh, which leads to
        // the server path below.
        Object storageInfo = FileSystem.readAsObject(this, "com.telink.ble.mesh.demo.STORAGE" + ConstantData.HOOMID);
        if (storageInfo != null) {
            MeshInfo info = (MeshInfo) storageInfo;
            TelinkMeshApplication.getInstance().meshInfo = info;
            Random random = new Random();
            // Each time a stored mesh is loaded, its local address is replaced with a random value
            // from 0 to 29999 before the mesh service starts.
            TelinkMeshApplication.getInstance().meshInfo.localAddress = random.nextInt(30000);
            TelinkMeshApplication.getInstance().startMeshService();
        } else {
            // no stored mesh for this project: fetch the keys and create a new one
            RetrofitManager.getInstance().getMeshNetKey(ConstantData.HOOMID).enqueue(new MyCallback<MeshNetKeyBean>() {

                @Override
                public void onSuccess(MeshNetKeyBean bean) {
                    // The app key and net key from the server seed a new mesh for this project. It
                    // is saved before the service is started.
                    MeshInfo newMeshInfo = MeshInfo.createNewMesh(ProjectSquareActivity.this, ConstantData.HOOMID, bean.getData().getAppKey(), bean.getData().getNetKey());
                    TelinkMeshApplication.getInstance().meshInfo = newMeshInfo;
                    TelinkMeshApplication.getInstance().meshInfo.saveOrUpdate(ProjectSquareActivity.this);
                    TelinkMeshApplication.getInstance().startMeshService();
                }

                // On failure no mesh is created or started for this visit, and the error is shown.
                @Override
                public void onFailure(int code, String errorMsg) {
                    Toast.makeText(ProjectSquareActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onComplete() {

                }
            });

        }
    }

    /**
     * Called once from initView. A second call would append duplicate pages and titles. The titles
     * follow the fragment order: rooms, electric boxes, gateways.
     */
    private void initTablayout() {
        fragments.add(new RoomDevicesFragment());
        fragments.add(new ElectricboxDevicesFragment());
        fragments.add(new GatewayFragment());
        titles.add("房间");
        titles.add("电箱");
        titles.add("网关");
        vpContent.setSlide(true);
        // The pager reads pages and titles by position from the two lists, so both must keep the
        // same length.
        vpContent.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }
        });
        //将TabLayout和ViewPager关联起来
        projectTablayout.setupWithViewPager(vpContent);
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("项目");
        titleBar.titleImageRight.setImageResource(R.mipmap.home_add);
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        title_image_right2.setVisibility(View.VISIBLE);
        initTablayout();
        // One click handler, onViewClick, serves these views and dispatches on the view id.
        ViewUtils.setOnClickListeners(ProjectSquareActivity.this, tvScene, tvElectric, tvBaojingjilu, tvGateway, title_image_right2);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.tv_scene:
                //进入智能场景
                UIUtils.startActivity(SmartSceneActivity.class);
                break;
            case R.id.tv_gateway:
                UIUtils.startActivity(ProjectGongDanActivity.class);
                break;
            case R.id.tv_electric:
                //用电数据
                UIUtils.startActivity(YongDianDataActivity.class);
                break;
            case R.id.baojingjilu:
                //进入报警记录
                UIUtils.startActivity(BaojingLogActivity.class);
                break;
            case R.id.title_image_right:
                //进入添加新设备
                UIUtils.startActivity(AddNewDeviceActivity.class);
                break;
            case R.id.title_image_right2:
                // areaPath and projectHome are filled by the presenter's 229 reply. If the button
                // is tapped before that reply arrives, both are still null.
                Intent intent = new Intent(this, ProjectSettingAcitvity.class);
                intent.putExtra("areaPath", areaPath);
                intent.putExtra("projectHomes", JSON.toJSONString(projectHome));
                UIUtils.startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These static scroll values are reset so that the next screen using them starts from
        // position 0.
        ConstantData.lastPosition = 0;
        ConstantData.lastOffset = 0;
        stateHandler.removeCallbacksAndMessages(null);
        // Clears the mesh service and unregisters this activity from mesh events, so no event
        // reaches the destroyed screen.
        MeshService.getInstance().clear();
        TelinkMeshApplication.getInstance().removeEventListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the permission result to each non-null fragment in this activity's fragment
        // manager, so a request made for a fragment reaches its own handler.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments == null) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }

    }

    /**
     * Static, so a pending task holds no reference to the activity. It repeats the on/off query to
     * address 0xFFFF, the mesh all-nodes address.
     */
    private static class StateTask implements Runnable {

        @Override
        public void run() {
            MeshLogger.i("ProjectSquareActivity getOnOff");
            MeshCommand.getInstance().getOnOff(0xFFFF);
        }
    }

    private String areaPath;

    @Override
    protected void onResume() {
        super.onResume();
        // The project is fetched again on every resume, so the counters refresh when the user
        // returns from another screen.
        myPresenter.getOneProject(ConstantData.HOOMID);
    }

    ProjectHome projectHome;

    @Override
    public void onSuccess(int requestCode, Object data) {
        // A 229 reply carries a ProjectHome. Its statistics are turned into text by concatenating
        // with "". Its area id overwrites the value taken from the intent in init.
        if (requestCode == 229) {
            projectHome = (ProjectHome) data;
            titleBar.titleMiddle.setText(projectHome.getData().getHomename());
            //获取当前项目的统计
            tvDeviceNum.setText(projectHome.getData().getStatistic().getDevCount() + "");
            tvFaultNum.setText(projectHome.getData().getStatistic().getAlarmCount() + "");
            tvWarnNum.setText(projectHome.getData().getStatistic().getWarningCount() + "");
            tvOffineNum.setText(projectHome.getData().getStatistic().getDevOfflineCount() + "");

            areaPath = projectHome.getData().getAreaPath();
            ConstantData.AREAID = projectHome.getData().getAreaid();

        } else if (requestCode == 232) {
            // A 232 reply lists homes. The city of the first home whose id equals HOOMID is stored
            // under the key "city ". If no home matches, nothing is stored.
            ProjectHomes data1 = (ProjectHomes) data;
            List<ProjectHomes.DataBean> data2 = data1.getData();
            for (ProjectHomes.DataBean homeBean : data2) {
                if (homeBean.getHomeId() == ConstantData.HOOMID) {
                    SPutils.put("city ", homeBean.getCity() + "");
                    return;
                }
            }
        }
    }

    @Override
    public void onfailed(int errorCode, String errorMsg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public RegionPresenter initPresenter() {
        return new RegionPresenter(this);
    }


    /**
     * Subscribes to six mesh event types. performed does work only for auto-connect login and logs
     * the empty-mesh event.
     */
    public void initMesh() {
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED", this);
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED", this);
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.MESH_EMPTY", this);
        TelinkMeshApplication.getInstance().addEventListener(NodeResetStatusMessage.class.getName(), this);
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_AUTO_CONNECT_LOGIN", this);
        TelinkMeshApplication.getInstance().addEventListener("com.telink.ble.mesh.EVENT_TYPE_NETWORKD_INFO_UPDATE", this);
    }


    @Override
    public void performed(Event<String> event) {
        Log.i(TAG, "event = " + event.getType());

        switch (event.getType()) {
            case "com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED":
                break;
            case "com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED":
                break;
            case "com.telink.ble.mesh.MESH_EMPTY":
                MeshLogger.d("ProjectSquareActivity#EVENT_TYPE_MESH_EMPTY");
                break;
            case "com.telink.ble.mesh.EVENT_TYPE_NETWORKD_INFO_UPDATE":
                break;
            case "com.telink.ble.mesh.EVENT_TYPE_AUTO_CONNECT_LOGIN":
                // Timeline for a login at t=0: the on/off query is sent at once, setTime at 1.5 s
                // and a second on/off query at 2 s.
                MeshCommand.getInstance().getOnOff(0xFFFF);
                // Drops any tasks still pending from an earlier login so repeated logins do not
                // stack. This runs before sendTimeStatus, so the new time post is kept.
                stateHandler.removeCallbacksAndMessages(null);
                stateHandler.postDelayed(new StateTask(), 2000);
                sendTimeStatus();
                break;
            default:
                break;
        }
    }

    /**
     * Posts a time-set command to all nodes, address 0xFFFF, 1.5 s later on the main-thread
     * handler.
     */
    public void sendTimeStatus() {
        stateHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                MeshCommand.getInstance().setTime(0xFFFF);
            }
        }, 1500);

    }
}
