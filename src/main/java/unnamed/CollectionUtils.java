package unnamed;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.Collection;

/**
 * Emptiness checks for strings, collections, maps and arrays.
 */
public class CollectionUtils {

    public static boolean isEmpty(Object value) {
        return ObjectUtils.isEmpty(value);
    }

    public static boolean isNotEmpty(Object value) {
        return ObjectUtils.isNotEmpty(value);
    }

    public static boolean isNotNull(Object value) {
        return value != null;
    }

    /**
     * True for null or an empty collection.
     */
    public static boolean isEmptyCollection(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmptyCollection(Collection<?> collection) {
        return !isEmptyCollection(collection);
    }
}
