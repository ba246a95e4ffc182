/*
 * Holds one drug line of a record as three strings. The dose is kept as text, so any arithmetic
 * needs parsing first.
 */
package com.solvelin.bsmonitoring.entity;

/**
 * One medicine or insulin of a record: its name, dose and unit as entered.
 */
public class DrugEntity {
    /**
     * All three fields start as null until they are set or filled in.
     */
    private String drugName;
    private String drugDose;
    private String drugUnit;

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public String getDrugDose() {
        return drugDose;
    }

    public void setDrugDose(String drugDose) {
        this.drugDose = drugDose;
    }

    public String getDrugUnit() {
        return drugUnit;
    }
}
