/*
 * Lets the user page through four home background images and save one. ImagePosition is 1-based,
 * while ViewPager pages and dots are 0-based, and the page listener keeps ImagePosition at page +
 * 1. With type 0, save sends a modify-home request. On success it returns ImagePosition as the
 * activity result and posts a NewHome event. With type 1, save returns the result at once without
 * a request.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.HomeHeaderAdapter;
import com.solrelin.wywl.dxy.bean.LinkManage;
import com.solrelin.wywl.dxy.bean.NewHome;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.AuthorizationContract;
import com.solrelin.wywl.dxy.mvp.presenter.AuthorizationPresenter;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SelectHomeBgActivity extends BaseMVPActivity<AuthorizationContract.View, AuthorizationPresenter> implements AuthorizationContract.View {



    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ll_dots)
    LinearLayout llDots;


    /**
     * This is the 1-based image number that is saved. For example, selecting page 2 (0-based) sets
     * it to 3.
     */
    private int ImagePosition;
    /**
     * 0 saves through the server, and 1 only returns the choice. With any other value, the save
     * button does nothing.
     */
    private int type;
    private List<LinkManage> listLinkMange = new ArrayList<>();
    private HomeHeaderAdapter idadapter;



    /**
     * Holds one dot per page, in page order, so index i in this list matches page i.
     */
    private List<View> dotList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagemine_selecthomebg;
    }

    private void initDot(int size) {

        // The dot for the saved page starts green. A later page change repaints the dots to match.
        for (int i = 0; i < size; i++) {
            View dot = new View(this);
            // The saved image is 1-based, so ImagePosition 3 colours dot index 2 green.
            if (i == ImagePosition - 1) {
                dot.setBackgroundResource(R.drawable.dot_bg_green);
            } else {
                dot.setBackgroundResource(R.drawable.dot_bg_gray);
            }
            // Each dot is 8dp square, with 4dp margins except a 6dp bottom margin.
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(UIUtils.dip2px(8), UIUtils.dip2px(8));
            params2.setMargins(UIUtils.dip2px(4), UIUtils.dip2px(4), UIUtils.dip2px(4), UIUtils.dip2px(6));
            llDots.addView(dot, params2);
            dotList.add(dot);
        }
    }


    @Override
    protected void initData() {
        // The default of 1 selects the first page.
        ImagePosition=getIntent().getIntExtra("ImagePosition",1);
        type=getIntent().getIntExtra("type",0);
        // setData builds the pager and dots, so viewpager and llDots must already be bound.
        setData();
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("家庭图片");
        titleBar.titleRight.setText("保存");
        titleBar.titleRight.setVisibility(View.VISIBLE);
        params1 = new LinearLayout.LayoutParams(UIUtils.dip2px(6), UIUtils.dip2px(6));

    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()){
            case R.id.title_right:
                if (type==0){
                    Map<String,String> map=new HashMap<>();
                    // ConstantData.HOOMID is turned into a string by concatenation, because the
                    // map holds only strings.
                    map.put("id", ConstantData.HOOMID+"");
                    map.put("homename",ConstantData.HOOMENAME);
                    // homeimg sends the 1-based index, the same value the activity result carries.
                    map.put("homeimg",ImagePosition+"");
                    myPresenter.modifyhomes(map);

                }else if (type==1){
                    Intent intent=new Intent();
                    intent.putExtra("ImagePosition",ImagePosition);
                    setResult(RESULT_OK,intent);
                    finish();
                }
                break;
        }
    }



    @Override
    public void onSuccess(int code, Object data) {
        if (code==HttpConstants.CODE_MODIFYHOME){//修改家庭
            UIUtils.showToast("修改成功");
            Intent intent=new Intent();
            intent.putExtra("ImagePosition",ImagePosition);
            setResult(RESULT_OK,intent);
            finish();
            //通知刷新
            EventBus.getDefault().post(new NewHome());
        }
    }

    @Override
    public void onfailed(int code, String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    protected void initPageListener() {
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // This converts the 0-based page back to the 1-based image number.
                ImagePosition=position+1;

                for (int i = 0; i < dotList.size(); i++) {
                    View tempView = dotList.get(i);
                    // The pages and dots are equal in number, so the modulo equals position here.
                    // For example, page 2 turns dot 2 green and the rest gray.
                    if (i == (position % dotList.size())) {
                        tempView.setBackgroundResource(R.drawable.dot_bg_green);
                    } else {
                        tempView.setBackgroundResource(R.drawable.dot_bg_gray);
                    }
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void setData(){
        // Adds four pages. Their count sets the number of dots and the range of ImagePosition, 1
        // to 4.
        listLinkMange.add(new LinkManage(1,0));
        listLinkMange.add(new LinkManage(2,0));
        listLinkMange.add(new LinkManage(3,0));
        listLinkMange.add(new LinkManage(4,0));
        // The adapter receives the 0-based start page.
        idadapter=new HomeHeaderAdapter(this,listLinkMange,ImagePosition-1);
        // With four entries added above, this check always passes.
        if (listLinkMange.size()>0){
            viewpager.setAdapter(idadapter);
            // This jump happens before initPageListener registers the listener, so onPageSelected
            // does not fire for it. That is why initDot colours the starting dot itself.
            viewpager.setCurrentItem(ImagePosition-1);
        }
        initDot(listLinkMange.size());
        initPageListener();
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    private LinearLayout.LayoutParams params1;
    @Override
    public AuthorizationPresenter initPresenter() {
        return new AuthorizationPresenter(this);
    }
}
