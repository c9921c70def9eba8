/*
 * Drives a screen for electric boxes, circuits, devices and power prices by pairing each view
 * action with one ElectricBoxModel request. Most methods follow one pattern: show loading, call
 * the model with an anonymous MvpCallback, hide loading in onComplete, forward the server code and
 * message to onfailed, and pass the result to onSuccess tagged with a request code the view
 * dispatches on. Some requests share a code, so the view handles their replies in the same branch.
 * control differs: it vibrates instead of showing loading and reports failures under its own code.
 */
package com.solrelin.wywl.dxy.mvp.presenter;

import android.content.Context;
import android.os.Vibrator;

import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPPresenter;
import com.solrelin.wywl.dxy.mvp.callback.MvpCallback;
import com.solrelin.wywl.dxy.mvp.contract.ElectricBoxContract;
import com.solrelin.wywl.dxy.mvp.model.ElectricBoxModel;
import com.solrelin.wywl.dxy.utils.UIUtils;

public class ElectricBoxPresenter extends BaseMVPPresenter<ElectricBoxContract.View> implements ElectricBoxContract.Presenter {
    /**
     * view receives every loading, failure and success call. model is created in the constructor
     * and is the only data source these methods use.
     */
    private ElectricBoxContract.View view;
    private ElectricBoxContract.Model model;

    /**
     * The model is built here rather than passed in, so each presenter owns a fresh
     * ElectricBoxModel.
     */
    public ElectricBoxPresenter(ElectricBoxContract.View view) {
        this.view = view;
        model = new ElectricBoxModel();
    }

    @Override
    public void boxlist(int homeid) {
        view.showLoading();
        model.boxlist(homeid, new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                // Loading is hidden only here, so the indicator clears only if the model raises
                // onComplete after success or failure. onFailure and onSuccess never touch it.
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String s) {
                view.onfailed(code, s);
            }

            @Override
            public void onSuccess(Object o) {
                // CODE_BOXLIST is also used by boxtree and listbyBoxid, so the view handles all
                // three replies in one branch.
                view.onSuccess(HttpConstants.CODE_BOXLIST, o);
            }
        });
    }

    @Override
    public void boxtree(int homeid, int boxid) {
        view.showLoading();
        model.boxtree(homeid, boxid, new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String s) {
                view.onfailed(code, s);
            }

            @Override
            public void onSuccess(Object o) {
                // This reports under CODE_BOXLIST, the same code as boxlist.
                view.onSuccess(HttpConstants.CODE_BOXLIST, o);
            }
        });
    }

    @Override
    public void circuitSelectDevices(int homeid) {
        view.showLoading();
        model.circuitSelectDevices(homeid, new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String s) {
                view.onfailed(code, s);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_CIRCUITSELECTDEVICES, o);
            }
        });
    }

    @Override
    public void control(String devNo, String service, String json) {
        //开始震动
        Vibrator vibrator = (Vibrator) UIUtils.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // vibrate(50) gives a 50 ms pulse. The Vibrator is looked up through UIUtils' context on
        // every call. Unlike the other methods, no showLoading comes first, yet onComplete still
        // calls hideLoading.
        vibrator.vibrate(50);
        model.control(devNo, service, json, new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String s) {
                // The server's code is replaced with CODE_CONTROL, so the view's onfailed can tell
                // a failed control from other failures. The message s still goes through.
                view.onfailed(HttpConstants.CODE_CONTROL, s);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_CONTROL, o);
            }
        });
    }

    @Override
    public void deletebox(int id) {
        view.showLoading();
        model.deletebox(id, new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String s) {
                view.onfailed(code, s);
            }

            @Override
            public void onSuccess(Object o) {
                // deletecircuit below reports under this same CODE_DELETEBOX.
                view.onSuccess(HttpConstants.CODE_DELETEBOX, o);
            }
        });
    }

    @Override
    public void deletecircuit(int id) {
        view.showLoading();
        model.deletecircuit(id, new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String s) {
                view.onfailed(code, s);
            }

            @Override
            public void onSuccess(Object o) {
                // Success is reported under CODE_DELETEBOX, the same code deletebox uses.
                view.onSuccess(HttpConstants.CODE_DELETEBOX, o);
            }
        });
    }

    @Override
    public void getCircuitSelectDevices(int homeid) {
        view.showLoading();
        model.getCircuitSelectDevices(homeid, new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String s) {
                view.onfailed(code, s);
            }

            @Override
            public void onSuccess(Object o) {
                // The request code here is the literal 304, not an HttpConstants field, so the
                // view must match that number directly.
                view.onSuccess(304, o);
            }
        });
    }

    @Override
    public void getpowerprices(int homeid) {
        view.showLoading();
        model.getpowerprices(homeid, new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String s) {
                view.onfailed(code, s);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_GETPOWERPRICES, o);
            }
        });
    }

    @Override
    public void listbyBoxid(int boxid) {
        view.showLoading();
        model.listbyBoxid(boxid, new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String s) {
                view.onfailed(code, s);
            }

            @Override
            public void onSuccess(Object o) {
                // Only boxid is sent, and the reply shares CODE_BOXLIST with boxlist and boxtree.
                view.onSuccess(HttpConstants.CODE_BOXLIST, o);
            }
        });
    }

    @Override
    public void listbyCircuitId(int cid) {
        view.showLoading();
        model.listbyCircuitId(cid, new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String s) {
                view.onfailed(code, s);
            }

            @Override
            public void onSuccess(Object o) {
                // This reports under CODE_CIRCUITSELECTDEVICES, the same code circuitSelectDevices
                // uses.
                view.onSuccess(HttpConstants.CODE_CIRCUITSELECTDEVICES, o);
            }
        });
    }

    @Override
    public void selectdevice(int circuitype, int homeid) {
        view.showLoading();
        // circuitype goes first, then homeid, matching the order of this method's parameters.
        model.selectdevice(circuitype, homeid, new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String s) {
                view.onfailed(code, s);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_SELECTDEVICES, o);
            }
        });
    }

    @Override
    public void setCircuitTree(String json) {
        view.showLoading();
        // json goes to the model unchanged. This presenter neither builds nor checks it, so the
        // caller must supply the full request text.
        model.setCircuitTree(json, new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String s) {
                view.onfailed(code, s);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_SETCIRCUITTREE, o);
            }
        });
    }

    @Override
    public void setbox(String json) {
        view.showLoading();
        model.setbox(json, new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String s) {
                view.onfailed(code, s);
            }

            @Override
            public void onSuccess(Object o) {
                // setboxName below reports under this same CODE_SETBOX.
                view.onSuccess(HttpConstants.CODE_SETBOX, o);
            }
        });
    }

    @Override
    public void setboxName(String json) {
        view.showLoading();
        model.setboxName(json, new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String s) {
                view.onfailed(code, s);
            }

            @Override
            public void onSuccess(Object o) {
                // This reports under CODE_SETBOX, like setbox.
                view.onSuccess(HttpConstants.CODE_SETBOX, o);
            }
        });
    }

    @Override
    public void setcircuit(String json) {
        view.showLoading();
        model.setcircuit(json, new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String s) {
                view.onfailed(code, s);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_SETCIRCUIT, o);
            }
        });
    }

    @Override
    public void setpowerprices(String json) {
        view.showLoading();
        // As with the other set methods, the caller supplies json in full and the presenter only
        // relays it.
        model.setpowerprices(json, new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String s) {
                view.onfailed(code, s);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_SETPOWERPRICES, o);
            }
        });
    }

    @Override
    public void setstatistics(String json) {
        view.showLoading();
        model.setstatistics(json, new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String s) {
                view.onfailed(code, s);
            }

            @Override
            public void onSuccess(Object o) {
                // The reply is tagged CODE_SETSTATISTICS. Loading was shown at the start and is
                // cleared in onComplete.
                view.onSuccess(HttpConstants.CODE_SETSTATISTICS, o);
            }
        });
    }

}
