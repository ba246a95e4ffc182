/*
 * Copies the "bind_new_device" and "is_use_helper_jump" boolean extras from GuideActivity's
 * launching Intent into its fields; ARouter's inject call in GuideActivity.init runs it. If an
 * extra is missing, the field keeps its current value, which is passed as the default.
 */
package com.solvelin.launcher.guide;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class GuideActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GuideActivity substitute = (GuideActivity)target;
    substitute.bindNewDevice = substitute.getIntent().getBooleanExtra("bind_new_device", substitute.bindNewDevice);
    substitute.isUseHelperJump = substitute.getIntent().getBooleanExtra("is_use_helper_jump", substitute.isUseHelperJump);
  }
}
