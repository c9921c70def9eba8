/*
 * Contract for electric boxes and circuits, covering listing, box trees, device selection, device
 * control, deletion, power prices and statistics settings. Each of the seventeen Presenter methods
 * has a Model method of the same name and parameters, plus a trailing MvpCallback that delivers
 * the response. The set methods take their whole payload as a single JSON string.
 */
package com.solrelin.wywl.dxy.mvp.contract;

import com.solrelin.wywl.dxy.mvp.base.BaseMVPView;
import com.solrelin.wywl.dxy.mvp.callback.MvpCallback;

public interface ElectricBoxContract {
    /**
     * Adds no methods beyond BaseMVPView.
     */
    interface View extends BaseMVPView{
        
    }
    interface Presenter{
        void listbyBoxid(int boxid);
        /**
         * Takes the circuit id, cid, as the Model's listbyCircuitId does.
         */
        void listbyCircuitId(int cid);
        /**
         * The device number, service and JSON are strings here, unlike the int ids elsewhere in this
         * contract.
         */
        void control(    String  devNo,     String  service,     String  json);

        void deletecircuit(int id);
        void deletebox(int id);
        void boxlist(int homeid);
        /**
         * Needs both the home id and the box id.
         */
        void boxtree(int homeid,int boxid);
        void selectdevice(int circuitype,int homeid);

        /**
         * This and getCircuitSelectDevices share a signature but are separate requests, so keep
         * them distinct.
         */
        void circuitSelectDevices(int homeid);
        void getCircuitSelectDevices(int homeid);
        void setstatistics(String json);
        void getpowerprices(int homeid);
        void setbox(String json);
        void setboxName(String json);
        void setcircuit(String json);
        void setpowerprices(String json);
        void setCircuitTree(String json);
    }
    /**
     * Same methods as the Presenter, each ending with the callback that gets the result or a
     * failure code.
     */
    interface  Model{
        void listbyBoxid(int boxid,MvpCallback<Object> mvpCallback);
        void listbyCircuitId(int cid,MvpCallback<Object> mvpCallback);
        /**
         * Same three strings as the Presenter's control, then the callback.
         */
        void control(    String  devNo,     String  service,     String  json,MvpCallback<Object> mvpCallback);
        void getCircuitSelectDevices(int homeid,MvpCallback<Object> mvpCallback);
        void setstatistics(String json,MvpCallback<Object> mvpCallback);
        void getpowerprices(int homeid,MvpCallback<Object> mvpCallback);
        void deletecircuit(int id,MvpCallback<Object> mvpCallback);
        void deletebox(int id,MvpCallback<Object> mvpCallback);
        void boxtree(int homeid,int boxid,MvpCallback<Object> mvpCallback);
        void boxlist(int homeid,MvpCallback<Object> mvpCallback);
        void selectdevice(int circuitype,int homeid,MvpCallback<Object> mvpCallback);
        void circuitSelectDevices(int homeid,MvpCallback<Object> mvpCallback);
        /**
         * setbox and setboxName are separate requests even though both take only JSON.
         */
        void setbox(String json,MvpCallback<Object> mvpCallback);
        void setcircuit(String json,MvpCallback<Object> mvpCallback);
        void setboxName(String json,MvpCallback<Object> mvpCallback);
        void setpowerprices(String json,MvpCallback<Object> mvpCallback);
        void setCircuitTree(String json,MvpCallback<Object> mvpCallback);
    }

}
