/*
 * Shows the gateways that apply to the current home in a grid, lets the user pick one, and then
 * opens the scene or linkage editor preset with that gateway. initData reads the launch extras,
 * hides the explanation and start button, builds the adapter and asks the presenter for gateways.
 * onSuccess fills the grid. Item taps toggle CLICKPOSITION and redraw, and convert uses that
 * shared index to highlight the cell, show the start button and pick the category's explanation.
 * An OK result from either editor is passed back to this screen's caller, and this screen then
 * closes.
 */
package com.solrelin.wywl.dxy.module.pagesmart;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.ApplicableGatewayBean;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.SmartContract;
import com.solrelin.wywl.dxy.mvp.presenter.SmartPresenter;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class IntelligentCenterActivity extends BaseMVPActivity<SmartContract.View, SmartPresenter> implements SmartContract.View {
    /**
     * Request codes for the two editors; onActivityResult treats them alike and checks only the
     * result code.
     */
    private final static int REQUESTCODESCENES = 110;
    private final static int REQUESTCODELINK = 112;
    @BindView(R.id.grid_view)
    GridView gridView;
    @BindView(R.id.tv_explian)
    TextView tvExplian;
    @BindView(R.id.bt_start)
    Button btStart;
    /**
     * 0 sends both buttons to the scene editor; any other value sends them to the linkage editor.
     */
    private int classtype;
    private int type;
    private List<ApplicableGatewayBean.DataBean.GatewaysBean> mDatas = new ArrayList<>();
    private CommonAdapter<ApplicableGatewayBean.DataBean.GatewaysBean> adapter;
    /**
     * Index of the selected grid cell, or -1 when nothing is selected; shared by the click
     * listener, convert and the start button.
     */
    private int CLICKPOSITION = -1;
    /**
     * Kept after loading so convert can read the per-category descriptions from it.
     */
    private ApplicableGatewayBean applicableGatewayBean;

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    protected void initData() {
        classtype = getIntent().getIntExtra("classtype", 0);
        type = getIntent().getIntExtra("type", 0);
        tvExplian.setVisibility(View.GONE);
        btStart.setVisibility(View.GONE);
        initAdapter();
        // The gateway list comes back asynchronously through onSuccess.
        myPresenter.applicablegateways(ConstantData.HOOMID);

    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("选择智能中枢");
        titleBar.titleRight.setText("跳过");
        titleBar.titleRight.setVisibility(View.VISIBLE);
        ViewUtils.setOnClickListeners(this, btStart);
    }


    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            // The skip path opens the editor with no gateway extras; for linkage it passes ispass
            // 1, where the start path passes 0.
            case R.id.title_right:
                if (classtype == 0) {
                    //场景
                    Intent intent = new Intent(this, AddScenseActivity.class);
                    intent.putExtra("type", 1);
                    UIUtils.startActivityForResult(intent, REQUESTCODESCENES);
                } else {
                    //联动
                    Intent intent = new Intent(this, AddLinkActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("ispass", 1);
                    UIUtils.startActivityForResult(intent, REQUESTCODELINK);
                }
                break;
            // convert makes this button visible only while CLICKPOSITION is not -1, so
            // getItem(CLICKPOSITION) here reads the selected gateway.
            case R.id.bt_start:
                if (classtype == 0) {
                    //场景
                    Intent intent = new Intent(this, AddScenseActivity.class);
                    intent.putExtra("smartcategory", adapter.getItem(CLICKPOSITION).getCategory());
                    intent.putExtra("smartdevno", adapter.getItem(CLICKPOSITION).getDevNo());
                    intent.putExtra("smartname", adapter.getItem(CLICKPOSITION).getName());
                    intent.putExtra("type", 1);
                    UIUtils.startActivityForResult(intent, REQUESTCODESCENES);
                } else {
                    //联动
                    Intent intent = new Intent(this, AddLinkActivity.class);
                    intent.putExtra("smartcategory", adapter.getItem(CLICKPOSITION).getCategory());
                    intent.putExtra("smartdevno", adapter.getItem(CLICKPOSITION).getDevNo());
                    intent.putExtra("smartname", adapter.getItem(CLICKPOSITION).getName());
                    intent.putExtra("type", 1);
                    intent.putExtra("ispass", 0);
                    UIUtils.startActivityForResult(intent, REQUESTCODELINK);
                }

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the editor's result data up and closes, so a saved scene or linkage returns
        // through this screen; any other result leaves the user here to choose again.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onSuccess(int code, Object data) {
        // The cast does not check the code, so it relies on the presenter sending an
        // ApplicableGatewayBean.
        applicableGatewayBean = (ApplicableGatewayBean) data;
        // When data is null, the grid keeps what it already shows.
        if (applicableGatewayBean.getData() != null) {
            adapter.reloadListView(applicableGatewayBean.getData().getGateways(), true);
        }
    }

    @Override
    public void onfailed(int code, String msg) {

    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public SmartPresenter initPresenter() {
        return new SmartPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagesmart_intelligentcenter;
    }

    private void initAdapter() {
        adapter = new CommonAdapter<ApplicableGatewayBean.DataBean.GatewaysBean>(this, mDatas, R.layout.item_intelligent) {

            @Override
            public void convert(ViewHolder viewHolder, ApplicableGatewayBean.DataBean.GatewaysBean bean, int position) {
                ImageView ivSelect = viewHolder.getView(R.id.iv_select);
                RelativeLayout rtbg = viewHolder.getView(R.id.rtbg);
                viewHolder.setText(R.id.tv_name, bean.getName());
                viewHolder.setImageByUrl(R.id.iv_image, bean.getImg());
                // The selected cell gets the themed background, the check icon and a scroll into
                // view; every other cell is reset, because reused views may still carry the old
                // highlight.
                if (position == CLICKPOSITION) {
                    ivSelect.setVisibility(View.VISIBLE);
                    rtbg.setBackgroundResource(R.drawable.bgthem_oval_5);
                    gridView.smoothScrollToPosition(CLICKPOSITION);
                } else {
                    ivSelect.setVisibility(View.GONE);
                    rtbg.setBackgroundResource(R.drawable.bgbgray_oval_5);
                }
                // This runs for each bound cell, so the button and explanation are set again with
                // the same result each time; with an empty grid convert never runs and they stay
                // hidden from initData.
                if (CLICKPOSITION == -1) {
                    tvExplian.setVisibility(View.GONE);
                    btStart.setVisibility(View.GONE);
                } else {
                    btStart.setVisibility(View.VISIBLE);
                    tvExplian.setVisibility(View.VISIBLE);
                   // The category string picks which description to show, for example a selected
                   // "G1" gateway shows the label followed by the G1 description; a category not
                   // listed leaves the previous text in place.
                   switch (adapter.getItem(CLICKPOSITION).getCategory()){
                       case "G4":
                           tvExplian.setText("说明:\n"+applicableGatewayBean.getData().getDescription().getG4());
                           break;
                       case "G1":
                           tvExplian.setText("说明:\n"+applicableGatewayBean.getData().getDescription().getG1());
                           break;
                       case "G4S":
                           tvExplian.setText("说明:\n"+applicableGatewayBean.getData().getDescription().getG4S());
                           break;
                       case "APAD":
                           tvExplian.setText("说明:\n"+applicableGatewayBean.getData().getDescription().getAPAD());
                           break;
                   }
                }
            }
        };
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Tapping a new cell selects it, and tapping the selected cell clears it: tap 2
                // gives 2, tap 2 again gives -1, tap 3 gives 3.
                if (CLICKPOSITION != position) {
                    CLICKPOSITION = position;
                } else {
                    CLICKPOSITION = -1;
                }
                // Rebinds every cell so the old highlight is cleared and the button and
                // explanation follow the new state.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
