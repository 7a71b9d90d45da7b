/*
 * Edits a chat room's settings. On lazy view creation it reads chatroom_id, from and
 * easemob_chatroom_id from its arguments, binds the views, attaches listeners and asks the
 * presenter to load data. The presenter answers through updateAll, which stores the ChatManageInfo
 * in updateData and fills the controls. From then on the checkbox, radio group and password
 * listeners write each change straight into updateData; before it arrives, those writes are
 * skipped. The room name and play intro are edited in SetActivity and the images come from a
 * picker, both returning through onActivityResult, and the commit button hands everything to the
 * presenter's checkAndUpload.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.torsarex.xiaoErduo.base.frames.imageloader.ImageLoaderProxy;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.ChatManageInfo;
import com.torsarex.xiaoErduo.chatroom.mvp.activities.SetActivity;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.ChatRoomManagerFragmentPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.ChatRoomManagerFragmentView;
import com.torsarex.xiaoErduo.user.widget.NormalDialog;
import com.lzy.imagepicker.bean.ImageItem;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;

public class ChatRoomManagerFragment extends MvpFragment<ChatRoomManagerFragmentPresenter>
		implements ChatRoomManagerFragmentView.View, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener {
	TextView roomNameTv;
	LinearLayout roomNameLayout;
	ImageView fengmianImage;
	FrameLayout fengmianLayout;
	ImageView bgImg;
	FrameLayout bgLayout;
	CheckBox openRoomBox;
	CheckBox jiamiBox;
	EditText passwordTv;
	LinearLayout setPasswordLayout;
	RadioGroup micRadioGroup;
	CheckBox showIndexBox;
	RadioGroup musicRadioGroup;
	TextView playIntroTv;
	LinearLayout playIntroLayout;
	Button commitBtn;
	LinearLayout setMicNumLayout;
	NormalDialog clearCharmDialog;
	NormalDialog setMicNumDialog;
	CheckBox clearCharmCb;
	TextView micNumTv;
	private LoadingLayout statusLayout;
	/**
	 * Row position i in this list maps to micNum i + 1, so the eight rows give 1 to 8.
	 */
	private String[] micNumData = new String[]{"1个麦位", "2个麦位", "3个麦位", "4个麦位", "5个麦位", "6个麦位", "7个麦位", "8个麦位"};

	/**
	 * Does nothing once the fragment has no activity. When from is 1 it backs out after a
	 * one-second delay, otherwise at once. The Runnable holds the activity captured here, not
	 * getActivity().
	 */
	@Override
	public void checkIsFinish() {
		final FragmentActivity activity = getActivity(); if (activity == null) {
			return;
		}
		if (from == 1) {
			Handler mHandler = new Handler();
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					activity.onBackPressed();
				}
			}, 1000);
		} else {
			activity.onBackPressed();
		}
	}

	/**
	 * Both are read from the arguments; from is also passed to checkAndUpload and chooses the
	 * delay in checkIsFinish.
	 */
	int chatroom_id;
	int from;

	/**
	 * Stays 8 until updateAll copies mic_num or a row in the mic-number dialog is picked.
	 */
	int micNum = 8;//麦位数量，默认8个

	@Override
	protected void onCreateViewLazy(Bundle savedInstanceState) {
		super.onCreateViewLazy(savedInstanceState);
		Bundle bundle = getArguments();
		// getArguments() must be set before this runs. A missing int key reads as 0.
		chatroom_id = bundle.getInt("chatroom_id");
		from = bundle.getInt("from");
		easemob_chatroom_id = bundle.getString("easemob_chatroom_id");
		statusLayout = (LoadingLayout) findViewById(R.id.chatroom_manager_status_layout);
		roomNameTv = (TextView) findViewById(R.id.roomNameTv);
		roomNameLayout = (LinearLayout) findViewById(R.id.roomNameLayout);
		fengmianImage = (ImageView) findViewById(R.id.fengmianImage);
		fengmianLayout = (FrameLayout) findViewById(R.id.fengmianLayout);
		bgImg = (ImageView) findViewById(R.id.bgImg);
		bgLayout = (FrameLayout) findViewById(R.id.bgLayout);
		openRoomBox = (CheckBox) findViewById(R.id.openRoomBox);
		jiamiBox = (CheckBox) findViewById(R.id.jiamiBox);
		passwordTv = (EditText) findViewById(R.id.passwordTv);
		setPasswordLayout = (LinearLayout) findViewById(R.id.setPasswordLayout);
		micRadioGroup = (RadioGroup) findViewById(R.id.micRadioGroup);
		showIndexBox = (CheckBox) findViewById(R.id.showIndexBox);
		musicRadioGroup = (RadioGroup) findViewById(R.id.musicRadioGroup);
		playIntroTv = (TextView) findViewById(R.id.playIntroTv);
		playIntroLayout = (LinearLayout) findViewById(R.id.playIntroLayout);
		commitBtn = (Button) findViewById(R.id.commitBtn);
		setMicNumLayout = (LinearLayout) findViewById(R.id.setMicNumLayout);
		micNumTv = (TextView) findViewById(R.id.micNumTv);
		clearCharmCb = (CheckBox) findViewById(R.id.clear_charm_cb);

		roomNameLayout.setOnClickListener(this);
		fengmianLayout.setOnClickListener(this);
		bgLayout.setOnClickListener(this);
		playIntroLayout.setOnClickListener(this);
		commitBtn.setOnClickListener(this);
		setMicNumLayout.setOnClickListener(this);
		openRoomBox.setOnCheckedChangeListener(this);
		jiamiBox.setOnCheckedChangeListener(this);
		showIndexBox.setOnCheckedChangeListener(this);
		micRadioGroup.setOnCheckedChangeListener(this);
		musicRadioGroup.setOnCheckedChangeListener(this);
		// Mirrors every edit into updateData, including the setText done by updateAll, which runs
		// after updateData is assigned.
		passwordTv.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (updateData != null) {
					updateData.setPassword(s.toString());
				}
			}
		});

		//加载数据
		p.loadData(chatroom_id);
	}

	@Override
	public int applyContent() {
		return R.layout.chatroom_layout_fragmentmanagercontent;
	}

	@Override
	public ChatRoomManagerFragmentPresenter createPresenter() {
		return new ChatRoomManagerFragmentPresenter(this);
	}

	@Override
	public void onClick(View view) {
		int i = view.getId();
		if (i == R.id.roomNameLayout) {
			// The room name is limited to 15 characters. The result comes back under
			// REQUEST_UPDATE_ROOMNAME.
			gotoSet(roomNameTv.getText().toString(), "房间名称", 15, REQUEST_UPDATE_ROOMNAME);

		} else if (i == R.id.fengmianLayout) {
			//选择封面图片
			p.getPicker(this, mContext, 0);

		} else if (i == R.id.bgLayout) {
			//选择预览图片
			p.getPicker(this, mContext, 1);

		} else if (i == R.id.playIntroLayout) {
			// Title and intro go to SetActivity as one string only when both are non-empty; e.g.
			// "A" and "B" give "A&&//B", otherwise value stays null.
			String title = updateData != null ? updateData.getIntro_title() : null;
			String intro = updateData != null ? updateData.getIntro() : null;
			String value = null;
			if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(intro)) {
				value = title + "&&//" + intro;
			}
			//玩法说明
			gotoSet(value, "玩法说明", 150, REQUEST_UPDATE_PLAYINTRO);
		} else if (i == R.id.commitBtn) {
			//修改信息
			p.checkAndUpload(0, fengmianUrl, 1, bgUrl, mContext, from, updateData, micNum, clearCharmCb.isChecked() ? 1 : 0);

		} else if (i == R.id.setMicNumLayout) {
			//设置麦位数量
			if (setMicNumDialog == null) {
				// Built once and reused on later opens. The cancel and row listeners below are set
				// again on each open.
				setMicNumDialog = new NormalDialog.Builder(mContext)
						.setGravity(Gravity.BOTTOM)
						.setContentViewRes(R.layout.dialog_set_mic_num)
						.build();
			}
			setMicNumDialog.getContentView()
					.findViewById(R.id.cancel)
					.setOnClickListener(view1 -> setMicNumDialog.dismiss());
			ListView listView = setMicNumDialog.getContentView().findViewById(R.id.list_view);
			ArrayAdapter goodAdapter = new ArrayAdapter(mContext, R.layout.item_mic_num, micNumData);
			listView.setOnItemClickListener((adapterView, view12, i1, l) -> {
				// The position is 0-based, so the first row "1个麦位" gives micNum 1.
				micNum = i1 + 1;
				setMicNumDialog.dismiss();
				micNumTv.setText(micNum + "个");
			});
			listView.setAdapter(goodAdapter);
			setMicNumDialog.show();
		}
	}

	/**
	 * Kept apart from picker request codes 0 and 1, which onActivityResult also handles.
	 */
	public static final int REQUEST_UPDATE_ROOMNAME = 1;
	public static final int REQUEST_UPDATE_PLAYINTRO = 2;

	/**
	 * Packs the current value, screen title, length limit and request code. SetActivity's result
	 * then reaches onActivityResult under that same request code.
	 */
	private void gotoSet(String value, String title, int limit, int requestCode) {
		Bundle bundle = new Bundle();
		bundle.putString("value", value);
		bundle.putString("title", title);
		bundle.putInt("limit", limit);
		bundle.putInt("requestCode", requestCode);
		SetActivity.gotoSetActivityWithResult(this, bundle, requestCode);
	}

	/**
	 * Start empty, are replaced by updateAll or the picker, and go to checkAndUpload on commit.
	 */
	String fengmianUrl = "";
	String bgUrl = "";

	/*
	 * 处理图片选择和编辑页返回的数据
	 * */
	@SuppressWarnings("ConstantConditions")
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A 1004 result carrying extra_result_items is taken as a picker return, and only the
		// first image is used. Request code 0 is the cover and 1 the background, matching the last
		// argument given to getPicker.
		if (resultCode == 1004 && data != null) {
			ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
			if (images == null || images.isEmpty()) {
				return;
			}
			String photoUrl = images.get(0).path;
			switch (requestCode) {
				case 0:
					//选择封面图片后刷新布局
					updateCover(photoUrl);
					break;
				case 1:
					//选择预览图片后刷新布局
					updateChatRoom_Conver(photoUrl);
					break;
			}
		}
		// -1 is Activity.RESULT_OK, the value SetActivity results are read with here.
		if (resultCode == -1/*Activity.RESULT_OK*/) {
			String value = data.getStringExtra("value");
			switch (requestCode) {
				case REQUEST_UPDATE_ROOMNAME:
					updateRoomName(value);
					if (updateData != null) {
						updateData.setTitle(value);
					}
					break;
				case REQUEST_UPDATE_PLAYINTRO:
					// The intro result carries its title separately; the label shows the title and
					// updateData keeps both.
					String title = data.getStringExtra("title");
					updatePlayIntro(title);
					if (updateData != null) {
						updateData.setIntro(value);
						updateData.setIntro_title(title);
					}
					break;
			}
		}
	}

	@Override
	public void updateAll(ChatManageInfo updateData) {
		showContent();
		// Assigned before the controls are set, because setting them can fire the listeners, which
		// write into updateData.
		this.updateData = updateData;
		updateRoomName(this.updateData.getTitle());
		// An empty cover leaves fengmianUrl and the image as they are.
		if (!"".equalsIgnoreCase(this.updateData.getCover())) {
			fengmianUrl = this.updateData.getCover();
			ImageLoaderProxy.getInstance().display(mContext, fengmianUrl, 0, fengmianImage);
		}
		if (!"".equalsIgnoreCase(this.updateData.getChatroom_cover())) {
			bgUrl = this.updateData.getChatroom_cover();
			ImageLoaderProxy.getInstance().display(mContext, bgUrl, 0, bgImg);
		}
		// A status of 1 checks the box; onCheckedChanged writes back 1 when checked and 2 when
		// not.
		openRoomBox.setChecked(this.updateData.getChatroom_status() == 1);
		setPasswordLayout.setVisibility(this.updateData.getIs_open() == 1 ? View.VISIBLE : View.GONE);
		// The password text is set before jiamiBox, so if setChecked fires the listener, it copies
		// the loaded password rather than stale text.
		passwordTv.setText(this.updateData.getPassword());
		jiamiBox.setChecked(this.updateData.getIs_open() == 1);
		((RadioButton) micRadioGroup.getChildAt(this.updateData.getWheat_mode() - 1)).setChecked(true);
		// Radio groups above are selected by child index value - 1, so wheat_mode and tong_quality
		// are expected to be 1-based; e.g. 2 checks the second button.
		showIndexBox.setChecked(this.updateData.getIs_show_index() == 1);
		((RadioButton) musicRadioGroup.getChildAt(this.updateData.getTong_quality() - 1)).setChecked(true);
		updatePlayIntro(this.updateData.getIntro_title());

		clearCharmCb.setChecked(this.updateData.getClear_type() == 1);
		// Replaces the default 8 with the loaded mic count, which commit sends back.
		micNum = this.updateData.getMic_num();
		micNumTv.setText(String.valueOf(micNum));
	}

	@Override
	public void updateRoomName(String data) {
		roomNameTv.setText(data);
	}

	@Override
	public void updatePlayIntro(String data) {
		playIntroTv.setText(data);
	}

	@Override
	public void updateCover(String data) {
		fengmianUrl = data;
		ImageLoaderProxy.getInstance().display(mContext, fengmianUrl, 0, fengmianImage);
	}

	@Override
	public void updateChatRoom_Conver(String data) {
		bgUrl = data;
		ImageLoaderProxy.getInstance().display(mContext, bgUrl, 0, bgImg);
	}

	/**
	 * Stores the returned string on updateData. Before the load completes there is nothing to
	 * store it on and it is dropped.
	 */
	@Override
	public void updateQiniuConver(String data) {
		if (updateData != null) {
			updateData.setQiniu_cover(data);
		}
	}

	@Override
	public void updateQiniuChatRoom_Conver(String data) {
		if (updateData != null) {
			updateData.setQiniu_chatroom_cover(data);
		}
	}

	ChatManageInfo updateData;
	String easemob_chatroom_id;

	@Override
	public void showEmpty() {
		statusLayout.showEmpty();
	}

	@Override
	public void showError() {
		statusLayout.showError();
	}

	@Override
	public void showContent() {
		statusLayout.showContent();
	}

	@Override
	public void showCommiting() {

	}

	@Override
	public void finish() {

	}

	@Override
	public void gotoChatRoomActivity(int chatroom_id) {

	}

	/**
	 * openRoomBox writes chatroom_status 1 or 2, jiamiBox writes is_open 1 or 0, and showIndexBox
	 * writes is_show_index 1 or 0.
	 */
	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
		int id = compoundButton.getId();
		if (id == R.id.openRoomBox) {
			if (updateData != null) {
				updateData.setChatroom_status(b ? 1 : 2);
			}
		} else if (id == R.id.jiamiBox) {
			setPasswordLayout.setVisibility(b ? View.VISIBLE : View.GONE);
			if (updateData != null) {
				updateData.setIs_open(b ? 1 : 0);
				String password = passwordTv != null ? passwordTv.getText().toString() : null;
				// Unchecking sets the password to null; checking again copies the text currently
				// in passwordTv.
				updateData.setPassword(b ? password : null);
			}
		} else if (id == R.id.showIndexBox) {
			if (updateData != null) {
				updateData.setIs_show_index(b ? 1 : 0);
			}
		}
	}

	/**
	 * Writes 1 or 2 for wheat_mode and tong_quality. Because updateAll selects child value - 1,
	 * the button writing 1 has to be the first child of its group.
	 */
	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int resId) {
		if (resId == R.id.baomaiMicBtn) {
			if (updateData != null) {
				updateData.setWheat_mode(1);
			}
		} else if (resId == R.id.freeMicBtn) {
			if (updateData != null) {
				updateData.setWheat_mode(2);
			}
		} else if (resId == R.id.normalHdBtn) {
			if (updateData != null) {
				updateData.setTong_quality(1);
			}
		} else if (resId == R.id.highHdBtn) {
			if (updateData != null) {
				updateData.setTong_quality(2);
			}
		}
	}
}
