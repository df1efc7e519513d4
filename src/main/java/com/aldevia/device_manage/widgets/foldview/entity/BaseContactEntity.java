/*
 * A tree node: each entity keeps a child list, which starts empty, and first, selected and last
 * flags, which start false.
 */
package com.aldevia.device_manage.widgets.foldview.entity;

import java.util.ArrayList;
import java.util.List;

public class BaseContactEntity extends BaseEntity {
    public List<BaseContactEntity> subDepartment = new ArrayList<>();
    public boolean isFirst, isSelected, isLast;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
