/*
 * Adds an observeData hook to BaseMvvmFragment, called once the parent's onViewCreated has
 * finished.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solvelin.base.BaseMvvmFragment;
import com.solvelin.base.BaseViewModel;

/**
 * Base of the tab fragments: after the views are set up (initView), observeData registers the
 * observers of the view model's data.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseMvvmFragment<V, VM> {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super, so any setup the parent does in onViewCreated comes first.
        observeData();
    }

    /**
     * Empty by default; subclasses override it to register observers.
     */
    public void observeData() {
    }
}
