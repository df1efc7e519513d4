package app.contract;

import com.galnodor.common.oldarch.mvp.view.BaseRequestView;

/**
 * A customer-file screen that sends one request and shows its outcome (the tag editor).
 */
public interface BaseFamilyView extends BaseRequestView {
}
