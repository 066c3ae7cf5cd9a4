package com.valsato.handball.moudule.national.entity;

/**
 * One national-team class of /handball_api/nationteam/nteamNclassList.do; NationalFragment gives
 * each its own tab, keyed by nncId.
 */
public class NationalTeamEntity {

    /**
     * 0 until set; it keys the team's tab.
     */
    private int nncId;

    public int getNncId() {
        return nncId;
    }

    public void setNncId(int nncId) {
        this.nncId = nncId;
    }
}
