/*
 * Declares an empty type with no fields and no methods.
 */
package com.galnodor.staff.bean.performance;

public class PerformanceKpiEntity {
}
