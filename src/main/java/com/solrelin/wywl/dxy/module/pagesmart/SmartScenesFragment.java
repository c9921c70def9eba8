/*
 * Lists the current home's scenes in a swipe-menu list and loads them through the presenter's
 * scenes(homeId). Each response is sorted before display, and each row is labelled as cloud- or
 * local-triggered. Swiping left reveals the edit and delete buttons built by
 * SmartScenesMenuCreator. A tap opens the scene editor and a long press opens the sort screen.
 * Tapping a row's loading area runs the scene through onlinelinkage. Responses arrive in onSuccess
 * or onfailed, which update the adapter and the empty or data view. The list reloads on resume, on
 * pull-to-refresh, on retry and on any RESULT_OK from a launched screen.
 */
package com.solrelin.wywl.dxy.module.pagesmart;

import android.app.Activity;
import android.content.Intent;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.SceneBean;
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
import com.solrelin.wywl.dxy.view.LoadingCircleView;
import com.solrelin.wywl.dxy.view.SignDialog;
import com.solrelin.wywl.dxy.view.pulltorefresh.PulltoRefreshview;
import com.solrelin.wywl.dxy.view.pulltorefresh.RefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SmartScenesFragment extends BaseMVPFragment<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View{

    @BindView(R.id.swip_refresh)
    PulltoRefreshview swipRefresh;

    @BindView(R.id.swipeMenu_listView)
    SwipeMenuListView listView;

    /**
     * Last scenes response, replaced on each successful load. Being public and static, it is
     * shared by every instance and readable from other classes.
     */
    public static SceneBean sceneBean;
    private CommonAdapter<SmartItemDataBean> adapter;
    private List<SmartItemDataBean> mDatas=new ArrayList<>();
    private VaryViewHelper varyViewHelper;
    public boolean isResume;
    /**
     * Row chosen for deletion. It is set when the user confirms and is read when the delete
     * response arrives.
     */
    public int deletePosition;
    private int homeId;
    private static final int REQUESTCODESCENES=110;
    /**
     * Fetched lazily on the first run tap and reused afterwards.
     */
    private Vibrator vibrator;
    /**
     * -1 means no pending spinner. A run tap stores the row, and the next bind of that row starts
     * the rotation and resets this to -1, so the spinner starts once per tap.
     */
    private int clickPosition=-1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_smartscenes;
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    private void initAdapter(){
        // The creator needs the fragment before the list asks it for menus, because create() reads
        // the fragment's context.
        SmartScenesMenuCreator creator = new SmartScenesMenuCreator();
        creator.fragment = this;
        listView.setMenuCreator(creator);
        listView.setCloseInterpolator(new DecelerateInterpolator());
        listView.setOpenInterpolator(new DecelerateInterpolator());
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            public SignDialog signDialog;

            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {

                // Indexes follow the order SmartScenesMenuCreator adds its items: 0 is edit and 1
                // is delete.
                switch (index) {
                    case 0:
                        //进入编辑页面
                        Intent intent = new Intent(getActivity(), AddScenseActivity.class);
                        // Type 0 with "sceneid" opens the editor for this existing scene, the same
                        // as a plain row tap.
                        intent.putExtra("type",0);
                        intent.putExtra("sceneid",adapter.getItem(position).getId());
                        UIUtils.startActivityForResult(intent,REQUESTCODESCENES);
                        break;
                    case 1:
                        // The dialog is kept in a field so that both button listeners, which are
                        // built before create() returns, can reach it when clicked.
                        signDialog = new SignDialog.Builder(getActivity())
                                .setContentText(UIUtils.getString(getActivity(), R.string.deletescene_confirm))
                                .setLeftOnClick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        signDialog.dismiss();
                                    }
                                })
                                .setRightOnClick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        signDialog.dismiss();
                                        // The position is recorded before the request so that
                                        // onSuccess removes the right row. The id is sent as a
                                        // string.
                                        deletePosition=position;
                                        myPresenter.deletesceneId(adapter.getItem(position).getId()+"");
                                    }
                                }).create();
                        signDialog.show();
                        break;
                }
                // Returning false lets SwipeMenuListView close the menu after the click.
                return false;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //进入编辑页面
                Intent intent = new Intent(getActivity(), AddScenseActivity.class);
                intent.putExtra("type",0);
                intent.putExtra("sceneid",adapter.getItem(position).getId());
                UIUtils.startActivityForResult(intent,REQUESTCODESCENES);

            }
        });

        // The menu is revealed by swiping left.
        listView.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
        adapter=new CommonAdapter<SmartItemDataBean>(getActivity(),mDatas,R.layout.item_smart_scene){

            public ImageView imageview;
            private LoadingCircleView loadingView;

            @Override
            public void convert(ViewHolder holder, final SmartItemDataBean mucuScene, final int position) {

                holder.setText(R.id.tv_scenename, mucuScene.getSceneName());
                imageview = (ImageView) holder.getView(R.id.iv_scenebg);
                RelativeLayout relativeLayout=(RelativeLayout) holder.getView(R.id.rt_loading);
                GlideImgManager.loadRoundImage(SmartScenesFragment.this.getContext(), mucuScene.getSceneIcon(),imageview);

                loadingView = (LoadingCircleView) holder.getView(R.id.loading_circleview);
                String eform = mucuScene.getCarryingMethod();


                // A null carrying method, or any value other than the exact string compared here,
                // shows "local triggered" with the location icon. Only an exact match shows "cloud
                // triggered" with the scene icon.
                if(eform==null){
                    holder.setText(R.id.tv_localcenter,"本地触发");
                    holder.setImageResource(R.id.iv_localcenter, R.mipmap.intert_start_location);
                }else if(!eform.equals("cloud-api.vendor.example")){
                    holder.setText(R.id.tv_localcenter,"本地触发");
                    holder.setImageResource(R.id.iv_localcenter, R.mipmap.intert_start_location);
                }else{
                    holder.setText(R.id.tv_localcenter,"云端触发");
                    holder.setImageResource(R.id.iv_localcenter, R.mipmap.intert_start_scene);
                }

                // Starts the spinner on the rebind that notifyDataSetChanged causes after a run
                // tap.
                if(clickPosition==position){
                    loadingView.startRotation();
                    clickPosition=-1;
                }

                relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Order of a run tap: remember the row, rebind so the spinner starts,
                        // vibrate for 100 ms, then send "invoke" for that scene's id.
                        clickPosition=position;
                        adapter.notifyDataSetChanged();

                        if(vibrator==null){
                            vibrator = (Vibrator) UIUtils.getContext().getSystemService(UIUtils.getContext().VIBRATOR_SERVICE);
                        }
                        vibrator.vibrate(100);
                        myPresenter.onlinelinkage(adapter.getItem(position).getId()+"","invoke");

                    }
                });

            }
        };
        listView.setAdapter(adapter);
        // As on the linkage list, a long press opens the sort screen, here in scene mode (type 0).
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), SmartCustomSortActivity.class);
                intent.putExtra("type", 0);
                UIUtils.startActivityForResult(intent, REQUESTCODESCENES);
                // Returning true consumes the long press, so the ordinary item click does not fire
                // as well.
                return true;
            }
        });

    }

    private void setRefresh(){

        swipRefresh.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                myPresenter.scenes(homeId);
            }
        });

        // Refresh is allowed only when row 0 is visible with its top at exactly 0, or when the
        // list has no children at all. For example, first position 0 with a top of -12 px disables
        // refresh.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                boolean enable = false;

                if(listView != null && listView.getChildCount() > 0){
                    // check if the first item of the list is visible
                    boolean firstItemVisible = listView.getFirstVisiblePosition() == 0;
                    // check if the top of the first item is visible
                    boolean topOfFirstItemVisible = listView.getChildAt(0).getTop() == 0;
                    // enabling or disabling the refresh layout
                    enable = firstItemVisible && topOfFirstItemVisible;
                }else if(listView != null && listView.getChildCount() == 0){
                    enable=true;

                }
                swipRefresh.setCanRefresh(enable);
            }
        });

    }

    @Override
    protected void initView() {

        // Retry from the empty or error view reloads the scenes of the current home.
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(getActivity(), listView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myPresenter.scenes(homeId);
            }
        });
        // Sets the picture and text shown when the home has no scenes.
        varyViewHelper.setUpImage(R.mipmap.no_scenes_image);
        varyViewHelper.setUpText(UIUtils.getString(getActivity(), R.string.smartscene_add));
        initAdapter();
        homeId = ConstantData.HOOMID;
        setRefresh();

    }

    @Override
    public void showLoading() {
        varyViewHelper.showDataView();
    }

    @Override
    public void hideLoading() {
        // Ends the pull-to-refresh animation once a request finishes.
        swipRefresh.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reloads, whatever the request code.
        if(resultCode== Activity.RESULT_OK){
            myPresenter.scenes(homeId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
        if (myPresenter != null){
            myPresenter.scenes(homeId);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        isResume = false;
    }

    @Override
    public void onSuccess(int resultCode, Object response) {

        if(resultCode == HttpConstants.CODE_SCENSE){
            sceneBean = (SceneBean) response;
            // Sorts the response list in place, which requires SmartItemDataBean to be Comparable.
            // The static sceneBean therefore holds the sorted order too.
            Collections.sort(sceneBean.getData());
            adapter.reloadListView(sceneBean.getData(), true);
        }else if(resultCode == HttpConstants.CODE_DELETESCENEDID){
            UIUtils.showToast(UIUtils.getString(getActivity(), R.string.string_deletecomplete));
            // Removes the confirmed row from the adapter without reloading the whole list.
            adapter.removeListViewForOne(deletePosition);
        }

        // The view state is recomputed after every result code.
        if (adapter.getCount() == 0) {
            varyViewHelper.showEmptyView();
        } else {
            varyViewHelper.showDataView();
        }

    }

    @Override
    public void onfailed(int resultCode, String errorData) {

        if (!TextUtils.isEmpty(errorData)) {
            UIUtils.showToast(errorData);
        }

        // After a failure, the empty view shows only when no scenes were loaded earlier.
        if (adapter.getCount() == 0) {
            varyViewHelper.showEmptyView();
        } else {
            varyViewHelper.showDataView();
        }

    }

}
