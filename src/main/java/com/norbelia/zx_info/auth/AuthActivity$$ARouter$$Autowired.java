/*
 * Copies the "project_id" intent extra into AuthActivity.projectId when inject is called with that
 * activity, using ARouter's Autowired mechanism.
 */
package com.norbelia.zx_info.auth;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AuthActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AuthActivity substitute = (AuthActivity)target;
    // When there are no extras, or the key is absent, getString returns the field's current value,
    // so projectId keeps whatever it held before.
    substitute.projectId = substitute.getIntent().getExtras() == null ? substitute.projectId : substitute.getIntent().getExtras().getString("project_id", substitute.projectId);
  }
}
