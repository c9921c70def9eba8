/*
 * Relays home-screen server requests from a view to a HomeDataModel and turns each reply back into
 * a call on that view. Nearly every public method has the same shape: an optional early return on
 * a zero homeId, an optional view.showLoading(), then one model call with an anonymous
 * MvpCallback. That callback's onSuccess calls view.onSuccess with an HttpConstants request code,
 * and its onFailure calls view.onfailed with either that code or the model's own error code. The
 * request code is what lets a single view tell the replies apart, although several requests share
 * one code. A few methods do more: control vibrates the device, four setters post a sticky Boolean
 * on EventBus, updateMeshKey writes new keys into the TelinkMeshApplication mesh, and
 * uploadMeshConfig only logs.
 */
package com.solrelin.wywl.dxy.mvp.presenter;

import android.os.Vibrator;
import android.util.Log;

import com.telink.ble.mesh.foundation.MeshService;
import com.solrelin.wywl.dxy.bean.ApppowerLines;
import com.solrelin.wywl.dxy.bean.DeviceStateDetailBean;
import com.solrelin.wywl.dxy.bean.InformationBean;
import com.solrelin.wywl.dxy.bean.MeshNetKeyBean;
import com.solrelin.wywl.dxy.bean.PcpowerqoqBean;
import com.solrelin.wywl.dxy.bean.SceneDataBean;
import com.solrelin.wywl.dxy.bean.W3DeviceDataBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.mesh.MeshInfo;
import com.solrelin.wywl.dxy.mesh.TelinkMeshApplication;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPPresenter;
import com.solrelin.wywl.dxy.mvp.callback.MvpCallback;
import com.solrelin.wywl.dxy.mvp.contract.HomeDataContract;
import com.solrelin.wywl.dxy.mvp.model.HomeDataModel;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({"All","AliDeprecation"})
public class HomeDataPresenter extends BaseMVPPresenter<HomeDataContract.View> implements HomeDataContract.Presenter {

    // Created once in the constructor as a HomeDataModel and never replaced. Every request in this
    // class goes through it, and each call gets a fresh anonymous callback object.
    private HomeDataContract.Model model;
    private static final String TAG = "HomeDataPresenter ";
    // Null until the first control call, which fetches the system Vibrator through UIUtils'
    // context and keeps it here for later calls.
    private Vibrator vibrator;
    // Set only by the constructor and read by every callback. Nothing in this class clears it, so
    // a callback that finishes late still calls into this same view object.
    private HomeDataContract.View view;

    // Stores the view and builds the model. No request is sent here, so the presenter can be used
    // as soon as it is constructed.
    public HomeDataPresenter(HomeDataContract.View view) {
        this.view = view;
        model = new HomeDataModel();
    }
    // Deletes by an integer id with no loading indicator. Both outcomes carry
    // HttpConstants.DeleteTemplateOne, and onComplete is empty because nothing was shown.
    @Override
    public void DeleteTemplateOne(int id ) {
        model.DeleteTemplateOne(id,new MvpCallback<Object>(){

            @Override
            public void onFailure(int code, String error) {
                // Tagging the failure with the request constant instead of the model's code lets
                // the view tell which request failed, but the model's numeric code is dropped.
                view.onfailed(HttpConstants.DeleteTemplateOne,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.DeleteTemplateOne,data);
            }

            @Override
            public void onComplete() {

            }
        });

    }
    // Sends category, devNo and version to the model to begin an update, with the indicator shown.
    // Success is tagged CODE_OTABEGINUPDATE.
    @Override
    public void OTABeginUpdate(String category,String devNo,String version ) {
        // The indicator is shown before the model call, so even a callback that arrives
        // immediately finds it already up when hideLoading runs.
        view.showLoading();
        model.OTABeginUpdate(category,devNo,version,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
                // hideLoading sits in onComplete rather than in onSuccess or onFailure, so the
                // indicator closes only when the model calls onComplete.
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                // The model's code goes to the view unchanged, so a view that dispatches on codes
                // cannot match this failure to this request by its code alone.
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_OTABEGINUPDATE,data);
            }


        });

    }

    // Sends a JSON body of device names with no indicator. The view hears both outcomes under
    // HttpConstants.SetDevNames, which lets it match a failure to this request.
    @Override
    public void SetDevNames(String json ) {
        model.SetDevNames(json,new MvpCallback<Object>(){

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.SetDevNames,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.SetDevNames,data);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    // Passes categoryId, brandEn, modeCode and the int cmdSea to the model in that order, with no
    // check on cmdSea. Success is tagged CODE_ACTIONS, and a failure keeps the model's code.
    @Override
    public void actions(String categoryId, String brandEn, String modeCode, int cmdSea) {
        view.showLoading();
        model.actions(categoryId,brandEn,modeCode,cmdSea,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_ACTIONS,data);
            }


        });

    }

    // Registers a camera for a home by serial and validateCode, under the indicator. Both outcomes
    // use CODE_ADDCAMERA.
    @Override
    public void addCamera(int homeId, String serial, String validateCode) {
        // Returning here leaves the view with no reply at all. A screen waiting for CODE_ADDCAMERA
        // gets nothing for a zero id, and no indicator is left up because showLoading comes after
        // this check.
        if (homeId==0) return;

        view.showLoading();
        model.addCamera(homeId,serial,validateCode,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_ADDCAMERA,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_ADDCAMERA,data);
            }


        });

    }

    // Adds a device from a JSON body. Both outcomes use CODE_ADDDEVICE, the same tag that
    // addDeviceIr and addDeviceMultiple use, so the view cannot tell these three requests apart by
    // code.
    @Override
    public void addDevice(String json) {
        view.showLoading();
        model.addDevice(json,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_ADDDEVICE,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_ADDDEVICE,data);
            }


        });

    }

    // Same flow as addDevice, through the model's addDeviceIr call. Its replies also arrive as
    // CODE_ADDDEVICE, so a screen that issues both at once cannot pair the replies by code.
    @Override
    public void addDeviceIr(String json) {
        view.showLoading();
        model.addDeviceIr(json,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_ADDDEVICE,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_ADDDEVICE,data);
            }


        });

    }

    // Takes a single JSON argument and calls the model's addDeviceMultiple. Like the other two add
    // requests, it reports success and failure under CODE_ADDDEVICE.
    @Override
    public void addDeviceMultiple(String json) {
        view.showLoading();
        model.addDeviceMultiple(json,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_ADDDEVICE,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_ADDDEVICE,data);
            }


        });

    }


    // Adds a device from JSON under the indicator. Only success uses a request tag,
    // CODE_ADDINFIRARED; a failure passes the model's code straight to onfailed.
    @Override
    public void addInfraredevice(String json) {
        view.showLoading();
        model.addInfraredevice(json,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_ADDINFIRARED,data);
            }


        });
    }

    // Hands the map of string parameters to the model. Both outcomes use CODE_ADDGATEWAYS, which
    // resetgateways and updateEIBOXCircuits also use, so the view sees all three under one code.
    @Override
    public void addgateways(Map<String, String> stringStringHashMap) {
        view.showLoading();
        model.addgateways(stringStringHashMap,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_ADDGATEWAYS,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_ADDGATEWAYS,data);
            }


        });
    }

    // Creates a linkage from JSON with the indicator shown. Success is CODE_ADDLINKS, and a
    // failure forwards the model's code.
    @Override
    public void addlinkages(String json) {
        view.showLoading();
        model.addlinkages(json,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_ADDLINKS,data);
            }


        });

    }

    // Adds rooms from JSON. Both paths report under CODE_RESETROOM, which resetrooms and
    // roomstypes share, so the view handles all three replies under one code.
    @Override
    public void addrooms(String json) {
        view.showLoading();
        model.addrooms(json,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_RESETROOM,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_RESETROOM,data);
            }


        });
    }

    // Creates a scene from JSON. Success is tagged CODE_ADDSCENE, while a failure forwards the
    // model's code.
    @Override
    public void addscenes(String json) {
        view.showLoading();
        model.addscenes(json,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_ADDSCENE,data);
            }


        });

    }

    // Takes the same kind of map as addgateways, but both outcomes are tagged CODE_ADDWIFIGATEWAY,
    // so the view can keep the two gateway requests apart.
    @Override
    public void addwifigateways(Map<String, String> stringStringHashMap) {
        view.showLoading();
        model.addwifigateways(stringStringHashMap,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_ADDWIFIGATEWAY,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_ADDWIFIGATEWAY,data);
            }


        });

    }

    // Pages records for one device starting from startData; pageindex and pageSize pass through
    // unchanged. Success is CODE_ALARMLOG, and a failure forwards the model's code.
    @Override
    public void alarmlog(int homeId, String devNo, String startData, int pageindex,int pageSize) {
        // A zero homeId returns before showLoading and before any request, so the view hears
        // nothing and no indicator is left up.
        if (homeId==0) return;

        view.showLoading();
        model.alarmlog(homeId,devNo, startData,pageindex,pageSize,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_ALARMLOG,data);
            }


        });

    }

    // There is no zero check here, unlike alarmlog. Success shares 59.
    @Override
    public void alarmlogs(int pageindex, int pagesize) {
        // Page index and size go to the model as given. No range check is done here, so zero or
        // negative values reach the model.
        view.showLoading();
        model.alarmlogs(pageindex,pagesize,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                // warninglog reports under this same CODE_ALARMLOG tag, so the view must remember
                // which of the two it asked for.
                view.onSuccess(HttpConstants.CODE_ALARMLOG,data);
            }


        });
    }





    // Asks the model to allow discovery on one gatewayId, under the indicator. Both outcomes use
    // CODE_ALLOWDISCOVERY.
    @Override
    public void allowDiscovery(String gatewayId) {
        view.showLoading();
        model.allowDiscovery(gatewayId,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_ALLOWDISCOVERY,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_ALLOWDISCOVERY,data);
            }


        });

    }

    // Lists gateways for a home. Success is CODE_APPLICABLEGATEWAYS, and a failure forwards the
    // model's code.
    @Override
    public void applicablegateways(int homeId) {
        // The guard sits before showLoading, so a skipped call never leaves an indicator showing.
        if (homeId==0) return;
        view.showLoading();
        model.applicablegateways(homeId,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_APPLICABLEGATEWAYS,data);
            }


        });

    }

    // The zero check is on homeid, which is an int here. category is a String and is passed on
    // unchecked.
    @Override
    public void applicablestaff(int homeid, String category, String gatewayNo) {
        // Returning here skips the indicator as well as the request, and neither view callback
        // fires for this call.
        if (homeid==0) return;
        view.showLoading();
        // gatewayNo is passed through with category. Success is tagged CODE_APPLICABLESTAFF, and a
        // failure keeps the model's code.
        model.applicablestaff(homeid,category,gatewayNo,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_APPLICABLESTAFF,data);
            }


        });

    }

    // Requests a token with a map of object-valued parameters, under the indicator. Both outcomes
    // use CODE_MQTTTOKEN, so the view can route a failure back to this request.
    @Override
    public void applyToken(Map<String, Object> stringStringHashMap) {
        view.showLoading();
        model.applyToken(stringStringHashMap,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_MQTTTOKEN,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_MQTTTOKEN,data);
            }


        });

    }

    // Loads brands for a categoryId under the indicator. Success is tagged CODE_BRANDS, and a
    // failure keeps the model's code.
    @Override
    public void brands(String categoryId) {
        view.showLoading();
        model.brands(categoryId,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_BRANDS,data);
            }


           });

    }

    // Sends category and devNo to the model's breaker call without calling showLoading. Success is
    // CODE_BRANDS's sibling CODE_BREAKER, and a failure forwards the model's code.
    @Override
    public void breaker(String category, String devNo) {
        model.breaker(category,devNo,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
                // This method never shows an indicator, yet completion still calls hideLoading,
                // which acts on whatever loading state the view has at that moment.
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_BREAKER,data);
            }


        });

    }

    // Takes the same argument pair as breaker, but shows the indicator first. Success is reported
    // as CODE_BREAKER2.
    @Override
    public void breaker2(String category, String devno) {
        view.showLoading();
        model.breaker2(category,devno,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_BREAKER2,data);
            }

        });
    }

    // Reads status for one device. onComplete is empty, so this request never touches the view's
    // loading state. Success is CODE_BREAKERSTATUS, and a failure forwards the model's code.
    @Override
    public void breakerStatus(String category, String devNo) {
        model.breakerStatus(category,devNo,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_BREAKERSTATUS,data);
            }


        });
    }

    // A zero homeid stops the call silently. No loading indicator is used. Both outcomes use 48.
    @Override
    public void cameraHomeid(int homeid) {
        if (homeid == 0) return;
        // Only homeid goes to the model. onComplete is empty since no indicator was shown, so only
        // onSuccess and onFailure reach the view.
        model.cameraHomeid(homeid,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_MYHOMESDEVESCAMERA,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_MYHOMESDEVESCAMERA,data);
            }

        });

    }

    // A zero homeid returns before any loading or request, and the view hears nothing. Both
    // outcomes use 50.
    @Override
    public void cameraLives(int homeid, String devNo, String mode, String livePwd) {
        if (homeid==0) return;

        view.showLoading();
        // devNo, mode and livePwd go to the model as given. The password is not checked or kept
        // anywhere in this presenter.
        model.cameraLives(homeid,devNo,mode,livePwd ,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_CAMERALIVES,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_CAMERALIVES,data);
            }


        });

    }

    // Passes devNo, direction, mode and speed to the model as strings. Both outcomes use
    // CODE_CAMERAMOTION.
    @Override
    public void cameraMotion(int homeId, String devNo, String direction, String mode,String speed) {
        // A zero homeId returns before the request. No indicator is used at all, so repeated calls
        // leave the view's loading state alone.
        if (homeId == 0) return;

        model.cameraMotion(homeId,devNo,direction, mode,speed, new MvpCallback<Object>(){

            @Override
            public void onComplete() {
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_CAMERAMOTION,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_CAMERAMOTION,data);
            }

        });

    }

    // A zero homeid stops the call before the indicator is shown. Success is 58.
    @Override
    public void cameradefense(int homeid, String devno, String mode) {
        if (homeid == 0) return;
        view.showLoading();
        // mode and devno go through unchanged after the guard.
        model.cameradefense(homeid,devno,mode,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                // The failure forwards the model's code rather than CODE_DEFENSE, so only
                // successes carry this request's tag.
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_DEFENSE,data);
            }


        });

    }

    // Sends category and devNo with no loading state. Success is tagged CODE_cancelalarm, and a
    // failure forwards the model's code.
    @Override
    public void cancelalarm(String category, String devNo) {
        model.cancelalarm(category,devNo,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_cancelalarm,data);
            }


        });

    }

    // A zero homeId stops the call silently. Success shares 63 with the week and month versions.
    @Override
    public void classDayPower(int homeId, String date) {
        if (homeId==0) return;
        view.showLoading();
        // date is passed to the model as given; it is not parsed or checked here.
        model.classDayPower(homeId,date,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                // The view receives CODE_POWERCLASSDAY whichever period was requested, so it must
                // remember which period it asked for to read the reply.
                view.onSuccess(HttpConstants.CODE_POWERCLASSDAY,data);
            }


        });
    }

    // A zero homeId stops the call silently. Success shares 63.
    @Override
    public void classMonthPower(int homeId, String date) {
        if (homeId == 0) return;
        view.showLoading();
        // Same shape as classDayPower but through the model's month call. Only the model method
        // differs.
        model.classMonthPower(homeId,date,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_POWERCLASSDAY,data);
            }


        });
    }

    // A zero homeId stops the call silently. Success shares 63.
    @Override
    public void classWeekPower(int homeId, String date) {
        if (homeId==0) return;
        view.showLoading();
        // Week variant. Its reply looks the same by code as the day and month replies, so
        // overlapping calls can be confused if the view keys only on the code.
        model.classWeekPower(homeId,date,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_POWERCLASSDAY,data);
            }


        });
    }

    // Sends gcategory, gdevno, category and chipId to the model in that order, with no
    // showLoading. Success is CODE_CONTROCIRCUITS, and a failure forwards the model's code.
    @Override
    public void controCircuits(String gcategory, String gdevno,String category,String chipId) {
        model.controCircuits(gcategory,gdevno,category,chipId,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
                // Completion calls hideLoading even though this method shows no indicator.
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_CONTROCIRCUITS,data);
            }


        });

    }

    // Sends one command for devNo with a service name and JSON body, after a short vibration. Both
    // outcomes use CODE_CONTROL, so the view can match a failure to this request.
    @Override
    public void control(String devNo, String service, String json) {
        // The Vibrator is looked up only once and then kept in the field for later calls.
        // VIBRATOR_SERVICE is a static Context constant, read here through the context instance.
        if (vibrator == null) {
            vibrator = (Vibrator) UIUtils.getContext().getSystemService(UIUtils.getContext().VIBRATOR_SERVICE);
        }
        // The pulse fires before the request and regardless of its outcome. Vibrator.vibrate(long)
        // takes milliseconds, so this is a 50 ms pulse.
        vibrator.vibrate(50);//开始震动

        model.control(devNo,service,json,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
                // No showLoading precedes this call, yet hideLoading still runs on completion.
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_CONTROL,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_CONTROL,data);
            }


        });

    }

    // Lists entries for the pair gCategory and gDevno. It does not raise the indicator, but hides
    // it on completion. Success is CODE_CONTROLLERS.
    @Override
    public void controllers(String gCategory, String gDevno) {
        model.controllers(gCategory,gDevno,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_CONTROLLERS,data);
            }


        });

    }

    // Sends a JSON batch with no loading state and, unlike control, no vibration. Success is
    // CODE_CONTROLMULTIPLE, and a failure forwards the model's code.
    @Override
    public void controlmultiple(String json) {

        model.controlmultiple(json,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_CONTROLMULTIPLE,data);
            }


        });

    }

    @Override
    public void countdownDetail(String categoryId, String devNo, String todo) {
        model.countdownDetail(categoryId,devNo,todo,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_COUNTDOWNDETAIL,data);
            }


        });

    }

    @Override
    public void countdownDetailZelp(String categoryId, String devNo) {
        model.countdownDetailZelp(categoryId,devNo,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_COUNTDOWNDETAILZELP,data);
            }


        });

    }

    // Starts a countdown under the indicator. startTime and seconds are strings passed through
    // unparsed, so a value like "60" reaches the model as text, not a number.
    @Override
    public void countdownStart(String categoryId, String devNo, String startTime,String seconds,String todo) {
        view.showLoading();
        model.countdownStart(categoryId,devNo,startTime,seconds,todo,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                // Success is tagged CODE_COUNTDOWNSTART, which keeps it apart from
                // CODE_COUNTDOWNSTOP for the stop request.
                view.onSuccess(HttpConstants.CODE_COUNTDOWNSTART,data);
            }


        });

    }

    // Stops by eventId for one device under the indicator. Success is CODE_COUNTDOWNSTOP, and a
    // failure forwards the model's code.
    @Override
    public void countdownStop(String categoryId, String devNo, String eventId) {
        view.showLoading();
        model.countdownStop(categoryId,devNo,eventId,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_COUNTDOWNSTOP,data);
            }


        });

    }

    // Creates a mesh for a home from JSON. There is no zero guard, so a homeId of 0 is sent to the
    // model as it is. Success is tagged CODE_ADDBLOOTH.
    @Override
    public void createMesh(int homeId, String json) {
        view.showLoading();
        model.createMesh(homeId,json,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_ADDBLOOTH,data);
            }


        });

    }

    // Passes pcategory, pdevno, category and devNo to the model in that order, with no indicator.
    // Both outcomes use CODE_DELETFINDDEVICE.
    @Override
    public void deletFindDevice(String pcategory, String pdevno, String category, String devNo) {

        model.deletFindDevice(pcategory,pdevno,category,devNo,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_DELETFINDDEVICE,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_DELETFINDDEVICE,data);
            }

        });

    }

    // Deletes by category and devNo through the model's deleteAllPadkey call. Success uses
    // CODE_DELETEPADKEYEVENT, the same tag as deletepadkey, so the view handles both deletes under
    // one code.
    @Override
    public void deleteAllPadkey(String category, String devNo)
    {
        view.showLoading();
        model.deleteAllPadkey(category, devNo,new MvpCallback<Object>(){

            @Override
            public void onComplete() {

                view.hideLoading();

            }

            @Override
            public void onFailure(int code, String error) {

                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_DELETEPADKEYEVENT,data);
            }


        });
    }

    // Deletes a camera by a string deviceId under the indicator. Both outcomes use
    // CODE_DELETECAMERA, so the view can match a failure to this request.
    @Override
    public void deleteCamera(String deviceId) {
        view.showLoading();

        model.deleteCamera(deviceId,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_DELETECAMERA,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_DELETECAMERA,data);
            }


        });

    }

    // Deletes a device by id, tagged CODE_DELETEDEVICE on both paths. deleteCamera reports under a
    // separately named constant, so the view can keep the two deletes apart.
    @Override
    public void deleteDevice(String deviceId) {
        view.showLoading();
        model.deleteDevice(deviceId,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_DELETEDEVICE,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_DELETEDEVICE,data);
            }


        });

    }

    // Deletes a room by its string id under the indicator. Both outcomes carry CODE_DELETEROOM.
    @Override
    public void deleteRoom(String roomId) {
        view.showLoading();

        model.deleteRoom(roomId,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_DELETEROOM,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_DELETEROOM,data);
            }


        });

    }

    // Deletes a gateway by id. Both outcomes carry CODE_DELETEGATEWAY, while the add and reset
    // gateway calls report under CODE_ADDGATEWAYS.
    @Override
    public void deletegateway(String gatewayId) {
        view.showLoading();
        model.deletegateway(gatewayId,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_DELETEGATEWAY,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_DELETEGATEWAY,data);
            }


        });

    }

    // Sends devNo and a JSON body for deletion. Success is CODE_DELETEIRKEY, and a failure
    // forwards the model's code.
    @Override
    public void deletekeys(String devNo, String json) {
        view.showLoading();
        model.deletekeys(devNo,json,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_DELETEIRKEY,data);
            }


        });

    }

    // Deletes one linkage by its string id. Both outcomes use CODE_DELETELINKAGEID. linkageDetail
    // takes its id as an int instead.
    @Override
    public void deletelinkageId(String linkageId) {
        view.showLoading();

        model.deletelinkageId(linkageId,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_DELETELINKAGEID,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_DELETELINKAGEID,data);
            }


        });

    }

    // Passes category, devNo, keyType and eventType in that order. Success shares
    // CODE_DELETEPADKEYEVENT with deleteAllPadkey.
    @Override
    public void deletepadkey(String category, String devNo, String keyType, String eventType) {
        view.showLoading();
        model.deletepadkey(category,devNo, keyType, eventType,new MvpCallback<Object>(){

            @Override
            public void onComplete() {

                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {

                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_DELETEPADKEYEVENT,data);
            }


        });

    }

    // Deletes a scene by its string id. Success is CODE_DELETESCENEDID, and a failure forwards the
    // model's code.
    @Override
    public void deletesceneId(String sceneId) {
        view.showLoading();

        model.deletesceneId(sceneId,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_DELETESCENEDID,data);
            }

        });

    }

    // A zero homeId stops the call silently. Success shares 64 with the week and month versions.
    @Override
    //设备按天统计
    public void deviceDayPower(int homeId, String date) {
        if (homeId == 0) return;
        view.showLoading();
        // date is handed to the model as given. The reply tag CODE_POWERDEVICE does not say which
        // period it covers.
        model.deviceDayPower(homeId, date, new MvpCallback<Object>() {


            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_POWERDEVICE, data);
            }


        });
    }

    // A zero homeId stops the call silently. Success shares 64.
    @Override
    //设备按月统计
    public void deviceMonthPower(int homeId, String date) {
        if (homeId == 0) return;

        view.showLoading();
        // Only the model method differs from deviceDayPower, so day and month replies cannot be
        // told apart by code.
        model.deviceMonthPower(homeId, date, new MvpCallback<Object>() {


            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_POWERDEVICE, data);
            }


        });
    }

    // Requests statistics for one device. A zero homeid returns before anything is shown or
    // sent. Failures are always reported as 45, even for humidity requests, while successes split
    // between 45 and 46 by abilityName.
    @Override
    public void deviceStatistics(int homeid, String category, String devNo, String abilityName) {
        if (homeid == 0) return;

        view.showLoading();
        model.deviceStatistics(homeid, category, devNo, abilityName, new MvpCallback<Object>() {


            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_DEVICESTATESDAY, error);
            }

            @Override
            public void onSuccess(Object data) {
                // equals is called on the literal, so a null abilityName is not an error; it
                // simply selects CODE_DEVICESTATESDAY.
                if("humidity".equals(abilityName))
                    view.onSuccess(HttpConstants.CODE_DEVICESTATESDAYHUM, data);
                else
                    view.onSuccess(HttpConstants.CODE_DEVICESTATESDAY, data);
            }

        });

    }

    // Month form of deviceStatistics, with the same zero guard and reply routing. A failure
    // carries CODE_DEVICESTATESDAY whatever abilityName was, while a humidity success carries
    // CODE_DEVICESTATESDAYHUM, so a humidity screen must listen for both codes.
    @Override
    public void deviceStatisticsMonth(int homeid, String category, String devNo, String abilityName) {

        if (homeid == 0) return;

        view.showLoading();
        model.deviceStatisticsMonth(homeid, category, devNo, abilityName, new MvpCallback<Object>() {


            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_DEVICESTATESDAY, error);
            }

            @Override
            public void onSuccess(Object data) {
                if("humidity".equals(abilityName))
                    view.onSuccess(HttpConstants.CODE_DEVICESTATESDAYHUM, data);
                else
                    view.onSuccess(HttpConstants.CODE_DEVICESTATESDAY, data);
            }

        });
    }

    // Week form with the same routing. For abilityName "temperature", success and failure both
    // land on CODE_DEVICESTATESDAY; for "humidity" they split across the two codes.
    @Override
    public void deviceStatisticsWeek(int homeid, String category, String devNo, String abilityName) {
        if (homeid == 0) return;

        view.showLoading();
        model.deviceStatisticsWeek(homeid, category, devNo, abilityName, new MvpCallback<Object>() {


            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_DEVICESTATESDAY, error);
            }

            @Override
            public void onSuccess(Object data) {
                if("humidity".equals(abilityName))
                    view.onSuccess(HttpConstants.CODE_DEVICESTATESDAYHUM, data);
                else
                    view.onSuccess(HttpConstants.CODE_DEVICESTATESDAY, data);
            }

        });
    }

    // A zero homeId stops the call silently. Success shares 64.
    @Override
    //设备按周统计
    public void deviceWeekPower(int homeId, String date) {
        if (homeId == 0) return;

        view.showLoading();
        // Only the model method differs from the day and month versions, and the indicator is
        // shown only after the zero guard passes.
        model.deviceWeekPower(homeId, date, new MvpCallback<Object>() {


            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_POWERDEVICE, data);
            }


        });
    }

    // Takes no arguments. Success is CODE_DEVICECATEGORY, and a failure forwards the model's code.
    @Override
    public void devicecategory() {
        view.showLoading();
        model.devicecategory(new MvpCallback<Object>(){

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_DEVICECATEGORY,data);
            }


        });

    }

    // Fetches one device by category and devNo under the indicator. Success is CODE_DEVICEDETAIL.
    @Override
    public void devicedetail(String category, String devNo) {
        view.showLoading();
        model.devicedetail(category,devNo,new MvpCallback<Object>(){

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_DEVICEDETAIL,data);
            }


        });

    }

    // Passes devno, starttime and datetype to the model, all as strings. The callback is typed
    // ApppowerLines, so onSuccess receives that bean directly and forwards it as
    // CODE_apppowerLines without a cast.
    @Override
    public void devicepowerline(String devno, String starttime, String datetype) {
        view.showLoading();
        model.devicepowerline(devno,starttime,datetype,new MvpCallback<ApppowerLines>(){

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String e) {
                // The failure parameter is named e here, but it is the same error string the other
                // callbacks receive.
                view.onfailed(code,e);
            }

            @Override
            public void onSuccess(ApppowerLines temData) {
                view.onSuccess(HttpConstants.CODE_apppowerLines,temData);
            }


        });

    }

    // Typed on PcpowerqoqBean, so the reply reaches the view as that bean under CODE_pcpowerqoq. A
    // failure forwards the model's code.
    @Override
    public void devicepowerqoq(String devNo) {
        view.showLoading();
        model.devicepowerqoq(devNo, new MvpCallback<PcpowerqoqBean>() {


            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code, error);
            }

            @Override
            public void onSuccess(PcpowerqoqBean data) {
                view.onSuccess(HttpConstants.CODE_pcpowerqoq, data);
            }


        });
    }

    // ishowtop4 goes to the model as an int without checks. The W3DeviceDataBean reply is
    // forwarded under HttpConstants.devicedata, a constant named without the CODE_ prefix.
    @Override
    public void devicesBreaker(String category, String devNo, int ishowtop4) {

        view.showLoading();
        model.devicesBreaker(category,devNo, ishowtop4,new MvpCallback<W3DeviceDataBean>(){

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String e) {
                view.onfailed(code,e);
            }

            @Override
            public void onSuccess(W3DeviceDataBean temData) {
                view.onSuccess(HttpConstants.devicedata,temData );
            }


        });
    }

    // Pages entries for one device and day. Success uses CODE_W3ZDIRECTURENTLOGBEAN, which
    // gatewayReprotCardInfo also uses, so the view cannot tell those two replies apart by code.
    @Override
    public void directcurrentlog(String devNo, String day, int pageIndex, int pageSize) {
        view.showLoading();
        model.directcurrentlog(devNo,day,pageIndex,pageSize, new MvpCallback<Object>() {


            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_W3ZDIRECTURENTLOGBEAN, data);
            }


        });
    }

    // Lists entries for gCategory and gDevno without raising the indicator, though completion
    // still calls hideLoading. Success is CODE_DIRECDEV.
    @Override
    public void directdevs(String gCategory, String gDevno) {
        model.directdevs(gCategory,gDevno, new MvpCallback<Object>() {


            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_DIRECDEV, data);
            }


        });
    }

    // Uses the same hide-only loading pattern. Both outcomes are tagged CODE_GATEWAYDETAIL.
    @Override
    public void gatewayDetail(String category, String devNo) {
        model.gatewayDetail(category,devNo, new MvpCallback<Object>() {


            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_GATEWAYDETAIL, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_GATEWAYDETAIL, data);
            }


        });
    }

    // Shows the indicator and reports success under CODE_W3ZDIRECTURENTLOGBEAN, which it shares
    // with directcurrentlog. A failure forwards the model's code.
    @Override
    public void gatewayReprotCardInfo(String gatewaycategory,String gatewayno) {
        view.showLoading();
        model.gatewayReprotCardInfo(gatewaycategory,gatewayno, new MvpCallback<Object>() {


            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_W3ZDIRECTURENTLOGBEAN, data);
            }


        });
    }

    // No loading state. Both outcomes use CODE_GATEWAYSEEK, the same tag that getDeviceIn uses.
    @Override
    public void gatewaySeek(String category, String devNo) {
        model.gatewaySeek(category,devNo, new MvpCallback<Object>() {


            @Override
            public void onComplete() {
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_GATEWAYSEEK, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_GATEWAYSEEK, data);
            }


        });
    }

    // Lists gateways of a home. Both outcomes use CODE_GATEWAYS.
    @Override
    public void gateways(int homeId) {
        if (homeId==0) return;

        // No showLoading follows the guard, but completion still calls hideLoading.
        model.gateways(homeId, new MvpCallback<Object>() {


            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_GATEWAYS, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_GATEWAYS, data);
            }


        });
    }

    // Takes no arguments and uses no loading state. Both outcomes use CODE_APPVERSION.
    @Override
    public void getAppVersion() {
        model.getAppVersion(new MvpCallback<Object>() {


            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_APPVERSION, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_APPVERSION, data);
            }


        });
    }

    // Passes mac and deviceId in that order. Both outcomes use HttpConstants.getbrandlist.
    @Override
    public void getBrandList(String mac, String deviceId) {
        model.getBrandList(mac,deviceId,new MvpCallback<Object>() {


            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.getbrandlist, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.getbrandlist, data);
            }


        });

    }

    // homeid is a String here, so there is no zero guard. The callback is typed String, and the
    // raw text goes to the view as HttpConstants.getDeviceEvents.
    @Override
    public void getDeviceEvents(String homeid, String categoryId) {

        model.getDeviceEvents(homeid,categoryId,new MvpCallback<String>() {


            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.getDeviceEvents, error);
            }

            @Override
            public void onSuccess(String data) {
                view.onSuccess(HttpConstants.getDeviceEvents, data);
            }


        });

    }

    // Looks up by imei. Both paths report under CODE_GATEWAYSEEK, so its replies share a code with
    // gatewaySeek.
    @Override
    public void getDeviceIn(String imei) {
        model.getDeviceIn(imei,new MvpCallback<Object>() {


            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_GATEWAYSEEK, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_GATEWAYSEEK, data);
            }


        });

    }

    // Sends a JSON list in one request with no indicator. Both outcomes use
    // CODE_GETMANYGATEWAYSUBSTATES.
    @Override
    public void getManyGatewaySubstates(String json) {
        model.getManyGatewaySubstates(json,new MvpCallback<Object>() {


            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_GETMANYGATEWAYSUBSTATES, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_GETMANYGATEWAYSUBSTATES, data);
            }


        });
    }

    // Shows the indicator, then reports success as CODE_PARAMETERS. A failure forwards the model's
    // code.
    @Override
    public void getMeshDeviceData(String category, String devNo) {
        view.showLoading();
        model.getMeshDeviceData(category,devNo,new MvpCallback<Object>() {


            @Override
            public void onComplete() {view.hideLoading(); }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_PARAMETERS, data);
            }


        });

    }

    // Uses no loading state, so repeated calls do not disturb the view's indicator. Success is
    // HttpConstants.getRealtimeData, and a failure keeps the model's code.
    @Override
    public void getRealtimeData(String category, String devNo) {
        model.getRealtimeData(category, devNo, new MvpCallback<Object>() {

            @Override
            public void onComplete() {
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.getRealtimeData, data);
            }

        });
    }

    // Pages by index and size. Both outcomes use CODE_SCENE, a different constant from the
    // CODE_SCENSE that scenes uses.
    @Override
    public void getScene(int pageindex, int pagesize) {
        model.getScene(pageindex, pagesize, new MvpCallback<Object>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_SCENE, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_SCENE, data);
            }

        });
    }

    // Passes type, pageindex and pagesize. Both outcomes use CODE_MYHOMES, the same tag as
    // myhomes, so the view must know which of the two it requested.
    @Override
    public void getStates(String type,int pageindex,int pagesize) {
        model.getStates(type,pageindex,pagesize, new MvpCallback<Object>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_MYHOMES, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_MYHOMES, data);
            }

        });

    }

    // areaid and homeid both go through unchecked, zero included. Both outcomes use
    // HttpConstants.getTemplates.
    @Override
    public void getTemplates(int areaid, int homeid) {
        model.getTemplates(areaid, homeid, new MvpCallback<Object>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.getTemplates, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.getTemplates, data);
            }

        });
    }

    // Fetches by category, devNo and the int logid. Success is HttpConstants.getWarnData, and a
    // failure forwards the model's code.
    @Override
    public void getWarnData(String category, String devNo, int logid) {
        model.getWarnData(category,devNo,logid, new MvpCallback<Object>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.getWarnData, data);
            }


        });
    }

    // Both outcomes use HttpConstants.getWarnDataday. The method also writes a debug log line on
    // entry and on each outcome.
    @Override
    public void getWarnDataday(String category, String devNo) {
        // The entry log prints both arguments, so their values appear in the device log on every
        // call.
        Log.d("qwer", "getWarnDataday:  category:"+category+"  devNo:"+devNo);
        model.getWarnDataday(category,devNo, new MvpCallback<Object>() {

            @Override
            public void onComplete() {
            }

            @Override
            public void onFailure(int code, String error) {
                // Only the error text is logged. The model's code is dropped both here and in the
                // view call below.
                Log.d("qwer", "getWarnDataday:  onFailure:"+error);
                view.onfailed(HttpConstants.getWarnDataday, error);
            }

            @Override
            public void onSuccess(Object data) {
                Log.d("qwer", "getWarnDataday:  onSuccess:");
                view.onSuccess(HttpConstants.getWarnDataday, data);
            }


        });
    }

    // Takes the same arguments as getWarnData but calls the model's getWarnLog. Success is
    // HttpConstants.getWarnLog.
    @Override
    public void getWarnLog(String category, String devNo, int logid) {

        model.getWarnLog(category,devNo,logid, new MvpCallback<Object>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.getWarnLog, data);
            }


        });
    }

    // typenum is passed as an int. Success is HttpConstants.getWarnLogs, and a failure forwards
    // the model's code.
    @Override
    public void getWarnLogs(String category, String devno, int typenum) {
        model.getWarnLogs(category, devno,typenum, new MvpCallback<Object>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.getWarnLogs, data);
            }


        });
    }

    // The parameter order is index, size, devno, category, and it is passed to the model in that
    // same order, so callers must not swap devno and category.
    @Override
    public void getWarnlist(int pageindex,int pagesize,String devno ,String category ) {
        model.getWarnlist(pageindex,pagesize, devno ,category, new MvpCallback<Object>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_getWarnlist, data);
            }


        });

    }

    // Passes mac, par and kfid. Both outcomes use HttpConstants.getkeyeventPhP.
    @Override
    public void getkeyeventPhP(String mac, String par, String kfid) {
        model.getkeyeventPhP(mac,par,kfid, new MvpCallback<Object>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.getkeyeventPhP, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.getkeyeventPhP, data);
            }


        });

    }

    // Calls the model's getkeyeventPhPs but reports under the same getkeyeventPhP constant, so the
    // view sees both requests under one code.
    @Override
    public void getkeyeventPhPs(String mac, String par, String kfid) {
        model.getkeyeventPhPs(mac,par,kfid, new MvpCallback<Object>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.getkeyeventPhP, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.getkeyeventPhP, data);
            }


        });
    }


    // Passes mac and kfid. Both outcomes use HttpConstants.getkeylist.
    @Override
    public void getkeylist(String mac, String kfid ) {
        model.getkeylist(mac,kfid, new MvpCallback<Object>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.getkeylist, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.getkeylist, data);
            }


        });
    }

    // The argument order is deviceId, brandId, mac, whereas getBrandList takes mac first. Both
    // outcomes use HttpConstants.getmodellist.
    @Override
    public void getmodellist(String deviceId, String brandId, String mac) {
        model.getmodellist( deviceId, brandId,mac , new MvpCallback<Object>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.getmodellist, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.getmodellist, data);
            }


        });
    }

    // A zero homeId returns before the indicator. Otherwise pc, devNo and status go to the model;
    // success is CODE_GRANTMB, and a failure forwards the model's code.
    @Override
    public void grantmb(int homeId, String pc, String devNo, String status) {
        if (homeId==0) return;

        view.showLoading();
        model.grantmb(homeId, pc, devNo, status, new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_GRANTMB, data);
            }


        });
    }

    // Passes categoryId, devNo, ability and day. Success shares CODE_PAGESTATE with states, so a
    // view issuing both must track which one is outstanding.
    @Override
    public void groupvaluestates(String categoryId, String devNo, String ability, String day ) {

        view.showLoading();
        model.groupvaluestates(categoryId,devNo,ability,day, new MvpCallback<Object>() {

            @Override
            public void onComplete() {

                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_PAGESTATE, data);
            }


        });

    }

    // Sends a JSON body under the indicator. Success is CODE_IRKEY, and a failure forwards the
    // model's code.
    @Override
    public void irKey(String json) {
        view.showLoading();
        model.irKey(json, new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_IRKEY, data);
            }


        });

    }


    // Lists entries for one devNo. Success is CODE_IRLIST.
    @Override
    public void irList(String devNo) {
        view.showLoading();
        model.irList(devNo, new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_IRLIST, data);
            }


        });
    }

    // Success is CODE_IRUSESTATUS, a different tag from usableKey's CODE_IRUSEABLEKEY, although
    // both take only devNo.
    @Override
    public void keyusedstatus(String devNo) {
        view.showLoading();
        model.keyusedstatus(devNo, new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_IRUSESTATUS, data);
            }


        });
    }

    // Only homeId is checked for zero; linkageId is passed on as given. The raw MvpCallback type
    // means onSuccess takes Object without any generic check.
    @Override
    public void linkageDetail(int linkageId, int homeId) {
        if (homeId==0) return;

        view.showLoading();
        model.linkageDetail(linkageId, homeId, new MvpCallback() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                // The failure is tagged CODE_LINKDETAIL rather than carrying the model's code,
                // while sceneDetail forwards the code instead.
                view.onfailed(HttpConstants.CODE_LINKDETAIL, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_LINKDETAIL, data);
            }


        });

    }

    // Lists linkages of a home. Both outcomes use CODE_LINKES.
    @Override
    public void linkages(int homeId) {
        // A zero homeId returns silently, before showLoading.
        if (homeId==0) return;

        view.showLoading();
        model.linkages(homeId, new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_LINKES, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_LINKES, data);
            }


        });

    }

    // Passes devNo, livePwd and hdType as strings. A zero homeId returns first, and both outcomes
    // use CODE_LIVEADDRESS.
    @Override
    public void liveAddress(int homeId, String devNo, String livePwd, String hdType) {

        if (homeId==0) return;
        view.showLoading();
        model.liveAddress(homeId, devNo, livePwd, hdType, new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_LIVEADDRESS, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_LIVEADDRESS, data);
            }


        });

    }

    // Sends one pid with no loading state. Success is CODE_SWITCHCOUNT, and a failure forwards the
    // model's code.
    @Override
    public void matedata(String pid) {

        model.matedata(pid, new MvpCallback<Object>() {

            @Override
            public void onComplete() {
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_SWITCHCOUNT, data);
            }


        });

    }

    // Passes categoryId and brandEn. Success is CODE_BRANDMODES.
    @Override
    public void models(String categoryId, String brandEn) {
        view.showLoading();
        model.models(categoryId,brandEn, new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_BRANDMODES, data);
            }


        });

    }

    // The callback is typed String, so the reply reaches the view as raw text under
    // CODE_MYHOMESDEVES.
    @Override
    public void myhomedevices(int homeId) {
        // The id is logged before the guard, so a zero id still leaves a log line even though
        // nothing is requested.
        LogUtils.d("homeId:"+homeId);
        if (homeId==0) return;

        view.showLoading();
        model.myhomedevices(homeId, new MvpCallback<String>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code, error);
            }

            @Override
            public void onSuccess(String data) {
                view.onSuccess(HttpConstants.CODE_MYHOMESDEVES, data);
            }


        });

    }

    // Uses the same guard and String callback as myhomedevices, but no indicator and its own tag,
    // CODE_MYHOMESDEVESUPDATE, so the view can tell the two replies apart.
    @Override
    public void myhomedevicesUpdate(int homeId) {
        if (homeId==0) return;

        model.myhomedevicesUpdate(homeId, new MvpCallback<String>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code, error);
            }

            @Override
            public void onSuccess(String data) {
                view.onSuccess(HttpConstants.CODE_MYHOMESDEVESUPDATE, data);
            }


        });
    }

    // Takes no arguments and uses no loading state. Both outcomes use CODE_MYHOMES.
    @Override
    public void myhomes() {
        model.myhomes(new MvpCallback<Object>() {

            @Override
            public void onComplete() {
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_MYHOMES, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_MYHOMES, data);
            }


        });

    }

    // Both paths report under CODE_MYROOMS, and myroomsDevices uses the same tag.
    @Override
    public void myrooms(int homeId) {
        if (homeId==0) return;

        view.showLoading();
        model.myrooms(homeId, new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_MYROOMS, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_MYROOMS, data);
            }


        });

    }

    // Same guard, indicator and CODE_MYROOMS tag as myrooms, but through the model's
    // myroomsDevices, so the view sees both replies under one code.
    @Override
    public void myroomsDevices(int homeId) {
        if (homeId==0) return;

        view.showLoading();
        model.myroomsDevices(homeId, new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_MYROOMS, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_MYROOMS, data);
            }


        });
    }

    // Takes no arguments. Success is CODE_NOTIFICATION, and a failure forwards the model's code.
    @Override
    public void notifications() {
        view.showLoading();
        model.notifications(new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_NOTIFICATION, data);
            }


        });

    }

    // Passes linkageId and act as strings. Both outcomes use CODE_ONLINELINKAGE.
    @Override
    public void onlinelinkage(String linkageId, String act) {
        view.showLoading();
        model.onlinelinkage(linkageId,act, new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_ONLINELINKAGE, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_ONLINELINKAGE, data);
            }


        });

    }

    // Pages by index and size for one devNo. Success is CODE_CAOZUOLOG.
    @Override
    public void operationLog(int pageindex, int pagesize, String devNo) {
        view.showLoading();
        model.operationLog(pageindex,pagesize,devNo, new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_CAOZUOLOG, data);
            }


        });

    }

    // Uses no loading state. Success is CODE_OTACHECKUPDATE, and a failure forwards the model's
    // code.
    @Override
    public void otaCheck(String deviceId) {
        model.otaCheck(deviceId,new MvpCallback<Object>() {

            @Override
            public void onComplete() {
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_OTACHECKUPDATE, data);
            }


        });

    }

    // moduleType is passed through as an int. Success is CODE_OTACHECKUPDATECONFIRM.
    @Override
    public void otaUpdateConfirm(String deviceId, int moduleType) {
        model.otaUpdateConfirm(deviceId, moduleType,new MvpCallback<Object>() {

            @Override
            public void onComplete() {
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_OTACHECKUPDATECONFIRM, data);
            }


        });
    }

    // No loading indicator is used. Both outcomes use 123.
    @Override
    public void otaUpdateStatus(String deviceId, int moduleType) {
        // deviceId and moduleType are the same pair that otaUpdateConfirm takes.
        model.otaUpdateStatus( deviceId,  moduleType, new MvpCallback<Object>() {

            @Override
            public void onComplete() {
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_OTACUPDATESTATUS, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_OTACUPDATESTATUS, data);
            }


        });
    }

    // Takes no arguments. Success is CODE_OUTCONDITIONBEAN.
    @Override
    public void outcondition() {
        view.showLoading();
        model.outcondition( new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_OUTCONDITIONBEAN, data);
            }


        });

    }

    // Sends category, devNo, keyType, eventType and a JSON body in that order. Success is
    // CODE_PADKEYEVENT.
    @Override
    public void padkeyEvent(String category, String devNo, String keyType, String eventType, String json) {
        view.showLoading();
        model.padkeyEvent(category,devNo,keyType, eventType, json,new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_PADKEYEVENT, data);
            }


        });

    }

    // Lists entries for one device. Success is CODE_PADKEYEVENTLIST.
    @Override
    public void padkeyEventlist(String category, String devNo) {
        view.showLoading();
        model.padkeyEventlist(category,devNo, new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_PADKEYEVENTLIST, data);
            }


        });

    }

    // There is no zero guard on homeId, and uuId goes through as given. Success is CODE_PAIRUUID.
    @Override
    public void pairUuid(int homeId,String uuId) {

        view.showLoading();
        model.pairUuid( homeId,uuId,new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_PAIRUUID, data);
            }


        });

    }

    // Adds by token under the indicator. Both outcomes use CODE_TOKENADD.
    @Override
    public void pairadddevice(String token) {
        view.showLoading();
        model.pairadddevice( token,new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_TOKENADD, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_TOKENADD, data);
            }


        });

    }

    // Calls the model's pairadddevices but shares CODE_TOKENADD with pairadddevice, so the two
    // replies look the same to the view.
    @Override
    public void pairadddevices(String token) {
        view.showLoading();
        model.pairadddevices( token,new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_TOKENADD, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_TOKENADD, data);
            }


        });

    }

    // homeid is not guarded here. Success is CODE_PAIRTOENWIFI, and a failure forwards the model's
    // code.
    @Override
    public void pairtokenwifi(String category, int homeid, String gcategory, String gdevno) {
        view.showLoading();
        model.pairtokenwifi( category, homeid, gcategory, gdevno,new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_PAIRTOENWIFI, data);
            }


        });
    }

    // Passes category and houseerge. Both outcomes use CODE_PRODUCTSTYPEICONS.
    @Override
    public void productsTypeicons(String category, String houseerge) {
        view.showLoading();
        model.productsTypeicons(category,houseerge, new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_PRODUCTSTYPEICONS, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_PRODUCTSTYPEICONS, data);
            }


        });

    }

    // Takes id as a String, unlike DeleteTemplateOne's int, and uses no loading state. Both
    // outcomes use HttpConstants.putEditTemplateOne.
    @Override
    public void putEditTemplateOne(String id) {
        model.putEditTemplateOne(id,new MvpCallback<Object>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.putEditTemplateOne, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.putEditTemplateOne, data);
            }


        });

    }

    // homeId and tplId are sent without a zero guard. Success is CODE_RECOMMENDDETAIL.
    @Override
    public void recommendDetail(int homeId, int tplId) {
        view.showLoading();
        model.recommendDetail( homeId,  tplId, new MvpCallback<Object>() {

            @Override
            public void onComplete() { view.hideLoading();}

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_RECOMMENDDETAIL, data);
            }


        });
    }

    // Sends a JSON body under the indicator. Both outcomes use CODE_RESETDEVICE.
    @Override
    public void resetDevice(String json) {
        view.showLoading();
        model.resetDevice( json, new MvpCallback<Object>() {

            @Override
            public void onComplete() { view.hideLoading();}

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_RESETDEVICE, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_RESETDEVICE, data);
            }


        });
    }

    // Reports under CODE_ADDGATEWAYS like addgateways, so an add and a reset look the same to the
    // view.
    @Override
    public void resetgateways(Map<String, String> stringStringHashMap) {
        view.showLoading();
        model.resetgateways( stringStringHashMap,new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_ADDGATEWAYS,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_ADDGATEWAYS,data);
            }


        });

    }

    // Both outcomes use CODE_RESETROOM, which addrooms and roomstypes share.
    @Override
    public void resetrooms(String json) {
        view.showLoading();
        model.resetrooms( json,new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_RESETROOM,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_RESETROOM,data);
            }


        });

    }
    // Takes pc and devNo like grantmb, but has no homeId guard and no status. Success is
    // CODE_RECEIVEMB.
    @Override
    public void retrievemb(String pc, String devNo) {
        view.showLoading();
        model.retrievemb( pc,devNo,new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_RECEIVEMB,data);
            }


        });

    }

    // A zero homeId stops the call silently. Success shares 65 with the week and month versions.
    @Override
    public void roomDayPower(int homeId, String date) {
        if (homeId==0) return;

        view.showLoading();
        // date passes through unparsed. The tag names rooms, not the period asked for.
        model.roomDayPower(homeId,date ,new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_POWERROOM, data);
            }


        });
    }

    // A zero homeId stops the call silently. Success shares 65.
    @Override
    public void roomMonthPower(int homeId, String date) {
        if (homeId==0) return;

        view.showLoading();
        // Only the model method differs from roomDayPower.
        model.roomMonthPower(homeId,date ,new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_POWERROOM, data);
            }


        });
    }

    // A zero homeId stops the call silently. Success shares 65.
    @Override
    public void roomWeekPower(int homeId, String date) {
        if (homeId==0) return;
        view.showLoading();
        // Week variant. The showLoading call directly follows the guard, so a zero id shows
        // nothing.
        model.roomWeekPower(homeId,date ,new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_POWERROOM, data);
            }


        });
    }

    // Takes no arguments. Both outcomes use CODE_RESETROOM, the tag shared with the room add and
    // reset calls.
    @Override
    public void roomstypes() {
        view.showLoading();
        model.roomstypes(new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_RESETROOM, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_RESETROOM, data);
            }


        });

    }

    // Only homeId is checked for zero; sceneId is passed on as given. The raw MvpCallback type
    // means the reply arrives as an unchecked Object.
    @Override
    public void sceneDetail(int sceneId, int homeId) {
        if (homeId==0) return;

        view.showLoading();
        model.sceneDetail(sceneId, homeId,new MvpCallback() {

            @Override
            public void onComplete() { view.hideLoading(); }

            @Override
            public void onFailure(int code, String error) {
                // The failure forwards the model's code, unlike linkageDetail, which tags its
                // failure CODE_LINKDETAIL.
                view.onfailed(code, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_SCENEETAIL, data);
            }


        });

    }

    // Takes no arguments. Both outcomes use CODE_SCENSEIOCONS.
    @Override
    public void sceneIcons() {
        view.showLoading();
        model.sceneIcons( new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_SCENSEIOCONS, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_SCENSEIOCONS, data);
            }


        });
    }

    // Lists scenes of a home after the zero guard. Both outcomes use CODE_SCENSE.
    @Override
    public void scenes(int homeId) {
        if (homeId==0) return;

        view.showLoading();
        model.scenes(homeId, new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_SCENSE, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_SCENSE, data);
            }


        });
    }

    // Success is CODE_SCENE_RECOMMEND, but failure is CODE_SCENSE, the tag scenes uses, so a
    // failed recommendation reaches the view as if scenes had failed.
    @Override
    public void scenesrecommend(int homeId) {
        if (homeId==0) return;

        view.showLoading();
        model.scenesrecommend(homeId, new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_SCENSE, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_SCENE_RECOMMEND, data);
            }


        });
    }

    // Passes gatewayType and gatewayNo after the zero guard. Both outcomes use CODE_SEEKDEVICES.
    @Override
    public void seekdevices(int homeId, String gatewayType, String gatewayNo) {
        if (homeId==0) return;

        view.showLoading();
        model.seekdevices(homeId, gatewayType, gatewayNo, new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_SEEKDEVICES, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_SEEKDEVICES, data);
            }


        });
    }

    // Sends a map of object values with no indicator. Both outcomes use HttpConstants.setConfig.
    @Override
    public void setConfig(Map<String, Object> stringObjectMap) {
        model.setConfig(stringObjectMap, new MvpCallback<Object>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.setConfig, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.setConfig, data);
            }


        });
    }

    // Sends a JSON body under the indicator. Both outcomes use CODE_SETPARAMS.
    @Override
    public void setConfigParams(String json) {
        view.showLoading();
        model.setConfigParams( json,new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_SETPARAMS,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_SETPARAMS,data);
            }


        });

    }

    // Passes category, devNo and a JSON body. Success is CODE_SETSELFCHECK.
    @Override
    public void setSelfChek(String category, String devNo, String json) {
        view.showLoading();
        model.setSelfChek( category,devNo,json,new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_SETSELFCHECK,data);
            }


        });

    }

    // On success, posts a sticky true on the default EventBus before the view hears
    // CODE_SETBACKUP. A failure posts nothing.
    @Override
    public void setbackup(String json) {
        view.showLoading();
        model.setbackup( json,new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                // postSticky keeps this Boolean as the latest sticky event of its type, so
                // subscribers that register later still receive it. Subscribers delivered on the
                // posting thread run before the view call below.
                EventBus.getDefault().postSticky(true);

                view.onSuccess(HttpConstants.CODE_SETBACKUP,data);
            }


        });


    }

    // Same success path as setbackup: a sticky true first, then CODE_SETFEE.
    @Override
    public void setfee(String json) {
        view.showLoading();
        model.setfee( json,new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                // setbackup, setfee, setoperator and setswitchon all post the same value true, so
                // a subscriber learns that one of them succeeded but not which.
                EventBus.getDefault().postSticky(true);
                view.onSuccess(HttpConstants.CODE_SETFEE,data);
            }


        });
    }

    // No zero guard on homeId; type and json pass through. Success is CODE_SETINDEX.
    @Override
    public void setindex(int homeId, String type, String json) {
        view.showLoading();
        model.setindex(homeId,type,json,new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_SETINDEX,data);
            }


        });

    }

    // Passes a SceneDataBean object rather than JSON. Success is CODE_SETLINK.
    @Override
    public void setlinkages(SceneDataBean linksBean) {
        view.showLoading();
        model.setlinkages( linksBean,new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_SETLINK, data);
            }


        });
    }

    // recordid and maxid are ints. There is no showLoading, but hideLoading runs on completion.
    // Success is CODE_SETMARKREAD.
    @Override
    public void setmarkread(int recordid, int maxid) {

        model.setmarkread( recordid,maxid,new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_SETMARKREAD,data);
            }


        });
    }

    // Success posts the shared sticky true before CODE_SETOPERATOR reaches the view.
    @Override
    public void setoperator(String json) {
        view.showLoading();
        model.setoperator( json,new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                // Because a sticky event replaces the previous one of its type, this true
                // overwrites any earlier post from the other setters.
                EventBus.getDefault().postSticky(true);
                view.onSuccess(HttpConstants.CODE_SETOPERATOR,data);
            }


        });
    }

    // Sends a JSON body under the indicator. Success is CODE_SETREPORTFREQUENCY.
    @Override
    public void setreportfrequency(String json) {
        view.showLoading();
        model.setreportfrequency(json,new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_SETREPORTFREQUENCY,data);
            }


        });
    }

    // Success is CODE_SETSCENE, and a failure forwards the model's code.
    @Override
    public void setscenes(String json) {
        view.showLoading();
        model.setscenes( json,new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_SETSCENE, data);
            }


        });
    }

    // The last of the four setters that post the sticky true; success then reports
    // CODE_SETSWITCHON.
    @Override
    public void setswitchon(String json) {
        view.showLoading();
        model.setswitchon( json,new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                EventBus.getDefault().postSticky(true);
                view.onSuccess(HttpConstants.CODE_SETSWITCHON,data);
            }


        });
    }

    // Uses the hide-only loading pattern. Both outcomes use CODE_SETTINGET.
    @Override
    public void settingsGet(String category, String devNo) {
        model.settingsGet(category,devNo, new MvpCallback<Object>() {

            @Override
            public void onComplete() {view.hideLoading();}

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_SETTINGET,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_SETTINGET, data);
            }


        });
    }

    // Same hide-only pattern with a JSON body. Both outcomes use CODE_SETTINGPOST.
    @Override
    public void settingsPost(String category, String devNo, String json) {

        model.settingsPost(category,devNo, json,new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_SETTINGPOST,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_SETTINGPOST, data);
            }



           });

    }

    // Shows the indicator for one device. Success is CODE_SNAPSHOTS.
    @Override
    public void snapshot(String category, String devNo) {

        view.showLoading();
        model.snapshot( category,devNo,new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_SNAPSHOTS,data);
            }


        });

    }

    // Both outcomes use CODE_ABILITIES, so the view can match a failure to this request.
    @Override
    public void specifications(String categoryId, String devNo) {
        view.showLoading();
        model.specifications( categoryId,devNo,new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_ABILITIES,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_ABILITIES,data);
            }


        });

    }

    // Passes pagesize as an int and pagestate, date and eventtype as strings, in that order.
    // Success shares CODE_PAGESTATE with groupvaluestates.
    @Override
    public void states(String category, String devNo, int pagesize, String pagestate, String date, String eventtype) {

        view.showLoading();
        model.states( category,devNo, pagesize, pagestate, date,eventtype,new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_PAGESTATE,data);
            }


        });
    }

    // The callback is typed DeviceStateDetailBean. Both outcomes write a debug log line, and a
    // failure forwards the model's code.
    @Override
    public void statesDetail(String category, String devNo) {

        model.statesDetail(category,devNo, new MvpCallback<DeviceStateDetailBean>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(int code, String error) {
                Log.d("zzzzzzzz", "onFailure:"+error);
                view.onfailed(code, error);
            }

            @Override
            public void onSuccess(DeviceStateDetailBean data) {
                // The bean is serialized to JSON only to write this debug line, so each success
                // pays for one extra serialization.
                Log.d("zzzzzzzz", JsonUtils.parseBeantojson(data));
                view.onSuccess(HttpConstants.CODE_statesDetail, data);
            }


           });
    }

    // Month variant that shares CODE_POWERDAY with statisticsPower and statisticsWeekPower.
    @Override
    public void statisticsMonthPower(int homeId, String date) {
        if (homeId==0) return;

        view.showLoading();
        model.statisticsMonthPower(homeId,date ,new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_POWERDAY, data);
            }


        });
    }

    // Shares CODE_POWERDAY with the month and week variants, so the view must track which one it
    // sent.
    @Override
    public void statisticsPower(int homeId, String date) {
        if (homeId==0) return;

        view.showLoading();
        model.statisticsPower(homeId,date ,new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_POWERDAY, data);
            }


        });
    }

    // Week variant, with the same guard-then-indicator order as its siblings.
    @Override
    public void statisticsWeekPower(int homeId, String date) {
        if (homeId==0) return;

        view.showLoading();
        model.statisticsWeekPower(homeId,date ,new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_POWERDAY, data);
            }


        });
    }

    // Uses the hide-only loading pattern. Both outcomes use CODE_STEPCATEGORY.
    @Override
    public void stepCategory(String category, String pid) {
        model.stepCategory(category,pid,new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_STEPCATEGORY,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_STEPCATEGORY,data);
            }


        });
    }

    // Takes no arguments. Success is CODE_DEVICESTEP.
    @Override
    public void steps() {
        view.showLoading();

        model.steps(new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_DEVICESTEP, data);
            }

        });

    }

    // parms is passed through as a string. Success is CODE_TIMERCREADT, which timerEdit also uses.
    @Override
    public void timerCreate(String categoryId, String devNo, String todo, String parms) {
        view.showLoading();

        model.timerCreate( categoryId,devNo, todo,parms,new MvpCallback<Object>() {

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_TIMERCREADT, data);
            }

        });

    }

    // Success is CODE_TIMERENABLE, shared with timerEnable, so a delete and an enable look alike
    // to the view.
    @Override
    public void timerDelete(String devNo, String uid) {
        view.showLoading();

        model.timerDelete(devNo,uid,new MvpCallback<Object>() {
            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_TIMERENABLE, data);
            }
        });

    }

    // Success is CODE_TIMERCREADT, the same tag as timerCreate.
    @Override
    public void timerEdit(String devNo, String uid, String todo, String timerId) {
        view.showLoading();

        model.timerEdit( devNo,uid, todo,timerId,new MvpCallback<Object>() {
            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_TIMERCREADT, data);
            }
        });

    }

    // enable is an int passed as it is; it is not mapped to a boolean here.
    @Override
    public void timerEnable(String devNo, String uid, int enable) {
        view.showLoading();
        model.timerEnable(devNo,uid,enable,new MvpCallback<Object>() {
            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_TIMERENABLE, data);
            }
        });

    }

    // Lists timers for one device. Success is CODE_TIMERLIST.
    @Override
    public void timerlist(String categoryId, String devNo) {
        view.showLoading();
        model.timerlist(categoryId,devNo,new MvpCallback<Object>() {
            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_TIMERLIST, data);
            }
        });

    }

    // No guard and no loading state. Both outcomes use CODE_TUYAUSER.
    @Override
    public void tuyaAccount(int homeId) {

        model.tuyaAccount( homeId,new MvpCallback<Object>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_TUYAUSER,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_TUYAUSER, data);
            }
        });

    }

    // Passes gatewayId, deviceid, homeId, roomId and devname in that order; homeId is not guarded.
    // Success is CODE_TUYAADDDISCOVERY.
    @Override
    public void tuyaAddDiscovery(String gatewayId, String deviceid, int homeId, String roomId, String devname) {
        view.showLoading();
        model.tuyaAddDiscovery(gatewayId,deviceid,homeId,roomId,devname,new MvpCallback<Object>() {
            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_TUYAADDDISCOVERY, data);
            }
        });

    }

    @Override
    public void tuyaDevices(int homeId) {
        if (homeId==0) return;

        view.showLoading();
        model.tuyaDevices(homeId,new MvpCallback<Object>() {
            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                // Success uses the literal 89 rather than a named HttpConstants field, so the view
                // must handle that exact value.
                view.onSuccess(89, data);
            }
        });

    }

    // loadall is a String, not a boolean. Both outcomes use CODE_TUYADISCOVERY.
    @Override
    public void tuyaDiscovery(String gatewayNo, String productId, String loadall, String category) {
        view.showLoading();
        model.tuyaDiscovery(gatewayNo,productId,loadall,category,new MvpCallback<Object>() {
            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_TUYADISCOVERY,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_TUYADISCOVERY, data);
            }
        });

    }

    // There is no homeId guard here. Success is CODE_TUYATOKEN.
    @Override
    public void tuyaPairtoken(int homeId, String tuyauid) {
        view.showLoading();
        model.tuyaPairtoken(homeId,tuyauid,new MvpCallback<Object>() {
            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_TUYATOKEN, data);
            }
        });

    }

    // Unlike tuyaPairtoken, this method guards against a zero homeId. Success is
    // CODE_TUYATOKENADD.
    @Override
    public void tuyaPairtokenAdd(int homeId, String token) {
        if (homeId==0) return;

        view.showLoading();
        model.tuyaPairtokenAdd(homeId,token,new MvpCallback<Object>() {
             @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_TUYATOKENADD, data);
            }
        });

    }

    // Takes no arguments. Success is CODE_TUYAREGISTER.
    @Override
    public void tuyaRegister() {
        view.showLoading();
        model.tuyaRegister(new MvpCallback<Object>() {
             @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_TUYAREGISTER, data);
            }
        });

    }

    // Both outcomes use CODE_ADDGATEWAYS, the tag shared with addgateways and resetgateways.
    @Override
    public void updateEIBOXCircuits(String id) {
        view.showLoading();
        model.updateEIBOXCircuits( id,new MvpCallback<Object>() {
            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_ADDGATEWAYS,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_ADDGATEWAYS,data);
            }
        });

    }

    // Fetches keys for a home and applies them to the application's mesh. No indicator is used,
    // and the view gets no success call; it is told only of failures, with the model's code.
    @Override
    public void updateMeshKey(int homeId) {
        model.updateMeshKey(homeId, new MvpCallback<Object>() {

            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(int code, String error) {

                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                // The cast expects a MeshNetKeyBean. Any other non-null type throws
                // ClassCastException here, while a null reply just ends the callback.
                MeshNetKeyBean keyBean = (MeshNetKeyBean) data;
                if (keyBean==null){
                    return;
                }


                TelinkMeshApplication  telinkMeshApplication = TelinkMeshApplication.getInstance();
                MeshInfo meshInfo = telinkMeshApplication.getMesh();

                // switching to another home: stop the mesh service before taking over its keys
                if (meshInfo.homeId != homeId) {
                    // idle(true) is called only when the stored home differs, so refreshing keys
                    // for the current home leaves the service as it is.
                    MeshService.getInstance().idle(true);
                    // The home id is updated before the key data is checked, so a reply with null
                    // data still leaves meshInfo pointing at the new home.
                    meshInfo.homeId = homeId;
                }

                MeshNetKeyBean.DataBean dataBean = keyBean.getData();
                if (dataBean==null){
                    return;
                }

                // resetMesh runs only when updateKey returns true; a false return skips both the
                // reset and the log line.
                if (telinkMeshApplication.updateKey(dataBean.getNetKey(), dataBean.getAppKey(), meshInfo)) {
                    LogUtils.e("HomeDataPresenter updateMeshKey 更新了Mesh配置信息");
                    telinkMeshApplication.resetMesh(meshInfo);
                }
            }
        });
    }

    // Asks the model to upload the mesh configuration and only logs the result. The view gets
    // neither success nor failure, and no indicator is touched.
    @Override
    public void uploadMeshConfig() {
        LogUtils.i("home presenter uploadMeshConfig");
        model.uploadMeshConfig(new MvpCallback<Object>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(int code, String error) {
                LogUtils.i("HomeDataPresenter uploadMeshConfig fail code = "+ code + ",msg = " + error );
            }

            @Override
            public void onSuccess(Object data) {
                LogUtils.i("HomeDataPresenter uploadMeshConfig success");
            }
        });

    }

    // Success is CODE_IRUSEABLEKEY, and a failure forwards the model's code.
    @Override
    public void usableKey(String devNo) {
        view.showLoading();
        model.usableKey( devNo,new MvpCallback<Object>() {
            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_IRUSEABLEKEY,data);
            }
        });

    }

    // Takes no arguments. Both outcomes use CODE_USERINFO.
    @Override
    public void userInfo() {
        view.showLoading();
        model.userInfo( new MvpCallback<Object>() {
            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_USERINFO,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_USERINFO,data);
            }

        });

    }

    // Uses no loading state. Both outcomes use CODE_GATEWAYVERSION.
    @Override
    public void versioncategory(String category) {
        model.versioncategory(category,new MvpCallback<Object>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(HttpConstants.CODE_GATEWAYVERSION,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_GATEWAYVERSION,data);
            }

        });
    }

    // There is no zero check. Success shares 59 with the alarm logs.
    @Override
    public void warninglog(int pageindex, int pagesize, String devno) {
        // showLoading is paired with hideLoading in onComplete, and a failure forwards the model's
        // code.
        view.showLoading();
        model.warninglog(pageindex,pagesize, devno,new MvpCallback<Object>() {
            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_ALARMLOG,data);
            }

        });

    }

    // The same, for the days from startTime to endTime ("yyyy-MM-dd HH:mm:ss"); null sends none.
    @Override
    public void warninglog(int pageindex, int pagesize, String devno, String startTime, String endTime) {
        view.showLoading();
        // The five-argument form calls the model's matching overload, and both overloads report
        // under CODE_ALARMLOG.
        model.warninglog(pageindex, pagesize, devno, startTime, endTime, new MvpCallback<Object>() {
            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String error) {
                view.onfailed(code, error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_ALARMLOG, data);
            }
        });
    }

    // time is passed on as a long. No loading indicator is used. Success is 233.
    @Override
    public void warrnlog(String category, String devNo, long time) {
        model.warrnlog(category,devNo,time, new MvpCallback<Object>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(int code, String error) {
                // A failure forwards the model's code rather than CODE_WARRNLOG.
                view.onfailed(code,error);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSuccess(HttpConstants.CODE_WARRNLOG, data);

            }

        });

    }

    @Override
    public void loadMeshConfig(int homeId) {
    }





    // Passes pageindex, pagesize, homeid, areaid, devno, startTime, endTime, warnType and status
    // to the model in that order. There is no guard on homeid and no indicator, and both the typed
    // InformationBean reply and any failure use HttpConstants.getAlarmlist.
    @Override
    public void alarmlogs(int pageindex, int pagesize, int homeid, int areaid, String devno, String startTime, String endTime, String warnType, int status) {

        model.alarmlogs(pageindex,pagesize,homeid,areaid, devno, startTime, endTime, warnType, status, new MvpCallback<InformationBean>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(int code, String error) {

                view.onfailed(HttpConstants.getAlarmlist,error);
            }

            @Override
            public void onSuccess(InformationBean data) {
                view.onSuccess(HttpConstants.getAlarmlist,data);
            }
        });
    }
}
