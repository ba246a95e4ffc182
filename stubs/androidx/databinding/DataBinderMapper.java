/*
 * Stand-in for the data-binding runtime's DataBinderMapper: maps a layout id to the binding
 * class written for it; each module's mapper names the mappers it depends on.
 */
package androidx.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

/**
 * Unlike the library class, it declares no getLayoutId or convertBrIdToString.
 */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
