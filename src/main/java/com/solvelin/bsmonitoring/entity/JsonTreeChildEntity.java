/*
 * Both fields have getters only. Gson fills them by reflection from the JSON keys childName and
 * childSecondaryName.
 */
package com.solvelin.bsmonitoring.entity;

/**
 * A medicine of the medicine list assets: its name and its strength or form, read by Gson.
 */
public class JsonTreeChildEntity {
    private String childName;
    private String childSecondaryName;

    public String getChildName() {
        return childName;
    }

    public String getChildSecondaryName() {
        return childSecondaryName;
    }
}
