/*
 * Stand-in for barteksc's FitPolicy (not served): how PDFView fits a page to the view; the one
 * policy called, BOTH, fits the page whole.
 */
package unnamed;

public enum FitPolicy {
    BOTH
}
