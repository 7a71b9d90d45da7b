/*
 * Collects an SMS verification code for a phone number in one of two modes, selected by the "type"
 * extra. Without it the screen registers and also asks for a password; with it the password row is
 * hidden and the code logs the user in. The number comes from the "phone" extra, and a code is
 * requested from the presenter as soon as the screen opens. The presenter answers through
 * sendMsgBack, which starts the resend countdown, and through verify or loginSucceed. The code
 * field holds the last completed code, and the next-step image's background mirrors whether the
 * inputs look ready.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jyn.vcview.VerificationCodeView;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.utils.PhoneUtils;
import com.torsarex.xiaoErduo.base.utils.SendMsgConfig;
import com.torsarex.xiaoErduo.base.utils.SharedPreferenceUtils;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.sdks.ApplicationWithSDK;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.R2;
import com.torsarex.xiaoErduo.user.mvp.presenter.RegisterSendMsgPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.RegisterSendMsgView;
import com.torsarex.xiaoErduo.user.service.IUserService;
import com.torsarex.xiaoErduo.user.utils.StringUtil;
import com.qiniu.android.utils.StringUtils;

/**
 * 注册第一页
 */
public class RegisterSendMsgActivity extends MvpActivity<RegisterSendMsgPresenter> implements RegisterSendMsgView.View, VerificationCodeView.OnCodeFinishListener {

	@BindView(R2.id.rl_back)	RelativeLayout	rlBack;
	@BindView(R2.id.phone_num)	TextView		phoneNum;
	@BindView(R2.id.tv_hint)	TextView		tv_hint;
	@BindView(R2.id.edt_verify_verify_code)     VerificationCodeView edtVerifyVerifyCode;//验证码
	@BindView(R2.id.tv_verify_resend)           TextView      tvVerifyResend;//重新发送
	@BindView(R2.id.ll_verify_next_step)        ImageView    llVerifyNextStep;//下一步
	@BindView(R2.id.et_pwd)         EditText        etPwd;
	@BindView(R2.id.ll_pwd)         LinearLayout    llPwd;//是否隐藏密码

	/**
	 * code stays null until the code view reports a finished entry. It is reset to null on a later
	 * differing edit or on resend, so a code the user has since changed is not sent.
	 */
	private                                     String mPhone, code;//手机号，验证码
	private TimeCount   time;//计时器
	/**
	 * Null or empty means registration mode; any other value means code-login mode.
	 */
	private String mType;//类型

	/** {@inheritDoc}*/
	@Override public int applyContent() {
		return R.layout.activity_register_send_msg;
	}

	/** {@inheritDoc}*/
	@Override public RegisterSendMsgPresenter createPresenter() {
		return new RegisterSendMsgPresenter(this);
	}

	/** {@inheritDoc}*/
	@Override protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (!StringUtils.isNullOrEmpty(intent.getStringExtra("type"))) {
			mType = intent.getStringExtra("type");
			llPwd.setVisibility(View.GONE);
			tv_hint.setText("请输入验证码");
		}
		// Sixty-second countdown that ticks each second. Only sendMsgBack starts it, after the
		// presenter reports that a code was sent.
		time = new TimeCount(60000, 1000);
		if (!StringUtils.isNullOrEmpty(intent.getStringExtra("phone"))) {
			mPhone = intent.getStringExtra("phone");
			StringBuilder builder = new StringBuilder(mPhone);
			// Masks the characters at positions 3 to 6, so 12345678901 is shown as 123****8901.
			builder.replace(3, 7, "****");
			phoneNum.setText(builder.toString());

			//获取验证码
			if (StringUtils.isNullOrEmpty(mType)) {
				// Registration requests the code with SendMsgConfig.mRegister, while the login
				// mode passes 1 instead. The resend branch below repeats the same choice.
				p.sendMsg(mPhone, SendMsgConfig.mRegister);
			} else {
				p.sendMsg(mPhone, 1);
			}

		}

		//密码明文显示
		HideReturnsTransformationMethod method = HideReturnsTransformationMethod.getInstance();
		etPwd.setTransformationMethod(method);

		//接口回调
		edtVerifyVerifyCode.setOnCodeFinishListener(this);

		//编辑框监听
		etPwd.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Only the background drawable changes here; the button stays clickable, and
				// onViewClicked repeats the checks before anything is sent.
				if (s.length() <= 0) {
					llVerifyNextStep.setBackgroundResource(R.drawable.go_login_gray_icon);
				} else {
					//code为空  按钮不可用
					if (StringUtils.isNullOrEmpty(code)) {
						llVerifyNextStep.setBackgroundResource(R.drawable.go_login_gray_icon);
					} else {
						llVerifyNextStep.setBackgroundResource(R.drawable.go_login_icon);
					}
				}
			}
		});
	}

	@OnClick({R2.id.rl_back, R2.id.tv_verify_resend, R2.id.ll_verify_next_step}) public void onViewClicked(View view) {
		int id = view.getId();
		if (id == R.id.rl_back) {
			finish();
		} else if (id == R.id.tv_verify_resend) {
			//重新发送验证码
			edtVerifyVerifyCode.setEmpty();
			// Forgets the old code together with emptying the code view, so the next step stays
			// gray until a new code is completed.
			code = null;
			llVerifyNextStep.setBackgroundResource(R.drawable.go_login_gray_icon);
			if (StringUtils.isNullOrEmpty(mType)) {
				p.sendMsg(mPhone, SendMsgConfig.mRegister);
			} else {
				p.sendMsg(mPhone, 1);
			}

		} else if (id == R.id.ll_verify_next_step) {
			//下一步（去验证）
			if (StringUtils.isNullOrEmpty(mType)) {
				//验证码判空
				if (StringUtils.isNullOrEmpty(code)) {
					Toasty.showTip(mContext, false, "请输入验证码!");
					return;
				}
				// After the code check above, the password must be non-empty, at least 6
				// characters long and make StringUtil.inputJudge return false. Each failure shows
				// a toast and returns before anything is sent; for example, abc12 stops at the
				// length check.
				if (StringUtils.isNullOrEmpty(etPwd.getText().toString())) {
					Toasty.showTip(mContext, false, "请输入密码!");
					return;
				}
				if (etPwd.getText().toString().length() < 6) {
					Toasty.showTip(mContext, false, "密码至少6位!");
					return;
				}

				if (StringUtil.inputJudge(etPwd.getText().toString())) {
					Toasty.showTip(mContext, false, "密码不能包含特殊字符");
					return;
				}

				// On success the presenter calls verify(), which carries the password on to the
				// next screen.
				p.verify(mPhone, code, SendMsgConfig.mRegister);
			} else {
				//验证码判空
				if (StringUtils.isNullOrEmpty(code)) {
					Toasty.showTip(mContext, false, "请输入验证码!");
					return;
				}
				// Login mode sends the phone, the code, the value 1 and the device IMEI, and never
				// reads the password field.
				String imei = PhoneUtils.imei(mContext);
				p.verificationCodeLogin(mPhone, code, 1, imei);
			}
		}
	}

	/**
	 * 验证码输入完成监听
	 */
	@Override public void onComplete(View view, String content) {
		// Registration mode needs both the completed code and a non-empty password to show the
		// active drawable; login mode needs only the code.
		code = content;
		if (!StringUtils.isNullOrEmpty(mType)) {
			if (content.length() <= 0) {
				llVerifyNextStep.setBackgroundResource(R.drawable.go_login_gray_icon);
			} else {
				llVerifyNextStep.setBackgroundResource(R.drawable.go_login_icon);
			}
		} else {
			if (content.length() <= 0) {
				llVerifyNextStep.setBackgroundResource(R.drawable.go_login_gray_icon);
			} else {
				if (etPwd.getText().toString().length() > 0) {
					llVerifyNextStep.setBackgroundResource(R.drawable.go_login_icon);
				} else {
					llVerifyNextStep.setBackgroundResource(R.drawable.go_login_gray_icon);
				}

			}
		}
	}

	@Override public void onTextChange(View view, String content) {
		// Any edit that makes the entry differ from the completed code drops it, so onViewClicked
		// reports a missing code until onComplete fires again.
		if (code != null && !code.equals(content)) {
			code = null;
			llVerifyNextStep.setBackgroundResource(R.drawable.go_login_gray_icon);
		}
	}


	/**
	 * 发送验证码成功
	 */
	@Override public void sendMsgBack() {
		time.start();
	}

	/**
	 * 验证code验证success
	 */
	@Override public void verify() {
		// Passes phone, password and code to DatumInfoActivity. This screen is not finished, so
		// pressing back returns to it.
		Intent intent = new Intent(mContext, DatumInfoActivity.class);
		intent.putExtra("phone", mPhone);
		intent.putExtra("pwd", etPwd.getText().toString());
		intent.putExtra("code", code);
		startActivity(intent);
	}

	/**
	 * 登录成功
	 */
	@Override
	@SuppressLint("WrongConstant")
	public void loginSucceed(UserInfo model) {
		ApplicationWithSDK.firstLoginFirstEnterChatRoom = true;
		//登录成功-角色保存
		int isShortRole = model.getIs_short_chat_role();
		// Stores roleStatus as 0 when is_short_chat_role is 0 or less and 1 otherwise, so 2
		// becomes 1 and -1 becomes 0.
		SharedPreferenceUtils.getInstance().addConfig("roleStatus", isShortRole <= 0 ? 0 : 1);

		//别名保存
		JPushInterface.setAlias(this, 1012, String.valueOf(model.getUid()));

		((IUserService) ARouter.getInstance().build("/user/userService").navigation()).login(model);
		// NEW_TASK together with CLEAR_TASK removes every activity of the current task before the
		// main screen opens.
		ARouter.getInstance().build("/app/main")
				.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
				.navigation();
		finish();
	}


	@Override protected void onDestroy() {
		// Cancels the countdown so that no tick or finish callback runs after the screen is
		// destroyed.
		if (time != null) {
			time.cancel();
		}
		super.onDestroy();
	}

	/**
	 * 计时
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {//计时完毕时触发
			// When the countdown ends, the resend text becomes clickable again. The null checks
			// skip the update if the view field has been cleared.
			if (null != tvVerifyResend) {
				tvVerifyResend.setText("再次发送");
				tvVerifyResend.setClickable(true);
			}
		}

		@Override
		@SuppressLint("SetTextI18n")
		public void onTick(long millisUntilFinished) { //计时过程显示
			if (null != tvVerifyResend) {
				tvVerifyResend.setClickable(false);
				// Shows whole seconds left, truncated, so 59400 ms shows as 59s. The resend text
				// stays unclickable while the countdown ticks.
				tvVerifyResend.setText(millisUntilFinished / 1000 + "s");
			}
		}
	}
}
