package tree;

import java.io.Serializable;

/**
 * The base of the fee-detail tree's nodes (subject type, owner, month). The nodes of the fee
 * screens in the build use none of its members yet.
 */
public class TreeNode2<T> implements Serializable {
}
