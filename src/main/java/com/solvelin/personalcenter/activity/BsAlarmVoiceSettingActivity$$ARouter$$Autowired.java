/*
 * Copies the int intent extras "alarmVoiceIndex" and "alarmStyleIndex" into the matching fields of
 * a BsAlarmVoiceSettingActivity, keeping each field's current value when its extra is absent. The
 * target must be that activity, or the cast throws ClassCastException.
 */
package com.solvelin.personalcenter.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class BsAlarmVoiceSettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BsAlarmVoiceSettingActivity substitute = (BsAlarmVoiceSettingActivity)target;
    substitute.voiceIndex = substitute.getIntent().getIntExtra("alarmVoiceIndex", substitute.voiceIndex);
    substitute.styleIndex = substitute.getIntent().getIntExtra("alarmStyleIndex", substitute.styleIndex);
  }
}
