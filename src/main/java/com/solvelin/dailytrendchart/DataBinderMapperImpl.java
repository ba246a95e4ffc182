/*
 * Turns a global layout id into a local index 1 to 4 through INTERNAL_LAYOUT_ID_LOOKUP, checks the
 * root view's tag against that layout's name, then builds the matching binding. LAYOUT_NAMES, the
 * lookup entries and the switch must keep the same order, since the one local index picks from all
 * three. Layouts not registered return null, so the mappers from collectDependencies can be asked
 * instead.
 */
package com.solvelin.dailytrendchart;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.AgpAtlasBinding;
import unnamed.DailyTrendChartBinding;
import unnamed.MultiDayStackBinding;
import unnamed.MultiDayStackChildBinding;
import unnamed.TrendChartLayoutIds;

/**
 * Maps the trend tab's layouts to their data bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indexed by local id minus one: local id 1 is the daily trend chart layout at index 0.
   */
  private static final String[] LAYOUT_NAMES = {"dailytrendchart_fragment_daily_trend_chart",
      "dailytrendchart_fragment_agp_atlas", "dailytrendchart_fragment_multi_day_stack",
      "dailytrendchart_fragment_multi_day_stack_child1"};

  /**
   * SparseIntArray.get returns 0 for a missing key, so local layout ids start at 1 and 0 means the
   * layout is not registered in this mapper.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    // Runs once, when the class loads, before any lookup can happen.
    INTERNAL_LAYOUT_ID_LOOKUP.put(TrendChartLayoutIds.dailytrendchart_fragment_daily_trend_chart, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(TrendChartLayoutIds.dailytrendchart_fragment_agp_atlas, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(TrendChartLayoutIds.dailytrendchart_fragment_multi_day_stack, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(TrendChartLayoutIds.dailytrendchart_fragment_multi_day_stack_child1, 4);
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
    // The agp atlas layout gives 2 here, and a layout from another module gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag gets its own error, separate from a tag with the wrong name.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The root tag must be the layout name with the "_0" suffix.
      String name = LAYOUT_NAMES[localizedLayoutId - 1];
      // For local id 3, the expected tag is "layout/dailytrendchart_fragment_multi_day_stack_0".
      if(!("layout/" + name + "_0").equals(tag)) {
        throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
      }
      switch(localizedLayoutId) {
        case 1:
          return new DailyTrendChartBinding(component, view);
        case 2:
          return new AgpAtlasBinding(component, view);
        case 3:
          return new MultiDayStackBinding(component, view);
        // Only local id 4 reaches the default, since ids 1 to 3 have their own cases and 0 never
        // enters the switch.
        default:
          return new MultiDayStackChildBinding(component, view);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here binds several root views, so this overload always returns null.
    return null;
  }
}
