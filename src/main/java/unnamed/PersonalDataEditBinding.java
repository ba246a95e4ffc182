/*
 * Holds the profile edit layout's views, found once by id in the constructor, and the view model
 * the layout reads. It is abstract, so a subclass supplies the rest of ExpressionBinding's work.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.solvelin.personalcenter.viewmodel.DataEditViewModel;

/**
 * Binding of personalcenter_activity_data_edit, the profile screen; decimalInputOne holds the
 * high target, decimalInputTwo the low one.
 */
public abstract class PersonalDataEditBinding extends ExpressionBinding {
    public final View topView;
    public final EditText decimalInputOne;
    public final EditText decimalInputTwo;
    /**
     * Not final and not set here: it stays null until a caller assigns it.
     */
    public DataEditViewModel dataEditViewModel;

    public PersonalDataEditBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        // findViewById gives null for an id the layout lacks, so each field is only present if its
        // view is.
        this.topView = root.findViewById(R.id.top_view);
        this.decimalInputOne = root.findViewById(R.id.decimal_input_one);
        this.decimalInputTwo = root.findViewById(R.id.decimal_input_two);
    }
}
