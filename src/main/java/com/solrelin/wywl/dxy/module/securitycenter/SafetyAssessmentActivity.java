/*
 * Runs a staged home safety evaluation screen made of seven check rows, a score arc and a running
 * score text. initData builds the rows and asks the presenter for the evaluation result. onSuccess
 * stores the result and, after a delay, starts a chain of handler messages 0 to 7. Each message
 * settles one row from its count, shows the next row's spinner, and animates the arc and the text
 * from the running SCORE total up by that check's score. Message 7 shows the conclusion and
 * re-enables the button, which restarts the same chain on click, while onDestroy drops any pending
 * messages.
 */
package com.solrelin.wywl.dxy.module.securitycenter;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.securitysensor.EvaluateModelBean;
import com.solrelin.wywl.dxy.bean.securitysensor.SecurityEvaluateBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.SecurityCenterContract;
import com.solrelin.wywl.dxy.mvp.presenter.SecurityCenterPresenter;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.ArcProgressBar3;
import com.solrelin.wywl.dxy.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 安全评测界面
 */

public class SafetyAssessmentActivity extends BaseMVPActivity<SecurityCenterContract.View, SecurityCenterPresenter> implements SecurityCenterContract.View {
    @BindView(R.id.arc_progress)
    ArcProgressBar3 arcProgress;
    @BindView(R.id.arc_text_mark)
    TextView arcTextMark;
    @BindView(R.id.tv_levelrisk)
    TextView tvLevelrisk;
    @BindView(R.id.rv_recyclerview)
    RecyclerView rvRecyclerview;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.container)
    ConstraintLayout container;
    /**
     * Created in initAdapter; the handler steps call notifyDataSetChanged on it, so initAdapter
     * must run before any result arrives.
     */
    private CommonRecyclerViewAdapter<EvaluateModelBean> adapter;
    /**
     * Holds exactly seven rows in fixed order; handler steps index them 0 to 6 by check, so adding
     * or reordering rows breaks the mapping.
     */
    private List<EvaluateModelBean> mDatas = new ArrayList<>();
    /**
     * Loaded once and shared by every row whose icon is still the refresh placeholder.
     */
    private Animation animation;//刷新动画
    /**
     * Assigned only in onSuccess; every handler step reads it, and steps are queued only from
     * onSuccess, so it is set before they run.
     */
    private SecurityEvaluateBean securityEvaluateBean;
    /**
     * Used both as the gap between steps and as the length of the score text count, 3000 ms.
     */
    private long duration = 3000;
    /**
     * Arc animation length, 1500 ms, so in each 3000 ms step the arc settles halfway while the
     * number keeps counting.
     */
    private long duration2 = 1500;
    /**
     * Running total already shown. For example, with device score 20 and leakage score 15, step 0
     * animates 0 to 20 and sets 20, then step 1 animates 20 to 35 and sets 35.
     */
    private int SCORE = 0;//分数的中间变量

    /**
     * Created while the activity is being constructed, so it uses that thread's looper and its
     * steps run on the UI thread that owns the views.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // msg.what is the step index; case k settles row k and, except case 6, reveals row k+1
            // with blank text so its spinner starts turning.
            switch (msg.what) {
                case 0:
                    // Here a count above zero is the safe outcome, showing the device count; in
                    // the other checks a count above zero is unsafe.
                    if (securityEvaluateBean.getData().getDeviceCount() > 0) {
                        mDatas.get(0).setCheckstr(securityEvaluateBean.getData().getDeviceCount() + "个设备");
                        mDatas.get(0).setSafty(true);
                        mDatas.get(0).setIconresult(R.mipmap.evaluate_safty);
                    } else {
                        mDatas.get(0).setCheckstr("未安装智能保护设备");
                        mDatas.get(0).setSafty(false);
                        mDatas.get(0).setIconresult(R.mipmap.evaluate_unsafe);
                    }
                    mDatas.get(1).setShowVisible(true);
                    mDatas.get(1).setCheckstr("");
                    adapter.notifyDataSetChanged();

                    // Queued before the animation starts; both take duration ms, so the next step
                    // begins as this count finishes.
                    handler.sendEmptyMessageDelayed(1, duration);

                    // The animation must start from the old total, so SCORE is updated only after
                    // runInt receives it.
                    runInt(SCORE, SCORE + securityEvaluateBean.getData().getDeviceScore(), duration);
                    SCORE = SCORE + securityEvaluateBean.getData().getDeviceScore();
                    break;
                case 1:
                    // A leakage count above zero shows the count in red with the unsafe icon; zero
                    // shows empty gray text with the safe icon.
                    if (securityEvaluateBean.getData().getLouDianCount() > 0) {
                        mDatas.get(1).setCheckstr(securityEvaluateBean.getData().getLouDianCount() + "次漏电");
                        mDatas.get(1).setSafty(false);
                        mDatas.get(1).setIconresult(R.mipmap.evaluate_unsafe);
                    } else {
                        mDatas.get(1).setCheckstr("");
                        mDatas.get(1).setSafty(true);
                        mDatas.get(1).setIconresult(R.mipmap.evaluate_safty);
                    }
                    mDatas.get(2).setShowVisible(true);
                    mDatas.get(2).setCheckstr("");
                    adapter.notifyDataSetChanged();

                    handler.sendEmptyMessageDelayed(2, duration);

                    // Same accumulation as step 0: the arc and text run from SCORE to SCORE plus
                    // the leakage score.
                    runInt(SCORE, SCORE + securityEvaluateBean.getData().getLouDianScore(), duration);
                    SCORE = SCORE + securityEvaluateBean.getData().getLouDianScore();
                    break;
                case 2:
                    // Short-circuit count, for example 3 gives "3次短路" and marks the row unsafe.
                    if (securityEvaluateBean.getData().getDuanLuCount() > 0) {
                        mDatas.get(2).setCheckstr(securityEvaluateBean.getData().getDuanLuCount() + "次短路");
                        mDatas.get(2).setSafty(false);
                        mDatas.get(2).setIconresult(R.mipmap.evaluate_unsafe);
                    } else {
                        mDatas.get(2).setCheckstr("");
                        mDatas.get(2).setSafty(true);
                        mDatas.get(2).setIconresult(R.mipmap.evaluate_safty);
                    }
                    mDatas.get(3).setShowVisible(true);
                    mDatas.get(3).setCheckstr("");
                    adapter.notifyDataSetChanged();

                    handler.sendEmptyMessageDelayed(3, duration);

                    runInt(SCORE, SCORE + securityEvaluateBean.getData().getDuanLuScore(), duration);
                    SCORE = SCORE + securityEvaluateBean.getData().getDuanLuScore();
                    break;
                case 3:
                    // Overload count, settled the same way as the other unsafe-when-nonzero
                    // checks.
                    if (securityEvaluateBean.getData().getGuoZaiCount() > 0) {
                        mDatas.get(3).setCheckstr(securityEvaluateBean.getData().getGuoZaiCount() + "次过载");
                        mDatas.get(3).setSafty(false);
                        mDatas.get(3).setIconresult(R.mipmap.evaluate_unsafe);
                    } else {
                        mDatas.get(3).setCheckstr("");
                        mDatas.get(3).setSafty(true);
                        mDatas.get(3).setIconresult(R.mipmap.evaluate_safty);
                    }
                    mDatas.get(4).setShowVisible(true);
                    mDatas.get(4).setCheckstr("");
                    adapter.notifyDataSetChanged();

                    handler.sendEmptyMessageDelayed(4, duration);

                    runInt(SCORE, SCORE + securityEvaluateBean.getData().getGuoZaiScore(), duration);
                    SCORE = SCORE + securityEvaluateBean.getData().getGuoZaiScore();
                    break;
                case 4:
                    // Voltage count, for example 2 gives "2次欠压".
                    if (securityEvaluateBean.getData().getDianYaCount() > 0) {
                        mDatas.get(4).setCheckstr(securityEvaluateBean.getData().getDianYaCount() + "次欠压");
                        mDatas.get(4).setSafty(false);
                        mDatas.get(4).setIconresult(R.mipmap.evaluate_unsafe);
                    } else {
                        mDatas.get(4).setCheckstr("");
                        mDatas.get(4).setSafty(true);
                        mDatas.get(4).setIconresult(R.mipmap.evaluate_safty);
                    }
                    mDatas.get(5).setShowVisible(true);
                    mDatas.get(5).setCheckstr("");
                    adapter.notifyDataSetChanged();

                    handler.sendEmptyMessageDelayed(5, duration);

                    runInt(SCORE, SCORE + securityEvaluateBean.getData().getDianYaScore(), duration);
                    SCORE = SCORE + securityEvaluateBean.getData().getDianYaScore();
                    break;
                case 5:
                    // Temperature count; row 6 is revealed below so its spinner runs for the next
                    // step.
                    if (securityEvaluateBean.getData().getWenDuCount() > 0) {
                        mDatas.get(5).setCheckstr(securityEvaluateBean.getData().getWenDuCount() + "次过温");
                        mDatas.get(5).setSafty(false);
                        mDatas.get(5).setIconresult(R.mipmap.evaluate_unsafe);
                    } else {
                        mDatas.get(5).setCheckstr("");
                        mDatas.get(5).setSafty(true);
                        mDatas.get(5).setIconresult(R.mipmap.evaluate_safty);
                    }
                    mDatas.get(6).setShowVisible(true);
                    mDatas.get(6).setCheckstr("");
                    adapter.notifyDataSetChanged();

                    handler.sendEmptyMessageDelayed(6, duration);

                    runInt(SCORE, SCORE + securityEvaluateBean.getData().getWenDuScore(), duration);
                    SCORE = SCORE + securityEvaluateBean.getData().getWenDuScore();
                    break;
                case 6:
                    // Last check row; unlike the earlier cases it reveals no following row.
                    if (securityEvaluateBean.getData().getDianNengCount() > 0) {
                        mDatas.get(6).setCheckstr(securityEvaluateBean.getData().getDianNengCount() + "次过电量");
                        mDatas.get(6).setSafty(false);
                        mDatas.get(6).setIconresult(R.mipmap.evaluate_unsafe);
                    } else {
                        mDatas.get(6).setCheckstr("");
                        mDatas.get(6).setSafty(true);
                        mDatas.get(6).setIconresult(R.mipmap.evaluate_safty);
                    }
                    adapter.notifyDataSetChanged();

                    // Message 7 finishes the run once the last count animation has had duration
                    // ms.
                    handler.sendEmptyMessageDelayed(7, duration);

                    runInt(SCORE, SCORE + securityEvaluateBean.getData().getDianNengScore(), duration);
                    SCORE = SCORE + securityEvaluateBean.getData().getDianNengScore();
                    break;
                case 7:
                    // Resets the total so a retry starts counting from 0, matching the "0" text
                    // that onViewClick sets.
                    SCORE = 0;
                    tvUpdate.setText("重新检测");
                    tvUpdate.setEnabled(true);
                    // The conclusion text comes from the server result rather than from SCORE.
                    tvLevelrisk.setText(securityEvaluateBean.getData().getScoreConclusion());
                    break;
            }
            // Returning false lets the Handler fall through to its own handleMessage, which a
            // plain Handler leaves empty.
            return false;
        }
    });

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // Builds the seven rows in step order; only row 0 starts visible, so its spinner turns
        // while the request is pending.
        for (int i = 0; i < 7; i++) {
            EvaluateModelBean evaluateModelBean = new EvaluateModelBean();
            switch (i) {
                case 0:
                    evaluateModelBean.setTitle("智能设备检测");
                    evaluateModelBean.setContent("检测是否安装智能保护设备");
                    evaluateModelBean.setImage(R.mipmap.evaluate_1);
                    evaluateModelBean.setIconresult(R.mipmap.safty_refresh);
                    evaluateModelBean.setCheckstr("");
                    evaluateModelBean.setShowVisible(true);
                    mDatas.add(evaluateModelBean);
                    break;
                case 1:
                    evaluateModelBean.setTitle("异常漏电检测");
                    evaluateModelBean.setContent("检测线路是否漏电");
                    evaluateModelBean.setImage(R.mipmap.evaluate_2);
                    evaluateModelBean.setIconresult(R.mipmap.safty_refresh);
                    evaluateModelBean.setCheckstr("");
                    evaluateModelBean.setShowVisible(false);
                    mDatas.add(evaluateModelBean);
                    break;
                case 2:
                    evaluateModelBean.setTitle("线路短路检测");
                    evaluateModelBean.setContent("检测线路是否短路");
                    evaluateModelBean.setImage(R.mipmap.evaluate_3);
                    evaluateModelBean.setIconresult(R.mipmap.safty_refresh);
                    evaluateModelBean.setCheckstr("");
                    evaluateModelBean.setShowVisible(false);
                    mDatas.add(evaluateModelBean);
                    break;
                case 3:
                    evaluateModelBean.setTitle("负荷过载检测");
                    evaluateModelBean.setContent("检测负荷使用是否过载");
                    evaluateModelBean.setImage(R.mipmap.evaluate_4);
                    evaluateModelBean.setIconresult(R.mipmap.safty_refresh);
                    evaluateModelBean.setCheckstr("");
                    evaluateModelBean.setShowVisible(false);
                    mDatas.add(evaluateModelBean);
                    break;
                case 4:
                    evaluateModelBean.setTitle("供电电压检测");
                    evaluateModelBean.setContent("检测线路电压是否正常");
                    evaluateModelBean.setImage(R.mipmap.evaluate_5);
                    evaluateModelBean.setIconresult(R.mipmap.safty_refresh);
                    evaluateModelBean.setCheckstr("");
                    evaluateModelBean.setShowVisible(false);
                    mDatas.add(evaluateModelBean);
                    break;
                case 5:
                    evaluateModelBean.setTitle("线路温度检测");
                    evaluateModelBean.setContent("检测线路温度是否正常");
                    evaluateModelBean.setImage(R.mipmap.evaluate_6);
                    evaluateModelBean.setIconresult(R.mipmap.safty_refresh);
                    evaluateModelBean.setCheckstr("");
                    evaluateModelBean.setShowVisible(false);
                    mDatas.add(evaluateModelBean);
                    break;
                case 6:
                    evaluateModelBean.setTitle("电能异常检测");
                    evaluateModelBean.setContent("检测用能是否合理");
                    evaluateModelBean.setImage(R.mipmap.evaluate_7);
                    evaluateModelBean.setIconresult(R.mipmap.safty_refresh);
                    evaluateModelBean.setCheckstr("");
                    evaluateModelBean.setShowVisible(false);
                    mDatas.add(evaluateModelBean);
                    break;
            }
        }

        // One shared rotation animation; convert starts it on rows still showing the refresh icon.
        animation = AnimationUtils.loadAnimation(SafetyAssessmentActivity.this, R.anim.rotate_3);

        // convert rebinds a row each time notifyDataSetChanged runs, applying the row's current
        // text, icons and visibility.
        adapter = new CommonRecyclerViewAdapter<EvaluateModelBean>(SafetyAssessmentActivity.this, mDatas) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, EvaluateModelBean model, int position) {
                TextView tv_problem = (TextView) holder.getView(R.id.tv_problem);
                ImageView iv_refresh = (ImageView) holder.getView(R.id.iv_refresh);
                holder.setText(R.id.tv_warn, model.getTitle());
                holder.setText(R.id.tv_contentdetail, model.getContent());
                holder.setText(R.id.tv_problem, model.getCheckstr());
                holder.setImage(R.id.iv_picture, model.getImage());
                iv_refresh.setImageResource(model.getIconresult());
                //是否显示刷新图标
                if (model.isShowVisible()) {
                    iv_refresh.setVisibility(View.VISIBLE);
                    // The spinner turns only while the icon is the refresh placeholder; once a
                    // step sets the safe or unsafe icon, clearAnimation stops it.
                    if (model.getIconresult() == R.mipmap.safty_refresh) {
                        iv_refresh.startAnimation(animation);
                    } else {
                        iv_refresh.clearAnimation();
                    }
                } else {
                    // INVISIBLE keeps the row's layout space, so the list does not shift as rows
                    // are revealed.
                    iv_refresh.setVisibility(View.INVISIBLE);
                    iv_refresh.clearAnimation();
                }
                tv_problem.setText(model.getCheckstr());
                // Safe rows show gray text, all others red.
                if (model.isSafty()) {
                    tv_problem.setTextColor(getResources().getColor(R.color.text_gray9));
                } else {
                    tv_problem.setTextColor(getResources().getColor(R.color.red));
                }

            }

            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_safety;
            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvRecyclerview.setLayoutManager(manager);
        // Adds the custom divider with a 10 dp height converted to pixels.
        rvRecyclerview.addItemDecoration(new DividerItemDecoration(this, 1, UIUtils.dip2px(10)));
        rvRecyclerview.setAdapter(adapter);
    }

    /**
     * 指定整型数值的动画
     *
     * @param start    开始值
     * @param end      结束值
     * @param duration 时间
     */
    private void runInt(int start, int end, long duration) {
        // 改变弧形进度条的进度
        arcProgress.setProgress(start, end, duration2);

        // 改变 TextView 的内容
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        // The text count uses the caller's duration, 3000 ms from every step, while the arc above
        // uses duration2.
        valueAnimator.setDuration(duration);
        // Writes each intermediate integer, so the text counts up in steps of one from start to
        // end.
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 更新显示文字
                arcTextMark.setText(animation.getAnimatedValue().toString());
                // getAnimatedFraction()的值是从 0 到 1
                animation.getAnimatedFraction();
            }
        });
        // Steps start one duration apart, so each count ends as the next one begins.
        valueAnimator.start();
    }

    /**
     * Disables the button before the request so a second run cannot start while steps are pending.
     */
    @Override
    protected void initData() {
        tvUpdate.setText("正在检测");
        tvUpdate.setEnabled(false);
        // Must come before the request, because a response triggers handler steps that index
        // mDatas and use the adapter.
        initAdapter();
        // The reply arrives in onSuccess or onfailed with the evaluate code.
        myPresenter.evaluation(ConstantData.HOOMID);
    }

    /**
     * Progress values from runInt, which are the running totals, are measured against a maximum of
     * 100.
     */
    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("安全评测");
        arcProgress.setMaxProgress(100);
        arcProgress.setStartAngle(-90);
        // Routes taps on the update button to onViewClick.
        ViewUtils.setOnClickListeners(this, tvUpdate);
    }

    /**
     * The update button is enabled only after step 7 or a failure, so this restart runs only when
     * no step is queued.
     */
    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.tv_update: {
                tvUpdate.setText("正在检测");
                tvLevelrisk.setText("");
                tvUpdate.setEnabled(false);
                // Sets the arc straight to 0 without animation, matching the "0" text set below.
                arcProgress.setProgress(0.0F);
                //重新赋值
                for (int i = 0; i < mDatas.size(); i++) {
                    // Rows 1 to 6 go back to a hidden spinner; row 0 is set visible and spinning
                    // after the loop.
                    if (i != 0) {
                        mDatas.get(i).setIconresult(R.mipmap.safty_refresh);
                        mDatas.get(i).setShowVisible(false);
                    }
                    mDatas.get(i).setCheckstr("");
                }
                mDatas.get(0).setShowVisible(true);
                mDatas.get(0).setIconresult(R.mipmap.safty_refresh);
                arcTextMark.setText("0");
                adapter.notifyDataSetChanged();
                // Same request as initData; a success restarts the step chain from message 0.
                myPresenter.evaluation(ConstantData.HOOMID);
            }
            ;
            break;
        }
    }

    /**
     * Only the evaluate code is handled; the result is stored first because every step reads it.
     */
    @Override
    public void onSuccess(int mark, Object obj) {
        switch (mark) {
            case HttpConstants.CODE_EVALUATE:
                securityEvaluateBean = (SecurityEvaluateBean) obj;
                // Waits duration before step 0, so row 0's spinner turns at least 3000 ms even
                // when the reply is quick.
                handler.sendEmptyMessageDelayed(0, duration);
                break;
        }
    }

    /**
     * Hides row 0's spinner and re-enables the button so the user can retry; no step was queued,
     * so SCORE is still 0.
     */
    @Override
    public void onfailed(int mark, String msg) {
        tvUpdate.setText("重新检测");
        tvUpdate.setEnabled(true);
        mDatas.get(0).setShowVisible(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending step message, so no step touches the views after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Left empty; the rotating row icons serve as the loading indicator.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * The presenter is built with this activity as its view, and its results come back through
     * onSuccess and onfailed.
     */
    @Override
    public SecurityCenterPresenter initPresenter() {
        return new SecurityCenterPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safetyassessment;
    }
}
