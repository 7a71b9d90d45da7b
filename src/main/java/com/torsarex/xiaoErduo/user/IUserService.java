package com.torsarex.xiaoErduo.user;

import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.user.beans.AttentionBean;
import com.torsarex.xiaoErduo.user.beans.AttentionStatus;
import com.torsarex.xiaoErduo.user.beans.ChinaCityData;
import com.torsarex.xiaoErduo.user.beans.FansBean;
import com.torsarex.xiaoErduo.user.beans.QiniuToken;
import com.torsarex.xiaoErduo.user.beans.ReportIssueBean;
import com.torsarex.xiaoErduo.user.beans.SafetyBean;
import com.torsarex.xiaoErduo.user.beans.SearchUserBean;
import com.torsarex.xiaoErduo.user.beans.UserCenterBean;
import com.torsarex.xiaoErduo.user.beans.UsersData;
import com.torsarex.xiaoErduo.user.beans.Visitor;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IUserService {



    /**
     * 游客登录
     * @param imei
     * @param head
     * @param nickname
     * @param sex
     * @param itag
     * @return
     */
    @POST("/api/visitor/login")
    Observable<ResponseBean<Visitor>> visitorLogin(@Query("imei") String imei, @Query("head") String head, @Query("nickname") String nickname, @Query("sex") int sex, @Query("itag") String itag);


    /**
     * 注册
     * @param mobile
     * @param password
     * @param code
     * @param itag
     * @param imei
     * @return
     */
    @POST("/api/user/register")
    Observable<ResponseBean<UserInfo>> register(@Query("mobile") String mobile, @Query("password") String password, @Query("code") String code, @Query("itag") String itag, @Query("imei") String imei);

    /**
     * 逻辑登录
     * @param mobile
     * @param password
     * @param imei
     * @return
     */
    @FormUrlEncoded
    @POST("/api/user/login")
    Observable<ResponseBean<UserInfo>> passwordLogin(@Field("mobile") String mobile, @Field("password") String password, @Field("imei") String imei);

    /**
     * 验证码登录/注册
     * @param mobile
     * @param code
     * @param type
     * @param imei
     * @return
     */
    @FormUrlEncoded
    @POST("/api/user/login/code")
    Observable<ResponseBean<UserInfo>>  getVerificationCodeLogin(@Field("mobile") String mobile, @Field("code") String code, @Field("type") int type, @Field("imei") String imei);

    /**
     * 获取短信验证码
     * @param mobile
     * @param type
     * @return
     */

    @POST("/api/sms/send/code")
    Observable<ResponseBean> sendCode(@Query("mobile") String mobile, @Query("type") int type);

    /**
     * 忘记密码修改密码
     * @param mobile
     * @param password
     * @param code
     * @return
     */

    @FormUrlEncoded
    @POST("/api/user/back/password")
    Observable<ResponseBean> resetPassword(@Field("mobile") String mobile, @Field("password") String password, @Field("code") String code);

    /**
     * 修改逻辑密码
     * @param mobile
     * @param oldPassword
     * @param password
     * @return
     */

    @FormUrlEncoded
    @POST("/api/user/password/forget")
    Observable<ResponseBean> getUpdatePwd(@Field("mobile") String mobile,@Query("oldpassword") String oldPassword, @Field("password") String password);

    /**
     * 获取用户信息
     * @param uid
     * @return
     */

    @GET("/api/user/{uid}/info")
    Observable<ResponseBean<UserCenterBean>> userCenterrx(@Path("uid") String uid);

    /**
     * 获取用户资料(修改资料)
     * @param uid
     * @return
     */

    @GET("/api/user/{uid}/info")
    Observable<ResponseBean<UsersData>> getUserDataInfo(@Path("uid") String uid);

    /**
     * 关注/取消关注
     * @param uid
     * @return
     */

    @POST("/api/user/follow/{uid}/action")
    Observable<ResponseBean<AttentionStatus>> action(@Path("uid")String uid);

    /**
     * 获取关注列表
     * @return
     */

    @GET("/api/user/follow")
    Observable<ResponseBean<List<AttentionBean>>> attentions();

    /**
     * 搜索列表
     * @param keyWord
     * @return
     */
    @GET("/api/user/follow")
    Observable<ResponseBean<List<AttentionBean.DataBean>>> attentions(@Query("keyword") String keyWord);

    /**
     * 获取粉丝
     * @param uid
     * @param index
     * @param size
     * @return
     */

    @GET("/api/user/{uid}/fans")
    Observable<ResponseBean<List<FansBean>>> fans(@Path("uid") long uid, @Query("p") int index, @Query("row") int size);

    /**
     * 添加黑名单
     * @param same
     * @return
     */

    @POST("/api/user/addbacklist")
    Observable<ResponseBean> lahei(@Query("uid") String same);

    /**
     * 解除黑名单
     * @param same
     * @return
     */
    @POST("/api/user/removebacklist")
    Observable<ResponseBean> quxiaolahei(@Query("uid") String same);

    /**
     * 退出登录
     * @return
     */

    @POST("api/user/logout")
    Observable<ResponseBean>logout();

    /**
     * 获取城市
     * @return
     */

    @GET("/api/city")
    Observable<ResponseBean<List<ChinaCityData>>> getCities();

    /**
     * 修改用户信息接口
     * @param imgs
     * @param nickname
     * @param sex
     * @param birthday
     * @param city
     * @param sign
     * @param voice_time
     * @param voice
     * @return
     */
    @FormUrlEncoded
    @POST("/api/user/info/edit")
    Observable<ResponseBean<UserInfo>> updateUserinfo(@Field("imgs") String imgs,
                                                      @Field("nickname") String nickname,@Field("sex") int sex,
                                                      @Field("birthday") String birthday,@Field("city") String city,
                                                      @Field("sign") String sign,@Field("voice_time") int voice_time,
                                                      @Field("voice") String voice);

    /**
     * 修改头像
     * @param imgs
     * @return
     */
    @FormUrlEncoded
    @POST("/api/user/info/edits")
    Observable<ResponseBean<UserInfo>> updateUserinfoImg(@Field("imgs") String imgs);

    /**
     * 修改昵称
     * @param nickname
     * @return
     */

    @FormUrlEncoded
    @POST("/api/user/info/edits")
    Observable<ResponseBean<UserInfo>> updateUserinfoName(@Field("nickname") String nickname);

    /**
     * 修改性别
     * @param sex
     * @return
     */
    @FormUrlEncoded
    @POST("/api/user/info/edits")
    Observable<ResponseBean<UserInfo>> updateUserinfoSex(@Field("sex") int sex);

    /**
     * 城市
     * @param city
     * @return
     */

    @FormUrlEncoded
    @POST("/api/user/info/edits")
    Observable<ResponseBean<UserInfo>> updateUserinfoCity(@Field("city") String city);

    /**
     * 签名
     * @param sign
     * @return
     */
    @FormUrlEncoded
    @POST("/api/user/info/edits")
    Observable<ResponseBean<UserInfo>> updateUserinfoSign(@Field("sign") String sign);

    /**
     * 语音
     * @param voice
     * @param voice_time
     * @return
     */

    @FormUrlEncoded
    @POST("/api/user/info/edits")
    Observable<ResponseBean<UserInfo>> updateUserinfovoice(@Field("voice") String voice, @Field("voice_time") int voice_time);

    /**
     * 生日
     * @param birthday
     * @return
     */

    @FormUrlEncoded
    @POST("/api/user/info/edits")
    Observable<ResponseBean<UserInfo>> updateUserinfobirthday(@Field("birthday") String birthday);

    /**
     * 获取七牛云token
     * @return
     */
    @GET("/api/qiniu/token")
    Observable<ResponseBean<QiniuToken>> getQiniuToken();

    /**
     * 搜索用户
     * @param type
     * @param keyWord
     * @param indexPage
     * @param countPerPage
     * @return
     */

    @GET("/api/record/search/{type}")
    Observable<ResponseBean<List<SearchUserBean>>> searchUser(@Path("type") int type,@Query("keywords") String keyWord, @Query("p") int indexPage, @Query("row") int countPerPage);


    /**
     * 举报信息
     * @param type
     * @param type1
     * @param report
     * @param imgs
     * @return
     */

    @FormUrlEncoded
    @POST("/api/user/report")
    Observable<ResponseBean> getReportUser(@Field("to_uid") int type, @Field("type") int type1, @Field("report") String report, @Field("imgs") String imgs);

    /**
     * 举报信息
     * @param remark
     * @param uid
     * @return
     */

    @FormUrlEncoded
    @POST("/api/user/complaints")
    Observable<ResponseBean> complaints(@Field("remark") String remark, @Field("uid") String uid);

    /**
     * 获取安全中心信息
     * @return
     */

    @GET("/api/security_center/all")
    Observable<ResponseBean<SafetyBean>> getSafetyState();



    /**
     * 举报信息列表
     * @return
     */

    @GET("/api/user/reportProblemList")
    Observable<ResponseBean<List<ReportIssueBean>>> getReportList();


    /**
     * 获取聊天室举报接口
     * @param roomid
     * @param type
     * @param report
     * @param reportproblemids
     * @return
     */
    @FormUrlEncoded
    @POST("/api/chatroom/report")
    Observable<ResponseBean> getReportRoom(@Field("chatroom_id") int roomid, @Field("type") int type, @Field("report") String report, @Field("imgs") String reportproblemids);


    /**
     * 现有手机号登录
     * @param mobile
     * @param code
     * @param type
     * @param imei
     * @return
     */

    @FormUrlEncoded
    @POST("/api/user/login/code")
    Observable<ResponseBean<UserInfo>> codeLogin(@Field("mobile") String mobile, @Field("code") String code, @Field("type") int type, @Field("imei") String imei);



    /**
     * 第三方登录
     * @param opendid
     * @param unionid
     * @param type
     * @param imei
     * @return
     */

    @FormUrlEncoded
    @POST("/api/user/thirdlogin")
    Observable<ResponseBean<UserInfo>> getThirdLogin(@Field("openid") String opendid, @Field("unionid") String unionid, @Field("type") String type, @Field("imei") String imei);

    /**
     * 第三方登录
     * @param opendid
     * @param type
     * @param imei
     * @return
     */

    @POST("/api/user/thirdlogin")
    Observable<ResponseBean<UserInfo>> thirdLogin(@Query("openid") String opendid, @Query("type") String type, @Query("imei") String imei);


    /**
     * 第三方绑定手机号
     * @param mobile
     * @param nickname
     * @param sex
     * @param password
     * @param head
     * @param code
     * @param imei
     * @param openid
     * @param type
     * @param unionid
     * @return
     */
    @POST("/api/user/thirdlogin/bind")
    Observable<ResponseBean<UserInfo>> bind(@Query("mobile") String mobile, @Query("nickname") String nickname, @Query("sex") int sex, @Query("password") String password, @Query("head") String head, @Query("code") String code, @Query("imei") String imei, @Query("openid") String openid, @Query("type") String type, @Query("unionid") String unionid);

    /**
     * 绑定手机号
     * @param phone
     * @param code
     * @param imgs_url
     * @param nick_name
     * @param sex
     * @param imei
     * @param opendid
     * @param type_third
     * @param union
     * @param birthday
     * @return
     */
    @FormUrlEncoded
    @POST("/api/user/thirdlogin/bind")
    Observable<ResponseBean<UserInfo>>  bindThree(@Field("mobile") String phone,@Field("code") String code,  @Field("head") String imgs_url,@Field("nickname") String nick_name, @Field("sex") int sex,@Field("imei") String imei,@Field("openid") String opendid,  @Field("type") String type_third,@Field("unionid") String union,@Field("birthday")String birthday);

    /**
     *
     * @param mobile
     * @param head
     * @param nickname
     * @param sex
     * @param imei
     * @param openid
     * @param type
     * @param unionid
     * @param birthday
     * @return
     */
    @FormUrlEncoded
    @POST("/api/user/thirdlogin/bind")
    Observable<ResponseBean<UserInfo>> getBindPhone(@Field("mobile") String mobile,@Field("head") String head,@Field("nickname") String nickname,@Field("sex") int sex,@Field("imei") String imei,@Field("openid") String openid,@Field("type") String type,@Field("unionid") String unionid,@Field("birthday") String birthday);

    /**
     *
     * @param imei
     * @param opendid
     * @param type_third
     * @param union
     * @return
     */
    @POST("/api/user/thirdlogin/bind2")
    Observable<ResponseBean> settingBind(@Query("imei") String imei, @Query("openid") String opendid, @Query("type") String type_third, @Query("unionid") String union);


    /**
     * 解绑第三方
     * @param imei
     * @param opendid
     * @param type_third
     * @return
     */
    @POST("/api/user/thirdlogin/unbind")
    Observable<ResponseBean> unbind(@Query("imei") String imei, @Query("openid") String opendid, @Query("type") String type_third);

    /**
     * 检查手机号
     * @param mobile
     * @return
     */
    @FormUrlEncoded
    @POST("/api/user/register/check")
    Observable<ResponseBean> getPhoneState(@Field("mobile")String mobile);


    @FormUrlEncoded
    @POST("/api/security_center/bind_third")
    Observable<ResponseBean> getBindThird(@Field("type")String mobile, @Field("openid")String openid, @Field("unionid")String unionid);

    /**
     * 换绑手机号
     * @param mobile
     * @param code
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("/api/security_center/bind_mobile")
    Observable<ResponseBean> getChangePhone(@Field("mobile") String mobile, @Field("code") String code, @Field("type") int type);

    /**
     * 实名认证
     * @param username
     * @param cart_num
     * @return
     */

    @FormUrlEncoded
    @POST("/api/security_center/certification")
    Observable<ResponseBean> getRealName(@Field("realname")String username, @Field("id_card") String cart_num);

    /**
     * 设置登录密码
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("/api/security_center/set_password")
    Observable<ResponseBean> getSetPwd(@Field("password")String password);

    /***
     *
     * @param code
     * @param password
     * @return
     */
    @POST("api/user/update/mobile")
    Observable<ResponseBean> updateMobile(@Query("mobile")String code,@Query("password")String password);


    /**
     * 第三方绑定手机号检查接口
     * @param mobile
     * @param openid
     * @param platform_type
     * @return
     */
    @POST("/api/user/register/check")
    Observable<ResponseBean>checkPhone(@Query("mobile")String mobile,@Query("openid")String openid,@Query("type")String platform_type);
    /**
     * 验证码验证接口
     * @param mobile
     * @param code
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("/api/sms/check")
    Observable<ResponseBean>checkCode(@Field("mobile")String mobile,@Field("type")int code,@Field("code")String type);


    /**
     * 注册接口
     * @param mobile
     * @param password
     * @param imei
     * @param code
     * @param head
     * @param nickname
     * @param sex
     * @param birthday
     * @return
     */
    @FormUrlEncoded
    @POST("/api/user/register")
    Observable<ResponseBean<UserInfo>>getRegister(@Field("mobile")String mobile,@Field("password")String password,@Field("imei")String imei,@Field("code")String code,@Field("head")String head,@Field("nickname")String nickname,@Field("sex")int sex,@Field("birthday")String birthday);

    /**
     * 认证
     * @param username
     * @param mobile
     * @param idcard_z
     * @param idcard_f
     * @param idcard
     * @return
     */
    @POST("/api/adder/adderqualification")
    Observable<ResponseBean> qualifyID(@Query("username")String username, @Query("mobile")String mobile, @Query("idcard_z")String idcard_z, @Query("idcard_f")String idcard_f, @Query("idcard")String idcard);

    /**
     * 第三方登录检查手机号码
     * @param mobile
     * @param head
     * @param nickname
     * @param sex
     * @param imei
     * @param openid
     * @return
     */
    @FormUrlEncoded
    @POST("/api/user/thirdlogin/direction")
    Observable<ResponseBean<UserInfo>> getPhoneGuide(@Field("mobile") String mobile, @Field("code") String head, @Field("code_type") int nickname, @Field("platform_type") String sex, @Field("openid") String imei, @Field("unionid")String openid);

}
