/*
 * Shows one gateway's detail screen: a header with its name, room, firmware text, icon and online
 * state, plus a tab pager of device lists with a bottom bar of batch actions. The category extra
 * decides the layout. Categories in gw3list get a controller tab and a device tab, and all others
 * get a single device tab. The fragments report their counts back through CallBackCustom, which
 * rebuilds the tab titles and toggles the bottom bar. For EIBOX2 boxes, a title button asks the
 * box for its lines over MQTT and starts a 15-second timeout. The sticky JSONArray event that
 * comes back is turned into a nested LineUpdateBean tree and sent to the presenter. The presenter
 * answers through onSuccess and onfailed, keyed by HttpConstants type codes.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solrelin.wywl.dxy.MQTT.MqttSwitchUtils;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonFragmentPagerAdapter;
import com.solrelin.wywl.dxy.bean.DirDevBean;
import com.solrelin.wywl.dxy.bean.GatewayDetailBean;
import com.solrelin.wywl.dxy.bean.IntelligentBoxLineBean;
import com.solrelin.wywl.dxy.bean.LineUpdateBean;
import com.solrelin.wywl.dxy.bean.States;
import com.solrelin.wywl.dxy.bean.TabEntity;
import com.solrelin.wywl.dxy.callback.AppBarLayoutStateChangeListener;
import com.solrelin.wywl.dxy.callback.CallBackCustom;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.manager.DeviceUtils;
import com.solrelin.wywl.dxy.module.ebox.DefaultBoxsActivity;
import com.solrelin.wywl.dxy.module.electricalbox.IntelligentBoxActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.RotateDialog;
import com.solrelin.wywl.dxy.view.pulltorefresh.PulltoRefreshview;
import com.solrelin.wywl.dxy.view.pulltorefresh.RefreshListener;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view, so each network result arrives in onSuccess or onfailed, and the
 * type argument says which request it belongs to.
 */
public class GatewayActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    @BindView(R.id.common_title)
    ConstraintLayout commonTitle;
    @BindView(R.id.btn_back)
    RadioButton btnBack;
    @BindView(R.id.title_middle)
    TextView titleMiddle;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_image_right)
    ImageView titleImageRight;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.ll_warning)
    LinearLayout llWarning;
    @BindView(R.id.tv_makebox)
    TextView tvMakebox;
    @BindView(R.id.smart_tablayout)
    CommonTabLayout smartTablayout;
    @BindView(R.id.home_viewpager)
    ViewPager homeViewpager;
    @BindView(R.id.lt_bottom)
    LinearLayout llBottom;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    /**
     * Request code for the settings screen; onActivityResult only reacts to results carrying this
     * code.
     */
    private static final int REQUESTCODE = 110;
    /**
     * Index of the selected tab. The tab listener, the page listener, the refresh listener and the
     * device-count callback all read or write it, and it decides which fragment refreshes and
     * whether the bottom bar shows.
     */
    private int currentPosition;
    /**
     * Read from the intent in initData and dereferenced there without a null check, so the
     * launching intent must supply it.
     */
    private String category;
    private String devno;
    private String devName;
    /**
     * Integer id forwarded to DefaultBoxsActivity. The string ids is a separate extra, and it is
     * passed to the settings screen under the key "id".
     */
    private int id;
    /**
     * Stays null until a detail response carries data; later code checks it before use.
     */
    private GatewayDetailBean.DataBean dataBean;
    private String ids;
    private String version;
    @BindView(R.id.image_updata_name)
    ImageView imageUpdataName;
    @BindView(R.id.rt1)
    RelativeLayout rt1;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.collapsing_tool_bar)
    CollapsingToolbarLayout collapsingToolBar;
    @BindView(R.id.swiprefresh)
    PulltoRefreshview swiprefresh;
    @BindView(R.id.rt_bottom)
    View ltBottom;
    /**
     * Working fields for initSynchronization. Each one holds the node currently being filled while
     * the flat line list is nested into a tree.
     */
    private IntelligentBoxLineBean intelligentBoxLineBean;
    private LineUpdateBean lineUpdateBean;
    private LineUpdateBean.CircuitsDTO circuitsDTO;
    private ArrayList<LineUpdateBean.CircuitsDTO> zongluList;
    private ArrayList<LineUpdateBean.CircuitsDTO.Childs> fenluList;
    private LineUpdateBean.CircuitsDTO.Childs childs;
    private ArrayList<LineUpdateBean.CircuitsDTO.Childs.ZhiLu> zhiLuList;
    private LineUpdateBean.CircuitsDTO.Childs.ZhiLu zhiLu;

    @BindView(R.id.tv_allopen)
    TextView tvAllopen;
    @BindView(R.id.tv_alladd)
    TextView tvAlladd;
    @BindView(R.id.tv_allclose)
    TextView tvAllclose;
    @BindView(R.id.tv_updata_name)
    TextView tvUpdataName;
    /**
     * Sync spinner created by the 下一步 click; the timeout, onSuccess and onfailed all dismiss it.
     */
    private RotateDialog rotateDialog;
    /**
     * Failure dialog shown by onfailed when the sync request fails.
     */
    private RotateDialog rotateDialog1;


    private CommonFragmentPagerAdapter adapter;
    /**
     * Starts with two slots. initTab replaces it with a one-slot array for single-tab categories,
     * and later code checks its length to tell the two layouts apart.
     */
    private String[] tabTitles = new String[2];
    private List<Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ItemGatewayFragment itemGatewayFragment;
    private ItemGatewayDeviceFragment itemGatewayDeviceFragment;
    /**
     * Controller count shown in the first tab title; only the controller fragment's callback
     * updates it.
     */
    private int Num0;
    /**
     * Device count from the device fragment. When it is zero the bottom action bar stays hidden.
     */
    private int Num1;
    /**
     * Categories that get the two-tab controller and device layout; initView fills it.
     */
    private List<String> gw3list = new ArrayList<>();
    /**
     * Intent flag. A value of 1 blanks the EIBOX2 title button's text and keeps the make-box
     * button shown.
     */
    private int isVisible;
    /**
     * Seconds elapsed since the sync request was sent; the timeout handler counts it up.
     */
    private int NUM = 0;
    // 同步超时计时：每秒计数一次，15 次后提示失败
    private Handler handler = new Handler(new Handler.Callback() {
        // Each message 0 adds one to NUM and queues the next tick one second later. The first tick
        // gives NUM 1, so the fifteenth tick, about 15 seconds after the request, reaches 15,
        // shows the failure toast and clears the queue. Returning false leaves the message
        // unhandled, and a plain Handler's own handleMessage does nothing with it.
        public boolean handleMessage(Message msg) {//消息处理
            if (msg.what == 0) {
                NUM++;
                if (NUM >= 15) {
                    UIUtils.showToast("同步失败,请在“配电箱线路”+重新同步");
                    rotateDialog.dismiss();
                    NUM = 0;
                    handler.removeCallbacksAndMessages(null);
                } else {
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            }
            return false;
        }
    });


    /**
     * Wires the title bar and the four batch buttons. Every batch action calls
     * itemGatewayDeviceFragment, which initTab creates for every category, so these listeners
     * assume initTab has already run.
     */
    private void initClick() {
        titleBar.titleImageRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GatewayActivity.this, GatewaySettingActivity.class);
                intent.putExtra("category", category);
                intent.putExtra("devno", devno);
                intent.putExtra("id", ids);
                intent.putExtra("version", version);
                // The result comes back to onActivityResult under REQUESTCODE, which either closes
                // this screen after a delete or applies a new name.
                UIUtils.startActivityForResult(intent, REQUESTCODE);
            }
        });

        titleBar.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A view holds only one click listener, so this replaces any listener set earlier on the
        // same view.
        findViewById(R.id.tv_allopen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemGatewayDeviceFragment.openAll();
            }
        });

        findViewById(R.id.tv_alladd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null list only shows a toast. Otherwise every entry is marked
                // selected, serialised to JSON and passed to the batch-add screen.
                List<DirDevBean.DataBean> list = itemGatewayDeviceFragment.addAll();
                if (list != null && list.size() != 0) {
                    Intent intent = new Intent(GatewayActivity.this, BatchAddDeviceActivity.class);
                    for (DirDevBean.DataBean dataBean : list) {
                        dataBean.setSelect(true);
                    }
                    intent.putExtra("category", category);
                    intent.putExtra("devno", devno);
                    // The cast requires the fragment to return an ArrayList; any other List type
                    // would throw here.
                    intent.putExtra("dataBeanList", JsonUtils.parseListtojsonss((ArrayList<? extends Object>) list));
                    startActivity(intent);
                    overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                } else {
                    UIUtils.showToast("暂无可添加的设备");
                }
            }
        });

        findViewById(R.id.tv_allclose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemGatewayDeviceFragment.closeAll();
            }
        });

        findViewById(R.id.tv_updata_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works like the add-all path but uses isaddAll and opens the batch-rename screen,
                // and it does not touch the select flag.
                List<DirDevBean.DataBean> list = itemGatewayDeviceFragment.isaddAll();
                if (list != null && list.size() != 0) {
                    Intent intent = new Intent(GatewayActivity.this, BatchUpdataNameActivity.class);
                    intent.putExtra("category", category);
                    intent.putExtra("devno", devno);
                    intent.putExtra("dataBeanList", JsonUtils.parseListtojsonss((ArrayList<? extends Object>) list));
                    startActivity(intent);
                    overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                } else {
                    UIUtils.showToast("暂无可修改的设备");
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The JSONArray subscriber is sticky, so a sticky array that was already posted is
        // delivered during this call, before the extras below are read.
        EventBus.getDefault().register(this);
        category = getIntent().getStringExtra("category");
        devno = getIntent().getStringExtra("devno");
        devName = getIntent().getStringExtra("devName");
        id = getIntent().getIntExtra("id", 0);
        ids = getIntent().getStringExtra("ids");
        version = getIntent().getStringExtra("version");
        isVisible = getIntent().getIntExtra("isVisible",0);
        // Both counts are still 0 here, so the tabs first read "(0)" until the fragments report
        // back.
        initTab(Num0, Num1);
        setSwipRefresh();
        setAppbarLayoutListener();
        showLoaddialog();
        if (category.equals("EIBOX2")) {
            // With isVisible equal to 1 the title button stays visible but has no text; with any
            // other value it reads 下一步 and the make-box button is hidden.
            if(isVisible == 1){
                titleBar.titleRight.setText("");
            }else {
                titleBar.titleRight.setText("下一步");
                tvMakebox.setVisibility(View.GONE);
            }
            titleBar.titleRight.setTextColor(getResources().getColor(R.color.blue));
            titleBar.titleRight.setVisibility(View.VISIBLE);
            titleBar.titleImageRight.setVisibility(View.GONE);
            titleBar.titleRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new spinner is created on each click, and the timeout and response
                    // handlers dismiss whichever one was created last.
                    rotateDialog = new RotateDialog.Builder(GatewayActivity.this).initVisibility(0).create();
                    rotateDialog.show();
                    HashMap<String, Object> hashMap1 = new HashMap<String, Object>();
                    hashMap1.put("targetId", devno);//报文的目标ID
                    hashMap1.put("actionType", "report");//消息类型
                    hashMap1.put("actionTarget", "getLine");//获取网关回路信息的指令
                    // Asks the box to report its lines on the topic notice/category/devno. For
                    // example, category EIBOX2 and devno X give notice/EIBOX2/X. The reply is
                    // expected back as the sticky JSONArray event.
                    MqttSwitchUtils.getIntelligentBox("notice/" + category + "/" + devno, hashMap1);
                    // Starts the one-second timeout ticks; a success response or a finished
                    // countdown clears them.
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            });

        }
        // This is a substring test, so any category containing GMB1 also loses the open-all,
        // close-all and rename buttons, including GMB1MLHC.
        if (category.contains("GMB1")) {
            tvAllopen.setVisibility(View.GONE);
            tvAllclose.setVisibility(View.GONE);
            tvUpdataName.setVisibility(View.GONE);
        }

        // Closes the loading dialog after 5 seconds whether or not the detail request has
        // returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoaddialog();
            }
        }, 5000);
        DeviceUtils.getDevice(devno);
    }

    /**
     * Builds the tab titles, the fragments and the pager adapter, then links tab clicks, page
     * swipes and the fragments' count callbacks. It reads gw3list, so initView must have filled
     * that list first or every category gets the single-tab layout.
     */
    private void initTab(int controllerCount, int deviceCount) {
        if (gw3list.contains(category)) {
            tabTitles[0] = "控制器(" + controllerCount + ")";
            tabTitles[1] = "设备(" + deviceCount + ")";
            imageUpdataName.setVisibility(View.GONE);
            tvUpdataName.setVisibility(View.GONE);
        } else {
            // Single-tab categories get a new one-slot array, so index 1 is never written for
            // them.
            tabTitles = new String[1];
            tabTitles[0] = "设备(" + deviceCount + ")";
            // These names are matched exactly, unlike the substring GMB1 test in initData.
            if (category.equals("MB1M3") || category.equals("MB2M3") || category.equals("MB3M3") || category.equals("GMB1")) {
                imageUpdataName.setVisibility(View.GONE);
                tvUpdataName.setVisibility(View.GONE);
            }
        }
        for (int i = 0; i < tabTitles.length; i++) {
            mTabEntities.add(new TabEntity(tabTitles[i]));
        }
        smartTablayout.setTabData(mTabEntities);
        // Fragments are added in the same order as the titles, so pager position 0 is the
        // controller tab only in the two-tab layout. Both fragments receive the same argument
        // bundle.
        if (gw3list.contains(category)) {
            Bundle bundle = new Bundle();
            bundle.putString("category", category);
            bundle.putString("devno", devno);
            itemGatewayFragment = new ItemGatewayFragment();
            itemGatewayFragment.setArguments(bundle);
            fragments.add(itemGatewayFragment);//控制器
            itemGatewayDeviceFragment = new ItemGatewayDeviceFragment();
            itemGatewayDeviceFragment.setArguments(bundle);
            fragments.add(itemGatewayDeviceFragment);//设备
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("category", category);
            bundle.putString("devno", devno);
            itemGatewayDeviceFragment = new ItemGatewayDeviceFragment();
            itemGatewayDeviceFragment.setArguments(bundle);
            fragments.add(itemGatewayDeviceFragment);//设备
        }


        adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        homeViewpager.setAdapter(adapter);

        // A tab click moves the pager. In the two-tab layout the bottom bar shows only on the
        // device tab and only while it has devices: with Num1 equal to 3, position 1 shows the bar
        // and position 0 hides it. In the one-tab layout the bar follows Num1 alone.
        smartTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                currentPosition = position;
                homeViewpager.setCurrentItem(position);
                if (tabTitles.length == 2) {
                    if (position != 0 && Num1 != 0) {
                        ltBottom.setVisibility(View.VISIBLE);
                    } else {
                        ltBottom.setVisibility(View.GONE);
                    }
                    LogUtils.e("wwwwwwwwwww" + category);
                    // These categories never show the rename controls. For the others, rename is
                    // shown on the device tab and hidden on the controller tab.
                    if (category.equals("MB1M3") || category.equals("MB2M3") || category.equals("MB3M3") || category.equals("GMB1")) {
                        imageUpdataName.setVisibility(View.GONE);
                        tvUpdataName.setVisibility(View.GONE);
                    } else {
                        if (position == 0) {
                            imageUpdataName.setVisibility(View.GONE);
                            tvUpdataName.setVisibility(View.GONE);
                        } else {
                            imageUpdataName.setVisibility(View.VISIBLE);
                            tvUpdataName.setVisibility(View.VISIBLE);
                        }
                    }

                } else {
                    if (Num1 == 0) {
                        ltBottom.setVisibility(View.GONE);
                    } else {
                        ltBottom.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }

        });
        // Swiping repeats the tab rules for the bottom bar and keeps the tab strip in step with
        // the pager, but it leaves the rename controls as they are.
        homeViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                smartTablayout.setCurrentTab(position);
                if (tabTitles.length == 2) {
                    if (currentPosition != 0 && Num1 != 0) {
                        ltBottom.setVisibility(View.VISIBLE);
                    } else {
                        ltBottom.setVisibility(View.GONE);
                    }
                } else {
                    if (Num1 == 0) {
                        ltBottom.setVisibility(View.GONE);
                    } else {
                        ltBottom.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Only created for gw3list categories, so tabTitles has both slots whenever this callback
        // runs. It rebuilds every tab entry from the new controller count and the current device
        // count.
        if (itemGatewayFragment != null) {
            itemGatewayFragment.setCallBackCustomListener(new CallBackCustom() {
                @Override
                public void doSomeThing0(int Num) {
                    Num0 = Num;
                    mTabEntities.clear();
                    tabTitles[0] = "控制器(" + Num0 + ")";
                    tabTitles[1] = "设备(" + Num1 + ")";
                    for (int i = 0; i < tabTitles.length; i++) {
                        mTabEntities.add(new TabEntity(tabTitles[i]));
                    }
                    smartTablayout.setTabData(mTabEntities);
                }

                @Override
                public void doSomeThing1(int Num, int add_number) {

                }
            });
        }
        if (itemGatewayDeviceFragment != null) {
            itemGatewayDeviceFragment.setCallBackCustomListener(new CallBackCustom() {
                @Override
                public void doSomeThing0(int Num) {

                }

                @Override
                public void doSomeThing1(int Num, int add_number) {
                    // Num1 is stored before the bottom-bar checks, so they use the new count.
                    // add_number only decides whether add-all shows; INVISIBLE keeps its space in
                    // the row.
                    Num1 = Num;
                    mTabEntities.clear();
                    if (add_number == 0) {
                        tvAlladd.setVisibility(View.INVISIBLE);
                    } else {
                        tvAlladd.setVisibility(View.VISIBLE);
                    }
                    // Two-tab layout: the bar shows only on a non-first tab with devices.
                    // Single-tab layout: it shows whenever Num1 is not zero.
                    if (gw3list.contains(category)) {
                        tabTitles[0] = "控制器(" + Num0 + ")";
                        tabTitles[1] = "设备(" + Num1 + ")";
                        if (currentPosition != 0 && Num1 != 0) {
                            ltBottom.setVisibility(View.VISIBLE);
                        } else {
                            ltBottom.setVisibility(View.GONE);
                        }
                    } else {
                        tabTitles[0] = "设备(" + Num1 + ")";
                        if (Num1 == 0) {
                            ltBottom.setVisibility(View.GONE);
                        } else {
                            ltBottom.setVisibility(View.VISIBLE);
                        }
                    }


                    // The entry list was cleared above, so the strip is rebuilt from scratch with
                    // the updated counts.
                    for (int i = 0; i < tabTitles.length; i++) {
                        mTabEntities.add(new TabEntity(tabTitles[i]));
                    }
                    smartTablayout.setTabData(mTabEntities);
                }

            });
        }
    }

    /**
     * Pull-to-refresh only starts when the app bar is fully expanded, so a pull gesture does not
     * compete with collapsing the header.
     */
    private void setAppbarLayoutListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayoutStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                switch (state) {
                    case EXPANDED:
                        //根据AppBarLayout是否收缩决定能否下拉刷新
                        swiprefresh.setCanRefresh(true);
                        break;
                    case COLLAPSED:
                    case INTERMEDIATE:
                        //根据AppBarLayout是否收缩决定能否下拉刷新
                        swiprefresh.setCanRefresh(false);
                        break;
                }
            }
        });
    }
    /**
     * Sends a pull to the visible fragment. Position 0 goes to the controller fragment when one
     * exists, and every other case goes to the device fragment, which covers position 0 in the
     * one-tab layout.
     */
    private void setSwipRefresh() {
        //下拉刷新控件
        swiprefresh.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                if (currentPosition == 0 && itemGatewayFragment!=null){
                    itemGatewayFragment.setSwipRefresh();
                }else {
                    itemGatewayDeviceFragment.setSwipRefresh();
                }
                // Runs right after the dispatch, so the pull indicator ends independently of when
                // the fragment finishes its own refresh.
                swiprefresh.complete();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gateway;
    }

    @Override
    protected void initView() {
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        ViewUtils.setOnClickListeners(this, tvAllopen, tvAlladd, tvAllclose, tvUpdataName);
        initClick();
        // Each listed category gets the controller tab in initTab. The check is an exact match on
        // the category string.
        gw3list.add("GW3MLHC");
        gw3list.add("GW3MLHCEC");
        gw3list.add("GW3HC");
        gw3list.add("G1S");
        gw3list.add("G4S");
        gw3list.add("GW3WHC");
        gw3list.add("GMB1MLHC");
        gw3list.add("GW3MLECOC");
        gw3list.add("GW3MLBEC");
        gw3list.add("GW3MLBECCO");
        gw3list.add("GW5MLBEC");
        gw3list.add("GW5");
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
    }

    /**
     * Only RESULT_OK replies to REQUESTCODE are handled, and every other result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case REQUESTCODE:
                        // On RESULT_OK the reply intent must be non-null; a true delete flag
                        // closes this screen.
                        boolean delete = data.getBooleanExtra("delete", false);
                        if (delete) {
                            finish();
                        } else {
                            // dataBean comes from the type-11 detail response and stays null
                            // until that response arrives with data.
                            if (dataBean != null) {
                                dataBean.setDevName(data.getStringExtra("name"));
                            }
                            // The title is updated even before a detail response has filled
                            // dataBean.
                            titleBar.titleMiddle.setText(data.getStringExtra("name"));
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick methods after the superclass's onCreate has
        // returned.
        ButterKnife.bind(this);
    }

    @Override/**注销注册*/
    protected void onDestroy() {
        super.onDestroy();
        // The registration check lets this run even if initData never registered. Clearing the
        // handler stops a pending timeout tick from touching the dialog after the screen is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        handler.removeCallbacksAndMessages(null);
    }



    /**
     * Receives any JSONArray posted on the bus, including one posted before this screen
     * registered, and treats it as the box's line list. The list is rebuilt from scratch and then
     * sent for synchronisation.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(JSONArray jsonArray) throws UnsupportedEncodingException, JSONException {
        if (jsonArray == null) {
            return;
        }
        LogUtils.d("接收到数据了 IntelligentBoxLineActivity------" + JsonUtils.parseBeantojson(jsonArray));
        LogUtils.d("接收到数据了 IntelligentBoxLineActivity------" + devno);
        mdatasDeves.clear();
        lineUpdateBeans.clear();
        for (int i = 0; i < jsonArray.length(); i++) {
            // Each element must be a JSONObject. A missing key makes get throw JSONException,
            // which propagates out of the subscriber.
            JSONObject jsons = (JSONObject) jsonArray.get(i);
            intelligentBoxLineBean = new IntelligentBoxLineBean();
            intelligentBoxLineBean.setBusId(String.valueOf(jsons.get("busId")));
            intelligentBoxLineBean.setConnected(String.valueOf(jsons.get("connected")));
            intelligentBoxLineBean.setEnableRemoteControl(String.valueOf(jsons.get("EnableRemoteControl")));
            intelligentBoxLineBean.setDevNo(String.valueOf(jsons.get("devNo")));
            intelligentBoxLineBean.setAlarm(String.valueOf(jsons.get("alarm")));
            intelligentBoxLineBean.setFault(String.valueOf(jsons.get("fault")));
            intelligentBoxLineBean.setState(String.valueOf(jsons.get("state")));
            // String.valueOf turns the numeric type into text, for example 0 becomes "0", which is
            // what initSynchronization compares against.
            intelligentBoxLineBean.setType(String.valueOf(jsons.get("type")));
            intelligentBoxLineBean.setDevName(String.valueOf(jsons.get("devName")));
            mdatasDeves.add(intelligentBoxLineBean);
        }
        initSynchronization();
    }

    /**
     * Nests the flat list by order. A type "0" starts a new top-level circuit, a type "1" becomes
     * a child of the latest circuit, and a type "2" joins the latest child. For example,
     * 0,1,2,2,1,0 gives circuit A with child a1 holding two zhiLus and child a2 with none set,
     * then circuit B. A type "1" needs an earlier "0" and a type "2" an earlier "1", and other
     * type values are skipped.
     */
    private void initSynchronization() {
        lineUpdateBean = new LineUpdateBean();
        lineUpdateBean.setBoxdevno(devno);
        lineUpdateBean.setHomeId(ConstantData.HOOMID);
        lineUpdateBean.setBoxname(devName);
        lineUpdateBean.setBoxtype(1);
        zongluList = new ArrayList<>();
        zhiLu = new LineUpdateBean.CircuitsDTO.Childs.ZhiLu();
        for (int i = 0; i < mdatasDeves.size(); i++) {
            String type = mdatasDeves.get(i).getType();
            if (type.equals("0")) {
                fenluList = new ArrayList<>();
                circuitsDTO = new LineUpdateBean.CircuitsDTO();
                circuitsDTO.setName(mdatasDeves.get(i).getDevName());
                circuitsDTO.setDevNo(mdatasDeves.get(i).getDevNo());
                circuitsDTO.setType(Integer.parseInt(mdatasDeves.get(i).getType()));
                zongluList.add(circuitsDTO);
            } else if (type.equals("1")) {
                childs = new LineUpdateBean.CircuitsDTO.Childs();
                zhiLuList = new ArrayList<>();
                childs.setDevNo(mdatasDeves.get(i).getDevNo());
                childs.setName(mdatasDeves.get(i).getDevName());
                childs.setType(Integer.parseInt(mdatasDeves.get(i).getType()));
                fenluList.add(childs);
                circuitsDTO.setChilds(fenluList);
            } else if (type.equals("2")) {
                zhiLu = new LineUpdateBean.CircuitsDTO.Childs.ZhiLu();
                zhiLu.setDevNo(mdatasDeves.get(i).getDevNo());
                zhiLu.setName(mdatasDeves.get(i).getDevName());
                zhiLu.setType(Integer.parseInt(mdatasDeves.get(i).getType()));
                zhiLuList.add(zhiLu);
                childs.setZhiLus(zhiLuList);
            }
            // It sets the same list object on each pass, so repeating it changes nothing. With an
            // empty array circuits is never set, but the update is still sent.
            lineUpdateBean.setCircuits(zongluList);
        }
        myPresenter.updateEIBOXCircuits(JsonUtils.parseBeantojson(lineUpdateBean));
    }

    /**
     * Refetches the detail every time the screen comes back, including after returning from
     * settings.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //网关详情
        myPresenter.gatewayDetail(category, devno);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * A detail response fills the header. A CODE_ADDGATEWAYS success ends the sync flow: it closes
     * the spinner, stops the timeout and opens the intelligent box screen in place of this one.
     */
    @Override
    public void onSuccess(int type, Object data) {
        if (type == HttpConstants.CODE_GATEWAYDETAIL) {
            GatewayDetailBean detailBean = (GatewayDetailBean) data;
            dataBean = detailBean.getData();
            if (dataBean != null) {
                titleBar.titleMiddle.setText(dataBean.getDevName());
                tvName.setText(dataBean.getDevNo());
                tvRoom.setText(dataBean.getRoomName());
                // Market code and version are joined with a dash, for example market code M and
                // version 1.0 give M-1.0. With no version the text is blank.
                if (dataBean.getVersion() != null && dataBean.getMarketCode() != null) {
                    tvContent.setText(dataBean.getMarketCode() + "-" + dataBean.getVersion().getVersion());
                } else if (dataBean.getVersion() != null) {
                    tvContent.setText(dataBean.getVersion().getVersion());
                } else {
                    tvContent.setText("");
                }
                GlideImgManager.loadImage(this, dataBean.getIcon(), ivImage);

                // getStates must be non-null when data is present; a connected value of 1 means
                // online, and any other value shows offline with the warning row.
                if (dataBean.getStates().getConnected() == 1) {
                    tvOnline.setText("在线");
                    tvOnline.setBackgroundResource(R.drawable.bg_online);
                    llWarning.setVisibility(View.GONE);
                } else {
                    tvOnline.setText("离线");
                    tvOnline.setBackgroundResource(R.drawable.bg_unline);
                    llWarning.setVisibility(View.VISIBLE);
                }
            } else {
                tvOnline.setTextColor(getResources().getColor(R.color.text_gray9));
                tvOnline.setText("离线");
                tvOnline.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.bggray_line_dm), null, null, null);
            }
        } else if (type == HttpConstants.CODE_ADDGATEWAYS) {
            // Assumes the 下一步 click created the spinner earlier.
            rotateDialog.dismiss();
            Intent intent = new Intent(this, IntelligentBoxActivity.class);
            intent.putExtra("category", category);
            intent.putExtra("devno", devno);
            UIUtils.startActivity(intent);
            UIUtils.showToast("同步完成");
            handler.removeCallbacksAndMessages(null);
            finish();
        }
    }

    /**
     * Every failure is shown as a toast. A failed sync also swaps the spinner for the failure
     * dialog, whose left button only closes it.
     */
    @Override
    public void onfailed(int type, String msg) {
        UIUtils.showToast(msg);
        if (type == HttpConstants.CODE_ADDGATEWAYS) {
            if (rotateDialog != null) {
                rotateDialog.dismiss();
            }
            rotateDialog1 = new RotateDialog.Builder(this).initVisibility(1).setLeftOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rotateDialog1.dismiss();
                }
            }).create();
            rotateDialog1.show();
        }

    }

    /**
     * Live connection updates from the bus. They are ignored until a detail response sets dataBean
     * and only apply when the gateway number matches; getGatewayNo must be non-null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventAsync(States states) {
        LogUtils.d("name=========" + GatewayActivity.class.getName());
        LogUtils.d("接收到数据了------" + JsonUtils.parseBeantojson(states));
        if (dataBean != null && states.getGatewayNo().equals(dataBean.getGatewayNo())) {
            if (states.getConnected() == 1) {
                llWarning.setVisibility(View.GONE);
                tvOnline.setTextColor(getResources().getColor(R.color.themcolor));
                tvOnline.setText("在线");
                tvOnline.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.bgthem_line_dm), null, null, null);
            } else {
                llWarning.setVisibility(View.VISIBLE);
                tvOnline.setTextColor(getResources().getColor(R.color.text_gray9));
                tvOnline.setText("离线");
                tvOnline.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.bggray_line_dm), null, null, null);
            }
        }
    }

    /**
     * Flat line list filled by the JSONArray subscriber and read by initSynchronization.
     */
    private List<IntelligentBoxLineBean> mdatasDeves = new ArrayList<>();
    ArrayList<LineUpdateBean> lineUpdateBeans = new ArrayList<>();

    /**
     * ButterKnife routes clicks on both bound ids here, but only tv_makebox has a case. It opens
     * the default-box screen with the integer id extra.
     */
    @Override
    @OnClick({R.id.tv_makebox, R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_makebox:
                Intent intents = new Intent(this, DefaultBoxsActivity.class);
                LogUtils.d("intent =  DefaultBoxsActivity.class");
                intents.putExtra("id", id);
                startActivity(intents);
                break;
        }
    }
}
