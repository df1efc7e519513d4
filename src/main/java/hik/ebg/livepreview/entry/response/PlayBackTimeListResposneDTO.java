/*
 * Wraps the TimeBean list for a playback time query; the getter returns the stored list itself,
 * which is null until set.
 */
package hik.ebg.livepreview.entry.response;

import androidx.annotation.Keep;

import hik.ebg.livepreview.entry.bean.TimeBean;

import java.util.List;

@Keep
public class PlayBackTimeListResposneDTO {

    private List<TimeBean> recordList;

    public List<TimeBean> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<TimeBean> recordList) {
        this.recordList = recordList;
    }

}
