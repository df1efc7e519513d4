package app.imagepicker;

import com.galnodor.workorder.api.bean.WorkOrderPartErrorListEntity;

/** What the order screens tell the detail over the event bus: new part faults, location, appointment. */
public class WorkOrderEvent {
    private WorkOrderPartErrorListEntity partErrorList;
    private String locationCode;
    private String locationName;
    private String displayTime;
    private String time;

    public WorkOrderPartErrorListEntity getPartErrorList() {
        return partErrorList;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public String getTime() {
        return time;
    }
}
