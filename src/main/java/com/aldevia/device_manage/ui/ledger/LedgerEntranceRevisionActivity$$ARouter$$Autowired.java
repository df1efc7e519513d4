/*
 * Fills the target LedgerEntranceRevisionActivity's params field from the "params" string extra of
 * its launching intent each time ARouter injection runs on it. If that extra is missing, params
 * stays null.
 */
package com.aldevia.device_manage.ui.ledger;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LedgerEntranceRevisionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LedgerEntranceRevisionActivity substitute = (LedgerEntranceRevisionActivity)target;
    substitute.params = substitute.getIntent().getStringExtra("params");
  }
}
