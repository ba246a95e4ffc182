/*
 * Shows the user's life-event records one page at a time, grouped under a date header for each
 * day, with pull-to-refresh and load-more. The refresh and load-more listeners set
 * viewModel.pageNum and then call loadRecords. The observer in afterInit reads that same pageNum
 * to decide whether each result replaces or extends the records field. The records field is then
 * regrouped into the sections list, which is the same list instance handed to the adapter. The
 * observer also uses pageNum to end the refresh or load-more animation.
 */
package com.solvelin.personalcenter.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.titlebar.widget.TitleBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solvelin.common.base.BaseActivity;
import com.solvelin.common.entity.personalcenter.LifeEventEntity;
import com.solvelin.personalcenter.entity.LifeEventsNewSection;
import com.solvelin.personalcenter.viewmodel.LifeEventsNewViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import com.blankj.utilcode.util.TimeUtils;
import unnamed.PersonalCenterLayoutIds;
import unnamed.LifeEventsNewAdapter;
import unnamed.LifeEventsNewBinding;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

@Route(path = "/personal/center/life/events/new")
public class LifeEventsNewActivity extends BaseActivity<LifeEventsNewBinding, LifeEventsNewViewModel> {

    /**
     * Flat list of header and record entries for the adapter; the adapter is built over this same
     * instance, so clearing or rebuilding it changes what the adapter holds.
     */
    public List<LifeEventsNewSection> sections = new ArrayList<>();

    public LifeEventsNewAdapter adapter;
    /**
     * Every record loaded since the last page-1 result, so each regrouping covers all loaded pages
     * and not only the newest one.
     */
    public List<LifeEventEntity.RecordsDTO> records = new ArrayList<>();

    public LifeEventsNewActivity() {
    }

    @Override
    public int getLayoutId() {
        return PersonalCenterLayoutIds.personalcenter_activity_life_events_new;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void afterInit() {
        super.afterInit();
        viewModel.records.observe(this, records -> {
            // Page 1 means a first load or a pull-to-refresh, so older pages are dropped before
            // adding; an empty page 1 leaves the list empty and shows the empty view.
            if (viewModel.pageNum == 1) {
                this.records.clear();
                if (CollectionUtils.isNotEmpty(records)) {
                    this.records.addAll(records);
                }
            } else {
                if (CollectionUtils.isNotEmpty(records)) {
                    this.records.addAll(records);
                }
            }
            // The check is on the accumulated records, not on this page: an empty page 3 after two
            // full pages keeps the list visible.
            if (CollectionUtils.isNotEmpty(this.records)) {
                binding.emptyView.setVisibility(View.GONE);
                buildSections(this.records);
                adapter.setList(sections);
            } else {
                binding.emptyView.setVisibility(View.VISIBLE);
                // buildSections is skipped on this path, so the shared list is cleared here and
                // the adapter is told to drop its rows.
                sections.clear();
                adapter.notifyDataSetChanged();
            }
            // Here records is the lambda parameter, meaning the page just received, which hides
            // the field of the same name; an empty later page ends load-more with no more data.
            if (viewModel.pageNum > 1) {
                if (records.size() > 0) {
                    binding.refreshLayout.finishLoadMore();
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // Page 1 also arrives from the first load in init, which was not started by a
                // pull, so finishRefresh runs only while a refresh is actually showing.
                if (binding.refreshLayout.isRefreshing()) {
                    binding.refreshLayout.finishRefresh();
                }
            }
        });
    }

    @Override
    public void init() {
        super.init();
        binding.titleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View v, int action, String extra) {
                // Action 2 is handled as the back button and closes the screen.
                if (action == 2) {
                    finish();
                }
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new LifeEventsNewAdapter(PersonalCenterLayoutIds.personalcenter_head_life_events_new, PersonalCenterLayoutIds.personalcenter_item_life_events_new, sections);
        binding.recyclerView.setAdapter(adapter);
        // The first load uses whatever pageNum the view model already holds.
        viewModel.loadRecords(binding.refreshLayout);

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refresh) {
                // The increment must come before the load, so the observer sees pageNum above 1
                // and appends.
                viewModel.pageNum++;
                viewModel.loadRecords(refresh);
            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refresh) {
                // Resetting to 1 makes the observer replace the accumulated records instead of
                // appending.
                viewModel.pageNum = 1;
                viewModel.loadRecords(refresh);
            }
        });
    }

    // Rebuilds the section list: one date header per day, followed by that day's records
    public final List<LifeEventEntity.RecordsDTO> buildSections(List<LifeEventEntity.RecordsDTO> records) {
        // Clearing first lets this be called again with the full accumulated list without
        // duplicating entries.
        sections.clear();
        if (records != null && records.size() > 0) {
            List<String> headers = new ArrayList<>();

            for (LifeEventEntity.RecordsDTO record : records) {
                // Records are keyed by calendar day from their start time in millis, so two
                // records from the same day share one header.
                String date = TimeUtils.millis2String(record.getActionStartTime(), "yyyy/MM/dd");
                // A header is added only the first time its day is seen, so grouping follows input
                // order: days A, B, A give header A, record, header B, record, record, and the
                // third record sits under header B.
                if (!headers.contains(date)) {
                    sections.add(new LifeEventsNewSection(true, date));
                    headers.add(date);
                }
                sections.add(new LifeEventsNewSection(false, record));
            }
        }
        // Returns the input list as it was passed in; the caller ignores it.
        return records;
    }
}
