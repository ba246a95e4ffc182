/*
 * Loads the user's profile, cached or fresh as the caller chooses, stores it through UserManager
 * and publishes it in personalInfo. nickName is a bindable field that nothing in this class
 * writes.
 */
package com.solvelin.personalcenter.viewmodel;

import android.app.Application;

import com.solvelin.base.BaseViewModel;
import com.solvelin.common.entity.personalcenter.PersonalInfoEntity;

import unnamed.ApiCallback;
import androidx.databinding.ObservableField;
import unnamed.ObservableValue;
import unnamed.PersonalRepository;
import unnamed.UserManager;

public class PersonalCenterViewModel extends BaseViewModel<PersonalRepository> {

    public ObservableValue<PersonalInfoEntity> personalInfo = new ObservableValue<>();

    public ObservableField<String> nickName = new ObservableField<>();

    public PersonalCenterViewModel(Application application) {
        super(application);
    }

    @Override
    public PersonalRepository createModel() {
        return new PersonalRepository(this);
    }

    /**
     * cached is handed straight to the repository. A null result is neither saved nor published,
     * and failures are dropped silently, so personalInfo keeps its earlier value.
     */
    public void loadPersonalInfo(boolean cached) {
        model.fetchPersonalInfo(cached, new ApiCallback<PersonalInfoEntity, Object>() {

            @Override
            public void onSuccess(PersonalInfoEntity result, String msg) {
                if (result != null) {
                    // Saving comes before publishing, so observers reacting to personalInfo
                    // already find the same info in UserManager.
                    UserManager.savePersonalInfo(result);
                    personalInfo.setValue(result);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage, Object data) {
            }

            @Override
            public void onError(String errorMessage) {
            }
        });
    }
}
