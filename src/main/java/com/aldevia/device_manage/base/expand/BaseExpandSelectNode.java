package com.aldevia.device_manage.base.expand;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;

/**
 * A selectable node of a tree list that expands to show its children; subclasses keep the
 * selection.
 */
public abstract class BaseExpandSelectNode extends BaseExpandNode implements Selectable {
}
