/*
 * Fills ChatManagerActivity's type, chatRoomId and chatRoomEaseId from the launching intent's
 * "type", "chatroom_id" and "easemob_chatroom_id" extras when inject runs.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChatManagerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatManagerActivity substitute = (ChatManagerActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.chatRoomId = substitute.getIntent().getIntExtra("chatroom_id", substitute.chatRoomId);
    // The int fields keep their current value when their extra is absent, but this field is set to
    // null in that case.
    substitute.chatRoomEaseId = substitute.getIntent().getStringExtra("easemob_chatroom_id");
  }
}
