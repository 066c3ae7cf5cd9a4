/*
 * Holds one match row with its game, both teams, half scores, titles, images and several int
 * flags, and can travel between Android components as a Parcelable. Getters mostly return fields
 * as stored; only the game name and stage name turn null into an empty string. writeToParcel and
 * the Parcel constructor form a pair that must list fields in the same order and with the same
 * types, and CREATOR is the entry point Android uses to rebuild instances from that stream.
 */
package com.valsato.handball.moudule.match.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CompetitionMatchMainEntity implements Parcelable {

    /**
     * Null until set; getGameName maps null to an empty string, while writeToParcel writes the raw
     * value, so a null name stays null after a parcel round trip.
     */
    private String GameName;
    private int TeamFightNum;
    private int TeamFightID;
    private int GameID;
    private int MMatchNo;
    private String MTime;
    private String MTime3;
    private int MRound;
    private String StageName;
    private int MTeamIDA;
    private String TFullNameA;
    private String TeamLogoA;
    private int MTeamIDB;
    private String TFullNameB;
    private String TeamLogoB;
    private String SAHalf;
    private String SBHalf;
    /**
     * IsOnTop, IsComplete, IsSource and IsFollow are plain ints with no range check here; a value
     * never set stays 0.
     */
    private int IsOnTop;
    private int IsComplete;
    private int IsSource;
    private String StreamPlayback;
    private int TeamFightType;
    private String Title1;
    private String Title2;
    private String Logo;
    private String Background;
    private int IsFollow;


    public String getGameName() {
        // Null becomes an empty string so callers can use the name without a null check.
        return GameName == null ? "" : GameName;
    }

    public void setGameName(String gameName) {
        GameName = gameName;
    }

    public int getTeamFightNum() {
        return TeamFightNum;
    }

    public void setTeamFightNum(int teamFightNum) {
        TeamFightNum = teamFightNum;
    }

    /**
     * Static accessor for the same CREATOR field declared below; it adds no behavior of its own.
     */
    public static Creator<CompetitionMatchMainEntity> getCREATOR() {
        return CREATOR;
    }

    public int getTeamFightID() {
        return TeamFightID;
    }

    public void setTeamFightID(int TeamFightID) {
        this.TeamFightID = TeamFightID;
    }

    public int getGameID() {
        return GameID;
    }

    public void setGameID(int GameID) {
        this.GameID = GameID;
    }

    public int getMMatchNo() {
        return MMatchNo;
    }

    public void setMMatchNo(int MMatchNo) {
        this.MMatchNo = MMatchNo;
    }

    public String getMTime() {
        // Unlike getGameName, returns null when the time was never set.
        return MTime;
    }

    public void setMTime(String MTime) {
        this.MTime = MTime;
    }

    public String getMTime3() {
        return MTime3;
    }

    public void setMTime3(String MTime3) {
        this.MTime3 = MTime3;
    }

    public int getMRound() {
        return MRound;
    }

    public void setMRound(int MRound) {
        this.MRound = MRound;
    }

    public String getStageName() {
        // Same null-to-empty rule as getGameName.
        return StageName == null ? "" : StageName;
    }

    public void setStageName(String StageName) {
        this.StageName = StageName;
    }

    public int getMTeamIDA() {
        return MTeamIDA;
    }

    public void setMTeamIDA(int MTeamIDA) {
        this.MTeamIDA = MTeamIDA;
    }

    public String getTFullNameA() {
        // Team names, logos and half scores come back exactly as stored, so they can be null
        // before display.
        return TFullNameA;
    }

    public void setTFullNameA(String TFullNameA) {
        this.TFullNameA = TFullNameA;
    }

    public String getTeamLogoA() {
        return TeamLogoA;
    }

    public void setTeamLogoA(String TeamLogoA) {
        this.TeamLogoA = TeamLogoA;
    }

    public int getMTeamIDB() {
        return MTeamIDB;
    }

    public void setMTeamIDB(int MTeamIDB) {
        this.MTeamIDB = MTeamIDB;
    }

    public String getTFullNameB() {
        return TFullNameB;
    }

    public void setTFullNameB(String TFullNameB) {
        this.TFullNameB = TFullNameB;
    }

    public String getTeamLogoB() {
        return TeamLogoB;
    }

    public void setTeamLogoB(String TeamLogoB) {
        this.TeamLogoB = TeamLogoB;
    }

    public String getSAHalf() {
        return SAHalf;
    }

    public void setSAHalf(String SAHalf) {
        this.SAHalf = SAHalf;
    }

    public String getSBHalf() {
        return SBHalf;
    }

    public void setSBHalf(String SBHalf) {
        this.SBHalf = SBHalf;
    }

    public int getIsOnTop() {
        return IsOnTop;
    }

    public void setIsOnTop(int IsOnTop) {
        this.IsOnTop = IsOnTop;
    }

    public int getIsComplete() {
        return IsComplete;
    }

    public void setIsComplete(int IsComplete) {
        this.IsComplete = IsComplete;
    }

    public int getIsSource() {
        return IsSource;
    }

    public void setIsSource(int IsSource) {
        this.IsSource = IsSource;
    }

    public String getStreamPlayback() {
        return StreamPlayback;
    }

    public void setStreamPlayback(String StreamPlayback) {
        this.StreamPlayback = StreamPlayback;
    }

    public int getTeamFightType() {
        return TeamFightType;
    }

    public void setTeamFightType(int TeamFightType) {
        this.TeamFightType = TeamFightType;
    }

    public String getTitle1() {
        return Title1;
    }

    public void setTitle1(String Title1) {
        this.Title1 = Title1;
    }

    public String getTitle2() {
        return Title2;
    }

    public void setTitle2(String Title2) {
        this.Title2 = Title2;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String Logo) {
        this.Logo = Logo;
    }

    public String getBackground() {
        return Background;
    }

    public void setBackground(String Background) {
        this.Background = Background;
    }

    public int getIsFollow() {
        return IsFollow;
    }

    public void setIsFollow(int IsFollow) {
        this.IsFollow = IsFollow;
    }

    @Override
    public String toString() {
        // Covers the fields except GameName and TeamFightNum; most String fields are wrapped in
        // single quotes, but SAHalf and SBHalf are printed without them.
        return "CompetitionMatchMainEntity{" +
                "TeamFightID=" + TeamFightID +
                ", GameID=" + GameID +
                ", MMatchNo=" + MMatchNo +
                ", MTime='" + MTime + '\'' +
                ", MTime3='" + MTime3 + '\'' +
                ", MRound=" + MRound +
                ", StageName='" + StageName + '\'' +
                ", MTeamIDA=" + MTeamIDA +
                ", TFullNameA='" + TFullNameA + '\'' +
                ", TeamLogoA='" + TeamLogoA + '\'' +
                ", MTeamIDB=" + MTeamIDB +
                ", TFullNameB='" + TFullNameB + '\'' +
                ", TeamLogoB='" + TeamLogoB + '\'' +
                ", SAHalf=" + SAHalf +
                ", SBHalf=" + SBHalf +
                ", IsOnTop=" + IsOnTop +
                ", IsComplete=" + IsComplete +
                ", IsSource=" + IsSource +
                ", StreamPlayback='" + StreamPlayback + '\'' +
                ", TeamFightType=" + TeamFightType +
                ", Title1='" + Title1 + '\'' +
                ", Title2='" + Title2 + '\'' +
                ", Logo='" + Logo + '\'' +
                ", Background='" + Background + '\'' +
                ", IsFollow=" + IsFollow +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors, which matches a class whose fields
        // are all ints and Strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order defines the parcel layout: GameName first, then ids, times, teams, scores,
        // flags and texts, and the Parcel constructor must read the same sequence or every later
        // field gets the wrong value or type. TeamFightNum is not part of this sequence, so an
        // unparceled copy holds 0 there.
        dest.writeString(this.GameName);
        dest.writeInt(this.TeamFightID);
        dest.writeInt(this.GameID);
        dest.writeInt(this.MMatchNo);
        dest.writeString(this.MTime);
        dest.writeString(this.MTime3);
        dest.writeInt(this.MRound);
        dest.writeString(this.StageName);
        dest.writeInt(this.MTeamIDA);
        dest.writeString(this.TFullNameA);
        dest.writeString(this.TeamLogoA);
        dest.writeInt(this.MTeamIDB);
        dest.writeString(this.TFullNameB);
        dest.writeString(this.TeamLogoB);
        dest.writeString(this.SAHalf);
        dest.writeString(this.SBHalf);
        dest.writeInt(this.IsOnTop);
        dest.writeInt(this.IsComplete);
        dest.writeInt(this.IsSource);
        dest.writeString(this.StreamPlayback);
        dest.writeInt(this.TeamFightType);
        dest.writeString(this.Title1);
        dest.writeString(this.Title2);
        dest.writeString(this.Logo);
        dest.writeString(this.Background);
        dest.writeInt(this.IsFollow);
    }

    /**
     * Used when filling an instance through the setters; all ints start at 0 and all Strings at
     * null.
     */
    public CompetitionMatchMainEntity() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; for example the third value read is GameID,
     * matching the writer's start of GameName, TeamFightID, GameID.
     */
    protected CompetitionMatchMainEntity(Parcel in) {
        this.GameName = in.readString();
        this.TeamFightID = in.readInt();
        this.GameID = in.readInt();
        this.MMatchNo = in.readInt();
        this.MTime = in.readString();
        this.MTime3 = in.readString();
        this.MRound = in.readInt();
        this.StageName = in.readString();
        this.MTeamIDA = in.readInt();
        this.TFullNameA = in.readString();
        this.TeamLogoA = in.readString();
        this.MTeamIDB = in.readInt();
        this.TFullNameB = in.readString();
        this.TeamLogoB = in.readString();
        this.SAHalf = in.readString();
        this.SBHalf = in.readString();
        this.IsOnTop = in.readInt();
        this.IsComplete = in.readInt();
        this.IsSource = in.readInt();
        this.StreamPlayback = in.readString();
        this.TeamFightType = in.readInt();
        this.Title1 = in.readString();
        this.Title2 = in.readString();
        this.Logo = in.readString();
        this.Background = in.readString();
        this.IsFollow = in.readInt();
    }

    /**
     * Android looks this up by the exact name CREATOR to rebuild instances from a Parcel;
     * createFromParcel delegates to the Parcel constructor and newArray returns an array of the
     * given size filled with nulls.
     */
    public static final Creator<CompetitionMatchMainEntity> CREATOR = new Creator<CompetitionMatchMainEntity>() {
        @Override
        public CompetitionMatchMainEntity createFromParcel(Parcel source) {
            return new CompetitionMatchMainEntity(source);
        }

        @Override
        public CompetitionMatchMainEntity[] newArray(int size) {
            return new CompetitionMatchMainEntity[size];
        }
    };
}
