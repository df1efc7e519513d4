/*
 * Public static slots holding a list of units and one unit, shared by reference with every caller.
 */
package app.holder2;

import com.galnodor.moudule_butler_task.entity.VacantInspectionUniteEntity;

import java.util.List;

/**
 * 空置巡检房屋缓存
 */
public class VacantInspectionCache {

    public static List<VacantInspectionUniteEntity> units;

    public static VacantInspectionUniteEntity unit;
}
