/*
 * Connects area, home and device screens to RegionModel. It covers adding, updating, deleting and
 * reading areas, reading the area tree and the devices in an area, loading home details and
 * projects, and running searches. Each method shows the loading indicator and passes its arguments
 * unchanged to the matching model method with an anonymous MvpCallback. Successful results are
 * tagged with a request code, so one view can serve many requests; failures go to view.onfailed
 * with the model's code. Where the callback is typed (AreaTreeBean, AreaDeviceBookBean,
 * MyHomeBean, ProjectHome, String), that type is the object the view gets under the code; the
 * other callbacks deliver plain Object.
 */
package com.solrelin.wywl.dxy.mvp.presenter;

import com.solrelin.wywl.dxy.bean.AreaDeviceBookBean;
import com.solrelin.wywl.dxy.bean.AreaTreeBean;
import com.solrelin.wywl.dxy.bean.MyHomeBean;
import com.solrelin.wywl.dxy.bean.projects.ProjectHome;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPPresenter;
import com.solrelin.wywl.dxy.mvp.callback.MvpCallback;
import com.solrelin.wywl.dxy.mvp.contract.RegionContract;
import com.solrelin.wywl.dxy.mvp.model.RegionModel;

public class RegionPresenter extends BaseMVPPresenter<RegionContract.View> implements RegionContract.Presenter {
    private RegionContract.View view;
    /**
     * A RegionModel built in the constructor; each presenter owns its own instance.
     */
    private RegionContract.Model model;

    public RegionPresenter(RegionContract.View view) {
        this.view = view;
        model = new RegionModel();
    }

    @Override
    public void areaAdd(String body) {
        view.showLoading();
        // body is a request body string that goes to the model without being parsed or checked
        // here.
        model.areaAdd(body, new MvpCallback<Object>() {
            @Override
            public void onSuccess(Object obj) {
                view.onSuccess(HttpConstants.CODE_AREAADD, obj);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });

    }


    @Override
    public void areaDelete(int id) {
        view.showLoading();
        // Only the area id is sent; the view's handler for CODE_AREADELETE receives whatever
        // object the model returns.
        model.areaDelete(id, new MvpCallback<Object>() {
            @Override
            public void onSuccess(Object obj) {
                view.onSuccess(HttpConstants.CODE_AREADELETE, obj);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }


        });
    }

    @Override
    public void areaGet(int pid) {
        view.showLoading();
        // pid goes straight to the model; the presenter does not interpret it.
        model.areaGet(pid, new MvpCallback<Object>() {
            @Override
            public void onSuccess(Object obj) {
                view.onSuccess(HttpConstants.CODE_AREAGET, obj);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }


        });
    }

    @Override
    public void areaUpdate(String body) {
        view.showLoading();
        // Like areaAdd, this takes a whole body string, so the view builds the update content
        // itself.
        model.areaUpdate(body, new MvpCallback<Object>() {
            @Override
            public void onSuccess(Object obj) {
                view.onSuccess(HttpConstants.CODE_AREAUPDATE, obj);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

        });
    }

    @Override
    public void getAreaBox(int areaId) {
        view.showLoading();
        // areaId is passed unchanged, and the result is reported under CODE_GETAREABOX as a plain
        // Object.
        model.getAreaBox(areaId, new MvpCallback<Object>() {
            @Override
            public void onSuccess(Object obj) {
                view.onSuccess(HttpConstants.CODE_GETAREABOX, obj);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

        });
    }

    @Override
    public void getAreaTree() {
        view.showLoading();
        model.getAreaTree(new MvpCallback<AreaTreeBean>() {
            @Override
            public void onSuccess(AreaTreeBean bean) {
                // The tree, device, home-detail and project requests hide the indicator before
                // delivering the result and again from onComplete. If the model calls both,
                // hideLoading runs twice for one request, so the view's hideLoading must handle a
                // second call.
                view.hideLoading();
                view.onSuccess(HttpConstants.CODE_getAreaTree, bean);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

        });

    }

    /**
     * areaId and typenum are passed through unchanged. Results arrive under 325 as
     * AreaDeviceBookBean.
     */
    @Override
    public void getDevices(int areaId, int typenum) {
        view.showLoading();
        // The model method is spelled getdevices in lower case. The typed callback means the
        // object under CODE_getDevices can be cast to AreaDeviceBookBean.
        model.getdevices(areaId,typenum, new MvpCallback<AreaDeviceBookBean>() {
            @Override
            public void onSuccess(AreaDeviceBookBean obj) {
                view.hideLoading();
                view.onSuccess(HttpConstants.CODE_getDevices, obj);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void getHomeDetail(int homeId) {
        view.showLoading();
        // The home detail arrives typed as MyHomeBean under CODE_MYHOMEDATA.
        model.getHomeDetail(homeId, new MvpCallback<MyHomeBean>() {
            @Override
            public void onSuccess(MyHomeBean obj) {
                view.hideLoading();
                view.onSuccess(HttpConstants.CODE_MYHOMEDATA, obj);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }


        });
    }

    @Override
    public void getOneProject(int homeId) {
        view.showLoading();
        model.getOneProject(homeId, new MvpCallback<ProjectHome>() {
            @Override
            public void onSuccess(ProjectHome projectHome) {
                view.hideLoading();
                // The literal 229 is used as the result code rather than an HttpConstants name, so
                // the view has to match this exact number to pick out the project.
                view.onSuccess(229, projectHome);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }


        });
    }

    @Override
    public void getall(int pageindex, int pagecount) {
        view.showLoading();
        model.getall(pageindex, pagecount, new MvpCallback<Object>() {
            @Override
            public void onSuccess(Object obj) {
                // This also uses a literal, 228, as the code. Unlike getOneProject, it hides the
                // indicator only in onComplete.
                view.onSuccess(228, obj);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }


        });
    }

    @Override
    public void getbyAreaId(int areaid) {
        view.showLoading();
        // areaid is passed unchanged, and the result comes back under CODE_GETBYAREAID.
        model.getbyAreaId(areaid, new MvpCallback<Object>() {
            @Override
            public void onSuccess(Object obj) {
                view.onSuccess(HttpConstants.CODE_GETBYAREAID, obj);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }


        });
    }

    @Override
    public void homesListbyAreaid(int areaId) {
        view.showLoading();
        // Lists homes in the given area; failures keep the model's code, and the indicator is
        // cleared in onComplete.
        model.homesListbyAreaid(areaId, new MvpCallback<Object>() {
            @Override
            public void onSuccess(Object obj) {
                view.onSuccess(HttpConstants.CODE_HOMESLISTBYAREAID, obj);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }


        });
    }

    @Override
    public void searchDeviceList(int areaId, int homeid, int pageindex, int pageSize, String categorys, String devtext) {

        view.showLoading();
        // All six filters pass through unchanged, with categorys given as one string. The callback
        // is typed String, so the view gets raw text under HttpConstants.searchDeviceList rather
        // than a parsed bean.
        model.searchDeviceList(areaId, homeid, pageindex, pageSize, categorys, devtext, new MvpCallback<String>() {
            @Override
            public void onSuccess(String obj) {
                view.onSuccess(HttpConstants.searchDeviceList, obj);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });

    }

    @Override
    public void searchList(String searchText, int areaId) {
        view.showLoading();
        // searchText and areaId go to the model as they are; the presenter does no trimming or
        // empty-text check.
        model.searchList(searchText, areaId, new MvpCallback<Object>() {
            @Override
            public void onSuccess(Object obj) {
                view.onSuccess(HttpConstants.CODE_SEARCHLIST, obj);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }


        });
    }

    @Override
    public void steps() {
        view.showLoading();
        // Takes no arguments, so the request depends only on the model and the server; the result
        // comes back under CODE_DEVICESTEP.
        model.steps(new MvpCallback<Object>() {
            @Override
            public void onSuccess(Object obj) {
                view.onSuccess(HttpConstants.CODE_DEVICESTEP, obj);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }


        });
    }


}
