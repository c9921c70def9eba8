/*
 * Screen for a networked music device: it reads the device record passed as JSON in the launching
 * intent, shows the device's reported state on the controls, and sends user actions as MQTT
 * commands. Device reports arrive as DeviceObject events on the main thread; those whose devno
 * matches are stored in databean and drawn by setSwitch, which also refreshes the cached state
 * fields. Click handlers change those cached fields first and then call a sender such as
 * setCplaymode, which looks up the matching ability in databean and publishes its topic and
 * payload templates. The EventBus registration made in initView is removed in onDestroy.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.solrelin.wywl.dxy.MQTT.MqttSwitchUtils;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.AbilitiesBean;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.CommonPopupWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SwitchMusicActivity extends BaseActivity {

    @BindView(R.id.tv_musicmode)
    TextView tvMusicmode;
    @BindView(R.id.tv_musicname)
    TextView tvMusicname;
    @BindView(R.id.iv_jingyin)
    ImageView ivJingyin;
    @BindView(R.id.seekbar_light)
    SeekBar seekbarLight;
    @BindView(R.id.iv_music_mode)
    ImageView ivMusicMode;
    @BindView(R.id.iv_befor)
    ImageView ivBefor;
    @BindView(R.id.iv_stop)
    ImageView ivStop;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.lt_switch)
    LinearLayout ltSwitch;
    @BindView(R.id.lt_bg)
    LinearLayout ltBg;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;


    @BindView(R.id.include_outline)
    View includeOutline;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    /**
     * Device record from the intent or from the settings screen; the command senders and the event
     * handler dereference it directly, so they rely on it having been parsed.
     */
    private DeviceDateBean databean;
    /**
     * Cached device values: setSwitch copies each from the latest device report, and the click
     * handlers change them locally before sending a command, so the next report replaces any local
     * change. Once in range, SOUNDMODE holds the index into musicsound rather than the raw device
     * value.
     */
    private int CONNECT, STATE, VOICE, PLAYMODE, SOUNDMODE, MUTE, PLAYSTATE;
    private CommonPopupWindow wifiPopupWindow;
    private NumberPickerView picker_year;
    /**
     * Request code passed when opening DeviceSettingActivity.
     */
    private static final int REQUESTCODE = 110;

    /**
     * Labels shown in the sound picker and in tvMusicmode; positions are display indices, mapped
     * to device sound values in setSwitch and the complete button, so device value 4 is never
     * sent.
     */
    private String[] musicsound = {"普通", "摇滚", "流行", "舞曲", "古典", "重低音", "原声", "爵士"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_switchmusic;
    }

    @Override
    protected void initData() {
        // The "data" extra holds the device record as JSON; if it fails to parse, databean stays
        // null and the title and initial state are left as they are, but the listener and popup
        // below are still set up.
        databean = JsonUtils.parseJsonToBean(getIntent().getStringExtra("data"), DeviceDateBean.class);
        if (databean != null) {
            // homeId 0 picks the add icon and any other value the settings icon; setSwitch and
            // onActivityResult repeat the same rule.
            if (databean.getHomeId() == 0) {
                titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
            } else {
                titleBar.titleImageRight.setImageResource(R.mipmap.set_activity);
            }
            // A record with id 0 shows its category name, otherwise the device's own name.
            if (databean.getId() == 0) {
                titleBar.titleMiddle.setText(databean.getCategoryName());
            } else {
                titleBar.titleMiddle.setText(databean.getDevName());
            }
            // Volume range is 0 to 15; setSwitch copies the reported voice straight into this bar.
            seekbarLight.setMax(15);
            setSwitch(databean.getDeviceObject());
        }
        seekbarLight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Position 0 shows the muted icon and any other position the volume icon; the icon
                // follows every change, whether from the user or from setProgress.
                if (progress == 0) {
                    ivJingyin.setImageResource(R.mipmap.icon_jingyin);
                } else {
                    ivJingyin.setImageResource(R.mipmap.icon_yinliang);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // While the user drags, CanChange is false, so device reports arriving mid-drag do
                // not move the thumb back.
                CanChange = false;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the final position is sent: dragging from 3 to 10 sends one cvoice command
                // with 10, not each step.
                CanChange = true;
                setCvoice(seekBar.getProgress());
            }
        });
        setwifiPopupWindow();
    }

    /**
     * Keeps setSwitch from overwriting seekbarLight during a drag; a power toggle also sets it
     * back to true.
     */
    private boolean CanChange = true;

    @Override
    protected void initView() {
        // Registers for DeviceObject events handled by onMessageEventAsync.
        EventBus.getDefault().register(this);

        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        // Routes these views' clicks to onViewClick.
        ViewUtils.setOnClickListeners(this, ivJingyin, ivMusicMode, ivBefor, ivStop,
                ivNext, ivMenu, ltSwitch, tvHelp);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.iv_menu:
                // Shows the sound picker at the bottom and dims the window; the dismiss listener
                // set in setwifiPopupWindow restores it.
                wifiPopupWindow.showAtLocation(ivMenu, Gravity.BOTTOM, 0, 0);
                // Preselects the picker with the current display index only when it lies in the
                // range setSwitch accepts.
                if (SOUNDMODE < 9 && SOUNDMODE >= 0) {
                    picker_year.setValue(SOUNDMODE);
                }
                backgroundAlpha(0.5f);
                break;
            case R.id.iv_music_mode:
                // Play mode cycles 0, 1, 2, 3 and back to 0, so 3 becomes 0; the mode icon changes
                // only when the device reports back through setSwitch.
                if (PLAYMODE < 3) {
                    PLAYMODE = PLAYMODE + 1;
                } else {
                    PLAYMODE = 0;
                }
                setCplaymode(PLAYMODE);
                break;
            case R.id.lt_switch:
                // Power toggles between 0 and 1 and is sent through the "turn" ability; CanChange
                // is reset so the next report may move the volume bar again.
                if (STATE == 0) {
                    STATE = 1;
                } else {
                    STATE = 0;
                }
                turn(STATE);
                CanChange = true;
                break;
            case R.id.iv_jingyin:
                // Mute toggles between 0 and 1 and is sent through the "cmute" ability.
                if (MUTE == 0) {
                    MUTE = 1;
                } else {
                    MUTE = 0;
                }
                setCmute(MUTE);
                break;
            case R.id.iv_befor:
                setPrev();
                break;
            case R.id.iv_stop:
                // Play state goes from 0 to 1 and from 1 to 2, and any value from 2 up goes back
                // to 1, so after the first press it alternates between 1 and 2.
                if (PLAYSTATE < 2) {
                    PLAYSTATE = PLAYSTATE + 1;
                } else {
                    PLAYSTATE = 1;
                }
                setCplaystate(PLAYSTATE);
                break;
            case R.id.iv_next:
                setNext();
                break;
            case R.id.title_image_right:
                // Opens settings with the current record as JSON; the result comes back in
                // onActivityResult.
                Intent intent = new Intent(this, DeviceSettingActivity.class);
                intent.putExtra("data", JsonUtils.parseBeantojson(databean));
                UIUtils.startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.tv_help:
                UIUtils.startActivity(UnlinehelpActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, and the returned intent is expected to carry the record under
        // "data".
        if (resultCode == RESULT_OK) {
            String string = data.getStringExtra("data");
            boolean delete = data.getBooleanExtra("delete", false);
            // On delete the screen is finished, but the lines below still run and update the title
            // from the record that came back.
            if (delete) {
                finish();
            }
            databean = JsonUtils.parseJsonToBean(string, DeviceDateBean.class);
            if (databean != null) {
                // Unlike initData, the title here always uses devName, whatever the id.
                titleBar.titleMiddle.setText(databean.getDevName());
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

    private void setSwitch(DeviceObject deviceObject) {
        // The offline overlay shows when there is no device object or it reports connected as 0.
        if (deviceObject == null || deviceObject.getConnected() == 0) {
            includeOutline.setVisibility(View.VISIBLE);
        } else {
            includeOutline.setVisibility(View.GONE);
        }

        if (databean.getHomeId() == 0) {
            titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
        } else {
            titleBar.titleImageRight.setImageResource(R.mipmap.set_activity);
        }

        if (deviceObject != null) {
            tvMusicname.setText(deviceObject.getMusicname());
            CONNECT = deviceObject.getConnected();
            STATE = deviceObject.getState();
            PLAYMODE = deviceObject.getPlaymode();
            SOUNDMODE = deviceObject.getSound();
            LogUtils.d("SOUNDMODE=====" + SOUNDMODE);
            // A null play state counts as 0, which matches none of the icon cases below, so the
            // play button keeps its current image.
            PLAYSTATE = deviceObject.getPlaystate() == null ? 0 : deviceObject.getPlaystate();
            // Mute arrives as a string and must be numeric; Integer.parseInt throws
            // NumberFormatException otherwise.
            MUTE = Integer.parseInt(deviceObject.getMute());
            VOICE = deviceObject.getVoice();
        } else {
            CONNECT = 0;
            STATE = 0;
        }
        // Skipped while the user is dragging the bar.
        if (CanChange) {
            seekbarLight.setProgress(VOICE);
        }
        // Background follows the connected value: 0 gives the closed colour, anything else the
        // theme colour.
        if (CONNECT == 0) {
            ltBg.setBackgroundResource(R.color.bg_switchclose);
        } else {
            ltBg.setBackgroundResource(R.color.themcolor);
        }
        // Only STATE 1 draws the switch as on, with a turn-off label; every other value draws it
        // as off.
        if (STATE == 1) {
            ltSwitch.setBackgroundResource(R.drawable.bgthemcolor_ova_b6);
            ivClose.setImageResource(R.mipmap.music_switch_icon);
            tvSwitch.setTextColor(getResources().getColor(R.color.bg_69CAB2));
            tvSwitch.setText(UIUtils.getString(this, R.string.turnoff));
        } else {
            ltSwitch.setBackgroundResource(R.drawable.bgwhite_oval_b6);
            ivClose.setImageResource(R.mipmap.switch_fan);
            tvSwitch.setTextColor(getResources().getColor(R.color.text_gray6));
            tvSwitch.setText(UIUtils.getString(this, R.string.turnon));
        }

        // Values outside 0 to 3 leave the mode icon as it was.
        switch (PLAYMODE) {
            case 0:
                ivMusicMode.setImageResource(R.mipmap.shunxu);
                break;
            case 1:
                ivMusicMode.setImageResource(R.mipmap.icon_musicall);
                break;
            case 2:
                ivMusicMode.setImageResource(R.mipmap.icon_musicone);
                break;
            case 3:
                ivMusicMode.setImageResource(R.mipmap.icon_random);
                break;
        }

        // 设备音色值大于3时减1，对应到显示列表的下标
        if (SOUNDMODE >= 0 && SOUNDMODE < 9) {
            // Example: a device sound of 6 becomes index 5 ("重低音"), while 0 to 3 are used as they
            // are. The field keeps the index, which is what the picker and the complete button
            // expect.
            if (SOUNDMODE > 3) {
                SOUNDMODE = SOUNDMODE - 1;
            }
            tvMusicmode.setText(musicsound[SOUNDMODE]);
        }

        // 1 shows the stop icon, and 2 and 3 the pause icon; 0 or any other value leaves it
        // unchanged.
        switch (PLAYSTATE) {
            case 1:
                ivStop.setImageResource(R.mipmap.icon_stop_music);
                break;
            case 2:
                ivStop.setImageResource(R.mipmap.music_zanting);
                break;
            case 3:
                ivStop.setImageResource(R.mipmap.music_zanting);
                break;
        }


    }

    /**
     * 底部弹出的PopupWindow
     */
    private void setwifiPopupWindow() {
        // Bottom sheet with cancel, complete and a picker; built once from initData and reused
        // each time the menu is shown.
        wifiPopupWindow = new CommonPopupWindow(this, R.layout.repair_select_time);
        wifiPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        final View view = wifiPopupWindow.getMenuView();
        TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tv_complete = (TextView) view.findViewById(R.id.tv_complete);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses, so nothing is sent and SOUNDMODE stays as it was.
                wifiPopupWindow.dismiss();
            }
        });
        tv_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wifiPopupWindow.dismiss();
                // The picker value is a display index; it is stored, then mapped back to a device
                // value, so index 5 is sent as 6 and index 3 as 3.
                SOUNDMODE = picker_year.getValue();
                int sound = SOUNDMODE;
                if (sound > 3) {
                    sound = sound + 1;
                }
                setCsound(sound);
            }
        });
        // Assigned after the listeners are created; they read it only on click, by which time it
        // is set.
        picker_year = (NumberPickerView) view.findViewById(R.id.picker_year);
        wifiPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dimming applied when the menu opened, whichever way the popup
                // closes.
                backgroundAlpha(1f);
            }
        });
        //设置属性
        picker_year.refreshByNewDisplayedValues(musicsound);
    }

    /** 设置开关**/
    private void turn(int status) {
        // Sends to each ability of type 2 whose identity is "turn"; several matches send several
        // messages and no match sends nothing. The senders below use the same lookup with their
        // own identity.
        for (int i = 0; i < databean.getAbilities().size(); i++) {
            if (databean.getAbilities().get(i).getAbilityType() == 2 && databean.getAbilities().get(i).getAbilityIdentity().equals("turn")) {
                MqttSwitchUtils.turnOn(status, databean.getAbilities().get(i).getTopicTemplate(), databean.getAbilities().get(i).getPayloadTemplate());
            }
        }
    }


    /** 播放状态**/
    private void setCplaystate(int status) {
        // Receives 1 or 2 from the play button and sends it with the "cplaystate" templates.
        for (int i = 0; i < databean.getAbilities().size(); i++) {
            if (databean.getAbilities().get(i).getAbilityType() == 2 && databean.getAbilities().get(i).getAbilityIdentity().equals("cplaystate")) {
                MqttSwitchUtils.setCplaystate(status, databean.getAbilities().get(i).getTopicTemplate(), databean.getAbilities().get(i).getPayloadTemplate());
            }
        }
    }

    /** 播放模式**/
    private void setCplaymode(int status) {
        // Receives 0 to 3 from the mode button and sends it with the "cplaymode" templates.
        for (int i = 0; i < databean.getAbilities().size(); i++) {
            if (databean.getAbilities().get(i).getAbilityType() == 2 && databean.getAbilities().get(i).getAbilityIdentity().equals("cplaymode")) {
                MqttSwitchUtils.setCplaymode(status, databean.getAbilities().get(i).getTopicTemplate(), databean.getAbilities().get(i).getPayloadTemplate());
            }
        }
    }

    /** 播放音量**/
    private void setCvoice(int status) {
        // Receives the bar's final position, 0 to 15, and sends it with the "cvoice" templates.
        for (int i = 0; i < databean.getAbilities().size(); i++) {
            if (databean.getAbilities().get(i).getAbilityType() == 2 && databean.getAbilities().get(i).getAbilityIdentity().equals("cvoice")) {
                MqttSwitchUtils.setCvoice(status, databean.getAbilities().get(i).getTopicTemplate(), databean.getAbilities().get(i).getPayloadTemplate());
            }
        }
    }

    /** 播放音色**/
    private void setCsound(int status) {
        // Receives the device sound value, already mapped from the picker index, for the "csound"
        // ability.
        for (int i = 0; i < databean.getAbilities().size(); i++) {
            if (databean.getAbilities().get(i).getAbilityType() == 2 && databean.getAbilities().get(i).getAbilityIdentity().equals("csound")) {
                MqttSwitchUtils.setCsound(status, databean.getAbilities().get(i).getTopicTemplate(), databean.getAbilities().get(i).getPayloadTemplate());
            }
        }
    }

    /** 播放静音**/
    private void setCmute(int status) {
        // Receives 0 or 1 from the mute button for the "cmute" ability.
        for (int i = 0; i < databean.getAbilities().size(); i++) {
            if (databean.getAbilities().get(i).getAbilityType() == 2 && databean.getAbilities().get(i).getAbilityIdentity().equals("cmute")) {
                MqttSwitchUtils.setCmute(status, databean.getAbilities().get(i).getTopicTemplate(), databean.getAbilities().get(i).getPayloadTemplate());
            }
        }
    }

    /** 播放下一首**/
    private void setNext() {
        // Takes no value; only the "next" ability's topic and payload templates are passed on.
        for (int i = 0; i < databean.getAbilities().size(); i++) {
            if (databean.getAbilities().get(i).getAbilityType() == 2 && databean.getAbilities().get(i).getAbilityIdentity().equals("next")) {
                MqttSwitchUtils.setNext(databean.getAbilities().get(i).getTopicTemplate(), databean.getAbilities().get(i).getPayloadTemplate());
            }
        }
    }

    /** 播放上一首**/
    private void setPrev() {
        // Same as setNext but for the "prev" ability.
        for (int i = 0; i < databean.getAbilities().size(); i++) {
            if (databean.getAbilities().get(i).getAbilityType() == 2 && databean.getAbilities().get(i).getAbilityIdentity().equals("prev")) {
                MqttSwitchUtils.setPrev(databean.getAbilities().get(i).getTopicTemplate(), databean.getAbilities().get(i).getPayloadTemplate());
            }
        }
    }

    /**
     * EventBus delivers each posted DeviceObject on the main thread, so the views can be updated
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(DeviceObject o) {
        LogUtils.d("接收到数据了------" + JsonUtils.parseBeantojson(o));
        // Reports for other devices are ignored; a matching report replaces the stored object, so
        // the settings screen later receives it too.
        if (databean.getDevNo().equals(o.getDevno())) {
            databean.setDeviceObject(o);
            if (o.getConnected() == 1 && o.getState() == 1) {
                STATE = 1;
            } else {
                STATE = 0;
            }
            // Draws every control from the report; setSwitch reloads all cached fields from it.
            setSwitch(o);
        }
    }
}
