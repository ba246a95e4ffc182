/*
 * Lists blood glucose readings, each with a running number, a timestamp and its value in the
 * user's unit. The number is dataCount minus the row's position, so setDataCount should be called
 * before the rows are drawn.
 */
package unnamed;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvelin.common.entity.BloodGlucoseEntity.BloodGlucoseEntity;

import java.util.List;

/**
 * A device's readings, newest first: each one's number (the oldest of the data count is 1), time
 * and value in the user's unit.
 */
public class BloodGlucoseAdapter extends BaseQuickAdapter<BloodGlucoseEntity, BaseViewHolder> {
    private int dataCount;

    public BloodGlucoseAdapter(int layoutResId, List<BloodGlucoseEntity> data) {
        super(layoutResId, data);
    }

    public void setDataCount(int dataCount) {
        this.dataCount = dataCount;
    }

    /** Shows the list again after readings were added to it. */
    public void refreshData() {
        // Redraws every row, because each row's number depends on its position and on dataCount.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, BloodGlucoseEntity item) {
        // Example: with dataCount 50, position 0 shows 50 and position 49 shows 1; if dataCount is
        // left at 0, the numbers run negative.
        holder.setText(R.id.tv_index, String.valueOf(dataCount - holder.getLayoutPosition()));
        holder.setText(R.id.tv_time, TimeUtils.millis2String(item.getProcessedTimeMill(), "yyyy/MM/dd HH:mm"));
        holder.setText(R.id.tv_value, GlucoseFormatter.format(item.getGlucoseValue()) + " "
                + UserPreferences.getInstance().getUnit(UserManager.getUserId()));
    }
}
