package com.valsato.handball.moudule.sidebar.entity;

/**
 * One player's waiting application for course points on one date. The coach sets addIntegration
 * (0 to 100) and ticks the row; the ticked rows go back to the server as JSON, so playerid and
 * addIntegration are what updateLessonPlayerIntegration.do reads.
 */
public class ScoreManageEntity {

    private int playerid;
    private String playerName;
    /**
     * Starts at 0 for a new row. The setter stores any int as given, so the 0 to 100 range must be
     * held by whoever calls it.
     */
    private int addIntegration;
    private boolean check;

    public int getPlayerid() {
        return playerid;
    }

    public void setPlayerid(int playerid) {
        this.playerid = playerid;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public int getAddIntegration() {
        return addIntegration;
    }

    /**
     * This value goes to the server unchanged once the row is ticked.
     */
    public void setAddIntegration(int addIntegration) {
        this.addIntegration = addIntegration;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
