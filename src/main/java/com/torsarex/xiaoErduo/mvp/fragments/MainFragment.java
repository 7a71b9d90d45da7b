/*
 * Shows the home screen with a search entry, a my-room entry and a draggable floating card for a
 * chat room the user belongs to. Clicks go through onViewClicked: search opens CommSearchActivity,
 * close asks the presenter to quit the room whose ids were stored by updateChatroomData, and
 * my-room asks the presenter for the safety state. getSafetyBack then either calls toMyRoom, which
 * queries the chat room service and routes by its result code, or prompts for real-name
 * verification. showMine fills or hides the floating card from a ChatroomMine result. chatroomId
 * and neteaseRoomId are shared by the close button and the card's tap handler, with "-1" meaning
 * no usable id.
 */
package com.torsarex.xiaoErduo.mvp.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.OnGetServiceResultListener;
import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.frames.imageloader.ImageLoaderProxy;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.base.utils.PhoneUtils;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.chatroom.beans.MyChatRoomBean;
import com.torsarex.xiaoErduo.chatroom.service.IChatRoomServices;
import com.torsarex.xiaoErduo.chatroom.utils.StringUtils;
import com.torsarex.xiaoErduo.http.beans.ChatroomMine;
import com.torsarex.xiaoErduo.mvp.activities.CommSearchActivity;
import com.torsarex.xiaoErduo.mvp.presenter.MainIndexPresenter;
import com.torsarex.xiaoErduo.mvp.view.MainIndexView;
import com.torsarex.xiaoErduo.user.beans.SafetyBean;
import com.torsarex.xiaoErduo.user.message.ChatRoomUtil;
import com.torsarex.xiaoErduo.user.service.IUserService;
import com.torsarex.xiaoErduo.weight.DragViewGroup;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 项目主页
 */
@Route(path = "/app/mainfragment")
public class MainFragment extends MvpFragment<MainIndexPresenter> implements MainIndexView.View {

    @BindView(R.id.ib_main_search)
    LinearLayout ibMainSearch;
    @BindView(R.id.chatRoomCover)
    CircleImageView chatRoomCover;
    @BindView(R.id.chatRoomNameTv)
    TextView chatRoomNameTv;
    @BindView(R.id.chatRoomMasterTv)
    TextView chatRoomMasterTv;
    @BindView(R.id.floatLayout)
    DragViewGroup floatLayout;
    /**
     * Both ids are set only by updateChatroomData; the close button and the floating card compare
     * them with "-1" and stop when they match.
     */
    private String chatroomId;
    private String neteaseRoomId;


    @Override
    public MainIndexPresenter createPresenter() {
        // The presenter gets this fragment as its view and is reached below through p.
        return new MainIndexPresenter(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
    }


    @Override
    public int applyContent() {
        return R.layout.app_fragment_main;
    }


    @OnClick({R.id.ib_main_search,R.id.closeTv,R.id.ib_main_my_room})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_main_my_room:
                //我的房间
                if(StringUtils.isFastClick()){
                    p.getSafetyState();
                }
                break;
            case R.id.closeTv:
               // A "-1" chatroom id shows an error tip, while a "-1" netease id returns silently;
               // quitChatroom runs only when both ids differ from "-1".
               if(chatroomId.equals("-1")){
                    showTip2("数据异常");
                    return;
                }
                if(neteaseRoomId.equals("-1")){
                    return;
                }
                p.quitChatroom(chatroomId,neteaseRoomId);
                break;
            case R.id.ib_main_search:
                //搜索
                Intent intent=new Intent(mContext, CommSearchActivity.class);
                intent.putExtra("type",0);
                startActivity(intent);
                break;
        }
    }
    /**
     * Resolves the chat room service through ARouter by path and calls mychatRoom. Routing happens
     * only in onSuccessCode, and onErrors shows its message in the hint dialog.
     */
    private void toMyRoom(){
        ((IChatRoomServices)ARouter.getInstance().build("/chatroom/service").navigation()).mychatRoom(new OnGetServiceResultListener<MyChatRoomBean>() {
            @Override
            public void onSuccess(MyChatRoomBean myChatRoomBean) {

            }

            @Override
            public void onSuccessCode(MyChatRoomBean myChatRoomBean, int responseBaseCode, String msg) {
               // A null bean does nothing at all: no dialog, no navigation and no stored id.
               if(myChatRoomBean==null){
                   return;
               }
                // Response code 1029 only shows the server message, skipping both routing and the
                // stored id.
                if(responseBaseCode==1029){
                    initHintDialog(msg);
                }else{
                    // Codes 221 and 223 open the create screen with the numeric room id, from=1
                    // and the Easemob room id; 222 opens the pre-join screen with the id as a
                    // string, so 57 becomes "57". Any other code routes nowhere.
                    switch (myChatRoomBean.getCode()){
                        case 221:
                        case 223:
                            ARouter.getInstance().build("/chatroom/creat").withInt("chatroom_id",myChatRoomBean.getChatroom_id()).withInt("from",1).withString("easemob_chatroom_id",myChatRoomBean.getEasemob_chatroom_id()).navigation();
                            break;
                        case 222:
                            ARouter.getInstance().build("/chatroom/beforejoin").withString("chatRoomId",myChatRoomBean.getChatroom_id()+"").navigation();
                            break;
                    }
                    // Runs for every response code except 1029, including codes that routed
                    // nowhere. It stores the room id as a long under mychatRoomId in the
                    // chatRoomId preferences file, and commit writes synchronously on this thread.
                    mContext.getSharedPreferences("chatRoomId", 0).
                            edit().putLong("mychatRoomId",myChatRoomBean.getChatroom_id()).commit();

                }



            }

            @Override
            public void onErrors(String s) {
                 initHintDialog(s);
            }
        });
    }


    /**
     * A single-button dialog showing msg; the confirm view only dismisses it, and
     * setOutCancel(true) lets a touch outside close it too.
     */
    private void initHintDialog(String msg) {
        NiceDialog.init()
                .setLayoutId(R.layout.base_dialog_ensure_layout)
                .setConvertListener(new ViewConvertListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView contentTv = holder.getView(R.id.dialog_action_content);
                        TextView confirmTv = holder.getView(R.id.tv_get);
                        contentTv.setText(msg);
                        confirmTv.setOnClickListener(v -> {
                            dialog.dismiss();
                        });
                    }
                })
                .setOutCancel(true)
                .show(getFragmentManager());

    }


    /**
     * Returns false once the binding's unbind has nulled floatLayout; showMine dereferences
     * floatLayout without checking.
     */
    public boolean floatLayoutIsNotNull(){
        return floatLayout != null;
    }
    /**
     * Only stores the ids read later by the close button and the floating card's tap handler;
     * nothing is shown or refreshed here.
     */
    public void updateChatroomData(String roomId, String neteaseId) {
        chatroomId = roomId;
        neteaseRoomId = neteaseId;
    }
    @Override
    public void showMine(ChatroomMine data) {
            // A null result or a uid of 0 counts as not being in a room: the card is hidden and
            // ChatRoomUtil.currentRoom(null, null) is called.
            if(data==null||data.getUid()==0){
                floatLayout.setVisibility(View.GONE);
                ChatRoomUtil.currentRoom(null,null);
            }else{
                floatLayout.setVisibility(View.VISIBLE);
                // The listener reads chatroomId when the card is tapped, not when the listener is
                // set, so a later updateChatroomData changes where the card leads.
                floatLayout.setDragListener(v->{
                    if(chatroomId.equals("-1")){
                        showTip2("数据异常");
                        return;
                    }
                    ARouter.getInstance().build("/chatroom/beforejoin").withString("chatRoomId",chatroomId).navigation();
                });
                // Posting defers the load until chatRoomCover has been laid out, so its measured
                // size is real; a 120 by 120 view requests cover?imageView2/0/w/120/h/120.
                chatRoomCover.post(() -> {
                    int width = chatRoomCover.getMeasuredWidth();
                    int height = chatRoomCover.getMeasuredHeight();
                    String cover=data.getCover()+"?imageView2/0/w/" + width + "/h/" + height;
                    ImageLoaderProxy.getInstance().display(mContext,cover, R.mipmap.ic_launcher,chatRoomCover);
                });
                chatRoomNameTv.setText(data.getTitle());
                String nickname = data.getNickname();
                chatRoomMasterTv.setText(nickname);
                // The master line is hidden when the nickname is null or empty, leaving only the
                // title on the card.
                chatRoomMasterTv.setVisibility(!TextUtils.isEmpty(nickname) ? View.VISIBLE : View.GONE);
            }
    }

    @Override
    public void getSafetyBack(ResponseBean<SafetyBean> data) {
        // Any has_realname value other than 1 takes the unverified branch.
        if(data.getData().getHas_realname()==1){//已经实名制
            toMyRoom();
        }else {
            //未实名制
            if(PhoneUtils.isSimulator(mContext)||PhoneUtils.checkIsNotRealPhone()){
                Toasty.showTip(mContext, false, "请先使用真机进行扫脸实名认证");
                return;
            }
            NiceDialog.init()
                    .setLayoutId(R.layout.base_dialog_hint_layout)
                    .setConvertListener(new ViewConvertListener() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                            TextView contentTv = holder.getView(R.id.dialog_action_content);
                            TextView cancelTv = holder.getView(R.id.cancel_dialog);
                            TextView ensureTv = holder.getView(R.id.ensure_dialog);
                            contentTv.setText("根据国家有关规定，开厅需实名认证");
                            cancelTv.setOnClickListener(v -> {
                                dialog.dismiss();
                            });
                            // Confirm dismisses the dialog first, then reads the current user from
                            // the user service and opens the real-name screen with that user's
                            // phone number.
                            ensureTv.setOnClickListener(v -> {
                                dialog.dismiss();
                                UserInfo userInfo = ((IUserService) ARouter.getInstance().build("/user/userService").navigation()).getUser();
                                ARouter.getInstance().build("/app/realname").withString("phone", userInfo.getMobile()).navigation();
                            });
                        }
                    })
                    .setOutCancel(true)
                    .show(getFragmentManager());
        }
    }
}
