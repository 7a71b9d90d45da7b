/*
 * Shows the account's security status (bound phone, real-name verification, password, WeChat and
 * QQ binding) and sends each row's tap to the matching action. Each onResume asks the presenter
 * for the state, and getSafetyBack writes the returned flags into the status TextViews. The click
 * handler then reads those TextViews, not the int flags, to decide what to do. Binding WeChat or
 * QQ goes through ShareSDK authorization, whose onComplete passes openid and unionid through
 * bindThird to the presenter; getbindThirdBack then reloads the state so the rows update.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.utils.PhoneUtils;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.R2;
import com.torsarex.xiaoErduo.user.beans.SafetyBean;
import com.torsarex.xiaoErduo.user.mvp.presenter.SafetyCenterPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.SafetyCenterView;
import com.qiniu.android.utils.StringUtils;

import java.util.HashMap;

public class SafetyCenterActivity extends MvpActivity<SafetyCenterPresenter> implements SafetyCenterView.View {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.rl_phone)
    RelativeLayout rl_phone;
    @BindView(R2.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R2.id.tv_right)
    TextView tvRight;
    @BindView(R2.id.realName_status)
    TextView realNameStatus;
    @BindView(R2.id.rl_realName)
    RelativeLayout rlRealName;
    @BindView(R2.id.wx_status)
    TextView wxStatus;
    @BindView(R2.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R2.id.qq_status)
    TextView qqStatus;
    @BindView(R2.id.rl_qq)
    RelativeLayout rlQq;
    @BindView(R2.id.rl_pwd)
    RelativeLayout rlPwd;
    @BindView(R2.id.tv_mobile)
    TextView tv_mobile;
    /*是否已绑定手机号。1、表示已绑定。*/
    private int has_mobile;
    /*是否已实名认证。1、表示已实名认证。*/
    private int has_realname;
    /*是否已设置密码。1、表示已设置密码。*/
    private int has_password;
    /*是否已绑定QQ。1、表示已绑定*/
    private int has_qq;
    /*	是否已绑定微信。1、表示已绑定微信*/
    private int has_wechat;
    /**
     * Mobile number from the last safety response, passed as the "phone" extra to the phone,
     * password and real-name screens; it stays null until the first response arrives.
     */
    private  String mPhone;
    private UserInfo userInfo;
    /**
     * Holds the latest authorization result map from whichever platform finished last.
     */
    private HashMap<String, Object> mMap;
    /**
     * Platform tag that bindThird sends to the presenter, "wechat" or "QQ"; it is set just before
     * each bindThird call so it matches the map passed in.
     */
    private String mThreeType;
    @BindView(R2.id.pwd_type)
    TextView pwdType;
    @BindView(R2.id.pwd_status)
    TextView pwd_status;

    @Override
    public int applyContent() {
        return R.layout.activity_safety_center;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which must leave the ButterKnife fields bound for tvTitle to
        // be non-null.
        tvTitle.setText("安全中心");
    }

    @OnClick({R2.id.rl_back, R2.id.rl_wx, R2.id.rl_qq, R2.id.rl_realName, R2.id.rl_phone, R2.id.rl_pwd})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.rl_back) {
            finish();
        } else if (viewId == R.id.rl_phone) {
            // The change-phone screen opens whenever tv_mobile shows any text; after a response
            // that text is either 已绑定 or 未绑定, so only an empty label blocks the tap.
            if (!StringUtils.isNullOrEmpty(tv_mobile.getText().toString())) {
                Intent intent = new Intent(mContext, ChangePhoneActivity.class);
                intent.putExtra("phone", mPhone);
                startActivity(intent);
            }
        } else if (viewId == R.id.rl_wx) {
            // Authorization starts only when the row reads 未绑定; 已绑定 just shows a tip, and any
            // other text is ignored.
            if (!StringUtils.isNullOrEmpty(wxStatus.getText().toString())&&wxStatus.getText().toString().equals("未绑定")) {
                if (!PhoneUtils.isWeixinAvilible(mContext)) {
                    Toasty.showTip(mContext, false, "请先安装微信");
                    return;
                }
                Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                // removeAccount(true) clears the stored WeChat authorization, so showUser below
                // asks the user to authorize again instead of reusing an old login.
                platform.removeAccount(true);
                platform.SSOSetting(false);
                platform.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        // The WeChat result is stored in mThreeType and mMap and bound as for QQ.
                        mThreeType = "wechat";
                        mMap = hashMap;
                        bindThird(hashMap);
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
                // showUser(null) starts authorization and the user-info fetch; the result arrives
                // later through the listener set above, not as a return value.
                platform.showUser(null);
            } else if(!StringUtils.isNullOrEmpty(wxStatus.getText().toString())&&wxStatus.getText().toString().equals("已绑定")){
                Toasty.showTip(mContext, true, "已绑定");
            }
        }else if (viewId == R.id.rl_qq) {
            if (!StringUtils.isNullOrEmpty(qqStatus.getText().toString())&&qqStatus.getText().toString().equals("未绑定")) {
                if (!PhoneUtils.isQQClientAvailable(mContext)) {
                    Toasty.showTip(mContext, false, "请先安装QQ");
                    return;
                }
                Platform platform = ShareSDK.getPlatform(QQ.NAME);
                platform.removeAccount(true);
                platform.SSOSetting(false);
                platform.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        mThreeType = "QQ";
                        // For QQ, openid and unionid are not taken from the callback map: unionid
                        // is read from the platform's exported JSON record and openid from
                        // getUserId, then both are put into hashMap so bindThird finds them under
                        // the same keys as for WeChat.
                        String exportData = platform.getDb().exportData();
                        Gson gson = new Gson();
                        JsonObject jsonObject = gson.fromJson(exportData,JsonObject.class);
                        JsonElement unionid = jsonObject.get("unionid");
                        hashMap.put("openid", platform.getDb().getUserId());
                        hashMap.put("unionid",unionid.toString());
                        mMap = hashMap;
                        bindThird(hashMap);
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
                platform.showUser(null);
            }else if(!StringUtils.isNullOrEmpty(qqStatus.getText().toString())&&qqStatus.getText().toString().equals("已绑定")){
                Toasty.showTip(mContext, true, "已绑定");
            }
        } else if (viewId == R.id.rl_realName) {
            if (!StringUtils.isNullOrEmpty(realNameStatus.getText().toString())&&realNameStatus.getText().toString().equals("未认证")) {
                // Real-name verification is reached by ARouter path, with the stored phone as an
                // extra.
                ARouter.getInstance()
                        .build("/app/realname")
                        .withString("phone", mPhone)
                        .navigation();
            } else if(!StringUtils.isNullOrEmpty(realNameStatus.getText().toString())&&realNameStatus.getText().toString().equals("已认证")){
                Toasty.showTip(mContext, true, "已认证");
            }
        }else if (viewId == R.id.rl_pwd) {
            // Branches on the label set by getSafetyBack: 修改密码 (has_password == 1) opens
            // UpdatePwdActivity; any other text, including the label before the first response,
            // opens ForgetPwdActivity tagged from=set.
            if (pwdType.getText().toString().equals("修改密码")){
                Intent intent = new Intent(mContext, UpdatePwdActivity.class);
                intent.putExtra("phone", mPhone);
                startActivity(intent);
            }else {
                Intent intent = new Intent(mContext, ForgetPwdActivity.class);
                intent.putExtra("phone", mPhone);
                intent.putExtra("from","set");
                startActivity(intent);
            }
        }
    }
    /**
     * Reads openid and unionid from the authorization map and sends them with mThreeType to the
     * presenter. For WeChat these keys come straight from the ShareSDK result; for QQ they were
     * added in onComplete.
     */
    private void bindThird(HashMap<String, Object> hashMap) {
        p.getBindThird(mThreeType,hashMap.get("openid").toString(),hashMap.get("unionid").toString());
    }
    @Override
    public void getSafetyBack(ResponseBean<SafetyBean> data) {
        mPhone = data.getData().getMobile();
        has_mobile = data.getData().getHas_mobile();
        has_realname = data.getData().getHas_realname();
        has_password = data.getData().getHas_password();
        has_qq = data.getData().getHas_qq();
        has_wechat = data.getData().getHas_wechat();
        tv_mobile.setText(has_mobile == 1 ? "已绑定" : "未绑定");
        realNameStatus.setText(has_realname == 1 ? "已认证" : "未认证");
        wxStatus.setText(has_wechat == 1 ? "已绑定" : "未绑定");
        qqStatus.setText(has_qq == 1 ? "已绑定" : "未绑定");
        // pwd_status is rewritten on every response to match has_password.
        if (has_password==1){
            pwdType.setText("修改密码");
            pwd_status.setText("已设置");
        }else {
            pwdType.setText("设置密码");
            pwd_status.setText("未设置");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made in the phone, password and real-name
        // screens opened from here.
        p.getSafetyState();
    }

    @Override
    public void getSafetyNetBack() {

    }

    @Override
    public void getbindThirdBack() {
        Toasty.showTip(mContext, true, "绑定成功");
        // Queries again after binding so the row switches to 已绑定 and a second tap no longer starts
        // authorization.
        p.getSafetyState();
    }

    @Override
    public SafetyCenterPresenter createPresenter() {
        // Passing this lets the presenter deliver results through the SafetyCenterView.View
        // callbacks.
        return new SafetyCenterPresenter(this);
    }
}
