/*
 * Settings screen routed at "/user/path/setting", whose rows open feedback, about, blacklist,
 * account binding and update checks, clear the cache, or log out. initViews loads the current user
 * from the IUserService found through ARouter and reads the saved chat room id, and the single
 * onClick dispatches on view id. The logout and bind prompts share one TextDialog field that is
 * rebuilt for each prompt. Logging out signs off analytics, logs out through the service and hands
 * control to Jumper, and onResume writes the held UserInfo back through the service.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.R2;
import com.torsarex.xiaoErduo.user.interceptors.DefaultCheckCallBack;
import com.torsarex.xiaoErduo.user.interceptors.Jumper;
import com.torsarex.xiaoErduo.user.mvp.presenter.SettingPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.SettingView;
import com.torsarex.xiaoErduo.user.service.IUserService;
import com.torsarex.xiaoErduo.user.utils.CleanMessageUtil;
import com.torsarex.xiaoErduo.user.utils.TextDialog;
import com.tencent.bugly.beta.Beta;
import com.umeng.analytics.MobclickAgent;

/**
 * 设置页面
 */
@Route(path = "/user/path/setting")
public class SettingActivity extends MvpActivity<SettingPresenter> implements SettingView.View,
    View.OnClickListener {
  @BindView(R2.id.setting_back_img)
  ImageView back_img;
  @BindView(R2.id.feedback_layout)
  RelativeLayout feedback_layout;
  @BindView(R2.id.about_us_layout)
  RelativeLayout about_us_layout;
  @BindView(R2.id.clear_cache_layout)
  RelativeLayout clear_cache_layout;
  @BindView(R2.id.out_login_btn)
  TextView out_login_btn;

  @BindView(R2.id.rl_black)
  RelativeLayout rl_black22;
  @BindView(R2.id.account_bind_layout)
  RelativeLayout account_bind_layout;

  private TextDialog logoutDialog;
  /**
   * Read in initViews and again when the account-binding row is tapped; the dialogs use it, and
   * onResume writes it back.
   */
  private UserInfo userInfo;
  @BindView(R2.id.check_update)
  RelativeLayout check_update;
  /**
   * Chat room id from the "chatRoomId" preferences, 0 when none is saved. It is narrowed to int
   * for the blacklist screen, so a value above Integer.MAX_VALUE would wrap.
   */
  long mychatRoomId= 0;
  @Override
  public int applyContent() {
    return R.layout.activity_setting;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViews();
  }

  private void initViews() {
    // The service is looked up by route path each time it is needed rather than kept in a field.
    userInfo = ((IUserService) ARouter.getInstance().build("/user/userService").navigation()).getUser();
    back_img.setOnClickListener(this);
    feedback_layout.setOnClickListener(this);
    account_bind_layout.setOnClickListener(this);
    clear_cache_layout.setOnClickListener(this);
    about_us_layout.setOnClickListener(this);
    out_login_btn.setOnClickListener(this);
    check_update.setOnClickListener(this);
    rl_black22.setOnClickListener(this);
    // A private preferences file; wherever the id is written must use the same file name and key.
    mychatRoomId = getSharedPreferences("chatRoomId", MODE_PRIVATE)
            .getLong("mychatRoomId", 0);
  }

  @Override
  public SettingPresenter createPresenter() {
    return new SettingPresenter(this);
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.setting_back_img) {
      finish();
    } else if (id == R.id.rl_black22) {
        // The blacklist screen receives the room id and the user's short-chat role.
        ARouter.getInstance()
                .build("/chatroom/blacklist")
                .withInt("id", (int) mychatRoomId)
              .withInt("role", userInfo.getIs_short_chat_role())
                .navigation();
    } else if (id == R.id.feedback_layout) {
      ARouter.getInstance()
          .build("/app/feedback")
          .navigation();
    } else if (id == R.id.account_bind_layout) {
      IUserService userService = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
      // Reads the user again so that an account bound since initViews takes the web path.
      userInfo = userService.getUser();
      // Visitor accounts (is_visitor == 1) must bind a phone first, so they get the bind prompt
      // instead of the account-binding web page.
      if (userInfo.getIs_visitor() == 1) {
        showBingDialog(userInfo);
      } else {
        // Opens the account-binding H5 page in the x5 web activity, with the user's uid appended
        // as a query parameter.
        ARouter.getInstance()
            .build("/user/x5webactivity")
            .withString("url", "http://h5.app.example//main/bindaccount/index.html?type=android&uid=" + userService.getUser()
                .getUid())
            .withString("title", "账号绑定")
            .navigation();
      }
    } else if (id == R.id.clear_cache_layout) {
      CleanMessageUtil.clearAllCache(mContext);
      Toasty.showTip(mContext, "清除成功!");
    } else if (id == R.id.about_us_layout) {
      ARouter.getInstance().build("/app/aboutus")
          .navigation();
    } else if (id == R.id.out_login_btn) {
      showLogoutDialog(userInfo);
    } else if (id == R.id.check_update) {
      //使用Bugly检测更新
      //checkUpgrade 参数 isManual用户手动点击检查，非用户点击操作请传false
      // isSilence是否显示弹窗等交互，[true:没有弹窗和toast] [false:有弹窗或toast]
      Beta.checkUpgrade(true, false);
    }
  }

  /**
   * Returns the package's versionName, or an empty string when the lookup throws
   * NameNotFoundException.
   */
  private String getVersionCode() {
    String versionCode = "";
    try {
      PackageManager manager = mContext.getPackageManager();
      PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
      versionCode = info.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return versionCode;
  }

  //退出登录的dialog,游客账号会提示资料将消失
  private void showLogoutDialog(UserInfo userInfo) {
    // Each call builds a fresh TextDialog in the shared field, so the button listeners below act
    // on the dialog just shown.
    if (logoutDialog != null) {
      logoutDialog = null;
    }
    logoutDialog = new TextDialog(mContext);
    logoutDialog.mTvTitle.setText("温馨提示");
    // Visitors get a warning that logging out loses all of the account's data, with cancel and ok
    // text from resources; other users get a plain confirmation.
    if (userInfo.getIs_visitor() == 1) {
      logoutDialog.mTvLeft.setText(R.string.cancel);
      logoutDialog.mTvRight.setText(R.string.ok);
      logoutDialog.mTvContentOne.setText("您没有绑定手机号,没有绑定手机号" + "\n" + "退出会导致当前账号全部资料消失");
    } else {
      logoutDialog.mTvContentOne.setText("确定退出登录吗?");
      logoutDialog.mTvLeft.setText("取消");
      logoutDialog.mTvRight.setText("确定");
    }
    logoutDialog.mTvTitle.setTextColor(getResources().getColor(R.color.text_select));
    logoutDialog.mTvTitle.setVisibility(View.VISIBLE);
    logoutDialog.mTvContentOne.setVisibility(View.VISIBLE);
    logoutDialog.show();
    // For a visitor the left button opens the visitor-bind screen and leaves the dialog open; for
    // others it only closes the dialog.
    logoutDialog.mTvLeft.setOnClickListener(v -> {
      if (userInfo.getIs_visitor() == 1) {
        ARouter.getInstance().build("/user/path/visitorbind").navigation();
      } else {
        logoutDialog.dismiss();
      }
    });
    // Steps run in this order: analytics sign-off, service.logout, Jumper.doCheck with the default
    // callback, then dismiss. logoutSuccess repeats the same sequence.
    logoutDialog.mTvRight.setOnClickListener(v -> {
      IUserService service = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
      MobclickAgent.onProfileSignOff();
      service.logout();
      Jumper.doCheck(new DefaultCheckCallBack());
      logoutDialog.dismiss();
    });
  }

  //游客账号提示去绑定手机号的dialog
  private void showBingDialog(UserInfo userInfo) {
    if (logoutDialog != null) {
      logoutDialog = null;
    }
    logoutDialog = new TextDialog(mContext);
    logoutDialog.mTvTitle.setText("温馨提示");
    logoutDialog.mTvContentOne.setText("需要绑定手机号,是否去绑定?");
    logoutDialog.mTvLeft.setText("否");
    logoutDialog.mTvRight.setText("是");
    logoutDialog.mTvTitle.setTextColor(getResources().getColor(R.color.text_select));
    logoutDialog.mTvTitle.setVisibility(View.VISIBLE);
    logoutDialog.mTvContentOne.setVisibility(View.VISIBLE);
    logoutDialog.show();
    logoutDialog.mTvLeft.setOnClickListener(v -> {
      logoutDialog.dismiss();
    });
    logoutDialog.mTvRight.setOnClickListener(v -> {
      ARouter.getInstance().build("/user/path/visitorbind").navigation();
      logoutDialog.dismiss();
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    IUserService userService = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
    // Pushes the held UserInfo back to the service; on the first resume this is the object read in
    // initViews.
    userService.update(userInfo);
  }

  @Override
  public void logoutSuccess() {
    IUserService service = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
    MobclickAgent.onProfileSignOff();
    service.logout();
    Jumper.doCheck(new DefaultCheckCallBack());
    logoutDialog.dismiss();
  }
}
