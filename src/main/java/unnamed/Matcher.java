package unnamed;

/**
 * Checks if elements match a criterion.
 *
 * @param <R> the type of the element to match
 */
public interface Matcher<R> {

  /**
   * Checks if an {@code element} matches this matcher.
   *
   * @param element the element {@code R} to be tested
   * @param scope the scope of the check
   * @return {@code true} if a match occurs, {@code false} otherwise
   */
  boolean matches(R element, Scope scope);

  /**
   * A scope passed to {@link #matches(Object, Scope)}.
   */
  interface Scope {

  }
}
