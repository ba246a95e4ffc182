/*
 * Turns an inflated view and a layout id into the matching generated binding for the six login
 * layouts. A static table maps each layout resource to a local index from 1 to 6. getDataBinder
 * looks the id up, checks the view's tag against the expected "layout/..._0" string and builds
 * that binding class. Ids outside the table return null. collectDependencies lists the mappers of
 * the base data-binding adapters, the adapter library and the shared base module, so the
 * data-binding framework can consult them for layouts this class doesn't cover.
 */
package com.solvelin.login;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.LayoutRes;
import unnamed.LoginActivityLoginBinding;
import unnamed.LoginActivityModifyPasswordBinding;
import unnamed.LoginActivityRegisterBinding;
import unnamed.LoginFragmentCountryChooseBinding;
import unnamed.LoginFragmentRegisterBinding;
import unnamed.LoginFragmentRegisterPolicyBinding;

/**
 * Maps the login module's layouts to their data bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are local indices 1 to 6; SparseIntArray.get returns
     * 0 for a missing key, which both getDataBinder overloads treat as a layout not handled here.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(6);

    static {
        layoutIds.put(LayoutRes.login_activity_login, 1);
        layoutIds.put(LayoutRes.login_activity_modify_password, 2);
        layoutIds.put(LayoutRes.login_activity_register, 3);
        layoutIds.put(LayoutRes.login_fragment_country_choose, 4);
        layoutIds.put(LayoutRes.login_fragment_register, 5);
        layoutIds.put(LayoutRes.login_fragment_register_policy, 6);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Initial capacity 3 matches the three mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.solvelin.base.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, login_activity_register yields 3 and selects the register binding, while an
        // unknown id yields 0 and falls through to the null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // A missing tag is treated as an error rather than a null result.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // Only the "_0" tag is accepted, so each layout has a single variant; any
                    // other tag throws instead of returning null.
                    if ("layout/login_activity_login_0".equals(tag)) {
                        return new LoginActivityLoginBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for login_activity_login is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/login_activity_modify_password_0".equals(tag)) {
                        return new LoginActivityModifyPasswordBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for login_activity_modify_password is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/login_activity_register_0".equals(tag)) {
                        return new LoginActivityRegisterBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for login_activity_register is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/login_fragment_country_choose_0".equals(tag)) {
                        return new LoginFragmentCountryChooseBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for login_fragment_country_choose is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/login_fragment_register_0".equals(tag)) {
                        return new LoginFragmentRegisterBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for login_fragment_register is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/login_fragment_register_policy_0".equals(tag)) {
                        return new LoginFragmentRegisterPolicyBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for login_fragment_register_policy is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Multi-root form: a null or empty array returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The first view's tag is still required, but no login layout has a case in this
            // switch, so a known id with a tag also ends at the null return.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

}
