package unnamed;

/** The axis argument of {@link ValueFormatter#format}. Declares nothing. */
public class ChartAxis {
}
