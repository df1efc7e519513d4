/*
 * Copies the "id", "status" and "projid" string extras of the launching intent into an
 * ApprovalResultsActivity, and runs when that activity calls ARouter.getInstance().inject(this).
 */
package com.zallato.parkcontrol.mvp.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ApprovalResultsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ApprovalResultsActivity substitute = (ApprovalResultsActivity)target;
    // Each getString call takes the field's current value as its default, so a null extras bundle
    // or a missing key leaves that field as it was.
    substitute.id = substitute.getIntent().getExtras() == null ? substitute.id : substitute.getIntent().getExtras().getString("id", substitute.id);
    substitute.status = substitute.getIntent().getExtras() == null ? substitute.status : substitute.getIntent().getExtras().getString("status", substitute.status);
    substitute.projid = substitute.getIntent().getExtras() == null ? substitute.projid : substitute.getIntent().getExtras().getString("projid", substitute.projid);
  }
}
