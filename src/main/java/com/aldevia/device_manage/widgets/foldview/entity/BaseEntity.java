/*
 * Holds id, name and alias; equals keeps Object's identity check, so only the same instance
 * matches.
 */
package com.aldevia.device_manage.widgets.foldview.entity;

/**
 * 实体的基类
 */
public abstract class BaseEntity {

    protected String id;
    protected String name;
    protected String alias;
    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }
}
