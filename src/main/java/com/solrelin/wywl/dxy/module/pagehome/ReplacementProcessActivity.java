/*
 * Shows the gateway replacement instructions and passes on the device identity it was given to the
 * next replacement step. initView reads category, devno and id from the launching intent into
 * fields. initData builds the instruction text with a blue clickable span and sets up two click
 * handlers. Tapping the text opens the add-device screen, and the confirm button forwards the
 * stored identity to ReplaceGatewayActivity. The HomeDataContract callbacks are empty, and this
 * screen issues no presenter request.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

public class ReplacementProcessActivity  extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View{

    /**
     * These three fields are read in initView from intent extras of the same names and forwarded
     * unchanged when confirm is tapped.
     */
    private String category;//设备类型

    private String devno;//设备编号

    private String id;//设备id

    @Override
    protected void initData() {


        TextView tvText = findViewById(R.id.tv_text);

        TextView tvConfirm = findViewById(R.id.tv_confirm);

        String text = "1.请先拆下本网关，把新网关安装到原有位置，\n并通过级连端子或延长线连接断路器，连接成\n功后，新网关指示灯闪烁\n2.在【添加设备】上添加配置新网关，点击进\n行添加设备.\n3.确认完成上述操作后，请点击“下一步”";
        tvText.setText(text);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLUE);
        // The span offsets are fixed character indices into text, so editing the string before or
        // inside that range moves the highlighted region; the colour span and the click span must
        // use the same range.
        spannableString.setSpan(colorSpan, 79, 84, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //点击事件对象
        TextClick textClick = new TextClick();
        // LinkMovementMethod is what lets touches on the span be dispatched to TextClick, whose
        // onClick is empty.
        spannableString.setSpan(textClick, 79, 84, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置生效
        tvText.setMovementMethod(LinkMovementMethod.getInstance());

        // Replaces the plain text set above with the spanned version, so the colour and click
        // spans take effect.
        tvText.setText(spannableString);


        tvText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(ReplacementProcessActivity.this, AddNewDeviceActivity.class);
                LogUtils.d(" new Intent(this, AddNewDeviceActivity.class);");
                UIUtils.startActivity(intent1);
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both extras are dereferenced here, so the caller must supply category and devno;
                // if either is an empty string the tap does nothing, while id is forwarded even if
                // absent.
                if (!category.isEmpty() && !devno.isEmpty()){
                    Intent intent = new Intent(ReplacementProcessActivity.this, ReplaceGatewayActivity.class);
                    LogUtils.d(" new Intent(this, ReplacementProcessActivity.class);");
                    intent.putExtra("category",category);
                    intent.putExtra("devno",devno);
                    intent.putExtra("id",id);
                    UIUtils.startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initView() {

        Intent intent = getIntent();
        category = intent.getStringExtra("category");
        devno = intent.getStringExtra("devno");
        id = intent.getStringExtra("id");

        titleBar.titleMiddle.setText("替换网关");
    }

    /**
     * The presenter callbacks have no work to do because this screen never sends a request.
     */
    @Override
    public void onSuccess(int requestCode, Object value) {

    }

    @Override
    public void onfailed(int requestCode, String error) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_replacement_process;
    }

    /**
     * updateDrawState is overridden with an empty body, so ClickableSpan's default link colour and
     * underline are not applied and the blue ForegroundColorSpan is the only styling on the range.
     */
    private class TextClick extends ClickableSpan{

        @Override
        public void onClick(@NonNull View widget) {

        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
        }
    }
}
