package com.aldevia.device_manage.ui.power.model;

import java.util.List;

/**
 * The readings of one energy collection task as they are submitted: each meter's detail id and value.
 */
public class UpdatePowerTask {
    public String id;
    public String recordDt;
    public List<EnergyTask> energyTasks;

    public static class EnergyTask {
        public String detailId;
        public double recordValue;

        public EnergyTask(String detailId, double recordValue) {
            this.detailId = detailId;
            this.recordValue = recordValue;
        }
    }
}
