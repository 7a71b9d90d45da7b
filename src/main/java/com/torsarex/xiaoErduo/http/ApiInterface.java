/*
 * Declares the app's HTTP endpoints for Retrofit: each abstract method maps to one request whose
 * verb and path come from its annotations, with arguments sent as URL query values, form fields or
 * path segments. Most replies are parsed into a ResponseBean typed with the expected payload, or
 * left raw where no payload type is given; getResult alone returns a bare Entity. Every method
 * returns an RxJava Observable, so the request is sent on subscription and its result or error
 * arrives through that stream. sendCode and getSendMsg post to the same path, with mobile and type
 * in the URL for one and in a form body for the other.
 */
package com.torsarex.xiaoErduo.http;

import com.torsarex.xiaoErduo.base.frames.database.tables.AD_A;
import com.torsarex.xiaoErduo.http.beans.AllCategoriesData;
import com.torsarex.xiaoErduo.http.beans.BannerBean;
import com.torsarex.xiaoErduo.http.beans.CharmListBean;
import com.torsarex.xiaoErduo.http.beans.ChatRoomBannerBean;
import com.torsarex.xiaoErduo.http.beans.ChatRoomTag;
import com.torsarex.xiaoErduo.http.beans.ChatroomMine;
import com.torsarex.xiaoErduo.http.beans.DiamondOrderBean;
import com.torsarex.xiaoErduo.http.beans.Entity;
import com.torsarex.xiaoErduo.http.beans.FlashChatApplyBean;
import com.torsarex.xiaoErduo.http.beans.FlashChatInfoBean;
import com.torsarex.xiaoErduo.http.beans.GuessLikeBean;
import com.torsarex.xiaoErduo.http.beans.HomeFlashChatBean;
import com.torsarex.xiaoErduo.http.beans.IssueBean;
import com.torsarex.xiaoErduo.http.beans.LiveStatusBean;
import com.torsarex.xiaoErduo.http.beans.MyCharmBean;
import com.torsarex.xiaoErduo.http.beans.MyChatroom;
import com.torsarex.xiaoErduo.http.beans.OvertimeBean;
import com.torsarex.xiaoErduo.http.beans.PaihangbangBean;
import com.torsarex.xiaoErduo.http.beans.PiazzaChatroomTag;
import com.torsarex.xiaoErduo.http.beans.QrShareBean;
import com.torsarex.xiaoErduo.http.beans.ReadyInfoBean;
import com.torsarex.xiaoErduo.http.beans.RechargeDiamondBean;
import com.torsarex.xiaoErduo.http.beans.RedpointBean;
import com.torsarex.xiaoErduo.http.beans.ResponseBean;
import com.torsarex.xiaoErduo.http.beans.SendGiftBean;
import com.torsarex.xiaoErduo.http.beans.SinglePageBean;
import com.torsarex.xiaoErduo.http.beans.TxInfoBean;
import com.torsarex.xiaoErduo.http.beans.UserInfoBean;
import com.torsarex.xiaoErduo.http.beans.UserInfoData;
import com.torsarex.xiaoErduo.http.beans.UserRoleWrapperBean;
import com.torsarex.xiaoErduo.http.beans.VipLevelBean;
import com.torsarex.xiaoErduo.http.beans.WxPayBean;
import com.torsarex.xiaoErduo.http.beans.XMarBean;
import com.torsarex.xiaoErduo.user.beans.AttentionStatus;
import com.torsarex.xiaoErduo.user.beans.QiniuToken;
import com.torsarex.xiaoErduo.user.beans.TxUserBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paths begin with a slash, so Retrofit resolves them from the base URL's host root and drops any
 * path segment of that URL. Methods marked FormUrlEncoded send their Field arguments as a form
 * body, and Retrofit refuses Field parameters on a method without that mark. A POST with no Field
 * parameters, such as heartbeat or action, goes out with an empty body. A null String Query or
 * Field value is omitted, while a null Path value makes the call throw. getDiamondOrder and
 * getDiamonWxdOrder send identical fields to one path and differ only in the payload type the
 * reply is parsed into.
 */
public interface ApiInterface {

    /**
     * Interface fields are implicitly public static final, so this root is readable as
     * ApiInterface.baseUrl. getResult's path already carries a fixed query, and Retrofit appends
     * its Query value after it: getResult("abc") resolves to /sug?code=utf-8&q=abc.
     */
    String baseUrl = "https://suggest.taobao.com";

    /**
     * 发送验证码接口
     */
    @POST("/api/sms/send/code")
    Observable<ResponseBean> sendCode(@Query("mobile") String phone, @Query("type") int type);

    /**
     * 发送验证码接口（表单提交）
     */
    @FormUrlEncoded
    @POST("/api/sms/send/code")
    Observable<ResponseBean> getSendMsg(@Field("mobile") String phone, @Field("type") int type);

    /**
     * 验证码检验
     */
    @FormUrlEncoded
    @POST("/api/sms/check")
    Observable<ResponseBean> checkCode(@Field("mobile") String phone, @Field("type") int type, @Field("code") String code);


    /**
     * 发起闪聊申请
     */
    @POST("/api/shortChat/apply")
    Observable<ResponseBean<FlashChatApplyBean>> applyFlashChat();

    /**
     * 闪聊详情
     */
    @GET("/api/shortChat/chat")
    Observable<ResponseBean<FlashChatInfoBean>> flashChatInfo(@Query("id") int id);

    /**
     * 闪聊分享信息
     */
    @GET("/api/shortChat/share")
    Observable<ResponseBean<QrShareBean>> flashChatShare(@Query("id") int id);

    /**
     * 闪聊角色
     */
    @GET("/api/shortChat/role")
    Observable<ResponseBean<UserRoleWrapperBean>> flashChatRoles();

    /**
     * 切换闪聊角色
     */
    @FormUrlEncoded
    @POST("/api/shortChat/role/update")
    Observable<ResponseBean> updateRole(@Field("id") int id);

    /**
     * 取消闪聊配对
     */
    @POST("/api/shortChat/cancelMatch")
    Observable<ResponseBean> cancelMapping();

    /**
     * 接受闪聊
     */
    @FormUrlEncoded
    @POST("/api/shortChat/accept")
    Observable<ResponseBean> acceptFlashChat(@Field("id") int id, @Field("user_id") int user_id);

    /**
     * 传送闪聊准备数据
     *
     * @param id        短聊id
     * @param longitude 经度
     * @param latitude  纬度
     */
    @FormUrlEncoded
    @POST("/api/shortChat/prepare")
    Observable<ResponseBean> ready(@Field("id") int id, @Field("longitude") double longitude, @Field("latitude") double latitude);

    /**
     * 获取闪聊准备信息
     *
     * @param id 短聊id
     */
    @GET("/api/shortChat/planData")
    Observable<ResponseBean<ReadyInfoBean>> readyInfo(@Query("id") int id);

    /**
     * 闪聊评价
     */
    @FormUrlEncoded
    @POST("/api/shortChat/appraise")
    Observable<ResponseBean> evaluation(@Field("id") int id, @Field("type") int type);

    /**
     * 闪聊首页
     */
    @GET("/api/shortChat/home")
    Observable<ResponseBean<HomeFlashChatBean>> homeFlashChat();

    /**
     * 我的聊天室页面
     */
    @GET("/api/chatroom/mine")
    Observable<ResponseBean<ChatroomMine>> mine();

    /**
     * 闪聊增加时长接口
     */
    @FormUrlEncoded
    @POST("/api/shortChat/addTime")
    Observable<ResponseBean<OvertimeBean>> addTime(@Field("id") int id);

    /**
     * Takes no parameters, and the payload is typed as a list of PaihangbangBean, so callers
     * iterate it rather than read one object.
     */
    @GET("/api/chatroom/index-rank")
    Observable<ResponseBean<List<PaihangbangBean>>> paihangbang();

    /**
     * No argument names the user, unlike getUserDataInfo, which puts a uid in the path.
     */
    @GET("/api/chatroom/owner")
    Observable<ResponseBean<MyChatroom>> myChatroom();

    /**
     * Returns a list of ChatRoomTag, whereas PiazzachatRoomTags calls a different path and returns
     * a single PiazzaChatroomTag.
     */
    @GET("/api/chatroom/type")
    Observable<ResponseBean<List<ChatRoomTag>>> chatRoomTags();

    /**
     * row is an int, so it is always sent: getXmar(3) requests /api/chatroom/rank/three?row=3.
     */
    @GET("/api/chatroom/rank/three")
    Observable<ResponseBean<List<XMarBean>>> getXmar(@Query("row") int row);

    /**
     * 获取广告
     */
    @GET("/api/advert/list")
    Observable<ResponseBean<List<AD_A>>> getAd(@Query("deliveaddress") int deliveaddress);

    /**
     * 获取banner
     */
    @GET("/api/banner/list")
    Observable<ResponseBean<List<BannerBean>>> banner(@Query("delivery") String str,
                                                      @Query("banner_category") int banner_category);

    /**
     * 获取直播间banner
     */
    @GET("/api/banner/chatroom/list")
    Observable<ResponseBean<List<ChatRoomBannerBean>>> chatRoomBanner(@Query("banner_category") int banner_category);

    /**
     * 查看订单 去付款
     */
    @FormUrlEncoded
    @POST("/api/pay/order/adder")
    Observable<ResponseBean<DiamondOrderBean>> getDiamondOrder(@Field("money") String money, @Field("payment_type") String payment_type,@Field("imei") String imei, @Field("openId") String openId);

    /**
     * 查看订单 去付款
     */
    @FormUrlEncoded
    @POST("/api/pay/order/adder")
    Observable<ResponseBean<WxPayBean>> getDiamonWxdOrder(@Field("money") String money, @Field("payment_type") String payment_type,@Field("imei") String imei, @Field("openId") String openId);

    /**
     * 获取用户信息
     */
    @GET("/api/user/info")
    Observable<ResponseBean<UserInfoData>> getUserInfo();

    /**
     * 获取七牛的token
     */
    @GET("/api/qiniu/token")
    Observable<ResponseBean<QiniuToken>> getQiniuToken();

    /**
     * 获取搜索建议
     */
    @GET("/sug?code=utf-8")
    Observable<Entity> getResult(@Query("q") String msg);

    /**
     * 查看魅力值与钻石（金币）充值转换接口
     */
    @FormUrlEncoded
    @POST("/api/currency/exchange")
    Observable<ResponseBean> getConversionDiamond(@Field("currency_number") String currency_number, @Field("currency_str") String currency_str, @Field("exchang_currency") String exchang_currency, @Field("currency") String currency);

    /**
     * 魅力值和金币  的记录
     */
    @GET("/api/user/usergoldhistory")
    Observable<ResponseBean<List<CharmListBean>>> getCharm_diamond_list(@Query("currency") int currency, @Query("p") int p, @Query("row") int row);

    /**
     * 我的魅力值
     */
    @GET("/api/user/money")
    Observable<ResponseBean<MyCharmBean>> getMyCharm(@Query("type") int type);

    /**
     * 充值界面获取数据请求
     */
    @GET("/api/rechargediamond/data")
    Observable<ResponseBean<RechargeDiamondBean>> getRecharge_diamond_list();

    /**
     * 用户主页统计数据
     */
    @GET("/api/user/userHomeCount")
    Observable<ResponseBean<LiveStatusBean>> getLiveStatus(@Query("uid") String uid);

    /**
     * 关注操作
     */
    @POST("/api/user/follow/{uid}/action")
    Observable<ResponseBean<AttentionStatus>> action(@Path("uid") String userId);

    /**
     * 获取用户基本资料信息
     *
     * @param uid 用户id
     */
    @GET("/api/user/{uid}/info")
    Observable<ResponseBean<UserInfoBean>> getUserDataInfo(@Path("uid") String uid);

    /**
     * 获取用户等级信息
     */
    @GET("/api/vip/data/{uid}")
    Observable<ResponseBean<VipLevelBean>> getUserLevel(@Path("uid") String uid, @Query("row") String row);

    /**
     * 查看礼物墙数据
     */
    @GET("/api/user/userGiftWall")
    Observable<ResponseBean<SendGiftBean>> getGiftSend(@Query("uid") String uid, @Query("type") String type);


    /**
     * 设置微信联系方式
     */
    @FormUrlEncoded
    @POST("/api/security_center/anchorWechat")
    Observable<ResponseBean> applyAnchor(@Field("wechat") String wechat, @Field("uid") int uid);


    /**
     * 魅力值提现请求
     */
    @FormUrlEncoded
    @POST("/api/user/withdrawals")
    Observable<ResponseBean> getCharmTx(@Field("charm_money_num") String charm_money_num, @Field("currency") String currency);

    /**
     * type is a String query value, so passing null drops it and requests
     * /api/common/v2/userHistory with no query at all.
     */
    @GET("/api/common/v2/userHistory")
    Observable<ResponseBean<List<RedpointBean>>> redPoint(@Query("type") String type);

    /**
     * Posts mobile, realname and id_card as form fields in parameter order, and Retrofit
     * URL-encodes each value.
     */
    @FormUrlEncoded
    @POST("/api/security_center/certification")
    Observable<ResponseBean> getRealName(@Field("mobile") String phone, @Field("realname") String name, @Field("id_card") String idCard);

    /**
     * Both paging values are ints and always present: getGuessLikeAnchor(1, 10) requests
     * /api/chatroom/you-like?p=1&row=10.
     */
    @GET("/api/chatroom/you-like")
    Observable<ResponseBean<List<GuessLikeBean>>> getGuessLikeAnchor(@Query("p") int p, @Query("row") int row);

    /**
     * Has no parameters and sends an empty body; each subscription to the returned Observable
     * sends one request, so repeated heartbeats need repeated subscriptions.
     */
    @POST("/api/heartbeat")
    Observable<ResponseBean> heartbeat();

    /**
     * Uses a different path from getUserInfo (/api/user/info), and its payload is TxUserBean
     * rather than UserInfoData.
     */
    @GET("/api/user/getuserinfo")
    Observable<ResponseBean<TxUserBean>> getTxUserInfo();

    /**
     * The password travels in the form body rather than the URL; callers receive only a raw
     * ResponseBean.
     */
    @FormUrlEncoded
    @POST("/api/check/password")
    Observable<ResponseBean> getTxPwd(@Field("password") String pwd);

    /**
     * currency is a String query value: getTxInfo("1") requests
     * /api/user/withdrawaldata?currency=1.
     */
    @GET("/api/user/withdrawaldata")
    Observable<ResponseBean<TxInfoBean>> getTxInfo(@Query("currency")String currency);

    /**
     * Sends the same two form fields as getUpdateZfbAccount; only the path differs, bindaccount
     * here against updateaccount there.
     */
    @FormUrlEncoded
    @POST("/api/user/bindaccount")
    Observable<ResponseBean> getBindZfbAccount(@Field("account")String account,@Field("code")String code);

    /**
     * account and code are both Strings, so a null one is left out of the form body.
     */
    @FormUrlEncoded
    @POST("/api/user/updateaccount")
    Observable<ResponseBean> getUpdateZfbAccount(@Field("account")String account,@Field("code")String code);

    /**
     * Posts password and code to setpaypassword; as with getTxPwd, the password stays out of the
     * URL.
     */
    @FormUrlEncoded
    @POST("/api/user/setpaypassword")
    Observable<ResponseBean> getSetZfbPwd(@Field("password")String password,@Field("code")String code);

    /**
     * name picks the page by query value, and text with spaces or non-ASCII characters is
     * URL-encoded before sending.
     */
    @GET("/api/h5/single-page")
    Observable<ResponseBean<SinglePageBean>> singlePage(@Query("name")String name);

    /**
     * Sends seven String form fields in parameter order, and any null argument is omitted from the
     * body; imgs is one String field, not a list.
     */
    @FormUrlEncoded
    @POST("/api/user/personFeedback")
    Observable<ResponseBean> getSubmitFeedBack(
            @Field("type")String type,
            @Field("feedback")String feedback,
            @Field("contact_type")String contact_type,
            @Field("contact")String contact,
            @Field("model")String model,
            @Field("system_version")String system_version,
            @Field("imgs")String imgs
    );

    /**
     * A parameterless GET on personFeedback/data, the path beside the feedback POST above,
     * returning one IssueBean.
     */
    @GET("/api/user/personFeedback/data")
    Observable<ResponseBean<IssueBean>> getIssueList();

    /*聊天室广场标签*/
    @GET("/api/addser/addserspecial")
    Observable<ResponseBean<PiazzaChatroomTag>> PiazzachatRoomTags();

    /**
     * Takes no parameters and returns a list of AllCategoriesData; it shares the addser path
     * prefix with PiazzachatRoomTags.
     */
    @GET("/api/addser/addsercategory")
    Observable<ResponseBean<List<AllCategoriesData>>> getAllSercategory();

    /**
     * Builds the same request with the same payload type as getTxInfo: getTxPageInfo("1") also
     * requests /api/user/withdrawaldata?currency=1.
     */
    @GET("/api/user/withdrawaldata")
    Observable<ResponseBean<TxInfoBean>> getTxPageInfo(@Query("currency")String currency);
}
