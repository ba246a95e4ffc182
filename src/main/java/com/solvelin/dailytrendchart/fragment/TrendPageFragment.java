/*
 * Base of the two trend pages. It binds each page's view model under the shared variable id and
 * makes initView start the first load through the subclass's reload. It also turns the view
 * model's toast and refresh calls into showing and hiding the host activity's loading prompt.
 */
package com.solvelin.dailytrendchart.fragment;

import androidx.databinding.ViewDataBinding;

import com.solvelin.base.BaseViewModel;

import unnamed.BaseFragment;
import unnamed.IBaseView;
import unnamed.TrendChartBindingIds;

/**
 * A page of the trend tab. Its view model starts a load with a toast and ends it with a refresh:
 * the screen's loading prompt shows in between. A page loads when it is created and on reload.
 */
public abstract class TrendPageFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> {

    @Override
    public int getVariableId() {
        return TrendChartBindingIds.viewModel;
    }

    @Override
    public void initView() {
        // Runs reload, so a subclass must finish setting up its views before calling
        // super.initView().
        reload();
    }

    public abstract void reload();

    /**
     * The host activity must implement IBaseView, or the cast throws ClassCastException. The
     * message becomes the loading prompt's text instead of a toast.
     */
    @Override
    public void showToast(String message) {
        ((IBaseView) activity).showLoading(message);
    }

    @Override
    public void refresh() {
        ((IBaseView) activity).hideLoading();
    }
}
