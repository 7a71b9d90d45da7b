/*
 * Fills ReportUserActivity's route fields from its launching intent. If "uid" is absent, mUid
 * keeps its current value. If "type" or "easemob_chatroom_id" is absent, the matching field
 * becomes null.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReportUserActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReportUserActivity substitute = (ReportUserActivity)target;
    substitute.mUid = substitute.getIntent().getIntExtra("uid", substitute.mUid);
    substitute.mWayType = substitute.getIntent().getStringExtra("type");
    substitute.easemob_chatroom_id = substitute.getIntent().getStringExtra("easemob_chatroom_id");
  }
}
