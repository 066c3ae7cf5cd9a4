/*
 * Holds a user's growth profile: a head image, a medal count, an unchecked count and two nested
 * role records, one for the player and one for the coach, each with its own medal list. All three
 * classes are Android Parcelables, so the whole tree can travel through Intents or Bundles. Each
 * writeToParcel has a matching Parcel constructor that reads the same fields in the same order,
 * and a static CREATOR that the framework calls to rebuild the object. The outer object writes the
 * two role records with writeParcelable, and each record writes its medals with writeTypedList.
 */
package com.valsato.handball.moudule.sidebar.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/*
 *我的成长基本信息
 */
public class MyGrowEntity implements Parcelable{
    /**
     * Declared first but written and read last in the parcel, so its position in the byte stream
     * does not follow declaration order.
     */
    private int noCheck;
    private String userHeadImg;
    private int medalNum;
    /**
     * Either role record may be null: writeParcelable stores a null marker and readParcelable
     * gives null back, so a user with only one role round-trips intact.
     */
    private PlayerEntity player;
    private CoachEntity coach;

    public int getNoCheck() {
        return noCheck;
    }

    public void setNoCheck(int noCheck) {
        this.noCheck = noCheck;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public int getMedalNum() {
        return medalNum;
    }

    public void setMedalNum(int medalNum) {
        this.medalNum = medalNum;
    }

    public PlayerEntity getPlayer() {
        return player;
    }

    public void setPlayer(PlayerEntity player) {
        this.player = player;
    }

    public CoachEntity getCoach() {
        return coach;
    }

    public void setCoach(CoachEntity coach) {
        this.coach = coach;
    }

    /**
     * Lets an empty instance be built and then filled through the setters, apart from the Parcel
     * path.
     */
    public MyGrowEntity() {
    }

    /**
     * Zero means none of these fields carry file descriptors, which holds because only ints,
     * strings and nested Parcelables are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is userHeadImg, medalNum, player, coach, noCheck, and the Parcel
     * constructor must read in exactly that order; swapping two writes without swapping the reads
     * would make, for example, medalNum pick up the bytes meant for another field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userHeadImg);
        dest.writeInt(this.medalNum);
        // The caller's flags are passed down so the nested records are written under the same
        // rules as this object.
        dest.writeParcelable(this.player, flags);
        dest.writeParcelable(this.coach, flags);
        dest.writeInt(this.noCheck);
    }

    /**
     * Only reached through CREATOR; every read mirrors one write in writeToParcel, in the same
     * sequence.
     */
    protected MyGrowEntity(Parcel in) {
        this.userHeadImg = in.readString();
        this.medalNum = in.readInt();
        // The nested class's own loader is passed so the framework can find PlayerEntity when it
        // rebuilds the record.
        this.player = in.readParcelable(PlayerEntity.class.getClassLoader());
        this.coach = in.readParcelable(CoachEntity.class.getClassLoader());
        this.noCheck = in.readInt();
    }

    /**
     * Android looks up this public static field by the exact name CREATOR when unparcelling, so it
     * must keep that name and stay non-null.
     */
    public static final Creator<MyGrowEntity> CREATOR = new Creator<MyGrowEntity>() {
        @Override
        public MyGrowEntity createFromParcel(Parcel source) {
            return new MyGrowEntity(source);
        }

        @Override
        public MyGrowEntity[] newArray(int size) {
            // The returned array holds only nulls; the framework fills it.
            return new MyGrowEntity[size];
        }
    };

    /**
     * Coach-side record with the same seven fields, types and parcel layout as PlayerEntity, only
     * with the coach prefix. Nothing here enforces that coachValues stays at or below
     * coachMaxValue.
     */
    public static class CoachEntity implements Parcelable {
        /*教练Id*/
        private int coachId;
        /*教练是否已经认证 1认证通过，0待认证，2认证失败
         */
        private int coachIsAuthentication;
        /*拥有奖章数量*/
        private int coachMedalNum;
        /*当前等级多少图片*/
        private String coachMedalImg;
        /*成长值*/
        private int coachValues;
        /*升级所需最大成长值*/
        private int coachMaxValue;
        /*奖章图片集合*/
        private List<MedalEntity> coachMedalImgList;

        public int getCoachId() {
            return coachId;
        }

        public void setCoachId(int coachId) {
            this.coachId = coachId;
        }

        public int getCoachIsAuthentication() {
            return coachIsAuthentication;
        }

        public void setCoachIsAuthentication(int coachIsAuthentication) {
            this.coachIsAuthentication = coachIsAuthentication;
        }

        public int getCoachMedalNum() {
            return coachMedalNum;
        }

        public void setCoachMedalNum(int coachMedalNum) {
            this.coachMedalNum = coachMedalNum;
        }

        public String getCoachMedalImg() {
            return coachMedalImg;
        }

        public void setCoachMedalImg(String coachMedalImg) {
            this.coachMedalImg = coachMedalImg;
        }

        public int getCoachValues() {
            return coachValues;
        }

        public void setCoachValues(int coachValues) {
            this.coachValues = coachValues;
        }

        public int getCoachMaxValue() {
            return coachMaxValue;
        }

        public void setCoachMaxValue(int coachMaxValue) {
            this.coachMaxValue = coachMaxValue;
        }

        public List<MedalEntity> getCoachMedalImgList() {
            return coachMedalImgList;
        }

        public void setCoachMedalImgList(List<MedalEntity> coachMedalImgList) {
            this.coachMedalImgList = coachMedalImgList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the six scalar fields in declaration order and then the medal list; the
         * constructor below reads them back in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.coachId);
            dest.writeInt(this.coachIsAuthentication);
            dest.writeInt(this.coachMedalNum);
            dest.writeString(this.coachMedalImg);
            dest.writeInt(this.coachValues);
            dest.writeInt(this.coachMaxValue);
            // writeTypedList stores the element count and then each element; a null list is
            // written as count -1, so createTypedArrayList reads it back as null rather than as an
            // empty list.
            dest.writeTypedList(this.coachMedalImgList);
        }

        public CoachEntity() {
        }

        protected CoachEntity(Parcel in) {
            this.coachId = in.readInt();
            this.coachIsAuthentication = in.readInt();
            this.coachMedalNum = in.readInt();
            this.coachMedalImg = in.readString();
            this.coachValues = in.readInt();
            this.coachMaxValue = in.readInt();
            // MedalEntity must expose a CREATOR so each list element can be rebuilt; an empty list
            // comes back as an empty ArrayList.
            this.coachMedalImgList = in.createTypedArrayList(MedalEntity.CREATOR);
        }

        public static final Creator<CoachEntity> CREATOR = new Creator<CoachEntity>() {
            @Override
            public CoachEntity createFromParcel(Parcel source) {
                return new CoachEntity(source);
            }

            @Override
            public CoachEntity[] newArray(int size) {
                return new CoachEntity[size];
            }
        };
    }

    /**
     * Player-side record, laid out field for field like CoachEntity so the two can be handled in
     * parallel.
     */
    public static class PlayerEntity implements Parcelable {
        /*运动员Id*/
        private int playerId;
        /*运动员是否已经认证 1认证通过，0待认证，2认证失败*/
        private int playerIsAuthentication;
        /*拥有奖章数量*/
        private int playerMedalNum;
        /*当前等级多少图片*/
        private String playerMedalImg;
        /*成长值*/
        private int playerValues;
        /*升级所需最大成长值*/
        private int playerMaxValue;
        /*奖章图片集合*/
        private List<MedalEntity> playerMedalImgList;

        public int getPlayerId() {
            return playerId;
        }

        public void setPlayerId(int playerId) {
            this.playerId = playerId;
        }

        public int getPlayerIsAuthentication() {
            return playerIsAuthentication;
        }

        public void setPlayerIsAuthentication(int playerIsAuthentication) {
            this.playerIsAuthentication = playerIsAuthentication;
        }

        public int getPlayerMedalNum() {
            return playerMedalNum;
        }

        public void setPlayerMedalNum(int playerMedalNum) {
            this.playerMedalNum = playerMedalNum;
        }

        public String getPlayerMedalImg() {
            return playerMedalImg;
        }

        public void setPlayerMedalImg(String playerMedalImg) {
            this.playerMedalImg = playerMedalImg;
        }

        public int getPlayerValues() {
            return playerValues;
        }

        public void setPlayerValues(int playerValues) {
            this.playerValues = playerValues;
        }

        public int getPlayerMaxValue() {
            return playerMaxValue;
        }

        public void setPlayerMaxValue(int playerMaxValue) {
            this.playerMaxValue = playerMaxValue;
        }

        public List<MedalEntity> getPlayerMedalImgList() {
            return playerMedalImgList;
        }

        public void setPlayerMedalImgList(List<MedalEntity> playerMedalImgList) {
            this.playerMedalImgList = playerMedalImgList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Same scheme as the coach record: six scalars in declaration order, then the medal list,
         * which the constructor below must read back in this sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.playerId);
            dest.writeInt(this.playerIsAuthentication);
            dest.writeInt(this.playerMedalNum);
            dest.writeString(this.playerMedalImg);
            dest.writeInt(this.playerValues);
            dest.writeInt(this.playerMaxValue);
            dest.writeTypedList(this.playerMedalImgList);
        }

        public PlayerEntity() {
        }

        /**
         * Any field added to writeToParcel must be read here at the matching position, or every
         * later read shifts.
         */
        protected PlayerEntity(Parcel in) {
            this.playerId = in.readInt();
            this.playerIsAuthentication = in.readInt();
            this.playerMedalNum = in.readInt();
            this.playerMedalImg = in.readString();
            this.playerValues = in.readInt();
            this.playerMaxValue = in.readInt();
            this.playerMedalImgList = in.createTypedArrayList(MedalEntity.CREATOR);
        }

        public static final Creator<PlayerEntity> CREATOR = new Creator<PlayerEntity>() {
            @Override
            public PlayerEntity createFromParcel(Parcel source) {
                return new PlayerEntity(source);
            }

            @Override
            public PlayerEntity[] newArray(int size) {
                return new PlayerEntity[size];
            }
        };
    }
}
