/*
 * Adds a room or renames one, depending on whether the "data" extra carries a room as JSON. Typing
 * enables the save button and attaches its click handler. On click the name must be 1 to 10
 * characters with at most 5 above code 255. The name is then sent to the presenter's resetrooms
 * for an edit or addrooms for a new room. A CODE_RESETROOM success shows a toast, sets result code
 * 1 and closes the screen, while any failure shows the message.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.EditorRoomBean;
import com.solrelin.wywl.dxy.bean.MyRooms;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

public class AddRoomActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.lt_name)
    LinearLayout ltName;
    /**
     * Non-null only in rename mode; the save handler picks rename or add by checking it.
     */
    private MyRooms.DataBean dataBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_addroom;
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        String json = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(json)) {
            // The room parsed here is the one renamed and sent back when saving.
            dataBean = JsonUtils.parseJsonToBean(json, MyRooms.DataBean.class);
            titleBar.titleMiddle.setText(UIUtils.getString(AddRoomActivity.this, R.string.name_edite));
            // This runs before the watcher is attached, so the prefilled name does not enable
            // save; the button keeps its layout state until the user edits.
            etName.setText(dataBean.getRoomName());
        } else {
            titleBar.titleMiddle.setText(UIUtils.getString(AddRoomActivity.this, R.string.add_room));
        }

        //字数监听，并实时更改控件可用状态
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Save is disabled at the start of every edit, and onTextChanged enables it again
                // when the text is not empty.
                tvSave.setEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() != 0) {
                    tvSave.setEnabled(true);
                    // A fresh listener is attached on every non-empty change, each replacing the
                    // one before; none exists until the user first types.
                    tvSave.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
//                       点击完成 保存设置的房间名称
                            if (etName.getText().toString() != null && etName.getText().toString().length() != 0) {
                                // Counts UTF-16 characters, so a name of 11 or more characters
                                // gets the format toast.
                                if (etName.getText().toString().length() <= 10) {
                                    char[] chars = etName.getText().toString().toCharArray();
                                    int m = 0;
                                    for (int j = 0; j < chars.length; j++) {
                                        // A binary string longer than 8 digits means the
                                        // character's value is above 255. For example, 'A' (65)
                                        // gives "1000001" (7 digits) and is not counted, while a
                                        // CJK character such as 0x623F gives 15 digits and is
                                        // counted. A name with six such characters is therefore
                                        // rejected.
                                        String temp = Integer.toBinaryString(chars[j]);
                                        if (temp.length() > 8) {
                                            m++;
                                        }
                                    }
                                    if (m <= 5) {
                                        if (dataBean != null) {
                                            /*修改房间名称*/
                                            dataBean.setRoomName(etName.getText().toString());
                                            // Serializes the room and parses the JSON as an
                                            // EditorRoomBean, so fields with matching JSON names
                                            // carry over with the new name.
                                            EditorRoomBean bean = JsonUtils.parseJsonToBean(JsonUtils.parseBeantojson(dataBean), EditorRoomBean.class);
                                            myPresenter.resetrooms(JsonUtils.parseBeantojson(bean));
                                        } else {
                                            /*添加房间名称*/
                                            EditorRoomBean bean = new EditorRoomBean();
                                            bean.setRoomName(etName.getText().toString());
                                            bean.setRoomImg("http://images.example/static_files/room/rm-tongyong.png");
                                            bean.setHomeId(ConstantData.HOOMID);
                                            bean.setCategory(16);
                                            myPresenter.addrooms(JsonUtils.parseBeantojson(bean));
                                        }
                                    } else {
                                        UIUtils.showToast("请输入正确格式名称：" + etName.getText().toString());
                                    }
                                } else {
                                    UIUtils.showToast("请输入正确格式名称：" + etName.getText().toString());
                                }
                            }
                        }
                    });
                } else {
                    tvSave.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        });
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
    public void onSuccess(int type, Object dataObject) {
        // Only a CODE_RESETROOM result closes the screen, returning result code 1 to the caller.
        if (type == HttpConstants.CODE_RESETROOM) {
            UIUtils.showToast(UIUtils.getString(this, R.string.savesuccess));
            setResult(1);
            finish();
        }
    }

    @Override
    public void onfailed(int type, String failmsg) {
        // Shows the failure message as given, whatever the request type.
        UIUtils.showToast(failmsg);
    }
}
