/*
 * Runs the splash screen's background work: a 2000 ms timer that then asks the view to add an
 * advert, and a fetch of the chat-room look list. looks() sends the IChatrooomInterface response
 * through two map steps. The first serializes a non-empty list to a stickers file, and the second
 * writes the launcher icon as icon.png once. Both steps return the response unchanged for
 * looksUpdate. File IOExceptions are caught and printed, so a failed write caught there does not
 * stop the list from reaching the view; request errors are ignored.
 */
package com.torsarex.xiaoErduo.mvp.presenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;

import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.app.beans.ChatRoomLookBean;
import com.torsarex.xiaoErduo.base.app.beans.ResponseBean;
import com.torsarex.xiaoErduo.base.frames.http.HttpApiProxy;
import com.torsarex.xiaoErduo.base.frames.http.response.BaseObservable;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.base.utils.RxUtils;
import com.torsarex.xiaoErduo.chatroom.IChatrooomInterface;
import com.torsarex.xiaoErduo.mvp.view.SplashView;
import com.torsarex.xiaoErduo.utils.RxUtil;
import com.netease.nim.uikit.widget.emoji.LQREmotionKit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.List;

public class SplashPresenter extends MvpPresenter<SplashView.View> implements SplashView.Presenter {

	public SplashPresenter(SplashView.View viewProxy) {
		super(viewProxy);
	}

	@Override
	public void parseIntent(Intent intent) {
	}

	@SuppressLint("CheckResult")
	@Override
	public void looks() {
		HttpApiProxy.getInstance()
				.create(IChatrooomInterface.class)
				.getLook()
				.map(responseBean -> {
					List<ChatRoomLookBean> stickers = responseBean.getData();
					// A null or empty list writes nothing, so any stickers file from an earlier
					// run stays as it was.
					if (null != stickers && !stickers.isEmpty()) {
						saveStickers(stickers);
					}
					return responseBean;
				})
				.map(responseBean -> {
					File p = mContext.getExternalFilesDir(null);
					File iconFile = new File(p, "icon.png");
					// The icon is written only when it is missing, so later runs skip decoding and
					// compressing the launcher bitmap.
					if (!iconFile.exists()) {
						Bitmap bitmap = ((BitmapDrawable) mContext.getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap();
						OutputStream os = null;
						try {
							os = new FileOutputStream(iconFile);
							// PNG is lossless, so the quality value 100 has no effect on the
							// output.
							bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
							os.flush();
						} catch (IOException e) {
							e.printStackTrace();
						} finally {
							if (os != null) {
								try {
									os.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						}
					}
					return responseBean;
				})
				.compose(RxUtils.scheduler())
				.compose(this.lifecycleProvider)
				.subscribeWith(new BaseObservable<ResponseBean<List<ChatRoomLookBean>>>() {
					@Override
					public void onSuccess(ResponseBean<List<ChatRoomLookBean>> responseBean) {
						v.looksUpdate(responseBean.getData());
					}

					@Override
					public void onErrors(String msg) {
					}
				});
	}


	/**
	 * 保存表情
	 */
	private void saveStickers(List<ChatRoomLookBean> stickers) {
		String stickerPath = LQREmotionKit.getStickerPath();
		File file = new File(stickerPath);
		// The sticker directory is created, with its parents, when the path is missing or is not a
		// directory.
		if (!file.exists() || !file.isDirectory()) {
			file.mkdirs();
		}
		File f = new File(file, "stickers");
		FileOutputStream fos = null;
		ObjectOutputStream o = null;
		try {
			// FileOutputStream truncates the file, so each call replaces the whole stickers file
			// with the new list.
			fos = new FileOutputStream(f);
			o = new ObjectOutputStream(fos);
			// Java serialization needs the list and each ChatRoomLookBean to be Serializable;
			// otherwise writeObject throws NotSerializableException, an IOException that is caught
			// below.
			o.writeObject(stickers);
			o.flush();
			fos.flush();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (o != null) {
					o.close();
				}
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@SuppressLint("CheckResult")
	@Override
	public void splashTimer() {
		Observable.create(new ObservableOnSubscribe<Object>() {
			@Override
			public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
				// Blocks whichever thread RxUtil.scheduler() subscribes on for 2000 ms, then emits
				// one value and completes.
				SystemClock.sleep(2000);
				emitter.onNext(0);
				emitter.onComplete();
			}
		})
				.compose(RxUtil.scheduler())
				.compose(this.lifecycleProvider)
				.subscribeWith(new BaseObservable() {
					@Override
					public void onSuccess(Object o) {
						// The emitted value 0 is ignored; only the arrival of the tick matters.
						v.addAdvert();
					}

					@Override
					public void onErrors(String msg) {
					}
				});
	}
}
