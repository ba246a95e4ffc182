/*
 * Plain holder for one country record: several name strings, a country code and an id, read and
 * written only through getters and setters, with no validation or conversion between fields.
 */
package com.solvelin.common.entity.login;

public class CountryBean {
    private String fullName;
    private String cname;
    private String fullCname;
    private String name;
    private String countryCode;
    /**
     * This is a boxed Integer rather than an int, so an id can be absent: getId returns null until
     * setId is called with a value.
     */
    private Integer id;
    private String lowerName;

    public String getCname() {
        return cname;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getFullCname() {
        return fullCname;
    }

    public String getFullName() {
        return fullName;
    }

    public Integer getId() {
        return id;
    }

    public String getLowerName() {
        return lowerName;
    }

    public String getName() {
        return name;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setFullCname(String fullCname) {
        this.fullCname = fullCname;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLowerName(String lowerName) {
        this.lowerName = lowerName;
    }

    public void setName(String name) {
        this.name = name;
    }
}
