package com.galnodor.workorder.api.bean;

import java.io.Serializable;

/** A project (estate) picked in a work-order search; the work-order cache keeps the recent ones. */
public class WorkOrderSpSpaceEntity implements Serializable {
}
