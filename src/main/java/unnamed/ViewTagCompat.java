/*
 * Stores a value per view and integer key and returns the previous value. On ICE_CREAM_SANDWICH
 * and later, the view's own keyed tags are used. Below that, a WeakHashMap per key maps views to
 * weak references to values, so the map keeps neither the view nor the value alive.
 */
package unnamed;

import android.os.Build;
import android.util.SparseArray;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public class ViewTagCompat {

    public static final SparseArray<WeakHashMap<View, WeakReference<?>>> tagMaps
            = new SparseArray<>();

    /**
     * 设置View的tag并返回之前的tag
     *
     * @param view  作为键的View对象
     * @param value 跟View相关的值
     * @param key   一个整数作为数据的索引，建议采取R.id.XXX这样的资源id来避免和其它tag冲突
     */
    @SuppressWarnings("unchecked")
    public static <T> T swapTag(View view, T value, int key) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            Object tag = view.getTag(key);
            view.setTag(key, value);
            return (T) tag;
        }

        synchronized (tagMaps) {
            WeakHashMap<View, WeakReference<?>> tagMap = tagMaps.get(key);
            if (tagMap == null) {
                // 没有键，创建一个新的WeakHashMap对象作为键映射
                tagMap = new WeakHashMap<>();
                tagMaps.put(key, tagMap);
            }

            WeakReference<?> weakReference;
            if (value == null) {
                // A null value removes the entry. If the previous value has been collected, null
                // is returned.
                weakReference = tagMap.remove(view);
            } else {
                weakReference = tagMap.put(view, new WeakReference<>(value));
            }
            return weakReference == null ? null : (T) weakReference.get();
        }
    }
}
