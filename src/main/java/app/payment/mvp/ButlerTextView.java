/*
 * View callbacks delivering a text string or an error string.
 */
package app.payment.mvp;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;

public interface ButlerTextView extends BaseRequestView {
    void showButlerText(String data);


    void showButlerTextError(String data);

}
