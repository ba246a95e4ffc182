/*
 * Stand-in for barteksc's FitPolicy (not served): how PDFView fits a page to the view; the one
 * policy called, BOTH, fits the page whole.
 */
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    /**
     * The library also has WIDTH and HEIGHT.
     */
    BOTH
}
