/*
 * Collects an avatar, sex and birth date (plus an optional nickname) after sign-up, and sends them
 * with the phone, password and code from the launching intent to the presenter's register call.
 * onCreate reads the phone and pwd extras and builds the date picker once. Clicks go through
 * onViewClicked, which sets mSex, opens the date picker or the image picker, or validates and
 * registers. The image picker result sets mPicUrl in onActivityResult, and the date picker
 * callback sets mBirth and tvAge. On success the user is stored and tagged for push, and the task
 * is replaced by the main screen.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.torsarex.xiaoErduo.base.PicassoImageLoader;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.frames.imageloader.ImageLoaderProxy;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.utils.SharedPreferenceUtils;
import com.torsarex.xiaoErduo.base.utils.StatusBarUtil;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.sdks.ApplicationWithSDK;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.mvp.presenter.DatumInfoPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.DatumInfoView;
import com.torsarex.xiaoErduo.user.service.IUserService;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.qiniu.android.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * @作用 完善资料页面
 */
public class DatumInfoActivity extends MvpActivity<DatumInfoPresenter> implements DatumInfoView.View {
    /**
     * Request code that onActivityResult matches to recognise the avatar picker's result.
     */
    private final int REQUEST_CODE_SELECTOR = 100;

    private static final String TAG = "ModifyinfoActivity";
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_modify_avatar)
    CircleImageView ivModifyAvatar;
    @BindView(R.id.fl_modify_avatar)
    FrameLayout flModifyAvatar;
    @BindView(R.id.edt_modify_nickname)
    EditText edtModifyNickname;
    @BindView(R.id.ll_modify_info)
    LinearLayout llModifyInfo;
    @BindView(R.id.ll_boy)
    LinearLayout llBoy;
    @BindView(R.id.ll_girl)
    LinearLayout llGirl;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.rl_age)
    RelativeLayout rlAge;
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.iv_sex_boy)
    ImageView ivSexBoy;
    @BindView(R.id.tv_sex_boy)
    TextView tvSexBoy;
    @BindView(R.id.iv_sex_girl)
    ImageView ivSexGirl;
    @BindView(R.id.tv_sex_girl)
    TextView tvSexGirl;
    /**
     * Stays 0 until a sex button is tapped, then 1 for the boy button and 2 for the girl button;
     * the finish click refuses to register while it is 0.
     */
    private int mSex;
    private String mThreeType;
    private String mNickName;
    /**
     * Birth date as yyyy-MM-dd, set only by the date picker callback and passed to register.
     */
    private String mBirth;
    private String mHead;
    private String mPhone;
    private String mPwd;
    /**
     * Local file path of the picked, cropped avatar taken from the ImageItem; register is blocked
     * while it is null or empty.
     */
    private String mPicUrl;

    /**
     * Built once in initTimePicker from onCreate; the age row only calls show() on it, so it must
     * exist before any click.
     */
    private TimePickerView pvTime;
    private String imei;

    private final int REQUEST_CODE_MODIFY_ACCOUNT = 200;

    @Override
    public int applyContent() {
        return R.layout.activity_datum_info;
    }

    @Override
    public DatumInfoPresenter createPresenter() {
        return new DatumInfoPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        Intent intentR = getIntent();
        // phone and pwd are forwarded unchanged to register, together with the code extra, which
        // is read only when the finish click registers.
        mPhone = intentR.getStringExtra("phone");
        mPwd = intentR.getStringExtra("pwd");
        // Must run here so that pvTime is ready before rl_age can be clicked.
        initTimePicker();
    }

    @OnClick({R.id.rl_back, R.id.fl_modify_avatar, R.id.ll_boy, R.id.ll_girl, R.id.rl_age, R.id.rl_finish})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_back) {
            DatumInfoActivity.this.finish();
        } else if (id == R.id.fl_modify_avatar) {
            selectAvatar();
        } else if (id == R.id.ll_boy) {
            // Selecting boy swaps both buttons' backgrounds, icons and text colours so that only
            // one looks selected; the girl branch mirrors this and sets mSex to 2.
            mSex = 1;
            llBoy.setBackgroundResource(R.drawable.login_sex_boy_shape_icon);
            llGirl.setBackgroundResource(R.drawable.login_sex_defalut_shape_icon);
            ivSexBoy.setBackgroundResource(R.drawable.ic_c_boy);
            ivSexGirl.setBackgroundResource(R.drawable.girl_pink_icon);
            tvSexBoy.setTextColor(getResources().getColor(R.color.white));
            tvSexGirl.setTextColor(Color.parseColor("#222222"));
        } else if (id == R.id.ll_girl) {
            mSex = 2;
            llGirl.setBackgroundResource(R.drawable.login_sex_girl_shape_icon);
            llBoy.setBackgroundResource(R.drawable.login_sex_defalut_shape_icon);
            ivSexGirl.setBackgroundResource(R.drawable.ic_c_girl);
            ivSexBoy.setBackgroundResource(R.drawable.boy_blue_icon);
            tvSexGirl.setTextColor(getResources().getColor(R.color.white));
            tvSexBoy.setTextColor(Color.parseColor("#222222"));
        } else if (id == R.id.rl_age) {
            pvTime.show();
        } else if (id == R.id.rl_finish) {
            // Checks run in the order avatar, sex, age, and the first one that fails shows its tip
            // and returns, so each tap gives at most one message. The nickname is not checked and
            // may be sent empty.
            if (StringUtils.isNullOrEmpty(mPicUrl)) {
                Toasty.showTip(mContext, false, "请上传头像");
                return;
            }

            if (mSex == 0) {
                Toasty.showTip(mContext, false, "请选择性别");
                return;
            }

            // Relies on tvAge's text, which the picker callback fills at the same time as mBirth.
            if (StringUtils.isNullOrEmpty(tvAge.getText().toString())) {
                Toasty.showTip(mContext, false, "请选择年龄");
                return;
            }
            // success(UserInfo) below is the view callback for a completed registration.
            p.register(mPhone, mPwd, getIntent().getStringExtra("code"), mPicUrl, edtModifyNickname.getText().toString(), mSex, mBirth);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the picker's own result code and REQUEST_CODE_SELECTOR must match; any other result
        // is left to the superclass alone.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && requestCode == REQUEST_CODE_SELECTOR) {//添加图片返回
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images == null || images.isEmpty()) {
                showTip2(getString(R.string.imagePickErr));
                return;
            }
            // The select limit is 1, so only the first item is used. Its path becomes mPicUrl and
            // is shown in the circular avatar, with the default avatar as placeholder.
            ImageItem imageItem = images.get(0);
            mPicUrl = imageItem.path;
            ImageLoaderProxy.getInstance().display(this, imageItem.path, R.drawable.user_avatar_default, ivModifyAvatar);
        }
    }

    /**
     * Sets up the shared ImagePicker singleton on every call: one image, camera allowed, a
     * rectangular crop with a 300x300 focus box saved at 1000x1000. It then opens the grid for
     * REQUEST_CODE_SELECTOR.
     */
    private void selectAvatar() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new PicassoImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(1);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(300);
        imagePicker.setFocusHeight(300);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECTOR);
    }

    /**
     * Builds a year-month-day dialog picker. Choosing a date formats it through getTime and writes
     * it to both mBirth and tvAge; cancelling only logs.
     */
    private void initTimePicker() {
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mBirth = getTime(date);
                tvAge.setText(mBirth);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .isDialog(true)//是否显示为对话框样式
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(6)
                .setLineSpacingMultiplier(3.0f)
                .setTitleText("日期")
                .setTitleBgColor(Color.parseColor("#FFFFFF"))
                .setTitleColor(Color.parseColor("#000000"))
                .setBgColor(Color.parseColor("#FFFFFF"))//滚轮背景颜色
                .isAlphaGradient(true)//是否渐变
                .build();

        // The dialog is re-laid out as a full-width bottom sheet: the container spans the width at
        // the bottom, and the window slides in from the bottom with a 0.3 dim behind it.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);//设置弹出框外的背景透明度
            }
        }
    }

    /**
     * Formats in the default time zone, so 1 March 1995 becomes 1995-03-01. A new formatter is
     * made on each call.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    @SuppressLint("WrongConstant")
    @Override
    public void success(UserInfo userInfo) {
        ApplicationWithSDK.firstLoginFirstEnterChatRoom = true; //只在登录后，进入首页前改变 true 表示第一次登录进入语音聊天室

        // Any positive value is stored as 1 and anything else as 0 under roleStatus, so readers of
        // that key see only 0 or 1.
        int isShortChatRole = userInfo.getIs_short_chat_role();
        //添加是否拥有私聊权限到本地
        SharedPreferenceUtils.getInstance().addConfig("roleStatus", isShortChatRole > 0 ? 1 : 0);

        //极光推送让用户设置别名
        JPushInterface.setAlias(this, 1012,String.valueOf(userInfo.getUid()));

        ((IUserService) ARouter.getInstance().build("/user/userService").navigation()).login(userInfo);
        // NEW_TASK with CLEAR_TASK removes every activity in the current task, so Back from the
        // main screen cannot return to registration. finish() also closes this activity.
        ARouter.getInstance().build("/app/main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
        finish();
    }

}
