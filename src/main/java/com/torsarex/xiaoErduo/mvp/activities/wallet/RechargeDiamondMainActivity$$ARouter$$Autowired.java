/*
 * When ARouter.inject runs on RechargeDiamondMainActivity, copies the extras of the Intent that
 * launched it into its routed fields.
 */
package com.torsarex.xiaoErduo.mvp.activities.wallet;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RechargeDiamondMainActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);

    RechargeDiamondMainActivity substitute = (RechargeDiamondMainActivity)target;
    // The field's current value is the default, so chatRoomId stays unchanged when "chatroom_id"
    // is absent. The two strings below become null instead.
    substitute.chatRoomId = substitute.getIntent().getIntExtra("chatroom_id", substitute.chatRoomId);

    substitute.chatRoomEaseId = substitute.getIntent().getStringExtra("easemob_chatroom_id");

    substitute.type = substitute.getIntent().getStringExtra("type");

  }
}
