package unnamed;

/**
 * Binding variable ids, as the data-binding compiler would number them.
 */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 1;
    public static final int mainViewModel = 2;
    public static final int guideViewModel = 3;
    public static final int guideOneViewModel = 4;
    public static final int guideTwoViewModel = 5;
    public static final int guideThreeViewModel = 6;
    public static final int guideFourViewModel = 7;
    public static final int guideFiveViewModel = 8;
}
