/*
 * Retrofit interface for the play-offering feature. Each method maps to one HTTP endpoint and
 * returns an RxJava Observable of ResponseBean, and the request is sent when that Observable is
 * subscribed. The read calls fetch categories, types, tags, the user's own plays, edit info, an
 * upload token and a rule URL. The write calls publish, edit, reprice, start, stop and delete
 * plays, and accept, cancel and complete orders. Values travel as @Query entries in the URL, as
 * @Path segments, or as @Field entries in the form body on @FormUrlEncoded methods.
 */
package com.torsarex.xiaoErduo.playwith;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.playwith.beans.ChatOrderWidthData;
import com.torsarex.xiaoErduo.playwith.beans.EditPlayData;
import com.torsarex.xiaoErduo.playwith.beans.MyPlayData;
import com.torsarex.xiaoErduo.playwith.beans.PlayPublished;
import com.torsarex.xiaoErduo.playwith.beans.PublishCategory;
import com.torsarex.xiaoErduo.playwith.beans.PublishDesc;
import com.torsarex.xiaoErduo.playwith.beans.PublishType;
import com.torsarex.xiaoErduo.playwith.beans.QiniuToken;
import com.torsarex.xiaoErduo.playwith.beans.RuleUrl;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IPlayService {

    @GET("/api/addser/addsertwocategory")
    Observable<ResponseBean<List<PublishType>>> getPublishTypes(@Query("id") String id);

    @GET("/api/addser/addertag")
    Observable<ResponseBean<List<PublishDesc>>> getPublishTag(@Query("id") String id);

    @GET("/api/adder/useradder")
    Observable<ResponseBean<List<MyPlayData>>> getMyPlayList();

    @GET("/api/adder/editinfo")
    Observable<ResponseBean<EditPlayData>> getPlayEditData(@Query("adderId") int id);

    /**
     * The uid string replaces {uid} in the path, and Retrofit URL-encodes it by default.
     */
    @GET("/api/adderorder/chatindex/{uid}")
    Observable<ResponseBean<ChatOrderWidthData>> getOrderWithUid(@Path("uid") String uid);

    @POST("/api/adder/deleteuseradder")
    Observable<ResponseBean> deleteMyPlay(@Query("id") int id);

    @POST("/api/adder/stopadder")
    Observable<ResponseBean> stopPlay(@Query("id") int id);

    @POST("/api/adder/beginadder")
    Observable<ResponseBean> beginMyPlay(@Query("id") int id);

    @POST("/api/adder/updateprice")
    Observable<ResponseBean> updatePrice(@Query("id") int id, @Query("priceId") int priceId);

    @GET("/api/qiniu/token")
    Observable<ResponseBean<QiniuToken>> getQiniuToken();

    @GET("/api/great/url")
    Observable<ResponseBean<RuleUrl>> getPublishTreaty();

    @FormUrlEncoded
    @POST("/api/adder/releaseadder")
    Observable<ResponseBean<PlayPublished>> publishPlay(@Field("game_id") int gid, @Field("adder_game_id") int aid,
                                                        @Field("adder_service_id") int asid,
                                                        @Field("adder_service_price_id") int apid,
                                                        @Field("tag") String t,
                                                        @Field("content") String c,
                                                        @Field("service_path") String vcover,
                                                        @Field("code") String code);

    @GET("/api/addser/addsercategory")
    Observable<ResponseBean<List<PublishCategory>>> getPublishCategories();

    @FormUrlEncoded
    @POST("/api/adder/order/{order_id}/receive")
    Observable<ResponseBean> acceptOrder(@Path("order_id") int oid, @Field("test") int t);

    @POST("/api/adder/order/{orderid}/cancel")
    Observable<ResponseBean> bossCancelOrder(@Path("orderid") int oid);

    @FormUrlEncoded
    @POST("/api/adder/order/{order_id}/complete")
    Observable<ResponseBean> finishOrder(@Path("order_id") int oid, @Field("test") int t);

    /**
     * This call has two path segments, the int order id and the string feedback id, and Retrofit
     * throws if a path value is null.
     */
    @FormUrlEncoded
    @POST("/api/adder/order/{order_id}/feedback/{feedback_id}/cancel")
    Observable<ResponseBean> cancleShensu(@Path("order_id") int oid, @Path("feedback_id") String fid, @Field("test") int t);

    @POST("/api/adder/updateadder")
    Observable<ResponseBean<PlayPublished>> editPlay(@Query("content") String desc,
                                                              @Query("adderId") int id,
                                                              @Query("service_path") String servicePath,
                                                              @Query("tags") String tags,
                                                              @Query("code") String code,
                                                              @Query("is_display_position") int isDisplay);

}
