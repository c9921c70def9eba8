/*
 * Drives a control screen for one networked light. It parses the device JSON passed in the "data"
 * extra, copies the device's on/off state, brightness, hue, saturation and colour temperature into
 * seek bars, a colour wheel and preview views, and sends user changes as MQTT commands. Dragging a
 * bar only updates the preview and the fields; commands go out when a bar is released, when the
 * wheel reports a colour with shouldPropagate set, or when the switch is tapped. Device reports
 * arrive as DeviceObject events over EventBus and go through the same setSwitch path used at
 * start-up. Four favourite-colour slots live in colorlist and are saved as a JSON integer list in
 * SPutils, where 0 marks an empty slot.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.solrelin.wywl.dxy.MQTT.MqttSwitchUtils;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.AbilitiesBean;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.utils.ColorUtil;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.ShadowContainer;
import com.solrelin.wywl.dxy.view.colorpickerview.ColorObserver;
import com.solrelin.wywl.dxy.view.colorpickerview.ColorWheelView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe: (智能双色温灯)
 */

public class SwitchSmartLightActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {

    /**
     * Request code for the settings screen opened from the title bar; onActivityResult checks only
     * the result code, not this value.
     */
    private static final int REQUESTCODE = 110;
    @BindView(R.id.iv_light)
    ImageView ivLight;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.tv_numlight)
    TextView tvNumlight;
    @BindView(R.id.iv_lamplight)
    ImageView ivLamplight;
    @BindView(R.id.iv_brightness)
    ImageView ivBrightness;
    @BindView(R.id.tv_brightness)
    TextView tvBrightness;
    @BindView(R.id.lt_brightness)
    LinearLayout ltBrightness;
    @BindView(R.id.iv_color)
    ImageView ivColor;
    @BindView(R.id.relative_bg)
    RelativeLayout relativeBg;
    @BindView(R.id.tv_color)
    TextView tvColor;
    @BindView(R.id.lt_color)
    LinearLayout ltColor;
    @BindView(R.id.iv_sewen)
    ImageView ivSewen;
    @BindView(R.id.tv_sewen)
    TextView tvSewen;
    @BindView(R.id.lt_sewen)
    LinearLayout ltSewen;
    @BindView(R.id.lt_container)
    LinearLayout ltContainer;
    @BindView(R.id.seekbar_sewen)
    SeekBar seekbarSewen;
    @BindView(R.id.seekbar_light)
    SeekBar seekbarLight;
    @BindView(R.id.iv_add1)
    ImageView ivAdd1;
    @BindView(R.id.iv_add2)
    ImageView ivAdd2;
    @BindView(R.id.iv_add3)
    ImageView ivAdd3;
    @BindView(R.id.iv_add4)
    ImageView ivAdd4;
    @BindView(R.id.iv_bgadd1)
    ShadowContainer ivBgadd1;
    @BindView(R.id.iv_bgadd2)
    ShadowContainer ivBgadd2;
    @BindView(R.id.iv_bgadd3)
    ShadowContainer ivBgadd3;
    @BindView(R.id.iv_bgadd4)
    ShadowContainer ivBgadd4;
    @BindView(R.id.colorPickerView)
    ColorWheelView colorPickerView;
    @BindView(R.id.lt1)
    LinearLayout lt1;
    @BindView(R.id.lt2)
    LinearLayout lt2;
    @BindView(R.id.lt3)
    LinearLayout lt3;
    @BindView(R.id.lt4)
    LinearLayout lt4;
    /**
     * Device description parsed from the intent; its abilities list supplies the topic and payload
     * templates for every command, and its device number filters incoming events.
     */
    private DeviceDateBean databean;
    /**
     * These four fields hold the last device report. The scaling below treats BRIGHTNESS, HUE and
     * SATURATION as 0–255, and the seek bar inversion and the swcolors index treat CCT as 0–100.
     */
    private int BRIGHTNESS;//亮度
    private int SATURATION;//饱和度
    private int HUE;//色调
    private int CCT;//色温
    /**
     * 1 means on; any other value is shown as off.
     */
    private int STATE;
    /**
     * Slot view that setBackColor paints with currentColor; null means no slot is being edited.
     */
    private ImageView currentImageview;
    /**
     * Colours of the four slots at indices 0–3, where 0 means empty; the click handlers read
     * indices 0–3, so the list is expected to hold four entries.
     */
    private List<Integer> colorlist = new ArrayList<>();
    /**
     * Selected slot numbered 1–4, or 0 when none is selected; setBackColor stores into index
     * currentAddPosition - 1.
     */
    private int currentAddPosition;
    /**
     * Set once an on-state report has seeded the widgets and cleared whenever the light is shown
     * off, so the next on-state report seeds them again.
     */
    private boolean first;
    private int currentColor;
    /**
     * Eleven preview tints for colour temperature, picked by index 10 - CCT / 10, so CCT 0 uses
     * the last entry and CCT 100 the first.
     */
    private String[] swcolors = {"#2FB0FF", "#56B0FF", "#7EAFFF", "#A2AFFF", "#C9AEFF", "#DAA0E0", "#E38FB8", "#EB7F92", "#F56C67", "#FB5F49", "#FF5839"};
    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_switchdmxrgb;
    }

    @Override
    protected void initData() {
        String data = getIntent().getStringExtra("data");
        LogUtils.d("data=" + data);
        // If parsing yields null, the titles, state and slots are left untouched, but the seek
        // listeners are still attached below.
        databean = JsonUtils.parseJsonToBean(data, DeviceDateBean.class);
        if (databean != null) {
            // A home id of 0 shows the add icon and the category name; any other id shows the
            // settings icon and the device's own name.
            if (databean.getHomeId() == 0) {
                titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                titleBar.titleMiddle.setText(databean.getCategoryName());
            } else {
                titleBar.titleImageRight.setImageResource(R.mipmap.set_activity);
                titleBar.titleMiddle.setText(databean.getDevName());
            }
            setSwitch(databean.getDeviceObject());
            initAddColor();
        }
        // Attached after setSwitch, so progress set during the first setSwitch does not reach
        // onProgressChanged. Later setSwitch calls from events do reach it, because SeekBar also
        // reports programmatic changes.
        setOnSeekListener();
    }

    private void initAddColor() {
        // This key must match the one written in setBackColor, trailing space included.
        String colors = SPutils.get("colors ");//读取数据 key
        // With nothing saved, four empty slots are created.
        if (TextUtils.isEmpty(colors)) {
            colorlist.add(0);
            colorlist.add(0);
            colorlist.add(0);
            colorlist.add(0);
        } else {
            colorlist = JsonUtils.parseJsonToList(colors, new TypeToken<List<Integer>>() {
            }.getType());
        }
        // Points currentImageview at each slot in turn and repaints every saved non-zero colour.
        // currentAddPosition is normally 0 here, so setBackColor records nothing new, but it still
        // rewrites the saved list and refreshes the brightness readout. Entries past index 3 would
        // all paint ivAdd4.
        for (int i = 0; i < colorlist.size(); i++) {
            if (i == 0) {
                currentImageview = ivAdd1;
            } else if (i == 1) {
                currentImageview = ivAdd2;
            } else if (i == 2) {
                currentImageview = ivAdd3;
            } else if (i == 3) {
                currentImageview = ivAdd4;
            }
            currentColor = colorlist.get(i);
            if (currentColor != 0) {
                setBackColor();
            }
        }
        // Cleared so later wheel callbacks do not repaint or overwrite the last slot touched by
        // this loop.
        currentImageview = null;
    }

    /**
     * 保存色轮颜色
     */
    private void initColorDrawable() {
        // Each wheel colour becomes currentColor, repaints the selected slot if there is one, and
        // tints relativeBg; the device only gets a toning command when shouldPropagate is true.
        colorPickerView.subscribe(new ColorObserver() {
            @Override
            public void onColor(int color, boolean fromUser, boolean shouldPropagate) {
                currentColor = color;
                setBackColor();
                relativeBg.setBackgroundColor(color);
                int[] ints = ColorUtil.int2Rgb(color);
                float[] hsv = ColorUtil.rgb2hsb(ints[0], ints[1], ints[2]);
                LogUtils.d("fromUser="+fromUser+";shouldPropagate="+shouldPropagate);
                if (shouldPropagate) {
                    // The cast binds to hsv[0] alone, so the hue is truncated before it is scaled
                    // from 0–360 to 0–255: 200.7 becomes 200, then 200 * 255 / 360 = 141 in
                    // integer math.
                    int h = (int) hsv[0] * 255 / 360;
                    // Saturation is scaled to 0–255 but kept as a float, so 0.5 becomes 127.5.
                    float s = hsv[1] * 255;
                    setToning(h, s);
                }
            }
        });
    }

    @SuppressLint("WrongConstant")
    private void setBackColor() {
        // The percentage rounds up: BRIGHTNESS 128 gives 128 * 100 / 255 = 50.2, shown as 51%.
        tvNumlight.setText((int) Math.ceil((double) BRIGHTNESS * 100 / (double) 255) + "%");

        // The overlay becomes more transparent as brightness rises: 128 gives an alpha of about
        // 0.5, 255 gives 0, and 0 leaves it fully opaque.
        ivLamplight.setAlpha(1f - (float) ((double) BRIGHTNESS / (double) 255));
        // With no slot selected, only the readout and the overlay change.
        if (currentImageview != null) {
            GradientDrawable shape = new GradientDrawable();              //实例化一个 GradientDrawable
            shape.setGradientType(GradientDrawable.RECTANGLE);            //设置它是椭圆、矩形、线、环 一般是矩形
            shape.setCornerRadius(90f);                                   //设置它的圆角半径
            shape.setColor(currentColor);                              //设置默认的颜色
            currentImageview.setBackground(shape);
            // With currentAddPosition 0 no index is written, yet the list is still saved below.
            switch (currentAddPosition) {  //记住4个颜色的颜色编码
                case 1:
                    //记录第一个颜色编码
                    colorlist.set(0, currentColor);
                    break;
                case 2:
                    //记录第二个颜色编码
                    colorlist.set(1, currentColor);
                    break;
                case 3:
                    //记录第三个颜色编码
                    colorlist.set(2, currentColor);
                    break;
                case 4:
                    //记录第四个颜色编码
                    colorlist.set(3, currentColor);
                    break;
            }
            // The whole list is rewritten every time a slot is repainted.
            SPutils.put("colors ", JsonUtils.parseBeantojson(colorlist));
        }
    }

    @Override
    protected void initView() {
        // Must stay paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        ViewUtils.setOnClickListeners(this, ivSwitch, ltBrightness, ltColor, ltSewen, ivAdd1, ivAdd2, ivAdd3, ivAdd4);
        initColorDrawable();
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.iv_switch:
                // Only the local STATE and the command change here; the switch icon and the panels
                // update later, when setSwitch runs for an incoming device report.
                if (STATE == 1) {
                    STATE = 0;
                } else {
                    STATE = 1;
                }
                turn(STATE);
                break;
            case R.id.title_image_right:
                // Sends the current device bean to the settings screen; its reply is handled in
                // onActivityResult.
                Intent intent = new Intent(this, DeviceSettingActivity.class);
                intent.putExtra("data", JsonUtils.parseBeantojson(databean));
                UIUtils.startActivityForResult(intent,REQUESTCODE);
                break;
            case R.id.lt_brightness:
                // Each of the three tab cases shows one of the panels lt1–lt3 and highlights its
                // own icon and label.
                lt1.setVisibility(View.VISIBLE);
                lt2.setVisibility(View.GONE);
                lt3.setVisibility(View.GONE);
                ivBrightness.setImageResource(R.mipmap.icon_ldselect);
                tvBrightness.setTextColor(UIUtils.getColor(R.color.themcolor));
                ivColor.setImageResource(R.mipmap.icon_colorunselect);
                tvColor.setTextColor(UIUtils.getColor(R.color.text_gray9));
                ivSewen.setImageResource(R.mipmap.icon_swunselect);
                tvSewen.setTextColor(UIUtils.getColor(R.color.text_gray9));
                // The brightness and colour tabs restore the black overlay dimmed by BRIGHTNESS,
                // undoing the opaque tint applied by the colour temperature tab.
                ivLamplight.setBackgroundColor(UIUtils.getColor(R.color.black));
                ivLamplight.setAlpha(1f - (float) ((double) BRIGHTNESS / (double) 255));
                break;
            case R.id.lt_color:
                lt1.setVisibility(View.GONE);
                lt2.setVisibility(View.VISIBLE);
                lt3.setVisibility(View.GONE);
                ivBrightness.setImageResource(R.mipmap.icon_ldunselect);
                tvBrightness.setTextColor(UIUtils.getColor(R.color.text_gray9));
                ivColor.setImageResource(R.mipmap.icon_colorselect);
                tvColor.setTextColor(UIUtils.getColor(R.color.themcolor));
                ivSewen.setImageResource(R.mipmap.icon_swunselect);
                tvSewen.setTextColor(UIUtils.getColor(R.color.text_gray9));
                ivLamplight.setBackgroundColor(UIUtils.getColor(R.color.black));
                ivLamplight.setAlpha(1f - (float) ((double) BRIGHTNESS / (double) 255));
                break;
            case R.id.lt_sewen:
                lt1.setVisibility(View.GONE);
                lt2.setVisibility(View.GONE);
                lt3.setVisibility(View.VISIBLE);
                ivBrightness.setImageResource(R.mipmap.icon_ldunselect);
                tvBrightness.setTextColor(UIUtils.getColor(R.color.text_gray9));
                ivColor.setImageResource(R.mipmap.icon_colorunselect);
                tvColor.setTextColor(UIUtils.getColor(R.color.text_gray9));
                ivSewen.setImageResource(R.mipmap.icon_swselect);
                tvSewen.setTextColor(UIUtils.getColor(R.color.themcolor));
                // Shows an opaque tint from swcolors: CCT 35 gives 35 / 10 = 3, so index 7.
                ivLamplight.setBackgroundColor(Color.parseColor(swcolors[10 - CCT / 10]));
                ivLamplight.setAlpha(1f);
                break;
            case R.id.iv_add1:
                // The four slot cases differ only in their slot and index. Tapping the selected
                // slot deselects it; tapping another slot selects it, and only its highlight stays
                // visible.
                if (currentAddPosition == 1) {
                    currentAddPosition = 0;
                    currentImageview = null;
                    ivBgadd1.setVisibility(View.INVISIBLE);
                } else {
                    currentAddPosition = 1;
                    currentImageview = ivAdd1;
                    ivBgadd1.setVisibility(View.VISIBLE);
                }
                ivBgadd2.setVisibility(View.INVISIBLE);
                ivBgadd3.setVisibility(View.INVISIBLE);
                ivBgadd4.setVisibility(View.INVISIBLE);

                // When this slot is empty and now selected, setBackColor gives it the wheel's
                // current colour and saves it. A filled slot moves the wheel to its stored colour
                // instead. The check reads the slot, not the selection, so deselecting a filled
                // slot also moves the wheel.
                if (colorlist.get(0) == 0) {
                    setBackColor();
                } else {
                    currentColor = colorlist.get(0);
                    colorPickerView.setColor(currentColor, true);
                }
                break;
            case R.id.iv_add2:
                if (currentAddPosition == 2) {
                    currentAddPosition = 0;
                    currentImageview = null;
                    ivBgadd2.setVisibility(View.INVISIBLE);
                } else {
                    currentAddPosition = 2;
                    currentImageview = ivAdd2;
                    ivBgadd2.setVisibility(View.VISIBLE);
                }
                ivBgadd1.setVisibility(View.INVISIBLE);
                ivBgadd3.setVisibility(View.INVISIBLE);
                ivBgadd4.setVisibility(View.INVISIBLE);
                if (colorlist.get(1) == 0) {
                    setBackColor();
                } else {
                    currentColor = colorlist.get(1);
                    colorPickerView.setColor(currentColor, true);
                }
                break;
            case R.id.iv_add3:
                if (currentAddPosition == 3) {
                    currentAddPosition = 0;
                    currentImageview = null;
                    ivBgadd3.setVisibility(View.INVISIBLE);
                } else {
                    currentAddPosition = 3;
                    currentImageview = ivAdd3;
                    ivBgadd3.setVisibility(View.VISIBLE);
                }
                ivBgadd1.setVisibility(View.INVISIBLE);
                ivBgadd2.setVisibility(View.INVISIBLE);
                ivBgadd4.setVisibility(View.INVISIBLE);
                if (colorlist.get(2) == 0) {
                    setBackColor();
                } else {
                    currentColor = colorlist.get(2);
                    colorPickerView.setColor(currentColor, true);
                }
                break;
            case R.id.iv_add4:
                if (currentAddPosition == 4) {
                    currentAddPosition = 0;
                    currentImageview = null;
                    ivBgadd4.setVisibility(View.INVISIBLE);
                } else {
                    currentAddPosition = 4;
                    currentImageview = ivAdd4;
                    ivBgadd4.setVisibility(View.VISIBLE);
                }
                ivBgadd1.setVisibility(View.INVISIBLE);
                ivBgadd2.setVisibility(View.INVISIBLE);
                ivBgadd3.setVisibility(View.INVISIBLE);
                if (colorlist.get(3) == 0) {
                    setBackColor();
                } else {
                    currentColor = colorlist.get(3);
                    colorPickerView.setColor(currentColor, true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code leaves the screen unchanged.
        if(resultCode == RESULT_OK){
            boolean boo = data.getBooleanExtra("delete",false);
            if(boo){
                // finish() does not return, so the rest of this block still runs.
                finish();
            }
            String data1 = data.getStringExtra("data");
            // Only the title bar is refreshed from the returned bean; the controls keep their
            // values until the next setSwitch.
            databean = JsonUtils.parseJsonToBean(data1, DeviceDateBean.class);
            if(databean != null){
                titleBar.titleMiddle.setText(databean.getHomeId() == 0 ? databean.getCategoryName() : databean.getDevName());
                if (databean.getHomeId() == 0) {
                    titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                } else {
                    titleBar.titleImageRight.setImageResource(R.mipmap.set_activity);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread whatever the method name says, so it can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(DeviceObject bean) {
        LogUtils.d("name=========" +SwitchSmartLightActivity.class.getName());
        LogUtils.d("接收到数据了------"+JsonUtils.parseBeantojson(bean));
        // Reports for other devices are ignored; a matching one is stored on databean and shown.
        if (databean.getDevNo().equals(bean.getDevno())) {
            databean.setDeviceObject(bean);
            setSwitch(bean);
        }
    }

    private void setOnSeekListener() {
        seekbarSewen.setOnSeekBarChangeListener(this);
        seekbarLight.setOnSeekBarChangeListener(this);
    }

    /**
     * Applies a device report to the title icon, the fields and the on/off visuals; it is called
     * at start-up and for each matching EventBus report.
     */
    private void setSwitch(DeviceObject bean) {
        if (databean.getHomeId() == 0) {
            titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
        } else {
            titleBar.titleImageRight.setImageResource(R.mipmap.set_activity);
            // For a device in a home, the object held in ConstantData.myHomeDevices under the same
            // device number replaces the one on databean, including the one just stored by
            // onMessageEventAsync. The widgets below still use the bean argument.
            for (int i = 0; i < ConstantData.myHomeDevices.getData().size(); i++) {
                if (ConstantData.myHomeDevices.getData().get(i) != null) {
                    if (ConstantData.myHomeDevices.getData().get(i).getDevNo().equals(databean.getDevNo())) {
                        databean.setDeviceObject(ConstantData.myHomeDevices.getData().get(i).getDeviceObject());
                    }
                }
            }
        }
        // A null report is shown as off.
        if (bean != null) {
            STATE = bean.getState();
            LogUtils.d("STATE=="+STATE);
            BRIGHTNESS = bean.getBrightness();

            HUE = bean.getHue();
            SATURATION = bean.getSaturation();

            CCT = bean.getCct();

            if (STATE == 1) {
                // Widgets are seeded only by the first on-state report after being off. Later
                // on-state reports update the fields and the on/off visuals but leave the seek
                // bars, wheel and readout as they are.
                if(!first){
                    //初始赋值
                    float h = HUE * 360 / 255;
                    float s = (float) ((double) SATURATION / 255);
                    // Fixed at full value, so the wheel colour carries only hue and saturation;
                    // brightness has its own bar and dimmer command.
                    float b = 1;
                    currentColor = ColorUtil.rgb2Int(ColorUtil.hsb2rgb(h, s, b));
                    tvNumlight.setText((int) Math.ceil((double) BRIGHTNESS * 100 / (double) 255) + "%");
                    // The bar is inverted against CCT, matching CCT = 100 - progress in the
                    // listeners.
                    seekbarSewen.setProgress(100 - CCT);
                    seekbarLight.setProgress(BRIGHTNESS);
                    first = true;
                    colorPickerView.setColor(currentColor, true);
                    setBackColor();
                }
            }
        } else {
            STATE = 0;
        }

        if (STATE == 1) {
            ltContainer.setVisibility(View.VISIBLE);
            ivSwitch.setImageResource(R.mipmap.icon_switch_open);
            ivLight.setImageResource(R.mipmap.light_icon);
        } else {
            // Cleared here so that turning the light on again reseeds the widgets.
            first = false;
            ivLight.setImageResource(R.mipmap.lightclose_icon);
            ltContainer.setVisibility(View.INVISIBLE);
            ivSwitch.setImageResource(R.mipmap.icon_switch_close);
            ivLamplight.setBackgroundColor(UIUtils.getColor(R.color.color_525c66));
            ivLamplight.setAlpha(1f);
            relativeBg.setBackgroundColor(UIUtils.getColor(R.color.color_525c66));
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for drags and for programmatic setProgress calls alike; it only updates the preview
        // and the fields and sends nothing to the device.
        int progressvalue = progress;
        switch (seekBar.getId()) {
            case R.id.seekbar_light:
                BRIGHTNESS = progressvalue;
                setBackColor();
                break;
            case R.id.seekbar_sewen:
                // Progress 65 gives CCT 35 and tint index 10 - 3 = 7; progress must stay within
                // 0–100 to keep the index inside the eleven entries.
                CCT = 100 - progressvalue;
                LogUtils.d("CCT=progressvalue="+CCT+"="+CCT/10);
                ivLamplight.setBackgroundColor(Color.parseColor(swcolors[10 - CCT / 10]));
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Sends one command per release with the final progress: brightness as the raw progress,
        // colour temperature inverted.
        int progressvalue = seekBar.getProgress();
        LogUtils.d("progressvalue=" + progressvalue);
        switch (seekBar.getId()) {
            case R.id.seekbar_light:
                setDimmer(progressvalue);
                break;
            case R.id.seekbar_sewen:
                CCT = 100 - progressvalue;
                setCct(CCT);//调用设置色温的方法
                break;
        }
    }

    /**
     * 开关
     *
     * @param state
     */
    private void turn(int state) {
        // Each ability of type 2 with identity "turn" gets the command with its own topic and
        // payload templates; if none matches, nothing is sent.
        for (int i = 0; i < databean.getAbilities().size(); i++) {
            if (databean.getAbilities().get(i).getAbilityType() == 2 && databean.getAbilities().get(i).getAbilityIdentity().equals("turn")) {
                MqttSwitchUtils.turnOn(state,
                        databean.getAbilities().get(i).getTopicTemplate(),
                        databean.getAbilities().get(i).getPayloadTemplate());
            }
        }
    }

    /**
     * 调光
     *
     * @param dimmer
     */
    private void setDimmer(int dimmer) {
        LogUtils.d("brightness==========" + dimmer);
        // Same lookup as turn, matching identity "dimmer"; the value is the raw brightness bar
        // progress.
        for (int i = 0; i < databean.getAbilities().size(); i++) {
            if (databean.getAbilities().get(i).getAbilityType() == 2 && databean.getAbilities().get(i).getAbilityIdentity().equals("dimmer")) {
                MqttSwitchUtils.setDimmer(dimmer,
                        databean.getAbilities().get(i).getTopicTemplate(),
                        databean.getAbilities().get(i).getPayloadTemplate());
            }
        }
    }

    /**
     * 调色
     *
     * @param h
     */
    private void setToning(int h, float s) {
        LogUtils.d("hue==========" + h);
        // Same lookup, matching identity "toning"; h arrives scaled to 0–255 and s as a 0–255
        // float from the wheel callback.
        for (int i = 0; i < databean.getAbilities().size(); i++) {
            if (databean.getAbilities().get(i).getAbilityType() == 2 && databean.getAbilities().get(i).getAbilityIdentity().equals("toning")) {
                MqttSwitchUtils.setToning(h, s,
                        databean.getAbilities().get(i).getTopicTemplate(),
                        databean.getAbilities().get(i).getPayloadTemplate());
            }
        }
    }

    /**
     * 色温
     *
     * @param cct
     */
    private void setCct(int cct) {
        LogUtils.d("cct==========" + cct);
        // Same lookup, matching identity "docct"; cct arrives already inverted from the bar
        // progress.
        for (int i = 0; i < databean.getAbilities().size(); i++) {
            if (databean.getAbilities().get(i).getAbilityType() == 2 && databean.getAbilities().get(i).getAbilityIdentity().equals("docct")) {
                MqttSwitchUtils.setCct(cct,
                        databean.getAbilities().get(i).getTopicTemplate(),
                        databean.getAbilities().get(i).getPayloadTemplate());
            }
        }
    }

}
