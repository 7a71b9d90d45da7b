/*
 * Pairs a View notified with an int position with a Presenter whose freeMickUp adds the room id
 * and a long creator id to that position.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

public interface ChatroomOperationPanelView {
    interface View extends MvpView {
        void freeMickUp(int position);
    }

    interface Presenter {
        void freeMickUp (String roomId, long mCreateUserId, int position );

        void downMic(String roomId, String mLastUpMicId );
    }
}
