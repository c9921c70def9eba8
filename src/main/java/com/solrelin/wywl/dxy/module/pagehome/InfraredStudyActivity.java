package com.solrelin.wywl.dxy.module.pagehome;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.IrKeyParams;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 学习按键: teaches an infrared remote (the device in the "data" extra) a new key. The user names
 * the key and starts learning; the hub records the next code the real remote sends and the server
 * adds the key to the remote's list. Several keys can be learned in a row; the keys learned so far
 * show below, and the whole list goes back to the caller as "devparams".
 */
public class InfraredStudyActivity extends InfraredKeysActivity {

    @BindView(R.id.tv_devname)
    TextView tvDevname;
    @BindView(R.id.et_keyname)
    EditText etKeyname;
    @BindView(R.id.bt_study)
    TextView btStudy;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagehome_infraredstudy;
    }

    @Override
    protected void initView() {
        initKeys(R.string.control_study_key);
        ViewUtils.setOnClickListeners(this, btStudy);
    }

    @Override
    protected void initData() {
        super.initData();
        if (databean != null) {
            tvDevname.setText(databean.getDevName());
        }
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        if (v.getId() == R.id.bt_study) {
            String name = etKeyname.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                UIUtils.showToast(UIUtils.getString(context, R.string.control_name_key));
                return;
            }
            for (IrKeyParams key : mDatas) {
                if (name.equals(key.getName())) {
                    UIUtils.showToast(UIUtils.getString(context, R.string.control_key_exists));
                    return;
                }
            }
            btStudy.setEnabled(false);
            btStudy.setText(UIUtils.getString(context, R.string.control_studying));
            Map<String, String> body = new HashMap<>();
            body.put("devno", databean.getDevNo());
            body.put("name", name);
            myPresenter.control(databean.getPuid(), "study", JsonUtils.parseBeantojson(body));
        }
    }

    @Override
    public void onSuccess(int what, Object object) {
        if (what == HttpConstants.CODE_CONTROL) {
            // The server answers with the remote's whole key list.
            keysChanged(object);
            etKeyname.setText("");
            studyDone();
            UIUtils.showToast(UIUtils.getString(context, R.string.control_study_ok));
        }
    }

    private void studyDone() {
        btStudy.setEnabled(true);
        btStudy.setText(UIUtils.getString(context, R.string.control_start_study));
    }

    @Override
    public void onfailed(int what, String msg) {
        studyDone();
        super.onfailed(what, msg);
    }
}
