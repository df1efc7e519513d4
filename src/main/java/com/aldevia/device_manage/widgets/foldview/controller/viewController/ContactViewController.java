package com.aldevia.device_manage.widgets.foldview.controller.viewController;

import android.view.View;

import com.aldevia.device_manage.widgets.foldview.entity.BaseContactEntity;

/** Fills one row of the folding list from its entity; the parts a row may have to be tapped. */
public abstract class ContactViewController<E extends BaseContactEntity> extends BaseViewController<E> {
    protected E entity;

    public View view() {
        return rootView;
    }

    public View leftCheckView() {
        return null;
    }

    public View rightView() {
        return null;
    }

    public View bottomBlankView() {
        return null;
    }

    public void visit(E entity) {
        this.entity = entity;
        if (leftCheckView() != null) {
            leftCheckView().setSelected(entity.isSelected);
        }
    }
}
