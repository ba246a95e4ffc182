/*
 * Provides shared empty arrays, a rule for rounding array sizes, and a binary search over the used
 * part of a sorted long array.
 */
package unnamed;

/** Array helpers for {@link LongSparseArray}. */
public final class ArrayHelpers {
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    private ArrayHelpers() { }

    /**
     * Rounds the needed length up so that the array takes 2^n - 12 bytes, for n from 4 to 31.
     */
    public static int idealLongArraySize(int need) {
        // Example: need 3 (24 bytes) fails at 16 and 32 bytes, which leave 4 and 20 usable, and
        // fits at 64 bytes, so the result is 52 / 8 = 6 longs.
        for (int i = 4; i < 32; i++) {
            if (need * 8 <= (1 << i) - 12) {
                return ((1 << i) - 12) / 8;
            }
        }
        return need;
    }

    /**
     * Searches array[0, size), which must be sorted. Returns the index of value, or the bitwise
     * complement of the insertion point when value is absent.
     */
    public static int binarySearch(long[] array, int size, long value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            // The unsigned shift keeps the midpoint correct even when lo + hi exceeds
            // Integer.MAX_VALUE.
            int mid = (lo + hi) >>> 1;
            if (array[mid] < value) {
                lo = mid + 1;
            } else if (array[mid] > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        // Example: searching {2, 5, 9} for 6 ends with lo at 2 and returns -3; the caller recovers
        // the insertion point as ~result.
        return ~lo;
    }
}
