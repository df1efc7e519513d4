/*
 * Fills PreviewActivity.transmissionJson from the intent extra "payload" when the activity is
 * injected.
 */
package hik.ebg.livepreview.videopreview.preivew;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PreviewActivity substitute = (PreviewActivity)target;
    // If there are no extras or no "payload" key, the field keeps its current value instead of
    // becoming null.
    substitute.transmissionJson = substitute.getIntent().getExtras() == null ? substitute.transmissionJson : substitute.getIntent().getExtras().getString("payload", substitute.transmissionJson);
  }
}
