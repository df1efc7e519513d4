/*
 * Copies the fragment's argument values for project_id, enclosure_id and intent_show_direct into
 * its projectId, enclosureId and showDirect fields.
 */
package com.rx.qrcode;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QRCodeFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QRCodeFragment substitute = (QRCodeFragment)target;
    // Each field's current value is the default, so a key missing from the arguments leaves that
    // field as it was.
    substitute.projectId = substitute.getArguments().getString("project_id", substitute.projectId);
    substitute.enclosureId = substitute.getArguments().getString("enclosure_id", substitute.enclosureId);
    substitute.showDirect = substitute.getArguments().getBoolean("intent_show_direct", substitute.showDirect);
  }
}
