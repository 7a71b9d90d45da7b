/*
 * Builds the screen where the user enters a phone number to log in, register or bind a third-party
 * account, shaping its title, panels and back button from the integer "type" argument. initViews
 * runs once the view is lazily created; it fills the views, asks for the phone-state permission
 * and sets the agreement checkbox image from checkType. Clicks reach onViewClicked, which checks
 * the phone field and checkType before handing the phone and author to the presenter. The
 * presenter reports back through the DispatchView.View callbacks, which open register or bind
 * screens or switch fragments in the host activity. checkType is shared by initViews, the click
 * handler and the agreement dialog, and the "next step" button is blocked while it holds
 * "unCheck".
 */
package com.torsarex.xiaoErduo.user.mvp.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.frames.permission.RxPermissionAPI;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.base.utils.Logy;
import com.torsarex.xiaoErduo.base.utils.SpManagement;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.R2;
import com.torsarex.xiaoErduo.user.beans.Author;
import com.torsarex.xiaoErduo.user.mvp.activities.BindActivity;
import com.torsarex.xiaoErduo.user.mvp.activities.LoginActivity;
import com.torsarex.xiaoErduo.user.mvp.activities.RegisterActivity;
import com.torsarex.xiaoErduo.user.mvp.presenter.DispatchPresenter;
import com.torsarex.xiaoErduo.user.mvp.presenter.PresenterFactory;
import com.torsarex.xiaoErduo.user.mvp.view.DispatchView;
import com.torsarex.xiaoErduo.user.utils.PhoneUtils;
import com.qiniu.android.utils.StringUtils;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.internal.platform.Platform;

public class DispatchFragment extends MvpFragment<DispatchPresenter> implements DispatchView.View{

    @BindView(R2.id.dispatch_layout)
    ScrollView dispatch_layout;
    @BindView(R2.id.tv_dispatch_jump)
    TextView mTvJump;
    @BindView(R2.id.edt_login_phone)
    EditText edtLoginPhone;
    @BindView(R2.id.cl_login_other)
    RelativeLayout clLoginOther;
    @BindView(R2.id.tv_dispatch_title)
    TextView tvDispatchTitle;
    @BindView(R2.id.tv_dispatch_title_hint)
    TextView tvDispatchTitleHint;
    @BindView(R2.id.btn_dispatch_back)
    ImageButton btnDispatchBack;
    @BindView(R2.id.tv_login_other)
    TextView tv_login_other;
    @BindView(R2.id.checkbox)
    ImageView checkbox;
    @BindView(R2.id.rl_CheckBox)
    LinearLayout rlCheckBox;
    @BindView(R2.id.service)
    TextView service;


    //点击的协议选项
    String checkType = "unCheck";

    /**
     * Stores the screen mode under "type", which getType reads later for both the layout and the
     * presenter; for example 3 gives the bind layout, and 1, 2 or 100 give the login layout.
     */
    public static DispatchFragment getInstance(int type) {
        DispatchFragment fragment = new DispatchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int applyContent() {
        return R.layout.user_fragment_dispatch;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        initViews();
    }

    @SuppressLint("CheckResult")
    private void initViews() {

        // 设置协议的蓝色
        SpannableString sp = new SpannableString("我已阅读并同意《567语音用户协议》");
        // Colours from index 7 to the end, so the seven-character lead-in stays default and
        // everything from the opening bracket of the agreement title on is blue;
        // EXCLUSIVE_INCLUSIVE makes text later appended at the end take the colour too.
        sp.setSpan(new ForegroundColorSpan(Color.BLUE), 7, sp.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_login_other.setText(sp);


        // The null check covers a click that arrives after the fragment has been detached.
        btnDispatchBack.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        // -1 means no arguments or no "type" key, and the early return then skips the permission
        // request, the analytics event and the checkbox styling below.
        int type = getType();
        if (type == -1) return;
        // The jump link is hidden in both branches; only the back button depends on the type,
        // hidden for 100 and shown otherwise.
        if (type == 100) {
            mTvJump.setVisibility(View.INVISIBLE);
            btnDispatchBack.setVisibility(View.INVISIBLE);
        } else {
            mTvJump.setVisibility(View.INVISIBLE);
            btnDispatchBack.setVisibility(View.VISIBLE);
        }
        // Types 1, 2 and 100 share the login title and show the other-login panel, type 3 uses the
        // bind title and hides that panel, and any other type keeps the layout defaults.
        switch (type) {
            case 3:
                tvDispatchTitle.setText(getString(R.string.dispatchBindTitle));
                tvDispatchTitleHint.setText(getString(R.string.dispatchBindTitleHint));
                clLoginOther.setVisibility(View.INVISIBLE);
                break;
            case 1:
            case 2:
            case 100:
                clLoginOther.setVisibility(View.VISIBLE);
                tvDispatchTitle.setText(getString(R.string.dispatchLoginTitle));
                tvDispatchTitleHint.setText(getString(R.string.dispatchLoginTitleHint));
                break;
            default:
                break;
        }


        RxPermissionAPI permissionAPI = new RxPermissionAPI();

        // The request runs on the io scheduler, and the result is observed on the main thread so
        // finishing the activity happens on the UI thread.
        permissionAPI.request(getActivity(), Manifest.permission.READ_PHONE_STATE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    // A denied permission closes the whole host activity rather than only this
                    // fragment.
                    if (!aBoolean) {
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                });

        //umeng统计事件
        MobclickAgent.onEvent(getApplicationContext(), "Input_number", "AUTO");

        //协议选项框样式
        if (checkType.equals("unCheck")) {
            // checkType is a field of the fragment, so if the view is rebuilt the image is set to
            // match the state chosen before instead of the layout default.
            checkbox.setBackgroundResource(R.drawable.login_unchecked);
        }else {
            checkbox.setBackgroundResource(R.drawable.login_checked);
        }


    }



    @Override
    public DispatchPresenter createPresenter() {
        // The factory gets the properties file name and the current type, and its result is cast
        // to DispatchPresenter, which this fragment's callbacks and p depend on.
        return (DispatchPresenter) PresenterFactory.getInstance().createVerifyPresenter(mContext, "dispatch.properties", getType(), this);
    }

    @Override
    public void dispatchRegister(String phone) {
        Logy.e("去注册----" , phone);
        // Request code 1001 lets the host tell the register screen's result apart from the bind
        // screen's 1003.
        RegisterActivity.toRegister(getActivity(), 1001, phone);
    }

    @Override
    public void dispatchLogin(String phone) {
        Logy.e("去登陆----" , phone);
        LoginActivity pActivity = (LoginActivity) getActivity();
    }

    @Override
    public void failure(String message) {
        Toasty.showTip(mContext, false, message);
    }

    @Override
    public void dispatchThirdBind(Author author) {
        // Passes the third-party author to the bind screen with request code 1003.
        BindActivity.toBind(author, getActivity(), 1003);
    }

    @Override
    public void dispatchThirdLogin(Object logined) {
        LoginActivity pActivity = getPActivity();
    }

    @Override
    public void dispatchMobileBind(String phone, boolean registed) {
        // Needs a BindActivity host, whose author was filled earlier; a null author means the bind
        // data is incomplete, so a tip is shown and no fragment switch happens.
        BindActivity pActivity = getPActivity();
        if (pActivity != null) {
            Author author = pActivity.getAuthor();
            if (author == null) {//不完整的数据
                showTip2(getString(R.string.paramsException));
                return;
            }
            author.setRegisted(registed);
            // The registered flag is saved on the author before switching, and it picks the target
            // fragment: true gives 33 and false gives 32.
            pActivity.showFragment(registed ?
                    33 : 32, false, phone, null);
        }
    }

    @Override
    public void dispatchVisitor(Object visitor) {
        LoginActivity pActivity = getPActivity();
    }


    @OnClick({R2.id.tv_dispatch_jump, R2.id.tv_login_other, R2.id.btn_login_next_step,
            R2.id.login_wechat, R2.id.login_qq, R2.id.login_visitor, R2.id.rl_CheckBox, R2.id.service})
    public void onViewClicked(View view) {
        // All listed ids come through the binding's debounced listeners, and they are told apart
        // here by comparing against R.id.
        int i = view.getId();

        if (i == R.id.tv_dispatch_jump) {

        } else if (i == R.id.btn_login_next_step) {
            // The empty-phone check runs before the agreement check, so with an empty field and
            // the box unchecked only the phone tip is shown.
            if (StringUtils.isNullOrEmpty(edtLoginPhone.getText().toString())) {
                Toasty.showTip(mContext, false, "请输入手机号!");
                return;
            } else if (checkType.equals("unCheck")) {
                Toasty.showTip(mContext, false, "请先阅读并勾选协议!");
                return;
            }
            // getPhone returns null when the number fails PhoneUtils.phoneFormat, and getAuthor
            // returns null unless the type is 3, so the presenter must accept either as null.
            p.nextStep(getPhone(), getAuthor());

        } else if (i == R.id.login_wechat) {
            showCommiting();

        } else if (i == R.id.login_qq) {
            showCommiting();

        } else if (i == R.id.login_visitor) {
            // Guest access leaves this fragment through the router path, with no phone check and
            // no agreement check.
            ARouter.getInstance().build("/user/path/visitor").navigation();




        }else if (i == R.id.tv_login_other) {
            ARouter.getInstance().build("/user/x5webactivity")
                    .withString("url","http://www.app-terms.example/xieyi1.html")
                    .withString("title","用户协议")
                    .navigation();

        }else if (i == R.id.rl_CheckBox) {
            //协议选项框样式
            if (StringUtils.isNullOrEmpty(SpManagement.getFirstLogin(mContext))) {
                // The flag is written before the dialog is shown, so the dialog appears only on
                // the first tap ever; every later tap toggles checkType and the image directly.
                SpManagement.setFirstLogin(mContext, "first");
                initAgreementDialog();
            } else {

                // Only "unCheck" counts as unchecked, so any other value in checkType toggles back
                // to "unCheck".
                if (checkType.equals("unCheck")) {
                    checkbox.setBackgroundResource(R.drawable.login_checked);
                    checkType = "checked";
                } else {
                    checkbox.setBackgroundResource(R.drawable.login_unchecked);
                    checkType = "unCheck";
                }
            }
        }else if (i == R.id.service) {
            ARouter.getInstance().build("/user/x5webactivity")
                    .withString("url","http://www.app-terms.example/xieyi1.html")
                    .withString("title","服务协议与用户政策")
                    .navigation();
        }

    }


    private void initAgreementDialog() {
        // setOutCancel(false) keeps a tap outside from closing the dialog, leaving the agree and
        // disagree buttons to close it and set checkType.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_agreement_user)     //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {     //进行相关View操作的回调
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {

                        TextView tv_content = holder.getView(R.id.tv_content);

                        SpannableString sp1 = new SpannableString("在此特别提醒您（用户）在登录567语音之前，请认真阅读本");
                        //对协议的位置进行的设定
                        SpannableString sp2 = new SpannableString("《服务协议与隐私政策》");
                        SpannableString sp3 = new SpannableString("（以下简称“协议”），确保您充分理解本协议中各条款。请您审慎阅读并选择接受或不接受本协议。您的注册、登录、使用等行为将视为对本协议的接受，并同意接受本协议各项条款的约束。");






                        //我已经同意
                        TextView agreeTv = holder.getView(R.id.agree);
                        //还不同意
                        TextView disagreeTv = holder.getView(R.id.disagree);

                        // Both buttons change the fragment's checkType and checkbox image before
                        // dismissing, so the login screen reflects the choice straight away.
                        agreeTv.setOnClickListener(v -> {
                            checkType = "checked";
                            checkbox.setBackgroundResource(R.drawable.login_checked);
                            dialog.dismiss();
                        });
                        disagreeTv.setOnClickListener(v -> {
                            checkType = "unCheck";
                            checkbox.setBackgroundResource(R.drawable.login_unchecked);
                            dialog.dismiss();
                        });


                        // The span covers the whole bracketed title, so a tap anywhere on it opens
                        // the agreement page in the web activity.
                        sp2.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View view) {
                                ARouter.getInstance().build("/user/x5webactivity")
                                        .withString("url","http://www.app-terms.example/xieyi1.html")
                                        .withString("title","服务协议与用户政策")
                                        .navigation();
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                // The paint colour, background and underline are set after super,
                                // so they replace the default link style it applies.
                                super.updateDrawState(ds);
                                // 设置文本颜色
                                ds.setColor(Color.parseColor("#2891F7"));
                                // 设置背景颜色
                                ds.bgColor = mContext.getResources().getColor(R.color.white);
                                //设置文字不带下划线
                                ds.setUnderlineText(false);

                            }
                        }, 0, sp2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);




                        // The append order builds one paragraph: lead-in text, the clickable
                        // title, then the closing terms.
                        tv_content.append(sp1);
                        tv_content.append(sp2);
                        tv_content.append(sp3);
                        //让textview有点击效果，不加这句话点击无效
                        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                })
                .setOutCancel(false)
                .setAnimStyle(R.style.EnterExitAnimation)
                .show(getFragmentManager());
    }

    /**
     * Only type 3 is a bind flow with an author; the catch absorbs the ClassCastException raised
     * when the host is not a BindActivity.
     */
    private Author getAuthor() {
        try {
            if (getType()!= 3){
                return null;
            }
            BindActivity pActivity = getPActivity();
            if (pActivity!=null){
                return pActivity.getAuthor();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * T is taken from the assignment target and the cast is unchecked, so a host of another
     * activity type fails only when the result is assigned.
     */
    private <T extends Activity> T getPActivity(){
        FragmentActivity activity = getActivity();
        if (activity==null){
            return null;
        }
        return (T) activity;
    }

    /**
     * -1 covers both missing arguments and a missing key, and callers treat it as "no mode".
     */
    private int getType() {
        Bundle arguments = getArguments();
        if (arguments == null) return -1;
        return arguments.getInt("type", -1);
    }

    /**
     * Returns the raw text only if PhoneUtils.phoneFormat accepts it; otherwise null.
     */
    private String getPhone() {
        String phone = edtLoginPhone.getText().toString();
        if (!PhoneUtils.phoneFormat(phone)) return null;
        return phone;
    }

    /**
     * Closes the waiting dialog first, so it is dismissed even when the method returns early
     * below.
     */
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        dissmissCommiting();//取消等待窗
        Logy.e("onComplete");
        Bundle arguments = getArguments();
        String thirdType = arguments != null ? arguments.getString("thirdType") : null;
        Author author = new Author();
        // Without a "thirdType" argument the presenter is not called.
        if (thirdType == null) {
            return;
        }

        author.setImei(PhoneUtils.imei(mContext));
        p.thirdLogin(author);
    }
    private void thirdLogin(final Platform platform) {
    }
    /**
     * Shows the auth error tip, closes the waiting dialog and prints the stack trace.
     */
    public void onError(Platform platform, int i, Throwable throwable) {
        Logy.e("onError");
        showTip2(getString(R.string.authErr));
        dissmissCommiting();//取消等待窗
        throwable.printStackTrace();
    }

    /**
     * Shows the cancel tip and closes the waiting dialog opened by the WeChat or QQ click.
     */
    public void onCancel(Platform platform, int i) {
        showTip2(getString(R.string.authCancel));
        dissmissCommiting();//取消等待窗
        Logy.e("onCancel");
    }
}
