/*
 * Adds nothing to BaseModel; it names a model with no extra requests.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.model.BaseModel;

public interface WorkOrderPlainModel extends BaseModel {
}
