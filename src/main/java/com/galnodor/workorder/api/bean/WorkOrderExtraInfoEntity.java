package com.galnodor.workorder.api.bean;

import java.io.Serializable;

/** Extra form data of a work order that the work-order cache stores as JSON. */
public class WorkOrderExtraInfoEntity implements Serializable {
}
