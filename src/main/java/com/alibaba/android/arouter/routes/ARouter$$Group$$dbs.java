/*
 * Registers group dbs, whose only route /dbs/Dbs resolves to the DailyBsFragment fragment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import unnamed.DailyBsFragment;

public class ARouter$$Group$$dbs implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Because the route type is FRAGMENT, navigation() on this path returns a new fragment
    // instance instead of starting an activity.
    atlas.put("/dbs/Dbs", RouteMeta.build(RouteType.FRAGMENT, DailyBsFragment.class, "/dbs/Dbs", "dbs", null, -1, -2147483648));
  }
}
