/*
 * Stand-in for the data-binding runtime's DataBindingUtil: inflates a layout and asks the app's
 * mappers for its binding. The app's root mapper is androidx.databinding.DataBinderMapperImpl
 * (the class the data-binding compiler would generate); its dependencies are searched as well.
 */
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataBindingUtil {
    private static List<DataBinderMapper> mappers;

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Binds only the last child, whereas the library binds every view that setContentView
        // added when there are several.
        return bind(content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root, layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(null, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        // Throws here; the library's lookup returns null when no mapper knows the layout.
        throw new IllegalArgumentException("No binding for layout " + layoutId);
    }

    private static synchronized List<DataBinderMapper> mappers() {
        if (mappers == null) {
            mappers = new ArrayList<>();
            try {
                collect((DataBinderMapper) Class.forName("androidx.databinding.DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance(), new HashSet<>());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return mappers;
    }

    private static void collect(DataBinderMapper mapper, Set<Class<?>> seen) {
        if (seen.add(mapper.getClass())) {
            mappers.add(mapper);
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                collect(dependency, seen);
            }
        }
    }
}
