package com.solrelin.wywl.dxy.adapter.tree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * Keeps two lists. allNodes is the whole sorted tree and visibleNodes holds only the rows now
 * shown. Every position passed in indexes visibleNodes.
 */
public abstract class TreeListViewAdapter<T> extends BaseAdapter {
    protected List<Node> allNodes; //所有节点的集合
    protected List<Node> visibleNodes; //经过过滤之后的展开的节点集合
    protected LayoutInflater inflater; //填充View
    protected TreeListViewAdapter.OnTreeNodeClickListener clickListener;

    /**
     * 回调监听点击
     */
    public interface OnTreeNodeClickListener {
        void onClick(Node node, int position);
    }

    public void setOnTreeNodeClickListener(OnTreeNodeClickListener onTreeNodeClickListener) {
        this.clickListener = onTreeNodeClickListener;
    }

    /**
     * 根据传入的数据列表 最终展示在ListView上
     *
     * @param mTree       ListView
     * @param context     上下文
     * @param datas       传入的数据列表
     * @param defaultExpandLevel 默认展开的层级
     * @throws IllegalArgumentException 当某字段的名称不合法的时 ,抛出异常
     * @throws IllegalAccessException   当某字段的访问权限不足时 ,抛出异常
     */
    public TreeListViewAdapter(ListView mTree, Context context, List<T> datas, int
            defaultExpandLevel) throws IllegalArgumentException, IllegalAccessException {
        // visibleNodes is derived from allNodes, so the sorted list must be built first.
        allNodes = TreeHelper.getSortedNodes(datas, defaultExpandLevel);//全部节点
        visibleNodes = TreeHelper.filterVisibleNode(allNodes); //展示要显示的
        inflater = LayoutInflater.from(context);
    }

    /**
     * 相应ListView的点击事件 展开或者关闭某节点
     *
     * @param position 可见节点的下标
     */
    public void expandOrCollapse(int position) {
        // The position indexes visibleNodes, not allNodes. An out-of-range position throws.
        Node n = visibleNodes.get(position); // visibleNodes为所有可见的节点集合
        if (n != null) {
            // A leaf has nothing to toggle, so the refilter and redraw are skipped.
            if (n.isLeaf()) {
                return;
            }
            n.setExpand(!n.isExpand());
            // Rebuild the visible rows from the full tree after toggling, then notify so the
            // ListView re-reads the count and rows.
            visibleNodes = TreeHelper.filterVisibleNode(allNodes);
            notifyDataSetChanged(); //刷新视图
        }
    }

    @Override
    public int getCount() {
        return visibleNodes.size();
    }

    @Override
    public Object getItem(int i) {
        return visibleNodes.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the row position, so ids change whenever nodes expand or collapse.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        //根据节点position来返回treeview上节点的试图，
        //position是visbleNodes的节点下标，然后根据这个取出节点，根据节点的等级给予该节点View不同的编剧，节点会有缩进的效果。
        final Node node = visibleNodes.get(position);
        convertView = getConvertView(node, position, convertView, parent);
        // Indents 30 px per level, so level 2 gives 60 px of left padding. This replaces any
        // padding the subclass set on the view.
        convertView.setPadding(node.getLevel() * 30, 3, 3, 3); //设置填充的像素
        return convertView;
    }


    /**
     * 获取ListView上Item的View的时候,回调该方法
     * 需要开发人员 重写该方法
     *
     * @param node        Item View的数据Bean管理类
     * @param position    ListView的position
     * @param convertView View
     * @param parent      父容器
     * @return Item View;
     */
    public abstract View getConvertView(Node node, int position, View convertView, ViewGroup
            parent);
}
