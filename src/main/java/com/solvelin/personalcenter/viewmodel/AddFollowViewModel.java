/*
 * View model over PersonalCenterModel whose only output is followResult. The constructor builds a
 * callback whose onSuccess pushes the returned object into followResult. Its onFailure and onError
 * bodies are empty, so a failed or erroring call changes no state. onCreate only defers to the
 * base class.
 */
package com.solvelin.personalcenter.viewmodel;

import android.app.Application;

import com.solvelin.base.BaseViewModel;

import unnamed.ObservableValue;
import unnamed.PersonalCenterModel;
import unnamed.ApiCallback;

public class AddFollowViewModel extends BaseViewModel<PersonalCenterModel> {
    public ObservableValue<Object> followResult = new ObservableValue<>();


    public AddFollowViewModel(Application application) {
        super(application);
        var followCallBack = new ApiCallback<Object, Object>() {
            @Override public void onSuccess(Object result, String msg) {
                followResult.setValue(result);
            }

            @Override
            public void onFailure(int errCode, String errMsg, Object extra) {
            }

            @Override public void onError(String msg) {

            }
        };
    }

    @Override public PersonalCenterModel createModel() {
        return new PersonalCenterModel(this);
    }

    @Override public void onCreate() {
        super.onCreate();
    }
}
