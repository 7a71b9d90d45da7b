/*
 * When ARouter injects the chat room settings activity, copies three routed intent extras into its
 * public fields. The two int fields keep their current values if their extra is absent, while the
 * string field is simply overwritten.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChatRoomManageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatRoomManageActivity substitute = (ChatRoomManageActivity)target;
    // A missing "chatroom_id" extra leaves chatRoomId unchanged, so it stays at its field default
    // of 0 on a fresh activity.
    substitute.chatRoomId = substitute.getIntent().getIntExtra("chatroom_id", substitute.chatRoomId);
    substitute.chatRoomEaseId = substitute.getIntent().getStringExtra("easemob_chatroom_id");
    substitute.role = substitute.getIntent().getIntExtra("role", substitute.role);
  }
}
