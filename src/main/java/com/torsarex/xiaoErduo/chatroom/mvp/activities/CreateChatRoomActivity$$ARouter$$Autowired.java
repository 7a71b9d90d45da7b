/*
 * Copies the route's intent extras into CreateChatRoomActivity's fields when ARouter injects it,
 * casting the target to that activity.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CreateChatRoomActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CreateChatRoomActivity substitute = (CreateChatRoomActivity)target;
    // getIntExtra falls back to the field's current value, so type stays 1 and chatRoomId stays 0
    // when an extra is missing; the string field becomes null instead.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.chatRoomId = substitute.getIntent().getIntExtra("chatroom_id", substitute.chatRoomId);
    substitute.chatRoomEaseId = substitute.getIntent().getStringExtra("easemob_chatroom_id");
  }
}
