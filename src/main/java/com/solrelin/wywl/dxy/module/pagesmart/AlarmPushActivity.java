/*
 * Lets the user edit an alarm notification text and returns it to the screen that opened it. It
 * reads optional "content", "position" and "type" extras; saving with non-empty text sends back
 * the text under "alarm", with position and type unchanged.
 */
package com.solrelin.wywl.dxy.module.pagesmart;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.utils.UIUtils;

/**
 * 报警通知
 * */
public class AlarmPushActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText etContent;
    /**
     * Both values come from the launching intent, default to 0, and are only passed back in the
     * result.
     */
    private int position;
    private int type;

    @Override
    protected void initData() {
        String text = getIntent().getStringExtra("content");
        position=getIntent().getIntExtra("position",0);
        type=getIntent().getIntExtra("type",0);
        // Missing or empty content leaves the field blank.
        if (!TextUtils.isEmpty(text)){

            etContent.setText(text);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagesmart_alatmpush;
    }

    @Override
    protected void initView() {

        titleBar.titleMiddle.setText("报警通知");
        titleBar.titleRight.setVisibility(View.VISIBLE);
        titleBar.titleRight.setText(getResources().getString(R.string.save));
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()){
            default:
                break;
            case R.id.title_right:
                HideKeyboard(etContent);
                // Empty text keeps the screen open and shows a prompt instead of returning a
                // result.
                if (!TextUtils.isEmpty(etContent.getText().toString())){
                    Intent intent = new Intent();
                    intent.putExtra("alarm",etContent.getText().toString());
                    intent.putExtra("type",type);
                    intent.putExtra("position",position);
                    setResult(RESULT_OK,intent);
                    finish();
                }else {
                    UIUtils.showToast("请输入通知内容");
                }
                break;
        }
    }
}
