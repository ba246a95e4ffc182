package unnamed;

/**
 * These string ids share the upper half 0x7f11 rather than 0x7f0b, so neither value equals any
 * layout id here.
 */
public final class StringIds {
  public static final int srl_component_falsify = 0x7f11020d;

  public static final int srl_content_empty = 0x7f11020e;
}
