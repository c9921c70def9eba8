/*
 * Lists the brands for the device category passed in by the launching intent, lets the user narrow
 * them with a search box, and opens the model selection screen for the tapped brand. initData
 * reads the intent extras and builds the adapter before it asks the presenter for brands, because
 * the response callback onSuccess writes into that adapter. The full response list is kept in
 * mDatasAll. The text watcher copies matching entries into mDatasSelect and hands whichever list
 * applies to the adapter. The four intent extras are passed on unchanged to the next screen,
 * together with the chosen brand names.
 */
package com.solrelin.wywl.dxy.module.pagehome;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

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

public class SelectInfraredBrandActivity extends BaseMVPActivity<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {


  @BindView(R.id.et_search)
  EditText etSearch;
  @BindView(R.id.recyclerview)
  RecyclerView recyclerview;
  private CommonRecyclerViewAdapter<BrandsBean.DataBean> adapter;
  /**
   * Full brand list from the latest response; the search filter only ever reads from this list,
   * not from what is on screen.
   */
  private List<BrandsBean.DataBean> mDatasAll = new ArrayList<>();
  private List<BrandsBean.DataBean> mDatasSelect = new ArrayList<>();
  /**
   * Backing list given to the adapter when it is built; it starts empty, so the list shows nothing
   * until brands arrive.
   */
  private List<BrandsBean.DataBean> mDatas = new ArrayList<>();
  private String category;
  private String icon;
  private String gatewayCategory;
  private String gatewayDevno;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_homepage_selectinfraredbrand;
  }

  @Override
  public HomeDataPresenter initPresenter() {
    return new HomeDataPresenter(this);
  }

  @Override
  public void onSuccess(int what, Object model) {
    // Only the brands response is handled; other request codes are ignored.
    if (what == HttpConstants.CODE_BRANDS) {
      BrandsBean brandsBean = (BrandsBean) model;
      mDatasAll = brandsBean.getData();
      adapter.refreshDatas(brandsBean.getData(), true);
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
    category = getIntent().getStringExtra("category");
    icon = getIntent().getStringExtra("icon");
    gatewayCategory = getIntent().getStringExtra("gatewayCategory");
    gatewayDevno = getIntent().getStringExtra("gatewayDevno");
    initAdapter();
    myPresenter.brands(category);

    etSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Case-sensitive substring match on the Chinese brand name: typing "ab" keeps "xaby" but
        // not "xAby". An empty box shows the full list again.
        if (!TextUtils.isEmpty(s)) {
          // Cleared on every keystroke so that matches for the previous text do not carry over.
          mDatasSelect.clear();
          for (int i = 0; i < mDatasAll.size(); i++) {
            if (mDatasAll.get(i).getBrandCN().contains(s)) {
              mDatasSelect.add(mDatasAll.get(i));
            }
          }
          adapter.refreshDatas(mDatasSelect, true);
        } else {
          mDatasSelect.clear();
          adapter.refreshDatas(mDatasAll, true);
        }
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
  }

  @Override
  protected void initView() {
    titleBar.titleMiddle.setText(UIUtils.getString(R.string.selectbrand));
  }

  private void initAdapter() {
    adapter = new CommonRecyclerViewAdapter<BrandsBean.DataBean>(this, mDatas) {
      @Override
      public void convert(CommonRecyclerViewHolder holder, BrandsBean.DataBean my_items, int position) {
        holder.setText(R.id.tv_title, my_items.getBrandCN());
      }

      @Override
      public int getLayoutViewId(int viewType) {
        return R.layout.item_select_brand;
      }
    };
    LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
    recyclerview.setLayoutManager(mLinearLayoutManager);
    recyclerview.addItemDecoration(new DividerItemDecoration(this, 1));
    recyclerview.setAdapter(adapter);
    adapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        Intent intent = new Intent(SelectInfraredBrandActivity.this, SelectInfraredTypeActivity.class);
        intent.putExtra("gatewayCategory", gatewayCategory);
        intent.putExtra("gatewayDevno", gatewayDevno);
        intent.putExtra("category", category);
        intent.putExtra("icon", icon);
        // Both the Chinese and the English names are sent; the next screen requests models by the
        // English name and uses the Chinese one in its titles.
        intent.putExtra("brandCn", adapter.getItem(position).getBrandCN());
        intent.putExtra("brandEn", adapter.getItem(position).getBrandEN());
        UIUtils.startActivity(intent);
      }
    });
  }
}
