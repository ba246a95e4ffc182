/*
 * Copies the "actionType" int extra into MdAndInsulinActivity.actionType when ARouter injects the
 * activity. A missing extra keeps the field's current value, which is 0 on a fresh instance.
 */
package com.solvelin.bsmonitoring.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class MdAndInsulinActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MdAndInsulinActivity substitute = (MdAndInsulinActivity)target;
    substitute.actionType = substitute.getIntent().getIntExtra("actionType", substitute.actionType);
  }
}
