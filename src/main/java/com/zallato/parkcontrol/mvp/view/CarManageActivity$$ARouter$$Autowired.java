/*
 * Copies the approvearea, spaceno, id and projid string extras from a CarManageActivity's
 * launching Intent into its fields. Each field keeps its current value when the Intent has no
 * extras bundle or that key is missing, so defaults set on the activity survive injection.
 */
package com.zallato.parkcontrol.mvp.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CarManageActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast throws ClassCastException if target is not a CarManageActivity, so this
        // injector only suits that activity.
        CarManageActivity substitute = (CarManageActivity)target;
        substitute.approvearea = substitute.getIntent().getExtras() == null ? substitute.approvearea : substitute.getIntent().getExtras().getString("approvearea", substitute.approvearea);
        substitute.spaceno = substitute.getIntent().getExtras() == null ? substitute.spaceno : substitute.getIntent().getExtras().getString("spaceno", substitute.spaceno);
        substitute.id = substitute.getIntent().getExtras() == null ? substitute.id : substitute.getIntent().getExtras().getString("id", substitute.id);
        substitute.projid = substitute.getIntent().getExtras() == null ? substitute.projid : substitute.getIntent().getExtras().getString("projid", substitute.projid);
    }
}
