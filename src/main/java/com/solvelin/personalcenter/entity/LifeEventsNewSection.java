/*
 * Wraps one row of a sectioned list. The header flag decides how the row is drawn, and the payload
 * is an untyped Object that the reader casts according to that flag.
 */
package com.solvelin.personalcenter.entity;

import com.chad.library.adapter.base.entity.JSectionEntity;

/**
 * One row of a list by day: a day's header (its date text) or one of that day's entries.
 */
public class LifeEventsNewSection extends JSectionEntity {
    private final boolean header;
    private final Object object;

    public LifeEventsNewSection(boolean header, Object object) {
        this.header = header;
        this.object = object;
    }

    @Override
    public boolean isHeader() {
        return header;
    }

    public Object getObject() {
        return object;
    }
}
