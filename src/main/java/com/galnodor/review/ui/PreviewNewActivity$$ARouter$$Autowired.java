/*
 * Fills a PreviewNewActivity's launch fields from the intent that started it. Each field keeps its
 * current value when its key is absent, so the activity's own initial values act as defaults. The
 * three strings are read from the extras Bundle only when one exists. The int and the four
 * booleans use the intent's typed getters, which fall back to the same defaults.
 */
package com.galnodor.review.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PreviewNewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PreviewNewActivity substitute = (PreviewNewActivity)target;
    // A present key with a null string value would replace the default with null, because
    // getString returns its default only when the key is missing.
    substitute.projectId = substitute.getIntent().getExtras() == null ? substitute.projectId : substitute.getIntent().getExtras().getString("project_id", substitute.projectId);
    substitute.pkdn = substitute.getIntent().getExtras() == null ? substitute.pkdn : substitute.getIntent().getExtras().getString("pkdn", substitute.pkdn);
    substitute.name = substitute.getIntent().getExtras() == null ? substitute.name : substitute.getIntent().getExtras().getString("name", substitute.name);
    // getIntExtra and getBooleanExtra already return the passed default when the intent has no
    // extras, so these lines need no null check.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.isVideoPlaybackEnable = substitute.getIntent().getBooleanExtra("isVideoPlaybackEnable", substitute.isVideoPlaybackEnable);
    substitute.isReportEnable = substitute.getIntent().getBooleanExtra("isReportEnable", substitute.isReportEnable);
    substitute.isRejectEnable = substitute.getIntent().getBooleanExtra("isRejectEnable", substitute.isRejectEnable);
    substitute.isApproveEnable = substitute.getIntent().getBooleanExtra("isApproveEnable", substitute.isApproveEnable);
  }
}
