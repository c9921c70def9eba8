/*
 * Shows the area tree in a full-width bottom popup. The constructor inflates the layout, builds an
 * AreaAdapter over the beans and hands it the caller's click listener. AreaAdapter, a
 * TreeListViewAdapter, binds each row: the arrow expands or collapses through the base class, and
 * the name reports its node. If the adapter cannot be built, the list gets no adapter and the
 * popup shows empty.
 */
package com.solrelin.wywl.dxy.view.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.adapter.tree.Bean;
import com.solrelin.wywl.dxy.adapter.tree.Node;
import com.solrelin.wywl.dxy.adapter.tree.TreeListViewAdapter;

import java.util.List;

/**
 * Bottom popup listing the areas as a tree. The arrow of a row opens or closes its sub-areas;
 * tapping the name reports that node to the listener. The row of selectedId is highlighted.
 */
public class SelectAreaPopUpWindow extends PopupWindow {

    /**
     * selectedId is compared with each node's id to choose the highlighted row; an id no node has
     * highlights nothing.
     */
    public SelectAreaPopUpWindow(Context context, List<Bean> beans, int selectedId,
                                 TreeListViewAdapter.OnTreeNodeClickListener listener) {
        super(context);
        View popView = LayoutInflater.from(context).inflate(R.layout.uiv_select_area_popup, null);
        ListView listView = popView.findViewById(R.id.lv_area);
        popView.findViewById(R.id.tv_cancle).setOnClickListener(v -> dismiss());
        try {
            AreaAdapter adapter = new AreaAdapter(listView, context, beans, selectedId);
            adapter.setOnTreeNodeClickListener(listener);
            listView.setAdapter(adapter);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.mypopwindow_anim_style);
    }

    private static class AreaAdapter extends TreeListViewAdapter<Bean> {
        private final int selectedId;

        AreaAdapter(ListView tree, Context context, List<Bean> datas, int selectedId)
                throws IllegalAccessException {
            super(tree, context, datas, 1);
            this.selectedId = selectedId;
        }

        @Override
        public View getConvertView(Node node, int position, View convertView, ViewGroup parent) {
            // A recycled row keeps its old listeners, so every branch below resets the text, the
            // colour and both click listeners for the current node.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.uiv_item_select_area, parent, false);
            }
            TextView arrow = convertView.findViewById(R.id.tv_arrow);
            TextView name = convertView.findViewById(R.id.tv_name);
            name.setText(node.getName());
            name.setTextColor(node.getId() == selectedId ? 0xFF2486F6 : 0xFF333333);
            // A leaf shows no arrow, and its listener is cleared so a recycled row cannot toggle
            // the wrong node.
            if (node.isLeaf()) {
                arrow.setText("");
                arrow.setOnClickListener(null);
            } else {
                arrow.setText(node.isExpand() ? "▾" : "▸");
                arrow.setOnClickListener(v -> expandOrCollapse(position));
            }
            // The tap is reported only when a listener is set, with the node and its position in
            // the visible list.
            name.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onClick(node, position);
                }
            });
            return convertView;
        }
    }
}
