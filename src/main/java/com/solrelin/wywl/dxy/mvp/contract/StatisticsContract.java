package com.solrelin.wywl.dxy.mvp.contract;

import com.solrelin.wywl.dxy.bean.ApppowerLines;
import com.solrelin.wywl.dxy.bean.GetareawarnstatisBean;
import com.solrelin.wywl.dxy.bean.HomesWarnBean;
import com.solrelin.wywl.dxy.bean.PcpowerqoqBean;
import com.solrelin.wywl.dxy.bean.Powertop;
import com.solrelin.wywl.dxy.bean.WarnStatisLinesBean;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPView;
import com.solrelin.wywl.dxy.mvp.callback.MvpCallback;

/**
 * Statistics contract. The line and top calls take a home or area id plus starttime and datetype
 * strings. The qoq calls take only the id, except devicepowerqoq, which takes a devNo string.
 */
public interface StatisticsContract {
    interface View extends BaseMVPView {
    }

    interface Model {
        void apppowerLines(int homeid, String starttime, String datetype, MvpCallback<ApppowerLines> mvpCallback);

        void pcpowerLinesbyarea(int areaid, String starttime, String datetype, MvpCallback<ApppowerLines> mvpCallback);

        void pcpowerqoqbyarea(int areaid, MvpCallback<PcpowerqoqBean> mvpCallback);

        void pcpowerqoq(int homeId, MvpCallback<PcpowerqoqBean> mvpCallback);

        void pcpowercircuittop(int homeid, String starttime, String datetype, MvpCallback<Powertop> mvpCallback);

        void pcpowerroomtop(int homeid, String starttime, String datetype, MvpCallback<Powertop> mvpCallback);

        void devicepowerqoq(String devNo, MvpCallback<PcpowerqoqBean> mvpCallback);

        void getareawarnstatis(int areaId, MvpCallback<GetareawarnstatisBean> mvpCallback);

        void getHomesWarn(int areaid, String date, String dtype, MvpCallback<HomesWarnBean> mvpCallback);

        /**
         * The name starts with a capital letter; implementations and callers must use this exact
         * spelling.
         */
        void WarnStatisLines(int areaid, String dtype, String date, MvpCallback<WarnStatisLinesBean> mvpCallback);

        /**
         * devicepowerline reports ApppowerLines like the line calls above, but it takes three
         * Strings, the first a device number.
         */
        void devicepowerline(String devno, String starttime, String datetype, MvpCallback<ApppowerLines> mvpCallback);
        /**
         * statistics reports an untyped Object, unlike the typed beans used above.
         */
        void statistics(int homeId, String dateType, int day, MvpCallback<Object> mvpCallback);


        void homegrouppowerstatistics(int areaid, String starttime, String datetype, MvpCallback<Powertop> mvpCallback);


    }

    interface Presenter {
        void apppowerLines(int homeid, String starttime, String datetype);

        void pcpowerLinesbyarea(int areaid, String starttime, String datetype);

        void pcpowerqoqbyarea(int areaid);

        void pcpowerqoq(int homeId);

        void pcpowercircuittop(int homeid, String starttime, String datetype);

        void pcpowerroomtop(int homeid, String starttime, String datetype);

        void devicepowerqoq(String devNo);

        void getareawarnstatis(int areaId);

        void getHomesWarn(int areaid, String date, String dtype);

        void WarnStatisLines(int areaid, String dtype, String date);

        void devicepowerline(String devno, String starttime, String datetype);
        void statistics(int homeId, String dateType, int day);


        void homegrouppowerstatistics(int areaid, String starttime, String datetype);


    }

}
