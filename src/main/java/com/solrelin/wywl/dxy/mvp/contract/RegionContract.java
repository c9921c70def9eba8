package com.solrelin.wywl.dxy.mvp.contract;

import com.solrelin.wywl.dxy.bean.AreaDeviceBookBean;
import com.solrelin.wywl.dxy.bean.AreaTreeBean;
import com.solrelin.wywl.dxy.bean.MyHomeBean;
import com.solrelin.wywl.dxy.bean.projects.ProjectHome;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPView;
import com.solrelin.wywl.dxy.mvp.callback.MvpCallback;

/**
 * 拓扑
 */
public interface RegionContract {
    /**
     * Topology contract. Most Model calls report an untyped Object. getAreaTree, getdevices,
     * getOneProject and getHomeDetail report typed beans, and searchDeviceList reports a raw
     * String.
     */
    interface View extends BaseMVPView {
    }

    interface Model {
        void getbyAreaId(int id, MvpCallback<Object> mvpCallback);

        void areaGet(int homeId, MvpCallback<Object> mvpCallback);

        void areaDelete(int id, MvpCallback<Object> mvpCallback);

        void homesListbyAreaid(int areaId, MvpCallback<Object> mvpCallback);

        void getAreaBox(int areaId, MvpCallback<Object> mvpCallback);

        void getAreaTree(MvpCallback<AreaTreeBean> mvpCallback);

        void areaUpdate(String body, MvpCallback<Object> mvpCallback);

        void getall(int homeId, int areaId, MvpCallback<Object> mvpCallback);

        void searchList(String homeId, int keyword, MvpCallback<Object> mvpCallback);

        void areaAdd(String body, MvpCallback<Object> mvpCallback);

        void getdevices(int areaId, int typenum, MvpCallback<AreaDeviceBookBean> mvpCallback);

        void searchDeviceList(int areaId, int homeId, int pageindex, int pageSize, String categorys, String devtext, MvpCallback<String> mvpCallback);

        void steps(MvpCallback<Object> mvpCallback);

        void getOneProject(int homeId, MvpCallback<ProjectHome> mvpCallback);

        void getHomeDetail(int homeId, MvpCallback<MyHomeBean> mvpCallback);
    }

    interface Presenter {
        void getbyAreaId(int id);

        void areaGet(int id);

        void areaDelete(int id);

        void homesListbyAreaid(int id);

        void getAreaBox(int id);

        void areaUpdate(String json);

        void getall(int page, int pageSize);

        void searchList(String keyword, int pageSize);

        /**
         * Unlike Model.areaAdd, which takes a JSON string, this takes only the area name.
         */
        void areaAdd(String areaname);

        void getDevices(int starid, int pageSize);

        void searchDeviceList(int areaId, int homeId, int page, int pageSize, String keyword, String sort);

        void steps();

        /**
         * The Model's first parameter for getOneProject and getHomeDetail is named homeId, while
         * these are named starid and homeId. The two sides line up only by position.
         */
        void getOneProject(int starid);

        void getHomeDetail(int homeId);

        void getAreaTree();
    }

}
