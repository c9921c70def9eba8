/*
 * Lets the user turn the keys of a two- or three-key mesh light panel into shortcuts and submit
 * them through the presenter. initData looks up the panel by the "mac" extra and builds one
 * KeyItemBean per key into panelDatas. That same list is bound to two adapters: a grid preview and
 * an editable key list. Edits to a key's name or icon happen in child activities: clickPosition
 * records which key was tapped, and onActivityResult writes the returned value into panelDatas and
 * redraws both lists. The complete button turns the checked keys into KeyPostItemBean records and
 * sends them as JSON. On success it saves a refresh flag and closes.
 */
package com.solrelin.wywl.dxy.module.mesh.light.shortcut;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.mesh.KeyItemBean;
import com.solrelin.wywl.dxy.bean.mesh.KeyPostItemBean;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.mesh.manager.MeshWebData;
import com.solrelin.wywl.dxy.module.pagehome.EditorRoomNameActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.MeshGateWayContract;
import com.solrelin.wywl.dxy.mvp.presenter.MeshGateWayPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.DividerItemDecoration;
import com.solrelin.wywl.dxy.view.RecycleItemSpance;

import java.util.ArrayList;
import java.util.List;

public class AddShortCutActivity extends BaseMVPActivity<MeshGateWayContract.View, MeshGateWayPresenter>
        implements MeshGateWayContract.View {
    /**
     * Set to this activity in initView. Both adapters, the grid layout manager and the
     * child-activity intents take it.
     */
    private Context context;
    /**
     * Holds one entry per physical key, in left, middle, right order. Both adapters share it, so
     * any change here must be followed by notifying both.
     */
    List<KeyItemBean> panelDatas = new ArrayList<>();
    /**
     * The panel looked up by mac. It stays null when the extra is missing or empty, which leaves
     * panelDatas empty.
     */
    DeviceDateBean deviceDateBean;
    // 选择设备标识
    private final static int REQUEST_CODE_DEVICE = 0x01;
    // 修改键标识
    private final static int REQUEST_CODE_NAME = 0x02;
    /**
     * The editable key list, where each row has a checkbox plus name and icon controls.
     */
    private CommonRecyclerViewAdapter<KeyItemBean> panelKeysAdapter;
    /**
     * A two-column, read-only preview of the same keys.
     */
    private CommonRecyclerViewAdapter<KeyItemBean> panelAdapter;
    @BindView(R.id.rlv_panel)
    RecyclerView rlvPanel;

    @BindView(R.id.rlv_panel_keys)
    RecyclerView rlvPanelKeys;
    @BindView(R.id.bt_complete)
    Button btComplete;
    @BindView(R.id.tv_shortcut_tip)
    TextView tvShortcutTip;
    /**
     * Set just before a child activity is launched and read back in onActivityResult to choose
     * which key gets the returned value.
     */
    int clickPosition;//点击项
    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_shortcut;
    }

    @Override
    protected void initData() {
        String mac = getIntent().getStringExtra("mac");
        // When the mac extra is absent or empty, no lookup is done and both adapters are bound to
        // an empty list.
        if (!TextUtils.isEmpty(mac)) {
            deviceDateBean = MeshWebData.getInstance().getSingleDevice(mac);
            LogUtils.d("deviceDateBean:"+ JsonUtils.parseBeantojson(deviceDateBean));
            //数据放入List
            dealData();
        }
        initPanelAdapter();
        initPanelKeyAdapter();
    }

    /**
     * Only the LN2B and LN3B categories produce keys: LN2B gives left and right, and LN3B gives
     * left, middle and right. Each key starts with the panel's name, icon and room, and its
     * editable name starts equal to its fixed title. Any other category, or a null panel, adds
     * nothing.
     */
    private void dealData() {
        if (deviceDateBean != null) {
            if ("LN2B".equals(deviceDateBean.getCategory())) {
                KeyItemBean leftItem = new KeyItemBean();
                leftItem.setDevname(deviceDateBean.getDevName());
                leftItem.setKeynametitle("左键");
                leftItem.setKeyname("左键");
                leftItem.setKeyicon(deviceDateBean.getIcon());
                leftItem.setKeyroom(deviceDateBean.getRoomName());

                KeyItemBean rightItem = new KeyItemBean();
                rightItem.setDevname(deviceDateBean.getDevName());
                rightItem.setKeynametitle("右键");
                rightItem.setKeyname("右键");
                rightItem.setKeyicon(deviceDateBean.getIcon());
                rightItem.setKeyroom(deviceDateBean.getRoomName());

                panelDatas.add(leftItem);
                panelDatas.add(rightItem);
            } else if ("LN3B".equals(deviceDateBean.getCategory())) {
                KeyItemBean leftItem = new KeyItemBean();
                leftItem.setDevname(deviceDateBean.getDevName());
                leftItem.setKeynametitle("左键");
                leftItem.setKeyname("左键");
                leftItem.setKeyicon(deviceDateBean.getIcon());
                leftItem.setKeyroom(deviceDateBean.getRoomName());

                KeyItemBean midItem = new KeyItemBean();
                midItem.setDevname(deviceDateBean.getDevName());
                midItem.setKeynametitle("中键");
                midItem.setKeyname("中键");
                midItem.setKeyicon(deviceDateBean.getIcon());
                midItem.setKeyroom(deviceDateBean.getRoomName());

                KeyItemBean rightItem = new KeyItemBean();
                rightItem.setDevname(deviceDateBean.getDevName());
                rightItem.setKeynametitle("右键");
                rightItem.setKeyname("右键");
                rightItem.setKeyicon(deviceDateBean.getIcon());
                rightItem.setKeyroom(deviceDateBean.getRoomName());

                panelDatas.add(leftItem);
                panelDatas.add(midItem);
                panelDatas.add(rightItem);
            }
        }
    }

    private void initPanelAdapter() {
        panelAdapter = new CommonRecyclerViewAdapter<KeyItemBean>(context, panelDatas) {
            @Override
            public int getLayoutViewId(int position) {
                return R.layout.item_panel_shortcut;
            }

            @Override
            public void convert(CommonRecyclerViewHolder holder, KeyItemBean itemBean, int position) {
                holder.setText(R.id.tv_devname,itemBean.getDevname());
                // The preview shows the key's current editable name, so a rename appears here once
                // the adapter is notified.
                holder.setText(R.id.tv_keyname,"开关|"+itemBean.getKeyname());
                holder.setImage(R.id.iv_keyicon, itemBean.getKeyicon());
                holder.setText(R.id.tv_keyroom,itemBean.getKeyroom());
            }
        };
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        rlvPanel.setLayoutManager(gridLayoutManager);
        // The spacing decoration is given 2, the same as the grid's two columns, with a 12dp gap.
        rlvPanel.addItemDecoration(new RecycleItemSpance(UIUtils.dip2px(12), 2, true));
        rlvPanel.setAdapter(panelAdapter);
    }

    private void initPanelKeyAdapter() {
        panelKeysAdapter = new CommonRecyclerViewAdapter<KeyItemBean>(context, panelDatas) {
            @Override
            public int getLayoutViewId(int position) {
                return R.layout.item_panelkey_shortcut;
            }

            @Override
            public void convert(CommonRecyclerViewHolder holder, KeyItemBean itemBean, int position) {
                //找控件
                ConstraintLayout cltBottom = (ConstraintLayout) holder.getView(R.id.ctl_bottom);
                CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_checkbox);
                TextView tvKeyname = (TextView) holder.getView(R.id.tv_keytitle);
                TextView tvKeyIcontitle = (TextView) holder.getView(R.id.tv_icontitle);

                //设置数据
                holder.setText(R.id.tv_keytitlename,itemBean.getKeynametitle());
                holder.setText(R.id.tv_keyname,itemBean.getKeyname());
                holder.setImage(R.id.iv_keyicon,itemBean.getKeyicon());
                //事件
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        //记录每次状态
                        panelDatas.get(position).setSelect(isChecked);
                        // The checked state is stored on the item at this position because the
                        // complete button reads selection from panelDatas, not from the views.
                        // Checking shows the ctl_bottom area and unchecking hides it again.
                        if (isChecked) {
                            cltBottom.setVisibility(View.VISIBLE);
                        } else {
                            cltBottom.setVisibility(View.GONE);
                        }
                    }
                });
                //设置键名称
                tvKeyname.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is remembered so the returned name lands on this key. The
                        // current name is passed in for editing, and the result comes back under
                        // REQUEST_CODE_NAME.
                        clickPosition = position;
                        Intent intent = new Intent();
                        intent.setClass(context, EditorRoomNameActivity.class);
                        intent.putExtra("name",itemBean.getKeyname());
                        intent.putExtra("key",3);//键名称
                        UIUtils.startActivityForResult(intent, REQUEST_CODE_NAME);
                    }
                });
                //图标
                tvKeyIcontitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker gets the panel's own icon as its default choice and this
                        // key's current icon as the preselected one.
                        clickPosition = position;
                        Intent intent = new Intent(context, SelectLightDeviceActivity.class);
                        intent.putExtra("defaulticon",deviceDateBean.getIcon());
                        intent.putExtra("icon",itemBean.getKeyicon());
                        UIUtils.startActivityForResult(intent, REQUEST_CODE_DEVICE);
                    }
                });

            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止rlv自己的滚动
            }
        };
        rlvPanelKeys.setLayoutManager(linearLayoutManager);
        // Rows are separated by a divider decoration sized at 10dp.
        rlvPanelKeys.addItemDecoration(new DividerItemDecoration(context, 1, UIUtils.dip2px(10)));
        rlvPanelKeys.setAdapter(panelKeysAdapter);
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("添加快捷方式");
        context = this;

        // setHasFixedSize tells RecyclerView that adapter changes do not alter the view's own
        // size, so notifyDataSetChanged does not force the parent to lay out again.
        rlvPanel.setHasFixedSize(true);
        rlvPanel.setNestedScrollingEnabled(false);//禁止recyclerview滑动

        rlvPanelKeys.setHasFixedSize(true);
        rlvPanelKeys.setNestedScrollingEnabled(false);

        btComplete.setOnClickListener(this);
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        if (view.getId() == R.id.bt_complete) {
            // Builds one post record per checked key and skips unchecked keys. Every record gets
            // the panel's device number as its source.
            List<KeyPostItemBean> selectedkeys = new ArrayList<>();
            for (int i = 0; i<panelDatas.size();i++){
                if (panelDatas.get(i).isSelect()) {//取出为选中的checkbox项
                    KeyPostItemBean keyPostItemBean = new KeyPostItemBean();
                    keyPostItemBean.setSourceDevNo(deviceDateBean.getDevNo());
                    //按键位置
                    if (panelDatas.get(i).getKeynametitle().equals("左键")){
                        if (deviceDateBean.getCategory().equals("LN2B")){
                            keyPostItemBean.setLnkCategory("LNLNK2");
                        }else {//LN3B
                            keyPostItemBean.setLnkCategory("LNLNK3");
                        }
                    }else if (panelDatas.get(i).getKeynametitle().equals("中键")){
                        keyPostItemBean.setLnkCategory("LNLNK2");
                    }else if (panelDatas.get(i).getKeynametitle().equals("右键")){
                        keyPostItemBean.setLnkCategory("LNLNK1");
                    }
                    // The key's current name and icon are sent, including any edits made in the
                    // child activities.
                    keyPostItemBean.setLnkName(panelDatas.get(i).getKeyname());
                    keyPostItemBean.setIcon(panelDatas.get(i).getKeyicon());
                    selectedkeys.add(keyPostItemBean);
                }
            }
            // Nothing is sent when no key is checked; a toast asks the user to pick one instead.
            if (selectedkeys.size()>0){
                myPresenter.createlnk(JsonUtils.parseBeantojson(selectedkeys));
            }else {
                UIUtils.showToast("请选择需要创建的按键");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored and the key keeps its values. The data intent
        // is only read on RESULT_OK.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_DEVICE) {
                // The picker returns its choice under "icon". Both adapters are redrawn because
                // they share panelDatas.
                String icon = data.getStringExtra("icon");
                panelDatas.get(clickPosition).setKeyicon(icon);
                panelAdapter.notifyDataSetChanged();
                panelKeysAdapter.notifyDataSetChanged();
            } else if (requestCode == REQUEST_CODE_NAME) {
                // The editor's result arrives under "name" and replaces only the editable name,
                // not the title that decides the link category.
                String name = data.getStringExtra("name");
                panelDatas.get(clickPosition).setKeyname(name);
                panelAdapter.notifyDataSetChanged();
                panelKeysAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onSuccess(int type, Object result) {
        UIUtils.showToast("创建成功");
        // A marker is saved under the key "refresh" before the screen closes.
        SPutils.put("refresh","refresh");
        finish();
    }

    @Override
    public void onfailed(int type, String e) {
        // The presenter's message is shown as-is, and the screen stays open so the user can submit
        // again.
        UIUtils.showToast(e);
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public MeshGateWayPresenter initPresenter() {
        // The presenter is built with this view, and its results come back through onSuccess and
        // onfailed.
        return new MeshGateWayPresenter(this);
    }
}
