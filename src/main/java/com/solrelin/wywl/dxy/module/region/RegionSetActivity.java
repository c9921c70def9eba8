/*
 * Hosts the settings for one area: a header showing its name, and two swipeable tabs,
 * ProjectListFragment and RegionListFragment, both built for the same area id. onResume fetches
 * the area's entries through the presenter, and onSuccess caches them so that RegionListFragment
 * can look up counts through getDataBean. The title's right image opens RegionEditeActivity. When
 * that activity returns DeleteResultCode, this screen closes half a second later. A nonzero id
 * takes precedence over areaid throughout.
 */
package com.solrelin.wywl.dxy.module.region;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.region.RegionAreaList;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.module.CitySelect.util.GsonUtil;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.RegionContract;
import com.solrelin.wywl.dxy.mvp.presenter.RegionPresenter;
import com.solrelin.wywl.dxy.view.ViewPagerSlide;

import java.util.ArrayList;
import java.util.List;

public class RegionSetActivity extends BaseMVPActivity<RegionContract.View,RegionPresenter> implements RegionContract.View {

  @BindView(R.id.tv_currentarea)
  TextView tvCurrentarea;
  @BindView(R.id.project_tablayout)
  TabLayout projectTablayout;
  @BindView(R.id.vp_content)
  ViewPagerSlide vpContent;

  private String areaname;
  private int areaid;

  private List<Fragment> fragments=new ArrayList<>();
  private List<String> titles=new ArrayList<>();
  private  int id;

  /**
   * Passed unchanged to RegionEditeActivity, which uses its counts to decide whether delete is
   * allowed.
   */
  private RegionAreaList.DataBean thisDataBean;
  /**
   * Null until the first CODE_GETBYAREAID reply arrives.
   */
  private RegionAreaList regionAreaList;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_regionset;
    }

    @Override
    protected void initData() {
      areaname=getIntent().getStringExtra("name");
      areaid=getIntent().getIntExtra("areaid",0);
      id=getIntent().getIntExtra("id",0);
      thisDataBean= GsonUtil.getBean(getIntent().getStringExtra("dataBean"),RegionAreaList.DataBean.class);
      tvCurrentarea.setText("当前区域: "+areaname);

      initTablayout();
    }

    private void initTablayout()
    {
        // With id=7 and areaid=3, both tabs are built for area 7.
        if(id!=0){
            fragments.add(new ProjectListFragment(id,areaname));
            fragments.add(new RegionListFragment(id,areaname));
        }else{
            fragments.add(new ProjectListFragment(areaid,areaname));
            fragments.add(new RegionListFragment(areaid,areaname));
        }


        titles.add("场所管理");
        titles.add("子区域管理");


        vpContent.setSlide(true);
        // Fragments are built once and returned by position. titles is indexed alongside
        // fragments, so both lists must keep the same order and length.
        vpContent.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);

            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });

        // Tabs take their labels from getPageTitle.
        projectTablayout.setupWithViewPager(vpContent);


    }

  /**
   * @param typeNum 1是区域
   */
    public RegionAreaList.DataBean getDataBean(int id, int typeNum) {
        // 列表尚未加载时没有可查的数据
        if (regionAreaList == null) return null;
        // A linear scan returns the first entry matching both id and typeNum. For example, id 12
        // with typeNum 1 skips an entry with id 12 and typeNum 2.
        List<RegionAreaList.DataBean> dataBeans = regionAreaList.getData();
        for (RegionAreaList.DataBean d : dataBeans) {
            if(d.getId()==id&&d.getTypeNum()==typeNum) return d;
        }
        return null;
    }

    @Override
    protected void initView() {
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        titleBar.titleImageRight.setImageResource(R.mipmap.set_activity_black);
        titleBar.titleMiddle.setText("区域设置");
    }

    @Override
    protected void onViewClick(View view) {
      switch (view.getId()){
          case R.id.title_image_right:
              // id and areaid are passed exactly as received, so the editor applies the same rule
              // that id takes precedence.
              RegionEditeActivity.startRegionEditeActivity(this,thisDataBean,areaid,areaname,id);
              break;


      }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("fbw", "resultCode:" + resultCode);
        // requestCode is not compared, so resultCode alone decides whether this screen closes.
        if (resultCode == RegionEditeActivity.DeleteResultCode) {
            //当前区域被删除
            new Handler(getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 500);
        }
    }

    @Override
    public void onSuccess(int code, Object o) {
        if (code == HttpConstants.CODE_GETBYAREAID) {
            regionAreaList = (RegionAreaList) o;
        }
    }

    /**
     * Failures are not shown here; regionAreaList keeps its previous value.
     */
    @Override
    public void onfailed(int code, String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public RegionPresenter initPresenter() {
        return new RegionPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is refetched on every resume, so the counts reflect changes made in screens
        // opened from here.
        if (id == 0) {
            myPresenter.getbyAreaId(areaid);
        } else {
            myPresenter.getbyAreaId(id);
        }
    }


}
