/*
 * Fetches the user's report list and the link for a single report, publishing each in its own
 * observable field. The two loads are independent: loadReportList needs no input beyond the user
 * id, and loadReportUrl needs a report id. Failures and errors are ignored in both, so on a failed
 * request the field keeps its last value and nothing is shown to the user.
 */
package com.solvelin.personalcenter.viewmodel;

import android.app.Application;

import com.solvelin.base.BaseViewModel;
import com.solvelin.common.entity.personalcenter.ReportListEntity;

import unnamed.ApiCallback;
import unnamed.ObservableValue;
import unnamed.PersonalRepository;
import unnamed.UserManager;

public class MyReportViewModel extends BaseViewModel<PersonalRepository> {

    public ObservableValue<ReportListEntity> reportList = new ObservableValue<>();

    public ObservableValue<String> reportUrl = new ObservableValue<>();

    public MyReportViewModel(Application application) {
        super(application);
    }

    @Override
    public PersonalRepository createModel() {
        return new PersonalRepository(this);
    }

    public void loadReportList() {
        // Always passes 1 and 200 as the paging arguments, so this never asks for anything beyond
        // that first page.
        model.fetchReportList(UserManager.getUserId(), 1, 200, new ApiCallback<ReportListEntity, Object>() {

            @Override
            public void onSuccess(ReportListEntity result, String msg) {
                // The entity is published as received, with no null check, so observers must
                // handle a null result.
                MyReportViewModel.this.reportList.setValue(result);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage, Object data) {
            }

            @Override
            public void onError(String errorMessage) {
            }
        });
    }

    public void loadReportUrl(long id) {
        // reportUrl takes whatever string comes back for this id. A failed lookup leaves the
        // previous URL in place, so an observer cannot assume each call brings a change.
        model.fetchReportUrl(id, new ApiCallback<String, Object>() {

            @Override
            public void onSuccess(String result, String msg) {
                MyReportViewModel.this.reportUrl.setValue(result);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage, Object data) {
            }

            @Override
            public void onError(String errorMessage) {
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
