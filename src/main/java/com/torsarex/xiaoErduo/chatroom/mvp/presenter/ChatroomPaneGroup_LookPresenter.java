/*
 * Loads the chat room's look groups from the server and appends one locally built group of games
 * before showing them. The local group has id -1, its own icon and title, and seven entries. Each
 * entry has a local icon, a title, and an id string equal to its numeric type. The finished list
 * goes to the view, which switches among the loading, empty, content and error states.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import android.annotation.SuppressLint;

import com.torsarex.xiaoErduo.base.app.beans.ChatRoomLookBean;
import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatroomPanelGroup_LookView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChatroomPaneGroup_LookPresenter extends MvpPresenter<ChatroomPanelGroup_LookView.View> implements ChatroomPanelGroup_LookView.Presenter {


    public ChatroomPaneGroup_LookPresenter(ChatroomPanelGroup_LookView.View view) {
        super(view);
    }

    /**
     * The map runs on the io scheduler. It adds to the server's list in place, so that list must
     * be non-null and modifiable. An exception there becomes an error signal and leads to the
     * error state.
     */
    @SuppressLint("CheckResult")
    @Override
    public void getGroupLook() {
        HttpApiProxy.getInstance().create(IChatrooomInterface.class).getLook()
                .map(new Function<ResponseBean<List<ChatRoomLookBean>>, ResponseBean<List<ChatRoomLookBean>>>() {
                    @Override
                    public ResponseBean<List<ChatRoomLookBean>> apply(ResponseBean<List<ChatRoomLookBean>> listResponseBean) throws Exception {
                        List<ChatRoomLookBean> data = listResponseBean.getData();
                        // The local group is built fresh on every call, so repeated loads never
                        // share entry objects.
                        ChatRoomLookBean gameGroup = new ChatRoomLookBean();
                        // Entries keep the order in which they are added here: 1098, 1095, 1096,
                        // 1097, 1093, 1092, then 1100.
                        List<ChatRoomLookBean.LookTypeBean> gamestyle = new ArrayList<>();

                        ChatRoomLookBean.LookTypeBean lookTypeBean5 = new ChatRoomLookBean.LookTypeBean();
                        lookTypeBean5.setLocalIcon(R.drawable.icon_look_poker);
                        lookTypeBean5.setTitle("魔幻卡牌");
                        // Each entry's id is the string form of its type; for example, 1098 gives
                        // id "1098" and type 1098. Keep the two in step when adding an entry.
                        lookTypeBean5.setId(String.valueOf(1098));
                        lookTypeBean5.setType(1098);
                        gamestyle.add(lookTypeBean5);

                        ChatRoomLookBean.LookTypeBean lookTypeBean = new ChatRoomLookBean.LookTypeBean();
                        lookTypeBean.setLocalIcon(R.drawable.icon_look_light_off);
                        lookTypeBean.setTitle("点亮");
                        lookTypeBean.setId(String.valueOf(1095));
                        lookTypeBean.setType(1095);
                        gamestyle.add(lookTypeBean);

                        ChatRoomLookBean.LookTypeBean lookTypeBean2 = new ChatRoomLookBean.LookTypeBean();
                        lookTypeBean2.setLocalIcon(R.drawable.icon_look_guess);
                        lookTypeBean2.setTitle("猜拳");
                        lookTypeBean2.setId(String.valueOf(1096));
                        lookTypeBean2.setType(1096);
                        gamestyle.add(lookTypeBean2);

                        ChatRoomLookBean.LookTypeBean lookTypeBean3 = new ChatRoomLookBean.LookTypeBean();
                        lookTypeBean3.setLocalIcon(R.drawable.icon_dice_1);
                        lookTypeBean3.setTitle("骰子");
                        lookTypeBean3.setId(String.valueOf(1097));
                        lookTypeBean3.setType(1097);
                        gamestyle.add(lookTypeBean3);

                        ChatRoomLookBean.LookTypeBean lookTypeBean4 = new ChatRoomLookBean.LookTypeBean();
                        // This entry and the next take their icons from mipmap resources rather
                        // than drawables.
                        lookTypeBean4.setLocalIcon(R.mipmap.q1_03);
                        lookTypeBean4.setTitle("摇麦");
                        lookTypeBean4.setId(String.valueOf(1093));
                        lookTypeBean4.setType(1093);
                        gamestyle.add(lookTypeBean4);

                        ChatRoomLookBean.LookTypeBean lookTypeBean6 = new ChatRoomLookBean.LookTypeBean();
                        lookTypeBean6.setLocalIcon(R.mipmap.rotray_static);
                        lookTypeBean6.setTitle("魔幻数字");
                        lookTypeBean6.setId(String.valueOf(1092));
                        lookTypeBean6.setType(1092);
                        gamestyle.add(lookTypeBean6);

                        ChatRoomLookBean.LookTypeBean lookTypeBean7 = new ChatRoomLookBean.LookTypeBean();
                        lookTypeBean7.setLocalIcon(R.drawable.icon_game_divination);
                        lookTypeBean7.setTitle("超级占卜");
                        lookTypeBean7.setId(String.valueOf(1100));
                        lookTypeBean7.setType(1100);
                        gamestyle.add(lookTypeBean7);


                        // The group carries id -1 and no server data; its entries are attached
                        // through setLook_type.
                        gameGroup.setId(-1);
                        gameGroup.setLocalIcon(R.drawable.icon_look_game);
                        gameGroup.setTitle("魔幻表情");
                        gameGroup.setLook_type(gamestyle);
                        // The group is appended last, so the server's groups come first in the
                        // list.
                        data.add(gameGroup);

                        return listResponseBean;
                    }
                })
                .compose(lifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> viewProxy.showLoading())
                .subscribeWith(new BaseObservable<ResponseBean<List<ChatRoomLookBean>>>() {
                    @Override
                    public void onSuccess(ResponseBean<List<ChatRoomLookBean>> listResponseBean) {
                        // The list here includes the appended local group.
                        List<ChatRoomLookBean> bean = listResponseBean.getData();
                        if (bean.isEmpty()) {
                            viewProxy.showEmpty();
                        } else {
                            viewProxy.notify(bean);
                            viewProxy.showContent();
                        }
                    }

                    @Override
                    public void onErrors(String errorMsg) {
                        viewProxy.showError();
                    }
                });
    }
}
