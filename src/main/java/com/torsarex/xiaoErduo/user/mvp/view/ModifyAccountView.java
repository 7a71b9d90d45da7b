/*
 * Contract for editing an account profile. The presenter updates single fields or everything at
 * once through updateUserinfo, loads user data by name, and drives image pickers from an Activity.
 * The view shows the loaded UsersData, receives the committed UserInfo, and opens item or picker
 * dialogs by id.
 */
package com.torsarex.xiaoErduo.user.mvp.view;

import android.app.Activity;

import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.user.beans.ImgBean;
import com.torsarex.xiaoErduo.user.beans.UsersData;
import com.torsarex.xiaoErduo.user.beans.VoiceBean;

import java.util.List;

public interface ModifyAccountView {
    interface View extends MvpView {
        void showContent(UsersData data);

        void commitComplete(UserInfo userinfo);

        void itemChoiceDialog(int id);

        void pickerChoiceDialog(int id, int position);

    }

    interface Presenter {
        void updateUserName(String username);
        void updateUserSex(int sex);
        void updateUserSign(String userSign);
        void updateUserImag(List<ImgBean> imgs);
        /**
         * Voice updates carry a VoiceBean together with a separate seconds count.
         */
        void updateUservoice( VoiceBean voiceImage,int secends);
        void updateUserbirthday(String birthday);
        void updateUsercity(String sex);

        void getUserInfo(String userName);
        /**
         * Both picker calls need a live Activity, and requestCode and maxCount are passed through
         * for the picker result.
         */
        void pickerDispatch(Activity activity,List<ImgBean> lists,int position);
        void imagePicker(Activity context, int requestCode,int maxCount,boolean showAlbum);

        /**
         * Takes every editable field in one call, including the images, voice and its seconds.
         */
        void updateUserinfo(List<ImgBean> imgs,String userSign,int sex,String userName,String birthday,VoiceBean voiceImage,int secends,String city);
    }
}
