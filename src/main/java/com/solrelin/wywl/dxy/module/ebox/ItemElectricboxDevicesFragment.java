/*
 * Shows one electric box's circuit tree as a vertical list. Each top-level circuit is one
 * RecyclerView row, and addView flattens that circuit and its two lower levels into the row's
 * LinearLayout. The list holds the same bean objects as the box passed to the constructor, so
 * onMessageEventAsync can write new states into them in place and a full redraw picks them up.
 * Tapping a switch opens a confirmation dialog; confirming sends a turn command through the
 * presenter. initData uses the adapter and empty-view helper that initView builds, and onDestroy
 * undoes the EventBus registration made in initView.
 */
package com.solrelin.wywl.dxy.module.ebox;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telink.ble.mesh.foundation.Event;
import com.telink.ble.mesh.foundation.EventListener;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.bean.electricbox.BoxTreeBean;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;
import com.solrelin.wywl.dxy.view.DividerItemDecoration;
import com.solrelin.wywl.dxy.view.SignDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The lint check on fragment constructors is silenced because the only constructor here takes the
 * box data and id as arguments.
 */
@SuppressLint("ValidFragment")
public class ItemElectricboxDevicesFragment extends BaseMVPFragment<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View, EventListener<String> {


    /**
     * Switches the recycler area between the empty view and the data view; created in initView,
     * used in initData.
     */
    private VaryViewHelper varyViewHelper;

    @BindView(R.id.rv_recyclerview)
    RecyclerView rvRecyclerview;
    /**
     * Binds one row per entry of mdatasDeves; second- and third-level nodes are not entries but
     * extra views inside their circuit's row.
     */
    private CommonRecyclerViewAdapter<BoxTreeBean.DataBean.CircuitsTreeBean> adapter;
    private List<BoxTreeBean.DataBean.CircuitsTreeBean> mdatasDeves = new ArrayList<>();//存放设备列表
    private BoxTreeBean.DataBean boxDataBean;
    private int boxid;
    /**
     * Scratch value written by the switch listeners: 0 asks to break the circuit, 1 asks to close
     * it, matching the dialog texts in controlDevice.
     */
    private int STATE;
    /**
     * Request body reused for every command; controlDevice clears it first, so each request
     * carries only the "state" key.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Held in a field so the dialog's own button listeners, built before create() returns, can
     * dismiss it.
     */
    private SignDialog signDialog;

    public ItemElectricboxDevicesFragment(BoxTreeBean.DataBean boxDataBean, int boxid) {
        this.boxDataBean = boxDataBean;
        this.boxid = boxid;
    }

    /**
     * Inflates one view for the given node, appends it to the row, then recurses into its
     * children, so a row lists nodes depth-first with each parent above its children. The first
     * branch handles top-level circuits, the second and third the two lower levels.
     */
    private void addView(Object data, LinearLayout item, int position, BoxTreeBean.DataBean.CircuitsTreeBean circuitsTreeBean) {
        View addview = LayoutInflater.from(getContext()).inflate(R.layout.item_electricbox_devices_dxy, null);
        TextView tv_title = addview.findViewById(R.id.tv_title);
        ImageView iv_boxbg = addview.findViewById(R.id.iv_boxbg);
        ImageView iv_image = addview.findViewById(R.id.iv_image);
        ImageView iv_switch = addview.findViewById(R.id.iv_switch);
        TextView tv_content = addview.findViewById(R.id.tv_content);
        // One params object per inflated view; only its margins differ by level.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        if (data instanceof BoxTreeBean.DataBean.CircuitsTreeBean) {
            BoxTreeBean.DataBean.CircuitsTreeBean circuitsTreeBean2 = (BoxTreeBean.DataBean.CircuitsTreeBean) data;

            tv_title.setText(circuitsTreeBean2.getDevName());
            iv_boxbg.setImageResource(R.mipmap.eboxzonglu);
            GlideImgManager.loadImage(UIUtils.getContext(), circuitsTreeBean2.getIcon(), iv_image, R.mipmap.shebeino);
            // A simulated circuit gets fixed texts and no visible switch, but its children are
            // still added below it.
            if (circuitsTreeBean2.getIssimulation()) {//虚拟总路
                GlideImgManager.loadImage(UIUtils.getContext(), circuitsTreeBean2.getIcon(), iv_image, R.mipmap.box_zonglu_null);
                tv_title.setText("虚拟总路");
                tv_content.setText("      虚拟线路");
                iv_switch.setVisibility(View.GONE);

            } else {
                // Only the exact string "1" shows the open icon; "0", null or any other value
                // shows the closed one.
                if ("1".equals(circuitsTreeBean2.getDevState().getState())) {
                    iv_switch.setImageResource(R.mipmap.switch_open);
                } else {
                    iv_switch.setImageResource(R.mipmap.switch_close);
                }
                // Connection state colours only the content text, and only on top-level circuits.
                if (circuitsTreeBean2.getDevState().getConnected() == 1) {
                    tv_content.setTextColor(getResources().getColor(R.color.green));
                } else {
                    tv_content.setTextColor(getResources().getColor(R.color.red));
                }
            }
            // Top-level views get a 10dp left margin, both lower levels 20dp, so second- and
            // third-level nodes line up together.
            layoutParams.setMargins(UIUtils.dip2px(10), 0,
                    UIUtils.dip2px(10), UIUtils.dip2px(10));
            addview.setLayoutParams(layoutParams);
            // Added before the recursion below, which keeps the parent above its children.
            item.addView(addview, layoutParams);

            List<BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX> childrenBeanXList = circuitsTreeBean2.getChildren();
            if (childrenBeanXList != null && !childrenBeanXList.isEmpty()) {
                for (BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX childrenBeanX : childrenBeanXList) {
                    addView(childrenBeanX, item, position, circuitsTreeBean);
                }
            }

            // The listener casts data again at click time, so it reads the state as it is then,
            // including any update written by onMessageEventAsync after binding.
            iv_switch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String deviceCodeID = ((BoxTreeBean.DataBean.CircuitsTreeBean) data).getDevNo();
                    if (deviceCodeID != null) {
                        // Inverts the shown state: "0" asks for 1; anything else, including "1",
                        // asks for 0. Example: state "1" gives STATE 0 and a dialog asking to
                        // break.
                        if ("0".equals(((BoxTreeBean.DataBean.CircuitsTreeBean) data).getDevState().getState())) {
                            STATE = 1;
                        } else {
                            STATE = 0;
                        }
                        controlDevice(STATE, deviceCodeID);

                    }
                }

            });
        } else if (data instanceof BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX) {
            // Second level: same switch logic as the top level, but without the simulated case or
            // connection colouring.
            BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX childrenBeanXData = (BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX) data;

            tv_title.setText(childrenBeanXData.
                    getDevName());
            iv_boxbg.setImageResource(R.mipmap.eboxfenlu);
            GlideImgManager.loadImage(UIUtils.getContext(), childrenBeanXData.getIcon(), iv_image, R.mipmap.shebeino);

            if ("1".equals(childrenBeanXData.getDevState().getState())) {
                iv_switch.setImageResource(R.mipmap.switch_open);
            } else {
                iv_switch.setImageResource(R.mipmap.switch_close);
            }
            layoutParams.setMargins(UIUtils.dip2px(20), 0,
                    UIUtils.dip2px(10), UIUtils.dip2px(10));
            addview.setLayoutParams(layoutParams);
            item.addView(addview, layoutParams);

            List<BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX.ChildrenBean> childrenBeanXList = childrenBeanXData.getChildren();

            if (childrenBeanXList != null && !childrenBeanXList.isEmpty()) {
                for (BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX.ChildrenBean childrenBeanX : childrenBeanXList) {
                    // Each third-level child takes the last branch, which adds no further
                    // children.
                    addView(childrenBeanX, item, position, circuitsTreeBean);
                }
            }
            iv_switch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String deviceCodeID = ((BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX) data).getDevNo();
                    if (deviceCodeID != null) {
                        if ("0".equals(((BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX) data).getDevState().getState())) {
                            STATE = 1;
                        } else {
                            STATE = 0;
                        }
                        controlDevice(STATE, deviceCodeID);

                    }
                }
            });
        } else if (data instanceof BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX.ChildrenBean) {
            // Leaf level: its children are never read.
            BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX.ChildrenBean childrenBeanData = (BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX.ChildrenBean) data;

            tv_title.setText(childrenBeanData.
                    getDevName());
            iv_boxbg.setImageResource(R.mipmap.eboxzhilu);
            GlideImgManager.loadImage(UIUtils.getContext(), childrenBeanData.getIcon(), iv_image, R.mipmap.shebeino);

            if ("1".equals(childrenBeanData.getDevState().getState())) {
                iv_switch.setImageResource(R.mipmap.switch_open);
            } else {
                iv_switch.setImageResource(R.mipmap.switch_close);
            }

            layoutParams.setMargins(UIUtils.dip2px(20), 0,
                    UIUtils.dip2px(10), UIUtils.dip2px(10));
            addview.setLayoutParams(layoutParams);
            item.addView(addview, layoutParams);

            iv_switch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String deviceCodeID = ((BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX.ChildrenBean) data).getDevNo();
                    if (deviceCodeID != null) {
                        if ("0".equals(((BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX.ChildrenBean) data).getDevState().getState())) {
                            STATE = 1;
                        } else {
                            STATE = 0;
                        }
                        controlDevice(STATE, deviceCodeID);

                    }
                }
            });

        }
    }

    /**
     * The STATE parameter shadows the field; the dialog's confirm listener captures this
     * parameter.
     */
    private void controlDevice(int STATE, String deviceCodeID) {
        String message = STATE == 0 ? "确定要断开吗?" : "确定要闭合吗?";
        String rightText = STATE == 0 ? "断开" : "闭合";

        // The left button only closes the dialog; nothing is sent unless the right button is
        // pressed.
        signDialog = new SignDialog.Builder(getActivity()).setContentText(message).setRightText(rightText).
                setLeftOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        signDialog.dismiss();
                    }
                }).setRightOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signDialog.dismiss();
                map.clear();
                map.put("state", STATE);
                // The device number and a JSON body such as {"state":1} go to the presenter. The
                // switch icon is not changed here; it follows the bean state when a DeviceObject
                // event updates it and the list redraws.
                myPresenter.control(deviceCodeID, "turn", JsonUtils.parseBeantojson(map));
            }
        }).create();
        signDialog.show();
    }

    private void initAdapter() {

        // The one-argument constructor gives a vertical list.
        LinearLayoutManager linearLayoutManagerHorizontal = new LinearLayoutManager(getActivity());

        rvRecyclerview.setLayoutManager(linearLayoutManagerHorizontal);

        // Divider height is 0dp, so rows sit directly under each other.
        rvRecyclerview.addItemDecoration(new DividerItemDecoration(getActivity(),
                LinearLayoutManager.VERTICAL, UIUtils.dip2px(0), R.color.bg_home));
        adapter = new CommonRecyclerViewAdapter<BoxTreeBean.DataBean.CircuitsTreeBean>(getContext(), mdatasDeves) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, BoxTreeBean.DataBean.CircuitsTreeBean data, int position) {
                LinearLayout item = holder.itemView.findViewById(R.id.item);
                // Recycled holders keep views from the previous binding; without clearing, a row
                // would stack old circuits above the new one.
                item.removeAllViews();
                // The same circuit is passed both as the node to draw and as the row's circuit;
                // addView hands that argument down through every recursive call.
                addView(data, item, position, data);
            }

            @Override
            public int getLayoutViewId(int position) {
                return R.layout.item_electricboxdevice_fragment;
            }


        };

        rvRecyclerview.setAdapter(adapter);
    }

    private void refreshDeviceList() {

        // Clearing first keeps repeated calls from duplicating rows. addAll copies references, so
        // mdatasDeves and boxDataBean share the same circuit objects.
        mdatasDeves.clear();
        List<BoxTreeBean.DataBean.CircuitsTreeBean> boxList = boxDataBean.getCircuitsTree();
        // getCircuitsTree is non-null here because initData checks it before calling.
        Log.d("ebox", "CircuitsTreeBeans :" + boxList.size());
        mdatasDeves.addAll(boxList);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.item_device_fragment;
    }

    @Override
    protected void initData() {
        super.initData();


        // If the box or its tree is null, nothing is loaded and the helper's view is left as it
        // was.
        if (boxDataBean != null) {
            if (boxDataBean.getCircuitsTree() != null) {
                refreshDeviceList();
                adapter.notifyDataSetChanged();
                // An empty circuit tree shows the empty view.
                if (adapter.getItemCount() == 0) {
                    varyViewHelper.showEmptyView();
                } else {
                    varyViewHelper.showDataView();
                }
            }
        }


    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    protected void initView() {
        // The guard prevents a second register call, which EventBus rejects with an exception for
        // an already-registered subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The helper wraps the RecyclerView so it can be swapped with the empty view.
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(getActivity(), rvRecyclerview, null);
        varyViewHelper.setUpText("什么都没有");
        initAdapter();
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
    public void onSuccess(int what, Object object) {


    }


    @Override
    public void onfailed(int what, String Message) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
        TelinkMeshApplication.getInstance().removeEventListener(this);
    }

    /**
     * Walks the tree on an io thread and writes the matching node's state in place, e.g. state 1
     * becomes "1", the value addView tests for. A top-level match stops the walk. Matches at lower
     * levels do not, so scanning continues. A null devNo at any scanned node or a null top-level
     * children list throws inside subscribe, and that exception ends in the empty onError.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(final DeviceObject deviceObject) {
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                // Example: if the device sits at the second level under the first circuit, the
                // first circuit's own number fails, its children are scanned and matched, and the
                // outer loop still goes on to the remaining circuits.
                for (int i = 0; i < mdatasDeves.size(); i++) {
                    BoxTreeBean.DataBean.CircuitsTreeBean listBean = mdatasDeves.get(i);
                    List<BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX> childrenBeanXList = listBean.getChildren();
                    if (listBean.getDevNo().equals(deviceObject.getDevno())) {
                        BoxTreeBean.DataBean.CircuitsTreeBean.DevStateBean devStateBean = listBean.getDevState();
                        devStateBean.setState(deviceObject.getState() + "");
                        devStateBean.setConnected(deviceObject.getConnected());
                        break;
                    } else {
                        // Every non-matching top-level circuit is searched one level down, even if
                        // an earlier circuit already held the match.
                        for (int j = 0; j < childrenBeanXList.size(); j++) {
                            if (childrenBeanXList.get(j).getDevNo().equals(deviceObject.getDevno())) {
                                BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX.DevStateBeanX devStateBeanX = childrenBeanXList.get(j).getDevState();
                                devStateBeanX.setConnected(deviceObject.getConnected());
                                devStateBeanX.setState(deviceObject.getState() + "");

                            } else {
                                List<BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX.ChildrenBean> childrenBeans = childrenBeanXList.get(j).getChildren();
                                // The null check sits in the loop condition, so a second-level
                                // node without children is skipped rather than failing.
                                for (int k = 0; childrenBeans != null && k < childrenBeans.size(); k++) {
                                    if (childrenBeans.get(k).getDevNo().equals(deviceObject.getDevno())) {
                                        BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX.ChildrenBean.DevStateBeanXX devStateBeanXX = childrenBeans.get(k).getDevState();
                                        devStateBeanXX.setConnected(deviceObject.getConnected());
                                        devStateBeanXX.setState(deviceObject.getState() + "");

                                    } else {
                                        // Logged once for every third-level node that does not
                                        // match, not once per missing device.
                                        LogUtils.d("查无此设备号");
                                    }
                                }
                            }
                        }
                    }


                }
                e.onComplete();
            }
        })
                // 这三行就是设置在哪个线程做什么事，不多解释
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs on the subscribing thread, which is main because of
                        // ThreadMode.MAIN, and redraws with the states as they are before the
                        // walk.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onNext(Integer i) {
                        // The emitter above only completes and emits no item, so this callback
                        // does not run.
                        adapter.notifyItemChanged(i, 0);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Redraws every row after the walk so the changed state shows on whichever
                        // level it was written.
                        adapter.notifyDataSetChanged();
                    }
                });

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void performed(Event<String> event) {
        // Mesh node status changes, mesh reset and disconnect redraw the list from the current
        // bean states without changing them; all other event types are ignored.
        switch (event.getType()) {
            case "com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED":
            case "com.telink.sig.mesh.EVENT_TYPE_MESH_RESET":
            case "com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED":
                LogUtils.i("ItemElectricboxDevicesFragment event = " + event.getType());
                adapter.notifyDataSetChanged();
                break;
        }

    }
}
