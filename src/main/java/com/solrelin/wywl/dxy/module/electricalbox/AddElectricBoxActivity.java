/*
 * Screen for creating or editing one electrical box: an empty "data" intent extra means create,
 * otherwise the extra is parsed as the box to edit. initData fills the form and requests the box
 * list. onSuccess filters that list to floor boxes and, when editing, restores the parent box and
 * circuit labels. Popups let the user pick a type, a parent box and one of its circuits, writing
 * into boxType, parentBox, parentCircuit and boxDatabean. The save click sends these through the
 * presenter as JSON. Save and delete responses close the screen, and failures show the returned
 * message.
 */
package com.solrelin.wywl.dxy.module.electricalbox;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonAdapter;
import com.solrelin.wywl.dxy.adapter.ViewHolder;
import com.solrelin.wywl.dxy.bean.electricbox.BoxListBean;
import com.solrelin.wywl.dxy.bean.electricbox.CircuitListBean;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.ElectricBoxContract;
import com.solrelin.wywl.dxy.mvp.presenter.ElectricBoxPresenter;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.CommonPopupWindow;
import com.solrelin.wywl.dxy.view.SignDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** 添加/编辑电箱 */
public class AddElectricBoxActivity
    extends BaseMVPActivity<ElectricBoxContract.View, ElectricBoxPresenter>
    implements ElectricBoxContract.View {

  @BindView(R.id.et_boxname)
  EditText etBoxname;

  @BindView(R.id.lt_boxtype)
  LinearLayout ltBoxtype;

  @BindView(R.id.lt_upbox)
  LinearLayout ltUpbox;

  @BindView(R.id.lt_upboxroad)
  LinearLayout ltUpboxroad;

  @BindView(R.id.tv_boxtype)
  TextView tvBoxtype;

  @BindView(R.id.tv_upbox)
  TextView tvUpbox;

  @BindView(R.id.tv_upboxroad)
  TextView tvUpboxroad;

  @BindView(R.id.tv_delete)
  TextView tvDelete;
  /**
   * Raw JSON from the intent; onSuccess checks it again to tell editing from adding.
   */
  private String dataJson;
  private SignDialog signDialog;
  /**
   * While editing it briefly holds the parsed box; afterwards it holds the chosen parent box,
   * whose circuit list feeds the circuit popup. Null until a parent is known.
   */
  private BoxListBean.DataBean boxDatabean;
  /**
   * Candidate parent boxes from the last box-list response, with household boxes removed; null
   * until that response arrives.
   */
  private List<BoxListBean.DataBean> boxListData;

  /** 默认-1，楼层配电箱0，入户配电箱1 */
  private int boxType = -1;

  /**
   * 0 while adding; the edited box's id while editing, sent as "id" on save and passed to delete.
   */
  private int boxID;
  /**
   * parentBox and parentCircuit stay 0 until set from the edited box or from a popup pick, and are
   * sent as-is on save.
   */
  private int parentBox;
  private int parentCircuit;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_add_electribox;
  }

  /**
   * Labels for the type popup; the picked index becomes boxType, so index 0 must stay the floor
   * box and index 1 the household box.
   */
  private List<String> lists = new ArrayList<>();

  @Override
  protected void initData() {
    dataJson = getIntent().getStringExtra("data");
    // A null or empty extra both count as adding; the parent rows stay hidden until the household
    // type is picked.
    if (TextUtils.isEmpty(dataJson)) {
      titleBar.titleMiddle.setText("新增电箱");
      tvDelete.setVisibility(View.GONE);
      // 不显示上级电箱和线路；
      ltUpbox.setVisibility(View.GONE);
      ltUpboxroad.setVisibility(View.GONE);
      boxID = 0;
    } else {
      titleBar.titleMiddle.setText("编辑电箱");
      tvDelete.setVisibility(View.VISIBLE);
      // The type cannot change while editing; clearing the compound drawables removes the row's
      // indicator image along with the click.
      ltBoxtype.setEnabled(false);
      tvBoxtype.setCompoundDrawables(null, null, null, null);
      // 初始化数据；

      boxDatabean = JsonUtils.parseJsonToBean(dataJson, BoxListBean.DataBean.class);
      boxID = boxDatabean.getId();
      etBoxname.setText(boxDatabean.getName());
      boxType = boxDatabean.getType();
      // Any type other than 0 is shown as a household box, with the parent rows visible.
      if (boxType == 0) {
        tvBoxtype.setText("楼层配电箱");
        ltUpbox.setVisibility(View.GONE);
        ltUpboxroad.setVisibility(View.GONE);
      } else {
        tvBoxtype.setText("入户配电箱");
        ltUpbox.setVisibility(View.VISIBLE);
        ltUpboxroad.setVisibility(View.VISIBLE);
      }

      parentBox = boxDatabean.getParentBox();
      parentCircuit = boxDatabean.getParentCircuit();
      // The circuit popup lists the parent's circuits, so the edited box itself is not kept here.
      boxDatabean = null;
    }
    lists.add("楼层配电箱");
    lists.add("入户配电箱");
    // The list request runs in both modes; its reply arrives in onSuccess under CODE_BOXLIST and
    // fills boxListData.
    myPresenter.boxlist(ConstantData.HOOMID);
  }

  @Override
  protected void initView() {
    titleBar.titleRight.setText("保存");
    titleBar.titleRight.setVisibility(View.VISIBLE);

    // One listener serves the four rows, and clicks are dispatched by id in onViewClick.
    ViewUtils.setOnClickListeners(this, ltBoxtype, ltUpbox, ltUpboxroad, tvDelete);
  }

  @Override
  protected void onViewClick(View v) {
    super.onViewClick(v);
    // The keyboard is hidden before any click is handled, so it does not cover the popups.
    HideKeyboard(titleBar.mBar);
    switch (v.getId()) {
      case R.id.lt_boxtype:
        // 选择电箱类型；
        showPopupSmartSelect(lists);
        break;
      case R.id.lt_upbox:
        // 选择上级电箱；列表为空时提示
        if (boxListData != null && boxListData.size() > 0) {
          showPopupUpbox(boxListData);
        } else {
          UIUtils.showToast("没有可选择的电箱");
        }

        break;
      case R.id.lt_upboxroad:
        // 选择上级电箱线路；
        if (boxDatabean != null && boxDatabean.getCircuitList() != null) {
          // 去掉类型为0的线路；
          for (Iterator iterator = boxDatabean.getCircuitList().iterator();
              iterator.hasNext(); ) {
            CircuitListBean circuitListBean = (CircuitListBean) iterator.next();
            if (circuitListBean.getType() == 0) {
              iterator.remove();
            }
          }
          // An empty list after filtering gets the same toast as a missing one.
          if (boxDatabean.getCircuitList().size() > 0) {
            showPopupUproad(boxDatabean.getCircuitList());
          } else {
            UIUtils.showToast("没有可选择的线路");
          }
        } else {
          UIUtils.showToast("没有可选择的线路");
        }

        break;
      case R.id.title_right:
        // 保存
        if (TextUtils.isEmpty(etBoxname.getText().toString())) {
          UIUtils.showToast("请输入电箱名称");
          return;
        }
        if (boxType == -1) {
          UIUtils.showToast("请选择电箱类型");
          return;
        }

        Map<String, Object> resultParams = new HashMap<>();
        // Example: a new box sends id 0, while editing box 7 sends id 7 with the same other
        // fields.
        resultParams.put("id", boxID);
        resultParams.put("roomId", ConstantData.DefaultRoomid);
        resultParams.put("name", etBoxname.getText().toString());
        resultParams.put("type", boxType);
        resultParams.put("parentBox", parentBox);
        resultParams.put("parentCircuit", parentCircuit);
        // The map is turned into a JSON string before the presenter sends it; success returns as
        // CODE_SETBOX.
        myPresenter.setbox(JsonUtils.parseBeantojson(resultParams));

        break;
      case R.id.tv_delete:
        // Deletion waits for confirmation: the left button only closes the dialog, the right one
        // closes it and asks the presenter to delete boxID.
        signDialog =
            new SignDialog.Builder(AddElectricBoxActivity.this)
                .setContentText("确认删除此电箱吗?")
                .setLeftOnClick(
                    new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                        signDialog.dismiss();
                      }
                    })
                .setRightOnClick(
                    new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                        signDialog.dismiss();
                        myPresenter.deletebox(boxID);
                      }
                    })
                .create();
        signDialog.show();
        break;
    }
  }

  private CommonPopupWindow smartSelectPopupWindow;

  /** 选择电箱类型弹窗 */
  private void showPopupSmartSelect(final List<String> datas) {
    // All three popups are stored in this one field, and each listener dismisses through the
    // field, so they act on the most recently opened popup.
    smartSelectPopupWindow =
        new CommonPopupWindow(AddElectricBoxActivity.this, R.layout.popup_select_smartcenter);

    smartSelectPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

    View v = smartSelectPopupWindow.getMenuView();

    TextView tv_title = v.findViewById(R.id.tv_title);
    tv_title.setText("请选择电箱类型");
    TextView tv_cancle = v.findViewById(R.id.tv_cancle);
    ListView lvListview = v.findViewById(R.id.lv_listview);
    lvListview.setAdapter(
        new CommonAdapter<String>(AddElectricBoxActivity.this, datas, R.layout.item_smartcenter_select) {
          @Override
          public void convert(ViewHolder holder, String s, int i) {
            holder.setText(R.id.tv_name, s);
          }
        });
    lvListview.setOnItemClickListener(
        new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            smartSelectPopupWindow.dismiss();
            tvBoxtype.setText(datas.get(position));
            // The position maps straight to the type: 0 hides the parent rows and 1 shows them,
            // while parentBox and parentCircuit keep their values.
            if (position == 0) {
              boxType = 0;
              ltUpbox.setVisibility(View.GONE);
              ltUpboxroad.setVisibility(View.GONE);
            } else {
              boxType = 1;
              ltUpbox.setVisibility(View.VISIBLE);
              ltUpboxroad.setVisibility(View.VISIBLE);
            }
          }
        });
    smartSelectPopupWindow.showAtLocation(ltBoxtype, Gravity.BOTTOM, 0, 0);
    /**设置窗口背景透明度 */
    backgroundAlpha(0.6f);

    tv_cancle.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        smartSelectPopupWindow.dismiss();
      }
    });
    smartSelectPopupWindow.setOnDismissListener(
        new PopupWindow.OnDismissListener() {
          @Override
          public void onDismiss() {
            backgroundAlpha(1f);
          }
        });
  }

  /**
   * Lists candidate parent boxes by name; a pick shows the name, makes the picked bean the circuit
   * source for the next popup, and records its id.
   */
  private void showPopupUpbox(final List<BoxListBean.DataBean> datas) {
    smartSelectPopupWindow =
        new CommonPopupWindow(AddElectricBoxActivity.this, R.layout.popup_select_smartcenter);

    smartSelectPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

    View v = smartSelectPopupWindow.getMenuView();

    TextView tv_title = v.findViewById(R.id.tv_title);
    tv_title.setText("请选择上级电箱");
    TextView tv_cancle = v.findViewById(R.id.tv_cancle);
    ListView lvListview = v.findViewById(R.id.lv_listview);
    lvListview.setAdapter(
        new CommonAdapter<BoxListBean.DataBean>(
            AddElectricBoxActivity.this, datas, R.layout.item_smartcenter_select) {
          @Override
          public void convert(ViewHolder holder, BoxListBean.DataBean dataBean, int i) {
            holder.setText(R.id.tv_name, dataBean.getName());
          }
        });
    lvListview.setOnItemClickListener(
        new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            smartSelectPopupWindow.dismiss();
            tvUpbox.setText(datas.get(position).getName());
            // Storing the picked bean is what makes the circuit popup list this box's circuits.
            boxDatabean = datas.get(position);
            // A different pick replaces parentBox and clears parentCircuit and its label.
            if (parentBox != boxDatabean.getId()) {
              parentCircuit = 0;
              tvUpboxroad.setText("");
            }
            parentBox = boxDatabean.getId();
          }
        });
    smartSelectPopupWindow.showAtLocation(ltBoxtype, Gravity.BOTTOM, 0, 0);
    /**设置窗口背景透明度 */
    backgroundAlpha(0.6f);

    tv_cancle.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        smartSelectPopupWindow.dismiss();
      }
    });
    smartSelectPopupWindow.setOnDismissListener(
        new PopupWindow.OnDismissListener() {
          @Override
          public void onDismiss() {
            backgroundAlpha(1f);
          }
        });
  }

  /**
   * Lists the parent's circuits left after the type filter; a pick shows the name and stores the
   * circuit id in parentCircuit.
   */
  private void showPopupUproad(final List<CircuitListBean> datas) {
    smartSelectPopupWindow =
        new CommonPopupWindow(AddElectricBoxActivity.this, R.layout.popup_select_smartcenter);

    smartSelectPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

    View v = smartSelectPopupWindow.getMenuView();

    TextView tv_title = v.findViewById(R.id.tv_title);
    tv_title.setText("请选择上级线路");
    TextView tv_cancle = v.findViewById(R.id.tv_cancle);
    ListView lvListview = v.findViewById(R.id.lv_listview);
    lvListview.setAdapter(
        new CommonAdapter<CircuitListBean>(
            AddElectricBoxActivity.this, datas, R.layout.item_smartcenter_select) {
          @Override
          public void convert(ViewHolder holder, CircuitListBean dataBean, int i) {
            holder.setText(R.id.tv_name, dataBean.getName());
          }
        });
    lvListview.setOnItemClickListener(
        new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            smartSelectPopupWindow.dismiss();
            tvUpboxroad.setText(datas.get(position).getName());
            parentCircuit = datas.get(position).getId();
          }
        });
    smartSelectPopupWindow.showAtLocation(ltBoxtype, Gravity.BOTTOM, 0, 0);
    /**设置窗口背景透明度 */
    backgroundAlpha(0.6f);

    tv_cancle.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        smartSelectPopupWindow.dismiss();
      }
    });
    smartSelectPopupWindow.setOnDismissListener(
        new PopupWindow.OnDismissListener() {
          @Override
          public void onDismiss() {
            backgroundAlpha(1f);
          }
        });
  }

  @Override
  public ElectricBoxPresenter initPresenter() {
    // The presenter gets this activity as its view, so results come back through onSuccess and
    // onfailed.
    return new ElectricBoxPresenter(this);
  }

  @Override
  public void showLoading() {
    showLoaddialog();
  }

  @Override
  public void hideLoading() {
    hideLoaddialog();
  }

  @Override
  public void onSuccess(int i, Object object) {
    // Dispatches on the request code the presenter passes back.
    switch (i) {
      case HttpConstants.CODE_BOXLIST:
        // 新增和编辑页面共有逻辑；
        // 对电箱列表进行筛选；
        boxListData = ((BoxListBean) object).getData();
        // Only boxes of type 0, floor boxes, remain as candidate parents, in both modes.
        for (Iterator iterator = boxListData.iterator(); iterator.hasNext(); ) {
          BoxListBean.DataBean dataBean = (BoxListBean.DataBean) iterator.next();
          if (dataBean.getType() == 1) {
            iterator.remove();
          }
        }
        // When editing, this restores labels from the stored ids. Example: parentBox 5 and
        // parentCircuit 12 find box 5, show its name and keep it as boxDatabean. Its circuit 12's
        // name then fills the circuit label. If no box matches, the labels stay empty and
        // boxDatabean stays null.
        if (!TextUtils.isEmpty(dataJson)) {
          for (int m = 0; m < boxListData.size(); m++) {
            if (parentBox == boxListData.get(m).getId()) {
              // 找到了，进行赋值；
              tvUpbox.setText(boxListData.get(m).getName());
              boxDatabean = boxListData.get(m);
              // This matches against the circuit list before any type filter, since that filter
              // only runs when the circuit popup opens.
              for (int l = 0; l < boxListData.get(m).getCircuitList().size(); l++) {
                if (parentCircuit == boxListData.get(m).getCircuitList().get(l).getId()) {
                  tvUpboxroad.setText(boxListData.get(m).getCircuitList().get(l).getName());
                }
              }
            }
          }
        }
        break;
      case HttpConstants.CODE_SETBOX:
        // Both a new and an edited box end here, and the screen closes.
        UIUtils.showToast("添加成功");
        finish();
        break;
      case HttpConstants.CODE_DELETEBOX:
        UIUtils.showToast("删除成功");
        finish();
        break;
    }
  }

  @Override
  public void onfailed(int i, String s) {
    // The failure message is shown as-is, whatever the request code.
    UIUtils.showToast(s);
  }
}
