package com.chad.library;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import unnamed.BindingComponent;
import unnamed.DataBinderMapper;

/**
 * The mapper the data-binding compiler generates for BaseRecyclerViewAdapterHelper, which has no
 * bound layouts of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(BindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(BindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }
}
