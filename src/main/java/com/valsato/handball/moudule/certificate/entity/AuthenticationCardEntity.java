package com.valsato.handball.moudule.certificate.entity;

/**
 * One identity document type of the picker on the identity check (id sent as cardType).
 */
public class AuthenticationCardEntity {

    /**
     * This id, not the name, is what goes out as cardType.
     */
    private int id;
    private String name;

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
}
