package com.aldevia.device_manage.utils;

/** Offset paging of a list: the offset of the next request and the page size. */
public class PageInfoHelper {
    private static final int DEFAULT_LIMIT = 20;

    private int offset = 0;
    private final int limit;

    public PageInfoHelper() {
        this(DEFAULT_LIMIT);
    }

    public PageInfoHelper(int limit) {
        this.limit = limit;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLimit() {
        return limit;
    }

    public boolean isFirstPage() {
        return offset == 0;
    }

    public void nextPage() {
        offset += limit;
    }

    public void reset() {
        offset = 0;
    }
}
