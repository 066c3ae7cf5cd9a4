/*
 * Groups what a department detail view needs: the department, its recruiting text, news items,
 * coaches and picture entries. Each part is set and read through plain accessors that return the
 * field unchanged, so any part may be null. The coach list is what CoachAdapter renders, and the
 * picture list is what ElegantDemeanourAdapter renders. The nested beans are plain holders with no
 * Parcelable support.
 */
package com.valsato.handball.moudule.teens.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.valsato.handball.moudule.news.entity.NewsBean;

import java.util.List;

public class TeensDetailsActivityEntity implements Parcelable {

    private DepartmentBean department;
    private DeptRecruitBean deptRecruit;
    private List<NewsBean> newsList;
    /**
     * Rows for CoachAdapter; that adapter treats a null list as empty.
     */
    private List<DeptCoachesBean> deptCoaches;
    /**
     * Holds ElegantDenmeanourEntity, the type ElegantDemeanourAdapter takes, rather than the
     * nested DeptDemeanorsBean.
     */
    private List<ElegantDenmeanourEntity> deptDemeanors;

    public DeptRecruitBean getDeptRecruit() {
        return deptRecruit;
    }

    public void setDeptRecruit(DeptRecruitBean deptRecruit) {
        this.deptRecruit = deptRecruit;
    }

    public TeensDetailsActivityEntity() {
    }

    // No fields are restored from the parcel; the entity comes back empty.
    protected TeensDetailsActivityEntity(Parcel in) {

    }

    /**
     * Parcelable requires this public static creator so instances and arrays can be rebuilt from a
     * Parcel.
     */
    public static final Creator<TeensDetailsActivityEntity> CREATOR = new Creator<TeensDetailsActivityEntity>() {
        @Override
        public TeensDetailsActivityEntity createFromParcel(Parcel source) {
            return new TeensDetailsActivityEntity(source);
        }

        @Override
        public TeensDetailsActivityEntity[] newArray(int size) {
            return new TeensDetailsActivityEntity[size];
        }
    };

    public DepartmentBean getDepartment() {
        return department;
    }

    public void setDepartment(DepartmentBean department) {
        this.department = department;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it are seen through this entity.
     */
    public List<NewsBean> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<NewsBean> newsList) {
        this.newsList = newsList;
    }

    public List<DeptCoachesBean> getDeptCoaches() {
        return deptCoaches;
    }

    public void setDeptCoaches(List<DeptCoachesBean> deptCoaches) {
        this.deptCoaches = deptCoaches;
    }

    public List<ElegantDenmeanourEntity> getDeptDemeanors() {
        return deptDemeanors;
    }

    public void setDeptDemeanors(List<ElegantDenmeanourEntity> deptDemeanors) {
        this.deptDemeanors = deptDemeanors;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are involved.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Same nine fields as ColleagueDetailsEntity and TeensDetailsFragmentEntity, but the strings
     * are returned raw and may be null.
     */
    public static class DepartmentBean {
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

    /**
     * Recruiting text tied to its department through deptId.
     */
    public static class DeptRecruitBean {
        private int reId;
        private int deptId;
        private String reIntroduce;

        public int getReId() {
            return reId;
        }

        public void setReId(int reId) {
            this.reId = reId;
        }

        public int getDeptId() {
            return deptId;
        }

        public void setDeptId(int deptId) {
            this.deptId = deptId;
        }

        public String getReIntroduce() {
            return reIntroduce;
        }

        public void setReIntroduce(String reIntroduce) {
            this.reIntroduce = reIntroduce;
        }
    }

    /**
     * One coach; CoachAdapter reads only name and picurl, so coIntroduce and the IDs are carried
     * for other readers.
     */
    public static class DeptCoachesBean {
        private int goId;
        private int deptId;
        private String name;
        private String picurl;
        private String coIntroduce;

        public int getGoId() {
            return goId;
        }

        public void setGoId(int goId) {
            this.goId = goId;
        }

        public int getDeptId() {
            return deptId;
        }

        public void setDeptId(int deptId) {
            this.deptId = deptId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getCoIntroduce() {
            return coIntroduce;
        }

        public void setCoIntroduce(String coIntroduce) {
            this.coIntroduce = coIntroduce;
        }
    }

    /**
     * Same four fields as ElegantDenmeanourEntity, but it is not Parcelable and has a public
     * default constructor.
     */
    public static class DeptDemeanorsBean {
        private int meId;
        private int deptId;
        private String imgIntroduce;
        private String imgUrl;

        public int getMeId() {
            return meId;
        }

        public void setMeId(int meId) {
            this.meId = meId;
        }

        public int getDeptId() {
            return deptId;
        }

        public void setDeptId(int deptId) {
            this.deptId = deptId;
        }

        public String getImgIntroduce() {
            return imgIntroduce;
        }

        public void setImgIntroduce(String imgIntroduce) {
            this.imgIntroduce = imgIntroduce;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
