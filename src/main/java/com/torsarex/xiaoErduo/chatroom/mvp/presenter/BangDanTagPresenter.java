/*
 * Loads the tag list for a ranking screen. initCheckReuquest picks the guild ranking request for
 * position 0 and the chat-room ranking request for any other position. Both requests parse the
 * comma-separated type string the server returns into integers for the view. page and row are
 * fields, but nothing here changes them, so every request asks for page 1 with 15 rows.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.RxUtils;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.chatroom.beans.BangDanResult;
import com.torsarex.xiaoErduo.chatroom.mvp.view.BangDanTagView;

import java.util.ArrayList;
import java.util.List;

public class BangDanTagPresenter extends MvpPresenter<BangDanTagView.View> implements BangDanTagView.Presenter {
    int page=1;
    int row=15;
    public BangDanTagPresenter(BangDanTagView.View viewProxy) {
        super(viewProxy);
    }

    /**
     * Position 0 maps to the guild ranking, which takes no position. Any other position is passed
     * to the chat-room request unchanged; for example, 2 calls getChatRoomTags(2, TagState,
     * ItemState).
     */
    public void initCheckReuquest(int position, int TagState, int ItemState) {
        if (position==0){
            getGongHuiTags(TagState,ItemState);
        }else {
            getChatRoomTags(position, TagState, ItemState);
        }
    }
    @SuppressLint("CheckResult")
    @Override
    public void getChatRoomTags(int position, int type, int star) {
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .getChatRoomBangDanRank(position,type,star,page,row)
                .compose(RxUtils.scheduler())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<BangDanResult>>() {
                    @Override
                    public void onSuccess(ResponseBean<BangDanResult> response) {
                        BangDanResult result= response.getData();
                        // This local type is the server's string, and it shadows the method's int
                        // type argument.
                        String type = result.getType();
                        // A type of "1,3,5" gives the list [1, 3, 5]. Each piece goes through
                        // Integer.parseInt, which throws NumberFormatException for any piece that
                        // is not a plain integer, such as one containing spaces.
                        String[] split = type.split(",");
                        List<Integer> tags=new ArrayList<>();
                        for (String s : split) {
                            tags.add(Integer.parseInt(s));
                        }

                        v.updateTags(tags);
                    }

                    @Override
                    public void onErrors(String msg) {
                        // A failed request only shows a tip, and the view keeps the tags it
                        // already has.
                        v.showTip(false,msg);
                    }
                });
    }
    @SuppressLint("CheckResult")
    @Override
    public void getGongHuiTags(int type, int star) {
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .getGongHuiBangDanRank(type,star,page,row)
                .compose(RxUtils.scheduler())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<BangDanResult>>() {
                    @Override
                    public void onSuccess(ResponseBean<BangDanResult> response) {
                        // This is the same parsing as the chat-room request: the server's
                        // comma-separated type becomes the integer list passed to updateTags.
                        BangDanResult result= response.getData();
                        String type = result.getType();
                        String[] split = type.split(",");
                        List<Integer> tags=new ArrayList<>();
                        for (String s : split) {
                            tags.add(Integer.parseInt(s));
                        }

                        v.updateTags(tags);
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showTip(false,msg);
                    }
                });
    }
}
