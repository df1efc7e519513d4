/*
 * Model contract for vacant-unit inspections. It fetches a page of inspection units, submits
 * inspection results and uploads images. The page and submit requests take object maps, and the
 * page comes back nested inside the response object. The upload takes a string map and returns a
 * string.
 */
package app.talnerix.contract;

import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.common.oldarch.network.entity.ResponsePageEntity;
import com.galnodor.moudule_butler_task.entity.VacantInspectionUniteEntity;

import io.reactivex.Observable;

import java.util.Map;

public interface VacantInspectionModel {

    /**
     * 获取空置巡检单元列表数据
     *
     * @param params 请求参数
     */
    Observable<ResponseObjectEntity<ResponsePageEntity<VacantInspectionUniteEntity>>> getVacantInspectionPage(Map<String, Object> params);

    /**
     * 提交巡检数据
     *
     * @param params 请求参数
     */
    Observable<ResponseObjectEntity<Object>> submitVacantInspection(Map<String, Object> params);

    /**
     * 上传图片
     *
     * @param params 请求参数
     */
    Observable<ResponseObjectEntity<String>> uploadImage(Map<String, String> params);
}
