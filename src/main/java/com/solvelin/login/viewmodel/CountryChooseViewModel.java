/*
 * Loads the country list through LoginModel and publishes it on the countries observable. Both
 * error paths route the message through postError, so observers of countries only ever receive a
 * successful result.
 */
package com.solvelin.login.viewmodel;

import android.app.Application;

import com.solvelin.base.BaseViewModel;
import com.solvelin.common.entity.login.CountryBean;

import java.util.List;

import unnamed.ApiCallback;
import unnamed.LoginModel;
import unnamed.ObservableValue;

public class CountryChooseViewModel extends BaseViewModel<LoginModel> {
    public ObservableValue<List<CountryBean>> countries = new ObservableValue<>();

    public CountryChooseViewModel(Application application) {
        super(application);
    }

    @Override
    public LoginModel createModel() {
        return new LoginModel(this);
    }

    public void loadCountries(){
        model.getCountryList(new ApiCallback<List<CountryBean>, Object>() {
            @Override
            public void onSuccess(List<CountryBean> data, String desc) {
                // The list is published unchanged, including a null or empty result, because
                // nothing checks it here.
                countries.post(data);
            }

            @Override
            public void onError(String error) {
                postError(error);
            }

            @Override
            public void onFailure(int errorCode, String error, Object data) {
                postError(error);
            }
        });
    }
}
