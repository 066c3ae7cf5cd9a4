/*
 * Holds one replay entry: a title, a type, a plain address and 720 and 480 address variants, plus
 * a boolean isCheck that starts false and changes only through setCheck. Only the two numbered
 * address getters map null to an empty string.
 */
package com.valsato.handball.moudule.match.entity;

public class MatchReplayEntity {

    private String CollectionAddress720;
    private String CollectionAddress480;
    private String CollectionTitle;
    private String CollectionType;
    private String CollectionAddress;
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getCollectionAddress720() {
        return CollectionAddress720 == null ? "" : CollectionAddress720;
    }

    public void setCollectionAddress720(String CollectionAddress720) {
        this.CollectionAddress720 = CollectionAddress720;
    }

    public String getCollectionAddress480() {
        return CollectionAddress480 == null ? "" : CollectionAddress480;
    }

    public void setCollectionAddress480(String CollectionAddress480) {
        this.CollectionAddress480 = CollectionAddress480;
    }

    public String getCollectionTitle() {
        return CollectionTitle;
    }

    public void setCollectionTitle(String CollectionTitle) {
        this.CollectionTitle = CollectionTitle;
    }

    public String getCollectionType() {
        return CollectionType;
    }

    public void setCollectionType(String CollectionType) {
        this.CollectionType = CollectionType;
    }

    public String getCollectionAddress() {
        // Unlike the 720 and 480 getters, returns null when the address was never set.
        return CollectionAddress;
    }

    public void setCollectionAddress(String CollectionAddress) {
        this.CollectionAddress = CollectionAddress;
    }
}
