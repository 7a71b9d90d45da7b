/*
 * Runs the phone-first login screen, where the user enters a phone number or picks WeChat or QQ.
 * The next-step, WeChat and QQ buttons each require checkType to equal "checked". The checkbox row
 * or the first-login agreement dialog sets that value. Third-party login stores the SDK's user map
 * and the platform type in mMap and mThreeType before calling the presenter, because bindphone
 * later forwards both. After a successful third-party login, the code records the role flag, sets
 * the push alias, hands the user to the user service and clears the task before opening the main
 * screen.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.utils.KeyBoardUtils;
import com.torsarex.xiaoErduo.base.utils.PhoneUtils;
import com.torsarex.xiaoErduo.base.utils.SharedPreferenceUtils;
import com.torsarex.xiaoErduo.base.utils.SpManagement;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.sdks.ApplicationWithSDK;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.beans.SerializableMap;
import com.torsarex.xiaoErduo.user.interceptors.OnChkeckCallBack;
import com.torsarex.xiaoErduo.user.mvp.presenter.LoginPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.LoginView;
import com.torsarex.xiaoErduo.user.service.IUserService;
import com.qiniu.android.utils.StringUtils;
import com.shehuan.nicedialog.NiceDialog;

import java.util.HashMap;

/**
 * 这是用来进行登录页面的
 */
@Route(path = "/user/path/login")
public class LoginActivity extends MvpActivity<LoginPresenter> implements LoginView.View {

    private static final String TAG = "LoginActivity";
    @BindView(R.id.btn_login_next_step)
    ImageView btnLoginNextStep;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.checkbox)
    ImageView checkbox;
    @BindView(R.id.rl_CheckBox)
    LinearLayout rlCheckBox;
    @BindView(R.id.edt_login_phone)
    EditText edtLoginPhone;
    @BindView(R.id.service)
    TextView service;
    private String imei;
    /**
     * Holds "checked" or "unCheck". It is package-visible because AgreementConvertListener writes
     * it. The click handlers test only for equality with "unCheck".
     */
    String checkType = "unCheck";
    public static OnChkeckCallBack onChkeckCallBack;

    public static final int INNER_TYPE_DISPATCH = 101;
    public static final int INNER_TYPE_PASSWORD = 102;

    public static final int INNER_TYPE_VERIFY = 103;
    /**
     * Set only in the WeChat and QQ onComplete callbacks, and null until one of them runs. It is
     * read by Threelogin and bindphone.
     */
    private HashMap<String, Object> mMap;
    /**
     * Set to "wechat" or "QQ" just before Threelogin, so the presenter and bindphone both receive
     * the platform that produced mMap.
     */
    private String mThreeType;
    public static final int REQUEST_CODE_REGISTER = 1001;

    public static final int REQUEST_CODE_RESET = 1002;
    public static final int REQUEST_CODE_BIND = 1003;

    @Override
    public int applyContent() {
        return R.layout.login_layout;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Switches the next-step button between the active and grey icons depending on whether the
        // field holds any text. It changes only the look, so the click handler repeats the empty
        // check.
        edtLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    btnLoginNextStep.setBackgroundResource(R.drawable.go_login_icon);
                } else {
                    btnLoginNextStep.setBackgroundResource(R.drawable.go_login_gray_icon);
                }
            }
        });

    }


    @OnClick({R.id.btn_login_next_step, R.id.iv_wx, R.id.iv_qq, R.id.rl_CheckBox, R.id.service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login_next_step:
                // Only an empty field stops here. Any non-empty text, whether a valid number or
                // not, goes on to the presenter's checkPhone.
                if (StringUtils.isNullOrEmpty(edtLoginPhone.getText().toString())) {
                    Toasty.showTip(mContext, false, "请输入手机号!");
                    return;
                }
                if (checkType.equals("unCheck")) {
                    KeyBoardUtils.closeKeybord(edtLoginPhone, mContext);
                    Toasty.showTip(mContext, false, "请先阅读并勾选协议!");
                    return;
                }

                p.checkPhone(edtLoginPhone.getText().toString());

                break;
            case R.id.iv_wx:
                if (checkType.equals("unCheck")) {
                    Toasty.showTip(mContext, false, "请先阅读并勾选协议!");
                    return;
                }
                if (!PhoneUtils.isWeixinAvilible(mContext)) {
                    Toasty.showTip(mContext, false, "请先安装微信");
                    return;
                }
                // An existing valid authorization is removed first, so each tap runs a fresh
                // authorization and onComplete receives new user data.
                Platform weiChat = ShareSDK.getPlatform(Wechat.NAME);
                //判断指定平台对应的用户是否存在有效的登录授权
                if (weiChat.isAuthValid()) {
                    //删除指定平台对应的授权缓存数据
                    weiChat.removeAccount(true);
                }
                weiChat.SSOSetting(false);
                //授权监听
                weiChat.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                        // The WeChat map is passed on as the SDK delivers it. Threelogin calls
                        // toString on its "unionid" entry, so that entry must be present. A
                        // missing "openid" becomes the text "null" through String.valueOf.
                        mThreeType = "wechat";

                        mMap = hashMap;
                        Threelogin(hashMap);

                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                        Toasty.showTip(mContext, false, throwable.getMessage());

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Toasty.showTip(mContext, false, "取消微信授权!");
                    }
                });

                // Starts authorization and the user-info request. Results arrive only through the
                // listener, which is why it is set before this call.
                weiChat.showUser(null);


                break;
            case R.id.iv_qq:

                if (checkType.equals("unCheck")) {
                    Toasty.showTip(mContext, false, "请先阅读并勾选协议!");
                    return;
                }

                if (!PhoneUtils.isQQClientAvailable(mContext)) {
                    Toasty.showTip(mContext, false, "请先安装QQ");
                    return;
                }
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                //判断指定平台对应的用户是否存在有效的登录授权
                if (qq.isAuthValid()) {
                    //删除指定平台对应的授权缓存数据
                    qq.removeAccount(true);
                }
                qq.SSOSetting(false);
                //授权监听
                qq.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                        mThreeType = "QQ";
                        // The QQ map is extended before use. The platform database is exported as
                        // JSON to read the unionid, and the stored user id is added as "openid",
                        // so Threelogin finds both keys.
                        String exportData = platform.getDb().exportData();
                        Gson gson = new Gson();
                        JsonObject jsonObject = gson.fromJson(exportData, JsonObject.class);
                        JsonElement unionid = jsonObject.get("unionid");
                        hashMap.put("openid", platform.getDb().getUserId());
                        hashMap.put("unionid", unionid.toString());

                        mMap = hashMap;
                        Threelogin(hashMap);
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        Toasty.showTip(mContext, false, throwable.getMessage());
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                        Toasty.showTip(mContext, false, "取消QQ授权!");
                    }
                });

                qq.showUser(null);
                break;

            case R.id.rl_CheckBox:
                // The first tap ever on the checkbox row shows the agreement dialog instead of
                // toggling. The flag is written before the dialog is shown, so every later tap
                // toggles the box directly.
                if (StringUtils.isNullOrEmpty(SpManagement.getFirstLogin(mContext))) {
                    SpManagement.setFirstLogin(mContext, "first");
                    //弹出弹窗
                    initAgreementDialog();

                } else {
                    if (checkType.equals("unCheck")) {
                        checkbox.setBackgroundResource(R.drawable.login_checked);
                        checkType = "checked";
                    } else {
                        checkbox.setBackgroundResource(R.drawable.login_unchecked);
                        checkType = "unCheck";
                    }
                }


                break;
            case R.id.service:
                // Opens the same agreement page as the link inside the agreement dialog, and does
                // not depend on checkType.
                ARouter.getInstance().build("/user/x5webactivity")
                        .withString("url", "http://www.app.example/xieyi1.html")
                        .withString("title", "服务协议与用户政策").navigation();
                break;
        }
    }

    /*判断是第三方登录*/
    private void Threelogin(HashMap<String, Object> hashMap) {
        // The device id is kept in a field because bindphone passes the same value on to phone
        // binding.
        imei = PhoneUtils.imei(mContext);
        p.getThreeLogin(mThreeType, String.valueOf(hashMap.get("openid")), hashMap.get("unionid").toString(), imei);
    }


    /*弹出第一次登陆的弹窗*/
    private void initAgreementDialog() {
        // Touches outside the dialog do not close it. Its agree and disagree buttons set checkType
        // and the checkbox image as they dismiss it.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_agreement_user)
                .setConvertListener(new AgreementConvertListener(this))
                .setOutCancel(false)
                .setAnimStyle(R.style.EnterExitAnimation)
                .show(getSupportFragmentManager());
    }

    @Override
    public void bindphone() {
        // Sends the third-party data on to phone binding. mMap is wrapped in SerializableMap so it
        // can travel in the Bundle, along with the platform type and device id saved by the last
        // authorization.
        Intent intent = new Intent(mContext, BindPhoneActivity.class);
        SerializableMap serializableMap = new SerializableMap();
        serializableMap.setMap(mMap);
        Bundle bundle = new Bundle();
        bundle.putSerializable("map", serializableMap);
        bundle.putString("type", mThreeType);
        bundle.putString("imei", imei);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void getThreeLoginBack(UserInfo data) {
        ApplicationWithSDK.firstLoginFirstEnterChatRoom = true;
        int is_short_chat_role = data.getIs_short_chat_role();
        // Any positive role value is stored as 1, and zero or a negative value as 0; for example,
        // 3 becomes 1 and -1 becomes 0.
        SharedPreferenceUtils.getInstance().addConfig("roleStatus", is_short_chat_role <= 0 ? 0 : 1);
        /*登录成功需要给极光添加别名*/
        JPushInterface.setAlias(this, 1012, String.valueOf(data.getUid()));

        ((IUserService) ARouter.getInstance().build("/user/userService").navigation()).login(data);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so pressing back
        // on the main screen does not return here. finish() also ends this instance at once.
        ARouter.getInstance().build("/app/main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
        finish();
    }

    @Override
    public void register() {

        // register, login and login_msg read the phone field at the moment they are called, not a
        // saved copy. register and login_msg open the same screen, and only the "noPwd" type extra
        // tells them apart.
        Intent intent = new Intent(mContext, RegisterSendMsgActivity.class);
        intent.putExtra("phone", edtLoginPhone.getText().toString());
        startActivity(intent);

    }

    @Override
    public void login() {
        Intent intent = new Intent(mContext, LoginPwdActivity.class);
        intent.putExtra("phone", edtLoginPhone.getText().toString());
        startActivity(intent);
    }

    @Override
    public void login_msg() {
        Intent intent = new Intent(mContext, RegisterSendMsgActivity.class);
        intent.putExtra("phone", edtLoginPhone.getText().toString());
        intent.putExtra("type", "noPwd");
        startActivity(intent);
    }


}
