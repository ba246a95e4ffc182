/*
 * Maps this module's data-binding layout ids to their binding classes. A static SparseIntArray
 * turns each of 13 layout resource ids into a local index from 1 to 13. getDataBinder looks up
 * that index, checks that the root view's tag names the same layout, and builds the matching
 * binding object. collectDependencies lists three other mappers, from the base adapters,
 * com.chad.library and com.solvelin.base modules, to be used alongside this one. The map is filled
 * once in the static block and only read afterwards.
 */
package com.solvelin.bsmonitoring;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.BsmonitoringActivityChangeDeviceBindingImpl;
import unnamed.BsmonitoringActivityChartExtendBindingImpl;
import unnamed.BsmonitoringActivityDietRecordBindingImpl;
import unnamed.BsmonitoringActivityFingerBloodBindingImpl;
import unnamed.BsmonitoringActivityMdInsulinBindingImpl;
import unnamed.BsmonitoringActivityMedicineBindingImpl;
import unnamed.BsmonitoringActivityMotionRecordBindingImpl;
import unnamed.BsmonitoringActivitySleepRecordBindingImpl;
import unnamed.BsmonitoringFragmentBindingImpl;
import unnamed.BsmonitoringFragmentChild1BindingImpl;
import unnamed.BsmonitoringFragmentChild3BindingImpl;
import unnamed.BsmonitoringFragmentChild4BindingImpl;
import unnamed.BsmonitoringHealthStatusRecordBindingImpl;
import unnamed.Layouts;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are the local indexes that the switch in getDataBinder
   * uses; the array is sized for its 13 entries. SparseIntArray.get returns 0 for an absent key,
   * so the indexes start at 1 and 0 can mean "not this module's layout".
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(13);

  static {
    // Each index here must match a case in getDataBinder, so adding a layout needs a put with the
    // next index and a case that builds its binding.
    layoutIdMap.put(Layouts.bsmonitoring_activity_change_device, 1);
    layoutIdMap.put(Layouts.bsmonitoring_activity_chart_extend, 2);
    layoutIdMap.put(Layouts.bsmonitoring_activity_diet_record, 3);
    layoutIdMap.put(Layouts.bsmonitoring_activity_finger_blood, 4);
    layoutIdMap.put(Layouts.bsmonitoring_activity_md_insulin, 5);
    layoutIdMap.put(Layouts.bsmonitoring_activity_medicine, 6);
    layoutIdMap.put(Layouts.bsmonitoring_activity_motion_record, 7);
    layoutIdMap.put(Layouts.bsmonitoring_activity_sleep_record, 8);
    layoutIdMap.put(Layouts.bsmonitoring_fragment, 9);
    layoutIdMap.put(Layouts.bsmonitoring_fragment_child1, 10);
    layoutIdMap.put(Layouts.bsmonitoring_fragment_child3, 11);
    layoutIdMap.put(Layouts.bsmonitoring_fragment_child4, 12);
    layoutIdMap.put(Layouts.bsmonitoring_health_status_record, 13);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added, and a fresh list is built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.solvelin.base.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, Layouts.bsmonitoring_fragment yields 9, while a layout id from another module
    // yields 0, skips the whole block and ends in null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for this module's layouts, and an untagged root view is rejected with
      // a RuntimeException instead of a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag "layout/<layout name>_0". For index 9, a view tagged
      // "layout/bsmonitoring_fragment_0" gets a BsmonitoringFragmentBindingImpl, and any other tag
      // throws IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/bsmonitoring_activity_change_device_0".equals(tag)) {
            return new BsmonitoringActivityChangeDeviceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bsmonitoring_activity_change_device is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/bsmonitoring_activity_chart_extend_0".equals(tag)) {
            return new BsmonitoringActivityChartExtendBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bsmonitoring_activity_chart_extend is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/bsmonitoring_activity_diet_record_0".equals(tag)) {
            return new BsmonitoringActivityDietRecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bsmonitoring_activity_diet_record is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/bsmonitoring_activity_finger_blood_0".equals(tag)) {
            return new BsmonitoringActivityFingerBloodBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bsmonitoring_activity_finger_blood is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/bsmonitoring_activity_md_insulin_0".equals(tag)) {
            return new BsmonitoringActivityMdInsulinBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bsmonitoring_activity_md_insulin is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/bsmonitoring_activity_medicine_0".equals(tag)) {
            return new BsmonitoringActivityMedicineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bsmonitoring_activity_medicine is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/bsmonitoring_activity_motion_record_0".equals(tag)) {
            return new BsmonitoringActivityMotionRecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bsmonitoring_activity_motion_record is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/bsmonitoring_activity_sleep_record_0".equals(tag)) {
            return new BsmonitoringActivitySleepRecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bsmonitoring_activity_sleep_record is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/bsmonitoring_fragment_0".equals(tag)) {
            return new BsmonitoringFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bsmonitoring_fragment is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/bsmonitoring_fragment_child1_0".equals(tag)) {
            return new BsmonitoringFragmentChild1BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bsmonitoring_fragment_child1 is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/bsmonitoring_fragment_child3_0".equals(tag)) {
            return new BsmonitoringFragmentChild3BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bsmonitoring_fragment_child3 is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/bsmonitoring_fragment_child4_0".equals(tag)) {
            return new BsmonitoringFragmentChild4BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bsmonitoring_fragment_child4 is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/bsmonitoring_health_status_record_0".equals(tag)) {
            return new BsmonitoringHealthStatusRecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bsmonitoring_health_status_record is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only for layout ids absent from layoutIdMap, because every case either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a known layout a missing tag throws, and every
      // path that does not throw ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
