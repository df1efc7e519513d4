/*
 * A mutable holder for one recorded segment's start and end, both millisecond longs that default
 * to 0.
 */
package hik.ebg.livepreview.entry.bean;

/**
 * 一段录像：开始与结束时间（毫秒）
 */
public class TimeBean {
    private long from;
    private long to;

    public long getFrom() {
        return from;
    }

    public void setFrom(long from) {
        this.from = from;
    }

    public long getTo() {
        return to;
    }

    public void setTo(long to) {
        this.to = to;
    }
}
