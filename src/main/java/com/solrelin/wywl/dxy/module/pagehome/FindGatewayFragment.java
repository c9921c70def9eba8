/*
 * Runs a local-network gateway search screen: on Wi-Fi it starts a UDP broadcast, collects each
 * GatewayUdpBean reply posted on the event bus into a set, and once the set stops growing for a
 * few seconds the handler asks the presenter to look up each collected gateway. Presenter results
 * come back through onSuccess, are merged by device number into mDatasAll, and are split into
 * unowned, owned-by-this-home, owned-by-another-home-of-the-user and owned-by-others groups, shown
 * in that order. A 30-second countdown switches the screen to the not-found state and shuts the
 * UDP server down. The UDP server, handler and reply set are shared by event callbacks, network
 * changes and lifecycle methods, each of which stops or restarts the search.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArraySet;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.solrelin.wywl.dxy.MQTT.UDPServer;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.GatewaySeek;
import com.solrelin.wywl.dxy.bean.GatewayUdpBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.networkreceiver.NetStatusWatch;
import com.solrelin.wywl.dxy.networkreceiver.NetworkStatus;
import com.solrelin.wywl.dxy.utils.EventBuss;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.CountdownButtonNumber;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindGatewayFragment extends BaseMVPFragment<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View, NetStatusWatch.OnNetStatusChangedListener {


    @BindView(R.id.rt_finddoing)
    RelativeLayout rtFinddoing;
    @BindView(R.id.lt_nofind)
    LinearLayout ltNofind;
    @BindView(R.id.tv_againfind)
    TextView tvAgainfind;
    @BindView(R.id.iv_animation)
    ImageView ivAnimation;
    @BindView(R.id.tv_nofind)
    TextView tvNofind;
    @BindView(R.id.lv_listview)
    ListView lvListview;
    @BindView(R.id.rt_nowifi)
    LinearLayout rtNowifi;
    @BindView(R.id.cbt_time)
    CountdownButtonNumber cbtTime;
    /**
     * Obtained from UDPServer.getInstance(); every path that calls disconnet() also sets it to
     * null, and setTimeoutAction fetches it again when it is null.
     */
    private UDPServer udpServer;

    private Context context;

    /**
     * Created in setListViewData over mDatas; onSuccess later reloads it with mDatasAllno.
     */
    private CommonAdapter<GatewaySeek> adapter;
    /**
     * UDP replies waiting for a presenter lookup, drained by handler message 1. Because it is a
     * Set, adding a bean equal to one already held leaves the size unchanged, which is what
     * onMessageEventAsync uses to detect that replies stopped growing.
     */
    private Set<GatewayUdpBean> listUdp = new ArraySet<>();
    /**
     * 现提供的要显示的数据
     */
    private List<GatewaySeek> mDatas = new ArrayList<>();
    /**
     * 存的没有被占用加入的网关
     */

    private List<GatewaySeek> mDatasAllno = new ArrayList<>();

    /**
     * Gateways that are owned but not marked as the user's own.
     */
    private List<GatewaySeek> mDatasAllhave = new ArrayList<>();
    /**
     * Gateways that are owned and the user's own, but whose home id differs from
     * ConstantData.HOOMID.
     */
    private List<GatewaySeek> mDatasAllmine = new ArrayList<>();
    /**
     * Gateways that are owned, the user's own and whose home id equals ConstantData.HOOMID.
     */
    private List<GatewaySeek> mDatasAllismine = new ArrayList<>();
    //接受的本地所有设备数据集合
    private List<GatewaySeek> mDatasAll = new ArrayList<>();
    /**
     * Size of listUdp after the last reply that grew it; a later reply leaving the size equal
     * means no new gateway appeared.
     */
    public int ALLSIZE;
    /**
     * Ensures that only one 4-second message 1 is queued while replies keep repeating without
     * growing the set.
     */
    public boolean COMPLETE;//回调是否完成


    public static boolean REFRESG;
    /**
     * Main-thread handler driving the search timers; stopFind sets it to null, after which the
     * null checks here skip it.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                // Shows the not-found state and releases the UDP server; onSuccess cancels this
                // message as soon as a lookup result arrives.
                case 0:
                    rtFinddoing.setVisibility(View.GONE);
                    lvListview.setVisibility(View.GONE);
                    ltNofind.setVisibility(View.VISIBLE);
                    tvAgainfind.setVisibility(View.VISIBLE);
                    if (udpServer != null) {
                        udpServer.disconnet();
                        udpServer = null;
                    }
                    break;
                // Polls every 5 seconds while no replies are pending; otherwise sends one
                // presenter lookup per pending reply and empties the set, which must happen
                // because onSuccess only rebuilds the list when listUdp is empty.
                case 1:
                    if (listUdp != null && listUdp.size() == 0) {
                        handler.sendEmptyMessageDelayed(1, 5000);
                    } else {
                        Iterator<GatewayUdpBean> iterator = listUdp.iterator();
                        while (iterator.hasNext()) {
                            GatewayUdpBean udpBean1 = iterator.next();

                            if (udpBean1 != null) {
                                if (udpBean1.getType() != null) {
                                    myPresenter.gatewaySeek(udpBean1.getType(), udpBean1.getId());
                                }
                            }
                            // Removing through the iterator avoids a
                            // ConcurrentModificationException; entries with a null type are
                            // dropped without a lookup.
                            iterator.remove();
                            LogUtils.d("listUdp====" + listUdp.size());
                        }

                    }


                    break;

            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // extra for a plain Handler.
            return false;
        }
    });
    private String TAG = "FindGatewayFragment";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_addgateway_frament;
    }

    @Override
    protected void initView() {
        context = getContext();
        // Registering here delivers any earlier sticky getClose or MessageWrap event at once, so a
        // search can start as soon as the view is set up.
        EventBus.getDefault().register(this);
        ViewUtils.setOnClickListeners(this, tvNofind, tvAgainfind);
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    /**
     * Also called from the MessageWrap event, so it may run more than once per view.
     */
    @Override
    protected void initData() {
        setListViewData();
        udpServer = UDPServer.getInstance();

        NetStatusWatch.getInstance().regisiterListener(this);
    }

    @Override
    protected void onChildClick(View v) {
        super.onChildClick(v);
        switch (v.getId()) {
            case R.id.tv_againfind:
                // Restarts the search when on Wi-Fi; otherwise the same button opens the system
                // Wi-Fi settings, matching the label set in onNetStatusChanged and setFinding.
                if (isConnectIsWifi()) {
                    setTimeoutAction();
                } else {
                    //跳转到wifi界面
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
                break;
            case R.id.tv_nofind:
                UIUtils.startActivity(DeviceManageActivity.class);
                break;
        }
    }

    @Override
    public void onSuccess(int method, Object data) {
        switch (method) {
            case HttpConstants.CODE_GATEWAYSEEK:
                if (handler != null) {
                    handler.removeMessages(0);
                }
                // Every result is appended to mDatasAll (replacing an earlier result for the same
                // device number), and the whole sorted list is rebuilt from
                // it each time. The four buckets are cleared first so that a rebuild never
                // duplicates rows.
                GatewaySeek seek = (GatewaySeek) data;
                if (seek != null) {
                    removeSameGateway(seek);
                    mDatasAll.add(seek);
                    Log.d("++++", "mDatasAll的个数" + mDatasAll.size());
                    // The list is rebuilt only after handler message 1 has drained every pending
                    // reply and at least one result exists.
                    if (listUdp.size() == 0 && mDatasAll.size() > 0) {
                        mDatasAllno.clear();
                        mDatasAllhave.clear();
                        mDatasAllmine.clear();
                        mDatasAllismine.clear();
                        Log.d("++++", "rxjava对集合的过滤" + listUdp.size());
                        Log.d("++++", "rxjava对集合的过滤" + JsonUtils.parseBeantojson(listUdp));
                        // With no scheduler given, this Observable runs synchronously on the
                        // calling thread, so all four buckets are filled before the addAll calls
                        // below.
                        Observable.fromIterable(mDatasAll)
                                .filter(new Predicate<GatewaySeek>() {
                                    @Override
                                    public boolean test(GatewaySeek gatewaySeek) throws Exception {
                                        // Owned gateways are sorted into buckets and rejected by
                                        // the filter; for example owned=true, mine=true and homeId
                                        // equal to HOOMID goes to mDatasAllismine, while
                                        // owned=false passes to the consumer.
                                        if (gatewaySeek.getData().isOwned()) {
                                            if (gatewaySeek.getData().isMine()) {
                                                if (gatewaySeek.getData().getHomeId() == ConstantData.HOOMID) {
                                                    mDatasAllismine.add(gatewaySeek);
                                                } else {
                                                    mDatasAllmine.add(gatewaySeek);
                                                }
                                            } else {
                                                mDatasAllhave.add(gatewaySeek);
                                            }
                                        }//被占用的从 原始数据过滤
                                        return gatewaySeek.getData().isOwned() ? false : true;
                                    }
                                })
                                .subscribe(new Consumer<GatewaySeek>() {
                                    @Override
                                    public void accept(GatewaySeek list) throws Exception {
                                        Log.d("++++", "rxjava对集合的过滤" + list.getData().isOwned());
                                        mDatasAllno.add(list);
                                    }
                                });
                        // Final order is unowned, then this home, then the user's other homes,
                        // then others; for A unowned, B owned-mine-this-home and C owned-by-others
                        // the list reads A, B, C.
                        mDatasAllno.addAll(mDatasAllismine);
                        mDatasAllno.addAll(mDatasAllmine);
                        mDatasAllno.addAll(mDatasAllhave);

                        adapter.reloadListView(mDatasAllno, true);
                        tvAgainfind.setVisibility(View.VISIBLE);
                        lvListview.setVisibility(View.VISIBLE);
                        rtFinddoing.setVisibility(View.GONE);
                        ltNofind.setVisibility(View.GONE);

                        // A result was shown, so the countdown and UDP broadcast are no longer
                        // needed; a later search recreates the server in setTimeoutAction.
                        if (cbtTime != null) {
                            cbtTime.stopTimer();
                        }
                        if (udpServer != null) {
                            udpServer.disconnet();
                            udpServer = null;
                        }
                    }
                }

                break;
            default:
                break;

        }

    }

    @Override
    public void onfailed(int method, String message) {

    }

    /**
     * Drops every earlier entry whose device number has the same text form as the new one, so
     * mDatasAll keeps at most one entry per device number as long as additions go through here.
     */
    private void removeSameGateway(GatewaySeek seek) {
        Iterator<GatewaySeek> it = mDatasAll.iterator();
        while (it.hasNext()) {
            if (String.valueOf(it.next().getData().getDevNo()).equals(String.valueOf(seek.getData().getDevNo()))) {
                it.remove();
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    /**
     * 判断是否跟wifi 连接
     */

    private boolean isConnectIsWifi() {
        // 首先取得连接管理器，通过它来管理连接
        if (getActivity() != null) {
            // Returns true only when an active, available network reports the type name "WIFI";
            // with no activity or no network it returns false.
            ConnectivityManager connMgr = (ConnectivityManager) getActivity().getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // 获得网络连接信息
            NetworkInfo info = connMgr.getActiveNetworkInfo();
            if (info != null && info.isAvailable()) {
                String name = info.getTypeName();
                LogUtils.d("当前网络名称：" + name);
                return "WIFI".equals(name);
            } else {
                // 当前网络不可用
                LogUtils.d("当前没有可用网络");
                return false;
            }
        }
        return false;
    }

    /**
     * Starts the constant-speed rotation of the search icon and a 30-second countdown whose expiry
     * shows the not-found state and releases the UDP server.
     */
    private void setAnimation() {
        Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_findgateway);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        ivAnimation.startAnimation(operatingAnim);
        //倒计时30秒
        cbtTime.setLength(30);
        cbtTime.start();
        cbtTime.setCountdownTimeListener(new CountdownButtonNumber.CountdownTimeListener() {
            @Override
            public void countdownTime(long tim) {

                if (tim <= 0) {
                    rtFinddoing.setVisibility(View.GONE);
                    lvListview.setVisibility(View.GONE);
                    ltNofind.setVisibility(View.VISIBLE);
                    tvAgainfind.setVisibility(View.VISIBLE);
                    cbtTime.clearAnimation();
                    cbtTime.stopTimer();
                    if (udpServer != null) {
                        udpServer.disconnet();
                        udpServer = null;
                    }
                }
            }
        });
    }

    private void setListViewData() {

        // The tvUse and tvBeuse fields are overwritten on every convert call, so they always refer
        // to the row currently being bound.
        adapter = new CommonAdapter<GatewaySeek>(getActivity(), mDatas, R.layout.item_gateway_find) {
            private TextView tvUse;
            private TextView tvBeuse0;
            private TextView tvBeuse1;
            private TextView tvBeuse2;
            private ConstraintLayout constraintContent;


            @Override
            public void convert(ViewHolder holder, GatewaySeek data, int position) {
                constraintContent = holder.getView(R.id.constraint_content);
                tvUse = holder.getView(R.id.tv_use);
                tvBeuse0 = holder.getView(R.id.tv_beuse0);
                tvBeuse1 = holder.getView(R.id.tv_beuse1);
                tvBeuse2 = holder.getView(R.id.tv_beuse2);
                holder.setImageByUrl(R.id.iv_icon, data.getData().getIcon());

                String marketCode = "";
                if (data.getData().getMarketCode() != null) {
                    marketCode = data.getData().getMarketCode();
                }
                holder.setText(R.id.tv_gatewayno, (data.getData().getVersion() != null ? data.getData().getVersion().getIp() : "") + "\n" + (!TextUtils.isEmpty(marketCode) ? marketCode + "/" : marketCode) + data.getData().getDevNo());
                holder.setText(R.id.tv_name, data.getData().getCategoryName());
                //设置添加按钮的状态
                if (data.getData().isMine()) {//自己家的
                    holder.setText(R.id.tv_use, UIUtils.getString(getActivity(), R.string.haveadd));
                    tvUse.setTextColor(getResources().getColor(R.color.text_gray6));
                    tvBeuse0.setText(R.string.allreadyhome);
                    tvBeuse1.setText(data.getData().getHomeName());
                    tvBeuse0.setVisibility(View.VISIBLE);
                    tvBeuse1.setVisibility(View.VISIBLE);
                    tvBeuse2.setVisibility(View.GONE);
                } else {
                    if (data.getData().isOwned()) {//被占用
                        constraintContent.setVisibility(View.VISIBLE);

                        holder.setText(R.id.tv_use, UIUtils.getString(getActivity(), R.string.device_isuse));
                        tvUse.setTextColor(getResources().getColor(R.color.oriange));
                        tvBeuse0.setText(R.string.allreadybe);
                        tvBeuse1.setText(data.getData().getBindPhone());
                        tvBeuse2.setText(R.string.binduse);
                        tvBeuse0.setVisibility(View.VISIBLE);
                        tvBeuse1.setVisibility(View.VISIBLE);
                        tvBeuse2.setVisibility(View.VISIBLE);

                    } else {
                        holder.setText(R.id.tv_use, UIUtils.getString(getActivity(), R.string.device_noadd));
                        tvUse.setTextColor(getResources().getColor(R.color.themcolor));
                        tvBeuse0.setVisibility(View.GONE);
                        tvBeuse1.setVisibility(View.GONE);
                        tvBeuse2.setVisibility(View.GONE);
                    }
                }
            }
        };
        lvListview.setAdapter(adapter);
        // Passes category, device number and the JSON of the gateway data to AddGatewayActivity.
        lvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(getActivity(), AddGatewayActivity.class);
                intent.putExtra("category", adapter.getItem(position).getData().getCategory());
                intent.putExtra("devno", adapter.getItem(position).getData().getDevNo());
                intent.putExtra("data", JsonUtils.parseBeantojson(adapter.getItem(position).getData()));
                UIUtils.startActivity(intent);
            }
        });

    }

    /**
     * Resets the reply counters, shows the searching state, clears earlier results and starts the
     * UDP send. listUdp is left as is here; onNetStatusChanged clears it before calling this
     * method.
     */
    private void setTimeoutAction() {
        ALLSIZE = 0;
        COMPLETE = false;
        rtNowifi.setVisibility(View.GONE);
        rtFinddoing.setVisibility(View.VISIBLE);
        ltNofind.setVisibility(View.GONE);
        tvAgainfind.setVisibility(View.GONE);
        lvListview.setVisibility(View.GONE);
        tvAgainfind.setText(UIUtils.getString(R.string.refind));
        mDatasAll.clear();
        if (udpServer == null) {
            udpServer = UDPServer.getInstance();
        }
        udpServer.sendMsgThread();

        // Cancels timers left from an earlier search so they cannot end this one early.
        if (handler != null) {
            if (handler.hasMessages(0)) {
                handler.removeMessages(0);
            }
            if (handler.hasMessages(1)) {
                handler.removeMessages(1);
            }
        }
        setAnimation();
    }

    /**
     * 停止查找广播未完成事件并销毁udp
     */

    private void stopFind() {
        if (handler != null) {
            if (handler.hasMessages(0)) {
                handler.removeMessages(0);
            }
            if (handler.hasMessages(1)) {
                handler.removeMessages(1);
            }
            handler = null;
        }
        if (udpServer != null) {
            LogUtils.d("销毁UDP---------------");
            udpServer.disconnet();
            udpServer = null;
        }

    }

    /**
     * 收到关闭事件时停止倒计时
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onEventMain(EventBuss.getClose ev) {
        cbtTime.stopTimer();
    }


    /**
     * 第一次进入 30秒 查找
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onEventMain(EventBuss.MessageWrap ev) {
        setFinding();
        initData();
    }

    /**
     * udp回调广播 在这里取到数据，在主线程中执行
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(GatewayUdpBean ev) {
        if (TextUtils.isEmpty(ev.getId())) {
            LogUtils.d("接收到UDP=udp为空");
        } else {
            LogUtils.d("接收到UDP==========" + JsonUtils.parseBeantojson(listUdp));

            listUdp.add(ev);
            if (ALLSIZE == listUdp.size()) {
                if (!COMPLETE) {
                    COMPLETE = true;
                    handler.sendEmptyMessageDelayed(1, 4000);
                }

            } else {
                COMPLETE = false;
                ALLSIZE = listUdp.size();
                if (handler.hasMessages(1)) {
                    handler.removeMessages(1);
                }

                handler.sendEmptyMessageDelayed(1, 5000);
            }

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (udpServer != null) {
            LogUtils.d("销毁UDP---------------");
            udpServer.disconnet();
            udpServer = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        cbtTime.stopTimer();
        if (udpServer != null) {
            LogUtils.d("销毁UDP---------------");
            udpServer.disconnet();
            udpServer = null;
        }


    }


    @Override
    public void onDetach() {
        super.onDetach();
        LogUtils.d("销毁UDP===========");
        stopFind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNetStatusChanged(NetworkStatus currNetStatus) {
        LogUtils.d("currNetStatus : " + currNetStatus.name());
        // Compares the enum constant's name; on Wi-Fi it discards pending replies and restarts the
        // search, otherwise it shows the no-Wi-Fi state with the button relabelled to open
        // settings.
        if (currNetStatus.name().equals("NETWORK_WIFI")) {
            listUdp.clear();
            setTimeoutAction();
        } else {
            rtNowifi.setVisibility(View.VISIBLE);
            rtFinddoing.setVisibility(View.GONE);
            tvAgainfind.setText(UIUtils.getString(R.string.shezhiwifi));
            tvAgainfind.setVisibility(View.VISIBLE);
            ltNofind.setVisibility(View.GONE);
            lvListview.setVisibility(View.GONE);
        }
    }

    public void setFinding() {
        if (isConnectIsWifi()) {
            setTimeoutAction();
        } else {
            // The null check skips the view updates when the views are not bound yet, since this
            // is called from an event handler.
            if (rtNowifi != null) {
                rtNowifi.setVisibility(View.VISIBLE);
                rtFinddoing.setVisibility(View.GONE);
                tvAgainfind.setText(UIUtils.getString(R.string.shezhiwifi));
                tvAgainfind.setVisibility(View.VISIBLE);
                ltNofind.setVisibility(View.GONE);
                lvListview.setVisibility(View.GONE);
                handler.removeMessages(0);
                handler.removeMessages(1);
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.d(TAG + "onPause()：Fragment和用户之前不可交互时会调用。");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.d(TAG + "onStart() ：Fragment对用户可见的时候调用，前提是Activity已经started。。");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.d(TAG + "Fragment不可见时会调用。");
    }
}
