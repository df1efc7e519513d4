package tree;

import java.io.Serializable;
import java.util.List;

/**
 * The base of the fee-detail tree's nodes (fee type, month, subject, owner): a node knows its
 * level (1 at the top), its parent and children, and whether it is expanded.
 */
public class TreeNode2<T extends TreeNode2<T>> implements Serializable {

    private int level = 1;
    private boolean expand = true;
    /** Not sent nor serialized: the parent holds its children already. */
    private transient T parent;
    private List<T> children;

    public int getLevel() {
        return level;
    }

    public T getParent() {
        return parent;
    }

    public List<T> getChildren() {
        return children;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    /** Whether every node above this one is expanded, so that this one shows. */
    public boolean isParentExpand() {
        return parent == null || (parent.isExpand() && parent.isParentExpand());
    }
}
