/*
 * Reports a selection change for either a set of nodes or a single node; whichever constructor is
 * used, the other field stays null.
 */
package com.aldevia.device_manage.event;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.Set;

public class SecondNodeSelectChangeEvent {

	public Set<BaseNode> nodeSet;

	public boolean isSelected;

	public BaseNode node;

	public SecondNodeSelectChangeEvent(Set<BaseNode> nodeSet, boolean isSelected) {
		this.nodeSet = nodeSet;
		this.isSelected = isSelected;
	}

	public SecondNodeSelectChangeEvent(BaseNode node, boolean isSelected) {
		this.node = node;
		this.isSelected = isSelected;
	}
}
