package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.solvelin.bsmonitoring.BsMonitoringFragment;
import com.solvelin.bsmonitoring.activity.ChartExtendActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$bsm implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/bsm/Bsm", RouteMeta.build(RouteType.FRAGMENT, BsMonitoringFragment.class, "/bsm/Bsm", "bsm", null, -1, -2147483648));
    atlas.put("/bsm/chart/extend", RouteMeta.build(RouteType.ACTIVITY, ChartExtendActivity.class, "/bsm/chart/extend", "bsm", new HashMap<String, Integer>() {{put("bsDataList", 9); put("hour", 3); put("startMill", 4); put("endMill", 4); }}, -1, -2147483648));
  }
}
