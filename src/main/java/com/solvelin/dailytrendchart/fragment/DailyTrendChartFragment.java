/*
 * Hosts both trend pages in one container and switches between them through a radio group, showing
 * one page and hiding the other so both stay alive. Two broadcast keys feed it: one replaces the
 * title with the range text the AGP load sends, and the other reloads both pages when the unit
 * changes. Showing the tab again also reloads both pages, and onDestroy removes both receivers by
 * key.
 */
package com.solvelin.dailytrendchart.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solvelin.dailytrendchart.viewmodel.DailyTrendChartViewModel;

import unnamed.BaseFragment;
import unnamed.BroadcastSender;
import unnamed.DailyTrendChartBinding;
import unnamed.R;
import unnamed.TrendChartBindingIds;
import unnamed.TrendChartLayoutIds;

/**
 * The trend tab: the AGP and the multi-day pages under the date range of the readings, which the
 * AGP page broadcasts as it loads. Both pages reload when the tab is shown again and when the unit
 * changes.
 */
@Route(path = "/dtc/Dtc")
public class DailyTrendChartFragment extends BaseFragment<DailyTrendChartBinding, DailyTrendChartViewModel> {
    /**
     * Both pages are created in initView, and reloadPages calls them directly, so neither may be
     * reached before initView has run.
     */
    public AgpAtlasFragment agpFragment;
    public MultiDayStackFragment multiDayFragment;

    @Override
    public int getLayoutId() {
        return TrendChartLayoutIds.dailytrendchart_fragment_daily_trend_chart;
    }

    @Override
    public int getVariableId() {
        return TrendChartBindingIds.viewModel;
    }

    @Override
    public void initView() {
        agpFragment = new AgpAtlasFragment();
        multiDayFragment = new MultiDayStackFragment();
        // commitNow adds both pages synchronously, with the multi-day page hidden. Both therefore
        // exist before any listener below can switch or reload them.
        getChildFragmentManager().beginTransaction().add(R.id.fl_page, agpFragment)
                .add(R.id.fl_page, multiDayFragment).hide(multiDayFragment).commitNow();
        binding.pageGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than rb_agp shows the multi-day page.
            boolean agp = checkedId == R.id.rb_agp;
            // This commit is asynchronous, unlike the setup above, so the switch takes effect on a
            // later frame.
            getChildFragmentManager().beginTransaction().show(agp ? agpFragment : multiDayFragment)
                    .hide(agp ? multiDayFragment : agpFragment).commit();
        });
        BroadcastSender sender = BroadcastSender.getInstance(getActivity());
        sender.register("bs_analysis_broad_cast", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The range text arrives under the extra key String and replaces the title as it
                // is. Per Intent's contract, a missing extra gives null.
                viewModel.titleText.set(intent.getStringExtra("String"));
            }
        });
        sender.register("bs_unit_is_change", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                reloadPages();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloading happens only when the tab becomes visible; hiding it does nothing.
        if (!hidden) {
            reloadPages();
        }
    }

    private void reloadPages() {
        agpFragment.reload();
        multiDayFragment.reload();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Receivers are removed by key, matching the two keys registered in initView.
        BroadcastSender.getInstance(getActivity()).unregister("bs_analysis_broad_cast");
        BroadcastSender.getInstance(getActivity()).unregister("bs_unit_is_change");
    }
}
