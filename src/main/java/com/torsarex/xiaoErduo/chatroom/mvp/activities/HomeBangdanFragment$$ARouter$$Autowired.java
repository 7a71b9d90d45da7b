/*
 * Fills HomeBangdanFragment's five int fields from its arguments Bundle under matching keys when
 * ARouter injects it. A missing key gives 0 from getInt, and the fragment must have arguments set
 * before inject runs.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HomeBangdanFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeBangdanFragment substitute = (HomeBangdanFragment)target;
    substitute.chatRoomId = substitute.getArguments().getInt("chatRoomId");
    substitute.category = substitute.getArguments().getInt("category");
    substitute.select = substitute.getArguments().getInt("select");
    substitute.role = substitute.getArguments().getInt("role");
    substitute.type = substitute.getArguments().getInt("type");
  }
}
