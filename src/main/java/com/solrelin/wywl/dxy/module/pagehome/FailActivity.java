/*
 * Shows the result screen after adding a device fails, choosing its icon and texts from the
 * integer "ErrorType" extra, and decides where the user goes next. initData fills the views, and
 * initView sets the title and the click handlers. onViewClick handles the bottom button, and
 * onKeyDown turns the back key into a jump to MainActivity.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.module.main.MainActivity;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

public class FailActivity extends BaseActivity {

    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    /**
     * Failure kind read from the intent. The default of 0 also covers a missing extra, so no extra
     * shows the device-not-found texts.
     */
    private int ErrorType;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_failer;
    }

    @Override
    protected void initData() {
        ErrorType = getIntent().getIntExtra("ErrorType", 0);
        // Values other than 0, 1 and 2 match no case and leave the layout's own texts and image in
        // place.
        switch (ErrorType) {
            // Device not found. Texts come partly from inline strings and partly from string
            // resources, and the image differs from the other two cases.
            case 0:

                tvSuccess.setText("无法找到设备");
                tvTitle.setText("请检查一下配置或重试");
                tvContent.setText(getResources().getString(R.string.checkpeizhi2));
                tvNext.setText(getResources().getString(R.string.again));
                ivImage.setImageResource(R.mipmap.addfaile2);
                break;
            // Case 1 is a device already bound by another home under the same account, and case 2
            // is a device bound by another account. Both use the same button text and image.
            case 1:
                tvSuccess.setText("添加失败");

                tvTitle.setText("设备已被该账户下其他家庭绑定");
                tvContent.setText("此设备已被您添加到其他家庭，不能重复绑定，请切换至该设备所在家庭先移除");
                tvNext.setText(getResources().getString(R.string.complete));
                ivImage.setImageResource(R.mipmap.addfaile);
                break;
            case 2:
                tvSuccess.setText("添加失败");

                tvTitle.setText("设备已被其他账户绑定");
                tvContent.setText("此设备已被其他账户添加过，不能重复绑定，请登录原账号先移除，或联系客服解绑");
                tvNext.setText(getResources().getString(R.string.complete));
                ivImage.setImageResource(R.mipmap.addfaile);
                break;
        }
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText(UIUtils.getString(R.string.add_faile));
        ViewUtils.setOnClickListeners(this, tvNext);
        titleBar.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.tv_next:
            // For type 0 the screen only closes, returning to the screen that started it. For
            // types 1 and 2, MainActivity is started first and this screen then closes.
            if (ErrorType!=0){
                UIUtils.startActivity(MainActivity.class);
            }

                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//重写返回键
        // A repeat count of 0 makes a held back key act once. The "refresh" flag is stored before
        // MainActivity starts, and returning false skips super.onKeyDown for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            SPutils.put("refresh","refresh");
           UIUtils.startActivity(MainActivity.class);
        return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
