/*
 * Shows a multi-key scene switch device and lets the user bind a scene to each key by
 * long-pressing that key's area on screen. The device bean arrives as JSON in the launching intent
 * and sets the title text, the title icon and the offline outline. Each onResume asks the
 * presenter for data by the device puid. A switch-count result stores the key count and producer,
 * shows one, two or three rows, and then requests the key event list, whose result fills each
 * slot's label and each key's cached scene uid. A long press sends the cached uid and key name to
 * a scene picker, and the title's right image opens device settings, whose result can refresh the
 * title or close the screen.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.DeviceObject;
import com.solrelin.wywl.dxy.bean.PadKeyDate;
import com.solrelin.wywl.dxy.bean.SmartItemDataBean;
import com.solrelin.wywl.dxy.bean.SwitchCount;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.List;

/**
 * The activity is both the presenter's view, getting results through onSuccess and onfailed, and
 * the long-click listener for all six switch areas, so every key press ends in onLongClick and is
 * told apart by view id.
 */
public class SceneSwitchActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View, View.OnLongClickListener {
    /**
     * Request code for the device settings screen; onActivityResult matches it to refresh the
     * title or to finish when the device was deleted.
     */
    private static final int REQUESTCODE = 110;
    /**
     * Request code for the scene picker started from onLongClick; its result is matched in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_SCENE = 307;
    /**
     * Labels tv1 to tv6 each show, for one slot, the bound scene name in black or a gray numbered
     * placeholder; which key a slot shows depends on both the key count and the producer.
     */
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.iv_6)
    ImageView iv6;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.iv_5)
    ImageView iv5;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.iv_1)
    ImageView iv1;
    /**
     * Switch areas switch1 to switch6 are the long-press targets; their view ids pick the slot in
     * onLongClick.
     */
    @BindView(R.id.switch_6)
    LinearLayout switch6;
    @BindView(R.id.switch_5)
    LinearLayout switch5;
    @BindView(R.id.switch_4)
    LinearLayout switch4;
    @BindView(R.id.switch_3)
    LinearLayout switch3;
    @BindView(R.id.switch_2)
    LinearLayout switch2;
    @BindView(R.id.switch_1)
    LinearLayout switch1;
    /**
     * Rows rt1 to rt3 are shown cumulatively by key count in onSuccess.
     */
    @BindView(R.id.rt_3)
    RelativeLayout rt3;
    @BindView(R.id.rt_2)
    RelativeLayout rt2;
    @BindView(R.id.rt_1)
    RelativeLayout rt1;
    /**
     * Offline outline, toggled only by setSwitch.
     */
    @BindView(R.id.include_outline)
    View includeOutline;
    /**
     * Device bean parsed from the intent's "data" extra and replaced by the settings screen's
     * result. Its homeId picks the title text and icon, and its puid, category and devNo go into
     * every presenter request and picker launch.
     */
    private DeviceDateBean databean;
    /**
     * Last key event list from the presenter; each load overwrites it whole.
     */
    private PadKeyDate padKeyDate;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    /**
     * Key count from the switch-count result. Only 2, 4 and 6 have row layouts and key mappings;
     * any other value, including the 0 held before the first result, hides all rows and skips most
     * label and picker mapping.
     */
    private int Items;
    /**
     * Producer from the switch-count result. The value "etor" spreads keys over the slots in its
     * own order; any other value, null included, uses the order where key 1 sits in slot 1.
     */
    private String producer;
    /**
     * Scene uids are stored by key number, not by slot. Each is filled from the key event list and
     * set to null when its key has no click entry, so a long press on an unbound key sends a null
     * sceneUid to the picker.
     */
    private String SceneUid6;
    private String SceneUid5;
    private String SceneUid4;
    private String SceneUid3;
    private String SceneUid2;
    private String SceneUid1;
    @BindView(R.id.view_line6)
    View viewLine6;
    @BindView(R.id.view_line5)
    View viewLine5;
    @BindView(R.id.view_line4)
    View viewLine4;
    @BindView(R.id.view_line3)
    View viewLine3;
    @BindView(R.id.view_line2)
    View viewLine2;
    @BindView(R.id.view_line1)
    View viewLine1;

    /**
     * The outline is hidden only when the device object exists and reports connected as 1; a null
     * object or any other value, such as 0, shows it.
     */
    private void setSwitch(DeviceObject deviceObject) {
        if (deviceObject != null && deviceObject.getConnected() == 1) {
            includeOutline.setVisibility(View.GONE);
        } else {
            includeOutline.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With homeId 0 the title shows the category name and the right icon is the add image; any
     * other homeId shows the device name and the settings image.
     */
    @Override
    protected void initData() {
        databean = JsonUtils.parseJsonToBean(getIntent().getStringExtra("data"), DeviceDateBean.class);
        if (databean != null) {
            if (databean.getHomeId() == 0) {
                titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                titleBar.titleMiddle.setText(databean.getCategoryName());
            } else {
                titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);
                titleBar.titleMiddle.setText(databean.getDevName());
            }
        }
        // Connection state is read only here, from the bean passed in the intent; later presenter
        // results and the settings result do not call setSwitch again.
        setSwitch(databean.getDeviceObject());
    }

    @Override
    protected void initView() {
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        switch1.setOnLongClickListener(this);
        switch2.setOnLongClickListener(this);
        switch3.setOnLongClickListener(this);
        switch4.setOnLongClickListener(this);
        switch5.setOnLongClickListener(this);
        switch6.setOnLongClickListener(this);
        tvHelp.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_sceneswitch;
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.title_image_right:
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
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUESTCODE:
                    // A true "delete" flag finishes the screen, but the lines below still run and
                    // parse the returned data before the activity closes.
                    if (data.getBooleanExtra("delete", false)) {
                        finish();
                    }
                    // The returned JSON replaces the bean; the title is updated only when the
                    // parsed result is not null.
                    databean = JsonUtils.parseJsonToBean(data.getStringExtra("data"), DeviceDateBean.class);
                    if (databean != null) {
                        // Same homeId rule as initData, applied to the text and the icon
                        // separately.
                        titleBar.titleMiddle.setText(databean.getHomeId() == 0 ? databean.getCategoryName() : databean.getDevName());
                        if (databean.getHomeId() == 0) {
                            titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                        } else {
                            titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);
                        }
                    }
                    break;
                // The picked scene list is only parsed and logged here. The labels show the new
                // binding because onResume, which runs after this result, reloads the switch count
                // and the key list.
                case REQUEST_CODE_SCENE:
                    List<SmartItemDataBean> data2 = JsonUtils.parseJsonToList(data.getStringExtra("data"), new TypeToken<List<SmartItemDataBean>>() {
                    }.getType());
                    LogUtils.d("场景数据===========" + JsonUtils.parseBeantojson(data2));
                    break;
            }
        }
    }

    @Override
    public boolean onLongClick(View view) {
        Intent intent = new Intent(this, MyScenesSelectOneActivity.class);
        intent.putExtra("category", databean.getCategory());
        intent.putExtra("devno", databean.getDevNo());
        switch (view.getId()) {
            // Slot 6 holds key 1 for "etor" and key 6 otherwise; only the 6-key label mapping uses
            // this slot, so no count check is made.
            case R.id.switch_6:
                if ("etor".equals(producer)) {
                    intent.putExtra("sceneUid", SceneUid1);
                    intent.putExtra("keyType", "key1");
                } else {
                    intent.putExtra("sceneUid", SceneUid6);
                    intent.putExtra("keyType", "key6");
                }
                UIUtils.startActivityForResult(intent, REQUEST_CODE_SCENE);
                break;
            // Example: an "etor" device with 4 keys sends key1 and SceneUid1 here, matching tv5
            // showing key 1; with 6 keys it sends key3. Other producers send key4 for 4 keys and
            // key5 for 6.
            case R.id.switch_5:
                if ("etor".equals(producer)) {
                    if (Items == 4) {
                        intent.putExtra("sceneUid", SceneUid1);
                        intent.putExtra("keyType", "key1");
                    } else if (Items == 6) {
                        intent.putExtra("sceneUid", SceneUid3);
                        intent.putExtra("keyType", "key3");
                    }
                } else {
                    if (Items == 4) {
                        intent.putExtra("sceneUid", SceneUid4);
                        intent.putExtra("keyType", "key4");
                    } else if (Items == 6) {
                        intent.putExtra("sceneUid", SceneUid5);
                        intent.putExtra("keyType", "key5");
                    }
                }
                UIUtils.startActivityForResult(intent, REQUEST_CODE_SCENE);
                break;
            // Slot 4 is used by every count: "etor" gives key 1, 3 or 5 for 2, 4 or 6 keys, and
            // other producers give key 2, 3 or 4.
            case R.id.switch_4:
                if ("etor".equals(producer)) {
                    if (Items == 2) {
                        intent.putExtra("sceneUid", SceneUid1);
                        intent.putExtra("keyType", "key1");
                    } else if (Items == 4) {
                        intent.putExtra("sceneUid", SceneUid3);
                        intent.putExtra("keyType", "key3");
                    } else if (Items == 6) {
                        intent.putExtra("sceneUid", SceneUid5);
                        intent.putExtra("keyType", "key5");
                    }
                } else {
                    if (Items == 2) {
                        intent.putExtra("sceneUid", SceneUid2);
                        intent.putExtra("keyType", "key2");
                    } else if (Items == 4) {
                        intent.putExtra("sceneUid", SceneUid3);
                        intent.putExtra("keyType", "key3");
                    } else if (Items == 6) {
                        intent.putExtra("sceneUid", SceneUid4);
                        intent.putExtra("keyType", "key4");
                    }
                }
                UIUtils.startActivityForResult(intent, REQUEST_CODE_SCENE);
                break;
            // Slot 3 is used only by the 6-key mapping. For "etor" the key is set only when the
            // count is 6 and is key 2; other producers always get key 3.
            case R.id.switch_3:
                if ("etor".equals(producer)) {
                    if (Items == 6) {
                        intent.putExtra("sceneUid", SceneUid2);
                        intent.putExtra("keyType", "key2");
                    }
                } else {
                    intent.putExtra("sceneUid", SceneUid3);
                    intent.putExtra("keyType", "key3");
                }
                UIUtils.startActivityForResult(intent, REQUEST_CODE_SCENE);
                break;
            // Slot 2 maps to key 2 with 4 keys and key 4 with 6 for "etor"; other producers always
            // send key 2.
            case R.id.switch_2:
                if ("etor".equals(producer)) {
                    if (Items == 4) {
                        intent.putExtra("sceneUid", SceneUid2);
                        intent.putExtra("keyType", "key2");
                    } else if (Items == 6) {
                        intent.putExtra("sceneUid", SceneUid4);
                        intent.putExtra("keyType", "key4");
                    }
                } else {
                    intent.putExtra("sceneUid", SceneUid2);
                    intent.putExtra("keyType", "key2");
                }
                UIUtils.startActivityForResult(intent, REQUEST_CODE_SCENE);
                break;
            // Slot 1 gets the last key of each "etor" layout, key 2, 4 or 6 for 2, 4 or 6 keys,
            // while other producers always send key 1.
            case R.id.switch_1:
                if ("etor".equals(producer)) {
                    if (Items == 2) {
                        intent.putExtra("sceneUid", SceneUid2);
                        intent.putExtra("keyType", "key2");
                    } else if (Items == 4) {
                        intent.putExtra("sceneUid", SceneUid4);
                        intent.putExtra("keyType", "key4");
                    } else if (Items == 6) {
                        intent.putExtra("sceneUid", SceneUid6);
                        intent.putExtra("keyType", "key6");
                    }
                } else {
                    intent.putExtra("sceneUid", SceneUid1);
                    intent.putExtra("keyType", "key1");
                }
                UIUtils.startActivityForResult(intent, REQUEST_CODE_SCENE);
                break;
        }
        // Returning false reports the long press as not consumed; the picker has already been
        // started in every matched case.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        myPresenter.matedata(databean.getPuid());
    }

    @Override
    public void onSuccess(int type, Object data) {
        switch (type) {
            case HttpConstants.CODE_SWITCHCOUNT:
                SwitchCount switchCount = (SwitchCount) data;
                // A null result or a missing data section leaves the count, producer and rows
                // untouched, and no key list is requested.
                if (switchCount != null && switchCount.getData() != null) {
                    Items = switchCount.getData().getSwitchCount();
                    producer = switchCount.getData().getProducer();
                    // Rows add up with the count: 2 keys show row 1, 4 keys rows 1 and 2, 6 keys
                    // all three; any other count hides every row.
                    switch (Items) {
                        default:
                            rt1.setVisibility(View.GONE);
                            rt2.setVisibility(View.GONE);
                            rt3.setVisibility(View.GONE);
                            break;
                        case 2:
                            rt1.setVisibility(View.VISIBLE);
                            rt2.setVisibility(View.GONE);
                            rt3.setVisibility(View.GONE);
                            break;
                        case 4:
                            rt1.setVisibility(View.VISIBLE);
                            rt2.setVisibility(View.VISIBLE);
                            rt3.setVisibility(View.GONE);
                            break;
                        case 6:
                            Items = 6;
                            rt1.setVisibility(View.VISIBLE);
                            rt2.setVisibility(View.VISIBLE);
                            rt3.setVisibility(View.VISIBLE);
                            break;
                    }
                    // The key list is requested only after the count and producer are stored,
                    // because its handler picks label slots from them.
                    myPresenter.padkeyEventlist(databean.getCategory(), databean.getDevNo());
                }
                break;
            case HttpConstants.CODE_PADKEYEVENTLIST:
                padKeyDate = (PadKeyDate) data;
                // A null data section skips all label updates, keeping the previous labels and
                // cached uids.
                if (padKeyDate.getData() != null) {
                    // For "etor", any count other than 2, 4 or 6 updates nothing.
                    if ("etor".equals(producer)) {
                        switch (Items) {
                            default:
                                break;
                            // For 2 keys the "etor" order puts key 1 in slot 4 and key 2 in slot
                            // 1.
                            case 2:
                                // A key counts as bound only when it has a click entry. Only the
                                // first action of that entry is read, for its scene uid and name.
                                // An unbound key clears its stored uid to null, so a stale uid from
                                // an earlier load is never sent to the picker. It also shows a
                                // numbered placeholder label in gray.
                                if (padKeyDate.getData().getKey1() != null && padKeyDate.getData().getKey1().getClick() != null) {
                                    SceneUid1 = padKeyDate.getData().getKey1().getClick().getActions().get(0).getDetail().getSceneUid();
                                    tv4.setText(padKeyDate.getData().getKey1().getClick().getActions().get(0).getDetail().getName());
                                    tv4.setTextColor(getResources().getColor(R.color.black));
                                } else {
                                    SceneUid1 = null;
                                    tv4.setText("场景1");
                                    tv4.setTextColor(getResources().getColor(R.color.text_gray9));
                                }
                                if (padKeyDate.getData().getKey2() != null && padKeyDate.getData().getKey2().getClick() != null) {
                                    SceneUid2 = padKeyDate.getData().getKey2().getClick().getActions().get(0).getDetail().getSceneUid();
                                    tv1.setText(padKeyDate.getData().getKey2().getClick().getActions().get(0).getDetail().getName());
                                    tv1.setTextColor(getResources().getColor(R.color.black));
                                } else {
                                    SceneUid2 = null;
                                    tv1.setText("场景2");
                                    tv1.setTextColor(getResources().getColor(R.color.text_gray9));
                                }
                                break;
                            // For 4 keys the "etor" order is key 1 in slot 5, key 2 in slot 2, key
                            // 3 in slot 4 and key 4 in slot 1.
                            case 4:
                                if (padKeyDate.getData().getKey1() != null && padKeyDate.getData().getKey1().getClick() != null) {
                                    SceneUid1 = padKeyDate.getData().getKey1().getClick().getActions().get(0).getDetail().getSceneUid();
                                    tv5.setText(padKeyDate.getData().getKey1().getClick().getActions().get(0).getDetail().getName());
                                    tv5.setTextColor(getResources().getColor(R.color.black));
                                } else {
                                    SceneUid1 = null;
                                    tv5.setText("场景1");
                                    tv5.setTextColor(getResources().getColor(R.color.text_gray9));
                                }
                                if (padKeyDate.getData().getKey2() != null && padKeyDate.getData().getKey2().getClick() != null) {
                                    SceneUid2 = padKeyDate.getData().getKey2().getClick().getActions().get(0).getDetail().getSceneUid();
                                    tv2.setText(padKeyDate.getData().getKey2().getClick().getActions().get(0).getDetail().getName());
                                    tv2.setTextColor(getResources().getColor(R.color.black));
                                } else {
                                    SceneUid2 = null;
                                    tv2.setText("场景2");
                                    tv2.setTextColor(getResources().getColor(R.color.text_gray9));
                                }
                                if (padKeyDate.getData().getKey3() != null && padKeyDate.getData().getKey3().getClick() != null) {
                                    SceneUid3 = padKeyDate.getData().getKey3().getClick().getActions().get(0).getDetail().getSceneUid();
                                    tv4.setText(padKeyDate.getData().getKey3().getClick().getActions().get(0).getDetail().getName());
                                    tv4.setTextColor(getResources().getColor(R.color.black));
                                } else {
                                    SceneUid3 = null;
                                    tv4.setText("场景3");
                                    tv4.setTextColor(getResources().getColor(R.color.text_gray9));
                                }
                                if (padKeyDate.getData().getKey4() != null && padKeyDate.getData().getKey4().getClick() != null) {
                                    SceneUid4 = padKeyDate.getData().getKey4().getClick().getActions().get(0).getDetail().getSceneUid();
                                    tv1.setText(padKeyDate.getData().getKey4().getClick().getActions().get(0).getDetail().getName());
                                    tv1.setTextColor(getResources().getColor(R.color.black));
                                } else {
                                    SceneUid4 = null;
                                    tv1.setText("场景4");
                                    tv1.setTextColor(getResources().getColor(R.color.text_gray9));
                                }
                                break;
                            // For 6 keys the "etor" order is key 1 in slot 6, key 2 in slot 3, key
                            // 3 in slot 5, key 4 in slot 2, key 5 in slot 4 and key 6 in slot 1;
                            // an unbound key shows its own key number in that slot, so an unbound
                            // key 5 puts placeholder 5 in tv4.
                            case 6:
                                if (padKeyDate.getData().getKey1() != null && padKeyDate.getData().getKey1().getClick() != null) {
                                    SceneUid1 = padKeyDate.getData().getKey1().getClick().getActions().get(0).getDetail().getSceneUid();
                                    tv6.setText(padKeyDate.getData().getKey1().getClick().getActions().get(0).getDetail().getName());
                                    tv6.setTextColor(getResources().getColor(R.color.black));
                                } else {
                                    SceneUid1 = null;
                                    tv6.setText("场景1");
                                    tv6.setTextColor(getResources().getColor(R.color.text_gray9));
                                }
                                if (padKeyDate.getData().getKey2() != null && padKeyDate.getData().getKey2().getClick() != null) {
                                    SceneUid2 = padKeyDate.getData().getKey2().getClick().getActions().get(0).getDetail().getSceneUid();
                                    tv3.setText(padKeyDate.getData().getKey2().getClick().getActions().get(0).getDetail().getName());
                                    tv3.setTextColor(getResources().getColor(R.color.black));
                                } else {
                                    SceneUid2 = null;
                                    tv3.setText("场景2");
                                    tv3.setTextColor(getResources().getColor(R.color.text_gray9));
                                }
                                if (padKeyDate.getData().getKey3() != null && padKeyDate.getData().getKey3().getClick() != null) {
                                    SceneUid3 = padKeyDate.getData().getKey3().getClick().getActions().get(0).getDetail().getSceneUid();
                                    tv5.setText(padKeyDate.getData().getKey3().getClick().getActions().get(0).getDetail().getName());
                                    tv5.setTextColor(getResources().getColor(R.color.black));
                                } else {
                                    SceneUid3 = null;
                                    tv5.setText("场景3");
                                    tv5.setTextColor(getResources().getColor(R.color.text_gray9));
                                }
                                if (padKeyDate.getData().getKey4() != null && padKeyDate.getData().getKey4().getClick() != null) {
                                    SceneUid4 = padKeyDate.getData().getKey4().getClick().getActions().get(0).getDetail().getSceneUid();
                                    tv2.setText(padKeyDate.getData().getKey4().getClick().getActions().get(0).getDetail().getName());
                                    tv2.setTextColor(getResources().getColor(R.color.black));
                                } else {
                                    SceneUid4 = null;
                                    tv2.setText("场景4");
                                    tv2.setTextColor(getResources().getColor(R.color.text_gray9));
                                }
                                if (padKeyDate.getData().getKey5() != null && padKeyDate.getData().getKey5().getClick() != null) {
                                    SceneUid5 = padKeyDate.getData().getKey5().getClick().getActions().get(0).getDetail().getSceneUid();
                                    tv4.setText(padKeyDate.getData().getKey5().getClick().getActions().get(0).getDetail().getName());
                                    tv4.setTextColor(getResources().getColor(R.color.black));
                                } else {
                                    SceneUid5 = null;
                                    tv4.setText("场景5");
                                    tv4.setTextColor(getResources().getColor(R.color.text_gray9));
                                }
                                if (padKeyDate.getData().getKey6() != null && padKeyDate.getData().getKey6().getClick() != null) {
                                    SceneUid6 = padKeyDate.getData().getKey6().getClick().getActions().get(0).getDetail().getSceneUid();
                                    tv1.setText(padKeyDate.getData().getKey6().getClick().getActions().get(0).getDetail().getName());
                                    tv1.setTextColor(getResources().getColor(R.color.black));
                                } else {
                                    SceneUid6 = null;
                                    tv1.setText("场景6");
                                    tv1.setTextColor(getResources().getColor(R.color.text_gray9));
                                }
                                break;
                        }
                    } else {
                        // Other producers always place key 1 in slot 1, so it is read before the
                        // count switch and updates even when the count has no case.
                        if (padKeyDate.getData().getKey1() != null && padKeyDate.getData().getKey1().getClick() != null) {
                            SceneUid1 = padKeyDate.getData().getKey1().getClick().getActions().get(0).getDetail().getSceneUid();
                            tv1.setText(padKeyDate.getData().getKey1().getClick().getActions().get(0).getDetail().getName());
                            tv1.setTextColor(getResources().getColor(R.color.black));
                        } else {
                            SceneUid1 = null;
                            tv1.setText("场景1");
                            tv1.setTextColor(getResources().getColor(R.color.text_gray9));
                        }
                        // The remaining keys follow the count: 2 keys put key 2 in slot 4, 4 keys
                        // put keys 2, 3 and 4 in slots 2, 4 and 5, and 6 keys put key N in slot N.
                        switch (Items) {
                            case 2:
                                if (padKeyDate.getData().getKey2() != null && padKeyDate.getData().getKey2().getClick() != null) {
                                    SceneUid2 = padKeyDate.getData().getKey2().getClick().getActions().get(0).getDetail().getSceneUid();
                                    tv4.setText(padKeyDate.getData().getKey2().getClick().getActions().get(0).getDetail().getName());
                                    tv4.setTextColor(getResources().getColor(R.color.black));
                                } else {
                                    SceneUid2 = null;
                                    tv4.setText("场景2");
                                    tv4.setTextColor(getResources().getColor(R.color.text_gray9));
                                }
                                break;
                            // Example: with 4 keys and only key 3 bound, tv4 shows the scene name
                            // in black and SceneUid3 holds its uid, while tv2 and tv5 show gray
                            // placeholders and SceneUid2 and SceneUid4 become null.
                            case 4:
                                if (padKeyDate.getData().getKey2() != null && padKeyDate.getData().getKey2().getClick() != null) {
                                    SceneUid2 = padKeyDate.getData().getKey2().getClick().getActions().get(0).getDetail().getSceneUid();
                                    tv2.setText(padKeyDate.getData().getKey2().getClick().getActions().get(0).getDetail().getName());
                                    tv2.setTextColor(getResources().getColor(R.color.black));
                                } else {
                                    SceneUid2 = null;
                                    tv2.setText("场景2");
                                    tv2.setTextColor(getResources().getColor(R.color.text_gray9));
                                }
                                if (padKeyDate.getData().getKey3() != null && padKeyDate.getData().getKey3().getClick() != null) {
                                    SceneUid3 = padKeyDate.getData().getKey3().getClick().getActions().get(0).getDetail().getSceneUid();
                                    tv4.setText(padKeyDate.getData().getKey3().getClick().getActions().get(0).getDetail().getName());
                                    tv4.setTextColor(getResources().getColor(R.color.black));
                                } else {
                                    SceneUid3 = null;
                                    tv4.setText("场景3");
                                    tv4.setTextColor(getResources().getColor(R.color.text_gray9));
                                }
                                if (padKeyDate.getData().getKey4() != null && padKeyDate.getData().getKey4().getClick() != null) {
                                    SceneUid4 = padKeyDate.getData().getKey4().getClick().getActions().get(0).getDetail().getSceneUid();
                                    tv5.setText(padKeyDate.getData().getKey4().getClick().getActions().get(0).getDetail().getName());
                                    tv5.setTextColor(getResources().getColor(R.color.black));
                                } else {
                                    SceneUid4 = null;
                                    tv5.setText("场景4");
                                    tv5.setTextColor(getResources().getColor(R.color.text_gray9));
                                }
                                break;
                            case 6:
                                if (padKeyDate.getData().getKey2() != null && padKeyDate.getData().getKey2().getClick() != null) {
                                    SceneUid2 = padKeyDate.getData().getKey2().getClick().getActions().get(0).getDetail().getSceneUid();
                                    tv2.setText(padKeyDate.getData().getKey2().getClick().getActions().get(0).getDetail().getName());
                                    tv2.setTextColor(getResources().getColor(R.color.black));
                                } else {
                                    SceneUid2 = null;
                                    tv2.setText("场景2");
                                    tv2.setTextColor(getResources().getColor(R.color.text_gray9));
                                }
                                if (padKeyDate.getData().getKey3() != null && padKeyDate.getData().getKey3().getClick() != null) {
                                    SceneUid3 = padKeyDate.getData().getKey3().getClick().getActions().get(0).getDetail().getSceneUid();
                                    tv3.setText(padKeyDate.getData().getKey3().getClick().getActions().get(0).getDetail().getName());
                                    tv3.setTextColor(getResources().getColor(R.color.black));
                                } else {
                                    SceneUid3 = null;
                                    tv3.setText("场景3");
                                    tv3.setTextColor(getResources().getColor(R.color.text_gray9));
                                }
                                if (padKeyDate.getData().getKey4() != null && padKeyDate.getData().getKey4().getClick() != null) {
                                    SceneUid4 = padKeyDate.getData().getKey4().getClick().getActions().get(0).getDetail().getSceneUid();
                                    tv4.setText(padKeyDate.getData().getKey4().getClick().getActions().get(0).getDetail().getName());
                                    tv4.setTextColor(getResources().getColor(R.color.black));
                                } else {
                                    SceneUid4 = null;
                                    tv4.setText("场景4");
                                    tv4.setTextColor(getResources().getColor(R.color.text_gray9));
                                }
                                if (padKeyDate.getData().getKey5() != null && padKeyDate.getData().getKey5().getClick() != null) {
                                    SceneUid5 = padKeyDate.getData().getKey5().getClick().getActions().get(0).getDetail().getSceneUid();
                                    tv5.setText(padKeyDate.getData().getKey5().getClick().getActions().get(0).getDetail().getName());
                                    tv5.setTextColor(getResources().getColor(R.color.black));
                                } else {
                                    SceneUid5 = null;
                                    tv5.setText("场景5");
                                    tv5.setTextColor(getResources().getColor(R.color.text_gray9));
                                }
                                if (padKeyDate.getData().getKey6() != null && padKeyDate.getData().getKey6().getClick() != null) {
                                    SceneUid6 = padKeyDate.getData().getKey6().getClick().getActions().get(0).getDetail().getSceneUid();
                                    tv6.setText(padKeyDate.getData().getKey6().getClick().getActions().get(0).getDetail().getName());
                                    tv6.setTextColor(getResources().getColor(R.color.black));
                                } else {
                                    SceneUid6 = null;
                                    tv6.setText("场景6");
                                    tv6.setTextColor(getResources().getColor(R.color.text_gray9));
                                }
                                break;
                            // Counts other than 2, 4 and 6 update only key 1 for these producers.
                            default:
                                break;
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onfailed(int type, String errorMsg) {
        UIUtils.showToast(errorMsg);
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
