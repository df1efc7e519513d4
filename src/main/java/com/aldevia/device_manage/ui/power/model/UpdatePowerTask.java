package com.aldevia.device_manage.ui.power.model;

/**
 * The body that submits the readings of an energy collection task.
 */
public class UpdatePowerTask {
}
