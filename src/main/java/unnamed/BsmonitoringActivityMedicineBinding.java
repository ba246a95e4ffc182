/*
 * Declares the medicine list layout's title bar and recycler view, found once by id, and the view
 * model slot that the subclass fills.
 */
package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.titlebar.widget.TitleBar;

import com.solvelin.bsmonitoring.viewmodel.ActionEventViewModel;

/**
 * Binding of bsmonitoring_activity_medicine.
 */
public abstract class BsmonitoringActivityMedicineBinding extends ExpressionBinding {
    public final TitleBar titleBar;
    public final RecyclerView recyclerView;
    /**
     * Assigned under BR.medicineViewModel; while it is null the message stays unbound.
     */
    public ActionEventViewModel medicineViewModel;

    public BsmonitoringActivityMedicineBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = root.findViewById(R.id.title_bar);
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }
}
