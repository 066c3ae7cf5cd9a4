/*
 * Groups a list of games under a CodeID and CodeName_CHN pair with an int count. Only the nested
 * GamesBean is Parcelable, so a single game can be passed between Android components while the
 * outer grouping cannot. For a game, the summary-style text getters and the logo getter map null
 * to an empty string, while the number, name and times come back as stored.
 */
package com.valsato.handball.moudule.match.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MatchMatchEntity {

    private String CodeID;
    private String CodeName_CHN;
    /**
     * Stored on its own; nothing here keeps it equal to the size of Games.
     */
    private int count;
    /**
     * The getter returns and the setter stores this same list reference, so null stays null and
     * changes a caller makes to the list show up in this entity.
     */
    private List<GamesBean> Games;

    public String getCodeID() {
        return CodeID;
    }

    public void setCodeID(String CodeID) {
        this.CodeID = CodeID;
    }

    public String getCodeName_CHN() {
        return CodeName_CHN;
    }

    public void setCodeName_CHN(String CodeName_CHN) {
        this.CodeName_CHN = CodeName_CHN;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<GamesBean> getGames() {
        return Games;
    }

    public void setGames(List<GamesBean> Games) {
        this.Games = Games;
    }

    /**
     * Parcelable on its own, so a game can be put into an Intent or Bundle without its parent.
     */
    public static class GamesBean implements Parcelable{

        private int GameID;
        private String GameNo;
        private String GameName;
        private String BeginTime;
        private String EndTime;
        private String GameLogo;
        private String Summary;
        private String TopTeam;
        private String FairPlay;
        private String TopScore;
        private String TopGK;
        private String Resultbook;

        public String getSummary() {
            // Summary, TopTeam, FairPlay, TopScore, TopGK, Resultbook and GameLogo getters all
            // turn null into an empty string, so views can bind them directly.
            return Summary == null ? "" : Summary;
        }

        public void setSummary(String Summary) {
            this.Summary = Summary;
        }

        public String getTopTeam() {
            return TopTeam == null ? "" : TopTeam;
        }

        public void setTopTeam(String TopTeam) {
            this.TopTeam = TopTeam;
        }

        public String getFairPlay() {
            return FairPlay == null ? "" : FairPlay;
        }

        public void setFairPlay(String FairPlay) {
            this.FairPlay = FairPlay;
        }

        public String getTopScore() {
            return TopScore == null ? "" : TopScore;
        }

        public void setTopScore(String TopScore) {
            this.TopScore = TopScore;
        }

        public String getTopGK() {
            return TopGK == null ? "" : TopGK;
        }

        public void setTopGK(String TopGK) {
            this.TopGK = TopGK;
        }

        public String getResultbook() {
            return Resultbook == null ? "" : Resultbook;
        }

        public void setResultbook(String resultbook) {
            Resultbook = resultbook;
        }

        public int getGameID() {
            return GameID;
        }

        public void setGameID(int GameID) {
            this.GameID = GameID;
        }

        /**
         * GameNo, GameName, BeginTime and EndTime are returned raw and can be null.
         */
        public String getGameNo() {
            return GameNo;
        }

        public void setGameNo(String GameNo) {
            this.GameNo = GameNo;
        }

        public String getGameName() {
            return GameName;
        }

        public void setGameName(String GameName) {
            this.GameName = GameName;
        }

        public String getBeginTime() {
            return BeginTime;
        }

        public void setBeginTime(String BeginTime) {
            this.BeginTime = BeginTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public String getGameLogo() {
            return GameLogo == null ? "" : GameLogo;
        }

        public void setGameLogo(String GameLogo) {
            this.GameLogo = GameLogo;
        }

        @Override
        public int describeContents() {
            // Zero, since only ints and Strings are written and no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes all twelve fields, GameID first and then the eleven Strings in declaration
            // order; raw fields are written, so a null Summary stays null in the parcel and only
            // the getter turns it into an empty string.
            dest.writeInt(this.GameID);
            dest.writeString(this.GameNo);
            dest.writeString(this.GameName);
            dest.writeString(this.BeginTime);
            dest.writeString(this.EndTime);
            dest.writeString(this.GameLogo);
            dest.writeString(this.Summary);
            dest.writeString(this.TopTeam);
            dest.writeString(this.FairPlay);
            dest.writeString(this.TopScore);
            dest.writeString(this.TopGK);
            dest.writeString(this.Resultbook);
        }

        /**
         * Used when filling a game through setters; GameID starts at 0 and every String at null.
         */
        public GamesBean() {
        }

        protected GamesBean(Parcel in) {
            // Must mirror writeToParcel; inserting a field in only one of the two shifts every
            // later String by one slot.
            this.GameID = in.readInt();
            this.GameNo = in.readString();
            this.GameName = in.readString();
            this.BeginTime = in.readString();
            this.EndTime = in.readString();
            this.GameLogo = in.readString();
            this.Summary = in.readString();
            this.TopTeam = in.readString();
            this.FairPlay = in.readString();
            this.TopScore = in.readString();
            this.TopGK = in.readString();
            this.Resultbook = in.readString();
        }

        /**
         * Found by Android under the name CREATOR; createFromParcel goes through the Parcel
         * constructor and newArray returns an array of nulls of the requested size.
         */
        public static final Parcelable.Creator<GamesBean> CREATOR = new Parcelable.Creator<GamesBean>() {
            @Override
            public GamesBean createFromParcel(Parcel source) {
                return new GamesBean(source);
            }

            @Override
            public GamesBean[] newArray(int size) {
                return new GamesBean[size];
            }
        };
    }
}
