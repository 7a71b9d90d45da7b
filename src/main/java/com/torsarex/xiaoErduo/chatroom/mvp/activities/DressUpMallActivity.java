/*
 * Shows the dress-up mall: it loads categories through the presenter, builds one tab and one
 * DressMall_VehicleFragment per category, and previews whichever item a fragment reports through
 * sendValue. A single action button's text acts as the item state, and onViewClicked dispatches on
 * it to dress up, buy, renew, or send the user to recharge. Presenter callbacks return the diamond
 * balance and the results of buying or dressing, and they forward those results to the fragment at
 * mPos. EventBus events from the fragments keep the button text in step with changes made inside
 * the lists.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.adapter.MyFragmentPagerAdapter;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.utils.GlideUtils;
import com.torsarex.xiaoErduo.base.utils.StatusBarUtil;
import com.torsarex.xiaoErduo.base.utils.TabLayoutUtil;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.DressMallTypeBean;
import com.torsarex.xiaoErduo.chatroom.beans.DressMall_ItemBean;
import com.torsarex.xiaoErduo.chatroom.beans.EventDressMallBean;
import com.torsarex.xiaoErduo.chatroom.beans.MyMoney;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.DressMall_VehicleFragment;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.DressUpMallPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.DressUpMallView;
import com.torsarex.xiaoErduo.chatroom.utils.MathUtils;
import com.torsarex.xiaoErduo.chatroom.utils.StringUtils;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 装扮商城页面
 */
@Route(path = "/chatroom/dressmall")
public class DressUpMallActivity extends MvpActivity<DressUpMallPresenter> implements DressUpMallView.View ,DressMall_VehicleFragment.MyListener{

	@BindView(R.id.rl_back)
	RelativeLayout rlBack;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_right)
	TextView tvRight;
	@BindView(R.id.tabLayout)
	TabLayout tabLayout;
	@BindView(R.id.vp_dressMall)
	ViewPager vpDressMall;
	@BindView(R.id.tv_dressMall)
	TextView tvDressMall;
	@BindView(R.id.mountDressMall)
	ImageView mountDressMall;
	@BindView(R.id.CivHead)
	CircleImageView CivHead;
	@BindView(R.id.rl_headFrame)
	ImageView rlHeadFrame;
	@BindView(R.id.hubbleDressMall)
	ImageView hubbleDressMall;
	@BindView(R.id.diamondNum)
	TextView diamondNum;
	/**
	 * These three lists are parallel, so index i is the category, fragment and title of tab i and
	 * page i.
	 */
	private ArrayList<DressMallTypeBean> mTypeList = new ArrayList<>();
	private ArrayList<Fragment> fragments = new ArrayList<>();
	private ArrayList<String> mTitleType = new ArrayList<>();
	private MyFragmentPagerAdapter adapter;
	/**
	 * Holds the balance from the latest getMyDiamond callback and is compared with an item's price
	 * before a purchase dialog opens.
	 */
	private double mDiamond;
	/**
	 * Holds the current page index, which only onPageSelected updates, so it stays 0 until the
	 * user changes page.
	 */
	private int mPos;
	/**
	 * Holds the item's position inside its fragment's list, as passed to sendValue, and is used
	 * when that fragment is told about a purchase or dress-up.
	 */
	private int mSelectedPos;
	/**
	 * Set by sendValue, and read by the action button and by the buy and dress callbacks.
	 */
	DressMall_ItemBean mItemBean;
	private int mGoMyDressMall = 2;
	/**
	 * ARouter.inject in onCreate fills these from the launching route's extras.
	 */
	@Autowired(name = "head")
	public String head;
	@Autowired(name = "type")
	public String type;
	@Autowired(name = "chatRoomId")
	public String chatRoomId;
	@Autowired(name = "chatRoomEaseId")
	public String chatRoomEaseId;
	@Override
	public int applyContent() {
		return R.layout.activity_dress_up_mall;
	}
	@Override
    public DressUpMallPresenter createPresenter() {
        return new DressUpMallPresenter(this);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Injection has to run before head, type or the chat room ids are read by later clicks or
		// by onBackPressed.
		ARouter.getInstance().inject(this);
		//沉浸式
		StatusBarUtil.setTranslucentForImageView(this, 0, null);
		//状态栏浅色模式
		StatusBarUtil.setLightMode(this);
		// Registering here lets onRecivedDressMallEvent receive events, and onDestroy unregisters
		// to match.
		EventBus.getDefault().register(this);
		// The category list comes back asynchronously in getDressMallTypeBack, which builds the
		// tabs and pages.
		p.getDressMallType();
    }

	@OnClick({R.id.rl_back,R.id.tv_right,R.id.tv_dressMall})
	public void onViewClicked(View view) {
		int id = view.getId();
		if (id == R.id.rl_back) {
			onBackPressed();
		} else if (id == R.id.tv_right) { //我的装扮商城
			Intent intent = new Intent(mContext, MyDressUpMallActivity.class);
			intent.putExtra("head",head);
			startActivity(intent);
		} else if (id == R.id.tv_dressMall) { //装扮
			//先判断是否拥有
			if(tvDressMall.getText().toString().equals("装扮")){
				// Asks the presenter to put the owned item on, and getDressUpMallBack then updates
				// the fragment and the button.
				p.getDressUpMall(mItemBean.getId(),1);
			}else if(tvDressMall.getText().toString().equals("已装扮")){
				//已装扮，不做处理
			}else{
				// The price string is parsed as a double, so a non-numeric price throws
				// NumberFormatException. For example, with a price of "100", a balance of 120
				// opens the confirm dialog and a balance of 80 opens the recharge dialog.
				if(Double.parseDouble(mItemBean.getReal_price()) <= mDiamond){
					NiceDialog.init().setLayoutId(R.layout.base_dialog_hint_layout)
							.setConvertListener(new ViewConvertListener() {
								@SuppressLint("SetTextI18n")
								@Override
								protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
									TextView cancel = (TextView) holder.getView(R.id.cancel_dialog);
									TextView ensure = (TextView) holder.getView(R.id.ensure_dialog);
									TextView content = (TextView) holder.getView(R.id.dialog_action_content);
									TextView tip = (TextView) holder.getView(R.id.dialog_action_tip);
									content.setText("您将购买【"+ mItemBean.getTitle()+"】有效期为"+ mItemBean.getTime_str()+",是否继续?");
									ensure.setText("取消");
									tip.setText("购买提示");
									// Labels the confirm button with the pending action, either 购买
									// or 续购.
									ensure.setText(tvDressMall.getText().toString());
									cancel.setOnClickListener(v -> dialog.dismiss());
									ensure.setOnClickListener(v -> {
										dialog.dismiss();
										//购买
										if(tvDressMall.getText().toString().equals("购买")){
											p.getBuyGood(mItemBean.getId(),1);
										}else if(tvDressMall.getText().toString().equals("续购")){
											p.getBuyGood(mItemBean.getId(),2);
										}

									});
								}
							})
							.setMargin(20)
							.setOutCancel(true)
							.show(getSupportFragmentManager());
				}else{
					NiceDialog.init().setLayoutId(R.layout.base_dialog_hint_layout)
							.setConvertListener(new ViewConvertListener() {
								@SuppressLint("SetTextI18n")
								@Override
								protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
									TextView cancel = (TextView) holder.getView(R.id.cancel_dialog);
									TextView ensure = (TextView) holder.getView(R.id.ensure_dialog);
									TextView content = (TextView) holder.getView(R.id.dialog_action_content);
									TextView tip = (TextView) holder.getView(R.id.dialog_action_tip);
									content.setText("您的钻石余额不足,请前往充值");
									cancel.setOnClickListener(v -> dialog.dismiss());
									ensure.setOnClickListener(v -> {
										dialog.dismiss();
										// After recharging, onResume requests the balance again
										// when the user comes back.
										ARouter.getInstance().build("/app/recharge").navigation();
									});
								}
							})
							.setMargin(20)
							.setOutCancel(true)
							.show(getSupportFragmentManager());
				}
			}
		}
	}

	// 获取装扮商城分类类型
	@Override
	public void getDressMallTypeBack(List<DressMallTypeBean> mDressMallTypeBean) {
		mTypeList.clear();
		mTypeList.addAll(mDressMallTypeBean);
		//先清除所有tab
		tabLayout.removeAllTabs();
		for (int i = 0; i < mTypeList.size(); i++) {
			DressMall_VehicleFragment fragment = new DressMall_VehicleFragment();
			Bundle bundle = new Bundle();
			// Each fragment receives its category's type in its arguments under the key "type".
			bundle.putInt("type",mTypeList.get(i).getType());
			fragment.setArguments(bundle);
			fragments.add(fragment);
			mTitleType.add(mTypeList.get(i).getName());
			TabLayout.Tab tab = tabLayout.newTab();
			View tabView = View.inflate(this, R.layout.dress_mall_type_item_layout, null);
			TabViewHolder holder = new TabViewHolder(tabView);
			holder.textView.setText(mTypeList.get(i).getName());
			// Only the first tab's indicator starts visible, which matches the ViewPager opening
			// on page 0.
			holder.imageView.setVisibility(i == 0 ? View.VISIBLE : View.INVISIBLE);
			tab.setCustomView(holder.itemView);
			// The holder kept in the tag lets the selection listener toggle the indicator without
			// finding views again.
			tab.setTag(holder);//保存holder，选中状态切换时使用
			tabLayout.addTab(tab);
		}

		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				int currentItem = vpDressMall.getCurrentItem();
				// Tab and page selection drive each other, and this check, together with the
				// isSelected check in onPageSelected, stops each change from setting the other
				// again.
				if (currentItem != tab.getPosition()) {
					vpDressMall.setCurrentItem(tab.getPosition());
				}
				((TabViewHolder) tab.getTag()).imageView.setVisibility(View.VISIBLE);

			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				((TabViewHolder) tab.getTag()).imageView.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});

		TabLayoutUtil.reflex(tabLayout);
		adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mTitleType, fragments);
		vpDressMall.setAdapter(adapter);
		vpDressMall.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {

			}

			@Override
			public void onPageSelected(int position) {
				// mPos follows only page changes, so callbacks always act on the fragment
				// currently shown.
				mPos = position;
				TabLayout.Tab tabAt = tabLayout.getTabAt(position);
				if (!tabAt.isSelected()) {
					tabAt.select();
				}
			}

			@Override
			public void onPageScrollStateChanged(int i) {
			}
		});
	}
	//获取钻石数量
	@SuppressLint("SetTextI18n")
	@Override
	public void getMyDiamond(MyMoney mMyMoney) {
		// Keeps the raw balance for the price check, while the label shows the formatted amount.
		mDiamond = mMyMoney.getDiamonds();
		diamondNum.setText(MathUtils.getfloat(mMyMoney.getDiamonds())+"钻石");
	}

	//购买返回
	@Override
	public void getBuyGoodBack() {
		((DressMall_VehicleFragment) fragments.get(mPos)).informBugGoods(mSelectedPos, mItemBean.getTime_str());
		// Purchasing spends diamonds, so the balance is requested again to refresh the label and
		// mDiamond.
		p.getMyDiamond();
	}
	//装扮返回
	@Override
	public void getDressUpMallBack() {
		((DressMall_VehicleFragment) fragments.get(mPos)).informDressUpMall(mSelectedPos);
		tvDressMall.setText("已装扮");
	}
	//收到点击事件
	@Subscribe
	public void onRecivedDressMallEvent(EventDressMallBean mBean){
		((DressMall_VehicleFragment)fragments.get(mBean.getCurrent())).informChange(mBean);
		// If the event concerns the previewed good, its operation decides the text: "取消" means
		// take it off, and any other operation means it is now worn. An event for a different good
		// resets the button to "装扮".
		if(mBean.getmGoodId() == mItemBean.getId()){
			if(mBean.getmOperation().equals("取消")){
				tvDressMall.setText("装扮");
			}else{
				tvDressMall.setText("已装扮");
			}
		}else{
			tvDressMall.setText("装扮");
		}
	}

	@Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the recharge page, so the price check
        // uses a fresh balance.
        p.getMyDiamond();
    }

	/**
	 * Holds a custom tab view with its indicator image and title text.
	 */
	private class TabViewHolder {
		public View itemView;
		public ImageView imageView;
		public TextView textView;

		public TabViewHolder(View itemView) {
			this.itemView = itemView;
			this.imageView = (ImageView) itemView.findViewById(R.id.iv);
			this.textView = (TextView) itemView.findViewById(R.id.tv);
		}
	}
	/**
	 * 数据
	 * @param mItemBean 详细数据
	 * @param dressType 装扮类型
	 * @param position  当前位置
	 */
	@Override
	public void sendValue(DressMall_ItemBean mItemBean,int dressType,int position) {
		// These are stored so that the action button and the presenter callbacks act on this item
		// and position.
		this.mItemBean = mItemBean;
		this.mSelectedPos = position;
		//设置cover，座驾坐骑（mountDressMall）（2）
		//气泡 dressType=4 气泡（hubbleDressMall）
		//显示头像框 dressType=3
		if (dressType == 2) {  //坐骑
			mountDressMall.setVisibility(View.VISIBLE);
			CivHead.setVisibility(View.GONE);
			rlHeadFrame.setVisibility(View.GONE);
			hubbleDressMall.setVisibility(View.GONE);
			GlideUtils.loadPic(mContext, mItemBean.getImg(), mountDressMall);
		} else if (dressType == 3) { //头像框
			mountDressMall.setVisibility(View.GONE);
			CivHead.setVisibility(View.VISIBLE);
			rlHeadFrame.setVisibility(View.VISIBLE);
			hubbleDressMall.setVisibility(View.GONE);
			GlideUtils.loadCirHead(mContext, head, CivHead);
			GlideUtils.loadPic(mContext, mItemBean.getImg(), rlHeadFrame);
		} else if (dressType == 4) {  //气泡
			mountDressMall.setVisibility(View.GONE);
			CivHead.setVisibility(View.GONE);
			rlHeadFrame.setVisibility(View.GONE);
			hubbleDressMall.setVisibility(View.VISIBLE);
			GlideUtils.loadPic(mContext, mItemBean.getImg(), hubbleDressMall);
		}else{
			mountDressMall.setVisibility(View.VISIBLE);
			CivHead.setVisibility(View.GONE);
			rlHeadFrame.setVisibility(View.GONE);
			hubbleDressMall.setVisibility(View.GONE);
			GlideUtils.loadPic(mContext, mItemBean.getImg(), mountDressMall);
		}
		// user_has 1 means owned, and then is_use 0 or 1 chooses "装扮" or "已装扮". user_has 3 means
		// renewable and 2 means buyable. Any other value, or an is_use other than 0 or 1, leaves
		// the previous text in place.
		if(mItemBean.getUser_has() == 1){                       //已拥有
			if(mItemBean.getIs_use() == 0){     //不在使用
				tvDressMall.setText("装扮");
			}else if(mItemBean.getIs_use() == 1){ //正在使用
				tvDressMall.setText("已装扮");
			}
		}else if(mItemBean.getUser_has() == 3){ //可续费
			tvDressMall.setText("续购");
		}else if(mItemBean.getUser_has() == 2){ //可购买
			tvDressMall.setText("购买");
		}
	}
	@Override
	public void onBackPressed(){
    	// When the activity was opened with a type, it routes back to the chat room main page with
    	// both room ids before finishing. Otherwise it only finishes, without calling
    	// super.onBackPressed.
    	if(!StringUtils.isSpace(type)){
    		//带type进入时直接返回聊天室主界面
			ARouter.getInstance().build("/chatroom/main")
					.withString("chatRoomId",chatRoomId)
					.withString("chatRoomEaseId",chatRoomEaseId)
					.navigation();
    	}
    	finish();
	}
}
