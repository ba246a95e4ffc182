package com.solvelin.personalcenter.viewmodel;

import android.app.Application;

import com.solvelin.base.BaseViewModel;
import com.solvelin.common.entity.personalcenter.LifeEventEntity;

import java.util.List;

import unnamed.ApiCallback;
import unnamed.ObservableValue;
import unnamed.PersonalRepository;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Loads life events page by page, at 200 records per request.
 */
public class LifeEventsNewViewModel extends BaseViewModel<PersonalRepository> {

    public ObservableValue<List<LifeEventEntity.RecordsDTO>> records = new ObservableValue<>();

    /**
     * This is 1-based. Refresh resets it to 1, and load-more advances it before fetching.
     */
    public int pageNum = 1;

    public LifeEventsNewViewModel(Application application) {
        super(application);
    }

    @Override
    public PersonalRepository createModel() {
        return new PersonalRepository(this);
    }

    /**
     * Each successful page replaces the previous value of records rather than appending to it. On
     * failure or error, both indicators are checked because either one may be active, and a failed
     * load-more steps the page back so the next one asks for the same page again.
     */
    public void loadRecords(RefreshLayout refresh) {
        model.fetchLifeEvents(pageNum, 200, new ApiCallback<LifeEventEntity, Object>() {

            @Override
            public void onSuccess(LifeEventEntity result, String msg) {
                records.setValue(result.getRecords());
            }

            @Override
            public void onFailure(int errorCode, String errorMessage, Object data) {
                if (refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
                if (refresh.isLoading()) {
                    refresh.finishLoadMore();
                    pageNum -= 1;
                }
            }

            @Override
            public void onError(String errorMessage) {
                if (refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
                if (refresh.isLoading()) {
                    refresh.finishLoadMore();
                    pageNum -= 1;
                }
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
