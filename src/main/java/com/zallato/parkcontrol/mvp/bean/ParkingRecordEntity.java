package com.zallato.parkcontrol.mvp.bean;

/**
 * Description: 出入记录bean<br>
 */

public class ParkingRecordEntity {
}
