/*
 * Shows a wireless switch's keys as pages in a cover-flow pager and, for the selected key, lists
 * the images of the actions set for its click, double-click and long-press events. initData parses
 * the device from the "data" intent extra and asks the presenter for metadata. onSuccess handles
 * two results: the key count and producer build the pages through setKeyData, and the event list
 * is stored in padKeyDate and drawn by initAdapter. Selecting a page updates currentPosition and
 * keyType. onViewClick and start read these two values, plus eventType, when they open
 * EditorClickEventActivity for one key and event.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.PadKeyDate;
import com.solrelin.wywl.dxy.bean.SceneDetailBean;
import com.solrelin.wywl.dxy.bean.SwitchCount;
import com.solrelin.wywl.dxy.callback.OnPageSelectListener;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.CoverFlowViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view of HomeDataContract: the presenter from initPresenter reports each finished
 * request through onSuccess or onfailed, keyed by an HttpConstants code.
 */
public class SwitchModeKeyActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    /**
     * These view fields are assigned by the SwitchModeKeyActivity_ViewBinding constructor from the
     * ids in the annotations, and are set back to null by its unbind.
     */
    @BindView(R.id.coverflow_viewpager)
    CoverFlowViewPager coverflowViewpager;
    /**
     * Horizontal row of images for the selected key's click action. recyclerviewdoubleclik and
     * recyclerviewlongclik do the same for the other two events.
     */
    @BindView(R.id.recyclerviewclik)
    RecyclerView recyclerviewclik;
    /**
     * Placeholder that initAdapter makes visible only when the click row has no images.
     * tvDoubleclick and tvLongclick follow the same rule for their own rows.
     */
    @BindView(R.id.tv_click)
    TextView tvClick;
    /**
     * Tapping this row opens the editor for the selected key's click event. ltDoubleclick and
     * ltLongclick open it for the other two events.
     */
    @BindView(R.id.lt_click)
    LinearLayout ltClick;
    @BindView(R.id.recyclerviewdoubleclik)
    RecyclerView recyclerviewdoubleclik;
    @BindView(R.id.tv_doubleclick)
    TextView tvDoubleclick;
    @BindView(R.id.lt_doubleclick)
    LinearLayout ltDoubleclick;
    @BindView(R.id.recyclerviewlongclik)
    RecyclerView recyclerviewlongclik;
    @BindView(R.id.tv_longclick)
    TextView tvLongclick;
    @BindView(R.id.lt_longclick)
    LinearLayout ltLongclick;
    @BindView(R.id.include_outline)
    View includeOutline;
    @BindView(R.id.tv_help)
    TextView tvHelp;

    /**
     * Set in initView; the image adapters pass it to GlideImgManager when loading each item.
     */
    private Context context;

    /**
     * Pages handed to the cover-flow pager; setKeyData appends one view per key.
     */
    private List<View> mViewList = new ArrayList<>();

    /**
     * Starts at 1 and is replaced by the switch count from the metadata response. setKeyData
     * builds pages only for the values 1 to 4.
     */
    private int Items = 1;//当前按键数量
    /**
     * Index of the selected pager page, starting at 0; indexes 0 to 3 select key1 to key4 in
     * onViewClick and initAdapter.
     */
    private int currentPosition;//当前按键
    /**
     * Kept in step with currentPosition by the page listener in setKeyData, and sent to the editor
     * as the "keyType" extra.
     */
    private String keyType = "key1";//当前按键类型  key1 key2 key3 key4
    /**
     * Set by onViewClick just before start, which sends it as the "eventType" extra.
     */
    private String eventType = "click";//当前事件类型 click doubleclick longclick
    /**
     * Device parsed from the "data" extra. It is replaced by the device returned from the settings
     * screen. onResume and start read its category and devNo.
     */
    private DeviceDateBean databean;
    /**
     * Latest event list from CODE_PADKEYEVENTLIST. It stays null until the first response, and
     * until then every event opens the editor without a "data" extra.
     */
    private PadKeyDate padKeyDate;//按键动作配置
    /**
     * Filled from the metadata response. setKeyData compares it with "etor", and start forwards it
     * to the editor.
     */
    private String producer;
    /**
     * Request code for the settings screen; onActivityResult acts only on results that carry it.
     */
    private static final int REQUESTCODE = 110;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_modekey;
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    protected void initData() {
        // The extra holds the device as JSON, which JsonUtils turns into a DeviceDateBean.
        String data = getIntent().getStringExtra("data");
        databean = JsonUtils.parseJsonToBean(data, DeviceDateBean.class);
        LogUtils.d("databean============="+data);
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        // With no parsable device, the title stays unset and no metadata is requested, so the
        // pager never gets pages.
        if (databean != null){
            // homeId 0 shows the category name with the add icon; any other homeId shows the
            // device name with the settings icon.
            if (databean.getHomeId() == 0){//添加场景
                titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                titleBar.titleMiddle.setText(databean.getCategoryName());
            }else {
                titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);
                titleBar.titleMiddle.setText(databean.getDevName());
            }
            // The reply comes back to onSuccess as CODE_SWITCHCOUNT, and that reply is what builds
            // the key pages.
            myPresenter.matedata(databean.getPuid());
        }
    }

    @Override
    protected void initView() {
        context = this;
        // Each registered view ends up in onViewClick, which switches on the view id.
        ViewUtils.setOnClickListeners(this, ltClick, ltDoubleclick, ltLongclick, tvHelp);
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        // Stays null when no event list has loaded, when the selected key has no entry, or when
        // currentPosition is outside 0 to 3. start then omits the "data" extra.
        SceneDetailBean.DataBean clickdata = null;
        switch (view.getId()) {
            case R.id.lt_click://单击
                // Must be set before start runs, because start reads the field rather than taking
                // the event as an argument.
                eventType = "click";
                if (padKeyDate != null && padKeyDate.getData() != null) {
                    // Maps the page index to a key. For example, with page 2 selected, tapping
                    // this row reads key3's click action.
                    if (currentPosition == 0) {
                      if (padKeyDate.getData().getKey1() != null) {
                          clickdata = padKeyDate.getData().getKey1().getClick();
                      }
                    } else if (currentPosition == 1) {
                        if (padKeyDate.getData().getKey2() != null) {
                            clickdata = padKeyDate.getData().getKey2().getClick();
                        }
                    } else if (currentPosition == 2) {
                        if (padKeyDate.getData().getKey3() != null) {
                            clickdata = padKeyDate.getData().getKey3().getClick();
                        }
                    } else if (currentPosition == 3) {
                        if (padKeyDate.getData().getKey4() != null) {
                            clickdata = padKeyDate.getData().getKey4().getClick();
                        }
                    }
                }
                start(clickdata);
                break;
            case R.id.lt_doubleclick://双击
                eventType = "doubleclick";
                if (padKeyDate != null && padKeyDate.getData() != null) {
                    if (currentPosition == 0) {
                        if (padKeyDate.getData().getKey1() != null) {
                            clickdata = padKeyDate.getData().getKey1().getDoubleclick();
                        }
                    } else if (currentPosition == 1) {
                        if (padKeyDate.getData().getKey2() != null) {
                            clickdata = padKeyDate.getData().getKey2().getDoubleclick();
                        }
                    } else if (currentPosition == 2) {
                        if (padKeyDate.getData().getKey3() != null) {
                            clickdata = padKeyDate.getData().getKey3().getDoubleclick();
                        }
                    } else if (currentPosition == 3) {
                        if (padKeyDate.getData().getKey4() != null) {
                            clickdata = padKeyDate.getData().getKey4().getDoubleclick();
                        }
                    }
                }
                start(clickdata);
                break;
            case R.id.lt_longclick://长按
                eventType = "longclick";
                if (padKeyDate != null && padKeyDate.getData() != null) {
                    if (currentPosition == 0) {
                        if (padKeyDate.getData().getKey1() != null) {
                            clickdata = padKeyDate.getData().getKey1().getLongclick();
                        }
                    } else if (currentPosition == 1) {
                        if (padKeyDate.getData().getKey2() != null) {
                            clickdata = padKeyDate.getData().getKey2().getLongclick();
                        }
                    } else if (currentPosition == 2) {
                        if (padKeyDate.getData().getKey3() != null) {
                            clickdata = padKeyDate.getData().getKey3().getLongclick();
                        }
                    } else if (currentPosition == 3) {
                        if (padKeyDate.getData().getKey4() != null) {
                            clickdata = padKeyDate.getData().getKey4().getLongclick();
                        }
                    }
                }
                start(clickdata);
                break;
            // Sends the current device as JSON to the settings screen for a result, which
            // onActivityResult handles under REQUESTCODE.
            case R.id.title_image_right:
                Intent intent = new Intent(SwitchModeKeyActivity.this, DeviceSettingActivity.class);//设备设置
                intent.putExtra("data", JsonUtils.parseBeantojson(databean));
                UIUtils.startActivityForResult(intent,REQUESTCODE);
                break;
            case R.id.tv_help:
                UIUtils.startActivity(UnlinehelpActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the settings request is handled; any other result leaves the
        // screen as it is.
        if (resultCode == RESULT_OK){
            if (resultCode == RESULT_OK && requestCode == REQUESTCODE) {
                // A true "delete" flag closes this screen, since the device it shows is gone.
                Boolean delete = data.getBooleanExtra("delete",false);
                if (delete){//不显示UI界面
                    finish();
                }
                //重新获取信息
                DeviceDateBean deviceDateBean = JsonUtils.parseJsonToBean(data.getStringExtra("data"), DeviceDateBean.class);
                // The returned "data" JSON replaces the stored device. The title and icon are then
                // chosen by the same homeId rule as in initData.
                databean = deviceDateBean;
                if (databean != null){
                    titleBar.titleMiddle.setText(databean.getHomeId() == 0 ? databean.getCategoryName() : databean.getDevName());
                    if (databean.getHomeId() == 0){//添加场景
                        titleBar.titleImageRight.setImageResource(R.mipmap.add_activity);
                    }else {
                        titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);
                    }
                }
            }
        }
    }


    /**
     * Opens the event editor with the device category, devno, eventType, keyType and producer. The
     * existing action is added as JSON only when one exists. The editor is not started for a
     * result; onResume reloads the list afterwards.
     */
    private void start(SceneDetailBean.DataBean clickdata) {
        Intent intent = new Intent(this, EditorClickEventActivity.class);
        intent.putExtra("category", databean.getCategory());//设备类型
        intent.putExtra("devno", databean.getDevNo());//设备devno
        intent.putExtra("eventType", eventType);//事件类型
        intent.putExtra("keyType", keyType);//按键类型 key1 key2
        intent.putExtra("producer",producer);//厂商
        if (clickdata != null) {
            intent.putExtra("data", JsonUtils.parseBeantojson(clickdata));
        }
        UIUtils.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the event list on every resume, so actions edited in EditorClickEventActivity
        // show on return. Skipped when initData left databean null.
        if (databean != null) {
            myPresenter.padkeyEventlist(databean.getCategory(),databean.getDevNo());
        }
    }

    @Override
    public void onSuccess(int method, Object data) {
          // Dispatches on the request code. The casts below rely on the presenter passing the
          // matching bean type for each code.
          switch (method){
              case HttpConstants.CODE_PADKEYEVENTLIST://按键事件列表
                  padKeyDate = (PadKeyDate) data;
                  // Redraws the three image rows for whichever page is currently selected.
                  initAdapter(padKeyDate,currentPosition);
                  break;
              case HttpConstants.CODE_SWITCHCOUNT://设备元数据
                  SwitchCount switchCount = (SwitchCount) data;
                  // A missing body is ignored, which leaves the pager with no pages.
                  if (switchCount != null && switchCount.getData() != null){
                      Items = switchCount.getData().getSwitchCount();//设备按键数量
                      producer = switchCount.getData().getProducer();//厂商
                      // Runs only after producer is set, because setKeyData compares producer with
                      // "etor".
                      setKeyData();
                  }
                  break;
          }
    }

    /** 适配器 */
    private void initAdapter(PadKeyDate padKeyDate,int currentPosition) {
        // Rebuilds all three rows from scratch on every call, with new non-scrolling horizontal
        // layout managers and new adapters. This means no images from a previously selected key
        // carry over.
        LinearLayoutManager managerclik = new LinearLayoutManager(SwitchModeKeyActivity.this, LinearLayoutManager.HORIZONTAL, false){
            /**  禁止recyclerView滚动了 */
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        managerclik.setOrientation(LinearLayoutManager.HORIZONTAL);

        LinearLayoutManager managerdoubleclik = new LinearLayoutManager(SwitchModeKeyActivity.this, LinearLayoutManager.HORIZONTAL, false){
            /**  禁止recyclerView滚动了 */
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        managerdoubleclik.setOrientation(LinearLayoutManager.HORIZONTAL);

        LinearLayoutManager managerlongclik = new LinearLayoutManager(SwitchModeKeyActivity.this, LinearLayoutManager.HORIZONTAL, false){
            /**  禁止recyclerView滚动了 */
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        managerlongclik.setOrientation(LinearLayoutManager.HORIZONTAL);

        // Each list starts empty and is filled only through refreshDatas below, so an event with
        // no action keeps its row empty.
        List<String> clickdata = new ArrayList<>();
        List<String> doubleclickdata = new ArrayList<>();
        List<String> longclickdata = new ArrayList<>();

        // Each item is an image string loaded into item_link_image's ImageView through
        // GlideImgManager. The other two adapters are identical.
        CommonRecyclerViewAdapter<String> clikAdapter = new CommonRecyclerViewAdapter<String>(this,clickdata){
            private ImageView image_link;
            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_link_image;
            }

            @Override
            public void convert(CommonRecyclerViewHolder holder, String data, int position) {
                image_link = (ImageView) holder.getView(R.id.image_link);
                GlideImgManager.loadImage(context,data,image_link);
            }
        };

        CommonRecyclerViewAdapter<String> doubleClikAdapter = new CommonRecyclerViewAdapter<String>(this,doubleclickdata){
            private ImageView image_link;
            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_link_image;
            }

            @Override
            public void convert(CommonRecyclerViewHolder holder, String data, int position) {
                image_link = (ImageView) holder.getView(R.id.image_link);
                GlideImgManager.loadImage(context,data,image_link);
            }
        };

        CommonRecyclerViewAdapter<String> longClikAdapter = new CommonRecyclerViewAdapter<String>(this,longclickdata){
            private ImageView image_link;
            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_link_image;
            }

            @Override
            public void convert(CommonRecyclerViewHolder holder, String data, int position) {
                image_link = (ImageView) holder.getView(R.id.image_link);
                GlideImgManager.loadImage(context,data,image_link);
            }
        };

        recyclerviewclik.setLayoutManager(managerclik);
        recyclerviewdoubleclik.setLayoutManager(managerdoubleclik);
        recyclerviewlongclik.setLayoutManager(managerlongclik);

        recyclerviewclik.setAdapter(clikAdapter);
        recyclerviewdoubleclik.setAdapter(doubleClikAdapter);
        recyclerviewlongclik.setAdapter(longClikAdapter);

        // Copies the images of the selected key's three events into their rows. For example, at
        // position 1, if key2's click action has three images and key2 has no double-click action,
        // the click row shows three images and the double-click placeholder appears. A missing key
        // leaves all three rows empty.
        switch (currentPosition){
            case 0:
                if (padKeyDate != null && padKeyDate.getData().getKey1() != null){
                    if (padKeyDate.getData().getKey1().getClick() != null){
                        clikAdapter.refreshDatas(padKeyDate.getData().getKey1().getClick().getImages(),true);
                    }

                    if (padKeyDate.getData().getKey1().getDoubleclick() != null){
                        doubleClikAdapter.refreshDatas(padKeyDate.getData().getKey1().getDoubleclick().getImages(),true);
                    }

                    if (padKeyDate.getData().getKey1().getLongclick() != null){
                        longClikAdapter.refreshDatas(padKeyDate.getData().getKey1().getLongclick().getImages(),true);
                    }
                }
                break;
            case 1:
                if (padKeyDate != null && padKeyDate.getData().getKey2() != null){
                    if (padKeyDate.getData().getKey2().getClick() != null){
                        clikAdapter.refreshDatas(padKeyDate.getData().getKey2().getClick().getImages(),true);
                    }

                    if (padKeyDate.getData().getKey2().getDoubleclick() != null){
                        doubleClikAdapter.refreshDatas(padKeyDate.getData().getKey2().getDoubleclick().getImages(),true);
                    }

                    if (padKeyDate.getData().getKey2().getLongclick() != null){
                        longClikAdapter.refreshDatas(padKeyDate.getData().getKey2().getLongclick().getImages(),true);
                    }
                }
                break;
            case 2:
                if (padKeyDate != null && padKeyDate.getData().getKey3() != null){
                    if (padKeyDate.getData().getKey3().getClick() != null){
                        clikAdapter.refreshDatas(padKeyDate.getData().getKey3().getClick().getImages(),true);
                    }

                    if (padKeyDate.getData().getKey3().getDoubleclick() != null){
                        doubleClikAdapter.refreshDatas(padKeyDate.getData().getKey3().getDoubleclick().getImages(),true);
                    }

                    if (padKeyDate.getData().getKey3().getLongclick() != null){
                        longClikAdapter.refreshDatas(padKeyDate.getData().getKey3().getLongclick().getImages(),true);
                    }
                }
                break;
            case 3:
                if (padKeyDate != null && padKeyDate.getData().getKey4() != null){
                    if (padKeyDate.getData().getKey4().getClick() != null){
                        clikAdapter.refreshDatas(padKeyDate.getData().getKey4().getClick().getImages(),true);
                    }

                    if (padKeyDate.getData().getKey4().getDoubleclick() != null){
                        doubleClikAdapter.refreshDatas(padKeyDate.getData().getKey4().getDoubleclick().getImages(),true);
                    }

                    if (padKeyDate.getData().getKey4().getLongclick() != null){
                        longClikAdapter.refreshDatas(padKeyDate.getData().getKey4().getLongclick().getImages(),true);
                    }
                }
                break;
        }
        // Shows each placeholder exactly when its adapter ended up with no items, and hides it
        // otherwise.
        if (clikAdapter.getItemCount() == 0){
            tvClick.setVisibility(View.VISIBLE);
        }else {
            tvClick.setVisibility(View.GONE);
        }
        if (doubleClikAdapter.getItemCount() == 0){
            tvDoubleclick.setVisibility(View.VISIBLE);
        }else {
            tvDoubleclick.setVisibility(View.GONE);
        }
        if (longClikAdapter.getItemCount() == 0){
            tvLongclick.setVisibility(View.VISIBLE);
        }else {
            tvLongclick.setVisibility(View.GONE);
        }
    }

    /**
     * 通过Items对应设置相应的按键数量
     *
     */
    private void setKeyData() {
        // Builds one pager page per key from Items and producer, then wires page selection. The
        // long-press row is hidden when producer equals "etor" and shown for any other producer.
        if (producer.equals("etor")){
            ltLongclick.setVisibility(View.GONE);
        }else {
            ltLongclick.setVisibility(View.VISIBLE);
        }
        // Picks the page count and key images. For example, Items 3 inflates three pages with
        // switch_key31 to switch_key33 and the names numbered 1 to 3.
        switch (Items) {
            case 1:
                View item1 = LayoutInflater.from(this).inflate(R.layout.item_switchmode_key, null);
                ImageView iv_switchkey = item1.findViewById(R.id.iv_switchkey);
                TextView tv_switchname = item1.findViewById(R.id.tv_switchname);

                iv_switchkey.setImageResource(R.mipmap.switch_key1);
                tv_switchname.setText("无线开关1");

                mViewList.add(item1);
                break;
            case 2:
                for (int i = 0; i < Items; i++) {
                    View item2 = LayoutInflater.from(this).inflate(R.layout.item_switchmode_key, null);
                    ImageView iv_switchkey2 = item2.findViewById(R.id.iv_switchkey);
                    TextView tv_switchname2 = item2.findViewById(R.id.tv_switchname);

                    if (i == 0) {
                        // For two keys, an "etor" producer uses switch_etorkey22 then
                        // switch_etorkey21; other producers use switch_key21 then switch_key22.
                        if (producer.equals("etor")){
                            iv_switchkey2.setImageResource(R.mipmap.switch_etorkey22);
                        }else {
                            iv_switchkey2.setImageResource(R.mipmap.switch_key21);
                        }
                        tv_switchname2.setText("无线开关1");
                    } else if (i == 1) {
                        if (producer.equals("etor")){
                            iv_switchkey2.setImageResource(R.mipmap.switch_etorkey21);
                        }else {
                            iv_switchkey2.setImageResource(R.mipmap.switch_key22);
                        }
                        tv_switchname2.setText("无线开关2");
                    }
                    mViewList.add(item2);
                }
                break;
            case 3:
                for (int i = 0; i < Items; i++) {
                    View item3 = LayoutInflater.from(this).inflate(R.layout.item_switchmode_key, null);
                    ImageView iv_switchkey3 = item3.findViewById(R.id.iv_switchkey);
                    TextView tv_switchname3 = item3.findViewById(R.id.tv_switchname);

                    if (i == 0) {
                        iv_switchkey3.setImageResource(R.mipmap.switch_key31);
                        tv_switchname3.setText("无线开关1");
                    } else if (i == 1) {
                        iv_switchkey3.setImageResource(R.mipmap.switch_key32);
                        tv_switchname3.setText("无线开关2");
                    } else if (i == 2) {
                        iv_switchkey3.setImageResource(R.mipmap.switch_key33);
                        tv_switchname3.setText("无线开关3");
                    }
                    mViewList.add(item3);
                }
                break;
            case 4:
                // Four keys always use the etorkey images in descending order, from 44 for the
                // first page down to 41 for the fourth, whatever the producer.
                for (int i = 0; i < Items; i++) {
                    View item4 = LayoutInflater.from(this).inflate(R.layout.item_switchmode_key, null);
                    ImageView iv_switchkey4 = item4.findViewById(R.id.iv_switchkey);
                    TextView tv_switchname4 = item4.findViewById(R.id.tv_switchname);

                    if (i == 0) {
                        iv_switchkey4.setImageResource(R.mipmap.switch_etorkey44);
                        tv_switchname4.setText("无线开关1");
                    } else if (i == 1) {
                        iv_switchkey4.setImageResource(R.mipmap.switch_etorkey43);
                        tv_switchname4.setText("无线开关2");
                    } else if (i == 2) {
                        iv_switchkey4.setImageResource(R.mipmap.switch_etorkey42);
                        tv_switchname4.setText("无线开关3");
                    }else if (i == 3) {
                        iv_switchkey4.setImageResource(R.mipmap.switch_etorkey41);
                        tv_switchname4.setText("无线开关4");
                    }
                    mViewList.add(item4);
                }
                break;
        }
        // Hands the accumulated pages to the pager, with page 0 standing for key1.
        coverflowViewpager.setViewList(mViewList);
        coverflowViewpager.setOnPageSelectListener(new OnPageSelectListener() {
            @Override
            public void select(int position) {
                // The index is stored before initAdapter runs, and later clicks use it to pick the
                // key.
                currentPosition = position;
                // If the event list has not loaded yet, padKeyDate is null here, all three rows
                // stay empty and their placeholders show.
                initAdapter(padKeyDate,currentPosition);
                // Positions beyond 3 leave keyType at its previous value.
                switch (position) {
                    case 0:
                        keyType = "key1";
                        break;
                    case 1:
                        keyType = "key2";
                        break;
                    case 2:
                        keyType = "key3";
                        break;
                    case 3:
                        keyType = "key4";
                        break;
                }
            }
        });
    }



    /**
     * Failures are ignored, so the screen keeps whatever it last showed.
     */
    @Override
    public void onfailed(int method, String error) {

    }

    @Override
    public void showLoading() {
        // Loading state is shown with the base activity's dialog; hideLoading closes it.
        showLoaddialog();
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }
}
