/*
 * Adapts ParentItemBean groups to an ExpandableListView, showing each group's device items as
 * child rows. Each child row has a selection mark driven by the item's isSelect flag and an
 * optional room name. The three-argument constructor with isClean true filters the groups in place
 * before anything is shown: it removes every child whose category is in a fixed code list and
 * lowers each group's count to match. Because that filtering changes the caller's own
 * ParentItemBean objects, the caller sees the shortened lists too. Rows are recycled through
 * tag-stored view holders, so each bind resets the visibility of every optional view.
 */
package com.solrelin.wywl.dxy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.ParentItemBean;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;

import java.util.ArrayList;
import java.util.List;

public class MyExpandAdapter extends BaseExpandableListAdapter {
    private Context context;
    private ArrayList<ParentItemBean> parentList;
    /**
     * Scratch list reused for each group during filtering. It is cleared before each group so it
     * holds only that group's matches.
     */
    private List<DeviceDateBean> removeDatas = new ArrayList<>();
    /**
     * Category codes that filtering removes. Only the three-argument constructor fills it; with
     * the two-argument constructor it stays empty.
     */
    private List<String> cleanDevices = new ArrayList<>();
    public MyExpandAdapter(Context context, ArrayList<ParentItemBean> parentList) {
        this.context = context;
        this.parentList = parentList;
    }
    /**
     * With isClean false the code list is still built, but no data is changed.
     */
    public MyExpandAdapter(Context context, ArrayList<ParentItemBean> parentList,boolean isClean) {
        this.context = context;
        this.parentList = parentList;
        cleanDevices.clear();
        cleanDevices.add("ZSP");
        cleanDevices.add("ZSS");
        cleanDevices.add("ZSG");
        cleanDevices.add("ZS1");
        cleanDevices.add("ZSD");
        cleanDevices.add("ZSM");
        cleanDevices.add("ZSW");
        cleanDevices.add("ZSB");
        cleanDevices.add("ZSA");
        cleanDevices.add("ZSL");
        cleanDevices.add("ZST");
        cleanDevices.add("ZSPM");
        cleanDevices.add("PAD");
        cleanDevices.add("IN4");
        if (isClean){
            // Matches are first collected and then removed in one call, so no element is removed
            // while the index loop is still walking the same list.
            for (int i=0;i<parentList.size();i++){
                removeDatas.clear();
                for (int k=0;k<parentList.get(i).getData().size();k++){
                    if (cleanDevices.contains(parentList.get(i).getData().get(k).getCategory())){
                        removeDatas.add(parentList.get(i).getData().get(k));
                    }
                }
                // removeAll drops every element of this group's list that equals any collected
                // item, so the group shrinks by at least the number of collected items.
                parentList.get(i).getData().removeAll(removeDatas);
                // The count is adjusted by the number of collected items rather than recomputed
                // from the list. For example, a group with num 5 whose five items include two
                // filtered categories ends with three items and num 3. The two stay in step only
                // if num matched the list size beforehand.
                parentList.get(i).setNum(parentList.get(i).getNum() - removeDatas.size());
            }
        }
    }

    @Override
    public int getGroupCount() {
        return parentList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return parentList.get(groupPosition).getData().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parentList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return parentList.get(groupPosition).getData().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ParentViewHolder parentViewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_manageroom, null);
            parentViewHolder = new ParentViewHolder();
            parentViewHolder.numText =  convertView.findViewById(R.id.tv_num);
            parentViewHolder.nameText =  convertView.findViewById(R.id.tv_name);
            parentViewHolder.iconImage = (ImageView) convertView.findViewById(R.id.iv_image);
            parentViewHolder.nextArrow = (ImageView) convertView.findViewById(R.id.iv_next);
            convertView.setTag(parentViewHolder);
        } else {
            parentViewHolder = (ParentViewHolder) convertView.getTag();
        }
        parentViewHolder.nameText.setText(parentList.get(groupPosition).getDevTag());
        parentViewHolder.numText.setText(parentList.get(groupPosition).getNum() + "台设备");
        // The group icon load passes R.mipmap.shebeino as an extra argument.
        GlideImgManager.loadImage(context,parentList.get(groupPosition).getIcon(),parentViewHolder.iconImage,R.mipmap.shebeino);
        if (isExpanded) {
            parentViewHolder.nextArrow.setImageResource(R.mipmap.jiantoubottom);
        } else {
            parentViewHolder.nextArrow.setImageResource(R.mipmap.icon_next);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_adddevice_child, null);
            childViewHolder = new ChildViewHolder();
            childViewHolder.selectImage = (ImageView) convertView.findViewById(R.id.iv_select);
            childViewHolder.iconImage = (ImageView) convertView.findViewById(R.id.iv_image);
            childViewHolder.nameText =  convertView.findViewById(R.id.tv_name);
            childViewHolder.numText =  convertView.findViewById(R.id.tv_num);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        GlideImgManager.loadImage(context, parentList.get(groupPosition).getData().get(childPosition).getIcon(), childViewHolder.iconImage,R.mipmap.shebeino);
        childViewHolder.nameText.setText(parentList.get(groupPosition).getData().get(childPosition).getDevName());
        // The mark follows the item's isSelect flag. Changing the flag shows on screen only once
        // the row is bound again.
        if (parentList.get(groupPosition).getData().get(childPosition).isSelect()){
            childViewHolder.selectImage.setVisibility(View.VISIBLE);
        } else {
            childViewHolder.selectImage.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty treats both null and "" as empty. In that case the old text is left in
        // the recycled view but hidden, and INVISIBLE keeps the layout space.
        if (TextUtils.isEmpty(parentList.get(groupPosition).getData().get(childPosition).getRoomName())) {
            childViewHolder.numText.setVisibility(View.INVISIBLE);
        } else {
            childViewHolder.numText.setVisibility(View.VISIBLE);
            childViewHolder.numText.setText(parentList.get(groupPosition).getData().get(childPosition).getRoomName());
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public class ParentViewHolder {
        TextView numText;
        TextView nameText;
        ImageView iconImage;
        ImageView nextArrow;
    }

    public class ChildViewHolder {
        TextView numText;
        TextView nameText;
        ImageView iconImage;
        ImageView selectImage;
    }
}
