/*
 * Fills a sectioned list from LifeEventsNewSection items. The base adapter calls convertHeader for
 * header items and convert for all others.
 */
package unnamed;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvelin.common.entity.personalcenter.LifeEventEntity;
import com.solvelin.personalcenter.entity.LifeEventsNewSection;

import java.util.List;

/**
 * The life events by day: a date header, then each event's time, name and what was entered.
 */
public class LifeEventsNewAdapter extends BaseSectionQuickAdapter<LifeEventsNewSection, BaseViewHolder> {

    /**
     * sectionHeadResId is the layout for header rows and layoutResId the layout for event rows.
     */
    public LifeEventsNewAdapter(int sectionHeadResId, int layoutResId, List<LifeEventsNewSection> data) {
        super(sectionHeadResId, layoutResId, data);
    }

    @Override
    protected void convertHeader(BaseViewHolder holder, LifeEventsNewSection item) {
        // A header item's object must be a String. Any other type throws ClassCastException here.
        holder.setText(R.id.tv_date, (String) item.getObject());
    }

    @Override
    protected void convert(BaseViewHolder holder, LifeEventsNewSection item) {
        // A non-header item's object must be a LifeEventEntity.RecordsDTO, or this cast throws.
        LifeEventEntity.RecordsDTO record = (LifeEventEntity.RecordsDTO) item.getObject();
        // The "HH:mm" pattern gives 24-hour time, so a start at 1:05 pm shows as 13:05.
        holder.setText(R.id.tv_time, TimeUtils.millis2String(record.getActionStartTime(), "HH:mm"));
        holder.setText(R.id.tv_name, record.getName());
        holder.setText(R.id.tv_detail, record.getEventDetail());
    }
}
