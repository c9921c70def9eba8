/*
 * Shows how many devices are flagged in two groups for one gateway, and opens a detail screen for
 * either group. The device is taken from a JSON extra. Each onResume publishes a GND_ChargeCheck
 * read request over MQTT. The answer arrives as an EventBus map on the main thread, and its four
 * 32-bit masks are stored in fields. freshCount() turns those masks into 1-based device numbers
 * and shows the two counts. A click forwards the raw masks to DianLiZhiWenSettingActivity, so the
 * masks are the shared state between the request, the reply handler and navigation.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.solrelin.wywl.dxy.MQTT.MQTTService;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.GatewayDetailBean;
import com.solrelin.wywl.dxy.utils.Base64Utils;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class DianLiZhiWenActivity extends BaseActivity {

    @BindView(R.id.ll_dianchichongdian)
    LinearLayout ll_dianchichongdian;

    /**
     * Bit i of each low mask stands for device i+1, and bit i of each high mask for device i+33.
     * These values stay 0 until the first reply.
     */
    int gndBits1to32;
    int gndBits33to64;
    int chargeBits1to32;
    int chargeBits33to64;
    /**
     * Hold the decoded device numbers. They are rebuilt from the masks on every reply.
     */
    List<Integer> groundFaultDevices = new ArrayList<>();
    List<Integer> chargeDevices = new ArrayList<>();
    @BindView(R.id.tv_dixian_count)
    TextView tv_dixian_count;
    @BindView(R.id.tv_chongdian_count)
    TextView tv_chongdian_count;
    @BindView(R.id.ll_dixian)
    LinearLayout ll_dixian;
    GatewayDetailBean.DataBean deviceData;

    /**
     * Appends to the lists without clearing them, so the caller must clear first. Otherwise counts
     * grow on every reply.
     */
    private void freshCount() {
        for (int i = 0; i < 32; i++) {
            // Example: gndBits1to32 = 5 (binary 101) adds devices 1 and 3. At i = 31, 1 << 31 is
            // negative, but the AND still isolates the top bit, so that bit gives device 32.
            if ((gndBits1to32 & (1 << i)) != 0) {
                groundFaultDevices.add(i + 1); // 将位编号加入列表
            }
        }

        for (int i = 0; i < 32; i++) {
            if ((gndBits33to64 & (1 << i)) != 0) {
                groundFaultDevices.add(i + 1 + 32); // 将位编号加入列表
            }
        }

        for (int i = 0; i < 32; i++) {
            if ((chargeBits1to32 & (1 << i)) != 0) {
                chargeDevices.add(i + 1); // 将位编号加入列表
            }
        }

        for (int i = 0; i < 32; i++) {
            if ((chargeBits33to64 & (1 << i)) != 0) {
                chargeDevices.add(i + 1 + 32); // 将位编号加入列表
            }
        }

        tv_dixian_count.setText(groundFaultDevices.size() + "个设备");
        tv_chongdian_count.setText(chargeDevices.size() + "个设备");
    }

    private String category;
    private String data;

    @Override
    protected void initData() {
        // Sticky registration delivers the last posted map immediately. A reply sent before this
        // screen opened is therefore shown at once.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        category = intent.getStringExtra("Category");
        data = intent.getStringExtra("data");
        // deviceData must be parsed here because both the click handler and onResume dereference
        // it.
        deviceData = JsonUtils.parseJsonToBean(data, GatewayDetailBean.DataBean.class);
        titleBar.titleMiddle.setText("电力指纹");
        titleBar.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ll_dianchichongdian.setOnClickListener(this);
        ll_dixian.setOnClickListener(this);

    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        // Both rows get the same extras; only type tells the next screen which group to show.
        // Other IDs build the intent but never start it.
        Intent intent = new Intent(this, DianLiZhiWenSettingActivity.class);
        intent.putExtra("devno",deviceData.getDevNo());
        intent.putExtra("category",deviceData.getCategory());
        intent.putExtra("GND1_32",gndBits1to32);
        intent.putExtra("GND33_64",gndBits33to64);
        intent.putExtra("charge1_32",chargeBits1to32);
        intent.putExtra("charge33_64",chargeBits33to64);
        switch (v.getId()){
            case R.id.ll_dianchichongdian:
                 intent.putExtra("type","dianchichongdian");
                startActivity(intent);
                break;
            case R.id.ll_dixian:
                intent.putExtra("type","dixian");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gatewa_jiedi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 处理 GND_ChargeCheck 返回的接地/充电标识
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(Map<String, Object> event) throws UnsupportedEncodingException, JSONException {
        LogUtils.d("接收到数据了 DianLiZhiWenActivity------" + JsonUtils.parseBeantojson(event));
        if (event.containsKey("name")) {
            // Only GND_ChargeCheck maps are handled; other maps posted on the bus are ignored.
            if (event.get("name").equals("GND_ChargeCheck")) {

                // Cleared here because freshCount() only appends.
                groundFaultDevices.clear();
                chargeDevices.clear();

                 // Values pass through Double, so both numbers and numeric strings such as "5.0"
                 // parse. A missing key counts as an empty mask.
                 gndBits1to32 = event.containsKey("GND1_32") ?  (int)(long)Double.valueOf(event.get("GND1_32").toString()).doubleValue() : 0;
                 // The cast through long keeps the low 32 bits. For example, 4294967295 becomes
                 // -1, which sets all 32 bits, meaning devices 33 to 64.
                 gndBits33to64 = event.containsKey("GND33_64") ?  (int)(long)Double.valueOf(event.get("GND33_64").toString()).doubleValue() : 0;
                 chargeBits1to32 = event.containsKey("charge1_32") ?  (int)(long)Double.valueOf(event.get("charge1_32").toString()).doubleValue() : 0;
                 chargeBits33to64 = event.containsKey("charge33_64") ?  (int)(long)Double.valueOf(event.get("charge33_64").toString()).doubleValue() : 0;

                Log.d("ffffffff",
                        "GND1_32:  " + gndBits1to32 +
                        "  GND33_64:" + gndBits33to64+
                        "  charge1_32:" + chargeBits1to32+
                        "  charge33_64:" + chargeBits33to64);
                freshCount();
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The device is asked again on each resume, so returning from the detail screen refreshes
        // the counts. The request body is the JSON {"name":"GND_ChargeCheck"} in Base64.
        JSONObject mjsonObject = new JSONObject();
        mjsonObject.put("actionType","setting");
        mjsonObject.put("actionTarget","read");
        mjsonObject.put("targetId",deviceData.getDevNo());
        JSONObject data = new JSONObject();
        data.put("name","GND_ChargeCheck");
        mjsonObject.put("data",Base64Utils.base64Encode(JsonUtils.parseBeantojson(data)));

        // Topic format is notice/<category>/<devNo>, for example notice/C1/123 for category C1 and
        // device 123.
        String topic = "notice/"+deviceData.getCategory()+"/" + deviceData.getDevNo();
        LogUtils.d("发送的数据="+topic+"=="+mjsonObject.toString());
        MQTTService.publish(topic, mjsonObject.toString());
    }
}
