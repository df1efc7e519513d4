package com.calnonia.firecontrol.api;

import java.io.Serializable;

/**
 * The data of a call that only reports that it went through (create a location, delete a device);
 * the callers read nothing from it.
 */
public class SimpleFireResponse implements Serializable {
}
