/*
 * Registers group web, whose only route /web/main opens WebActivity with no declared extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.solvelin.common.web.WebActivity;

import java.util.Map;

public class ARouter$$Group$$web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No extras are declared, so ARouter injects nothing into WebActivity for this path.
    atlas.put("/web/main", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/web/main", "web", null, -1, -2147483648));
  }
}
