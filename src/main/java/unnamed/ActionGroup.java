/*
 * Mutable holder of a title and its records, filled through setters. Both stay null until set, and
 * the list is stored as given, not copied.
 */
package unnamed;

import com.solvelin.common.entity.actionRecord.ActionRecordEntity;

import java.util.List;

/**
 * The day's life-event records of one kind, under the kind's title.
 */
public class ActionGroup {
    private String title;
    private List<ActionRecordEntity> records;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ActionRecordEntity> getRecords() {
        return records;
    }

    public void setRecords(List<ActionRecordEntity> records) {
        this.records = records;
    }
}
