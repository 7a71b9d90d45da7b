/*
 * Plays chat-room face effects on ImageViews and reports the end through
 * FaceListener.playComplete: a GIF from a URL, an AnimationDrawable, a resource image shown for a
 * set time, a three-image divination result and a timed number reveal. All effects share the
 * single faceHandler, and each path that schedules a delayed step first clears that handler's
 * pending messages, so a new effect cancels the previous effect's pending completion. The handlers
 * are created with the no-argument constructor, so these methods must be called on a thread with a
 * Looper, normally the main thread. The listener is read when the delayed step fires, not when it
 * is scheduled.
 */
package com.torsarex.xiaoErduo.chatroom.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torsarex.xiaoErduo.base.GlideApp;
import com.torsarex.xiaoErduo.base.frames.imageloader.ImageLoaderProxy;
import com.torsarex.xiaoErduo.base.utils.Logy;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomInfoBean;

import java.lang.reflect.Field;
import java.util.List;

public class FaceGifManager {
     /**
      * Step counter of the number reveal, running from 0 to 3; it is reset each time
      * showRotrayFace starts.
      */
     private int rotrayPosition=0;
    /**
     * Created lazily by the show methods and replaced by the divination and reveal paths, which
     * install their own message handling.
     */
    Handler faceHandler;

    @SuppressLint("CheckResult")
    public void showFace(final Context context, final ImageView imagView, String openUrl) {
        // An empty URL returns before the view or the handler is touched, so any running effect
        // keeps its completion callback.
        if (TextUtils.isEmpty(openUrl)) return;
        if (faceHandler != null) faceHandler.removeCallbacksAndMessages(null);
        imagView.setImageDrawable(null);
        imagView.setVisibility(View.VISIBLE);

        GlideApp.with(context).
                asGif().
                load(openUrl).
                placeholder(0).
                listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide apply its normal failure handling; no
                        // completion callback is scheduled on this path.
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        try {
                            Drawable.ConstantState constantState = resource.getConstantState();
                            if (constantState != null) {
                                // 通过反射读取Glide内部的GifDecoder，累加每帧延时得到动画总时长
                                int duration = 0;
                                Object frameLoader = getValue(constantState, "frameLoader");
                                if (frameLoader != null) {
                                    Object gifDecoder = getValue(frameLoader, "gifDecoder");
                                    // If either reflective lookup finds nothing, duration stays 0
                                    // and the 2000 ms minimum below applies.
                                    if (gifDecoder != null && gifDecoder instanceof GifDecoder) {
                                        for (int i = 0; i < resource.getFrameCount(); i++) {
                                            duration += ((GifDecoder) gifDecoder).getDelay(i);
                                        }
                                    }
                                }
                                Logy.e("Glide4.0", "gif播放动画时长duration:" + duration);
                                if (faceHandler == null) faceHandler = new Handler();
                                // The wait is the GIF length with a 2000 ms floor: 10 frames of
                                // 100 ms give 1000, so 2000 is used; 30 frames of 100 ms give
                                // 3000.
                                faceHandler.postDelayed(() -> {
                                    if (faceListener != null) faceListener.playComplete(imagView);
                                }, duration>2000? duration:2000);
                            }
                        } catch (Throwable e) {
                        }
                        // Returning false lets Glide put the GIF into the view itself.
                        return false;
                    }
                }).into(imagView);
    }
    public void showFace(final ImageView imagView, AnimationDrawable animationDrawable ) {
        if(animationDrawable ==null) return;
        if (faceHandler != null) faceHandler.removeCallbacksAndMessages(null);
        // Same 2000 ms floor as the GIF path, applied to the sum of the frame durations.
        int duration = getDurationTime(animationDrawable);
        duration = duration >2000 ? duration:2000;
        imagView.setImageDrawable(null);
        imagView.setVisibility(View.VISIBLE);
        imagView.setImageDrawable(animationDrawable);
        animationDrawable.start();
        if (faceHandler == null) faceHandler = new Handler();
        faceHandler.postDelayed(() -> {
                    if (faceListener != null) faceListener.playComplete(imagView);
                }, duration);
    }
    /**
     * openUrl here is a resource id, and duration is used exactly as given, with no minimum.
     */
    public void showFace(final Context context, final ImageView imagView, int openUrl,int duration) {
        imagView.setImageDrawable(null);
        if (faceHandler != null) faceHandler.removeCallbacksAndMessages(null);
        imagView.setVisibility(View.VISIBLE);
        ImageLoaderProxy.getInstance().display(context, openUrl, 0, imagView);
        if (faceHandler == null) faceHandler = new Handler();
        faceHandler.postDelayed(() -> {
            if (faceListener != null) faceListener.playComplete(imagView);
        }, duration);
    }

    public interface FaceListener {
        void playComplete(ImageView imageView);
    }

    /**
     * Single listener shared by every effect; setting a new one affects callbacks that are already
     * scheduled.
     */
    FaceListener faceListener;

    public void setFaceListener(FaceListener faceListener) {
        this.faceListener = faceListener;
    }

    /**
     * Face type 1101 or 1102 shows three placeholder images with no timer; 1103 shows the three
     * results and clears them after 3000 ms; 1104 clears at once; any other type leaves the views
     * visible and unchanged. No path here calls playComplete.
     */
    @SuppressLint("HandlerLeak")
    public void showDivination(Context context, ImageView image1,
                               ImageView image2, ImageView image3, ImageView face, ChatRoomInfoBean.UsersBean item) {
        image1.setVisibility(View.VISIBLE);
        image2.setVisibility(View.VISIBLE);
        image3.setVisibility(View.VISIBLE);
        face.setVisibility(View.VISIBLE);
        List<String> ether = item.getDataTypes();
        List<String> cloudy = item.getDataValues();
        switch (item.getFaceType()) {
            case 1101:
            case 1102:
                image1.setImageResource(R.drawable.divination_unknown);
                image2.setImageResource(R.drawable.divination_unknown);
                image3.setImageResource(R.drawable.divination_unknown);
                break;
            case 1103:
                // Both lists must hold exactly three entries, one per image; anything else clears
                // the display and the item at once.
                if (ether == null || cloudy == null || ether.size() != 3 || cloudy.size() != 3) {
                    resetDivination(image1,image2,image3,face,item);
                    return;
                }
                image1.setImageResource(getDrawable(context, ether, cloudy, 0));
                image2.setImageResource(getDrawable(context, ether, cloudy, 1));
                image3.setImageResource(getDrawable(context, ether, cloudy, 2));
                if (faceHandler != null) faceHandler.removeCallbacksAndMessages(null);
                // This handler ignores the message code, so any message it receives resets the
                // divination; a later effect's removeCallbacksAndMessages cancels the pending
                // reset.
                faceHandler = new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        resetDivination(image1, image2,image3,face,item);
                    }
                };
                faceHandler.sendEmptyMessageDelayed(0, 3000);
                break;
            case 1104:
                resetDivination(image1,image2,image3,face,item);
                break;
        }
    }

    /**
     * Besides hiding the views, this resets the item's face type and data lists, so the same item
     * is not shown again with a stale result.
     */
    private void resetDivination(ImageView image1, ImageView image2,
                                 ImageView image3, ImageView face, ChatRoomInfoBean.UsersBean item) {
        image1.setVisibility(View.INVISIBLE);
        image2.setVisibility(View.INVISIBLE);
        image3.setVisibility(View.INVISIBLE);
        face.setVisibility(View.INVISIBLE);
        image1.setImageResource(0);
        image2.setImageResource(0);
        image3.setImageResource(0);
        item.setFaceType(0);
        item.setDataValues(null);
        item.setDataTypes(null);
    }

    /**
     * Builds a drawable name from the two lists at the same index, e.g. type "a" and value "3"
     * give "divination_a_3"; getIdentifier returns 0 when no such drawable exists.
     */
    private int getDrawable(Context context, List<String> ether, List<String> cloudy, int index) {
        String type = ether.get(index);
        String value = cloudy.get(index);
        String mScanString = "divination_" + type + "_" + value;
        int resID = context.getResources().getIdentifier(mScanString, "drawable", context.getPackageName());
        return resID;
    }

    @SuppressLint("HandlerLeak")
    public void showRotrayFace(final Context context, final ImageView face, final ImageView image1, final ImageView image2, final ImageView image3, String result) {
        if(StringUtils.isSpace(result)) return;
        final String[] split = result.split(",");
        if(split.length!=3) return;
        face.setVisibility(View.VISIBLE);
        face.setImageDrawable(null);
        image1.setImageDrawable(null);
        image2.setImageDrawable(null);
        image3.setImageDrawable(null);
        ImageLoaderProxy.getInstance().display(context, R.drawable.rotray, R.mipmap.rotray_static,face);
        if (faceHandler != null) faceHandler.removeCallbacksAndMessages(null);
        rotrayPosition = 0;
        faceHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only messages with this code advance the reveal; each step schedules the next
                // one, so the chain runs until step 4.
                if(msg.what  == 1092){
                    rotrayPosition ++;
                    if(rotrayPosition >3) {
                        rotrayPosition = 0;
                        image1.setVisibility(View.INVISIBLE);
                        image2.setVisibility(View.INVISIBLE);
                        image3.setVisibility(View.INVISIBLE);
                        if(faceListener!=null)  faceListener.playComplete(face);
                    }else {
                        try {
                            String indexStr = split[rotrayPosition -1];
                            // The image is found by field name on R.mipmap; if no such field
                            // exists the exception is printed, no next message is sent, and the
                            // sequence stops without playComplete.
                            Field field = R.mipmap.class.getField("num_0" + indexStr);
                            int drawableId = field.getInt(new R.mipmap());
                            switch (rotrayPosition){
                                case 1:
                                    image1.setVisibility(View.VISIBLE);
                                    image1.setImageResource(drawableId);
                                    faceHandler.sendEmptyMessageDelayed(1092, 1000);
                                    break;
                                case 2:
                                    image2.setVisibility(View.VISIBLE);
                                    image2.setImageResource(drawableId);
                                    faceHandler.sendEmptyMessageDelayed(1092, 1000);
                                    break;
                                case 3:
                                    face.setImageResource(R.mipmap.rotray_static);
                                    image3.setVisibility(View.VISIBLE);
                                    image3.setImageResource(drawableId);
                                    faceHandler.sendEmptyMessageDelayed(1092, 3000);
                                    break;
                            }
                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };
        faceHandler.sendEmptyMessageDelayed(1092, 2000);
    }
    /**
     * Sums the per-frame durations in milliseconds; an animation with no frames gives 0.
     */
    private int getDurationTime(AnimationDrawable drawable) {
        int time = 0;
        for (int i=0;i< drawable.getNumberOfFrames();i++) {
            time += drawable.getDuration(i);
        }
        return time;
    }
    // 沿类层级向上查找指定字段并读取其值
    final Object getValue(Object object, String fieldName) throws Exception {
        if (object == null) {
            return null;
        }
        if (TextUtils.isEmpty(fieldName)) {
            return null;
        }
        Class<?> aClass = object.getClass();
        // Any exception from the lookup, not only a missing field, moves the search to the
        // superclass; it returns null once Object is reached without a match.
        while (aClass != Object.class) {
            try {
                Field field = aClass.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (Exception e) {
                aClass = aClass.getSuperclass();
            }
        }
        return null;
    }
}
