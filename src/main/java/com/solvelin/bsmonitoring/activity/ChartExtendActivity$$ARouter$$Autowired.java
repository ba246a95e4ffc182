/*
 * Fills ChartExtendActivity's routed fields from its launch intent when
 * ARouter.getInstance().inject is called on it. The reading list comes from the "bsDataList" extra
 * and is null if that extra is absent. The "hour", "startMill" and "endMill" extras fall back to
 * the field's current value, so a missing extra leaves 0 on a fresh activity.
 */
package com.solvelin.bsmonitoring.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class ChartExtendActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChartExtendActivity substitute = (ChartExtendActivity)target;
    substitute.bloodGlucoseList = (java.util.ArrayList<com.solvelin.common.entity.BloodGlucoseEntity.BloodGlucoseEntity>)substitute.getIntent().getSerializableExtra("bsDataList");
    substitute.hour = substitute.getIntent().getIntExtra("hour", substitute.hour);
    substitute.startMill = substitute.getIntent().getLongExtra("startMill", substitute.startMill);
    substitute.endMill = substitute.getIntent().getLongExtra("endMill", substitute.endMill);
  }
}
