/*
 * Pairs the video patrol screen with its presenter. The presenter offers work-order types, uploads
 * a screenshot and creates an order. The view gets a success or error callback for each of the two
 * requests.
 */
package hik.ebg.livepreview.videopreview.patrol;

import com.norbelia.rx_base.base.IBaseContract;

import hik.ebg.livepreview.entry.request.CreateOrderRequestDTO;
import hik.ebg.livepreview.entry.request.UploadPicRequestDTO;
import hik.ebg.livepreview.entry.response.UploadPicResponseDTO;

/**
 * 视频巡查：上传截图并按截图生成工单
 */
public class VideoPatrolContract {

    public interface IView extends IBaseContract.IBaseView {
        void uploadPicSuccess(UploadPicResponseDTO responseDTO);

        void uploadPicError(String msg);

        void createOrderSuccess();

        void createOrderError(String msg);
    }

    public interface IPresenter {
        /**
         * 可选的工单类型
         */
        java.util.List<hik.ebg.livepreview.bean.ModalBean> obtainModalBeanList();

        void uploadPic(UploadPicRequestDTO requestDTO);

        void requestCreateOrder(CreateOrderRequestDTO requestDTO);
    }
}
