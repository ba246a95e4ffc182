/*
 * Resolves a data-binding object for a layout in this module. A static table turns a layout
 * resource id into a local index from 1 to 18, and getDataBinder uses that index to pick the
 * binding class, after checking that the root view's tag names the same layout. Layouts that are
 * not in the table get null. collectDependencies names three other mappers whose layouts can be
 * bound as well. The table and the switch in getDataBinder must agree, so adding a layout takes
 * one put with a new index and one matching case.
 */
package com.solvelin.personalcenter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityLifeEventsNewBindingImpl;
import unnamed.ActivityMyDeviceBindingImpl;
import unnamed.ActivityMyReportBindingImpl;
import unnamed.SettingBinding;
import unnamed.ActivityViewBloodGlucoseDataBindingImpl;
import unnamed.ActivityAboutUsBindingImpl;
import unnamed.ActivityViewReportBindingImpl;
import unnamed.ActivityBloodGlucoseAlarmRecordBindingImpl;
import unnamed.FragmentAlarmEventsBindingImpl;
import unnamed.ActivityBsAlarmVoiceSettingBindingImpl;
import unnamed.FragmentMyBindingImpl;
import unnamed.PersonalCenterLayoutIds;
import unnamed.ActivityBsParamBindingImpl;
import unnamed.ViewFillPersonalInfo1BindingImpl;
import unnamed.ActivityConnectSensorFailBindingImpl;
import unnamed.ViewFillPersonalInfo4BindingImpl;
import unnamed.ActivityDataEditBindingImpl;
import unnamed.ActivityDataSharingBindingImpl;
import unnamed.ActivityFillPersonalInfoBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by layout resource id, with values that are the case numbers used in getDataBinder.
     * SparseIntArray returns 0 for a missing key, so 0 means "not a layout of this module" and the
     * indices start at 1. The initial capacity of 18 matches the eighteen entries put below.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(18);

    static {
        // Filled once when the class loads, before any getDataBinder call can read it. Each index
        // must be unique and must match its case below: for example, the about-us layout maps to
        // 1, so case 1 builds ActivityAboutUsBindingImpl.
        layoutIdMap.put(PersonalCenterLayoutIds.personalcenter_activity_about_us, 1);
        layoutIdMap.put(PersonalCenterLayoutIds.personalcenter_activity_blood_glucose_alarm_record, 2);
        layoutIdMap.put(PersonalCenterLayoutIds.personalcenter_activity_bs_alarm_voice_setting, 3);
        layoutIdMap.put(PersonalCenterLayoutIds.personalcenter_activity_bs_param, 4);
        layoutIdMap.put(PersonalCenterLayoutIds.personalcenter_activity_connect_sensor_fail, 5);
        layoutIdMap.put(PersonalCenterLayoutIds.personalcenter_activity_data_edit, 6);
        layoutIdMap.put(PersonalCenterLayoutIds.personalcenter_activity_data_sharing, 7);
        layoutIdMap.put(PersonalCenterLayoutIds.personalcenter_activity_fill_personal_info, 8);
        layoutIdMap.put(PersonalCenterLayoutIds.personalcenter_activity_life_events_new, 9);
        layoutIdMap.put(PersonalCenterLayoutIds.personalcenter_activity_my_device, 10);
        layoutIdMap.put(PersonalCenterLayoutIds.personalcenter_activity_my_report, 11);
        layoutIdMap.put(PersonalCenterLayoutIds.personalcenter_activity_setting, 12);
        layoutIdMap.put(PersonalCenterLayoutIds.personalcenter_activity_view_blood_glucose_data, 13);
        layoutIdMap.put(PersonalCenterLayoutIds.personalcenter_activity_view_report, 14);
        layoutIdMap.put(PersonalCenterLayoutIds.personalcenter_fragment_alarm_events, 15);
        layoutIdMap.put(PersonalCenterLayoutIds.personalcenter_fragment_my, 16);
        layoutIdMap.put(PersonalCenterLayoutIds.personalcenter_view_fill_personal_info1, 17);
        layoutIdMap.put(PersonalCenterLayoutIds.personalcenter_view_fill_personal_info4, 18);
    }

    /**
     * Returns a new list with three mappers, from the data-binding base adapters, the com.chad
     * adapter library and the com.solvelin.base module. The capacity of 3 matches the three adds.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.solvelin.base.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single root view. For example, for the layout id mapped to 12, the
     * view's tag must equal the setting layout's "_0" tag string, and then a SettingBinding wraps
     * the view. An unknown layout id reads as 0 from the table and returns null without touching
     * the view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // layoutIdMap maps the layout resource id to a local index (1..18)
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root view has no tag cannot be matched to a binding class, so
            // it fails with a RuntimeException instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the tag string of its own layout with the "_0" suffix. Any
            // other tag, including the tag of a different layout in this table, throws
            // IllegalArgumentException carrying the received tag. equals is called on the string
            // literal, so a tag of any type is compared without a cast.
            switch(localizedLayoutId) {
                case 1: {
                    if("layout/personalcenter_activity_about_us_0".equals(tag)) {
                        return new ActivityAboutUsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for personalcenter_activity_about_us is invalid. Received: " + tag);
                }
                case 2: {
                    if("layout/personalcenter_activity_blood_glucose_alarm_record_0".equals(tag)) {
                        return new ActivityBloodGlucoseAlarmRecordBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for personalcenter_activity_blood_glucose_alarm_record is invalid. Received: " + tag);
                }
                case 3: {
                    if("layout/personalcenter_activity_bs_alarm_voice_setting_0".equals(tag)) {
                        return new ActivityBsAlarmVoiceSettingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for personalcenter_activity_bs_alarm_voice_setting is invalid. Received: " + tag);
                }
                case 4: {
                    if("layout/personalcenter_activity_bs_param_0".equals(tag)) {
                        return new ActivityBsParamBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for personalcenter_activity_bs_param is invalid. Received: " + tag);
                }
                case 5: {
                    if("layout/personalcenter_activity_connect_sensor_fail_0".equals(tag)) {
                        return new ActivityConnectSensorFailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for personalcenter_activity_connect_sensor_fail is invalid. Received: " + tag);
                }
                case 6: {
                    if("layout/personalcenter_activity_data_edit_0".equals(tag)) {
                        return new ActivityDataEditBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for personalcenter_activity_data_edit is invalid. Received: " + tag);
                }
                case 7: {
                    if("layout/personalcenter_activity_data_sharing_0".equals(tag)) {
                        return new ActivityDataSharingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for personalcenter_activity_data_sharing is invalid. Received: " + tag);
                }
                case 8: {
                    if("layout/personalcenter_activity_fill_personal_info_0".equals(tag)) {
                        return new ActivityFillPersonalInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for personalcenter_activity_fill_personal_info is invalid. Received: " + tag);
                }
                case 9: {
                    if("layout/personalcenter_activity_life_events_new_0".equals(tag)) {
                        return new ActivityLifeEventsNewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for personalcenter_activity_life_events_new is invalid. Received: " + tag);
                }
                case 10: {
                    if("layout/personalcenter_activity_my_device_0".equals(tag)) {
                        return new ActivityMyDeviceBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for personalcenter_activity_my_device is invalid. Received: " + tag);
                }
                case 11: {
                    if("layout/personalcenter_activity_my_report_0".equals(tag)) {
                        return new ActivityMyReportBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for personalcenter_activity_my_report is invalid. Received: " + tag);
                }
                // The class built for index 12 is SettingBinding rather than a name ending in
                // BindingImpl.
                case 12: {
                    if("layout/personalcenter_activity_setting_0".equals(tag)) {
                        return new SettingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for personalcenter_activity_setting is invalid. Received: " + tag);
                }
                case 13: {
                    if("layout/personalcenter_activity_view_blood_glucose_data_0".equals(tag)) {
                        return new ActivityViewBloodGlucoseDataBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for personalcenter_activity_view_blood_glucose_data is invalid. Received: " + tag);
                }
                case 14: {
                    if("layout/personalcenter_activity_view_report_0".equals(tag)) {
                        return new ActivityViewReportBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for personalcenter_activity_view_report is invalid. Received: " + tag);
                }
                case 15: {
                    if("layout/personalcenter_fragment_alarm_events_0".equals(tag)) {
                        return new FragmentAlarmEventsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for personalcenter_fragment_alarm_events is invalid. Received: " + tag);
                }
                case 16: {
                    if("layout/personalcenter_fragment_my_0".equals(tag)) {
                        return new FragmentMyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for personalcenter_fragment_my is invalid. Received: " + tag);
                }
                case 17: {
                    if("layout/personalcenter_view_fill_personal_info1_0".equals(tag)) {
                        return new ViewFillPersonalInfo1BindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for personalcenter_view_fill_personal_info1 is invalid. Received: " + tag);
                }
                case 18: {
                    if("layout/personalcenter_view_fill_personal_info4_0".equals(tag)) {
                        return new ViewFillPersonalInfo4BindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for personalcenter_view_fill_personal_info4 is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in the table, because every index from 1 to 18
        // either returns a binding or throws.
        return null;
    }

    /**
     * Multi-view variant, which returns null for a null or empty array. For a known layout it
     * checks only that the first view carries a tag and throws if it does not. Every path through
     * it that does not throw returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

}
