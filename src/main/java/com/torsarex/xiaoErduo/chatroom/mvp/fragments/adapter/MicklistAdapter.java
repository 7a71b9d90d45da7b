/*
 * Shows the chat room's mic seats in a RecyclerView. Position 0 uses the host layout and every
 * other position uses the seat layout. The two layout resource ids double as view types, so
 * onCreateViewHolder inflates the type directly and MicksViewHolder fills only the fields of that
 * layout. onBindViewHolder picks the master or member fields by view type. It treats uid 0 as an
 * empty seat and hands occupied seats to showLook, which plays the seat's expression through
 * FaceGifManager and clears the bean's face state when playback ends. Taps are reported through
 * MickClickListener.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torsarex.xiaoErduo.base.frames.imageloader.ImageLoaderProxy;
import com.torsarex.xiaoErduo.base.utils.DensityUtils;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomInfoBean;
import com.torsarex.xiaoErduo.chatroom.utils.FaceGifManager;
import com.torsarex.xiaoErduo.chatroom.widghts.WaterRippleView;
import com.torsarex.xiaoErduo.user.message.EventType;
import com.torsarex.xiaoErduo.user.message.MemberExtCache;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * The seat list is kept as the reference passed in, so a caller that edits it must also call the
 * RecyclerView notify methods before rows change.
 */
public class MicklistAdapter extends RecyclerView.Adapter<MicklistAdapter.MicksViewHolder> {

    /**
     * The view types are layout ids, so one value chooses both the layout to inflate and the
     * holder fields to fill. getItemViewType returns the master type only for position 0.
     */
    private static final int ITEM_TYPE_MASTER = R.layout.item_chatroom_micro_leader;
    private static final int ITEM_TYPE_MEMBER = R.layout.chatroom_mick_item_layout;
    /**
     * The list index is the seat position. Index 0 is the host seat, and index 8 gets its own
     * label and idle icon when empty.
     */
    private ArrayList<ChatRoomInfoBean.UsersBean> microList;
    private LayoutInflater inflater;
    private Context context;
    private String chatRoomId;
    private MickClickListener mickClickListener;
    /**
     * Only the value 1 makes the host's charm count visible. For seat rows, the uid check later in
     * onBindViewHolder sets the final visibility.
     */
    private int clear_type;

    /**
     * The new value is read only by rows bound after this call. The setter does not rebind
     * anything itself.
     */
    public void setClear_type(int clear_type) {
        this.clear_type = clear_type;
    }

    public MicklistAdapter(ArrayList<ChatRoomInfoBean.UsersBean> microsList, Context context, long chatRoomId) {
        this.microList = microsList;
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.chatRoomId = String.valueOf(chatRoomId);
    }


    @Override
    @NonNull
    public MicksViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemType) {
        // itemType is already a layout id from getItemViewType, so it is inflated as is.
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(itemType, parent, false);
        // The holder needs the type to know which view ids to look up, because only one set of
        // fields is filled.
        return new MicksViewHolder(view, itemType);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MicksViewHolder viewHolder, int position) {
        //获取到数据源
        final ChatRoomInfoBean.UsersBean usersBean = microList.get(position);
        String headBox = usersBean.getHead_box();
        // Every view access below goes through this type. The holder's fields for the other layout
        // are null, so choosing the wrong set would fail.
        int itemType = getItemViewType(position);
        int uid = usersBean.getUid();
        // The ripple runs only for an occupied seat flagged isRipple. Otherwise it is stopped, so
        // a recycled holder does not keep the last occupant's ripple.
        if (uid != 0 && usersBean.isRipple()) {
            ((itemType == ITEM_TYPE_MEMBER ? viewHolder.memberRipple: viewHolder.masterRipple)).start();
        } else {
            (itemType == ITEM_TYPE_MEMBER ? viewHolder.memberRipple: viewHolder.masterRipple).stop();
        }
        ((itemType == ITEM_TYPE_MEMBER ? viewHolder.memberHeader: viewHolder.masterHeader)).setBorderWidth(uid == 0 ? 0 : DensityUtils.dp2px(context, 2));
        // Here the mute icon is shown only for an occupied seat with is_gag 1. The
        // management_wheat check at the end of this method sets its visibility again.
        int isGag = usersBean.getIs_gag();
        (itemType == ITEM_TYPE_MEMBER ? viewHolder.memberClose : viewHolder.masterClose).setVisibility((uid == 0 || isGag != 1 ) ? View.INVISIBLE : View.VISIBLE);
        if (uid == 0) {// 0代表无人上麦
            //无人上麦时清空头像框并隐藏麦上表情
            (itemType == ITEM_TYPE_MEMBER ?viewHolder.memberHeadBox: viewHolder.masterHeadBox).setImageDrawable(null);
            (itemType == ITEM_TYPE_MEMBER ?viewHolder.memberHeadBox: viewHolder.masterHeadBox).setVisibility(View.INVISIBLE);
            (itemType == ITEM_TYPE_MEMBER ? viewHolder.memberFace : viewHolder.masterFace).setVisibility( View.GONE);
            // Empty seat rows get a seat label. For example, position 3 reads "3号麦", and position
            // 8 uses the boss label instead.
            if (itemType == ITEM_TYPE_MEMBER) {

                if (position==8){
                    viewHolder.memberName. setText("老板麦");
                }else {
                    viewHolder.memberName. setText(position + "号麦");
                }

            }else {//pos = 0 为主持麦
                viewHolder.masterName.setText("主持麦");
            }
            // A locked seat shows the lock image whether it is the host seat or not. An unlocked
            // empty seat at position 8 uses the boss icon, and the rest use the waiting image.
            if (usersBean.getIs_lock()==1) {
                ImageLoaderProxy.getInstance().display(context,R.drawable.lock_mick, R.drawable.lock_mick, itemType == ITEM_TYPE_MEMBER ? viewHolder.memberHeader : viewHolder.masterHeader);
            } else {
                //麦处于空闲状态 加载默认头像
                ImageLoaderProxy.getInstance().display(context,position==8?R.drawable.bossmic_icon:R.drawable.chatroom_wait, R.drawable.chatroom_wait, itemType == ITEM_TYPE_MEMBER ? viewHolder.memberHeader : viewHolder.masterHeader);
            }

        } else {
            // The head frame is loaded with Glide only when its URL is non-empty. Otherwise it is
            // hidden and cleared, so a recycled row never shows the previous user's frame.
            if (!TextUtils.isEmpty(headBox)) {
                (itemType == ITEM_TYPE_MEMBER ?viewHolder.memberHeadBox: viewHolder.masterHeadBox).setVisibility(View.VISIBLE);
                Glide.with(context).load(headBox).into((itemType == ITEM_TYPE_MEMBER ?viewHolder.memberHeadBox: viewHolder.masterHeadBox));
            } else {
                (itemType == ITEM_TYPE_MEMBER ?viewHolder.memberHeadBox: viewHolder.masterHeadBox).setVisibility(View.INVISIBLE);
                (itemType == ITEM_TYPE_MEMBER ?viewHolder.memberHeadBox: viewHolder.masterHeadBox).setImageDrawable(null);
            }
            (itemType == ITEM_TYPE_MEMBER ? viewHolder.memberName: viewHolder.masterName).setText(usersBean.getNickname() );
            // The avatar falls back to the default user image when the head URL cannot be shown.
            ImageLoaderProxy.getInstance().display(context,usersBean.getHead(), R.drawable.user_avatar_default, itemType == ITEM_TYPE_MEMBER ? viewHolder.memberHeader : viewHolder.masterHeader);
            // The face view and the three small image views are taken from the same layout as this
            // row, so showLook works the same for host and seat rows.
            showLook(usersBean, itemType == ITEM_TYPE_MEMBER ? viewHolder.memberFace : viewHolder.masterFace,itemType == ITEM_TYPE_MEMBER ? viewHolder.memberOne : viewHolder.masterOne,itemType == ITEM_TYPE_MEMBER ? viewHolder.memberTwo : viewHolder.masterTwo,itemType == ITEM_TYPE_MEMBER ? viewHolder.memberThree : viewHolder.masterThree);
        }

        /* 第一个 item 为主持麦，
         * role 为 1 或 2 时显示编辑图标，否则显示">"图标
         * */
        if (itemType == ITEM_TYPE_MASTER) {
            int userType = usersBean.getRole();
            // Each bind of the host row writes the role as a string into the static
            // MemberExtCache.is_host. It also posts the string "gone" on the default EventBus, so
            // subscribers elsewhere see one event per host rebind.
            MemberExtCache.is_host = userType+"";
            EventBus.getDefault().post("gone");
            // Roles 1 and 2 get the edit icon; any other role gets the arrow.
            viewHolder.masterEditNotice. setImageResource((userType == 1||userType == 2) ? R.drawable.edit_notice : R.drawable.right_arrow_white);

            String notice = usersBean.getNotice();
            // A non-empty notice is always shown. An empty notice shows nothing for roles 1 and 2,
            // and the placeholder text for any other role.
            viewHolder.masterNotice .setText(TextUtils.isEmpty(notice) ? (userType == 1||userType == 2) ? "" : "暂无玩法说明" : notice);
            // The lambdas capture userType and position from this bind. A rebind installs new
            // listeners, and editNotice fires only for roles 1 or 2.
            viewHolder.masterEditNotice. setOnClickListener((v)-> {
                if (mickClickListener != null && (userType == 1||userType == 2)) {
                    mickClickListener.editNotice();
                }
            } );
            viewHolder.masterNotice. setOnClickListener((v) -> {
                if (mickClickListener != null) {
                    mickClickListener.showNotice();
                }
            });

            // This branch runs only at position 0, so the host avatar always reports position 0.
            viewHolder.masterHeader. setOnClickListener((v) -> {
                if (mickClickListener != null) {
                    mickClickListener.itemClick(position, v);
                }
            });

            // The host's charm visibility depends only on clear_type, and it shows even on an
            // empty host seat.
            viewHolder.masterCharmNum .setVisibility(clear_type==1? View.VISIBLE:View.GONE);//1 显示
            viewHolder.masterCharmNum .setText(usersBean.getCharm()+"");
        } else {

            // The visibility set here from clear_type is replaced right below by the uid check.
            viewHolder.charmNum .setVisibility(clear_type==1?View.VISIBLE:View.GONE);
            viewHolder.charmNum .setText(usersBean.getCharm()+"");
            // The whole seat row is clickable, including empty seats, so itemClick also receives
            // uid-0 positions.
            viewHolder.itemView .setOnClickListener((v) -> {
                if (mickClickListener != null) {
                    mickClickListener.itemClick(position, v);
                }
            });

            // Seat charm counts are hidden for empty seats and shown for occupied ones, whatever
            // clear_type is.
            if (uid ==  0){//无人上麦
                (itemType == ITEM_TYPE_MEMBER ? viewHolder.charmNum : viewHolder.masterCharmNum).setVisibility(View.GONE);
            }else {
                (itemType == ITEM_TYPE_MEMBER ? viewHolder.charmNum : viewHolder.masterCharmNum).setVisibility(View.VISIBLE);
            }
        }
        //根据管理麦状态显示关麦图标
        int is_management_wheat = usersBean.getManagement_wheat();
        // In both branches the speaking indicator is hidden and the mute icon follows
        // management_wheat == 1. This replaces the gag-based visibility set earlier in this
        // method.
        if (uid == 0) {
            (itemType == ITEM_TYPE_MEMBER ? viewHolder.memiv_mick_show : viewHolder.masiv_mick_show).setVisibility(View.GONE);
            (itemType == ITEM_TYPE_MEMBER ? viewHolder.memberClose : viewHolder.masterClose).setVisibility(is_management_wheat == 1 ? View.VISIBLE : View.INVISIBLE);
        } else {
            (itemType == ITEM_TYPE_MEMBER ? viewHolder.memiv_mick_show : viewHolder.masiv_mick_show).setVisibility(View.GONE);
            (itemType == ITEM_TYPE_MEMBER ? viewHolder.memberClose : viewHolder.masterClose).setVisibility(is_management_wheat == 1 ? View.VISIBLE : View.INVISIBLE);
        }

    }

    /**
     * 显示麦上表情
     */
    private void showLook(ChatRoomInfoBean.UsersBean usersBean, ImageView iconView ,ImageView one_linea,ImageView two_linea,ImageView three_linea) {
        // The three small views are hidden first, so images left over from a recycled row
        // disappear. Types in LOCAL_LOOKS are drawn locally; any other type treats the face string
        // as something FaceGifManager loads.
        int faceType = usersBean.getFaceType();
        one_linea . setVisibility(View.INVISIBLE);
        two_linea . setVisibility(View.INVISIBLE);
        three_linea. setVisibility(View.INVISIBLE);
        //先判断是否为程序内的固定表情，如是则加载，否则就是之前的远程或node加载的方式
        if (EventType.LOCAL_LOOKS.contains(faceType)) {
            // Cases that break fall through to the shared playback below with this drawable. Cases
            // that return handle playback and cleanup themselves.
            AnimationDrawable drawable = null;
            int loop = 0;
            switch (faceType) {//根据type 绘制animation
                case 1092://抽奖
                    FaceGifManager manager = new FaceGifManager();
                    // When playback ends, the view is hidden and the bean's faceType and face are
                    // reset, so a later rebind does not replay the expression.
                    manager.setFaceListener(faceView -> {
                        faceView.setVisibility(View.GONE);
                        usersBean.setFaceType(0);
                        usersBean.setFace(null);
                    });
                    manager.showRotrayFace(context, iconView ,one_linea ,two_linea ,three_linea , usersBean.getFace());
                    return;
                case 1093: //拍卖
                    FaceGifManager manager1 = new FaceGifManager();
                    // Playback has two stages. The auction icon plays for 2000 ms. When it ends,
                    // this listener installs a clearing listener and shows the result image for
                    // 3000 ms. That image is chosen from the face string.
                    manager1.setFaceListener(faceView -> {
                        String foticon = usersBean.getFace();
                        if (!TextUtils.isEmpty(foticon)){

                            try {
                                manager1.setFaceListener(faceViews -> {
                                    faceView.setImageDrawable(null);
                                    faceView.setVisibility(View.GONE);
                                    usersBean.setFaceType(0);
                                    usersBean.setFace(null);
                                });
                                // The face string must parse as an integer. That number plus one
                                // builds the field name; for example, face "4" gives "q5_03". If
                                // parsing or the field lookup fails, the stack trace is printed
                                // and no result image is shown.
                                int parseInt = Integer.parseInt(foticon)+1;
                                // The field is read by reflection. For a static resource field,
                                // the instance passed to getInt is ignored.
                                int res = R.mipmap.class.getField("q"+parseInt+"_03").getInt(new R.mipmap());
                                manager1.showFace(context, iconView,res,3000);
                            } catch (NoSuchFieldException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            } catch (NumberFormatException e){
                                e.printStackTrace();
                            }

                        }else{
                            // With an empty face the image is only cleared. The view's visibility
                            // is left as is.
                            faceView.setImageDrawable(null);
                        }

                    });
                    manager1.showFace(context, iconView,R.drawable.icon_look_paimai,2000);
                    return;
                case 1095://酒吧灯
                    // This builds ten 300 ms frames that alternate between off (even indices) and
                    // on, starting with off. The animation is one-shot, so it runs for 3000 ms in
                    // total.
                    drawable = new AnimationDrawable();
                    drawable.setOneShot(true);
                    for (; loop < 10; loop++) {
                        drawable.addFrame(context.getResources().getDrawable(loop % 2 == 0 ? R.drawable.icon_look_light_off :R.drawable.icon_look_light_on),300);
                    }
                    break;
                case 1097://摇骰子
                    // The dice animation is set to loop, so when it stops depends on
                    // FaceGifManager, not on the frames.
                    drawable = (AnimationDrawable) context.getResources().getDrawable(R.drawable.anim_dice);
                    drawable.setOneShot(false);
                    break;
                case 1098://扑克
                    // The poker animation keeps whatever one-shot setting its resource defines.
                    drawable = (AnimationDrawable) context.getResources().getDrawable(R.drawable.anim_poker);
                    break;
                case 1096://猜拳
                    // The first four 400 ms frames are random rock, paper or scissors images. The
                    // fifth frame shows the result named by the face string, which must be
                    // "sthone", "cloth" or "scissors". With any other value the animation has only
                    // the four random frames.
                    String foticontype = usersBean.getFace();
                    drawable = new AnimationDrawable();
                    drawable.setOneShot(true);
                    for (int j = 0; j < 5; j++) {
                        if (j != 4) {
                            int index = new Random().nextInt(3);
                            drawable.addFrame(context.getResources().getDrawable(index == 0 ? R.drawable.icon_guess_stone : index == 1 ? R.drawable.icon_guess_cloth : R.drawable.icon_guess_scissors), 400);
                        } else {
                            if ("sthone".equals(foticontype)) {//石头
                                if (context.getResources().getDrawable(R.drawable.icon_guess_stone) != null)
                                    drawable.addFrame(context.getResources().getDrawable(R.drawable.icon_guess_stone), 400);
                            } else if ("cloth".equals(foticontype)) {//布
                                if (context.getResources().getDrawable(R.drawable.icon_guess_cloth) != null)
                                    drawable.addFrame(context.getResources().getDrawable(R.drawable.icon_guess_cloth), 400);
                            } else if ("scissors".equals(foticontype)) {//剪刀
                                if (context.getResources().getDrawable(R.drawable.icon_guess_scissors) != null)
                                    drawable.addFrame(context.getResources().getDrawable(R.drawable.icon_guess_scissors), 400);
                            }
                        }
                    }
                    break;
                case 1101:
                case 1102:
                case 1103:
                case 1104://桃花运势
                    // These four types are played entirely by showDivination, which receives the
                    // bean and the three small views.
                    new FaceGifManager().showDivination(context, one_linea ,two_linea ,three_linea , iconView ,usersBean);
                    return;
                default:
                    break;
            }

            // The drawable is copied into a final local so the shared playback path can use it.
            final AnimationDrawable animationDrawable = drawable;
            FaceGifManager manager = new FaceGifManager();
            manager.setFaceListener(faceView -> {
                faceView.setImageDrawable(null);
                faceView.setVisibility(View.GONE);
                usersBean.setFaceType(0);
                usersBean.setFace(null);
            });
            manager.showFace(iconView, animationDrawable);
        } else {//这里为node或远程加载的表情/
            String face = usersBean.getFace();
            // An empty face returns early. Nothing is shown, and the face view is not cleared.
            if (TextUtils.isEmpty(face)) return;
            FaceGifManager manager = new FaceGifManager();
            manager.setFaceListener(faceView -> {
                faceView.setImageDrawable(null);
                faceView.setVisibility(View.GONE);
                usersBean.setFaceType(0);
                usersBean.setFace(null);
            });
            manager.showFace(context,iconView, face);
        }

    }




    @Override
    public int getItemCount() {
        // The count includes empty seats, because each seat has an entry whether or not uid is 0.
        return microList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? ITEM_TYPE_MASTER : ITEM_TYPE_MEMBER;
    }

    public void setMickClickListener(MickClickListener itemClickListener) {
        this.mickClickListener = itemClickListener;
    }

    /**
     * The holder declares fields for both layouts. The constructor fills only the set that matches
     * its view type, and the other set stays null.
     */
    public static class MicksViewHolder extends RecyclerView.ViewHolder  {

        private WaterRippleView masterRipple;
        private CircleImageView masterHeader;
        private ImageView masterHeadBox,masterEditNotice,  masterOne, masterTwo, masterThree, masterClose;
        private TextView masterCharmNum;//魅力值
        private TextView masterName, masterNotice;//主持人名称和玩法说明
        private TextView charmNum;//魅力值
        private WaterRippleView memberRipple;
        private CircleImageView memberHeader;
        private ImageView memberFace, memberClose, memiv_mick_show, masiv_mick_show, memberHeadBox, memberOne, memberTwo, memberThree, masterFace;
        private TextView memberName;//名称


        public MicksViewHolder(View itemView, int itemViewType) {
            super(itemView);
            if (itemViewType == ITEM_TYPE_MASTER) {
                // Some ids, such as ripple_mick_icon and iv_baby_one, exist in both layouts. They
                // are looked up here per type into separate fields.
                masiv_mick_show = itemView.findViewById(R.id.iv_mick_show);
                masterNotice = itemView.findViewById(R.id.tv_mick_leader_notice);
                masterName = itemView.findViewById(R.id.tv_mick_leader_nickname);
                masterRipple = itemView.findViewById(R.id.ripple_mick_icon);
                masterHeader = itemView.findViewById(R.id.iv_mick_leader_icon);
                masterClose = itemView.findViewById(R.id.iv_mick_leader_mute);
                masterFace = itemView.findViewById(R.id.iv_mick_leader_face);
                masterEditNotice = itemView.findViewById(R.id.iv_mick_leader_edit);
                masterOne = itemView.findViewById(R.id.iv_baby_one);
                masterTwo = itemView.findViewById(R.id.iv_baby_two);
                masterThree = itemView.findViewById(R.id.iv_baby_three);
                masterHeadBox = itemView.findViewById(R.id.iv_mick_leader_decoration);
                masterCharmNum=itemView.findViewById(R.id.tv_leader_charm_num);
            } else if (itemViewType == ITEM_TYPE_MEMBER){
                memberName = itemView.findViewById(R.id.tv_mick_uname);
                memiv_mick_show = itemView.findViewById(R.id.iv_mick_show1);
                memberRipple = itemView.findViewById(R.id.ripple_mick_icon);
                memberHeader = itemView.findViewById(R.id.iv_mick_header);
                memberClose = itemView.findViewById(R.id.iv_mick_close);
                memberFace = itemView.findViewById(R.id.iv_mick_face);
                memberOne = itemView.findViewById(R.id.iv_baby_one);
                memberTwo = itemView.findViewById(R.id.iv_baby_two);
                memberThree = itemView.findViewById(R.id.iv_baby_three);
                memberHeadBox = itemView.findViewById(R.id.iv_mick_decoration);
                charmNum=itemView.findViewById(R.id.tv_charm_num);


            }
        }

    }


    /**
     * The adapter calls editNotice from the host edit icon and showNotice from the notice text.
     * itemClick comes from the host avatar or any seat row and carries the position from bind
     * time.
     */
    public interface MickClickListener {
        void editNotice();

        void showNotice();

        void itemClick(int position, View view);
    }
}
