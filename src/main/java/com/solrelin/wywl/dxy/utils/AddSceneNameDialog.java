/*
 * Shows a dialog with a four-column grid of fixed tag labels. Tapping a label toggles it, clears
 * every other label, passes its text to the callback and closes the dialog; the close button
 * instead resets the given TextView to "+标签" and passes nothing. Selection flags live in one
 * static list shared by every showing and cleared at its start. The window width and look are set
 * after show().
 */
package com.solrelin.wywl.dxy.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewAdapter;
import com.solrelin.wywl.dxy.adapter.CommonRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AddSceneNameDialog {/**
 * 场景添加标签
 */
public static void showDeviceNameDialog(Context context, final String name, final int position, int Width, final TextView edite_scenes_select_tag_name_view, final NameEditeDialogInterface callback) {
    // The static list keeps flags from the previous showing, so they are cleared first.
    for (TipsBean item : tips) {
        item.selected = 0;
    }
    View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_add_scene_name, null, false);
    final AlertDialog dialog = new AlertDialog.Builder(context)
            .setView(dialogView)
            .create();
    // Closing here never calls the callback; only the passed TextView is reset.
    TextView tv_close = (TextView) dialogView.findViewById(R.id.tv_close);
    tv_close.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            edite_scenes_select_tag_name_view.setText("+标签");
            dialog.dismiss();
        }
    });

    RecyclerView tips_recycler = (RecyclerView) dialogView.findViewById(R.id.tips_recycler);
    GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
    // Each item takes one of four spans, so the eight labels fill two rows of four.
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup(){
        @Override
        public int getSpanSize(int itemPosition) {
            return 1;
        }
    });
    tips_recycler.setLayoutManager(layoutManager);

    // The adapter reads tips by position and ignores _item, so the grid order is the list order.
    tips_recycler.setAdapter(new CommonRecyclerViewAdapter(context, tips) {
        @Override
        public void convert(CommonRecyclerViewHolder holder, Object _item, final int position) {
            final TipsBean bean = tips.get(position);
            holder.setText(R.id.tip_tv, bean.label);
            // A flag of 0 uses the unselected background and 1 the selected one.
            if (bean.selected == 0) {
                holder.itemView.findViewById(R.id.tip_tv).setBackgroundResource(R.drawable.edite_device_edite_name_item_select);
            } else {
                holder.itemView.findViewById(R.id.tip_tv).setBackgroundResource(R.drawable.edite_device_edite_name_item_selected);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a selected label unselects it, yet its label still goes to the
                    // callback and the dialog still closes.
                    if (bean.selected == 1) {
                        bean.selected = 0;
                    } else {
                        bean.selected = 1;
                    }
                    // Clearing every other flag keeps at most one label selected.
                    for (int i = 0; i < tips.size(); i++) {
                        if (i == position) {
                            continue;
                        } else {
                            TipsBean item = tips.get(i);
                            item.selected = 0;
                        }
                    }
                    notifyDataSetChanged();
                    callback.update(bean.label);
                    dialog.dismiss();
                }
            });
        }

        @Override
        public int getLayoutViewId(int viewType) {
            return R.layout.item_edite_scence_name_tips_item;
        }
    });
    // The window exists only after show(), so its attributes are changed afterwards.
    dialog.show();
    Window window = dialog.getWindow();
    final WindowManager.LayoutParams lp = window.getAttributes();
    // Width is the caller's value in pixels, written into the layout params applied below.
    lp.width = Width;
    // A dim amount of 0 leaves the screen behind the dialog undimmed.
    dialog.getWindow().setDimAmount(0);
    window.setBackgroundDrawableResource(android.R.color.transparent);
    window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    window.setAttributes(lp);
}

public interface NameEditeDialogInterface {
    void update(String name);
}

/**
 * Double-brace initialisation builds an anonymous ArrayList subclass once for the class; these
 * eight entries, in this order, are the grid.
 */
private static List<TipsBean> tips = new ArrayList<TipsBean>() {{
    add(new TipsBean("空调", 0));
    add(new TipsBean("照明", 0));
    add(new TipsBean("插座", 0));
    add(new TipsBean("电器", 0));
    add(new TipsBean("公用设施", 0));
    add(new TipsBean("公用照明", 0));
    add(new TipsBean("充电桩", 0));
    add(new TipsBean("机场", 0));
}};

public static class TipsBean{
    String label;
    /**
     * Used as a 0 or 1 flag.
     */
    int selected;

    public TipsBean(String label, int selected) {
        this.label = label;
        this.selected = selected;
    }
}
}
