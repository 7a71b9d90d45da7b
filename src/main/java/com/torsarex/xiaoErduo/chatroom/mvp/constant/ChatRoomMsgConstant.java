/*
 * Holds process-wide mutable chat room state and the divination card count. changeDivinationCard
 * rebuilds the list of card labels from that count after clamping it.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.constant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChatRoomMsgConstant {
    /**
     * 是否在房间内
     */
    public static boolean isInChatRoom = false;
    /**
     * 聊天室服务器id
     */
    public static String currentChatRoomId;

    /**
     * 聊天室环信id
     */
    public static String currentChatRoomEaseId;
    /**
     * 加入聊天室
     */
    public static final int CHATROOM_JOIN = 1001;
    /**
     * 牌数
     */
    public static int DIVINATION_CARD_NUM = 13;
    /**
     * 数字
     */
    public static List<String> DIVI_NUMBERS = Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13");

    /**
     * 修改扑克数目
     */
    public static void changeDivinationCard() {
        // Clamps the count to the range 1 to 13 before building labels. For example, 20 becomes 13
        // and 0 or a negative value becomes 1, so the list is never empty.
        if (DIVINATION_CARD_NUM > 13) {
            DIVINATION_CARD_NUM = 13;
        }
        if (DIVINATION_CARD_NUM < 1) {
            DIVINATION_CARD_NUM = 1;
        }

        List<String> numbers = new ArrayList<>();
        for (int i = 1; i < DIVINATION_CARD_NUM + 1; i++) {
            numbers.add(String.valueOf(i));
        }
        // A new list is assigned because the initial Arrays.asList value is fixed-size and cannot
        // grow in place. A count of 5 gives "1" to "5".
        DIVI_NUMBERS = numbers;
    }
}
