/*
 * When inject is called, sets TaskHandleActivity's payload field from the "payload" intent extra.
 * The target must be a TaskHandleActivity, or the cast throws ClassCastException, and it must
 * already hold its starting intent.
 */
package com.aldevia.device_manage.ui.task.check.handle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TaskHandleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TaskHandleActivity substitute = (TaskHandleActivity)target;
    // Null when the intent has no "payload" extra.
    substitute.payload = substitute.getIntent().getStringExtra("payload");
  }
}
