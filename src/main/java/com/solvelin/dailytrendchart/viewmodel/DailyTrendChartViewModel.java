/*
 * Holds only a title field and a string event for data binding, and passes itself to the
 * TrendModel it creates. It loads no data itself.
 */
package com.solvelin.dailytrendchart.viewmodel;

import android.app.Application;

import com.solvelin.base.BaseViewModel;

import androidx.databinding.ObservableField;
import unnamed.ObservableValue;
import unnamed.TrendModel;

public class DailyTrendChartViewModel extends BaseViewModel<TrendModel> {
    public ObservableValue<String> dataEvent = new ObservableValue<>();
    public ObservableField<String> titleText = new ObservableField<>("");

    public DailyTrendChartViewModel(Application application) {
        super(application);
    }

    @Override
    public TrendModel createModel() {
        return new TrendModel(this);
    }
}
