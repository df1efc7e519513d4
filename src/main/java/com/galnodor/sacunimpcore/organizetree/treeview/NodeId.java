/*
 * Name plus own and parent ids used to link tree nodes.
 */
package com.galnodor.sacunimpcore.organizetree.treeview;

public interface NodeId {
    String getOrganizeName();
    String getCId();
    String getPId();
}
