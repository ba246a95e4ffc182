/*
 * Plain data holder for one action event: five String fields, each read and written only through
 * its getter and setter, with no validation or defaults, so every field is null until set. Setters
 * with the same names for detail, consume, type and unit are the ones MdAndInsulinViewModel calls
 * on BatchActionData.ActionData.
 */
package com.solvelin.bsmonitoring.entity;

public class ActionData {

    private String eventDetail;
    private String unit;
    private String eventConsume;
    private String eventType;

    private String subjectId;

    public String getEventConsume() {
        return eventConsume;
    }

    public String getEventDetail() {
        return eventDetail;
    }

    public String getEventType() {
        return eventType;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getUnit() {
        return unit;
    }

    public void setEventConsume(String eventConsume) {
        this.eventConsume = eventConsume;
    }

    public void setEventDetail(String eventDetail) {
        this.eventDetail = eventDetail;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
