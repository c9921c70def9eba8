package com.solrelin.wywl.dxy.view.FlowLayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Makes the tag views of a TagFlowLayout and keeps which tags are selected. onSelected and
 * unSelected restyle a tag when its selection changes.
 */
public abstract class TagAdapter<T> {

    private final List<T> datas;
    private final Set<Integer> selected = new HashSet<>();
    private TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }

    /**
     * Selects exactly the given positions; a position outside the tags (such as -1) selects
     * nothing, so setSelectedList(-1) clears the selection.
     */
    public void setSelectedList(int... positions) {
        selected.clear();
        for (int position : positions) {
            if (position >= 0 && position < getCount()) {
                selected.add(position);
            }
        }
        if (layout != null) {
            layout.showSelection();
        }
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    boolean isSelected(int position) {
        return selected.contains(position);
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}
