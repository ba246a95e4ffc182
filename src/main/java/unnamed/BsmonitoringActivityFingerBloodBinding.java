/*
 * Declares the finger-blood layout's title bar and time view, found once by id, and the view model
 * slot that the generated subclass sets.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.com.titlebar.widget.TitleBar;

import com.solvelin.bsmonitoring.viewmodel.FingerBloodRecordViewModel;

/**
 * Binding of bsmonitoring_activity_finger_blood.
 */
public abstract class BsmonitoringActivityFingerBloodBinding extends ExpressionBinding {
    public final TitleBar titleBar;
    public final TextView tvTime;
    /**
     * Stays null until setVariable is called; while it is null the subclass binds no texts and
     * gives the save button a null handler.
     */
    public FingerBloodRecordViewModel fingerBloodViewModel;

    public BsmonitoringActivityFingerBloodBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = root.findViewById(R.id.title_bar);
        this.tvTime = root.findViewById(R.id.tv_time);
    }
}
