/*
 * Gives each binding variable name a fixed int, in alphabetical order from 1, with _all at 0.
 * setVariable implementations compare the id they receive against these constants, so a variable's
 * number must stay the same wherever it is used.
 */
package unnamed;

/**
 * Binding variable ids, as the data-binding compiler would number them.
 */
public class BR {
    /**
     * Zero is the catch-all id, not the id of a variable of its own.
     */
    public static final int _all = 0;
    public static final int clickHandler = 1;
    public static final int dataEditViewModel = 2;
    public static final int dietRecordViewModel = 3;
    public static final int fingerBloodViewModel = 4;
    public static final int first = 5;
    public static final int guideFiveViewModel = 6;
    public static final int guideFourViewModel = 7;
    public static final int guideOneViewModel = 8;
    public static final int guideThreeViewModel = 9;
    public static final int guideTwoViewModel = 10;
    public static final int guideViewModel = 11;
    public static final int healthStatusViewModel = 12;
    public static final int mainViewModel = 13;
    public static final int mdAndInsulinViewModel = 14;
    public static final int medicineViewModel = 15;
    public static final int motionRecordViewModel = 16;
    public static final int myDeviceViewModel = 17;
    public static final int myReportViewModel = 18;
    public static final int personalCenterVariable = 19;
    public static final int second = 20;
    public static final int select = 21;
    public static final int share_vm = 22;
    public static final int sleepRecordViewModel = 23;
    /**
     * Shared by several bindings, each of which accepts it in setVariable for its own view model
     * type.
     */
    public static final int viewModel = 24;
    public static final int vm = 25;
    public static final int vm_fill = 26;
}
