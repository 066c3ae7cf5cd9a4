/*
 * Holds the details of one match or live room so they can be shown and passed between Android
 * components. It covers the two teams with their ids, names, logos and half-time scores, status
 * flags, stream pull and playback addresses, display titles and a set of text attributes. Setters
 * store values as given, including null. String getters return "" in place of null, and int fields
 * read 0 until set. Parcelable support writes every field to a Parcel in a fixed order, and the
 * protected constructor reads them back in that same order, so the two lists must be kept in step.
 */
package com.valsato.handball.moudule.match.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *战斗相关实体
 */
public class TeamFightEntity implements Parcelable{

    /**
     * Every String field may hold null, and its getter returns "" in that case. Callers that go
     * through getters never see null, while the raw field and the parcel can still carry it.
     */
    private String RoomID;//房间ID

    private int TeamFightID;//战斗id

    private int GameID;//赛事id

    private String GameName;//赛事名称 ( 如： 2017-2018赛季)

    /**
     * Unlike the team ids below, which are Strings, the match number is an int, so an entity that
     * was never filled in reports 0 here.
     */
    private int MMatchNo;//场次

    private String MTime;//赛事开始时间

    private String MTime3;//开赛时间2

    private String MRound;//比赛阶段(1,2,3)

    private String StageName;//比赛阶段名称

    private String MTeamIDA;//主队队伍ID

    private String TFullNameA;//主队名称

    private String TeamLogoA;//主队队伍logo

    private String MTeamIDB;//（客队队伍id）

    private String TFullNameB;//客队名称

    private String TeamLogoB;//客队队伍logo

    /**
     * Both half-time scores start at 0, so an entity that was never filled in shows 0:0 rather
     * than an empty score.
     */
    private int SAHalf;//A队上半场比分

    private int SBHalf;//B队上半场比分

    /**
     * This flag and the next two start at 0 when not set. A new entity therefore reads as not
     * pinned, not finished and on the domestic line until a setter or the parcel supplies other
     * values.
     */
    private int IsOnTop;//是否是置顶直播（0：非置顶，1：置顶）

    private int IsComplete;//是否完场（0：未完场，1：完场）

    private int IsSource;//线路（0：国内线路，1：国外线路）

    private String StreamPullRTMP;//主流的rtmp拉流地址

    private String StreamPullHLS;//主流的hls拉流地址

    private String StreamPullHDL;//主流的hdl拉流地址

    private String StreamPullSnapshot;//主流的拉流快照地址

    private String StreamPlayback;//原画回放地址

    private String StreamPlayback480;//480p 回放地址

    private String StreamPlayback720;//720p 回放地址



    /**
     * This starts at 0, which is neither of the two values in the comment until it is set.
     */
    private int TeamFightType;//1：赛事 2：娱乐


    private String Title1;

    private String Title2;

    private String Logo;

    private String Background;



    private String Ftr ;// Ftr:Modo 类型  如 5匹配5 3匹配3 1匹配1

    private String Mtr ;// teammode :战斗类型 文字说明 

    private String Pbp;//PBP 一区最高数据

    private String Omr ;//awardmode :争霸赛类型 1闭幕式 2颁奖地址

    public int getIsFollow() {
        return IsFollow;
    }

    public void setIsFollow(int isFollow) {
        IsFollow = isFollow;
    }

    /**
     * Java allows this field to be declared after its accessors. Its position in the parcel is
     * fixed by writeToParcel, where it is the last value written.
     */
    private int IsFollow;//是否关注 （0：未关注，1：已关注）


    /**
     * The "" substitution happens on every read, not when the value is stored, so setFtr(null)
     * followed by getFtr() gives "".
     */
    public String getFtr() {
        return Ftr==null?"":Ftr;
    }

    public void setFtr(String ftr) {
        Ftr = ftr;
    }

    public String getMtr() {
        return Mtr==null?"":Mtr;
    }

    public void setMtr(String mtr) {
        Mtr = mtr;
    }

    public String getPbp() {
        return Pbp ==null?"":Pbp;
    }

    public void setPbp(String pbp) {
        Pbp = pbp;
    }

    public String getOmr() {
        return Omr==null?"":Omr;
        
    }

    public void setOmr(String omr) {
        Omr = omr;
    }



    /**
     * Returns the same static CREATOR instance that the Parcelable mechanism uses; it adds a
     * getter-style path to it.
     */
    public static Creator<TeamFightEntity> getCREATOR() {
        return CREATOR;
    }

    public String getRoomID() {
        return RoomID==null?"":RoomID;
    }

    public void setRoomID(String roomID) {
        RoomID = roomID;
    }

    /**
     * Int getters need no null mapping, because an unset int is simply 0.
     */
    public int getTeamFightID() {
        return TeamFightID;
    }

    public void setTeamFightID(int teamFightID) {
        TeamFightID = teamFightID;
    }

    public int getGameID() {
        return GameID;
    }

    public void setGameID(int gameID) {
        GameID = gameID;
    }

    public String getGameName() {
        return GameName==null?"":GameName;
    }

    public void setGameName(String gameName) {
        GameName = gameName;
    }

    public int getMMatchNo() {
        return MMatchNo;
    }

    public void setMMatchNo(int MMatchNo) {
        this.MMatchNo = MMatchNo;
    }

    public String getMTime() {
        return MTime==null?"":MTime;
    }

    public void setMTime(String MTime) {
        this.MTime = MTime;
    }

    public String getMTime3() {
        return MTime3==null?"":MTime3;
    }

    public void setMTime3(String MTime3) {
        this.MTime3 = MTime3;
    }

    public String getMRound() {
        return MRound==null?"":MRound;
    }

    public void setMRound(String MRound) {
        this.MRound = MRound;
    }

    public String getStageName() {
        return StageName==null?"":StageName;
    }

    public void setStageName(String stageName) {
        StageName = stageName;
    }

    public String getMTeamIDA() {
        return MTeamIDA==null?"":MTeamIDA;
    }

    public void setMTeamIDA(String MTeamIDA) {
        this.MTeamIDA = MTeamIDA;
    }

    public String getTFullNameA() {
        return TFullNameA==null?"":TFullNameA;
    }

    public void setTFullNameA(String TFullNameA) {
        this.TFullNameA = TFullNameA;
    }

    public String getTeamLogoA() {
        return TeamLogoA==null?"":TeamLogoA;
    }

    public void setTeamLogoA(String teamLogoA) {
        TeamLogoA = teamLogoA;
    }

    public String getMTeamIDB() {
        return MTeamIDB==null?"":MTeamIDB;
    }

    public void setMTeamIDB(String MTeamIDB) {
        this.MTeamIDB = MTeamIDB;
    }

    public String getTFullNameB() {
        return TFullNameB==null?"":TFullNameB;
    }

    public void setTFullNameB(String TFullNameB) {
        this.TFullNameB = TFullNameB;
    }

    public String getTeamLogoB() {
        return TeamLogoB==null?"":TeamLogoB;
    }

    public void setTeamLogoB(String teamLogoB) {
        TeamLogoB = teamLogoB;
    }

    public int getSAHalf() {
        return SAHalf;
    }

    public void setSAHalf(int SAHalf) {
        this.SAHalf = SAHalf;
    }

    public int getSBHalf() {
        return SBHalf;
    }

    public void setSBHalf(int SBHalf) {
        this.SBHalf = SBHalf;
    }

    public int getIsOnTop() {
        return IsOnTop;
    }

    public void setIsOnTop(int isOnTop) {
        IsOnTop = isOnTop;
    }

    public int getIsComplete() {
        return IsComplete;
    }

    public void setIsComplete(int isComplete) {
        IsComplete = isComplete;
    }

    public int getIsSource() {
        return IsSource;
    }

    public void setIsSource(int isSource) {
        IsSource = isSource;
    }

    public String getStreamPullRTMP() {
        return StreamPullRTMP==null?"":StreamPullRTMP;
    }

    public void setStreamPullRTMP(String streamPullRTMP) {
        StreamPullRTMP = streamPullRTMP;
    }

    public String getStreamPullHLS() {
        return StreamPullHLS==null?"":StreamPullHLS;
    }

    public void setStreamPullHLS(String streamPullHLS) {
        StreamPullHLS = streamPullHLS;
    }

    public String getStreamPullHDL() {
        return StreamPullHDL==null?"":StreamPullHDL;
    }

    public void setStreamPullHDL(String streamPullHDL) {
        StreamPullHDL = streamPullHDL;
    }

    public String getStreamPullSnapshot() {
        return StreamPullSnapshot==null?"":StreamPullSnapshot;
    }

    public void setStreamPullSnapshot(String streamPullSnapshot) {
        StreamPullSnapshot = streamPullSnapshot;
    }

    public String getStreamPlayback() {
        return StreamPlayback==null?"":StreamPlayback;
    }

    public void setStreamPlayback(String streamPlayback) {
        StreamPlayback = streamPlayback;
    }

    public String getStreamPlayback480() {
        return StreamPlayback480==null?"":StreamPlayback480;
    }

    public void setStreamPlayback480(String streamPlayback480) {
        StreamPlayback480 = streamPlayback480;
    }

    public String getStreamPlayback720() {
        return StreamPlayback720==null?"":StreamPlayback720;
    }

    public void setStreamPlayback720(String streamPlayback720) {
        StreamPlayback720 = streamPlayback720;
    }

    public int getTeamFightType() {
        return TeamFightType;
    }

    public void setTeamFightType(int teamFightType) {
        TeamFightType = teamFightType;
    }

    public String getTitle1() {
        return Title1==null?"":Title1;
    }

    public void setTitle1(String title1) {
        Title1 = title1;
    }

    public String getTitle2() {
        return Title2==null?"":Title2;
    }

    public void setTitle2(String title2) {
        Title2 = title2;
    }

    public String getLogo() {
        return Logo==null?"":Logo;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }

    public String getBackground() {
        return Background==null?"":Background;
    }

    public void setBackground(String background) {
        Background = background;
    }



    /**
     * A return of 0 tells Android that the parcelled contents include no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel stores values by position, not by name. If a write is moved, added or removed without
     * the same change in the constructor, every later read lands on the wrong value. For example,
     * swapping the TeamFightID and GameID writes would give each field the other's id after
     * unparcelling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and readString returns it as null. Unset strings therefore
        // survive the round trip as null, and only the getters turn them into "".
        dest.writeString(this.RoomID);
        dest.writeInt(this.TeamFightID);
        dest.writeInt(this.GameID);
        dest.writeString(this.GameName);
        dest.writeInt(this.MMatchNo);
        dest.writeString(this.MTime);
        dest.writeString(this.MTime3);
        dest.writeString(this.MRound);
        dest.writeString(this.StageName);
        dest.writeString(this.MTeamIDA);
        dest.writeString(this.TFullNameA);
        dest.writeString(this.TeamLogoA);
        dest.writeString(this.MTeamIDB);
        dest.writeString(this.TFullNameB);
        dest.writeString(this.TeamLogoB);
        dest.writeInt(this.SAHalf);
        dest.writeInt(this.SBHalf);
        dest.writeInt(this.IsOnTop);
        dest.writeInt(this.IsComplete);
        dest.writeInt(this.IsSource);
        dest.writeString(this.StreamPullRTMP);
        dest.writeString(this.StreamPullHLS);
        dest.writeString(this.StreamPullHDL);
        dest.writeString(this.StreamPullSnapshot);
        dest.writeString(this.StreamPlayback);
        dest.writeString(this.StreamPlayback480);
        dest.writeString(this.StreamPlayback720);
        dest.writeInt(this.TeamFightType);
        dest.writeString(this.Title1);
        dest.writeString(this.Title2);
        dest.writeString(this.Logo);
        dest.writeString(this.Background);
        dest.writeString(this.Ftr);
        dest.writeString(this.Mtr);
        dest.writeString(this.Pbp);
        dest.writeString(this.Omr);
        // IsFollow is the final value, so a new field appended here must be read at the matching
        // end of the Parcel constructor.
        dest.writeInt(this.IsFollow);
    }

    /**
     * Leaves every String null and every int 0; values come in afterwards through the setters.
     */
    public TeamFightEntity() {
    }

    /**
     * Called from CREATOR.createFromParcel. It reads ints and strings in exactly the order
     * writeToParcel wrote them.
     */
    protected TeamFightEntity(Parcel in) {
        this.RoomID = in.readString();
        this.TeamFightID = in.readInt();
        this.GameID = in.readInt();
        this.GameName = in.readString();
        this.MMatchNo = in.readInt();
        this.MTime = in.readString();
        this.MTime3 = in.readString();
        this.MRound = in.readString();
        this.StageName = in.readString();
        this.MTeamIDA = in.readString();
        this.TFullNameA = in.readString();
        this.TeamLogoA = in.readString();
        this.MTeamIDB = in.readString();
        this.TFullNameB = in.readString();
        this.TeamLogoB = in.readString();
        this.SAHalf = in.readInt();
        this.SBHalf = in.readInt();
        this.IsOnTop = in.readInt();
        this.IsComplete = in.readInt();
        this.IsSource = in.readInt();
        this.StreamPullRTMP = in.readString();
        this.StreamPullHLS = in.readString();
        this.StreamPullHDL = in.readString();
        this.StreamPullSnapshot = in.readString();
        this.StreamPlayback = in.readString();
        this.StreamPlayback480 = in.readString();
        this.StreamPlayback720 = in.readString();
        this.TeamFightType = in.readInt();
        this.Title1 = in.readString();
        this.Title2 = in.readString();
        this.Logo = in.readString();
        this.Background = in.readString();
        this.Ftr = in.readString();
        this.Mtr = in.readString();
        this.Pbp = in.readString();
        this.Omr = in.readString();
        // This last read mirrors the last write, IsFollow, which keeps the two sequences the same
        // length.
        this.IsFollow = in.readInt();
    }

    /**
     * The Parcelable mechanism finds this public static field by name. It rebuilds instances
     * through the protected Parcel constructor.
     */
    public static final Creator<TeamFightEntity> CREATOR = new Creator<TeamFightEntity>() {
        @Override
        public TeamFightEntity createFromParcel(Parcel source) {
            return new TeamFightEntity(source);
        }

        @Override
        public TeamFightEntity[] newArray(int size) {
            // The new array has size entries, all null, for the caller to fill.
            return new TeamFightEntity[size];
        }
    };
}
