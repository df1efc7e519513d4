/*
 * Callbacks for a view that receives a result string or an error string.
 */
package app.payment.mvp;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;

public interface ButlerResultView extends BaseRequestView {
    void showButlerResult(String data);

    void showButlerResultError(String data);

}
