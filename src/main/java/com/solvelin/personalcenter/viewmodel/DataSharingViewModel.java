/*
 * View model over PersonalCenterModel that only exposes a sharing text field, starting empty, and
 * builds its model with a reference to itself; nothing here sets the text.
 */
package com.solvelin.personalcenter.viewmodel;

import android.app.Application;

import com.solvelin.base.BaseViewModel;

import androidx.databinding.ObservableField;
import unnamed.PersonalCenterModel;

public class DataSharingViewModel extends BaseViewModel<PersonalCenterModel> {
    public ObservableField<String> sharingTextLiveData = new ObservableField<>("");

    public DataSharingViewModel(Application application) {
        super(application);
    }

    @Override public PersonalCenterModel createModel() {
        return new PersonalCenterModel(this);
    }
}
