/*
 * A plain holder filled through its setters. Each field is null until set, and getList returns the
 * very list that was set, not a copy.
 */
package handball.huayu.com.coorlib.entity;

import java.util.List;

/**
 * The user's department: its id, background image and work modules.
 */
public class UserDepartmentEntity {

    private String deptId;
    private String deptBg;
    private List<WorkFragmentEntity> list;

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptBg() {
        return deptBg;
    }

    public void setDeptBg(String deptBg) {
        this.deptBg = deptBg;
    }

    public List<WorkFragmentEntity> getList() {
        return list;
    }

    public void setList(List<WorkFragmentEntity> list) {
        this.list = list;
    }
}
