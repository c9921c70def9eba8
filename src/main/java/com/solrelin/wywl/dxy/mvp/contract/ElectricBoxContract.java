package com.solrelin.wywl.dxy.mvp.contract;

import com.solrelin.wywl.dxy.mvp.base.BaseMVPView;
import com.solrelin.wywl.dxy.mvp.callback.MvpCallback;

public interface ElectricBoxContract {
    interface View extends BaseMVPView{
        
    }
    interface Presenter{
        void listbyBoxid(int id);
        /**
         * The parameter is named boxId here but id in the Model's listbyCircuitId.
         */
        void listbyCircuitId(int boxId);
        /**
         * The ids and the target status are strings here, unlike the int ids elsewhere in this
         * contract.
         */
        void control(    String  devNo,     String  service,     String  json);

        void deletecircuit(int id);
        void deletebox(int id);
        void boxlist(int id);
        void boxtree(int id,int bxoId);
        void selectdevice(int id,int id2);

        void circuitSelectDevices(int id);
        void getCircuitSelectDevices(int id);
        void setstatistics(String ter);
        void getpowerprices(int id);
        /**
         * Each set call sends one String argument; this contract fixes no format for it.
         */
        void setbox(String Box);
        void setboxName(String Box);
        void setcircuit(String circuit);
        void setpowerprices(String currency);
        void setCircuitTree(String mode);
    }
    /**
     * Mirrors the Presenter one-to-one, adding an MvpCallback<Object> as the last argument of each
     * call.
     */
    interface  Model{
        void listbyBoxid(int id,MvpCallback<Object> mvpCallback);
        void listbyCircuitId(int id,MvpCallback<Object> mvpCallback);
        void control(    String  devNo,     String  service,     String  json,MvpCallback<Object> mvpCallback);
        void getCircuitSelectDevices(int id,MvpCallback<Object> mvpCallback);
        void setstatistics(String ter,MvpCallback<Object> mvpCallback);
        void getpowerprices(int id,MvpCallback<Object> mvpCallback);
        void deletecircuit(int id,MvpCallback<Object> mvpCallback);
        void deletebox(int id,MvpCallback<Object> mvpCallback);
        void boxtree(int id,int id2,MvpCallback<Object> mvpCallback);
        void boxlist(int id,MvpCallback<Object> mvpCallback);
        void selectdevice(int id,int id2,MvpCallback<Object> mvpCallback);
        void circuitSelectDevices(int id,MvpCallback<Object> mvpCallback);
        void setbox(String Box,MvpCallback<Object> mvpCallback);
        void setcircuit(String circuit,MvpCallback<Object> mvpCallback);
        void setboxName(String Box,MvpCallback<Object> mvpCallback);
        void setpowerprices(String currency,MvpCallback<Object> mvpCallback);
        void setCircuitTree(String mode,MvpCallback<Object> mvpCallback);
    }

}
