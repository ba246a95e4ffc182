/*
 * Resolves data-binding layouts for the app. collectDependencies gives the runtime one mapper per
 * feature module, and getDataBinder builds the bindings for the three launcher layouts itself. A
 * layout id that this mapper does not know gets null, and the runtime's other mappers handle it.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityGuideBindingImpl;
import unnamed.ActivityLinkCodeBindingImpl;
import unnamed.LauncherLayoutIds;
import unnamed.RadioGroupBindingImpl;

/**
 * The app's root mapper, as the data-binding compiler would generate it: it lists each module's
 * mapper, and maps the launcher's layouts, which have no module mapper of their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A fresh list of new mapper instances is built on every call, one for each module listed.
        List<DataBinderMapper> result = new ArrayList<>();
        result.add(new com.solvelin.login.DataBinderMapperImpl());
        result.add(new com.solvelin.scan.DataBinderMapperImpl());
        result.add(new com.solvelin.personalcenter.DataBinderMapperImpl());
        result.add(new com.solvelin.dailytrendchart.DataBinderMapperImpl());
        result.add(new com.solvelin.bsmonitoring.DataBinderMapperImpl());
        result.add(new com.solvelin.dailybs.DataBinderMapperImpl());
        return result;
    }

    /**
     * The launcher module has no mapper of its own; its layouts are mapped here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Layout ids are checked one after another. The main and guide layouts are bound with no
        // tag check, unlike activity_link_code.
        if (layoutId == LauncherLayoutIds.launcher_activity_main) {
            return new RadioGroupBindingImpl(bindingComponent, view);
        } else if (layoutId == LauncherLayoutIds.activity_guide) {
            return new ActivityGuideBindingImpl(bindingComponent, view);
        } else if (layoutId == LauncherLayoutIds.activity_link_code) {
            // The link-code binding is built only when the root view's tag is exactly the expected
            // layout tag. Any other tag, null included, throws and puts the tag it received in the
            // message.
            final Object tag = view.getTag();
            if ("layout/activity_link_code_0".equals(tag)) {
                return new ActivityLinkCodeBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_link_code is invalid. Received: " + tag);
        }
        // Null tells the runtime that this mapper has no binding for the id.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No multi-root layout is bound here: every id gets null.
        return null;
    }
}
