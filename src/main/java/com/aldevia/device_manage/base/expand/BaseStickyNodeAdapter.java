package com.aldevia.device_manage.base.expand;

import com.chad.library.adapter.base.BaseNodeAdapter;

/**
 * A tree list whose first-level rows stick to the top while their children scroll under them
 * (StickyItemDecoration pins the rows of FirstNodeProvider.ITEM_VIEW_TYPE).
 */
public abstract class BaseStickyNodeAdapter extends BaseNodeAdapter {

    public abstract FirstNodeProvider getFirstNodeProvider();
}
