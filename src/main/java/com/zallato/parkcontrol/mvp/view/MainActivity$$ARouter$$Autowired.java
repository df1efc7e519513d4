/*
 * An ARouter ISyringe whose inject fills MainActivity's string fields from the launching intent's
 * extras, reading each key through Bundle.getString with the field's current value as the default.
 */
package com.zallato.parkcontrol.mvp.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the "projid", "password", "userid" and "username" extras into their fields. A missing
 * extra leaves the field unchanged, null by default.
 */
public class MainActivity$$ARouter$$Autowired implements ISyringe {
  /**
   * Filled on each inject call.
   */
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a MainActivity, or this cast throws ClassCastException.
    MainActivity substitute = (MainActivity)target;
    // Bundle.getString also returns the default when the key is mapped to null, so an explicit
    // null extra keeps the current value too.
    substitute.projid = substitute.getIntent().getExtras() == null ? substitute.projid : substitute.getIntent().getExtras().getString("projid", substitute.projid);
    substitute.password = substitute.getIntent().getExtras() == null ? substitute.password : substitute.getIntent().getExtras().getString("password", substitute.password);
    substitute.userid = substitute.getIntent().getExtras() == null ? substitute.userid : substitute.getIntent().getExtras().getString("userid", substitute.userid);
    // The fields are package-private, which lets this same-package class write them directly.
    substitute.username = substitute.getIntent().getExtras() == null ? substitute.username : substitute.getIntent().getExtras().getString("username", substitute.username);
  }
}
