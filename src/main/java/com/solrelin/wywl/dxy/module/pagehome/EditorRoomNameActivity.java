/*
 * One text-entry screen whose title, label, hint and maximum length are chosen by the "key" extra,
 * with the "name" extra as the starting text. Every confirm path (the right title button, the save
 * button and onViewClick) ends in initClick. initClick rechecks the length, then either sends the
 * text to the server through the presenter (keys 5 and 6) or returns it at once as the "name"
 * result. For the server cases onSuccess returns the same result and closes, while onfailed leaves
 * the screen open. The title button is enabled only while the trimmed text is non-empty; key 5
 * hides it and uses the save button.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.AuthorizationContract;
import com.solrelin.wywl.dxy.mvp.presenter.AuthorizationPresenter;
import com.solrelin.wywl.dxy.utils.ToastUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

public class EditorRoomNameActivity extends BaseMVPActivity<AuthorizationContract.View, AuthorizationPresenter> implements AuthorizationContract.View {

    /**
     * Mode from the "key" extra, 0 when absent; it picks the labels and limit in initView and the
     * action in initClick.
     */
    private int key;
    private String name;
    private Context context;
    /**
     * From the "type" extra, 0 when absent; only initClick reads it, alongside key.
     */
    private int types;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_titleleft)
    TextView tvTitleleft;
    @BindView(R.id.ll)
    LinearLayout ll;

    @Override
    public AuthorizationPresenter initPresenter() {
        return new AuthorizationPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_editorroomname;
    }

    @SuppressLint("NewApi")
    @Override
    protected void initView() {
        context = EditorRoomNameActivity.this;
        titleBar.titleRight.setVisibility(View.VISIBLE);
        titleBar.titleRight.setText(UIUtils.getString(context, R.string.complete));
        key = getIntent().getIntExtra("key", 0);
        types = getIntent().getIntExtra("type",0);
        name = getIntent().getStringExtra("name");
        // A null or empty starting name leaves the title button dimmed and disabled until the
        // watcher added in initData sees non-blank text.
        if (TextUtils.isEmpty(name)){
            titleBar.titleRight.setAlpha(0.5f);
            titleBar.titleRight.setEnabled(false);
        }else {
            // The text is set before the length filters below are installed, and filters act only
            // on later edits, so a longer starting name survives here; initClick's length check is
            // what catches it.
            etName.setText(name);
            titleBar.titleRight.setAlpha(1f);
            titleBar.titleRight.setEnabled(true);
        }

        // Keys with no case here, such as 4, keep the layout's defaults and get no length filter
        // from this method.
        switch (key) {
            case 0:
                titleBar.titleMiddle.setText(UIUtils.getString(context, R.string.setroomname));
                tvTitleleft.setText(UIUtils.getString(context, R.string.roomname));
                etName.setHint(UIUtils.getString(context, R.string.please_inputroomname));
                etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                break;
            case 1:
                titleBar.titleMiddle.setText(UIUtils.getString(context, R.string.setgatewayname));
                tvTitleleft.setText(UIUtils.getString(context, R.string.gatewayname));
                // Keys 1 and 2 hide the save button, leaving the title button as the only confirm
                // control.
                tvSave.setVisibility(View.GONE);
                etName.setHint(UIUtils.getString(context, R.string.please_inputgatewayname));
                etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                break;
            case 2:
                titleBar.titleMiddle.setText(UIUtils.getString(context, R.string.setdevicename));
                tvTitleleft.setText(UIUtils.getString(context, R.string.devicename));
                tvSave.setVisibility(View.GONE);
                etName.setHint(UIUtils.getString(context, R.string.please_inputdevicename));
                etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                ll.setVisibility(View.VISIBLE);
                // setOnClickListener replaces any earlier listener, and the one set in initData
                // calls the same initClick, so whichever is attached last gives the same
                // behaviour.
                titleBar.titleRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initClick(etName);
                    }
                });
                break;
            case 3:
                titleBar.titleMiddle.setText(UIUtils.getString(context, R.string.setkeyname));
                tvTitleleft.setText(UIUtils.getString(context, R.string.keyname));
                etName.setHint(UIUtils.getString(context, R.string.please_inputkeyname));
                etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                break;
            case 5:
                titleBar.titleMiddle.setText(UIUtils.getString(context, R.string.setnickname));
                tvTitleleft.setText(UIUtils.getString(context, R.string.nickname));
                ll.setVisibility(View.GONE);
                // Nickname mode swaps the title button for the save button, which starts disabled.
                titleBar.titleRight.setVisibility(View.GONE);
                tvSave.setVisibility(View.VISIBLE);
                tvSave.setEnabled(false);
                etName.setHint(UIUtils.getString(context, R.string.please_inputnickname));
                etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});

                etName.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        tvSave.setEnabled(false);
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (s.length()!=0){
                            tvSave.setEnabled(true);
                            // A fresh click listener is attached on each non-empty change,
                            // replacing the previous one; each calls initClick.
                            tvSave.setOnClickListener(new View.OnClickListener() {
                                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                                @Override
                                public void onClick(View v) {
                                    initClick(etName);
                                }
                            });
                        }else {
                            tvSave.setEnabled(false);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                break;
            case 6:
                titleBar.titleMiddle.setText(UIUtils.getString(context, R.string.sethomename));
                tvTitleleft.setText(UIUtils.getString(context, R.string.homename));
                etName.setHint(UIUtils.getString(context, R.string.please_inputhomename));
                etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            case 7:
                titleBar.titleMiddle.setText(UIUtils.getString(context, R.string.setbeizhu));
                tvTitleleft.setText(UIUtils.getString(context, R.string.beizhu));
                etName.setHint(UIUtils.getString(context, R.string.please_inputbeizhu));
                etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                break;
            case 8:
                titleBar.titleMiddle.setText(UIUtils.getString(context, R.string.please_inputhomename));
                tvTitleleft.setText(UIUtils.getString(context, R.string.homename));
                etName.setHint(UIUtils.getString(context, R.string.please_inputhomename));
                etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            case 9:
                titleBar.titleMiddle.setText(UIUtils.getString(context, R.string.string_update_name));
                tvTitleleft.setText(UIUtils.getString(context, R.string.string_group_name));
                etName.setHint(UIUtils.getString(context, R.string.string_group_hint));
                etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initClick(EditText etName) {
        Log.d("fbw","title_right:");
        Log.d("fbw","name:"+etName.getText().toString());
        Log.d("fbw","name:"+etName.getText().toString().length());
        InputFilter[] filters = etName.getFilters();
        // the first filter is expected to be the length limit set in initView
        if (filters != null && filters.length > 0) {
            int max = ((InputFilter.LengthFilter) filters[0]).getMax();
            Log.d("fbw","title_right:"+max);
            // Example: with key 7 the limit is 8, so a starting name of 9 characters gets a short
            // toast and nothing is saved or returned.
            if (etName.getText().toString().length()>max){
                ToastUtils.showShort("输入长度太长");
                return;
            }
        }
        // Key 5 sends the text as "nickname" through modifyuserinfo, and key 6 sends it as
        // "homename" with the current ConstantData.HOOMID as "homeId" through modifyhomes; both
        // finish only in onSuccess.
        if (key==5) {
            Map<String, String> param = new HashMap<>();
            param.put("nickname", etName.getText().toString());
            myPresenter.modifyuserinfo(param);
        }else if (key==6){
            Map<String, String> param = new HashMap<>();
            param.put("homeId",ConstantData.HOOMID+"");
            param.put("homename",etName.getText().toString());
            myPresenter.modifyhomes(param);
        }else {
            // All other keys return the text at once as the "name" extra with RESULT_OK and close,
            // whatever the type value.
            if ((key==2||key==1)&&types==1) {
                Intent it = new Intent();
                String name = this.etName.getText().toString();
                it.putExtra("name", this.etName.getText().toString());
                setResult(RESULT_OK, it);
                finish();
            } else {
                Intent it = new Intent();
                String name = this.etName.getText().toString();
                it.putExtra("name", this.etName.getText().toString());
                setResult(RESULT_OK, it);
                finish();
            }
        }
        this.etName = etName;
    }

    @Override
    protected void initData() {

        etName.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @SuppressLint("NewApi")
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming means text of only spaces keeps the title button dimmed and disabled.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    titleBar.titleRight.setAlpha(0.5f);
                    titleBar.titleRight.setEnabled(false);
                } else {
                    titleBar.titleRight.setAlpha(1f);
                    titleBar.titleRight.setEnabled(true);
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });

        titleBar.titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initClick(etName);
            }
        });

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {

            // When onViewClick receives the save button's click it confirms through initClick, the
            // same path as the title button.
            case R.id.tv_save:
                initClick(etName);
                break;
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
    public void onSuccess(int method, Object obj) {
        // Only the two listed method codes show a toast; every success, including the
        // modifyuserinfo one, then returns the field's text as "name" and closes.
        if (method==HttpConstants.CODE_MODIFYIMAGE){
            UIUtils.showToast(UIUtils.getString(context,R.string.string_setcomplete));
        }else if (method == HttpConstants.CODE_MODIFYHOME){
            UIUtils.showToast(UIUtils.getString(context,R.string.string_setcomplete));
        }
        Intent it = new Intent();
        it.putExtra("name", etName.getText().toString());
        setResult(RESULT_OK, it);
        finish();
    }

    @Override
    public void onfailed(int method, String errorMessage) {
        // On failure only a toast is shown; the screen stays open with the text kept, so the user
        // can confirm again.
        UIUtils.showToast(errorMessage);
    }
}
