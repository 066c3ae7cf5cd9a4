/*
 * Pairs one DiscussionCommentEntity with a list of DiscussionReplyEntity records so both travel
 * through a single Parcel. writeToParcel handles the list first and the comment second, and the
 * Parcel constructor reads them in that order.
 */
package com.valsato.handball.moudule.work.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DiscussionCommentReplyEntity implements Parcelable {
    /**
     * postReplys : []
     */

    private List<DiscussionReplyEntity> postReplys;
    private DiscussionCommentEntity postComments;

    /**
     * With no list set, each call returns a new empty ArrayList, so additions to it are lost. Once
     * a list is set, that same instance is returned and edits land in this object.
     */
    public List<DiscussionReplyEntity> getPostReplys() {
        if (postReplys == null) {
            return new ArrayList<>();
        }
        return postReplys;
    }

	public void setPostReplys(List<DiscussionReplyEntity> postReplys) {
		this.postReplys = postReplys;
	}

	public DiscussionCommentEntity getPostComments() {
		return postComments;
	}

	public void setPostComments(DiscussionCommentEntity postComments) {
		this.postComments = postComments;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeList(this.postReplys);
		dest.writeParcelable(this.postComments, flags);
	}

	public DiscussionCommentReplyEntity() {
	}

	protected DiscussionCommentReplyEntity(Parcel in) {
		// readList fills an existing list rather than returning one, so the list is created first.
		// The class loader lets each element be rebuilt as a DiscussionReplyEntity.
		this.postReplys = new ArrayList<DiscussionReplyEntity>();
		in.readList(this.postReplys, DiscussionReplyEntity.class.getClassLoader());
		this.postComments = in.readParcelable(DiscussionCommentEntity.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<DiscussionCommentReplyEntity> CREATOR = new Parcelable.Creator<DiscussionCommentReplyEntity>() {
		@Override
		public DiscussionCommentReplyEntity createFromParcel(Parcel source) {
			return new DiscussionCommentReplyEntity(source);
		}

		@Override
		public DiscussionCommentReplyEntity[] newArray(int size) {
			return new DiscussionCommentReplyEntity[size];
		}
	};
}
