/*
 * Wraps the electric box and circuit requests. Each method asks the RetrofitManager singleton for
 * one call and enqueues it with a MyCallback typed to that reply's bean. It then forwards
 * completion, the failure code and message, and the bean itself to the caller's
 * MvpCallback<Object>. Methods that write data take a JSON string and turn it into a request body
 * with PostBody.toBody before sending. The class holds no fields, so calls share no state here.
 */
package com.solrelin.wywl.dxy.mvp.model;

import com.solrelin.wywl.dxy.bean.BoxBean;
import com.solrelin.wywl.dxy.bean.CircuitSelectDevicessBean;
import com.solrelin.wywl.dxy.bean.CommonBean;
import com.solrelin.wywl.dxy.bean.electricbox.BoxListBean;
import com.solrelin.wywl.dxy.bean.electricbox.BoxTreeBean;
import com.solrelin.wywl.dxy.bean.electricbox.CircuitSelectDevicesBean;
import com.solrelin.wywl.dxy.bean.electricbox.SelectDevicesBean;
import com.solrelin.wywl.dxy.bean.electricbox.SetProceData;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.PostBody;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.mvp.callback.MvpCallback;
import com.solrelin.wywl.dxy.mvp.contract.ElectricBoxContract;

/**
 * Every method follows the same relay pattern and differs only in the RetrofitManager method, the
 * arguments and the bean type.
 */
public class ElectricBoxModel implements ElectricBoxContract.Model {
    /**
     * Sends homeid and parses the reply as CircuitSelectDevicesBean, which is a different type
     * from the one getCircuitSelectDevices returns.
     */
    @Override
    public void circuitSelectDevices(int homeid, MvpCallback<Object> mvpCallback) {
//用电内容 回路绑定设备 根据回路id获取已选中的设备（设备获取不同）
        RetrofitManager.getInstance().circuitSelectDevices(homeid).enqueue(new MyCallback<CircuitSelectDevicesBean>() {
            // Forwarded unchanged; when this fires relative to onSuccess or onFailure is decided
            // by MyCallback, not here.
            @Override
            public void onComplete() {
                mvpCallback.onComplete();
            }

            // The code and message pass through as given, with no retry or mapping, so the caller
            // sees exactly what MyCallback reports.
            @Override
            public void onFailure(int code, String msg) {
                mvpCallback.onFailure(code, msg);
            }

            // The typed bean is handed over as an Object, so a consumer must cast it to
            // CircuitSelectDevicesBean to read it.
            @Override
            public void onSuccess(CircuitSelectDevicesBean data) {
                mvpCallback.onSuccess(data);
            }
        });
    }

    /**
     * The JSON command becomes the request body through PostBody.toBody, while devNo and
     * service are passed as separate arguments. The reply is only a CommonBean.
     */
    @Override
    public void control(String devNo, String service, String json, MvpCallback<Object> mvpCallback) {
//用电内容 回路绑定设备 设备控制
        RetrofitManager.getInstance().control(devNo, service, PostBody.toBody(json)).enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onComplete() {
                mvpCallback.onComplete();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpCallback.onFailure(code, msg);
            }

            @Override
            public void onSuccess(CommonBean data) {
                mvpCallback.onSuccess(data);
            }
        });
    }

    /**
     * Requests the box list of the home given by homeid; the reply is parsed as BoxListBean.
     */
    @Override
    public void boxlist(int homeid, MvpCallback<Object> mvpCallback) {
//用电内容 电箱列表
        RetrofitManager.getInstance().boxlist(homeid).enqueue(new MyCallback<BoxListBean>() {
            @Override
            public void onComplete() {
                mvpCallback.onComplete();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpCallback.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BoxListBean data) {
                mvpCallback.onSuccess(data);
            }
        });
    }

    /**
     * Needs both the home id and the box id, homeid first; swapping the two ints still compiles
     * but sends each id in the other's slot.
     */
    @Override
    public void boxtree(int homeid, int boxid, MvpCallback<Object> mvpCallback) {
//用电内容 获取电箱树
        RetrofitManager.getInstance().boxtree(homeid, boxid).enqueue(new MyCallback<BoxTreeBean>() {
            @Override
            public void onComplete() {
                mvpCallback.onComplete();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpCallback.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BoxTreeBean data) {
                mvpCallback.onSuccess(data);
            }
        });
    }

    /**
     * Sends only the box id and gets a CommonBean back, so the caller learns the outcome but
     * receives no updated data.
     */
    @Override
    public void deletebox(int id, MvpCallback<Object> mvpCallback) {
//用电内容 电箱删除
        RetrofitManager.getInstance().deletebox(id).enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onComplete() {
                mvpCallback.onComplete();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpCallback.onFailure(code, msg);
            }

            @Override
            public void onSuccess(CommonBean data) {
                mvpCallback.onSuccess(data);
            }
        });
    }

    /**
     * Removes a circuit by id with the same shape; a failed delete reaches the caller only through
     * onFailure.
     */
    @Override
    public void deletecircuit(int id, MvpCallback<Object> mvpCallback) {
//用电内容 回路删除
        RetrofitManager.getInstance().deletecircuit(id).enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onComplete() {
                mvpCallback.onComplete();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpCallback.onFailure(code, msg);
            }

            @Override
            public void onSuccess(CommonBean data) {
                mvpCallback.onSuccess(data);
            }
        });
    }

    /**
     * Takes the same homeid argument as circuitSelectDevices, but the reply is parsed as
     * CircuitSelectDevicessBean, so casts written for one do not fit the other.
     */
    @Override
    public void getCircuitSelectDevices(int homeid, MvpCallback<Object> mvpCallback) {
//用电内容 回路绑定设备 根据回路id获取已选中的设备（设备获取不同）
        RetrofitManager.getInstance().getCircuitSelectDevices(homeid).enqueue(new MyCallback<CircuitSelectDevicessBean>() {
            @Override
            public void onComplete() {
                mvpCallback.onComplete();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpCallback.onFailure(code, msg);
            }

            @Override
            public void onSuccess(CircuitSelectDevicessBean data) {
                mvpCallback.onSuccess(data);
            }
        });
    }

    /**
     * Reads the home's prices as SetProceData, whereas the matching write, setpowerprices, returns
     * only a CommonBean.
     */
    @Override
    public void getpowerprices(int homeid, MvpCallback<Object> mvpCallback) {
//用电内容 获取电费接口
        RetrofitManager.getInstance().getpowerprices(homeid).enqueue(new MyCallback<SetProceData>() {
            @Override
            public void onComplete() {
                mvpCallback.onComplete();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpCallback.onFailure(code, msg);
            }

            @Override
            public void onSuccess(SetProceData data) {
                mvpCallback.onSuccess(data);
            }
        });
    }

    /**
     * listbyBoxid and listbyCircuitId both parse their reply as the generic CommonBean rather than
     * a dedicated list bean, so any list content has to be taken from CommonBean.
     */
    @Override
    public void listbyBoxid(int boxid, MvpCallback<Object> mvpCallback) {
//用电内容 根据电箱id获取回路
        RetrofitManager.getInstance().listbyBoxid(boxid).enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onComplete() {
                mvpCallback.onComplete();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpCallback.onFailure(code, msg);
            }

            @Override
            public void onSuccess(CommonBean data) {
                mvpCallback.onSuccess(data);
            }
        });
    }

    /**
     * cid is a circuit id; the reply again arrives as a CommonBean.
     */
    @Override
    public void listbyCircuitId(int cid, MvpCallback<Object> mvpCallback) {
//用电内容 根据回路id获取回路的通道名
        RetrofitManager.getInstance().listbyCircuitId(cid).enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onComplete() {
                mvpCallback.onComplete();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpCallback.onFailure(code, msg);
            }

            @Override
            public void onSuccess(CommonBean data) {
                mvpCallback.onSuccess(data);
            }
        });
    }

    /**
     * circuitype goes before homeid; both are ints, so the compiler does not catch a swapped
     * order. The reply is parsed as SelectDevicesBean.
     */
    @Override
    public void selectdevice(int circuitype, int homeid, MvpCallback<Object> mvpCallback) {
//用电内容 电箱绑定设备
        RetrofitManager.getInstance().selectdevice(circuitype, homeid).enqueue(new MyCallback<SelectDevicesBean>() {
            @Override
            public void onComplete() {
                mvpCallback.onComplete();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpCallback.onFailure(code, msg);
            }

            @Override
            public void onSuccess(SelectDevicesBean data) {
                mvpCallback.onSuccess(data);
            }
        });
    }

    /**
     * This and the setters below each take a JSON string and wrap it with PostBody.toBody; no
     * validation of the string happens in this class.
     */
    @Override
    public void setCircuitTree(String json, MvpCallback<Object> mvpCallback) {
//用电内容 设置回路树
        RetrofitManager.getInstance().setCircuitTree(PostBody.toBody(json)).enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onComplete() {
                mvpCallback.onComplete();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpCallback.onFailure(code, msg);
            }

            @Override
            public void onSuccess(CommonBean data) {
                mvpCallback.onSuccess(data);
            }
        });
    }

    /**
     * Adds a box from the JSON body; only a CommonBean comes back.
     */
    @Override
    public void setbox(String json, MvpCallback<Object> mvpCallback) {
//用电内容 电箱信息添加
        RetrofitManager.getInstance().setbox(PostBody.toBody(json)).enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onComplete() {
                mvpCallback.onComplete();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpCallback.onFailure(code, msg);
            }

            @Override
            public void onSuccess(CommonBean data) {
                mvpCallback.onSuccess(data);
            }
        });
    }

    /**
     * setboxName is the only JSON write here whose reply is parsed as BoxBean rather than
     * CommonBean, so its callback receives a BoxBean.
     */
    @Override
    public void setboxName(String json, MvpCallback<Object> mvpCallback) {
//用电内容 电箱修改名称
        RetrofitManager.getInstance().setboxName(PostBody.toBody(json)).enqueue(new MyCallback<BoxBean>() {
            @Override
            public void onComplete() {
                mvpCallback.onComplete();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpCallback.onFailure(code, msg);
            }

            // The BoxBean reaches the caller typed as Object and has to be cast back before use.
            @Override
            public void onSuccess(BoxBean data) {
                mvpCallback.onSuccess(data);
            }
        });
    }

    /**
     * Adds a circuit from the JSON body; the reply is a CommonBean.
     */
    @Override
    public void setcircuit(String json, MvpCallback<Object> mvpCallback) {
//用电内容 回路信息添加
        RetrofitManager.getInstance().setcircuit(PostBody.toBody(json)).enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onComplete() {
                mvpCallback.onComplete();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpCallback.onFailure(code, msg);
            }

            @Override
            public void onSuccess(CommonBean data) {
                mvpCallback.onSuccess(data);
            }
        });
    }

    /**
     * Writes the prices from JSON; reading them back goes through getpowerprices, which returns
     * SetProceData.
     */
    @Override
    public void setpowerprices(String json, MvpCallback<Object> mvpCallback) {
//用电内容 设置电费接口
        RetrofitManager.getInstance().setpowerprices(PostBody.toBody(json)).enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onComplete() {
                mvpCallback.onComplete();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpCallback.onFailure(code, msg);
            }

            @Override
            public void onSuccess(CommonBean data) {
                mvpCallback.onSuccess(data);
            }
        });
    }

    /**
     * Sends the statistics display settings as JSON and receives only a CommonBean, so the caller
     * gets an outcome but no settings back.
     */
    @Override
    public void setstatistics(String json, MvpCallback<Object> mvpCallback) {
//用电内容 统计显示、是否包含子电箱数据
        RetrofitManager.getInstance().setstatistics(PostBody.toBody(json)).enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onComplete() {
                mvpCallback.onComplete();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpCallback.onFailure(code, msg);
            }

            @Override
            public void onSuccess(CommonBean data) {
                mvpCallback.onSuccess(data);
            }
        });
    }
}
