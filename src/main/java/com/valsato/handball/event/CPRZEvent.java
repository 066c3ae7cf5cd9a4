package com.valsato.handball.event;

/**
 * Posted when a certification request has been sent; type 0 is the player, 1 the coach.
 */
public class CPRZEvent {
    private int type;

    public int getType() {
        return type;
    }

    /**
     * Only 0 (player) and 1 (coach) are named; an unset type reads as 0, the player.
     */
    public void setType(int type) {
        this.type = type;
    }
}
