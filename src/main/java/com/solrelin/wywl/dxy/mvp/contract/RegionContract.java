/*
 * Declares the area contract. Each Model method takes its arguments plus an MvpCallback. Most
 * callbacks carry Object, but the area tree, device book, project and home detail calls are typed,
 * and searchDeviceList yields a String. The Presenter mirrors the Model without the callback and
 * spells getdevices as getDevices. The View adds nothing to BaseMVPView.
 */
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
    interface View extends BaseMVPView {
    }

    interface Model {
        void getbyAreaId(int areaid, MvpCallback<Object> mvpCallback);

        void areaGet(int pid, MvpCallback<Object> mvpCallback);

        void areaDelete(int id, MvpCallback<Object> mvpCallback);

        void homesListbyAreaid(int areaId, MvpCallback<Object> mvpCallback);

        void getAreaBox(int areaId, MvpCallback<Object> mvpCallback);

        void getAreaTree(MvpCallback<AreaTreeBean> mvpCallback);

        /**
         * areaUpdate, like areaAdd, takes its whole payload as one string rather than as separate
         * fields.
         */
        void areaUpdate(String body, MvpCallback<Object> mvpCallback);

        /**
         * Paging is given as an index followed by a count, both ints, so swapping them still
         * compiles.
         */
        void getall(int pageindex, int pagecount, MvpCallback<Object> mvpCallback);

        void searchList(String searchText, int areaId, MvpCallback<Object> mvpCallback);

        void areaAdd(String body, MvpCallback<Object> mvpCallback);

        void getdevices(int areaId, int typenum, MvpCallback<AreaDeviceBookBean> mvpCallback);

        /**
         * The arguments keep a fixed order: area, home, page index, page size, then the categorys
         * and devtext filter strings. Unlike the other list calls, the reply is delivered as a
         * String.
         */
        void searchDeviceList(int areaId, int homeId, int pageindex, int pageSize, String categorys, String devtext, MvpCallback<String> mvpCallback);

        void steps(MvpCallback<Object> mvpCallback);

        void getOneProject(int homeId, MvpCallback<ProjectHome> mvpCallback);

        void getHomeDetail(int homeId, MvpCallback<MyHomeBean> mvpCallback);
    }

    interface Presenter {
        void getbyAreaId(int areaid);

        void areaGet(int pid);

        void areaDelete(int id);

        void homesListbyAreaid(int areaId);

        void getAreaBox(int areaId);

        void areaUpdate(String body);

        void getall(int pageindex, int pagecount);

        void searchList(String searchText, int areaId);

        /**
         * Like Model.areaAdd, this takes the JSON body, not only the area name.
         */
        void areaAdd(String body);

        void getDevices(int areaId, int typenum);

        void searchDeviceList(int areaId, int homeId, int pageindex, int pageSize, String categorys, String devtext);

        void steps();

        /**
         * Both take the homeId that the Model's getOneProject and getHomeDetail take.
         */
        void getOneProject(int homeId);

        void getHomeDetail(int homeId);

        /**
         * getAreaTree is declared last here but sits after getAreaBox in the Model; declaration
         * order has no effect on callers.
         */
        void getAreaTree();
    }

}
