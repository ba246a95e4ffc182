package com.solvelin.base;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import com.solvelin.base.IBaseViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Routes lifecycle events to the IBaseViewModel hooks.
 */
public class IBaseViewModel_LifecycleAdapter implements GeneratedAdapter {
    public final IBaseViewModel target;

    public IBaseViewModel_LifecycleAdapter(IBaseViewModel target) {
        this.target = target;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        // Without a logger each hook always runs. With one, a hook runs only if approveCall
        // returns true.
        boolean hasLogger = logger != null;
        // The onAny pass calls only onAny. The per-event hooks run in a separate pass with onAny
        // false.
        if (onAny) {
            if (!hasLogger || logger.approveCall("onAny", 4)) {
                this.target.onAny(owner, event);
            }

        } else {
            // ON_ANY and any unlisted event call no hook in this branch.
            if (event == Lifecycle.Event.ON_CREATE) {
                if (!hasLogger || logger.approveCall("onCreate", 1)) {
                    this.target.onCreate();
                }

            } else if (event == Lifecycle.Event.ON_DESTROY) {
                if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                    this.target.onDestroy();
                }

            } else if (event == Lifecycle.Event.ON_START) {
                if (!hasLogger || logger.approveCall("onStart", 1)) {
                    this.target.onStart();
                }

            } else if (event == Lifecycle.Event.ON_STOP) {
                if (!hasLogger || logger.approveCall("onStop", 1)) {
                    this.target.onStop();
                }

            } else if (event == Lifecycle.Event.ON_RESUME) {
                if (!hasLogger || logger.approveCall("onResume", 1)) {
                    this.target.onResume();
                }

            } else if (event == Lifecycle.Event.ON_PAUSE) {
                if (!hasLogger || logger.approveCall("onPause", 1)) {
                    this.target.onPause();
                }

            }
        }
    }
}
