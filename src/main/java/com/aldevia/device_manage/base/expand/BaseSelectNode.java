package com.aldevia.device_manage.base.expand;

import com.chad.library.adapter.base.entity.node.BaseNode;

/**
 * A selectable node of a tree list; subclasses keep the selection.
 */
public abstract class BaseSelectNode extends BaseNode implements Selectable {
}
