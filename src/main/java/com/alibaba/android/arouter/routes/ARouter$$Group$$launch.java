/*
 * Registers the launch group: the launcher, main, guide and link-code input activities. ARouter
 * loads it when a /launch path is first built.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.solvelin.launcher.LauncherActivity;
import com.solvelin.launcher.MainActivity;
import com.solvelin.launcher.guide.GuideActivity;
import com.solvelin.launcher.link.LinkCodeInputActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$launch implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The guide screen declares two extras, bind_new_device and is_use_helper_jump, both of the
    // same kind. Callers must put values of that type under these exact names.
    atlas.put("/launch/guide", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/launch/guide", "launch", new HashMap<String, Integer>() {{put("bind_new_device", 0); put("is_use_helper_jump", 0); }}, -1, -2147483648));
    // The launcher and main activities take no injected extras.
    atlas.put("/launch/launch", RouteMeta.build(RouteType.ACTIVITY, LauncherActivity.class, "/launch/launch", "launch", null, -1, -2147483648));
    atlas.put("/launch/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/launch/main", "launch", null, -1, -2147483648));
    // bind_new_device is declared here with the same name and kind as on the guide route and on
    // both scan routes.
    atlas.put("/launch/link/code/input", RouteMeta.build(RouteType.ACTIVITY, LinkCodeInputActivity.class, "/launch/link/code/input", "launch", new HashMap<String, Integer>() {{put("bind_new_device", 0); }}, -1, -2147483648));
  }
}
