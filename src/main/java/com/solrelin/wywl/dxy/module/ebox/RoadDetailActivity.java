/*
 * Lets the user view or edit one main circuit of an electric box, including its linked device, an
 * optional upstream circuit, and a two-level tree of branch and sub-branch circuits. initView
 * builds the editable tree from the "data" extra, or starts an empty one when the extra is absent.
 * Every later change goes through popup menus or child pickers and ends with setData, which
 * redraws the whole screen from that tree. The confirm button turns the tree into one nested map
 * and hands it to the presenter as a JSON string. Presenter callbacks close the screen after a
 * successful save or delete.
 */
package com.solrelin.wywl.dxy.module.ebox;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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

import com.alibaba.fastjson.JSON;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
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
import com.solrelin.wywl.dxy.utils.ToastUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.CommonPopupWindow;
import com.solrelin.wywl.dxy.view.CustomListview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is both the MVP view and the owner of the in-memory circuit tree. The presenter
 * only receives requests from it and reports results back through onSuccess.
 */
public class RoadDetailActivity extends BaseMVPActivity<ElectricBoxContract.View, ElectricBoxPresenter> implements ElectricBoxContract.View {

    @BindView(R.id.tv_zonglu)
    TextView tvZonglu;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_devnozl)
    TextView tvDevnozl;
    @BindView(R.id.iv_more_zl)
    ImageView ivMoreZl;
    @BindView(R.id.tv_addzl)
    TextView tvAddzl;
    @BindView(R.id.lt1)
    LinearLayout lt1;
    @BindView(R.id.iv_zlimage)
    ImageView ivZlimage;
    @BindView(R.id.lt_zl_device)
    LinearLayout ltZlDevice;
    @BindView(R.id.iv_sjimage)
    ImageView ivSjimage;
    @BindView(R.id.tv_sj_name)
    TextView tvSjName;
    @BindView(R.id.tv_devnosj)
    TextView tvDevnosj;
    @BindView(R.id.iv_more_sj)
    ImageView ivMoreSj;
    @BindView(R.id.lt_sj_device)
    LinearLayout ltSjDevice;
    @BindView(R.id.lt2)
    LinearLayout lt2;
    @BindView(R.id.tv_addsj)
    TextView tvAddsj;
    @BindView(R.id.tv_addxj)
    TextView tvAddxj;
    @BindView(R.id.lt3)
    LinearLayout lt3;

    /**
     * This is the outer list of branch circuits. Each of its rows holds a nested list of that
     * branch's sub-branches.
     */
    @BindView(R.id.clv_listview)
    CustomListview clvListview;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    /**
     * It is set to this activity in initData, before the adapters that need it are built.
     */
    private Context context;
    /**
     * This backs fenluadapter when the adapter is first built. setData later reloads the adapter
     * directly from treeBean's children.
     */
    private List<BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX> mDatas = new ArrayList<>();
    private CommonAdapter<String> adapter;
    private CommonAdapter<BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX> fenluadapter;
    /**
     * The circuit id from the "cid" extra. initData passes it to the presenter's listbyCircuitId.
     */
    private int cid;
    /**
     * The box id from the "boxId" extra. A new tree gets it, and it is sent as "boxid" on save.
     */
    private int boxId;
    private String name;
    private int type;
    /**
     * Copied from the tree after it is parsed or created. It is passed to the upstream-circuit
     * picker.
     */
    private int homeId;
    /**
     * Edit mode from the "isShow" extra, default false. When false, setData and both row adapters
     * hide every add, more and confirm control, so the tree can only be viewed.
     */
    private boolean isShow;
    /**
     * Request codes 1 to 4 are how onActivityResult routes each picker result to the matching part
     * of the tree.
     */
    private static final int REQUESTCODE_ZL = 1;//select box devices
    private static final int REQUESTCODE_SHANGJI = 2;//select up line
    private static final int REQUESTCODE_FL = 3;//select sub line
    private static final int REQUESTCODE_zhiL = 4;//select sub-sub line
    /**
     * The single editable model for the screen. Every menu action and picker result changes it,
     * and setData and the confirm handler read from it.
     */
    private BoxTreeBean.DataBean.CircuitsTreeBean treeBean;
    /**
     * The raw "data" extra. It is null or empty when the screen is opened to add a new main
     * circuit.
     */
    private String dataJson;
    /**
     * The branch chosen from its row menu to receive sub-branches. It stays set until another
     * branch is chosen, and REQUESTCODE_zhiL results are added to it.
     */
    private BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX selectFenLu;

    /**
     * This is the target for Gson when parsing the "item" extra returned by the upstream-circuit
     * picker, so the field names must match that JSON's keys exactly. Only id, CircuitName, icon,
     * homeName and BoxName are read here.
     */
    public static class Lines {
        public String BoxName;
        public String CircuitName;
        public String devName;
        public String devNo;
        public String homeName;
        public String icon;
        public int id;
        public int type;

    }

    /**
     * Builds the two-level list: each branch row creates its own child adapter over that branch's
     * sub-branch list. Both levels send their more-icon clicks to popup with the row's bean, so
     * popup can tell the levels apart by the bean's type.
     */
    private void initAdapter() {
        fenluadapter = new CommonAdapter<BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX>(context, mDatas, R.layout.item_fenlu_dxy) {
            // This field belongs to the anonymous adapter. It is overwritten on every convert
            // call, so it only ever points at the row most recently bound.
            private CustomListview clvListview2;

            @Override
            public void convert(ViewHolder holder, BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX fenlu, int position) {

                clvListview2 = holder.getView(R.id.clv_listview);
                ImageView iv_next = holder.getView(R.id.iv_next);
                iv_next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        popup(iv_next, fenlu);
                    }
                });
                // Both levels repeat the edit-mode check, because rows are rebuilt on each reload
                // and must follow isShow.
                if (isShow) {
                    iv_next.setVisibility(View.VISIBLE);
                } else {
                    iv_next.setVisibility(View.GONE);
                }

                holder.setImageResource(R.id.iv_boxbg, R.mipmap.eboxfenlu);
                holder.setImageByUrl(R.id.iv_image, fenlu.getIcon());
                holder.setText(R.id.tv_title, fenlu.getName());
                holder.setText(R.id.tv_content, fenlu.getDevNo());

                // A new child adapter is built each time a row is bound. It wraps the branch's own
                // children list, so changes made elsewhere to that list show up on the next
                // reload.
                CommonAdapter<BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX.ChildrenBean> childadapter = new CommonAdapter<BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX.ChildrenBean>(context, fenlu.getChildren(), R.layout.item_zhilu_dxy) {

                    @Override
                    public void convert(ViewHolder holder, BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX.ChildrenBean zhilu, int position) {
                        ImageView iv_next = holder.getView(R.id.iv_next);
                        iv_next.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                popup(iv_next, zhilu);
                            }
                        });
                        holder.setImageResource(R.id.iv_boxbg, R.mipmap.eboxzhilu);
                        holder.setImageByUrl(R.id.iv_image, zhilu.getIcon());
                        holder.setText(R.id.tv_title, zhilu.getName());
                        holder.setText(R.id.tv_content, zhilu.getDevNo());
                        if (isShow) {
                            iv_next.setVisibility(View.VISIBLE);
                        } else {
                            iv_next.setVisibility(View.GONE);
                        }
                    }
                };
                clvListview2.setAdapter(childadapter);
            }

        };
        clvListview.setAdapter(fenluadapter);
    }

    /**
     * Builds and shows a menu anchored under the tapped view. The anchor's id picks the menu for
     * the main circuit or the upstream circuit; otherwise the bean's runtime type picks the branch
     * or sub-branch menu. The click handler checks the same conditions again, so the position
     * numbers there depend on the order in which entries are added here.
     */
    private void popup(View view, Object fenlu) {
        CommonPopupWindow popupWindow = new CommonPopupWindow(RoadDetailActivity.this, R.layout.popup_listview_dxy);
        // This local list shadows the mDatas field. It only holds the menu labels.
        List<String> mDatas = new ArrayList<>();
        if (view.getId() == R.id.iv_more_zl) {
            mDatas.add("更换关联设备");
        } else if (view.getId() == R.id.iv_more_sj) {
            mDatas.add("更换上级线路");
            mDatas.add("删除上级线路");
        } else if (fenlu != null) {
            if (fenlu instanceof BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX) {
                mDatas.add("添加支路");
                mDatas.add("删除线路");
            } else if (fenlu instanceof BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX.ChildrenBean) {
                mDatas.add("删除线路");
            }
        }


        ListView lv_listview = popupWindow.getMenuView().findViewById(R.id.lv_listview);
        lv_listview.setAdapter(new CommonAdapter<String>(RoadDetailActivity.this, mDatas, R.layout.item_popup_dxy) {
            @Override
            public void convert(ViewHolder holder, String text, int position) {
                holder.setText(R.id.tv_name, text);
            }
        });
        // The window is dimmed to 0.6 when the menu opens, at the end of this method, and set back
        // to full opacity here however the menu is closed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                if (view.getId() == R.id.iv_more_zl) {
                    // The main-circuit menu has one entry. It reopens the device picker with the
                    // same request code as the add button, so the result replaces the linked
                    // device.
                    if (position == 0) {
                        Intent intent = new Intent(RoadDetailActivity.this, SelectBoxZLDevicesActivity.class);

                        intent.putExtra("type", "REQUESTCODE_ZL");
                        UIUtils.startActivityForResult(intent, REQUESTCODE_ZL);
                    }

                } else if (view.getId() == R.id.iv_more_sj) {
                    // Position 0 picks a new upstream circuit. Position 1 clears it: parent id 0
                    // with null display data is the state that setData shows as "none chosen".
                    if (position == 0) {
                        // Unlike the add button in onViewClick, this launch does not pass homeId
                        // or a type extra.
                        Intent intent = new Intent(RoadDetailActivity.this, SelectBoxSjDevicesActivity.class);

                        UIUtils.startActivityForResult(intent, REQUESTCODE_SHANGJI);


                    } else if (position == 1) {
                        treeBean.setParentCircuit(0);
                        treeBean.setParentCircuitData(null);
                        treeBean.setParentCircuitName("");
                        setData();
                    }

                } else if (fenlu != null) {
                    if (fenlu instanceof BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX) {
                        // For a branch, position 0 remembers the branch so the picker result can
                        // be added under it. Position 1 removes the branch from the main circuit's
                        // children by equality.
                        if (position == 0) {
                            //添加支路 选择设备
                            selectFenLu = (BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX) fenlu;
                            Intent intent = new Intent(RoadDetailActivity.this, SelectBoxZLDevicesActivity.class);

                            intent.putExtra("type", "REQUESTCODE_zhiL");
                            UIUtils.startActivityForResult(intent, REQUESTCODE_zhiL);

                        } else if (position == 1) {
                            // 删除线路
                            treeBean.getChildren().remove(fenlu);
                            setData();
                        }
                    } else if (fenlu instanceof BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX.ChildrenBean) {

                        // The sub-branch menu has only one entry, so position 0 is the delete
                        // action. The search goes through every branch and matches by reference,
                        // because a sub-branch bean does not point back to its parent.
                        if (position == 0) {
                            //删除支路 最里层的树
                            for (BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX children : treeBean.getChildren()) {
                                List<BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX.ChildrenBean> children1 = children.getChildren();
                                if (children1 == null) {
                                    continue;
                                }
                                for (BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX.ChildrenBean children2 : children1) {
                                    if (fenlu == children2) {
                                        // The break right after the remove stops the for-each over
                                        // the list it just changed, so no concurrent-modification
                                        // error is thrown. Branches with a null child list are
                                        // skipped.
                                        children1.remove(children2);
                                        break;
                                    }

                                }
                            }


                        }
                        setData();
                    }
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.showAsDropDown(view);
        backgroundAlpha(0.6f);

    }


    /**
     * Redraws every section from treeBean, so it must run after each change to the tree. The
     * delete title button shows only for a saved circuit (id not 0). The device card replaces the
     * add prompt once a device number is set. The upstream card replaces its prompt when the
     * parent id is not 0.
     */
    private void setData() {
        if (treeBean.getId() != 0) {
            titleBar.titleRight.setVisibility(View.VISIBLE);
        } else {
            titleBar.titleRight.setVisibility(View.GONE);
        }
        if (treeBean.getDevNo() != null) {
            lt1.setVisibility(View.GONE);
            ltZlDevice.setVisibility(View.VISIBLE);
        } else {
            lt1.setVisibility(View.VISIBLE);
            ltZlDevice.setVisibility(View.GONE);
        }

        // A simulated main circuit gets a placeholder image and falls back to the fixed virtual
        // label when devNo or devName is empty. A real device uses its icon URL, and its name
        // falls back to a default label only when it is null.
        if (treeBean.getIssimulation()) {
            GlideImgManager.loadImage(UIUtils.getContext(), "", ivZlimage, R.mipmap.box_zonglu_null);
            tvDevnozl.setText(TextUtils.isEmpty(treeBean.getDevNo()) ? "虚拟总路" : treeBean.getDevNo());
            tvName.setText(!TextUtils.isEmpty(treeBean.getDevName()) ? treeBean.getDevName() : "虚拟总路");
        } else {
            GlideImgManager.loadImage(context, treeBean.getIcon(), ivZlimage);
            tvDevnozl.setText(treeBean.getDevNo());
            tvName.setText(treeBean.getDevName() == null ? "总路" : treeBean.getDevName());
        }
        if (isShow) {
            ivMoreZl.setVisibility(View.VISIBLE);
            tvAddzl.setVisibility(View.VISIBLE);
            tvAddsj.setVisibility(View.VISIBLE);
            tvAddxj.setVisibility(View.VISIBLE);
            btConfirm.setVisibility(View.VISIBLE);
        } else {
            btConfirm.setVisibility(View.GONE);
            ivMoreZl.setVisibility(View.GONE);
            tvAddzl.setVisibility(View.GONE);
            tvAddsj.setVisibility(View.GONE);
            tvAddxj.setVisibility(View.GONE);
        }
        // A parent id can be set while parentCircuitData is null, for example when the tree comes
        // from the "data" extra. The card is then shown without changing its text or image.
        if (treeBean.getParentCircuit() != 0) {
            lt2.setVisibility(View.GONE);
            ltSjDevice.setVisibility(View.VISIBLE);
            HashMap<String, Object> parentCircuitData = treeBean.getParentCircuitData();
            if (parentCircuitData != null) {
                GlideImgManager.loadImage(context, (String) parentCircuitData.get("icon"), ivSjimage);
                tvSjName.setText((String) parentCircuitData.get("CircuitName"));
                tvDevnosj.setText((String) parentCircuitData.get("HomeName") + "-" + (String) parentCircuitData.get("BoxName"));
            }

        } else {
            lt2.setVisibility(View.VISIBLE);
            ltSjDevice.setVisibility(View.GONE);
        }

        // The branch list is reloaded only when the children list exists. A tree with null
        // children keeps whatever rows were shown before.
        if (treeBean.getChildren() != null) {
            fenluadapter.reloadListView(treeBean.getChildren(), true);
        }
    }

    /**
     * Precondition: treeBean must already be set by initView, because setData reads it straight
     * away. initAdapter must run before setData, since setData reloads fenluadapter.
     */
    @Override
    protected void initData() {
        context = this;
        initAdapter();
        // The presenter's result for this lookup reaches onSuccess, which does not change the
        // tree. The screen is drawn only from treeBean.
        myPresenter.listbyCircuitId(cid);
        setData();
    }

    /**
     * Reads the launch extras and builds the tree. With no "data" extra, a blank tree is created
     * with the box id, an empty children list and the home id from ConstantData, so later adds
     * never find a null list.
     */
    @Override
    protected void initView() {
        boxId = getIntent().getIntExtra("boxId", 0);
        cid = getIntent().getIntExtra("cid", 0);
        name = getIntent().getStringExtra("name");
        type = getIntent().getIntExtra("type", 0);
        isShow = getIntent().getBooleanExtra("isShow", false);
        dataJson = getIntent().getStringExtra("data");
        Log.d("fbw", "dataJson:" + dataJson);

        if (dataJson != null) {
            treeBean = JsonUtils.parseJsonToBean(dataJson, BoxTreeBean.DataBean.CircuitsTreeBean.class);
        } else {
            treeBean = new BoxTreeBean.DataBean.CircuitsTreeBean();

            treeBean.setBoxId(boxId);
            treeBean.setChildren(new ArrayList<BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX>());
            treeBean.setHomeId(ConstantData.HOOMID);
        }
        homeId = treeBean.getHomeId();
        // The "name" extra always replaces the tree's name, even when the tree is parsed from
        // JSON. If the extra is missing, this sets the name to null.
        treeBean.setName(name);


        //右侧菜单 删除
        titleBar.titleRight.setText("删除");
        titleBar.titleRight.setTextColor(getResources().getColor(R.color.red));

        // This uses isEmpty rather than a null check, so an empty "data" string is shown as "add"
        // while initView still tries to parse it above.
        if (TextUtils.isEmpty(dataJson)) {
            titleBar.titleRight.setVisibility(View.GONE);
            titleBar.titleMiddle.setText("添加总路");
        } else {
            titleBar.titleRight.setVisibility(View.VISIBLE);
            titleBar.titleMiddle.setText(name);
        }


        ViewUtils.setOnClickListeners(this,
                ivMoreZl,
                ivMoreSj,
                lt1,
                lt2,
                lt3,
                tvAddzl,
                tvAddsj,
                tvAddxj,
                btConfirm);
    }

    /**
     * Routes clicks on the title button and on the views registered in initView. Every picker
     * launched here is answered in onActivityResult through its request code.
     */
    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);

        switch (v.getId()) {

            case R.id.title_right:
                // Deleting only reaches the server when the circuit has an id. An unsaved circuit
                // has nothing to delete, so the click does nothing.
                if (treeBean.getId() != 0) {
                    myPresenter.deletecircuit(treeBean.getId());
                }
                break;

            case R.id.iv_more_zl:
                popup(ivMoreZl, null);

                break;
            case R.id.iv_more_sj:
                popup(ivMoreSj, null);
                break;

            case R.id.tv_addzl:
                Intent intent = new Intent(this, SelectBoxZLDevicesActivity.class);

                intent.putExtra("type", "REQUESTCODE_ZL");
                UIUtils.startActivityForResult(intent, REQUESTCODE_ZL);
                break;
            case R.id.tv_addsj:
                // 选择上级线路
                Intent intent2 = new Intent(this, SelectBoxSjDevicesActivity.class);
                intent2.putExtra("homeId", homeId);
                intent2.putExtra("type", "REQUESTCODE_SHANGJI");
                UIUtils.startActivityForResult(intent2, REQUESTCODE_SHANGJI);
                break;
            case R.id.tv_addxj:
                // 选择子路
                Intent intent3 = new Intent(this, SelectBoxZLDevicesActivity.class);

                intent3.putExtra("type", "REQUESTCODE_FL");
                UIUtils.startActivityForResult(intent3, REQUESTCODE_FL);
                break;
            // Turns the tree into the save request. Levels are marked by type: 0 for the main
            // circuit, 1 for a branch, 2 for a sub-branch. An id and "FId" are added only when
            // they are not 0. For example, an unsaved main circuit with one branch holding two
            // sub-branches is sent without id, with one entry in "childs", and that entry has two
            // entries of type 2.
            case R.id.bt_confirm:
                List<BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX> circuit_list = treeBean.getChildren();

                Map<String, Object> map = new HashMap<>();
                // The home id comes from ConstantData here, not from the tree's homeId field.
                map.put("HomeId", ConstantData.HOOMID);
                map.put("boxid", boxId);
                Map<String, Object> objectMap = new HashMap<>();
                if (treeBean.getId() != 0) {
                    objectMap.put("id", treeBean.getId());
                }
                objectMap.put("name", treeBean.getName());
                objectMap.put("type", 0);//线路类型 0总路 1分路 2支路
                if (treeBean.getParentCircuit() != 0) {
                    objectMap.put("FId", treeBean.getParentCircuit());
                }

                objectMap.put("devNo", treeBean.getDevNo());
                objectMap.put("issimulation", treeBean.getIssimulation() ? 1 : 0);
                List<Map<String, Object>> childList = new ArrayList<>();
                if (circuit_list != null) {
                    for (BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX children : circuit_list) {
                        Map<String, Object> cl1 = new HashMap<>();
                        cl1.put("type", 1);
                        cl1.put("devNo", children.getDevNo());
                        cl1.put("name", children.getName());
                        List<Map<String, Object>> list2 = new ArrayList<>();
                        List<BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX.ChildrenBean> children1 = children.getChildren();
                        if (children1 != null) {
                            for (BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX.ChildrenBean children2 : children1) {
                                Map<String, Object> cl2 = new HashMap<>();
                                cl2.put("type", 2);
                                cl2.put("devNo", children2.getDevNo());
                                cl2.put("name", children2.getName());
                                list2.add(cl2);
                            }
                        }
                        // Every branch gets a "childs" list, which is empty when the branch has no
                        // sub-branches. Only devNo and name are sent for each child, and their ids
                        // are not.
                        cl1.put("childs", list2);
                        childList.add(cl1);
                    }
                }
                objectMap.put("childs", childList);
                map.put("circuit", objectMap);
                Log.d("fbw", "requestBody:" + GsonUtil.getString(map));

                myPresenter.setCircuitTree(GsonUtil.getString(map));
                break;
        }
    }


    /**
     * Handles only RESULT_OK. Each request code changes one part of the tree and then redraws it.
     * The pickers return the chosen device numbers as a JSON array string in "devno", and each
     * number is looked up through DeviceUtils.getDevice.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择设备 添加支路等,上级
        if (resultCode == RESULT_OK) {
            int issimulation;
            switch (requestCode) {
                case REQUESTCODE_zhiL:
                    // A sub-branch result without a selected branch is ignored. selectFenLu is
                    // only set by the branch menu's first entry.
                    if (selectFenLu == null) {
                        break;
                    }

                    String devnozhilu = data.getStringExtra("devno");
                    List<String> devNos = JSON.parseArray(devnozhilu, String.class);
                    List<BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX.ChildrenBean> children = selectFenLu.getChildren();
                    // A new list is created when the branch has none, and it is stored back with
                    // setChildren after the loop. Otherwise the new sub-branches would not be
                    // attached.
                    if (children == null) {
                        children = new ArrayList<>();
                    }
                    for (String devNo : devNos) {
                        DeviceDateBean deviceDateBean = DeviceUtils.getDevice(devNo);


                        BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX.ChildrenBean childrenBean = new BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX.ChildrenBean();
                        // Sub-branches are given type 2 and the branch's box id. Their display
                        // name is copied from the device name.
                        childrenBean.setType(2);
                        childrenBean.setBoxId(selectFenLu.getBoxId());
                        childrenBean.setDevName(deviceDateBean.getDevName());
                        childrenBean.setHomeId(deviceDateBean.getHomeId());
                        childrenBean.setIcon(deviceDateBean.getIcon());
                        childrenBean.setName(deviceDateBean.getDevName());
                        childrenBean.setOwnerId(deviceDateBean.getOwnerId());

                        childrenBean.setDevNo(deviceDateBean.getDevNo());
                        children.add(childrenBean);

                    }


                    selectFenLu.setChildren(children);
                    setData();
                    break;
                case REQUESTCODE_FL:
                    String devnofenlu = data.getStringExtra("devno");
                    List<String> devNos2 = JSON.parseArray(devnofenlu, String.class);
                    List<BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX> children2 = treeBean.getChildren();
                    if (children2 == null) {
                        children2 = new ArrayList<>();
                    }
                    for (String devNo : devNos2) {
                        DeviceDateBean deviceDateBean = DeviceUtils.getDevice(devNo);
                        // Unlike sub-branches, new branches get no type set here. The save request
                        // gives them type 1 anyway.
                        BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX childrenBean = new BoxTreeBean.DataBean.CircuitsTreeBean.ChildrenBeanX();

                        childrenBean.setBoxId(treeBean.getBoxId());

                        childrenBean.setDevName(deviceDateBean.getDevName());
                        childrenBean.setHomeId(deviceDateBean.getHomeId());
                        childrenBean.setIcon(deviceDateBean.getIcon());
                        childrenBean.setName(deviceDateBean.getDevName());
                        childrenBean.setOwnerId(deviceDateBean.getOwnerId());
                        childrenBean.setDevNo(deviceDateBean.getDevNo());

                        children2.add(childrenBean);
                    }


                    treeBean.setChildren(children2);
                    setData();
                    break;

                case REQUESTCODE_ZL:
                    // issimulation 0 means a real device was picked, and only the first device
                    // number in the array is used. Any other value is treated as virtual, with
                    // fixed labels and an empty icon.
                    issimulation = data.getIntExtra("issimulation", 0);
                    if (issimulation == 0) {

                        String devnozonglu = data.getStringExtra("devno");
                        List<String> devNos1 = JSON.parseArray(devnozonglu, String.class);
                        DeviceDateBean date = DeviceUtils.getDevice(devNos1.get(0));
                        LogUtils.d(JsonUtils.parseBeantojson(date));
                        treeBean.setIcon(date.getIcon());
                        treeBean.setDevNo(date.getDevNo());
                        treeBean.setDevName(date.getDevName());

                    } else {
                        // 虚拟设备
                        treeBean.setIcon("");
                        treeBean.setDevNo("虚拟总路");
                        treeBean.setDevName("虚拟总路");

                    }
                    // Only the value 1 marks the circuit as simulated. Because of the else branch
                    // above, any other non-zero value gets the virtual labels without setting this
                    // flag.
                    treeBean.setIssimulation(issimulation == 1 ? true : false);
                    setData();
                    break;
                case REQUESTCODE_SHANGJI:
                    // The picker returns the whole upstream circuit as JSON in "item". Its id
                    // becomes the parent id, and four display fields are copied into a map under
                    // the keys that setData reads.
                    String item = data.getStringExtra("item");
                    Lines shangjideviceDateBean = GsonUtil.getBean(item, Lines.class);
                    treeBean.setParentCircuit(shangjideviceDateBean.id);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("CircuitName", shangjideviceDateBean.CircuitName);
                    map.put("icon", shangjideviceDateBean.icon);
                    map.put("HomeName", shangjideviceDateBean.homeName);
                    map.put("BoxName", shangjideviceDateBean.BoxName);
                    treeBean.setParentCircuitData(map);
                    setData();
                    break;
            }

        }


    }


    @Override
    public void showLoading() {

        showLoaddialog();
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    /**
     * Both a successful delete and a successful save close the screen, and the delete also shows a
     * toast first. The device lookup result is accepted without any change to the screen.
     */
    @Override
    public void onSuccess(int type, Object data) {
        switch (type) {
            case HttpConstants.CODE_DELETEBOX://删除线路成功
                ToastUtils.showShort("删除成功");
                finish();
                break;
            case HttpConstants.CODE_SETCIRCUITTREE:
                finish();
                break;
            case HttpConstants.CODE_CIRCUITSELECTDEVICES:
                break;
        }
    }

    @Override
    public void onfailed(int type, String msg) {

    }

    /**
     * The presenter is created with this activity as its view, so all of its results come back
     * through onSuccess and onfailed.
     */
    @Override
    public ElectricBoxPresenter initPresenter() {
        return new ElectricBoxPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_roaddetail;
    }
}
