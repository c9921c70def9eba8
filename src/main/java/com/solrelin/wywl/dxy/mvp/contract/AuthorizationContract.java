package com.solrelin.wywl.dxy.mvp.contract;

import com.solrelin.wywl.dxy.bean.AreaTreeBean;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPView;
import com.solrelin.wywl.dxy.mvp.callback.MvpCallback;

import java.util.Map;

/**
 * Groups the View, Model and Presenter for account, home, member, invitation and device-log
 * requests.
 */
public interface AuthorizationContract {


    interface View extends BaseMVPView{

    }
    /**
     * Every Model call returns void and reports its outcome only through the MvpCallback passed
     * last.
     */
    interface Model{
        /**
         * The Presenter's LoginByPhonecode passes the same phone and code.
         */
        void LoginByPhonecode(String phone,String code,MvpCallback<Object> mvpCallback);
        /**
         * Takes the phone first, then the type, as the Presenter's getPhoneCode does.
         */
        void getPhoneCode(String phone,String type,MvpCallback<Object> mvpCallback);
        /**
         * The Presenter's loginByPwd takes the same (phone, pwd).
         */
        void loginByPwd(String phone,String pwd,MvpCallback<Object> mvpCallback);
        void joinhome(String qr,MvpCallback<Object> mvpCallback);
        void deletehome(int id,MvpCallback<Object> mvpCallback);
        void accountcancle(Map<String, String> map,MvpCallback<Object> mvpCallback);
        void userInfo(MvpCallback<Object> mvpCallback);
        /**
         * This is the only Model call with a typed callback; results arrive as AreaTreeBean
         * instead of Object.
         */
        void getAreaTree(MvpCallback<AreaTreeBean> mvpCallback);
        void gethome(int homeId,MvpCallback<Object> mvpCallback);
        void getProjectAddrs(int areaid,MvpCallback<Object> mvpCallback);
        /**
         * The Presenter's devicestate takes these six values under the same names, the
         * request's.
         */
        void devicestate(int pageindex,int pagesize,int homeid,String startTime,String endTime,String devNo,MvpCallback<Object> mvpCallback);
        /**
         * The Presenter's operation takes these values under the same names, the request's.
         */
        void operation(int areaid,int pageindex,int pagesize,int homeid,String startTime,
                       String endTime,String devNo,MvpCallback<Object> mvpCallback);
        void invitedlist(int homeId,int pageindex,int pagesize,MvpCallback<Object> mvpCallback);
        void deletemembers(int homeId,int userId,MvpCallback<Object> mvpCallback);
        void memberPermission(int homeId,int userid,String type,MvpCallback<Object> mvpCallback);
        /**
         * The Presenter's invitationSend passes phone, name, role and effectiveTime under the
         * same names.
         */
        void invitationSend(int homeId,String phone,String name,String role,String effectiveTime,MvpCallback<Object> mvpCallback);
        void imgModify(Map<String, String> map, MvpCallback<Object> mvpCallback);
        /**
         * Order here is phone, coder, type, as in the Presenter's verifycodeCheck.
         */
        void verifycodeCheck(String phone,String coder,String type,MvpCallback<Object> mvpCallback);
        void homeIdmembers(int homeId,Map<String, String> map,MvpCallback<Object> mvpCallback);
         //注册
        void registerByPhone(String phone,String code,String pwd,MvpCallback<Object> mvpCallback);
        /**
         * 硬件状态日志
         * */
        void devicestateLog(int areaid,int pageindex,int pageSize,int homeid,String startTime,String endTime,String keyword,MvpCallback<Object> mvpCallback);
        /**
         * 成员修改权限
         * */
        void setmemberPermission(int homeId,String body,MvpCallback<Object> mvpCallback);
        /**
         * 通过邀请码获取家庭管理员信息
         * */
        void joinCode(int homeId,String role,String effectiveTime,MvpCallback<Object> mvpCallback);

        void invitationMeList(int pageindex,int pageSize,MvpCallback<Object> mvpCallback);

        /**
         * Takes the platform, which the Presenter's weixinBinding passes in the same
         * position.
         */
        void weixinBinding(String platform,Map<String,String> map,MvpCallback<Object> mvpCallback);

        /** 提交异常与建议*/
        void messageErrmsg(Map<String,String> map,MvpCallback<Object> mvpCallback);

        /** eg 修改手机号码*/
        void modifyPhone(Map<String,String> params,MvpCallback<Object> mvpCallback);

        /** eg 修改密码*/
        void modifypwd(String id,Map<String,String> map,MvpCallback<Object> mvpCallback);

        /** 修改家庭信息*/
        void makehomes(Map<String,String> map,MvpCallback<Object> mvpCallback);

        void modifyhomes(Map<String,String> map,MvpCallback<Object> mvpCallback);

        /**
         * The WeChat calls pass the platform apart from the form map.
         */
        void weixinSetpassword(String platform,Map<String,String> map,MvpCallback<Object> mvpCallback);

        void weixinOpenid(String platform,Map<String,String> map,MvpCallback<Object> mvpCallback);

        void usersResetpwd(Map<String,String> map,MvpCallback<Object> mvpCallback);

        void weixinLogin(String platform,Map<String,String> map,MvpCallback<Object> mvpCallback);


        /** 设置登录密码*/
        void setPassword(String pwd1,String pwd2,MvpCallback<Object> mvpCallback);

        /**修改冶金家庭头像、名称 */
        void modifyuserinfo(Map<String,String > map,MvpCallback<Object> mvpCallback);

        /** 修改手机号 */
        void modifyHomePhone(Map<String,String > params,MvpCallback<Object> mvpCallback);

        /** 冶金家庭更新硬件信息*/
        void devicenotice(String type,int homeid,int pageindex,int pagesize,MvpCallback<Object> mvpCallback);
        /** 是否设置登录密码*/
        void Userishaspwd(MvpCallback<Object> mvpCallback);

        void loginlog(int pageindex,int pagesize,MvpCallback<Object> mvpCallback);

        void getLoginLog(int pageindex,int pagesize,MvpCallback<Object> mvpCallback);

        /** 获取App日志配置信息 */
        void getLogSettings(MvpCallback<Object> mvpCallback);
        /** 修改App日志配置信息 */
        void putLogSettings(String body,MvpCallback<Object> mvpCallback);

        void linkagesinvitationList(int homeId,int pageIndex,int pageSize,MvpCallback<Object> mvpCallback);

        /** 语音指令示例接口 */
        void voicecommandSample(MvpCallback<Object> mvpCallback);
        /** 语音指令控制接口 */
        void voicecommand(int homeId,String msg,MvpCallback<Object> mvpCallback);


    }


    /**
     * Presenter methods take no callback and return nothing.
     */
    public interface Presenter {
        /** 判断用户是否设置密码*/
        void Userishaspwd();
        /** 手机或密码登录*/
        void LoginByPhonecode(String phone,String code);
        /** 获取验证码*/
        void getPhoneCode(String phone,String type);

        /** 密码登录*/
        void loginByPwd(String phone,String pwd);

        /**通过邀请码加入家庭*/
        void joinhome(String qr);

        /**删除家庭*/
        void deletehome(int id);

        /**家庭账户管理  删除成员**/
        void deletemembers(int homeId,int userId);

        /**账号管理 -----修改权限**/
        void memberPermission(int homeId,int userId,String type);
        /** 账户管理 设置权限*/
        void setmemberPermission(int homeId,String body);
        /** 账户管理 邀请码加入家庭*/
        void joinCode(int homeId,String role,String effectiveTime);

        /**
         * These are the names of the Model's invitationSend (phone, name, role, effectiveTime).
         */
        void invitationSend(int homeId,String phone,String  name,String  role,String effectiveTime);

        void invitedlist(int homeId,int pageindex,int pagesize);

        void invitationMeList(int pageindex,int pageSize);

        void linkagesinvitationList(int homeId,int pageIndex,int pageSize);

        /**修改家庭主管视图头像和名字**/
        void imgModify(Map<String, String> map);
        void usersResetpwd(Map<String, String> map);

        /**
         * The map parameter is reused for requests unrelated to images; its contents depend on
         * the request.
         */
        void accountcancle(Map<String, String> map);
        /**修改手机号**/
        void modifyPhone(Map<String, String> params);

        void modifyHomePhone(Map<String, String> params);

        void modifyuserinfo(Map<String, String> map);

        /**
         * Like the Model's modifypwd, the user id travels apart from the form map.
         */
        void modifypwd(String id,Map<String, String> map);

        /** 提交异常与建议*/
        void messageErrmsg(Map<String, String> map);

        /**验证令牌是否过期 **/
        void verifycodeCheck(String phone,String coder,String type);
        void userInfo();

        /** 注册*/
        void registerByPhone(String phone,String code,String pwd);

        /**获取省市区**/
        void getAreaTree();

        /** 设置密码（找回密码）*/
        void setPassword(String pwd1,String pwd2);

        /** 微信一键登录*/
        void weixinLogin(String platform,Map<String, String> map);
        /** 第三方微信设置私有化密码*/
        void weixinSetpassword(String platform,Map<String, String> map);
        /** app微信登录授权*/
        void weixinOpenid(String platform,Map<String, String> map);


        /** 私有化匹配微信，微信绑定*/
        void weixinBinding(String platform,Map<String, String> map);

        void gethome(int homeid);

        /**项目地址获取以及其余登录信息获取
         * 登录成功进主页前 调用接口*/
        void getProjectAddrs(int areaid);

        /**绑定设备上传mac地址**/
        void devicestate(int pageindex,int pagesize,int homeid, String startTime,String endTime,String devNo);

        /**获取家庭账户管理  总数量和已注册用户量**/
        void homeIdmembers(int homeId,Map<String, String> map);

        /**冶金家庭更新硬件信息**/
        void devicenotice(String type,int homeid, int pageindex, int pagesize);
        /** 硬件操作状态log*/
        void devicestateLog(int areaid, int pageindex, int pageSize,int homeid,String startTime, String endTime, String keyword);

        /**点击列表触发接口，返回控制台日志id**/
        void operation(int areaid, int pageindex, int pagesize, int homeid, String startTime,String endTime,String devNo);

        /** 修改家庭信息*/
        void makehomes(Map<String,String> map);

        void modifyhomes(Map<String,String> map);

        /** 获取App日志配置信息 **/
        void getLogSettings();
        void loginlog(int pageindex,int pagesize);

        void voicecommandSample();
        void voicecommand(int homeid,String status);
    }
}
