package com.aldevia.device_manage.ui.knowledge.model;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/** A row of the knowledge-base guide shown among a task's check items. */
public class GuideCheckedItem extends BaseNode {
    private final String showStr;

    public GuideCheckedItem(String desc) {
        this.showStr = desc;
    }

    public String getShowStr() {
        return showStr;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
