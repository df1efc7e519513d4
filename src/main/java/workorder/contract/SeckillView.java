/*
 * Marker view interface that adds nothing to the base request view.
 */
package workorder.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;

public interface SeckillView extends BaseRequestView {

}
