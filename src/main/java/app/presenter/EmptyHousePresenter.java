/*
 * Loads the empty-house task data through the model and passes it to the view. Each load cancels
 * the previous in-flight request and clears the view with null data. On a successful response,
 * every item's picture URL list is turned into AddImageEntity objects before the data is handed
 * over. Failures report the server's msg, or a fallback string when msg is empty.
 */
package app.presenter;

import android.text.TextUtils;

import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.common.oldarch.net.NetServiceUtils;
import com.galnodor.common.oldarch.network.BaseObserver;
import com.galnodor.common.oldarch.network.entity.AddImageEntity;
import com.galnodor.common.oldarch.network.entity.ResponseObjectEntity;
import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.entity.TaskEmptyHouseEntity;

import app.talnerix.contract.EmptyHouseModel;
import app.talnerix.contract.EmptyHouseView;
import app.util.ResourceUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EmptyHousePresenter extends BasePresenter<EmptyHouseModel, EmptyHouseView> {

  /**
   * A single reference is kept so that a new load or cancelAll can cancel the request still
   * running.
   */
  private BaseObserver<ResponseObjectEntity<TaskEmptyHouseEntity>> observer;

  public EmptyHousePresenter(EmptyHouseModel model, EmptyHouseView view) {
    super(model, view);
  }

  @Override
  public void cancelAll() { cancelObserver(); }

  public void cancelObserver() {
    if (observer != null) {
      observer.cancel();
    }
  }

  public void loadEmptyHouse(Map<String, Object> map) {
    mView.onRequestStart();

    cancelObserver();
    // The view receives null data right away, so its onRequestSuccess must accept null as a
    // clearing signal.
    mView.onRequestSuccess(null);
    observer = new BaseObserver<ResponseObjectEntity<TaskEmptyHouseEntity>>() {

      @Override
      public void onFail(String errorMsg) {
        mView.onRequestEnd();
        mView.onRequestError(errorMsg);
      }

      @Override
      public void onSuccess(ResponseObjectEntity<TaskEmptyHouseEntity> entity) {
        mView.onRequestEnd();

        // A response that passes isRequestSuccess but carries null data falls to the error branch
        // rather than reaching the view as success.
        if (NetServiceUtils.isRequestSuccess(entity) && entity.getData() != null) {
          // 整理图片地址
          if (entity.getData().getListTaskexecAssetRecordVo() != null
                  && entity.getData().getListTaskexecAssetRecordVo().size() > 0) {
            for (TaskEmptyHouseEntity.TaskEmptyHouseSummaryEntity item
                    : entity.getData().getListTaskexecAssetRecordVo()) {
              // Items with a null or empty URL list keep whatever image list they already had.
              if (item.getListPicUrl() != null && item.getListPicUrl().size() > 0) {
                List<AddImageEntity> list = new ArrayList<>();
                for (String imageStr : item.getListPicUrl()) {
                  // Every URL is wrapped with false as the second argument, in the original order.
                  list.add(new AddImageEntity(imageStr, false));
                }
                item.setImageEntityList(list);
              }
            }
          }
          mView.onRequestSuccess(entity.getData());
        } else {
          if (!TextUtils.isEmpty(entity.getMsg())) {
            mView.onRequestError(entity.getMsg());
          } else {
            mView.onRequestError(ResourceUtils2.getString(R.string.request_error));
          }
        }
      }
    };
    NetServiceUtils.executeRequest(mModel.getEmptyHouseList(map), observer, mView);
  }
}
