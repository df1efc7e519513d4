/*
 * Runs the QR screen's two requests through the view contract. requestProjectList fetches projects
 * from ProjectListSource and hands them to the view, which then calls loadQRCode to fetch the code
 * from QRCodeRepository. Each callback closes the loading indicator, except list success, where
 * loading stays up until the following QR request ends.
 */
package com.rx.qrcode;

import com.norbelia.rx_base.mvp.IMVPPresenter;
import com.rx.qrcode.response.QRCodeResponseDTO;

import app.visit.contract.VisitContractView;
import hik.ebg.cq.sunacproject.bean.ProjectBean;
import projectlist.ProjectListSource;
import provider.ProviderFactory;
import repository.QRCodeRepository;
import repository.QRCodeRepositoryProvider;

import java.util.List;

public class QRCodePresenter extends IMVPPresenter<VisitContractView> {

    /**
     * Both data sources are obtained once when the presenter is built.
     */
    private ProjectListSource projectService = ProviderFactory.create();
    //二维码仓库
    private QRCodeRepository qrCodeRepository = QRCodeRepositoryProvider.get();

    /**
     * 加载二维码
     */
    public void loadQRCode(String projectId, String accountId) {

        // Skips showing loading when the view already shows it, e.g. when the list request's
        // indicator is still up.
        if (!getView().isShowing()) {
            getView().showLoading();
        }
        qrCodeRepository.fetchQRCode(projectId, accountId, new QRCodeRepository.QRCodeCallback() {

            @Override
            public void onSuccess(QRCodeResponseDTO dto) {
                getView().dismissLoading();
                getView().showQrCode(dto);
            }

            @Override
            public void onError(String message, boolean needOpenAuth) {
                getView().dismissLoading();
                // needOpenAuth becomes the view's isOpen flag, which decides between the
                // permission layout and a toast.
                getView().updateState(message,needOpenAuth);
            }
        });
    }

    /**
     * 获取项目列表
     */
    public void requestProjectList() {
        getView().showLoading();
        projectService.requestProjectList(new ProjectListSource.ProjectListCallback() {
            @Override
            public void requestProjectListError(String message) {
                getView().showError(message);
                getView().dismissLoading();
            }

            @Override
            public void requestProjectListSuccess(List<ProjectBean> projectBeans) {
                // Loading is not closed here; the QR request that the view starts closes it, or
                // the view does on an empty list.
                getView().showProjectList(projectBeans);
            }
        });
    }
}
