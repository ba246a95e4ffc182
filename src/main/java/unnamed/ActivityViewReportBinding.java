/*
 * Looks up the report screen's title bar and PDFView by id in the constructor; a missing id leaves
 * that field null.
 */
package unnamed;

import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;

import cn.com.titlebar.widget.TitleBar;

/**
 * Binding of personalcenter_activity_view_report.
 */
public abstract class ActivityViewReportBinding extends PlainBinding {
    public final TitleBar titleBar;
    public final PDFView pdfView;

    public ActivityViewReportBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.titleBar = root.findViewById(R.id.title_bar);
        this.pdfView = root.findViewById(R.id.pdf_view);
    }
}
