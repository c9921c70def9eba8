/*
 * Lets the user pick which devices with a positive busid take part in one of two checks, chosen by
 * the "type" extra, and writes that choice to the gateway over MQTT. The intent supplies four
 * 32-bit masks. initView unpacks the pair for the current type into selectedIds, initData fetches
 * and sorts the devices for the list, and the adapter toggles ids in that same shared list. On
 * save, toBit packs selectedIds back into two masks and all four masks are published with a fresh
 * evtId. A matching confirmation event then closes the screen.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.solrelin.wywl.dxy.MQTT.MQTTService;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.MqttConfirmBean;
import com.solrelin.wywl.dxy.bean.SeekDevices;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.utils.Base64Utils;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class DianLiZhiWenSettingActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    IDSAdapter adapter;
    private String devno;
    private String type;
    private String gatewayType;

    /**
     * Busid numbers of the selected devices, from 1 to 64. It is filled from the incoming masks in
     * initView, toggled by adapter row clicks and packed by toBit.
     */
    List<Integer> selectedIds = new ArrayList<>();
    /**
     * evtId of the last published save. It starts empty and is compared with incoming confirmation
     * events, so only the reply to this screen's request closes it.
     */
    String pendingEvtId = "";
    /**
     * Masks from the intent: bit n of a low value stands for device n+1, and bit n of a high value
     * stands for device n+33. Both pairs are kept, so a save resends the pair it did not edit
     * unchanged.
     */
    int groundLow;
    int groundHigh;
    int chargeLow;
    int chargeHigh;

    /**
     * Packs selectedIds into {low, high}. Id n up to 32 sets bit n-1 of the low word, and larger
     * ids set bit n-33 of the high word. Example: ids 3 and 34 give low 1<<2 = 4 and high 1<<1 =
     * 2. Id 32 sets bit 31, which makes the low int negative while keeping the same bit pattern.
     * Duplicate ids change nothing, because OR-ing a bit twice gives the same value.
     */
    private int[] toBit() {
        // 最终需要的是2个整数之，低在前，高在后
        int[] result = new int[]{0, 0};
        for (int i = 0; i < selectedIds.size(); i++) {
            int mDevIdInt = selectedIds.get(i);


            // 最终 是选中几号，则 bitN的第n个二进制位为1
            if (mDevIdInt <= 32) {
                result[0] = result[0] | (1 << (mDevIdInt - 1));
            } else {
                // 33到64号放在高位整数
                result[1] = result[1] | (1 << ((mDevIdInt - 32) - 1));
            }
        }

        return result;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gatewa_jiedi_setting;
    }

    /**
     * Registers for confirmation events, which onDestroy unregisters, and requests the device list
     * with devno and gatewayType. It therefore relies on initView having already read both from
     * the intent.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        RetrofitManager.getInstance().seekdevices(ConstantData.HOOMID, gatewayType, devno)
                .enqueue(new MyCallback<SeekDevices>() {
                    @Override
                    public void onSuccess(SeekDevices data) {
                        List<DeviceDateBean> all = data.getData();
                        List<DeviceDateBean> result = new ArrayList<>();
                        for (DeviceDateBean bean : all) {
                            String busId = bean.getStates().getBusid();
                            // Only devices whose busid parses to a positive number are listed. A
                            // null busid is skipped, and a non-numeric one makes Integer.valueOf
                            // throw.
                            if (busId != null && Integer.valueOf(busId) > 0) {
                                result.add(bean);
                            }
                        }

                        // Sorts ascending by numeric busid, so device 2 comes before device 10; a
                        // plain string comparison would put them the other way round.
                        Collections.sort(result, new Comparator<DeviceDateBean>() {
                            @Override
                            public int compare(DeviceDateBean o1, DeviceDateBean o2) {
                                return Integer.valueOf(o1.getStates().getBusid()) - Integer.valueOf(o2.getStates().getBusid());
                            }
                        });

                        // The adapter is updated through runOnUiThread, so notifyDataSetChanged
                        // runs on the main thread whichever thread delivers this callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adapter.setData(result);
                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onFailure(int code, String message) {
                    }
                });
    }

    @Override
    protected void initView() {
        // Cleared first so that a repeated initView does not pile onto ids left over from an
        // earlier decode.
        selectedIds.clear();

        Intent intent = this.getIntent();
        devno = intent.getStringExtra("devno");
        gatewayType = intent.getStringExtra("category");
        type = intent.getStringExtra("type");
        groundLow = intent.getIntExtra("GND1_32", 0);
        groundHigh = intent.getIntExtra("GND33_64", 0);
        chargeLow = intent.getIntExtra("charge1_32", 0);
        chargeHigh = intent.getIntExtra("charge33_64", 0);
        // Only the mask pair for the current type is decoded. For example, chargeLow = 5 (binary
        // 101) yields ids 1 and 3, and chargeHigh = 1 yields id 33.
        if ("dianchichongdian".equals(type)) {
            titleBar.titleMiddle.setText("电池充电设置");
            for (int i = 0; i < 32; i++) {
                if ((chargeLow & (1 << i)) != 0) {
                    selectedIds.add(i + 1);
                }
            }
            for (int i = 0; i < 32; i++) {
                if ((chargeHigh & (1 << i)) != 0) {
                    selectedIds.add(i + 1 + 32);
                }
            }
        } else {
            titleBar.titleMiddle.setText("地线断线设置");
            for (int i = 0; i < 32; i++) {
                if ((groundLow & (1 << i)) != 0) {
                    selectedIds.add(i + 1);
                }
            }
            for (int i = 0; i < 32; i++) {
                if ((groundHigh & (1 << i)) != 0) {
                    selectedIds.add(i + 1 + 32);
                }
            }
        }

        titleBar.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.titleRight.setText("保存");
        titleBar.titleRight.setVisibility(View.VISIBLE);

        recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new IDSAdapter();
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            // Save replaces only the pair of the edited type with toBit's output. The other pair
            // keeps the values received in the intent, and all four masks are always sent.
            case R.id.title_right:
                int[] result = toBit();
                if ("dianchichongdian".equals(type)) {
                    chargeLow = result[0];
                    chargeHigh = result[1];
                } else {
                    groundLow = result[0];
                    groundHigh = result[1];
                }
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("actionType", "setting");
                jsonObj.put("actionTarget", "write");
                jsonObj.put("targetId", devno);
                // The current time in milliseconds serves as this request's evtId and is
                // remembered in pendingEvtId so the confirmation can be matched.
                jsonObj.put("evtId", pendingEvtId = "" + System.currentTimeMillis());
                JSONObject dataJson = new JSONObject();
                dataJson.put("name", "GND_ChargeCheck");
                dataJson.put("GND1_32", groundLow);
                dataJson.put("GND33_64", groundHigh);
                dataJson.put("charge1_32", chargeLow);
                dataJson.put("charge33_64", chargeHigh);
                Log.d("ffffffff", "data:" + dataJson.toString());
                // The settings object is serialized to JSON, Base64-encoded and nested as the data
                // field of the outer message.
                jsonObj.put("data", Base64Utils.base64Encode(JsonUtils.parseBeantojson(dataJson)));
                // The topic is built from the category and devno extras, for example
                // execute/G1/1001 for category G1 and devno 1001.
                String topic_pub = "execute/" + gatewayType + "/" + devno;
                LogUtils.d("发送的数据=" + topic_pub + "==" + jsonObj.toString());
                MQTTService.publish(topic_pub, jsonObj.toString());
                break;
            // Any view id other than title_right that reaches this handler throws
            // IllegalStateException.
            default:
                throw new IllegalStateException("Unexpected value: " + v.getId());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call made in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Events are delivered sticky on the main thread, so a confirmation posted before registration
     * still arrives. It closes the screen only when its evtId equals pendingEvtId, which stays
     * empty until a save is sent, and its result is exactly 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEventAsync(MqttConfirmBean mqttConfirmBean) throws UnsupportedEncodingException, JSONException {
        LogUtils.d("接收到数据了 DianLiZhiWenSettingActivity------" + JsonUtils.parseBeantojson(mqttConfirmBean));
        if (mqttConfirmBean.getEvtId().equals(pendingEvtId) && mqttConfirmBean.getResult() != null && mqttConfirmBean.getResult() == 1) {
            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Lists the filtered devices and shows a check icon for each one whose busid is in the
     * activity's selectedIds. As an inner class it reads and writes that list directly.
     */
    public class IDSAdapter extends RecyclerView.Adapter<IDSAdapter.ViewHold> {

        List<DeviceDateBean> data = new ArrayList<>();

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * Replaces the list reference instead of copying the list, then redraws every row.
         */
        public void setData(List<DeviceDateBean> data) {
            this.data = data;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHold holder, int position) {

            DeviceDateBean bean = data.get(position);
            TextView nameView = holder.itemView.findViewById(R.id.device_name);
            ImageView selectIcon = holder.itemView.findViewById(R.id.select_icon);

            nameView.setText(bean.getDevName());

            int b = Integer.valueOf(bean.getStates().getBusid());
            if (selectedIds.contains(b)) {
                selectIcon.setVisibility(View.VISIBLE);
            } else {
                selectIcon.setVisibility(View.INVISIBLE);
            }

            // A row click toggles based on the icon's current visibility, which keeps the icon and
            // selectedIds in step.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectIcon.getVisibility() == View.VISIBLE) {
                        selectIcon.setVisibility(View.INVISIBLE);
                        // new Integer(b) selects remove(Object), which deletes the value b.
                        // Passing the plain int would call remove(int) and delete by index
                        // instead.
                        selectedIds.remove(new Integer(b));
                    } else {
                        selectIcon.setVisibility(View.VISIBLE);
                        selectedIds.add(new Integer(b));
                    }
                }
            });
        }

        @NonNull
        @Override
        public ViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(DianLiZhiWenSettingActivity.this).inflate(R.layout.item_dianli_zhiwen_device, parent, false);
            return new ViewHold(inflate);
        }

        public class ViewHold extends RecyclerView.ViewHolder {
            public ViewHold(@NonNull View itemView) {
                super(itemView);
            }
        }
    }
}
