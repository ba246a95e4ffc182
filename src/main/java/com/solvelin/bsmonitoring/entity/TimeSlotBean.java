/*
 * Bindable item for one time slot, holding its label, a background value, a selection flag and its
 * position. Only setSelect notifies observers, through BR.select, so a bound view reacts to
 * selection changes. Changes made through the other setters after binding are not pushed to the
 * UI.
 */
package com.solvelin.bsmonitoring.entity;

import androidx.databinding.BaseObservable;

import unnamed.BR;

public class TimeSlotBean extends BaseObservable {
    private String slot;
    private int bg;
    private boolean isSelect;
    private  int position;


    public String getSlot() {
        return slot;
    }

    public int getBg() {
        return bg;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setBg(int bg) {
        this.bg = bg;
    }

    public void setSelect(boolean select) {
        isSelect = select;
        notifyPropertyChanged(BR.select);
    }
}
