/*
 * Combines one DiscussionEntity with a list of DiscussionCommentEntity records and carries both
 * through a Parcel. The single record is written first and the list second, and the Parcel
 * constructor reads them back in that order.
 */
package com.valsato.handball.moudule.work.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DiscussionDetailsEntity implements Parcelable {
    /**
     * postInfo : {"deptId":0,"headpic":"","heightSize":0,"ishide":0,"linkType":0,"name":"","postcontent":"","postid":0,"postissuer":0,"postpicUrl":"","posttime":0,"posttitle":"","replyNum":0,"sex":0,"shareUrl":"","thumbNum":0,"thumbState":0,"userid":0,"videourl":"","widthSize":0}
     * postComments : []
     */

    private DiscussionEntity postInfo;
    private List<DiscussionCommentEntity> postComments;

    public DiscussionEntity getPostInfo() {
        return postInfo;
    }

    public void setPostInfo(DiscussionEntity postInfo) {
        this.postInfo = postInfo;
    }

    /**
     * A null list yields a fresh empty ArrayList on every call, so callers can iterate without a
     * null check. Items added to that result are kept only if passed back through setPostComments.
     */
    public List<DiscussionCommentEntity> getPostComments() {
        if (postComments == null) {
            return new ArrayList<>();
        }
        return postComments;
    }

    public void setPostComments(List<DiscussionCommentEntity> postComments) {
        this.postComments = postComments;
    }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeParcelable stores the class name before the fields, and readParcelable uses it with
		// the given class loader to find DiscussionEntity.CREATOR. A null postInfo is read back as
		// null.
		dest.writeParcelable(this.postInfo, flags);
		dest.writeList(this.postComments);
	}

	public DiscussionDetailsEntity() {
	}

	protected DiscussionDetailsEntity(Parcel in) {
		this.postInfo = in.readParcelable(DiscussionEntity.class.getClassLoader());
		// readList appends into the list it is given, so postComments is non-null after
		// unmarshalling even if no comments were written.
		this.postComments = new ArrayList<DiscussionCommentEntity>();
		in.readList(this.postComments, DiscussionCommentEntity.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<DiscussionDetailsEntity> CREATOR = new Parcelable.Creator<DiscussionDetailsEntity>() {
		@Override
		public DiscussionDetailsEntity createFromParcel(Parcel source) {
			return new DiscussionDetailsEntity(source);
		}

		@Override
		public DiscussionDetailsEntity[] newArray(int size) {
			return new DiscussionDetailsEntity[size];
		}
	};
}
