/*
 * When inject is called, sets ScanCodeActivity's scanTips field from the "tips" intent extra. The
 * target must be a ScanCodeActivity, or the cast throws ClassCastException, and it must already
 * hold its intent.
 */
package com.aldevia.device_manage.ui.scan;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ScanCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ScanCodeActivity substitute = (ScanCodeActivity)target;
    // Null when the intent has no "tips" extra.
    substitute.scanTips = substitute.getIntent().getStringExtra("tips");
  }
}
