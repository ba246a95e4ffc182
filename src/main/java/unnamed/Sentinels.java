package unnamed;

/**
 * Two distinct marker instances.
 */
public class Sentinels {

  /**
   * The class has no state, so only identity tells the two markers apart.
   */
  public static Sentinels FIRST = new Sentinels();
  public static Sentinels SECOND = new Sentinels();
}
