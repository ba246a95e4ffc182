/*
 * Registers the login group: the login, modify-password and register activities, keyed by their
 * /login paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.solvelin.login.LoginActivity;
import com.solvelin.login.ModifyPasswordActivity;
import com.solvelin.login.RegisterActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login/main", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/main", "login", null, -1, -2147483648));
    // The modify-password screen is the only login route with an extra, type, so a caller must put
    // an int-compatible value under that name for it to be injected.
    atlas.put("/login/modify/password/main", RouteMeta.build(RouteType.ACTIVITY, ModifyPasswordActivity.class, "/login/modify/password/main", "login", new HashMap<String, Integer>() {{put("type", 3); }}, -1, -2147483648));
    atlas.put("/login/register/main", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/login/register/main", "login", null, -1, -2147483648));
  }
}
