/*
 * Lets the user pick a diamond recharge package from a grid and pay for it with Alipay or WeChat
 * Pay. onCreate injects the routed extras, registers with EventBus and asks the presenter for
 * packages, and getRechargeInfo fills the grid with the first package preselected. The recharge
 * click sends the chosen money and pay type to the presenter, and its order reply starts the
 * matching payment SDK. The Alipay result returns through mHandler and the WeChat result through
 * getWxCode, and both show the diamond count saved when the package was chosen.
 */
package com.torsarex.xiaoErduo.mvp.activities.wallet;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.chatroom.utils.StringUtils;
import com.torsarex.xiaoErduo.chatroom.utils.ToastUtil;
import com.torsarex.xiaoErduo.http.beans.DiamondOrderBean;
import com.torsarex.xiaoErduo.http.beans.RechargeDiamondBean;
import com.torsarex.xiaoErduo.http.beans.WxPayBean;
import com.torsarex.xiaoErduo.mvp.activities.adapter.RechargeDiamondAdapter;
import com.torsarex.xiaoErduo.mvp.presenter.RechargeDiamondPresenter;
import com.torsarex.xiaoErduo.mvp.view.RechargeDiamondView;
import com.torsarex.xiaoErduo.user.utils.PhoneUtils;
import com.torsarex.xiaoErduo.utils.CommonItemDecoration;
import com.torsarex.xiaoErduo.widget.pay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值主页面
 */
@Route(path = "/app/recharge")
public class RechargeDiamondMainActivity extends MvpActivity<RechargeDiamondPresenter>
                 implements RechargeDiamondView.View{


    /**
     * Tags messages from the Alipay thread. mHandler ignores any other what value.
     */
    private static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_documents)
    TextView tvDocuments;
    @BindView(R.id.rv_recharge)
    RecyclerView rvRecharge;
    @BindView(R.id.rl_zfb)
    RelativeLayout rlZfb;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.rl_recharge)
    RelativeLayout rlRecharge;
    @BindView(R.id.tv_rechargeHint)
    TextView tvRechargeHint;
    @BindView(R.id.ll_rechargeHint)
    LinearLayout llRechargeHint;
    /**
     * ARouter.inject fills type, chatRoomEaseId and chatRoomId. When type is blank, leaving posts
     * "conversion" and closes, and otherwise leaving reopens the chat room with these three
     * values.
     */
    @Autowired(name = "type")
    public String type;
    @Autowired(name = "easemob_chatroom_id")
    public String chatRoomEaseId;
    @Autowired(name = "chatroom_id")
    public int chatRoomId;
    private RechargeDiamondAdapter adapter;
    /**
     * The pay type sent with the order. It starts as Alipay and changes only on the rl_wx and
     * rl_zfb clicks.
     */
    private String mPayType = "alipay_app";
    private ArrayList<RechargeDiamondBean.RechargeDataBean> mDatas = new ArrayList<>();
    /**
     * money and mDiamondNum are always set together from one package, in the item click or in
     * getRechargeInfo, and stay unset until a package is chosen or preselected.
     */
    private String money;
    private String mDiamondNum;

    @Override
    public RechargeDiamondPresenter createPresenter() {
        return new RechargeDiamondPresenter(this);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before anything reads type or chatRoomId. The register call is paired
        // with unregister in onDestroy.
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
        tvTitle.setText("钻石充值");
        initAdapter();
        p.getRechargeInfo();
    }


    private void initAdapter() {
        // Three columns.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        rvRecharge.setLayoutManager(manager);
        adapter = new RechargeDiamondAdapter(mContext, R.layout.recharge_diamond_item_layout, mDatas);
        rvRecharge.setAdapter(adapter);
        rvRecharge.addItemDecoration(new CommonItemDecoration(3, 30, true));
        rvRecharge.setNestedScrollingEnabled(false);
        // Makes the grid single-select. Only the tapped item is marked selected, and its money and
        // diamond count are copied. Example: tapping position 2 of 6 clears the flag on positions
        // 0, 1, 3, 4 and 5. The whole grid is redrawn so the old highlight disappears.
        adapter.setOnItemClickListener((position) -> {
            for (int i = 0; i < mDatas.size(); i++) {
                if (i == position) {
                    mDatas.get(i).setSelected(true);
                    money = mDatas.get(i).getMoney();
                    mDiamondNum = mDatas.get(i).getDiamond();
                } else {
                    mDatas.get(i).setSelected(false);
                }
            }
            adapter.notifyDataSetChanged();
        });

    }


    @OnClick({R.id.rl_back, R.id.rl_recharge, R.id.rl_wx, R.id.rl_zfb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // Same exit as onBackPressed.
                if (StringUtils.isSpace(type)) {
                    EventBus.getDefault().post("conversion");
                    finish();
                } else {
                    ARouter.getInstance().build("/chatroom/main")
                            .withString("chatRoomId", String.valueOf(chatRoomId))
                            .withString("chatRoomEaseId", chatRoomEaseId)
                            .withString("type", type)
                            .navigation();
                    finish();
                }
                break;
            case R.id.rl_recharge:
                // No order is placed until a package is selected.
                if (StringUtils.isSpace(money)) {
                    ToastUtil.showToast(mContext, "请选择充值钻石数量");
                    return;
                }
                // Each order carries the device IMEI, and the last argument is passed empty.
                String imei = PhoneUtils.imei(mContext);
                // Any pay type other than alipay_app takes the WeChat order path.
                if (mPayType.equals("alipay_app")) {
                    p.getDiamondOrder(money, mPayType, imei, "");
                } else {
                    p.getDiamondWxOrder(money, mPayType, imei, "");
                }

                break;
            case R.id.rl_wx:
                // The chosen option is shown only by the backgrounds, so each case sets both icons
                // along with mPayType.
                mPayType = "weixin_app";
                rlZfb.setBackgroundResource(R.drawable.zfb_unchecked_icon);
                rlWx.setBackgroundResource(R.drawable.wx_checked_icon);
                break;
            case R.id.rl_zfb:
                mPayType = "alipay_app";

                rlZfb.setBackgroundResource(R.drawable.zfb_checked_icon);
                rlWx.setBackgroundResource(R.drawable.wx_unchecked_icon);
                break;
        }
    }

    @Override
    public int applyContent() {
        return R.layout.activity_recharge_diamond_main;
    }

    @Override
    public void getRechargeInfo(RechargeDiamondBean data) {
        mDatas.clear();
        // Preselects the first package so recharge works without a tap. With an empty list, money
        // and mDiamondNum keep their earlier values.
        if (data.getRecharge_data().size() > 0) {
            data.getRecharge_data().get(0).setSelected(true);
            money = data.getRecharge_data().get(0).getMoney();
            mDiamondNum = data.getRecharge_data().get(0).getDiamond();
        }
        mDatas.addAll(data.getRecharge_data());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getDiamondOrderBack(DiamondOrderBean data) {
        initAliPay(data);
    }

    @Override
    public void getDiamondWxOrder(WxPayBean data) {
        initWxPay(data);
    }

    private void initWxPay(WxPayBean data) {
        // registerApp uses the app id from the server's order, and every PayReq field is copied
        // from weixin_params. sendReq only hands the request to WeChat, and this activity handles
        // the outcome in getWxCode.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        api.registerApp(data.getWeixin_params().getAppid());
        PayReq request = new PayReq();
        request.appId = data.getWeixin_params().getAppid();
        request.partnerId = data.getWeixin_params().getPartnerid();
        request.prepayId = data.getWeixin_params().getPrepayid();
        request.packageValue = data.getWeixin_params().getPackageX();
        request.nonceStr = data.getWeixin_params().getNoncestr();
        request.timeStamp = data.getWeixin_params().getTimestamp();
        request.sign = data.getWeixin_params().getSign();
        api.sendReq(request);
    }

    private void initAliPay(DiamondOrderBean data) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map is
        // handed back through mHandler because views may only be changed on the main thread.
        Runnable payRunnable = () -> {

            Map<String, String> payResult = new PayTask(RechargeDiamondMainActivity.this).payV2(data.getAlipay_params(), true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = payResult;
            mHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();// 判断resultStatus 为9000则代表支付成功
                // Only status "9000" counts as success and shows the hint with mDiamondNum. "6001"
                // reports a cancel, and every other status reports a failure.
                if (TextUtils.equals(resultStatus, "9000")) {
                    llRechargeHint.setVisibility(View.VISIBLE);
                    tvRechargeHint.setText("充值钻石 " + mDiamondNum);
                    Toasty.showTip(mContext, true, "充值成功!");

                } else if (TextUtils.equals(resultStatus, "6001")) {
                    Toasty.showTip(mContext, false, "充值取消!");
                }
                else {
                    Toasty.showTip(mContext, false, "充值失败!");
                }
            }
        }
    };



    @Override
    public void onBackPressed() {
        // Same exit as the back button. A blank type posts "conversion" and closes. Otherwise it
        // opens /chatroom/main with chatRoomId as a string, chatRoomEaseId and type, then closes.
        if (StringUtils.isSpace(type)) {
            EventBus.getDefault().post("conversion");
            finish();
        } else {
            ARouter.getInstance().build("/chatroom/main")
                    .withString("chatRoomId", String.valueOf(chatRoomId))
                    .withString("chatRoomEaseId", chatRoomEaseId)
                    .withString("type", type)
                    .navigation();
            finish();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void getWxCode(String errCode) {
        if (errCode.equals("0")) {
            llRechargeHint.setVisibility(View.VISIBLE);
            tvRechargeHint.setText("充值钻石 " + mDiamondNum);
            Toasty.showTip(mContext, true, "充值成功!");
        } else if (errCode.equals("-1")) {
            Toasty.showTip(mContext, false, "充值失败!");
        } else if (errCode.equals("-2")) {
            Toasty.showTip(mContext, false, "充值取消!");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the destroyed activity stops receiving
        // String events.
        EventBus.getDefault().unregister(this);
    }
}
