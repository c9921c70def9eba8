/*
 * Lists the home's linkages in a swipe-menu list with pull-to-refresh, and lets the user edit,
 * delete, enable or disable, and reorder them. All loading and all actions go through the
 * presenter. onSuccess and onfailed tell replies apart by result code, then show the empty view or
 * the data view depending on the adapter's row count. The row positions for deletes and for enable
 * toggles are kept in fields between the request and its reply. Editing and reordering open other
 * screens for a result. Any RESULT_OK reloads the list, and so does every resume.
 */
package com.solrelin.wywl.dxy.module.pagesmart;

import android.content.Intent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.LinksBean;
import com.solrelin.wywl.dxy.bean.SmartItemDataBean;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;
import com.solrelin.wywl.dxy.view.SignDialog;
import com.solrelin.wywl.dxy.view.pulltorefresh.PulltoRefreshview;
import com.solrelin.wywl.dxy.view.pulltorefresh.RefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SmartLinkFragment extends BaseMVPFragment<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View {

    @BindView(R.id.swip_refresh)
    PulltoRefreshview swipRefresh;
    @BindView(R.id.swipeMenu_listView)
    SwipeMenuListView listView;
    /**
     * Request code shared by the edit and sort screens. onActivityResult does not check it.
     */
    private static final int REQUESTCODELINK = 0x70;
    private CommonAdapter<SmartItemDataBean> adapter;
    private List<SmartItemDataBean> mDatas = new ArrayList<>();
    private VaryViewHelper varyViewHelper;
    private int homeId;
    private boolean isResume;
    /**
     * Row index saved when a delete is confirmed. The adapter removes that row when the delete
     * succeeds.
     */
    private int deletePosition;
    /**
     * ClickPosition and act record the row and the toggle just requested, so onSuccess can update
     * that row's running flag. act holds the opposite word of the command that was sent.
     */
    private int ClickPosition;
    private String act;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_smartscenes;
    }

    private void initAdapter() {
        // The creator needs the fragment for its context and strings, so the field is set before
        // the list can ask for a menu.
        SmartLinkMenuCreator creator = new SmartLinkMenuCreator();
        creator.fragment = this;
        listView.setMenuCreator(creator);
        listView.setCloseInterpolator(new DecelerateInterpolator()); // 设置滑动的时候平滑
        listView.setOpenInterpolator(new DecelerateInterpolator());
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            public SignDialog signDialog;
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The index follows the order in which SmartLinkMenuCreator adds items: 0 is edit
                // and 1 is delete.
                switch (index) {
                    case 0:
                        // Opens AddLinkActivity with type 0 and this row's id, the same as the
                        // editor icon inside the row does.
                        Intent intent = new Intent(getActivity(), AddLinkActivity.class);
                        intent.putExtra("type", 0);
                        intent.putExtra("linkid", adapter.getItem(position).getId());
                        UIUtils.startActivityForResult(intent, REQUESTCODELINK);
                        break;
                    case 1:
                        //删除
                        signDialog = new SignDialog.Builder(getActivity())
                                .setLeftOnClick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        signDialog.dismiss();
                                    }
                                })
                                .setRightOnClick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        signDialog.dismiss();
                                        // The position is stored before the request so that the
                                        // success handler knows which row to drop.
                                        deletePosition = position;
                                        myPresenter.deletelinkageId(adapter.getItem(position).getId() + "");
                                    }
                                })
                                .create();
                        signDialog.show();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        // Rows are built from mDatas. reloadListView and removeListViewForOne change that data
        // when the presenter replies.
        adapter = new CommonAdapter<SmartItemDataBean>(getActivity(), mDatas, R.layout.item_link_scene) {
            public RelativeLayout rt_container;
            private RecyclerView recyclerviewItem;

            @Override
            public void convert(final ViewHolder holder, SmartItemDataBean t, final int position) {
                final CheckBox cb_select = holder.getView(R.id.cb_select);
                rt_container = holder.getView(R.id.rt_container);
                ImageView iv_editor = holder.getView(R.id.iv_editor);
                recyclerviewItem = holder.getView(R.id.recyclerview_item);
                holder.setText(R.id.tv_title, t.getSceneName());
                String carryingMethod = t.getCarryingMethod();
                iv_editor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), AddLinkActivity.class);
                        intent.putExtra("type", 0);
                        intent.putExtra("linkid", adapter.getItem(position).getId());
                        UIUtils.startActivityForResult(intent, REQUESTCODELINK);
                    }
                });
                // A missing carrying method counts as cloud triggering, and so does the one fixed
                // value. Any other value shows local triggering.
                if (carryingMethod == null || carryingMethod.equals("cloud-api.vendor.example")) {
                    holder.setText(R.id.tv_localcenter, "云端触发");
                    holder.setImageResource(R.id.iv_localcenter, R.mipmap.internet_start_link);
                } else {
                    holder.setText(R.id.tv_localcenter, "本地触发");
                    holder.setImageResource(R.id.iv_localcenter, R.mipmap.local_start_link);
                }
                //选中状态
                if (t.isOnRunning()) {
                    cb_select.setChecked(true);
                } else {
                    cb_select.setChecked(false);
                }
                // A horizontal manager with sideways scrolling turned off, so the row's image
                // strip cannot be scrolled.
                LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
                    @Override
                    public boolean canScrollHorizontally() {
                        return false;
                    }
                };
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerviewItem.setLayoutManager(manager);
                List<String> cloudList = t.getImages();
                // A null image list is replaced with an empty one so the inner adapter always gets
                // a list. A new inner adapter is set each time the row is bound.
                if (cloudList == null) {
                    cloudList = new ArrayList<>();
                }
                CommonRecyclerViewAdapter adapterLink=new CommonRecyclerViewAdapter<String>(getContext(),cloudList) {
                    private ImageView image_link;

                    @Override
                    public void convert(CommonRecyclerViewHolder holder,final String t, int position) {
                        image_link = holder.getView(R.id.image_link);
                        GlideImgManager.loadImage(getContext(),t,image_link);
                    }

                    @Override
                    public int getLayoutViewId(int viewType) {
                        return R.layout.item_link_image;
                    }
                };
                recyclerviewItem.setAdapter(adapterLink);
                //选中状态的改变
                cb_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickPosition=position;
                        if (cb_select.isChecked()){
                            act="stop";
                            myPresenter.onlinelinkage(adapter.getItem(position).getId()+"","start");
                        }else{
                            act="start";
                            myPresenter.onlinelinkage(adapter.getItem(position).getId()+"","stop");
                        }
                    }
                });
            }
        };
        listView.setAdapter(adapter);
        // A long press on any row opens the sort screen in linkage mode (type 1). Returning true
        // consumes the press, so no item click follows.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), SmartCustomSortActivity.class);
                intent.putExtra("type", 1);
                UIUtils.startActivityForResult(intent, REQUESTCODELINK);
                return true;
            }
        });
    }

    /**
     * 下拉刷新
     */
    private void setRefresh() {
        swipRefresh.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                myPresenter.linkages(homeId);
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                //列表没有数据或第一条数据在顶部时才允许下拉刷新
                boolean enable = listView != null && listView.getChildCount() > 0 ? listView.getFirstVisiblePosition() == 0
                        && listView.getChildAt(0).getTop() == 0 : listView != null && listView.getChildCount() == 0;
                swipRefresh.setCanRefresh(enable);
            }
        });

    }

    @Override
    protected void initView() {
        // The helper swaps the list for an empty view, and tapping that view reloads linkages.
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(getActivity(), listView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myPresenter.linkages(homeId);
            }
        });
        varyViewHelper.setUpImage(R.mipmap.no_links_image);
        varyViewHelper.setUpText(UIUtils.getString(getActivity(), R.string.smartLink_add));

        initAdapter();
        // homeId is set once here, and every later reload uses this stored value.
        homeId = ConstantData.HOOMID;
        setRefresh();
    }


    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    public void onfailed(int result, String error) {
        // Errors from loading the list are not toasted. The empty or data view below shows that
        // state instead.
        if (result != HttpConstants.CODE_LINKES) {
            UIUtils.showToast(error);
        }
        // A failed toggle redraws the rows, so the checkbox returns to the item's unchanged
        // onRunning value.
        if (result == HttpConstants.CODE_ONLINELINKAGE){
            adapter.notifyDataSetChanged();
        }
        if (adapter.getCount() == 0) {
            varyViewHelper.showEmptyView();
        } else {
            varyViewHelper.showDataView();
        }
    }

    @Override
    public void showLoading() {
        // Showing the data view while loading hides any empty view left over from before. The
        // refresh spinner is stopped in hideLoading.
        varyViewHelper.showDataView();
    }

    @Override
    public void hideLoading() {
        swipRefresh.setRefreshing(false);
    }

    @Override
    public void onSuccess(int result, Object o) {
        if (result == HttpConstants.CODE_LINKES) {
            LinksBean linksBean = (LinksBean) o;
            // Sorts the reply in place by the items' own comparison, the same order the sort
            // screen starts from, then replaces the rows.
            Collections.sort(linksBean.getData());
            adapter.reloadListView(linksBean.getData(), true);
        } else if (result == HttpConstants.CODE_DELETELINKAGEID) {
            UIUtils.showToast(UIUtils.getString(getActivity(), R.string.string_deletecomplete));
            adapter.removeListViewForOne(deletePosition);
        } else if (result == 44) {
            UIUtils.showToast(UIUtils.getString(getActivity(), R.string.string_setcomplete));
        } else if (result==HttpConstants.CODE_ONLINELINKAGE){
            // act is the opposite of the command sent, so "start" here means the linkage was
            // stopped. Only the flag changes, because the checkbox already shows the new state
            // from the click.
            if (act.equals("start")){
                UIUtils.showToast("联动已禁用");
                adapter.getItem(ClickPosition).setOnRunning(false);
            }else{
                UIUtils.showToast("联动已启用");
                adapter.getItem(ClickPosition).setOnRunning(true);
            }
        }
        // Runs after every result, so a delete that empties the list switches to the empty view.
        if (adapter.getCount() == 0) {
            varyViewHelper.showEmptyView();
        } else {
            varyViewHelper.showDataView();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reloads, whichever screen returned it.
        if (resultCode == getActivity().RESULT_OK) {
            //刷新
            myPresenter.linkages(homeId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        isResume = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
        // Reloads on each resume, so the list also refreshes after returning from a screen that
        // gave no result. The null check skips the load while no presenter is set.
        if (myPresenter!=null){
            myPresenter.linkages(homeId);
        }
    }
}
