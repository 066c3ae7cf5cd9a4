/*
 * Holds three strings, atName, atPic and atUrl, with getters and setters that pass values through
 * unchanged, so unset fields return null; being Serializable lets it go through standard Java
 * serialization.
 */
package com.valsato.handball.moudule.news.entity;

import java.io.Serializable;

public class FilesBean implements Serializable {
    private String atName;
    private String atPic;
    private String atUrl;

    public String getAtName() {
        return atName;
    }

    public void setAtName(String atName) {
        this.atName = atName;
    }

    public String getAtPic() {
        return atPic;
    }

    public void setAtPic(String atPic) {
        this.atPic = atPic;
    }

    public String getAtUrl() {
        return atUrl;
    }

    public void setAtUrl(String atUrl) {
        this.atUrl = atUrl;
    }
}
