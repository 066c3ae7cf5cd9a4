/*
 * Wraps a single MatchReplayEntity so it can be handed around as an event. The field stays null
 * until setReplayEntity is called.
 */
package com.valsato.handball.event;

import com.valsato.handball.moudule.match.entity.MatchReplayEntity;

public class MatchReplyEvent {
    private MatchReplayEntity mReplayEntity;


    public MatchReplayEntity getReplayEntity() {
        return mReplayEntity;
    }

    public void setReplayEntity(MatchReplayEntity replayEntity) {
        mReplayEntity = replayEntity;
    }
}
