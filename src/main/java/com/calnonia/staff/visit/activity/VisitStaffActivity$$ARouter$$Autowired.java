/*
 * Fills VisitStaffActivity.projectId from the intent extra "project_id". When the intent has no
 * extras bundle, or the key is absent, the field keeps the value it already held. The object
 * passed in must be a VisitStaffActivity, or the cast fails.
 */
package com.calnonia.staff.visit.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VisitStaffActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VisitStaffActivity substitute = (VisitStaffActivity)target;
    substitute.projectId = substitute.getIntent().getExtras() == null ? substitute.projectId : substitute.getIntent().getExtras().getString("project_id", substitute.projectId);
  }
}
