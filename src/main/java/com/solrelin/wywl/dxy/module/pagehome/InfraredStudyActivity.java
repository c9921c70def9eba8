package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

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
import com.solrelin.wywl.dxy.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学习按键: teaches an infrared remote (the device in the "data" extra) a new key. The user names
 * the key and starts learning; the hub records the next code the real remote sends and the server
 * adds the key to the remote's list. Several keys can be learned in a row; the keys learned so far
 * show below, and the whole list goes back to the caller as "devparams".
 */
public class InfraredStudyActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    @BindView(R.id.tv_devname)
    TextView tvDevname;
    @BindView(R.id.et_keyname)
    EditText etKeyname;
    @BindView(R.id.bt_study)
    TextView btStudy;
    @BindView(R.id.gv_gridview)
    GridView gvGridview;

    private Context context;
    private DeviceDateBean databean;
    private List<IrKeyParams> mDatas = new ArrayList<>();
    private CommonAdapter<IrKeyParams> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagehome_infraredstudy;
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    protected void initView() {
        context = this;
        titleBar.titleMiddle.setText(UIUtils.getString(context, R.string.p8_study_key));
        adapter = new CommonAdapter<IrKeyParams>(this, mDatas, R.layout.item_p8_irkey) {
            @Override
            public void convert(ViewHolder holder, IrKeyParams key, int position) {
                holder.setText(R.id.tv_keyname, key.getName());
            }
        };
        gvGridview.setAdapter(adapter);
        ViewUtils.setOnClickListeners(this, btStudy);
    }

    @Override
    protected void initData() {
        databean = JsonUtils.parseJsonToBean(getIntent().getStringExtra("data"), DeviceDateBean.class);
        if (databean != null) {
            tvDevname.setText(databean.getDevName());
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
    protected void onViewClick(View v) {
        super.onViewClick(v);
        if (v.getId() == R.id.bt_study) {
            String name = etKeyname.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                UIUtils.showToast(UIUtils.getString(context, R.string.p8_name_key));
                return;
            }
            for (IrKeyParams key : mDatas) {
                if (name.equals(key.getName())) {
                    UIUtils.showToast(UIUtils.getString(context, R.string.p8_key_exists));
                    return;
                }
            }
            btStudy.setEnabled(false);
            btStudy.setText(UIUtils.getString(context, R.string.p8_studying));
            Map<String, String> body = new HashMap<>();
            body.put("devno", databean.getDevNo());
            body.put("name", name);
            myPresenter.control(databean.getPuid(), "study", JsonUtils.parseBeantojson(body));
        }
    }

    @Override
    public void onSuccess(int what, Object object) {
        if (what == 113) {
            // The server answers with the remote's whole key list.
            String devParams2 = JsonUtils.parseBeantojson(((CommonBean) object).getData());
            databean.setDevParams2(devParams2);
            showKeys(devParams2);
            etKeyname.setText("");
            studyDone();
            UIUtils.showToast(UIUtils.getString(context, R.string.p8_study_ok));
            Intent intent = new Intent();
            intent.putExtra("devparams", devParams2);
            setResult(RESULT_OK, intent);
        }
    }

    private void studyDone() {
        btStudy.setEnabled(true);
        btStudy.setText(UIUtils.getString(context, R.string.p8_start_study));
    }

    @Override
    public void onfailed(int what, String msg) {
        studyDone();
        UIUtils.showToast(msg);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
