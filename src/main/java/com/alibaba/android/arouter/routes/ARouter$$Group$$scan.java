/*
 * Registers the scan group: the code scanner and its tips screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.solvelin.scan.ScanCodeActivity;
import com.solvelin.scan.ScanCodeTipsActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$scan implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both scan routes declare bind_new_device, matching the guide and link-code routes in name
    // and kind.
    atlas.put("/scan/main", RouteMeta.build(RouteType.ACTIVITY, ScanCodeActivity.class, "/scan/main", "scan", new HashMap<String, Integer>() {{put("bind_new_device", 0); }}, -1, -2147483648));
    atlas.put("/scan/main/prompt", RouteMeta.build(RouteType.ACTIVITY, ScanCodeTipsActivity.class, "/scan/main/prompt", "scan", new HashMap<String, Integer>() {{put("bind_new_device", 0); }}, -1, -2147483648));
  }
}
