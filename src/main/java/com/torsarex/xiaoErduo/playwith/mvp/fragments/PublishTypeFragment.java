/*
 * Lets the user choose a publish type from a two-column grid, then one of that type's units and
 * one of its prices, and passes the chosen ids to the hosting PublishActivity. onCreateViewLazy
 * reads the "gameId" argument and asks the presenter for the types, which arrive in showContent;
 * showContent preselects the first type, its first unit and that unit's first price. The selection
 * is kept in two places: the selected flags on the PublishType objects, and the three mLast*
 * fields. updateUnit and updatePrice rebuild the unit and price rows from those flags and set the
 * fields again. The Next button hands the fields to the presenter, and its nextStep callback
 * stores the ids and opens fragment 3 with "parentId".
 */
package com.torsarex.xiaoErduo.playwith.mvp.fragments;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.base.utils.DensityUtils;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.playwith.R;
import com.torsarex.xiaoErduo.playwith.beans.PublishType;
import com.torsarex.xiaoErduo.playwith.mvp.activities.PublishActivity;
import com.torsarex.xiaoErduo.playwith.mvp.activities.adapter.BaseAdapter;
import com.torsarex.xiaoErduo.playwith.mvp.activities.adapter.PublishTypeAdapter;
import com.torsarex.xiaoErduo.playwith.mvp.presenter.PublishTypePresenter;
import com.torsarex.xiaoErduo.playwith.mvp.view.PublishTypeView;

import java.util.ArrayList;
import java.util.List;

public class PublishTypeFragment extends MvpFragment<PublishTypePresenter>
		implements PublishTypeView.View {

	@BindView(R.id.activity_publish_play_content_container)
	RecyclerView mContentRecyclerView;

	private PublishTypeAdapter publishTypeAdapter;
	/**
	 * showContent clears and refills this same instance, so click positions index the same objects
	 * the grid shows.
	 */
	private ArrayList<PublishType> publishTypes;

	@BindView(R.id.activity_publish_play_unit_container)
	LinearLayout mUnitContainer;

	@BindView(R.id.activity_publish_play_price_container)
	LinearLayout mPriceContainer;
	@BindView(R.id.activity_publish_play_price)
	TextView mPrice;

	/**
	 * The current selection sent on Next; any of the three may be null, for example the price when
	 * the chosen unit has no prices.
	 */
	private PublishType mLastTypeData;
	private PublishType.UnitData mLastUnitData;
	private PublishType.PriceData mLastPriceData;

	@Override
	public int applyContent() {
		return R.layout.play_fragment_publish_type;
	}

	@Override
	public PublishTypePresenter createPresenter() {
		return new PublishTypePresenter(this);
	}

	@Override
	protected void onCreateViewLazy(Bundle savedInstanceState) {
		super.onCreateViewLazy(savedInstanceState);
		// Created before initViews because the item click listener built there reads this list.
		publishTypes = new ArrayList<>();
		initViews();
		String gameId = getGameId();
		// Without a game id no request is made and the grid stays empty; getGameId has already
		// shown the tip.
		if (gameId == null) {
			return;
		}
		p.getPublishTypes(gameId);
	}

	@Nullable
	private String getGameId() {
		Bundle args = getArguments();
		if (args == null) {
			Toasty.showTip(mContext, getString(R.string.paramsException));
			return null;
		}
		String gameId = args.getString("gameId");
		if (TextUtils.isEmpty(gameId)) {
			Toasty.showTip(mContext, getString(R.string.paramsException));
			return null;
		}
		return gameId;
	}

	@Nullable
	private String getGameParentId() {
		Bundle args = getArguments();
		if (args == null) {
			Toasty.showTip(mContext, getString(R.string.paramsException));
			return null;
		}
		String gameId = args.getString("parentId");
		if (TextUtils.isEmpty(gameId)) {
			Toasty.showTip(mContext, getString(R.string.paramsException));
			return null;
		}
		return gameId;
	}

	private void initViews() {
		mTvTitle.setText(R.string.publish);
		publishTypeAdapter = new PublishTypeAdapter(mContext, R.layout.play_item_publish_type_content);
		publishTypeAdapter.setActivity(getActivity());
		publishTypeAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View itemView, int posi) {
				// First clears every unit and price flag in all types, so returning to a type
				// starts again from its first unit and price rather than an older pick.
				mPriceContainer.removeAllViews();
				mUnitContainer.removeAllViews();
				mLastPriceData = null;
				mLastUnitData = null;
				for (int i = 0; i < publishTypes.size(); i++) {
					if (publishTypes.get(i).addServiceInfo == null) {
						continue;
					}
					for (int j = 0; j < publishTypes.get(i).addServiceInfo.size(); j++) {
						publishTypes.get(i).addServiceInfo.get(j).selected = false;
						if (publishTypes.get(i).addServiceInfo.get(j).price == null) {
							continue;
						}
						for (int k = 0; k < publishTypes.get(i).addServiceInfo.get(j).price.size(); k++) {
							publishTypes.get(i).addServiceInfo.get(j).price.get(k).selected = false;
						}
					}
				}
				// Exactly one type ends up selected, the tapped one.
				for (int i = 0; i < publishTypes.size(); i++) {
					publishTypes.get(i).selected = i == posi;
				}
				publishTypeAdapter.notifyDataSetChanged();
				PublishType publishType = publishTypes.get(posi);
				mLastTypeData = publishType;
				// Example: units [A, B], with A's prices [10, 20]. updateUnit sets mLastUnitData
				// to A and nulls mLastPriceData, so the price is assigned after that call, giving
				// 10.
				if (publishType.addServiceInfo != null && publishType.addServiceInfo.size() > 0) {
					publishType.addServiceInfo.get(0).selected = true;
					updateUnit(publishType);
					if (publishType.addServiceInfo.get(0).price != null && publishType.addServiceInfo.get(0).price.size() > 0) {
						mLastPriceData = publishType.addServiceInfo.get(0).price.get(0);
						publishType.addServiceInfo.get(0).price.get(0).selected = true;
					}
					updatePrice(publishType.addServiceInfo.get(0).price);
				} else {
					// A type without units empties both rows and leaves mLastUnitData and
					// mLastPriceData null.
					updateUnit(publishType);
					updatePrice(null);
				}
			}

			@Override
			public void onItemLongClick(View itemView, int posi) {

			}
		});
		// Nested scrolling is off so the grid does not take scroll gestures from its container.
		mContentRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
		mContentRecyclerView.setNestedScrollingEnabled(false);
		mContentRecyclerView.setAdapter(publishTypeAdapter);
	}

	@Override
	public void showContent(List<PublishType> list) {
		// A null or empty result shows a tip and leaves the previous list and rows as they were.
		if (list == null || list.size() == 0) {
			Toasty.showTip(mContext, getString(R.string.dataIsNull));
			return;
		}
		publishTypes.clear();
		publishTypes.addAll(list);
		// Flags from earlier selections are not cleared here, only set on the first type, unit and
		// price.
		publishTypes.get(0).selected = true;
		mLastTypeData = publishTypes.get(0);
		publishTypeAdapter.setList(publishTypes);
		publishTypeAdapter.notifyDataSetChanged();

		PublishType publishType = publishTypes.get(0);
		if (publishType.addServiceInfo != null && publishType.addServiceInfo.size() > 0) {
			publishType.addServiceInfo.get(0).selected = true;
			if (publishType.addServiceInfo.get(0).price != null && publishType.addServiceInfo.get(0).price.size() > 0) {
				publishType.addServiceInfo.get(0).price.get(0).selected = true;
			}
			// updateUnit nulls mLastPriceData and updatePrice sets it back from the selected flag,
			// so this order matters; the rows are only rebuilt when the first type has units.
			updateUnit(publishType);
			updatePrice(publishType.addServiceInfo.get(0).price);
		}
	}

	@Override
	public void nextStep(int typeId, int unitId, int hasUpload, int price) {
		// If the fragment is detached nothing is stored; the price argument is saved under
		// "priceId".
		PublishActivity publishActivity = getPActivity();
		if (publishActivity == null) {
			return;
		}
		publishActivity.updateData("typeId", typeId);
		publishActivity.updateData("unitId", unitId);
		publishActivity.updateData("hasUpload", hasUpload);
		publishActivity.updateData("priceId", price);
		String gameParentId = getGameParentId();
		if (gameParentId == null) {
			return;
		}
		// Moves to the host's fragment 3, passing the parent id as its string argument.
		publishActivity.showFragment(3, true, String.valueOf(gameParentId));
	}

	@OnClick({R.id.navigation_back, R.id.activity_publish_play_next})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.navigation_back:
				onBackPress();
				break;
			case R.id.activity_publish_play_next:
				// The presenter receives the current selection, any part of which may be null.
				p.nextStep(mLastUnitData, mLastTypeData, mLastPriceData);
				break;
		}
	}

	private void onBackPress() {
		FragmentActivity activity = getActivity();
		if (activity == null) {
			return;
		}
		activity.onBackPressed();
	}

	private void updatePrice(ArrayList<PublishType.PriceData> priceList) {
		// Rebuilds the price row from scratch. The header always shows the first entry's price
		// followed by its units, whichever entry is selected.
		mPriceContainer.removeAllViews();
		mPrice.setText("");
		if (priceList == null || priceList.size() == 0) {
			return;
		}
		mPrice.setText(priceList.get(0).price + priceList.get(0).units);
		for (int i = 0; i < priceList.size(); i++) {
			PublishType.PriceData priceData = priceList.get(i);
			TextView view = (TextView) LayoutInflater.from(mContext).inflate(
					R.layout.play_item_publish_play_price, null);
			view.setText(priceData.price + "");

			// An entry with is_satisfied 0 cannot be chosen: a tap only shows a popup with its
			// limit_count, and if showing it throws, the popup field is reset and a fixed tip
			// shown.
			if (priceData.is_satisfied == 0) {
				view.setOnClickListener(v -> {
					try {
						showExplainPopup(view, priceData.limit_count + "");
					} catch (Exception e) {
						mExplainPopup = null;
						Toasty.showTip(mContext,"未达到调价所需场次");
					}
				});
			} else {
				// A copy of the loop index for the anonymous listener to capture.
				int finalI = i;
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mLastPriceData = priceData;
						onPriceClick(priceList, finalI);
					}
				});
			}

			// Keeps mLastPriceData equal to the flagged entry; if none is flagged, the field keeps
			// its earlier value.
			if (priceData.selected) {
				mLastPriceData = priceData;
			}
			view.setSelected(priceData.selected);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// The first chip has no left margin and the others get 20dp; all get 6dp on the right.
			layoutParams.setMargins(i == 0 ? 0 : DensityUtils.dp2px(mContext, 20), 0,
					DensityUtils.dp2px(mContext, 6), 0);
			view.setLayoutParams(layoutParams);
			mPriceContainer.addView(view);
		}
	}

	private void updateUnit(PublishType publishType) {
		// Both fields are reset and mLastUnitData is set again from the flags; mLastPriceData is
		// left for updatePrice or a later price tap.
		mUnitContainer.removeAllViews();
		mLastUnitData = null;
		mLastPriceData = null;
		if (publishType.addServiceInfo == null || publishType.addServiceInfo.size() == 0) {
			return;
		}

		// One LayoutParams instance is shared by every unit chip, with 12dp left and 25dp right
		// margins.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(DensityUtils.dp2px(mContext, 12), 0,
				DensityUtils.dp2px(mContext, 25), 0);

		for (int i = 0; i < publishType.addServiceInfo.size(); i++) {
			PublishType.UnitData unitData = publishType.addServiceInfo.get(i);
			TextView view = (TextView) LayoutInflater.from(mContext).inflate(
					R.layout.play_item_publish_play_unit, null);
			view.setText(unitData.title);
			view.setLayoutParams(layoutParams);
			view.setSelected(unitData.selected);
			if (unitData.selected) {
				mLastUnitData = unitData;
			}
			int finalI = i;
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onUnitClick(finalI);
				}
			});
			mUnitContainer.addView(view);
		}
	}

	private void onPriceClick(ArrayList<PublishType.PriceData> priceList, int position) {
		// Marks only the tapped entry selected, then rebuilds the row so every chip redraws its
		// selected state.
		if (priceList == null || priceList.size() == 0) {
			return;
		}
		for (int i = 0; i < priceList.size(); i++) {
			if (i == position) {
				priceList.get(i).selected = true;
				mLastPriceData = priceList.get(i);
			} else {
				priceList.get(i).selected = false;
			}
		}
		updatePrice(priceList);
	}

	private void onUnitClick(int position) {
		// Clears every price flag under the current type and selects the tapped unit, showing its
		// prices unselected; the final updateUnit then nulls mLastPriceData. So tapping unit B
		// leaves mLastUnitData as B and no price chosen until one is tapped.
		if (mLastTypeData != null) {
			if (mLastTypeData.addServiceInfo == null) {
				return;
			}
			for (int i = 0; i < mLastTypeData.addServiceInfo.size(); i++) {
				PublishType.UnitData unitData = mLastTypeData.addServiceInfo.get(i);
				if (unitData.price != null) {
					for (PublishType.PriceData datum : unitData.price) {
						datum.selected = false;
					}
				}
				if (i == position) {
					unitData.selected = true;
					updatePrice(unitData.price);
				} else {
					unitData.selected = false;
				}
			}
			updateUnit(mLastTypeData);
		}
	}

	/**
	 * Set to null on dismiss; while it is non-null and showing, further taps do not open a second
	 * popup.
	 */
	private PopupWindow mExplainPopup;

	private void showExplainPopup(View relativeView, String count) {
		if (mExplainPopup != null && mExplainPopup.isShowing()) {
			return;
		}
		TextView mTvContent = new TextView(mContext);
		mTvContent.setTextSize(12);
		mTvContent.setTextColor(Color.rgb(115, 115, 115));
		mTvContent.setGravity(Gravity.CENTER);
		mTvContent.setText("接单达到" + count + "场");
		mTvContent.setMaxLines(1);
		mTvContent.setBackgroundResource(R.drawable.bg_publish_play_price);

		Rect rect = new Rect();
		relativeView.getGlobalVisibleRect(rect);
		mExplainPopup = new PopupWindow(mTvContent, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		// measure(0, 0) asks for an unspecified size, giving the text's natural width and height
		// for the offsets.
		mTvContent.measure(0, 0);
		int mTvContentWidth = mTvContent.getMeasuredWidth();
		int mTvContentHeight = mTvContent.getMeasuredHeight();

		// show the popup centered above the clicked view
		int xoff = -(mTvContentWidth - relativeView.getWidth()) / 2;
		// showAsDropDown places the popup below the anchor, so shifting it up by its own height
		// plus the anchor height puts it above. Example: anchor 40px tall, popup 30px gives yoff
		// -70.
		int yoff = -(mTvContentHeight + relativeView.getHeight());

		mExplainPopup.showAsDropDown(relativeView, xoff, yoff);
		mExplainPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				mExplainPopup = null;
			}
		});

		// Dismisses the popup automatically after 2000 ms if it is still showing.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (mExplainPopup.isShowing()) {
					mExplainPopup.dismiss();
				}
			}
		}, 2000);
	}

	/**
	 * The unchecked cast takes whatever type the caller assigns to; nextStep assigns it to
	 * PublishActivity, so the host must be one.
	 */
	private <T> T getPActivity() {
		FragmentActivity activity = getActivity();
		if (activity != null) {
			return (T) activity;
		}
		return null;
	}

	/**
	 * Stores both ids as arguments, which getGameId and getGameParentId read later.
	 */
	public static PublishTypeFragment newInstance(String id, String parentId) {
		PublishTypeFragment contentFragment = new PublishTypeFragment();
		Bundle bundle = new Bundle();
		bundle.putString("gameId", id);
		bundle.putString("parentId", parentId);
		contentFragment.setArguments(bundle);
		return contentFragment;
	}

	/**
	 * Set to the publish title in initViews.
	 */
	@BindView(R.id.navigation_title)
	TextView mTvTitle;
}
