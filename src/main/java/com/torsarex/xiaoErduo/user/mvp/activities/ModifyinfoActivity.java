/*
 * Completes a user's profile after a third-party login. It reads the social-profile map, the login
 * type and the phone number from the intent extras, then prefills the avatar, nickname, gender
 * tiles and a default birth date. The user can change the avatar through ImagePicker, with the
 * result arriving in onActivityResult, the birth date through a bottom TimePickerView, and the
 * gender through the two tiles. The finish button validates the input and passes every field, plus
 * the device IMEI and the map's openid and unionid, to the presenter's bindPhone. When success
 * receives a UserInfo, it stores the role flag, sets the push alias, logs in through the user
 * service and reopens the main screen in a fresh task. The fields picUrl, sex, birth and opera
 * carry state between these callbacks.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.torsarex.xiaoErduo.base.PicassoImageLoader;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.frames.imageloader.ImageLoaderProxy;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.utils.PhoneUtils;
import com.torsarex.xiaoErduo.base.utils.SharedPreferenceUtils;
import com.torsarex.xiaoErduo.base.utils.StatusBarUtil;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.sdks.ApplicationWithSDK;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.R2;
import com.torsarex.xiaoErduo.user.beans.SerializableMap;
import com.torsarex.xiaoErduo.user.mvp.presenter.ModifyinfoPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.ModifyinfoView;
import com.torsarex.xiaoErduo.user.service.IUserService;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.qiniu.android.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Registered under the same ARouter path that toModify builds.
 */
@Route(path = "/user/path/modify")
public class ModifyinfoActivity extends MvpActivity<ModifyinfoPresenter> implements ModifyinfoView.View {
    private static final String TAG = "ModifyinfoActivity";
    @BindView(R2.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R2.id.iv_modify_avatar)
    CircleImageView ivModifyAvatar;
    @BindView(R2.id.fl_modify_avatar)
    FrameLayout flModifyAvatar;
    @BindView(R2.id.edt_modify_nickname)
    EditText edtModifyNickname;
    @BindView(R2.id.ll_modify_info)
    LinearLayout llModifyInfo;
    @BindView(R2.id.ll_boy)
    LinearLayout llBoy;
    @BindView(R2.id.ll_girl)
    LinearLayout llGirl;
    @BindView(R2.id.tv_age)
    TextView tvAge;
    @BindView(R2.id.rl_age)
    RelativeLayout rlAge;
    @BindView(R2.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R2.id.iv_sex_boy)
    ImageView ivSexBoy;
    @BindView(R2.id.tv_sex_boy)
    TextView tvSexBoy;
    @BindView(R2.id.iv_sex_girl)
    ImageView ivSexGirl;
    @BindView(R2.id.tv_sex_girl)
    TextView tvSexGirl;
    /**
     * Request codes used in onActivityResult to tell picker results from account results.
     */
    private final int REQUEST_CODE_SELECTOR = 100;
    private final int REQUEST_CODE_MODIFY_ACCOUNT = 200;
    private TimePickerView pvTime;
    /**
     * 0 means no choice and blocks finish; 1 selects the boy tile and 2 selects the girl tile.
     */
    private int sex;
    /**
     * opera stays null until an image is picked and then becomes "has". picUrl starts as the
     * social avatar URL and becomes a local file path after a pick. birth uses yyyy-MM-dd.
     */
    private String threeType, phone, opera, picUrl, head, nickName, birth;
    /**
     * Replaced in initViews by the map carried in the extras; the finish step later reads its
     * openid and unionid.
     */
    private HashMap<String, Object> mMap = new HashMap<>();

    @Override
    public int applyContent() {
        return R.layout.user_activity_modifyinfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        initViews();
    }

    private void initViews() {
        // The extras must hold a SerializableMap under "map", plus "type" and "phone". If the map
        // or type is missing, a NullPointerException is thrown here.
        Bundle bundle = getIntent().getExtras();
        SerializableMap mapBean = (SerializableMap) bundle.getSerializable("map");
        mMap = (HashMap) mapBean.getMap();
        threeType = bundle.getString("type");
        phone = bundle.getString("phone");
        // A "wechat" map must hold headimgurl and an Integer sex, or the cast throws. Every other
        // type is read as gender text plus figureurl_qq.
        if (threeType.equals("wechat")) {
            head = mMap.get("headimgurl").toString();
            sex = (int) mMap.get("sex");
        } else {
            // The male marker gives 1 and any other text gives 2, so this branch never leaves sex
            // at 0.
            if (mMap.get("gender").toString().equals("男")) {
                sex = 1;
            } else {
                sex = 2;
            }
            head = mMap.get("figureurl_qq").toString();
        }

        // Seeding picUrl with the remote avatar lets finish pass the avatar check without a new
        // pick.
        picUrl = head;
        nickName = mMap.get("nickname").toString();

        // A wechat sex other than 1 or 2, such as 0, matches neither branch. No tile is
        // highlighted and finish then asks for a gender.
        if (sex == 1) {
            llBoy.setBackgroundResource(R.drawable.login_sex_boy_shape_icon);
            llGirl.setBackgroundResource(R.drawable.login_sex_defalut_shape_icon);
            ivSexBoy.setBackgroundResource(R.drawable.ic_c_boy);
            ivSexGirl.setBackgroundResource(R.drawable.girl_pink_icon);
            tvSexBoy.setTextColor(getResources().getColor(R.color.white));
            tvSexGirl.setTextColor(Color.parseColor("#222222"));
        }else if (sex == 2){
            llGirl.setBackgroundResource(R.drawable.login_sex_girl_shape_icon);
            llBoy.setBackgroundResource(R.drawable.login_sex_defalut_shape_icon);
            ivSexGirl.setBackgroundResource(R.drawable.ic_c_girl);
            ivSexBoy.setBackgroundResource(R.drawable.boy_blue_icon);
            tvSexGirl.setTextColor(getResources().getColor(R.color.white));
            tvSexBoy.setTextColor(Color.parseColor("#222222"));
        }
        Glide.with(mContext).load(head).into(ivModifyAvatar);
        // The subtraction runs before the string concatenation, so the year minus 18 is followed
        // by "-01-01", which matches the yyyy-MM-dd format getTime produces.
        birth = Calendar.getInstance().get(Calendar.YEAR) - 18 + "-01-01";
        tvAge.setText(birth);
        edtModifyNickname.setText(nickName);
        // Must be built here, because the rl_age click calls pvTime.show() with no null check.
        initTimePicker();

    }

    @Override
    public ModifyinfoPresenter createPresenter() {
        return new ModifyinfoPresenter(this);
    }


    /**
     * For URLs under the CDN prefix, returns everything after the prefix. Otherwise returns the
     * last path segment, so "a/b/c.jpg" gives "c.jpg". A null or empty URL gives "".
     */
    private String getQiniuKeyFromUrl(String url) {
        if (StringUtil.isEmpty(url)) return "";
        if (url.startsWith("http://cdn.example/"))
            return url.substring(url.lastIndexOf("http://cdn.example/") + "http://cdn.example/".length(), url.length());
        return url.substring(url.lastIndexOf("/") + 1, url.length());
    }

    /**
     * Starts this screen for a result; the caller receives it in its own onActivityResult under
     * requestCode.
     */
    public static void toModify(Activity activity, int requestCode, UserInfo userInfo) {
        ARouter.getInstance().build("/user/path/modify")
                .withSerializable("userInfo", userInfo).navigation(activity, requestCode);
    }

    /**
     * ImagePicker is a shared instance, so it is configured before every launch: one image, camera
     * allowed, a 300px rectangular crop frame, saved at 1000x1000.
     */
    private void selectAvatar() {
        ImagePicker imagePicker = ImagePicker.getInstance();

        imagePicker.setImageLoader(new PicassoImageLoader());
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(300);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(300);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素

        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECTOR);

    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker reports success with RESULT_CODE_ITEMS rather than RESULT_OK, so the result
        // code is checked before the request code.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (requestCode == REQUEST_CODE_SELECTOR) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images == null || images.isEmpty()) {
                    showTip2(getString(R.string.imagePickErr));
                } else {
                    ImageItem imageItem = images.get(0);
                    // Swaps the remote URL for the local path and sets opera, so bindPhone
                    // receives the new image.
                    picUrl = imageItem.path;
                    opera = "has";
                    ImageLoaderProxy.getInstance().display(this, imageItem.path, R.drawable.user_avatar_default, ivModifyAvatar);
                }
            }
        } else if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_MODIFY_ACCOUNT) {
                // Clearing the task means Back cannot return to this screen.
                ARouter.getInstance().build("/app/main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
            }
        }

    }

    @OnClick({R2.id.rl_back, R2.id.fl_modify_avatar, R2.id.ll_boy, R2.id.ll_girl, R2.id.rl_age, R2.id.rl_finish})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.rl_back) {
            finish();
        } else if (i == R.id.fl_modify_avatar) {
            selectAvatar();
        } else if (i == R.id.ll_boy) {
            // Repeats the styling from initViews; the two copies must stay in step for the tiles
            // to look the same.
            sex = 1;
            llBoy.setBackgroundResource(R.drawable.login_sex_boy_shape_icon);
            llGirl.setBackgroundResource(R.drawable.login_sex_defalut_shape_icon);
            ivSexBoy.setBackgroundResource(R.drawable.ic_c_boy);
            ivSexGirl.setBackgroundResource(R.drawable.girl_pink_icon);
            tvSexBoy.setTextColor(getResources().getColor(R.color.white));
            tvSexGirl.setTextColor(Color.parseColor("#222222"));
        } else if (i == R.id.ll_girl) {
            sex = 2;
            llGirl.setBackgroundResource(R.drawable.login_sex_girl_shape_icon);
            llBoy.setBackgroundResource(R.drawable.login_sex_defalut_shape_icon);
            ivSexGirl.setBackgroundResource(R.drawable.ic_c_girl);
            ivSexBoy.setBackgroundResource(R.drawable.boy_blue_icon);
            tvSexGirl.setTextColor(getResources().getColor(R.color.white));
            tvSexBoy.setTextColor(Color.parseColor("#222222"));
        } else if (i == R.id.rl_age) {
            pvTime.show();
        } else if (i == R.id.rl_finish) {
            // Checks run in order: avatar, then gender, then date. The first failure shows a toast
            // and returns without calling the presenter.
            if (StringUtils.isNullOrEmpty(picUrl)) {
                Toasty.showTip(mContext, false, "请上传头像");
                return;
            }
            if (sex == 0) {
                Toasty.showTip(mContext, false, "请选择性别");
                return;
            }
            if (StringUtils.isNullOrEmpty(tvAge.getText().toString())) {
                Toasty.showTip(mContext, false, "请选择年龄");
                return;
            }
            // The nickname is read from the field at click time, so edits made after prefill are
            // sent. openid and unionid must exist in mMap, or toString throws.
            String s = PhoneUtils.imei(mContext);
            p.bindPhone(opera, phone, picUrl, edtModifyNickname.getText().toString(), sex, s, mMap.get("openid").toString(), threeType, mMap.get("unionid").toString(), birth);
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void success(UserInfo userInfo) {
        // Sets a static flag on the application class for the first entry into the chat room.
        ApplicationWithSDK.firstLoginFirstEnterChatRoom = true;
        int is_short_chat_role = userInfo.getIs_short_chat_role();
        // Stores 1 for any positive role value and 0 otherwise, so -1 gives 0 and 3 gives 1.
        SharedPreferenceUtils.getInstance().addConfig("roleStatus", is_short_chat_role <= 0 ? 0 : 1);
        // Sets the push alias to the user's uid; 1012 is passed as the call's sequence number.
        JPushInterface.setAlias(this, 1012, String.valueOf(userInfo.getUid()));
        ((IUserService) ARouter.getInstance().build("/user/userService").navigation()).login(userInfo);
        // The new task with a cleared task removes this and every earlier login screen from the
        // back stack; finish also closes this one.
        ARouter.getInstance().build("/app/main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
        finish();
    }

    private void initTimePicker() {//Dialog 模式下，在底部弹出

        // The callback updates birth and the label together, so bindPhone sends the date that is
        // shown.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                birth = getTime(date);
                tvAge.setText(birth);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                }).setItemVisibleCount(6)
                .setLineSpacingMultiplier(3.0f)
                .setTitleText("日期")
                .setTitleBgColor(Color.parseColor("#FFFFFF"))
                .setTitleColor(Color.parseColor("#000000"))
                .setBgColor(Color.parseColor("#FFFFFF"))
                .isAlphaGradient(true)
                .build();

        // In dialog mode the picker has a Dialog. Its container is stretched to full width at the
        // bottom, and the window slides in with a 30% background dim.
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
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * Formats with the default locale and time zone; a new formatter is made on each call.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

}
