/*
 * Copies string extras from the launching intent into the matching fields of a
 * ParkingDetailActivity, one bundle key per field, so the activity can read its route arguments
 * once injection has run. Each field keeps the value it already held when the intent carries no
 * extras bundle or the key is absent.
 */
package com.zallato.parkcontrol.mvp.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ParkingDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ParkingDetailActivity substitute = (ParkingDetailActivity)target;
    // getString with the field as default means a missing key leaves the field unchanged, while
    // the null check skips every lookup at once when there is no bundle.
    substitute.id = substitute.getIntent().getExtras() == null ? substitute.id : substitute.getIntent().getExtras().getString("id", substitute.id);
    substitute.carStatus = substitute.getIntent().getExtras() == null ? substitute.carStatus : substitute.getIntent().getExtras().getString("carStatus", substitute.carStatus);
    substitute.projId = substitute.getIntent().getExtras() == null ? substitute.projId : substitute.getIntent().getExtras().getString("projId", substitute.projId);
    substitute.parkId = substitute.getIntent().getExtras() == null ? substitute.parkId : substitute.getIntent().getExtras().getString("parkId", substitute.parkId);
    substitute.channelId = substitute.getIntent().getExtras() == null ? substitute.channelId : substitute.getIntent().getExtras().getString("channelId", substitute.channelId);
    substitute.plate = substitute.getIntent().getExtras() == null ? substitute.plate : substitute.getIntent().getExtras().getString("plate", substitute.plate);
    substitute.name = substitute.getIntent().getExtras() == null ? substitute.name : substitute.getIntent().getExtras().getString("name", substitute.name);
    substitute.carTypeName = substitute.getIntent().getExtras() == null ? substitute.carTypeName : substitute.getIntent().getExtras().getString("carTypeName", substitute.carTypeName);
  }
}
