/*
 * A full-screen popup walks a category tree fetched from the server, up to four levels deep. It
 * shows one level's entries in a list, with a breadcrumb of the names chosen so far above it. Each
 * show resets the depth counter. The first show requests the tree through RetrofitManager, parses
 * the JSON data field into CatoryList nodes and caches them; later shows reuse the cache. Tapping
 * an entry raises the depth and writes its name into the matching breadcrumb text. Then it either
 * replaces the list with the entry's children or, at a leaf, joins the breadcrumb with slashes,
 * hands the path to the listener and dismisses.
 */
package com.solrelin.wywl.dxy.module.gongdan.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectAddDevicePopUpWindow extends PopupWindow {
    private View mPopView;
    OnSelectDevice selectListener;
    /**
     * Kept because initRecyclerview builds a new adapter on every level change, long after the
     * constructor has returned.
     */
    private Context context;
    RecyclerView recyclerView;
    /**
     * Breadcrumb slots for depths 1 to 4. showSelect writes them and createString reads them back
     * to build the path.
     */
    TextView category1Text,category2Text,category3Text,category4Text;
    LinearLayout backLayout;
    /**
     * A tree node filled by fastjson from the groupName and childs keys through its setters. A
     * null or empty childs list marks a leaf.
     */
    public static class CatoryList {
        private String groupName;

        public List<CatoryList> getChilds() {
            return childs;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setChilds(List<CatoryList> childs) {
            this.childs = childs;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        private List<CatoryList> childs;
    }

    public interface OnSelectDevice {
        void selected(String path);
    }

    public SelectAddDevicePopUpWindow(Context context, OnSelectDevice selectListener) {
        super(context);
        this.context=context;
        try {
            this.selectListener = selectListener;
            init(context);
            setPopupWindow();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
    /**
     * Joins the non-empty slots in order, putting a slash before every slot after the first. For
     * example, slots "A", "B", "", "" give "A/B". This relies on showSelect clearing the deeper
     * slots, so text from an earlier walk is not joined in.
     */
    private String createString(){
        String path="";
        if (!category1Text.getText().toString().equals(""))
        path+=category1Text.getText().toString();
        if (!category2Text.getText().toString().equals(""))
        path+="/"+category2Text.getText().toString();
        if (!category3Text.getText().toString().equals(""))
        path+="/"+category3Text.getText().toString();
        if (!category4Text.getText().toString().equals(""))
        path+="/"+category4Text.getText().toString();
        return path;
    }
    private void init(final Context context) throws IllegalAccessException {
        mPopView = LayoutInflater.from(context).inflate(R.layout.popup_window_select_device, null);
        mPopView.findViewById(R.id.pop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        category1Text=(TextView) mPopView.findViewById(R.id.catgory_1);
        category2Text=(TextView) mPopView.findViewById(R.id.catgory_2);
        category3Text=(TextView) mPopView.findViewById(R.id.catgory_3);
        category4Text=(TextView) mPopView.findViewById(R.id.catgory_4);

        backLayout=(LinearLayout)mPopView.findViewById(R.id.back);
        recyclerView = (RecyclerView) mPopView.findViewById(R.id.recyclerview);
        category1Text.setText("");
        category2Text.setText("");
        category3Text.setText("");
        category4Text.setText("");
        category1Text.setTextColor(0x333333);
        category2Text.setTextColor(0x333333);
        category3Text.setTextColor(0x333333);
        category4Text.setTextColor(0x333333);
        // backLayout is hidden here and nothing in this class shows it again.
        backLayout.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

    }
    /**
     * Installs a fresh adapter over the given level on each call, so every adapter's click handler
     * captures its own list. The cast is needed because getAdapter returns the base
     * RecyclerView.Adapter type.
     */
    private void initRecyclerview(final List<CatoryList> catogories){
        recyclerView.setAdapter(new CommonRecyclerViewAdapter<CatoryList>(context, catogories) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, CatoryList o, int itemPos) {
                holder.setText(R.id.catgory_name, o.getGroupName());
            }


            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_select_device_catogory;
            }
        });
        ((CommonRecyclerViewAdapter)recyclerView.getAdapter()).setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // position is looked up in the list this adapter was built from, so it refers to
                // the level currently on screen.
                CatoryList cat=catogories.get(position);
                List<CatoryList> childList=cat.getChilds();
                // index counts the levels picked since the last show. Raising it before showSelect
                // puts the name into the slot for this depth; for example, a second tap gives 2
                // and fills category2Text. A depth above 4 matches no branch in showSelect, so
                // that name is not recorded.
                index++;
                showSelect(index,cat.getGroupName());
                // A leaf ends the walk. createString runs after showSelect has written the leaf's
                // name, so the reported path includes it.
                if(childList==null||childList.size()==0){
                    selectListener.selected(createString());
                    dismiss();
                }else {
                    initRecyclerview(childList);
                }
            }
        });
    }

    private void setPopupWindow() {
        setContentView(mPopView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x60000000));//0x60000000

        popAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 1, TranslateAnimation.RELATIVE_TO_PARENT, 0);
        popAnimation.setInterpolator(new AccelerateInterpolator());
        popAnimation.setDuration(200);
    }

    TranslateAnimation popAnimation;


    /**
     * Writes text into the slot for depth index and colours it 0xFF2486F6. Shallower slots stay
     * visible in 0xFF333333, and deeper slots are cleared and hidden. Index 0 clears and hides all
     * four slots. Any other value changes nothing.
     */
    private void showSelect(int index, String text) {
        if (index == 1){
            category1Text.setText(text);
            category1Text.setTextColor(0xFF2486F6);
            category2Text.setText("");
            category3Text.setText("");
            category4Text.setText("");
            category1Text.setVisibility(View.VISIBLE);
            category2Text.setVisibility(View.GONE);
            category3Text.setVisibility(View.GONE);
            category4Text.setVisibility(View.GONE);
        }else if (index==2){
            category1Text.setTextColor(0xFF333333);
            category2Text.setTextColor(0xFF2486F6);
            category2Text.setText(text);
            category3Text.setText("");
            category4Text.setText("");
            category1Text.setVisibility(View.VISIBLE);
            category2Text.setVisibility(View.VISIBLE);
            category3Text.setVisibility(View.GONE);
            category4Text.setVisibility(View.GONE);
        }else if (index==3){
            category1Text.setTextColor(0xFF333333);
            category2Text.setTextColor(0xFF333333);
            category3Text.setTextColor(0xFF2486F6);
            category3Text.setText(text);
            category4Text.setText("");
            category1Text.setVisibility(View.VISIBLE);
            category2Text.setVisibility(View.VISIBLE);
            category3Text.setVisibility(View.VISIBLE);
            category4Text.setVisibility(View.GONE);
        }else if (index==4){
            category1Text.setTextColor(0xFF333333);
            category2Text.setTextColor(0xFF333333);
            category3Text.setTextColor(0xFF333333);
            category4Text.setTextColor(0xFF2486F6);
            category4Text.setText(text);
            category1Text.setVisibility(View.VISIBLE);
            category2Text.setVisibility(View.VISIBLE);
            category3Text.setVisibility(View.VISIBLE);
            category4Text.setVisibility(View.VISIBLE);
        }else if (index==0){

            category1Text.setText("");
            category2Text.setText("");
            category3Text.setText("");
            category4Text.setText("");
            category1Text.setVisibility(View.GONE);
            category2Text.setVisibility(View.GONE);
            category3Text.setVisibility(View.GONE);
            category4Text.setVisibility(View.GONE);

        }
    }

    /**
     * The top level of the tree, cached across shows. It stays null until a response parses into a
     * non-null object.
     */
    private List<CatoryList> catogoryList;
    /**
     * The current depth: 0 at the top level, raised by one on each tap.
     */
    private int index = 0;

    /**
     * Resetting index to 0 makes a reopened popup start at the top level. The tap handler
     * increments this shared counter, so it must be zeroed before any tap.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        mPopView.startAnimation(popAnimation);
        index = 0;
        if (catogoryList == null) {

            RetrofitManager.getInstance().GetInstallCategoryList().enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // When the body parses to null, the callback returns without caching anything.
                    // onFailure does nothing either. In both cases catogoryList stays null, so the
                    // next show sends the request again.
                    JSONObject object = JSON.parseObject(response.body());
                    if (object == null) {
                        return;
                    }
                    catogoryList = JSON.parseArray(object.get("data").toString(), CatoryList.class);
                    initRecyclerview(catogoryList);
                    // The response arrives after showAtLocation has returned, so the breadcrumb is
                    // reset again once the list is installed.
                    showSelect(index,"");
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                }
            });
        } else {
            // Rebuilding from the cached top level drops whatever deeper level was on screen when
            // the popup last closed.
            initRecyclerview(catogoryList);
        }
        // With index at 0, this clears and hides every breadcrumb slot, removing names left from
        // the previous walk.
        showSelect(index,"");
    }
}
