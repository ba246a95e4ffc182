package unnamed;

/** Parameter type of the {@link AbstractEncoder} constructor. Declares nothing. */
public class Config {
}
