/*
 * Lists one device's blood glucose records in batches and exports them to a spreadsheet. init
 * injects deviceName, builds the adapter over displayList and starts loadBloodGlucose. Each
 * non-empty list the view model posts is appended to exportList in the order received, reversed
 * into pendingQueue, and its first batch is drained into displayList. Each load-more pull drains
 * the next batch, while the export button always sends the whole exportList.
 */
package com.solvelin.personalcenter.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.titlebar.widget.TitleBar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.solvelin.common.base.BaseActivity;
import com.solvelin.common.entity.BloodGlucoseEntity.BloodGlucoseEntity;
import com.solvelin.personalcenter.viewmodel.ViewBloodGlucoseViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import unnamed.ActivityViewBloodGlucoseDataBinding;
import unnamed.BloodGlucoseAdapter;
import unnamed.CollectionUtils;
import unnamed.IdRes;
import unnamed.PersonalCenterLayoutIds;
import androidx.lifecycle.Observer;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.PersonalCenterStringIds;

/**
 * description: 血糖数据查看
 */
@Route(path = "/personal/center/view/blood/glucose/data")
public class ViewBloodGlucoseDataActivity
        extends BaseActivity<ActivityViewBloodGlucoseDataBinding, ViewBloodGlucoseViewModel> {
    @Autowired(name = "device_name")
    public String deviceName;
    /**
     * 血糖数据列表适配器。
     */
    public BloodGlucoseAdapter adapter;

    /**
     * pendingQueue holds received rows not yet shown, in reversed order. displayList backs the
     * adapter, so rows reach the screen only by moving out of the queue. exportList keeps every
     * received row in arrival order.
     */
    public BlockingQueue<BloodGlucoseEntity> pendingQueue = new LinkedBlockingQueue<>();
    public List<BloodGlucoseEntity> displayList = new ArrayList<>();
    public List<BloodGlucoseEntity> exportList = new ArrayList<>();

    /**
     * Starts at 1, so the fourth tap reaches 5 and turns exportMillis on (the export then writes
     * times as epoch milliseconds). Later taps pass 5 and never turn it off for this screen's life.
     */
    public int forwardCount = 1;
    public int backCount = 1;
    public boolean exportMillis = false;

    @Override
    public void afterInit() {
        // Relies on adapter, which init creates. An empty delivery leaves every list and the
        // adapter untouched.
        viewModel.bloodGlucoseList.observe(this, new Observer<List<BloodGlucoseEntity>>() {
            @Override
            public void onChanged(List<BloodGlucoseEntity> bloodGlucoseEntities) {
                if (CollectionUtils.isNotEmpty(bloodGlucoseEntities)) {
                    // Copied before the reverse below, so the export keeps the received order
                    // while the screen shows it reversed. The reverse also reorders the posted
                    // list in place.
                    exportList.addAll(bloodGlucoseEntities);
                    Collections.reverse(bloodGlucoseEntities);
                    pendingQueue.addAll(bloodGlucoseEntities);
                    // Takes the size of this delivery only, not of displayList or of all
                    // deliveries so far.
                    adapter.setDataCount(bloodGlucoseEntities.size());
                    drainPendingToList();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return PersonalCenterLayoutIds.personalcenter_activity_view_blood_glucose_data;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void init() {
        super.init();
        // Fills deviceName from the route extras; this must happen before loadBloodGlucose at the
        // end of init reads it.
        ARouter.getInstance().inject(this);

        View rightCustomView = binding.titleBar.getRightCustomView();
        TextView tvExport = rightCustomView.findViewById(IdRes.tv_text);
        tvExport.setText(getString(PersonalCenterStringIds.personalcenter_export_data));

        rightCustomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the full exportList, not only the rows shown
                // so far, along with the current exportMillis flag.
                viewModel.exportToXls(
                        ViewBloodGlucoseDataActivity.this,
                        deviceName,
                        true,
                        exportMillis,
                        exportList);
            }
        });

        binding.titleBar.setOnTitleBarClickListener(
                new TitleBar.OnTitleBarClickListener() {
                    @Override
                    public void onTitleBarClick(View view, int action, String extra) {
                        if (action == 2) {
                            finish();
                        }
                    }
                });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BloodGlucoseAdapter(PersonalCenterLayoutIds.personalcenter_view_blood_glucose_item, displayList);
        binding.recyclerView.setAdapter(adapter);

        // Pull-to-refresh is off, so load-more is the only way to move further rows out of the
        // queue.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(
                new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        drainPendingToList();
                    }
                });

        binding.forwardView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        forwardCount++;
                        if (forwardCount == 5) {
                            exportMillis = true;
                        }
                    }
                });

        binding.backView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        backCount++;
                        if (backCount == 5) {
                            backCount = 0;
                        }
                    }
                });

        viewModel.loadBloodGlucose(deviceName);
    }

    /**
     * Moves at most 500 rows from the queue into displayList per call. Example: 1200 records give
     * 500 when they arrive, then 500 and 200 on two load-more pulls. After that last batch the
     * queue is empty, so the layout is told there is no more data.
     */
    public final void drainPendingToList() {
        List<BloodGlucoseEntity> batch = new ArrayList<>();
        // drainTo removes the moved rows from the queue, so no row is added to displayList twice.
        pendingQueue.drainTo(batch, 500);
        displayList.addAll(batch);
        adapter.refreshData();
        if (pendingQueue.isEmpty()) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            binding.refreshLayout.finishLoadMore();
        }
    }
}
