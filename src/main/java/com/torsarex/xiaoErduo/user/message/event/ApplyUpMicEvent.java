/*
 * Event of type MEMBER_APPLY_UPMIC_MESSAGE that holds one applicant id as a long; it overrides
 * neither map nor parse, so the id is not carried in the message extension.
 */
package com.torsarex.xiaoErduo.user.message.event;

import com.torsarex.xiaoErduo.user.message.EventType;

public class ApplyUpMicEvent extends BaseEvent {

    /**
     * Stays 0 when the no-argument constructor is used.
     */
    private long apply_uid;

    public ApplyUpMicEvent() {
        super(EventType.MEMBER_APPLY_UPMIC_MESSAGE);
    }

    public ApplyUpMicEvent(long apply_uid) {
        super(EventType.MEMBER_APPLY_UPMIC_MESSAGE);
        this.apply_uid = apply_uid;
    }
    public ApplyUpMicEvent(long apply_uid,String nickname,String position) {
        super(EventType.MEMBER_APPLY_UPMIC_MESSAGE);
        this.apply_uid = apply_uid;
    }

    public long getApply_uid() {
        return apply_uid;
    }
}
