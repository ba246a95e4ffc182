/*
 * Takes the new state as a plain int.
 */
package unnamed;

/**
 * Told a new state.
 */
public interface OnStateChangedListener {
    void onStateChanged(int state);
}
