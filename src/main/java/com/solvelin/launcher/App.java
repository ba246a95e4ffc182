/*
 * Process start: runs the base application, sets up utilcode, adds ARouter's route groups by hand,
 * initialises ARouter, and finally starts the xDrip connector. The route groups are added before
 * ARouter.init, so the tables exist before any navigation.
 */
package com.solvelin.launcher;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;
import com.blankj.utilcode.util.Utils;
import com.nh.sugarjoy.xDripConnector;
import com.solvelin.base.BaseApplication;

import java.util.Map;
import java.util.TreeMap;

/**
 * The app's process: sets utilcode, the route tables, ARouter and the xDrip connector going.
 */
public class App extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        registerRoutes();
        ARouter.init(this);
        xDripConnector.Initialize(this);
    }

    /**
     * ARouter finds its route groups by scanning dex files; the groups are registered here
     * instead, ARouter's own services group included.
     */
    private void registerRoutes() {
        // The TreeMap adds the groups in sorted key order. A group name present in both roots
        // keeps the app root's class, since that root loads second.
        Map<String, Class<? extends IRouteGroup>> groups = new TreeMap<>();
        new ARouter$$Root$$arouterapi().loadInto(groups);
        new ARouter$$Root$$app().loadInto(groups);
        try {
            for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
                // Each group class is built through its public no-argument constructor.
                LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().getConstructor().newInstance());
            }
        } catch (ReflectiveOperationException e) {
            // A group that cannot be built stops startup, rather than leaving its routes missing.
            throw new IllegalStateException(e);
        }
    }
}
