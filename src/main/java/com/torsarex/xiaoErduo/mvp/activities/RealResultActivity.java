/*
 * Shows the outcome of real-name verification from intent extras. onCreate reads "type", "name"
 * and "card" and sets the screen to the success layout (name, card, "完成") or the failure layout
 * (retry label, details hidden). The back control and the back key also finish the static
 * RealNameActivity instance when the retry label is showing, so leaving a failed result does not
 * return to the verification form.
 */
package com.torsarex.xiaoErduo.mvp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.chatroom.utils.StringUtils;
import com.torsarex.xiaoErduo.mvp.presenter.RealResultPresenter;
import com.torsarex.xiaoErduo.mvp.view.RealResultView;

public class RealResultActivity extends MvpActivity<RealResultPresenter> implements RealResultView.View {

   @BindView(R.id.rl_back)
   RelativeLayout rlBack;
   @BindView(R.id.iv_status)
   ImageView ivStatus;
   @BindView(R.id.tv_status)
   TextView tvStatus;
   @BindView(R.id.tv_status_hint)
   TextView tvStatusHint;
   @BindView(R.id.tv_name)
   TextView tvName;
   @BindView(R.id.tv_card)
   TextView tvCard;
   @BindView(R.id.ll_status)
   LinearLayout llStatus;
   @BindView(R.id.tv_go)
   TextView tvGo;
   @BindView(R.id.rl_submit)
   RelativeLayout rlSubmit;

   /**
    * Each of these fields stays null when isSpace flags its extra.
    */
   private String mStatus;
   private String mName;
   private String mCard;

   @Override
   public RealResultPresenter createPresenter() {
      return new RealResultPresenter(this);
   }

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Intent intent = getIntent();
      if (!StringUtils.isSpace(intent.getStringExtra("type"))) {
         mStatus = intent.getStringExtra("type");
      }
      if (!StringUtils.isSpace(intent.getStringExtra("name"))) {
         mName = intent.getStringExtra("name");
      }
      if (!StringUtils.isSpace(intent.getStringExtra("card"))) {
         mCard = intent.getStringExtra("card");
      }
      // Needs a "type" extra that isSpace accepts. Any value other than "succeed" gets the failure
      // layout.
      if (mStatus.equals("succeed")) {
         // On success the back control is hidden, so the screen can be left only through the
         // submit control or the back key.
         rlBack.setVisibility(View.GONE);
         ivStatus.setBackgroundResource(R.drawable.real_succed_icon);
         tvStatus.setText("恭喜您认证成功");
         tvStatusHint.setText("实名认证成功无法修改");
         llStatus.setVisibility(View.VISIBLE);
         tvGo.setText("完成");
         tvName.setText(mName);
         tvCard.setText(mCard);
      } else {
         ivStatus.setBackgroundResource(R.drawable.real_fail_icon);
         tvStatus.setText("未通过认证");
         tvStatusHint.setText("请检查您的信息后重新认证");
         llStatus.setVisibility(View.GONE);
         tvGo.setText("重新认证");
      }
   }

   @OnClick({R.id.rl_back, R.id.rl_submit})
   public void onViewClicked(View view) {
      switch (view.getId()) {
         case R.id.rl_back:
            // The retry label marks the failure layout; in that case the verification screen is
            // finished as well.
            if (tvGo.getText().toString().equals("重新认证")) {
               RealNameActivity.mActivity.finish();
            }
            finish();
         case R.id.rl_submit:
            finish();
            break;
      }
   }

   @Override
   public void onBackPressed() {
      // Mirrors the back control: on failure both screens close, and on success only this one
      // closes.
      if (tvGo.getText().toString().equals("重新认证")) {
         RealNameActivity.mActivity.finish();
      }
      finish();
   }

   @Override
   public int applyContent() {
      return R.layout.activity_real_result;
   }
}
