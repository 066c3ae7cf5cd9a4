package com.valsato.handball.moudule.main.entity;

/**
 * The answer of the version check: the newest versionCode (as text), whether the update is forced
 * (isupdate 1) or optional (2), what is new, and where the package is downloaded from.
 */
public class UpdateVersionEntity {

    /**
     * Text: parse it before comparing with the installed versionCode, since "9" sorts after "10"
     * as text.
     */
    private String number;
    /**
     * 1 is forced, 2 optional; no other value is named.
     */
    private int isupdate;
    private String introduce;
    private String download;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getIsupdate() {
        return isupdate;
    }

    public void setIsupdate(int isupdate) {
        this.isupdate = isupdate;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }
}
