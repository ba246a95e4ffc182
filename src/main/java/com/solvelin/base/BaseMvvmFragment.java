package com.solvelin.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import com.trello.rxlifecycle3.components.support.RxFragment;
import unnamed.IBaseView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

/**
 * Fragment counterpart of BaseMvvmActivity. binding and viewModel exist only from onCreateView on.
 */
public abstract class BaseMvvmFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends RxFragment implements IBaseView {
    public ViewModelProvider viewModelProvider;
    public V binding;
    public VM viewModel;
    public AppCompatActivity activity;
    public int variableId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity, or this cast throws ClassCastException.
        this.activity = (AppCompatActivity) context;
    }

    /**
     * Scoped to the given fragment's store.
     */
    public <T extends ViewModel> T getViewModel(Fragment fragment, @NonNull Class<T> modelClass) {
        ViewModelProvider provider = ViewModelProviders.of(fragment);
        return provider.get(modelClass);
    }

    /**
     * Needs onAttach to have set activity, and the application must be a BaseApplication.
     */
    public <T extends ViewModel> T getAppViewModel(@NonNull Class<T> modelClass) {
        if (this.viewModelProvider == null) {
            this.viewModelProvider = new ViewModelProvider((BaseApplication) this.activity.getApplicationContext());
        }

        return this.viewModelProvider.get(modelClass);
    }

    public abstract int getLayoutId();


    public void onBeforeCreate() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.onBeforeCreate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, this.getLayoutId(), container, false);
        this.initBindingAndViewModel();
        this.observeEvents();
        this.initData();
        return this.binding.getRoot();
    }

    /**
     * Same rule as the activity: the view model class is type argument 1 of the direct superclass,
     * or BaseViewModel when that superclass is not parameterized.
     */
    @SuppressWarnings("unchecked")
    private void initBindingAndViewModel() {
        this.variableId = this.getVariableId();
        this.viewModel = this.createViewModel();
        if (this.viewModel == null) {
            Type type = this.getClass().getGenericSuperclass();
            Class modelClass;
            if (type instanceof ParameterizedType) {
                modelClass = (Class)((ParameterizedType)type).getActualTypeArguments()[1];
            } else {
                modelClass = BaseViewModel.class;
            }

            this.viewModel = (VM) this.getViewModel(this, modelClass);
        }

        this.binding.setVariable(this.variableId, this.viewModel);
        // The owner is the fragment itself, not its view.
        this.binding.setLifecycleOwner(this);
        // The view model follows the fragment's lifecycle, not the view's.
        this.getLifecycle().addObserver(this.viewModel);
        this.viewModel.bindOwner(this);
    }

    public abstract int getVariableId();


    public VM createViewModel() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.binding != null) {
            this.binding.unbind();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.initView();
    }

    public void initView() {
    }

    public void initData() {
    }


    /**
     * Retry and close are observed but do nothing here, unlike in the activity.
     */
    public void observeEvents() {
        this.viewModel.getEvents().getErrorEvent().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String message) {
                BaseMvvmFragment.this.showError(message);
            }
        });
        this.viewModel.getEvents().getToastEvent().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String message) {
                BaseMvvmFragment.this.showToast(message);
            }
        });
        this.viewModel.getEvents().getDialogEvent().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String title) {
                BaseMvvmFragment.this.showDialog(title);
            }
        });
        this.viewModel.getEvents().getProgressEvent().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer progress) {
                BaseMvvmFragment.this.showProgress(progress);
            }
        });
        this.viewModel.getEvents().getMessageEvent().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String msg) {
                BaseMvvmFragment.this.showMessage(msg);
            }
        });
        this.viewModel.getEvents().getRefreshEvent().observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                BaseMvvmFragment.this.refresh();
            }
        });
        this.viewModel.getEvents().getRetryEvent().observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
            }
        });
        this.viewModel.getEvents().getCloseEvent().observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
            }
        });
    }
}
