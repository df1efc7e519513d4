package com.aldevia.device_manage.ui.approval.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of a detail list: a title and its content. The type picks the row's look: 0 a section
 * header, 1 a title-content row, 2 a row that opens more, 3 and 4 a row of long text.
 */
public class TitleContentItem implements MultiItemEntity {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;

    private final String title;
    private final String content;
    private final int type;

    public TitleContentItem(String title, String content) {
        this(title, content, TYPE_NORMAL);
    }

    /** A row whose content is a number, such as the 1 or 0 of a yes-or-no question. */
    public TitleContentItem(String title, int content, int type) {
        this(title, String.valueOf(content), type);
    }

    public TitleContentItem(String title, String content, int type) {
        this.title = title;
        this.content = content;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
