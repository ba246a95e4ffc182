/*
 * Looks up the medicine and insulin layout's fixed views once in the constructor and leaves a view
 * model slot for the generated subclass to fill.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.titlebar.widget.TitleBar;

import com.solvelin.bsmonitoring.viewmodel.MdAndInsulinViewModel;

/**
 * Binding of bsmonitoring_activity_md_insulin.
 */
public abstract class BsmonitoringActivityMdInsulinBinding extends ExpressionBinding {
    public final TitleBar titleBar;
    public final TextView tvTime;
    public final TextView tvFinish;
    /**
     * The drug name and dose inputs are found here but are not among the fields the subclass
     * binds, so no binding writes their text.
     */
    public final EditText etDrugName;
    public final EditText etDrugDose;
    public final TextView tvSelectMedicine;
    /**
     * Null until setVariable assigns it; while it is null the subclass binds nothing.
     */
    public MdAndInsulinViewModel mdAndInsulinViewModel;

    public BsmonitoringActivityMdInsulinBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = root.findViewById(R.id.title_bar);
        this.tvTime = root.findViewById(R.id.tv_time);
        this.tvFinish = root.findViewById(R.id.tv_finish);
        this.etDrugName = root.findViewById(R.id.et_drug_name);
        this.etDrugDose = root.findViewById(R.id.et_drug_dose);
        this.tvSelectMedicine = root.findViewById(R.id.tv_select_medicine);
    }
}
