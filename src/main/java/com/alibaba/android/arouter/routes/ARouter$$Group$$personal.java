package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.solvelin.personalcenter.activity.BsAlarmVoiceSettingActivity;
import com.solvelin.personalcenter.activity.BsParamActivity;
import com.solvelin.personalcenter.activity.FillPersonalInfoActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$personal implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/personal/center/alarm/voice/setting", RouteMeta.build(RouteType.ACTIVITY, BsAlarmVoiceSettingActivity.class, "/personal/center/alarm/voice/setting", "personal", new HashMap<String, Integer>() {{put("alarmVoiceIndex", 3); put("alarmStyleIndex", 3); }}, -1, -2147483648));
    atlas.put("/personal/center/bs/param/setting", RouteMeta.build(RouteType.ACTIVITY, BsParamActivity.class, "/personal/center/bs/param/setting", "personal", null, -1, -2147483648));
    atlas.put("/personal/center/fill/personal/info", RouteMeta.build(RouteType.ACTIVITY, FillPersonalInfoActivity.class, "/personal/center/fill/personal/info", "personal", null, -1, -2147483648));
  }
}
