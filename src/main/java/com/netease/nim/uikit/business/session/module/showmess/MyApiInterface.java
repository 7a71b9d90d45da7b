/*
 * Retrofit GET whose uid argument fills the path and which emits the user info wrapped in
 * ResponseBean.
 */
package com.netease.nim.uikit.business.session.module.showmess;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface MyApiInterface {

    @GET("/api/user/{uid}/info")
    Observable<ResponseBean<UserInfoBean>> getUserDataInfo(@Path("uid") String uid);
}
