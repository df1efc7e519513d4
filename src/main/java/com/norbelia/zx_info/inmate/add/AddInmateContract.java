/*
 * Pairs the add-or-edit co-resident screen with its presenter. The presenter submits or deletes,
 * supplies the gender and relationship label lists, and reports back through the view's success
 * and error callbacks. It calls showFaceTip to ask before saving without a face.
 */
package com.norbelia.zx_info.inmate.add;

import com.norbelia.rx_base.base.IBaseContract;
import com.norbelia.zx_info.entry.bean.InmateBean;
import com.norbelia.zx_info.entry.bean.LabelBean;
import com.norbelia.zx_info.entry.response.AddInmateResponseDTO;

import java.util.List;

interface AddInmateContract {
   interface IPresenter{

       /**
        * 提交同住人员信息
        */
       void addInmate(InmateBean requestDTO,boolean hasFace);

       /**
        * 删除同住人员
        */
       void deleteInmate(String personId, String projectId, String roomId);

       List<LabelBean> obtainGenderList();

       List<LabelBean> obtainRelationList();
   }

   interface IView extends IBaseContract.IBaseView {


       void addInmateSuccess(AddInmateResponseDTO responseDTO);

       void addInmateError(String errorMsg);


       /**
        * The view answers by showing a prompt whose confirm calls addInmate again with hasFace
        * false.
        */
       void showFaceTip();

       void deleteInmateSuccess();

       void deleteInmateError(String errorMsg);
   }

}
