package com.valsato.handball.moudule.sidebar.entity;

/**
 * One player on a lesson, as getlessonplayers.do lists them: an application waiting for the
 * coach (type 1) or an enrolled student (type 2). check is the row's tick on screen only.
 */
public class ApplyManageEntity {

    /**
     * Starts at 0 until the server's value is set; an int holds the id as the list reply gives it.
     */
    private int playerid;
    private String playerName;
    /**
     * When the player applied, in ms.
     */
    private long lessonplayerApplytime;
    /**
     * Starts false for every new row, as a boolean field does, so no row is ticked until the user
     * does it.
     */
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

    public long getLessonplayerApplytime() {
        return lessonplayerApplytime;
    }

    /**
     * A long, as a millisecond time outgrows an int.
     */
    public void setLessonplayerApplytime(long lessonplayerApplytime) {
        this.lessonplayerApplytime = lessonplayerApplytime;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
