/*
 * Copies the "id" and "role" int extras of the launching intent into BlacklistActivity's
 * chatroom_id and role fields when inject is called. A missing extra leaves the field's current
 * value, since that value is passed as the default.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BlacklistActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BlacklistActivity substitute = (BlacklistActivity)target;
    substitute.chatroom_id = substitute.getIntent().getIntExtra("id", substitute.chatroom_id);
    substitute.role = substitute.getIntent().getIntExtra("role", substitute.role);
  }
}
