/*
 * Shows one type of blood glucose alarm record as a sectioned list. initView sets up the list and
 * asks the view model to load the records of the type in the "bundle_type" argument. observeData
 * then turns each day-to-readings group it receives into a header row followed by one row per
 * reading. The sections list is shared with the adapter, so it is rebuilt in place before each
 * setList. The empty view shows only when no rows result.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvelin.common.entity.BloodGlucoseEntity.BloodGlucoseEntity;
import com.solvelin.personalcenter.entity.LifeEventsNewSection;
import com.solvelin.personalcenter.viewmodel.BloodGlucoseAlarmRecordViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One tab of the alarm history, its argument "bundle_type" 1 for the low and 2 for the high
 * alarms: the readings past the alarm threshold, under a header per day, newest day first.
 */
public class AlarmRecordFragment extends BaseFragment<FragmentAlarmEventsBindingImpl, BloodGlucoseAlarmRecordViewModel> {
    private final List<LifeEventsNewSection> sections = new ArrayList<>();
    private AlarmRecordAdapter adapter;

    @Override
    public int getLayoutId() {
        return PersonalCenterLayoutIds.personalcenter_fragment_alarm_events;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void initView() {
        super.initView();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AlarmRecordAdapter(PersonalCenterLayoutIds.personalcenter_item_alarm_events_head, PersonalCenterLayoutIds.personalcenter_item_alarm_events, sections);
        binding.recyclerView.setAdapter(adapter);
        // requireArguments throws if the fragment was created without arguments; a missing key
        // reads as 0.
        viewModel.loadRecords(requireArguments().getInt("bundle_type"));
    }

    @Override
    public void observeData() {
        viewModel.groupedRecordsLiveData.observe(this, groups -> {
            // Clearing first means each delivery replaces the whole list instead of adding to it.
            sections.clear();
            if (groups != null) {
                // Headers appear in the map's own iteration order, so the order of days comes from
                // how the view model builds the map.
                for (Map.Entry<String, List<BloodGlucoseEntity>> day : groups.entrySet()) {
                    sections.add(new LifeEventsNewSection(true, day.getKey()));
                    for (BloodGlucoseEntity record : day.getValue()) {
                        sections.add(new LifeEventsNewSection(false, record));
                    }
                }
            }
            adapter.setList(sections);
            binding.emptyView.setVisibility(sections.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * A day's date, as over the life events, then each alarm reading's time and value in the
     * user's unit.
     */
    static class AlarmRecordAdapter extends LifeEventsNewAdapter {

        AlarmRecordAdapter(int sectionHeadResId, int layoutResId, List<LifeEventsNewSection> data) {
            super(sectionHeadResId, layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, LifeEventsNewSection item) {
            // The cast needs the row's object to be a BloodGlucoseEntity, as the reading rows
            // built in observeData are.
            BloodGlucoseEntity record = (BloodGlucoseEntity) item.getObject();
            holder.setText(R.id.tv_time, TimeUtils.millis2String(record.getProcessedTimeMill(), "HH:mm"));
            holder.setText(R.id.tv_value, GlucoseFormatter.format(record.getGlucoseValue()) + " "
                    + UserPreferences.getInstance().getUnit(UserManager.getUserId()));
        }
    }
}
