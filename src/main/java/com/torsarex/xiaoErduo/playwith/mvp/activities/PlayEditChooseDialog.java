/*
 * Presents a bottom-anchored choice screen for one service item passed in by the caller, offering
 * price change, content edit, delete or cancel. initView sizes the window and reads the "data" and
 * "position" extras. Price and edit open PlayEditPriceDialog or EditPlayActivity for a result.
 * Delete calls deleteMyPlay through HttpApiProxy. RESULT_OK goes back to the caller only after a
 * successful delete or an OK from either child screen, which is what makes the caller reload.
 */
package com.torsarex.xiaoErduo.playwith.mvp.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.playwith.IPlayService;
import com.torsarex.xiaoErduo.playwith.R;
import com.torsarex.xiaoErduo.playwith.beans.MyPlayData;
import com.torsarex.xiaoErduo.playwith.utils.RxUtils;

/**
 * 陪玩编辑选择框
 */
public class PlayEditChooseDialog extends AppCompatActivity{


    private Unbinder unbinder;
    /**
     * Request codes for the two child screens. onActivityResult handles both the same way.
     */
    private final int REQUEST_CODE_EDIT_CONTENT = 1001;
    private final int REQUEST_CODE_UPDATE_PRICE = 1002;
    /**
     * Both are set once in initView from the launching intent and read by the actions in
     * onViewClicked.
     */
    private MyPlayData mMyPlayData;
    private int mChangePosition;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is added, so this has to precede
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.play_popup_myplay_edit);
        unbinder = ButterKnife.bind(this);
        setTitle("");
        initView();

    }

    private void initView() {
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        DisplayMetrics dm = new DisplayMetrics();
        d.getMetrics(dm);
        // Width is the full display width and height wraps the content. For example, a
        // 1080-pixel-wide display gives p.width 1080. With BOTTOM gravity the window sits at the
        // screen's lower edge.
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        p.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度自适应
        p.width = dm.widthPixels; // 宽度设置为屏幕宽度
        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.BOTTOM);

        mMyPlayData = (MyPlayData) getIntent().getSerializableExtra("data");
        mChangePosition = getIntent().getIntExtra("position",-1);
        // A missing item or a position of -1 shows an error tip and returns without closing the
        // screen.
        if (mMyPlayData==null||mChangePosition==-1){
            Toasty.showTip(this, false,"\u53c2\u6570\u9519\u8bef");
            return;
        }
    }

    @SuppressLint({"CheckResult", "unchecked"})
    @OnClick({R.id.popup_price, R.id.popup_edit, R.id.popup_delete, R.id.popup_cancel})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.popup_price) {
            // Price can be edited only when is_audit is neither 0 nor 2 and stop_order is not 0.
            // Each blocked case shows its own tip and keeps the dialog open. For example, is_audit
            // 1 with stop_order 1 opens PlayEditPriceDialog.
            if (mMyPlayData.is_audit==0){
                Toasty.showTip(this, false,"\u5ba1\u6838\u4e2d\u65e0\u6cd5\u7f16\u8f91");
            }else if (mMyPlayData.is_audit==2){
                Toasty.showTip(this, false,"\u5ba1\u6838\u5931\u8d25\u65e0\u6cd5\u7f16\u8f91");
            }else if (mMyPlayData.stop_order==0) {
                Toasty.showTip(this, false,"\u8bf7\u505c\u6b62\u63a5\u5355");
            }else {
                startActivityForResult(new Intent(this, PlayEditPriceDialog.class)
                                .putExtra("data",mMyPlayData)
                                .putExtra("position",mChangePosition),
                        REQUEST_CODE_UPDATE_PRICE);
            }

        } else if (id == R.id.popup_edit) {
            // The edit screen gets only the item's id and position, not the whole item.
            startActivityForResult(new Intent(this, EditPlayActivity.class)
                    .putExtra("id",mMyPlayData.id)
                    .putExtra("position",mChangePosition),REQUEST_CODE_EDIT_CONTENT);
        } else if (id == R.id.popup_delete) {
            // On success, RESULT_OK is set before finish so the caller reloads its list. On error,
            // the dialog finishes with no result, so the caller keeps its list.
            HttpApiProxy.getInstance().create(IPlayService.class).deleteMyPlay(mMyPlayData.id)
                    .compose(RxUtils.scheduler())
                    .subscribeWith(new BaseObservable<Object>() {
                        @Override
                        public void onSuccess(Object o) {
                            Toasty.showTip(PlayEditChooseDialog.this,true,"\u5220\u9664\u6210\u529f");
                            setResult(Activity.RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onErrors(String msg) {
                            Toasty.showTip(PlayEditChooseDialog.this,false,"\u64cd\u4f5c\u5931\u8d25");
                            finish();
                        }
                    });

        } else if (id == R.id.popup_cancel) {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The enter animation is applied in onStart, so it runs each time the activity starts.
        overridePendingTransition(R.anim.slide_bottom_in, 0);
    }


    @Override
    public void finish() {
        super.finish();
        // Overriding finish gives every close path, including the one in onActivityResult, the
        // same slide-out animation.
        overridePendingTransition(0, R.anim.slide_bottom_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==Activity.RESULT_OK){
            switch (requestCode){
                case REQUEST_CODE_EDIT_CONTENT:
                case REQUEST_CODE_UPDATE_PRICE:
                    setResult(Activity.RESULT_OK);
                    break;
            }
        }
        // Returning from either child screen always closes this dialog as well. Only an OK result
        // is passed on to the caller.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
