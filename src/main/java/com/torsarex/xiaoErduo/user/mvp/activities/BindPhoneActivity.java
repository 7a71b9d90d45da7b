/*
 * Screen that binds a phone number, confirmed by a verification code, to the account whose openid
 * and unionid arrive in a serialized map in the launching intent. onCreate unpacks that map and a
 * type string. Two text watchers keep the confirm image active only while both fields are filled.
 * The send button asks the presenter for a code, and the presenter's sendMsgBack callback starts a
 * 60-second countdown that locks the button. Confirm submits the bind, after which the presenter
 * calls either GoLogin, which stores the session and opens the main screen, or GoUpdatedatum,
 * which passes the same map, type and phone to ModifyinfoActivity.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.utils.SharedPreferenceUtils;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.sdks.ApplicationWithSDK;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.R2;
import com.torsarex.xiaoErduo.user.beans.SerializableMap;
import com.torsarex.xiaoErduo.user.mvp.presenter.BindPhonePresenter;
import com.torsarex.xiaoErduo.user.mvp.view.BindPhoneView;
import com.torsarex.xiaoErduo.user.service.IUserService;
import com.qiniu.android.utils.StringUtils;

import java.util.HashMap;

public class BindPhoneActivity extends MvpActivity<BindPhonePresenter> implements BindPhoneView.View {

    @BindView(R2.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.etPhone)
    EditText etPhone;
    @BindView(R2.id.aa)
    TextView aa;
    @BindView(R2.id.et_yzm)
    EditText etYzm;
    @BindView(R2.id.sen_yzm)
    TextView senYzm;
    @BindView(R2.id.view)
    View view;
    @BindView(R2.id.rl_ensure)
    ImageView rlEnsure;
    /**
     * Type string from the launching intent. It is passed unchanged to bindThree and forwarded to
     * ModifyinfoActivity.
     */
    private String mThreeType;
    /**
     * The empty map is replaced in onCreate by the map from the intent. That map must hold openid
     * and unionid, because the confirm click calls toString on both entries and throws on a
     * missing one.
     */
    private HashMap<String, Object> mMap = new HashMap<>();
    private TimeCount time;


    @Override
    public int applyContent() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public BindPhonePresenter createPresenter() {
        return new BindPhonePresenter(this);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("绑定手机号");
        // getExtras and its "map" entry are used without checks, so the activity must be started
        // with both the map and the type.
        Bundle bundle = getIntent().getExtras();
        SerializableMap serializableMap = (SerializableMap) bundle.getSerializable("map");
        mMap = (HashMap<String, Object>) serializableMap.getMap();
        mThreeType = bundle.getString("type");
        // The countdown runs 60000 ms in total, with one tick every 1000 ms.
        time = new TimeCount(60000, 1000);
        // The two watchers apply one rule from opposite sides: the confirm image shows
        // go_login_icon only when both the phone and code fields are non-empty, and the gray icon
        // otherwise. For example, typing a phone while the code is empty keeps it gray. Only the
        // background changes.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    if (etYzm.getText().toString().length() > 0) {
                        rlEnsure.setBackgroundResource(R.drawable.go_login_icon);
                    } else {
                        rlEnsure.setBackgroundResource(R.drawable.go_login_gray_icon);
                    }
                } else {
                    rlEnsure.setBackgroundResource(R.drawable.go_login_gray_icon);
                }
            }
        });
        etYzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    if (etPhone.getText().toString().length() > 0) {
                        rlEnsure.setBackgroundResource(R.drawable.go_login_icon);
                    } else {
                        rlEnsure.setBackgroundResource(R.drawable.go_login_gray_icon);
                    }
                } else {
                    rlEnsure.setBackgroundResource(R.drawable.go_login_gray_icon);
                }
            }
        });
    }

    /**
     * Dispatches by view id. The send and confirm branches check for empty fields themselves,
     * because the confirm image stays clickable even while gray.
     */
    @OnClick({R2.id.rl_back, R2.id.sen_yzm, R2.id.rl_ensure})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.rl_back) {
            finish();
        } else if (i == R.id.sen_yzm) {
            if (StringUtils.isNullOrEmpty(etPhone.getText().toString())) {
                Toasty.showTip(mContext, false, "请输入手机号!");
                return;
            }
            // The literal 3 is the code type here and again in bindThree. The countdown does not
            // start on this click, only when the presenter calls sendMsgBack.
            p.senMsg(etPhone.getText().toString(), 3);
        } else if (i == R.id.rl_ensure) {
            if (StringUtils.isNullOrEmpty(etPhone.getText().toString())) {
                Toasty.showTip(mContext, false, "请输入手机号!");
                return;
            }
            if (StringUtils.isNullOrEmpty(etYzm.getText().toString())) {
                Toasty.showTip(mContext, false, "请输入验证码!");
                return;
            }
            p.bindThree(etPhone.getText().toString(), etYzm.getText().toString(), 3, mThreeType, mMap.get("openid").toString(), mMap.get("unionid").toString());

        }
    }

    @Override
    public void sendMsgBack() {
        // Once started, the first tick disables the send button and relabels it, and it stays
        // disabled until onFinish.
        time.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops any further onTick or onFinish calls once the screen is going away.
        time.cancel();
        super.onDestroy();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void GoLogin(UserInfo userinfo) {
        ApplicationWithSDK.firstLoginFirstEnterChatRoom = true;

        // roleStatus is saved as 1 for any positive is_short_chat_role and 0 otherwise; for
        // example, 2 stores 1.
        int is_short_chat_role = userinfo.getIs_short_chat_role();
        SharedPreferenceUtils.getInstance().addConfig("roleStatus",is_short_chat_role>0?1:0);
        // The JPush alias is the user id as a string, and 1012 is the sequence number of the
        // request.
        JPushInterface.setAlias(this, 1012, String.valueOf(userinfo.getUid()));
       IUserService service = (IUserService) ARouter.getInstance().build("/user/userService").navigation();
       service.login(userinfo);

        // NEW_TASK plus CLEAR_TASK removes this screen and everything beneath it, so back from the
        // main screen cannot return to the bind flow.
        ARouter.getInstance().build("/app/main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
        finish();

    }

    @Override
    public void GoUpdatedatum() {
        // Unlike GoLogin, this does not finish, so back returns here. The map is wrapped again
        // under the same "map" key that this activity reads.
        Intent intent = new Intent(mContext, ModifyinfoActivity.class);
        SerializableMap serializableMap = new SerializableMap();
        serializableMap.setMap(mMap);
        Bundle bundle = new Bundle();
        bundle.putSerializable("map", serializableMap);
        bundle.putString("type", mThreeType);
        bundle.putString("phone", etPhone.getText().toString());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * An inner class, so each callback reads the activity's current senYzm field.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // senYzm is null after unbind, so callbacks must skip the view.
            if (null != senYzm) {
                senYzm.setText("获取验证码");
                senYzm.setClickable(true);
            }
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            if (null != senYzm) {
                senYzm.setClickable(false);
                // Integer division floors the seconds; for example, 42500 ms left shows "42s".
                senYzm.setText(millisUntilFinished / 1000 + "s");
            }
        }
    }


}
