package com.valsato.handball.moudule.match.event;

/**
 * Posted by the title bar's filter button; true opens the followed-match filter.
 */
public class MatchSelectEvent {
    /**
     * Fixed when posted; there is no setter.
     */
    private boolean tag;

    public MatchSelectEvent(boolean tag) {
        this.tag = tag;
    }

    public boolean isTag() {
        return tag;
    }
}
