/*
 * Converts between received IM messages and BaseEvent objects. parseEvemt reads the numeric "type"
 * extra of a custom message and hands the message to the parse method of the event class tied to
 * that code in EventType. It returns null for non-custom messages and for codes without a case.
 * The create methods serve the sending side: each builds one event from its arguments, ready to
 * pass to ChatRoomUtil for sending.
 */
package com.torsarex.xiaoErduo.user.message;

import com.torsarex.xiaoErduo.base.utils.Logy;
import com.torsarex.xiaoErduo.user.message.event.ApplyUpMicEvent;
import com.torsarex.xiaoErduo.user.message.event.BaoKickUserEcent;
import com.torsarex.xiaoErduo.user.message.event.BaseEvent;
import com.torsarex.xiaoErduo.user.message.event.BecomeManagerEvent;
import com.torsarex.xiaoErduo.user.message.event.BecomeMasterEvent;
import com.torsarex.xiaoErduo.user.message.event.CancleJingYnaEvent;
import com.torsarex.xiaoErduo.user.message.event.CancleManagerEvent;
import com.torsarex.xiaoErduo.user.message.event.CancleMasterEvent;
import com.torsarex.xiaoErduo.user.message.event.ChangeMicNumEvent;
import com.torsarex.xiaoErduo.user.message.event.ChangeTong_QualitylEvent;
import com.torsarex.xiaoErduo.user.message.event.ChangeWeatModelEvent;
import com.torsarex.xiaoErduo.user.message.event.CharmNumChangedEvent;
import com.torsarex.xiaoErduo.user.message.event.ChatRoomPublicEvent;
import com.torsarex.xiaoErduo.user.message.event.CloseChatRoomEvent;
import com.torsarex.xiaoErduo.user.message.event.DiceEvent;
import com.torsarex.xiaoErduo.user.message.event.DivinationEvent;
import com.torsarex.xiaoErduo.user.message.event.DownMicEvent;
import com.torsarex.xiaoErduo.user.message.event.GiftAnimalEvent;
import com.torsarex.xiaoErduo.user.message.event.GiftEvent;
import com.torsarex.xiaoErduo.user.message.event.Gift_All_NotifycationEvent;
import com.torsarex.xiaoErduo.user.message.event.GuessEvent;
import com.torsarex.xiaoErduo.user.message.event.JingYnaEvent;
import com.torsarex.xiaoErduo.user.message.event.KickMemberEvent;
import com.torsarex.xiaoErduo.user.message.event.LightEvent;
import com.torsarex.xiaoErduo.user.message.event.LockMiclEvent;
import com.torsarex.xiaoErduo.user.message.event.LockPublicEvent;
import com.torsarex.xiaoErduo.user.message.event.LookEvent;
import com.torsarex.xiaoErduo.user.message.event.MaiweiSy;
import com.torsarex.xiaoErduo.user.message.event.MemberJoinEvent;
import com.torsarex.xiaoErduo.user.message.event.MemberLeaveEvent;
import com.torsarex.xiaoErduo.user.message.event.MusicIsShow;
import com.torsarex.xiaoErduo.user.message.event.PokerEvent;
import com.torsarex.xiaoErduo.user.message.event.Prize_All_NotifycationEvent;
import com.torsarex.xiaoErduo.user.message.event.ReleaseLockPublicEvent;
import com.torsarex.xiaoErduo.user.message.event.RotrayEvent;
import com.torsarex.xiaoErduo.user.message.event.SortMickEvent;
import com.torsarex.xiaoErduo.user.message.event.UpMicEvent;
import com.torsarex.xiaoErduo.user.message.event.UpdateMicsEvent;
import com.torsarex.xiaoErduo.user.message.event.WarningEvent;
import com.torsarex.xiaoErduo.user.message.event.WelcomeEvent;
import com.torsarex.xiaoErduo.user.message.event.ZhongjiangEvent;
import com.netease.nim.uikit.common.Util;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class EventUtil {

    private static final String TAG = "EventUtil";

    /**
     * Returns null for any message it does not turn into an event, so callers must check;
     * attachData itself must not be null.
     */
    public static BaseEvent parseEvemt(IMMessage attachData) {
        if (attachData.getMsgType() != MsgTypeEnum.custom) {
            return null;
        }

        // The type may be stored as text or as a number. The first lookup uses a String default,
        // and only when it yields "-1" is a second lookup made with an int default, its result
        // turned into text. If both miss, type stays "-1".
        String type = Util.getExtra(attachData, "type", "-1");

        if(type.equals("-1")){
            type=""+Util.getExtra(attachData, "type", -1);
        }
        Logy.e(TAG, " , parseEvemt() called with: type = [" + type + "]");

        // A type that is not a whole number makes parseInt throw NumberFormatException out of this
        // method; "-1" parses to -1, which matches no case.
        int type_int = Integer.parseInt(type);
        // Example: a type of "1033" gives 1033, EventType.MEMBER_LEAVE_MESSAGE, so a
        // MemberLeaveEvent parsed from this message is returned.
        switch (type_int) {

            case EventType.RED_PACKET_MESSAGE:
                return new GiftEvent().parse(attachData);
            case EventType.MEMBER_JOIN_MESSAGE:
                return new MemberJoinEvent().parse(attachData);
            case EventType.MEMBER_LEAVE_MESSAGE:
                return new MemberLeaveEvent().parse(attachData);
            case EventType.MEMBER_UPMIC_MESSAGE:
                return new UpMicEvent().parse(attachData);
            case EventType.MEMBER_DOWNMIC_MESSAGE:
                return new DownMicEvent().parse(attachData);
            case EventType.LOCK_PUBLIC_MESSAGE:
                return new LockPublicEvent().parse(attachData);
            case EventType.RELEASE_PUBLIC_MESSAGE:
                return new ReleaseLockPublicEvent().parse(attachData);
            case EventType.BECOME_MASTER_MESSAGE:
                return new BecomeMasterEvent().parse(attachData);
            case EventType.BECOME_NORMAL_MESSAGE:
                return new CancleMasterEvent().parse(attachData);
            case EventType.BECOME_MANAGER_MESSAGE:
                return new BecomeManagerEvent().parse(attachData);
            case EventType.CANCLE_MANAGER_MESSAGE:
                return new CancleManagerEvent().parse(attachData);
            case EventType.HOST_JINYAN_SOMEONE_MESSAGE:
                return new JingYnaEvent().parse(attachData);
            case EventType.HOST_JINYAN_SOMEONE_MESSAGE_ENABLE:
                return new CancleJingYnaEvent().parse(attachData);
            case EventType.HOST_KICK_SOMEONE_MESSAGE:
                return new KickMemberEvent().parse(attachData);
            // Recognised but yields no event, the same result as a code without a case.
            case EventType.MEMBER_APPLY_UPMIC_MESSAGE:
                return null;
            case EventType.GIFT_ALL_NOTICE_MESSAGE:
                return new Gift_All_NotifycationEvent().parse(attachData);
            case EventType.PRIZE_ALL_NOTICE_MESSAGE:
                return new Prize_All_NotifycationEvent().parse(attachData);
            // Returned without parse, so nothing from the message is read into this event.
            case EventType.CHARM_NUM_CHANGED_MESSAGE:
                return new CharmNumChangedEvent();
            case EventType.LOCK_MIC_MESSAGE:
                return new LockMiclEvent().parse(attachData);
            case EventType.CHANGE_TONE_QUALITY_MESSAGE:
                return new ChangeTong_QualitylEvent().parse(attachData);
            case EventType.MIC_MOLDE_CHANED_MESSAGE:
                return new ChangeWeatModelEvent().parse(attachData);
            case EventType.HOST_UNlINE_MESSAGE:
                return new CloseChatRoomEvent().parse(attachData);
            case EventType.HOST_BAO_SOMEONE_MESSAGE:
                return new BaoKickUserEcent().parse(attachData);
            case EventType.RED_ANIMAL_MESSAGE:
                return new GiftAnimalEvent().parse(attachData);
            case EventType.TARGET_Di_MESSAGE:
                return new ZhongjiangEvent().parse(attachData);
            case EventType.MUSIC_POSITION:
                return new MusicIsShow().parse(attachData);
            case EventType.MAIWEISY_POSITION:
                return new MaiweiSy().parse(attachData);
            case EventType.SEND_LOOK_MESSAGE:
                return new LookEvent().parse(attachData);
            case EventType.POKER_LOOK:
                return new PokerEvent().parse(attachData);
            case EventType.LIGHT_LOOK:
                return new LightEvent().parse(attachData);
            case EventType.GUESS_LOOK:
                 return new GuessEvent().parse(attachData);
            case EventType.DICE_LOOK:
                return new DiceEvent().parse(attachData);
            case EventType.WELCOME_MESSAGE:
                return new WelcomeEvent().parse(attachData);
            case EventType.WARNING:
                return new WarningEvent().parse(attachData);
            case EventType.ROTRAY_LOOK://轮盘
                return new RotrayEvent().parse(attachData);
            case EventType.PAIMAI_LOOK://拍卖
                return new SortMickEvent().parse(attachData);

            // Four codes share DivinationEvent, so the code is passed to its constructor, as
            // createDivinationEvent also does.
            case EventType.GET_DIVINATION://占卜信息
            case EventType.QUICK_DIVINATION:
            case EventType.ABANDON:
            case EventType.SHARE_PK:
                return new DivinationEvent(type_int).parse(attachData);

            // Code 36, the two-digit public-chat code.
            case EventType.CHATROOM_PUBLIC_MESSAGE:
                return new ChatRoomPublicEvent().parse(attachData);
        }

        // Reached for codes without a case, e.g. TEXT_MESSAGE, NEW_LOGIN_USER, DIVINATION_LOOK or
        // UPDATE_MICS.
        return null;
    }

    /**
     * Builds the same no-argument CharmNumChangedEvent that the CHARM_NUM_CHANGED_MESSAGE branch
     * of parseEvemt returns.
     */
    public static BaseEvent createCharmNumChangedEventd() {
        return new CharmNumChangedEvent();
    }

    public static BaseEvent createChatRoomPublicEvent(String message) {
        return new ChatRoomPublicEvent( message);
    }

    public static BaseEvent createMemberJoinEvent(String s, String avatar, String vip) {
        return new MemberJoinEvent( s, avatar, vip);
    }

    public static BaseEvent createGiftEvent(String nickname, String gift_logo, String vip, String target_name, String num, String animate,
                                            String gift_name, String anim_url, String cost, String beauty){
        // Arguments pass through in the same order, so callers must match the constructor's order
        // of ten strings.
        return new GiftEvent(  nickname,gift_logo,vip,target_name,num,animate,gift_name,anim_url,cost,beauty);
    }

    public static BaseEvent creatGiftAnimationEvent(String giftname, String count){
        return new GiftAnimalEvent(  giftname,count);
    }

    public  static BaseEvent createLookEvent(String nick,String result){
        return new LookEvent(  nick,result);
    }
    //房主公布结果
    public static BaseEvent createPokerEvent(List<String> pokers, List<String> users){
        // pokers and users are handed to the constructor as given; nothing is copied here.
        return new PokerEvent(  pokers,users);
    }

    public static BaseEvent createDivinationEvent(int type,List<String> pokers, List<String> users){
        // parseEvemt builds this same class for GET_DIVINATION, QUICK_DIVINATION, ABANDON and
        // SHARE_PK, each with its own code.
        return new DivinationEvent( type, pokers,users);
    }

    public static BaseEvent createLightEvent(){
        return new LightEvent();
    }

    public static BaseEvent createGuessEvent(String result){
        return new GuessEvent( result);
    }
    public static BaseEvent createDiceEvent(String result){
        return new DiceEvent(  result);
    }


    public static BaseEvent createSortMickEvent(String gameData) {
        return new SortMickEvent(gameData);
    }

    //轮盘事件
    public static BaseEvent createRotrayEvent(String gameData) {
        return new RotrayEvent(gameData);
    }

    public static BaseEvent createMemberLeaveEvent(String message) {
        return new MemberLeaveEvent( message);
    }

    public static BaseEvent createCloseChatRoomEvent() {
        return new CloseChatRoomEvent();
    }

    public static BaseEvent createKickMemberEvent(String kickId, String kickName, String uid, String nickname) {
        // Argument order differs from the constructor's: kickId and kickName come first here but
        // are passed third and fourth, after uid and nickname.
        return new KickMemberEvent( uid, nickname,kickId, kickName);
    }

    public static BaseEvent createUpMicEvent( String username, String nickname,String synmMode) {
        // synmMode is forwarded as given; createDownMicEvent takes the same three values in the
        // same order.
        return new UpMicEvent(   username, nickname,synmMode);
    }

    public static BaseEvent baoKickUserEvent(String key, String value) {
        // key and value are forwarded unchanged to BaoKickUserEcent, the class parseEvemt uses for
        // HOST_BAO_SOMEONE_MESSAGE.
        return new BaoKickUserEcent(  key, value);
    }

    public static BaseEvent createMusicEvent(String json,String nickname,String meid) {
        // json, nickname and meid are forwarded unchanged, in that order, to MusicIsShow.
        return new MusicIsShow(  json,nickname,meid);
    }

    public static BaseEvent createcreateMaiWeiSyEvent() {
        return new MaiweiSy();
    }

    public static BaseEvent createDownMicEvent(String username, String nickname,String synmMode) {
        return new DownMicEvent(   username, nickname,synmMode);
    }

    public static BaseEvent createChangeWeatModelEvent(String isEnable) {
        return new ChangeWeatModelEvent(  isEnable);
    }

    public static BaseEvent createChangeMicNumEvent(){
        // parseEvemt never builds ChangeMicNumEvent; it is made only here.
        return new ChangeMicNumEvent();
    }
    public static BaseEvent createChangeTong_QualitylEvent(String isTrue){
        return new ChangeTong_QualitylEvent(isTrue);
    }
    public static BaseEvent createLockMiclEvent() {
        return new LockMiclEvent();
    }

    public static BaseEvent createGift_All_NotifycationEvent(String award,String type,String giftLogoName,String targetName, String uid,String roomId,int location) {
        // location is the only int argument; the others are forwarded as text in the same order.
        return new Gift_All_NotifycationEvent( award, type, giftLogoName,targetName, uid,roomId,location);
    }

    public static BaseEvent createJingyanEvent(String adminName, String isMaster) {
        return new JingYnaEvent( adminName, isMaster);
    }

    public static BaseEvent createCancleJingYnaEvent(String adminName, String isMaster) {
        return new CancleJingYnaEvent(  adminName, isMaster);
    }

    public static BaseEvent createBecomeMasterEvent(String adminName) {
        return new BecomeMasterEvent( adminName);
    }

    public static BaseEvent createCancleMasterEvent(String adminName) {
        return new CancleMasterEvent(  adminName);
    }

    public static BaseEvent createBecomeManagerEvent(String adminName, String isMaster) {
        return new BecomeManagerEvent(  adminName, isMaster);
    }

    public static BaseEvent createCancleManagerEvent(String adminName, String isMaster) {
        return new CancleManagerEvent(  adminName, isMaster);
    }

    public static BaseEvent createLockPublicEvent(String adminName) {
        return new LockPublicEvent( adminName);
    }

    public static BaseEvent createReleaseLockPublicEvent(String adminName) {
        return new ReleaseLockPublicEvent(  adminName);
    }

    public static BaseEvent createZhongjiangEvent(String award, String type, String giftLogoName, String targetName, String uid) {
        return new ZhongjiangEvent( award, type, giftLogoName,targetName, uid);
    }


    public static BaseEvent createApplyUpMicEvent(long i) {
        // The long is passed straight to ApplyUpMicEvent; parseEvemt returns null for
        // MEMBER_APPLY_UPMIC_MESSAGE.
        return new ApplyUpMicEvent(i);
    }

    public static BaseEvent createUpdateMicsEvent(){
         // parseEvemt has no case for UPDATE_MICS, so this event is only built here.
         return new UpdateMicsEvent();
    }

    public   static BaseEvent createWelcomeMessageEvent(String nickname, String vip_level){
        // Sending counterparts of the WELCOME_MESSAGE and WARNING branches of parseEvemt.
        return new WelcomeEvent(nickname,vip_level);
    }

    public   static BaseEvent createWarningEvent(String content){
        return new WarningEvent(content);
    }


}
