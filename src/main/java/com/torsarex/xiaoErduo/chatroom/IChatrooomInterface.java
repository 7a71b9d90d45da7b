/*
 * Declares the chat-room client's HTTP API as a Retrofit service, so Retrofit builds the
 * implementation at runtime and nothing here runs on its own. Every method returns an RxJava
 * Observable of ResponseBean, the server's envelope, typed with the payload bean when one is
 * parsed and left raw when only the status matters. Arguments reach the server through path
 * segments, query strings, form-encoded fields or, in checkGift, a caller-built body. The
 * interface keeps no state: related steps such as member/check, member/join and member/quit are
 * separate calls, and callers decide their order.
 */
package com.torsarex.xiaoErduo.chatroom;

import com.torsarex.xiaoErduo.base.app.beans.ChatRoomLookBean;
import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.chatroom.beans.AdderIndexList;
import com.torsarex.xiaoErduo.chatroom.beans.BangDanResult;
import com.torsarex.xiaoErduo.chatroom.beans.BannerBean;
import com.torsarex.xiaoErduo.chatroom.beans.BlackBean;
import com.torsarex.xiaoErduo.chatroom.beans.Charm;
import com.torsarex.xiaoErduo.chatroom.beans.ChatManageInfo;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomBannerBean;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomBean;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomCheck;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomGiftBean;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomInfoBean;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomListData;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomMiXuBean;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomQuitInfoBean;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomQuitInfoBean2;
import com.torsarex.xiaoErduo.chatroom.beans.ChatroomMine;
import com.torsarex.xiaoErduo.chatroom.beans.ChatroomSysConfigBean;
import com.torsarex.xiaoErduo.chatroom.beans.DataRoleWrapper;
import com.torsarex.xiaoErduo.chatroom.beans.DressMallTypeBean;
import com.torsarex.xiaoErduo.chatroom.beans.DressMall_ItemBean;
import com.torsarex.xiaoErduo.chatroom.beans.ExclusiveGiftBean;
import com.torsarex.xiaoErduo.chatroom.beans.GiftCheckBean;
import com.torsarex.xiaoErduo.chatroom.beans.LableBean;
import com.torsarex.xiaoErduo.chatroom.beans.MagicNumBean;
import com.torsarex.xiaoErduo.chatroom.beans.ManaerxBean;
import com.torsarex.xiaoErduo.chatroom.beans.MemberBean;
import com.torsarex.xiaoErduo.chatroom.beans.MicBean;
import com.torsarex.xiaoErduo.chatroom.beans.MickUserInfo;
import com.torsarex.xiaoErduo.chatroom.beans.MyAwardRecordBean;
import com.torsarex.xiaoErduo.chatroom.beans.MyAwardRecordBean2;
import com.torsarex.xiaoErduo.chatroom.beans.MyChatRoomBean;
import com.torsarex.xiaoErduo.chatroom.beans.MyMoney;
import com.torsarex.xiaoErduo.chatroom.beans.NewBlackBean11;
import com.torsarex.xiaoErduo.chatroom.beans.OnLineMusic;
import com.torsarex.xiaoErduo.chatroom.beans.PlayInfoBean;
import com.torsarex.xiaoErduo.chatroom.beans.PlayListBean;
import com.torsarex.xiaoErduo.chatroom.beans.PlayRankBean;
import com.torsarex.xiaoErduo.chatroom.beans.PlayResultBean;
import com.torsarex.xiaoErduo.chatroom.beans.PlayResultBean2;
import com.torsarex.xiaoErduo.chatroom.beans.PopRuleBean;
import com.torsarex.xiaoErduo.chatroom.beans.RealeaseChatBean;
import com.torsarex.xiaoErduo.chatroom.beans.ShowgameBean;
import com.torsarex.xiaoErduo.chatroom.beans.ShutBean;
import com.torsarex.xiaoErduo.user.beans.AttentionStatus;
import com.torsarex.xiaoErduo.user.beans.BlackStaBean;
import com.torsarex.xiaoErduo.user.beans.QiniuToken;
import com.torsarex.xiaoErduo.user.beans.SafetyBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Each Observable is cold: the HTTP request goes out only when it is subscribed, and a second
 * subscription sends it again. Every path starts with a slash, so it replaces any path already in
 * the Retrofit base URL and keeps only its scheme and host. Room ids are int, long or String
 * depending on the method, so callers must convert to the declared type. A String id is
 * URL-encoded into the path, and a null path value makes Retrofit throw instead of sending.
 */
public interface IChatrooomInterface {

    /**
     * 游戏列表
     */
    @GET("/api/game/list")
    Observable<ResponseBean<List<ChatRoomBannerBean>>> chatRoomBanner();

    /**
     * 房间类型
     */
    @GET("/api/chatroom/label")
    Observable<ResponseBean<List<LableBean>>> getLable();

    /**
     * 根据标签号id和模式获取推荐列表
     */
    @GET("/api/chatroom")
    Observable<ResponseBean<List<ChatRoomListData>>> chatRoomTagList(@Query("type") int typeId, @Query("p") int page,
                                                                     @Query("row") int row);

    /**
     * 发布聊天室
     */
    @FormUrlEncoded
    @POST("/api/chatroom/save")
    Observable<ResponseBean<RealeaseChatBean>> updateMyChatroom(
            @Field("chatroomId") int chatroomId,
            @Field("title") String title,
            @Field("password") String password,
            @Field("wheat_mode") int wheat_mode,
            @Field("is_show_index") int is_show_index,
            @Field("cover") String cover,
            @Field("chatroom_cover") String chatroom_cover,
            @Field("intro") String intro,
            @Field("tong_quality") int tong_quality,
            @Field("intro_title") String intro_title,
            @Field("chatroom_status") int chatroom_status, @Field("mic_num") int mic_num, @Field("clear_type") int clear_type,
            @Field("type[]") ArrayList<Integer> type
    );

    /**
     * The String id is substituted into the path, so an id of 1024 yields GET /api/chatroom/1024,
     * and the data is parsed as a single ChatRoomInfoBean.
     */
    @GET("/api/chatroom/{chatroom_id}")
    Observable<ResponseBean<ChatRoomInfoBean>> getChatRoomInfo(@Path("chatroom_id") String chatroom_id);

    /**
     * Both filters are primitives, so delivery and banner_category are always sent, even when they
     * are zero.
     */
    @GET("/api/banner/list")
    Observable<ResponseBean<List<BannerBean>>> banner(@Query("delivery") int delivery,
                                                      @Query("banner_category") int banner_category);

    //多条件查询聊天室信息
    @GET("/api/chatroom/{chatroom_id}/member")
    Observable<ResponseBean<List<MemberBean>>> queryMembers(@Path("chatroom_id") int chatroom_id,
                                                            @Query("p") int p,
                                                            @Query("row") int row,
                                                            @Query("type") int type,
                                                            @Query("keyword") String keyword);
    //多条件查询聊天室信息
    @GET("/api/chatroom/{chatroom_id}/member")
    Observable<ResponseBean<BlackBean>> queryMembers2(@Path("chatroom_id") int chatroom_id,
                                                            @Query("p") int p,
                                                            @Query("row") int row,
                                                            @Query("type") int type,
                                                            @Query("keyword") String keyword);

    //聊天室管理信息
    @GET("/api/chatroom/{chatroom_id}/management")
    Observable<ResponseBean<ChatManageInfo>> myChatroomInfo(@Path("chatroom_id") int chatroom_id);

    //设置管理员/*将某个用户设置为管理员*/
    @POST("/api/chatroom/{chatroom_id}/manager/{uid}/set")
    Observable<ResponseBean> managerAccessUpdate(@Path("chatroom_id") int chatroom_id, @Path("uid") int uid, @Query("status") int status);

    //移除管理员
    @POST("/api/chatroom/{chatroom_id}/manager/{uid}/set")
    Observable<ResponseBean> managerAccessUpdate2(@Path("chatroom_id") int chatroom_id, @Path("uid") int uid, @Query("status") int status);

    /**
     * Uses the same room-scoped path scheme as getChatRoomInfo with a String id, while management
     * calls such as myChatroomInfo take an int, so callers holding a number must format it.
     */
    @GET("/api/chatroom/{chatroom_id}/showCharm")
    Observable<ResponseBean<List<Charm>>> getShowCharm(@Path("chatroom_id") String chatroom_id);

    //关注/取消关注用户
    @POST("/api/user/follow/{uid}/action")
    Observable<ResponseBean<AttentionStatus>> action(@Path("uid") String uid);


    //聊天室成员黑名单
    @POST("/api/chatroom/{chatroom_id}/member/black")
    Observable<ResponseBean> blackMember(@Path("chatroom_id") long chatroom_id, @Query("uid")long uid);

    //将成员踢出聊天室
    @POST("/api/chatroom/{chatroom_id}/member/kick")
    Observable<ResponseBean> kickedOut(@Path("chatroom_id") long chatroom_id, @Query("uid") long uid);

    //黑名单判断
    @GET("/api/user/black/{uid}/action")
    Observable<ResponseBean<BlackStaBean>> blackaction(@Path("uid") String uid);

    //黑名单接口
    @GET("/api/user/black")
    Observable<ResponseBean<List<NewBlackBean11>>> userBlack(@Query("p") int p, @Query("row") int row);

    /**
     * Form-encoded POST, so intro_title and intro travel in the body, not the URL. A null String
     * is left out of the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("/api/chatroom/{chatroom_id}/editIntro")
    Observable<ResponseBean> editIntro(@Path("chatroom_id") long chatroom_id, @Field("intro_title") String intro_title, @Field("intro") String intro);

    /**
     * Sends the same position/type form pair as micLockStatus and micManagingmusic, but each of
     * the three posts to its own endpoint, so swapping them changes which server action runs.
     */
    @FormUrlEncoded
    @POST("/api/chatroom/{chatroom_id}/Managementwheat")
    Observable<ResponseBean> maiManagementwheat(@Path("chatroom_id") long chatroom_id, @Field("position") int position, @Field("type") int type);

    /**
     * Posts to the room's mic endpoint. The server reads position and type from the form body, and
     * both are always sent because they are primitives.
     */
    @FormUrlEncoded
    @POST("/api/chatroom/{chatroom_id}/mic")
    Observable<ResponseBean> micLockStatus(@Path("chatroom_id") long chatroom_id, @Field("position") int position, @Field("type") int type);

    /**
     * This is the third endpoint that takes the position/type form pair. The room id is a long
     * here, unlike the int in queryMembers.
     */
    @FormUrlEncoded
    @POST("/api/chatroom/{chatroom_id}/Managingmusic")
    Observable<ResponseBean> micManagingmusic(@Path("chatroom_id") long chatroom_id, @Field("position") int position, @Field("type") int type);

    //将某个用户禁麦
    @FormUrlEncoded
    @POST("/api/chatroom/{chatroom_id}/member/gag")
    Observable<ResponseBean<ShutBean>> shut(@Path("chatroom_id") long chatroom_id, @Field("uid") long uid);

    //查看此人麦位信息
    @GET("/api/chatroom/{chatroom_id}/member/{uid}/userinfo")
    Observable<ResponseBean<MickUserInfo>> mickUserInfo(@Path("chatroom_id") long chatroom_id, @Path("uid") long uid);

    //抱此人麦
    @POST("/api/chatroom/{chatroom_id}/member/wheat/on")
    Observable<ResponseBean<MicBean>> onMic(@Path("chatroom_id") long chatroom_id,@Query("position") int position, @Query("uid") long uid);

    //抱此人麦
    @POST("/api/chatroom/{chatroom_id}/member/wheat/embraconWheat")
    Observable<ResponseBean> embraceMic(@Path("chatroom_id") long chatroom_id,@Query("position") int position, @Query("uid") long uid);

    //将此人抱下麦
    @POST("/api/chatroom/{chatroom_id}/member/wheat/under")
    Observable<ResponseBean<MicBean>> underMic(@Path("chatroom_id") long chatroom_id,@Query("position") int position, @Query("uid") long uid);

    /**
     * 游戏接口
     */
    @GET("/api/adder/index")
    Observable<ResponseBean<List<AdderIndexList>>>
    IndexadderTagList(@Query("game_id") int game_id, @Query("type") int type,
                       @Query("p") int page, @Query("row") int row);

    /**
     * Targets the same endpoint as IndexadderTagList, with sex and order added. Since they are
     * ints they are always sent, so a value of 0 reaches the server as sex=0 rather than being
     * omitted.
     */
    @GET("/api/adder/index")
    Observable<ResponseBean<List<AdderIndexList>>> adderTagList(@Query("game_id") int game_id, @Query("type") int type,
                                                                @Query("sex") int sex, @Query("order") int order,
                                                                @Query("p") int page, @Query("row") int row);

    /**
     * 我的聊天室
     */

    @GET("/api/chatroom/owner")
    Observable<ResponseBean<MyChatRoomBean>> mychatRoom();

    /**
     * 主播中心
     */
    @GET("/api/chatroom/mine")
    Observable<ResponseBean<ChatroomMine>> mine();

    /**
     * Parameterless GET. Its list items are ChatRoomLookBean from the base app beans package, not
     * from the chatroom beans package.
     */
    @GET("/api/chatroom/look")
    Observable<ResponseBean<List<ChatRoomLookBean>>> getLook();

    /**
     * 获取用户钻石
     */
    @GET("/api/user/diamonds")
    Observable<ResponseBean<MyMoney>> mymoney();

    /**
     * 聊天室是否加入过(防重)
     */
    @GET("/api/chatroom/{chatroom_id}/member/check")
    Observable<ResponseBean<ChatRoomCheck>> joinBefor(@Path("chatroom_id") String chatroomId);

    /**
     * 加入聊天室
     */
    @POST("/api/chatroom/{chatroom_id}/member/join")
    Observable<ResponseBean> join(@Path("chatroom_id") String chatroom_id,@Query("password") String password);

    /**
     * 退出聊天室
     */
    @POST("/api/chatroom/{chatroom_id}/member/quit")
    Observable<ResponseBean> quitChatRoom(@Path("chatroom_id") String chatroom_id);


    /**
     * 查询房主退出聊天室需要的信息
     */
    @GET("/api/chatroom/{chatroom_id}/close/info")
    Observable<ResponseBean<ChatRoomQuitInfoBean>> quitChatRoomInfo(@Path("chatroom_id") String chatroom_id);

    /**
     * 查询成员退出聊天室需要的信息
     */
    @GET("/api/chatroom/{chatroom_id}/member/quit/info")
    Observable<ResponseBean<ChatRoomQuitInfoBean2>> quitChatRoomInfo2(@Path("chatroom_id") String chatroom_id);


    /**
     * 关闭聊天室
     */
    @POST("/api/chatroom/{chatroom_id}/close")
    Observable<ResponseBean> closeChatRoom(@Path("chatroom_id") String chatroom_id);

    /**
     * 关注聊天室
     */
    @POST("/api/chatroom/{chatroom_id}/member/collection")
    Observable<ResponseBean> followChatRoom(@Path("chatroom_id") String chatroom_id);

    /**
     * uid is a String query, so passing null drops it from the URL instead of sending an empty
     * value. id is always sent.
     */
    @GET("/api/chatroom/miniGamesAppoint")
    Observable<ResponseBean<MagicNumBean>> getMagicNum(@Query("uid") String uid, @Query("id") int id);

    /**
     * Returns the room's seat list as ChatRoomMiXuBean entries. The id is a String here, while
     * seat changes such as onMic take a long.
     */
    @GET("/api/chatroom/{chatroom_id}/member/wheat")
    Observable<ResponseBean<List<ChatRoomMiXuBean>>> getMics(@Path("chatroom_id") String chatroom_id);


    /**
     * 关闭/打开聊天室屏幕
     */
    @POST("/api/chatroom/screen/status")
    Observable<ResponseBean> setScreen(@Query("chatroomId") String chatroomId, @Query("status") int status);

    /**
     * 检查房管权限是否有修改
     */
    @GET("/api/chatroom/{chatroom_id}/member/role")
    Observable<ResponseBean<DataRoleWrapper>> checkRole(@Path("chatroom_id") long chatroom_id);

    //获取七牛token
    @GET("/api/qiniu/token")
    Observable<ResponseBean<QiniuToken>> getQiniuToken();

    /**
     * Identifies the room by a chatroomId query parameter rather than a path segment, e.g. GET
     * /api/chatroom/red/setting?chatroomId=12.
     */
    @GET("/api/chatroom/red/setting")
    Observable<ResponseBean<List<ChatRoomGiftBean>>> getGift(@Query("chatroomId") int chatroomId);


    //获取系统消息设置
    @GET("/api/chatroom/system/msg")
    Observable<ResponseBean<ChatroomSysConfigBean>> sysConfig();

    /**
     * The Java parameter names differ from the form keys: name is sent as title, book as desc and
     * medianame as src, so callers must match values by position, not by name. size is a String,
     * so the caller must format a byte count as text.
     */
    @FormUrlEncoded
    @POST("/api/musics/upload")
    Observable<ResponseBean> uploadMusic(@Field("title") String name,
                                         @Field("desc") String book,
                                         @Field("cover") String cover,
                                         @Field("src") String medianame,
                                         @Field("md5") String md5,
                                         @Field("size") String size);

    /**
     * type and keyword are Strings, so a null for either removes it from the query, while p and
     * row are always sent.
     */
    @GET("/api/musics")
    Observable<ResponseBean<List<OnLineMusic>>> getOnLineMusicList(@Query("type") String type, @Query("keyword") String keyword,
                                                                   @Query("p") int p, @Query("row") int row);

    /**
     * Sends only the md5 digest as a form field. The raw ResponseBean carries no typed payload, so
     * the caller reads only the envelope.
     */
    @FormUrlEncoded
    @POST("/api/musics/check-by-md5")
    Observable<ResponseBean> checkMusicMd5(@Field("md5") String md5);

    /**
     * POST with no annotated body or query. The music id travels only in the path, e.g.
     * /api/musics/55/download.
     */
    @POST("/api/musics/{id}/download")
    Observable<ResponseBean> addDownloaded(@Path("id") String id);

    /**
     * The name query is fixed in the annotation, so every call requests the same page and the
     * method takes no arguments.
     */
    @GET("/api/h5/single-page?name=eggs_rules")
    Observable<ResponseBean<PopRuleBean>> getPopRule();

    /**
     * viceAdmin is a boxed Integer sent under the management key. Passing null omits that
     * parameter entirely, unlike the primitive parameters elsewhere.
     */
    @POST("/api/chatroom/{chatroom_id}/Management")
    Observable<ResponseBean<ManaerxBean>> Management(@Path("chatroom_id") long chatroom_id, @Query("uid") String uid, @Query("management") Integer viceAdmin);

    /**
     * Posts to a path that differs from Management only by the trailing s, and sends only uid,
     * with no management value.
     */
    @POST("/api/chatroom/{chatroom_id}/Managements")
    Observable<ResponseBean<ManaerxBean>> Managements(@Path("chatroom_id") long chatroom_id, @Query("uid") String uid);

    /**
     * Despite the method name, this requests the showIntro endpoint and parses a ShowgameBean.
     */
    @GET("/api/chatroom/{chatroom_id}/showIntro")
    Observable<ResponseBean<ShowgameBean>> showGame(@Path("chatroom_id") long chatroom_id);

    /**
     * Takes no arguments and parses the security-center state into SafetyBean from the user beans
     * package.
     */
    @GET("/api/security_center/all")
    Observable<ResponseBean<SafetyBean>> getSafetyState();

    /**
     * Both rank calls parse BangDanResult. This one is not scoped to a room, while
     * getChatRoomBangDanRank adds the room id as a path segment and keeps the same type, date_type
     * and paging queries.
     */
    @GET("/api/chatroom/rank/info")
    Observable<ResponseBean<BangDanResult>> getGongHuiBangDanRank(@Query("type") int type, @Query("date_type") int date_type,
                                                                  @Query("p") int p, @Query("row") int row);

    /**
     * This is the room-scoped counterpart of getGongHuiBangDanRank. For room 7 it sends GET
     * /api/chatroom/7/rank?type=1&date_type=2&p=1&row=20, with page sent under the key p.
     */
    @GET("/api/chatroom/{chatroom_id}/rank")
    Observable<ResponseBean<BangDanResult>> getChatRoomBangDanRank(@Path("chatroom_id") int chatroom_id, @Query("type") int type, @Query("date_type") int date_type,
                                                                   @Query("p") int page, @Query("row") int row);


    /**
     * Parameterless GET returning a list of DressMallTypeBean entries.
     */
    @GET("/api/order/goodsGroup")
    Observable<ResponseBean<List<DressMallTypeBean>>> getDressMallType();

    /**
     * drawId selects the draw whose prize history is paged, and page is sent under the p key.
     */
    @GET("/api/prize/user/list")
    Observable<ResponseBean<List<MyAwardRecordBean>>> getMyRewardRecord(@Query("drawId") int drawId,
                                                                        @Query("p") int page,
                                                                        @Query("row") int row);

    /**
     * Paged like getMyRewardRecord, but it reads from the lottery history endpoint, has no draw
     * filter and parses into MyAwardRecordBean2.
     */
    @GET("/api/lottery/myHistory")
    Observable<ResponseBean<List<MyAwardRecordBean2>>> getMyRewardRecord2(@Query("p") int page,
                                                                          @Query("row") int row);


    /**
     * Paged mall list filtered by type. getMyDressMallList takes the same parameters and item bean
     * but reads from the myGoods endpoint.
     */
    @GET("/api/order/goodsList")
    Observable<ResponseBean<List<DressMall_ItemBean>>> getDressMallList(@Query("type") int type, @Query("p") int page,
                                                                        @Query("row") int row);

    @GET("/api/order/myGoods")
    Observable<ResponseBean<List<DressMall_ItemBean>>> getMyDressMallList(@Query("type") int type, @Query("p") int page,
                                                                          @Query("row") int row);

    /**
     * A form POST to buyGoods. useDressMallGoods posts the same id and type fields to useGoods.
     */
    @FormUrlEncoded
    @POST("/api/order/buyGoods")
    Observable<ResponseBean> buyDressMallGoods(@Field("id") int id, @Field("type") int type);

    @FormUrlEncoded
    @POST("/api/order/useGoods")
    Observable<ResponseBean> useDressMallGoods(@Field("id") int id, @Field("type") int type);


    /**
     * chatroomId is sent under the easemobChatroomId key and msg under ext. The payload is parsed
     * as a plain Object, so callers get no typed data.
     */
    @FormUrlEncoded
    @POST("/api/chatroom/sendGameMessage")
    Observable<ResponseBean<Object>> sendGameMessage(@Field("easemobChatroomId") String chatroomId,
                                                     @Field("ext") String msg);


    /**
     * clearCharm and clearCharmSum send GET requests to the same endpoint. This one takes an int
     * id and types the payload as Object, while clearCharmSum takes a long and returns a raw
     * ResponseBean.
     */
    @GET("/api/chatroom/{chatroom_id}/chearCharmSum")
    Observable<ResponseBean<Object>> clearCharm(@Path("chatroom_id") int chatroom_id);

    @GET("/api/chatroom/{chatroom_id}/chearCharmSum")
    Observable<ResponseBean> clearCharmSum(@Path("chatroom_id") long chatroom_id);

    /**
     * type is inserted into the path before /rank, and drawId is sent as a query parameter.
     */
    @GET("/api/prize/{type}/rank")
    Observable<ResponseBean<List<PlayRankBean>>> getPlayRank(@Path("type") String type, @Query("drawId") int drawId);

    /**
     * Parameterless GET of the lottery index, parsed as a list of PlayListBean.
     */
    @GET("/api/lottery/index")
    Observable<ResponseBean<List<PlayListBean>>> getPlayList();

    /**
     * Form POST to luck/draw with drawId, num and money, all always sent as ints. goPlayBox2 draws
     * through a separate lottery endpoint that uses different keys and a different result bean.
     */
    @FormUrlEncoded
    @POST("/api/luck/draw")
    Observable<ResponseBean<PlayResultBean>> goPlayBox(@Field("drawId") int drawId, @Field("num") int num, @Field("money") int money);

    /**
     * Sends lottery_id, count and lottery_model_id rather than goPlayBox's drawId, num and money,
     * and parses PlayResultBean2.
     */
    @FormUrlEncoded
    @POST("/api/lottery/draw")
    Observable<ResponseBean<PlayResultBean2>> goPlayBox2(@Field("lottery_id") int lottery_id,
                                                         @Field("count") int count,
                                                         @Field("lottery_model_id") int lottery_model_id);

    /**
     * model_type is fixed in the annotation's URL, so the method takes no arguments.
     */
    @GET("/api/prize/info?model_type=2")
    Observable<ResponseBean<PlayInfoBean>> getPopPlayInfo();

    /**
     * lottery_model_id filters the prize list, which is paged with p and row. The result is a
     * single ExclusiveGiftBean rather than a list.
     */
    @GET("/api/lottery/prizeList")
    Observable<ResponseBean<ExclusiveGiftBean>> getExclusiveGiftList(@Query("lottery_model_id") int lottery_model_id,
                                                                     @Query("p") int page, @Query("row") int row);

    /**
     * This POST sends all its arguments as query parameters, with no form body. uids is one String
     * sent as a single uids parameter, and to_all and type are ints that are always sent.
     */
    @POST("/api/chatroom/{chatroom_id}/gift/reward")
    Observable<ResponseBean> rewards(@Path("chatroom_id") String chatroom_id,
                                     @Query("uids") String uids,
                                     @Query("chatroom_redpacket_id") int chatroom_redpacket_id,
                                     @Query("amount") int amount,
                                     @Query("to_all") int to_all,
                                     @Query("type") int type
    );

    /**
     * type is an int path segment, e.g. /api/record/search/1?keywords=abc&p=1&row=20. A null
     * keywords is dropped from the query.
     */
    @GET("/api/record/search/{type}")
    Observable<ResponseBean<List<ChatRoomBean>>> searchChatroom(@Path("type") int type,
                                                                @Query("keywords") String keywords,
                                                                @Query("p") int page,
                                                                @Query("row") int row
    );

    /**
     * Takes a prebuilt okhttp RequestBody, so no converter runs on the request and the caller sets
     * both the content and its media type.
     */
    @POST("/api/resources/update")
    Observable<ResponseBean<GiftCheckBean>> checkGift(@Body RequestBody reqBody);

}
