/*
 * Copies the "payload" string extra from the launching intent into the target
 * AlarmCenterActivity's payload field, and looks up ARouter's SerializationService. This runs when
 * the activity calls ARouter's inject on itself.
 */
package com.calnonia.firecontrol.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AlarmCenterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AlarmCenterActivity substitute = (AlarmCenterActivity)target;
    substitute.payload = substitute.getIntent().getStringExtra("payload");
  }
}
