/*
 * Registers group dtc, whose single route /dtc/Dtc resolves to DailyTrendChartFragment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.solvelin.dailytrendchart.fragment.DailyTrendChartFragment;

import java.util.Map;

public class ARouter$$Group$$dtc implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The route is a fragment, so building this path and calling navigation() returns an instance
    // to embed.
    atlas.put("/dtc/Dtc", RouteMeta.build(RouteType.FRAGMENT, DailyTrendChartFragment.class, "/dtc/Dtc", "dtc", null, -1, -2147483648));
  }
}
