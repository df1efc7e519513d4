/*
 * Result callbacks for the visitor registration screen: an error message or success.
 */
package contract;

import com.norbelia.rx_base.base.IBaseContract;

/**
 * 访客登记页
 */
public interface RegisterView extends IBaseContract.IBaseView {
    void showError(String msg);

    void showSuccess();
}
