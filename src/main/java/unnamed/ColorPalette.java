/*
 * Holds one shared array of fourteen opaque ARGB colours. Callers index it modulo its length, so
 * any count wraps around.
 */
package unnamed;

/**
 * The app's palette: the multi-day chart's days in turn, and the event time line's record types.
 */
public class ColorPalette {
    public static final int[] colors = {
            0xFF00D5B8, 0xFF3D7EFF, 0xFFFF9F1A, 0xFFB04FFF, 0xFFFF4D6A, 0xFF2BB24C, 0xFF8C6A3F,
            0xFF00A3E0, 0xFFE0C200, 0xFF6B4CE6, 0xFFFF7AC6, 0xFF5A6B7D, 0xFF9ACD32, 0xFFC0392B
    };
}
