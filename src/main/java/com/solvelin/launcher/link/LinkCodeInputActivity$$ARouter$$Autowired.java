/*
 * Fills LinkCodeInputActivity's fields through ARouter's injection hook: inject looks up the
 * serialization service, then copies the "bind_new_device" boolean extra into bindNewDevice,
 * keeping the field's current value when the extra is absent.
 */
package com.solvelin.launcher.link;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class LinkCodeInputActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        LinkCodeInputActivity substitute = (LinkCodeInputActivity)target;
        substitute.bindNewDevice = substitute.getIntent().getBooleanExtra("bind_new_device", substitute.bindNewDevice);
    }
}
