/*
 * Shows details of one alarm device taken from the launching Intent: the "Category" extra becomes
 * the model text, "DevNo" the device number, and the "data" extra is parsed as JSON into a
 * DeviceDateBean. initView reads these extras and sets up the title bar. initData then uses the
 * category and parsed bean that initView stored, so initView has to run first. The copy icon puts
 * the shown device number on the system clipboard.
 */
package com.solrelin.wywl.dxy.module.alarmdevice;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

public class DeviceMessageActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    RadioButton btnBack;
    @BindView(R.id.title_middle)
    TextView titleMiddle;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_image_right)
    ImageView titleImageRight;
    @BindView(R.id.common_title)
    ConstraintLayout commonTitle;
    @BindView(R.id.tv_device_model)
    TextView tvDeviceModel;
    @BindView(R.id.tv_deviceno)
    TextView tvDeviceno;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.iv_copy)
    ImageView ivCopy;
    @BindView(R.id.ll_version)
    LinearLayout llVersion;
    @BindView(R.id.tv_ip)
    TextView tvIp;
    @BindView(R.id.ll_ip)
    LinearLayout llIp;
    /**
     * Set from the "Category" extra in initView and compared in initData, which requires it to be
     * non-null.
     */
    private String category;
    private String data;
    /**
     * Parsed from the "data" extra. It is read only for the X1GPAD category, where its version
     * object supplies both the version text and the IP text.
     */
    private DeviceDateBean databean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_message;

    }

    @Override
    protected void initData() {
        // Only X1GPAD shows the version and IP rows, and that case needs getVersion() to be
        // non-null. For any other category the rows keep the visibility the layout gives them, and
        // databean is not read.
        if (category.equals("X1GPAD")){
            // PAD设备，详情页显示版本号和IP
            llVersion.setVisibility(View.VISIBLE);
            tvVersion.setText(databean.getVersion().getVersion());
            llIp.setVisibility(View.VISIBLE);
            tvIp.setText(databean.getVersion().getIp());
        }
        ivCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever the device-number view currently shows, which initView filled
                // from the "DevNo" extra.
                ClipData clip = ClipData.newPlainText("Label", tvDeviceno.getText().toString()); // 第二个参数是要复制的内容
                clipboard.setPrimaryClip(clip); // 将内容设置到剪贴板
                UIUtils.showToast("已复制到粘贴板");
            }
        });
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        category = intent.getStringExtra("Category");
        data = intent.getStringExtra("data");
        databean =JsonUtils.parseJsonToBean(data,DeviceDateBean.class);
        tvDeviceModel.setText(intent.getStringExtra("Category"));
        tvDeviceno.setText(intent.getStringExtra("DevNo"));
        titleBar.titleMiddle.setText("设备信息");
        titleBar.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields to this activity's window through
        // DeviceMessageActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
