/*
 * Lets the user pick one key of a device that has one, two or three keys, with at most one key
 * selected at a time. initData takes the "mac" extra, looks the device up in MeshWebData and
 * parses its devParams JSON into an LnParamsBean for the key names. setKeysUI then shows the keys
 * that match the device category and draws each one as on or off. Only after that is the
 * KeyViewModel created and given the device number. A tap on a key toggles that key, clears the
 * others and sends the key index (1 to 3) and its label to KeyViewModel.step2KeySetting.
 */
package com.solrelin.wywl.dxy.module.mesh.light.dualcontrol;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.LnParamsBean;
import com.solrelin.wywl.dxy.mesh.manager.MeshWebData;
import com.solrelin.wywl.dxy.module.mesh.light.dualcontrol.viewmodel.KeyViewModel;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectPanelKeyActivity extends BaseActivity {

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
    private KeyViewModel keyViewModel;
    private DeviceDateBean deviceDateBean;
    private LnParamsBean mLnParamsBean;
    /**
     * Key labels in display order. The list starts empty and is replaced by the parsed names;
     * setKeysUI adds default names only while it is still empty.
     */
    private List<String> switchNames = new ArrayList<>();
    /**
     * Selection state per key: 0x01 means selected and 0x00 means not. The select methods leave at
     * most one of the three set to 0x01.
     */
    private int lnOne = 0;
    private int lnTwo = 0;
    private int lnThree = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_panel_key;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Reports the mesh online flag for the looked-up device's number, or false when no device was
     * found for the mac.
     */
    private boolean isLocalOnline() {
        if (deviceDateBean != null) {
            return MeshWebData.getInstance().getSingleDevOnline(deviceDateBean.getDevNo());
        } else {
            return false;
        }
    }

    /**
     * index comes from onViewClick as 1, 2 or 3 and matches the key that was tapped; text is that
     * key's current label.
     */
    private void checkKeyIndex(int index, String text){
        keyViewModel.step2KeySetting(this, index, text);
    }

    /**
     * Only status 0x01 draws the key as on; any other byte draws it as off. The off text colour is
     * the same RGB with alpha 0x80, so it is about half transparent. The label also moves
     * slightly, to bias 0.8 when on and 0.78 when off. The edited params are set back on the text
     * view at the end so the new bias is applied.
     */
    private void refreshSwitch(ImageView ln, TextView text, ImageView check, byte status) {
        ConstraintLayout.LayoutParams cl = (ConstraintLayout.LayoutParams) text.getLayoutParams();
        if (status == 0x01) {
            ln.setBackgroundResource(R.mipmap.bg_ln_on);
            text.setTextColor(Color.parseColor("#17232E"));
            cl.verticalBias = 0.8f;
        } else {
            ln.setBackgroundResource(R.mipmap.bg_ln_off);
            text.setTextColor(Color.parseColor("#8017232E"));
            cl.verticalBias = 0.78f;
        }
        check.setVisibility(status == 0x01 ? View.VISIBLE : View.INVISIBLE);
        text.setLayoutParams(cl);
    }

    /**
     * Sets only as many labels as there are names. With two names, for example, ln3Text keeps
     * whatever text it had before.
     */
    private void refreshText() {
        if (switchNames.size() > 0)
            ln1Text.setText(switchNames.get(0));
        if (switchNames.size() > 1)
            ln2Text.setText(switchNames.get(1));
        if (switchNames.size() > 2)
            ln3Text.setText(switchNames.get(2));

    }

    /**
     * Makes key 1 the only possible selection by clearing keys 2 and 3, then redraws all three
     * keys so the screen matches the fields.
     */
    private void selectOne(int status) {
        lnOne = status;
        lnTwo = 0x00;
        lnThree = 0x00;

        refreshSwitch(ln1, ln1Text, ivCheckOne, (byte) lnOne);
        refreshSwitch(ln2, ln2Text, ivCheckTwo, (byte) lnTwo);
        refreshSwitch(ln3, ln3Text, ivCheckThree, (byte) lnThree);
    }

    private void selectThree(int status) {
        lnOne = 0x00;
        lnTwo = 0x00;
        lnThree = status;

        refreshSwitch(ln1, ln1Text, ivCheckOne, (byte) lnOne);
        refreshSwitch(ln2, ln2Text, ivCheckTwo, (byte) lnTwo);
        refreshSwitch(ln3, ln3Text, ivCheckThree, (byte) lnThree);
    }

    private void selectTwo(int status) {
        lnOne = 0x00;
        lnTwo = status;
        lnThree = 0x00;

        refreshSwitch(ln1, ln1Text, ivCheckOne, (byte) lnOne);
        refreshSwitch(ln2, ln2Text, ivCheckTwo, (byte) lnTwo);
        refreshSwitch(ln3, ln3Text, ivCheckThree, (byte) lnThree);
    }


    /**
     * Picks the default names by category. For LN2B the order is right then left, so ln1 is the
     * right key. For LN3B with no parsed names, ln1 shows right, ln2 middle and ln3 left. Only ln2
     * and ln3 are made visible here. A category outside the three cases leaves the names and
     * visibility unchanged, and all keys are still redrawn from the current state.
     */
    private void setKeysUI() {
        String category = deviceDateBean.getCategory();
        switch (category) {
            case "LN1B":
                if (switchNames.size() == 0)
                    switchNames.add(getString(R.string.string_ln_only));
                break;
            case "LN2B":
                ln2.setVisibility(View.VISIBLE);
                ln2Text.setVisibility(View.VISIBLE);
                if (switchNames.size() == 0) {
                    switchNames.add(getString(R.string.string_ln_right));
                    switchNames.add(getString(R.string.string_ln_left));
                }
                break;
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
        }
        refreshText();
        refreshSwitch(ln1, ln1Text, ivCheckOne, (byte) lnOne);
        refreshSwitch(ln2, ln2Text, ivCheckTwo, (byte) lnTwo);
        refreshSwitch(ln3, ln3Text, ivCheckThree, (byte) lnThree);
    }

    @Override
    protected void initData() {
        String deviceMac = getIntent().getStringExtra("mac");
        if (!TextUtils.isEmpty(deviceMac)) {
            deviceDateBean = MeshWebData.getInstance().getSingleDevice(deviceMac);
            // If the parse fails, the error is only logged and switchNames stays empty, so
            // setKeysUI falls back to the default names.
            try {
                mLnParamsBean = JsonUtils.parseJsonToBean(deviceDateBean.getDevParams(), LnParamsBean.class);
                switchNames = mLnParamsBean.getSwitchNames();
            } catch (Exception e) {
                LogUtils.d("mLnParamsBean error :" + e.getMessage());
            }
        }
        setKeysUI();
        // The view model is obtained through the activity-scoped provider, so a new activity
        // instance can receive the same KeyViewModel after a configuration change.
        ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication());
        keyViewModel = new ViewModelProvider(this,factory).get(KeyViewModel.class);
        keyViewModel.InitializationData(deviceDateBean.getDevNo());

    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText(getString(R.string.string_key_setting));
        ln1.setOnClickListener(this);
        ln2.setOnClickListener(this);
        ln3.setOnClickListener(this);

    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        // Each tap toggles the tapped key. For example, with lnOne at 0, tapping ln1 calls
        // selectOne(1): key 1 turns on and keys 2 and 3 turn off. Tapping ln1 again calls
        // selectOne(0) and all keys turn off, yet checkKeyIndex(1, …) is still called.
        switch (view.getId()) {
            case R.id.ln1:
                selectOne(lnOne == 0x01 ? 0x00 : 0x01);
                checkKeyIndex(1,ln1Text.getText().toString());
                break;
            case R.id.ln2:
                selectTwo(lnTwo == 0x01 ? 0x00 : 0x01);
                checkKeyIndex(2,ln2Text.getText().toString());
                break;
            case R.id.ln3:
                selectThree(lnThree == 0x01 ? 0x00 : 0x01);
                checkKeyIndex(3,ln3Text.getText().toString());
                break;

        }
    }
}
