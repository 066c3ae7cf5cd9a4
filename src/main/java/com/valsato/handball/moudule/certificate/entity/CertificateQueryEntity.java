package com.valsato.handball.moudule.certificate.entity;

/**
 * One certificate type of the type picker; its id is the pid and its type the screen type that
 * the search screen is started with.
 */
public class CertificateQueryEntity {

    private int id;
    private String name;
    /**
     * The screen type the search screen is started with, separate from the pid held in id.
     */
    private int type;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
