/*
 * Plain data holder for one function entry: a background drawable id, a display name and an icon
 * drawable id, each read and written through its own getter and setter with no checks.
 */
package com.solvelin.personalcenter.entity;

public class MyFuncBean {
    private int bgDrawable;

    public int getBgDrawable() {
        return bgDrawable;
    }

    public String getFuncName() {
        return funcName;
    }

    public int getIconDrawable() {
        return iconDrawable;
    }

    private String funcName;
    private int iconDrawable;

    public void setBgDrawable(int bgDrawable) {
        this.bgDrawable = bgDrawable;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public void setIconDrawable(int iconDrawable) {
        this.iconDrawable = iconDrawable;
    }
}
