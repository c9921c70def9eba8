/*
 * Implements the authorization contract's model. Each request is sent as a Retrofit call taken
 * from the RetrofitManager singleton and enqueued, so each public method returns at once and the
 * outcome arrives later. Every call is wrapped in a MyCallback typed to its reply bean, whose
 * success, failure and completion hooks pass straight through to the caller's MvpCallback. Request
 * bodies come from PostBody.toBody, built from a caller map, a caller string, or the shared params
 * map, which six methods clear and refill before each use. Some of those six add an extra client
 * key, picked by comparing the installed app's name from AppUtils with fixed names. No other state
 * is kept between calls.
 */
package com.solrelin.wywl.dxy.mvp.model;

import com.solrelin.wywl.dxy.bean.AreaTreeBean;
import com.solrelin.wywl.dxy.bean.BindWxData;
import com.solrelin.wywl.dxy.bean.CommonBean;
import com.solrelin.wywl.dxy.bean.DeviceStateBean;
import com.solrelin.wywl.dxy.bean.Devicenotice;
import com.solrelin.wywl.dxy.bean.InvationData;
import com.solrelin.wywl.dxy.bean.InvitationListData;
import com.solrelin.wywl.dxy.bean.JoinCodeBean;
import com.solrelin.wywl.dxy.bean.LogSettingBean;
import com.solrelin.wywl.dxy.bean.LoginBean;
import com.solrelin.wywl.dxy.bean.LoginLogBean;
import com.solrelin.wywl.dxy.bean.MemberPermissionData;
import com.solrelin.wywl.dxy.bean.MyHomeBean;
import com.solrelin.wywl.dxy.bean.NewHomeBean;
import com.solrelin.wywl.dxy.bean.OperationtoareaLogBean;
import com.solrelin.wywl.dxy.bean.PassworkBean;
import com.solrelin.wywl.dxy.bean.PhoneCodeBean;
import com.solrelin.wywl.dxy.bean.ProjectAddsBean;
import com.solrelin.wywl.dxy.bean.UserInfoBean;
import com.solrelin.wywl.dxy.bean.UserishaspwdBean;
import com.solrelin.wywl.dxy.bean.VoiceListBean;
import com.solrelin.wywl.dxy.bean.WxCodeBack;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.PostBody;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.mvp.callback.MvpCallback;
import com.solrelin.wywl.dxy.mvp.contract.AuthorizationContract;
import com.solrelin.wywl.dxy.utils.AppUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class AuthorizationModel implements AuthorizationContract.Model {
    /**
     * Scratch map shared by six request builders: phone-code login, phone code, password login,
     * registration, set password and code check. Each one clears it first, so keys left by an
     * earlier request, such as clientId, type or appChannel, never reach the next body.
     */
    Map<String, String> params = new HashMap<>();

    /**
     * Logs in with a phone number and SMS code. The reply is a LoginBean handed over through an
     * Object-typed callback, so the presenter must cast it to LoginBean before use.
     */
    @Override
    public void LoginByPhonecode(String phone, String code, final MvpCallback<Object> callback) {
        // Without this clear, a call made just after getPhoneCode would still carry its type key,
        // and one made after registerByPhone could carry password and appChannel.
        params.clear();
        params.put("phone", phone);
        params.put("code", code);

        // content stays null unless the app name equals the first fixed name exactly, and only
        // then is a clientId added. For example, a matching name gives a three-key body (phone,
        // code, clientId), while any other name gives a two-key body.
        String content = null;
        if (AppUtils.getAppName(UIUtils.getContext()).equals("示例应用甲")){
            content = "enate";
        }

        if (content != null){
            params.put("clientId", content);
        }

        // The body is built here, synchronously, from whatever the shared map holds at this
        // moment, before the call is queued.
        Call<LoginBean> loginCall=RetrofitManager.getInstance().loginByPhonecode(PostBody.toBody(params));
        // enqueue returns right away, and the three overrides below run later, when the call
        // finishes.
        loginCall.enqueue(new MyCallback<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                callback.onSuccess(bean);
            }

            // errorCode and errorMsg go on exactly as received. Nothing here retries the call or
            // turns the code into a different message.
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            // Completion is passed on as a separate event from success and failure, so the
            // presenter's onComplete hook gets its own notice.
            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * Asks whether the signed-in account has a password. It takes no input and returns a
     * UserishaspwdBean through the Object callback.
     */
    @Override
    public void Userishaspwd( final MvpCallback<Object> callback) {
        Call<UserishaspwdBean> userishaspwdCall=RetrofitManager.getInstance().Userishaspwd();
        userishaspwdCall.enqueue(new MyCallback<UserishaspwdBean>() {
            @Override
            public void onSuccess(UserishaspwdBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * Cancels the account using the caller's map as the body. The map is sent as given and never
     * merged into the shared params field, and the reply is a CommonBean.
     */
    @Override
    public void accountcancle(Map<String, String> map, final MvpCallback<Object> callback) {
        Call<CommonBean> accountcancle=RetrofitManager.getInstance().accountcancle(PostBody.toBody(map));
        accountcancle.enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * Deletes a home by numeric id. The id goes to the manager as an argument, not inside a body,
     * and the reply stays an untyped Object, so callers cannot rely on any bean class.
     */
    @Override
    public void deletehome(int id, final MvpCallback<Object> callback) {
        Call<Object> accountcancle=RetrofitManager.getInstance().deletehome(id);
        accountcancle.enqueue(new MyCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * Removes one user from one home. The order is homeId and then userId, as the manager call
     * takes them, and nothing here checks that the two ids are swapped or valid.
     */
    @Override
    public void deletemembers(int homeId, int userId, final MvpCallback<Object> callback) {
        Call<Object> accountcancle=RetrofitManager.getInstance().deletemembers(homeId,userId);
        accountcancle.enqueue(new MyCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * Pages device notices for one home, filtered by type. pageindex and pagesize pass through
     * unchanged; for example, page 1 of size 20 is asked for exactly so, and zero or negative
     * values are not rejected here.
     */
    @Override
    public void devicenotice(String type, int homeid, int pageindex, int pagesize, final MvpCallback<Object> callback) {
        Call<Devicenotice> devicenotice=RetrofitManager.getInstance().devicenotice(type,homeid,pageindex,pagesize);
        devicenotice.enqueue(new MyCallback<Devicenotice>() {
            @Override
            public void onSuccess(Devicenotice bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * Fetches a page of device-state history for a home over a time range and device number. The
     * six values go to the manager in the order pageindex, pagesize, homeid, startTime, endTime,
     * devNo. The reply is parsed as OperationtoareaLogBean, the same bean that operation returns.
     */
    @Override
    public void devicestate(int pageindex, int pagesize, int homeid, final String startTime, final String endTime, final String devNo, final MvpCallback<Object> callback) {
        Call<OperationtoareaLogBean> devicestate=RetrofitManager.getInstance().devicestate(pageindex,pagesize,homeid,startTime,endTime,devNo);
        devicestate.enqueue(new MyCallback<OperationtoareaLogBean>() {
            @Override
            public void onSuccess(OperationtoareaLogBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * Requests a page of device-state log entries for an area and a home. The manager call takes
     * areaid, pageindex, pageSize and homeid in that order and returns a DeviceStateBean.
     */
    @Override
    public void devicestateLog(int areaid,int pageindex, int pageSize,int homeid, String startTime, String endTime, String keyword, final MvpCallback<Object> callback) {
        Call<DeviceStateBean> devicestate=RetrofitManager.getInstance().devicestateLog(areaid,pageindex,pageSize,homeid);
        devicestate.enqueue(new MyCallback<DeviceStateBean>() {
            @Override
            public void onSuccess(DeviceStateBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    @Override
    public void getAreaTree(final MvpCallback<AreaTreeBean> callback) {
        Call<AreaTreeBean> areaTreeCall=RetrofitManager.getInstance().getAreaTree();
        areaTreeCall.enqueue(new MyCallback<AreaTreeBean>() {
            @Override
            public void onSuccess(AreaTreeBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * Reads the log settings as a LogSettingBean. putLogSettings writes them back and replies with
     * the same bean type, so one renderer fits both replies.
     */
    @Override
    public void getLogSettings(final MvpCallback<Object> callback) {
        Call<LogSettingBean> logSettingCall=RetrofitManager.getInstance().getLogSettings();
        logSettingCall.enqueue(new MyCallback<LogSettingBean>() {
            @Override
            public void onSuccess(LogSettingBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * Pages the login log through the manager's loginlog call, the same call the loginlog method
     * uses. For the same page index and size, both methods send the same request.
     */
    @Override
    public void getLoginLog(int pageindex, int pageSize, final MvpCallback<Object> callback) {
        Call<LoginLogBean> modifyhomesCall=RetrofitManager.getInstance().loginlog(pageindex,pageSize);
        modifyhomesCall.enqueue(new MyCallback<LoginLogBean>() {
            @Override
            public void onSuccess(LoginLogBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * Requests an SMS code for a phone number and a purpose type. The type value passes through as
     * a string and is not checked here.
     */
    @Override
    public void getPhoneCode(String phone,String type, final MvpCallback<Object> callback) {
        // Clearing drops keys a login or registration left behind. For example, a password key
        // from registerByPhone would otherwise travel with the code request.
        params.clear();
        params.put("phone", phone);
        params.put("type", type);

        // The app name is compared with up to three fixed names in turn, and the first match picks
        // the clientId tag. With no match the body holds only phone and type. For example, the
        // second name gives three keys: phone, type and that branch's tag.
        String content = null;
        if (AppUtils.getAppName(UIUtils.getContext()).equals("示例应用甲")){
            content = "enate";
        }else if (AppUtils.getAppName(UIUtils.getContext()).equals("智慧电管家")){
            content = "wangyou";
        }else if (AppUtils.getAppName(UIUtils.getContext()).equals("示例应用乙")){
            content = "cojen";
        }

        if (content != null){
            params.put("clientId", content);
        }
        // toBody reads the map after all of its keys are in place, so any added clientId is part
        // of the request.
        Call<PhoneCodeBean> getPhoneCode=RetrofitManager.getInstance().getPhoneCode(PostBody.toBody(params));
        getPhoneCode.enqueue(new MyCallback<PhoneCodeBean>() {
            @Override
            public void onSuccess(PhoneCodeBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * Lists project addresses for one area id. The id passes through unchecked, and the reply
     * comes back as a ProjectAddsBean.
     */
    @Override
    public void getProjectAddrs(int areaid, final MvpCallback<Object> callback) {
        Call<ProjectAddsBean> getProjectAddrs=RetrofitManager.getInstance().getProjectAddrs(areaid);
        getProjectAddrs.enqueue(new MyCallback<ProjectAddsBean>() {
            @Override
            public void onSuccess(ProjectAddsBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * Loads one home's details by id as a MyHomeBean, through the Object callback.
     */
    @Override
    public void gethome(int homeId, final MvpCallback<Object> callback) {
        Call<MyHomeBean> gethome=RetrofitManager.getInstance().gethome(homeId);
        gethome.enqueue(new MyCallback<MyHomeBean>() {
            @Override
            public void onSuccess(MyHomeBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * Updates members of a home. homeId goes to the manager on its own, and only the caller's map
     * becomes the body, so it should not repeat the home id.
     */
    @Override
    public void homeIdmembers(int homeId, Map<String, String> map, final MvpCallback<Object> callback) {
        Call<Object> modifyhomesCall=RetrofitManager.getInstance().homeIdmembers(homeId,PostBody.toBody(map));
        modifyhomesCall.enqueue(new MyCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * Sends an image change described by the caller's map. The reply is passed on untyped, as
     * whatever the converter produced for Object.
     */
    @Override
    public void imgModify(Map<String, String> map, final MvpCallback<Object> callback) {
        Call<Object> modifyhomesCall=RetrofitManager.getInstance().imgModify(PostBody.toBody(map));
        modifyhomesCall.enqueue(new MyCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * Pages invitations addressed to the current user. The reply is an InvitationListData, the
     * same bean linkagesinvitationList returns.
     */
    @Override
    public void invitationMeList(int pageindex, int pageSize, final MvpCallback<Object> callback) {
        Call<InvitationListData> invitationMeListCall=RetrofitManager.getInstance().invitationMeList(pageindex,pageSize);
        invitationMeListCall.enqueue(new MyCallback<InvitationListData>() {
            @Override
            public void onSuccess(InvitationListData bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * Sends an invitation. The five values go to the manager one by one, no body is built here,
     * and none of the strings is checked for null or empty.
     */
    @Override
    public void invitationSend(int homeId, String phone, String name, String role, String effectiveTime, final MvpCallback<Object> callback) {
        Call<CommonBean> invitationSend=RetrofitManager.getInstance().invitationSend(homeId,phone,name,role,effectiveTime);
        invitationSend.enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                callback.onSuccess(commonBean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * Pages the invitations already sent from one home. The values go in the order homeid,
     * pageindex, pagesize, and the reply is an InvationData.
     */
    @Override
    public void invitedlist(int homeid, int pageindex,int pagesize, final MvpCallback<Object> callback) {
        Call<InvationData> invitedlistCall=RetrofitManager.getInstance().invitedlist(homeid,pageindex,pagesize);
        invitedlistCall.enqueue(new MyCallback<InvationData>() {
            @Override
            public void onSuccess(InvationData bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * Creates a join code for a home, with a role and an effective time. Both strings pass through
     * unchanged, and the reply is a JoinCodeBean.
     */
    @Override
    public void joinCode(int homeId, String role, String effectiveTime, final MvpCallback<Object> callback) {
        Call<JoinCodeBean> joinCodeCall=RetrofitManager.getInstance().joinCode(homeId,role,effectiveTime);
        joinCodeCall.enqueue(new MyCallback<JoinCodeBean>() {
            @Override
            public void onSuccess(JoinCodeBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * Joins a home using the scanned qr string exactly as given. A null or empty value is not
     * stopped here, and the reply stays untyped.
     */
    @Override
    public void joinhome(String qr, final MvpCallback<Object> callback) {
        Call<Object> joinhomeCall=RetrofitManager.getInstance().joinhome(qr);
        joinhomeCall.enqueue(new MyCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * Pages invitations tied to a given homeId. It uses the same InvitationListData bean as
     * invitationMeList, so one parser serves both lists.
     */
    @Override
    public void linkagesinvitationList(int homeId, int pageindex, int pageSize, final MvpCallback<Object> callback) {
        Call<InvitationListData> linkagesinvitationListCall=RetrofitManager.getInstance().linkagesinvitationList(homeId,pageindex,pageSize);
        linkagesinvitationListCall.enqueue(new MyCallback<InvitationListData>() {
            @Override
            public void onSuccess(InvitationListData bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * Logs in with phone and password under the keys phone and pwd. Unlike the phone-code login,
     * it adds no clientId, whatever the app name.
     */
    @Override
    public void loginByPwd(String phone, String pwd, final MvpCallback<Object> callback) {
        // The clear ensures that a clientId left by the phone-code login is not sent with the
        // password login.
        params.clear();
        params.put("phone", phone);
        params.put("pwd", pwd);
        Call<LoginBean> loginCall=RetrofitManager.getInstance().loginByPwd(PostBody.toBody(params));
        loginCall.enqueue(new MyCallback<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * Pages the login log. It returns a LoginLogBean, just as getLoginLog does for the same page
     * values.
     */
    @Override
    public void loginlog(int pageindex, int pageSize, final MvpCallback<Object> callback) {
        Call<LoginLogBean> loginlogCall=RetrofitManager.getInstance().loginlog(pageindex,pageSize);
        loginlogCall.enqueue(new MyCallback<LoginLogBean>() {


            @Override
            public void onSuccess(LoginLogBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * Creates a home from the caller's map. The reply is parsed as a NewHomeBean, so the presenter
     * casts to that type.
     */
    @Override
    public void makehomes(Map<String, String> map, final MvpCallback<Object> callback) {
        Call<NewHomeBean> makehomesCall=RetrofitManager.getInstance().makehomes(PostBody.toBody(map));
        makehomesCall.enqueue(new MyCallback<NewHomeBean>() {
            @Override
            public void onSuccess(NewHomeBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * Reads the permissions one member has in one home, scoped by a type string. The order is
     * homeId, userid, type, and the reply is a MemberPermissionData.
     */
    @Override
    public void memberPermission(int homeId, int userid, String type, final MvpCallback<Object> callback) {
        Call<MemberPermissionData> memberPermissionCall=RetrofitManager.getInstance().memberPermission(homeId,userid,type);
        memberPermissionCall.enqueue(new MyCallback<MemberPermissionData>() {
            @Override
            public void onSuccess(MemberPermissionData bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * Posts an error message described by the caller's map. The reply is forwarded as an untyped
     * Object.
     */
    @Override
    public void messageErrmsg(Map<String, String> map, final MvpCallback<Object> callback) {
        Call<Object> messageErrmsgCall=RetrofitManager.getInstance().messageErrmsg(PostBody.toBody(map));
        messageErrmsgCall.enqueue(new MyCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * The parameter named params hides the shared field inside this method. So the caller's map is
     * sent, and the scratch map is neither read nor cleared.
     */
    @Override
    public void modifyHomePhone(Map<String,String> params,final MvpCallback<Object> callback) {
        Call<CommonBean> modifyphoneCall=RetrofitManager.getInstance().modifyHomePhone(PostBody.toBody(params));
        modifyphoneCall.enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * It hides the field in the same way as modifyHomePhone. The two differ only in the manager
     * method they call, and both reply with a CommonBean.
     */
    @Override
    public void modifyPhone(Map<String,String> params,final MvpCallback<Object> callback) {
        Call<CommonBean> modifyphoneCall=RetrofitManager.getInstance().modifyPhone(PostBody.toBody(params));
        modifyphoneCall.enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * Updates home details from the caller's map. The reply stays an untyped Object.
     */
    @Override
    public void modifyhomes(Map<String, String> map, final MvpCallback<Object> callback) {
        Call<Object> modifyhomesCall=RetrofitManager.getInstance().modifyhomes(PostBody.toBody(map));
        modifyhomesCall.enqueue(new MyCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * The account id is given as a String here, while the home and user ids elsewhere are ints.
     */
    @Override
    public void modifypwd(String id,Map<String, String> map, final MvpCallback<Object> callback) {
        // id is passed apart from the map body, and the reply is relayed as an untyped Object.
        Call<Object> userinfoCall=RetrofitManager.getInstance().modifypwd(id,PostBody.toBody(map));
        userinfoCall.enqueue(new MyCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * Updates profile fields from the caller's map. The map is sent as is, so field names must
     * match what the endpoint reads.
     */
    @Override
    public void modifyuserinfo(Map<String, String> map, final MvpCallback<Object> callback) {
        Call<Object> userinfoCall=RetrofitManager.getInstance().modifyuserinfo(PostBody.toBody(map));
        userinfoCall.enqueue(new MyCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * Maps to the manager's operations call and parses the reply as OperationtoareaLogBean, the
     * same type that devicestate yields.
     */
    @Override
    public void operation(int areaid, int pageindex, int pagesize, int homeid, String startTime, String endTime, String devNo, final MvpCallback<Object> callback) {
        Call<OperationtoareaLogBean> operationCall=RetrofitManager.getInstance().operations(areaid,pageindex,pagesize,homeid,devNo);
        operationCall.enqueue(new MyCallback<OperationtoareaLogBean>() {
            @Override
            public void onSuccess(OperationtoareaLogBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * The settings come in as one prebuilt string and go to the String form of PostBody.toBody, so
     * the caller is the one who formats it.
     */
    @Override
    public void putLogSettings(String body, final MvpCallback<Object> callback) {
        Call<LogSettingBean> eventPutLogCall=RetrofitManager.getInstance().putLogSettings(PostBody.toBody(body));
        eventPutLogCall.enqueue(new MyCallback<LogSettingBean>() {

            @Override
            public void onSuccess(LogSettingBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * Registers with phone, code and password. The password is stored under the key password, not
     * pwd as in loginByPwd.
     */
    @Override
    public void registerByPhone(String phone, String code, String pwd, final MvpCallback<Object> callback) {
        params.clear();
        params.put("phone", phone);
        params.put("code", code);
        params.put("password", pwd);

        // Only the third fixed app name adds appChannel; every other name sends just the three
        // keys. This key is named appChannel, where the other two builders use clientId.
        if (AppUtils.getAppName(UIUtils.getContext()).equals("示例应用乙")){
            params.put("appChannel", "cojen");
        }

        Call<Object> loginCall=RetrofitManager.getInstance().registerByPhone(PostBody.toBody(params));
        loginCall.enqueue(new MyCallback<Object>() {
            @Override
            public void onSuccess(Object bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * Sets a new password using the keys pwd1 and pwd2. Both values pass through unchanged, and
     * the reply is a PassworkBean.
     */
    @Override
    public void setPassword(String pwd1, String pwd2, final MvpCallback<Object> callback) {
        // The clear removes phone, code and any clientId or appChannel, so the body holds exactly
        // the two password keys.
        params.clear();
        params.put("pwd1", pwd1);
        params.put("pwd2", pwd2);
        Call<PassworkBean> loginCall=RetrofitManager.getInstance().setPassword(PostBody.toBody(params));
        loginCall.enqueue(new MyCallback<PassworkBean>() {


            @Override
            public void onSuccess(PassworkBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * Saves member permissions for a home. The body is one caller-built string, and homeId is
     * passed apart from it.
     */
    @Override
    public void setmemberPermission(int homeId, String body, final MvpCallback<Object> callback) {
        Call<CommonBean> setmemberPermission=RetrofitManager.getInstance().setmemberPermission(homeId,PostBody.toBody(body));
        setmemberPermission.enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * Loads the current user's profile as a UserInfoBean. It takes no arguments.
     */
    @Override
    public void userInfo(final MvpCallback<Object> callback) {
        Call<UserInfoBean> userinfoCall=RetrofitManager.getInstance().userInfo();
        userinfoCall.enqueue(new MyCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * Resets a password from the caller's map. The reply is an untyped Object, just as in
     * modifypwd.
     */
    @Override
    public void usersResetpwd(Map<String, String> map, final MvpCallback<Object> callback) {
        Call<Object> userinfoCall=RetrofitManager.getInstance().usersResetpwd(PostBody.toBody(map));
        userinfoCall.enqueue(new MyCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * Checks an SMS code against a phone number and type.
     */
    @Override
    public void verifycodeCheck(String phone, String coder, String type, final MvpCallback<Object> callback) {
        params.clear();
        params.put("phone", phone);
        // The argument coder is stored under the key code, the same key the phone-code login uses.
        params.put("code", coder);
        params.put("type", type);
        Call<Object> loginCall=RetrofitManager.getInstance().verifycodeCheck(PostBody.toBody(params));
        loginCall.enqueue(new MyCallback<Object>() {

            @Override
            public void onSuccess(Object response) {
                callback.onSuccess(response);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * Sends a voice command to a home. msg becomes the body through the String form of toBody,
     * unchanged.
     */
    @Override
    public void voicecommand(int homeId, String msg, final MvpCallback<Object> callback) {
        Call<CommonBean> devicestate=RetrofitManager.getInstance().voicecommand(homeId,PostBody.toBody(msg));
        devicestate.enqueue(new MyCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * Fetches sample voice commands as a VoiceListBean. It takes no input.
     */
    @Override
    public void voicecommandSample( final MvpCallback<Object> callback) {
        Call<VoiceListBean> devicestate=RetrofitManager.getInstance().voicecommandSample();
        devicestate.enqueue(new MyCallback<VoiceListBean>() {
            @Override
            public void onSuccess(VoiceListBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * Binds a third-party account. platform is passed apart from the map body, and the reply is a
     * BindWxData.
     */
    @Override
    public void weixinBinding(String platform, Map<String, String> map, final MvpCallback<Object> callback) {
        Call<BindWxData> weixinBindingCall=RetrofitManager.getInstance().weixinBinding(platform,PostBody.toBody(map));
        weixinBindingCall.enqueue(new MyCallback<BindWxData>() {
            @Override
            public void onSuccess(BindWxData data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * Logs in through a third-party platform. The reply is a LoginBean, the same type as the
     * phone-code and password logins.
     */
    @Override
    public void weixinLogin(String platform, Map<String, String> map, final MvpCallback<Object> callback) {
        Call<LoginBean> weixinBindingCall=RetrofitManager.getInstance().weixinLogin(platform,PostBody.toBody(map));
        weixinBindingCall.enqueue(new MyCallback<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * Exchanges the caller's map for an identity reply on the given platform. The reply is parsed
     * as a WxCodeBack.
     */
    @Override
    public void weixinOpenid(String platform, Map<String, String> map, final MvpCallback<Object> callback) {
        Call<WxCodeBack> weixinBindingCall=RetrofitManager.getInstance().weixinOpenid(platform,PostBody.toBody(map));
        weixinBindingCall.enqueue(new MyCallback<WxCodeBack>() {
            @Override
            public void onSuccess(WxCodeBack wxCodeBack) {
                callback.onSuccess(wxCodeBack);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    /**
     * Sets a password for a third-party account on the given platform. The map becomes the body,
     * and the reply stays untyped.
     */
    @Override
    public void weixinSetpassword(String platform, Map<String, String> map, final MvpCallback<Object> callback) {
        Call<Object> weixinSetpasswordCall=RetrofitManager.getInstance().weixinSetpassword(platform,PostBody.toBody(map));
        weixinSetpasswordCall.enqueue(new MyCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }


}
