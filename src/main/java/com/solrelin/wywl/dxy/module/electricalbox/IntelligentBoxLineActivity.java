/*
 * Lists the lines of one distribution box and lets the user switch a line or sync the whole line
 * tree to the server. initView reads the box's category, device number and name from the intent.
 * initData needs those values to send an MQTT getLine request on the topic notice/category/devno.
 * The reply arrives as a sticky EventBus JSONArray that rebuilds mdatasDeves and redraws the
 * adapter. Later DeviceObject events patch one row's state in place. Switch taps pass through a
 * confirmation dialog to the presenter's control call, and the title-bar button turns the flat
 * list into a nested payload for the presenter.
 */
package com.solrelin.wywl.dxy.module.electricalbox;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrelin.wywl.dxy.MQTT.MqttSwitchUtils;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.bean.IntelligentBoxLineBean;
import com.solrelin.wywl.dxy.bean.LineUpdateBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.DividerItemDecoration;
import com.solrelin.wywl.dxy.view.RotateDialog;
import com.solrelin.wywl.dxy.view.SignDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IntelligentBoxLineActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    /**
     * Holds the target state of the last switch tap (1 when the tapped row reported "0", otherwise
     * 0), which is passed straight to controlDevice.
     */
    private int STATE;
    private RotateDialog rotateDialog;
    private RotateDialog rotateDialog1;
    /**
     * A single map is shared: initData fills it with the getLine request, and a confirmed switch
     * clears it and reuses it for the state payload.
     */
    private HashMap<String, Object> map;
    private String category;
    private String devno;
    private String devName;
    private SignDialog signDialog;
    private DeviceDateBean deviceDateBean;
    private CommonRecyclerViewAdapter<IntelligentBoxLineBean> adapter;
    /**
     * The adapter's backing list, in the order the server sent the lines; the handlers mutate it
     * in place, then notify the adapter.
     */
    private List<IntelligentBoxLineBean> mdatasDeves = new ArrayList<>();
    private IntelligentBoxLineBean intelligentBoxLineBean;
    ArrayList<LineUpdateBean> lineUpdateList = new ArrayList<>();
    @BindView(R.id.rv_recyclerview)
    RecyclerView rvRecyclerview;

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intelligent_box_line;
    }

    /**
     * Fills one row: the title comes from devName, and the switch shows open only for state "1".
     * The background is chosen by type "0", "1" or "2", and only type-"0" rows colour the content
     * green or red by connected.
     */
    private void addView(final IntelligentBoxLineBean bean, CommonRecyclerViewHolder holder) {
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        ImageView ivbg = (ImageView) holder.getView(R.id.iv_boxbg);
        ImageView ivImage = (ImageView) holder.getView(R.id.iv_image);
        ImageView ivSwitch = (ImageView) holder.getView(R.id.iv_switch);
        TextView tvContent = (TextView) holder.getView(R.id.tv_content);
        tvTitle.setText(bean.getDevName());
        if (bean.getState().equals("1")) {
            ivSwitch.setImageResource(R.mipmap.switch_open);
        } else {
            ivSwitch.setImageResource(R.mipmap.switch_close);
        }
        if (bean.getType().equals("0")) {
            ivbg.setImageResource(R.mipmap.eboxzonglu);
            if (bean.getConnected().equals("1")) {
                tvContent.setTextColor(getResources().getColor(R.color.green));
            } else {
                tvContent.setTextColor(getResources().getColor(R.color.red));
            }

        } else if (bean.getType().equals("1")) {
            ivbg.setImageResource(R.mipmap.eboxfenlu);
        } else if (bean.getType().equals("2")) {
            ivbg.setImageResource(R.mipmap.eboxzhilu);
        }


        ivSwitch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // String.valueOf on a JSON null gives the text "null", so both forms count as no
                // device and the tap does nothing.
                String devno = bean.getDevNo();
                if (devno != null && !devno.equals("null")) {
                    // The tap toggles the row: a reported "0" requests 1, and any other state
                    // requests 0. For example, state "1" gives STATE 0.
                    if (bean.getState().equals("0")) {
                        STATE = 1;
                    } else {
                        STATE = 0;
                    }
                    controlDevice(STATE, devno);
                }


            }
        });
    }

    /**
     * Asks for confirmation before switching; the prompt and the right button label both depend on
     * whether state is 0. Only the right button sends the command, and the left one just closes
     * the dialog.
     */
    private void controlDevice(final int state, final String devNo) {
        String contentText = "确定要" + (state == 0 ? "分闸" : "合闸") + "吗?";
        String rightText = state == 0 ? "分闸" : "合闸";
        signDialog = new SignDialog.Builder(IntelligentBoxLineActivity.this).setContentText(contentText).setRightText(rightText).setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signDialog.dismiss();
            }
        }).setRightOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signDialog.dismiss();
                // map still holds initData's request keys, so it is cleared first; the payload
                // becomes just {"state": state}, sent as JSON with the "turn" action for devNo.
                map.clear();
                map.put("state", state);
                myPresenter.control(devNo, "turn", JsonUtils.parseBeantojson(map));
            }
        }).create();
        signDialog.show();
    }

    /**
     * Builds a vertical list with a 0 dp bg_home divider; every row uses one item layout drawn by
     * addView. The adapter gets mdatasDeves itself, so later clear and add calls on that list
     * appear after a notify call.
     */
    private void initAdapter() {
        LinearLayoutManager layouManager = new LinearLayoutManager(this);
        rvRecyclerview.setLayoutManager(layouManager);
        rvRecyclerview.addItemDecoration(new DividerItemDecoration(
                this, 1, UIUtils.dip2px(0),
                R.color.bg_home));
        adapter = new CommonRecyclerViewAdapter<IntelligentBoxLineBean>(this, mdatasDeves) {
            @Override
            public int getLayoutViewId(int i) {
                return R.layout.item_electricbox_devices_dxy;
            }

            @Override
            public void convert(CommonRecyclerViewHolder holder, IntelligentBoxLineBean bean, int position) {
                addView(bean, holder);

            }
        };
        rvRecyclerview.setAdapter(adapter);

    }


    @Override
    protected void initData() {
        // controlDevice relies on map existing, and it is created here; the entries name this box
        // as target and ask for its line list.
        map = new HashMap<>();
        map.put("targetId", devno);
        map.put("actionType", "report");
        map.put("actionTarget", "getLine");
        // initAdapter runs before the request is sent, so the reply handler has an adapter to
        // notify.
        initAdapter();
        MqttSwitchUtils.getIntelligentBox("notice/" + category + "/" + devno, map);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void initView() {
        // EventBus throws when an already registered subscriber registers again, hence the check.
        // Registering also delivers the last sticky JSONArray at once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // These extras feed the MQTT topic, the request target and the sync payload; a missing
        // extra leaves its field null.
        category = getIntent().getStringExtra("category");
        devno = getIntent().getStringExtra("devno");
        devName = getIntent().getStringExtra("devName");

        titleBar.titleRight.setText("同步");
        titleBar.titleRight.setTextColor(getResources().getColor(R.color.blue));
        titleBar.titleRight.setVisibility(View.VISIBLE);
        titleBar.titleMiddle.setText("配电箱线路");
        titleBar.titleRight.setOnClickListener(new View.OnClickListener() {
            LineUpdateBean lineUpdateBean;
            ArrayList<LineUpdateBean.CircuitsDTO> zongluList;
            LineUpdateBean.CircuitsDTO circuitsDTO;
            ArrayList<LineUpdateBean.CircuitsDTO.Childs> fenluList;
            LineUpdateBean.CircuitsDTO.Childs.ZhiLu zhiLu;
            LineUpdateBean.CircuitsDTO.Childs childs;
            ArrayList<LineUpdateBean.CircuitsDTO.Childs.ZhiLu> zhiLuList;

            @Override
            public void onClick(View v) {
                lineUpdateBean = new LineUpdateBean();
                lineUpdateBean.setBoxdevno(devno);
                lineUpdateBean.setHomeId(ConstantData.HOOMID);

                lineUpdateBean.setBoxname(devName);
                lineUpdateBean.setBoxtype(1);
                zongluList = new ArrayList<>();

                // The loop walks the flat list in order and rebuilds the tree from position. A
                // type "0" row opens a new total line with a fresh branch list, a type "1" row
                // goes under the latest total line, and a type "2" row goes under the latest
                // branch. Example: types 0,1,2,2,1 give one total line with two branches, the
                // first holding two sub-lines.
                for (int i = 0; i < mdatasDeves.size(); i++) {
                    String type = mdatasDeves.get(i).getType();
                    if (type.equals("0")) {
                        fenluList = new ArrayList<>();
                        circuitsDTO = new LineUpdateBean.CircuitsDTO();
                        circuitsDTO.setName(mdatasDeves.get(i).getDevName());
                        circuitsDTO.setDevNo(mdatasDeves.get(i).getDevNo());
                        // Type is parsed back to an int for the payload; on this branch it is
                        // always "0", and the other branches likewise hold "1" or "2".
                        circuitsDTO.setType(Integer.parseInt(mdatasDeves.get(i).getType()));
                        zongluList.add(circuitsDTO);
                    } else if (type.equals("1")) {
                        childs = new LineUpdateBean.CircuitsDTO.Childs();
                        zhiLuList = new ArrayList<>();
                        childs.setDevNo(mdatasDeves.get(i).getDevNo());
                        childs.setName(mdatasDeves.get(i).getDevName());
                        childs.setType(Integer.parseInt(mdatasDeves.get(i).getType()));
                        fenluList.add(childs);

                        circuitsDTO.setChilds(fenluList);

                    } else if (type.equals("2")) {
                        zhiLu = new LineUpdateBean.CircuitsDTO.Childs.ZhiLu();
                        zhiLu.setDevNo(mdatasDeves.get(i).getDevNo());
                        zhiLu.setName(mdatasDeves.get(i).getDevName());
                        zhiLu.setType(Integer.parseInt(mdatasDeves.get(i).getType()));
                        zhiLuList.add(zhiLu);
                        childs.setZhiLus(zhiLuList);
                    }
                    lineUpdateBean.setCircuits(zongluList);
                }
                // The dialog shown after the request is the one that onSuccess and onfailed
                // dismiss.
                myPresenter.updateEIBOXCircuits(JsonUtils.parseBeantojson(lineUpdateBean));
                rotateDialog = new RotateDialog.Builder(IntelligentBoxLineActivity.this).initVisibility(0).create();
                rotateDialog.show();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events posted after destruction from reaching this activity and its
        // adapter.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each array replaces the whole list: the list is cleared and rebuilt from every element. Each
     * field is read through String.valueOf, so numbers become their decimal text and JSON null
     * becomes "null". A missing key makes JSONObject.get throw JSONException out of this handler.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(JSONArray jsonArray) throws UnsupportedEncodingException, JSONException {
        if (jsonArray == null) {
            return;
        }
        LogUtils.d("接收到数据了 IntelligentBoxLineActivity------" + JsonUtils.parseBeantojson(jsonArray));
        LogUtils.d("接收到数据了 IntelligentBoxLineActivity------" + devno);
        mdatasDeves.clear();
        lineUpdateList.clear();
        for (int i = 0; i < jsonArray.length(); i++) {
            // A non-object element throws ClassCastException here.
            JSONObject object = (JSONObject) jsonArray.get(i);
            intelligentBoxLineBean = new IntelligentBoxLineBean();
            intelligentBoxLineBean.setBusId(String.valueOf(object.get("busId")));
            intelligentBoxLineBean.setConnected(String.valueOf(object.get("connected")));
            intelligentBoxLineBean.setEnableRemoteControl(String.valueOf(object.get("EnableRemoteControl")));
            intelligentBoxLineBean.setDevNo(String.valueOf(object.get("devNo")));
            intelligentBoxLineBean.setAlarm(String.valueOf(object.get("alarm")));
            intelligentBoxLineBean.setFault(String.valueOf(object.get("fault")));
            intelligentBoxLineBean.setState(String.valueOf(object.get("state")));
            intelligentBoxLineBean.setType(String.valueOf(object.get("type")));
            intelligentBoxLineBean.setDevName(String.valueOf(object.get("devName")));
            mdatasDeves.add(intelligentBoxLineBean);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(int code, Object data) {
        // Only this code is treated as the sync result and gets a toast; other codes, such as a
        // switch reply, are ignored here.
        if (code == HttpConstants.CODE_ADDGATEWAYS) {
            rotateDialog.dismiss();
            UIUtils.showToast("同步完成");
        }
    }

    @Override
    public void onfailed(int code, String data) {
        // rotateDialog is created only in the sync click handler, so a failed switch has none.
        if (rotateDialog != null) {
            rotateDialog.dismiss();
        }
        UIUtils.showToast(data);

        // A state-1 dialog reads 同步完成, so it is not shown for a failure.
        rotateDialog1 = new RotateDialog.Builder(IntelligentBoxLineActivity.this).initVisibility(1).setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rotateDialog1.dismiss();
            }
        }).create();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(final DeviceObject deviceDateBean) {
        Log.d("pppppppppppppppp", "设备状态接收=" + JsonUtils.parseBeantojson(deviceDateBean));
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                for (int i = 0; i < mdatasDeves.size(); i++) {
                    IntelligentBoxLineBean intelligentBoxLineBean1 = mdatasDeves.get(i);
                    if (intelligentBoxLineBean1.getDevNo().equals(deviceDateBean.getDevno())) {
                        intelligentBoxLineBean1.setState("" + deviceDateBean.getState());
                        intelligentBoxLineBean1.setConnected("" + deviceDateBean.getConnected());
                        emitter.onNext(i);
                        break;
                    } else {
                        LogUtils.d("查无此设备号");
                    }

                }
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.trampoline())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe fires before the scan, so this full refresh still shows the
                        // old values; the changed row is refreshed by onNext.
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onNext(Integer value) {
                        // Passing payload 0 makes this a partial change notification for that one
                        // row.
                        adapter.notifyItemChanged(value, 0);

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
