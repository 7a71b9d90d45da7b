/*
 * Fills TransitActivity's routed fields from its launching intent when ARouter.inject passes the
 * activity as target. If the "type" extra is absent, type keeps its current value. userUid, title
 * and url become null when their extras are absent.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TransitActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TransitActivity substitute = (TransitActivity)target;
    // The field's current value is the default, so a missing "type" leaves the initial 0 in place.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.userUid = substitute.getIntent().getStringExtra("userUid");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
