/*
 * Fills a PayDetailActivity's pkOrderId and projId from the launching intent's string extras. A
 * field keeps its current value when the intent has no extras bundle or lacks that key.
 */
package com.zallato.parkcontrol.mvp.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayDetailActivity substitute = (PayDetailActivity)target;
    substitute.pkOrderId = substitute.getIntent().getExtras() == null ? substitute.pkOrderId : substitute.getIntent().getExtras().getString("pkOrderId", substitute.pkOrderId);
    substitute.projId = substitute.getIntent().getExtras() == null ? substitute.projId : substitute.getIntent().getExtras().getString("projId", substitute.projId);
  }
}
