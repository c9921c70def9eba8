/*
 * Collects ticket settings on one screen and sends them to the server. The warning logs arrive as
 * a JSON array in the "logs" intent extra. Two rows of tagged text views pick a type index and a
 * level index, and a dropdown popup supplies the handler. Pressing the create button turns each
 * log's comma-separated id string into entries of one list, converts the two indexes into the
 * values the request sends, and requires a handler before posting. The click listeners overwrite
 * the selection fields, so the request uses the last tapped choices.
 */
package com.solrelin.wywl.dxy.module.region;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.ManagerBean;
import com.solrelin.wywl.dxy.bean.warn.WarnsNetBean;
import com.solrelin.wywl.dxy.httpretrofit.PostBody;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.pop.SelectGongdanChuliRenPopUpWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Builds a ticket from the warning logs passed in by the caller, a chosen type, level and handler,
 * then posts it. On a successful response it returns result code 1 and closes.
 */
public class CreateGongDanActivity  extends BaseActivity {
    @BindView(R.id.gongdan_type_ll)
    LinearLayout gongdan_type_ll;
    @BindView(R.id.gongdan_level_ll)
    LinearLayout gongdan_level_ll;
    @BindView(R.id.gongdan_chuliren)
    FrameLayout gongdan_chuliren;
    @BindView(R.id.gongdan_chuliren_tv)
    TextView gongdan_chuliren_tv;
    @BindView(R.id.create_gongdan_button)
    TextView create_gongdan_button;
    /**
     * Set only by the popup callback. It stays null until a handler is picked, and while it is
     * null the request is not sent.
     */
    ManagerBean.DTO handler;
    /**
     * Index of the tapped level view, 0 to 3. The request sends 4 minus this value.
     */
    private int ticketLevel;
    /**
     * Index of the tapped type view. The request sends this value plus 1.
     */
    private int ticketType;
    private List<WarnsNetBean.Logs> selectLogs = new ArrayList<>();

    @Override
    protected void initData() {
        // Replaces the empty list with the logs the caller serialized into the "logs" extra. The
        // create button iterates this list.
        selectLogs = JSON.parseArray(getIntent().getStringExtra("logs"), WarnsNetBean.Logs.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_create_gongdan;
    }

    private View.OnClickListener gongdan_level_ll_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the tag that initView assigned, so the level equals the child's position in
            // the row.
            ticketLevel = Integer.valueOf(v.getTag().toString());
            // The level row must hold at least four text views, because every tap restyles all
            // four.
            TextView textView0 = (TextView) gongdan_level_ll.getChildAt(0);
            TextView textView1 = (TextView) gongdan_level_ll.getChildAt(1);
            TextView textView2 = (TextView) gongdan_level_ll.getChildAt(2);
            TextView textView3 = (TextView) gongdan_level_ll.getChildAt(3);
            // The tapped view gets the solid drawable and the other three get the variant whose
            // name ends in _30. A tag outside 0 to 3 leaves every background unchanged.
            switch (ticketLevel) {
                case 0:
                    textView0.setBackground(getResources().getDrawable(R.drawable.bg2486f6_solid_4));
                    textView1.setBackground(getResources().getDrawable(R.drawable.bgf7b500_solid_4_30));
                    textView2.setBackground(getResources().getDrawable(R.drawable.bgf5773a_solid_4_30));
                    textView3.setBackground(getResources().getDrawable(R.drawable.bge02020_solid_4_30));
                    break;
                case 1:
                    textView0.setBackground(getResources().getDrawable(R.drawable.bg2486f6_solid_4_30));
                    textView1.setBackground(getResources().getDrawable(R.drawable.bgf7b500_solid_4));
                    textView2.setBackground(getResources().getDrawable(R.drawable.bgf5773a_solid_4_30));
                    textView3.setBackground(getResources().getDrawable(R.drawable.bge02020_solid_4_30));
                    break;
                case 2:
                    textView0.setBackground(getResources().getDrawable(R.drawable.bg2486f6_solid_4_30));
                    textView1.setBackground(getResources().getDrawable(R.drawable.bgf7b500_solid_4_30));
                    textView2.setBackground(getResources().getDrawable(R.drawable.bgf5773a_solid_4));
                    textView3.setBackground(getResources().getDrawable(R.drawable.bge02020_solid_4_30));
                    break;
                case 3:
                    textView0.setBackground(getResources().getDrawable(R.drawable.bg2486f6_solid_4_30));
                    textView1.setBackground(getResources().getDrawable(R.drawable.bgf7b500_solid_4_30));
                    textView2.setBackground(getResources().getDrawable(R.drawable.bgf5773a_solid_4_30));
                    textView3.setBackground(getResources().getDrawable(R.drawable.bge02020_solid_4));
                    break;

            }
        }
    };
    private View.OnClickListener gongdan_type_ll_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Uses the same tag scheme as the level row, but this loop handles any number of
            // children.
            ticketType = Integer.valueOf(v.getTag().toString());
            int childCount = gongdan_type_ll.getChildCount();
            for (int i = 0; i < childCount; i++) {
                TextView textView = (TextView) gongdan_type_ll.getChildAt(i);
                // Only the child at the selected index gets the highlight text color and stroke.
                // All other children are reset, so exactly one looks selected.
                if (i == ticketType) {
                    textView.setTextColor(0xff2486F6);
                    textView.setBackground(getResources().getDrawable(R.drawable.bg2486f6_stroke_4));
                } else {
                    textView.setTextColor(0xff666666);
                    textView.setBackground(getResources().getDrawable(R.drawable.bgdcdcdc_stroke_4));
                }
            }
        }
    };

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("生成工单");
        int chilren1 = gongdan_type_ll.getChildCount();
        for (int i = 0; i < chilren1; i++) {
            TextView textView = (TextView) gongdan_type_ll.getChildAt(i);
            // Each tag holds the child index as a string, and the listeners parse it back into
            // ticketType or ticketLevel.
            textView.setTag("" + i);
            textView.setOnClickListener(gongdan_type_ll_listener);
        }
        // This simulated click selects the first type, so an untouched screen sends ticketType 1.
        gongdan_type_ll.getChildAt(0).performClick();
        int chilren2 = gongdan_level_ll.getChildCount();
        for (int i = 0; i < chilren2; i++) {
            TextView textView = (TextView) gongdan_level_ll.getChildAt(i);
            textView.setTag("" + i);
            textView.setOnClickListener(gongdan_level_ll_listener);
        }
        // This click selects level index 0, which the request sends as ticketLevel 4.
        gongdan_level_ll.getChildAt(0).performClick();
        // Both views route to onViewClick through the activity's own listener.
        gongdan_chuliren.setOnClickListener(this);
        create_gongdan_button.setOnClickListener(this);
    }

    @Override
    protected void onViewClick(View view) {
        if (view == gongdan_chuliren) {
            // A new popup is built on each tap. Its callback stores the chosen handler and shows
            // it as nickname(phone).
            SelectGongdanChuliRenPopUpWindow popUpWindow = new SelectGongdanChuliRenPopUpWindow(this);
            popUpWindow.showAsDropDown(view);
            popUpWindow.setOnSelectGongdanChuliRenPopUpWindowSelect(new SelectGongdanChuliRenPopUpWindow.OnSelectGongdanChuliRenPopUpWindowSelect() {
                @Override
                public void select(ManagerBean.DTO dto) {
                    handler = dto;
                    gongdan_chuliren_tv.setText(handler.getNickname()+"("+handler.getPhone()+")");
                }
            });
        } else if (view == create_gongdan_button) {
            // One log's id string can hold several ids. For example, logs "5,7" and "9" produce
            // [5, 7, 9]. Duplicates are kept.
            List<String> warningIds = new ArrayList<>();
            for (WarnsNetBean.Logs log : selectLogs) {
                String[] split = log.getIdstr().split(",");
                for (String s : split) {
                    warningIds.add(s);
                }
            }
            Map<String, Object> param = new HashMap<>();
            param.put("homeId", ConstantData.HOOMID);
            param.put("warningIds", warningIds);
            // Example: type index 2 is sent as 3, and level index 1 is sent as 4 - 1 = 3. The
            // first level view therefore maps to the highest number sent.
            param.put("ticketType", ticketType + 1);
            param.put("ticketLevel", (4 - ticketLevel));
            // This check runs after the map is built, so a missing handler discards the map and
            // shows a prompt.
            if (handler == null) {
                Toast.makeText(this, "请选择工单处理人", Toast.LENGTH_SHORT).show();
                return;
            }
            // A handler id of -1 is sent as DoUserType 3 with WorkerId 0. Any other id is sent as
            // DoUserType 2 with that id as WorkerId.
            if (handler.getId() == -1) {
                param.put("DoUserType", 3);
                param.put("WorkerId", 0);
            } else {
                param.put("WorkerId", handler.getId());
                param.put("DoUserType", 2);
            }
            RetrofitManager.getInstance().CreateOrder(PostBody.toBody2(param)).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Only the HTTP status is checked; the response body is not read.
                    if (!response.isSuccessful()) {
                        UIUtils.showToast("生成失败");
                        return;
                    }
                    UIUtils.showToast("生成成功");
                    // Result code 1 tells the launching screen that a ticket was created, and then
                    // this screen closes.
                    setResult(1);
                    finish();
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // On a network or conversion failure the screen stays open, so the user can
                    // press create again.
                    UIUtils.showToast("生成失败");
                }
            });
        }
    }
}
