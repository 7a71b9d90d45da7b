/*
 * Hosts the registration flow as a stack of fragments inside one container. It picks the first
 * fragment from an optional mobile extra and hands a UserInfo back to the activity that started it
 * for a result. It overrides BaseActivity's hooks for layout, container, views and fragments. The
 * string arguments these fragment hooks receive are read in the order mobile, then code, both when
 * building a fragment and when rewriting an existing fragment's bundle.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.utils.StatusBarUtil;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.R2;
import com.torsarex.xiaoErduo.user.mvp.fragments.DispatchFragment;
import com.torsarex.xiaoErduo.user.mvp.fragments.PasswordFragment;
import com.torsarex.xiaoErduo.user.mvp.fragments.VerifyFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * @description 注册Activity
 */
@Route(path = "/user/path/register")
public class RegisterActivity extends BaseActivity {

	private static final String TAG = "RegisterActivity";
	/**
	 * Fragment ids 11, 12 and 13 for the dispatch, verification-code and password pages; they are
	 * the fragmentId values switched on in fragmentInstance.
	 */
	public static final int	INNER_TYPE_DISPATCH = 11;
	public static final int	INNER_TYPE_VERIFY	= INNER_TYPE_DISPATCH + 1;
	public static final int	INNER_TYPE_PASSWORD	= INNER_TYPE_DISPATCH + 2;

	@BindView(R2.id.fl_register_container) FrameLayout flContainer;

	/** {@inheritDoc}*/
	@Override protected int contentView() { return R.layout.user_activity_register; }

	/** {@inheritDoc}*/
	@Override protected int fragmentContainerView() { return R.id.fl_register_container; }

	/** {@inheritDoc}*/
	@Override protected int defaultType() { return 1; }

	/** {@inheritDoc}*/
	@Override protected void initViews() {
		StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, flContainer);

		StatusBarUtil.setLightMode(this);		//状态栏	黑色字体

		String mobile = getMobile();
		// A null or empty mobile extra starts on the dispatch page (11). Any other value skips
		// that page and opens the verification page (12) with the number as its argument.
		int type = TextUtils.isEmpty(mobile)? INNER_TYPE_DISPATCH : INNER_TYPE_VERIFY;
		// A recreated screen already has its restored back stack; nothing is pushed over it.
		if (getSupportFragmentManager().getBackStackEntryCount() == 0)
			showFragment(type, false, mobile, null);
	}

	/**
	 * Only rewrites a bundle the fragment already has, and only when enough arguments are given: a
	 * PasswordFragment needs two values (mobile, code), a VerifyFragment one. Otherwise the
	 * fragment keeps its old arguments.
	 */
	@Override protected void updateArguments(Fragment fragment, String ... objects) {
		Bundle bundle = fragment.getArguments();
		if (null != bundle) {
			if(fragment instanceof PasswordFragment && objects.length > 1) {
				bundle.putString("mobile", objects[0]);
				bundle.putString("code", objects[1]);
			}else if(fragment instanceof VerifyFragment && objects.length > 0) {
				bundle.putString("mobile", objects[0]);
			}
		}
	}

	@Override protected Fragment fragmentInstance(int fragmentId, String ... objects) {
		int type = getType();
		// When getType() reports -1, no fragment is built and null goes back to the caller.
		if(-1 == type) { return null; }

		switch (fragmentId) {
			case INNER_TYPE_DISPATCH:	return DispatchFragment.getInstance(type);
			// 参数不足时落到验证码页面
			case INNER_TYPE_PASSWORD:	if(objects.length > 1) { return PasswordFragment.newInstance(type, objects[0], objects[1]); }
			// With the password id and a single argument, the first if fails and control falls
			// through to here, so ("x") yields a VerifyFragment for x. With no arguments both ifs
			// fail and the break leads to null.
			case INNER_TYPE_VERIFY:		if(objects.length > 0) { return VerifyFragment.newInstance(type, objects[0]); } break;
			default:																	break;
		}

		return null;
	}


	/** 获取外部传入的手机号*/
	private String getMobile() {
		return getIntent().getStringExtra("mobile");
	}

	/** 注册结果*/
	public void registerSuccess(Object result) {
		// A non-null result must be a UserInfo. It goes back as the serializable "data" extra with
		// RESULT_OK, and its mobile is logged in the Userregistration analytics event. A null
		// result finishes without calling setResult, so the caller receives no data.
		if(null != result) {
			UserInfo register = (UserInfo)result;
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("data", register);
			intent.putExtras(bundle);
			setResult(RESULT_OK, intent);

			HashMap<String,String> map = new HashMap<>();
			map.put("account",register.getMobile());
			MobclickAgent.onEvent(getApplicationContext(),"Userregistration", map);
		}
		finish();
	}


	/** 给外面提供注册接口*/
	public static void toRegister(Activity activity, int requestCode, String mobile) {
		// Starts this screen for a result under requestCode with a mobile extra, so it opens on
		// the verification page. The overload below omits the extra and opens on the dispatch
		// page.
		ARouter.getInstance().build("/user/path/register").
				withString("mobile", mobile).
				navigation(activity, requestCode);
	}
	/** 给外面提供注册接口*/
	public static void toRegister(Activity activity, int requestCode) {
		ARouter.getInstance().build("/user/path/register").
				navigation(activity, requestCode);
	}
}
