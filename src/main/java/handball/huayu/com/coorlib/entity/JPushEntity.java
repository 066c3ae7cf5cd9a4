/*
 * Holds the data object of a push message, with getters, setters and a toString that lists all
 * seven fields. It does no parsing or checking of its own, so an int field never set reads 0 and a
 * string field never set reads null.
 */
package handball.huayu.com.coorlib.entity;

/**
 * The "data" object of a push message's extras.
 */
public class JPushEntity {

    private int pushType;//推送类型
    private int position1;//推送到的列表
    private int position2;//一级页面还是二级页面
    private String item;
    private String articleId;
    /**
     * Both ids are plain ints, so a message without them cannot be told apart from one that sends
     * 0.
     */
    private int raceid;
    private int roundid;

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public int getPosition1() {
        return position1;
    }

    public void setPosition1(int position1) {
        this.position1 = position1;
    }

    public int getPosition2() {
        return position2;
    }

    public void setPosition2(int position2) {
        this.position2 = position2;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public int getRaceid() {
        return raceid;
    }

    public void setRaceid(int raceid) {
        this.raceid = raceid;
    }

    public int getRoundid() {
        return roundid;
    }

    public void setRoundid(int roundid) {
        this.roundid = roundid;
    }

    /**
     * Strings are wrapped in single quotes, so a null item prints as item='null', the same as the
     * text "null".
     */
    @Override
    public String toString() {
        return "JPushEntity{" +
                "pushType=" + pushType +
                ", position1=" + position1 +
                ", position2=" + position2 +
                ", item='" + item + '\'' +
                ", articleId='" + articleId + '\'' +
                ", raceid=" + raceid +
                ", roundid=" + roundid +
                '}';
    }
}
