/*
 * Abstract BaseTransform subclass; both constructors end in the no-argument one.
 */
package unnamed;

public abstract class AbstractEncoder extends BaseTransform {
  public AbstractEncoder() { }
  public AbstractEncoder(Config config) {
      this();
  }


}
