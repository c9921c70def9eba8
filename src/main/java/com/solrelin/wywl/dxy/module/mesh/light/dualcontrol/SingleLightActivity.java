/*
 * Shows one device linked to a panel key and lets the user cancel that link. initData parses the
 * "data" extra into a PanelLinkBean, fills the header and registers two LiveData observers. Those
 * observers use view models that initView creates, so initView must run before initData.
 * Cancelling collects LinkBeans in linkBeans, edits the panel's item list and posts the panel body
 * through KeyHttpViewModel. A successful HTTP reply starts the mesh unlink with the collected
 * LinkBeans. When SmartLinkModel reports the unlink as finished, the activity sends a
 * device-update event and closes.
 */
package com.solrelin.wywl.dxy.module.mesh.light.dualcontrol;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.telink.ble.mesh.foundation.Event;
import com.telink.ble.mesh.foundation.EventListener;
import com.telink.ble.mesh.foundation.event.MeshEvent;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.LnParamsBean;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.devconfig.MeshProductUtils;
import com.solrelin.wywl.dxy.mesh.manager.MeshWebData;
import com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.bean.LinkBean;
import com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.bean.PanelKeyBean;
import com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.bean.PanelLinkBean;
import com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.viewmodel.KeyHttpViewModel;
import com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.viewmodel.SmartLinkModel;
import com.solrelin.wywl.dxy.module.mesh.light.group.bean.SubDeviceBean;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.SignDialog;

import java.util.ArrayList;

public class SingleLightActivity extends BaseActivity implements EventListener<String> {
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.tv_device_tag)
    TextView tvDeviceTag;
    @BindView(R.id.tv_device_mac)
    TextView tvDeviceMac;
    @BindView(R.id.iv_device_icon)
    ImageView ivDeviceIcon;
    @BindView(R.id.bt_cancel_panel)
    Button btCancelPanel;
    /**
     * Parsed from the "data" extra; gives the device fields shown on screen and the PanelKeyBean
     * whose items are changed on cancel.
     */
    private PanelLinkBean panelLinkBean;
    private KeyHttpViewModel keyHttpViewModel;
    private SignDialog signDialog;
    private SmartLinkModel smartLinkModel;
    /**
     * Devices to unlink on the mesh. The list is filled by buildDeviceUnSub and never cleared
     * here, so entries from an earlier attempt stay in it.
     */
    private ArrayList<LinkBean> linkBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_panel;
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    protected void initData() {
        String data = getIntent().getStringExtra("data");
        panelLinkBean = JsonUtils.parseJsonToBean(data, PanelLinkBean.class);
        titleBar.titleMiddle.setText(getString(R.string.string_link_light_device));
        btCancelPanel.setText(getString(R.string.string_cancel_link_panle));
        tvDeviceName.setText(panelLinkBean.getDevName());
        tvDeviceMac.setText(panelLinkBean.getDevNo());
        tvDeviceTag.setText(panelLinkBean.getRoomName());
        if (!TextUtils.isEmpty(panelLinkBean.getIcon())) {
            GlideImgManager.loadImage(this, panelLinkBean.getIcon(), ivDeviceIcon);
        }
        setSubHttpLive();
        setSubDeviceLive();

    }

    @Override
    protected void initView() {
        ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication());
        keyHttpViewModel = new ViewModelProvider(this, factory).get(KeyHttpViewModel.class);
        smartLinkModel = new ViewModelProvider(this, factory).get(SmartLinkModel.class);
        btCancelPanel.setOnClickListener(this);
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.bt_cancel_panel:
                cancelLightLight();
                break;
        }
    }

    private void cancelLightLight() {
        // The loading dialog stays open until the HTTP call fails or the unlink finishes.
        showLoaddialog("取消联控...");
        PanelKeyBean panelKeyBean = panelLinkBean.getPanelKeyBean();
        DeviceDateBean singleDevice = MeshWebData.getInstance().getSingleDevice(panelLinkBean.getDevNo());
        // The room id of this activity's device is copied onto the panel body before it is posted.
        panelKeyBean.setRoomId(singleDevice.getRoomId());
        if (panelKeyBean.getItems() == null) {
            // An earlier attempt already dissolved the link and kept its entries in linkBeans,
            // so the same body is posted again.
        } else if (panelKeyBean.getItems().size() == 2) {
            for (int i = 0; i < panelKeyBean.getItems().size(); i++) {
                PanelKeyBean.ItemsDTO itemsDTO = panelKeyBean.getItems().get(i);
                DeviceDateBean aTrue = MeshWebData.getInstance().getSingleDevice(itemsDTO.getDevNo());
                if (aTrue != null) {
                    if (MeshProductUtils.isLight(aTrue.getCategory())) {
                        // Lights always use key index 1; other devices use their stored key index,
                        // or 1 when none is set.
                        buildDeviceUnSub(aTrue, 1);
                    } else {
                        buildDeviceUnSub(aTrue, itemsDTO.getKeyIndex() != null ? itemsDTO.getKeyIndex() : 1);
                    }
                }
            }

            panelKeyBean.setItems(null);
        } else {
            PanelKeyBean.ItemsDTO itemsDTO = new PanelKeyBean.ItemsDTO();
            buildDeviceUnSub(singleDevice, 1);
            itemsDTO.setDevNo(panelLinkBean.getDevNo());
            panelKeyBean.getItems().remove(itemsDTO);
        }
        // The body is posted in all three cases; the reply arrives through the observer registered
        // in setSubHttpLive.
        keyHttpViewModel.addOrUpdatePanelBody(JsonUtils.parseBeantojson(panelKeyBean));

    }



    /**
     * Builds one LinkBean per device key from the device's meshid, which must parse as a decimal
     * int or parseInt throws. For example, meshid "5" with keyIndex 2 gives LinkBean(5, 6,
     * device), because the second value is meshid + keyIndex − 1.
     */
    private void buildDeviceUnSub(DeviceDateBean deviceDateBean,int keyIndex){
        LnParamsBean lnParamsBean = JsonUtils.parseJsonToBean(deviceDateBean.getDevParams(), LnParamsBean.class);
        int meshAddress = Integer.parseInt(lnParamsBean.getMeshid());
        LinkBean linkBean = new LinkBean(meshAddress,meshAddress + keyIndex - 1,deviceDateBean);
        linkBeans.add(linkBean);

    }


    private void setSubDeviceLive() {
        smartLinkModel.getSubDeviceLive().observe(this, new Observer<SubDeviceBean>() {
            @Override
            public void onChanged(@Nullable SubDeviceBean subDeviceBean) {
                // Only a report that is not a subscribe (isSubType false) and has action 3 ends
                // the screen; any other update leaves the dialog showing.
                if (!subDeviceBean.isSubType() && subDeviceBean.getAction() == 3) {
                    hideLoaddialog();
                    // The device-update event is sent through the application's dispatcher before
                    // finish.
                    TelinkMeshApplication.getInstance().dispatchEvent(new MeshEvent(this, "com.telink.sig.mesh.EVENT_TYPE_DEVICE_UPDATE", null));
                    finish();
                }
            }
        });
    }


    private void setSubHttpLive() {
        keyHttpViewModel.getHttpLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // UPDATE_PANEL_SUCCESS and UPDATE_PANEL_FAIL answer the cancel request.
                switch (integer) {
                    // Success starts the mesh unsubscribe. The panel address must parse as a decimal
                    // integer.
                    case KeyHttpViewModel.UPDATE_PANEL_SUCCESS:
                        UIUtils.showToast("取消成功");
                        smartLinkModel.setLinkCommand(false,linkBeans, Integer.parseInt(panelLinkBean.getPanelKeyBean().getAddress()));
                        break;
                    case KeyHttpViewModel.UPDATE_PANEL_FAIL:
                        hideLoaddialog();
                        UIUtils.showToast("取消失败");
                        break;

                }
            }
        });
    }

    /**
     * Events that reach this listener are ignored.
     */
    @Override
    public void performed(Event<String> event) {

    }
}
