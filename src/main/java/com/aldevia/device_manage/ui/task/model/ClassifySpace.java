/*
 * A Room entity of table classify_space: a space of a project with its counts of tasks to receive
 * and to do. It is also a selectable leaf of an expandable list. Room ignores the selection flag,
 * so the flag is never stored and is false on every row read. getChildNode returns null, so the
 * node has no children to expand.
 */
package com.aldevia.device_manage.ui.task.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.aldevia.device_manage.base.expand.BaseExpandSelectNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/** A space with the counts of its tasks to receive and to do; a selectable node of the space list. */
@Entity(tableName = "classify_space")
public class ClassifySpace extends BaseExpandSelectNode {
    /**
     * Given a value at creation so the non-null primary key is set before setId is called; setId
     * is marked NonNull to keep it that way.
     */
    @PrimaryKey
    @NonNull
    private String id = "";
    private String name;
    @ColumnInfo(name = "project_id")
    private String projectId;
    @ColumnInfo(name = "to_be_receive_count")
    private int toBeReceiveCount;
    @ColumnInfo(name = "to_do_count")
    private int todoCount;
    @Ignore
    private boolean selected;

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public int getToBeReceiveCount() {
        return toBeReceiveCount;
    }

    public void setToBeReceiveCount(int toBeReceiveCount) {
        this.toBeReceiveCount = toBeReceiveCount;
    }

    public int getTodoCount() {
        return todoCount;
    }

    public void setTodoCount(int todoCount) {
        this.todoCount = todoCount;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
