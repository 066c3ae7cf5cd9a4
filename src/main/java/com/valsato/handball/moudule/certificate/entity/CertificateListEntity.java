/*
 * Plain data holder for one search-result row; each field has a getter and a setter, and nothing
 * is checked or derived.
 */
package com.valsato.handball.moudule.certificate.entity;

/**
 * One certificate of a search result; type "1" is a personal certificate (holder's sex and
 * identity card shown, identity check before use), any other type a unit's certificate.
 */
public class CertificateListEntity {

    /**
     * Numeric key of the certificate; it stays 0 if never set.
     */
    private int id;
    private String name;
    /**
     * The type is kept as text, so compare it with the string "1", not with a number.
     */
    private String type;
    /**
     * The certificate number is a string, so leading zeros and letters are kept as given.
     */
    private String certificateNum;
    private String sex;
    /**
     * The card type is held here by its display name, not by a numeric id.
     */
    private String cardTypeName;
    private String cardNum;
    private String pidName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCertificateNum() {
        return certificateNum;
    }

    public void setCertificateNum(String certificateNum) {
        this.certificateNum = certificateNum;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getPidName() {
        return pidName;
    }

    public void setPidName(String pidName) {
        this.pidName = pidName;
    }
}
