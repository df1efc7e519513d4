/*
 * Callbacks a view implements to show a QR code, a status with an enabled flag, a project list or
 * an error message.
 */
package app.visit.contract;

import com.norbelia.rx_base.base.IBaseContract;
import com.rx.qrcode.response.QRCodeResponseDTO;

import hik.ebg.cq.sunacproject.bean.ProjectBean;

import java.util.List;

public interface VisitContractView extends IBaseContract.IBaseView {

    /**
     * 展示二维码信息
     *
     * @param qrCodeResponse 二维码信息
     */
    void showQrCode(QRCodeResponseDTO qrCodeResponse);

    void updateState(String status,boolean isEnable);
void showProjectList(List<ProjectBean> projectBeans);
void showError(String msg);
}
