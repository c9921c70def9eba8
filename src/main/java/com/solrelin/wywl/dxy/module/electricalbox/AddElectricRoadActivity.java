/*
 * Lets the user create or edit one circuit of an electrical box, then save it or delete it through
 * ElectricBoxPresenter. initData reads the box JSON and an optional list position from the
 * launching Intent. Position -1 means a new circuit; otherwise the form is filled from that
 * circuit entry. The type, parent circuit and linked device are held in fields shared by the click
 * handlers, the two bottom popups and onActivityResult, and choosing a different type clears the
 * parent and device. Saving checks these fields in a fixed order, builds a JSON map for the
 * presenter, and onSuccess then closes the screen.
 */
package com.solrelin.wywl.dxy.module.electricalbox;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.electricbox.BoxListBean;
import com.solrelin.wywl.dxy.bean.electricbox.CircuitListBean;
import com.solrelin.wywl.dxy.bean.electricbox.SelectDevicesBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.ElectricBoxContract;
import com.solrelin.wywl.dxy.mvp.presenter.ElectricBoxPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.CommonPopupWindow;
import com.solrelin.wywl.dxy.view.SignDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AddElectricRoadActivity extends BaseMVPActivity<ElectricBoxContract.View, ElectricBoxPresenter> implements ElectricBoxContract.View {

    @BindView(R.id.et_boxname)
    EditText etBoxname;
    @BindView(R.id.tv_roadtype)
    TextView tvRoadtype;
    @BindView(R.id.lt_roadtype)
    LinearLayout ltRoadtype;
    @BindView(R.id.et_roadnum)
    EditText etRoadnum;
    @BindView(R.id.lt_roadnum)
    LinearLayout ltRoadnum;
    @BindView(R.id.tv_uproad)
    TextView tvUproad;
    @BindView(R.id.lt_uproad)
    LinearLayout ltUproad;
    @BindView(R.id.tv_linkdev)
    TextView tvLinkdev;
    @BindView(R.id.lt_linkdev)
    LinearLayout ltLinkdev;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * Holds whichever popup was opened last; both popup builders assign it, and their item, cancel
     * and dismiss listeners all reach the window through this field.
     */
    private CommonPopupWindow smartSelectPopupWindow;
    private List<String> lists = new ArrayList<>();
    private int boxId;
    private int boxType;
    /**
     * Stays 0 for a new circuit and takes the loaded entry's id when editing; it is sent as "id"
     * on save.
     */
    private int circuiteId;
    private int circuitype = -1;//线路类型:0.总路，1.分路,2.支路
    /**
     * 0 means no parent has been chosen; save rejects 0 for types 1 and 2, and a type change
     * resets it to 0.
     */
    private int parentCircuit;//上级线路
    /**
     * Reset to null when the type changes, and save refuses an empty value, so a device must be
     * re-picked after a type switch.
     */
    private String devNo;//关联设备
    /**
     * For types 1 and 2, save replaces this with the parsed number field; for type 0 it keeps the
     * loaded value, or 0 for a new circuit.
     */
    private int number;
    /**
     * Evaluates to 272 and is only used to match the device picker's result in onActivityResult.
     */
    private static final int REQUEST_CODE = 256 + 16;
    /**
     * Box parsed from the Intent; its circuit list supplies both the entry being edited and the
     * candidate parent circuits.
     */
    private BoxListBean.DataBean dataBean;
    private SignDialog signDialog;
    private SelectDevicesBean.DataBean.DeviceListBean deviceBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_electriroad;
    }

    @Override
    public ElectricBoxPresenter initPresenter() {
        return new ElectricBoxPresenter(this);
    }

    @Override
    protected void initData() {
        // The box must arrive as JSON under "data"; "position" indexes its circuit list, and the
        // default of -1 when the extra is absent selects new-circuit mode.
        String data = getIntent().getStringExtra("data");
        int postion = getIntent().getIntExtra("position", -1);
        dataBean = JsonUtils.parseJsonToBean(data, BoxListBean.DataBean.class);
        boxId = dataBean.getId();
        boxType = dataBean.getType();
        // A new circuit has no type yet, so the number and parent rows stay hidden until a type is
        // picked, and there is nothing to delete.
        if (postion == -1) {
            circuiteId = 0;
            titleBar.titleMiddle.setText("新增线路");
            tvDelete.setVisibility(View.GONE);
            ltRoadnum.setVisibility(View.GONE);
            ltUproad.setVisibility(View.GONE);
        } else {
            CircuitListBean listBean = dataBean.getCircuitList().get(postion);
            circuiteId = listBean.getId();
            titleBar.titleMiddle.setText("编辑线路");
            // Disabling the type row stops its click handler from running, so in edit mode the
            // type stays as loaded, and so do the parent and device choices that depend on it.
            ltRoadtype.setEnabled(false);
            tvDelete.setVisibility(View.VISIBLE);
            circuitype = listBean.getType();
            parentCircuit = listBean.getParentCircuit();
            devNo = listBean.getDevNo();
            number = listBean.getNumber();
            if (circuitype == 0) {
                ltRoadnum.setVisibility(View.GONE);
                ltUproad.setVisibility(View.GONE);
                tvRoadtype.setText("总路");
            } else if (circuitype == 1) {
                ltRoadnum.setVisibility(View.VISIBLE);
                ltUproad.setVisibility(View.VISIBLE);
                tvRoadtype.setText("分路");
            } else if (circuitype == 2) {
                ltRoadnum.setVisibility(View.VISIBLE);
                ltUproad.setVisibility(View.VISIBLE);
                tvRoadtype.setText("支路");
            }
            tvLinkdev.setText(listBean.getDevName());
            // The number is written even for type 0, whose number row is hidden; a loaded type-0
            // circuit therefore shows 0 there.
            etRoadnum.setText(number + "");
            tvUproad.setText(listBean.getParentCircuitName());
            etBoxname.setText(listBean.getName());
            // Removes the row's compound drawables, matching the disabled type row in edit mode.
            tvRoadtype.setCompoundDrawables(null, null, null, null);
        }

    }

    @Override
    protected void initView() {
        // The save action sits in the title bar and is handled by the title_right case in
        // onViewClick.
        titleBar.titleRight.setText("保存");
        titleBar.titleRight.setVisibility(View.VISIBLE);
        ViewUtils.setOnClickListeners(this, ltRoadtype, ltRoadnum, ltUproad, ltLinkdev, tvDelete);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        // The keyboard is hidden for every click, before dispatching on the view id.
        HideKeyboard(titleBar.mBar);
        switch (v.getId()) {
            case R.id.lt_roadtype:
                // Option order matches the type codes, so the picked position becomes circuitype
                // directly. The third option is added only when boxType is 1; for example, boxType
                // 0 offers just positions 0 and 1.
                lists.clear();
                lists.add("总路");
                lists.add("分路");
                if (boxType == 1) {
                    lists.add("支路");
                }
                showPopupSmartSelect(lists);

                break;
            case R.id.lt_uproad:
                // filter a copy so the box's full circuit list survives a change of type
                List<CircuitListBean> circuitListBeans = new ArrayList<>(dataBean.getCircuitList());
                Iterator<CircuitListBean> iterator = circuitListBeans.iterator();
                // A type-1 circuit may only hang under type-0 circuits, and a type-2 circuit only
                // under type-1 circuits. For example, a box with circuit types [0, 1, 1, 2] gives
                // one choice for type 1 and two for type 2. Any other type keeps the whole list.
                if (circuitype == 1) {
                    while (iterator.hasNext()) {
                        CircuitListBean bean = iterator.next();
                        if (bean.getType() != 0) {
                            iterator.remove();
                        }
                    }
                } else if (circuitype == 2) {
                    while (iterator.hasNext()) {
                        CircuitListBean bean = iterator.next();
                        if (bean.getType() != 1) {
                            iterator.remove();
                        }
                    }
                }
                // An empty filtered list shows a toast instead of opening an empty popup.
                if (circuitListBeans.size() > 0) {
                    showPopupUproad(circuitListBeans);
                } else {
                    UIUtils.showToast("没有可选择的线路");
                }
                break;
            case R.id.lt_linkdev:
                // The device picker is sent the current type and devNo, so a type must be chosen
                // before it can open.
                if (circuitype == -1) {
                    UIUtils.showToast("请选择线路类型");
                    return;
                }
                Intent intent = new Intent(this, LinkElectricRoadDeviceActivity.class);
                intent.putExtra("circuitype", circuitype);
                intent.putExtra("devNo", devNo);
                UIUtils.startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.tv_delete:
                // Deletion only runs from the dialog's right button; signDialog is a field so that
                // both button listeners can dismiss it.
                signDialog = new SignDialog.Builder(this).setContentText("确认删除此线路吗?").setLeftOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        signDialog.dismiss();
                    }
                }).setRightOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        signDialog.dismiss();
                        myPresenter.deletecircuit(circuiteId);
                    }
                }).create();
                signDialog.show();
                break;
            case R.id.title_right:
                //保存
                if (TextUtils.isEmpty(etBoxname.getText().toString())) {
                    UIUtils.showToast("请输入线路名称");
                    return;
                }
                if (circuitype == 1 && TextUtils.isEmpty(etRoadnum.getText().toString())) {
                    UIUtils.showToast("请输入编号");
                    return;
                }
                if (circuitype == 2 && TextUtils.isEmpty(etRoadnum.getText().toString())) {
                    UIUtils.showToast("请输入编号");
                    return;
                }
                if (circuitype == -1) {
                    UIUtils.showToast("请选择线路类型");
                    return;
                }
                if (circuitype == 1 && parentCircuit == 0) {
                    UIUtils.showToast("请选择上级线路");
                    return;
                }
                if (circuitype == 2 && parentCircuit == 0) {
                    UIUtils.showToast("请选择上级线路");
                    return;
                }
                if (TextUtils.isEmpty(devNo)) {
                    UIUtils.showToast("请选择关联设备");
                    return;
                }
                // The number is read from the field only for types 1 and 2, and the checks above
                // have already made that field non-empty for those types.
                if (circuitype == 1 && !TextUtils.isEmpty(etRoadnum.getText().toString())) {
                    number = Integer.parseInt(etRoadnum.getText().toString());
                }
                if (circuitype == 2 && !TextUtils.isEmpty(etRoadnum.getText().toString())) {
                    number = Integer.parseInt(etRoadnum.getText().toString());
                }
                // The id is 0 for a new circuit or the loaded id when editing; roomId comes from
                // ConstantData rather than from the box.
                Map<String, Object> params = new HashMap<>();
                params.put("id", circuiteId);
                params.put("boxId", boxId);
                params.put("name", etBoxname.getText().toString());
                params.put("roomId", ConstantData.DefaultRoomid);
                params.put("type", circuitype);
                params.put("parentCircuit", parentCircuit);
                params.put("devNo", devNo);
                params.put("number", number);
                myPresenter.setcircuit(JsonUtils.parseBeantojson(params));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result carrying REQUEST_CODE is used. The device arrives as JSON under
        // "device", and a missing extra leaves the current device unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    String device = data.getStringExtra("device");
                    if (device != null) {
                        deviceBean = JsonUtils.parseJsonToBean(device, SelectDevicesBean.DataBean.DeviceListBean.class);
                        devNo = deviceBean.getDevNo();
                        tvLinkdev.setText(deviceBean.getName());
                    }
                    break;
            }
        }

    }

    /**
     * Lists the candidate parent circuits by name; picking one stores its id in parentCircuit and
     * shows its name in the parent row.
     */
    private void showPopupUproad(final List<CircuitListBean> circuitListBeans) {
        smartSelectPopupWindow = new CommonPopupWindow(this, R.layout.popup_select_smartcenter);
        //设置窗口弹入弹出动画
        smartSelectPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        View popView = smartSelectPopupWindow.getMenuView();
        ((TextView) popView.findViewById(R.id.tv_title)).setText("请选择上级线路");
        TextView title_cancle = popView.findViewById(R.id.tv_cancle);
        ListView list = popView.findViewById(R.id.lv_listview);
        CommonAdapter commonAdapter = new CommonAdapter<CircuitListBean>(this, circuitListBeans, R.layout.item_smartcenter_select) {
            @Override
            public void convert(ViewHolder holder, CircuitListBean bean, int postion) {
                holder.setText(R.id.tv_name, bean.getName());
            }
        };
        list.setAdapter(commonAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                smartSelectPopupWindow.dismiss();
                tvUproad.setText(circuitListBeans.get(position).getName());
                parentCircuit = circuitListBeans.get(position).getId();
            }
        });
        // Opens at the bottom over the type row and dims the screen with backgroundAlpha(0.6f);
        // the dismiss listener restores 1f whether the window closes by a pick or by cancel.
        smartSelectPopupWindow.showAtLocation(ltRoadtype, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.6f);

        title_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartSelectPopupWindow.dismiss();
            }
        });
        smartSelectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Shows the type options; the picked position is stored as circuitype, which only works
     * because the option order matches the type codes.
     */
    private void showPopupSmartSelect(final List<String> lists) {
        smartSelectPopupWindow = new CommonPopupWindow(this, R.layout.popup_select_smartcenter);
        //设置窗口弹入弹出动画
        smartSelectPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        View popView = smartSelectPopupWindow.getMenuView();
        ((TextView) popView.findViewById(R.id.tv_title)).setText("请选择线路类型");
        TextView title_cancle = popView.findViewById(R.id.tv_cancle);
        ListView list = popView.findViewById(R.id.lv_listview);
        CommonAdapter commonAdapter = new CommonAdapter<String>(this, lists, R.layout.item_smartcenter_select) {
            @Override
            public void convert(ViewHolder holder, String bean, int postion) {
                holder.setText(R.id.tv_name, bean);
            }
        };
        list.setAdapter(commonAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                smartSelectPopupWindow.dismiss();
                // Switching to a different type clears the parent and the device, since the parent
                // candidates and the device picker both depend on the type; re-picking the same
                // type keeps them.
                if (circuitype != position) {
                    parentCircuit = 0;
                    tvUproad.setText("");
                    devNo = null;
                    tvLinkdev.setText("");
                }
                circuitype = position;
                // Type 0 has no number or parent, so those rows are hidden; types 1 and 2 show
                // them.
                if (position == 0) {
                    tvRoadtype.setText("总路");
                    ltRoadnum.setVisibility(View.GONE);
                    ltUproad.setVisibility(View.GONE);
                } else if (position == 1) {
                    tvRoadtype.setText("分路");
                    ltRoadnum.setVisibility(View.VISIBLE);
                    ltUproad.setVisibility(View.VISIBLE);
                } else if (position == 2) {
                    tvRoadtype.setText("支路");
                    ltRoadnum.setVisibility(View.VISIBLE);
                    ltUproad.setVisibility(View.VISIBLE);
                }
            }
        });
        smartSelectPopupWindow.showAtLocation(ltRoadtype, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.6f);

        title_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartSelectPopupWindow.dismiss();
            }
        });
        smartSelectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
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
    public void onSuccess(int data, Object o) {
        // Each handled code shows a toast and finishes the screen; any other code is ignored.
        switch (data) {
            case HttpConstants.CODE_SETCIRCUIT:
                UIUtils.showToast("添加成功");
                finish();
                break;
            case HttpConstants.CODE_DELETEBOX:
                UIUtils.showToast("删除成功");
                finish();
                break;
        }
    }

    @Override
    public void onfailed(int data, String errorMsg) {

    }
}
