/*
 * Shows recommended scenes and linkages for the current home and reloads them through the
 * presenter's scenesrecommend(homeId). Results come back through onSuccess or onfailed. Each of
 * these refills the adapter or reads its count, then switches varyViewHelper between the empty
 * view and the data view. A reload happens on resume, on pull-to-refresh, on a retry click, and
 * when the fragment becomes visible after ConstantData.HOOMID has changed. initView must run
 * before any of these callbacks, because it creates varyViewHelper and the adapter that they use.
 */
package com.solrelin.wywl.dxy.module.pagesmart;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.SceneRecommenData;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPFragment;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.presenter.HomeDataPresenter;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;
import com.solrelin.wywl.dxy.view.DividerItemDecoration;
import com.solrelin.wywl.dxy.view.pulltorefresh.PulltoRefreshview;
import com.solrelin.wywl.dxy.view.pulltorefresh.RefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SmartRecommendFragment extends BaseMVPFragment<HomeDataContract.View, HomeDataPresenter> implements HomeDataContract.View{

    @BindView(R.id.swip_refresh)
    PulltoRefreshview swipRefresh;

    @BindView(R.id.swipeMenu_listView)
    RecyclerView mRecyclerView;

    private CommonRecyclerViewAdapter<SceneRecommenData.DataBean> adapter;
    private List<SceneRecommenData.DataBean> mDatas=new ArrayList<>();
    private VaryViewHelper varyViewHelper;
    /**
     * Set true in onResume and false in onStop. setUserVisibleHint reloads only while this is
     * true.
     */
    public boolean isResume;
    /**
     * Row index handed to notifyItemRemoved when result code 30 arrives. It is public and is not
     * assigned anywhere in this class.
     */
    public int deletePosition;
    /**
     * Home whose data is currently shown. It is copied from ConstantData.HOOMID in initView, and
     * setUserVisibleHint compares it with HOOMID again to detect that the user switched homes.
     */
    private int homeId;
    /**
     * Request code sent with every screen launched from this list.
     */
    private static final int REQUESTCODESCENES=110;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage_smartscenesrecomm;
    }

    @Override
    public HomeDataPresenter initPresenter() {
        return new HomeDataPresenter(this);
    }

    /**
     * Builds the two-layout recommendation adapter, its row click handling and the scroll rule
     * that gates pull-to-refresh.
     */
    private void initAdapter(){
        (adapter=new CommonRecyclerViewAdapter<SceneRecommenData.DataBean>(getContext(),mDatas) {

            public ImageView imageview;
            public RelativeLayout rt_container;
            private RecyclerView recyclerviewItem;

            @Override
            public int getItemType(int position) {
                // The view type comes straight from the bean's action type.
                return adapter.getItem(position).getActionType();
            }

            @Override
            public int getLayoutViewId(int position) {

                // The layout is picked by position, not by type: only row 0 gets the scene layout,
                // and every other row gets the linkage layout. convert branches on actionType, so
                // the views it looks up exist only when the actionType 0 item sits at position 0.
                if(position==0){
                    return R.layout.item_smart_scenerecommend;
                }else{
                    return R.layout.item_link_recommond;
                }

            }

            @Override
            public void convert(final CommonRecyclerViewHolder holder, final SceneRecommenData.DataBean bean, final int position) {

                // Action type 0 is a scene. It shows a rounded icon, the name, and the fixed
                // "cloud triggered" label.
                if(bean.getActionType()==0){

                    rt_container = (RelativeLayout) holder.getView(R.id.rt_container);
                    imageview = (ImageView) holder.getView(R.id.iv_scenebg);
                    GlideImgManager.loadRoundImage(SmartRecommendFragment.this.getContext(),bean.getSceneIcon(),imageview);
                    holder.setText(R.id.tv_scenename, bean.getSceneName());
                    holder.setText(R.id.tv_yunduan,"云端触发");

                }else{

                    // Any other action type is a linkage. Its row holds a nested horizontal strip
                    // of images.
                    recyclerviewItem = (RecyclerView) holder.getView(R.id.recyclerview_item);
                    holder.setText(R.id.tv_title,bean.getSceneName());
                    holder.setText(R.id.tv_localcenter,"云端触发");

                    // canScrollHorizontally returns false, so the strip never scrolls sideways and
                    // images that do not fit stay off screen.
                    LinearLayoutManager manager = new LinearLayoutManager(SmartRecommendFragment.this.getContext(),LinearLayoutManager.HORIZONTAL,false) {
                        @Override
                        public boolean canScrollHorizontally() {
                            return false;
                        }
                    };
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recyclerviewItem.setLayoutManager(manager);

                    List<String> images = bean.getImages();

                    // A null image list becomes an empty one, so the nested adapter always gets a
                    // list and simply shows no images.
                    if(images==null){
                        images = new ArrayList<>();
                    }

                    // A fresh nested adapter is created on every bind and replaces whatever
                    // adapter the recycled row held before.
                    CommonRecyclerViewAdapter<String> commonRecyclerViewAdapter = new CommonRecyclerViewAdapter<String>(SmartRecommendFragment.this.getContext(),images) {

                        private ImageView imageLink;

                        @Override
                        public void convert(CommonRecyclerViewHolder holder, String s, int position) {

                            imageLink = (ImageView) holder.getView(R.id.image_link);
                            GlideImgManager.loadImage(SmartRecommendFragment.this.getContext(),s,imageLink);

                        }

                        @Override
                        public int getLayoutViewId(int position) {
                            return R.layout.item_link_image;
                        }
                    };

                    recyclerviewItem.setAdapter(commonRecyclerViewAdapter);

                }

            }

        }).setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                //进入推荐页面
                if(adapter.getItem(position).getActionType()==0){
                    // Scenes open AddScenseActivity with "sceneid", and linkages open
                    // AddLinkActivity with "linkid". Both pass type 2 and the same request code.
                    Intent intent = new Intent(getActivity(), AddScenseActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("sceneid",adapter.getItem(position).getId());
                    UIUtils.startActivityForResult(intent, REQUESTCODESCENES);
                }else{
                    Intent intent = new Intent(getActivity(), AddLinkActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("linkid",adapter.getItem(position).getId());
                    UIUtils.startActivityForResult(intent, REQUESTCODESCENES);
                }

            }
        });

        // Pull-to-refresh is enabled only while row 0 is completely visible. For example, once row
        // 0 is partly scrolled off, the first fully visible position becomes 1, or -1 if no row is
        // fully visible, and refresh is switched off.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast relies on the LinearLayoutManager that initView installs.
                LinearLayoutManager layoutManager = (LinearLayoutManager)mRecyclerView.getLayoutManager();
                int i = layoutManager.findFirstCompletelyVisibleItemPosition();

                if(i==0){
                    swipRefresh.setCanRefresh(true);
                }else{
                    swipRefresh.setCanRefresh(false);
                }
            }
        });
        mRecyclerView.setAdapter(adapter);

    }

    /**
     * A pull reloads recommendations for the current homeId. hideLoading then calls complete() to
     * end the refresh animation.
     */
    private void setRefresh(){

        swipRefresh.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                myPresenter.scenesrecommend(homeId);
            }
        });

    }

    @Override
    protected void initView() {

        // The retry click on the empty or error view reloads the same home.
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(getActivity(), mRecyclerView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myPresenter.scenesrecommend(homeId);
            }
        });

        varyViewHelper.setUpText(UIUtils.getString(getActivity(), R.string.smartscene_add));

        // initAdapter only wires views and sends no request, so homeId can be assigned after it.
        initAdapter();
        homeId = ConstantData.HOOMID;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Adds a 10dp divider between rows.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(),1, UIUtils.dip2px(10)));
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);

        setRefresh();

    }

    @Override
    public void showLoading() {
        // "Loading" just keeps the data view up. No spinner is shown here.
        varyViewHelper.showDataView();
    }

    @Override
    public void hideLoading() {
        swipRefresh.complete();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
        // Every resume reloads, but only once the presenter exists.
        if (myPresenter != null)
            myPresenter.scenesrecommend(homeId);
    }

    @Override
    public void onStop() {
        super.onStop();
        isResume = false;
    }

    @Override
    public void onSuccess(int resultCode, Object response) {

        // A recommendation response replaces the adapter contents with its data list.
        if(resultCode == HttpConstants.CODE_SCENE_RECOMMEND){
            SceneRecommenData sceneBean = (SceneRecommenData) response;
            adapter.refreshDatas(sceneBean.getData(),true);
        }else if(resultCode == 30){
            // Result code 30 shows the delete-complete toast and tells the adapter that the row at
            // deletePosition is gone.
            UIUtils.showToast(UIUtils.getString(getActivity(), R.string.string_deletecomplete));
            adapter.notifyItemRemoved(deletePosition);
        }

        // The view state is recomputed for every result code, including codes not handled above.
        if (adapter.getItemCount() == 0) {
            varyViewHelper.showEmptyView();
        } else {
            varyViewHelper.showDataView();
        }

    }

    @Override
    public void onfailed(int resultCode, String errorData) {

        // The error text is shown only when it is non-empty. The empty view still appears if
        // nothing has loaded yet.
        if (!TextUtils.isEmpty(errorData)) {
            UIUtils.showToast(errorData);
        }

        if (adapter.getItemCount() == 0) {
            varyViewHelper.showEmptyView();
        } else {
            varyViewHelper.showDataView();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads only when resumed, the presenter exists, the fragment is becoming visible and
        // the home changed. For example, homeId 5 and HOOMID 8 lead to homeId set to 8, the rows
        // cleared, and scenes requested for home 8.
        if (isResume&&myPresenter != null&&isVisibleToUser) {
            if(homeId!=ConstantData.HOOMID){

                homeId = ConstantData.HOOMID;

                if(adapter!=null){
                    // Clearing first keeps the previous home's rows from showing while the new
                    // request is pending.
                    mDatas.clear();
                    adapter.refreshDatas(mDatas,true);
                }

                myPresenter.scenesrecommend(homeId);
            }
        }
    }

}
