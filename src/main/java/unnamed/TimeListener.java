package unnamed;

/**
 * Callback receiving position, duration and volume as long values, plus reset.
 */
public interface TimeListener {

    void setPosition(long position);

    void setDuration(long duration);

    void setVolume(long streamVolume);

    void reset();
}
