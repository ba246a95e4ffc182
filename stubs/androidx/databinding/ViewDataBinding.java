/*
 * Stand-in for the androidx data-binding runtime's ViewDataBinding (the runtime is not served):
 * the members the app's bindings call. A rebind runs at once on the calling thread. Live data is
 * watched from its registration until unbind, whatever the lifecycle owner's state.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

public abstract class ViewDataBinding extends BaseObservable {
    private final View root;
    private final Object[] registrations;
    private boolean rebinding;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.registrations = new Object[localFieldCount];
    }

    public View getRoot() {
        return root;
    }

    public abstract boolean setVariable(int variableId, Object value);

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    public abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Runs the pending bindings now, unless a pass is already running. */
    public void requestRebind() {
        // A request made while a pass runs is dropped, not queued; the runtime schedules another
        // pass after the current one, so here a change raised by executeBindings waits for the
        // next request.
        if (rebinding) {
            return;
        }
        rebinding = true;
        try {
            if (hasPendingBindings()) {
                executeBindings();
            }
        } finally {
            rebinding = false;
        }
    }

    /** Bindings here watch their fields and live data without a lifecycle owner (see above). */
    public void setLifecycleOwner(LifecycleOwner owner) {
    }

    /** Drops every registration this binding holds. */
    public void unbind() {
        for (int i = 0; i < registrations.length; i++) {
            unregister(i);
        }
    }

    /** The stand-in finds bindings through the mappers, not through the root view's tag. */
    protected void setRootTag(View view) {
    }

    /**
     * An included layout's binding rebinds at once by itself, so it needs no link to the binding
     * that includes it.
     */
    protected void setContainedBinding(ViewDataBinding included) {
    }

    /** Runs the other binding's pending bindings. */
    protected void executeBindingsOn(ViewDataBinding other) {
        other.requestRebind();
    }

    /** Watches an observable field in slot localFieldId; a change reaches onFieldChange. */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        if (observable == null) {
            unregister(localFieldId);
            return false;
        }
        if (registrations[localFieldId] instanceof FieldListener
                && ((FieldListener) registrations[localFieldId]).target == observable) {
            return false;
        }
        unregister(localFieldId);
        FieldListener listener = new FieldListener(localFieldId, observable);
        registrations[localFieldId] = listener;
        observable.addOnPropertyChangedCallback(listener);
        return true;
    }

    /** Watches a live data in slot localFieldId (on the main thread); a change reaches onFieldChange. */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        if (registrations[localFieldId] instanceof LiveDataListener
                && ((LiveDataListener) registrations[localFieldId]).target == liveData) {
            return false;
        }
        unregister(localFieldId);
        if (liveData == null) {
            return false;
        }
        LiveDataListener listener = new LiveDataListener(localFieldId, liveData);
        registrations[localFieldId] = listener;
        // observeForever delivers an already set value at once, and that call reaches
        // onFieldChange; the runtime ignores changes fired while it registers live data.
        liveData.observeForever(listener);
        return true;
    }

    private void unregister(int localFieldId) {
        Object registration = registrations[localFieldId];
        if (registration instanceof FieldListener) {
            FieldListener listener = (FieldListener) registration;
            listener.target.removeOnPropertyChangedCallback(listener);
        } else if (registration instanceof LiveDataListener) {
            ((LiveDataListener) registration).target.removeObserver((LiveDataListener) registration);
        }
        registrations[localFieldId] = null;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    private class FieldListener extends Observable.OnPropertyChangedCallback {
        final int localFieldId;
        final Observable target;

        FieldListener(int localFieldId, Observable target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            handleFieldChange(localFieldId, sender, propertyId);
        }
    }

    private class LiveDataListener implements Observer<Object> {
        final int localFieldId;
        final LiveData<?> target;

        LiveDataListener(int localFieldId, LiveData<?> target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @Override
        public void onChanged(Object value) {
            handleFieldChange(localFieldId, target, 0);
        }
    }

    /**
     * Collects the views of a bound layout into slots: a view tagged "binding_N" goes to slot N,
     * the root (tagged "layout/...") to slot 0, a view whose id is in viewsWithIds to the slot
     * given there, and a view tagged "layout/NAME_0" of a layout that includes names is bound.
     */
    protected static Object[] mapBindings(Object bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith("layout")) {
                bindings[0] = view;
            } else if (includes != null && includes.layouts.containsKey(text)) {
                int[] slotAndLayout = includes.layouts.get(text);
                bindings[slotAndLayout[0]] = DataBindingUtil.bind(view, slotAndLayout[1]);
                return;
            } else if (text.startsWith("binding_")) {
                int index = Integer.parseInt(text.substring("binding_".length()));
                if (index < bindings.length && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }
        if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && index < bindings.length && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** The layouts included in a layout, each with its binding slot. */
    public static class IncludedLayouts {
        final Map<String, int[]> layouts = new HashMap<>();

        public IncludedLayouts(int bindingCount) {
        }

        /** The named layouts, included in the view at slot index, go to slots. */
        public void setIncludes(int index, String[] names, int[] slots, int[] layoutIds) {
            for (int n = 0; n < names.length; n++) {
                layouts.put("layout/" + names[n] + "_0", new int[]{slots[n], layoutIds[n]});
            }
        }
    }
}
