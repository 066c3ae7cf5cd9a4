package com.valsato.handball.moudule.national.entity;

/**
 * The class part of a national team's home page; ntIntro is the introduction text shown after
 * the tab's title.
 */
public class NationalClassEntity {

    /**
     * Plain holder for the introduction; ntIntro is null until set.
     */
    private String ntIntro;

    public String getNtIntro() {
        return ntIntro;
    }

    public void setNtIntro(String ntIntro) {
        this.ntIntro = ntIntro;
    }
}
