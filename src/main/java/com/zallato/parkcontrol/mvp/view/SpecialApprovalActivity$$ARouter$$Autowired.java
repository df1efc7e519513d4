/*
 * Copies string extras from the Intent that launched a SpecialApprovalActivity into its matching
 * fields when inject is called with that activity. The five keys are id, status, status_type,
 * projid and parkname, and each field keeps its current value when the Intent carries no extras
 * bundle.
 */
package com.zallato.parkcontrol.mvp.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SpecialApprovalActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SpecialApprovalActivity substitute = (SpecialApprovalActivity)target;
    // getString with a default hands back the field's prior value when the key is absent or maps
    // to null, so a missing extra leaves the field as it was instead of clearing it.
    substitute.id = substitute.getIntent().getExtras() == null ? substitute.id : substitute.getIntent().getExtras().getString("id", substitute.id);
    substitute.status = substitute.getIntent().getExtras() == null ? substitute.status : substitute.getIntent().getExtras().getString("status", substitute.status);
    substitute.status_type = substitute.getIntent().getExtras() == null ? substitute.status_type : substitute.getIntent().getExtras().getString("status_type", substitute.status_type);
    substitute.projid = substitute.getIntent().getExtras() == null ? substitute.projid : substitute.getIntent().getExtras().getString("projid", substitute.projid);
    substitute.parkname = substitute.getIntent().getExtras() == null ? substitute.parkname : substitute.getIntent().getExtras().getString("parkname", substitute.parkname);
  }
}
