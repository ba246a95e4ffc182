/*
 * Shows the user's report list and opens a chosen report in a viewer screen. Opening takes two
 * steps. A tap on a row's view button stores the report name and asks the view model for that
 * report's URL. The reportUrl observer then navigates with that URL and the stored name, so
 * reportName must be set before loadReportUrl is called.
 */
package com.solvelin.personalcenter.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.titlebar.widget.TitleBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solvelin.common.base.BaseActivity;
import com.solvelin.common.entity.personalcenter.ReportListEntity;
import com.solvelin.personalcenter.viewmodel.MyReportViewModel;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.List;

import unnamed.BR;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.IdRes;
import unnamed.PersonalCenterLayoutIds;
import unnamed.MyReportAdapter;
import unnamed.MyReportBinding;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 我的报告界面
 */

@Route(path = "/personal/center/my/report")
public class MyReportActivity extends BaseActivity<MyReportBinding, MyReportViewModel> {

    public MyReportAdapter adapter;
    /**
     * Replaced by the observer with the loaded records, so click positions index the same records
     * most recently given to the adapter.
     */
    public List<ReportListEntity.RecordsDTO> reports = new ArrayList<>();
    /**
     * Written on tap and read when the URL arrives.
     */
    public String reportName;
    public IWXAPI wxApi;

    @Override
    public int getLayoutId() {
        return PersonalCenterLayoutIds.personalcenter_activity_my_report;
    }

    @Override
    public int getVariableId() {
        return BR.myReportViewModel;
    }

    @Override
    public void init() {
        super.init();
        initTitleBar();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyReportAdapter(PersonalCenterLayoutIds.personalcenter_item_my_report, reports);
        binding.recyclerView.setAdapter(adapter);
        adapter.addChildClickViewIds(IdRes.tv_view_report);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ReportListEntity.RecordsDTO report = reports.get(position);
                // Stored before the request so the URL observer can pass the matching name.
                reportName = report.getName();
                viewModel.loadReportUrl(report.getReportId());
            }
        });

        observeData();
    }

    /**
     * 初始化头部标题栏
     */
    public final void initTitleBar() {
        binding.titleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View v, int action, String extra) {
                // Action 2 is handled as the back button and closes the screen.
                if (action == 2) {
                    finish();
                }
            }
        });
    }

    public final void observeData() {
        // Requesting before observing does not lose the result, because LiveData delivers its
        // latest value to an observer once it becomes active.
        viewModel.loadReportList();

        viewModel.reportList.observe(this, new Observer<ReportListEntity>() {
            @Override
            public void onChanged(ReportListEntity entity) {
                // A null entity and a null or empty record list are both shown as the empty view.
                if (entity != null && entity.getRecords() != null &&
                        entity.getRecords().size() > 0) {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.emptyView.setVisibility(View.GONE);

                    reports = entity.getRecords();
                    adapter.setList(reports);
                    adapter.notifyDataSetChanged();
                } else {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.emptyView.setVisibility(View.VISIBLE);
                }
            }
        });

        viewModel.reportUrl.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                // Fires on every URL emission and uses the name of the most recently tapped
                // report.
                ARouter.getInstance().build("/personal/center/view/report").withString("reportUrl", url).withString("reportName", reportName).navigation();
            }
        });
    }

}
