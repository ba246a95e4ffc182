/*
 * Gives data classes an empty onCleared for subclasses to override.
 */
package unnamed;

/**
 * Data layer of a view model. onCleared runs when its view model is cleared.
 */
public class BaseModel {

    public void onCleared() {
    }
}
