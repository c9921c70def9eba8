/*
 * Builds the two-item swipe menu for each linkage row: an edit item 85 dp wide and a delete item
 * 60 dp wide, each with an icon, a title and a colour. The fragment field must be set before the
 * list calls create, because it supplies the context and the string lookups.
 */
package com.solrelin.wywl.dxy.module.pagesmart;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.utils.UIUtils;

class SmartLinkMenuCreator implements SwipeMenuCreator {
    SmartLinkFragment fragment;

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem openItem = new SwipeMenuItem(fragment.getContext());
        openItem.setWidth(UIUtils.dip2px(85));
        openItem.setIcon(R.mipmap.editor_smart);
        openItem.setTitle(UIUtils.getString(fragment.getActivity(), R.string.editor));
        openItem.setTitleSize(14);
        openItem.setTitleColor(UIUtils.getColor(R.color.text_gray6));
        SwipeMenuItem deleteItem = new SwipeMenuItem(fragment.getContext());
        deleteItem.setWidth(UIUtils.dip2px(60));
        deleteItem.setIcon(R.mipmap.delete_smart);
        deleteItem.setTitle(UIUtils.getString(fragment.getActivity(), R.string.delete));
        deleteItem.setTitleSize(14);
        deleteItem.setTitleColor(UIUtils.getColor(R.color.red));
        // The order of these calls fixes the menu indexes, 0 for edit and 1 for delete, which
        // SmartLinkFragment's menu click handler switches on.
        menu.addMenuItem(openItem);
        menu.addMenuItem(deleteItem);
    }

}
