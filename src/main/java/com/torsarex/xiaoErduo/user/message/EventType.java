/*
 * Integer codes carried in the "type" extra of custom chat-room messages, plus lists that group
 * those codes. EventUtil.parseEvemt switches on these codes to pick an event class, and
 * ChatRoomUtil.signEvent uses the game codes to decide how an event is signed. Interface fields
 * are implicitly public static final. The lists come from Arrays.asList, so they are fixed-size:
 * add or remove throws, and contains autoboxes an int code.
 */
package com.torsarex.xiaoErduo.user.message;

import java.util.Arrays;
import java.util.List;

/**
 * 消息类型定义
 */
public interface EventType {

    /**
     * Codes used as case labels in EventUtil must stay distinct, since duplicate labels do not
     * compile.
     */
    public static final int NEW_LOGIN_USER=1074;
    public static final int TEXT_MESSAGE=1094;
    public static final int ROTRAY_LOOK=1092;
    public static final int PAIMAI_LOOK=1093;
    public static final int LIGHT_LOOK=1095;
    public static final int GUESS_LOOK=1096;
    public static final int  DICE_LOOK=1097;
    /**
     * POKER_LOOK is signed from game_data_map; ROTRAY_LOOK, PAIMAI_LOOK, LIGHT_LOOK, GUESS_LOOK
     * and DICE_LOOK are signed from game_data_str.
     */
    public static final int POKER_LOOK=1098;

    //麦位刷新
    public static final int MIC_MOLDE_CHANED_MESSAGE=9999;//麦位模式变化
    public static final int CHANGE_TONE_QUALITY_MESSAGE=9997;//音质更换
    public static final int LOCK_MIC_MESSAGE=9998;//锁定麦位
    public static final int CHARM_NUM_CHANGED_MESSAGE=9996;//魅力值变化
    public static final int  GIFT_ALL_NOTICE_MESSAGE=1060;//小礼物全服通知
    public static final int  TARGET_Di_MESSAGE=1061;//竞猜（骰子）中奖通知
    public static final int  PRIZE_ALL_NOTICE_MESSAGE=1062;//游戏中奖通知


    //事件类型
    public static final int MEMBER_JOIN_MESSAGE = 1001;//成员加入
    public static final int RED_PACKET_MESSAGE = 1011;//红包/礼物
    public static final int MEMBER_APPLY_UPMIC_MESSAGE = 1021;//成员申请上麦
    public static final int MEMBER_UPMIC_MESSAGE = 1022;//成员上麦
    public static final int MEMBER_DOWNMIC_MESSAGE = 1023;//成员下麦
    public static final int ABANDON = 1104;//放弃占卜

    public static final int HOST_UNlINE_MESSAGE = 1031;//主播退播
    public static final int MEMBER_LEAVE_MESSAGE = 1033;//成员退出
    public static final int HOST_KICK_SOMEONE_MESSAGE = 1041;//主播/房管踢人
    public static final int HOST_JINYAN_SOMEONE_MESSAGE = 1042; //主播禁言
    public static final int HOST_JINYAN_SOMEONE_MESSAGE_ENABLE = 1043; //主播解禁
    public static final int BECOME_MASTER_MESSAGE = 1044;//成为主播
    public static final int BECOME_NORMAL_MESSAGE = 1045;//取消主播
    public static final int SHARE_PK = 1103;//分享
    public static final int BECOME_MANAGER_MESSAGE = 1051;//成为房管
    public static final int CANCLE_MANAGER_MESSAGE = 1052;//取消房管
    public static final int LOCK_PUBLIC_MESSAGE = 1053;//锁定公屏
    public static final int RELEASE_PUBLIC_MESSAGE = 1054;//解除锁定公屏

    public static final int NEW_CHAT_ROOM_ID = 1071;
    public static final int SHOW_FRAGMENT = 1073;
    public static final int ALI_PAY_EVENT = 1075;//支付宝支付成功
    public static final int MUSIC_POSITION = 1527;//音乐
    public static final int HOST_BAO_SOMEONE_MESSAGE = 1088;

    /**
     * Codes are not confined to one range: this one has two digits, while WARNING and
     * WELCOME_MESSAGE have six.
     */
    public static final int CHATROOM_PUBLIC_MESSAGE = 36;

    public static final int RED_ANIMAL_MESSAGE = 1122;

    public static final int MAIWEISY_POSITION = 1528;//麦位光效
    public static final int SEND_LOOK_MESSAGE = 1099;//发起看牌事件
    /**
     * Has no case in EventUtil.parseEvemt, so an incoming message with this code parses to null.
     */
    public static final int DIVINATION_LOOK=1100;//占卜-看牌

    public static final  int GET_DIVINATION=1101;//获取占卜

    public static final  int QUICK_DIVINATION=1102;//快速占卜

    public static final int WARNING = 100213;//警告语
    public static final int WELCOME_MESSAGE = 100003;//欢迎语

    /**
     * Also parses to null on receipt; EventUtil.createUpdateMicsEvent builds the matching event
     * for sending.
     */
    public static  final int UPDATE_MICS=1111;//刷新麦位

    /**
     * Lists may share codes: MEMBER_JOIN_MESSAGE, for example, is in four of them.
     */
    public static final List<Integer> HOST_MESSAGE= Arrays.asList(

                SEND_LOOK_MESSAGE,
                ROTRAY_LOOK,
                PAIMAI_LOOK,
                LIGHT_LOOK,
                GUESS_LOOK, DICE_LOOK,
                POKER_LOOK,
                RED_PACKET_MESSAGE, MEMBER_JOIN_MESSAGE, WELCOME_MESSAGE, WARNING,RED_ANIMAL_MESSAGE,TARGET_Di_MESSAGE
    );

  /**
   * Unlike CHAT_RECORD_MESSAGE, this list holds CHATROOM_PUBLIC_MESSAGE and the divination codes,
   * but no member leave, kick, mic or manager codes.
   */
  public static final List<Integer> CHAT_HOST_MESSAGE= Arrays.asList(
            CHATROOM_PUBLIC_MESSAGE,
           MEMBER_JOIN_MESSAGE,
           WELCOME_MESSAGE,
           WARNING,
          RED_ANIMAL_MESSAGE,
          RED_PACKET_MESSAGE,
          SEND_LOOK_MESSAGE,
          CHANGE_TONE_QUALITY_MESSAGE,
           LOCK_PUBLIC_MESSAGE,
           RELEASE_PUBLIC_MESSAGE,
           TARGET_Di_MESSAGE,

           HOST_JINYAN_SOMEONE_MESSAGE,
           HOST_JINYAN_SOMEONE_MESSAGE_ENABLE,


           POKER_LOOK,
           LIGHT_LOOK,
           GUESS_LOOK,
           DICE_LOOK,

           BECOME_MASTER_MESSAGE,
           BECOME_NORMAL_MESSAGE,

           ROTRAY_LOOK,
           GET_DIVINATION,
           SHARE_PK,
           QUICK_DIVINATION,
           PAIMAI_LOOK,

            ABANDON
    );
   /**
    * Shares the game look codes with CHAT_HOST_MESSAGE but adds the manager, leave, kick, mic mode
    * and up/down mic codes.
    */
   public static final List<Integer> CHAT_RECORD_MESSAGE= Arrays.asList(
           CANCLE_MANAGER_MESSAGE,
           BECOME_MANAGER_MESSAGE,
           WELCOME_MESSAGE,
           WARNING,
           RED_ANIMAL_MESSAGE,
           MEMBER_DOWNMIC_MESSAGE,
           MEMBER_JOIN_MESSAGE ,
           MEMBER_LEAVE_MESSAGE ,
           HOST_KICK_SOMEONE_MESSAGE,
           RED_PACKET_MESSAGE,
           SEND_LOOK_MESSAGE,

           MIC_MOLDE_CHANED_MESSAGE,
           CHANGE_TONE_QUALITY_MESSAGE,
           LOCK_PUBLIC_MESSAGE,
           RELEASE_PUBLIC_MESSAGE,
           BECOME_MASTER_MESSAGE,
           BECOME_NORMAL_MESSAGE,
           TARGET_Di_MESSAGE,


           HOST_JINYAN_SOMEONE_MESSAGE,
           HOST_JINYAN_SOMEONE_MESSAGE_ENABLE,


           MEMBER_UPMIC_MESSAGE,

           POKER_LOOK,
           LIGHT_LOOK,
           GUESS_LOOK,
           DICE_LOOK,

           PAIMAI_LOOK,
           ROTRAY_LOOK
    );

    /**
     * The only list holding UPDATE_MICS, HOST_BAO_SOMEONE_MESSAGE, MUSIC_POSITION and
     * MAIWEISY_POSITION.
     */
    public static final List<Integer> MIC_REFRESH_MESSAGE= Arrays.asList(

            MEMBER_LEAVE_MESSAGE  ,
            HOST_KICK_SOMEONE_MESSAGE ,
            MIC_MOLDE_CHANED_MESSAGE ,
            MEMBER_UPMIC_MESSAGE ,
            MEMBER_DOWNMIC_MESSAGE ,

            LOCK_MIC_MESSAGE ,

            BECOME_MASTER_MESSAGE ,
            BECOME_NORMAL_MESSAGE ,

            HOST_JINYAN_SOMEONE_MESSAGE,
            HOST_JINYAN_SOMEONE_MESSAGE_ENABLE,
            UPDATE_MICS,

            HOST_BAO_SOMEONE_MESSAGE,
            MUSIC_POSITION,
            MAIWEISY_POSITION

    );
    /**
     * The only list holding GIFT_ALL_NOTICE_MESSAGE.
     */
    public static final List<Integer> TOP_REFRESH_MESSAGE= Arrays.asList(
            RED_PACKET_MESSAGE, GIFT_ALL_NOTICE_MESSAGE,
            BECOME_MANAGER_MESSAGE ,
            WELCOME_MESSAGE ,
            WARNING ,
            RED_ANIMAL_MESSAGE,
            CANCLE_MANAGER_MESSAGE,
            MEMBER_JOIN_MESSAGE  ,
            MEMBER_LEAVE_MESSAGE  ,

            HOST_KICK_SOMEONE_MESSAGE ,

            MIC_MOLDE_CHANED_MESSAGE ,
            MEMBER_UPMIC_MESSAGE ,
            MEMBER_DOWNMIC_MESSAGE ,

            LOCK_MIC_MESSAGE ,

            BECOME_MASTER_MESSAGE ,
            BECOME_NORMAL_MESSAGE ,

            HOST_JINYAN_SOMEONE_MESSAGE,
            HOST_JINYAN_SOMEONE_MESSAGE_ENABLE,
            LOCK_PUBLIC_MESSAGE,
            RELEASE_PUBLIC_MESSAGE

    );


    /**
     * Holds the four codes EventUtil hands to DivinationEvent, the six look codes handled by
     * ChatRoomUtil.signEvent, and DIVINATION_LOOK; SEND_LOOK_MESSAGE is not included.
     */
    public static final List<Integer> LOCAL_LOOKS= Arrays.asList(
            POKER_LOOK,
            LIGHT_LOOK,
            GUESS_LOOK,
            DICE_LOOK,

            PAIMAI_LOOK,
            ROTRAY_LOOK,
            GET_DIVINATION,
            SHARE_PK,
            ABANDON,
            QUICK_DIVINATION,DIVINATION_LOOK

    );

}
