/*
 * Connects an authorization screen's view to its model for account, password, home, member,
 * invitation, log, notice and third-party login requests. Each public request method calls
 * view.showLoading and passes its arguments unchanged to the matching model method along with an
 * anonymous MvpCallback. Most callbacks pass a failure's code and message to view.onfailed, and
 * pass success to view.onSuccess tagged with an HttpConstants request code. Each callback hides
 * loading in onComplete. The view and model fields, set once in the constructor, are the only
 * instance state these methods share. After a successful login, the three login paths also call
 * registerDevice, which posts a device identifier kept in SPutils.
 */
package com.solrelin.wywl.dxy.mvp.presenter;

import android.text.TextUtils;

import com.solrelin.wywl.dxy.bean.AreaTreeBean;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.PostBody;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPPresenter;
import com.solrelin.wywl.dxy.mvp.callback.MvpCallback;
import com.solrelin.wywl.dxy.mvp.contract.AuthorizationContract;
import com.solrelin.wywl.dxy.mvp.model.AuthorizationModel;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Request codes passed to view.onSuccess are not unique per method, because several methods share
 * one code. A view that branches on the code alone handles those methods in the same branch, so
 * any change to a tag here also changes which branch the view takes.
 */
public class AuthorizationPresenter extends BaseMVPPresenter<AuthorizationContract.View> implements AuthorizationContract.Presenter {

    /**
     * Every loading, failure and success call goes to this view, which is the instance given to
     * the constructor. No method here checks it for null before use.
     */
    private AuthorizationContract.View view;
    /**
     * Every request in this class goes through this one model instance. The constructor builds it
     * as an AuthorizationModel.
     */
    private AuthorizationContract.Model model;
    /**
     * The view comes straight from the caller and the model is built here, so each request method
     * can run as soon as construction returns.
     */
    public AuthorizationPresenter(AuthorizationContract.View view) {
        this.view = view;
        this.model = new AuthorizationModel();
    }

    @Override
    public void getPhoneCode(String phone, String type) {
        // Loading is shown before the model call, so the indicator is already up when any callback
        // arrives.
        view.showLoading();
        model.getPhoneCode(phone, type, new MvpCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_PHONECODE, o);
            }

            @Override
            public void onComplete() {
                // Loading is hidden here instead of inside the success and failure handlers, so
                // neither of them has to do it. The other methods follow the same rule.
                view.hideLoading();
            }
        });
    }

    /**
     * Sends the typed code, coder, with phone and type. Success is tagged CODE_PHONECODECHECK,
     * which is separate from the CODE_PHONECODE tag used when the code is requested.
     */
    @Override
    public void verifycodeCheck(String phone, String coder, String type) {
        view.showLoading();
        model.verifycodeCheck(phone, coder, type, new MvpCallback<Object>() {
            // Inside these callbacks, code is the int error code. Wherever the outer method takes
            // a String code, as registerByPhone does, this int code shadows it.
            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_PHONECODECHECK, o);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * Passes phone, code and pwd to the model as given, with no checks here, so empty strings
     * reach the model unchanged. Success is tagged CODE_REGISTERBYCODE.
     */
    @Override
    public void registerByPhone(String phone, String code, String pwd) {
        view.showLoading();
        model.registerByPhone(phone, code, pwd, new MvpCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_REGISTERBYCODE, o);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * Both password entries go to the model as pwd1 and pwd2, and this method does not compare
     * them. Success is tagged CODE_UsersetPassword.
     */
    @Override
    public void setPassword(String pwd1, String pwd2) {
        view.showLoading();
        model.setPassword(pwd1, pwd2, new MvpCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                // Loading is hidden before the view handles the result, so the view's onSuccess
                // already runs with the indicator dismissed. onComplete then calls hideLoading
                // again.
                view.hideLoading();
                view.onSuccess(HttpConstants.CODE_UsersetPassword, o);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * Success is tagged CODE_LOGINBYPWD, the same tag weixinLogin uses, so the view handles both
     * logins through one branch.
     */
    @Override
    public void loginByPwd(String phone, String pwd) {
        view.showLoading();
        model.loginByPwd(phone, pwd, new MvpCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                // For failure codes 401, 403 and 404, a toast is shown in addition to the view's
                // own handling. For example, code 403 shows the toast and then calls onfailed(403,
                // msg), while code 500 only calls onfailed.
                if (code == 401 || code == 403 || code == 404) {
                    UIUtils.showToast("无法登陆");
                }
                view.onfailed(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_LOGINBYPWD, o);
                // Device registration starts only after view.onSuccess has returned. It runs as a
                // separate request that never touches the loading indicator or reports back to the
                // view.
                registerDevice();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * Success is tagged CODE_LOGINBYCODE, which keeps it apart from password login in the view. It
     * triggers the same device registration afterwards.
     */
    @Override
    public void LoginByPhonecode(String phone, String code) {
        view.showLoading();
        model.LoginByPhonecode(phone, code, new MvpCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_LOGINBYCODE, o);
                registerDevice();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * The map is handed to the model without being read here. Success is tagged CODE_RESETPWD, the
     * same tag modifypwd uses.
     */
    @Override
    public void usersResetpwd(Map<String, String> map) {
        view.showLoading();
        model.usersResetpwd(map, new MvpCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_RESETPWD, o);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * Sends id together with the map. Success shares CODE_RESETPWD with usersResetpwd, so the view
     * cannot tell the two results apart by code.
     */
    @Override
    public void modifypwd(String id, Map<String, String> map) {
        view.showLoading();
        model.modifypwd(id, map, new MvpCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_RESETPWD, o);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * Success is tagged CODE_MODIFYIMAGE, which imgModify also uses. A view that must tell these
     * two results apart has to track which call it started.
     */
    @Override
    public void modifyuserinfo(Map<String, String> map) {
        view.showLoading();
        model.modifyuserinfo(map, new MvpCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_MODIFYIMAGE, o);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * No argument is passed, so the model alone decides what it fetches. Success is tagged
     * CODE_USERINFO.
     */
    @Override
    public void userInfo() {
        view.showLoading();
        model.userInfo(new MvpCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_USERINFO, o);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * Forwards the map unchanged. Success is tagged CODE_MAKEHOME.
     */
    @Override
    public void makehomes(Map<String, String> map) {
        view.showLoading();
        model.makehomes(map, new MvpCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_MAKEHOME, o);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * Passes homeid as given, with no range check. Success is tagged CODE_MYHOMEDATA.
     */
    @Override
    public void gethome(int homeid) {
        view.showLoading();
        model.gethome(homeid, new MvpCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_MYHOMEDATA, o);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * Success is tagged CODE_MODIFYHOME, the same tag getLoginLog gives its result.
     */
    @Override
    public void modifyhomes(Map<String, String> map) {
        view.showLoading();
        model.modifyhomes(map, new MvpCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_MODIFYHOME, o);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * The qr string goes to the model as given, with no parsing here. Success is tagged
     * CODE_JOINHOME.
     */
    @Override
    public void joinhome(String qr) {
        view.showLoading();
        model.joinhome(qr, new MvpCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_JOINHOME, o);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * role and effectiveTime are passed on as strings and not parsed here. Success is tagged
     * CODE_JOINCODE.
     */
    @Override
    public void joinCode(int homeId, String role, String effectiveTime) {
        view.showLoading();
        model.joinCode(homeId, role, effectiveTime, new MvpCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_JOINCODE, o);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * Passes homeId and the map together. Success is tagged CODE_HOMEIDMEMBERS.
     */
    @Override
    public void homeIdmembers(int homeId, Map<String, String> map) {
        view.showLoading();
        model.homeIdmembers(homeId, map, new MvpCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_HOMEIDMEMBERS, o);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * Success is tagged CODE_MODIFYPHONE, which modifyHomePhone shares.
     */
    @Override
    public void modifyPhone(Map<String, String> params) {
        view.showLoading();
        model.modifyPhone(params, new MvpCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_MODIFYPHONE, o);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * Same flow and success tag as modifyPhone, with only the model method different. The view has
     * to know which of the two it started.
     */
    @Override
    public void modifyHomePhone(Map<String, String> params) {
        view.showLoading();
        model.modifyHomePhone(params, new MvpCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_MODIFYPHONE, o);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * Success is tagged CODE_ACCOUNTCANCLE. Nothing here touches the uuid that registerDevice
     * stores in SPutils.
     */
    @Override
    public void accountcancle(Map<String, String> map) {
        view.showLoading();
        model.accountcancle(map, new MvpCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_ACCOUNTCANCLE, o);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * Forwards the map unchanged. Success is tagged CODE_ERRORMESSAGE.
     */
    @Override
    public void messageErrmsg(Map<String, String> map) {
        view.showLoading();
        model.messageErrmsg(map, new MvpCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_ERRORMESSAGE, o);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * Success is tagged CODE_VOICE, which is separate from the CODE_VOICECOMMENT tag voicecommand
     * uses.
     */
    @Override
    public void voicecommandSample() {
        view.showLoading();
        model.voicecommandSample(new MvpCallback<Object>() {
            // onFailure is empty here, so on failure the view receives neither onfailed nor
            // onSuccess. Its only signal is hideLoading from onComplete.
            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_VOICE, o);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * Passes paging, homeid, the time range and devNo in the order received. Success is tagged
     * CODE_OPERATIONLOG like operation, not CODE_DEVICESTATE, which devicestateLog uses.
     */
    @Override
    public void devicestate(int pageindex, int pagesize, int homeid, String startTime,
                            String endTime, String devNo) {
        view.showLoading();
        model.devicestate(pageindex, pagesize, homeid, startTime, endTime, devNo, new MvpCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_OPERATIONLOG, o);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * homeid and status go to the model as given. Success is tagged CODE_VOICECOMMENT.
     */
    @Override
    public void voicecommand(int homeid, String status) {
        view.showLoading();
        model.voicecommand(homeid, status, new MvpCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_VOICECOMMENT, o);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * All seven arguments reach the model in the order they arrive, with areaid first as in
     * operation. keyword is passed on without trimming.
     */
    @Override
    public void devicestateLog(int areaid, int pageindex, int pageSize, int homeid, String startTime, String endTime, String keyword) {
        view.showLoading();
        model.devicestateLog(areaid, pageindex, pageSize, homeid, startTime, endTime, keyword, new MvpCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_DEVICESTATE, o);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * pageindex and pageSize are passed to the model as given, with no range check here.
     */
    @Override
    public void invitationMeList(int pageindex, int pageSize) {
        view.showLoading();
        model.invitationMeList(pageindex, pageSize, new MvpCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                // CODE_MYINVITAEDLIST is shared by four methods here: this one, invitationSend,
                // invitedlist and linkagesinvitationList.
                view.onSuccess(HttpConstants.CODE_MYINVITAEDLIST, o);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * The send result is tagged with the list code CODE_MYINVITAEDLIST, so the view handles a send
     * through the same branch as the invitation lists.
     */
    @Override
    public void invitationSend(int homeid, String phone, String name, String role, String effectiveTime) {
        view.showLoading();
        model.invitationSend(homeid, phone, name, role, effectiveTime, new MvpCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_MYINVITAEDLIST, o);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * homeid, pageindex and pagesize are passed through without range checks.
     */
    @Override
    public void invitedlist(int homeid, int pageindex, int pagesize) {
        view.showLoading();
        model.invitedlist(homeid, pageindex, pagesize, new MvpCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_MYINVITAEDLIST, o);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * Success is tagged CODE_LOGINLOG. getLoginLog below takes the same paging arguments but calls
     * a different model method and uses a different tag.
     */
    @Override
    public void loginlog(int pageindex, int pageSize) {
        view.showLoading();
        model.loginlog(pageindex, pageSize, new MvpCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_LOGINLOG, o);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * Passes homeId and userId to the model. Success is tagged CODE_DELETEMEMBERS.
     */
    @Override
    public void deletemembers(int homeId, int userId) {
        view.showLoading();
        model.deletemembers(homeId, userId, new MvpCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_DELETEMEMBERS, o);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * Unlike loginlog, this method tags its result CODE_MODIFYHOME, so the view receives it
     * through the same code as modifyhomes.
     */
    public void getLoginLog(int pageindex, int pageSize) {
        view.showLoading();
        model.getLoginLog(pageindex, pageSize, new MvpCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_MODIFYHOME, o);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * Has the same argument shape as devicestateLog except that the last string is devNo. Success
     * is tagged CODE_OPERATIONLOG, shared with devicestate.
     */
    @Override
    public void operation(int areaid, int pageindex, int pagesize, int homeid, String startTime, String endTime, String devNo) {
        view.showLoading();
        model.operation(areaid, pageindex, pagesize, homeid, startTime, endTime, devNo, new MvpCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_OPERATIONLOG, o);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }
    /**
     * Passes id unchanged. Success is tagged CODE_DELETEHOME.
     */
    @Override
    public void deletehome(int id) {
        view.showLoading();
        model.deletehome(id, new MvpCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_DELETEHOME, o);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }
    /**
     * Paged by homeId, pageindex and pageSize, with no checks here. Success uses the shared list
     * tag CODE_MYINVITAEDLIST.
     */
    @Override
    public void linkagesinvitationList(int homeId, int pageindex, int pageSize) {
        view.showLoading();
        model.linkagesinvitationList(homeId, pageindex, pageSize,new MvpCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_MYINVITAEDLIST, o);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * Success shares CODE_MODIFYIMAGE with modifyuserinfo.
     */
    @Override
    public void imgModify(Map<String, String> map) {
        view.showLoading();
        model.imgModify(map,new MvpCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_MODIFYIMAGE, o);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * The type string comes first, followed by homeid and paging. Success is tagged
     * CODE_DEVICENOTICE.
     */
    @Override
    public void devicenotice(String type, int homeid, int pageindex, int pagesize) {
        view.showLoading();
        model.devicenotice(type, homeid, pageindex, pagesize,new MvpCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_DEVICENOTICE, o);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * Success is tagged CODE_GETPUSH, which putLogSettings also uses.
     */
    @Override
    public void getLogSettings() {
        view.showLoading();
        model.getLogSettings(new MvpCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_GETPUSH, o);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * body is passed as a ready-made string, so the caller is responsible for its format. Success
     * reuses CODE_GETPUSH, so after a write the view gets the same code as after a read.
     */
    public void putLogSettings(String body) {
        view.showLoading();
        model.putLogSettings(body, new MvpCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_GETPUSH, o);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * homeid, userId and type are forwarded unchanged. Success is tagged CODE_MEMBERPERMISSION.
     */
    @Override
    public void memberPermission(int homeid, int userId, String type) {
        view.showLoading();
        model.memberPermission(homeid, userId, type, new MvpCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_MEMBERPERMISSION, o);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * body goes to the model as the caller built it. Success is tagged CODE_SETPERMISSION.
     */
    @Override
    public void setmemberPermission(int homeId, String body) {
        view.showLoading();
        model.setmemberPermission(homeId, body, new MvpCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_SETPERMISSION, o);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * This is the only callback here typed with AreaTreeBean instead of Object, so the view
     * receives that bean under CODE_getAreaTree.
     */
    @Override
    public void getAreaTree() {
        view.showLoading();
        model.getAreaTree(new MvpCallback<AreaTreeBean>() {
            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onSuccess(AreaTreeBean areaTreeBean) {
                // As in setPassword, loading is hidden before the view handles the result, and
                // onComplete hides it again.
                view.hideLoading();
                view.onSuccess(HttpConstants.CODE_getAreaTree, areaTreeBean);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * Passes platform and the map to the model. Success is tagged CODE_WEIXINOPENID, shared with
     * weixinBinding and weixinOpenid.
     */
    @Override
    public void weixinSetpassword(String platform, Map<String, String> map) {
        view.showLoading();
        model.weixinSetpassword(platform, map, new MvpCallback<Object>() {

            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_WEIXINOPENID, o);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * Success reports with CODE_LOGINBYPWD, so the view treats it exactly like password login.
     * Device registration follows in the same order.
     */
    @Override
    public void weixinLogin(String platform, Map<String, String> map) {
        view.showLoading();
        model.weixinLogin(platform, map, new MvpCallback<Object>() {

            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_LOGINBYPWD, o);
                registerDevice();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * Success uses the shared CODE_WEIXINOPENID tag.
     */
    @Override
    public void weixinBinding(String platform, Map<String, String> map) {
        view.showLoading();
        model.weixinBinding(platform, map, new MvpCallback<Object>() {
            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_WEIXINOPENID, o);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * Success uses the shared CODE_WEIXINOPENID tag, the third method here to do so.
     */
    @Override
    public void weixinOpenid(String platform, Map<String, String> map) {
        view.showLoading();
        model.weixinOpenid(platform, map, new MvpCallback<Object>() {

            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                view.onSuccess(HttpConstants.CODE_WEIXINOPENID, o);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * Takes no arguments. Success is tagged CODE_Userishaspwd.
     */
    @Override
    public void Userishaspwd() {
        view.showLoading();
        model.Userishaspwd(new MvpCallback<Object>() {

            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onSuccess(Object result) {
                view.onSuccess(HttpConstants.CODE_Userishaspwd, result);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * areaid is passed to the model unchanged.
     */
    @Override
    public void getProjectAddrs(int areaid) {
        view.showLoading();
        model.getProjectAddrs(areaid, new MvpCallback<Object>() {

            @Override
            public void onFailure(int code, String msg) {
                view.onfailed(code, msg);
            }

            @Override
            public void onSuccess(Object result) {
                // The result is logged through LogUtils.e before the view receives it, and logging
                // leaves the forwarded value unchanged.
                LogUtils.e("ssasssssss"+result);
                view.onSuccess(HttpConstants.CODE_getProjectAddrs, result);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }
    /**
     * Reuses the identifier stored under "uuid" when one exists and creates one otherwise. It
     * always writes the identifier back, so later logins send the same value, then posts it with
     * the platform name and the stored registration id.
     */
    private void registerDevice() {
        String uuid = SPutils.get("uuid");
        // isEmpty is true for both null and the empty string, so a missing or blank stored value
        // leads to a new identifier.
        if (TextUtils.isEmpty(uuid)) {
            // Removing the dashes leaves 32 hex characters. For example,
            // 123e4567-e89b-12d3-a456-426614174000 becomes 123e4567e89b12d3a456426614174000.
            uuid = UUID.randomUUID().toString().replace("-", "");
        }
        // This write makes a newly created identifier persist. It also runs when the value was
        // only read.
        SPutils.put("uuid", uuid);
        Map<String, String> baseMap = new HashMap<>();
        baseMap.put("DeviceIdentifier", uuid);
        baseMap.put("Platform", "Android");
        // The value is whatever is stored under "registrationid" at this moment, and nothing here
        // checks it before it goes into the map.
        baseMap.put("RegistrationId", SPutils.get("registrationid"));
        // enqueue sends the request asynchronously, so registerDevice returns at once. All three
        // callbacks are empty, so the registration's outcome reaches neither the view nor the
        // user.
        RetrofitManager.getInstance().registerdevice(PostBody.toBody(baseMap)).enqueue(new MyCallback<Object>() {
            @Override
            public void onSuccess(Object object) {

            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

}
