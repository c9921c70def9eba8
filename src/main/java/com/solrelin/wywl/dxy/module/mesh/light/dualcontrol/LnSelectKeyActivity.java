/*
 * Lets the user pair one key of a local switch (one to three keys) with a given key of another
 * device, so that both keys share one vendor id and one group address. initData reads both devices
 * from the intent, draws the key buttons, and asks KeyHttpViewModel for the panel records of both
 * devices and for a panel address. The LiveData observer turns the panel records into per-device
 * maps of key index to vendor id and stores the address. Tapping keys keeps at most one selected.
 * The add button picks or reuses a vendor id, builds a PanelKeySceneBean and a PanelKeyBean
 * record, and passes both to KeyViewModel.setKeyCommand. The success code closes the screen with
 * result 1000.
 */
package com.solrelin.wywl.dxy.module.mesh.light.dualcontrol;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.LnParamsBean;
import com.solrelin.wywl.dxy.mesh.NodeInfo;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mesh.json.KeyScene;
import com.solrelin.wywl.dxy.mesh.manager.MeshWebData;
import com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.bean.PanelKeyBean;
import com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.bean.PanelKeySceneBean;
import com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.viewmodel.KeyHttpViewModel;
import com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.viewmodel.KeyViewModel;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class LnSelectKeyActivity extends BaseActivity {
    @BindView(R.id.iv_check_one)
    ImageView ivCheckOne;
    @BindView(R.id.ln1)
    ImageView ln1;
    @BindView(R.id.ln1Text)
    TextView ln1Text;
    @BindView(R.id.iv_check_two)
    ImageView ivCheckTwo;
    @BindView(R.id.ln2)
    ImageView ln2;
    @BindView(R.id.ln2Text)
    TextView ln2Text;
    @BindView(R.id.iv_check_three)
    ImageView ivCheckThree;
    @BindView(R.id.ln3)
    ImageView ln3;
    @BindView(R.id.ln3Text)
    TextView ln3Text;
    @BindView(R.id.add_panel_key)
    Button btPanelKey;
    private DeviceDateBean deviceDateBean;
    private DeviceDateBean configDevice;
    private List<String> switchNames = new ArrayList<>();
    private LnParamsBean mLnParamsBean;
    /**
     * 1 marks the selected key and 0 an unselected one; the select methods keep at most one of the
     * three at 1.
     */
    private int lnOne = 0, lnTwo = 0, lnThree = 0;
    private KeyViewModel keyViewModel;
    private KeyHttpViewModel keyHttpViewModel;
    /**
     * Key index on the configured device, read from the intent with 0 as default; the local key it
     * is paired with is selectedIndex, 1 to 3.
     */
    private int keyIndex;
    private PanelKeyBean configKeyBean;
    private List<PanelKeyBean> mConfigKeyList = new ArrayList<>();
    private List<PanelKeyBean> mDeviceKeyList = new ArrayList<>();
    private List<PanelKeyBean> correspondKeyList = new ArrayList<>();
    /**
     * Panel address from GET_ADDRESS_SUCCESS, parsed as a decimal int and used as the group
     * address when both keys are unbound; until it arrives, that case does nothing.
     */
    private String address;
    private int selectedIndex;

    private PanelKeyBean localPanelKeyBean;
    private int getPanelParamsCount = 0;

    /**
     * Key index to vendor id for the configured device, rebuilt on each GET_PANEL_SUCCESS; a key
     * absent from the map is not bound yet.
     */
    private ArrayMap<Integer, Integer> configKeyMap = new ArrayMap<>();
    /**
     * Every vendor id bound to any key of the configured device, with duplicates kept;
     * localVendors holds the same for the local device.
     */
    private LinkedList<Integer> configVendors = new LinkedList<>();
    private LinkedList<Integer> localVendors = new LinkedList<>();
    /**
     * Key index to vendor id for the local device, filled the same way as configKeyMap.
     */
    private ArrayMap<Integer, Integer> deviceKeyMap = new ArrayMap<>();

    private ArrayMap<String, PanelKeyBean> panelkeyMap = new ArrayMap<>();
    /**
     * Record that checkKeyIndex sends; it is reset to null on each attempt, and if it is still
     * null afterwards no usable id was found.
     */
    private PanelKeyBean httpUpdatePanelKey;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ln_panel;
    }

    @Override
    protected void initData() {
        // data holds the local device and configData the device whose key keyIndex is being
        // paired; both are DeviceDateBean JSON.
        String jsout = getIntent().getStringExtra("data");
        keyIndex = getIntent().getIntExtra("keyIndex", 0);
        String configjson = getIntent().getStringExtra("configData");
        if (!TextUtils.isEmpty(jsout)) {
            deviceDateBean = JsonUtils.parseJsonToBean(jsout, DeviceDateBean.class);
            configDevice = JsonUtils.parseJsonToBean(configjson, DeviceDateBean.class);
            try {
                // Custom key names come from the device's params JSON; on a parse error
                // switchNames stays empty and setKeysUI fills in defaults.
                mLnParamsBean = JsonUtils.parseJsonToBean(deviceDateBean.getDevParams(), LnParamsBean.class);
                switchNames = mLnParamsBean.getSwitchNames();
            } catch (Exception e) {
                LogUtils.d("mLnParamsBean error :" + e.getMessage());
            }
        }
        // Runs before the ViewModels exist, so it relies only on the parsed intent data.
        setKeysUI();
        ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication());
        keyHttpViewModel = new ViewModelProvider(this, factory).get(KeyHttpViewModel.class);
        keyViewModel = new ViewModelProvider(this, factory).get(KeyViewModel.class);
        // Both ViewModels come from providers scoped to this activity; keyViewModel receives
        // keyHttpViewModel before any request is made.
        keyViewModel.setHttpLiveData(keyHttpViewModel);
        keyHttpViewModel.init();
        // Two requests, the panel records of both devices and a panel address; their results
        // arrive as codes on the LiveData observed in setHttpLive.
        keyHttpViewModel.getSinglePanelList(configDevice.getDevNo(), deviceDateBean.getDevNo());
        keyHttpViewModel.getUsePanelAddress();
        setHttpLive();
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText(getString(R.string.string_double_panel));
        ln1.setOnClickListener(this);
        ln2.setOnClickListener(this);
        ln3.setOnClickListener(this);
        btPanelKey.setOnClickListener(this);
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.ln1:
                // Tapping the selected key clears it, and tapping another key selects that key and
                // clears the rest; e.g. lnOne 1, then tapping ln2 gives 0, 1, 0.
                selectOne(lnOne == 1 ? 0 : 1);
                break;
            case R.id.ln2:
                selectTwo(lnTwo == 1 ? 0 : 1);
                break;
            case R.id.ln3:
                selectThree(lnThree == 1 ? 0 : 1);
                break;
            case R.id.add_panel_key:
                // Only the local device's online state is checked, through MeshWebData.
                if (isLocalOnline()) {
                    checkKeyIndex();
                } else {
                    UIUtils.showToast("设备不在线");
                }
                break;
        }
    }

    /**
     * False when no local device was parsed from the intent.
     */
    private boolean isLocalOnline() {
        if (deviceDateBean != null) {
            return MeshWebData.getInstance().getSingleDevOnline(deviceDateBean.getDevNo());
        }
        return false;
    }

    /**
     * Sets key one to the given state, forces the other two to 0, then redraws all three so the
     * views match the fields; selectTwo and selectThree do the same for their key.
     */
    private void selectOne(int lnOne) {
        this.lnOne = lnOne;
        lnTwo = 0;
        lnThree = 0;
        refreshSwitch(ln1, ln1Text, ivCheckOne, (byte) lnOne);
        refreshSwitch(ln2, ln2Text, ivCheckTwo, (byte) lnTwo);
        refreshSwitch(ln3, ln3Text, ivCheckThree, (byte) lnThree);
    }

    private void selectTwo(int lnTwo) {
        this.lnOne = 0;
        this.lnTwo = lnTwo;
        this.lnThree = 0;
        refreshSwitch(ln1, ln1Text, ivCheckOne, (byte) lnOne);
        refreshSwitch(ln2, ln2Text, ivCheckTwo, (byte) lnTwo);
        refreshSwitch(ln3, ln3Text, ivCheckThree, (byte) lnThree);
    }

    private void selectThree(int lnThree) {
        this.lnOne = 0;
        this.lnTwo = 0;
        this.lnThree = lnThree;
        refreshSwitch(ln1, ln1Text, ivCheckOne, (byte) lnOne);
        refreshSwitch(ln2, ln2Text, ivCheckTwo, (byte) lnTwo);
        refreshSwitch(ln3, ln3Text, ivCheckThree, (byte) lnThree);
    }

    /**
     * State 1 shows the on background, opaque text at bias 0.8 and the check mark; any other state
     * shows the off background, the same color at half alpha (the 80 prefix), bias 0.78, and hides
     * the check.
     */
    private void refreshSwitch(ImageView view, TextView tv, ImageView iv, byte state) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tv.getLayoutParams();
        if (state == 1) {
            view.setBackgroundResource(R.mipmap.bg_ln_on);
            tv.setTextColor(Color.parseColor("#17232E"));
            layoutParams.verticalBias = 0.8f;
        } else {
            view.setBackgroundResource(R.mipmap.bg_ln_off);
            tv.setTextColor(Color.parseColor("#8017232E"));
            layoutParams.verticalBias = 0.78f;
        }
        iv.setVisibility(state == 1 ? View.VISIBLE : View.INVISIBLE);
        // The changed bias on the fetched params takes effect only once they are set back on the
        // view.
        tv.setLayoutParams(layoutParams);
    }

    /**
     * Only makes the second and third keys visible by category and never hides them. Default names
     * are added only when the params gave none, in list order, so ln1 always gets the first name.
     */
    private void setKeysUI() {
        switch (deviceDateBean.getCategory()) {
            case "LN3B":
                ln3.setVisibility(View.VISIBLE);
                ln3Text.setVisibility(View.VISIBLE);
                ln2.setVisibility(View.VISIBLE);
                ln2Text.setVisibility(View.VISIBLE);
                if (switchNames.size() == 0) {
                    switchNames.add(getString(R.string.string_ln_right));
                    switchNames.add(getString(R.string.string_ln_middle));
                    switchNames.add(getString(R.string.string_ln_left));
                }
                break;
            case "LN2B":
                ln2.setVisibility(View.VISIBLE);
                ln2Text.setVisibility(View.VISIBLE);
                if (switchNames.size() == 0) {
                    switchNames.add(getString(R.string.string_ln_right));
                    switchNames.add(getString(R.string.string_ln_left));
                }
                break;
            case "LN1B":
                if (switchNames.size() == 0) {
                    switchNames.add(getString(R.string.string_ln_only));
                }
                break;
            default:
                break;
        }
        // Draws the first, all-unselected state after the names are in place.
        refreshText();
        refreshSwitch(ln1, ln1Text, ivCheckOne, (byte) lnOne);
        refreshSwitch(ln2, ln2Text, ivCheckTwo, (byte) lnTwo);
        refreshSwitch(ln3, ln3Text, ivCheckThree, (byte) lnThree);
    }

    /**
     * A label is set only when a name exists for it, so a shorter list leaves the later labels as
     * the layout has them.
     */
    private void refreshText() {
        if (switchNames.size() > 0) {
            ln1Text.setText(switchNames.get(0));
        }
        if (switchNames.size() > 1) {
            ln2Text.setText(switchNames.get(1));
        }
        if (switchNames.size() > 2) {
            ln3Text.setText(switchNames.get(2));
        }
    }


    /**
     * Fresh record (id 0, type 1) holding both keys with the same vendor id: the configured
     * device's keyIndex and the local selectedIndex. checkKeyIndex replaces its room id with the
     * local device's room before sending.
     */
    private void buildHttpKeyBean(int vendorId) {
        httpUpdatePanelKey = new PanelKeyBean();
        httpUpdatePanelKey.setId(0);
        httpUpdatePanelKey.setAddress(address);
        httpUpdatePanelKey.setType(1);
        httpUpdatePanelKey.setRoomId(configDevice.getRoomId());
        List<PanelKeyBean.ItemsDTO> items = new ArrayList<>();
        PanelKeyBean.ItemsDTO imdto = new PanelKeyBean.ItemsDTO();
        imdto.setDevNo(configDevice.getDevNo());
        imdto.setKeyIndex(keyIndex);
        imdto.setVendorId(vendorId);
        items.add(imdto);
        PanelKeyBean.ItemsDTO imdto1 = new PanelKeyBean.ItemsDTO();
        imdto1.setDevNo(deviceDateBean.getDevNo());
        imdto1.setKeyIndex(selectedIndex);
        imdto1.setVendorId(vendorId);
        items.add(imdto1);
        httpUpdatePanelKey.setItems(items);
    }

    private void checkKeyIndex() {
        // Reset so that a record left by an earlier attempt is never sent again.
        httpUpdatePanelKey = null;
        // With no key selected, selectedIndex stays 1, so the first key is used; lnTwo 1 gives 2
        // and lnThree 1 gives 3.
        selectedIndex = 1;
        if (lnTwo == 1) selectedIndex = 2;
        else if (lnThree == 1) selectedIndex = 3;

        // Vendor ids already bound to each side's key; null means that key is unbound, and which
        // of the two are null chooses the branch below.
        Integer deviceDefaultId = deviceKeyMap.get(selectedIndex);

        Integer configDevDefaultId = configKeyMap.get(keyIndex);

        // Records that already hold each key, or null if none does.
        PanelKeyBean localDeviceKeyBean = splitKey(mDeviceKeyList, deviceDateBean.getDevNo(), selectedIndex);
        PanelKeyBean configDeviceKeyBean = splitKey(mConfigKeyList, configDevice.getDevNo(), keyIndex);
        PanelKeySceneBean panelKeySceneBean = new PanelKeySceneBean();
        panelKeySceneBean.setSub(true);
        panelKeySceneBean.setCommandStyle(1);
        // Neither key bound: take a vendor id unused on both devices and create a new record that
        // holds both keys.
        if (deviceDefaultId == null && configDevDefaultId == null) {
            int useId = -1;
            if (TextUtils.isEmpty(address)) return;
            // The candidates follow the smaller device. If either side is LN1B, only 1 is tried;
            // otherwise, if either is LN2B, 1 and 2; else 1 to 3. For example, a configured LN3B
            // with a local LN2B gives the candidates 1 and 2.
            if (TextUtils.equals(configDevice.getCategory(), "LN1B") ||
                    TextUtils.equals(deviceDateBean.getCategory(), "LN1B")) {
                useId = setSearch(1);
            } else if (TextUtils.equals(configDevice.getCategory(), "LN2B") ||
                    TextUtils.equals(deviceDateBean.getCategory(), "LN2B")) {
                useId = setSearch(1, 2);
            } else {
                useId = setSearch(1, 2, 3);
            }
            // When every candidate is taken, useId is -1, no record is built and the final toast
            // is shown.
            if (useId != -1) {
                setAllNewScene(panelKeySceneBean, useId);
                buildHttpKeyBean(useId);
            }
        } else if (deviceDefaultId == null) {
            if (setSingleSearch(localVendors, configDevDefaultId) && canUseId(deviceDateBean, configDevDefaultId)) {
                setNewScene(panelKeySceneBean, configDeviceKeyBean, deviceDateBean.getDevNo(), null, selectedIndex, configDevDefaultId, deviceDateBean);
                httpUpdatePanelKey = configDeviceKeyBean;
                List<PanelKeyBean.ItemsDTO> items = configDeviceKeyBean.getItems();
                PanelKeyBean.ItemsDTO dto = new PanelKeyBean.ItemsDTO();
                dto.setDevNo(deviceDateBean.getDevNo());
                dto.setKeyIndex(selectedIndex);
                dto.setVendorId(configDevDefaultId);
                // The local key's item is added only when the record does not list it yet, so no
                // item appears twice.
                if (splitKey(Arrays.asList(configDeviceKeyBean), deviceDateBean.getDevNo(), selectedIndex) == null) items.add(dto);
                httpUpdatePanelKey.setItems(items);
            }

        } else if (configDevDefaultId == null) {
            if (setSingleSearch(configVendors, deviceDefaultId)
                    && canUseId(configDevice, deviceDefaultId)) {
                setNewScene(panelKeySceneBean, localDeviceKeyBean, null, configDevice.getDevNo(), keyIndex, deviceDefaultId, configDevice);
                httpUpdatePanelKey = localDeviceKeyBean;
                List<PanelKeyBean.ItemsDTO> items = localDeviceKeyBean.getItems();
                PanelKeyBean.ItemsDTO dto = new PanelKeyBean.ItemsDTO();
                dto.setDevNo(configDevice.getDevNo());
                dto.setKeyIndex(keyIndex);
                dto.setVendorId(deviceDefaultId);
                if (splitKey(Arrays.asList(localDeviceKeyBean), configDevice.getDevNo(), keyIndex) == null) items.add(dto);
                httpUpdatePanelKey.setItems(items);
            }
        } else {
            // Both keys are already bound, so nothing is sent.
            UIUtils.showToast("两个设备都有配置，无法再进行配置");
            return;
        }
        if (httpUpdatePanelKey != null) {
            showLoaddialog("设置双控...");
            // The room id comes from the local device, replacing the configured device's room that
            // buildHttpKeyBean set.
            httpUpdatePanelKey.setRoomId(deviceDateBean.getRoomId());
            // The result arrives later as UPDATE_PANEL_SUCCESS or as a failure code, and each of
            // these hides this dialog.
            keyViewModel.setKeyCommand(panelKeySceneBean, httpUpdatePanelKey);
            return;
        }
        // Reached when no record was built: every candidate id was taken, or setSingleSearch or
        // canUseId refused the id to reuse.
        UIUtils.showToast("两个设备都有配置，无法再进行配置");
    }

    /**
     * An id fits only if it does not exceed the device's key count: at most 1 for LN1B, 2 for LN2B
     * and 3 for LN3B; any other category is refused.
     */
    private boolean canUseId(DeviceDateBean dateBean, int id) {
        if (TextUtils.equals(dateBean.getCategory(), "LN1B")) {
            return id <= 1;
        } else if (TextUtils.equals(dateBean.getCategory(), "LN2B")) {
            return id <= 2;
        } else
            return TextUtils.equals(dateBean.getCategory(), "LN3B") && id <= 3;
    }

    /**
     * Returns false as soon as any given id is in vendors and true otherwise; an empty list
     * returns true at once. With a single id this is !vendors.contains(id).
     */
    private boolean setSingleSearch(LinkedList<Integer> vendors, Integer... integers) {
        List<Integer> asList = Arrays.asList(integers);
        for (int i = 0; i < asList.size(); i++) {
            if (vendors.contains(asList.get(i))) {
                return false;
            }
            if (vendors.size() == 0) {
                return true;
            }
        }
        return true;
    }

    /**
     * The candidates are passed in ascending order, so the lowest free id wins.
     */
    private int setSearch(Integer... integers) {
        List<Integer> asList = Arrays.asList(integers);
        return getUseVendorId(asList);
    }


    /**
     * Picks the first candidate id, in the given order. If the local device has no vendor ids, the
     * id only has to be absent from configVendors. Otherwise, the id has to be absent from both
     * lists. Returns -1 when every candidate is taken. For example, with
     * local [1], config [1, 2] and candidates 1, 2, 3, the result is 3.
     */
    private int getUseVendorId(List<Integer> integers) {
        for (int i = 0; i < integers.size(); i++) {
            Integer integer = integers.get(i);
            // An empty list contains nothing, so both branches come down to the id being absent
            // from both lists.
            if (localVendors.size() == 0) {
                if (configVendors.size() == 0) {
                    return integer;
                }
                if (!configVendors.contains(integer)) {
                    return integer;
                }
            } else {
                if (configVendors.size() == 0 && !localVendors.contains(integer)) {
                    return integer;
                }
                if (!localVendors.contains(integer) && !configVendors.contains(integer)) {
                    return integer;
                }
            }
        }
        return -1;
    }

    private void setPanelSceneGroupAdr(PanelKeySceneBean bean, int address) {
        bean.setGroupAdr(address);
    }

    /**
     * Only non-empty device numbers are added, so setNewScene passes null for the device already
     * in the record and only the joining device is listed.
     */
    private void setSubMacs(PanelKeySceneBean bean, String devNo, String configDevNo) {
        List<String> macStrs = new ArrayList<>();
        if (!TextUtils.isEmpty(devNo))
            macStrs.add(devNo);
        if (!TextUtils.isEmpty(configDevNo))
            macStrs.add(configDevNo);
        bean.setMacStrs(macStrs);
    }

    /**
     * Scene for the one key joining an existing record: keyIndex and id refer to that key on
     * dateBean, and the group is the record's address.
     */
    private void setNewScene(PanelKeySceneBean bean, PanelKeyBean keyBean, String devNo, String configDevNo, int keyIndex, int id, DeviceDateBean dateBean) {
        // Uses the existing panel's address, so the new key joins
        // that panel's group. parseInt throws NumberFormatException if the address is not a
        // decimal integer.
        String address = keyBean.getAddress();
        int adr = Integer.parseInt(address);
        setPanelSceneGroupAdr(bean, adr);/*设置公共组地址*/

        setSubMacs(bean, devNo, configDevNo);
        List<KeyScene> keyScenes = new ArrayList<>();
        KeyScene keyScene = buildKeyScene(bean.getGroupAdr(), true, keyIndex, id, dateBean);
        keyScenes.add(keyScene);
        bean.setKeyScenes(keyScenes);
    }

    /**
     * Scene for a new pair: the keys of both devices get the same scene id and the server address
     * as their group, with one KeyScene per device. An empty address leaves the bean unchanged.
     */
    private void setAllNewScene(PanelKeySceneBean bean, int id) {
        if (TextUtils.isEmpty(address)) return;
        int adr = Integer.parseInt(address);
        setPanelSceneGroupAdr(bean, adr);/*设置公共组地址*/
        setSubMacs(bean, deviceDateBean.getDevNo(), configDevice.getDevNo());
        List<KeyScene> keyScenes = new ArrayList<>();
        KeyScene keyScene = buildKeyScene(bean.getGroupAdr(), true, keyIndex, id, configDevice);
        KeyScene keyScene1 = buildKeyScene(bean.getGroupAdr(), true, selectedIndex, id, deviceDateBean);
        keyScenes.add(keyScene);
        keyScenes.add(keyScene1);
        bean.setKeyScenes(keyScenes);
    }

    /**
     * attrType is KeyScene's add or update type string read as hexadecimal; the result is null
     * when the device has no mesh node.
     */
    private KeyScene buildKeyScene(int groupAdr, boolean isAdd, int keyIndex, int id, DeviceDateBean dateBean) {
        KeyScene keyScene = new KeyScene();
        keyScene.attrType = Integer.parseInt(isAdd ? keyScene.addType : keyScene.updateType, 16);
        Integer adrValue = getKeyAdrValue(dateBean, keyIndex);/*根据keyIndex获取按键的mesh地址*/
        if (adrValue == null) return null;
        keyScene.address = adrValue;
        keyScene.sceneId = id;
        keyScene.groupAdr = groupAdr;
        // Example: node mesh address 5 and keyIndex 3 give address 7 and dst 7 + 1 - 3 = 5.
        keyScene.dst = adrValue + 1 - keyIndex;/*动作地址为设备节点的mesh地址*/
        return keyScene;
    }

    private Integer getKeyAdrValue(DeviceDateBean dateBean, int keyIndex) {
        String devNo = dateBean.getDevNo();
        // The device number becomes a colon-separated MAC, with a colon after each pair of
        // characters except the last, e.g. AABBCC becomes AA:BB:CC.
        NodeInfo deviceByMeshAddress = TelinkMeshApplication.getInstance().getMesh().getDeviceByMecAddress(devNo.replaceAll(".{2}(?=.)", "$0:"));
        if (deviceByMeshAddress != null) {
            int meshAddress = deviceByMeshAddress.meshAddress;
            // Keys take consecutive mesh addresses starting at the node's own address, so key 1 is
            // the node address itself.
            return meshAddress + keyIndex - 1;
        }
        return null;
    }

    private void setHttpLive() {
        // Observed with this activity as the owner, so callbacks stop once it is destroyed.
        keyHttpViewModel.getHttpLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer code) {
                switch (code) {
                    case KeyHttpViewModel.GET_PANEL_SUCCESS:/*面板数据获取成功*/
                        // Both lists come from the one panel response, selected by device number,
                        // and are then indexed into the key maps.
                        mDeviceKeyList = keyHttpViewModel.getPanelKeyList(deviceDateBean.getDevNo());
                        mConfigKeyList = keyHttpViewModel.getPanelKeyList(configDevice.getDevNo());
                        buildPanelList(mDeviceKeyList, mConfigKeyList);
                        break;
                    case KeyHttpViewModel.UPDATE_PANEL_SUCCESS:/*面板命令设置成功*/
                        hideLoaddialog();
                        UIUtils.showToast("设置成功");
                        // Result code 1000 is set only on this success path.
                        setResult(1000);
                        finish();
                        break;
                    case KeyHttpViewModel.HTTP_FAIL:/*接口调用失败*/
                        hideLoaddialog();
                        UIUtils.showToast("网络错误");
                        break;
                    case KeyHttpViewModel.SET_KEY_FAIL:/*面板命令设置失败*/
                        hideLoaddialog();
                        UIUtils.showToast("设置失败");
                        break;
                    case KeyHttpViewModel.UPDATE_PANEL_FAIL:
                        // Hides the dialog without showing a message.
                        hideLoaddialog();
                        break;
                    case KeyHttpViewModel.GET_ADDRESS_SUCCESS:
                        // Needed before a new pair can be created; until it arrives, checkKeyIndex
                        // returns early in that case.
                        address = keyHttpViewModel.getAddress();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Returns the first item of devNo in the given list. As a side effect it sets
     * httpUpdatePanelKey to the mDeviceKeyList entry at the same position.
     */
    private PanelKeyBean.ItemsDTO judgmentKey(List<PanelKeyBean> configKeyList, String devNo) {
        for (int i = 0; i < configKeyList.size(); i++) {
            List<PanelKeyBean.ItemsDTO> items = configKeyList.get(i).getItems();
            if (items == null) continue;
            for (int j = 0; j < items.size(); j++) {
                PanelKeyBean.ItemsDTO itemsDTO = items.get(j);
                if (itemsDTO.getDevNo().equals(devNo)) {
                    httpUpdatePanelKey = mDeviceKeyList.get(i);
                    return itemsDTO;
                }
            }
        }
        return null;
    }

    /**
     * 筛选出属于该设备的按键及其vendorId
     **/
    private void filterPanelKey(List<PanelKeyBean> panelKeyBeanList, ArrayMap<Integer, Integer> keyMap, LinkedList<Integer> vendors, DeviceDateBean dateBean) {
        if (panelKeyBeanList.size() > 0) {
            for (int i = 0; i < panelKeyBeanList.size(); i++) {
                List<PanelKeyBean.ItemsDTO> items = panelKeyBeanList.get(i).getItems();
                if (items == null) continue;
                for (int j = 0; j < items.size(); j++) {
                    PanelKeyBean.ItemsDTO itemsDTO = items.get(j);
                    if (TextUtils.equals(itemsDTO.getDevNo(), dateBean.getDevNo())) {
                        // A later item for the same key index overwrites its map entry, while
                        // vendors keeps every id and can therefore hold duplicates.
                        keyMap.put(itemsDTO.getKeyIndex(), itemsDTO.getVendorId());
                        vendors.add(itemsDTO.getVendorId());
                    }
                }
            }
        }
    }

    /**
     * Returns the first record that lists devNo's key at keyIndex, or null if none does; records
     * without items are skipped.
     */
    private PanelKeyBean splitKey(List<PanelKeyBean> keyBeanList, String devNo, int keyIndex) {
        if (keyBeanList.size() > 0) {
            for (int i = 0; i < keyBeanList.size(); i++) {
                PanelKeyBean panelKeyBean = keyBeanList.get(i);
                if (panelKeyBean.getItems() == null) continue;
                for (int j = 0; j < panelKeyBean.getItems().size(); j++) {
                    PanelKeyBean.ItemsDTO dto = panelKeyBean.getItems().get(j);
                    if (dto.getDevNo().equals(devNo) && dto.getKeyIndex().intValue() == keyIndex) {
                        return panelKeyBean;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Both maps and both vendor lists are cleared before refilling, so a repeated panel response
     * replaces their contents instead of adding to them.
     */
    private void buildPanelList(List<PanelKeyBean> deviceKeyList, List<PanelKeyBean> configKeyList) {
        deviceKeyMap.clear();
        configKeyMap.clear();
        buildVendors(localVendors);
        buildVendors(configVendors);
        filterPanelKey(deviceKeyList, deviceKeyMap, localVendors, deviceDateBean);
        filterPanelKey(configKeyList, configKeyMap, configVendors, configDevice);
    }

    private void buildVendors(LinkedList<Integer> vendors) {
        vendors.clear();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
