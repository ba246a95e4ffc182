package unnamed;

import com.blankj.utilcode.util.ObjectUtils;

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
}
