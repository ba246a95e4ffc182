/*
 * Holds the link-code screen's views, taken by position from the views array that the subclass
 * builds with mapBindings, plus the LinkViewModel that the subclass sets.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;


import com.solvelin.launcher.link.LinkViewModel;

import cn.com.titlebar.widget.TitleBar;

/**
 * Binding of activity_link_code.
 */
public abstract class ActivityLinkCodeBinding extends ExpressionBinding {
    public final TitleBar titleBar;
    public final VerificationCodeInputView codeInputView;
    public final TextView completeButton;
    public LinkViewModel viewModel;

    public ActivityLinkCodeBinding(Object bindingComponent, View root, int localFieldCount, Object[] views) {
        super(bindingComponent, root, localFieldCount);
        // Slots 1 to 3 must hold exactly these types or the casts throw; slot 0 is not read here.
        this.codeInputView = (VerificationCodeInputView) views[1];
        this.completeButton = (TextView) views[2];
        this.titleBar = (TitleBar) views[3];
    }
}
