/*
 * Creates the binding for the single layout this module owns and lists the mappers of the
 * libraries it uses, so data binding can search all of them for other layouts. A view whose root
 * tag is not the expected one raises an exception. Any other layout id gets null, which lets
 * another mapper answer.
 */
package com.solvelin.dailybs;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.DailyBsFragmentBinding;
import unnamed.R;

/**
 * Maps the daily tab's layout to its data binding; the binding makes those of its parts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.solvelin.base.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.dailybs_fragment) {
      final Object tag = view.getTag();
      // The root tag names the layout and its configuration; only the "_0" form exists here.
      if ("layout/dailybs_fragment_0".equals(tag)) {
        return new DailyBsFragmentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for dailybs_fragment is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here is bound from several root views, so this form always returns null.
    return null;
  }
}
