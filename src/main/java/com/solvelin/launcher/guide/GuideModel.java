/*
 * Holds the guide screen's state. onViewClick publishes the clicked view's id on jumpEvent, and
 * pageSelectEvent carries page indexes that move the pager. currentPage and the one-based
 * pageNumber text, which starts at "1", track scrolling.
 */
package com.solvelin.launcher.guide;

import android.app.Application;
import android.view.View;

import com.solvelin.base.BaseViewModel;

import unnamed.GuideRepository;
import androidx.databinding.ObservableField;
import unnamed.ObservableValue;

public class GuideModel extends BaseViewModel<GuideRepository> {

    public ObservableValue<Integer> pageSelectEvent = new ObservableValue<>();
    public ObservableValue<Integer> jumpEvent = new ObservableValue<>();

    public int currentPage;
    public ObservableField pageNumber = new ObservableField("1");


    public GuideModel(Application application) {
        super(application);
    }

    @Override
    public GuideRepository createModel() {
        return new GuideRepository(this);
    }

    public void onViewClick(View view) {

        int viewId = view.getId();
        jumpEvent.setValue(viewId);
    }
}
