/*
 * Feeds an ExpandableListView with a two-level list. Each BoxParentItemBean becomes a group row,
 * and the items in its getData() list become that group's child rows. Counts, items and ids are
 * all read directly from the list passed to the constructor, so later changes to that list appear
 * only after the adapter redraws. Group rows show a tag, a device count and a remote icon, plus an
 * arrow that follows the expanded state. Child rows always hide their selection mark and change
 * their layout depending on whether the item's home id is zero. Row views are recycled through
 * view holders kept in each view's tag.
 */
package com.solrelin.wywl.dxy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.BoxParentItemBean;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;

import java.util.ArrayList;
import java.util.List;

public class MyBoxExpandAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Held by reference, so any change the caller makes to this list or its beans is what the
     * adapter reads on its next redraw.
     */
    private ArrayList<BoxParentItemBean> parentList;
    private List<DeviceDateBean> removeDatas = new ArrayList<>();
    private List<String> cleanDevices = new ArrayList<>();
    public MyBoxExpandAdapter(Context context, ArrayList<BoxParentItemBean> parentList) {
        this.context = context;
        this.parentList = parentList;
    }

    @Override
    public int getGroupCount() {
        return parentList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's getData() must return a list, because its size is read directly to size the
        // group.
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
        // Child ids restart at 0 in every group, so a child id identifies a row only together with
        // its group position.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so the list view cannot use them to follow rows across data
        // changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ParentViewHolder parentViewHolder = null;
        // A null convertView means no row is available for reuse, so the layout is inflated and
        // its views are looked up once. Otherwise the holder stored in the tag is reused, and
        // every field below must be set again on each bind or the recycled row keeps the previous
        // row's values.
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
        // The count comes from getNum() rather than from the size of getData(), so the number
        // shown can differ from the number of child rows.
        parentViewHolder.numText.setText(parentList.get(groupPosition).getNum() + "台设备");
        GlideImgManager.loadImage(context,parentList.get(groupPosition).getIcon(),parentViewHolder.iconImage);
        // The arrow is reset on every bind because a recycled row may come from a group in the
        // other state.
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
        // This adapter never shows the selection mark, whatever layout the row had before.
        childViewHolder.selectImage.setVisibility(View.GONE);
        // Concatenating with an empty string turns the home id into text whatever its type. For
        // example, a home id of 0 becomes "0" and takes this branch, while a null id becomes
        // "null" and goes to the else branch.
        if (("" + parentList.get(groupPosition).getData().get(childPosition).getHomeId()).equals("0")){
            // INVISIBLE hides the room text but keeps its space in the layout. The text is still
            // set so the row holds current data.
            childViewHolder.numText.setVisibility(View.INVISIBLE);
            childViewHolder.iconImage.setVisibility(View.GONE);
            childViewHolder.numText.setText(parentList.get(groupPosition).getData().get(childPosition).getRoomName());
            // The category name and device name are joined with no separator between them.
            childViewHolder.nameText.setText(parentList.get(groupPosition).getData().get(childPosition).getCategoryName() + parentList.get(groupPosition).getData().get(childPosition).getDevName());
        } else {
            childViewHolder.nameText.setText(parentList.get(groupPosition).getData().get(childPosition).getDevName());
            // Visibility is restored here because a recycled row may have been bound in the
            // zero-home branch, which hid these views.
            childViewHolder.numText.setVisibility(View.VISIBLE);
            childViewHolder.numText.setText(parentList.get(groupPosition).getData().get(childPosition).getRoomName());
            childViewHolder.iconImage.setVisibility(View.VISIBLE);
            // Unlike the group icon call, this load also passes R.mipmap.shebeino.
            GlideImgManager.loadImage(context,parentList.get(groupPosition).getData().get(childPosition).getIcon(),childViewHolder.iconImage,R.mipmap.shebeino);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the ExpandableListView deliver child click events.
        return true;
    }

    /**
     * Caches a group row's views so that rebinding does not repeat findViewById.
     */
    public class ParentViewHolder {
        TextView numText;
        TextView nameText;
        ImageView iconImage;
        ImageView nextArrow;
    }

    /**
     * Caches a child row's views. All four are looked up even though this adapter only ever hides
     * selectImage.
     */
    public class ChildViewHolder {
        TextView numText;
        TextView nameText;
        ImageView iconImage;
        ImageView selectImage;
    }
}
