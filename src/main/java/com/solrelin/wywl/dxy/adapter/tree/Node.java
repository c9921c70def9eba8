package com.solrelin.wywl.dxy.adapter.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a tree list: id and parent id (pId) from the data bean's annotated fields, its label,
 * its place in the tree (parent, children, level) and whether it is expanded. Collapsing a node
 * collapses everything under it.
 */
public class Node {
    private int id;
    private int pId;
    private String name;
    private boolean isExpand = false;
    private int icon = -1;
    private Node parent;
    private List<Node> children = new ArrayList<>();

    public Node(int id, int pId, String name) {
        this.id = id;
        this.pId = pId;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getpId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    public List<Node> getChildren() {
        return children;
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    /** Whether the parent is expanded; a root counts as under an expanded parent. */
    public boolean isParentExpand() {
        return parent == null || parent.isExpand();
    }

    /** 0 for a root, one more for each step down. */
    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
        if (!isExpand) {
            for (Node child : children) {
                child.setExpand(false);
            }
        }
    }
}
