/*
 * Loads the mine page and resolves the user's own chatroom. `initData` fires the user-info, banner
 * and red-point requests in parallel and pushes all three results to the view only after every one
 * has returned. `myChatroom` asks the server for the user's room and, based on a status code,
 * tells the view to manage it and possibly join it. Failures from both paths are shown as tips.
 */
package com.torsarex.xiaoErduo.mvp.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.http.beans.MineDataWrapper;
import com.torsarex.xiaoErduo.http.beans.MyChatroom;
import com.torsarex.xiaoErduo.http.beans.ResponseBean;
import com.torsarex.xiaoErduo.http.beans.UserInfoData;
import com.torsarex.xiaoErduo.utils.RxUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Function3;

import java.util.List;

public class MinePresenter extends MvpPresenter<com.torsarex.xiaoErduo.mvp.view.MineView.View>
        implements com.torsarex.xiaoErduo.mvp.view.MineView.Presenter {
    private final com.torsarex.xiaoErduo.http.ApiInterface apiInterface = HttpApiProxy.getInstance().create(com.torsarex.xiaoErduo.http.ApiInterface.class);

    public MinePresenter(com.torsarex.xiaoErduo.mvp.view.MineView.View viewProxy) {
        super(viewProxy);
    }

    /**
     * An empty or null banner type stops the call before any request is made and shows a tip from
     * the string resource.
     */
    @Override
    @SuppressLint( {"CheckResult", "unchecked"} )
    public void initData(String bannerType) {
        if (TextUtils.isEmpty(bannerType)) {
            v.showTip2(mContext.getString(R.string.deliveryIsNull));
            return;
        }
        // `zip` pairs one response from each of the three requests into a wrapper, and the third
        // request asks for red points of types "1,2". If any request fails, the combined stream
        // fails, `onErrors` shows the message, and none of the three view updates run.
        Observable.zip(apiInterface.getUserInfo(), apiInterface.banner(bannerType, 1), apiInterface.redPoint("1,2"),
                new Function3<ResponseBean<com.torsarex.xiaoErduo.http.beans.UserInfoData>, ResponseBean<List<com.torsarex.xiaoErduo.http.beans.BannerBean>>, ResponseBean<List<com.torsarex.xiaoErduo.http.beans.RedpointBean>>, MineDataWrapper>() {

                    @Override
                    public MineDataWrapper apply(ResponseBean<com.torsarex.xiaoErduo.http.beans.UserInfoData> userInfoResponse, ResponseBean<List<com.torsarex.xiaoErduo.http.beans.BannerBean>> bannerResponse, ResponseBean<List<com.torsarex.xiaoErduo.http.beans.RedpointBean>> redPointResponse) throws Exception {
                        // The wrapper takes only the data part of each response; status fields in
                        // the responses are not checked here.
                        MineDataWrapper wrapper = new MineDataWrapper();
                        wrapper.setBanners(bannerResponse.getData());
                        wrapper.setRedpoints(redPointResponse.getData());
                        wrapper.setUserInfoData(userInfoResponse.getData());
                        return wrapper;
                    }
                })
                .compose(RxUtil.<MineDataWrapper>scheduler())
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<MineDataWrapper>() {
                    // The view is updated in a fixed order: banners first, then red points, then
                    // user info.
                    @Override
                    public void onSuccess(MineDataWrapper wrapper) {
                        List<com.torsarex.xiaoErduo.http.beans.BannerBean> banners = wrapper.getBanners();
                        v.updateBanners(banners);

                        List<com.torsarex.xiaoErduo.http.beans.RedpointBean> redpoints = wrapper.getRedpoints();
                        v.updateRedpoints(redpoints);

                        UserInfoData userInfoData = wrapper.getUserInfoData();
                        v.updateUserInfo(userInfoData);
                    }

                    @Override
                    public void onErrors(String message) {
                        v.showTip(false, message);
                    }
                });
    }

    @Override
    @SuppressLint( "CheckResult" )
    public void myChatroom() {
        // The progress dialog transformer wraps the request, so a dialog is shown while the room
        // lookup runs.
        HttpApiProxy.getInstance().create(com.torsarex.xiaoErduo.http.ApiInterface.class)
                .myChatroom()
                .compose(RxUtil.scheduler())
                .compose(RxUtil.<ResponseBean<MyChatroom>>withDialog(v))
                .compose(lifecycleProvider)
                .subscribeWith(new BaseObservable<ResponseBean<MyChatroom>>() {
                    @Override
                    public void onSuccess(ResponseBean<MyChatroom> bean) {
                        MyChatroom data = bean.getData();
                        // When the response carries no room data, the server's info text is shown
                        // instead.
                        if (data == null) {
                            v.showTip(false, bean.getInfo());
                            return;
                        }
                        // Codes 221 and 223 only open room management. Code 222 opens management
                        // and also joins the room. Any other code leaves the view unchanged.
                        switch (data.getCode()) {
                            case 221:
                            case 223:
                                v.managerChatroom(data.getChatroom_id(), data.getEasemob_chatroom_id());
                                break;
                            case 222:
                                v.managerChatroom(data.getChatroom_id(), data.getEasemob_chatroom_id());
                                v.joinChatroom(data.getChatroom_id(), data.getEasemob_chatroom_id());
                                break;
                        }
                    }

                    @Override
                    public void onErrors(String message) {
                        v.showTip(false, message);
                    }
                });
    }
}
