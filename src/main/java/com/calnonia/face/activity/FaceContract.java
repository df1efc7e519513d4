/*
 * Pairs the view and presenter interfaces for the face capture screen. The presenter takes a
 * detect, scale or upload request, and the view receives either a result bean or an error message
 * for each.
 */
package com.calnonia.face.activity;

import com.calnonia.face.bean.FaceDetectReq;
import com.calnonia.face.bean.FaceDeteceRes;
import com.calnonia.face.bean.FaceScaleReq;
import com.calnonia.face.bean.FaceScaleRes;
import com.calnonia.face.bean.FaceUploadRes;
import com.norbelia.rx_base.base.IBaseContract;

/**
 * 人脸拍照与裁剪页：检测人脸、生成放大水印图、提交采集
 */
public class FaceContract {

    /**
     * Each presenter call has one success and one error callback here.
     */
    interface View extends IBaseContract.IBaseView {
        void detectFaceSuccess(FaceDeteceRes bean);

        void detectFaceError(String msg);

        void saveScalingLogoSuccess(FaceScaleRes bean);

        void saveScalingLogoError(String msg);

        void uploadFaceIdSuccess(FaceUploadRes bean);

        void uploadFaceIdError(String msg);
    }

    interface Presenter {
        void detectFace(FaceDetectReq data);

        void saveScalingLogo(FaceScaleReq data);

        void uploadFaceId(String personId, String orgId, String faceUrl, int type, String faceId, String editable);
    }
}
