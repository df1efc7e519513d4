/*
 * Fills PlayBackActivity's route fields from its launching intent under the keys name, pkdn,
 * project_id and type.
 */
package com.galnodor.review.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PlayBackActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Each string field is read only when extras exist, and a missing key keeps the field's
    // current value, so values set before inject survive.
    PlayBackActivity substitute = (PlayBackActivity)target;
    substitute.projectId = substitute.getIntent().getExtras() == null ? substitute.projectId : substitute.getIntent().getExtras().getString("project_id", substitute.projectId);
    substitute.pkdn = substitute.getIntent().getExtras() == null ? substitute.pkdn : substitute.getIntent().getExtras().getString("pkdn", substitute.pkdn);
    substitute.name = substitute.getIntent().getExtras() == null ? substitute.name : substitute.getIntent().getExtras().getString("name", substitute.name);
    // getIntExtra already returns the fallback when there are no extras, so type needs no null
    // check.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
