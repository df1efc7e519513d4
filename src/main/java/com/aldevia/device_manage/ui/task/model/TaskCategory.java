/*
 * Describes one task category as an item for the filter screen widget, giving its id, parent id
 * and name through IScreenViewData so the widget can place and label it. The selection state is
 * held here and changed through the interface methods.
 */
package com.aldevia.device_manage.ui.task.model;

import com.aldevia.device_manage.widgets.screen.IScreenViewData;

/**
 * 任务分类
 */

public class TaskCategory implements IScreenViewData
{
    private String id;

    private String name;

    private String parent_id;

    private String parent_name;

    /**
     * Type starts as null and islast as true, so a category built by either constructor reports
     * islast true until setIslast(false) is called.
     */
    private String type = null;

    private boolean islast = true;

    private boolean isSelected;

    public TaskCategory()
    {
    }

    /**
     * Leaves parent_id and parent_name null, so getItemParentId returns null for categories made
     * this way.
     */
    public TaskCategory(String id, String name)
    {
        this.id = id;
        this.name = name;
    }

    public String getId()
    {
        return id;
    }

    /**
     * Returns the same id as getId, for the screen widget interface.
     */
    @Override
    public String getItemId()
    {
        return id;
    }

    @Override
    public String getItemParentId()
    {
        return parent_id;
    }

    public String getName()
    {
        return name;
    }

    public String getParent_id()
    {
        return parent_id;
    }

    public String getParent_name()
    {
        return parent_name;
    }

    /**
     * Reads through getName, so a subclass that overrides getName changes the shown text as well.
     */
    @Override
    public String getScreenViewText()
    {
        return getName();
    }

    public String getType()
    {
        return type;
    }

    public boolean isIslast()
    {
        return islast;
    }

    @Override
    public boolean isSelected()
    {
        return isSelected;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setIslast(boolean islast)
    {
        this.islast = islast;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setParent_id(String parent_id)
    {
        this.parent_id = parent_id;
    }

    public void setParent_name(String parent_name)
    {
        this.parent_name = parent_name;
    }

    @Override
    public void setSelected(boolean selected)
    {
        this.isSelected = selected;
    }

    public void setType(String type)
    {
        this.type = type;
    }
}
