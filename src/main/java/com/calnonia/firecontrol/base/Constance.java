/*
 * Holds the two path strings for the fire control entry and alarm pages.
 */
package com.calnonia.firecontrol.base;

public class Constance {

    public final static String FIRE_MAIN_PAGE="/firecontrol/firecontrol-entry";
    public final static String FIRE_ALARM_CENTER_PAGE="/fire/fire-Alarm";
}
