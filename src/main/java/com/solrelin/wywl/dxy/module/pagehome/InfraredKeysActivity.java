package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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

import java.util.ArrayList;
import java.util.List;

/**
 * The screens that change the learned keys of an infrared remote (the device in the "data" extra):
 * the keys show by name in a grid, the server answers a change with the remote's keys, and those go
 * back to the caller as "devparams".
 */
public abstract class InfraredKeysActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    @BindView(R.id.gv_gridview)
    GridView gvGridview;

    protected Context context;
    protected DeviceDateBean databean;
    protected List<IrKeyParams> mDatas = new ArrayList<>();
    protected CommonAdapter<IrKeyParams> adapter;

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    /**
     * Titles the screen and sets up the grid of keys.
     */
    protected void initKeys(int title) {
        context = this;
        titleBar.titleMiddle.setText(UIUtils.getString(context, title));
        adapter = new CommonAdapter<IrKeyParams>(this, mDatas, R.layout.item_control_irkey) {
            @Override
            public void convert(ViewHolder holder, IrKeyParams key, int position) {
                holder.setText(R.id.tv_keyname, key.getName());
            }
        };
        gvGridview.setAdapter(adapter);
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

    /**
     * The server's answer (113) to a change: the remote's keys now, shown and handed back.
     */
    protected void keysChanged(Object object) {
        String devParams2 = JsonUtils.parseBeantojson(((CommonBean) object).getData());
        databean.setDevParams2(devParams2);
        showKeys(devParams2);
        Intent intent = new Intent();
        intent.putExtra("devparams", devParams2);
        setResult(RESULT_OK, intent);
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
