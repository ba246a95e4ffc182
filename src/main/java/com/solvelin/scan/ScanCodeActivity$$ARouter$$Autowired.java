/*
 * Sets ScanCodeActivity.bindNewDevice from the intent's "bind_new_device" boolean extra. When the
 * extra is absent, the field keeps its current value. ScanCodeActivity reaches this through
 * ARouter's inject call in beforeInit.
 */
package com.solvelin.scan;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class ScanCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ScanCodeActivity substitute = (ScanCodeActivity)target;
    substitute.bindNewDevice = substitute.getIntent().getBooleanExtra("bind_new_device", substitute.bindNewDevice);
  }
}
