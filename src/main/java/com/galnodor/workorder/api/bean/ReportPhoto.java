package com.galnodor.workorder.api.bean;

import java.io.Serializable;

/** A photo attached to a work-order report. */
public class ReportPhoto implements Serializable {
}
