/*
 * Copies the "type" and "plate" string extras of the launching intent into the matching fields of
 * an AddPlateActivity, and runs when that activity calls ARouter.getInstance().inject(this).
 */
package com.zallato.parkcontrol.mvp.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddPlateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddPlateActivity substitute = (AddPlateActivity)target;
    // Each field's current value is passed as the default, so the field stays unchanged when there
    // are no extras or the key is absent.
    substitute.type = substitute.getIntent().getExtras() == null ? substitute.type : substitute.getIntent().getExtras().getString("type", substitute.type);
    substitute.plate = substitute.getIntent().getExtras() == null ? substitute.plate : substitute.getIntent().getExtras().getString("plate", substitute.plate);
  }
}
