/*
 * Holds one int tag, set through the constructor or the setter; toString prints the number wrapped
 * in single quotes inside braces.
 */
package com.valsato.handball.moudule.news.event;

public class EventBusOrderCompetitionChannle {
    private int Tag;

    public EventBusOrderCompetitionChannle(int tag) {
        Tag = tag;
    }

    public int getTag() {
        return Tag;
    }

    public void setTag(int tag) {
        Tag = tag;
    }

    @Override
    public String toString() {
        return "EventBusChannel{" +
                "Tag='" + Tag + '\'' +
                '}';
    }
}
