package com.valsato.handball.moudule.work.entity;

/**
 * One department notice from /notice/getNotice.do: its title, its HTML content and its publish
 * time in milliseconds.
 */
public class NoticeEntity {

    private String title;
    private String contents;
    /**
     * Put into the detail page's query as the raw millisecond count, unformatted.
     */
    private long publishTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }
}
