/*
 * Screen for filling in and submitting the handling record of one work order. It parses the order
 * JSON passed in the intent, shows either the processing panel or the update panel, and pre-fills
 * the pictures, results text and handling mode from the first handle log if there is one. Two
 * picture grids are backed by pic1 and pic2, and each ends in an empty-string placeholder tile
 * that opens a picture dialog. The chosen image is uploaded, and addPic appends the returned path
 * to whichever grid selectRecyclerView names. Each of the three buttons calls saveOrEnd with its
 * own type code, which posts all fields through Retrofit and closes the screen on an HTTP success.
 */
package com.solrelin.wywl.dxy.module.gongdan;

import android.content.Context;
import android.content.Intent;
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

public class ChuliDanDetailAnzhuangActivity extends BaseActivity {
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
    @BindView(R.id.text_anzhuangqian)
    TextView text_anzhuangqian;
    @BindView(R.id.text_anzhuanghou)
    TextView text_anzhuanghou;
    @BindView(R.id.chulifangshi_rp)
    RadioGroup radioGroup;
    @BindView(R.id.edittext_3)
    EditText editText3;
    @BindView(R.id.recyclerview_1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerview_2)
    RecyclerView recyclerView2;
    @BindView(R.id.chuligongdan_ll)
    LinearLayout chuligongdan_ll;
    @BindView(R.id.gongdan_update_ll)
    LinearLayout gongdan_update_ll;
    PicAdapter picAdapter1;
    PicAdapter picAdapter2;

    OneOrderWarnBean orderWarnBean;
    OneOrderWarnBean.HandleLogs handleLog;

    /**
     * Picture paths for the two grids. After initData each list ends with a "" placeholder that
     * renders as the add tile, and addPic keeps it last until 10 real paths fill the list.
     */
    private List<String> pic1 = new ArrayList<>();
    private List<String> pic2 = new ArrayList<>();
    private List<String> pic3 = new ArrayList<>();

    // 1项场处理，2远程诊断
    int handleType = 1;
    // 0为处理工单，非0为更新工单
    int isUpdate = 0;


    // 当前选择图片的列表与拍照的uri
    private RecyclerView selectRecyclerView;
    /**
     * Set by the dialog callback in show, then read and cleared by the request-code 110 branch of
     * onActivityResult once its upload returns a path.
     */
    private Uri selecturi;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_chuli_gongdan_anzhuang;
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("处理工单");

        // Five columns per row, so ten tiles fill exactly two rows.
        recyclerView1.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerView2.setLayoutManager(new GridLayoutManager(this, 5));
        picAdapter1 = new PicAdapter(this, pic1, recyclerView1);
        picAdapter2 = new PicAdapter(this, pic2, recyclerView2);
        recyclerView1.setAdapter(picAdapter1);
        recyclerView2.setAdapter(picAdapter2);


        // The three buttons differ only in the code sent as SaveOrCompy: 1 here, 2 for
        // handle_wancheng and 3 for gongdan_update_save.
        handle_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveOrEnd(1);

            }
        });

        handle_wancheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveOrEnd(2);
            }
        });

        gongdan_update_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveOrEnd(3);
            }
        });


    }

    /**
     * Appends an uploaded path to the grid recorded in selectRecyclerView. It removes the ""
     * placeholder, adds the path, then re-adds the placeholder unless the list now holds 10
     * entries; for example, 9 paths plus "" becomes 10 paths and the add tile disappears. A null
     * or empty path, or a selectRecyclerView that is neither grid, changes nothing.
     */
    private void addPic(String s) {
        if (s == null || s.equals("")) {
            return;
        }

        if (selectRecyclerView == recyclerView1) {
            pic1.remove("");
            pic1.add(s);

            if (pic1.size() != 10) {
                pic1.add("");
            }
            picAdapter1.notifyDataSetChanged();
        } else if (selectRecyclerView == recyclerView2) {
            pic2.remove("");
            pic2.add(s);
            if (pic2.size() != 10) {
                pic2.add("");
            }
            picAdapter2.notifyDataSetChanged();
        }


    }


    /**
     * Grid adapter over a picture list in which "" marks the add tile. It keeps its own
     * RecyclerView so that a tap can tell addPic which grid to fill.
     */
    private class PicAdapter extends CommonRecyclerViewAdapter<String> {
        private RecyclerView recyclerView;
        public PicAdapter(Context context, List<String> items, RecyclerView recyclerView) {
            super(context, items);
            this.recyclerView = recyclerView;
        }

        @Override
        public void convert(CommonRecyclerViewHolder holder, String item, int position) {
            // The placeholder shows the add icon with no close button; every other entry is loaded
            // as an image from its path.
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
                    // remove(Object) drops the first entry equal to this path. If the list is then
                    // left without a trailing "", the placeholder is appended so the add tile
                    // comes back; for example, 10 paths become 9 paths plus "".
                    mDatas.remove(item);

                    if (!mDatas.get(mDatas.size() - 1)
                            .equals("")) {
                        mDatas.add("");
                    }
                    notifyDataSetChanged();
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.equals("")) {
                        // The size counts the placeholder too, so with 9 paths plus "" the size is
                        // 10 and the dialog still opens.
                        if (mDatas.size() > 10) {
                            Toast.makeText(mContext, "最多十张照片", Toast.LENGTH_SHORT).show();
                        } else {
                            selectRecyclerView = recyclerView;
                            show();
                        }
                    } else {
                        // Tapping a picture opens the viewer on the whole list, starting at this
                        // position.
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
     * True only when external storage reports MEDIA_MOUNTED. Both upload branches and the dialog
     * callback check it.
     */
    public static boolean hasSdcard(){
        // 判断是否有sd卡
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            return true;
        }else{
            return false;
        }

    }


    @Override
    protected void initData() {
        // DataDto is the order as JSON. The parsed bean's data and order info are read directly,
        // so the caller must pass a complete order.
        String DataDto = getIntent().getStringExtra("DataDto");

        isUpdate = getIntent().getIntExtra("isUpdate", 0);

        // isUpdate 0 shows the processing panel; any other value shows the update panel instead.
        if (isUpdate == 0) {
            chuligongdan_ll.setVisibility(View.VISIBLE);
            gongdan_update_ll.setVisibility(View.GONE);
        } else {
            chuligongdan_ll.setVisibility(View.GONE);
            gongdan_update_ll.setVisibility(View.VISIBLE);
        }


        orderWarnBean = GsonUtil.getBean(DataDto, OneOrderWarnBean.class);

        // Ticket type 5 labels the two picture sections as before and after handling; every other
        // type keeps the before and after installation labels.
        if (orderWarnBean.getData().getOrderInfo().getTicketType() == 5) {
            text_anzhuangqian.setText("处理前");
            text_anzhuanghou.setText("处理后");
        } else {
            text_anzhuangqian.setText("安装前");
            text_anzhuanghou.setText("安装后");
        }

        List<OneOrderWarnBean.HandleLogs> handleLogs = orderWarnBean.getData().getHandleLogs();
        // Only the first handle log is used to pre-fill. With no logs, handleType stays 1 and
        // handleLog stays null, and saveOrEnd then sends an empty RiskReminder.
        if (handleLogs.size() > 0) {
            handleLog = handleLogs.get(0);
            handleType = handleLog.getHandletype();
            init_1();
            init_2();
            init_3();
        }

        if (handleType == 1) {
            radioGroup.check(R.id.rb_xiangchangchuli);
        } else {
            radioGroup.check(R.id.rb_yuanchengzhenduan);
        }


        // The placeholder is appended after init_1 and init_2 so it sits after any restored
        // pictures, because addPic and the close handler both expect it last.
        pic1.add("");
        pic2.add("");
        picAdapter1.notifyDataSetChanged();
        picAdapter2.notifyDataSetChanged();

    }

    /**
     * Splits the log's comma-separated first image string and keeps the non-empty parts; for
     * example, "a,,b" adds a and b to pic1.
     */
    private void init_1() {
        String img1_s = handleLog.getImg1();
        String[] img1_ss = img1_s.split(",");
        for (String s : img1_ss) {
            if (!StringUtils.isEmpty(s)) {
                pic1.add(s);
            }
        }


    }

    /**
     * Same split as init_1, applied to the second image string and filling pic2.
     */
    private void init_2() {
        String img2_s = handleLog.getImg2();
        String[] img2_ss = img2_s.split(",");
        for (String s : img2_ss) {
            if (!StringUtils.isEmpty(s)) {
                pic2.add(s);
            }
        }

    }

    /**
     * Restores the results text into editText3, and fills pic3 from the third image string by the
     * same split as init_1.
     */
    private void init_3() {
        editText3.setText(handleLog.getPresults());

        String img3_s = handleLog.getImg3();
        String[] img3_ss = img3_s.split(",");
        for (String s : img3_ss) {
            if (!StringUtils.isEmpty(s)) {
                pic3.add(s);
            }
        }

    }


    /**
     * Joins non-empty entries, including skipping the "" placeholder, with commas. Commas go only
     * between kept entries, so ["a","b",""] gives "a,b".
     */
    private String picToString(List<String> tmp) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < tmp.size(); i++) {
            String s = tmp.get(i);
            if (!StringUtils.isEmpty(s)) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(s);
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Builds the submission map from both grids (picToString drops the placeholders), the results
     * text and the checked radio button, then posts it with type sent as SaveOrCompy. On an HTTP
     * success it shows a toast and finishes. A non-success status or a network failure only shows
     * a toast, leaving the screen open so the user can submit again.
     */
    private void saveOrEnd(int type) {


        Map<String, Object> map = new HashMap<>();
        map.put("CauseAnalysisImages", picToString(pic1));
        map.put("DiagnosisImages", picToString(pic2));
        map.put("ResultsImages", "");
        map.put("causeAnalysis", "");
        // With no earlier handle log the risk reminder is sent empty; otherwise the earlier value
        // is passed through unchanged.
        if (handleLog == null) {
            map.put("RiskReminder", "");
        } else {
            map.put("RiskReminder", handleLog.getRiskReminder());
        }

        map.put("diagnosis", "");
        map.put("presults", editText3.getText().toString());

        // Read from the radio group at submit time, so the user's current choice replaces the
        // value restored in initData.
        handleType = radioGroup.getCheckedRadioButtonId() == R.id.rb_xiangchangchuli ? 1 : 2;
        map.put("handletype", handleType);
        map.put("SaveOrCompy", type);
        map.put("ticketid", orderWarnBean.getData().getOrderInfo().getId());
        map.put("ticketType", orderWarnBean.getData().getOrderInfo().getTicketType());
        map.put("ticketLevel", orderWarnBean.getData().getOrderInfo().getTicketLevelNum());
        // The worker id is the value cached under "userid" in SPutils.
        map.put("WorkerId", SPutils.get("userid"));
        map.put("DoUserType", 2);

        RetrofitManager.getInstance().HandleTicketOrder(PostBody.toBody2(map))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (!response.isSuccessful()) {
                            UIUtils.showToast("数据提交异常");
                            return;
                        }
                        UIUtils.showToast("数据提交成功");
                        finish();
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        UIUtils.showToast("数据提交异常");
                    }
                });

    }


    /**
     * Opens the picture dialog. A non-null URI it reports is kept in selecturi for the 110 result,
     * but only when storage is mounted; otherwise a no-SD-card toast is shown.
     */
    private void show() {
        HomePictureSelectDialog dialog = new HomePictureSelectDialog(ChuliDanDetailAnzhuangActivity.this,
                R.style.MyDialogStyle);
        dialog.show();
        dialog.setFileSelectUriInterface(new HomePictureSelectDialog.FileSelectUriInterface() {
            @Override
            public void uri(Uri uri) {
                Log.d("ffffffff", "show:" + (uri != null ? uri.getPath() : null));
                if (uri != null) {
                    if (hasSdcard()) {
                        selecturi = uri;
                    } else {
                        UIUtils.showToast("设备没有SD卡！");
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d("fbw", "onActivityResult===========requestCode:" + requestCode);
        Log.d("fbw", "onActivityResult===========resultCode:" + resultCode);

        // Branch 110 uploads the URI kept by the dialog and needs RESULT_OK. Branch 114 uploads
        // the URI carried in the result intent and needs a grid to have been chosen. Other request
        // codes are ignored.
        switch (requestCode) {
            case 110:
                Log.d("fbw", "onActivityResult===========拍照:");
                if (selecturi != null && resultCode == RESULT_OK) {
                    UploadFileUtils.uploadfile(ChuliDanDetailAnzhuangActivity.this, selecturi,
                            new UploadFileUtils.UploadFileCallBack() {
                                @Override
                                public void getPath(String path) {
                                    // Clearing both fields after adding means a later result
                                    // cannot reuse this URI or this grid.
                                    addPic(path);
                                    selecturi = null;
                                    selectRecyclerView = null;
                                }
                            });
                }

                break;

            case 114:
                if (selectRecyclerView != null && data != null) {
                    Uri uri = data.getData();
                    if (hasSdcard()) {
                        UploadFileUtils.uploadfile(ChuliDanDetailAnzhuangActivity.this, uri,
                                new UploadFileUtils.UploadFileCallBack() {
                                    @Override
                                    public void getPath(String path) {
                                        Log.d("ffffffff", "path   " + path);
                                        addPic(path);
                                        // Only the grid is cleared here, because this branch takes
                                        // its URI from the result intent rather than from
                                        // selecturi.
                                        selectRecyclerView = null;
                                    }
                                });

                    } else {
                        UIUtils.showToast("设备没有SD卡！");
                    }
                }
                break;

        }
    }
}
