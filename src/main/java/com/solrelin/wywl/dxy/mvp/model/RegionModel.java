/*
 * Routes region and area data requests to the server. These cover reading, adding, updating and
 * deleting areas; listing and searching area records; loading the homes, project details, area
 * tree, area boxes and devices of an area; and fetching device-class steps. Every method enqueues
 * one RetrofitManager call and forwards success, failure and completion to the given MvpCallback
 * without changing the data. Methods whose callback is MvpCallback<Object> deliver the bean named
 * in their MyCallback, which the receiver must cast. getOneProject, getHomeDetail, getAreaTree and
 * getdevices use typed callbacks, and searchDeviceList delivers a String. Nothing is cached or
 * shared between calls, so each request is independent and results from different calls may arrive
 * in any order.
 */
package com.solrelin.wywl.dxy.mvp.model;

import com.solrelin.wywl.dxy.bean.AreaDeviceBookBean;
import com.solrelin.wywl.dxy.bean.AreaTreeBean;
import com.solrelin.wywl.dxy.bean.CommonBean;
import com.solrelin.wywl.dxy.bean.DeviceClassStep;
import com.solrelin.wywl.dxy.bean.MyHomeBean;
import com.solrelin.wywl.dxy.bean.electricbox.AreaBoxBean;
import com.solrelin.wywl.dxy.bean.projects.ProjectHome;
import com.solrelin.wywl.dxy.bean.projects.ProjectHomes;
import com.solrelin.wywl.dxy.bean.region.RegionAreaList;
import com.solrelin.wywl.dxy.bean.region.RegionList;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.PostBody;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.mvp.callback.MvpCallback;
import com.solrelin.wywl.dxy.mvp.contract.RegionContract;

public class RegionModel implements RegionContract.Model {

    /**
     * pid is passed unchanged and the reply is parsed as RegionList, a different bean from the
     * RegionAreaList returned by getall, getbyAreaId and searchList, so receivers must not cast
     * the two interchangeably.
     */
    @Override
    public void areaGet(int pid, final MvpCallback<Object> callback) {

        RetrofitManager.getInstance()
                .areaGet(pid)
                .enqueue(new MyCallback<RegionList>() {
                    @Override
                    public void onSuccess(RegionList data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        callback.onFailure(errorCode,msg);
                    }

                    @Override
                    public void onComplete() {
                        callback.onComplete();
                    }
                });
    }

    /**
     * Deletion reports only a CommonBean status. No local list is updated here, so a caller that
     * shows areas has to request them again to see the change.
     */
    @Override
    public void areaDelete(int id, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance()
                .areaDelete(id)
                .enqueue(new MyCallback<CommonBean>() {
                    @Override
                    public void onSuccess(CommonBean data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        callback.onFailure(errorCode,msg);
                    }

                    @Override
                    public void onComplete() {
                        callback.onComplete();
                    }
                });
    }

    /**
     * The request body is taken as an already built string and wrapped by PostBody.toBody
     * unchanged, so its content and format are entirely the caller's responsibility; only a
     * CommonBean status comes back.
     */
    @Override
    public void areaAdd(String body, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance()
                .areaAdd(PostBody.toBody(body))
                .enqueue(new MyCallback<CommonBean>() {
                    @Override
                    public void onSuccess(CommonBean data)
                    {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg)
                    {
                        callback.onFailure(errorCode,msg);
                    }

                    @Override
                    public void onComplete()
                    {
                        callback.onComplete();
                    }
                });
    }

    /**
     * Body handling and result type match areaAdd; the two differ only in the RetrofitManager
     * endpoint they call.
     */
    @Override
    public void areaUpdate(String body, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance()
                .areaUpdate(PostBody.toBody(body))
                .enqueue(new MyCallback<CommonBean>() {
                    @Override
                    public void onSuccess(CommonBean data)
                    {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg)
                    {
                        callback.onFailure(errorCode,msg);
                    }

                    @Override
                    public void onComplete()
                    {
                        callback.onComplete();
                    }
                });
    }

    /**
     * pageindex and pagecount are forwarded without range checks, so the server alone decides how
     * a zero, negative or past-the-end page is answered; the reply is a RegionAreaList.
     */
    @Override
    public void getall(int pageindex, int pagecount, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance()
                .getall(pageindex,pagecount)
                .enqueue(new MyCallback<RegionAreaList>() {
                    @Override
                    public void onSuccess(RegionAreaList data)
                    {
                        callback.onSuccess(data);

                    }

                    @Override
                    public void onFailure(int errorCode, String msg)
                    {
                        callback.onFailure(errorCode,msg);
                    }

                    @Override
                    public void onComplete() {
                        callback.onComplete();
                    }
                });
    }

    /**
     * Returns the same RegionAreaList bean as getall, but selected by one areaid instead of by
     * page.
     */
    @Override
    public void getbyAreaId(int areaid, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance()
                .getbyAreaId(areaid)
                .enqueue(new MyCallback<RegionAreaList>() {
                    @Override
                    public void onSuccess(RegionAreaList data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        callback.onFailure(errorCode,msg);
                    }

                    @Override
                    public void onComplete() {
                        callback.onComplete();
                    }
                });
    }

    /**
     * The homes of an area come back as ProjectHomes through an Object-typed callback;
     * getOneProject below fetches a single ProjectHome by home id with a typed callback instead.
     */
    @Override
    public void homesListbyAreaid(int areaId, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance()
                .homesListbyAreaid(areaId)
                .enqueue(new MyCallback<ProjectHomes>() {
                    @Override
                    public void onSuccess(ProjectHomes data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        callback.onFailure(errorCode,msg);
                    }

                    @Override
                    public void onComplete() {
                        callback.onComplete();
                    }
                });

    }

    @Override
    public void searchList(String searchText, int areaId, final MvpCallback<Object> callback)
    {
        // searchText is a String and areaId an int here, and both are passed on unchanged in that
        // order.
        RetrofitManager.getInstance()
                .searchList(searchText,areaId)
                .enqueue(new MyCallback<RegionAreaList>() {
                    @Override
                    public void onSuccess(RegionAreaList data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        callback.onFailure(errorCode,msg);
                    }

                    @Override
                    public void onComplete() {
                        callback.onComplete();
                    }
                });
    }



    /**
     * The callback is typed ProjectHome, so the result reaches the caller without a cast.
     */
    @Override
    public void getOneProject(int homeId, final MvpCallback<ProjectHome> callback) {
        RetrofitManager.getInstance().getOneProject(homeId).enqueue(
                new MyCallback<ProjectHome>() {
                    @Override
                    public void onSuccess(ProjectHome data)
                    {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg)
                    {
                        callback.onFailure(errorCode,msg);
                    }

                    @Override
                    public void onComplete()
                    {
                        callback.onComplete();
                    }
                }
        );

    }

    /**
     * Uses RetrofitManager's gethome request, and the MyHomeBean result comes back through a typed
     * callback.
     */
    @Override
    public void getHomeDetail(int homeId, final MvpCallback<MyHomeBean> callback) {

        RetrofitManager.getInstance().gethome(homeId).enqueue(
                new MyCallback<MyHomeBean>() {
                    @Override
                    public void onSuccess(MyHomeBean data)
                    {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg)
                    {
                        callback.onFailure(errorCode,msg);
                    }

                    @Override
                    public void onComplete()
                    {
                        callback.onComplete();
                    }
                }
        );

    }

    /**
     * No arguments are sent, so the whole tree is requested in one call and delivered as
     * AreaTreeBean without a cast.
     */
    @Override
    public void getAreaTree(final MvpCallback<AreaTreeBean> callback) {
        RetrofitManager.getInstance().getAreaTree().enqueue(
                new MyCallback<AreaTreeBean>() {
                    @Override
                    public void onSuccess(AreaTreeBean areaTreeBean)
                    {
                        callback.onSuccess(areaTreeBean);

                    }

                    @Override
                    public void onFailure(int errorCode, String msg)
                    {
                        callback.onFailure(errorCode,msg);
                    }

                    @Override
                    public void onComplete()
                    {
                        callback.onComplete();
                    }
                }
        );

    }

    /**
     * areaId selects the area whose boxes are loaded, and AreaBoxBean is delivered through an
     * Object-typed callback.
     */
    @Override
    public void getAreaBox(int areaId, final MvpCallback<Object> callback) {
        RetrofitManager.getInstance().getAreaBox(areaId).enqueue(
                new MyCallback<AreaBoxBean>() {
                    @Override
                    public void onSuccess(AreaBoxBean data)
                    {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg)
                    {
                        callback.onFailure(errorCode,msg);
                    }

                    @Override
                    public void onComplete()
                    {
                        callback.onComplete();
                    }
                }
        );

    }

    @Override
    public void getdevices(int areaId, int typenum, final MvpCallback<AreaDeviceBookBean> callback) {
        // The argument order is areaId then typenum. Swapping them still compiles because both
        // are int.
        RetrofitManager.getInstance().getdevices(areaId, typenum).enqueue(
                new MyCallback<AreaDeviceBookBean>() {
                    @Override
                    public void onSuccess(AreaDeviceBookBean data)
                    {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg)
                    {
                        callback.onFailure(errorCode,msg);
                    }

                    @Override
                    public void onComplete()
                    {
                        callback.onComplete();
                    }
                }
        );

    }

    /**
     * No parameters are sent; a DeviceClassStep is delivered through an Object-typed callback.
     */
    @Override
    public void steps(final MvpCallback<Object> callback) {
        RetrofitManager.getInstance()
                .steps()
                .enqueue(new MyCallback<DeviceClassStep>() {
                    @Override
                    public void onSuccess(DeviceClassStep data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        callback.onFailure(errorCode,msg);
                    }

                    @Override
                    public void onComplete() {
                        callback.onComplete();
                    }
                });

    }

    @Override
    public void searchDeviceList(int areaId, int homeid, int pageindex, int pageSize, String categorys, String devtext, final MvpCallback<String> callback) {
        // The response is typed String, so the body reaches the caller unparsed and any parsing is
        // left to the caller. categorys and devtext are sent as given, including empty or null.
        RetrofitManager.getInstance().searchDeviceList(areaId,homeid,pageindex,pageSize,categorys,devtext).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccess(String data)
            {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(int errorCode, String msg)
            {
                callback.onFailure(errorCode,msg);
            }

            @Override
            public void onComplete()
            {
                callback.onComplete();
            }
        });

    }
}
