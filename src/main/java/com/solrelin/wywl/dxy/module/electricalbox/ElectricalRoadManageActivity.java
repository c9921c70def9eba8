/*
 * Shows the circuits of one electric box and lets each circuit's switch be toggled. The box index
 * comes from the launching intent. Each onResume asks the presenter for the whole box list, and
 * onSuccess picks the box at that index and loads its circuit list into the adapter. Tapping a
 * switch icon sends a "turn" command through the presenter. The icon only changes when a
 * DeviceObject event arrives on the EventBus and updates the matching rows; the subscription lasts
 * from initView until onDestroy.
 */
package com.solrelin.wywl.dxy.module.electricalbox;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.bean.electricbox.BoxListBean;
import com.solrelin.wywl.dxy.bean.electricbox.CircuitListBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.ElectricBoxContract;
import com.solrelin.wywl.dxy.mvp.presenter.ElectricBoxPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ElectricalRoadManageActivity extends BaseMVPActivity<ElectricBoxContract.View, ElectricBoxPresenter> implements ElectricBoxContract.View {
    @BindView(R.id.lv_listview)
    ListView lvListview;
    /**
     * Latest box list from the presenter. It stays null until the first CODE_BOXLIST response
     * arrives, which the title-bar add button checks before acting.
     */
    private BoxListBean boxListBean;
    private CommonAdapter<CircuitListBean> adapter;
    private VaryViewHelper varyViewHelper;
    /**
     * Backing list shared with the adapter and scanned by the EventBus handler when device states
     * change.
     */
    private List<CircuitListBean> mDatas = new ArrayList<>();
    /**
     * Request body reused for switch commands; it is cleared before each use so only the "state"
     * key is sent.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Index into boxListBean.getData() of the box being shown, read from the intent extra.
     */
    private int boxPosition;

    private void initAdapter() {
        adapter = new CommonAdapter<CircuitListBean>(this, mDatas, R.layout.item_electricroad) {
            @Override
            public void convert(ViewHolder holder, final CircuitListBean bean, int position) {
                holder.setText(R.id.tv_title, bean.getName());
                ImageView imageView = holder.getView(R.id.iv_switch);
                // Type picks the label: 0 shows the main-line text, while 1 and 2 append "/L" and
                // the circuit number, so type 1 with number 3 gives "分路/L3". Other types set no
                // label here.
                if (bean.getType() == 0) {
                    holder.setText(R.id.tv_content, "总路");
                } else if (bean.getType() == 1) {
                    holder.setText(R.id.tv_content, "分路/L" + bean.getNumber());
                } else if (bean.getType() == 2) {
                    holder.setText(R.id.tv_content, "支路/L" + bean.getNumber());
                }
                // Only state 1 draws the open icon; any other value draws the closed one.
                if (bean.getDevState().getState() == 1) {
                    imageView.setImageResource(R.mipmap.switch_open);
                } else {
                    imageView.setImageResource(R.mipmap.switch_close);
                }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The requested state is the opposite of the current one, so 1 sends 0 and
                        // anything else sends 1. The bean itself is not changed here; the icon
                        // follows only when the device-state event comes back.
                        int st = 0;
                        if (Objects.equals(bean.getDevState().getState(), 1)) {
                            st = 0;
                        } else {
                            st = 1;
                        }
                        map.clear();
                        map.put("state", st);
                        // The device number selects the circuit to control, and the map is
                        // serialized to JSON as the command parameters.
                        myPresenter.control(bean.getDevNo(), "turn", JsonUtils.parseBeantojson(map));
                    }
                });
            }
        };
        lvListview.setAdapter(adapter);
        lvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(ElectricalRoadManageActivity.this, AddElectricRoadActivity.class);
                // Passes the whole current box as JSON plus the tapped row index, so the next
                // screen receives both the box and which of its circuits was tapped.
                intent.putExtra("data", JsonUtils.parseBeantojson(boxListBean.getData().get(boxPosition)));
                intent.putExtra("position", position);
                UIUtils.startActivity(intent);
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    protected void initData() {
        // A missing extra falls back to 0, the first box.
        boxPosition = getIntent().getIntExtra("position", 0);
        initAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_listview2;
    }

    @Override
    protected void initView() {
        // Registration here pairs with the unregister in onDestroy, so onMessageEventAsync only
        // receives events while the screen exists.
        EventBus.getDefault().register(this);
        titleBar.titleMiddle.setText("线路管理");
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        titleBar.titleImageRight.setImageResource(R.mipmap.add_activitynew);
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(this, lvListview, null);
        varyViewHelper.setUpImage(R.mipmap.empty_noelectricroad);
        varyViewHelper.setUpText("还没有线路，快去添加吧");
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.title_image_right:
                // The add button does nothing until the box list has loaded, because the next
                // screen needs the current box as JSON.
                if (boxListBean == null) {
                    break;
                }
                Intent intent = new Intent(this, AddElectricRoadActivity.class);
                intent.putExtra("data", JsonUtils.parseBeantojson(boxListBean.getData().get(boxPosition)));
                UIUtils.startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so mDatas and the adapter can be
     * changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(DeviceObject deviceObject) {
        LogUtils.d("设备状态接收===" + JsonUtils.parseBeantojson(deviceObject));
        if (mDatas != null) {
            // Every row whose device number matches is updated, and a null state leaves that row
            // unchanged. The list is redrawn once after the whole scan.
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).getDevNo().equals(deviceObject.getDevno())) {
                    if (deviceObject.getState() != null) {
                        mDatas.get(i).getDevState().setState(deviceObject.getState());
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the add or edit screen reloads the circuits.
        myPresenter.boxlist(ConstantData.HOOMID);
    }

    @Override
    public void onSuccess(int tag, Object o) {
        if (tag == HttpConstants.CODE_BOXLIST) {
            boxListBean = (BoxListBean) o;
            // Only the box at boxPosition is used, so this index must follow the same order as the
            // list shown on the previous screen.
            adapter.reloadListView(boxListBean.getData().get(boxPosition).getCircuitList(), true);
            // The empty placeholder set up in initView appears when the chosen box has no
            // circuits.
            if (adapter.getCount() == 0) {
                varyViewHelper.showEmptyView();
            } else {
                varyViewHelper.showDataView();
            }
        }
    }

    @Override
    public void onfailed(int tag, String o) {
        UIUtils.showToast(o);
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public ElectricBoxPresenter initPresenter() {
        return new ElectricBoxPresenter(this);
    }
}
