/*
 * Re-exports the month_array resource id under this class.
 */
package unnamed;

/**
 * The daily tab's string arrays.
 */
public class ArrayResIds {
    public static final int month_array = R.array.month_array;
}
