/*
 * Shows and manages the current home. On every resume it asks the AuthorizationPresenter for the
 * home whose id is in ConstantData.HOOMID, and onSuccess fills in the name, the member and room
 * counts, the location and the current user's role badge. The role found for the stored "userid"
 * sets isOwner, which gates renaming and location editing and decides whether the bottom button
 * deletes the home or leaves it. Clicks go through onViewClick either to other screens or to the
 * presenter. Rename and background choices come back through onActivityResult, and isModify makes
 * both back paths return RESULT_OK after a rename.
 */
package com.solrelin.wywl.dxy.module.pagemine;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.DeleteHome;
import com.solrelin.wywl.dxy.bean.MyHomeBean;
import com.solrelin.wywl.dxy.bean.NewHome;
import com.solrelin.wywl.dxy.bean.UserInfoBean;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.module.pagehome.DefinedActivity;
import com.solrelin.wywl.dxy.module.pagehome.EditorRoomNameActivity;
import com.solrelin.wywl.dxy.module.pagehome.ManageRoomsActivity;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.AuthorizationContract;
import com.solrelin.wywl.dxy.mvp.presenter.AuthorizationPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.PermissionUtil;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.varyview.VaryViewHelper;
import com.solrelin.wywl.dxy.varyview.VaryViewHelperUtils;
import com.solrelin.wywl.dxy.view.CommonPopupWindow;
import com.solrelin.wywl.dxy.view.SignDialog;

import org.greenrobot.eventbus.EventBus;

public class HomeManageActivity extends BaseMVPActivity<AuthorizationContract.View, AuthorizationPresenter> implements AuthorizationContract.View {
    /**
     * Its request methods act as gates: a true return opens the next screen at once; for location,
     * a later grant is handled in onRequestPermissionsResult.
     */
    private PermissionUtil permissionUtil;
    @BindView(R.id.lt_homename)
    LinearLayout ltHomename;
    @BindView(R.id.tv_homename)
    TextView tvHomename;
    @BindView(R.id.iv_homeqrcode)
    ImageView ivHomeqrcode;
    @BindView(R.id.lt_homeqrcode)
    LinearLayout ltHomeqrcode;
    @BindView(R.id.tv_peopleqx)
    TextView tvPeopleqx;
    @BindView(R.id.lt_myqx)
    LinearLayout ltMyqx;
    @BindView(R.id.lt_peoplemanage)
    LinearLayout ltPeoplemanage;
    @BindView(R.id.lt_homemanage)
    LinearLayout ltHomemanage;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * Confirmation for tv_delete. It is built on the first tap and reused, so its message and its
     * owner or member choice reflect isOwner as it was at that tap.
     */
    private SignDialog signDialog;

    private Context context;
    /**
     * Add menu for the title bar's right icon, built once in initData by setPopupWindow.
     */
    private CommonPopupWindow commonPopupWindow;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.lt_container)
    LinearLayout ltContainer;
    @BindView(R.id.tv_homelocation)
    TextView tvHomelocation;
    @BindView(R.id.lt_homelocation)
    LinearLayout ltHomelocation;
    @BindView(R.id.tv_managedetail)
    TextView tvManagedetail;
    @BindView(R.id.lt_homegiveother)
    LinearLayout ltHomegiveother;
    @BindView(R.id.lt_common)
    LinearLayout ltCommon;
    /**
     * Latest home reply from onSuccess. It is null until the first CODE_MYHOMEDATA result arrives,
     * and the people-management click reads it.
     */
    private MyHomeBean myHomeBean;
    /**
     * Request codes for the screens and permission prompts started here. onActivityResult acts
     * only on the name and background codes, and onRequestPermissionsResult acts only on the
     * location code.
     */
    private static final int REQUEST_CODE_NAME = 110;
    private static final int REQUEST_CODE_HOMEBG = 111;
    private static final int REQUEST_CAMERA_CODE = 112;
    private static final int REQUEST_CODE_PEOPLE = 114;//人员管理
    private static final int REQUEST_LOCATION_CODE = 115;//获取定位权限
    @BindView(R.id.tv_peoplenum)
    TextView tvPeoplenum;
    @BindView(R.id.tv_roomnum)
    TextView tvRoomnum;
    private VaryViewHelper varyViewHelper;
    private UserInfoBean userInfoBean;
    /**
     * True only when the current user's role in the last loaded home is "admin". onSuccess sets
     * it, and it is false before the first load.
     */
    private boolean isOwner;
    /**
     * Set after a successful rename. It makes both the title back arrow and the back key finish
     * with RESULT_OK.
     */
    private boolean isModify;

    @Override
    protected void initView() {
        context = this;
        permissionUtil = new PermissionUtil(this);
        titleBar.titleMiddle.setText(UIUtils.getString(context, R.string.home_manage));
        titleBar.titleImageRight.setImageResource(R.mipmap.icon_add_black);
        titleBar.titleImageRight.setVisibility(View.VISIBLE);
        // Routes these rows' clicks to onViewClick, with this activity as the listener.
        ViewUtils.setOnClickListeners(this, ltHomename, ltHomelocation, ltHomeqrcode, ltPeoplemanage, ltHomemanage, ltHomegiveother, tvDelete);
        // lt_homebg has no bound field, so its listener is attached by looking it up by id.
        findViewById(R.id.lt_homebg).setOnClickListener(this);
        // The back arrow matches onKeyDown: it reports RESULT_OK only if the name was changed,
        // then closes.
        titleBar.titleBack.setOnClickListener(new View.OnClickListener() {
                                                  @Override
                                                  public void onClick(View v) {
                                                      if (isModify) {
                                                          setResult(Activity.RESULT_OK);
                                                      }
                                                      finish();
                                                  }
                                              }
        );
        // Wraps ltContainer so showLoading and hideLoading can swap it with a loading view.
        varyViewHelper = VaryViewHelperUtils.getDefaultViewHelper(this, ltContainer, null);
    }

    /**
     * Opens DefinedActivity from the menu's join entry only when the camera request returns true;
     * otherwise the call ends without opening anything.
     */
    private void openQrcode() {
        if (permissionUtil.requestCameraPermission(REQUEST_CAMERA_CODE)) {
            Intent intent = new Intent(this, DefinedActivity.class);
            startActivity(intent);

        }
    }

    /**
     * Builds the add menu with two entries. The first opens MakeHomeActivity and the second goes
     * through openQrcode, and each entry dismisses the popup. Dismissing restores full window
     * alpha, which undoes the 0.6 dim applied when the menu is shown.
     */
    private void setPopupWindow() {
        commonPopupWindow = new CommonPopupWindow(this, R.layout.layout_selectadd);
        commonPopupWindow.setClippingEnabled(false);
        View contentView = commonPopupWindow.getMenuView();
        TextView tv_add1 = (TextView) contentView.findViewById(R.id.tv_add1);
        TextView tv_add2 = (TextView) contentView.findViewById(R.id.tv_add2);
        tv_add1.setText(UIUtils.getString(context, R.string.new_home2));
        tv_add2.setText(UIUtils.getString(context, R.string.join_home));
        tv_add1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.startActivity(MakeHomeActivity.class);
                commonPopupWindow.dismiss();
            }
        });
        tv_add2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openQrcode();
                commonPopupWindow.dismiss();

            }
        });
        commonPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);

            }
        });
    }
    @Override
    protected void initData() {
        // The popup must exist before the title icon can be tapped, because onViewClick shows
        // commonPopupWindow without a null check.
        setPopupWindow();
        // The user record is cached as JSON under "userinfo". When that entry is empty,
        // userInfoBean stays null and the transfer row sends a null phone.
        String userinfo = SPutils.get("userinfo");
        if (!TextUtils.isEmpty(userinfo)) {
            userInfoBean = JsonUtils.parseJsonToBean(userinfo, UserInfoBean.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagemine_homemanage;
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.lt_homegiveother:
                // Opens ResetPhone2Activity with type 1 and the user's phone, or with a null phone
                // when no cached user info was parsed.
                Intent intent = new Intent(this, ResetPhone2Activity.class);
                intent.putExtra("phone", userInfoBean == null ? null : userInfoBean.getData().getPhone());
                intent.putExtra("type", 1);
                UIUtils.startActivity(intent);
                break;
            case R.id.lt_homelocation:
                // Only the owner can set the location. If the permission request does not return
                // true, onRequestPermissionsResult later opens the same screen after a grant,
                // passing ConstantData.HOOMENAME instead of the displayed name.
                if (isOwner) {
                    if (permissionUtil.requestLocationPermission(REQUEST_LOCATION_CODE)) {
                        Intent intent1 = new Intent(this, HomeLocationActivity.class);
                        intent1.putExtra("homeName", tvHomename.getText().toString());
                        UIUtils.startActivity(intent1);
                    }

                }
                break;
            case R.id.lt_homemanage:
                UIUtils.startActivity(new Intent(this, ManageRoomsActivity.class));
                break;
            case R.id.lt_peoplemanage:
                Intent intent2 = new Intent(this, PeoplemanageActivity.class);
                // Passes the loaded member list as JSON, so it relies on myHomeBean having been
                // filled by onSuccess.
                intent2.putExtra("data", JsonUtils.parseBeantojson(myHomeBean.getData().getMembers()));
                UIUtils.startActivityForResult(intent2, REQUEST_CODE_PEOPLE);
                break;
            case R.id.tv_delete:
                if (signDialog == null) {
                    String content;
                    // The owner is warned that deleting the home also removes its rooms and
                    // members; anyone else is asked to confirm leaving.
                    if (isOwner) {
                        content = "家庭删除后，该家庭下的房间成员会被一同删除!";
                    } else {
                        content = "确定要退出该家庭吗?";
                    }
                    signDialog = new SignDialog.Builder(this)
                            .setContentText(content)
                            .setLeftOnClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    signDialog.dismiss();
                                }
                            }).setRightOnClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    signDialog.dismiss();
                                    // The owner's confirmation deletes the whole home. Anyone
                                    // else's confirmation removes only their own membership, using
                                    // the stored "userid" parsed as an int.
                                    if (isOwner) {
                                        myPresenter.deletehome(ConstantData.HOOMID);
                                    } else {
                                        myPresenter.deletemembers(ConstantData.HOOMID, Integer.parseInt(SPutils.get("userid")));
                                    }
                                }
                            }).create();
                }
                signDialog.show();
                break;
            case R.id.lt_homename:
                // Renaming is owner-only. EditorRoomNameActivity gets key 6 and the current name,
                // and onActivityResult reads the new one from the "name" extra.
                if (isOwner) {
                    Intent intent3 = new Intent(this, EditorRoomNameActivity.class);
                    intent3.putExtra("name", tvHomename.getText().toString());
                    intent3.putExtra("key", 6);
                    UIUtils.startActivityForResult(intent3, REQUEST_CODE_NAME);
                }
                break;
            case R.id.lt_homeqrcode:
                UIUtils.startActivity(JoinCodeActivity.class);
                break;
            case R.id.lt_homebg:
                Intent intent4 = new Intent(this, SelectHomeBgActivity.class);
                // Passes ImagePosition, which starts at 1, and the picker's reply overwrites it.
                intent4.putExtra("ImagePosition", ImagePosition);
                UIUtils.startActivityForResult(intent4, REQUEST_CODE_HOMEBG);
                break;
            case R.id.title_image_right://添加
                // Dims the window to 0.6 alpha and shows the menu in the top-right corner, 6dp
                // from the right edge and 75dp from the top. The dismiss listener restores alpha
                // 1.0.
                backgroundAlpha(0.6f);
                commonPopupWindow.showAtLocation(getRootView(), Gravity.RIGHT | Gravity.TOP, UIUtils.dip2px(6), UIUtils.dip2px(75));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_NAME) {
                // A rename marks isModify, updates the label at once and posts NewHome on the
                // default EventBus for any subscribers.
                isModify=true;
                String name = data.getStringExtra("name");
                tvHomename.setText(name);
                EventBus.getDefault().post(new NewHome());
            } else if (requestCode == REQUEST_CODE_HOMEBG) {
                // Falls back to 1 when the reply carries no ImagePosition extra.
                ImagePosition = data.getIntExtra("ImagePosition", 1);
            }
        }
    }

    /**
     * Selected home background index. It starts at 1 and only the background picker's result
     * updates it.
     */
    private int ImagePosition = 1;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Intercepts the first back press (repeat count 0) and finishes, with RESULT_OK only when
        // the name changed. Other keys and repeated presses go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (isModify){
                setResult(Activity.RESULT_OK);
                finish();

            }else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the location request is handled here. Both coarse and fine location must be granted
        // to open HomeLocationActivity; otherwise a toast asks the user to turn on location
        // permission.
        if (requestCode == REQUEST_LOCATION_CODE) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                Intent intent1 = new Intent(this, HomeLocationActivity.class);
                intent1.putExtra("homeName", ConstantData.HOOMENAME);
                UIUtils.startActivity(intent1);
            } else {
                UIUtils.showToast("请打开位置权限");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the home on every resume, so returning from the rename, room or people screens
        // refreshes the counts and roles.
        myPresenter.gethome(ConstantData.HOOMID);
    }

    @Override
    public void showLoading() {
        varyViewHelper.showLoadingView();
    }

    @Override
    public void hideLoading() {
        // Ending the loading state shows ltContainer's content again.
        varyViewHelper.showDataView();
    }

    @Override
    public void onSuccess(int requestCode, Object object) {
        if (requestCode == HttpConstants.CODE_MYHOMEDATA) {
            myHomeBean = (MyHomeBean) object;
            String ownerId = myHomeBean.getData().getOwnerId();
            // The member count comes from this reply, while the room count is taken from
            // ConstantData.ROOMNUM.
            tvPeoplenum.setText(myHomeBean.getData().getMembers().size() + "个成员");
            tvRoomnum.setText(ConstantData.ROOMNUM + "个房间");
            // The location shows as city-address only when an address is present; otherwise the
            // row keeps its earlier text.
            if (!TextUtils.isEmpty(myHomeBean.getData().getHomeaddr())) {
                tvHomelocation.setText(myHomeBean.getData().getCity() + "-" + myHomeBean.getData().getHomeaddr());
            }
            LogUtils.d("userId=" + SPutils.get("userid") + ";ownerid=" + ownerId);
            // Finds the current user by matching each member's userId with the stored "userid".
            // That member's role sets isOwner, the badge, the delete button text and the detail
            // text. For example, role "manager" gives isOwner false, hides iv1, iv2 and ltCommon,
            // and labels the button as exit. A role other than these three leaves everything
            // unchanged, and nothing here makes the hidden views visible again.
            for (int i = 0; i < myHomeBean.getData().getMembers().size(); i++) {
                if (myHomeBean.getData().getMembers().get(i).getUserId() == Integer.parseInt(SPutils.get("userid"))) {
                    if (myHomeBean.getData().getMembers().get(i).getUserRole().equals("admin")) {
                        isOwner = true;
                        tvPeopleqx.setBackgroundResource(R.drawable.button_origin);
                        tvPeopleqx.setText(UIUtils.getString(R.string.supercreater));
                        tvDelete.setText(UIUtils.getString(context, R.string.delete_home));
                        tvManagedetail.setText(R.string.string_managedetail);
                    } else if (myHomeBean.getData().getMembers().get(i).getUserRole().equals("manager")) {
                        isOwner = false;
                        iv1.setVisibility(View.GONE);
                        iv2.setVisibility(View.GONE);
                        ltCommon.setVisibility(View.GONE);
                        tvPeopleqx.setBackgroundResource(R.drawable.button_themcolor);
                        tvPeopleqx.setText(UIUtils.getString(R.string.creater));
                        tvDelete.setText(UIUtils.getString(context, R.string.exit_home));
                        tvManagedetail.setText(R.string.string_managedetail);
                    } else if (myHomeBean.getData().getMembers().get(i).getUserRole().equals("member")) {
                        isOwner = false;
                        iv1.setVisibility(View.GONE);
                        iv2.setVisibility(View.GONE);
                        ltCommon.setVisibility(View.GONE);
                        tvPeopleqx.setBackgroundResource(R.drawable.button_bluecolor);
                        tvPeopleqx.setText(UIUtils.getString(R.string.normalpeople));
                        tvDelete.setText(UIUtils.getString(context, R.string.exit_home));
                        tvManagedetail.setText(R.string.string_managedetail2);
                    }
                }
            }
            tvHomename.setText(myHomeBean.getData().getHomename());
            // The container becomes visible only after a successful home load.
            ltContainer.setVisibility(View.VISIBLE);
        } else if (requestCode == HttpConstants.CODE_DELETEHOME) {
            UIUtils.showToast(UIUtils.getString(context, R.string.string_deletecomplete));
            ConstantData.HOOMENAME = "";
            setResult(Activity.RESULT_OK);
            finish();
            EventBus.getDefault().post(new DeleteHome(true));
        } else if (requestCode == HttpConstants.CODE_DELETEMEMBERS) {
            UIUtils.showToast(UIUtils.getString(context, R.string.string_exitcomplete));
            ConstantData.HOOMENAME = "";
            setResult(Activity.RESULT_OK);
            finish();
            EventBus.getDefault().post(new DeleteHome(false));
        }
    }

    @Override
    public void onfailed(int requestCode, String msg) {
        // Every failed request only shows the message; no state changes here.
        UIUtils.showToast(msg);
    }

    @Override
    public AuthorizationPresenter initPresenter() {
        // The presenter reports back to this activity through the contract's view methods.
        return new AuthorizationPresenter(this);
    }



}
