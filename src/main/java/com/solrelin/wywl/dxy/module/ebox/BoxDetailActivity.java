/*
 * Shows one electric box's circuit tree as nested lists, and lets the user delete the box or push
 * its line layout to an X1G device. Rows come from two places: initData folds a JSON
 * "x1GgetLinebean" extra into one trunk, and every onResume asks the presenter for the box tree,
 * whose onSuccess rebinds the adapter. Each trunk row builds its own branch adapter, and each
 * branch row builds a leaf adapter. The title-right button deletes the box, publishes the
 * flattened tree over MQTT, or opens ElectricBoxManageActivity. EventBus is registered in initView
 * and unregistered in onDestroy, and delivers rename and result events.
 */
package com.solrelin.wywl.dxy.module.ebox;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.solrelin.wywl.dxy.MQTT.MqttSwitchUtils;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.X1GSetLineBean;
import com.solrelin.wywl.dxy.bean.X1GgetLinebean;
import com.solrelin.wywl.dxy.bean.electricbox.BoxTreeBean;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.manager.StartActivityUtils;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.ElectricBoxContract;
import com.solrelin.wywl.dxy.mvp.presenter.ElectricBoxPresenter;
import com.solrelin.wywl.dxy.utils.Base64Utils;
import com.solrelin.wywl.dxy.utils.EventBuss;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.CustomListview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 电箱详情信息
 */
public class BoxDetailActivity extends BaseMVPActivity<ElectricBoxContract.View, ElectricBoxPresenter> implements ElectricBoxContract.View {
    /**
     * Captured in initView so the anonymous click listeners can build intents from it.
     */
    private Context context;
    /**
     * Set from the "boxId" extra, which defaults to -1 when the extra is missing.
     */
    private int boxId;
    /**
     * isShow turns the editing controls on. issimulation is shared between row binding, which sets
     * it, and the title-right handler, which reads it.
     */
    private boolean isShow, issimulation;
    private String boxName, data, type, devno, first;
    /**
     * Backing list given to the adapter at construction; initData appends the folded trunk here,
     * and initMqttData flattens it.
     */
    private List<BoxTreeBean.DataBean.CircuitsTreeBean> mDatas = new ArrayList<>();
    private CommonAdapter<BoxTreeBean.DataBean.CircuitsTreeBean> adapter;
    /**
     * Last tree received from CODE_BOXLIST; the confirm button does nothing until it is set.
     */
    private BoxTreeBean boxListBean;
    /**
     * Header label; stays null until initAdapter inflates the header, which the rename handler has
     * to allow for.
     */
    private TextView tvName;
    /**
     * Non-null only when line data was passed in, and that switches the title-right action from
     * send/delete to opening the manage screen.
     */
    private X1GgetLinebean x1GgetLinebean;
    /**
     * Flat line list for the MQTT payload, rebuilt by initMqttData; the field shares its name with
     * the bean class.
     */
    private List<X1GSetLineBean.Lines> X1GSetLineBean = new ArrayList<>();
    @BindView(R.id.lv_listview)
    ListView lvListview;
    /**
     * Kept as a field, not a local, so the branch built by one loop iteration is still reachable
     * when later leaf lines arrive.
     */
    private BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX childrenBeanX;

    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.title_middle)
    TextView titleMiddle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_boxdetail;
    }

    @Override
    public ElectricBoxPresenter initPresenter() {
        return new ElectricBoxPresenter(this);
    }

    /**
     * Registration is guarded because registering the same subscriber twice makes EventBus throw.
     */
    @Override
    protected void initView() {
        context = this;
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        // The title-right text starts as "delete box"; row binding replaces it for X1G boxes.
        titleBar.titleRight.setText("删除电箱");
        titleBar.titleRight.setTextColor(getResources().getColor(R.color.red));
        btConfirm.setOnClickListener(this);
    }

    /**
     * Reads all extras before initAdapter, because the adapter and header read type, isShow and
     * boxName at build and bind time.
     */
    @Override
    protected void initData() {
        boxId = getIntent().getIntExtra("boxId", -1);
        boxName = getIntent().getStringExtra("boxName");
        isShow = getIntent().getBooleanExtra("isShow", false);
        type = getIntent().getStringExtra("type");
        devno = getIntent().getStringExtra("devno");
        data = getIntent().getStringExtra("data");
        first = getIntent().getStringExtra("first");
        // isShow drives the confirm button and the title-right action together, so a read-only
        // view offers neither adding nor deleting.
        if (isShow) {
            btConfirm.setVisibility(View.VISIBLE);
            titleBar.titleRight.setVisibility(View.VISIBLE);
        } else {
            btConfirm.setVisibility(View.GONE);
            titleBar.titleRight.setVisibility(View.GONE);
        }
        titleBar.titleMiddle.setText(boxName);
        initAdapter();
        // Line data arrives as a JSON string. An absent or empty extra skips the fold, and the
        // list is then filled only by the presenter reply.
        String deviceInfo = getIntent().getStringExtra("x1GgetLinebean");
        if (deviceInfo != null && !deviceInfo.isEmpty()) {
            x1GgetLinebean = JsonUtils.parseJsonToBean(deviceInfo, X1GgetLinebean.class);
            List<X1GgetLinebean.LinesDTO> lines = x1GgetLinebean.getLines();
            // Only this one trunk bean is made, so a later type 0 line overwrites the name, icon
            // and device number set by an earlier one.
            BoxTreeBean.DataBean.CircuitsTreeBean circuitsTreeBean = new BoxTreeBean.DataBean.CircuitsTreeBean();
            // Lines are folded into a three-level tree by type. Type 0 fills the single trunk
            // bean. Type 1 adds a branch to its branch list. Type 2 adds a leaf to the leaf
            // list of the branch built by the most recent type 1 line, so a type 2 line relies on
            // a type 1 line coming before it.
            for (int i = 0; i < lines.size(); i++) {
                if (lines.get(i).getType() == 0) {
                    circuitsTreeBean.setDevName(lines.get(i).getName());
                    circuitsTreeBean.setIcon(lines.get(i).getIcon());
                    circuitsTreeBean.setDevNo(lines.get(i).getDevno());
                    // Marked as a real trunk, so binding shows its own name and device number and
                    // does not flag it as virtual.
                    circuitsTreeBean.setIssimulation(false);
                }
                if (lines.get(i).getType() == 1) {
                    List<BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX> childrenBeanXES = circuitsTreeBean.getChildren();
                    if (childrenBeanXES == null) {
                        childrenBeanXES = new ArrayList<>();
                    }
                    childrenBeanX = new BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX();
                    childrenBeanX.setDevName(lines.get(i).getName());
                    childrenBeanX.setIcon(lines.get(i).getIcon());
                    childrenBeanX.setDevNo(lines.get(i).getDevno());
                    childrenBeanXES.add(childrenBeanX);
                    circuitsTreeBean.setChildren(childrenBeanXES);
                }
                if (lines.get(i).getType() == 2) {
                    List<BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX.ChildrenBean> childrenBeans = childrenBeanX.getChildren();
                    if (childrenBeans == null) {
                        childrenBeans = new ArrayList<>();
                    }
                    BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX.ChildrenBean childrenBean = new BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX.ChildrenBean();
                    childrenBean.setDevName(lines.get(i).getName());
                    childrenBean.setIcon(lines.get(i).getIcon());
                    childrenBean.setDevNo(lines.get(i).getDevno());
                    childrenBeans.add(childrenBean);
                    childrenBeanX.setChildren(childrenBeans);
                }
            }
            // Types 0,1,2,2,1 give one trunk with two branches: the first branch holds two leaves
            // and the second holds none.
            mDatas.add(circuitsTreeBean);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Builds the three-level adapter and the box-name header, then attaches both to lvListview.
     */
    private void initAdapter() {
        adapter = new CommonAdapter<BoxTreeBean.DataBean.CircuitsTreeBean>(this, mDatas, R.layout.item_box_dxy_0) {
            // Reassigned on each bind to the branch list inside the row being bound.
            private CustomListview clvListview;

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void convert(ViewHolder holder, BoxTreeBean.DataBean.CircuitsTreeBean bean, int position) {
                Log.d("BoxDetailActivity", "convert:" + position);
                // Every bind rebuilds the branch adapter for this row, so a recycled view never
                // keeps another trunk's branches.
                clvListview = holder.getView(R.id.clv_listview);
                TextView zonglu = holder.getView(R.id.tv_zonglu);
                TextView bianji = holder.getView(R.id.tv_bianji);
                RelativeLayout tl = holder.getView(R.id.tl);
                // X1G boxes hide the per-trunk edit link but always show the title-right action.
                // Its label reads "update lines" when line data was passed in and "confirm"
                // otherwise, which overrides the visibility initData set from isShow.
                if (type != null && type.equals("X1G")) {//X1G
                    bianji.setVisibility(View.GONE);
                    tl.setVisibility(View.VISIBLE);
                    titleBar.titleRight.setVisibility(View.VISIBLE);
                    if (x1GgetLinebean != null) {
                        titleBar.titleRight.setText("更新线路");

                    } else {
                        titleBar.titleRight.setText("确定");
                    }
                } else {
                    if (isShow) {
                        tl.setVisibility(View.VISIBLE);
                    } else {
                        tl.setVisibility(View.GONE);
                    }
                }
                // Opens RoadDetailActivity for this trunk with its id, the box id, the shown
                // label, the whole trunk as JSON, type 1 and isShow. The position comes from this
                // bind call.
                bianji.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(context, RoadDetailActivity.class);
                        intent.putExtra("cid", bean.getId());
                        intent.putExtra("boxId", boxId);
                        intent.putExtra("name", zonglu.getText().toString());
                        String string = JsonUtils.parseBeantojson(adapter.getItem(position));
                        intent.putExtra("data", string);
                        intent.putExtra("type", 1);
                        intent.putExtra("isShow", isShow);
                        UIUtils.startActivity(intent);
                    }
                });
                // Trunks are numbered from one, so position 0 reads "总路1".
                zonglu.setText("总路" + (position + 1));
                // A row whose boxId is 0 gets the empty-state layouts and returns early, so its
                // branch list is never bound.
                if (bean.getBoxId() == 0) {
                    zonglu.setText("总路" + (position + 1));
                    holder.getView(R.id.ll_zonglu_2).setVisibility(View.GONE);
                    holder.getView(R.id.ll_zonglu_1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.ll_pre_2).setVisibility(View.GONE);
                    holder.getView(R.id.ll_pre_1).setVisibility(View.VISIBLE);
                    return;
                }
                holder.getView(R.id.ll_zonglu_2).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_zonglu_1).setVisibility(View.GONE);
                ImageView zlimage = holder.getView(R.id.iv_zlimage);
                // A virtual trunk gets fixed labels and a placeholder image, and sets the
                // activity-wide flag that blocks the X1G send.
                if (bean.getIssimulation()) {
                    issimulation = bean.getIssimulation();
                    GlideImgManager.loadImage(UIUtils.getContext(), bean.getIcon(), zlimage, R.mipmap.box_zonglu_null);
                    holder.setText(R.id.tv_name, "虚拟总路");
                    holder.setText(R.id.tv_devnozl, "虚拟线路");

                } else {
                    holder.setImageByUrl(R.id.iv_zlimage, bean.getIcon());
                    holder.setText(R.id.tv_name, bean.getDevName());
                    holder.setText(R.id.tv_devnozl, bean.getDevNo());
                    }
                // A parentCircuit of 0 means there is no upstream circuit. Otherwise the parent is
                // shown from a map read by the keys "icon", "CircuitName", "HomeName" and
                // "BoxName", and the last two are joined as "home-box".
                if (bean.getParentCircuit() == 0) {
                    holder.getView(R.id.ll_pre_2).setVisibility(View.GONE);
                    holder.getView(R.id.ll_pre_1).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.ll_pre_1).setVisibility(View.GONE);
                    holder.getView(R.id.ll_pre_2).setVisibility(View.VISIBLE);
                    HashMap<String, Object> parentCircuitData = bean.getParentCircuitData();
                    if (parentCircuitData != null) {
                        holder.setImageByUrl(R.id.iv_sjimage, (String) parentCircuitData.get("icon"));
                        holder.setText(R.id.tv_sj_name, (String) parentCircuitData.get("CircuitName"));
                        holder.setText(R.id.tv_devnosj, (String) parentCircuitData.get("HomeName") + "-" + (String) parentCircuitData.get("BoxName"));

                    } else {
                        // Raised during binding, so the toast can repeat each time the row is
                        // rebound.
                        UIUtils.showToast("找不到上级线路，请重新设置");
                        }
                    }
                // "暂无" with its drawables removed marks a trunk with no branches. INVISIBLE rather
                // than GONE keeps the label's space when branches exist.
                TextView fenluText = (TextView) holder.getConvertView().findViewById(R.id.fenlu_text);
                if (bean.getChildren().size() == 0) {
                    fenluText .setVisibility(View.VISIBLE);
                    fenluText.setText("暂无");
                    fenluText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }else {
                    fenluText . setVisibility(View.INVISIBLE);
                    }
                // Branch rows hide the next arrow and use the branch background. Each one builds a
                // leaf adapter over its own children in the same way.
                CommonAdapter<BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX> fenluAdapter = new CommonAdapter<BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX>(BoxDetailActivity.this, bean.getChildren(), R.layout.item_fenlu_dxy) {
                    private CustomListview clvListview2;
                    @Override
                    public void convert(ViewHolder holder, BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX bean, int position) {
                        clvListview2 = holder.getView(R.id.clv_listview);
                        ImageView IvIcon = holder.getView(R.id.iv_next);
                        IvIcon.setVisibility(View.GONE);
                        holder.setImageResource(R.id.iv_boxbg,R.mipmap.eboxfenlu);
                        holder.setImageByUrl(R.id.iv_image, bean.getIcon());
                        holder.setText(R.id.tv_title, bean.getName());
                        holder.setText(R.id.tv_content, bean.getDevNo());
                        CommonAdapter<BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX.ChildrenBean> zhiluAdapter = new CommonAdapter<BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX.ChildrenBean>(BoxDetailActivity.this, bean.getChildren(), R.layout.item_zhilu_dxy) {
                            @Override
                            public void convert(ViewHolder holder, BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX.ChildrenBean bean, int position) {
                                ImageView IvIcon =holder.getView(R.id.iv_next);
                                IvIcon.setVisibility(View.GONE);
                                holder.setImageResource(R.id.iv_boxbg,R.mipmap.eboxzhilu);
                                holder.setImageByUrl(R.id.iv_image, bean.getIcon());
                                holder.setText(R.id.tv_title, bean.getName());
                                holder.setText(R.id.tv_content, bean.getDevNo());
                            }
                        };
                        // Attached per branch bind, so the leaf list always matches the branch
                        // currently shown in the recycled view.
                        clvListview2.setAdapter(zhiluAdapter);
                    }
                };
                clvListview.setAdapter(fenluAdapter);
            }

        };
        // Inflated with no parent. Added as a header only for non-X1G boxes, so X1G screens show
        // no box-name row.
        View view = LayoutInflater.from(this).inflate(R.layout.box_headerview, null);
        tvName = view.findViewById(R.id.tv_name);
        tvName.setText(boxName);
        LinearLayout ltName = view.findViewById(R.id.lt_name);
        if (type == null || !type.equals("X1G")) {//X1G
            lvListview.addHeaderView(view);
        }
        lvListview.setAdapter(adapter);
        // Renaming is offered only in edit mode. The box id goes under the key "boxID", spelled
        // differently from the "boxId" used elsewhere, with key 2.
        if (isShow) {
            ltName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AddEboxActivity.class);
                    intent.putExtra("boxName", boxName);
                    intent.putExtra("boxID", boxId);
                    intent.putExtra("key", 2);
                    UIUtils.startActivity(intent);
                }
            });
        }
    }

    /**
     * Handles two buttons: the confirm button adds a trunk, and title right deletes, sends or
     * opens the manage screen depending on line data and type.
     */
    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.bt_confirm:
                // The confirm button waits for the first tree reply, since the next trunk number
                // comes from it.
                if (boxListBean == null) {
                    break;
                }
                Intent intent = new Intent(context, RoadDetailActivity.class);
                intent.putExtra("boxId", boxId);
                // With two trunks already present, the new one is named "总路3". The intent carries
                // no cid, unlike the edit link.
                intent.putExtra("name", "总路" + (boxListBean.getData().get(0).getCircuitsTree().size() + 1));
                intent.putExtra("type", 1);
                intent.putExtra("isShow", isShow);
                UIUtils.startActivity(intent);
                break;
            case R.id.title_right:
                // Without passed-in line data, X1G boxes send their lines and other boxes are
                // deleted through the presenter.
                if (x1GgetLinebean == null) {
                    // Cleared first because initMqttData only appends, and a second tap would
                    // otherwise send every line twice.
                    X1GSetLineBean.clear();
                    if (type != null && type.equals("X1G")) {
                        // issimulation is set once any bound trunk row is virtual and cleared
                        // when the tree reloads. While it is set, sending stays blocked.
                        if (issimulation) {
                            UIUtils.showToast("总路不能设置为虚拟总路");
                            return;
                        }
                        initMqttData();
                        // The envelope holds actionType "set" and actionTarget
                        // "electricityBoxInfo". Its data is the Base64 of the JSON box map (id,
                        // name, lines), published to "execute/X1GPAD/" plus the device number.
                        HashMap<Object, Object> data = new HashMap<>();
                        HashMap<Object, Object> box = new HashMap<>();
                        data.put("actionType", "set");
                        data.put("actionTarget", "electricityBoxInfo");
                        box.put("id", boxId);
                        box.put("name", boxName);
                        box.put("lines", X1GSetLineBean);
                        String base64Encode = Base64Utils.base64Encode(JsonUtils.parseMapToJson(box));
                        data.put("data", base64Encode);
                        MqttSwitchUtils.setX1Gline("execute/X1GPAD/" + devno, data);
                    } else {
                        myPresenter.deletebox(boxId);
                    }
                } else {//跳转
                    // With line data present, the button opens the manage screen in read-only X1G
                    // mode. It passes the category, device number, box id and the original data
                    // string.
                    Intent intent1 = new Intent();
                    intent1.putExtra("type", "X1G");
                    intent1.putExtra("isShow", false);
                    intent1.setClass(context, ElectricBoxManageActivity.class);
                    intent1.putExtra("category", x1GgetLinebean.getCategory());
                    intent1.putExtra("devno", devno);
                    intent1.putExtra("boxId", boxId);
                    intent1.putExtra("data", data);
                    UIUtils.startActivity(intent1);
                }
                break;
        }
    }

    /**
     * Pairs with the registration in initView so the destroyed activity stops receiving bus
     * events.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so a rename posted before registration is still delivered once this activity
     * registers. POSTING runs it on the poster's thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onEventMain(EventBuss.BoxDetailShuaXin box) {
        boxName = box.getStrMsg();
        if (tvName != null) {
            tvName.setText(boxName);
        }
        titleMiddle.setText(boxName);
    }

    /**
     * Receives every String posted on the bus. Only "1" counts as success, and any other value
     * shows the failure toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(String messageEvent) {
        LogUtils.d("name=========" + BoxDetailActivity.class.getName());
        LogUtils.d("接收到数据了------" + messageEvent);
        // On success it first posts finish to other listeners. It then either opens the X1GPAD
        // screen on a first run or hands the data on as a sticky event, and closes this screen.
        if (messageEvent.equals("1")) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventBuss.finish());
            if (first != null && first.equals("first")) {
                StartActivityUtils.startActivity(this, "X1GPAD", devno, data);
            } else {
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(new EventBuss.x1GchuanZhi(data));
                }
            UIUtils.showToast("成功");
            finish();
        } else {
            UIUtils.showToast("失败，请稍后再试");
            }
    }

    /**
     * Asks for the tree on every resume, so coming back from the road or box editors shows their
     * changes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        myPresenter.boxtree(ConstantData.HOOMID, boxId);
    }

    /**
     * Routes replies by apiId: the tree reply rebinds the list and the delete reply closes the
     * screen.
     */
    @Override
    public void onSuccess(int apiId, Object o) {
        if (apiId == HttpConstants.CODE_BOXLIST) {
            // Reset before rebinding so the virtual-trunk flag reflects only the rows about to be
            // bound.
            issimulation = false;
            boxListBean = (BoxTreeBean) o;
            if (boxListBean != null) {
                if (boxListBean.getData() != null
                        && boxListBean.getData().get(0) != null) {
                    // An empty tree is replaced by one blank row, so the list still shows its
                    // empty-state layout.
                    if (boxListBean.getData().get(0).getCircuitsTree().size() == 0) {
                        List<BoxTreeBean.DataBean.CircuitsTreeBean> list = new ArrayList<>();
                        list.add(new BoxTreeBean.DataBean.CircuitsTreeBean());
                        adapter.reloadListView(list, true);
                    } else {
                        adapter.reloadListView(boxListBean.getData().get(0).getCircuitsTree(), true);
                        }
                    }
                }
            }
        // After a delete, listeners are told to refresh before this screen closes.
        if (apiId == HttpConstants.CODE_DELETEBOX) {
            UIUtils.showToast("删除成功");
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventBuss.refresh());
            finish();
        }
    }

    /**
     * Shows the failure message from the presenter as it is, for any apiId.
     */
    @Override
    public void onfailed(int apiId, String o) {
        UIUtils.showToast(o);
    }

    /**
     * Flattens mDatas depth first: each trunk, then each branch followed by its leaves. Trunk T
     * with branches B1 (leaves L1, L2) and B2 gives T, B1, L1, L2, B2.
     */
    private void initMqttData() {
        for (int i = 0; i < mDatas.size(); i++) {
            X1GSetLineBean.Lines cir = new X1GSetLineBean.Lines();
            cir.setDevno(mDatas.get(i).getDevNo());
            // Id and type are turned into strings by concatenating with "", so id 12 is stored as
            // "12".
            cir.setLineld(mDatas.get(i).getId() + "");
            cir.setName(mDatas.get(i).getName());
            cir.setType(mDatas.get(i).getType() + "");
            cir.setIcon(mDatas.get(i).getIcon());
            // The gateway number is taken from the home device whose devNo matches. With
            // duplicates the last match wins, and with no match the gateway stays unset.
            for (int j = 0; j < ConstantData.myHomeDevices.getData().size(); j++) {
                if (ConstantData.myHomeDevices.getData().get(j).getDevNo().equals(mDatas.get(i).getDevNo())) {
                    cir.setGatewayno(ConstantData.myHomeDevices.getData().get(j).getGatewayNo());
                }
            }
            X1GSetLineBean.add(cir);
            // A missing child list is skipped, so trunks and branches without children add only
            // their own entry.
            List<BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX> children = mDatas.get(i).getChildren();
            if (children != null) {
                for (int j = 0; j < children.size(); j++) {
                    X1GSetLineBean.Lines cir1 = new X1GSetLineBean.Lines();
                    cir1.setDevno(children.get(j).getDevNo());
                    cir1.setLineld(children.get(j).getId() + "");
                    cir1.setName(children.get(j).getName());
                    cir1.setType(children.get(j).getType() + "");
                    cir1.setIcon(children.get(j).getIcon());
                    for (int k = 0; k < ConstantData.myHomeDevices.getData().size(); k++) {
                        if (ConstantData.myHomeDevices.getData().get(k).getDevNo().equals(children.get(j).getDevNo())) {
                            cir1.setGatewayno(ConstantData.myHomeDevices.getData().get(k).getGatewayNo());
                        }
                    }
                    X1GSetLineBean.add(cir1);
                    List<BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX.ChildrenBean> children1 = children.get(j).getChildren();
                    if (children1 != null) {
                        for (int k = 0; k < children1.size(); k++) {
                            X1GSetLineBean.Lines cir2 = new X1GSetLineBean.Lines();
                            cir2.setDevno(children1.get(k).getDevNo());
                            cir2.setLineld(children1.get(k).getId() + "");
                            cir2.setName(children1.get(k).getName());
                            cir2.setType(children1.get(k).getType() + "");
                            cir2.setIcon(children1.get(k).getIcon());
                            for (int n = 0; n < ConstantData.myHomeDevices.getData().size(); n++) {
                                if (ConstantData.myHomeDevices.getData().get(n).getDevNo().equals(children1.get(k).getDevNo())) {
                                    cir2.setGatewayno(ConstantData.myHomeDevices.getData().get(n).getGatewayNo());
                                }
                            }
                            X1GSetLineBean.add(cir2);
                        }
                    }
                }
            }
        }
    }

    /**
     * Delegates to the base activity's loading dialog.
     */
    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }
}
