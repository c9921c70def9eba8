/*
 * Shows and edits a list of time schedules that arrives as JSON in the "times" extra, and returns
 * the edited list as JSON under the same key. initView sets up the title bar, empty view and back
 * button, and initData then builds the swipe list and adapter and parses the incoming JSON into
 * mDatasAll. initAdapter uses varyViewHelper and context, which initView sets, so initView must
 * run before initData. Adding, editing and deleting go through AddTimingSceneActivity with
 * REQUESTCODE, and onActivityResult merges each reply into mDatasAll by list position. The back
 * key and the title back button both call setBackMessage, which returns mDatasAll as the result
 * and finishes.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.gson.reflect.TypeToken;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.TimeLinkagesBean;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;
import com.solrelin.wywl.dxy.view.SignDialog;
import com.solrelin.wywl.dxy.view.SimpleSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：定时Activity
 */
public class TimesClockActivity extends BaseActivity {
    @BindView(R.id.swiprefresh)
    SimpleSwipeRefreshLayout swiprefresh;
    @BindView(R.id.swipeMenu_listView)
    SwipeMenuListView lvlistview;//listview
    /**
     * Switches between the list and the empty view. It is created in initView and used on every
     * load, add, edit and delete path.
     */
    private VaryViewHelper varyViewHelper;
    /**
     * Set to this activity in initView; the adapter's row code reads it for string lookups.
     */
    Context context;
    /**
     * Read from the editor's "delete" extra. When true, the entry at resetone is removed instead
     * of being added or replaced.
     */
    private boolean delete;//是否删除
    /**
     * The list that setBackMessage returns to the caller. It is replaced by the parsed JSON in
     * initAdapter, and every add, edit and delete changes it before the adapter is reloaded from
     * it.
     */
    List<TimeLinkagesBean> mDatasAll = new ArrayList<>();
    CommonAdapter<TimeLinkagesBean> adapter;
    /**
     * Empty list handed to the adapter when it is built, before any data has been parsed.
     */
    private List<TimeLinkagesBean> mDatas = new ArrayList<>();
    private String execDays;
    private String execTime;
    /**
     * Position of the entry the editor worked on; it defaults to -1 when the reply has no
     * "resetone", which means append.
     */
    private int resetone;
    private int execPeriod;
    /**
     * One request code is used for the add icon, the empty view and row taps, so a single branch
     * in onActivityResult handles every editor reply.
     */
    private static final int REQUESTCODE = 110;
    /**
     * Raw JSON array from the launching intent; it may be missing or empty.
     */
    private String times;

    /**
     * Sets up the swipe-delete menu, the row rendering, tap-to-edit and the initial data. A
     * missing or empty "times" shows the empty view without parsing, and "[]" parses to an empty
     * list and also shows it.
     */
    @SuppressLint("ResourceAsColor")
    private void initAdapter() {
        times = getIntent().getStringExtra("times");
        // Each row gets exactly one menu item, so the delete case in onMenuItemClick is index 0.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem delItem = new SwipeMenuItem(getApplicationContext());
                delItem.setWidth(UIUtils.dip2px(90));
                delItem.setIcon(R.mipmap.delete_smart);
                menu.addMenuItem(delItem);
            }
        };
        lvlistview.setDividerHeight(UIUtils.dip2px(10));
        lvlistview.setMenuCreator(creator);// 设置创建器
        lvlistview.setCloseInterpolator(new DecelerateInterpolator());// 设置关闭和打开的动画插入器
        lvlistview.setOpenInterpolator(new DecelerateInterpolator());

        lvlistview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            // Kept as a field so that the button listeners, built before create() returns, can
            // dismiss the dialog that create() later assigns.
            public SignDialog signDialog;

            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        signDialog = new SignDialog.Builder(TimesClockActivity.this).
                                setContentText(UIUtils.getString(context, R.string.confirm_deletetimes)).
                                setLeftOnClick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        signDialog.dismiss();
                                    }
                                }).setRightOnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                signDialog.dismiss();
                                // The row is removed from mDatasAll and from the adapter
                                // separately, so both the returned JSON and the visible list lose
                                // the entry at the same position.
                                mDatasAll.remove(position);
                                adapter.removeListViewForOne(position);
                                // Deleting the last row switches to the empty view.
                                if (adapter.getCount() == 0) {
                                    varyViewHelper.showEmptyView();
                                } else {
                                    varyViewHelper.showDataView();
                                }
                            }
                        }).create();
                        signDialog.show();
                        break;
                    default:
                        break;
                }
                // false : 关闭菜单.
                return false;
            }
        });
        // Fills one row: the repeat label from execPeriod, the time text, and the on/off icon and
        // tag from execEnabled.
        adapter = new CommonAdapter<TimeLinkagesBean>(this, mDatas, R.layout.item_timing) {
            private ImageView cbSelect;
            private TextView tvWeek;
            private TextView tvTime, tvLable;

            @Override
            public void convert(ViewHolder helper, final TimeLinkagesBean bean, final int i) {

                tvLable = (TextView) helper.getView(R.id.tv_lable);
                tvTime = (TextView) helper.getView(R.id.tv_time);
                tvWeek = (TextView) helper.getView(R.id.tv_week);
                cbSelect = (ImageView) helper.getView(R.id.cb_select);

                // Period codes: 10 once, 20 every day, 30 workdays, 40 custom days taken from
                // execDays.
                if (bean.getExecPeriod() == 10) {
                    tvWeek.setText(UIUtils.getString(context, R.string.do_once));
                } else if (bean.getExecPeriod() == 20) {
                    tvWeek.setText(UIUtils.getString(context, R.string.do_everyday));
                } else if (bean.getExecPeriod() == 30) {
                    tvWeek.setText(UIUtils.getString(context, R.string.do_workday));
                } else if (bean.getExecPeriod() == 40) {
                    // For custom days, each digit 0 to 6 found anywhere in execDays adds one day
                    // name, with 0 as Sunday. Because contains() is used, order, separators and
                    // repeats make no difference; for example "5,1,3" shows Mon, Wed, Fri joined
                    // with no separator.
                    String week = "";
                    if (bean.getExecDays() != null) {
                        if (bean.getExecDays().contains("0")) {
                            week = week + UIUtils.getString(context, R.string.Sun);
                        }
                        if (bean.getExecDays().contains("1")) {
                            week = week + UIUtils.getString(context, R.string.Mon);
                        }
                        if (bean.getExecDays().contains("2")) {
                            week = week + UIUtils.getString(context, R.string.Tue);
                        }
                        if (bean.getExecDays().contains("3")) {
                            week = week + UIUtils.getString(context, R.string.Wed);
                        }
                        if (bean.getExecDays().contains("4")) {
                            week = week + UIUtils.getString(context, R.string.Thu);
                        }
                        if (bean.getExecDays().contains("5")) {
                            week = week + UIUtils.getString(context, R.string.Fri);
                        }
                        if (bean.getExecDays().contains("6")) {
                            week = week + UIUtils.getString(context, R.string.Sat);
                        }

                        // When all of 1 to 5 are present, the label collapses. Adding both 6 and 0
                        // gives "每天", having neither gives "工作日", and having just one of them
                        // keeps the joined day names. For example "1,2,3,4,5" shows "工作日".
                        boolean needWorkDay1 = bean.getExecDays().contains("1");
                        boolean needWorkDay2 = bean.getExecDays().contains("2");
                        boolean needWorkDay3 = bean.getExecDays().contains("3");
                        boolean needWorkDay4 = bean.getExecDays().contains("4");
                        boolean needWorkDay5 = bean.getExecDays().contains("5");
                        boolean needWorkDay6 = bean.getExecDays().contains("6");
                        boolean needWorkDay7 = bean.getExecDays().contains("0");
                        if (needWorkDay1 && needWorkDay2 && needWorkDay3 && needWorkDay4 && needWorkDay5) {
                            if (needWorkDay6 && needWorkDay7) {
                                tvWeek.setText("每天");
                            } else if (!needWorkDay6 && !needWorkDay7) {
                                tvWeek.setText("工作日");
                            } else {
                                tvWeek.setText(week);
                            }
                        } else {
                            tvWeek.setText(week);
                        }
                    }
                }

                tvTime.setText(bean.getExecTime());
                tvLable.setVisibility(View.VISIBLE);
                // 10 means enabled: checked icon and a green launch tag. Any other value shows the
                // unchecked icon and a grey shut tag.
                if (bean.getExecEnabled() == 10) {
                    cbSelect.setImageResource(R.mipmap.checkboxopen);
                    tvLable.setText(UIUtils.getString(context, R.string.launch));
                    ColorStateList csl = getBaseContext().getResources().getColorStateList(R.color.color_lightgreen);
                    tvLable.setTextColor(csl);
                    tvLable.setBackground(getResources().getDrawable(R.drawable.bg_textgreen));
                } else {
                    cbSelect.setImageResource(R.mipmap.checkboxclose);
                    tvLable.setText(UIUtils.getString(context, R.string.shut));
                    ColorStateList csl = getBaseContext().getResources().getColorStateList(R.color.text_gray9);
                    tvLable.setTextColor(csl);
                    tvLable.setBackground(getResources().getDrawable(R.drawable.bg_textblack));
                }

                // Tapping the icon flips the state between 10 and 20 on both the adapter item and
                // the mDatasAll entry at the same index, then redraws. The branch is chosen from
                // the bean captured when the row was drawn.
                cbSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final TimeLinkagesBean item = adapter.getItem(i);
                        if (bean.getExecEnabled() == 10) {
                            item.setExecEnabled(20);
                            mDatasAll.get(i).setExecEnabled(20);
                        } else {
                            item.setExecEnabled(10);
                            mDatasAll.get(i).setExecEnabled(10);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        // A row tap opens the editor with that entry's values. "resetone" carries the position, so
        // the reply replaces that entry. Joining execDays with "" turns null into the text "null".
        lvlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(TimesClockActivity.this, AddTimingSceneActivity.class);
                intent.putExtra("execDays", "" + adapter.getItem(position).getExecDays());
                intent.putExtra("execTime", adapter.getItem(position).getExecTime());
                intent.putExtra("execPeriod", adapter.getItem(position).getExecPeriod());
                intent.putExtra("resetone", position);
                UIUtils.startActivityForResult(intent, REQUESTCODE);
            }
        });
        lvlistview.setAdapter(adapter);
        if (TextUtils.isEmpty(times)) {
            varyViewHelper.showEmptyView();
        } else {
            // The parsed list becomes mDatasAll, which is the same list the later add, edit and
            // delete steps change.
            mDatasAll = (List<TimeLinkagesBean>) JsonUtils.parseJsonToList(times, new TypeToken<List<TimeLinkagesBean>>() {
            }.getType());
            adapter.reloadListView(mDatasAll, true);
            if (adapter.getCount() == 0) {
                varyViewHelper.showEmptyView();
            } else {
                varyViewHelper.showDataView();
            }
        }
    }

    /**
     * 退出，传递返回时间定时器
     */
    private void setBackMessage() {
        // Puts the current mDatasAll into the result as "times" with RESULT_OK and finishes, so
        // both back paths hand the caller the list as edited, even when nothing changed.
        Intent intent = new Intent();
        intent.putExtra("times", JsonUtils.parseBeantojson(mDatasAll));
        setResult(RESULT_OK, intent);
        finish();
        LogUtils.d("时间=========" + JsonUtils.parseBeantojson(mDatasAll));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_deletelistview;
    }

    @Override
    protected void initData() {
        initAdapter();
    }

    /**
     * Sets context, the title and the add icon, and turns off pull-to-refresh because the list is
     * loaded only from the intent.
     */
    @Override
    protected void initView() {
        this.context = this;
        titleBar.titleMiddle.setText(UIUtils.getString(this, R.string.settimeclock));
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        titleBar.titleImageRight.setImageResource(R.mipmap.add_centerwhite);
        swiprefresh.setEnabled(false);//是否显示刷新条
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(this, lvlistview, null);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_notiming, null);
        varyViewHelper.setUpEmptyView(emptyView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the editor without "resetone", so unless the reply sets it,
                // onActivityResult appends the new entry.
                UIUtils.startActivityForResult(new Intent(TimesClockActivity.this, AddTimingSceneActivity.class), REQUESTCODE);
            }
        });
        titleBar.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBackMessage();
            }
        });
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            // The add icon opens the editor with an "add_time" flag and no position, so the reply
            // is appended unless it carries one.
            case R.id.title_image_right:
                Intent intent = new Intent(TimesClockActivity.this, AddTimingSceneActivity.class);
                intent.putExtra("add_time", "add_time");
                UIUtils.startActivityForResult(intent, REQUESTCODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUESTCODE:
                    execDays = data.getStringExtra("execDays");
                    execTime = data.getStringExtra("execTime");
                    resetone = data.getIntExtra("resetone", -1);
                    // execPeriod defaults to 10, the run-once code, when the reply leaves it out.
                    execPeriod = data.getIntExtra("execPeriod", 10);
                    delete = data.getBooleanExtra("delete", false);
                    if (delete) {
                        //删除
                        mDatasAll.remove(resetone);
                        adapter.reloadListView(mDatasAll, true);
                        if (adapter.getCount() == 0) {
                            varyViewHelper.showEmptyView();
                        } else {
                            varyViewHelper.showDataView();
                        }
                    } else {
                        //修改，添加
                        TimeLinkagesBean bean = new TimeLinkagesBean();
                        bean.setExecDays(execDays);
                        bean.setExecTime(execTime);
                        bean.setExpiredTime("23:59");
                        bean.setExecEnabled(10);
                        bean.setExecPeriod(execPeriod);
                        if (resetone >= 0) {
                            mDatasAll.set(resetone, bean);
                        } else {
                            mDatasAll.add(bean);
                        }
                        adapter.reloadListView(mDatasAll, true);
                        if (mDatasAll.size() == 0) {
                            varyViewHelper.showEmptyView();
                        } else {
                            varyViewHelper.showDataView();
                        }
                    }
                    break;
            }
        }
    }

    //退出监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled here; it returns the list and finishes, and any
        // other key event goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            setBackMessage();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
