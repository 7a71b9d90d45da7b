/*
 * Fills the sender block of a chat-room message from a PokerEvent parsed out of the message's
 * remote extension: nickname, avatar, VIP badge, gender and beauty marks, role icon, avatar
 * decoration and chat bubble background. Each optional element has its own reset branch, because
 * the holder's views keep whatever an earlier fill put there. The bubble comes from a nine-patch
 * image in the app's external files directory when one can be read, and falls back to a stock
 * drawable otherwise. WelcomeJoinViewHolder runs this fill before it adds its own text.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torsarex.xiaoErduo.base.frames.imageloader.ImageLoaderProxy;
import com.torsarex.xiaoErduo.base.utils.Logy;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.user.message.event.PokerEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

public class UserinfoViewHolder extends BaseViewHolderP{
    private static final String TAG="UserinfoViewHolder";
    @BindView(R2.id.role)
    ImageView role;
    @BindView(R2.id.avtor)
    CircleImageView avatar;
    @BindView(R2.id.nickNameTv)
    TextView nickNameTv;
    @BindView(R2.id.genderBox)
    ImageView genderBox;
    @BindView(R2.id.vipIma)
    ImageView vipIma;
    @BindView(R2.id.beautifulIma)
    CheckBox beautifulIma;
    @BindView(R2.id.item_chat_record_bubble)
    ViewGroup chatBubble;
    //装饰
    @BindView(R2.id.iv_chat_record_decoration)
    ImageView ivAvatarDecoration;

    /**
     * Shared by both Glide loads below, so they use the same error setting.
     */
    private RequestOptions requestOptions;


    public UserinfoViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
         requestOptions=new RequestOptions().error(0);
    }

    @Override
    public void fill(ChatRoomMessage data){
        // Hidden up front so that a message without a remote extension does not keep showing the
        // previous VIP badge.
        vipIma.setVisibility(View.GONE);
        if(data.getRemoteExtension() != null){
            PokerEvent pokerEvent = new PokerEvent().parse(data);
            nickNameTv.setText(pokerEvent.getFrom_nickname());
            ImageLoaderProxy.getInstance().display(mContext, pokerEvent.getHead(), R.drawable.user_avatar_default, avatar);
            nickNameTv.measure(0, 0);
            String vip_cover = pokerEvent.getVip_cover();

            if(!TextUtils.isEmpty(vip_cover)) {
                vipIma.setVisibility(View.VISIBLE);
                Glide.with(mContext).applyDefaultRequestOptions(requestOptions).load(vip_cover).into(vipIma);
            } else {
                vipIma.setVisibility(View.GONE);
                vipIma.setImageDrawable(null);
            }

            // Only the exact string "1" counts; any other value, including null, leaves the gender
            // view not activated.
            boolean isGirl = "1".equals(pokerEvent.getSex());
            genderBox.setActivated(isGirl);
            // Unlike the sex check, this comparison and the is_host ones call equals on the parsed
            // value, so they expect it to be non-null.
            beautifulIma.setChecked(pokerEvent.getIs_beautiful().equals("1"));

            // Value "1" shows the manage icon and "2" the house owner icon. Anything else clears
            // the background, so a reused role view shows no icon.
            if(pokerEvent.is_host.equals("1")){
                role.setBackgroundResource(R.drawable.manage_icon);
            }else if(pokerEvent.is_host.equals("2")){
                role.setBackgroundResource(R.drawable.house_owner_icon);
            }else{
                role.setBackground(null);
            }

            String decoration = pokerEvent.getDecoration();
            // A decoration of "0" is treated the same as an empty one and clears the decoration
            // image.
            if (!TextUtils.isEmpty(decoration) && !decoration.equalsIgnoreCase("0")) {
                Glide
                        .with(mContext)
                        .applyDefaultRequestOptions(requestOptions)

                        .load(decoration)
                        .into(ivAvatarDecoration);
            } else {
                ivAvatarDecoration.setImageDrawable(null);
            }

            String bubble = pokerEvent.getBubble();
            // A bubble value that is not empty and not "0" must parse as a long. Non-numeric text
            // throws NumberFormatException, which the catch turns into the default background.
            if (!TextUtils.isEmpty(bubble)&&!bubble.equalsIgnoreCase("0")) {
                try {
                    long id=Long.parseLong(bubble);
                    File file=mContext.getExternalFilesDir(null);
                    // For bubble "12" this resolves to <external files dir>/gift/12/bubble.9.png.
                    file=new File(file,"gift"+File.separator+id+File.separator+"bubble.9.png");
                    Bitmap bitmap=null;
                    byte[] chunk =null;
                    if (file.exists()){
                        bitmap= BitmapFactory.decodeFile(file.getPath() );
                        if (bitmap!=null){
                            // The chunk carries the nine-patch stretch data; without it the bitmap
                            // cannot be wrapped as a NinePatchDrawable.
                            chunk=bitmap.getNinePatchChunk();
                        }
                    }
                    Logy.e(TAG," , path  = "+file.getPath());
                    Logy.e(TAG," , bitmap==null?  = "+(bitmap==null));
                    // The custom bubble is used only when the file exists, decodes and carries a
                    // valid nine-patch chunk; every other outcome gets the stock background.
                    if(bitmap!=null&&chunk!=null&&NinePatch.isNinePatchChunk(chunk)){
                       // The empty Rect gives the drawable zero padding.
                       NinePatchDrawable patchDrawable= new NinePatchDrawable(mContext.getResources(), bitmap, chunk, new Rect(),null);
                        chatBubble.setBackground(patchDrawable );
                    }else{
                        chatBubble.setBackgroundResource(R.drawable.chatroom_chat_item_text_bg);
                    }
                } catch (Exception e) {
                    chatBubble.setBackgroundResource(R.drawable.chatroom_chat_item_text_bg);
                    e.printStackTrace();
                }
            } else {
                chatBubble.setBackgroundResource(R.drawable.chatroom_chat_item_text_bg);
            }

            showMickAction(pokerEvent.getUid());
        }
    }
}
