package handball.huayu.com.coorlib.entity;

/**
 * The logged-in user as the login, register, third-party and profile calls return it;
 * UserPropertyUtils.saveData keeps it in the preferences.
 */
public class UserInfoEntity {

    /**
     * Integer rather than int, so a reply without userid stays null and is not mistaken for user
     * 0.
     */
    private Integer userid;   // the user's id
    private String token;   // "<RSA-encrypted chat token>:<suffix>"; requests send it whole
    private String jqkey;   // the key H5 pages get with userid
    private String name;   // nickname
    private String phone;
    private String headpic;   // avatar URL
    /**
     * Kept as the string codes, so compare with equals, not as numbers.
     */
    private String sex;   // "1" male, "2" female
    private String birthday;
    private String city;
    private String sign;   // signature
    private String qqUid;   // bound QQ account, empty when none
    private String wxUid;   // bound WeChat account
    private String wbUid;   // bound Weibo account
    /**
     * A plain int: a reply without userLevel leaves it at 0.
     */
    private int userLevel;

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getJqkey() {
        return jqkey;
    }

    public void setJqkey(String jqkey) {
        this.jqkey = jqkey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getQqUid() {
        return qqUid;
    }

    public void setQqUid(String qqUid) {
        this.qqUid = qqUid;
    }

    public String getWxUid() {
        return wxUid;
    }

    public void setWxUid(String wxUid) {
        this.wxUid = wxUid;
    }

    public String getWbUid() {
        return wbUid;
    }

    public void setWbUid(String wbUid) {
        this.wbUid = wbUid;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }
}
