/*
 * Shared binding of the guide pages. The constructor maps five views from the root, keeps the
 * button, page number and two choices from slots 1 to 4, clears their tags and registers the page
 * number text as slot 0. setVariable accepts only the view-model id the subclass passes in. It
 * wires the listeners to that model and invalidates, after which textFields supplies the model's
 * pageNumber.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableField;

import com.solvelin.launcher.guide.GuideModel;

/**
 * Binds a guide page: its button (skip, or complete on the last page) to GuideModel.onViewClick,
 * the page number to GuideModel.pageNumber, and on the last page the scan and link-code choices
 * to GuideModel.jumpEvent 1 and 2.
 */
public abstract class GuideItemBinding extends ExpressionBinding {
    private final int variableId;
    private final TextView button;
    private final TextView pageNumber;
    private final TextView scanChoice;
    private final TextView linkCodeChoice;
    public GuideModel viewModel;

    public GuideItemBinding(View root, int variableId) {
        // The views are mapped before the private constructor runs because the call to super must
        // come first and needs them.
        this(root, variableId, mapBindings(null, root, 5, null, null));
    }

    private GuideItemBinding(View root, int variableId, Object[] views) {
        // One local field: the page number text.
        super(null, root, 1);
        this.variableId = variableId;
        this.button = (TextView) views[1];
        this.pageNumber = (TextView) views[2];
        this.scanChoice = (TextView) views[3];
        this.linkCodeChoice = (TextView) views[4];
        // Slots a page's layout lacks stay null and are skipped.
        for (Object view : views) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        showTexts(0, pageNumber);
    }

    protected TextView button() {
        return button;
    }

    @Override
    public boolean setVariable(int id, Object value) {
        if (id != variableId) {
            return false;
        }
        // The local copy is what the lambdas capture, so each listener keeps the model given in
        // this call.
        GuideModel viewModel = (GuideModel) value;
        this.viewModel = viewModel;
        // A null model removes the listeners rather than leaving ones tied to an older model.
        button.setOnClickListener(viewModel == null ? null : viewModel::onViewClick);
        // Pages without the scan choice get neither choice listener.
        if (scanChoice != null) {
            scanChoice.setOnClickListener(viewModel == null ? null : v -> viewModel.jumpEvent.setValue(1));
            linkCodeChoice.setOnClickListener(viewModel == null ? null : v -> viewModel.jumpEvent.setValue(2));
        }
        invalidateAll();
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected ObservableField<String>[] textFields() {
        return viewModel == null ? null : new ObservableField[]{viewModel.pageNumber};
    }
}
