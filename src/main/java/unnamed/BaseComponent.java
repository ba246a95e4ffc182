package unnamed;

/** Base class of {@link PickerBase}. Declares nothing. */
public class BaseComponent {
}
