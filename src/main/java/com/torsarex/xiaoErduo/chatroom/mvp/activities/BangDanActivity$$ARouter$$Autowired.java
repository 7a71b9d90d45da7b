/*
 * Copies five int extras from BangDanActivity's launch intent into its fields of the same names.
 * Each getIntExtra gets the field's current value as its default, so a missing extra leaves that
 * field as it was, 0 unless set earlier.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BangDanActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws if target is not a BangDanActivity.
    BangDanActivity substitute = (BangDanActivity)target;
    substitute.chatRoomId = substitute.getIntent().getIntExtra("chatRoomId", substitute.chatRoomId);
    substitute.category = substitute.getIntent().getIntExtra("category", substitute.category);
    substitute.select = substitute.getIntent().getIntExtra("select", substitute.select);
    substitute.role = substitute.getIntent().getIntExtra("role", substitute.role);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
