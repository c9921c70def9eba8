/*
 * Builds the swipe menu for every scene row: first an 85dp gray edit item, then a 60dp red delete
 * item. The order in which they are added fixes the indexes 0 and 1 that SmartScenesFragment's
 * onMenuItemClick switches on.
 */
package com.solrelin.wywl.dxy.module.pagesmart;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.utils.UIUtils;

class SmartScenesMenuCreator implements SwipeMenuCreator {
	
	/**
	 * Must be set before the list builds menus, because create() dereferences it for the context,
	 * the activity and the strings.
	 */
	SmartScenesFragment fragment;
	
	@Override
	public void create(SwipeMenu menu) {
		SwipeMenuItem openItem = new SwipeMenuItem(
				fragment.getContext());
		openItem.setWidth(UIUtils.dip2px(85));
		openItem.setIcon(R.mipmap.editor_smart);
		openItem.setTitle(UIUtils.getString(fragment.getActivity(), R.string.editor));
        openItem.setTitleSize(14);
        openItem.setTitleColor(UIUtils.getColor(R.color.text_gray6));
		menu.addMenuItem(openItem);

		// Adding this second makes delete index 1.
		SwipeMenuItem deleteItem = new SwipeMenuItem(
				fragment.getContext());
		deleteItem.setWidth(UIUtils.dip2px(60));
		deleteItem.setIcon(R.mipmap.delete_smart);
		deleteItem.setTitle(UIUtils.getString(fragment.getActivity(), R.string.delete));
        deleteItem.setTitleSize(14);
        deleteItem.setTitleColor(UIUtils.getColor(R.color.red));
		menu.addMenuItem(deleteItem);


	}

}
