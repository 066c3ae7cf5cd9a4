/*
 * Department summary behind one row of TeensDetailsAdapter. It has the same nine fields as
 * ColleagueDetailsEntity, but it cannot be parceled and its getters do not map null to an empty
 * string.
 */
package com.valsato.handball.moudule.teens.entity;

public class TeensDetailsFragmentEntity{

    private int deptId;
    private String deptName;
    private int deptPid;
    private int depttId;
    private String deptLogo;
    private String deptBg;
    private String deptDesc;
    private String deptIntro;
    private int isOn;

    public int getDeptId() {
        return deptId;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    /**
     * May return null; TeensDetailsAdapter hands it to a TextView as is.
     */
    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public int getDeptPid() {
        return deptPid;
    }

    public void setDeptPid(int deptPid) {
        this.deptPid = deptPid;
    }

    public int getDepttId() {
        return depttId;
    }

    public void setDepttId(int depttId) {
        this.depttId = depttId;
    }

    /**
     * Used by TeensDetailsAdapter as the logo image URL.
     */
    public String getDeptLogo() {
        return deptLogo;
    }

    public void setDeptLogo(String deptLogo) {
        this.deptLogo = deptLogo;
    }

    public String getDeptBg() {
        return deptBg;
    }

    public void setDeptBg(String deptBg) {
        this.deptBg = deptBg;
    }

    public String getDeptDesc() {
        return deptDesc;
    }

    public void setDeptDesc(String deptDesc) {
        this.deptDesc = deptDesc;
    }

    public String getDeptIntro() {
        return deptIntro;
    }

    public void setDeptIntro(String deptIntro) {
        this.deptIntro = deptIntro;
    }

    public int getIsOn() {
        return isOn;
    }

    public void setIsOn(int isOn) {
        this.isOn = isOn;
    }
}
