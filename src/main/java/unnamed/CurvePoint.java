/*
 * A plain value holder. The duration is kept as display text, not as a number, so callers format
 * it before storing and cannot do arithmetic on it.
 */
package unnamed;

/**
 * One of the five glucose ranges of the day (very low, low, in range, high, very high): its share
 * of the readings in percent and the time spent in it.
 */
public class CurvePoint {
    private float percent;
    private String duration;

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
