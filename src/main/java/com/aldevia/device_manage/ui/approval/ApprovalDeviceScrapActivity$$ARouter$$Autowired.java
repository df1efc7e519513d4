/*
 * Fills ApprovalDeviceScrapActivity's payload field from the activity's launch intent when ARouter
 * injects into it.
 */
package com.aldevia.device_manage.ui.approval;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ApprovalDeviceScrapActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an ApprovalDeviceScrapActivity; any other object makes this cast throw
    // ClassCastException.
    ApprovalDeviceScrapActivity substitute = (ApprovalDeviceScrapActivity)target;
    // Null when the intent has no "payload" extra.
    substitute.payload = substitute.getIntent().getStringExtra("payload");
  }
}
