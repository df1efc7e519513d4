/*
 * Adds nothing to BaseRequestView; it names a view with no extra callbacks.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;

public interface WorkOrderPlainView extends BaseRequestView {
}
