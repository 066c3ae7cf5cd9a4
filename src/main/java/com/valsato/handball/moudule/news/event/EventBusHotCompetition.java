/*
 * Holds one string tag, set through the constructor or the setter and read back with getTag;
 * toString prints it quoted inside braces.
 */
package com.valsato.handball.moudule.news.event;

public class EventBusHotCompetition {
    private String Tag;

    public String getTag() {
        return Tag;
    }

    public void setTag(String tag) {
        Tag = tag;
    }

    public  EventBusHotCompetition( String tag) {
        this.Tag = tag;
    }

    @Override
    public String toString() {
        return "EventBusChannel{" +
                "Tag='" + Tag + '\'' +
                '}';
    }
}
