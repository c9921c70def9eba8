/*
 * Lists the electric boxes of the current home and offers two actions for each box. Each onResume
 * asks the presenter for the box list, and onSuccess hands it to the adapter and switches between
 * the empty and data views by count. Tapping a row opens a bottom popup built from the lists
 * entries. Option 0 opens AddElectricBoxActivity with that box as JSON, and option 1 opens
 * ElectricalRoadManageActivity with the box's row index, which that screen uses to pick the same
 * box from its own reload. The title-bar add button opens AddElectricBoxActivity with no data.
 */
package com.solrelin.wywl.dxy.module.electricalbox;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.electricbox.BoxListBean;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.ElectricBoxContract;
import com.solrelin.wywl.dxy.mvp.presenter.ElectricBoxPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;
import com.solrelin.wywl.dxy.view.CommonPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class ElectricalboxManageActivity extends BaseMVPActivity<ElectricBoxContract.View, ElectricBoxPresenter> implements ElectricBoxContract.View {
    @BindView(R.id.lv_listview)
    ListView lvListview;
    private BoxListBean boxListBean;
    private CommonAdapter<BoxListBean.DataBean> adapter;
    private VaryViewHelper varyViewHelper;
    private List<BoxListBean.DataBean> mDatas = new ArrayList<>();
    /**
     * Popup option labels, filled in initData. Their order fixes what each option index means in
     * showPopupSmartSelect: 0 edits the box and 1 opens circuit management.
     */
    private List<String> lists = new ArrayList<>();
    /**
     * Created on first use and reused for later taps; the views found inside it are kept in the
     * next two fields.
     */
    private CommonPopupWindow smartSelectPopupWindow;
    private ListView smartlvListview;
    private TextView tvSmartCancle;
    /**
     * Set to the activity in initView and used as the launch context for the popup's intents.
     */
    private Context context = null;

    private void initAdapter() {
        adapter = new CommonAdapter<BoxListBean.DataBean>(this, mDatas, R.layout.item_electricbox) {
            @Override
            public void convert(ViewHolder holder, BoxListBean.DataBean bean, int position) {
                holder.setText(R.id.tv_title, bean.getName());
                // The circuit count comes from the box bean, so a count of 3 shows "3个线路".
                holder.setText(R.id.tv_content, bean.getCircuitCount() + "个线路");
                // Type 0 gets one background image, and every other type gets the other.
                if (bean.getType() == 0) {
                    holder.setImageResource(R.id.iv_boxbg, R.mipmap.louceng);
                } else {
                    holder.setImageResource(R.id.iv_boxbg, R.mipmap.ruhu);
                }
            }
        };
        lvListview.setAdapter(adapter);
        lvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // position is the box index. ElectricalRoadManageActivity uses it to index its own
                // reloaded box list, so both screens must list boxes in the same order.
                showPopupSmartSelect(lists, position);
            }
        });
    }

    /**
     * 电箱操作选择的弹出框
     */
    private void showPopupSmartSelect(List<String> lists, final int position) {
        // The popup and its inner views are looked up only once; on later calls only the adapter
        // and listeners are rebuilt.
        if (smartSelectPopupWindow == null) {
            smartSelectPopupWindow = new CommonPopupWindow(this, R.layout.popup_select_smartcenter);
            smartSelectPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            View contentView = smartSelectPopupWindow.getMenuView();
            TextView tv_title = contentView.findViewById(R.id.tv_title);
            tv_title.setVisibility(View.GONE);
            tvSmartCancle = contentView.findViewById(R.id.tv_cancle);
            smartlvListview = contentView.findViewById(R.id.lv_listview);
        }
        // A fresh adapter and click listener on each call tie the popup to the current row's
        // position. This local name hides the activity's adapter field.
        CommonAdapter adapter = new CommonAdapter<String>(this, lists, R.layout.item_smartcenter_select) {
            @Override
            public void convert(ViewHolder holder, String name, int position) {
                holder.setText(R.id.tv_name, name);
            }
        };
        smartlvListview.setAdapter(adapter);
        smartlvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int optionPosition, long l) {
                smartSelectPopupWindow.dismiss();
                // The popup is dismissed first, and then the option index decides which screen to
                // open.
                if (optionPosition == 0) {
                    Intent intent = new Intent(context, AddElectricBoxActivity.class);
                    // Qualified with the outer class because the local adapter above holds the
                    // option labels; this call reads the box bean from the box list instead.
                    intent.putExtra("data", JsonUtils.parseBeantojson(ElectricalboxManageActivity.this.adapter.getItem(position)));
                    UIUtils.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, ElectricalRoadManageActivity.class);
                    // Only the index is sent, not the box itself; the next screen reloads the list
                    // and indexes into it.
                    intent.putExtra("position", position);
                    UIUtils.startActivity(intent);
                }
            }
        });
        smartSelectPopupWindow.showAtLocation(lvListview, Gravity.BOTTOM, 0, 0);
        // Dims the activity while the popup shows. The dismiss listener below restores full
        // opacity however the popup is closed.
        backgroundAlpha(0.6f);
        tvSmartCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                smartSelectPopupWindow.dismiss();
            }
        });
        smartSelectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    protected void initData() {
        initAdapter();
        // Order matters here, because indexes 0 and 1 are the values tested in the popup's click
        // handler.
        lists.add("编辑电箱");
        lists.add("线路管理");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_listview2;
    }

    @Override
    protected void initView() {
        context = this;
        titleBar.titleMiddle.setText("电箱管理");
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        titleBar.titleImageRight.setImageResource(R.mipmap.add_activitynew);
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(this, lvListview, null);
        // The OWNERID constant is turned into a string so it can be compared with the stored user
        // id. On a match the add-box empty prompt is set; otherwise a no-permission message is
        // shown at once.
        if ((ConstantData.OWNERID + "").equals(SPutils.get("userid"))) {
            varyViewHelper.setUpImage(R.mipmap.empty_noelectricbox);
            varyViewHelper.setUpText("还没有电箱，快去添加吧");
        } else {
            varyViewHelper.setUpText(UIUtils.getString(this, R.string.string_nolimitlook));
            // A later box-list response can still replace this view, because onSuccess switches
            // between the empty and data views by count whenever a list arrives.
            varyViewHelper.showEmptyView();
        }
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.title_image_right:
                UIUtils.startActivity(AddElectricBoxActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so edits made on the screens opened from here appear on return.
        myPresenter.boxlist(ConstantData.HOOMID);
    }

    @Override
    public void onSuccess(int tag, Object o) {
        if (tag == HttpConstants.CODE_BOXLIST) {
            boxListBean = (BoxListBean) o;
            adapter.reloadListView(boxListBean.getData(), true);
            if (adapter.getCount() == 0) {
                varyViewHelper.showEmptyView();
            } else {
                varyViewHelper.showDataView();
            }
        }
    }

    @Override
    public void onfailed(int tag, String o) {
        UIUtils.showToast(o);
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public ElectricBoxPresenter initPresenter() {
        return new ElectricBoxPresenter(this);
    }
}
