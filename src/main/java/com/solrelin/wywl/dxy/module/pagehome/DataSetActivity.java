/*
 * Edits the items of one parameter group on a mesh device. The group arrives as JSON in the intent
 * and becomes one MeshDataSetView per item. Views are stored in mSetView under the index of their
 * item, so saving and the delayed value restore can pair each view with mItems by position. Saving
 * posts every view's value and enabled state to the server from a worker thread. The HTTP reply,
 * or a DeviceSetParametersBean delivered through EventBus for the MQTT topic subscribed in
 * initData, closes the loading dialog. Only a pushed success merges the changed values into the
 * items, returns mData as the activity result and finishes the screen.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.solrelin.wywl.dxy.MQTT.MQTTService;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.CommonBean;
import com.solrelin.wywl.dxy.bean.DeviceSetParametersBean;
import com.solrelin.wywl.dxy.bean.HttpMeshDataBean;
import com.solrelin.wywl.dxy.bean.MeshSetParametersBean;
import com.solrelin.wywl.dxy.httpretrofit.PostBody;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.MeshDataSetView;
import com.solrelin.wywl.dxy.view.MeshSetOverDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class DataSetActivity extends BaseActivity {

    /**
     * Intent extra keys that createIntent writes and init reads back; both sides must use the same
     * keys.
     */
    private static final String INTENT_DATA = "data";
    private static final String INTENT_DEVNO = "devNo";
    private static final String INTENT_CATEGORY = "category";

    @BindView(R.id.dataSetContainer)
    LinearLayout dataSetList;

    /**
     * Built on the thread that creates the activity, which is the main thread. It runs the delayed
     * value restore, and every save outcome clears its queue.
     */
    private Handler handler = new Handler();

    /**
     * Taken from mData in initView. Index i here matches key i in mSetView.
     */
    private List<HttpMeshDataBean.DataBean.ItemsBeanX.ItemsBean> mItems;

    private String mDevNo;
    private String mCategory;
    private HttpMeshDataBean.DataBean.ItemsBeanX mData;
    /**
     * Maps each item index to its view. A missing key makes save and the restore skip that item.
     */
    private ArrayMap<Integer, MeshDataSetView> mSetView = new ArrayMap<>();

    /**
     * The group is passed as a JSON string rather than as an object, and init parses it back into
     * an ItemsBeanX.
     */
    public static Intent createIntent(Context context, String category, String devNo, HttpMeshDataBean.DataBean.ItemsBeanX data) {
        Intent intent = new Intent(context, DataSetActivity.class);
        intent.putExtra(INTENT_CATEGORY, category);
        intent.putExtra(INTENT_DEVNO, devNo);
        intent.putExtra(INTENT_DATA, JsonUtils.parseBeantojson(data));
        return intent;
    }

    /**
     * Pairs views with items by index and sends all of them, whether or not they changed. If no
     * items exist, the map stays empty and putParams shows an empty-data toast instead of sending
     * anything.
     */
    private void save() {
        HashMap<MeshDataSetView, HttpMeshDataBean.DataBean.ItemsBeanX.ItemsBean> map = new HashMap<>();
        if (mItems != null && !mItems.isEmpty()) {
            int size = mItems.size();
            for (int i = 0; i < size; i++) {
                MeshDataSetView view = mSetView.get(i);
                if (view != null) {
                    map.put(view, mItems.get(i));
                }
            }
        }
        putParams(map);
    }

    private void showOverHintDialog() {
        MeshSetOverDialog dialog = new MeshSetOverDialog(this);
        // The left button only closes the dialog; the right button closes it and saves.
        dialog.setLeftOnClickListener(view -> dialog.dismiss());
        dialog.setRightOnClickListener(view -> {
            dialog.dismiss();
            save();
        });
        dialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_set;
    }

    @Override
    public void init() {
        super.init();
        Intent intent = getIntent();
        mCategory = intent.getStringExtra(INTENT_CATEGORY);
        mDevNo = intent.getStringExtra(INTENT_DEVNO);
        // initView depends on mData being set here. If the group could not be parsed, initView
        // builds no rows.
        mData = JsonUtils.parseJsonToBean(intent.getStringExtra(INTENT_DATA), HttpMeshDataBean.DataBean.ItemsBeanX.class);
    }

    @Override
    protected void initData() {
        // Registration lets onMessageEventAsync receive save results. onDestroy must unregister
        // it.
        EventBus.getDefault().register(this);
        // The topic is built from the category and device number; for example, category "a" with
        // device "b" gives "notice/device-set-parameters/a/b".
        MQTTService.subscribe("notice/device-set-parameters/" + mCategory + "/" + mDevNo);
        // apply the stored values to the views after a short delay
        handler.postDelayed(() -> {
            // This overwrites the placeholder set in initView with each item's stored value. The
            // order matters: for 0..1 switch items, initView has already forced the stored value
            // to 1.
            if (mItems != null && !mItems.isEmpty()) {
                int size = mItems.size();
                for (int i = 0; i < size; i++) {
                    MeshDataSetView view = mSetView.get(i);
                    if (view != null) {
                        view.setCurrentValue(mItems.get(i).getValue());
                    }
                }
            }
        }, 50);
    }

    @Override
    protected void initView() {
        // A null group leaves mItems null, so no rows are built and only the Save button is set
        // up.
        if (mData != null) {
            mItems = mData.getItems();
            titleBar.titleMiddle.setText(mData.getName() + "");
        }
        if (mItems != null && !mItems.isEmpty()) {
            int size = mItems.size();
            for (int i = 0; i < size; i++) {
                MeshDataSetView view = new MeshDataSetView(this);
                HttpMeshDataBean.DataBean.ItemsBeanX.ItemsBean bean = mItems.get(i);
                view.setUnit(bean.getUnit());
                view.setName(bean.getItemCN());
                view.setScale(bean.getScale());
                view.setMaxValue(bean.getMax());
                view.setMinValue(bean.getMin());
                // A null hasSwitch is not equal to false, so the enable control stays visible;
                // only an explicit false hides it.
                if (Objects.equals(bean.getHasSwitch(), false)) {
                    view.setEnableViewVisibility(View.INVISIBLE);
                }
                // a 0..1 item with step 1 is shown without a slider
                if (bean.getMax() == 1 && bean.getMin() == 0 && bean.getStep() == 1) {
                    // The stored value is overwritten with 1 for every such item, so min 0, max 1,
                    // step 1 always starts at 1.
                    bean.setNoSlider(true);
                    bean.setValue(1);
                }
                view.setNoSlider(bean.getNoSlider());
                // This is only a temporary value until the delayed restore runs. With max 100 it
                // is 0 when the value is 100, and 100 when the value is 40.
                view.setCurrentValue(Objects.equals(bean.getMax(), bean.getValue()) ? 0 : bean.getMax());
                view.setViewEnable(bean.isEnabled());
                mSetView.put(i, view);
                dataSetList.addView(view);
                // A divider goes between rows but not after the last one; for example, 3 items
                // give 2 lines.
                if (i != size - 1) {
                    View.inflate(this, R.layout.layout_line, dataSetList);
                }
            }
            dataSetList.setVisibility(View.VISIBLE);
        }
        titleBar.titleRight.setText(R.string.save);
        titleBar.titleRight.setVisibility(View.VISIBLE);
        titleBar.titleRight.setTextColor(getResources().getColor(R.color.color_19988F));
        titleBar.titleRight.setOnClickListener(v -> save());


    }

    /**
     * Returns true if either the enabled state or the value differs between the view and the item.
     * It returns false when either argument is null.
     */
    public boolean isChange(MeshDataSetView view, HttpMeshDataBean.DataBean.ItemsBeanX.ItemsBean bean) {
        boolean isChange = false;
        if (view != null && bean != null) {
            isChange = !Objects.equals(bean.isEnabled(), view.getViewEnable())
                    || !Objects.equals(bean.getValue(), view.getCurrentValue());
        }
        return isChange;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMessageEventAsync(DeviceSetParametersBean bean) {
        // A payload whose actionTarget is not "success" counts as a failed save; a null payload is
        // ignored.
        if (bean == null) return;
        if ("success".equals(bean.getActionTarget())) {
            onSaveSuccess(bean);
        } else {
            onSaveErr();
        }
    }

    /**
     * Reports a save failure when run, the same as an error reply would.
     */
    private class TimeOutTask implements Runnable {

        @Override
        public void run() {
            onSaveErr();
        }
    }

    /**
     * May be called from the putParams worker thread, so the dialog and toast work is posted to
     * the main handler. The screen stays open so the user can retry.
     */
    public void onSaveErr() {
        handler.removeCallbacksAndMessages(null);
        UIUtils.getHandler().post(() -> {
            LogUtils.i("onSaveErr");
            hideLoaddialog();
            UIUtils.showToast("保存失败");
        });
    }

    /**
     * The HTTP success path only closes the dialog. Returning data and closing the screen happen
     * only in the pushed-message variant.
     */
    public void onSaveSuccess() {
        handler.removeCallbacksAndMessages(null);
        UIUtils.getHandler().post(() -> {
            hideLoaddialog();
            UIUtils.showToast("保存成功");
        });
    }

    /**
     * The network call is synchronous (execute), so it runs on a new thread. Each entry's enabled
     * state and value come from the view and its sid from the item. The beans follow HashMap
     * iteration order, not item order.
     */
    public void putParams(Map<MeshDataSetView, HttpMeshDataBean.DataBean.ItemsBeanX.ItemsBean> map) {
        if (map == null || map.isEmpty()) {
            UIUtils.showToast("数据不能为空");
            return;
        }
        LogUtils.i("MeshParametersActivity save size = " + map.size());
        showLoaddialog();
        new Thread(() -> {
            try {
                List<MeshSetParametersBean> beans = new ArrayList<>();
                for (Map.Entry<MeshDataSetView, HttpMeshDataBean.DataBean.ItemsBeanX.ItemsBean> entry : map.entrySet()) {
                    boolean isEnabled = entry.getKey().getViewEnable();

                    int sid = entry.getValue().getSid();
                    int value = entry.getKey().getCurrentValue();
                    MeshSetParametersBean bean = new MeshSetParametersBean();
                    bean.setEnabled(isEnabled);
                    bean.setSid(sid);
                    bean.setValue(value);
                    beans.add(bean);
                }
                Call<CommonBean> call = RetrofitManager.getInstance().setMeshParam(mCategory
                        , mDevNo, PostBody.toBody(JsonUtils.parseBeantojson(beans)));
                Response<CommonBean> response = call.execute();
                CommonBean body = response.body();
                // A null body throws here; the catch then reports it as a failure, the same as any
                // code other than 200.
                if (body.getCode() != 200) {
                    onSaveErr();
                } else {
                    onSaveSuccess();
                }
            } catch (Exception e) {
                e.printStackTrace();
                onSaveErr();
            }
        }).start();
    }

    /**
     * For each item, the first changed entry with the same sid supplies the new value and enabled
     * state. Items with no match keep their old values. The result intent carries mData as JSON
     * under "data".
     */
    public void onSaveSuccess(DeviceSetParametersBean bean) {
        handler.removeCallbacksAndMessages(null);
        UIUtils.getHandler().post(() -> {
            if (mItems != null && !mItems.isEmpty()) {
                if (bean != null && bean.getChanged() != null) {
                    List<DeviceSetParametersBean.ChangedBean> changed = bean.getChanged();
                    int size = mItems.size();
                    for (int i = 0; i < size; i++) {
                        HttpMeshDataBean.DataBean.ItemsBeanX.ItemsBean item = mItems.get(i);
                        int size1 = changed.size();
                        for (int j = 0; j < size1; j++) {
                            DeviceSetParametersBean.ChangedBean bean1 = changed.get(j);
                            if (Objects.equals(bean1.getSid(), item.getSid())) {
                                item.setValue(bean1.getValue());
                                item.setEnabled(bean1.isEnabled());
                                break;
                            }
                        }
                    }
                }
            }
            hideLoaddialog();
            UIUtils.showToast("保存成功");
            Intent intent = new Intent();
            intent.putExtra("data", JsonUtils.parseBeantojson(mData));
            setResult(RESULT_OK, intent);
            finish();
        });
    }
}
