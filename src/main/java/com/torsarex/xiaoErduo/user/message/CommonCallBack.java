/*
 * Caches the logged-in user's own chat-room member data. When the result belongs to that user, its
 * account, nick, avatar and selected extension values are copied as strings into MemberExtCache's
 * static fields. Results for any other member, or a null member, are ignored, and the success flag
 * and code are not looked at.
 */
package com.torsarex.xiaoErduo.user.message;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.user.service.IUserService;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.Map;

public class CommonCallBack  implements SimpleCallback<ChatRoomMember> {


    @Override
    public void onResult(boolean b, ChatRoomMember chatRoomMember, int i) {

        IUserService iUserService = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
        UserInfo user = iUserService.getUser();

        // The uid is turned into text with ""+ so it can be compared, ignoring case, with the
        // account string.
        if (chatRoomMember!=null&&chatRoomMember.getAccount().equalsIgnoreCase(""+user.getUid())) {
            Map<String, Object> extension = chatRoomMember.getExtension();
            MemberExtCache.uid = chatRoomMember.getAccount();
            MemberExtCache.from_nickname = chatRoomMember.getNick();
            MemberExtCache.head = chatRoomMember.getAvatar();
            // String concatenation turns a missing key into the text "null" rather than a null
            // field.
            MemberExtCache.sex = "" + extension.get("sex");
            MemberExtCache.from_vip = "" + extension.get("vip");
            MemberExtCache.vip_cover = "" + extension.get("vip_cover");
            MemberExtCache.is_beautiful = "" + extension.get("is_beautiful");
            MemberExtCache.is_host = "" + extension.get("is_host");
        }
    }
}
