/*
 * Registers the bsm route group. loadInto fills ARouter's atlas with the monitoring fragment and
 * its record and chart screens, keyed by path. ARouter$$Root$$app maps the group name bsm to this
 * class, and ARouter loads it the first time a path in that group is built.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.solvelin.bsmonitoring.BsMonitoringFragment;
import com.solvelin.bsmonitoring.activity.ChartExtendActivity;
import com.solvelin.bsmonitoring.activity.DietRecordActivity;
import com.solvelin.bsmonitoring.activity.FingerBloodRecordActivity;
import com.solvelin.bsmonitoring.activity.HealthStatusRecordActivity;
import com.solvelin.bsmonitoring.activity.MdAndInsulinActivity;
import com.solvelin.bsmonitoring.activity.MotionRecordActivity;
import com.solvelin.bsmonitoring.activity.SleepRecordActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$bsm implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteMeta.build takes these arguments in order: route type, target class, path, group, a map
    // of injected extras, priority -1 and Integer.MIN_VALUE as the extra flags. The path always
    // repeats the map key, and the group is bsm, the path's first segment.
    atlas.put("/bsm/Bsm", RouteMeta.build(RouteType.FRAGMENT, BsMonitoringFragment.class, "/bsm/Bsm", "bsm", null, -1, -2147483648));
    // The chart screen declares four extras, each mapped to the kind that ARouter injects it as. A
    // caller must put each value under the same name and with the matching type.
    atlas.put("/bsm/chart/extend", RouteMeta.build(RouteType.ACTIVITY, ChartExtendActivity.class, "/bsm/chart/extend", "bsm", new HashMap<String, Integer>() {{put("bsDataList", 9); put("hour", 3); put("startMill", 4); put("endMill", 4); }}, -1, -2147483648));
    // The diet record takes no injected extras, so its map is null.
    atlas.put("/bsm/diet/record", RouteMeta.build(RouteType.ACTIVITY, DietRecordActivity.class, "/bsm/diet/record", "bsm", null, -1, -2147483648));
    // BsMonitoringFragment.openRecord sends both the medication and the insulin grid entries to
    // this one route. It tells them apart by putting actionType with withInt, which must agree
    // with the kind declared here.
    atlas.put("/bsm/md/and/insulin", RouteMeta.build(RouteType.ACTIVITY, MdAndInsulinActivity.class, "/bsm/md/and/insulin", "bsm", new HashMap<String, Integer>() {{put("actionType", 3); }}, -1, -2147483648));
    // The finger blood, health status, motion and sleep routes, like diet, declare no extras.
    atlas.put("/bsm/finger/blood/record", RouteMeta.build(RouteType.ACTIVITY, FingerBloodRecordActivity.class, "/bsm/finger/blood/record", "bsm", null, -1, -2147483648));
    atlas.put("/bsm/health/status/record", RouteMeta.build(RouteType.ACTIVITY, HealthStatusRecordActivity.class, "/bsm/health/status/record", "bsm", null, -1, -2147483648));
    atlas.put("/bsm/motion/record", RouteMeta.build(RouteType.ACTIVITY, MotionRecordActivity.class, "/bsm/motion/record", "bsm", null, -1, -2147483648));
    atlas.put("/bsm/sleep/record", RouteMeta.build(RouteType.ACTIVITY, SleepRecordActivity.class, "/bsm/sleep/record", "bsm", null, -1, -2147483648));
  }
}
