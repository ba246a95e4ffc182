/*
 * Plain holder for one sound row, whose name and chosen flag the sound picker reads and sets.
 * select is false until set.
 */
package com.solvelin.personalcenter.entity;

/**
 * One alarm sound of the sound picker: its name and whether it is the chosen one.
 */
public class AlarmVoiceBean {
    private boolean select;
    private String voiceName;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getVoiceName() {
        return voiceName;
    }

    public void setVoiceName(String voiceName) {
        this.voiceName = voiceName;
    }
}
