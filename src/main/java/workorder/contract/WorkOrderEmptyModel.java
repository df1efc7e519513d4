/*
 * Marker model interface that adds nothing to BaseModel.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;

public interface WorkOrderEmptyModel extends BaseModel {

}
