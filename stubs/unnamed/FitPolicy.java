/*
 * Stand-in for barteksc's FitPolicy (not served): how PDFView fits a page to the view, by its
 * width, its height, or both (the page fits whole).
 */
package unnamed;

public enum FitPolicy {
    WIDTH, HEIGHT, BOTH
}
