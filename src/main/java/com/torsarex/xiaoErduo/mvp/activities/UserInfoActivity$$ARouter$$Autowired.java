/*
 * Copies the four string extras of the launching Intent into the matching fields of a
 * UserInfoActivity when ARouter injects it. Any extra the caller did not supply leaves its field
 * null.
 */
package com.torsarex.xiaoErduo.mvp.activities;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes inject is only handed a UserInfoActivity; any other target throws
    // ClassCastException.
    UserInfoActivity substitute = (UserInfoActivity)target;
    substitute.mUid = substitute.getIntent().getStringExtra("uid");
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.currentChatRoomId = substitute.getIntent().getStringExtra("currentChatRoomId");
    substitute.currentChatRoomEaseId = substitute.getIntent().getStringExtra("currentChatRoomEaseId");
  }
}
