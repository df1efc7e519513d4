/*
 * Raw request view that shows uploaded photo URLs and the list of inspection units, and confirms a
 * saved inspection.
 */
package app.talnerix.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;
import com.galnodor.moudule_butler_task.entity.VacantInspectionUniteEntity;

import java.util.List;

public interface VacantInspectionView extends BaseRequestView {

    void showPhotoUrls(List<String> urls);

    void showInspectionUnits(List<VacantInspectionUniteEntity> units);

    void showInspectionSaved();
}
