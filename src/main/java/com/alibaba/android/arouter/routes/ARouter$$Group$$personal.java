/*
 * Registers the personal group, the activities reached from the personal centre. Every path starts
 * with /personal/center, while the group stays personal. The centre's fragment itself sits in the
 * separate psc group. Insertion order does not matter, because the atlas is keyed by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.solvelin.personalcenter.activity.BloodGlucoseAlarmRecordActivity;
import com.solvelin.personalcenter.activity.BsAlarmVoiceSettingActivity;
import com.solvelin.personalcenter.activity.BsParamActivity;
import com.solvelin.personalcenter.activity.ConnectSensorFailActivity;
import com.solvelin.personalcenter.activity.DataSharingActivity;
import com.solvelin.personalcenter.activity.FillPersonalInfoActivity;
import com.solvelin.personalcenter.activity.LifeEventsNewActivity;
import com.solvelin.personalcenter.activity.MyDeviceActivity;
import com.solvelin.personalcenter.activity.MyReportActivity;
import com.solvelin.personalcenter.activity.ViewBloodGlucoseDataActivity;
import com.solvelin.personalcenter.activity.ViewReportActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$personal implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The alarm voice setting screen takes two extras of the same kind, alarmVoiceIndex and
    // alarmStyleIndex.
    atlas.put("/personal/center/alarm/voice/setting", RouteMeta.build(RouteType.ACTIVITY, BsAlarmVoiceSettingActivity.class, "/personal/center/alarm/voice/setting", "personal", new HashMap<String, Integer>() {{put("alarmVoiceIndex", 3); put("alarmStyleIndex", 3); }}, -1, -2147483648));
    // The parameter, personal info, alarm record, data sharing, life event, device, report and
    // sensor failure screens declare no extras, so their maps are null.
    atlas.put("/personal/center/bs/param/setting", RouteMeta.build(RouteType.ACTIVITY, BsParamActivity.class, "/personal/center/bs/param/setting", "personal", null, -1, -2147483648));
    atlas.put("/personal/center/fill/personal/info", RouteMeta.build(RouteType.ACTIVITY, FillPersonalInfoActivity.class, "/personal/center/fill/personal/info", "personal", null, -1, -2147483648));
    atlas.put("/personal/center/alarm/events", RouteMeta.build(RouteType.ACTIVITY, BloodGlucoseAlarmRecordActivity.class, "/personal/center/alarm/events", "personal", null, -1, -2147483648));
    atlas.put("/personal/center/data/sharing", RouteMeta.build(RouteType.ACTIVITY, DataSharingActivity.class, "/personal/center/data/sharing", "personal", null, -1, -2147483648));
    atlas.put("/personal/center/life/events/new", RouteMeta.build(RouteType.ACTIVITY, LifeEventsNewActivity.class, "/personal/center/life/events/new", "personal", null, -1, -2147483648));
    atlas.put("/personal/center/my/device", RouteMeta.build(RouteType.ACTIVITY, MyDeviceActivity.class, "/personal/center/my/device", "personal", null, -1, -2147483648));
    atlas.put("/personal/center/my/report", RouteMeta.build(RouteType.ACTIVITY, MyReportActivity.class, "/personal/center/my/report", "personal", null, -1, -2147483648));
    atlas.put("/personal/center/sensor/connect/fail", RouteMeta.build(RouteType.ACTIVITY, ConnectSensorFailActivity.class, "/personal/center/sensor/connect/fail", "personal", null, -1, -2147483648));
    // The glucose data viewer takes one extra, device_name.
    atlas.put("/personal/center/view/blood/glucose/data", RouteMeta.build(RouteType.ACTIVITY, ViewBloodGlucoseDataActivity.class, "/personal/center/view/blood/glucose/data", "personal", new HashMap<String, Integer>() {{put("device_name", 8); }}, -1, -2147483648));
    // The report viewer takes reportUrl and reportName. Both have the same kind as device_name
    // above, so callers put them with the same type.
    atlas.put("/personal/center/view/report", RouteMeta.build(RouteType.ACTIVITY, ViewReportActivity.class, "/personal/center/view/report", "personal", new HashMap<String, Integer>() {{put("reportUrl", 8); put("reportName", 8); }}, -1, -2147483648));
  }
}
