package com.valsato.handball.moudule.video.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One first-level video category with its second-level categories, as
 * /handball_api/video/selectAllClassify.do lists them.
 */
public class VideoClassifyEntity {

    private int cfId;
    private String cfName;
    private List<ClassifySecondsBean> classifySeconds;

    public int getCfId() {
        return cfId;
    }

    public void setCfId(int cfId) {
        this.cfId = cfId;
    }

    public String getCfName() {
        return cfName;
    }

    public void setCfName(String cfName) {
        this.cfName = cfName;
    }

    /**
     * Parsed as an ArrayList, which VideoNewsFragment.getInstance puts into its arguments as is.
     */
    public List<ClassifySecondsBean> getClassifySeconds() {
        return classifySeconds;
    }

    public void setClassifySeconds(List<ClassifySecondsBean> classifySeconds) {
        this.classifySeconds = classifySeconds;
    }

    /**
     * A second-level category. Parcelable because the list travels in the fragment's arguments;
     * the Parcel constructor reads in the order writeToParcel writes: csId, csName.
     */
    public static class ClassifySecondsBean implements Parcelable {
        private int csId;
        private String csName;

        /**
         * Empty constructor for building the bean through its setters; the Parcel constructor
         * serves only CREATOR.
         */
        public ClassifySecondsBean() {
        }

        protected ClassifySecondsBean(Parcel in) {
            this.csId = in.readInt();
            this.csName = in.readString();
        }

        public int getCsId() {
            return csId;
        }

        public void setCsId(int csId) {
            this.csId = csId;
        }

        public String getCsName() {
            return csName;
        }

        public void setCsName(String csName) {
            this.csName = csName;
        }

        @Override
        public int describeContents() {
            // 0: the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must mirror the Parcel constructor: a new field is written and read at the same
            // place in both, or every later value shifts.
            dest.writeInt(this.csId);
            dest.writeString(this.csName);
        }

        /**
         * Android looks up a public static field named CREATOR to rebuild the list from the
         * arguments.
         */
        public static final Creator<ClassifySecondsBean> CREATOR = new Creator<ClassifySecondsBean>() {
            @Override
            public ClassifySecondsBean createFromParcel(Parcel source) {
                return new ClassifySecondsBean(source);
            }

            @Override
            public ClassifySecondsBean[] newArray(int size) {
                // The array comes back filled with nulls; Parcel fills the slots.
                return new ClassifySecondsBean[size];
            }
        };
    }
}
