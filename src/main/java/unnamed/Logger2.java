package unnamed;

/** A logger tagged with a class's simple name. */
public class Logger2 {
    public final String tag;

    private Logger2(String tag) {
        this.tag = tag;
    }

    public static Logger2 forClass(Class<?> cls) {
        return new Logger2(cls.getSimpleName());
    }
}
