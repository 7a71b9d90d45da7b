/*
 * Drives a profile-editing screen for photos, nickname, sex, birthday, city, voice clip and
 * signature. Starting data comes either from a UserInfo extra in the launching intent or from a
 * presenter fetch that calls back showContent. Each field opens a picker, dialog or child screen,
 * and onActivityResult or onDateSet writes the returned value into the view and sends that one
 * field straight to the presenter. Several values live in view tags: birthday seconds on ageTv,
 * city id on areaTv, a VoiceBean on voiceTv and the voice URL on pathTv. The imageItems list is
 * shared by the grid adapter, the drag helper and the upload calls.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.frames.database.tables.UserInfo;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.user.R;
import com.torsarex.xiaoErduo.user.beans.ImgBean;
import com.torsarex.xiaoErduo.user.beans.UsersData;
import com.torsarex.xiaoErduo.user.beans.VoiceBean;
import com.torsarex.xiaoErduo.user.mvp.activities.adapter.PickerImgListAdapter;
import com.torsarex.xiaoErduo.user.mvp.activities.adapter.RecyclerItemDecoration;
import com.torsarex.xiaoErduo.user.mvp.presenter.ModifyAccountPresenter;
import com.torsarex.xiaoErduo.user.mvp.view.ModifyAccountView;
import com.torsarex.xiaoErduo.user.service.IUserService;
import com.torsarex.xiaoErduo.user.utils.TimeUtils;
import com.torsarex.xiaoErduo.user.utils.UnicodeUtils;
import com.torsarex.xiaoErduo.user.widget.NormalDialog;
import com.torsarex.xiaoErduo.user.widget.pickerview.MyTimePickerDialog;
import com.torsarex.xiaoErduo.user.widget.pickerview.data.Type;
import com.torsarex.xiaoErduo.user.widget.pickerview.listener.OnDateSetListener;
import com.lzy.imagepicker.bean.ImageItem;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@Route(path = "/user/path/modifyAccount")
public class ModifyAccountActivity extends MvpActivity<ModifyAccountPresenter> implements ModifyAccountView.View,
        OnDateSetListener, View.OnClickListener {
    /**
     * onActivityResult matches each request code below to decide which field a returned result
     * updates.
     */
    public static final int REQUEST_CODE_IMAGE_ADD = 1001;
    private static final String TAG = "ModifyAccountActivity";
    /**
     * getQiniuKeyFromUrl strips this prefix to turn a stored media URL back into its key.
     */
    private static final String QINIU_BUCKET = "http://media-bucket.example/";
    private final int REQUEST_CODE_IMAGE_REPLACE = 1002;
    private final int REQUEST_CODE_NICKNAME = 1003;
    private final int REQUEST_CODE_SEX = 1116;
    private final int REQUEST_CODE_SIGN = 1004;
    private final int REQUEST_CODE_CITY = 1005;
    private final int REQUEST_CODE_VOICE = 1006;
    /**
     * pickerChoiceDialog stores the target image position under this key in the activity's own
     * intent, and onActivityResult reads it back after the picker returns.
     */
    private final String BUNDLE_KEY_POSITION = "position";
    /**
     * This is the backing list for the photo grid adapter; drag moves, deletes and picker results
     * all change it in place before notifying the adapter.
     */
    private List<ImgBean> imageItems;
    @BindView(R.id.rv_photos)
    RecyclerView rv_photos;
    @BindView(R.id.nickNameLayout)
    LinearLayout nickNameLayout;
    @BindView(R.id.ageLayout)
    LinearLayout ageLayout;
    @BindView(R.id.areaLayout)
    LinearLayout areaLayout;
    @BindView(R.id.voiceLayout)
    LinearLayout voiceLayout;
    @BindView(R.id.signLayout)
    LinearLayout signLayout;

    @BindView(R.id.nickNameTv)
    TextView nickNameTv;
    @BindView(R.id.manRadio)
    RadioButton manRadio;
    @BindView(R.id.womanRadio)
    RadioButton womanRadio;
    @BindView(R.id.ageTv)
    TextView ageTv;
    @BindView(R.id.areaTv)
    TextView areaTv;
    @BindView(R.id.voiceTv)
    TextView voiceTv;
    @BindView(R.id.signTv)
    TextView signTv;
    @BindView(R.id.sexLayout)
    LinearLayout sexLayout;
    private NormalDialog addDialog;
    private NormalDialog replaceDialog;
    private PickerImgListAdapter pickPhotoAdapter;
    private MyTimePickerDialog timePickerDialog;
    @BindView(R.id.sexRadioGroup)
    RadioGroup sexRadioGroup;
    private AlertDialog saveTipDialog;
    private UsersData currentData;
    private int voice_time;
    /**
     * This stays true only while the user has no sex set, and the sex row is clickable only in
     * that state.
     */
    private boolean isFirstSetSex = true;

    @BindView(R.id.pathTv)
    TextView pathTv;
    /**
     * The current sex value, where 0 means unset, is passed to SexActivity as the "showSex" extra.
     */
    int showSex = 0;

    private long preMillis = 0;

    @Override
    public int applyContent() {
        return R.layout.user_activity_modify_account;
    }

    @Override
    public ModifyAccountPresenter createPresenter() {
        return new ModifyAccountPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        imageItems = new ArrayList<>();
        // The decoration and the grid layout manager both use 4 columns, so spacing matches the
        // grid.
        rv_photos.addItemDecoration(new RecyclerItemDecoration(4, 10, false));
        rv_photos.setLayoutManager(new GridLayoutManager(this, 4));
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            // 首先回调的方法 返回int表示是否监听该方向
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // The grid allows dragging in all four directions and any other layout manager
                // only vertically; swipe is 0 in both cases, so swiping never removes an item.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    // GridView 上下左右皆可拖动
                    final int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT
                            | ItemTouchHelper.DOWN;
                    final int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                } else {
                    // 其他管理器，可以上下拖动
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    final int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                }
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Dragging starts only from the adapter's long-click listener below, which can
                // refuse the last cell.
                return false;
            }

            // 滑动的时候会回调的方法
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
                                  RecyclerView.ViewHolder target) {
                int draggedPosition = source.getAdapterPosition();
                int replacedPosition = target.getAdapterPosition();
                // A target at or past the end of the list is rejected, e.g. with 3 images a drop
                // on adapter position 3 returns false and nothing moves.
                if (replacedPosition + 1 > imageItems.size()) {
                    return false;
                }
                // Adjacent swaps carry the dragged item to its target while the items between
                // shift by one, e.g. moving 0 to 2 swaps (0,1) then (1,2), so A,B,C becomes B,C,A.
                if (draggedPosition < replacedPosition) {
                    for (int i = draggedPosition; i < replacedPosition; i++) {
                        Collections.swap(imageItems, i, i + 1);
                    }
                } else {
                    for (int i = draggedPosition; i > replacedPosition; i--) {
                        Collections.swap(imageItems, i, i - 1);
                    }
                }
                // !!!注意此处一定要激活交换过程！！！
                pickPhotoAdapter.notifyItemMoved(draggedPosition, replacedPosition);
                // After the move animation, every cell from 0 to the list size is rebound.
                pickPhotoAdapter.notifyItemRangeChanged(0, imageItems.size());
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            // 选取之拖动patch的时候激活回调 会为item添加状态
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // The background is cleared for any active drag or swipe state, and clearView sets
                // it to transparent when the item is released.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setBackground(null);// 清除背景 提醒用户当前的item现在是拖动状态
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);// 清除背景颜色 item恢复原样
            }

        });
        pickPhotoAdapter = new PickerImgListAdapter(mContext, R.layout.user_item_pickoflist, imageItems);
        // Taps pass the whole list and the tapped position to the presenter's pickerDispatch.
        pickPhotoAdapter.setOnItemClickListener(position -> p.pickerDispatch(this, imageItems, position));
        pickPhotoAdapter.setOnItemLongClickListener(position -> {
            // The adapter's last position cannot be dragged.
            if (position != pickPhotoAdapter.getItemCount() - 1) {
                itemTouchHelper.startDrag(rv_photos.findViewHolderForAdapterPosition(position));
            }
        });
        itemTouchHelper.attachToRecyclerView(rv_photos);
        rv_photos.setAdapter(pickPhotoAdapter);
        // Placeholder tags are set so later reads of these tags find a value before any data has
        // loaded.
        ageTv.setTag(String.valueOf(0));
        areaTv.setTag(String.valueOf(0));
        voiceTv.setTag(new VoiceBean("", null, 0));
        // With a UserInfo extra, only the head image, nickname and sex are filled locally; without
        // one, the signed-in user's uid is sent to the presenter, and its result arrives in
        // showContent.
        UserInfo info = (UserInfo) getIntent().getSerializableExtra("userInfo");
        if (null != info) {
            String path = info.getHead();
            ImgBean item = new ImgBean(path, getQiniuKeyFromUrl(path));
            imageItems.add(item);
            pickPhotoAdapter.notifyDataSetChanged();
            nickNameTv.setText(info.getNickname());
            sexLayout.setOnClickListener(this);
            // A positive sex is shown by checking child 0 for 1 or child 1 otherwise, and the sex
            // row's click listener is removed, so sex can be chosen only while it is unset.
            if(info.getSex()>0){
                showSex = info.getSex();
                ((RadioButton) sexRadioGroup
                        .getChildAt(info.getSex() == 1 ? 0 : 1)).setChecked(true);
                sexLayout.setOnClickListener(null);
            }
            // The radio buttons only display the value; any change has to go through SexActivity.
            manRadio.setEnabled(false);
            womanRadio.setEnabled(false);
        } else {
            IUserService service = (IUserService) ARouter.getInstance()
                    .build("/user/userService")
                    .navigation();
            UserInfo userInfo = service.getUser();
            // When the service has no user, an empty uid is passed.
            p.getUserInfo(userInfo == null ? "" : userInfo.getUid() + "");
        }
    }

    @Override
    public void showContent(UsersData data) {
        currentData = data;
        nickNameTv.setText(data.getNickname());
        // A server sex of 0 means unset, which keeps the sex row clickable below.
        isFirstSetSex = data.getSex() == 0;
        showSex = data.getSex();
        if (data.getSex() > 0) {
            ((RadioButton) sexRadioGroup
                    .getChildAt(data.getSex() == 1 ? 0 : 1)).setChecked(true);
        }
        manRadio.setEnabled(false);
        womanRadio.setEnabled(false);
        if (isFirstSetSex) {
            sexLayout.setOnClickListener(this);
        } else {
            sexLayout.setOnClickListener(null);
        }
        int age = data.getAge();
        // 由年龄推算出生年份
        long year = Long.parseLong(TimeUtils.millis2String(System.currentTimeMillis(),
                "yyyy")) - Long.parseLong(age + "");
        String inputTime = year + "";
        long millis = TimeUtils.string2Millis(inputTime, "yyyy");
        long seconds = millis / 1000;
        ageTv.setText(String.valueOf(age));
        // The ageTv tag holds the birthday in epoch seconds as a String, which is the form
        // onDateSet also sends.
        ageTv.setTag(String.valueOf(seconds));
        areaTv.setText(data.getCity());
        areaTv.setTag(data.getCity_id());
        // The voice row shows a fixed label when a voice URL exists, otherwise no text.
        voiceTv.setText(StringUtil.isEmpty(data.getVoice()) ? null : getString(R.string.hasPersonVoice));
        // The VoiceBean starts with an empty local path and the key derived from the server URL,
        // and pathTv keeps the full URL for playback in the voice screen.
        voiceTv.setTag(new VoiceBean ("", getQiniuKeyFromUrl(data.getVoice()), 0));
        pathTv.setTag(data.getVoice());
        signTv.setText(UnicodeUtils.unicodeStr2String(data.getSign()));
        List<String> images = data.getUser_image();
        // Server images are appended after whatever is already in the list.
        if (null != images && images.size() != 0) {
            for (String path : images) {
                ImgBean item = new ImgBean(path, getQiniuKeyFromUrl(path));
                imageItems.add(item);
            }
        }
        pickPhotoAdapter.notifyDataSetChanged();
    }

    @Override
    public void commitComplete(UserInfo user) {
        Toasty.showTip(this, true, getString(R.string.modifySuccess));
        IUserService service = (IUserService) ARouter.getInstance()
                .build("/user/userService")
                .navigation();
        // After a successful commit, the user record held by the user service is replaced with the
        // returned one.
        service.update(user);
    }

    /*从bucket生成的url中获取key
    * */
    private String getQiniuKeyFromUrl(String url) {
        if (StringUtil.isEmpty(url)) {
            return "";
        }
        if (url.startsWith(QINIU_BUCKET)) {
            return url.substring(url.lastIndexOf(QINIU_BUCKET) + QINIU_BUCKET.length(), url.length());
        } else {
            return url.substring(url.lastIndexOf("/") + 1, url.length());
        }
    }

    @Override
    public void itemChoiceDialog(final int position) {
        // The dialog is built once, but its button listeners are reassigned on each call so they
        // use the current position.
        if (replaceDialog == null) {
            replaceDialog = new NormalDialog.Builder(this)
                    .setContentViewRes(R.layout.user_layout_imgsdialog)
                    .setGravity(Gravity.BOTTOM)
                    .build();
        }
        Button cancleBtn = replaceDialog.findViewById(R.id.cancleBtn);
        Button cameraBtn = replaceDialog.findViewById(R.id.cameraBtn);
        Button clumbBtn = replaceDialog.findViewById(R.id.claumbBtn);
        cameraBtn.setOnClickListener(v -> {
            dimissCameraDialog();
            pickerChoiceDialog(position, REQUEST_CODE_IMAGE_REPLACE);
        });
        // The second button in this dialog deletes the image at the position, refreshes every
        // cell, and uploads the shortened list.
        clumbBtn.setOnClickListener(v -> {
            dimissCameraDialog();
            imageItems.remove(position);
            pickPhotoAdapter.notifyItemRemoved(position);
            pickPhotoAdapter.notifyItemRangeChanged(0, pickPhotoAdapter.getItemCount());
            p.updateUserImag(imageItems);
        });
        cancleBtn.setOnClickListener(v -> {
            dimissCameraDialog();

        });
        replaceDialog.show();
    }

    @Override
    public void pickerChoiceDialog(int position, int replaceCode) {
        if (addDialog == null) {
            addDialog = new NormalDialog.Builder(this)
                    .setGravity(Gravity.BOTTOM)
                    .setContentViewRes(R.layout.user_layout_cameradialog)
                    .build();
        }
        // The content view is set again on each call before the buttons are looked up.
        addDialog.setContentView(R.layout.user_layout_cameradialog);
        Button cameraBtn = addDialog.findViewById(R.id.cameraBtn);
        Button clumbBtn = addDialog.findViewById(R.id.claumbBtn);

        cameraBtn.setOnClickListener(v -> {
            dimissCameraDialog();
            // The two buttons request one image with the same request code and differ only in the
            // boolean passed to imagePicker.
            p.imagePicker(this, 1, replaceCode, true);
        });
        clumbBtn.setOnClickListener(v -> {
            dimissCameraDialog();
            p.imagePicker(this, 1, replaceCode, false);
        });
        addDialog.show();
        // The position is saved into this activity's intent so it is still available when the
        // picker result arrives.
        getIntent().putExtra(BUNDLE_KEY_POSITION, position);

    }

    /**
     * Whichever dialog is showing gets dismissed, and the null checks let this run before either
     * dialog exists.
     */
    private void dimissCameraDialog() {
        if (addDialog != null) {
            if (addDialog.isShowing()) {
                addDialog.dismiss();
            }
        }
        if (replaceDialog != null) {
            if (replaceDialog.isShowing()) {
                replaceDialog.dismiss();
            }
        }
    }

    @OnClick({R.id.nickNameLayout, R.id.ageLayout, R.id.areaLayout,
            R.id.voiceLayout, R.id.signLayout, R.id.btn_save, R.id.backBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nickNameLayout:
                ModifyItemActivity.toModifyItem(this,
                        REQUEST_CODE_NICKNAME,
                        getString(R.string.itemTitleNickName),
                        getString(R.string.itemTitleNickNameHint),
                        10);
                break;
            case R.id.ageLayout:
                pickerBirthday();
                break;
            case R.id.areaLayout:
                CityActivity.gotoCityActivity(this, REQUEST_CODE_CITY);
                break;
            case R.id.voiceLayout:
                // A locally recorded path in the VoiceBean takes precedence; otherwise the server
                // URL from pathTv is passed, and that may be null.
                String voiceF = ((VoiceBean) voiceTv.getTag()).getVoicePath();
                Object obj = pathTv.getTag();
                String voice = obj != null ? obj.toString() : null;
                PersonVoiceActivity.toPersonVoiceActivity(this, REQUEST_CODE_VOICE,
                        TextUtils.isEmpty(voiceF) ? voice : voiceF);
                break;
            case R.id.signLayout:
                ModifyItemActivity.toModifyItem(this,
                        REQUEST_CODE_SIGN,
                        getString(R.string.itemTitlePersonSign),
                        getString(R.string.itemTitlePersonSignHint), 15);
                break;
            case R.id.btn_save:
                // 各项修改已实时上传
                break;
            case R.id.backBtn:
                finish();
                break;
        }
    }

    private void update() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - preMillis > 1000) {
            preMillis = currentTimeMillis;
            boolean isMan = manRadio.isChecked();
            boolean isVoman = womanRadio.isChecked();
            int sex = isMan ? 1 : isVoman ? 2 : 0;
            p.updateUserinfo(imageItems, nickNameTv.getText().toString(), sex, ageTv.getTag().toString(),
                    areaTv.getTag().toString(), (VoiceBean) voiceTv.getTag(), voice_time, signTv.getText
                            ().toString());
        }

    }

    private void showSaveTipDialog() {
        if (saveTipDialog == null) {
            saveTipDialog = new AlertDialog.Builder(mContext)
                    .setTitle(null)
                    .setMessage(R.string.saveTip)
                    .setNegativeButton(R.string.saveCancel, (dialog, which) -> {
                        dialog.dismiss();
                        finish();
                    })
                    .setPositiveButton(R.string.saveSure, (dialog, which) -> {
                        dialog.dismiss();
                        update();
                    }).create();
        }
        saveTipDialog.show();
    }

    /*日期选择器
    * */
    private void pickerBirthday() {
        // The picker is built once, starts on the date 18 years before now, and does not allow
        // dates after the moment it is built.
        if (timePickerDialog == null) {
            Calendar instance = Calendar.getInstance();
            instance.setTime(new Date(System.currentTimeMillis()));
            instance.add(Calendar.YEAR, -18);
            timePickerDialog = new MyTimePickerDialog.Builder()
                    .setCallBack(this)
                    .setCyclic(false)
                    .setMinMillseconds(-28800000)
                    .setMaxMillseconds(System.currentTimeMillis())
                    .setCurrentMillseconds(instance.getTimeInMillis())
                    .setThemeColor(ContextCompat.getColor(this, R.color.color_d2b579))
                    .setType(Type.YEAR_MONTH_DAY)
                    .setWheelItemTextNormalColor(ContextCompat.getColor(this, R.color.color_969696))
                    .setWheelItemTextSelectorColor(ContextCompat.getColor(this, R.color.color_d2b579))
                    .setWheelItemTextSize(16)
                    .build();
        }
        timePickerDialog.show(getSupportFragmentManager(), "age");
    }

    @Override
    public void onDateSet(MyTimePickerDialog timePickerView, long millseconds) {
        // Age comes from the year difference only, so a date picked in any month of a year 20
        // years back gives 20.
        long seconds = millseconds / 1000;
        String syear = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy");
        String suryear = TimeUtils.millis2String(millseconds, "yyyy");
        int age = Integer.parseInt(syear) - Integer.parseInt(suryear);
        ageTv.setText(age +"");
        // The tag now holds a Long of epoch seconds, and toString turns it into the same seconds
        // string that showContent stores.
        ageTv.setTag(seconds);
        p.updateUserbirthday(ageTv.getTag().toString());//实时上传
    }

    /**
     * The alert can't be cancelled, so SexActivity opens only after the user presses the
     * acknowledge button.
     */
    private void pickerSexAlert() {
        AlertDialog.Builder sexAlertDialog = new AlertDialog.Builder(this);
        sexAlertDialog.setMessage(R.string.sexAlert);
        sexAlertDialog.setCancelable(false);
        sexAlertDialog.setPositiveButton(R.string.iKnown, new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivityForResult(new Intent(ModifyAccountActivity.this, SexActivity.class).putExtra
                        ("showSex", showSex), REQUEST_CODE_SEX);
                dialog.dismiss();
            }
        });
        sexAlertDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1004: 图片选择器返回的结果码
        if (resultCode == 1004 && null != data) {
            // Only the first selected image is used.
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (null != images && !images.isEmpty()) {
                ImageItem imageItem = images.get(0);
                ImgBean item = new ImgBean();
                item.setImgPath(imageItem.path);
                // The position saved by pickerChoiceDialog defaults to 0 when none was stored.
                int position = getIntent().getIntExtra(BUNDLE_KEY_POSITION, 0);
                switch (requestCode) {
                    case REQUEST_CODE_IMAGE_ADD:
                        imageItems.add(item);
                        // The cell count is capped at 6, so the sixth image takes the add slot
                        // instead of inserting a cell.
                        pickPhotoAdapter.notifyDataSetChanged();
                        break;
                    case REQUEST_CODE_IMAGE_REPLACE:
                        // A replace whose position no longer exists in the list is dropped, and
                        // nothing is uploaded.
                        if (imageItems.size() <= position) return;
                        imageItems.set(position, item);
                        pickPhotoAdapter.notifyItemChanged(position);
                        break;
                    default:
                        break;
                }
                // After an add or a replace, the whole list is uploaded, not just the changed
                // image.
                p.updateUserImag(imageItems);
            }
        }
        // This check is independent of the image check above, so it runs for child screens that
        // return RESULT_OK.
        if (resultCode == RESULT_OK && null != data) {
            switch (requestCode) {
                case REQUEST_CODE_NICKNAME:
                    String nickname = data.getStringExtra("data");
                    nickNameTv.setText(nickname);
                    p.updateUserName(nickname);
                    break;
                case REQUEST_CODE_SIGN:
                    String sign = data.getStringExtra("data");
                    signTv.setText(sign);
                    p.updateUserSign(sign);
                    break;
                case REQUEST_CODE_CITY:
                    String cityName = data.getStringExtra("cityName");
                    int cityId = data.getIntExtra("cityId", -1);
                    areaTv.setText(cityName);
                    // A missing city id (-1) leaves an empty tag, and that empty string is what
                    // gets uploaded.
                    areaTv.setTag(cityId == -1 ? "" : String.valueOf(cityId));
                    p.updateUsercity(areaTv.getTag().toString());//实时上传
                    break;
                case REQUEST_CODE_VOICE:
                    // The VoiceBean held in the tag is changed in place, so the same object is
                    // uploaded below.
                    VoiceBean voiceBean = (VoiceBean) voiceTv.getTag();
                    String audioPath = data.getStringExtra("voicePath");
                    voice_time = data.getIntExtra("voice_time", 0);
                    // An empty path means the voice was removed, so the key, path, duration and
                    // stored URL are all cleared.
                    if (TextUtils.isEmpty(audioPath)) {
                        voiceBean.setQiniuToken(null);
                        voiceBean.setVoicePath(null);
                        voiceBean.setVoice_time(0);
                        pathTv.setTag(null);
                    } else {
                        voiceBean.setVoicePath(audioPath);
                        voiceBean.setVoice_time(voice_time);
                    }
                    voiceTv.setText(StringUtil.isEmpty(audioPath) ? null : getString(R.string.hasPersonVoice));
                    p.updateUservoice((VoiceBean) voiceTv.getTag(), voice_time);//实时上传
                    break;
                case REQUEST_CODE_SEX:
                    int sex = data.getIntExtra("sex", 0);
                    // Only 1 or 2 updates a radio button, but the value is sent to the presenter
                    // in every case, including 0.
                    if (sex == 1) {
                        manRadio.setChecked(true);
                    } else if (sex == 2) {
                        womanRadio.setChecked(true);
                    }
                    // Once a positive sex is returned, the row's listener is removed and the value
                    // cannot be changed again from this screen.
                    if (sex > 0) {
                        isFirstSetSex = false;
                        sexLayout.setOnClickListener(null);
                    }
                    p.updateUserSex(sex);//实时上传
                    break;
            }
        }
    }

    /**
     * Opening the screen through this route sends no UserInfo extra, so initViews loads the data
     * through the presenter.
     */
    public static void toModifyAccount(Activity activity, int requestCode) {
        ARouter
                .getInstance()
                .build("/user/path/modifyAccount")
                .navigation(activity, requestCode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sexLayout:
                pickerSexAlert();
                break;
        }
    }
}
