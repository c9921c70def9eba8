/*
 * Screen for adding a new site (intent extra "type" 0) or editing an existing one, whose JSON
 * arrives in the "data" extra and is parsed into projectHome. Four image grids, kept in
 * recyclerViews under their request-parameter names, each hold uploaded picture paths plus a
 * trailing "" entry that draws the add tile. A chosen picture is uploaded first, and the returned
 * path is added to the grid named by currentPicKey. The location comes back from
 * ProjectLocationSearchActivity (request 103) or, when editing, from a list of the area's
 * addresses. Confirm builds a string map, which the presenter sends as a create or modify request,
 * and onSuccess handles the replies. initData expects initView to have already filled
 * recyclerViews and set their adapters.
 */
package com.solrelin.wywl.dxy.module.region;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.adapter.tree.Bean;
import com.solrelin.wywl.dxy.adapter.tree.Node;
import com.solrelin.wywl.dxy.adapter.tree.TreeListViewAdapter;
import com.solrelin.wywl.dxy.bean.AreaTreeBean;
import com.solrelin.wywl.dxy.bean.ProjectAddsBean;
import com.solrelin.wywl.dxy.bean.projects.ProjectHomes;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.HttpConstants;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.mvp.base.BaseMVPActivity;
import com.solrelin.wywl.dxy.mvp.contract.AuthorizationContract;
import com.solrelin.wywl.dxy.mvp.presenter.AuthorizationPresenter;
import com.solrelin.wywl.dxy.utils.EventBuss;
import com.solrelin.wywl.dxy.utils.FileUtils;
import com.solrelin.wywl.dxy.utils.JsonUtils;
import com.solrelin.wywl.dxy.utils.LogUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.UploadFileUtils;
import com.solrelin.wywl.dxy.utils.ViewUtils;
import com.solrelin.wywl.dxy.view.HomePictureSelectDialog;
import com.solrelin.wywl.dxy.view.pop.SelectAreaPopUpWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own MVP view: the presenter reports back through showLoading, hideLoading, onSuccess
 * and onfailed.
 */
public class AddProjectActivity extends BaseMVPActivity<AuthorizationContract.View, AuthorizationPresenter> implements AuthorizationContract.View {


    @BindView(R.id.project_environment_pic_list)
    RecyclerView project_environment_pic_list;
    @BindView(R.id.et_projectname)
    EditText etProjectname;
    @BindView(R.id.et_projectaddr)
    EditText et_projectaddr;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.lt_location)
    LinearLayout ltLocation;
    @BindView(R.id.et_phonename1)
    EditText etPhonename1;
    @BindView(R.id.et_phoneno1)
    EditText etPhoneno1;
    @BindView(R.id.lt_container)
    LinearLayout ltContainer;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.pic_construction_list)
    RecyclerView pic_construction_list;
    @BindView(R.id.project_beforeImgs_pic_list)
    RecyclerView project_beforeImgs_pic_list;
    @BindView(R.id.pic_completedImgs_list)
    RecyclerView pic_completedImgs_list;
    @BindView(R.id.et_owner)
    EditText etOwner;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.lt_region)
    LinearLayout lt_region;
    /**
     * Adapter for the address-picker dialog; it shares projectList, which onSuccess refills before
     * showing the dialog.
     */
    private CommonRecyclerViewAdapter<ProjectAddsBean.DataDTO> adapter;
    private Dialog projectDialog;
    /**
     * 0 means add mode; any other value means edit mode, and only edit mode sets projectHome.
     */
    private int type;
    /**
     * Area id from the intent, sent as areaId when a new site is created.
     */
    private int areaid;
    private String data;
    /**
     * The keys are both request-parameter names in uploadpics and property names read by
     * reflection in initData, so renaming a key changes what is sent and which getter is called.
     */
    private HashMap<String, RecyclerView> recyclerViews = new HashMap<>();
    /**
     * Parsed from the "data" extra in edit mode; in add mode it stays null, and the code that
     * touches it is reached only from edit-mode screens.
     */
    ProjectHomes.DataBean projectHome;
    /**
     * Key of the grid that the next uploaded picture goes to; set when an add tile is tapped.
     */
    String currentPicKey;
    private String address;
    /**
     * Raw "location" extra from the search result, sent only when the suggestion has no coordinate
     * point.
     */
    private String location;
    private String areaPath;
    /**
     * Set only by a successful 103 result; add mode refuses to submit while it is null.
     */
    private SuggestionResult.SuggestionInfo suggestionInfo;
    ArrayList<ProjectAddsBean.DataDTO> projectList = new ArrayList<>();
    @BindView(R.id.cb_checkbox)
    CheckBox cbCheckbox;
    /**
     * Flat, pre-order list of the area tree built by jisuan and handed to the area popup.
     */
    List<Bean> areaBeans = new ArrayList<>();
    /**
     * Counter that gives each tree node its id; jisuan increments it before every use, so ids
     * start from its current value plus one.
     */
    int nodeCount = 0;
    SelectAreaPopUpWindow areaPopUpWindow;
    AreaTreeBean areaTree;
    /**
     * Tree-node id (not the area's data id) of the current choice, passed to the popup; -1 until a
     * region is picked.
     */
    int selectedAreaId = -1;
    /**
     * Picture URI from the select dialog, kept so that request 110 can upload it when its result
     * arrives.
     */
    Uri pendingUri = null;

    /**
     * 添加图片的
     *
     * @param path
     */
    private void addPic(String path) {
        // An upload callback with no path adds nothing.
        if (path == null || path.equals("")) {
            return;
        }
        CommonRecyclerViewAdapter adapter = (CommonRecyclerViewAdapter) recyclerViews.get(currentPicKey).getAdapter();
        List datas = adapter.getmDatas();
        // Copies the adapter data as a List<String> through a JSON round trip, so the edits below
        // work on a new list.
        List list = JSON.parseArray(JSON.toJSONString(datas), String.class);
        // Removes the first "" entry, the add tile, so the new path goes before it.
        list.remove("");
        list.add(path);
        // The size is taken before the add, so a grid holding 9 pictures plus the tile (10
        // entries) ends at 10 pictures with no tile, e.g. ["a",""] becomes ["a","p",""] but 9
        // paths plus "" become 10 paths; the grid is limited to 10 pictures this way.
        if (datas.size() != 10) {
            list.add("");
        }

        adapter.refreshDatas(list, true);
    }

    public static boolean hasSdcard() {// 判断是否有SD卡
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else
            return false;
    }

    /**
     * Builds the bottom dialog that lists the area's addresses; onSuccess uses projectDialog and
     * adapter for CODE_getProjectAddrs, so this has to run before that reply is handled.
     */
    private void initAdapter() {
        projectDialog = new Dialog(this, R.style.dialog_bottom_full);
        projectDialog.setCanceledOnTouchOutside(true);
        projectDialog.setCancelable(true);
        Window window = projectDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.mypopwindow_anim_style);
        window.getDecorView().setPadding(0, 0, 0, 0);
        @SuppressLint("InflateParams") View view = View.inflate(this, R.layout.dialog_projectlayout, null);
        RecyclerView recyclerview = view.findViewById(R.id.rv_recyclerview);
        ImageView close = view.findViewById(R.id.close);
        final TextView location = view.findViewById(R.id.location);
        // 底部显示一个取消Dialog的按钮
        TextView cancel = view.findViewById(R.id.cancel);


        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                projectDialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                projectDialog.dismiss();
            }
        });
        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the free search instead; its answer comes back in onActivityResult under
                // request 103.
                UIUtils.startActivityForResult(new Intent(AddProjectActivity.this, ProjectLocationSearchActivity.class), 103);
                projectDialog.dismiss();
            }
        });
        adapter = new CommonRecyclerViewAdapter<ProjectAddsBean.DataDTO>(this, projectList) {

            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_dialog_project;
            }

            @Override
            public void convert(CommonRecyclerViewHolder holder, ProjectAddsBean.DataDTO item, int position) {
                // Each row reads "city-homeaddr".
                holder.setText(R.id.tv_name, item.getCity() + "-" + item.getHomeaddr());
            }
        };
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {

                // Picking a row copies its city, area, location, province and address into
                // projectHome, which the edit submit falls back on when no search result is set.
                projectHome.setCity(projectList.get(position).getCity());
                projectHome.setArea(projectList.get(position).getArea());
                projectHome.setLocation(projectList.get(position).getLocation());
                projectHome.setProvince(projectList.get(position).getProvince());
                projectHome.setHomeaddr(projectList.get(position).getHomeaddr());
                tvLocation.setText(projectList.get(position).getHomeaddr());
                projectDialog.dismiss();
            }
        });

    }

    /**
     * Gives each grid a 5-column layout and a String adapter built over its own list1; an entry ""
     * is drawn as the add tile, any other entry as a picture with a close button.
     */
    private void initPicAdapter() {
        for (Map.Entry<String, RecyclerView> next : recyclerViews.entrySet()) {
            RecyclerView value = next.getValue();
            value.setLayoutManager(new GridLayoutManager(this, 5));
            ArrayList list1 = new ArrayList<>();
            value.setAdapter(new CommonRecyclerViewAdapter<String>(this, list1) {
                @Override
                public int getLayoutViewId(int viewType) {
                    return R.layout.item_pic_project;
                }

                @Override
                public void convert(CommonRecyclerViewHolder holder, String item, int position) {
                    if (item.equals("")) {
                        holder.setImage(R.id.pic, R.mipmap.add_pic_center);
                        holder.itemView.findViewById(R.id.close).setVisibility(View.GONE);
                    } else {
                        // The picture path is read from list1 at this position, not from item.
                        holder.setImage(R.id.pic, (String) list1.get(position));
                        holder.itemView.findViewById(R.id.close).setVisibility(View.VISIBLE);
                    }
                    holder.itemView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removes the first entry equal to this path; if the list was full (10
                            // pictures, no tile), the check below appends "" so the add tile comes
                            // back, e.g. 10 paths become 9 paths plus "".
                            list1.remove(item);
                            if (!((String) list1.get(list1.size() - 1)).equals("")) {
                                list1.add("");
                            }
                            notifyDataSetChanged();
                        }
                    });
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (item.equals("")) {
                                // A list longer than 10 entries blocks a new pick; otherwise the
                                // grid's key is remembered so that addPic fills the grid that was
                                // tapped.
                                if (list1.size() > 10) {
                                    Toast.makeText(AddProjectActivity.this, "", Toast.LENGTH_SHORT).show();
                                } else {
                                    currentPicKey = next.getKey();
                                    show(value);
                                }
                            } else {
                                // Tapping a picture opens the viewer on this list, starting at the
                                // tapped position.
                                ProjectPicActivity.startProjectPicActivity(AddProjectActivity.this, list1, position);
                            }
                        }
                    });
                }
            });
        }
    }


    /**
     * Flattens the area tree depth-first into areaBeans, giving each node the next nodeCount id
     * and its parent's id. Example with nodeCount at 0 and roots A (child A1) and B: A gets 1 with
     * parent 0, A1 gets 2 with parent 1, B gets 3 with parent 0.
     */
    private void jisuan(int parentID, List<AreaTreeBean.DataBean> childs) {
        for (int i = 0; i < childs.size(); i++) {
            //初始化实体
            Bean bean = new Bean(++nodeCount, parentID, childs.get(i).getText(), childs.get(i));
            //添加改节点的实体
            areaBeans.add(bean);
            //判断是否有子节点
            List<AreaTreeBean.DataBean> childs2 = childs.get(i).getChilds();
            // Leaves have no list or an empty one; recursion happens only for nodes with children.
            if (childs2 == null || childs2.size() == 0) {
                continue;
            }
            //遍历
            jisuan(bean.getId(), childs2);
        }
    }

    /**
     * Shows the picked region and stores its data id in projectHome, which the edit submit sends
     * as areaId.
     */
    private void selectSomeQuYu(Bean nodeEntity) {
        // The tree-node id is kept so the popup can mark this node as selected when it is opened
        // again.
        selectedAreaId = nodeEntity.getId();
        tvRegion.setText(nodeEntity.getLabel());
        AreaTreeBean.DataBean data = (AreaTreeBean.DataBean) nodeEntity.getData();

        projectHome.setAreaId(data.getId());
    }

    final void show(RecyclerView recyclerView) {
        // Cleared on every open, so request 110 does nothing unless this dialog delivers a URI.
        pendingUri=null;
        HomePictureSelectDialog selectDialog = new HomePictureSelectDialog(this, R.style.MyDialogStyle);
        selectDialog.show();
        selectDialog.setFileSelectUriInterface(new HomePictureSelectDialog.FileSelectUriInterface() {
            @Override
            public void uri(Uri uri) {
                Log.d("ffffffff", "show:" + (uri != null ? uri.getPath() : null));
                if (uri != null) {
                    // The picture is uploaded right away as well as being kept for request 110;
                    // the upload callback passes the stored path to addPic.
                    pendingUri = uri;
                    try {
                        // Uploads only when external storage is mounted; otherwise a toast is
                        // shown and nothing is added.
                        if (hasSdcard()) {

                            UploadFileUtils.uploadfile(AddProjectActivity.this, uri, new UploadFileUtils.UploadFileCallBack() {
                                @Override
                                public void getPath(String path) {
                                    Log.d("ffffffff", "path   " + path);
                                    addPic(path);
                                }

                            });

                        } else {
                            UIUtils.showToast("设备没有SD卡！");
                        }

                    } catch (Exception e) {

                    }
                }
            }
        });

    }

    /**
     * For each grid, joins its non-empty entries with commas and stores the string under the
     * grid's key, e.g. ["a","b",""] gives "a,b" and a grid with only the tile gives "".
     */
    private void uploadpics(Map<String, String> params) {
        for (Map.Entry<String, RecyclerView> next : recyclerViews.entrySet()) {
            String key = next.getKey();
            List mDatas = (List<String>) ((CommonRecyclerViewAdapter) next.getValue().getAdapter()).getmDatas();
            StringBuilder builder = new StringBuilder();
            for (String data : (List<String>) mDatas) {
                if (data.equals("")) {
                    continue;
                }
                builder.append(data).append(",");
            }
            String value = builder.toString();
            // Drops the comma left after the last path.
            if (value.endsWith(",")) {
                value = value.substring(0, value.length() - 1);
            }
            params.put(key, value);
        }
    }

    @Override
    public void hideLoading() {
        hideLoaddialog();
    }

    @Override
    protected void initData() {
        // Reads the mode and the values the caller passed in through the intent.
        type = getIntent().getIntExtra("type", 0);
        areaid = getIntent().getIntExtra("areaid", 0);
        data = getIntent().getStringExtra("data");
        areaPath = getIntent().getStringExtra("areaPath");
        // Falls back to the "areaname" extra when no area path is given; this text is what the
        // region field shows in edit mode.
        if (areaPath==null||areaPath.equals("")){
            areaPath = getIntent().getStringExtra("areaname");
        }
        Log.d("ffffffffffff", "data:" + data);
        Log.d("ffffffffffff", "areaPath:" + areaPath);
        // Add mode hides the region row and starts every grid with just the add tile.
        if (type == 0) {
            lt_region.setVisibility(View.GONE);
            titleBar.titleMiddle.setText("添加场所");
            for (Map.Entry<String, RecyclerView> next : recyclerViews.entrySet()) {
                try {
                    RecyclerView value = next.getValue();
                    ArrayList list1 = new ArrayList<>();
                    list1.add("");
                    ((CommonRecyclerViewAdapter) value.getAdapter()).refreshDatas(list1, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {
            lt_region.setVisibility(View.VISIBLE);
            titleBar.titleMiddle.setText("场所管理");
            // Edit mode: the region row is shown and the form is filled from the parsed site.
            projectHome = JsonUtils.parseJsonToBean(data, ProjectHomes.DataBean.class);
            etProjectname.setText(projectHome.getHomename());

            String project = projectHome.getHomeaddr();
            if (project == null) {
                project = "";
            }
            // Addresses are stored as "location:detail", e.g. "A:B" puts A in tvLocation and B in
            // the detail field; with one part both fields get it, and parts after the second are
            // dropped.
            String[] split = project.split(":");
            // A string made only of colons, e.g. ":", splits into zero parts; the whole text goes
            // to both fields.
            if (split.length == 0) {
                tvLocation.setText(project);
                et_projectaddr.setText(project);
            } else if (split.length == 1) {
                et_projectaddr.setText(split[0] + "");
                tvLocation.setText(split[0]);
            } else {
                et_projectaddr.setText(split[1] + "");
                tvLocation.setText(split[0]);
            }
            if (projectHome.getCity() != null) {
                SPutils.put("city ", projectHome.getCity() + "");
            }
            etPhonename1.setText(projectHome.getContactsFirst());

            etPhoneno1.setText(projectHome.getContactsFirstPhone());

            etOwner.setText(projectHome.getOwnerName());
            tvRegion.setText(areaPath);
            // A stored 0 leaves the box unchecked; any other value checks it.
            cbCheckbox.setChecked(projectHome.getIsElectricBox() == 0 ? false : true);
            // Loads the area tree; the reply fills areaBeans through onSuccess and jisuan, so the
            // region popup has no entries until it arrives.
            myPresenter.getAreaTree();
            tvRegion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A second tap while the popup is open is ignored, so only one popup exists at
                    // a time.
                    if (areaPopUpWindow != null && areaPopUpWindow.isShowing()) {
                        return;
                    }
                    areaPopUpWindow=new SelectAreaPopUpWindow(AddProjectActivity.this, areaBeans, selectedAreaId, new TreeListViewAdapter.OnTreeNodeClickListener() {

                        @Override
                        public void onClick(Node node, int position) {
                            int id = node.getId();
                            // Maps the clicked node back to its Bean by tree id, which is unique
                            // per node.
                            for (Bean bean : areaBeans) {
                                if (bean.getId() == id) {
                                    AddProjectActivity.this.selectSomeQuYu(bean);
                                }
                            }
                            areaPopUpWindow.dismiss();
                        }

                    });
                    areaPopUpWindow.showAtLocation(AddProjectActivity.this.getRootView(), Gravity.BOTTOM,0,0);
                }
            });
            etProjectname.setImeOptions(EditorInfo.IME_ACTION_DONE);
            etProjectname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // For the unspecified and search actions, the event is consumed only when it
                    // comes from a key event; the done action returns false, so default handling
                    // goes on.
                    if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        return event != null;
                    }
                    return false;
                }
            });
            for (Map.Entry<String, RecyclerView> next : recyclerViews.entrySet()) {
                try {

                    String input = next.getKey();
                    // Turns the grid key into a getter name by capitalising its first letter, e.g.
                    // "Environment" gives getEnvironment and "construction" gives getConstruction.
                    String output = input.substring(0, 1).toUpperCase() + input.substring(1);
                    Log.d("fffffffffff", "output:" + output);
                    // Calls that getter on projectHome; a missing getter or a non-String result
                    // throws, and the catch below logs it and leaves that grid as it was.
                    String invoke = (String) ProjectHomes.DataBean.class
                            .getMethod("get" + output)
                            .invoke(projectHome);
                    if (invoke == null) {
                        invoke = "";
                    }
                    // The stored value is a comma list; empty pieces are skipped, and the add tile
                    // is put back at the end.
                    String[] split1 = invoke.split(",");
                    ArrayList list1 = new ArrayList<>();
                    for (String s : split1) {
                        if (s.equals("")) {
                            continue;
                        }
                        list1.add(s);

                    }
                    list1.add("");
                    ((CommonRecyclerViewAdapter) next.getValue().getAdapter()).refreshDatas(list1, true);
                } catch (Exception e) {
                    Log.d("fffffffffff", "Exception:" + e.toString());
                    e.printStackTrace();
                }

            }

        }

        // Built after the form is filled; the dialog is only shown later, when the address list
        // arrives.
        initAdapter();


    }

    @Override
    protected void initView() {

        // Routes taps on these views to onViewClick.
        ViewUtils.setOnClickListeners(this, ltContainer, btConfirm, ltLocation);
        // The keys are the parameter names sent on submit and the property names read in initData;
        // this must run before initPicAdapter, which only sets up the grids already in the map.
        recyclerViews.put("Environment", project_environment_pic_list);
        recyclerViews.put("construction", project_beforeImgs_pic_list);
        recyclerViews.put("BeforeImgs", pic_construction_list);
        recyclerViews.put("CompletedImgs", pic_completedImgs_list);
        initPicAdapter();

    }


    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.lt_container:
                // Tapping the container hides the keyboard opened for the owner field.
                HideKeyboard(etOwner);
                break;
            case R.id.bt_confirm:
                if (TextUtils.isEmpty(etProjectname.getText().toString())) {
                    UIUtils.showToast("请输入项目名称");
                    return;
                }


                if (TextUtils.isEmpty(etProjectname.getText().toString())) {
                    UIUtils.showToast("请输入项目名称");
                    return;
                }

                Map<String, String> mmap = new HashMap<>();
                if (type == 0) {

                    // A new site needs a search result, because its city, district and coordinates
                    // are taken from it.
                    if (suggestionInfo == null) {
                        UIUtils.showToast("请定位项目地址");
                        return;
                    }
                    mmap.put("ownerId", SPutils.get("userid"));
                    mmap.put("homename", etProjectname.getText().toString());
                    mmap.put("areaId", areaid + "");
                    mmap.put("OwnerName", etOwner.getText().toString());
                    mmap.put("ContactsFirst", etPhonename1.getText().toString());
                    mmap.put("ContactsFirstPhone", etPhoneno1.getText().toString());
                    mmap.put("IsElectricBox", cbCheckbox.isChecked() ? "1" : "0");
                    mmap.put("province", "");
                    mmap.put("city", suggestionInfo.getCity() + "");
                    mmap.put("area", suggestionInfo.getDistrict());
                    // Picture lists are added before the location check, but nothing is sent if
                    // that check fails.
                    uploadpics(mmap);
                    if (tvLocation.getText().toString().equals("")) {
                        Toast.makeText(this, "定位信息不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Without detail text, homeaddr is just the located name; otherwise it is
                    // "location:detail", the form that initData splits again.
                    if (TextUtils.isEmpty(et_projectaddr.getText().toString())) {
                        mmap.put("homeaddr", tvLocation.getText().toString());
                    } else {
                        mmap.put("homeaddr", tvLocation.getText().toString() + ":" + et_projectaddr.getText().toString());
                    }
                    // Coordinates are sent as "longitude,latitude" from the suggestion's point;
                    // without a point the raw location extra from the search result is used.
                    if (suggestionInfo.pt != null) {
                        if (suggestionInfo.pt != null) {
                            mmap.put("location", suggestionInfo.pt.longitude + "," + suggestionInfo.pt.latitude);
                        }
                    } else {
                        mmap.put("location", location);
                        LogUtils.e("111111111111111" + location);
                    }
                    myPresenter.makehomes(mmap);
                } else {
                    // Edit mode keeps the site's owner and area ids; the area id may have been
                    // changed by the region popup.
                    mmap.put("ownerId", projectHome.getOwnerId() + "");
                    mmap.put("homename", etProjectname.getText().toString());
                    mmap.put("areaId", projectHome.getAreaId() + "");
                    mmap.put("OwnerName", etOwner.getText().toString());
                    mmap.put("ContactsFirst", etPhonename1.getText().toString());
                    mmap.put("ContactsFirstPhone", etPhoneno1.getText().toString());
                    mmap.put("IsElectricBox", cbCheckbox.isChecked() ? "1" : "0");
                    mmap.put("province", "");
                    uploadpics(mmap);
                    if (tvLocation.getText().toString().equals("")) {
                        Toast.makeText(this, "定位信息不能为空", Toast.LENGTH_SHORT).show();
                    }
                    if (TextUtils.isEmpty(et_projectaddr.getText().toString())) {
                        mmap.put("homeaddr", tvLocation.getText().toString());
                    } else {
                        mmap.put("homeaddr", tvLocation.getText().toString() + ":" + et_projectaddr.getText().toString());
                    }
                    // A new search result replaces city, area and coordinates, and the id comes
                    // from ConstantData.HOOMID; otherwise the values stored in projectHome are
                    // sent.
                    if (suggestionInfo != null) {
                        mmap.put("city", suggestionInfo.getCity() + "");
                        mmap.put("area", suggestionInfo.getDistrict());
                        mmap.put("homeId", ConstantData.HOOMID + "");
                        if (suggestionInfo.pt != null) {
                            if (suggestionInfo.pt != null) {
                                mmap.put("location", suggestionInfo.pt.longitude + "," + suggestionInfo.pt.latitude);
                            }
                        } else {
                            mmap.put("location", location);
                        }
                    } else {

                        mmap.put("city", projectHome.getCity() + "");
                        mmap.put("area", projectHome.getArea());
                        mmap.put("location", projectHome.getLocation());
                        mmap.put("homeId", projectHome.getHomeId() + "");
                        // In this branch homeaddr is always written in the joined
                        // "location:detail" form, replacing the value set above, and the stored
                        // province is sent.
                        mmap.put("homeaddr", tvLocation.getText().toString() + ":" + et_projectaddr.getText().toString());
                        mmap.put("province", projectHome.getProvince());
                    }
                    myPresenter.modifyhomes(mmap);
                }
                break;
            case R.id.lt_location:
                Log.d("fffffff", "mTitleBar.titleMiddle.getText():" + titleBar.titleMiddle.getText());
                // The mode is told apart by the title text set in initData: add mode always opens
                // the search screen.
                if (titleBar.titleMiddle.getText().equals("添加场所")) {
                    Intent intenthh = new Intent(AddProjectActivity.this, ProjectLocationSearchActivity.class);
                    UIUtils.startActivityForResult(intenthh, 103);
                } else {
                    // In edit mode a known area id loads that area's address list, which onSuccess
                    // shows in projectDialog; with area id 0 the search screen is opened.
                    if (projectHome.getAreaId() != 0) {
                        myPresenter.getProjectAddrs(projectHome.getAreaId());

                    } else {
                        Intent intenthh = new Intent(AddProjectActivity.this, ProjectLocationSearchActivity.class);
                        UIUtils.startActivityForResult(intenthh, 103);
                    }
                }
                break;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("fbw", "onActivityResult===========requestCode:" + requestCode);
        Log.d("fbw", "onActivityResult===========resultCode:" + resultCode);
        switch (requestCode) {

            case 103:
                // A cancelled search leaves the previous location in place.
                if (resultCode == RESULT_OK) {
                    // "address" holds a JSON suggestion that is parsed below; "location" is kept
                    // for a submit where the suggestion has no point.
                    address = data.getStringExtra("address");
                    location = data.getStringExtra("location");
                    String name = data.getStringExtra("name");
                    Log.d("fbw", "onActivityResult===========address:" + address);
                    Log.d("fbw", "onActivityResult===========location:" + location);
                    Log.d("fbw", "onActivityResult===========name:" + name);
                    //地址
                    suggestionInfo = JsonUtils.parseJsonToBean(address, SuggestionResult.SuggestionInfo.class);
                    // Without a name, the field shows "city-district" from the suggestion.
                    if (TextUtils.isEmpty(name)) {
                        tvLocation.setText(suggestionInfo.getCity() + "-" + suggestionInfo.getDistrict());
                    } else {
                        tvLocation.setText(name);
                    }


                }

                break;
            case 110:
                // Only a URI from the select dialog can be uploaded here; without one this request
                // is ignored.
                if (pendingUri == null) {
                    return;
                }
                if (hasSdcard()) {

                    // The URI is turned into a file only to check that it exists before uploading.
                    File file = FileUtils.uriToFileApiQ(pendingUri, getApplicationContext());

                    if (file != null && file.exists()) {
                        UploadFileUtils.uploadfile(this, pendingUri, new UploadFileUtils.UploadFileCallBack() {
                            @Override
                            public void getPath(String filePath) {
                                Log.d("ffffffff", "path   " + filePath);
                                addPic(filePath);
                            }
                        });
                    }
                } else {
                    UIUtils.showToast("设备没有SD卡！");
                }
                break;


            case 114:
                String currentPicKey1 = this.currentPicKey;
                // a cancelled picker delivers no intent
                if (currentPicKey1 != null && !currentPicKey1.equals("") && data != null) {
                    // The picked image's URI comes from the result intent and is uploaded into the
                    // grid named by currentPicKey.
                    Uri uri = data.getData();
                    if (hasSdcard()) {
                        UploadFileUtils.uploadfile(this, uri, new UploadFileUtils.UploadFileCallBack() {
                            @Override
                            public void getPath(String path) {
                                Log.d("ffffffff", "path   " + path);
                                addPic(path);
                            }

                        });
                    } else {
                        UIUtils.showToast("设备没有SD卡！");
                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addproject;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {

        // A successful create or edit closes the screen; an edit also posts EventBuss.finish on
        // the default EventBus before finishing.
        if (requestCode == HttpConstants.CODE_MAKEHOME) {
            UIUtils.showToast("添加完成");
            finish();
        } else if (requestCode == HttpConstants.CODE_MODIFYHOME) {
            UIUtils.showToast("编辑成功");
            EventBus.getDefault().post(new EventBuss.finish());
            finish();
        }
        // The tree is rebuilt from scratch: areaBeans is cleared before jisuan flattens it with
        // root parent id 0.
        if (requestCode == HttpConstants.CODE_getAreaTree) {
            areaTree = (AreaTreeBean) result;
            List<AreaTreeBean.DataBean> data = areaTree.getData();
            if (data != null) {
                areaBeans.clear();
                jisuan(0, data);
            }
        }
        // Refills the shared list that the dialog adapter shows, then opens the dialog so the user
        // can pick an address.
        if (requestCode == HttpConstants.CODE_getProjectAddrs) {
            ProjectAddsBean projectAddsBean = (ProjectAddsBean) result;
            projectList.clear();
            projectList.addAll(projectAddsBean.getData());
            adapter.notifyDataSetChanged();
            projectDialog.show();

        }
    }

    @Override
    public void onfailed(int requestCode, String mag) {
        // Every failed request only shows the presenter's message; the form stays as it was.
        UIUtils.showToast(mag);
    }

    @Override
    public void showLoading() {
        showLoaddialog();
    }

    @Override
    public AuthorizationPresenter initPresenter() {
        return new AuthorizationPresenter(this);

    }


}
