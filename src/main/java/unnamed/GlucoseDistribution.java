/*
 * Plain holder of three lists of BgEvent, one per side of the target range. It does no work on
 * them itself. Getters exist only for the low and high lists.
 */
package unnamed;

import com.solvelin.common.entity.BloodGlucoseEntity.BgEvent;

import java.util.List;

/**
 * The day's readings as runs below, in and above the target range; a list is null without runs.
 */
public class GlucoseDistribution {
    private List<BgEvent> lowEvents;
    private List<BgEvent> inRangeEvents;
    private List<BgEvent> highEvents;

    public List<BgEvent> getLowEvents() {
        return lowEvents;
    }

    public void setLowEvents(List<BgEvent> lowEvents) {
        this.lowEvents = lowEvents;
    }

    public void setInRangeEvents(List<BgEvent> inRangeEvents) {
        this.inRangeEvents = inRangeEvents;
    }

    public List<BgEvent> getHighEvents() {
        return highEvents;
    }

    public void setHighEvents(List<BgEvent> highEvents) {
        this.highEvents = highEvents;
    }
}
