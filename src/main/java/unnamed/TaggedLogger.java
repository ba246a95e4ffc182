/*
 * Holds only a tag, which forClass takes from the class's simple name; for example,
 * SensorDataHelper gives "SensorDataHelper".
 */
package unnamed;

/** A logger tagged with a class's simple name. */
public class TaggedLogger {
    public final String tag;

    private TaggedLogger(String tag) {
        this.tag = tag;
    }

    public static TaggedLogger forClass(Class<?> cls) {
        return new TaggedLogger(cls.getSimpleName());
    }
}
