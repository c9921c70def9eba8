/*
 * Shows a work order's handling form and submits it. The form has three sections, cause analysis,
 * on-site diagnosis and result, and each has a text field and a photo grid. initView builds the
 * grids and the button listeners. initData then parses the order passed in the intent, fills the
 * texts and photo lists from the first handling log, and appends an empty-string placeholder that
 * the adapter draws as an add-photo tile. Tapping that tile opens the picture dialog and remembers
 * which grid asked; onActivityResult uploads the image and addPic adds the returned path to that
 * grid's list.
 */
package com.solrelin.wywl.dxy.module.gongdan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.warn.OneOrderWarnBean;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.PostBody;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.module.CitySelect.util.GsonUtil;
import com.solrelin.wywl.dxy.module.region.ProjectPicActivity;
import com.solrelin.wywl.dxy.utils.StringUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.utils.UploadFileUtils;
import com.solrelin.wywl.dxy.view.HomePictureSelectDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChuliDanDetailActivity extends BaseActivity {
    @BindView(R.id.chulifangshi_rp)
    RadioGroup radioGroup;
    @BindView(R.id.rb_xiangchangchuli)
    RadioButton rb_xiangchangchuli;
    @BindView(R.id.rb_yuanchengzhenduan)
    RadioButton rb_yuanchengzhenduan;
    @BindView(R.id.handle_save)
    TextView handle_save;
    @BindView(R.id.handle_wancheng)
    TextView handle_wancheng;
    @BindView(R.id.gongdan_update_save)
    TextView gongdan_update_save;

    @BindView(R.id.edittext_1)
    EditText editText1;
    @BindView(R.id.edittext_2)
    EditText editText2;
    @BindView(R.id.edittext_3)
    EditText editText3;

    @BindView(R.id.recyclerview_1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerview_2)
    RecyclerView recyclerView2;
    @BindView(R.id.recyclerview_3)
    RecyclerView recyclerView3;
    @BindView(R.id.chuligongdan_ll)
    LinearLayout chuligongdan_ll;
    @BindView(R.id.gongdan_update_ll)
    LinearLayout gongdan_update_ll;
    PicAdapter picAdapter1;
    PicAdapter picAdapter2;
    PicAdapter picAdapter3;

    /**
     * Grid whose add tile was tapped last; addPic uses it to choose the target list, and it is
     * cleared after each upload.
     */
    private RecyclerView selectRecyclerView;
    /**
     * Image uri reported by the picture dialog, kept until the capture result arrives in
     * onActivityResult.
     */
    private Uri selecturi;

    /**
     * Photo paths for each section; an empty string in a list marks the add tile, not a photo.
     */
    private List<String> pic1 = new ArrayList<>();
    private List<String> pic2 = new ArrayList<>();
    private List<String> pic3 = new ArrayList<>();

    /**
     * 1 means on-site handling and 2 means remote diagnosis; it follows the radio group and is
     * sent as handletype.
     */
    int handleType = 1;

    /**
     * 0 shows the handling buttons; any other value shows the update layout with its own save
     * button.
     */
    int updateFlag=0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chuli_gongdan;
    }

    /**
     * Parsed order from the intent; handleLog is its first handling log, or stays null when the
     * order has none.
     */
    OneOrderWarnBean orderWarn;
    OneOrderWarnBean.HandleLogs handleLog;

    /**
     * 所选的传过来的数据
     */
    @Override
    protected void initData() {
        String data = getIntent().getStringExtra("DataDto");
        updateFlag = getIntent().getIntExtra("isUpdate",0);

        if(updateFlag==0){
            chuligongdan_ll.setVisibility(View.VISIBLE);
            gongdan_update_ll.setVisibility(View.GONE);
        }else {
            chuligongdan_ll.setVisibility(View.GONE);
            gongdan_update_ll.setVisibility(View.VISIBLE);
        }

        orderWarn = GsonUtil.getBean(data, OneOrderWarnBean.class);
        List<OneOrderWarnBean.HandleLogs> handleLogs = orderWarn.getData().getHandleLogs();
        // With no log, the texts stay empty, handleType keeps its default of 1, and each grid
        // starts with only the add tile.
        if (handleLogs.size() > 0) {
            handleLog = handleLogs.get(0);
            handleType = handleLog.getHandletype();
            init_1();
            init_2();
            init_3();
        }

        // check also fires the listener set in initView, which recolours both buttons and sets
        // handleType again.
        if (handleType == 1) {
            radioGroup.check(R.id.rb_xiangchangchuli);
        } else {
            radioGroup.check(R.id.rb_yuanchengzhenduan);
        }

        // The placeholder goes last, after any prefilled photos, so the add tile is the final cell
        // of each grid.
        pic1.add("");pic2.add("");pic3.add("");
        // The adapters must already exist at this point, so this relies on initView having run
        // before initData.
        picAdapter1.notifyDataSetChanged();
        picAdapter2.notifyDataSetChanged();
        picAdapter3.notifyDataSetChanged();
    }

    private void init_1(){
        editText1.setText(handleLog.getCauseAnalysis());
        String img1 = handleLog.getImg1();
        // Stored images form a comma-separated string and empty pieces are skipped, so "a,,b,"
        // yields the two paths a and b.
        String[] split = img1.split(",");
        for (String s : split) {
            if(!StringUtils.isEmpty(s)){
                pic1.add(s);
            }
        }
    }

    private void init_2(){
        editText2.setText(handleLog.getDiagnosis());
        String img1 = handleLog.getImg2();
        // Same parsing as the first section, applied to the diagnosis images.
        String[] split = img1.split(",");
        for (String s : split) {
            if(!StringUtils.isEmpty(s)){
                pic2.add(s);
            }
        }
    }

    private void init_3(){
        editText3.setText(handleLog.getPresults());
        String img1 = handleLog.getImg3();
        // Same parsing as the first section, applied to the result images.
        String[] split = img1.split(",");
        for (String s : split) {
            if(!StringUtils.isEmpty(s)){
                pic3.add(s);
            }
        }
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("处理工单");
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.rb_xiangchangchuli) {
                    rb_xiangchangchuli.setTextColor(Color.parseColor("#333333"));
                    rb_yuanchengzhenduan.setTextColor(Color.parseColor("#999999"));
                    handleType = 1;
                } else {
                    rb_yuanchengzhenduan.setTextColor(Color.parseColor("#333333"));
                    rb_xiangchangchuli.setTextColor(Color.parseColor("#999999"));
                    handleType = 2;
                }

            }
        });
        // Five photo cells per row in each grid.
        recyclerView1.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerView2.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerView3.setLayoutManager(new GridLayoutManager(this, 5));

        // Each adapter shares its list object with this activity, so changes to pic1, pic2 or pic3
        // appear after notifyDataSetChanged.
        picAdapter1 = new PicAdapter(this, pic1, recyclerView1);
        picAdapter2 = new PicAdapter(this, pic2, recyclerView2);
        picAdapter3 = new PicAdapter(this, pic3, recyclerView3);

        recyclerView1.setAdapter(picAdapter1);
        recyclerView2.setAdapter(picAdapter2);
        recyclerView3.setAdapter(picAdapter3);

        handle_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 1 is sent by the save button.
                saveOrEnd(1);
            }
        });
        handle_wancheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 2 is sent by the finish button.
                saveOrEnd(2);
            }
        });
        gongdan_update_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 3 is sent by the save button of the update layout.
                saveOrEnd(3);
            }
        });
    }


    /**
     * Sends the whole form to HandleTicketOrder, combining the current texts, photo lists and
     * handleType with the order's id, type and level.
     */
    private void saveOrEnd(int saveOrCompy) {
        int id = orderWarn.getData().getOrderInfo().getId();//	工单Id
        Map<String, Object> body = new HashMap<>();
        // Each photo list is flattened to a comma string by picToString, which does not append the
        // empty placeholder entries.
        body.put("CauseAnalysisImages",picToString(pic1));
        body.put("DiagnosisImages",picToString(pic2));
        body.put("ResultsImages",picToString(pic3));
        // 原因分析
        body.put("causeAnalysis", editText1.getText().toString());
        // The risk reminder cannot be edited on this screen; it is copied back from the loaded
        // log, or sent empty when there was no log.
        if(handleLog==null){
            body.put("RiskReminder", "");
        }else {
            body.put("RiskReminder", handleLog.getRiskReminder());
        }

        body.put("diagnosis", editText2.getText().toString());//现场诊断
        body.put("presults", editText3.getText().toString());//处理结果
        body.put("handletype", handleType);//处理方式
        body.put("SaveOrCompy", saveOrCompy);// 1 2 3 保存 处理完成修改
        body.put("ticketid", id);//工单id
        body.put("ticketType", orderWarn.getData().getOrderInfo().getTicketType());//工单类型
        body.put("ticketLevel", orderWarn.getData().getOrderInfo().getTicketLevelNum());//	工单级别
        body.put("WorkerId", SPutils.get("userid"));//	用户Id
        body.put("DoUserType", 2);
        RetrofitManager.getInstance().HandleTicketOrder(PostBody.toBody2(body)).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                UIUtils.showToast("数据提交异常");
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only a 2xx HTTP status counts as success; the body is not inspected before the
                // screen closes.
                if (!response.isSuccessful()) {
                    UIUtils.showToast("数据提交异常");
                    return;
                }
                UIUtils.showToast("数据提交成功");
                finish();
            }
        });
    }

    /**
     * Appends each non-empty entry, followed by a comma unless the entry sits at the last index of
     * the list.
     */
    private String picToString(List<String> list){
        StringBuilder result = new StringBuilder();
        for (int i=0;i<list.size();i++){
            String s = list.get(i);
            if(!StringUtils.isEmpty(s)){
                if(i==list.size()-1){
                    result.append(s);
                }else {
                    result.append(s).append(",");
                }
            }
        }
        return result.toString();
    }

    /**
     * Draws one section's photos and holds that section's grid, so a tap on the add tile can tell
     * addPic which list to extend.
     */
    private class PicAdapter extends CommonRecyclerViewAdapter<String> {
        private RecyclerView recyclerView;

        public PicAdapter(Context context, List<String> datas, RecyclerView recyclerView) {
            super(context, datas);
            this.recyclerView = recyclerView;
        }

        @Override
        public void convert(CommonRecyclerViewHolder holder, String item, int position) {
            // An empty string is the add tile and shows the add icon with no close button; any
            // other item is loaded as an image from its path.
            if (item.equals("")) {
                holder.setImage(R.id.pic, R.mipmap.add_pic_center);
                holder.itemView.findViewById(R.id.close).setVisibility(View.GONE);
            } else {
                holder.setImage(R.id.pic, mDatas.get(position));
                holder.itemView.findViewById(R.id.close).setVisibility(View.VISIBLE);
            }

            holder.itemView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the first entry equal to this path, then restores the add tile if
                    // the list no longer ends with one; a full grid of ten photos shrinks to nine
                    // plus the tile.
                    mDatas.remove(item);
                    if (!mDatas.get(mDatas.size() - 1).equals("")) {
                        mDatas.add("");
                    }

                    notifyDataSetChanged();
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.equals("")) {
                        // The size includes the add tile, so the limit message appears only when
                        // more than ten entries are held.
                        if (mDatas.size() > 10) {
                            Toast.makeText(mContext, "最多十张照片", Toast.LENGTH_SHORT).show();
                        } else {
                            // The grid is remembered before the dialog opens so that the later
                            // result goes to this section.
                            selectRecyclerView = recyclerView;
                            show();
                        }
                    } else {
                        // Tapping a photo opens the viewer on this list at the tapped index.
                        ProjectPicActivity.startProjectPicActivity(mContext, mDatas, position);
                    }
                }
            });
        }

        @Override
        public int getLayoutViewId(int viewType) {
            return R.layout.item_pic_project;
        }
    }

    /**
     * Null or empty paths are ignored. Otherwise the placeholder is taken out, the path added and
     * the placeholder put back: ["a",""] becomes ["a","b",""]. When the new photo brings a list to
     * ten entries, no placeholder is added and the add tile disappears.
     */
    private void addPic(String path) {
        if (path != null && !path.equals("")) {
            // Grids are matched by reference; any selection other than the first two grids goes to
            // the third list.
            if (selectRecyclerView == recyclerView1) {
                pic1.remove("");
                pic1.add(path);
                if(pic1.size()!=10){
                    pic1.add("");
                }
                picAdapter1.notifyDataSetChanged();
            } else if (selectRecyclerView == recyclerView2) {
                pic2.remove("");
                pic2.add(path);
                if(pic2.size()!=10){
                    pic2.add("");
                }
                picAdapter2.notifyDataSetChanged();
            } else {
                pic3.remove("");
                pic3.add(path);
                if(pic3.size()!=10){
                    pic3.add("");
                }
                picAdapter3.notifyDataSetChanged();
            }
        }
    }

    /**
     * The dialog only reports a uri through this callback; the image itself is handled later in
     * onActivityResult.
     */
    private void show() {
        HomePictureSelectDialog picSelectDialog = new HomePictureSelectDialog(this, R.style.MyDialogStyle);
        picSelectDialog.show();
        picSelectDialog.setFileSelectUriInterface(new HomePictureSelectDialog.FileSelectUriInterface() {
            @Override
            public void uri(Uri path) {
                Log.d("ffffffff", "show:" + path.getPath());
                if (null != path) {
                    // The uri is kept only while external storage is mounted; otherwise a message
                    // is shown and nothing is stored.
                    if (hasSdcard()) {
                        selecturi = path;
                    } else {
                        UIUtils.showToast("设备没有SD卡！");
                    }
                }
            }
        });
    }

    /**
     * Returns true only when the external storage state equals MEDIA_MOUNTED.
     */
    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("fbw", "onActivityResult===========requestCode:" + requestCode);
        Log.d("fbw", "onActivityResult===========resultCode:" + resultCode);
        switch (requestCode) {
            case 110:
                Log.d("fbw", "onActivityResult===========拍照:");
                // This branch, logged as a photo capture, needs a successful result and the uri
                // saved by the dialog callback; otherwise nothing happens.
                if (resultCode == RESULT_OK && null != selecturi) {

                    UploadFileUtils.uploadfile(this, selecturi, new UploadFileUtils.UploadFileCallBack() {
                        @Override
                        public void getPath(String path) {
                            // Both selections are reset only after the upload returns a path.
                            addPic(path);
                            selecturi = null;
                            selectRecyclerView=null;
                        }
                    });

                }
                break;

            case 114:
                // a cancelled pick delivers no intent
                if (selectRecyclerView == null || data == null) {
                    return;
                }
                // The picked image's uri comes from the result intent.
                Uri originalUri = data.getData();
                if (hasSdcard()) {
                    UploadFileUtils.uploadfile(this, originalUri, new UploadFileUtils.UploadFileCallBack() {
                        @Override
                        public void getPath(String path) {
                            Log.d("ffffffff", "path   " + path);
                            addPic(path);
                            selectRecyclerView=null;
                        }
                    });
                } else {
                    UIUtils.showToast("设备没有SD卡！");
                }


                break;
            default:
                break;
        }
    }
}
