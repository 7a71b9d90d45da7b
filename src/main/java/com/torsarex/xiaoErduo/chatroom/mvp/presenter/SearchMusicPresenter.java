/*
 * Validates a music search keyword and broadcasts it on the EventBus as a SearchMessage tagged
 * with the requesting fragment's name. The keyword is also copied into the view; an empty keyword
 * only produces a prompt.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.bgmusic.message.SearchMessage;
import com.torsarex.xiaoErduo.chatroom.mvp.view.SearchMusicView;
import com.qiniu.android.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class SearchMusicPresenter extends MvpPresenter<SearchMusicView.View> implements SearchMusicView.Presenter {
    public SearchMusicPresenter(SearchMusicView.View viewProxy) {
        super(viewProxy);
    }

    @Override
    public void checkKeywords(String fragmentName, String keywords) {

        // Null or empty keywords stop here with a prompt, so no SearchMessage is posted and the
        // view's keywords stay unchanged.
        if (StringUtils.isNullOrEmpty(keywords)) {
            v.showTip2("请输入关键字");
        } else {
            v.setKeyWords(keywords);
            EventBus.getDefault().post(new SearchMessage(0, fragmentName, keywords));
        }
    }
}
