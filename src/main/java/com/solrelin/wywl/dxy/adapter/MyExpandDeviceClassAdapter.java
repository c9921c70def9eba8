/*
 * Presents device categories in an ExpandableListView. Each DataBean is a group labelled with
 * getLabel(), and its getChildren() entries are the categories that can be chosen. The current
 * choice is held as an icon string: a child is marked when its icon equals that string.
 * notifySelect replaces the string and redraws all rows. A group row has no icon of its own, so it
 * borrows its first child's icon and hides its count text.
 */
package com.solrelin.wywl.dxy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.SelectDeviceClassBean;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;

import java.util.List;

public class MyExpandDeviceClassAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<SelectDeviceClassBean.DataBean> parentList;
    /**
     * Selection key compared against each child's icon. If it is null, no child with a non-null
     * icon is marked.
     */
    private String icon;
    public MyExpandDeviceClassAdapter(Context context, List<SelectDeviceClassBean.DataBean> parentList,String icon) {
        this.context = context;
        this.parentList = parentList;
        this.icon = icon;
    }

    @Override
    public int getGroupCount() {
        return parentList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Children come from getChildren() rather than a data list, and that list must not be
        // null.
        return parentList.get(groupPosition).getChildren().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parentList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return parentList.get(groupPosition).getChildren().get(childPosition);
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
        parentViewHolder.nameText.setText(parentList.get(groupPosition).getLabel());
        parentViewHolder.numText.setVisibility(View.GONE);
        // The group icon is taken from child 0, so every group needs at least one child; get(0) on
        // an empty children list throws.
        GlideImgManager.loadImage(context,parentList.get(groupPosition).getChildren().get(0).getIcon(),parentViewHolder.iconImage,R.mipmap.shebeino);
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
        GlideImgManager.loadImage(context, parentList.get(groupPosition).getChildren().get(childPosition).getIcon(), childViewHolder.iconImage,R.mipmap.shebeino);
        childViewHolder.nameText.setText(parentList.get(groupPosition).getChildren().get(childPosition).getLabel());
        // Matching is done by icon string, so every child that shares the selected icon is marked.
        if (parentList.get(groupPosition).getChildren().get(childPosition).getIcon().equals(icon)){
            childViewHolder.selectImage.setVisibility(View.VISIBLE);
        } else {
            childViewHolder.selectImage.setVisibility(View.GONE);
        }
        // The count text is never used for categories. INVISIBLE hides it while keeping its space.
        childViewHolder.numText.setVisibility(View.INVISIBLE);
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

    /**
     * The argument replaces the icon key that child icons are compared with. notifyDataSetChanged
     * then rebinds the rows so exactly the matching children show the mark.
     */
    public void notifySelect(String idx){
        icon = idx;
        notifyDataSetChanged();
    }
}
