package unnamed;

import android.view.View;

import cn.com.titlebar.widget.TitleBar;

/**
 * Binding of personalcenter_activity_view_report; pdfView is a plain
 * container where the PDF view goes.
 */
public abstract class ActivityViewReportBinding extends PlainBinding {
    public final TitleBar titleBar;
    public final View pdfView;

    public ActivityViewReportBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.titleBar = root.findViewById(R.id.title_bar);
        this.pdfView = root.findViewById(R.id.pdf_view);
    }
}
