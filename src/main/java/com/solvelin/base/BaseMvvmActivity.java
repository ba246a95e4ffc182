package com.solvelin.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import unnamed.IBaseView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

/**
 * Base activity that binds a layout, resolves its view model and forwards the view model's events
 * to the IBaseView handlers.
 */
public abstract class BaseMvvmActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends RxAppCompatActivity implements IBaseView {

    public ViewModelProvider appViewModelProvider;
    public V binding;
    public VM viewModel;
    public int variableId;

    /**
     * Activity-scoped, so this activity gets the same instance back across configuration changes.
     */
    public <T extends ViewModel> T getViewModel(@NonNull Class<T> modelClass) {
        return this.createViewModelProvider().get(modelClass);
    }

    /**
     * Application-scoped and shared by all screens through BaseApplication's store. Requires the
     * application to be a BaseApplication.
     */
    public <T extends ViewModel> T getAppViewModel(@NonNull Class<T> modelClass) {
        if (this.appViewModelProvider == null) {
            this.appViewModelProvider = new ViewModelProvider((BaseApplication)this.getApplicationContext());
        }
        return this.appViewModelProvider.get(modelClass);
    }

    public abstract int getLayoutId();

    /**
     * A new provider on each call, but it reads the activity's own store, so repeated lookups
     * return the same view model.
     */
    public final ViewModelProvider createViewModelProvider() {
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this.getApplication()));
    }

    /**
     * Shows the about dialog. Both buttons open external web links.
     */
    public void ShowDialog(View v){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        /* Устанавливаем заголовок. */
        builder.setTitle("О приложении");
        /* Устанавливаем сообщение сообщение. */
        builder.setMessage("Модификация позволяет использовать датчики Acme в течении 24 дней, по вопросам и предложениям можете писать @example_dev, а по поводу покупки датчиков пишите @example_shop. Спасибо за помощь @example_helper и за иконку @example_artist");
        /* Устанавливаем слушателя по кнопке "налево". */
        builder.setNegativeButton("Купить датчики", new NegButton(this));
        /* Устанавливаем слушателя по кнопке "направо". */
        builder.setPositiveButton("Скачать мод", new PosButton(this));
        builder.create().show();
    }

    public void init() {
    }

    public void beforeInit() {
    }

    public void afterInit() {
    }

    /**
     * Order matters. initBinding must set viewModel before observeEvents subscribes, and init and
     * afterInit run only after both.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.beforeInit();
        this.initBinding();
        this.observeEvents();
        this.init();
        this.afterInit();
    }

    @SuppressWarnings("unchecked")
    public final void initBinding() {
        this.binding = DataBindingUtil.setContentView(this, this.getLayoutId());
        this.variableId = this.getVariableId();
        this.viewModel = this.createViewModel();
        // When createViewModel returns null, the class comes from the direct superclass's type
        // arguments. A subclass whose superclass is not parameterized falls back to BaseViewModel.
        if (this.viewModel == null) {
            Type type = this.getClass().getGenericSuperclass();
            Class modelClass;
            if (type instanceof ParameterizedType) {
                // Index 1 is VM; index 0 is the binding type V.
                modelClass = (Class)((ParameterizedType)type).getActualTypeArguments()[1];
            } else {
                modelClass = BaseViewModel.class;
            }

            this.viewModel =(VM) this.getViewModel(modelClass);
        }

        this.binding.setVariable(this.variableId, this.viewModel);
        this.binding.setLifecycleOwner(this);
        // The view model observes this activity's lifecycle, so its lifecycle hooks follow the
        // activity.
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
        // binding is still null if onCreate failed before initBinding.
        if (this.binding != null) {
            this.binding.unbind();
        }

    }

    /**
     * Observers use this activity as owner and are dropped when it is destroyed. Retry finishes
     * the activity; close acts like the back button.
     */
    public void observeEvents() {
        this.viewModel.getEvents().getErrorEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String message) {
                BaseMvvmActivity.this.showError(message);
            }
        });
        this.viewModel.getEvents().getToastEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String message) {
                BaseMvvmActivity.this.showToast(message);
            }
        });
        this.viewModel.getEvents().getDialogEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String title) {
                BaseMvvmActivity.this.showDialog(title);
            }
        });
        this.viewModel.getEvents().getMessageEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String msg) {
                BaseMvvmActivity.this.showMessage(msg);
            }
        });
        this.viewModel.getEvents().getRefreshEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                BaseMvvmActivity.this.refresh();
            }
        });
        this.viewModel.getEvents().getProgressEvent().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer progress) {
                BaseMvvmActivity.this.showProgress(progress);
            }
        });
        this.viewModel.getEvents().getRetryEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                BaseMvvmActivity.this.finish();
            }
        });
        this.viewModel.getEvents().getCloseEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                BaseMvvmActivity.this.onBackPressed();
            }
        });
    }

    /**
     * Negative dialog button. It opens a web link in whichever app handles ACTION_VIEW.
     */
    static class NegButton implements DialogInterface.OnClickListener {
        private final BaseMvvmActivity activity;
        NegButton(BaseMvvmActivity activity){
            this.activity=activity;
        }
        @Override
        public void onClick(DialogInterface dialog, int which) {
            //тут куда перейти на тыкает
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://t.me/example_shop")));
        }
    }

    /**
     * Positive dialog button. It opens a web link in whichever app handles ACTION_VIEW.
     */
    static class PosButton implements DialogInterface.OnClickListener {
        private final BaseMvvmActivity activity;
        PosButton(BaseMvvmActivity activity){
            this.activity=activity;
        }
        @Override
        public void onClick(DialogInterface dialog, int which) {
            //переходим по ссылке
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://t.me/example_mods")));
        }
    }
}
