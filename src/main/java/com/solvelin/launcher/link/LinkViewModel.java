/*
 * Holds the link code bound to the input and turns a submit tap into an event: onSubmitClick reads
 * code, checks it, and posts it on submitEvent, which the activity observes to start the
 * connection.
 */
package com.solvelin.launcher.link;

import android.app.Application;
import android.view.View;

import com.solvelin.base.BaseViewModel;

import unnamed.AppModel;
import unnamed.CollectionUtils;
import androidx.databinding.ObservableField;
import unnamed.ObservableValue;
import unnamed.ViewIds;

public class LinkViewModel extends BaseViewModel<AppModel> {

    public ObservableField<String> code = new ObservableField<>("");
    public ObservableValue<String> submitEvent = new ObservableValue<>();

    public LinkViewModel(Application application) {
        super(application);
    }

    @Override
    public AppModel createModel() {
        return new AppModel(this);
    }

    public String getCode() {
        return code.get();
    }

    public void setCode(String code) {
        this.code.set(code);
    }

    public void onSubmitClick(View view) {
        // Only the tv_complete view is handled; taps from any other id do nothing.
        if (view.getId() == ViewIds.tv_complete) {
            String code = getCode();
            // The code must be exactly 8 characters; for example, an empty or 7-character code
            // posts nothing.
            if (CollectionUtils.isEmpty(code) || code.length() != 8) {
                return;
            }
            submitEvent.post(code);
        }
    }
}
