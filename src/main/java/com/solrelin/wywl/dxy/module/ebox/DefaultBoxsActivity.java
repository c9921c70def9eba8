/*
 * Builds a circuit tree for an electric box on the client and then saves it through
 * ElectricBoxPresenter. initData creates an empty root (treeBean) for the box id from the intent
 * and asks for the home's selectable devices; onSuccess with code 304 turns each device into a
 * first-level child and copies the busid 1 device onto the root. The user edits the tree through
 * the more-icon popups and the picker activities, whose results land in onActivityResult, and
 * every edit ends in setData, which redraws from treeBean. Saving runs in a fixed order: confirm
 * opens the name dialog, setboxName replies with CODE_SETBOX, initAddBoxLine posts the tree, and
 * CODE_SETCIRCUITTREE opens the manage screen. treeBean, childCircuits and selectFenLu are the
 * shared state that all of these steps read and change.
 */
package com.solrelin.wywl.dxy.module.ebox;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.BoxBean;
import com.solrelin.wywl.dxy.bean.CircuitSelectDevicessBean;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.electricbox.BoxTreeBean;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.manager.DeviceUtils;
import com.solrelin.wywl.dxy.module.CitySelect.util.GsonUtil;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.ElectricBoxContract;
import com.solrelin.wywl.dxy.mvp.presenter.ElectricBoxPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.CommonPopupWindow;
import com.solrelin.wywl.dxy.view.CustomListview;
import com.solrelin.wywl.dxy.view.DefaultBoxsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view: every network reply comes back through onSuccess or onfailed,
 * keyed by an integer request code.
 */
public class DefaultBoxsActivity extends BaseMVPActivity<ElectricBoxContract.View, ElectricBoxPresenter> implements ElectricBoxContract.View {
    @BindView(R.id.tv_addzl)
    TextView tvAddzl;

    /**
     * Placeholder row, shown by setData while the root has no device number.
     */
    @BindView(R.id.lt1)
    LinearLayout lt1;

    @BindView(R.id.tv_addxj)
    TextView tvAddxj;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_devnozl)
    TextView tvDevnozl;
    @BindView(R.id.iv_zlimage)
    ImageView ivZlimage;
    @BindView(R.id.iv_more_zl)
    ImageView ivMoreZl;
    /**
     * Row showing the root's device; its visibility is always the opposite of lt1.
     */
    @BindView(R.id.lt_zl_device)
    LinearLayout ltZlDevice;


    @BindView(R.id.tv_addsj)
    TextView tvAddsj;


    @BindView(R.id.tv_devnosj)
    TextView tvDevnosj;

    /**
     * Placeholder for the parent line, shown while parentCircuit is 0; ltSjDevice is shown
     * otherwise.
     */
    @BindView(R.id.lt2)
    LinearLayout lt2;
    @BindView(R.id.tv_sj_name)
    TextView tvSjName;
    @BindView(R.id.iv_more_sj)
    ImageView ivMoreSj;
    @BindView(R.id.lt_sj_device)
    LinearLayout ltSjDevice;
    @BindView(R.id.iv_sjimage)
    ImageView ivSjimage;
    @BindView(R.id.lt3)
    LinearLayout lt3;
    /**
     * Outer list of first-level children; each row holds a nested list of that child's own
     * children.
     */
    @BindView(R.id.clv_listview)
    CustomListview clvListview;
    @BindView(R.id.tv_zonglu)
    TextView tvZonglu;

    /**
     * Request codes for the picker activities, matched in onActivityResult; REQUESTCODE_zhiL = 4
     * is declared further down and must stay distinct from these.
     */
    private final static int REQUESTCODE_ZL = 1;
    private final static int REQUESTCODE_SHANGJI = 2;
    private final static int REQUESTCODE_FL = 3;


    @BindView(R.id.bt_confirm)
    Button btConfirm;

    /**
     * Root of the tree being edited; created in initData and changed in place by every handler
     * before setData redraws it.
     */
    private BoxTreeBean.DataBean.CircuitsTreeBean treeBean;
    /**
     * Only the initial backing list of fenluadapter; setData later reloads the adapter with
     * treeBean's children instead.
     */
    private List<BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX> mDatas = new ArrayList<>();
    private CommonAdapter<BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX> fenluadapter;
    /**
     * Copied from treeBean after initData sets it to ConstantData.HOOMID, and passed to the
     * parent-line picker.
     */
    private int homeId;
    private CommonAdapter<CircuitSelectDevicessBean.DataDTO.DeviceListDTO> CircuitSelectDevicessadapter;
    /**
     * Shared list of first-level children; initData, the 304 reply and the REQUESTCODE_FL result
     * all install this same list as treeBean's children.
     */
    List<BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX> childCircuits = new ArrayList<>();
    /**
     * Starts as the "id" intent extra (0 if absent) and is replaced by the server's box id in the
     * CODE_SETBOX reply before initAddBoxLine sends it.
     */
    private int boxId;


    /**
     * Sets up a two-level list: outer rows show first-level children, and each row builds its own
     * adapter for that child's children.
     */
    private void initAdapter() {
        fenluadapter = new CommonAdapter<BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX>(this, mDatas, R.layout.item_fenlu_dxy) {
            private CustomListview clvListview2;

            @Override
            public void convert(ViewHolder holder, BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX item, int position) {
                // This field is overwritten on every bind and used at once, so each row gets the
                // adapter created in the same call.
                clvListview2 = holder.getView(R.id.clv_listview);
                ImageView next = holder.getView(R.id.iv_next);
                // The row item goes to popup, where its type (not the anchor id) selects the
                // first-level menu.
                next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popup(next, item);
                    }
                });
                holder.setImageResource(R.id.iv_boxbg, R.mipmap.eboxfenlu);
                holder.setImageByUrl(R.id.iv_image, item.getIcon());
                holder.setText(R.id.tv_title, item.getName());
                holder.setText(R.id.tv_content, item.getDevNo());

                // The nested adapter is bound straight to item.getChildren(), so removals and
                // additions made on that list show up once setData rebinds the rows.
                CommonAdapter<BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX.ChildrenBean> adapter = new CommonAdapter<BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX.ChildrenBean>(DefaultBoxsActivity.this, item.getChildren(), R.layout.item_zhilu_dxy) {
                    @Override
                    public void convert(ViewHolder holder, BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX.ChildrenBean bean, int position) {
                        ImageView next = holder.getView(R.id.iv_next);
                        next.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                popup(next, bean);
                            }
                        });
                        holder.setImageResource(R.id.iv_boxbg, R.mipmap.eboxzhilu);
                        holder.setImageByUrl(R.id.iv_image, bean.getIcon());
                        holder.setText(R.id.tv_title, bean.getName());
                        holder.setText(R.id.tv_content, bean.getDevNo());
                    }
                };

                clvListview2.setAdapter(adapter);
            }
        };
        clvListview.setAdapter(fenluadapter);
    }

    private DefaultBoxsDialog dialog;

    /**
     * Asks for a box name; confirming sends name, type 0 and the home id to setboxName and also
     * stores the name on treeBean; the reply (CODE_SETBOX) is what triggers initAddBoxLine.
     */
    private void initAddBox() {
        dialog = new DefaultBoxsDialog(this);
        dialog.setLeftOnClickListener(v -> dialog.dismiss());
        dialog.setRightOnClickListener(v -> {
            String inputPassword = dialog.getInputPassword();
            Map<String, Object> box = new HashMap<>();
            box.put("name", inputPassword);
            box.put("type", 0);
            box.put("homeId", ConstantData.HOOMID);
            treeBean.setName(inputPassword);
            myPresenter.setboxName(JsonUtils.parseBeantojson(box));
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Serialises treeBean into nested maps: the root (type 0) holds "childs" of type 1, each
     * holding "childs" of type 2; e.g. one child with two sub-children yields circuit.childs of
     * size 1 whose own childs has size 2.
     */
    private void initAddBoxLine() {
        Map<String, Object> map = new HashMap<>();
        map.put("HomeId", ConstantData.HOOMID);
        map.put("boxid", boxId);

        Map<String, Object> circuit = new HashMap<>();
        // id and FId are sent only when non-zero, so 0 means a circuit without a server id or
        // without a parent line.
        if (treeBean.getId() != 0) {
            circuit.put("id", treeBean.getId());
        }
        // The circuit name is a fixed literal; the text typed in the dialog is only sent with the
        // box request.
        circuit.put("name", "总路1");
        circuit.put("type", 0);
        if (treeBean.getParentCircuit() != 0) {
            circuit.put("FId", treeBean.getParentCircuit());
        }
        circuit.put("devNo", treeBean.getDevNo());
        circuit.put("issimulation", 0);

        List<Map<String, Object>> childs = new ArrayList<>();
        List<BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX> children = treeBean.getChildren();
        // A null child list is sent as an empty "childs" array rather than omitted.
        if (children != null) {
            for (BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX childrenBeanX : children) {
                Map<String, Object> child = new HashMap<>();
                child.put("type", 1);
                child.put("devNo", childrenBeanX.getDevNo());
                child.put("name", childrenBeanX.getName());

                List<Map<String, Object>> zhilus = new ArrayList<>();
                List<BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX.ChildrenBean> children1 = childrenBeanX.getChildren();
                if (children1 != null) {
                    for (BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX.ChildrenBean childrenBean : children1) {
                        Map<String, Object> zhilu = new HashMap<>();
                        zhilu.put("type", 2);
                        zhilu.put("devNo", childrenBean.getDevNo());
                        zhilu.put("name", childrenBean.getName());
                        zhilus.add(zhilu);
                    }
                }
                child.put("childs", zhilus);
                childs.add(child);
            }
        }
        circuit.put("childs", childs);
        map.put("circuit", circuit);
        // Logs the request body and then sends the same JSON; success comes back as
        // CODE_SETCIRCUITTREE.
        Log.d("fbw", "requestBody:" + GsonUtil.getString(map));
        myPresenter.setCircuitTree(GsonUtil.getString(map));

    }

    /**
     * First-level child chosen via "add" in its popup; onActivityResult's REQUESTCODE_zhiL case
     * attaches new children to it and does nothing while it is null.
     */
    private BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX selectFenLu;

    /**
     * Builds a menu whose entries depend on the anchor and item; the click handler below maps
     * positions back by the same order, so adding or reordering entries in popList needs matching
     * position checks.
     */
    private void popup(View anchor, Object item) {
        CommonPopupWindow window = new CommonPopupWindow(DefaultBoxsActivity.this, R.layout.popup_listview_dxy);
        List<String> popList = new ArrayList<>();
        // The header more-icons are passed a null item, so the anchor id checks must come before
        // the instanceof checks.
        if (anchor.getId() == R.id.iv_more_zl) { //总路右边的更多
            popList.add("更换关联设备");
        } else if (anchor.getId() == R.id.iv_more_sj) {//上级右边的更多
            popList.add("更换上级线路");
            popList.add("删除上级线路");
        } else if (item instanceof BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX) {//分路上面的更多
            popList.add("添加支路");
            popList.add("删除线路");
        } else if (item instanceof BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX.ChildrenBean) { //支路上面的更多
            popList.add("删除线路");
        }
        ListView listView = (ListView) window.getMenuView().findViewById(R.id.lv_listview);
        CommonAdapter<String> adapter = new CommonAdapter<String>(DefaultBoxsActivity.this, popList, R.layout.item_popup_dxy) {
            @Override
            public void convert(ViewHolder holder, String title, int position) {
                holder.setText(R.id.tv_name, title);
            }
        };
        listView.setAdapter(adapter);
        // Undoes the 0.6 dimming applied when the popup is shown, whichever way it closes.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (anchor.getId() == R.id.iv_more_zl) {    //总路right
                    if (position == 0) {      //更换关联设备
                        // The pick is handled by the REQUESTCODE_ZL case, which replaces the
                        // root's device; unlike the tv_addzl launch, no "type" extra is passed
                        // here.
                        UIUtils.startActivityForResult(new Intent(DefaultBoxsActivity.this, SelectBoxZLDevicesActivity.class), REQUESTCODE_ZL);
                    }
                } else if (anchor.getId() == R.id.iv_more_sj) {  //总路上级right
                    if (position == 0) {      //更换上级
                        UIUtils.startActivityForResult(new Intent(DefaultBoxsActivity.this, SelectBoxSjDevicesActivity.class), REQUESTCODE_SHANGJI);
                    } else if (position == 1) {
                        // parentCircuit 0 is the "no parent" marker that setData and
                        // initAddBoxLine test, so setData shows the placeholder and never reads
                        // the map that is cleared here.
                        treeBean.setParentCircuit(0);
                        treeBean.setParentCircuitData(null);
                        treeBean.setParentCircuitName("");
                        setData();
                    }
                } else if (item instanceof BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX) {//分路上面的更多
                    if (position == 0) {
                        // Remembered before launching the picker, since the result arrives later
                        // in onActivityResult with no reference to this row.
                        selectFenLu=(BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX)item;
                        UIUtils.startActivityForResult(new Intent(DefaultBoxsActivity.this, SelectBoxZLDevicesActivity.class), REQUESTCODE_zhiL);
                    } else if (position == 1) {
                        // Removes the row object from the root's children list; setData then
                        // reloads the outer adapter.
                        treeBean.getChildren().remove(item);
                        setData();
                    }
                } else if (item instanceof BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX.ChildrenBean) { //支路上面的更多
                    if (position == 0) {  //删除线路
                        // Matches by identity; the inner break stops iterating a list right after
                        // removing from it, which would otherwise throw
                        // ConcurrentModificationException on the next step.
                        for (BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX childrenBeanX : treeBean.getChildren()) {
                            List<BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX.ChildrenBean> children = childrenBeanX.getChildren();
                            if (children == null) {
                                continue;
                            }
                            for (BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX.ChildrenBean child : children) {
                                if (item == child) {
                                    children.remove(child);
                                    break;
                                }
                            }
                        }
                    }
                    setData();
                }
                window.dismiss();
            }
        });
        // Shows the menu below the anchor and dims the window until onDismiss resets it.
        window.showAsDropDown(anchor);
        backgroundAlpha(0.6f);
    }


    /**
     * Redraws everything from treeBean; it reads fenluadapter, so initAdapter has to run first.
     */
    private void setData() {
        titleBar.titleRight.setVisibility(View.GONE);
        // A null device number shows the placeholder; bt_confirm additionally rejects an empty
        // string.
        if (treeBean.getDevNo() != null) {//有总路
            lt1.setVisibility(View.GONE);
            ltZlDevice.setVisibility(View.VISIBLE);
            GlideImgManager.loadImage(this, treeBean.getIcon(), ivZlimage);
            tvDevnozl.setText(treeBean.getDevNo());
            // Falls back to the literal label when the device has no name.
            tvName.setText(treeBean.getDevName() == null ? "总路" : treeBean.getDevName());

        } else {
            lt1.setVisibility(View.VISIBLE);
            ltZlDevice.setVisibility(View.GONE);
        }

        if (treeBean.getParentCircuit() == 0) {//无上级线路
            lt2.setVisibility(View.VISIBLE);
            ltSjDevice.setVisibility(View.GONE);
        } else {
            lt2.setVisibility(View.GONE);
            ltSjDevice.setVisibility(View.VISIBLE);

            // The map is set together with a non-zero parentCircuit in REQUESTCODE_SHANGJI; its
            // HomeName and BoxName are joined, e.g. "A" and "B" give "A-B".
            HashMap<String, Object> parentCircuitData = treeBean.getParentCircuitData();
            GlideImgManager.loadImage(this, (String) parentCircuitData.get("icon"), ivSjimage);
            tvSjName.setText((String) parentCircuitData.get("CircuitName"));
            tvDevnosj.setText((String) parentCircuitData.get("HomeName") +
                    "-" + (String) parentCircuitData.get("BoxName"));
        }
        if (treeBean.getChildren() != null) {
            // When deviceDateBeanZl is set, children whose devNo equals its devNo are dropped from
            // the list before it is shown.
            if (deviceDateBeanZl != null) {
                List<BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX> children = treeBean.getChildren();
                for (int i = 0; i < children.size(); i++) {
                    if (children.get(i).getDevNo().equals(deviceDateBeanZl.getDevNo())) {
                        children.remove(i);
                    }
                }
            }
            fenluadapter.reloadListView(treeBean.getChildren(), true);
        }

    }


    /**
     * Plain holder with public fields for a parent-line record: id, names, icon, device number,
     * device name and type.
     */
    public static class Lines {
        public int id;
        public String CircuitName;
        public String icon;
        public String homeName;
        public String BoxName;
        public String devNo;
        public String devName;
        public int type;

    }

    @Override
    protected void initView() {

    }

    /**
     * Order matters: boxId is read before it is stored on treeBean, and initAdapter runs before
     * any setData call, since setData needs fenluadapter.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        LogUtils.e("测试" + ConstantData.HOOMID);
        boxId = intent.getIntExtra("id", 0);


        // The reply arrives as request code 304 in onSuccess, which fills childCircuits.
        myPresenter.getCircuitSelectDevices(ConstantData.HOOMID);

        treeBean = new BoxTreeBean.DataBean.CircuitsTreeBean();
        treeBean.setBoxId(boxId);
        // Because treeBean and the 304 handler share childCircuits, devices added there appear in
        // the tree without another setter call.
        treeBean.setChildren(childCircuits);
        treeBean.setHomeId(ConstantData.HOOMID);
        titleBar.titleRight.setVisibility(View.GONE);

        titleBar.titleMiddle.setText("添加总路");

        homeId = treeBean.getHomeId();
        initAdapter();
        // All these views route clicks to onViewClick.
        ViewUtils.setOnClickListeners(this, ivMoreZl, ivMoreSj, lt1, lt2, lt3, tvAddzl, tvAddsj, tvAddxj, btConfirm);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_default_boxs;
    }

    /**
     * Dispatches clicks: the more-icons open popups, the add labels open picker activities, and
     * confirm starts the save sequence.
     */
    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.iv_more_zl:
                popup(ivMoreZl, null);
                break;
            case R.id.iv_more_sj:
                popup(ivMoreSj, null);
                break;
            case R.id.tv_addzl:
                Intent intent = new Intent(this, SelectBoxZLDevicesActivity.class);
                // Marks this launch as picking the root device; the result is handled under
                // REQUESTCODE_ZL.
                intent.putExtra("type","REQUESTCODE_ZL");
                UIUtils.startActivityForResult(intent, REQUESTCODE_ZL);
                break;
            case R.id.tv_addsj:
                Intent i = new Intent(this, SelectBoxSjDevicesActivity.class);
                i.putExtra("homeId", homeId);
                UIUtils.startActivityForResult(i, REQUESTCODE_SHANGJI);
                break;
            case R.id.tv_addxj:
                // Each device picked here becomes a new first-level child (REQUESTCODE_FL case).
                UIUtils.startActivityForResult(new Intent(this, SelectBoxZLDevicesActivity.class), REQUESTCODE_FL);

                break;
            case R.id.bt_confirm:
                // Saving needs a root device; a null or empty device number shows a toast and
                // stops before the name dialog opens.
                if (treeBean.getDevNo() == null || treeBean.getDevNo().isEmpty()) {
                    UIUtils.showToast("请选择总路");
                    return;
                } else {
                    initAddBox();
                }
                break;
            case R.id.title_right:
                //判断是否有id，有id调删除接口
                if (treeBean.getId() != 0) {
                    myPresenter.deletecircuit(treeBean.getId());
                }
                break;
        }
    }

    private final static int REQUESTCODE_zhiL = 4;
    private DeviceDateBean deviceDateBeanZl;

    /**
     * Handles only RESULT_OK; the device pickers return a JSON list of device numbers under
     * "devno", and each number is looked up with DeviceUtils.getDevice.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            List<String> listDevices = new ArrayList<>();
            switch (requestCode) {
                case REQUESTCODE_ZL:  //选择总路
                    listDevices = JsonUtils.parseJsonToList(data.getStringExtra("devno"), new TypeToken<List<String>>() {
                    }.getType());
                    // An empty pick leaves the tree unchanged; with several picks only the first
                    // is used, e.g. ["a","b"] sets device "a".
                    if (listDevices.size() == 0) {
                        return;
                    }
                    String devNo = listDevices.get(0);
                    DeviceDateBean deviceDateBean = DeviceUtils.getDevice(devNo);
                    LogUtils.d(JsonUtils.parseBeantojson(deviceDateBean));
                    treeBean.setIcon(deviceDateBean.getIcon());
                    treeBean.setDevNo(deviceDateBean.getDevNo());
                    treeBean.setDevName(deviceDateBean.getDevName());
                    setData();


                    break;
                case REQUESTCODE_SHANGJI: //选择上级
                    String item = data.getStringExtra("item");
                    // The "item" extra is JSON for RoadDetailActivity.Lines; its id becomes
                    // parentCircuit and four fields are copied under the keys setData reads.
                    RoadDetailActivity.Lines lines = GsonUtil.getBean(item, RoadDetailActivity.Lines.class);
                    treeBean.setParentCircuit(lines.id);
                    HashMap<String, Object> parentCircuitData = new HashMap<>();
                    parentCircuitData.put("CircuitName", lines.CircuitName);
                    parentCircuitData.put("icon", lines.icon);
                    parentCircuitData.put("HomeName", lines.homeName);
                    parentCircuitData.put("BoxName", lines.BoxName);
                    treeBean.setParentCircuitData(parentCircuitData);
                    setData();
                    break;
                case REQUESTCODE_FL:    //添加分路
                    listDevices = JsonUtils.parseJsonToList(data.getStringExtra("devno"), new TypeToken<List<String>>() {}.getType());
                    // Each picked device number becomes one first-level child, with its fields
                    // copied from the device record and the box id taken from the root.
                    for (String s : listDevices) {
                        DeviceDateBean deviceDateBean1 = DeviceUtils.getDevice(s);
                        BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX fenlu = new BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX();
                        fenlu.setBoxId(treeBean.getBoxId());
                        fenlu.setDevName(deviceDateBean1.getDevName());
                        fenlu.setHomeId(deviceDateBean1.getHomeId());
                        fenlu.setIcon(deviceDateBean1.getIcon());
                        fenlu.setName(deviceDateBean1.getDevName());
                        fenlu.setOwnerId(deviceDateBean1.getOwnerId());
                        fenlu.setDevNo(deviceDateBean1.getDevNo());
                        List<BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX> fenluList = treeBean.getChildren();
                        if (fenluList == null) {
                            fenluList = new ArrayList<BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX>();
                        }
                        fenluList.add(fenlu);
                    }

                    // The root's children are set back to the shared childCircuits list before the
                    // redraw.
                    treeBean.setChildren(childCircuits);
                    setData();
                    break;
                case REQUESTCODE_zhiL:   //添加支路
                    // Does nothing unless a first-level child was chosen through its popup.
                    if(selectFenLu!=null){

                        listDevices = JsonUtils.parseJsonToList(data.getStringExtra("devno"), new TypeToken<List<String>>() {}.getType());
                        for (String s : listDevices) {
                            DeviceDateBean deviceDateBean1 = DeviceUtils.getDevice(s);
                            BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX.ChildrenBean zhilu = new BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX.ChildrenBean();
                            zhilu.setType(2);
                            zhilu.setBoxId(selectFenLu.getBoxId());
                            zhilu.setDevName(deviceDateBean1.getDevName());
                            zhilu.setHomeId(deviceDateBean1.getHomeId());
                            zhilu.setIcon(deviceDateBean1.getIcon());
                            zhilu.setName(deviceDateBean1.getDevName());
                            zhilu.setOwnerId(deviceDateBean1.getOwnerId());
                            zhilu.setDevNo(deviceDateBean1.getDevNo());

                            // Creates and attaches the child list on first use, so the nested
                            // adapter finds the new entries when setData rebinds.
                            List<BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX.ChildrenBean> zhiList = selectFenLu.getChildren();
                            if (zhiList == null) {
                                zhiList = new ArrayList<BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX.ChildrenBean>();
                                selectFenLu.setChildren(zhiList);
                            }
                            zhiList.add(zhilu);
                        }

                        setData();
                    }

                    break;
            }

        }
    }

    /**
     * No loading indicator is shown while requests run.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Request code 304 carries the device list, CODE_SETBOX the created box and
     * CODE_SETCIRCUITTREE the saved tree.
     */
    @Override
    public void onSuccess(int requestCode, Object o) {
        if (requestCode == 304) {
            CircuitSelectDevicessBean o1 = (CircuitSelectDevicessBean) o;
            List<CircuitSelectDevicessBean.DataDTO.DeviceListDTO> deviceList = o1.getData().getDeviceList();
            // Every device becomes a first-level child; a device with busid 1 is also copied onto
            // the root, e.g. busids [0,1,0] give three children and the second one fills the root.
            for (int i = 0; i < deviceList.size(); i++) {

                BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX fenlu = new BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX();
                DeviceDateBean deviceDateBean1 = DeviceUtils.getDevice(deviceList.get(i).getDevNo());
                fenlu.setBoxId(treeBean.getBoxId());
                fenlu.setDevName(deviceDateBean1.getDevName());
                fenlu.setHomeId(deviceDateBean1.getHomeId());
                fenlu.setIcon(deviceDateBean1.getIcon());
                fenlu.setName(deviceDateBean1.getDevName());
                fenlu.setOwnerId(deviceDateBean1.getOwnerId());
                fenlu.setDevNo(deviceDateBean1.getDevNo());
                fenlu.setRoomId(deviceDateBean1.getRoomId());
                fenlu.setBusid(deviceList.get(i).getBusid());
                if (deviceList.get(i).getBusid() == 1) {
                    treeBean.setDevNo(deviceDateBean1.getDevNo());
                    treeBean.setIcon(deviceDateBean1.getIcon());
                    treeBean.setDevName(deviceDateBean1.getDevName());
                }
                childCircuits.add(fenlu);
            }
            treeBean.setChildren(childCircuits);
            setData();
        } else if (requestCode == HttpConstants.CODE_SETBOX) {
            BoxBean boxBean = (BoxBean) o;
            // The new box id must be stored before initAddBoxLine, which sends it as "boxid".
            boxId = boxBean.getData().getId();
            dialog.dismiss();
            initAddBoxLine();
        } else if (requestCode == HttpConstants.CODE_SETCIRCUITTREE) {
            // The tree is saved; finish() removes this screen from the back stack after opening
            // the manage screen.
            startActivity(new Intent(this, ElectricBoxManageActivity.class));
            finish();
        }

    }

    /**
     * Failures are ignored; no message is shown and the tree stays as it is.
     */
    @Override
    public void onfailed(int requestCode, String msg) {

    }

    /**
     * The presenter created here is the myPresenter used by all requests in this activity.
     */
    @Override
    public ElectricBoxPresenter initPresenter() {
        return new ElectricBoxPresenter(this);
    }
}
