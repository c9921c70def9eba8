/*
 * Lets the user rename or delete one region. The caller picks that region through
 * startRegionEditeActivity, which packs the name, two ids and a JSON copy of the region's data
 * bean into the intent that initData reads back. Tapping the edit row opens a popup editor whose
 * confirm button sends a rename through the presenter. Tapping the title's right text checks the
 * bean's project and device counts, then either refuses or asks for confirmation before sending a
 * delete. Replies arrive in onSuccess, which shows the new name after a rename, or sets
 * DeleteResultCode and closes the screen after a delete.
 */
package com.solrelin.wywl.dxy.module.region;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.region.RegionAreaList;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.module.CitySelect.util.GsonUtil;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.RegionContract;
import com.solrelin.wywl.dxy.mvp.presenter.RegionPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.ToastUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.CommonPopupWindow;
import com.solrelin.wywl.dxy.view.SignDialog;
import com.solrelin.wywl.dxy.view.SignTitleDialog;

import java.util.HashMap;
import java.util.Map;

public class RegionEditeActivity extends BaseMVPActivity<RegionContract.View, RegionPresenter> implements RegionContract.View {

    /**
     * Request code handed to UIUtils.startActivityForResult; RegionSetActivity's onActivityResult
     * checks only the result code, not this value.
     */
    public static final int  RegionEditeRequst=1;
    /**
     * Result set after a confirmed delete, which RegionSetActivity compares against. Being 1
     * rather than RESULT_CANCELED (0), it is not what a plain back press returns.
     */
    public static final int  DeleteResultCode=1;

    @BindView(R.id.region_name)
    TextView regionName;
    @BindView(R.id.edit_view)
    View editeView;

    /**
     * Shown in regionName and used to prefill the editor; it is replaced by newName only after the
     * server confirms a rename.
     */
    private String areaname;
    /**
     * Holds the text last submitted for rename until the reply arrives.
     */
    private String newName;
    /**
     * 0 when the intent has no id. A nonzero id marks the region itself, with areaid sent as its
     * parent; with 0, areaid is the region itself.
     */
    private int id;
    private int areaid;

    /**
     * Rebuilt from the intent's JSON text; its project and device counts decide whether delete is
     * allowed.
     */
    private RegionAreaList.DataBean dataBean;

    /**
     * Dialogs are held in fields so that their own button listeners can dismiss them.
     */
    SignDialog deleteDialog;
    SignDialog errDeleteDialog;
    SignTitleDialog errorDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regionedite;
    }

    /**弹出编辑框
     * @param view
     */
    private void showEditor(View view,String content){
        // A new popup is built on each call. Its layout supplies the text field and two buttons:
        // tv_left only dismisses, and tv_right submits.
        final CommonPopupWindow popupWindow=new CommonPopupWindow(this,R.layout.sign_dialog_editor);
        View view1=popupWindow.getMenuView();
        EditText editText=(EditText)view1.findViewById(R.id.et_content);
        editText.setText(content);
        TextView textView=(TextView)view1.findViewById(R.id.tv_left);
        TextView textView1=(TextView)view1.findViewById(R.id.tv_right);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Length is counted in Java chars. For example, a 12-character name shows the
                // toast and leaves the popup open, while a 10-character name is sent.
                char []  test=editText.getText().toString().toCharArray();
                if(test.length>10){
                  ToastUtils.showShort("名称太长");
                  return;
                }
                //请求重命名
                Map<String,String> param=new HashMap<>();
                // With id=5 and areaid=2 the request carries id 5 and pid 2. With id 0 and
                // areaid=2 it carries id 2 and pid 0.
                if(id!=0){
                    param.put("id",""+id);
                    param.put("pid",""+areaid);
                }else{
                    param.put("id",""+areaid);
                    param.put("pid","0");
                }
                param.put("AreaName",editText.getText().toString());
                // The new name is shown, with the success toast, once the presenter's reply
                // arrives in onSuccess.
                newName=editText.getText().toString();
                // The map is turned into JSON before reaching the presenter, and the popup closes
                // without waiting for the reply.
                myPresenter.areaUpdate(JsonUtils.parseBeantojson(param));
                popupWindow.dismiss();

            }
        });
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Builds the one-button dialog on first use and reuses the same instance on later calls.
     */
    private void showErrDeleteMsg(){
        if(errDeleteDialog==null){
            errDeleteDialog=new SignDialog.Builder(this).setOneButtonShow()
                                                        .setContentText("\u65e0\u6cd5\u5220\u9664\u8be5\u533a\u57df \n \u8bf7\u5148\u5220\u9664\u6216\u79fb\u51fa\u8be5\u533a\u57df\u4e0b\u7684")
                                                        .setMiddleText("确认")
                                                        .setMiddleOnClick(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                errDeleteDialog.dismiss();
                                                            }
                                                        }).create();
        }
        errDeleteDialog.show();
    }


    @Override
    protected void initData() {
       // Missing int extras default to 0, which the id checks in this class treat as no id.
       id=getIntent().getIntExtra("id",0);
       areaname=getIntent().getStringExtra("areaname");
       areaid=getIntent().getIntExtra("areaid",0);

       // The bean arrives as JSON text because startRegionEditeActivity serializes it with
       // GsonUtil.getString.
       dataBean= GsonUtil.getBean(getIntent().getStringExtra("dataBean"),RegionAreaList.DataBean.class);

        regionName.setText(areaname);
    }

    @Override
    protected void initView() {
        // The right title text acts as the delete button; its clicks are handled in onViewClick
        // under title_right.
        titleBar.titleRight.setVisibility(View.VISIBLE);
        titleBar.titleRight.setText(R.string.delete);
        titleBar.titleRight.setTextColor(getColor(R.color.delete_red));
        titleBar.titleMiddle.setText("区域修改");

        // Clicks on the edit row reach onViewClick's edit_view case.
        editeView.setOnClickListener(this);
    }

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()){
            case R.id.edit_view:
                // The editor opens with areaname, which is the last name the server confirmed.
                showEditor(view,areaname);
                break;
            // Deletion is refused when the bean counts any project or device. For example, 0
            // projects and 3 devices shows the error dialog and returns without sending a request.
            case R.id.title_right:
                //删除区域
                //如果没有子区域没有项目 可以删除这个区域

                if(dataBean.getProjectCount()!=0||dataBean.getDevCount()!=0){
                   //弹出提示
                    errorDialog=new SignTitleDialog.Builder(this).setTitleText("无法删除该区域")
                                                                  .setContentText("请先删除或移出该区域下的项目或子区域再重新尝试")
                                                                  .setLeftOnClick(new View.OnClickListener() {
                                                                      @Override
                                                                      public void onClick(View view) {
                                                                         errorDialog.dismiss();
                                                                      }
                                                                  })
                                                                  .setOneButtonShow()
                                                                  .setMiddleText("确定")
                                                                  .setMiddleOnClick(new View.OnClickListener() {
                                                                      @Override
                                                                      public void onClick(View view) {
                                                                          errorDialog.dismiss();
                                                                      }
                                                                  }).create();
                   // A fresh error dialog is built on every refused attempt, replacing the field's
                   // previous instance.
                   errorDialog.show();
                   return;
                }
                // Reached only when both counts are 0; nothing is sent until the right button is
                // pressed.
                deleteDialog=new SignDialog.Builder(this).setContentText("请确认是否删除该区域?")
                                                          .setRightText("确认删除")
                                                          .setRightClore(R.color.red)
                                                          .setLeftOnClick(new View.OnClickListener() {
                                                              @Override
                                                              public void onClick(View view) {
                                                                  deleteDialog.dismiss();
                                                              }
                                                          })
                                                          .setRightOnClick(new View.OnClickListener() {
                                                              @Override
                                                              public void onClick(View view) {
                                                                  // The confirmed delete sends id, or areaid when id is 0. The reply arrives
                                                                  // in onSuccess, where code 229 closes this screen.
                                                                  myPresenter.areaDelete(id!=0?id:areaid);
                                                                  deleteDialog.dismiss();
                                                              }
                                                          }).create();
               deleteDialog.show();
                break;


        }
    }

    /**
     * This screen shows no loading indicator; hideLoading is empty as well.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void onSuccess(int code, Object o) {
        Log.d("fbw", "onSuccess:" + code);
        // Code 229 is treated as a finished delete, here and in RegionListFragment, and 227 as a
        // finished rename. Other success codes are ignored.
        if (code == HttpConstants.CODE_AREADELETE) {
            UIUtils.showToast("删除成功");
            // RegionSetActivity reacts to this result by closing itself after a short delay.
            setResult(DeleteResultCode);
            finish();
        } else if (code == HttpConstants.CODE_AREAUPDATE) {
            ToastUtils.showLong("修改成功");
            // Because the name changes only here, a failed rename leaves the old name both on
            // screen and in the editor's next prefill.
            areaname=newName;
            regionName.setText(areaname);
        }
    }

    @Override
    public void onfailed(int code, String msg) {
      // Any failure, rename or delete, only shows the message; the name and the dialogs stay as
      // they were.
      UIUtils.showToast(msg);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public RegionPresenter initPresenter() {
        return new RegionPresenter(this);
    }

    /**
     * Writes the extras that initData reads back. The context is used only to build the intent;
     * the launch goes through UIUtils with RegionEditeRequst.
     */
    public static void startRegionEditeActivity(Context context, RegionAreaList.DataBean dataBean, int areaid, String areaname, int id){
        Intent intent=new Intent(context,RegionEditeActivity.class);
        intent.putExtra("areaname",areaname);
        intent.putExtra("areaid",areaid);
        intent.putExtra("id",id);
        intent.putExtra("dataBean",GsonUtil.getString(dataBean));
        UIUtils.startActivityForResult(intent,RegionEditeRequst);
    }


}
