/*
 * Builds a work order for the home in ConstantData.HOOMID and posts it to the server. initData
 * loads the project, whose two comma-separated photo lists fill the preview images and "+N"
 * counters. initView sets the default order type and wires the pickers for type, level, handler
 * and device categories, and each picker's callback writes a field that tijiaogongdan later reads.
 * The devices list is changed by the add popup and by each row's delete and count edits, and it is
 * sent as Content when the type is 4. Submitting needs the project loaded and a handler chosen,
 * and a successful reply closes the screen.
 */
package com.solrelin.wywl.dxy.module.gongdan;

import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.base.BaseActivity;
import com.solrelin.wywl.dxy.bean.ManagerBean;
import com.solrelin.wywl.dxy.bean.projects.ProjectHome;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.PostBody;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.manager.ConstantData;
import com.solrelin.wywl.dxy.module.gongdan.pop.AnzhuangPeizhiPopUpWindow;
import com.solrelin.wywl.dxy.module.gongdan.pop.DengjiPopUpWindow;
import com.solrelin.wywl.dxy.module.gongdan.pop.SelectAddDevicePopUpWindow;
import com.solrelin.wywl.dxy.utils.ToastUtils;
import com.solrelin.wywl.dxy.utils.UIUtils;
import com.solrelin.wywl.dxy.view.pop.SelectGongdanChuliRenPopUpWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewGongDanActivity extends BaseActivity {


    @BindView(R.id.gongdan_type_tv)
    TextView gongdan_type_tv;
    @BindView(R.id.gongdan_dengji_tv)
    TextView gongdan_dengji_tv;
    @BindView(R.id.gongdan_chuliren_tv)
    TextView gongdan_chuliren_tv;
    @BindView(R.id.tijiao_gongdan)
    Button tijiao_gongdan;
    @BindView(R.id.show_anzhuang)
    LinearLayout show_anzhuang;
    @BindView(R.id.gongdan_xiangqing)
    LinearLayout gongdan_xiangqing;

    @BindView(R.id.beizhu_info)
    EditText beizhu_info;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.add_device)
    TextView add_device;

    @BindView(R.id.changsuo_pic_count)
    TextView changsuo_pic_count;
    @BindView(R.id.kancha_pic_count)
    TextView kancha_pic_count;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * Created on the first tap of the type selector and reused after that, so its callback is
     * wired only once.
     */
    AnzhuangPeizhiPopUpWindow anzhuangPeizhiPopUp;

    DengjiPopUpWindow dengjiPopUp;

    SelectAddDevicePopUpWindow addDevicePopUp;

    /**
     * Stays null until the handler picker returns an entry, and tijiaogongdan refuses to submit
     * while it is null.
     */
    ManagerBean.DTO worker;

    /**
     * Null until getOneProject succeeds, and tijiaogongdan returns silently while it is null
     * because the address comes from here.
     */
    ProjectHome projectHome;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_new_gongdan;
    }

    /**
     * Sent as ticketLevel. Values 1 to 3 get their own labels and anything else is labelled "一般",
     * so if no level is picked, 0 is sent.
     */
    private int dengji = 0;
    /**
     * Sent as ticketType. initView sets it to 4 through selectAnzhuangTpye(1) before the user
     * picks anything, and later picks make it 4 or 5.
     */
    private int type = 0;

    @Override
    protected void initData() {
        // If loading fails, the screen shows a toast and closes, because no order can be submitted
        // without the project data.
        RetrofitManager.getInstance().getOneProject(ConstantData.HOOMID).enqueue(new MyCallback<ProjectHome>() {
            @Override
            public void onFailure(int code, String message) {
                ToastUtils.showLong("数据加载失败");
                finish();
            }

            @Override
            public void onSuccess(ProjectHome data) {
                projectHome = data;
                // Only the first URL is loaded into the preview, and the counter shows how many
                // parts the split produced. For example, "a.jpg,b.jpg" loads a.jpg and shows "+2".
                String changsuo_pic_url = projectHome.getData().getEnvironment();
                // An empty value shows "+0" and loads no image.
                if (TextUtils.isEmpty(changsuo_pic_url)) {
                    changsuo_pic_count.setText("+0");
                } else {
                    String[] pics = changsuo_pic_url.split(",");
                    // String.split drops trailing empty strings, so a value made only of commas,
                    // such as ",", gives a length of 0 and lands in the "+0" branch.
                    if (pics.length > 0) {
                        GlideImgManager.loadImage(UIUtils.getContext(), pics[0], changsuo_pic, R.mipmap.shebeino);
                        changsuo_pic_count.setText("+" + pics.length);
                    } else {
                        changsuo_pic_count.setText("+0");
                    }
                }

                // The construction photo list goes through the same split, first-image and count
                // steps into the kancha views.
                String kancha_pic_url = NewGongDanActivity.this.projectHome.getData().getConstruction();
                if (TextUtils.isEmpty(kancha_pic_url)) {
                    kancha_pic_count.setText("+0");

                } else {
                    String[] pics = kancha_pic_url.split(",");
                    if (pics.length > 0) {
                        GlideImgManager.loadImage(UIUtils.getContext(), pics[0], kancha_pic, R.mipmap.shebeino);
                        kancha_pic_count.setText("+" + pics.length);
                    } else {
                        kancha_pic_count.setText("+0");
                    }
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * An argument of 1 gives type 4 and shows the device section. Any other value gives type 5 and
     * shows the free-text detail instead, which matches what tijiaogongdan puts in Content.
     */
    private void selectAnzhuangTpye(int anzhuangType) {
        if (anzhuangType == 1) {
            type = 4;
            gongdan_type_tv.setText("安装配置");
            show_anzhuang.setVisibility(View.VISIBLE);
            gongdan_xiangqing.setVisibility(View.GONE);
        } else {
            type = 5;
            gongdan_type_tv.setText("其他");
            show_anzhuang.setVisibility(View.GONE);
            gongdan_xiangqing.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the three urgent levels are matched. For example, 0 or 4 both display "一般" while the
     * raw number is kept for submission.
     */
    private void selectDengji(int dengji) {
        this.dengji = dengji;
        if (dengji == 1) {
            gongdan_dengji_tv.setText("特急");
        } else if (dengji == 2) {
            gongdan_dengji_tv.setText("紧急");
        } else if (dengji == 3) {
            gongdan_dengji_tv.setText("较急");
        } else {
            gongdan_dengji_tv.setText("一般");
        }
    }

    /**
     * An id of -1 marks an entry that is shown by nickname alone. Other entries also show the
     * phone number in parentheses, and tijiaogongdan uses the same -1 test.
     */
    private void selectWorker(ManagerBean.DTO worker) {
        this.worker = worker;
        if (worker.getId() == -1) {
            gongdan_chuliren_tv.setText(worker.getNickname());
        } else {
            gongdan_chuliren_tv.setText(worker.getNickname() + "(" + worker.getPhone() + ")");
        }
    }

    /**
     * The project check comes first and gives no message, because the load has either not finished
     * or has already closed the screen. A missing handler produces a toast.
     */
    private void tijiaogongdan() {
        if (projectHome == null) {
            return;
        }
        if (worker == null) {
            ToastUtils.showLong("请选择处理人");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("InstallLog", devices);
        // With type 4, the device list is serialized to a JSON string for Content. With type 5,
        // the typed detail text is sent, and InstallLog carries the list in both cases.
        if (type == 4) {
            map.put("Content", JSON.toJSONString(devices));
        } else {
            map.put("Content", content.getText().toString());
        }
        map.put("PositionVal", projectHome.getData().getHomeaddr());
        map.put("Remarks", beizhu_info.getText().toString());
        map.put("homeId", ConstantData.HOOMID);
        map.put("ticketType", type);
        map.put("ticketLevel", dengji);
        // An id of -1 is sent as DoUserType 3 with WorkerId 0. A real handler sends its own id
        // with DoUserType 2.
        if (worker.getId() == -1) {
            map.put("DoUserType", 3);
            map.put("WorkerId", 0);
        } else {
            map.put("WorkerId", worker.getId());
            map.put("DoUserType", 2);
        }

        RetrofitManager.getInstance().CreateTicketOrder(PostBody.toBody2(map)).enqueue(new Callback<String>() {
            // Retrofit calls onResponse for any HTTP reply, error statuses included. The status
            // code is therefore checked before the success toast and close.
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (!response.isSuccessful()) {
                    ToastUtils.showLong("生成失败");
                    return;
                }
                ToastUtils.showLong("生成成功");
                finish();
            }

            // This path covers transport or conversion failures. The screen stays open, so the
            // user can submit again.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtils.showLong("生成失败");
            }
        });
    }

    @Override
    protected void initView() {
        titleBar.titleMiddle.setText("生成工单");
        // Sets the default to type 4 with the device section visible, so the form starts in
        // installation mode.
        selectAnzhuangTpye(1);
        findViewById(R.id.select_gongdan_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The callback dismisses the popup before applying the choice, so the window
                // closes even if the layout then changes.
                if (anzhuangPeizhiPopUp == null) {
                    anzhuangPeizhiPopUp = new AnzhuangPeizhiPopUpWindow(NewGongDanActivity.this,
                            new AnzhuangPeizhiPopUpWindow.OnSelectAnzhuangType() {
                                @Override
                                public void selected(int anzhuangType) {
                                    anzhuangPeizhiPopUp.dismiss();
                                    selectAnzhuangTpye(anzhuangType);
                                }
                            });
                }
                anzhuangPeizhiPopUp.showAtLocation(v, Gravity.BOTTOM, 0, 0);

            }
        });
        findViewById(R.id.select_gongdan_dengji).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (dengjiPopUp == null) {
                    dengjiPopUp = new DengjiPopUpWindow(NewGongDanActivity.this, new DengjiPopUpWindow.OnSelectDengji() {
                        @Override
                        public void selected(int dengji) {
                            dengjiPopUp.dismiss();
                            selectDengji(dengji);
                        }
                    });
                }
                dengjiPopUp.showAtLocation(v, Gravity.BOTTOM, 0, 0);

            }
        });
        findViewById(R.id.select_gongdan_chuliren).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other pickers, a new popup is built on every tap, and its listener is
                // attached after it is shown.
                SelectGongdanChuliRenPopUpWindow selectGongdanChuliRenPopUp = new SelectGongdanChuliRenPopUpWindow(NewGongDanActivity.this);
                selectGongdanChuliRenPopUp.showAsDropDown(v);
                selectGongdanChuliRenPopUp.setOnSelectGongdanChuliRenPopUpWindowSelect(new SelectGongdanChuliRenPopUpWindow.OnSelectGongdanChuliRenPopUpWindowSelect() {
                    @Override
                    public void select(ManagerBean.DTO worker) {
                        NewGongDanActivity.this.worker = worker;
                        selectWorker(worker);
                    }
                });
            }
        });
        add_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addDevicePopUp == null) {
                    addDevicePopUp = new SelectAddDevicePopUpWindow(NewGongDanActivity.this,
                            new SelectAddDevicePopUpWindow.OnSelectDevice() {
                                @Override
                                public void selected(String categoryName) {
                                    // Each chosen category is appended with a count of 0, and the
                                    // same name can be added more than once. The whole list is
                                    // then redrawn.
                                    SelectDeviceBean item = new SelectDeviceBean();
                                    item.setCategoryName(categoryName);
                                    item.setInNumber(0);
                                    devices.add(item);
                                    recyclerView.getAdapter().notifyDataSetChanged();
                                }
                            });
                }
                addDevicePopUp.showAtLocation(v, Gravity.BOTTOM, 0, 0);
            }
        });

        tijiao_gongdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tijiaogongdan();
            }
        });


        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The devices list is passed in and later changed in place, followed by
        // notifyDataSetChanged. The field must therefore never be replaced by a new list.
        recyclerView.setAdapter(new CommonRecyclerViewAdapter<SelectDeviceBean>(this, devices) {

            @Override
            public void convert(CommonRecyclerViewHolder holder, SelectDeviceBean device, int position) {
                holder.setText(R.id.category_name, device.getCategoryName());
                // The row's EditText stores its current watcher as a tag under its own id, so a
                // recycled row can find and detach the watcher from its previous item.
                EditText editText = holder.itemView.findViewById(R.id.category_count_edite);
                // The previous binding's watcher is removed and the count is written before this
                // watcher is attached, so filling the field does not call back into any watcher.
                Object oldWatcher = editText.getTag(R.id.category_count_edite);
                if (oldWatcher instanceof TextWatcher) {
                    editText.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                editText.setText(device.getInNumber() + "");
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        Log.d("aaaaaaaaaa", "onTextChanged:" + s);
                        // Clearing the field stores 0 while the field stays blank. For example,
                        // deleting "12" leaves inNumber at 0.
                        if (s == null || TextUtils.isEmpty(s)) {
                            device.setInNumber(0);
                        } else {
                            device.setInNumber(Integer.valueOf(s.toString()));
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {


                    }
                };
                editText.setTag(R.id.category_count_edite, watcher);
                editText.addTextChangedListener(watcher);
                // The row removes its item by object, not by the bound position. Because
                // SelectDeviceBean does not override equals, the exact item is removed even when
                // two rows share a category name.
                holder.itemView.findViewById(R.id.item_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        devices.remove(device);
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_selected_device_catogory;
            }
        });

        // Each row gets 5dp above and below, so adjacent rows end up 10dp apart.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(0, UIUtils.dip2px(5), 0, UIUtils.dip2px(5));
            }
        });
    }

    /**
     * Initialized at declaration, so it already exists when initView hands it to the adapter and
     * the add popup.
     */
    List<SelectDeviceBean> devices = new ArrayList<>();

    /**
     * Holds one chosen device category and the count typed for it. For type 4 it is serialized
     * with fastjson through its getters into the Content JSON.
     */
    public class SelectDeviceBean {
        String categoryName;
        int inNumber;

        public String getCategoryName() {
            return categoryName;
        }

        public int getInNumber() {
            return inNumber;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setInNumber(int inNumber) {
            this.inNumber = inNumber;
        }
    }

    /**
     * Preview image for the first environment photo, filled in initData.
     */
    @BindView(R.id.changsuo_pic)
    public ImageView changsuo_pic;

    /**
     * Preview image for the first construction photo, filled in initData.
     */
    @BindView(R.id.kancha_pic)
    public ImageView kancha_pic;
}
