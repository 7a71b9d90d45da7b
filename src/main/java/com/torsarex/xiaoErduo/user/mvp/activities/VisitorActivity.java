/*
 * Lets a visitor enter the app without an account. On creation a random avatar and nickname are
 * picked; the user may swap the avatar through an image picker and choose a sex. The enter button
 * sends the avatar, nickname, a sex code and a numeric channel code to the presenter. The
 * presenter answers through success or failure. On success the returned Visitor becomes a
 * UserInfo, is logged in through the user service that ARouter looks up, gets a push alias, and
 * the main screen opens. imageItems is the state these steps share, and its entry 0 is the avatar
 * that gets sent.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torsarex.xiaoErduo.base.PicassoImageLoader;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.frames.http.LogUtil;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.utils.SharedPreferenceUtils;
import com.torsarex.xiaoErduo.base.utils.StatusBarUtil;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.beans.ImgBean;
import com.torsarex.xiaoErduo.user.beans.Visitor;
import com.torsarex.xiaoErduo.user.mvp.presenter.VisitorPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.VisitorView;
import com.torsarex.xiaoErduo.user.service.IUserService;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.netease.nim.uikit.common.util.string.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Reached by ARouter at the path in the annotation. It is the view half of VisitorPresenter, and p
 * is the presenter the base class holds.
 */
@Route(path = "/user/path/visitor")
public class VisitorActivity extends MvpActivity<VisitorPresenter> implements VisitorView.View {

    /**
     * Drawable ids of the 19 preset avatars; initViews picks one index at random, so headID lies
     * in 0..head.length-1.
     */
    private static int[] head = {R.drawable.randomheaa_o1, R.drawable.randomhead_02,
            R.drawable.randomhead_03, R.drawable.randomhead_04,
            R.drawable.randomhead_05, R.drawable.randomhead_06,
            R.drawable.randomhead_07, R.drawable.randomhead_09,
            R.drawable.randomhead_10, R.drawable.randomhead_11,
            R.drawable.randomhead_12, R.drawable.randomhead_13,
            R.drawable.randomhead_14, R.drawable.randomhead_15,
            R.drawable.randomhead_16, R.drawable.randomhead_17,
            R.drawable.randomhead_18, R.drawable.randomhead_19,
            R.drawable.randomhead_20};

    /**
     * Preset nicknames; initViews picks one at random, and the same entry is later sent to the
     * server by click().
     */
    private static String[] title = {"\u4f60\u672c\u6765\u5c31\u5f88\u7f8e", "\u6211\u5f71\u5b50\u5b83\u6700\u7f8e",
            "\u6211\u4e0d\u52c7\u6562", "\u5317\u6781\u661f\u7684\u6cea", "\u9057\u843d\u65e7\u65f6\u5149",
            "\u51c9\u8584\u4e4b\u5fc3", "\u5be5\u5be5\u51e0\u5e74", "\u4e0d\u518d\u8bf4\u4ece\u524d",
            "\u53ea\u662f\u8fc7\u5ba2\u4f55\u5fc5\u518d\u5ff5", "\u7b19\u6b4c\u53f9\u79bb\u6101",
            "\u65f6\u5149\u6bc1\u7231", "\u522b\u56de\u5934\u4ed6\u4e0d\u5728\u4e4e", "\u90a3\u5e74\u6a31\u82b1",
            "\u8fdc\u65b9\u7684\u60c5\u4e66", "\u82a6\u7b19", "\u6e05\u67d3\u54df", "\u817f\u63a7",
            "\u7ea2\u989c\u964c", "\u4f2f\u7235\u732b", "\u4e56\u4e00\u70b9\u5c31\u62b1\u4f60",
            "\u6ca7\u6851\u7684\u5c0f\u8138", "\u9752\u6625\u5c31\u662f\u72af\u7f6a", "\u65f6\u5149\u82e5\u6b62",
            "\u6210\u719f\u672a\u6ee1", "\u4f60\u662f\u6211\u7684\u521d\u68a6", "\u5317\u67d3\u964c\u4eba",
            "\u751f\u6027\u592a\u840c", "\u751f\u6765\u4e0d\u8ba8\u559c", "\u51b7\u98ce\u65ad\u60c5\u957f",
            "\u7ec8\u7a76\u662f\u5ba2", "\u65e7\u57ce\u5df2\u51b7", "\u8fd9\u5b63\u60b2\u51c9",
            "\u996e\u4e86\u665a\u98ce", "\u6625\u98ce\u917f\u9152", "\u8bd7\u9152\u6b62\u6b65",
            "\u6731\u5507\u70b9\u70b9\u9189", "\u5317\u6e9f\u6709\u9c7c",
            "\u5915\u9633\u4e5f\u4e0d\u8fc7\u70df\u82b1\u51c9", "\u4e45\u9189\u4e8e\u4f60", "\u6d6a\u6f2b\u5929\u964d",
            "\u98ce\u5149\u65d6\u65ce", "\u67da\u5b50\u5473\u7684\u8bd7", "\u5176\u5b9e\u5c31\u662f\u62fc!",
            "\u7231\u5728\u897f\u5143", "\u524d\u8bb8\u4f60\u6625\u79cb", "\u5c0f\u8bd7\u4eba",
            "\u5fc3\u60a6\u541b\u516e", "\u9ed1\u591c\u4ea6\u4eae\u4e3d", "\u4e1c\u98ce\u656c\u6211\u6843\u82b1\u9152",
            "\u4f60\u6765\u6211\u5f80", "\u653e\u4e0d\u4e0b\u56de\u5fc6", "\u5fd8\u4e0d\u4e86\u660e\u5929",
            "\u65f6\u95f4\u5728\u6d41\u901d", "\u601d\u7eea\u5728\u5012\u8f6c", "\u7eff\u810a", "\u62e5\u91ce",
            "\u633d\u9e7f", "\u5c22\u5a60", "\u505a\u5561", "\u505a\u5561", "\u51e0\u94b5", "\u5d76\u90b8",
            "\u75f4\u9b42", "\u4e8c\u56cd", "\u7eaf\u4e4f", "\u91ce\u6d53", "\u77eb\u7eb5", "\u7709\u59a9",
            "\u91ce\u68a6", "\u6c90\u767d", "\u53d9\u8a53", "\u536c\u5984", "\u52d2\u8a00", "\u6f20\u671b",
            "\u6800\u610f", "\u73de\u68e0", "\u602f\u614c", "\u5bc4\u8ba4", "\u5182\u9a6c", "\u60b8\u521d",
            "\u5bfa\u77b3", "\u9e93\u5c7f", "\u68a6\u606f", "\u96f6\u6800", "\u5984\u613f", "\u60c5\u7968",
            "\u4fd7\u6b32", "\u8fdf\u9189", "\u8f6f\u7963", "\u68d5\u7738", "\u8edf\u9177", "\u7bb4\u8bcd",
            "\u5c81\u7b19", "\u559c\u4f59", "\u8def\u5cb7", "\u6c3f\u96fe", "\u773c\u620f", "\u7b11\u60dc",
            "\u8584\u559c", "\u503e\u5f0b", "\u7ec7\u8c1c", "\u9177\u817b", "\u9e7f\u9e22", "\u62e5\u9189",
            "\u6728\u7dff", "\u672a\u82a9", "\u8282\u679d", "\u5f25\u7e41", "\u4e91\u80e1", "\u55eb\u5685",
            "\u6c60\u4e88", "\u5b89\u5a34", "\u5514\u732b", "\u6b46\u7b19", "\u5c81\u5422", "\u6697\u559c",
            "\u4f7c\u4eba", "\u91ce\u4f83", "\u7efe\u75de", "\u6816\u8fdf", "\u6d77\u5915", "\u5357\u7eed",
            "\u4e91\u88f3", "\u6728\u843d", "\u5c9b\u5f92", "\u534a\u67ab", "\u7a00\u9999", "\u6000\u6854",
            "\u767d\u51b5", "\u7f2a\u8d25", "\u53f9\u5026", "\u6e05\u5f15", "\u68a6\u51a5", "\u6642\u7aa5",
            "\u51a7\u4e5d", "\u7eee\u7b75", "\u54c0\u7531", "\u7476\u7b19", "\u98ce\u6e3a", "\u5341\u96fe",
            "\u996e\u6e7f", "\u98ce\u86ca", "\u8273\u9b3c", "\u672a\u6b22", "\u6a58\u5bc4", "\u4e5c\u4e00",
            "\u67e0\u6728", "\u6b32\u5974", "\u63fd\u6708", "\u665a\u96fe", "\u5e76\u5b89", "\u5343\u7d07",
            "\u8ff0\u60c5"};
    @BindView(R.id.head_img)
    CircleImageView head_img;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.sex_radio)
    RadioGroup sex_radio;
    @BindView(R.id.check_man)
    RadioButton check_man;
    @BindView(R.id.check_woman)
    RadioButton check_woman;
    @BindView(R.id.enter_chatroom_btn)
    ImageView enter_chatroom_btn;
    /**
     * Ties selectAvatar's request to the branch in onActivityResult that reads the picked image.
     */
    private final int REQUEST_CODE_SELECTOR = 100;
    /**
     * Only index 0 is read when the user enters. initViews or onActivityResult puts the avatar
     * there; success appends the uploaded head after it.
     */
    private ArrayList<ImgBean> imageItems = new ArrayList<>();
    /**
     * Random indices set in initViews; click() reads titleId again, so the sent nickname matches
     * the one shown.
     */
    int headID, titleId;
    /**
     * Filled only in success from the server reply, so it is null before the first successful
     * update.
     */
    UserInfo userInfo;

    /**
     * Layout resource this screen supplies to the MvpActivity base.
     */
    @Override
    public int applyContent() {
        return R.layout.activity_visitor;
    }

    /**
     * initViews writes into head_img and nickname, so it must run after super.onCreate has set up
     * the screen.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        StatusBarUtil.setLightMode(this);
        initViews();
    }

    private void initViews() {
        // Math.random() is in [0,1), so the cast floors into range: 0.5 × 19 = 9.5 gives index 9.
        headID = (int) (Math.random() * head.length);
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.user_avatar_default);
        Glide.with(this).load(head[headID]).apply(options).into(head_img);

        // Decodes the same drawable again as a Bitmap so it can be written to a real file.
        // Presumably the presenter needs a file path rather than a resource id.
        InputStream in = getResources().openRawResource(head[headID]);
        Bitmap bitmap = BitmapFactory.decodeStream(in);
        try {
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The file sits in the app's private files directory and is named after the Bitmap's
        // toString(), so each decoded bitmap gets its own name.
        String filePath = getFilesDir() + File.separator + bitmap.toString() + ".png";
        saveBitmapFile(filePath, bitmap, bitmap.toString());
        // Seeds imageItems with the random avatar so the enter button has something to send even
        // if the user never picks an image.
        ImgBean temp = new ImgBean();
        temp.setImgPath(filePath);
        imageItems.add(temp);

        // Picked the same way as headID, over title.length entries.
        titleId = (int) (Math.random() * title.length);
        nickname.setText(title[titleId]);
    }

    /**
     * Turns an avatar URL into the key stored with it in success. For an empty or null-equivalent
     * URL the result is "". URLs under the known CDN prefix keep everything after it. Other URLs
     * keep only the last path segment.
     */
    private String getQiniuKeyFromUrl(String url) {

        if (StringUtil.isEmpty(url)) {
            return "";
        }

        String prefix = "http://cdn.example/";
        if (url.startsWith(prefix)) {
            String key = url.substring(url.lastIndexOf(prefix) + prefix.length(), url.length());
            return key;
        }
        String key = url.substring(url.lastIndexOf("/") + 1, url.length());
        return key;
    }


    /**
     * Bound to both the enter button and the avatar image; the view id decides which action runs.
     */
    @OnClick({R.id.enter_chatroom_btn, R.id.head_img})
    void click(View v) {
        int id = v.getId();
        if (id == R.id.enter_chatroom_btn) {
            // Returns -1 when neither radio button is checked, which getSexById maps to 0.
            int checkId = sex_radio.getCheckedRadioButtonId();
            String channel = "0";
            // Maps the manifest channel name to the code sent to the server, for example "oppo"
            // gives "102". Unknown names, and the "" that getMapKey returns when the lookup fails,
            // keep the preset "0".
            switch (getMapKey()) {
                case "default_channel":
                    channel = "0";
                    break;
                case "tencent":
                    channel = "101";
                    break;
                case "oppo":
                    channel = "102";
                    break;
                case "vivo":
                    channel = "103";
                    break;
                case "samsung":
                    channel = "104";
                    break;
                case "baidu":
                    channel = "105";
                    break;
                case "huawei":
                    channel = "106";
                    break;
                case "xiaomi":
                    channel = "107";
                    break;
                case "threesixzero":
                    channel = "108";
                    break;
                case "hezuoone":
                    channel = "109";
                    break;
                case "hezuotwo":
                    channel = "110";
                    break;
                case "hezuothree":
                    channel = "111";
                    break;
                case "hezuofour":
                    channel = "112";
                    break;
                case "hezuofive":
                    channel = "113";
                    break;
                case "meizu":
                    channel = "114";
                    break;
                default:
                    break;
            }

            Log.e("1234ads", channel);
            // Sends entry 0 of imageItems, which is the random avatar or the last picked image,
            // together with the displayed nickname.
            p.updateUserinfo(imageItems.get(0), title[titleId], getSexById(checkId), channel);
        } else if (id == R.id.head_img) {
            selectAvatar();
        }
    }

    @Override
    public VisitorPresenter createPresenter() {
        // The presenter gets this activity as its view, so its replies come back through failure
        // and success.
        return new VisitorPresenter(this);
    }

    @Override
    public void failure(String msg) {
        // Only shows the server or presenter message; the user stays on this screen and can tap
        // again.
        Toasty.showTip(mContext, msg);
    }

    @Override
    public void success(Visitor visitor, int status, int type) {
        userInfo = new UserInfo(); //UserInfo的手机号码与visitor的信息一致
        userInfo.setUid(visitor.getUid());
        userInfo.setNickname(visitor.getNickname());
        userInfo.setHead(visitor.getHead());
        userInfo.setSex(visitor.getSex());
        userInfo.setMobile(visitor.getMobile());
        userInfo.setAuth_token(visitor.getAuth_token());
        userInfo.setNetease_token(visitor.getNetease_token());
        userInfo.setInRoomId(visitor.getInRoomId());
        userInfo.setIs_visitor(visitor.getIs_visitor());

        ((IUserService)ARouter.getInstance().build("/user/userService").navigation()).login(userInfo);

        // Appends the server-side head URL and its key after the local avatar entry, leaving entry
        // 0 unchanged.
        imageItems.add(new ImgBean(userInfo.getHead(), getQiniuKeyFromUrl(userInfo.getHead())));
        LogUtil.getInstance().e("userInfo.getUid()-->" + userInfo.getUid());
        // Uses the uid as the push alias so pushes can target this visitor; 1012 is the sequence
        // number passed to JPush.
        JPushInterface.setAlias(this, 1012, String.valueOf(userInfo.getUid()));
        // A non-zero room id is stored under "isChatRoomId" first. Both branches then open the
        // main screen with the UserInfo and finish, so the back key does not return here.
        if (userInfo.getInRoomId() != 0) {
            //记录所在房间
            SharedPreferenceUtils.getInstance().addConfig("isChatRoomId", userInfo.getInRoomId());
            ARouter.getInstance().build("/app/main").withSerializable("userInfo", userInfo).navigation();
            finish();
        } else {
            //进入主页
            ARouter.getInstance().build("/app/main").withSerializable("userInfo", userInfo).navigation();
            finish();
        }
    }

    //选择并裁剪图片
    private void selectAvatar() {
        // Configures the picker's shared instance for a single image with the camera option and a
        // rectangular crop. The crop frame is 300×300 and the saved output is 1000×1000.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new PicassoImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(1);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(300);
        imagePicker.setFocusHeight(300);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
        Intent intent = new Intent(this, ImageGridActivity.class);
        // The result comes back to onActivityResult with REQUEST_CODE_SELECTOR.
        startActivityForResult(intent, REQUEST_CODE_SELECTOR);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the picker's own result code counts, so a cancelled picker leaves the current
        // avatar untouched.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (requestCode == REQUEST_CODE_SELECTOR) {  //选择并裁剪图片
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // A missing or empty list shows an error tip and keeps the previous avatar.
                if (images == null || images.isEmpty()) {
                    showTip2(getString(R.string.imagePickErr));
                    return;
                }
                ImageItem imageBean = images.get(0);
                //使用Glide加载图片
                RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.user_avatar_default);
                Glide.with(this).load(imageBean.path).apply(options).into(head_img);
                // Clearing first keeps the picked image at index 0, which is the entry click()
                // sends.
                imageItems.clear();
                ImgBean temp = new ImgBean();
                temp.setImgPath(imageBean.path);
                imageItems.add(temp);
            }
        }
    }

    /**
     * Maps the checked radio id to the sex code sent to the server: 1 for man, 2 for woman, and 0
     * when nothing is checked (id -1).
     */
    private int getSexById(int id) {
        if (id == (R.id.check_man)) {
            return 1;
        }
        if (id == (R.id.check_woman)) {
            return 2;
        }
        return 0;
    }

    /**
     * 读取清单中UMENG_CHANNEL的渠道名
     */
    public String getMapKey() {
        String channel = "";
        try {
            // metaData is the application's manifest meta-data bundle. A missing package is caught
            // and leaves the result as "".
            channel = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }

    /***
     * 将bitmap图片存到本地
     *
     * @param path     要保存的图片路径
     * @param bitmap   要保存的Bitmap
     * @param bitmapId 未使用
     */
    public void saveBitmapFile(String path, Bitmap bitmap, String bitmapId) {
        // Declared outside the try so the finally block can close it whether or not writing
        // failed.
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(path));
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.flush();
        } catch (IOException e) {
            // Write errors are only printed, so the caller still records the path even if the file
            // is incomplete.
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
