/*
 * Stand-in for barteksc's DefaultScrollHandle (not served): a label over the PDF view that tells
 * how many pages it holds.
 */
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.widget.TextView;

public class DefaultScrollHandle extends TextView {

    public DefaultScrollHandle(Context context) {
        super(context);
        setPadding(24, 12, 24, 12);
    }

    /**
     * Counts pages; the library's handle shows the current page.
     */
    public void setPageCount(int count) {
        setText(count + " p.");
        setVisibility(count > 0 ? VISIBLE : GONE);
    }
}
