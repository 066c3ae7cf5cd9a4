/*
 * Plain data holder for one news record with fourteen fields and a getter and setter for each one.
 * Each accessor only reads or writes its field, with no conversion or default. Unlike the getters
 * in CarouselHotMatchEntity, these pass nulls straight through, so an unset String field returns
 * null and an unset int field returns 0.
 */
package com.valsato.handball.moudule.news.entity;

public class AtlasEntity {
    private int news_id;
    private int comment_number;
    private int isad;
    private String pic_url;
    private int showmode;
    private String referenceweb;
    private String title;
    private int typeid;
    private int isclose;
    /**
     * tagid is kept as a String, while news_id and typeid are ints, so no numeric parsing happens
     * here.
     */
    private String tagid;
    private String chained_url;
    private String main_body;
    /**
     * issue_time is a String here, whereas SlideShowBean and Announcement hold their issue time as
     * a long.
     */
    private String issue_time;
    private String share_template;

    public int getNews_id() {
        return news_id;
    }

    public void setNews_id(int news_id) {
        this.news_id = news_id;
    }

    public int getComment_number() {
        return comment_number;
    }

    public void setComment_number(int comment_number) {
        this.comment_number = comment_number;
    }

    public int getIsad() {
        return isad;
    }

    public void setIsad(int isad) {
        this.isad = isad;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public int getShowmode() {
        return showmode;
    }

    public void setShowmode(int showmode) {
        this.showmode = showmode;
    }

    public String getReferenceweb() {
        return referenceweb;
    }

    public void setReferenceweb(String referenceweb) {
        this.referenceweb = referenceweb;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public int getIsclose() {
        return isclose;
    }

    public void setIsclose(int isclose) {
        this.isclose = isclose;
    }

    public String getTagid() {
        return tagid;
    }

    public void setTagid(String tagid) {
        this.tagid = tagid;
    }

    public String getChained_url() {
        return chained_url;
    }

    public void setChained_url(String chained_url) {
        this.chained_url = chained_url;
    }

    public String getMain_body() {
        return main_body;
    }

    public void setMain_body(String main_body) {
        this.main_body = main_body;
    }

    public String getIssue_time() {
        return issue_time;
    }

    public void setIssue_time(String issue_time) {
        this.issue_time = issue_time;
    }

    public String getShare_template() {
        return share_template;
    }

    public void setShare_template(String share_template) {
        this.share_template = share_template;
    }
}
