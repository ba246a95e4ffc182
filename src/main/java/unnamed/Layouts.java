/*
 * Copies thirteen layout ids from R.layout into fields with the same names, so other code can read
 * them through this class.
 */
package unnamed;

/**
 * Layout ids of the monitoring module.
 */
public class Layouts {
    /**
     * Each field takes its value from the R.layout field of the same name when this class is
     * initialized. Renaming or removing a layout in R.layout stops the matching line here from
     * compiling.
     */
    public static final int bsmonitoring_activity_change_device = R.layout.bsmonitoring_activity_change_device;
    public static final int bsmonitoring_activity_chart_extend = R.layout.bsmonitoring_activity_chart_extend;
    public static final int bsmonitoring_activity_diet_record = R.layout.bsmonitoring_activity_diet_record;
    public static final int bsmonitoring_activity_finger_blood = R.layout.bsmonitoring_activity_finger_blood;
    public static final int bsmonitoring_activity_md_insulin = R.layout.bsmonitoring_activity_md_insulin;
    public static final int bsmonitoring_activity_medicine = R.layout.bsmonitoring_activity_medicine;
    public static final int bsmonitoring_activity_motion_record = R.layout.bsmonitoring_activity_motion_record;
    public static final int bsmonitoring_activity_sleep_record = R.layout.bsmonitoring_activity_sleep_record;
    public static final int bsmonitoring_fragment = R.layout.bsmonitoring_fragment;
    public static final int bsmonitoring_fragment_child1 = R.layout.bsmonitoring_fragment_child1;
    public static final int bsmonitoring_fragment_child3 = R.layout.bsmonitoring_fragment_child3;
    public static final int bsmonitoring_fragment_child4 = R.layout.bsmonitoring_fragment_child4;
    /**
     * The values are read from R.layout, not written as literals, so nothing here fixes their
     * order or spacing.
     */
    public static final int bsmonitoring_health_status_record = R.layout.bsmonitoring_health_status_record;
}
