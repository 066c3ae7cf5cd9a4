package com.valsato.handball.moudule.news.event;

/**
 * Asks the main screen to switch to a match page; tag 1 is the hot-match page.
 */
public class EventChooseHot {
    private int tag;

    /**
     * Only tag 1 has a meaning given here; any other value is passed on unchanged.
     */
    public EventChooseHot(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }
}
