/*
 * Registers group psc, whose single route /psc/Psc resolves to PersonalCenterFragment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import unnamed.PersonalCenterFragment;

public class ARouter$$Group$$psc implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // As a fragment route, navigation() returns a fresh PersonalCenterFragment rather than
    // starting anything.
    atlas.put("/psc/Psc", RouteMeta.build(RouteType.FRAGMENT, PersonalCenterFragment.class, "/psc/Psc", "psc", null, -1, -2147483648));
  }
}
