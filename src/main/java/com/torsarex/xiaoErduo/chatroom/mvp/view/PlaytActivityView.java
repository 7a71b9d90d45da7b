/*
 * Contract for a play activity screen. The presenter loads play info, rules, play lists, rankings
 * and the user's reward records, and it starts a play. Each request is answered by a View callback
 * that takes the matching bean type. A second variant of playing and records uses the beans and
 * methods suffixed with 2. Error text arrives as a message through getError.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.chatroom.beans.MyAwardRecordBean;
import com.torsarex.xiaoErduo.chatroom.beans.MyAwardRecordBean2;
import com.torsarex.xiaoErduo.chatroom.beans.PlayInfoBean;
import com.torsarex.xiaoErduo.chatroom.beans.PlayListBean;
import com.torsarex.xiaoErduo.chatroom.beans.PlayRankBean;
import com.torsarex.xiaoErduo.chatroom.beans.PlayResultBean;
import com.torsarex.xiaoErduo.chatroom.beans.PlayResultBean2;
import com.torsarex.xiaoErduo.chatroom.beans.PopRuleBean;

import java.util.List;

public interface PlaytActivityView {
    interface View extends MvpView {
        void getPlayInfoBack(PlayInfoBean playInfoBean);
        void getPlayResult(PlayResultBean playResultBean);
        void getPopRuleBack(PopRuleBean popRuleBean);
        //        我的奖励
        void getMyDiamond(String message);
        /**
         * Paged record callbacks carry an isMore flag and a position along with the beans.
         */
        void getMyDiamondBack(List<MyAwardRecordBean> beans, boolean isMore, int position);
        //        一元购 +
        void getPlayResult2(PlayResultBean2 playResultBean2);
        void getMyDiamondBack2(List<MyAwardRecordBean2> beans, boolean isMore, int position);
        void getError(String message);


        void getPlayListBack(List<PlayListBean> playListBeans);
        void getPlayRankBack(List<PlayRankBean> playListBeans);
    }


    interface Presenter {
        void getPlayInfo();

        void getPopRule();

        //        我的奖励
        void getMyDiamond();

        /**
         * Takes a page number, while getMyRecord2 takes only the refresh flag.
         */
        void getMyRecord(int page, boolean isRefresh);

        //        开始 play 传递 显示内容
        void goPlay(int playId, int isPlay, int isRate);

        //        一元购 +
        void goPlay2(int playId, int isRate, int zhifu);

        void getMyRecord2(boolean isRefresh);

        void getPlayList();
        /**
         * The month is passed as a String, with an int action.
         */
        void getPlayRank(String month,int action);
    }
}
