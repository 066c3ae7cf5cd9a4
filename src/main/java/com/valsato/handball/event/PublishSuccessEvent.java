/*
 * Holds one publish type code for an event; it stays 0 until it is set.
 */
package com.valsato.handball.event;

public class PublishSuccessEvent {
    private int publishType;

    public int getPublishType() {
        return publishType;
    }

    public void setPublishType(int publishType) {
        this.publishType = publishType;
    }
}
