/*
 * Adds a constructor that sets a starting value, and get, which just returns getValue.
 */
package unnamed;

/**
 * Live data for a value that a layout shows; get gives the current value.
 */
public class LiveValue<T> extends ObservableValue<T> {

    public LiveValue() {
    }

    public LiveValue(T value) {
        setValue(value);
    }

    public T get() {
        return getValue();
    }
}
