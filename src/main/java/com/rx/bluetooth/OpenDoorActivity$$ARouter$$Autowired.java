/*
 * ARouter's injector for OpenDoorActivity. inject copies the "project_id" and "intent_from_inner"
 * intent extras into the activity's public fields.
 */
package com.rx.bluetooth;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OpenDoorActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OpenDoorActivity substitute = (OpenDoorActivity)target;
    // When the intent has no extras bundle, or the key is missing, projectId keeps the value it
    // already had.
    substitute.projectId = substitute.getIntent().getExtras() == null ? substitute.projectId : substitute.getIntent().getExtras().getString("project_id", substitute.projectId);
    substitute.intentFromInner = substitute.getIntent().getBooleanExtra("intent_from_inner", substitute.intentFromInner);
  }
}
