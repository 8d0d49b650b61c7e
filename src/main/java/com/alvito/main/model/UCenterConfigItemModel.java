package com.alvito.main.model;

/**
 * One entry of a user-centre configuration section. Entries built in the app carry a local
 * drawable ({@code local} with {@code localRes}); entries from the server carry an icon URL.
 */
public class UCenterConfigItemModel {
    private String name;
    private String iconUrl;
    private String linkUrl;
    private String functionCode;
    private String number;
    public boolean local;
    private Integer localRes;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIconUrl() { return iconUrl; }
    public String getLinkUrl() { return linkUrl; }
    public String getFunctionCode() { return functionCode; }
    public String getNumber() { return number; }
    public boolean isLocal() { return local; }
    public Integer getLocalRes() { return localRes; }
    public void setLocalRes(Integer localRes) { this.localRes = localRes; }
}
