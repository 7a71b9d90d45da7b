/*
 * Runs a two-step real-name check. Step one sends an SMS code to the routed phone number and has
 * the presenter check the typed code; the verify callback then shows step two, where the user
 * enters a name and ID-card number. The getFace callback opens face capture. The captured head
 * image goes, Base64-encoded, to a face verification API along with the name and ID, using an
 * OAuth token fetched at creation. A score above 80 hands the data to the presenter's realName,
 * and getRealNameBack then opens either the result screen or the anchor application screen,
 * depending on mUid.
 */
package com.torsarex.xiaoErduo.mvp.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.chatroom.utils.StringUtils;
import com.torsarex.xiaoErduo.face.Config;
import com.torsarex.xiaoErduo.face.FaceDetectExpActivity;
import com.torsarex.xiaoErduo.face.ImageSaveUtil;
import com.torsarex.xiaoErduo.face.ImageUtils;
import com.torsarex.xiaoErduo.mvp.presenter.RealNamePresenter;
import com.torsarex.xiaoErduo.mvp.view.RealNameView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/app/realname")
public class RealNameActivity extends MvpActivity<RealNamePresenter> implements RealNameView.View {


    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_step2)
    ImageView ivStep2;
    @BindView(R.id.aa)
    TextView aa;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.sen_yzm)
    TextView senYzm;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rl_step)
    RelativeLayout rlStep;
    @BindView(R.id.ll_stepOne)
    LinearLayout llStepOne;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.et_card)
    EditText etCard;
    @BindView(R.id.rl_step2)
    RelativeLayout rlStep2;
    @BindView(R.id.ll_stepTwo)
    LinearLayout llStepTwo;
    private TimeCount time;

    @Autowired(name = "phone")
    public String mPhone;
    @Autowired(name = "uid")
    public String mUid;
    /**
     * Either "mStep1" or "mStep2"; onBackPressed reads it to decide between going back a step and
     * leaving the screen.
     */
    private String mStep = "mStep1";
    /**
     * Request code that onActivityResult matches to recognise a returning face capture.
     */
    private int REQUEST_TRACK_FACE = 1;
    /**
     * Set in onActivityResult just before initAuthentication reads it for the request's image
     * field.
     */
    private String bitmapToBase64;
    /**
     * Stays null until the token request succeeds; initAuthentication checks it before calling the
     * API.
     */
    private String access_token;

    /**
     * Static reference to the most recently created instance, which RealResultActivity uses to
     * finish this screen.
     */
    public static Activity mActivity;

    @Override
    public RealNamePresenter createPresenter() {
        return new RealNamePresenter(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // Must run before mPhone is read below: new StringBuilder(null) throws a
        // NullPointerException.
        ARouter.getInstance().inject(this);
        FaceSDKManager.getInstance().initialize(this, Config.licenseID, Config.licenseFileName);
        tvTitle.setText("实名认证");
        // 60 seconds, ticking once per second, drives the resend button's countdown text.
        time = new TimeCount(60000, 1000);
        StringBuilder builder = new StringBuilder(mPhone);
        // Masks characters 3 to 6; for example, "13812345678" becomes "138****5678". A phone
        // string shorter than 3 characters throws here.
        builder.replace(3, 7, "****");
        tv_hint.setText("验证码将发送至:  " + builder.toString());
        // Sends the first code as soon as the screen opens, with the same 7 that the verify call
        // passes.
        p.senMsg(mPhone, 7);
        // Fetches the token early so it is usually ready by the time face capture returns.
        getAccessToken();
    }

    @OnClick({R.id.rl_back, R.id.sen_yzm, R.id.rl_step, R.id.rl_step2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_step:
                // Returns without calling the presenter when isSpace flags the code field.
                if (StringUtils.isSpace(etYzm.getText().toString())) {
                    Toasty.showTip(mContext, false, "请输入验证码");
                    return;
                }
                p.verify(mPhone, etYzm.getText().toString(), 7);
                break;
            case R.id.rl_step2:
                if (StringUtils.isSpace(etName.getText().toString())) {
                    Toasty.showTip(mContext, false, "请输入身份证姓名");
                    return;
                }
                if (StringUtils.isSpace(etCard.getText().toString())) {
                    Toasty.showTip(mContext, false, "请输入身份证号码");
                    return;
                }
                // Reached only after both the name and the card fields pass the isSpace check.
                initRealName();
                break;
            case R.id.sen_yzm:
                // The countdown does not start here; it starts in sendMsgBack.
                p.senMsg(mPhone, 7);
                break;
        }
    }

    private void initRealName() {
        p.getReqestJurisdiction(this);
    }

    @Override
    public void getFace() {
        // The result arrives in onActivityResult under REQUEST_TRACK_FACE.
        startActivityForResult(new Intent(RealNameActivity.this, FaceDetectExpActivity.class), REQUEST_TRACK_FACE);
    }

    @Override
    public void sendMsgBack() {
        // Starting the timer from this callback, not from the click, means the button locks only
        // after the send is reported.
        time.start();
    }

    @Override
    public void verify() {
        // Records step two so that the back key returns to step one instead of closing.
        mStep = "mStep2";
        ivStep2.setBackgroundResource(R.drawable.num_step2_color_icon);
        llStepOne.setVisibility(View.GONE);
        llStepTwo.setVisibility(View.VISIBLE);
    }

    @Override
    public void getRealNameBack() {
        // With no uid, this is a plain verification: the screen shows success and forwards the
        // name and card to the result screen. With a uid, it forwards only the uid to
        // ApplyAnchor_Activity. Both paths close this screen.
        if(StringUtils.isSpace(mUid)){
            Toasty.showTip(mContext, true, "实名认证成功");
            Intent intent=new Intent(mContext,RealResultActivity.class);
            intent.putExtra("type","succeed");
            intent.putExtra("name",etName.getText().toString());
            intent.putExtra("card",etCard.getText().toString());
            startActivity(intent);
            finish();
        }else{
            Intent intent=new Intent(mContext,ApplyAnchor_Activity.class);
            intent.putExtra("uid",mUid);
            startActivity(intent);
            finish();
        }

    }

    private void getAccessToken() {
        // Client-credentials token request built from string resources. tag(this) groups the
        // request under this activity in OkGo.
        OkGo.<String>get(getString(R.string.face_api_host) + "/oauth/2.0/token?" +
                "grant_type=client_credentials&" +
                "client_id=" + getString(R.string.face_client_id) + "&" +
                "client_secret=" + getString(R.string.face_client_secret))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // A body containing "error" leaves access_token null, so
                            // initAuthentication will refetch.
                            if (!jsonObject.has("error")) {
                                access_token = jsonObject.getString("access_token");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // On step two, back swaps the panels to return to step one and keeps the activity open.
        if (mStep.equals("mStep2")) {
            mStep = "mStep1";
            llStepTwo.setVisibility(View.GONE);
            llStepOne.setVisibility(View.VISIBLE);
        } else {
            finish();
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK capture proceeds; a cancelled capture leaves everything unchanged.
        if (requestCode == REQUEST_TRACK_FACE && resultCode == Activity.RESULT_OK) {
            // Reads the image the capture screen saved under "best_head.jpg".
            Bitmap bitmap = ImageSaveUtil.loadCameraBitmap(this, "best_head.jpg");
            bitmapToBase64 = ImageUtils.bitmapToBase64(bitmap);
            initAuthentication();
        }
    }

    private void initAuthentication() {
        // Without a token, the code shows a tip and starts a new fetch, then returns; the user
        // must capture a face again to retry.
        if (access_token == null) {
            Toasty.showTip(mContext, false, "认证服务暂不可用，请稍后重试");
            getAccessToken();
            return;
        }
        OkGo.<String>post(getString(R.string.face_api_host) + "/rest/2.0/face/v3/person/verify" +
                "?access_token=" + access_token)
                .tag(this)
                .headers("Content-Type", "application/json")
                .params("image", bitmapToBase64)
                .params("image_type", "BASE64")
                .params("quality_control", "LOW")
                .params("name", etName.getText().toString())
                .params("id_card_number", etCard.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // A body without "error_code" is ignored: no screen opens.
                            boolean result = jsonObject.has("error_code");
                            if (result) {
                                int result1 = jsonObject.getInt("error_code");
                                // Code 0 with a result is judged on score alone. For example, 85.5
                                // passes and moves on to realName, while exactly 80 opens the fail
                                // screen. A non-zero code also opens the fail screen.
                                if (result1 == 0) {
                                    if (jsonObject.has("result")) {
                                        JSONObject jsonObject1 = jsonObject.getJSONObject("result");
                                        double score = jsonObject1.getDouble("score");
                                        if (score > 80) { //人脸校验通过
                                            p.realName(mPhone,etName.getText().toString(),etCard.getText().toString());
                                        } else {
                                            Intent intent = new Intent(mContext, RealResultActivity.class);
                                            intent.putExtra("type", "fail");
                                            startActivity(intent);
                                        }
                                    }
                                } else {
                                    Intent intent = new Intent(mContext, RealResultActivity.class);
                                    intent.putExtra("type", "fail");
                                    startActivity(intent);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Intent intent = new Intent(mContext, RealResultActivity.class);
                            intent.putExtra("type", "fail");
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
    /**
     * Countdown for the resend button: each tick shows the remaining seconds and disables the
     * button, and finishing restores the label and makes it clickable again.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish()  {
            // The views may already be unbound when the timer fires, so each callback checks for
            // null.
            if( senYzm != null) {

                senYzm.setText("获取验证码");
                senYzm.setClickable(true);
            }
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished)  {
            if( senYzm != null) {

                senYzm.setClickable(false);
                // Integer division truncates; for example, 59400 ms remaining shows "59s".
                senYzm.setText( millisUntilFinished / 1000  + "s");
            }
        }
    }
    @Override
    protected void onDestroy() {
        if (time != null) {
            // Cancelling stops any further ticks after the activity is destroyed.
            time.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int applyContent() {
        return R.layout.activity_real_name;
    }

}
