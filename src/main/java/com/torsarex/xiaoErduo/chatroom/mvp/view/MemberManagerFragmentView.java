/*
 * Pairs a member management screen with a presenter that acts on room members by room id and user
 * id. Results come back either as a whole list or as single-item updates and removals by position.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import android.content.Context;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.chatroom.beans.MemberBean;

import java.util.List;

public interface MemberManagerFragmentView {
    interface View extends MvpView {
        void removeItem(final int position);

        void updateItem(final int position, MemberBean bean);

        /**
         * The loadMore and refresh flags let this one callback serve both a fresh load and an
         * appended page.
         */
        void showRefreshDataSuccess(List<MemberBean> resultBean, boolean loadMore, boolean refresh);

        void setRole(int role);

        void init();

    }


    interface Presenter {
//        请求房管数据
        void manager(int roomId, int uid, int pos, MemberBean bean, Context context);
//        拉黑操作
        void blackMember(int roomId, int uid, int time, String reason);
//        踢出操作
        void kickOut(int roomId, int uid, String reason, MemberBean bean, Context context);
        /**
         * role travels as a String here, while View.setRole receives an int.
         */
        void refresh(int roomId,String role);
        void loadMore(int roomId,String role);

        void checkRole(int roomId);

        void mic(int roomId, int uid, int pos, MemberBean bean, Context context);
    }
}
