/*
 * Lists ParentItemXYQBean groups and their device items in an ExpandableListView, with a delete
 * control on every child row. Group icons are int resource ids set directly, while child icons are
 * loaded remotely and each child's second line shows getProtoInfo(). A tap on a child's delete
 * text is forwarded, with the group and child positions, to the listener set through
 * setOnClickListenerEditOrDelete; until a listener is set, the tap does nothing. The trailing
 * image on each child changes depending on whether the item's home id is zero.
 */
package com.solrelin.wywl.dxy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.bean.DeviceDateBean;
import com.solrelin.wywl.dxy.bean.ParentItemXYQBean;
import com.solrelin.wywl.dxy.httpretrofit.Glide.GlideImgManager;

import java.util.List;

public class MyExpandXYQClassAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<ParentItemXYQBean> parentList;
    public MyExpandXYQClassAdapter(Context context, List<ParentItemXYQBean> parentList) {
        this.context = context;
        this.parentList = parentList;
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
        parentViewHolder.numText.setVisibility(View.GONE);
        // getIcon() here returns a drawable resource id, so the image is set directly rather than
        // loaded remotely.
        parentViewHolder.iconImage.setImageResource(parentList.get(groupPosition).getIcon());
        if (isExpanded) {
            parentViewHolder.nextArrow.setImageResource(R.mipmap.jiantoubottom);
        } else {
            parentViewHolder.nextArrow.setImageResource(R.mipmap.icon_next);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder = null;
        if (convertView == null) {
            // This child layout has an extra delete view, which the holder stores in deleteText.
            convertView = View.inflate(context, R.layout.item_device_child_delete, null);
            childViewHolder = new ChildViewHolder();
            childViewHolder.selectImage = (ImageView) convertView.findViewById(R.id.iv_select);
            childViewHolder.iconImage = (ImageView) convertView.findViewById(R.id.iv_image);
            childViewHolder.nameText =  convertView.findViewById(R.id.tv_name);
            childViewHolder.numText =  convertView.findViewById(R.id.tv_num);
            childViewHolder.deleteText =  convertView.findViewById(R.id.delete);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // A new listener is attached on every bind and replaces the one on a recycled view. It
        // captures the final positions of the row being bound, and those positions match the data
        // only until the list changes and rows are bound again.
        childViewHolder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped while no listener has been set.
                if (onClickListenerEditOrDelete != null){
                    onClickListenerEditOrDelete.OnClickListenerDelete(groupPosition,childPosition);
                }
            }
        });
        // The home id is turned into text for comparison. A value of 0 gives "0" and the
        // add_device image; anything else, including null, gives icon_next. The name is set the
        // same way in both branches.
        if (("" + parentList.get(groupPosition).getData().get(childPosition).getHomeId()).equals("0")){
            childViewHolder.selectImage.setImageResource(R.mipmap.add_device);
            childViewHolder.nameText.setText(parentList.get(groupPosition).getData().get(childPosition).getDevName());
        } else {
            childViewHolder.selectImage.setImageResource(R.mipmap.icon_next);
        childViewHolder.nameText.setText(parentList.get(groupPosition).getData().get(childPosition).getDevName());
        }
        GlideImgManager.loadImage(context, parentList.get(groupPosition).getData().get(childPosition).getIcon(), childViewHolder.iconImage,R.mipmap.shebeino);
        // The count view is reused here to show each item's protocol info.
        childViewHolder.numText.setText(parentList.get(groupPosition).getData().get(childPosition).getProtoInfo());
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
        TextView deleteText;
    }

    /**
     * Callback that receives the positions of the child whose delete text was tapped.
     */
    public interface  OnClickListenerEditOrDelete{
        public void  OnClickListenerDelete(int groupPosition, int childPosition);
    }

    /**
     * Remains null until setOnClickListenerEditOrDelete is called, so until then delete taps are
     * ignored.
     */
    private  OnClickListenerEditOrDelete onClickListenerEditOrDelete;

    public void setOnClickListenerEditOrDelete( OnClickListenerEditOrDelete onClickListenerEditOrDelete){
        this.onClickListenerEditOrDelete = onClickListenerEditOrDelete;
    }
}
