/*
 * Builds a batch of same-type actions for upload; it has setters only, and ActionRecordEntity
 * keeps such a batch as JSON text in batchActionData.
 */
package com.solvelin.common.entity.actionRecord;

import java.util.List;

/**
 * Several actions of one type taken at one time (the medicines or insulins of one record), as
 * uploaded in one call.
 */
public class BatchActionData {
    /**
     * The event type number, as in ActionRecordEnum.
     */
    private int type;
    /**
     * The batch's actions, each one medicine or insulin entry.
     */
    private List<ActionData> actionDataList;
    private long actionStartTime;
    private String deviceId;

    public void setType(int type) {
        this.type = type;
    }

    public void setActionDataList(List<ActionData> actionDataList) {
        this.actionDataList = actionDataList;
    }

    public void setActionStartTime(long actionStartTime) {
        this.actionStartTime = actionStartTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * One action of the batch: the module's ActionData.
     */
    public static class ActionData extends com.solvelin.bsmonitoring.entity.ActionData {
    }
}
