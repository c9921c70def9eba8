/*
 * Builds the popup from region_popup_select_chuliren, with a cancel button, an empty-text label
 * and a vertical list, and at the end of the constructor starts one asynchronous getmanages
 * request. The request's callback clears and refills the same managers list the adapter was built
 * on, then calls notifyDataSetChanged. The click handler reads selectListener only when a tap
 * happens, so the listener may be set at any time after construction.
 */
package com.solrelin.wywl.dxy.view.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;
import com.solrelin.wywl.dxy.bean.ManagerBean;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.module.CitySelect.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Drop-down list of the people a work order can be handed to, loaded from getmanages when the
 * popup is made. A tap hands the entry to the listener and closes the popup; the id -1 entry is
 * shown by its nickname only, the others with their phone.
 */
public class SelectGongdanChuliRenPopUpWindow extends PopupWindow {

    /**
     * Called with the tapped entry just before the popup dismisses itself.
     */
    public interface OnSelectGongdanChuliRenPopUpWindowSelect {
        void select(ManagerBean.DTO dto);
    }

    private OnSelectGongdanChuliRenPopUpWindowSelect selectListener;
    /**
     * Handed to the adapter at construction and afterwards only cleared and refilled in place,
     * never reassigned.
     */
    private final List<ManagerBean.DTO> managers = new ArrayList<>();
    private CommonRecyclerViewAdapter<ManagerBean.DTO> adapter;
    private TextView emptyText;

    public SelectGongdanChuliRenPopUpWindow(Context context) {
        super(context);
        // Inflated without a parent, so the layout root's own size attributes do not apply; the
        // popup's size comes from setWidth and setHeight below.
        View popView = LayoutInflater.from(context).inflate(R.layout.region_popup_select_chuliren, null);
        popView.findViewById(R.id.pop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        emptyText = popView.findViewById(R.id.empty_text);
        RecyclerView recyclerView = popView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new CommonRecyclerViewAdapter<ManagerBean.DTO>(context, managers) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, ManagerBean.DTO dto, int position) {
                // The -1 entry shows its nickname alone; any other entry shows nickname and phone,
                // e.g. nickname Ann with phone 100 shows Ann(100).
                if (dto.getId() == -1) {
                    holder.setText(R.id.tv_name, dto.getNickname());
                } else {
                    holder.setText(R.id.tv_name, dto.getNickname() + "(" + dto.getPhone() + ")");
                }
            }

            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.region_item_select_chuliren;
            }
        };
        // The listener may be null; the popup dismisses either way.
        adapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (selectListener != null) {
                    selectListener.select(adapter.getItem(position));
                }
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);

        // Focusable lets the popup take key events such as back, and outside-touchable with a
        // non-null background lets a tap outside dismiss it.
        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A translucent black with alpha 0x60 out of 0xFF.
        setBackgroundDrawable(new ColorDrawable(0x60000000));
        // Runs last, so the adapter and emptyText already exist when the callback uses them.
        loadManagers();
    }

    public void setOnSelectGongdanChuliRenPopUpWindowSelect(OnSelectGongdanChuliRenPopUpWindowSelect selectListener) {
        this.selectListener = selectListener;
    }

    private void loadManagers() {
        RetrofitManager.getInstance().getmanages().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A missing bean or null data list leaves managers empty instead of throwing.
                ManagerBean bean = GsonUtil.getBean(response.body(), ManagerBean.class);
                managers.clear();
                if (bean != null && bean.getData() != null) {
                    managers.addAll(bean.getData());
                }
                adapter.notifyDataSetChanged();
                emptyText.setText(R.string.region_empty);
                // The label shows only when no entries arrived.
                emptyText.setVisibility(managers.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // The list keeps what it held, and the label's visibility is left as it was.
                emptyText.setText(R.string.region_empty);
            }
        });
    }
}
