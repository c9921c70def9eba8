/*
 * Shows a device's learned infrared keys as a grid, plus a final "add" cell. The device bean
 * arrives as JSON in the "data" extra, and its devParams2 JSON holds the key list. Tapping a key
 * sends a "control" request through the presenter and blinks a red dot. Tapping the add cell opens
 * the study screen, and a long press opens the delete screen. Results from those screens carry a
 * new devParams2 string that rebuilds the grid. The activity also listens on EventBus for
 * DeviceObject updates, registering in initView and unregistering in onDestroy.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.bean.IrKeyParams;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SwitchInfraredActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    @BindView(R.id.iv_red_dot)
    ImageView ivRedDot;
    @BindView(R.id.tv_keynum)
    TextView tvKeynum;
    @BindView(R.id.gv_gridview)
    GridView gvGridview;
    @BindView(R.id.tv_0)
    TextView tv0;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.lt_1)
    LinearLayout lt1;
    @BindView(R.id.include_outline)
    View includeOutline;
    @BindView(R.id.tv_help)
    TextView tvHelp;


    /**
     * Only the adapter's starting list. Later contents are passed in by setSwitch through
     * reloadListView.
     */
    private List<IrKeyParams> mDatas = new ArrayList<>();
    /**
     * The three request codes tell onActivityResult which launched screen returned: settings,
     * delete key or study.
     */
    private static final int REQUESTCODE = 110;
    private static final int REQUESTCODE_DELETEKEY = 111;
    private static final int REQUESTCODE_STUDY = 112;
    private CommonAdapter<IrKeyParams> adapter;
    /**
     * Reused for every key press and cleared first, so each request carries only the current "key"
     * entry.
     */
    private Map<String, Object> map = new HashMap<>();
    private DeviceDateBean databean;


    /**
     * Builds the adapter and both grid listeners. It must run before setSwitch, which reloads this
     * adapter.
     */
    private void initAdapter() {
        adapter = new CommonAdapter<IrKeyParams>(this, mDatas, R.layout.item_activity_homepage_infraredstudy) {
            @Override
            public void convert(ViewHolder holder, IrKeyParams s, int position) {
                TextView tv_keyname = holder.getView(R.id.tv_keyname);
                LinearLayout lt_add = holder.getView(R.id.lt_add);
                // the last item is the "add key" placeholder
                if (position == this.mDatas.size() - 1) {
                    tv_keyname.setVisibility(View.GONE);
                    lt_add.setVisibility(View.VISIBLE);
                } else {
                    tv_keyname.setVisibility(View.VISIBLE);
                    lt_add.setVisibility(View.GONE);
                    tv_keyname.setText(s.getName());
                }
            }

        };
        gvGridview.setAdapter(adapter);

        gvGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: with two learned keys the adapter holds three items. Positions 0 and 1
                // send their key, and position 2 (count - 1) opens the study screen.
                if (position != adapter.getCount() - 1) {
                    map.clear();
                    map.put("key", adapter.getItem(position).getKeyInt());
                    // The request goes to the device's puid with command "control" and the
                    // serialized single-entry map. databean must be non-null here.
                    myPresenter.control(databean.getPuid(), "control", JsonUtils.parseBeantojson(map));
                    startAnimation();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("data", JsonUtils.parseBeantojson(databean));
                    intent.setClass(SwitchInfraredActivity.this, InfraredStudyActivity.class);
                    UIUtils.startActivityForResult(intent, REQUESTCODE_STUDY);
                }
            }
        });

        gvGridview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                // A long press on any cell, the add cell included, opens the delete screen.
                // Returning true consumes the event so no item click follows.
                Intent intent = new Intent();
                intent.putExtra("data", JsonUtils.parseBeantojson(databean));
                intent.setClass(SwitchInfraredActivity.this, InfraredDeleteKeyActivity.class);
                UIUtils.startActivityForResult(intent, REQUESTCODE_DELETEKEY);

                return true;
            }
        });
    }

    /**
     * Rebuilds the grid only from databean's devParams2 JSON. A null string gives an empty key
     * list, and one blank IrKeyParams is then appended as the add cell. Example: two keys parse
     * into a list of size 2, which becomes size 3 after the append.
     */
    private void setSwitch(DeviceObject deviceObject) {


        List<IrKeyParams> params;
        if (databean.getDevParams2() != null) {
            params = JsonUtils.parseJsonToList(databean.getDevParams2(), new TypeToken<List<IrKeyParams>>() {
            }.getType());
        } else {
            params = new ArrayList<>();
        }
        params.add(new IrKeyParams());
        adapter.reloadListView(params, true);


    }

    private void startAnimation() {
        // Fades the dot from fully opaque to transparent over 500 ms. One reversed repeat then
        // fades it back, so a blink lasts about 1000 ms.
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(500);//设置动画持续时间
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(1);//设置重复次数
        animation.setRepeatMode(Animation.REVERSE);

        ivRedDot.startAnimation(animation);
        // The listener shows the dot while the blink runs and hides it again when the blink ends.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ivRedDot.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ivRedDot.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    protected void initData() {
        // The adapter is created first because setSwitch below calls adapter.reloadListView.
        initAdapter();
        DeviceDateBean bean = JsonUtils.parseJsonToBean(getIntent().getStringExtra("data"), DeviceDateBean.class);
        databean = bean;
        // With a null bean the title and grid stay unset, and later clicks that read databean
        // would fail.
        if (databean != null) {
            // homeId 0 selects the add icon and the category name, and any other value selects the
            // black settings icon and the device name.
            if (databean.getHomeId() == 0) {
                titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                titleBar.titleMiddle.setText(databean.getCategoryName());

            } else {
                titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);
                titleBar.titleMiddle.setText(databean.getDevName());
            }
            DeviceObject deviceObject = databean.getDeviceObject();


            setSwitch(deviceObject);


        }

    }

    @Override
    protected void initView() {
        // Registration must be matched by the unregister in onDestroy, or the bus keeps a
        // reference to this activity.
        EventBus.getDefault().register(this);
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        // The red dot starts hidden and is shown only during a key-press blink.
        ivRedDot.setVisibility(View.INVISIBLE);
        lt1.setVisibility(View.GONE);
        tv1.setVisibility(View.GONE);
        tv0.setVisibility(View.VISIBLE);
        // The help text is routed through onViewClick, which opens UnlinehelpActivity for tv_help.
        tvHelp.setOnClickListener(this::onViewClick);

    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {

            case R.id.title_image_right:
                Intent intent = new Intent(this, DeviceSettingActivity.class);
                intent.putExtra("data", JsonUtils.parseBeantojson(databean));
                UIUtils.startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.tv_help:
                UIUtils.startActivity(UnlinehelpActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The delete and study screens both return the updated key list JSON under
            // "devparams". Storing it in databean keeps later settings and study launches in step
            // before the grid is rebuilt.
            if (requestCode == REQUESTCODE_DELETEKEY) {
                String devparams2 = data.getStringExtra("devparams");
                LogUtils.d("==================" + devparams2);
                databean.setDevParams2(devparams2);
                setSwitch(databean.getDeviceObject());

            } else if (requestCode == REQUESTCODE_STUDY) {
                String devparams2 = data.getStringExtra("devparams");
                LogUtils.d("==================" + devparams2);
                databean.setDevParams2(devparams2);
                setSwitch(databean.getDeviceObject());

            } else {
                // finish() only schedules closing, so the bean below is still parsed and applied.
                if (data.getBooleanExtra("delete", false))
                    finish();

                // Any other OK result, including from settings, replaces databean with the
                // returned JSON and refreshes the title and icon.
                DeviceDateBean bean = JsonUtils.parseJsonToBean(data.getStringExtra("data"), DeviceDateBean.class);
                databean = bean;

                if (databean != null) {
                    titleBar.titleMiddle.setText(databean.getHomeId() == 0 ? databean.getCategoryName() : databean.getDevName());
                    if (databean.getHomeId() == 0) {
                        titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                    } else {
                        titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);
                    }
                }
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_infraredstudy;
    }

    /**
     * Receives device state updates from the event bus.
     *
     * @param object
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(DeviceObject object) {
        LogUtils.d("name=========" + SwitchInfraredActivity.class.getName());
        LogUtils.d("接收到数据了------" + JsonUtils.parseBeantojson(object));
        // Only updates for this device, matched by its number, trigger a rebuild. ThreadMode.MAIN
        // delivers them on the main thread, so touching the adapter here is allowed.
        if (databean.getDevNo().equals(object.getDevno())) {
            LogUtils.d("更改状态=" + object.getState());
            setSwitch(object);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onfailed(int retcode, String msg) {

    }

    @Override
    public void onSuccess(int code, Object o) {


    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }
}
