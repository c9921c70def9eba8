/*
 * Shows the models available for the brand and category chosen on the previous screen, and opens
 * the remote control screen that matches the category when a row is tapped. initData copies the
 * intent extras into fields and builds the adapter, then requests models by category and English
 * brand name; onSuccess fills the adapter's list. After a response, the list ends with one
 * placeholder row drawn with its own layout. A tap on any row passes a model code and the carried
 * extras to the target screen.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.BrandsBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SelectInfraredTypeActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {


  @BindView(R.id.recyclerview)
  RecyclerView recyclerview;
  private CommonRecyclerViewAdapter<BrandsBean.DataBean> adapter;
  /**
   * Passed to the adapter and also indexed by the adapter's own methods to find the last row.
   */
  private List<BrandsBean.DataBean> mDatas = new ArrayList<>();
  private String category;
  private String icon;
  private String brandCn;
  private String brandEn;
  private Context context;
  /**
   * Raw response, kept unfiltered so the click handler can fall back to its first entry.
   */
  private BrandsBean brandsBean;
  private String gatewayCategory;
  private String gatewayDevno;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_homepage_selectinfraredtype;
  }

  @Override
  public HomeDataPresenter initPresenter() {
    return new HomeDataPresenter(this);
  }

  @Override
  public void onSuccess(int what, Object model) {
    if (what == HttpConstants.CODE_BRANDMODES) {
      brandsBean = (BrandsBean) model;
      // Entries whose model is "no_model" are skipped: a response of three models where one is
      // "no_model" yields two model rows.
      for (int i = 0; i < brandsBean.getData().size(); i++) {
        if (!"no_model".equals(brandsBean.getData().get(i).getModel())) {
          mDatas.add(brandsBean.getData().get(i));
        }
      }
      // Placeholder appended after the real models. With two kept models it sits at position 2,
      // which getLayoutViewId maps to item_nofind.
      mDatas.add(new BrandsBean.DataBean());
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onfailed(int what, String msg) {

  }

  @Override
  public void showLoading() {
    showLoaddialog();
  }

  @Override
  public void hideLoading() {
    hideLoaddialog();
  }

  @Override
  protected void initData() {
    // Kept for setClass in the click listener, where this refers to the listener object.
    context = this;
    category = getIntent().getStringExtra("category");
    icon = getIntent().getStringExtra("icon");
    brandCn = getIntent().getStringExtra("brandCn");
    brandEn = getIntent().getStringExtra("brandEn");
    gatewayCategory = getIntent().getStringExtra("gatewayCategory");
    gatewayDevno = getIntent().getStringExtra("gatewayDevno");
    initAdapter();
    // Requested after initAdapter so that onSuccess finds an adapter to notify.
    myPresenter.models(category, brandEn);
  }

  @Override
  protected void initView() {
    titleBar.titleMiddle.setText(UIUtils.getString(R.string.selecttype));
  }

  private void initAdapter() {
    adapter = new CommonRecyclerViewAdapter<BrandsBean.DataBean>(this, mDatas) {
      @Override
      public void convert(CommonRecyclerViewHolder holder, BrandsBean.DataBean my_items, int position) {
        // The last row is the placeholder, so no title text is set for it.
        if (position < mDatas.size() - 1) {
          holder.setText(R.id.tv_title, my_items.getModel());
        }
      }

      @Override
      public int getLayoutViewId(int viewType) {
        // With four rows, position 3 gets item_nofind and positions 0 to 2 get item_select_brand.
        if (viewType == mDatas.size() - 1) {
          return R.layout.item_nofind;
        }
        return R.layout.item_select_brand;
      }

      // view type is the position, so the last ("not found") row gets its own layout
      @Override
      public int getItemType(int position) {
        return position;
      }
    };
    LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
    recyclerview.setLayoutManager(mLinearLayoutManager);
    recyclerview.addItemDecoration(new DividerItemDecoration(this, 1));
    recyclerview.setAdapter(adapter);
    adapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        Intent intent = new Intent();
        intent.putExtra("category", category);
        intent.putExtra("icon", icon);
        intent.putExtra("brandEn", brandEn);
        intent.putExtra("gatewayCategory", gatewayCategory);
        intent.putExtra("gatewayDevno", gatewayDevno);

        // Uses the tapped row's model code when it has one. Otherwise, for example on a row whose
        // code is null, it falls back to the first entry of the raw response, which may be an
        // entry that was hidden as "no_model". If there is no response data, no modelCode extra is
        // sent.
        if (adapter.getItem(position) != null && adapter.getItem(position).getModelCode() != null) {
          intent.putExtra("modelCode", adapter.getItem(position).getModelCode());
        } else if (brandsBean != null && brandsBean.getData() != null && !brandsBean.getData().isEmpty()) {
          intent.putExtra("modelCode", brandsBean.getData().get(0).getModelCode());
        }
        // Each category picks its control screen and a title made of the device type plus the
        // Chinese brand name. TV, network TV, set-top box and fan share TvControlActivity and are
        // told apart by tvType 0, 1, 2 and 3. A category not listed here starts nothing.
        switch (category) {
          case "IRTV"://电视
            intent.putExtra("tvType", 0);
            intent.putExtra("tvname","电视-"+brandCn);
            intent.setClass(context, TvControlActivity.class);
            startActivity(intent);
            break;
          case "IRPJT"://投影仪
            intent.putExtra("tvname","投影仪-"+brandCn);
            intent.setClass(context, ProjectorActivity.class);
            startActivity(intent);

            break;
          case "IRDVD"://dvd
            intent.putExtra("tvname","DVD-"+brandCn);
            intent.setClass(context, DVDActivity.class);
            startActivity(intent);
            break;
          case "IRSLR"://单反
            intent.putExtra("tvname","单反-"+brandCn);
            intent.setClass(context, CameraActivity.class);
            startActivity(intent);
            break;
          case "IRARC"://空调
            intent.putExtra("tvname","空调-"+brandCn);
            intent.setClass(context, ConditionActivity.class);
            startActivity(intent);
            break;
          case "IRTVBOX"://机顶盒
            intent.putExtra("tvType", 2);
            intent.putExtra("tvname","机顶盒-"+brandCn);
            intent.setClass(context, TvControlActivity.class);
            startActivity(intent);
            break;
          case "IRFAN"://风扇
            intent.putExtra("tvType", 3);
            intent.putExtra("tvname","风扇-"+brandCn);
            intent.setClass(context, TvControlActivity.class);
            startActivity(intent);
            break;
          case "IRAIR"://空气净化器
            intent.putExtra("tvname","空气净化器-"+brandCn);
            intent.setClass(context, AirCleanerActivity.class);
            startActivity(intent);
            break;
          case "IRWATER"://热水器
            intent.putExtra("tvname","热水器-"+brandCn);
            intent.setClass(context, HeaterActivity.class);
            startActivity(intent);
            break;
          case "IRIPTV"://网络电视
            intent.putExtra("tvType", 1);
            intent.putExtra("tvname","网络电视-"+brandCn);
            intent.setClass(context, TvControlActivity.class);
            startActivity(intent);
            break;
        }

      }
    });
  }

}
