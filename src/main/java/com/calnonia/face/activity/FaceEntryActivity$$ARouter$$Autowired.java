/*
 * Copies FaceEntryActivity's routing extras from its launching intent into the matching public
 * fields when ARouter injection runs. Each lookup falls back to the field's current value, so
 * absent extras keep the defaults declared on the activity, such as -1 for source_type and
 * face_state.
 */
package com.calnonia.face.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FaceEntryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FaceEntryActivity substitute = (FaceEntryActivity)target;
    substitute.sourceType = substitute.getIntent().getIntExtra("source_type", substitute.sourceType);
    substitute.faceState = substitute.getIntent().getIntExtra("face_state", substitute.faceState);
    // String extras are read through getExtras(), which is null when the intent carries no extras
    // at all. The check keeps the existing field value in that case instead of dereferencing null.
    substitute.projectId = substitute.getIntent().getExtras() == null ? substitute.projectId : substitute.getIntent().getExtras().getString("project_id", substitute.projectId);
    substitute.houseId = substitute.getIntent().getExtras() == null ? substitute.houseId : substitute.getIntent().getExtras().getString("house_id", substitute.houseId);
    substitute.houseRole = substitute.getIntent().getExtras() == null ? substitute.houseRole : substitute.getIntent().getExtras().getString("house_role", substitute.houseRole);
    substitute.personId = substitute.getIntent().getExtras() == null ? substitute.personId : substitute.getIntent().getExtras().getString("intent_person_id", substitute.personId);
    substitute.isZhenOther = substitute.getIntent().getBooleanExtra("intent_is_fase_zhenxin_other", substitute.isZhenOther);
    substitute.onlyUpload = substitute.getIntent().getBooleanExtra("intent_only_upload", substitute.onlyUpload);
    substitute.faceUrl = substitute.getIntent().getExtras() == null ? substitute.faceUrl : substitute.getIntent().getExtras().getString("intent_face_url", substitute.faceUrl);
  }
}
