/*
 * Supplies the patrol screen's order type choices and sends its two chained network calls, the
 * picture upload and then order creation, through the injected repository. Loading is opened by
 * the view before the upload; it is closed on upload failure or when the order request returns, so
 * it stays up across the whole chain.
 */
package hik.ebg.livepreview.videopreview.patrol;

import com.norbelia.rx_base.mvp.IMVPPresenter;

import hik.ebg.livepreview.bean.ModalBean;
import hik.ebg.livepreview.entry.request.CreateOrderRequestDTO;
import hik.ebg.livepreview.entry.request.UploadPicRequestDTO;
import hik.ebg.livepreview.entry.response.UploadPicResponseDTO;
import hik.ebg.livepreview.inject.Injection;
import hik.ebg.livepreview.repository.IPreviewDataSource;

import java.util.ArrayList;
import java.util.List;

public class VideoPresenter extends IMVPPresenter<VideoPatrolContract.IView> implements VideoPatrolContract.IPresenter {
    private IPreviewDataSource repository = Injection.provideRepository();

    @Override
    public List<ModalBean> obtainModalBeanList() {
        // Builds a new list on each call; each entry pairs a display name with a number, and the
        // list keeps the insertion order given here.
        List<ModalBean> list = new ArrayList<>();
        list.add(new ModalBean("工程服务类", 4));
        list.add(new ModalBean("秩序服务类", 3));
        list.add(new ModalBean("保洁服务类", 1));
        list.add(new ModalBean("沟通服务类", 5));
        list.add(new ModalBean("绿化服务类", 2));
        return list;
    }

    @Override
    public void requestCreateOrder(CreateOrderRequestDTO requestDTO) {
        // Both outcomes close the loading indicator that has stayed open since the upload began.
        repository.requestCreateOrder(requestDTO, new IPreviewDataSource.CreateOrderCallback() {
            @Override
            public void requestOrderError(String err) {
                getView().dismissLoading();
                getView().createOrderError(err);
            }

            @Override
            public void requestOrderSuccess() {
                getView().dismissLoading();
                getView().createOrderSuccess();
            }
        });
    }

    @Override
    public void uploadPic(UploadPicRequestDTO requestDTO) {
        // Only the error path dismisses loading here; on success the view goes on to request the
        // order, whose callbacks close it.
        repository.uploadPic(requestDTO, new IPreviewDataSource.UploadPicCallback() {
            @Override
            public void uploadError(String msg) {
                getView().dismissLoading();
                getView().uploadPicError(msg);
            }

            @Override
            public void uploadSuccess(UploadPicResponseDTO responseDTO) {
                getView().uploadPicSuccess(responseDTO);
            }
        });
    }
}
