/*
 * Lets the user create a region, or rename an existing one, by entering a name and confirming.
 * initData reads the intent: 'type' picks add (0, the default) or edit (1). 'areaid' is the parent
 * id when adding but the region's own id when editing, and 'pid' and 'areaName' are read only in
 * edit mode. On confirm the name is validated, packed into a map turned into JSON, and sent
 * through RegionPresenter. onSuccess closes the screen when the matching add or update call
 * returns, and a failure shows the returned message.
 */
package com.solrelin.wywl.dxy.module.region;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.RegionContract;
import com.solrelin.wywl.dxy.mvp.presenter.RegionPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

public class AddregionActivity extends BaseMVPActivity<RegionContract.View, RegionPresenter>
        implements RegionContract.View {


    @BindView(R.id.rt_container)
    RelativeLayout rtContainer;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.tv_quyu)
    TextView tvQuyu;
    private int type = 0;   //0 添加   1 修改
    /**
     * areaid is the parent id in add mode and the target id in edit mode. pid is only read in edit
     * mode and stays 0 otherwise.
     */
    private int areaid,pid;
    private String areaName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addregion;
    }

    @Override
    protected void initData() {
        areaid = getIntent().getIntExtra("areaid",0);
        type = getIntent().getIntExtra("type",0);
        if (type == 1) {
            titleBar.titleMiddle.setText("名称修改");
            pid = getIntent().getIntExtra("pid",0);
            areaName = getIntent().getStringExtra("areaName");
            etName.setText(areaName);
        } else {
            titleBar.titleMiddle.setText("添加区域");
            tvQuyu.setText("");
        }
    }

    @Override
    protected void initView() {
        rtContainer.setOnClickListener(this);
        btConfirm.setOnClickListener(this);
        btConfirm.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields of this activity from its content view.
        ButterKnife.bind(this);
    }


    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        int viewId = v.getId();
        if (viewId == R.id.rt_container) {
            // Tapping the background container hides the soft keyboard opened by the name field.
            HideKeyboard(etName);
        } else if (viewId == R.id.bt_confirm) {
            if (TextUtils.isEmpty(etName.getText().toString())) {
                UIUtils.showToast("名称不为空");
                return;
            }
            // Length is counted in Java chars, so an 11-character name is rejected while a
            // 10-character one passes.
            if (etName.getText().toString().length() > 10) {
                UIUtils.showToast("名称太长");
                return;
            }
            // Every value put in this map is a string; ids become text by concatenation, so an
            // areaid of 7 is sent as "7".
            Map map = new HashMap();
            map.put("AreaName", etName.getText().toString());
            // Add sends AreaName and pid=areaid. Edit sends AreaName, pid from the intent and
            // id=areaid.
            if (type == 0) {
                map.put("pid", areaid + "");
                myPresenter.areaAdd(JsonUtils.parseBeantojson(map));
            } else {
                map.put("pid", pid + "");
                map.put("id", areaid + "");
                myPresenter.areaUpdate(JsonUtils.parseBeantojson(map));
            }

        }

    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    public void onSuccess(int method, Object entry) {
        // The method code tells which request finished. Both success paths finish the activity,
        // and any other code is ignored.
        if (method == HttpConstants.CODE_AREAADD) {
            UIUtils.showToast("添加成功");
            finish();
        }else if (method == HttpConstants.CODE_AREAUPDATE) {
            UIUtils.showToast("修改成功");
            finish();
        }
    }


    @Override
    public void onfailed(int method, String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public RegionPresenter initPresenter() {
        return new RegionPresenter(this);
    }
}
