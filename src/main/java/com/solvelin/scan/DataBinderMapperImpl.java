/*
 * Resolves this module's two data-binding layouts to their binding classes and lists three other
 * mappers whose layouts can also be bound. The static lookup turns a layout resource id into a
 * local constant, 1 or 2. getDataBinder uses that constant to check that the root view's tag names
 * the expected layout, and only then builds the binding.
 */
package com.solvelin.scan;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ScanActivityCodeBindingImpl;
import unnamed.ScanActivityCodeTipsBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_SCANACTIVITYCODE = 1;

  private static final int LAYOUT_SCANACTIVITYCODETIPS = 2;

  /**
   * SparseIntArray.get returns 0 for a missing key, which is why the local constants start at 1
   * and callers test for a value above 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutRes.scan_activity_code, LAYOUT_SCANACTIVITYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutRes.scan_activity_code_tips, LAYOUT_SCANACTIVITYCODETIPS);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.solvelin.base.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layout ids not registered here map to 0 and fall through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SCANACTIVITYCODE: {
          // The tag must equal this exact string. A view carrying any other tag throws rather than
          // being bound to the wrong class.
          if ("layout/scan_activity_code_0".equals(tag)) {
            return new ScanActivityCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scan_activity_code is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANACTIVITYCODETIPS: {
          if ("layout/scan_activity_code_tips_0".equals(tag)) {
            return new ScanActivityCodeTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scan_activity_code_tips is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Neither layout here has a multi-view case, so after the tag check this overload always
      // returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }
}
