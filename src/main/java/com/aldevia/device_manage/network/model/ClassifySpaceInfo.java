package com.aldevia.device_manage.network.model;

/** A space as the server lists it with its task counts. */
public class ClassifySpaceInfo {
    public String spaceId;
    public String spaceName;
    public String projectId;
    /** Tasks waiting to be received. */
    public int receiveNum;
    /** Tasks to be done. */
    public int dealNum;
}
