package handball.huayu.com.coorlib.entity;

/**
 * One work module of a department (通知, 讨论, 网盘).
 */
public class WorkFragmentEntity {

    private String omName;

    public String getOmName() {
        return omName;
    }

    public void setOmName(String omName) {
        this.omName = omName;
    }
}
