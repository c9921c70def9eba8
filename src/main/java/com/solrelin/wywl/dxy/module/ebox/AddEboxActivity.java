/*
 * Lets the user type a name for an electric box and either create a box or rename an existing one,
 * chosen by the "key" extra from the launching Intent. initData sets up the mode, onViewClick
 * checks the name, and initPutName sends it as JSON through the presenter's setbox. The presenter
 * then reports back through onSuccess or onfailed, and a successful save posts two EventBus events
 * and closes the screen.
 */
package com.solrelin.wywl.dxy.module.ebox;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.ElectricBoxContract;
import com.solrelin.wywl.dxy.mvp.presenter.ElectricBoxPresenter;
import com.solrelin.wywl.dxy.utils.EventBuss;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddEboxActivity extends BaseMVPActivity<ElectricBoxContract.View, ElectricBoxPresenter> implements ElectricBoxContract.View {

    private int pid;
    /**
     * Set to -1 when the Intent has no "boxID" extra; it is sent to the server only in edit mode.
     */
    private int boxID;
    private String boxName;
    /**
     * A value of 2 means edit mode; any other value, including the default 0 when the extra is
     * missing, means create mode.
     */
    private int key;

    @BindView(R.id.rt_container)
    RelativeLayout rtContainer;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.bt_confirm)
    Button btConfirm;


    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    protected void initData() {
        boxID = getIntent().getIntExtra("boxID", -1);
        key = getIntent().getIntExtra("key", 0);
        pid = getIntent().getIntExtra("pid", 0);
        boxName = getIntent().getStringExtra("boxName");
        if (key == 2) {
            titleBar.titleMiddle.setText("编辑电箱名称");
            // In edit mode the field starts filled with the current name, so the user edits it
            // rather than retyping it.
            etName.setText(boxName);
        } else {
            titleBar.titleMiddle.setText("创建电箱");
        }
    }

    @Override
    protected void initView() {
        titleBar.titleRight.setText("完成");
        titleBar.titleRight.setVisibility(View.VISIBLE);
        rtContainer.setOnClickListener(this);
        btConfirm.setOnClickListener(this);
        etName.setHint("请输入电箱名称");
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.rt_container:
                // Tapping the background container hides the keyboard for the name field.
                HideKeyboard(etName);
                break;
            // The title bar's right button and the confirm button share the same checks and the
            // same submit path.
            case R.id.title_right:
            case R.id.bt_confirm:
                if (!TextUtils.isEmpty(etName.getText().toString())) {
                    LogUtils.d("电箱页面名字长度" + etName.getText().toString().length());
                    String limitedName = etName.getText().toString();
                    int count = 0;
                    // Two limits apply: at most 10 characters in total, and at most 5 that are not
                    // ASCII letters or digits. For example "ab中文中文中" has 7 characters, 5 of them
                    // non-alphanumeric, so it passes; six Chinese characters give a count of 6 and
                    // are rejected with the same toast. length() counts UTF-16 units, so an emoji
                    // uses two.
                    if (limitedName.length() > 10) {
                        UIUtils.showToast("名称过长，请重新命名");
                    } else {
                        for (int i = 0; i < limitedName.length(); i++) {
                            // 统计不是大写字母、小写字母、数字的字符
                            if ((limitedName.charAt(i) >= 97 && limitedName.charAt(i) <= 122) || (limitedName.charAt(i) >= 65 && limitedName.charAt(i) <= 90) ||
                                    (limitedName.charAt(i) >= 48 && limitedName.charAt(i) <= 57)) {
                                continue;
                            } else {
                                count++;
                            }
                        }
                        if (count > 5) {
                            UIUtils.showToast("名称过长，请重新命名");
                        } else {
                            initPutName();
                        }
                    }
                } else {
                    UIUtils.showToast("请填写电箱名称");
                }


                break;
        }

    }


    private void initPutName() {
        Map<String, Object> map = new HashMap<>();
        // Only edit mode adds the id entry; a create request carries just name and HomeId.
        if (key == 2)
            map.put("id", boxID);
        map.put("name", etName.getText().toString());
        map.put("HomeId", ConstantData.HOOMID);
        // The result comes back asynchronously through onSuccess or onfailed with the request's
        // type code.
        myPresenter.setbox(JsonUtils.parseBeantojson(map));
    }


    @Override
    public void onSuccess(int type, Object object) {
        // Responses with any other type code are ignored, and the screen stays open.
        if (type == HttpConstants.CODE_SETBOX) {
            UIUtils.showToast("添加成功");
            // The box's detail screen takes the new name once the server has kept it.
            EventBus.getDefault().post(new EventBuss.BoxDetailShuaXin(etName.getText().toString()));
            // A second event is posted after the name event, and then the screen closes.
            EventBus.getDefault().post(new EventBuss.refresh());
            finish();
        }
    }

    @Override
    public void onfailed(int type, String message) {
        // On failure the screen stays open with the typed name kept, so the user can retry.
        UIUtils.showToast(message);
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public ElectricBoxPresenter initPresenter() {
        return new ElectricBoxPresenter(AddEboxActivity.this);
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain rt_container, et_name and bt_confirm, because the view binding
        // requires all three ids.
        return R.layout.activity_addregion;
    }


}
