/*
 * Maps each group name to its group class. ARouter reads this at start-up and loads a group's
 * routes only when a path in that group is first built.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The app's route groups, as arouter-compiler would list them.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each key must equal the group argument that its class passes to RouteMeta.build. The order
    // does not matter, because this is a map.
    routes.put("dtc", ARouter$$Group$$dtc.class);
    routes.put("bsm", ARouter$$Group$$bsm.class);
    routes.put("dbs", ARouter$$Group$$dbs.class);
    routes.put("launch", ARouter$$Group$$launch.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("personal", ARouter$$Group$$personal.class);
    routes.put("psc", ARouter$$Group$$psc.class);
    routes.put("scan", ARouter$$Group$$scan.class);
    routes.put("web", ARouter$$Group$$web.class);
  }
}
