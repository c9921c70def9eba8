/*
 * Lists a mesh device's parameter groups fetched from the server and opens the protection settings
 * screen for the group the user taps. createStartIntent packs the mac, category and mesh address.
 * initData reads them back, removes the colons from the mac to form devno, requests the groups and
 * reloads the list adapter with them. The response handler uses the adapter built in initView, so
 * initView has to have run before a response arrives. A tap maps the group's name through screenOf
 * to a MeshParametersActivity subclass and starts it with the same devno, category and address.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ListView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.HttpMeshDataBean;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The parameter groups of a mesh breaker or socket (its devno is the MAC without colons). Each
 * group opens its protection settings screen, chosen by the group's name.
 */
public class MeshDataSettingActivity extends BaseActivity {

    /**
     * Extra keys written by createStartIntent and read back in initData, so both sides must use
     * the same strings. MeshParametersActivity reads its own keys, and it takes "devNo" where this
     * screen takes "mac".
     */
    private static final String INTENT_MAC = "mac";
    private static final String INTENT_CATEGORY = "category";
    private static final String INTENT_MESH_ADDRESS = "meshAddress";

    private ListView lvListview;
    private CommonAdapter<HttpMeshDataBean.DataBean> adapter;
    /**
     * Backing list that the adapter is built on. Clicks read the group at the tapped position from
     * this list, so it has to hold exactly what the adapter shows.
     */
    private final List<HttpMeshDataBean.DataBean> mDatas = new ArrayList<>();
    private String category;
    private String devno;
    /**
     * Falls back to 0 when the intent carries no address extra.
     */
    private int meshAddress;

    public static Intent createStartIntent(Context context, String mac, String category, int meshAddress) {
        Intent intent = new Intent(context, MeshDataSettingActivity.class);
        intent.putExtra(INTENT_MAC, mac);
        intent.putExtra(INTENT_CATEGORY, category);
        intent.putExtra(INTENT_MESH_ADDRESS, meshAddress);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_listview;
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("参数设置");
        lvListview = findViewById(R.id.lv_listview);
        adapter = new CommonAdapter<HttpMeshDataBean.DataBean>(this, mDatas, R.layout.item_parameter) {
            @Override
            public void convert(ViewHolder holder, HttpMeshDataBean.DataBean bean, int position) {
                holder.setText(R.id.tv_title, bean.getName());
                holder.setImageByUrl(R.id.iv_image, bean.getIcon());
            }
        };
        lvListview.setAdapter(adapter);
        lvListview.setOnItemClickListener((parent, view, position, id) -> {
            // A group name with no screen yields null, and the tap then does nothing.
            Class<? extends MeshParametersActivity> target = screenOf(mDatas.get(position).getName());
            if (target != null) {
                startActivity(MeshParametersActivity.createStartIntent(this, target, devno, category, meshAddress));
            }
        });
    }

    @Override
    protected void initData() {
        String mac = getIntent().getStringExtra(INTENT_MAC);
        // A null mac gives an empty devno instead of failing on replace. For example, AA:BB:CC
        // becomes AABBCC.
        devno = mac == null ? "" : mac.replace(":", "");
        category = getIntent().getStringExtra(INTENT_CATEGORY);
        meshAddress = getIntent().getIntExtra(INTENT_MESH_ADDRESS, 0);
        // The dialog is hidden on both the response path and the failure path.
        showLoaddialog();
        RetrofitManager.getInstance().getMeshDeviceData(category, devno).enqueue(new Callback<HttpMeshDataBean>() {
            @Override
            public void onResponse(Call<HttpMeshDataBean> call, Response<HttpMeshDataBean> response) {
                hideLoaddialog();
                HttpMeshDataBean body = response.body();
                // Only code 200 with non-null data reloads the list. Otherwise the toast adds the
                // server msg after a colon when there is one, and shows just the base text when
                // msg is null or empty.
                if (body != null && body.getCode() == 200 && body.getData() != null) {
                    adapter.reloadListView(body.getData(), true);
                } else {
                    UIUtils.showToast("获取数据失败" + (body == null || TextUtils.isEmpty(body.getMsg()) ? "" : ":" + body.getMsg()));
                }
            }

            @Override
            public void onFailure(Call<HttpMeshDataBean> call, Throwable t) {
                hideLoaddialog();
                // A network failure adds the throwable's message the same way, and shows only the
                // base text when that message is empty.
                UIUtils.showToast("获取数据失败" + (TextUtils.isEmpty(t.getMessage()) ? "" : ":" + t.getMessage()));
            }
        });
    }

    /**
     * The settings screen of a group, or null for a group this device has no screen for.
     */
    private static Class<? extends MeshParametersActivity> screenOf(String name) {
        // A null name returns before the switch, because switching on a null String throws
        // NullPointerException.
        if (name == null) return null;
        // Names must match the group names exactly. Each of the six names maps to its own screen,
        // and any other name returns null.
        switch (name) {
            case "电流":
                return MeshElectricActivity.class;
            case "电压":
                return MeshVoltageActivity.class;
            case "温度":
                return MeshTemperatureActivity.class;
            case "功率":
                return MeshPowerActivity.class;
            case "电量":
                return MeshStatisticActivity.class;
            case "漏电流":
                return MeshLoudianActivity.class;
            default:
                return null;
        }
    }
}
