/*
 * Lets the user pick one key on a one-, two- or three-key wall panel and link a light to it, then
 * saves the link through KeyHttpViewModel and hands it to SmartLinkModel. initData parses the
 * light and the panel from the intent extras, draws the keys, sets up three view models, and asks
 * the server for a free group address and for the panel's stored link groups. Key clicks keep at
 * most one key selected. The confirm button reuses a stored group that already holds the chosen
 * panel key, or builds a new group on the fetched address, and then posts it. When the server
 * accepts, the observer sends the collected LinkBean list and group address to SmartLinkModel, and
 * a successful completion result closes the screen.
 */
package com.solrelin.wywl.dxy.module.mesh.light.dualcontrol;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.telink.ble.mesh.foundation.event.MeshEvent;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.LnParamsBean;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.manager.MeshWebData;
import com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.bean.LinkBean;
import com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.bean.PanelKeyBean;
import com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.viewmodel.KeyHttpViewModel;
import com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.viewmodel.KeyViewModel;
import com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.viewmodel.SmartLinkModel;
import com.solrelin.wywl.dxy.module.mesh.light.group.bean.SubDeviceBean;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class LightPanelLinkActivity extends BaseActivity {

    @BindView(R.id.ln1)
    ImageView ln1;

    @BindView(R.id.ln2)
    ImageView ln2;

    @BindView(R.id.ln3)
    ImageView ln3;

    @BindView(R.id.ln1Text)
    TextView ln1Text;
    @BindView(R.id.ln2Text)
    TextView ln2Text;
    @BindView(R.id.ln3Text)
    TextView ln3Text;

    @BindView(R.id.iv_check_one)
    ImageView ivCheckOne;
    @BindView(R.id.iv_check_two)
    ImageView ivCheckTwo;
    @BindView(R.id.iv_check_three)
    ImageView ivCheckThree;

    @BindView(R.id.bt_link)
    Button btLink;

    /**
     * Scoped to this activity through ViewModelProvider in initData, so they are null until
     * initData runs.
     */
    private KeyHttpViewModel keyHttpViewModel;
    private KeyViewModel keyViewModel;
    private SmartLinkModel smartLinkModel;

    /**
     * Key labels in key order: first from the panel's device params, otherwise the category
     * defaults added in setKeysUI when the list is empty.
     */
    private List<String> switchNames = new ArrayList<>();
    /**
     * The panel's stored groups of type 2, appended by buildPanelList on GET_PANEL_SUCCESS and
     * searched by splitKey.
     */
    private List<PanelKeyBean>mDeviceKeyList=new ArrayList<>();
    private DeviceDateBean deviceDateBean;
    private DeviceDateBean lightDevice;
    /**
     * correspondKeyList, itemsDTOS and linkBeans are rebuilt on each confirm press: the matching
     * stored groups, the items to post, and the link entries passed to SmartLinkModel once the
     * server accepts.
     */
    private List<PanelKeyBean>correspondKeyList=new ArrayList<>();
    private ArrayList<PanelKeyBean.ItemsDTO>itemsDTOS=new ArrayList<>();
    private ArrayList<LinkBean> linkBeans = new ArrayList<>();

    /**
     * lnOne, lnTwo and lnThree hold 1 for the selected key and 0 otherwise; the select methods
     * keep at most one of them at 1.
     */
    private int lnOne = 0;  //状态
    private int lnTwo = 0;  //状态
    private int lnThree = 0;  //状态
    /**
     * 1 to 3 for keys one to three, 0 for none; it is written as the key index of the panel item.
     */
    private int selectedIndex=0;//选择的是哪一路
    /**
     * The free group address from the server; it stays 0 until GET_ADDRESS_SUCCESS, and no new
     * group is built while it is 0.
     */
    private int groupAdr;
    /**
     * Address of the group just posted, kept so the UPDATE_PANEL_SUCCESS branch can send the link
     * command to it.
     */
    private int linkAdr;
    private LnParamsBean mLnParamsBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_panel_key;
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText(getString(R.string.string_link_panel));
        btLink.setVisibility(View.VISIBLE);
        btLink.setText(getString(R.string.string_sure));
        btLink.setOnClickListener(this);
        ln1.setOnClickListener(this);
        ln2.setOnClickListener(this);
        ln3.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        String lightData = getIntent().getStringExtra("data");//灯
        String deviceData = getIntent().getStringExtra("panelData");//面板开关
        // Parsing runs only when both the light JSON and the panel JSON extras are non-empty.
        if (!TextUtils.isEmpty(lightData) && !TextUtils.isEmpty(deviceData)) {
            deviceDateBean = JsonUtils.parseJsonToBean(deviceData, DeviceDateBean.class);
            lightDevice = JsonUtils.parseJsonToBean(lightData, DeviceDateBean.class);
            // A failure while reading the panel's params is only logged, and setKeysUI still runs
            // afterwards.
            try {
                mLnParamsBean=JsonUtils.parseJsonToBean(deviceDateBean.getDevParams(),LnParamsBean.class);
                switchNames=mLnParamsBean.getSwitchNames();
                // A one-key panel gets a single generic name here; other panels keep an empty list
                // so setKeysUI applies its category defaults.
                if (switchNames.size()==0 && "LN1B".equals(deviceDateBean.getCategory())){
                    switchNames.add("开关1");
                }
            }catch (Exception e){
                LogUtils.d("mLnParamsBean error :"+e.getMessage());
            }

        }
        setKeysUI();
        // The three view models share the application factory and have this activity as owner, so
        // they outlive configuration changes.
        ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication());
        keyHttpViewModel = new ViewModelProvider(this, factory).get(KeyHttpViewModel.class);
        keyViewModel= new ViewModelProvider(this, factory).get(KeyViewModel.class);
        smartLinkModel= new ViewModelProvider(this, factory).get(SmartLinkModel.class);
        keyViewModel.InitializationData(deviceDateBean.getDevNo());
        keyHttpViewModel.init();
        // Observers are registered before the two requests below are fired; groupAdr and
        // mDeviceKeyList fill in asynchronously.
        setHttpLive();
        setSubDeviceLive();
        keyHttpViewModel.getUsePanelAddress();//获取一个可以用的组地址
        // The result is read back through getPanelKeyList when GET_PANEL_SUCCESS arrives.
        keyHttpViewModel.getLightGroupParams(2, deviceDateBean.getDevNo(), null);
    }

    /**
     * Routes each status code from KeyHttpViewModel: loading the panel's groups, storing the group
     * address, failures that close the loading dialog with a toast, and the update success that
     * starts the link command.
     */
    private void setHttpLive(){
        keyHttpViewModel.getHttpLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer httpLive) {
                switch (httpLive){
                    case KeyHttpViewModel.GET_PANEL_SUCCESS://获取联动数据
                        List<PanelKeyBean>panelKeyBeanList=keyHttpViewModel.getPanelKeyList(deviceDateBean.getDevNo());
                        buildPanelList(panelKeyBeanList);
                        break;
                    case KeyHttpViewModel.HTTP_FAIL://失败
                        hideLoaddialog();
                        UIUtils.showToast("网络错误");
                        break;
                    case KeyHttpViewModel.GET_ADDRESS_SUCCESS://得到设备组地址
                        // The address arrives as text, and parseInt throws on a non-numeric value.
                        groupAdr = Integer.parseInt(keyHttpViewModel.getAddress());
                        break;
                    case KeyHttpViewModel.SET_KEY_FAIL:
                    case KeyHttpViewModel.UPDATE_PANEL_FAIL://设置失败
                        hideLoaddialog();
                        UIUtils.showToast("设置失败");
                        break;
                    case KeyHttpViewModel.UPDATE_PANEL_SUCCESS://下发联动指令
                        // linkBeans and linkAdr were filled by linkLightWithPanel just before the
                        // post, so the command covers the key confirmed last.
                        smartLinkModel.setLinkCommand(true,linkBeans,linkAdr);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Adds the light's item (devNo only, no key index) and a LinkBean that uses the light's meshid
     * from its devParams for both numbers; for example, meshid "20" gives LinkBean(20, 20, light).
     */
    private void buildLightItemData(){
        //1.先创建灯上对应的路，然后在往后台添加数据
        PanelKeyBean.ItemsDTO itemsDTO=new PanelKeyBean.ItemsDTO();
        itemsDTO.setDevNo(lightDevice.getDevNo());
        itemsDTOS.add(itemsDTO);

        int onLightOne=Integer.parseInt(JsonUtils.parseJsonToBean(lightDevice.getDevParams(),LnParamsBean.class).getMeshid());
        int lightOne=onLightOne;

        LinkBean linkBean = new LinkBean(lightOne,onLightOne,lightDevice);
        linkBeans.add(linkBean);
    }

    /**
     * Builds a fresh type-2 group with id 0 on groupAdr in the panel's room. Its items are the
     * panel key first, then the light, and linkBeans receives the light entry and then the
     * panel-key entry from keyNeedSub.
     */
    private PanelKeyBean buildNewWebData(){
        PanelKeyBean panelKeyBean=new PanelKeyBean();//一个面板的结构
        panelKeyBean.setAddress(groupAdr+"");
        panelKeyBean.setId(0);
        panelKeyBean.setType(2);
        panelKeyBean.setRoomId(deviceDateBean.getRoomId());
        PanelKeyBean.ItemsDTO itemsDTO=new PanelKeyBean.ItemsDTO();
        itemsDTO.setDevNo(deviceDateBean.getDevNo());
        itemsDTO.setKeyIndex(selectedIndex);
        itemsDTOS.add(itemsDTO);
        buildLightItemData();
        keyNeedSub();
        panelKeyBean.setItems(itemsDTOS);
        return panelKeyBean;
    }

    /**
     * Keeps only type-2 groups and appends them to mDeviceKeyList without clearing it first.
     */
    private void buildPanelList(List<PanelKeyBean>list){
        if (list.size()>0){
            for (int i=0;i<list.size();i++){
                PanelKeyBean panelKeyBean = list.get(i);
                if (panelKeyBean.getType()==2){//灯面板
                    mDeviceKeyList.add(panelKeyBean);
                }
            }
        }
    }

    /**
     * Reads the panel's online state from MeshWebData by devNo; returns false when no panel was
     * parsed.
     */
    private boolean isLocalOnline(){
        if (deviceDateBean!=null){
            return MeshWebData.getInstance().getSingleDevOnline(deviceDateBean.getDevNo());
        }
        return false;
    }

    /**
     * Listens for SmartLinkModel's progress after the link command has been sent.
     */
    private void setSubDeviceLive(){
        smartLinkModel.getSubDeviceLive().observe(this, new Observer<SubDeviceBean>() {
            @Override
            public void onChanged(@Nullable SubDeviceBean subDeviceBean) {
                // A sub-type result with action 3 ends the run. With no device failed it tells the
                // mesh layer that devices changed and then closes the screen; otherwise the
                // failure is shown and the screen stays for another try.
                if (subDeviceBean.isSubType()){
                    if (subDeviceBean.getAction() == 3){//完成
                        hideLoaddialog();
                        if (!subDeviceBean.isSubSuccess()){
                            UIUtils.showToast("设置失败");
                            return;
                        }
                        // Broadcasts a device-update MeshEvent through the application, with this
                        // observer as its source.
                        TelinkMeshApplication.getInstance().dispatchEvent(new MeshEvent(this, "com.telink.sig.mesh.EVENT_TYPE_DEVICE_UPDATE", null));
                        UIUtils.showToast("设置成功");
                        finish();
                    }
                }else{
                    subDeviceBean.getAction();
                }
            }
        });
    }


    /**
     * Maps the chosen key to an address: the panel's meshid plus selectedIndex minus one. For
     * example, meshid 10 with key 2 gives 11, so the entry is LinkBean(10, 11, panel).
     */
    private void keyNeedSub(){
        //面板上所选按键对应的通道
        int onLightOne=Integer.parseInt(JsonUtils.parseJsonToBean(deviceDateBean.getDevParams(),LnParamsBean.class).getMeshid());

        int keyIndex=onLightOne-1;
        int onDevKey=selectedIndex+keyIndex;

        LinkBean linkBean = new LinkBean(onLightOne,onDevKey,deviceDateBean);
        linkBeans.add(linkBean);
    }

    /**
     * Makes the second key visible for LN2B and LN3B and the third key only for LN3B. It adds
     * default labels only when switchNames is empty, then draws all three keys from their state
     * fields, which start at 0.
     */
    private void setKeysUI(){
        String category = deviceDateBean.getCategory();
        switch (category){
            case "LN3B"://三个按键
                ln3.setVisibility(View.VISIBLE);
                ln3Text.setVisibility(View.VISIBLE);
                ln2.setVisibility(View.VISIBLE);
                ln2Text.setVisibility(View.VISIBLE);
                if (switchNames.size()==0){
                    switchNames.add(getString(R.string.string_ln_right));
                    switchNames.add(getString(R.string.string_ln_middle));
                    switchNames.add(getString(R.string.string_ln_left));
                }
                break;
            case "LN2B"://2个按键
                ln2.setVisibility(View.VISIBLE);
                ln2Text.setVisibility(View.VISIBLE);
                if (switchNames.size()==0){
                    switchNames.add(getString(R.string.string_ln_right));
                    switchNames.add(getString(R.string.string_ln_left));
                }
                break;
            case "LN1B"://一个按键
                if (switchNames.size()==0) {
                    switchNames.add(getString(R.string.string_ln_only));
                }
                break;
        }
        refreshText();
        refreshSwitch(ln1,ln1Text,ivCheckOne,(byte) lnOne);
        refreshSwitch(ln2,ln2Text,ivCheckTwo,(byte) lnTwo);
        refreshSwitch(ln3,ln3Text,ivCheckThree,(byte) lnThree);
    }

    /**
     * State 1 draws the key as on, with opaque text at vertical bias 0.8 and the check mark shown.
     * Any other value draws it off, with text at alpha 0x80 and bias 0.78 and the check mark
     * hidden.
     */
    private void refreshSwitch(ImageView view,TextView textView,ImageView iv_check,byte state){

        ConstraintLayout.LayoutParams layoutParams= (ConstraintLayout.LayoutParams) textView.getLayoutParams();
        if(state == 1){
            view.setBackgroundResource(R.mipmap.bg_ln_on);
            textView.setTextColor(Color.parseColor("#17232E"));
            layoutParams.verticalBias=0.8f;
        }else{
            view.setBackgroundResource(R.mipmap.bg_ln_off);
            textView.setTextColor(Color.parseColor("#8017232E"));
            layoutParams.verticalBias=0.78f;
        }
        iv_check.setVisibility(state == 1?View.VISIBLE:View.INVISIBLE);
        // The params are set back on the view so that the changed bias takes effect.
        textView.setLayoutParams(layoutParams);
    }

    /**
     * A label is set only if a name exists at its index, so with two names the third label keeps
     * its layout text.
     */
    private void refreshText(){
        if (switchNames.size()>0){
            ln1Text.setText(switchNames.get(0));
        }
        if (switchNames.size()>1){
            ln2Text.setText(switchNames.get(1));
        }
        if (switchNames.size()>2){
            ln3Text.setText(switchNames.get(2));
        }
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()){
            case R.id.ln1:
                // Clicking a selected key clears it; clicking another key selects it and clears
                // the other two.
                selectOne(lnOne !=1?1:0);
                break;
            case R.id.ln2:
                selectTwo(lnTwo !=1?1:0);
                break;
            case R.id.ln3:
                selectThree(lnThree !=1?1:0);
                break;
            case R.id.bt_link:
                linkLightWithPanel();

                break;
        }
    }

    /**
     * Each select method sets one key to the given state, sets the other two to 0, and redraws all
     * three keys.
     */
    private void selectOne(int state){
        lnOne=state;
        lnTwo=0;
        lnThree=0;
        refreshSwitch(ln1,ln1Text,ivCheckOne,(byte) state);
        refreshSwitch(ln2,ln2Text,ivCheckTwo,(byte) 0);
        refreshSwitch(ln3,ln3Text,ivCheckThree,(byte) 0);
    }
    private void selectTwo(int state){
        lnOne=0;
        lnTwo=state;
        lnThree=0;
        refreshSwitch(ln1,ln1Text,ivCheckOne,(byte) 0);
        refreshSwitch(ln2,ln2Text,ivCheckTwo,(byte) state);
        refreshSwitch(ln3,ln3Text,ivCheckThree,(byte) 0);
    }
    private void selectThree(int state){
        lnOne=0;
        lnTwo=0;
        lnThree=state;
        refreshSwitch(ln1,ln1Text,ivCheckOne,(byte) 0);
        refreshSwitch(ln2,ln2Text,ivCheckTwo,(byte) 0);
        refreshSwitch(ln3,ln3Text,ivCheckThree,(byte) state);
    }

    /**
     * Turns the selection into a key index, then either adds the light to a stored group that
     * already holds this panel key or builds a new group. It then posts the group with the loading
     * dialog shown.
     */
    private void linkLightWithPanel(){
        selectedIndex=0;
        if (lnOne==1){
            selectedIndex=1;
        }else if (lnTwo==1){
            selectedIndex=2;
        }else if (lnThree==1){
            selectedIndex=3;
        }
        if (selectedIndex==0){
            UIUtils.showToast("请选择按键");
            return;
        }
        PanelKeyBean panelKeyBean;
        correspondKeyList.clear();
        splitKey(deviceDateBean.getDevNo(),selectedIndex);
        // Reset after splitKey and before building, so a second press starts from empty lists
        // instead of adding entries twice.
        linkBeans.clear();
        itemsDTOS.clear();
        if (correspondKeyList.size()>0){
             // Only the first matching group is used, and on this path only the light's LinkBean
             // is added.
             panelKeyBean=correspondKeyList.get(0);
             panelKeyBean.setRoomId(deviceDateBean.getRoomId());
            buildLightItemData();
             // removeAll and then addAll drops any items equal to the new light item before
             // appending it.
             panelKeyBean.getItems().removeAll(itemsDTOS);
             panelKeyBean.getItems().addAll(itemsDTOS);
        }else{
            // groupAdr 0 means no address has arrived yet, so the request is repeated and this
            // press is dropped.
            if (groupAdr==0){
                keyHttpViewModel.getUsePanelAddress();
                UIUtils.showToast("网络错误");
                return;
            }
            panelKeyBean=buildNewWebData();
        }
        // The group address, whether stored or new, becomes linkAdr for the command sent after the
        // server confirms.
        linkAdr=Integer.parseInt(panelKeyBean.getAddress());

        showLoaddialog();
        keyHttpViewModel.addOrUpdatePanelBody(JsonUtils.parseBeantojson(panelKeyBean));
    }

    /**
     * Adds to correspondKeyList every stored group that holds an item with this devNo and key
     * index. The break leaves only the inner loop, and hasKey is reset for each group. For
     * example, a group holding the panel at key 2 matches selectedIndex 2 but not 1.
     */
    private void splitKey(String devNo,int selectedIndex){
        if (mDeviceKeyList.size() >0){
            boolean hasKey=false;
            for (int i=0;i<mDeviceKeyList.size();i++){
                PanelKeyBean panelKeyBean = mDeviceKeyList.get(i);
                if (panelKeyBean.getItems()!=null){
                    for (int j=0;j<panelKeyBean.getItems().size();j++){
                        PanelKeyBean.ItemsDTO itemsDTO = panelKeyBean.getItems().get(j);
                        if (itemsDTO.getDevNo().equals(devNo )&& itemsDTO.getKeyIndex()==selectedIndex ){
                            hasKey=true;
                            break;
                        }
                    }
                }
                if (hasKey){
                    correspondKeyList.add(panelKeyBean);
                    hasKey=false;
                }
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
