package unnamed;

public final class CubicEasing {
  /**
   * @param time     当前位置
   * @param begin    起始值
   * @param change   变化量
   * @param duration 持续时间
   */
  public static float easeOutCubic(float time, float begin, float change, float duration) {
    // t/d-1 runs from -1 to 0, so t=0 gives begin and t=d gives begin+change.
    return change * ((time = time / duration - 1) * time * time + 1) + begin;
  }

/**
 * @param time     当前位置
 * @param begin    起始值
 * @param change   变化量
 * @param duration 持续时间
 */
  public static float easeInOutCubic(float time, float begin, float change, float duration) {
   // The two halves meet at t=d/2.
   return (time /= duration / 2) < 1 ? change / 2 * time * time * time + begin : change / 2 * ((time -= 2) * time * time + 2) + begin;
  }
}
