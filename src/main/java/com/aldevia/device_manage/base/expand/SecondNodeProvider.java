package com.aldevia.device_manage.base.expand;

import com.chad.library.adapter.base.provider.BaseNodeProvider;

/** A provider of the second level of a tree list (the items under a first-level node). */
public abstract class SecondNodeProvider extends BaseNodeProvider {

    public static final int ITEM_VIEW_TYPE = 2;

    @Override
    public int getItemViewType() {
        return ITEM_VIEW_TYPE;
    }
}
