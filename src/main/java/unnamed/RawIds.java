/*
 * Copies the ten alarm sound ids from R.raw into constants named alike, numbered 0 to 9.
 */
package unnamed;

/**
 * Raw resource ids: the ten alarm sounds.
 */
public class RawIds {
    /**
     * No array holds these ids, so a caller that picks a sound by number needs its own lookup.
     */
    public static final int alarm_voice0 = R.raw.alarm_voice0;
    public static final int alarm_voice1 = R.raw.alarm_voice1;
    public static final int alarm_voice2 = R.raw.alarm_voice2;
    public static final int alarm_voice3 = R.raw.alarm_voice3;
    public static final int alarm_voice4 = R.raw.alarm_voice4;
    public static final int alarm_voice5 = R.raw.alarm_voice5;
    public static final int alarm_voice6 = R.raw.alarm_voice6;
    public static final int alarm_voice7 = R.raw.alarm_voice7;
    public static final int alarm_voice8 = R.raw.alarm_voice8;
    public static final int alarm_voice9 = R.raw.alarm_voice9;
}
