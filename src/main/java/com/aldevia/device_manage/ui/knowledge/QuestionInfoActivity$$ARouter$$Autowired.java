/*
 * Copies router-passed intent extras into a QuestionInfoActivity instance. "type" is read as an
 * int that falls back to the field's current value when absent, and "dtId" is read as a string
 * that is null when absent.
 */
package com.aldevia.device_manage.ui.knowledge;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QuestionInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QuestionInfoActivity substitute = (QuestionInfoActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.dtId = substitute.getIntent().getStringExtra("dtId");
  }
}
