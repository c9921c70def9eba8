package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.CommonBean;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.IrKeyParams;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.SignDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 删除按键: the learned keys of an infrared remote (the device in the "data" extra); tapping one
 * and confirming has the server forget it. The keys left go back to the caller as "devparams".
 */
public class InfraredDeleteKeyActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    @BindView(R.id.gv_gridview)
    GridView gvGridview;

    private Context context;
    private DeviceDateBean databean;
    private List<IrKeyParams> mDatas = new ArrayList<>();
    private CommonAdapter<IrKeyParams> adapter;
    private SignDialog signDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagehome_infrareddeletekey;
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    protected void initView() {
        context = this;
        titleBar.titleMiddle.setText(UIUtils.getString(context, R.string.p8_delete_key));
        adapter = new CommonAdapter<IrKeyParams>(this, mDatas, R.layout.item_p8_irkey) {
            @Override
            public void convert(ViewHolder holder, IrKeyParams key, int position) {
                holder.setText(R.id.tv_keyname, key.getName());
            }
        };
        gvGridview.setAdapter(adapter);
        gvGridview.setOnItemClickListener((parent, view, position, id) -> {
            final IrKeyParams key = adapter.getItem(position);
            signDialog = new SignDialog.Builder(this)
                    .setContentText(UIUtils.getString(context, R.string.p8_confirm_delete_key) + key.getName())
                    .setLeftOnClick(v -> signDialog.dismiss())
                    .setRightOnClick(v -> {
                        signDialog.dismiss();
                        Map<String, Object> body = new HashMap<>();
                        body.put("devno", databean.getDevNo());
                        body.put("key", key.getKeyInt());
                        myPresenter.control(databean.getPuid(), "deletekey", JsonUtils.parseBeantojson(body));
                    }).create();
            signDialog.show();
        });
    }

    @Override
    protected void initData() {
        databean = JsonUtils.parseJsonToBean(getIntent().getStringExtra("data"), DeviceDateBean.class);
        if (databean != null) {
            showKeys(databean.getDevParams2());
        }
    }

    private void showKeys(String devParams2) {
        List<IrKeyParams> keys = TextUtils.isEmpty(devParams2) ? null
                : JsonUtils.<List<IrKeyParams>>parseJsonToList(devParams2, new TypeToken<List<IrKeyParams>>() {
        }.getType());
        adapter.reloadListView(keys == null ? new ArrayList<IrKeyParams>() : keys, true);
    }

    @Override
    public void onSuccess(int what, Object object) {
        if (what == 113) {
            // The server answers with the keys left.
            String devParams2 = JsonUtils.parseBeantojson(((CommonBean) object).getData());
            databean.setDevParams2(devParams2);
            showKeys(devParams2);
            Intent intent = new Intent();
            intent.putExtra("devparams", devParams2);
            setResult(RESULT_OK, intent);
        }
    }

    @Override
    public void onfailed(int what, String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
