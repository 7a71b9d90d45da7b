/*
 * Drives the chat room gift-sending panel. getMics fetches the mic list and reshapes it for the
 * picker: it removes the current user, drops a trailing position-99 entry, prepends the host with
 * position -1 and then an all-mics entry with position -2. sendGift and sendBagGift read those
 * position codes to decide whether a reward targets everyone and what position string the
 * broadcast gift message carries. On success the rewards call is followed by a custom chat
 * message, a gift-count event for bag gifts and an analytics event. getMoney refreshes the diamond
 * balance shown by the view.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import android.annotation.SuppressLint;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomGiftBean;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomInfoBean;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomMiXuBean;
import com.torsarex.xiaoErduo.chatroom.beans.MyMoney;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.ChatRoomTopPanelFragment;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatRoomDashangView;
import com.torsarex.xiaoErduo.chatroom.utils.MathUtils;
import com.torsarex.xiaoErduo.chatroom.utils.StringUtils;
import com.torsarex.xiaoErduo.chatroom.utils.ToastUtil;
import com.torsarex.xiaoErduo.user.message.ChatRoomUtil;
import com.torsarex.xiaoErduo.user.message.EventUtil;
import com.torsarex.xiaoErduo.user.message.event.UpdateGiftNumEvent;
import com.torsarex.xiaoErduo.user.service.IUserService;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChatRoomDashangPresenter extends MvpPresenter<ChatRoomDashangView.View> implements ChatRoomDashangView.Presenter {
    public ChatRoomDashangPresenter(ChatRoomDashangView.View viewProxy) {
        super(viewProxy);
    }

    /**
     * Resolves the user service through the ARouter path on every call and returns its current
     * user; getMics calls this once per loop step.
     */
    private UserInfo getNewUserInfo() {
        IUserService IUserService = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
        return IUserService.getUser();
    }

    @SuppressLint("CheckResult")
    @Override
    public void getMics(String chatroom_id) {
        // The map step runs before observeOn, so the list reshaping happens on the upstream thread
        // and only the callbacks below run on the main thread.
        HttpApiProxy.getInstance().create(IChatrooomInterface.class).getMics(chatroom_id)
                .map(listResponseBean -> {
                    List<ChatRoomMiXuBean> data = listResponseBean.getData();
                    // Only the first entry whose uid matches the current user, compared as text
                    // ignoring case, is removed, so the user never appears as a gift target.
                    int removeIndex=-1;
                    int size=data.size();
                    for (int i = 0; i < size; i++) {
                        if (data.get(i).getUid().equalsIgnoreCase(getNewUserInfo().getUid() + "")) {
                            removeIndex = i;
                            break;
                        }
                    }
                    if(removeIndex!=-1){
                        data.remove(removeIndex);
                    }
                    // Only the last remaining entry is checked, and it is dropped if its position
                    // is 99; a position-99 entry elsewhere in the list stays.
                    int ii = data.size() - 1;
                    if (ii >= 0) {
                        ChatRoomMiXuBean chatRoomMiXuBean = data.get(ii);
                        if (chatRoomMiXuBean.getPosition() == 99) {
                            data.remove(chatRoomMiXuBean);
                        }
                    }
                    // Reads the host from a static field on ChatRoomTopPanelFragment, which must
                    // already hold the room data when this response is mapped.
                    ChatRoomInfoBean.UsersBean beans = ChatRoomTopPanelFragment.chatRoomLookBeans.getChatroom_emcee();
                    // The host is inserted at index 0 with position -1 unless the host uid is 0 or
                    // equals the current user's uid.
                    if (beans.getUid() != 0 && beans.getUid()!=getNewUserInfo().getUid()) {
                        ChatRoomMiXuBean manager_Bean = new ChatRoomMiXuBean();

                        manager_Bean.setPosition(-1);
                        manager_Bean.setNickname(beans.getNickname());
                        manager_Bean.setHead(beans.getHead());
                        manager_Bean.setUid(beans.getUid() + "");
                        data.add(0, manager_Bean);
                    }
                    // Example: mics 7 and 9 plus host 3 give [3, 7, 9]; the all entry gets number
                    // 3 and uid "3,7,9" and goes to index 0, making four rows. Skipping this on an
                    // empty list matters because getAllUid cannot handle zero entries.
                    if (!data.isEmpty()) {
                        ChatRoomMiXuBean all_Bean = new ChatRoomMiXuBean();
                        all_Bean.setNumber(data.size());
                        all_Bean.setPosition(-2);
                        all_Bean.setHead("");
                        all_Bean.setNickname("全麦");
                        String allUid = getAllUid(data);
                        all_Bean.setUid(allUid);
                        data.add(0, all_Bean);
                    }
                    listResponseBean.setData(data);
                    return listResponseBean;
                })
                .compose(lifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable ->v.showLoading())
                .subscribeWith(new BaseObservable<ResponseBean<List<ChatRoomMiXuBean>>>() {
                    // Hands the reshaped list to the view and leaves the loading state; a failure
                    // switches the view to its error state instead.
                    @Override
                    public void onSuccess(ResponseBean<List<ChatRoomMiXuBean>> listResponseBean) {
                        final List<ChatRoomMiXuBean> data = listResponseBean.getData();
                        v.notifyMics(data);
                        v.showContent();
                    }

                    @Override
                    public void onErrors(String msg) {
                        v.showError();
                    }
                });
    }

    /**
     * Appends each uid followed by a comma and then deletes the final character, so ["3","7"]
     * becomes "3,7," and then "3,7"; the list must be non-empty or the delete has no character to
     * remove.
     */
    private String getAllUid(List<ChatRoomMiXuBean> data) {
        StringBuilder allMicUid = new StringBuilder();
        for (ChatRoomMiXuBean bean : data) {
            allMicUid.append(bean.getUid() + ",");
        }
        allMicUid.deleteCharAt(allMicUid.length() - 1);
        return allMicUid.toString();
    }

    @Override
    @SuppressLint("CheckResult")
    public void sendGift(String chatroom_id, ChatRoomMiXuBean mic, ChatRoomGiftBean.RedpacketBean gift, String number) {
        try {
            // A position of -2 marks the all-mics entry built in getMics, and it is sent as the
            // flag value 1.
            boolean isAll = mic.getPosition() == -2;
            // A redpacketId of 901 marks a bag gift and is sent as 1 in the last rewards argument;
            // every other id sends 0.
            int redpacketId = gift.getRedpacketId();
            // A number that is not an integer throws here and is caught at the bottom, so no
            // request is made and the user gets no message.
            int num = Integer.parseInt(number);
            HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                    .rewards(chatroom_id, mic.getUid(), gift.getId(), num, isAll ? 1 : 0, redpacketId == 901 ? 1 : 0)
                    .compose(lifecycleProvider)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> v.showLoading())
                    .subscribeWith(new BaseObservable<ResponseBean>() {
                        @Override
                        public void onSuccess(ResponseBean o) {
                            // Maps the picker position to the broadcast position: -2 stays "-2",
                            // the host's -1 becomes "0", and any other seat such as 3 becomes "3".
                            String positon = mic.getPosition() == -2 ? "-2" : mic.getPosition() == -1 ? "0" :mic.getPosition()+"";
                            // The final argument is "0" when the gift's special_path is blank or
                            // whitespace and "1" otherwise.
                            ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createGiftEvent(mic.getNickname(), mic.getUid(), gift.getLogo(),gift.getSpecial_path(), number, gift.getId() + "", gift.getTitle(), getNewUserInfo().getNickname(),positon , StringUtils.isSpace(gift.getSpecial_path())?"0":"1"));
                            v.clearSelect();
                            // For bag gifts the event carries the quantity used up; sending 2 to
                            // the all entry with number 4 reports 8, while sending 2 to one mic
                            // reports 2.
                            if (redpacketId == 901) {
                                EventBus.getDefault().post(new UpdateGiftNumEvent(isAll?num*mic.getNumber():num, gift.getId()));
                            }
                            // The analytics value is quantity times unit value, for example 3
                            // gifts worth 10 each log 30, tagged with the chat room id.
                            int totalValue=num*gift.getGift_value();
                            Map<String, String> map = new HashMap<>();
                            map.put("chatroomId", chatroom_id);
                            MobclickAgent.onEventValue(mContext.getApplicationContext(), "SuccessReward", map, totalValue);
                        }

                        @Override
                        public void onErrors(String msg) {
                            // On failure the server message is shown as a toast, and clearSelect
                            // is not called, so the current selection stays.
                            ToastUtil.showToast(mContext, msg);
                        }
                    });
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends bag gifts one at a time by removing the head of the caller's list and recursing only
     * after a success. A failure stops the chain, and the remaining items stay in the list. The
     * loop ends when the list is null or empty.
     */
    @Override
    @SuppressLint("CheckResult")
    public void sendBagGift(String chartRoom_id, ChatRoomMiXuBean mic, List<ChatRoomGiftBean.RedpacketBean> data) {
        if (data!=null&&data.size()>0){
            ChatRoomGiftBean.RedpacketBean remove = data.remove(0);
            int num = remove.getNum();
            // Each item is sent with its whole num, the everyone flag fixed at 0 and the bag flag
            // fixed at 1.
            HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                    .rewards(chartRoom_id, mic.getUid(), remove.getId(), remove.getNum(), 0, 1)
                    .compose(lifecycleProvider)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> v.showLoading())
                    .subscribeWith(new BaseObservable<ResponseBean>() {

                        @Override
                        public void onSuccess(ResponseBean responseBean) {
                            String positon = mic.getPosition() == -2 ? "-2" : mic.getPosition() == -1 ? "0" :mic.getPosition()+"";
                            ChatRoomUtil.sendCustomMessage(mContext,EventUtil.createGiftEvent(mic.getNickname(),mic.getUid(), remove.getLogo(), remove.getSpecial_path(), String.valueOf(num), remove.getId() + "", remove.getTitle(), getNewUserInfo().getNickname(), positon, StringUtils.isSpace(remove.getSpecial_path())?"0":"1"));
                            // Unlike sendGift, this posts the count event for every successful
                            // item, using the item's own num.
                            EventBus.getDefault().post(new UpdateGiftNumEvent(num, remove.getId()));
                            int totalValue=num*remove.getGift_value();
                            HashMap<String, String> map = new HashMap<>();
                            map.put("chatroomId",chartRoom_id);
                            MobclickAgent.onEventValue(mContext.getApplicationContext(), "SuccessReward", map,totalValue);
                            // send the remaining gifts one after another
                            sendBagGift(chartRoom_id,mic,data);
                        }

                        @Override
                        public void onErrors(String msg) {
                            ToastUtil.showToast(mContext,msg);
                        }
                    });
        }
    }

    /**
     * Fetches the balance without a loading state, converts the diamonds value with
     * MathUtils.getfloat and passes it to the view; errors are ignored silently.
     */
    @SuppressLint("CheckResult")
    @Override
    public void getMoney() {
        HttpApiProxy.getInstance().create(IChatrooomInterface.class)
                .mymoney()
                .compose(lifecycleProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new BaseObservable<ResponseBean<MyMoney>>() {
                    @Override
                    public void onSuccess(ResponseBean<MyMoney> myMoneyResponseBean) {
                        final MyMoney data = myMoneyResponseBean.getData();
                        v.refreshMoney(MathUtils.getfloat(data.getDiamonds()));
                    }

                    @Override
                    public void onErrors(String msg) {

                    }
                });
    }

}
