/*
 * A plain holder pairing one record entity with a flag; first starts false until setFirst is
 * called.
 */
package unnamed;

import com.solvelin.common.entity.actionRecord.ActionRecordEntity;

/**
 * An exercise record of the day; the first one is the one analysed.
 */
public class MotionEventItem {
    private boolean first;
    private ActionRecordEntity record;

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public ActionRecordEntity getRecord() {
        return record;
    }

    public void setRecord(ActionRecordEntity record) {
        this.record = record;
    }
}
