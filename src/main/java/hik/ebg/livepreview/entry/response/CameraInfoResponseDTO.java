/*
 * A read-only page of camera points: its page number and size, the total count across all pages,
 * and this page's list.
 */
package hik.ebg.livepreview.entry.response;

/**
 * 监控点的一页
 */
public class CameraInfoResponseDTO {
    private int pageNum;
    private int pageSize;
    private int total;
    private java.util.List<hik.ebg.livepreview.entry.bean.CameraInfoBean> list;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }

    public java.util.List<hik.ebg.livepreview.entry.bean.CameraInfoBean> getList() {
        return list;
    }
}
