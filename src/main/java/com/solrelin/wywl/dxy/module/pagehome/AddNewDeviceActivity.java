/*
 * Screen for adding a device: a two-tab pager (manual add and auto discovery), a QR scanner
 * launched behind a camera permission check, and an entry into Bluetooth mesh setup. The tab bar
 * and pager are kept in step in both directions. Landing on page 1 tells FindGatewayFragment to
 * start finding. The pager is also held in a static field so selectTab can jump to the discovery
 * page from outside, and onDestroy clears that field only if it still belongs to this activity.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonFragmentPagerAdapter;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.TabEntity;
import com.solrelin.wywl.dxy.module.mesh.scan.AddMeshDevice0Activity;
import com.solrelin.wywl.dxy.utils.EventBuss;
import com.solrelin.wywl.dxy.utils.PermissionUtil;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddNewDeviceActivity extends BaseActivity {
    @BindView(R.id.rbt_back)
    RadioButton rbtBack;
    @BindView(R.id.smart_tablayout)
    CommonTabLayout tablayout;
    /**
     * Static so selectTab can switch pages without an instance. It holds the pager of the most
     * recently created activity until that activity is destroyed, and selectTab only works while
     * it is set.
     */
    public static ViewPager viewpager;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    /**
     * Matched in onRequestPermissionsResult to tell this request apart from other results.
     */
    private static final int REQUEST_CAMERA_CODE = 124;
    @BindView(R.id.mesh_search)
    ImageView meshSearch;
    private AddDeviceFragment adddevicefragment;
    private FindGatewayFragment findGatewayFragment;
    private List<Fragment> fragments = new ArrayList<>();
    private CommonFragmentPagerAdapter adapter;
    /**
     * Index 0 titles AddDeviceFragment and index 1 titles FindGatewayFragment; setTabListener
     * relies on this order matching the fragments list.
     */
    private String[] tabTitles = new String[2];
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_addnewdevice;
    }

    @Override
    protected void initView() {
        // Looked up by hand because the static field is not filled by the generated binding; this
        // also publishes this activity's pager to selectTab.
        viewpager = findViewById(R.id.vp_viewpager);
        tabTitles[0] = UIUtils.getString(AddNewDeviceActivity.this, R.string.addbyselef_devices);
        tabTitles[1] = UIUtils.getString(AddNewDeviceActivity.this, R.string.findauto_devices);
        ViewUtils.setOnClickListeners(this, rbtBack, ivQrcode, meshSearch);
    }

    @Override
    protected void initData() {
        // The tab titles must already be filled by initView, since setTabListener builds both the
        // pager adapter and the tab entities from them.
        setTabListener();
    }

    /*蓝牙配网*/
    private void addBluetoothMesh() {
        // Posts a close event on the default EventBus before starting the mesh scan screen.
        EventBus.getDefault().post(new EventBuss.getClose(""));
        startActivity(new Intent(this, AddMeshDevice0Activity.class));
    }

    /*打开二维码*/
    private void openQrcode() {
        PermissionUtil permissionUtil = new PermissionUtil(this);
        // When this returns false the scanner is not opened here; it opens from
        // onRequestPermissionsResult only if the permissions end up granted.
        if (permissionUtil.requestCameraPermission(REQUEST_CAMERA_CODE)) {
            startActivity(new Intent(this, DefinedActivity.class));
        }
    }


    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.iv_qrcode:
                openQrcode();
                break;
            case R.id.rbt_back:
                finish();
                break;
            case R.id.mesh_search:
                addBluetoothMesh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_CODE) {
            // Checks the current grant state of all three permissions rather than grantResults, so
            // the scanner opens only when camera, storage read and network state are all granted.
            if (ContextCompat.checkSelfPermission(AddNewDeviceActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(AddNewDeviceActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(AddNewDeviceActivity.this, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(this, DefinedActivity.class));
            } else {
                UIUtils.showToast("请打开摄像头权限");
            }
        }
    }

    private void setTabListener() {
        // Clearing first keeps the fragment list at exactly two entries.
        fragments.clear();
        adddevicefragment = new AddDeviceFragment();
        findGatewayFragment = new FindGatewayFragment();
        fragments.add(adddevicefragment);
        fragments.add(findGatewayFragment);
        adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewpager.setAdapter(adapter);
        // One tab entity per title, so the tab bar has as many tabs as the pager has pages.
        for (int i = 0; i < tabTitles.length; i++) {
            mTabEntities.add(new TabEntity(tabTitles[i]));
        }
        tablayout.setTabData(mTabEntities);

        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager, and the page listener below moves the tab back.
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                tablayout.setCurrentTab(position);
                // Page 1 is findGatewayFragment, so discovery starts each time the user lands on
                // that page, whether by tap or by swipe.
                if (position == 1 && findGatewayFragment != null)
                    findGatewayFragment.setFinding();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /*切换到自动发现页*/
    public static void selectTab() {
        // Does nothing once the owning activity has been destroyed and the field is null.
        if (viewpager != null) {
            viewpager.setCurrentItem(1);
        }

    }

    @Override
    protected void onDestroy() {
        // Comparing with this activity's own pager means a newer instance's pager is not cleared.
        // For example, if instance A opens and then B opens, the field points at B's pager, and
        // destroying A leaves it set.
        if (viewpager != null && viewpager == findViewById(R.id.vp_viewpager)) {
            viewpager = null;
        }
        super.onDestroy();
    }
}
