/*
 * Gson fills groupName and childs from keys with those exact names. Either field stays null when
 * its key is absent.
 */
package com.solvelin.bsmonitoring.entity;

import java.util.List;

/**
 * A group of the medicine list assets, read by Gson.
 */
public class JsonTreeEntity {
    private String groupName;
    private List<JsonTreeChildEntity> childs;

    public String getGroupName() {
        return groupName;
    }

    public List<JsonTreeChildEntity> getChilds() {
        return childs;
    }
}
