/*
 * Shows one device's details, decoded from a JSON string in the intent extra "data": market code,
 * device number, address or device tag, bus id, and values derived from category and tag, namely a
 * voltage, a current in A and a current in mA. initData fills the fields and hands the tag and
 * category to initNa for the electrical values. initView sets the title and lets the copy icon put
 * the device number on the clipboard.
 */
package com.solrelin.wywl.dxy.module.devices;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

/**
 * Device information
 */
public class DeviceInformationActivity extends BaseActivity {

    @BindView(R.id.tv_cpxh)
    TextView tvCpxh;
    @BindView(R.id.tv_deviceno)
    TextView tvDeviceno;
    @BindView(R.id.iv_copy)
    ImageView ivCopy;
    @BindView(R.id.tv_deviceaddress)
    TextView tvDeviceaddress;
    @BindView(R.id.tv_busid)
    TextView tvBusid;
    @BindView(R.id.tv_eddy)
    TextView tvEddy;
    @BindView(R.id.tv_eddl)
    TextView tvEddl;
    @BindView(R.id.tv_edlddl)
    TextView tvEdlddl;
    @BindView(R.id.tv_deicemac)
    TextView tvDeicemac;
    /**
     * Set from the parsed extra in initData; when parsing yields null, no field is filled and the
     * layout's own text stays.
     */
    private DeviceDateBean databean;
    private String devno;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_informaion;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * 显示规格参数
     *
     * @param devtag
     * @param category
     */
    private void initNa(String devtag, String category) {
        LogUtils.e("接收到数据了 DeviceInformationActivity" + category + "====" + devtag);
        // category must be non-null since equals is called on it; RCB3, W3QF3 and W3RCB3 show
        // 400V, W3QF1, W3RCB1 and W3S show 230V, and every other category shows NA.
        if (category.equals("RCB3") || category.equals("W3QF3") || category.equals("W3RCB3")) {
            tvEddy.setText("400V");
        } else if (category.equals("W3QF1") || category.equals("W3RCB1") || category.equals("W3S")) {
            tvEddy.setText("230V");
        } else {
            tvEddy.setText("NA");
        }
        // The tag is read as marker-delimited text. The current lies between the first "rc" and
        // the last "lc", or the last "cm" when there is no "lc". The mA value lies between the
        // first "lc" and the last "cm". E.g. "rc63lc30cm" shows 63A and 30mA, and "rc32cm" shows
        // 32A and NA. Without "rc", indexOf gives -1, so the text starts at index 1. An end marker
        // that comes before its start makes substring throw.
        if (devtag != null && !devtag.isEmpty()) {
            String substring;
            if (devtag.contains("lc")) {
                substring = devtag.substring(devtag.indexOf("rc") + 2, devtag.lastIndexOf("lc"));

            } else {
                substring = devtag.substring(devtag.indexOf("rc") + 2, devtag.lastIndexOf("cm"));
            }
            tvEddl.setText(substring + "A");
            if (!devtag.contains("lc")) {
                tvEdlddl.setText("NA");
                return;
            }
            String substring1 = devtag.substring(devtag.indexOf("lc") + 2, devtag.lastIndexOf("cm"));
            // An mA piece containing "ldN" is shown as NA instead of a number.
            if (substring1.contains("ldN")) {
                tvEdlddl.setText("NA");
            } else {
                tvEdlddl.setText(substring1 + "mA");
            }
        } else {
            // A null or empty tag shows NA for both currents.
            tvEddl.setText("NA");
            tvEdlddl.setText("NA");
        }
    }

    @Override
    protected void initData() {
        String data = getIntent().getStringExtra("data");
        databean = JsonUtils.parseJsonToBean(data, DeviceDateBean.class);
        LogUtils.e("111111111111111111" + JsonUtils.parseBeantojson(databean));
        // getStates() must be non-null here, as its tag is read without a check.
        if (databean != null) {
            tvCpxh.setText(databean.getMarketCode());
            tvDeviceno.setText(databean.getDevNo());
            tvDeviceaddress.setText(databean.getProtoInfo());
            LogUtils.e(databean.getStates().getDevtag() + "1111111111");
            initNa(databean.getStates().getDevtag(), databean.getCategory());
            // For these categories the label becomes 规格参数, the bus id is shown only when
            // non-empty, and the address view is overwritten with the device tag, replacing the
            // protocol info set above.
            if (databean.getCategory().equals("W3QF1") || databean.getCategory().equals("W3RCB1") || databean.getCategory().equals("W3RCB3") || databean.getCategory().equals("W3QF3") || databean.getCategory().equals("W3S") || databean.getCategory().equals("W3ZQF1") || databean.getCategory().equals("W3ZRCB1") || databean.getCategory().equals("MB1M3")) {
                tvDeicemac.setText("规格参数");
                if (databean.getStates().getBusid() != null && ! databean.getStates().getBusid().isEmpty())
                    tvBusid.setText(databean.getStates().getBusid() + "");
                tvDeviceaddress.setText(databean.getStates().getDevtag());
            }

        }

    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("设备信息");
        // Copies whatever the device number view shows at click time to the clipboard as plain
        // text, then confirms with a toast.
        ivCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //复制设备号
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", tvDeviceno.getText().toString());
                cm.setPrimaryClip(mClipData);
                UIUtils.showToast("已复制到粘贴板");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
