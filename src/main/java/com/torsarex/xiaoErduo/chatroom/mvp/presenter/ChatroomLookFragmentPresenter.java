/*
 * Handles the chat room look panel. sendGift sends an ordinary look as a custom message built from
 * the bean's id and icon, and dispatches type codes listed in EventType.LOCAL_LOOKS to game
 * routines. Most game looks go through getCarNum, which asks the server for the outcome and turns
 * set_code into a sort-mick, guess, dice, rotray or poker event. When the server answers with a
 * nonzero code or the request fails, a local random generator produces the outcome instead. A
 * "divinationing" preference flag blocks sending while a divination game is running, and
 * sendGameMessage separately posts a game text and reports the result through tips.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import android.annotation.SuppressLint;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.torsarex.xiaoErduo.base.app.beans.ChatRoomLookBean;
import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.RxUtils;
import com.torsarex.xiaoErduo.base.utils.SharedPreferenceUtils;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.chatroom.beans.MagicNumBean;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatroomLookView;
import com.torsarex.xiaoErduo.chatroom.utils.StringUtils;
import com.torsarex.xiaoErduo.user.message.ChatRoomUtil;
import com.torsarex.xiaoErduo.user.message.EventType;
import com.torsarex.xiaoErduo.user.message.EventUtil;
import com.torsarex.xiaoErduo.user.message.OperaPanelEvent;
import com.torsarex.xiaoErduo.user.message.event.DivinationEvent;
import com.torsarex.xiaoErduo.user.message.event.PokerEvent;
import com.torsarex.xiaoErduo.user.message.event.RotrayEvent;
import com.torsarex.xiaoErduo.user.message.event.ShowFragmentEvent;
import com.torsarex.xiaoErduo.user.message.event.SortMickEvent;
import com.torsarex.xiaoErduo.user.service.IUserService;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * 聊天室
 */
public class ChatroomLookFragmentPresenter extends MvpPresenter<ChatroomLookView.View> implements ChatroomLookView.Presenter {
    /**
     * sendPokerLook shuffles these lists in place, so their order persists and changes across
     * calls. Arrays.asList allows set, which shuffle uses, but add or remove would throw.
     */
    private final List<String> NUMBERS = Arrays.asList("A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K");
    private final List<String> TYPES = Arrays.asList("black", "red", "flower", "block");
    private Gson gson = new Gson();

    public ChatroomLookFragmentPresenter(ChatroomLookView.View viewProxy) {
        super(viewProxy);
    }

    @Override
    public void sendGift(ChatRoomLookBean.LookTypeBean bean) {
        int type = bean.getType();

        // While the divination flag is set, every look is blocked, including ordinary ones, and
        // OperaPanelEvent is not posted.
        if (isDivinationing()) {
            Toast.makeText(mContext, "请先完成占卜游戏", Toast.LENGTH_SHORT).show();
            return;
        }


        // Local codes map to getCarNum types as follows: 1098→1, 1096→2, 1097→3, 1093→4 and
        // 1092→5. Code 1100 starts divination and 1095 sends a light look. A code in the set but
        // not listed here sends nothing.
        if (EventType.LOCAL_LOOKS.contains(type)) {
                // The user is fetched through the ARouter service path; its uid is the userid sent
                // to getCarNum.
                IUserService service = (IUserService) ARouter.getInstance()
                        .build("/user/userService").navigation();
                UserInfo info = service.getUser();
                switch (type) {
                    case 1098:
                        getCarNum(String.valueOf(info.getUid()), 1);
                        break;
                    case 1100:
                        sendDivination();
                        break;
                    case 1095:
                        sendLightLook();
                        break;
                    case 1096:
                        getCarNum(String.valueOf(info.getUid()), 2);
                        break;
                    case 1097:
                        getCarNum(String.valueOf(info.getUid()), 3);
                        break;
                    case 1093:
                        getCarNum(String.valueOf(info.getUid()), 4);
                        break;
                    case 1092:
                        getCarNum(String.valueOf(info.getUid()), 5);
                        break;
                }
        } else {
            String icon = bean.getIcon();
            ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createLookEvent(bean.getId(), icon));
        }
        // This is posted in both branches and right away, before any getCarNum request has
        // answered.
        EventBus.getDefault().post(new OperaPanelEvent(1));
    }

    @SuppressLint("CheckResult")
    @Override
    public void sendGameMessage(String chatRoomId, String message) {
        // Only the outcome matters here: success shows showTip2 and the response body is ignored,
        // while errors go to showTip with false and the error text.
        HttpApiProxy.getInstance()
                .create(IChatrooomInterface.class)
                .sendGameMessage(chatRoomId, message)
                .compose(RxUtils.scheduler())
                .compose(RxUtils.withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<Object>>() {
                    @Override
                    public void onSuccess(ResponseBean<Object> data) {
                        v.showTip2("发送成功");
                    }

                    @Override
                    public void onErrors(String error) {
                        v.showTip(false, error);
                    }
                });
    }


    private boolean isDivinationing() {
        // A missing key reads as the default 0; only the stored value 1 counts as divination in
        // progress.
        int irDivin = (int) SharedPreferenceUtils
                .getInstance()
                .getConfig("divinationing", 0);
        return irDivin == 1;
    }

    private void sendDivination() {
        // If divination is already running, fragment 2 is shown again instead of sending a second
        // start event.
        if (isDivinationing()) {
            EventBus.getDefault().post(new ShowFragmentEvent(2));
            return;
        }
        DivinationEvent event = (DivinationEvent) EventUtil.createDivinationEvent(1101, null, null);
        // Event 1101 is sent with a callback that posts ShowFragmentEvent(2).
        ChatRoomUtil.sendCustomMessage(mContext, event, () -> EventBus.getDefault().post(new ShowFragmentEvent(2)));
    }

    private void sendRotrayLook() {

        // Builds three comma-separated values, each from nextInt(9) so from 0 to 8, for example
        // "3,0,7".
        StringBuilder builder = new StringBuilder(new Random().nextInt(9) + "");
        for (int i = 0; i < 2; i++) {
            builder.append(",");
            builder.append(new Random().nextInt(9));
        }
        RotrayEvent event = new RotrayEvent(builder.toString());
        // The message targets the room id from ChatRoomUtil with a null attachment; the event
        // itself is handed to sendMessage separately.
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(ChatRoomUtil.getChatRoomEaseId(), null);
        ChatRoomUtil.sendMessage(mContext, message, event, null);
    }

    private void sendSortMickLook() {
        // The sort-mick value is a single number from 0 to 8.
        int num = new Random().nextInt(9);
        SortMickEvent event = new SortMickEvent(num + "");
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(ChatRoomUtil.getChatRoomEaseId(), null);
        ChatRoomUtil.sendMessage(mContext, message, event, null);
    }

    private void sendDiceLook() {
        // nextInt(6)+1 gives a die face from 1 to 6.
        int num = new Random().nextInt(6) + 1;
        ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createDiceEvent(num + ""));
    }

    private void sendGuessLook() {
        // Locally, 0, 1 and 2 map to sthone, cloth and scissors. The server path maps A, B and C
        // to sthone, scissors and cloth.
        int num = new Random().nextInt(3);
        if (num == 0) {
            ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createGuessEvent("sthone"));//石头
        } else if (num == 1) {
            ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createGuessEvent("cloth"));//布
        } else {
            ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createGuessEvent("scissors"));//剪刀
        }
    }

    private void sendLightLook() {
        ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createLightEvent());
    }

    private void sendPokerLook() {
        List<String> typeList = new ArrayList<>();
        List<String> numList = new ArrayList<>();
        List<Integer> typeIndexList = new ArrayList<>();
        List<Integer> numIndexList = new ArrayList<>();
        // Shuffling first makes each index point at a random rank and suit on every call.
        Collections.shuffle(NUMBERS);
        Collections.shuffle(TYPES);

        // Draws three cards. A draw is repeated while its number index and its type index each
        // already appear among earlier draws.
        for (int i = 0; i < 3; i++) {
            int typeIndex, numIndex;
            do {
                // nextInt(500)%4 yields a suit index from 0 to 3.
                typeIndex = new Random().nextInt(500) % 4;
                numIndex = new Random().nextInt(13);
            } while (numIndexList.contains(numIndex) && typeIndexList.contains(typeIndex));
            typeList.add(TYPES.get(typeIndex));
            numList.add(NUMBERS.get(numIndex));
            typeIndexList.add(typeIndex);
            numIndexList.add(numIndex);
        }
        PokerEvent event = (PokerEvent) EventUtil.createPokerEvent(typeList, numList);
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(ChatRoomUtil.getChatRoomEaseId(), null);
        ChatRoomUtil.sendMessage(mContext, message, event, null);
    }

    /**
     * 从服务端获取游戏表情结果，失败时本地随机生成
     */
    @SuppressLint("CheckResult")
    public void getCarNum(String userid, int type) {
        // The server decides the outcome for this user and game type from 1 to 5; any failure
        // falls back to the local generators.
        HttpApiProxy.getInstance()
                .create(IChatrooomInterface.class)
                .getMagicNum(userid, type)
                .compose(RxUtils.scheduler())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<MagicNumBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<MagicNumBean> data) {
                        // Only code 0 uses the server's set_code. Any other code takes the local
                        // random path in the else branch.
                        if (data.getCode() == 0) {
                            if (type == 4) {

                                // For type 4, set_code becomes the sort-mick value as text.
                                SortMickEvent event = new SortMickEvent(data.getData().getSet_code() + "");
                                ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(ChatRoomUtil.getChatRoomEaseId(), null);
                                ChatRoomUtil.sendMessage(mContext, message, event, null);
                            } else if (type == 2) {
                                // For type 2, set_code A, B or C picks the guess; any other value
                                // sends nothing.
                                if (data.getData().getSet_code().equals("A")) {
                                    ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createGuessEvent("sthone"));//石头
                                } else if (data.getData().getSet_code().equals("B")) {
                                    ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createGuessEvent("scissors"));
                                } else if (data.getData().getSet_code().equals("C")) {
                                    ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createGuessEvent("cloth"));//布
                                }
                            } else if (type == 3) {
                                // For type 3, the dice value is sent exactly as set_code gives it.
                                ChatRoomUtil.sendCustomMessage(mContext, EventUtil.createDiceEvent(data.getData().getSet_code() + ""));
                            } else if (type == 5) {
                                // For type 5, set_code is passed straight to RotrayEvent as the
                                // rotray string.
                                RotrayEvent event = new RotrayEvent(data.getData().getSet_code());
                                ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(ChatRoomUtil.getChatRoomEaseId(), null);
                                ChatRoomUtil.sendMessage(mContext, message, event, null);
                            } else if (type == 1) {
                                String code = data.getData().getSet_code();
                                // A blank poker code sends no message.
                                if (StringUtils.isSpace(code)) return;

                                String[] codes = code.split(",");
                                // A poker hand is sent only when set_code has more than two
                                // entries. Each entry's first letter A, B, C or D picks black,
                                // red, flower or block, and the rest is the rank, with 1, 11, 12
                                // and 13 turned into A, J, Q and K. For example, "A1,B11,D7"
                                // becomes black A, red J and block 7.
                                if (codes.length > 2) {
                                    List<String> endTypeList = new ArrayList<>();
                                    List<String> endNumList = new ArrayList<>();

                                    for (int i = 0; i < codes.length; i++) {
                                        if (codes[i].substring(0, 1).equals("A")) {
                                            endTypeList.add("black");//黑桃
                                        } else if (codes[i].substring(0, 1).equals("B")) {
                                            endTypeList.add("red");//红桃
                                        } else if (codes[i].substring(0, 1).equals("C")) {
                                            endTypeList.add("flower");//梅花
                                        } else if (codes[i].substring(0, 1).equals("D")) {
                                            endTypeList.add("block");//方块
                                        }

                                        if (codes[i].substring(1).equals("1")) {
                                            endNumList.add("A");
                                        } else if (codes[i].substring(1).equals("11")) {
                                            endNumList.add("J");
                                        } else if (codes[i].substring(1).equals("12")) {
                                            endNumList.add("Q");
                                        } else if (codes[i].substring(1).equals("13")) {
                                            endNumList.add("K");
                                        } else {
                                            endNumList.add(codes[i].substring(1));
                                        }
                                    }
                                    PokerEvent event = (PokerEvent) EventUtil.createPokerEvent(endTypeList, endNumList);
                                    ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(ChatRoomUtil.getChatRoomEaseId(), null);
                                    ChatRoomUtil.sendMessage(mContext, message, event, null);
                                }
                            }
                        } else {
                            // A nonzero server code produces the same local random outcome as a
                            // failed request.
                            if (type == 4) {
                                sendSortMickLook();
                            } else if (type == 2) {

                                sendGuessLook();
                            } else if (type == 3) {

                                sendDiceLook();
                            } else if (type == 5) {
                                sendRotrayLook();
                            } else if (type == 1) {
                                sendPokerLook();
                            }
                        }
                    }

                    @Override
                    public void onErrors(String error) {
                        // A request error falls back to local generation for the same five types;
                        // any other type sends nothing.
                        if (type == 4) {
                            sendSortMickLook();
                        } else if (type == 2) {
                            sendGuessLook();
                        } else if (type == 3) {
                            sendDiceLook();
                        } else if (type == 5) {
                            sendRotrayLook();
                        } else if (type == 1) {
                            sendPokerLook();
                        }
                    }
                });
    }
}
