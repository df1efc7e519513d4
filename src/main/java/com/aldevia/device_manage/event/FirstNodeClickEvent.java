package com.aldevia.device_manage.event;

import com.chad.library.adapter.base.entity.node.BaseNode;

/** A first-level node of a tree list was tapped. */
public class FirstNodeClickEvent {
    public final BaseNode node;
    public final int position;

    public FirstNodeClickEvent(BaseNode node, int position) {
        this.node = node;
        this.position = position;
    }
}
