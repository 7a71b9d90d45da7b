/*
 * Runs a chat-room lottery screen. When the fragment becomes visible it asks the presenter for the
 * game list and the diamond balance, keeps the first model's ids and unit price, and labels the 1,
 * 10 and 100 draw buttons. A draw button calls goPlay2 with its count. The result callback plays a
 * box animation, waits for it to end, then shows either a prize grid or a fail dialog, and both
 * offer a repeat draw with the same count. Seven dialogs are built once in onCreateViewLazy and
 * reused, and each list dialog shares its field list with its adapter, so callbacks only refill
 * the list and notify.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.base.utils.ScreenUtils;
import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.R2;
import com.torsarex.xiaoErduo.chatroom.beans.MyAwardRecordBean;
import com.torsarex.xiaoErduo.chatroom.beans.MyAwardRecordBean2;
import com.torsarex.xiaoErduo.chatroom.beans.PlayInfoBean;
import com.torsarex.xiaoErduo.chatroom.beans.PlayListBean;
import com.torsarex.xiaoErduo.chatroom.beans.PlayRankBean;
import com.torsarex.xiaoErduo.chatroom.beans.PlayResultBean;
import com.torsarex.xiaoErduo.chatroom.beans.PlayResultBean2;
import com.torsarex.xiaoErduo.chatroom.beans.PopRuleBean;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.adapter.MyPlayRewardAdapter;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.adapter.PlayRankAdapter;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.adapter.PlayResultAdapter;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.PlayActivityPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.PlaytActivityView;
import com.torsarex.xiaoErduo.chatroom.utils.CommonItemDecoration;
import com.torsarex.xiaoErduo.chatroom.utils.StringUtils;
import com.torsarex.xiaoErduo.chatroom.utils.WebUtils;
import com.torsarex.xiaoErduo.user.message.event.ShowFragmentEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shehuan.nicedialog.BaseNiceDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.droidsonroids.gif.GifImageView;

/**
 * Presenter replies arrive through the View interface methods below. Ids, price and rule text
 * stored by one callback are read later by click handlers, so a draw sent before any list or info
 * callback sends the int default 0 for both ids.
 */
public class PlayActivityFragment extends MvpFragment<PlayActivityPresenter>
implements PlaytActivityView.View{

	@BindView(R2.id.cancelView)
	View cancelView;
	@BindView(R2.id.play_masonry_money)
	TextView playMasonryMoney;
	@BindView(R2.id.play_rule)
	LinearLayout playRule;
	@BindView(R2.id.ll_phb)
	LinearLayout llPhb;
	@BindView(R2.id.ll_winRecord)
	LinearLayout llWinRecord;
	@BindView(R2.id.open_box)
	ImageView openBox;
	@BindView(R2.id.inactive_box)
	GifImageView inactiveBox;
	@BindView(R2.id.ll_jackpot)
	LinearLayout ll_jackpot;
	@BindView(R2.id.tv_oneOpen)
	TextView tvOneOpen;
	@BindView(R2.id.rl_oneOpen)
	RelativeLayout rlOneOpen;
	@BindView(R2.id.tv_tenOpen)
	TextView tvTenOpen;
	@BindView(R2.id.rl_tenOpen)
	RelativeLayout rlTenOpen;
	@BindView(R2.id.tv_hundredOpen)
	TextView tv_hundredOpen;
	@BindView(R2.id.rl_hundredOpen)
	RelativeLayout rl_hundredOpen;
	@BindView(R2.id.rl_Dialog)
	RelativeLayout rl_Dialog;
	@BindView(R2.id.rl_close)
	RelativeLayout rl_close;
	/**
	 * Unit draw price from whichever of getPlayListBack or getPlayInfoBack ran last; the three
	 * button labels are derived from it.
	 */
	private int price;

	/**
	 * Model id taken from the first list entry; it is sent with every draw and given to the
	 * exclusive fragment before its dialog opens.
	 */
	private int mLottery_model_id;
	/**
	 * All seven dialogs are created in onCreateViewLazy and reused; every handler that calls
	 * show() depends on that method having run.
	 */
	private Dialog mResultDialog,mFailDialog, mRankDialog, mAwardDialog, mDiamondDialog,mRuleDialog,mJackpotDialog;
	private RecyclerView mRv_result,mRv_reward,mRv_rank;
	private RelativeLayout mRlBack_pop,mRlLeave,mRlTry,mRlEnsure_result,mRlClose;
	private RelativeLayout rl_rank_day,rl_rank_month,iv_rank_pop,mRewadBack_pop;
	private RelativeLayout mRlGet,mRlRecharge,mRlAgain;
	//奖品容器
	private ArrayList<PlayResultBean2.PrizeListBean> mDatas = new ArrayList<>();
	//我的中奖记录
	private ArrayList<MyAwardRecordBean2> mRecordData = new ArrayList<>();
	//排行榜
	private ArrayList<PlayRankBean> mRankData = new ArrayList<>();
	private PlayResultAdapter mResultAdapter;
	private MyPlayRewardAdapter mRecordAdapter;
	private PlayRankAdapter mRankAdater;
	/**
	 * Frame animation taken from openBox's background; the sum of its frame durations decides when
	 * draw results appear.
	 */
	private AnimationDrawable mAnimBox;
	private int page=1;
	/**
	 * Rank period sent to getPlayRank: "1" after the day tab is tapped, "2" after the other tab.
	 * It persists, so reopening the ranking reloads the last chosen tab.
	 */
	private String mType = "1";
	/**
	 * Game id, overwritten by whichever list or info callback ran last.
	 */
	private int mPlayId;
	private WebView mWebView;
	/**
	 * Rule text from the first list entry; initPopRule reads it when the rule page finishes
	 * loading.
	 */
	private String mDescribe;
	@SuppressLint("HandlerLeak")
	private Handler mHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};
	private SmartRefreshLayout mSmartRf;
	private ViewPager mVpGift;
	private ArrayList<Fragment> fragments=new ArrayList<>();
	/**
	 * Count of the last draw (1, 10 or 100); the retry buttons in both result dialogs read it when
	 * clicked.
	 */
	private int mNum;
	/**
	 * Resolved by container id from the fragment manager, not from view2; the jackpot click calls
	 * setPlayId on it.
	 */
	private ExclusiveFragment exclusiveFragment;
	private Play_RankDayFragment dayFragment;
	private Play_RankWeekFragment weekFragment;
	private BaseNiceDialog dialog;
	@Override
	public int applyContent()
	{
		return  R.layout.play_activity_fragment_layout;
	}

	@Override
	public PlayActivityPresenter createPresenter()
	{
		return new PlayActivityPresenter(this);
	}

	@Override
	protected void onCreateViewLazy(Bundle savedInstanceState)
	{
		super.onCreateViewLazy(savedInstanceState);
		// Paired with the unregister in onDestroy; without that, the bus keeps delivering events
		// to this fragment.
		EventBus.getDefault().register(this);
		// The cast requires open_box's background to be an AnimationDrawable; any other drawable
		// throws ClassCastException here.
		mAnimBox = (AnimationDrawable) openBox.getBackground();

		//规则弹窗
		mRuleDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
		View view  = LayoutInflater.from(mContext).inflate(R.layout.rule_dialog_layout, null);
		mRuleDialog.setContentView(view);
		mRlBack_pop = (RelativeLayout) view.findViewById(R.id.iv_rule_pop);
		mWebView = (WebView) view.findViewById(R.id.tv_rule_pop);

		Window window1Style = mRuleDialog.getWindow();
		// Every dialog window gets full width and a height of screen minus status bar, e.g. a 1920
		// px screen with a 72 px status bar gives 1848 px.
		window1Style.setLayout(
				ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(mContext)- ScreenUtils.getStatusBarHeight(mContext)
		);

		//专属宝箱弹窗
		mJackpotDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
		View view2  = LayoutInflater.from(mContext).inflate(R.layout.gift_fragment, null);
		exclusiveFragment = (ExclusiveFragment) getFragmentManager().findFragmentById(R.id.gifts);
		mJackpotDialog.setContentView(view2);

		Window window2Style = mJackpotDialog.getWindow();
		window2Style.setLayout(
				ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(mContext)- ScreenUtils.getStatusBarHeight(mContext)
		);
		//中奖记录弹窗
		mAwardDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
		View view3  = LayoutInflater.from(mContext).inflate(R.layout.reward_pop_layout, null);
		mRewadBack_pop = (RelativeLayout) view3.findViewById(R.id.iv_reward_pop);
		mSmartRf = (SmartRefreshLayout) view3.findViewById(R.id.smartRf_rewardRecord_pop);
		mRv_reward = (RecyclerView) view3.findViewById(R.id.rv_rewardRecord_pop);
		mAwardDialog.setContentView(view3);
		// Must follow the three findViewById calls above, because it wires the refresh layout, the
		// list and the back button.
		initRecordAdapter();

		Window window3Style = mAwardDialog.getWindow();
		window3Style.setLayout(
				ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(mContext)- ScreenUtils.getStatusBarHeight(mContext)
		);

		//排行榜
		mRankDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
		View view4  = LayoutInflater.from(mContext).inflate(R.layout.rank_pop_layout, null);
		mRankDialog.setContentView(view4);
		iv_rank_pop = (RelativeLayout) view4.findViewById(R.id.iv_rank_pop);
		rl_rank_day = (RelativeLayout) view4.findViewById(R.id.rl_rank_day);
		rl_rank_month = (RelativeLayout) view4.findViewById(R.id.rl_rank_month);
		mRv_rank= (RecyclerView) view4.findViewById(R.id.rv_rank);
		// Needs the four rank views found just above.
		initRankAdapter();

		Window window4Style = mRankDialog.getWindow();
		window4Style.setLayout(
				ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(mContext) - ScreenUtils.getStatusBarHeight(mContext)
		);
		//抽奖失败弹窗
		mFailDialog  = new Dialog(mContext, R.style.ActionSheetDialogStyle);
		View view5  = LayoutInflater.from(mContext).inflate(R.layout.play_fail_dialog_layout, null);
		mFailDialog.setContentView(view5);
		mRlLeave  = (RelativeLayout) view5.findViewById(R.id.rl_leave);
		mRlTry  = (RelativeLayout) view5.findViewById(R.id.rl_try);

		Window window5Style = mFailDialog.getWindow();
		window5Style.setLayout(
				ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(mContext) - ScreenUtils.getStatusBarHeight(mContext)
		);

		//抽奖结果弹窗
		mResultDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
		View view6  = LayoutInflater.from(mContext).inflate(R.layout.reward_result_layout, null);
		mResultDialog.setContentView(view6);
		mRv_result  = (RecyclerView) view6.findViewById(R.id.rv_rewardResult);
		mRlEnsure_result  = (RelativeLayout) view6.findViewById(R.id.ensure_rewardResult);
		mRlAgain = (RelativeLayout) view6.findViewById(R.id.again_rewardResult);

		// Needs mRv_result found above; the buttons are wired later, per result.
		initResultAdapter();

		Window window6Style = mResultDialog.getWindow();
		window6Style.setLayout(
				ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(mContext) - ScreenUtils.getStatusBarHeight(mContext)
		);

		//钻石不足弹窗
		mDiamondDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
		View view7  = LayoutInflater.from(mContext).inflate(R.layout.diamond_not_enough_layout, null);
		mDiamondDialog.setContentView(view7);
		mRlGet  = (RelativeLayout) view7.findViewById(R.id.rl_get);
		mRlRecharge  = (RelativeLayout) view7.findViewById(R.id.rl_recharge);

		Window window7Style = mDiamondDialog.getWindow();
		window7Style.setLayout(
				ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(mContext) - ScreenUtils.getStatusBarHeight(mContext)
		);

	}

	//排行榜日榜、周榜切换
	private void initRankAdapter() {
		// Each tab swaps the highlight background, stores its period in mType and reloads the
		// ranking at once.
		rl_rank_day.setOnClickListener(v -> {
			rl_rank_day.setBackgroundResource(R.drawable.rank_item_shape);
			rl_rank_month.setBackground(null);
			mType = "1";
			p.getPlayRank(mType,mPlayId);
		});

		rl_rank_month.setOnClickListener(v -> {
			rl_rank_day.setBackground(null);
			rl_rank_month.setBackgroundResource(R.drawable.rank_item_shape);
			mType = "2";
			p.getPlayRank(mType,mPlayId);
		});
		iv_rank_pop.setOnClickListener(v -> {
			mRankDialog.dismiss();
		});
		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mRv_rank.setLayoutManager(layoutManager);
		mRankAdater = new PlayRankAdapter(mContext, R.layout.play_rank_item_layout, mRankData);
		mRv_rank.setAdapter(mRankAdater);
	}

	private void initRecordAdapter() {
		// Refresh stays off and load-more starts off; getMyDiamondBack2 turns load-more on or off
		// from the presenter's flag.
		mSmartRf.setEnableRefresh(false);
		mSmartRf.setEnableLoadMore(false);
		// Load-more requests more records with true and stops the spinner at once, without waiting
		// for the reply.
		mSmartRf.setOnLoadMoreListener(refreshLayout -> {
			p.getMyRecord2(true);
			mSmartRf.finishLoadMore();
		});
		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mRv_reward.setLayoutManager(layoutManager);
		mRecordAdapter = new MyPlayRewardAdapter(mContext, R.layout.play_reward_item, mRecordData);
		mRv_reward.setAdapter(mRecordAdapter);
		mRewadBack_pop.setOnClickListener(v -> {
			mAwardDialog.dismiss();
		});
	}

	private void initResultAdapter() {
		// Four-column prize grid; the decoration gets the same column count 4 and a spacing of 12.
		GridLayoutManager layoutManager = new GridLayoutManager(mContext,4);
		mRv_result.setLayoutManager(layoutManager);
		mRv_result.addItemDecoration(new CommonItemDecoration(4,12,false));
		mResultAdapter = new PlayResultAdapter(mContext, R.layout.play_result_item, mDatas);
		mRv_result.setAdapter(mResultAdapter);
	}

	@OnClick({R2.id.cancelView, R2.id.play_rule, R2.id.ll_phb, R2.id.rl_Dialog, R2.id.rl_close, R2.id.ll_jackpot, R2.id.ll_winRecord, R2.id.rl_oneOpen, R2.id.rl_hundredOpen, R2.id.rl_tenOpen})
	public void onViewClicked(View view)
	{
		int id = view.getId();
		if (id == R.id.cancelView)
		{
			// cancelView and rl_close post the same ShowFragmentEvent with -1 and 0L.
			EventBus.getDefault().post(new ShowFragmentEvent(-1,0L));
		}
		else if (id == R.id.play_rule)
		{
			mRuleDialog.show();
			// The rule page is reloaded on every opening, and the back listener is reassigned each
			// time.
			initPopRule();
			mRlBack_pop.setOnClickListener(v1 -> {
				mRuleDialog.dismiss();
			});
		}
		else if (id == R.id.ll_phb)
		{
			mRankDialog.show();
			// Loads the period last stored in mType, which is day until the other tab is chosen.
			p.getPlayRank(mType, mPlayId);
		}
		else if (id == R.id.ll_winRecord)
		{
			mAwardDialog.show();
			// Passes false here and true from load-more; the reply comes to getMyDiamondBack2,
			// whose pageType decides whether to replace or append.
			p.getMyRecord2(false);
		}
		else if (id == R.id.rl_oneOpen)
		{
			// Each draw button sends its request only when isFastClick returns true.
			if (StringUtils.isFastClick())
			{
				mNum = 1;
				p.goPlay2(mPlayId, mNum, mLottery_model_id);
			}
		}
		else if (id == R.id.rl_hundredOpen)
		{
			if (StringUtils.isFastClick()) {
				mNum = 100;
				p.goPlay2(mPlayId, mNum, mLottery_model_id);
			}
		}
		else if (id == R.id.rl_tenOpen)
		{
			if (StringUtils.isFastClick())
			{
				mNum = 10;
				p.goPlay2(mPlayId, mNum, mLottery_model_id);
			}
		}
		else if (id == R.id.rl_Dialog)
		{
			//点击弹窗内容区域不做处理
		}
		else if (id == R.id.rl_close)
		{
			EventBus.getDefault().post(new ShowFragmentEvent(-1,0L));
		}
		else if (id == R.id.ll_jackpot)
		{
			exclusiveFragment.setPlayId(mLottery_model_id);
			mJackpotDialog.show();
		}
	}

	/**
	 * 转义为JavaScript单引号字符串内容
	 */
	private static String escapeJs(String text) {
		if (text == null) {
			return null;
		}
		return text.replace("\\", "\\\\")
				.replace("'", "\\'")
				.replace("\n", "\\n")
				.replace("\r", "\\r");
	}

	/**
	 * 模拟表格，web加载网页
	 */
	@SuppressLint({ "AddJavascriptInterface", "SetJavaScriptEnabled" })
	private void initPopRule() {
		// Applies the shared WebView settings, loads the bundled index.html and, once loading
		// finishes, calls the page's changeDivContent with mDescribe escaped for a single-quoted
		// string.
		WebSettings settings = mWebView.getSettings();
		mWebView.setBackgroundColor(Color.parseColor("#FF2C1540"));
		WebUtils.webSetting(settings);

		mWebView.loadUrl("file:///android_asset/index.html");

		// A new client replaces the previous one on each opening; any link the page follows
		// reloads the same asset page.
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				mWebView.loadUrl("file:///android_asset/index.html");
				return super.shouldOverrideUrlLoading(view, url);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// mDescribe is read when loading finishes, not when the client is set, so the
				// latest list callback's text is used.
				mWebView.loadUrl("JavaScript:changeDivContent('" + escapeJs(mDescribe) + "')");
				super.onPageFinished(view, url);
			}

		});

	}

	/**
	 * 模拟表格，web加载网页
	 * @param mRuleBean
	 */
	@Override
	@SuppressLint({ "AddJavascriptInterface", "SetJavaScriptEnabled" })
	public void getPopRuleBack(PopRuleBean mRuleBean) {
		// Same setup as initPopRule, except that the text injected after loading is the content of
		// the bean the presenter returned.
		WebSettings settings = mWebView.getSettings();
		mWebView.setBackgroundColor(Color.parseColor("#FF2C1540"));
		WebUtils.webSetting(settings);

		mWebView.loadUrl("file:///android_asset/index.html");

		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				mWebView.loadUrl("file:///android_asset/index.html");
				return super.shouldOverrideUrlLoading(view, url);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				mWebView.loadUrl("JavaScript:changeDivContent('"+ escapeJs(mRuleBean.getContent())+"')");
				super.onPageFinished(view, url);
			}

		});
	}

	/**
	 * 获取老虎机信息(id,price)
	 * @param mPlayInfoBean
	 */
	@Override
	public void getPlayInfoBack(PlayInfoBean mPlayInfoBean)
	{
		// Overwrites the game id and price stored by the list callback; e.g. price 5 labels the
		// buttons 5, 50 and 500.
		mPlayId = mPlayInfoBean.getId();
		price = mPlayInfoBean.getPrice();
		tvOneOpen.setText(String.valueOf(mPlayInfoBean.getPrice()));
		tvTenOpen.setText(String.valueOf(mPlayInfoBean.getPrice() * 10));
		tv_hundredOpen.setText(String.valueOf(mPlayInfoBean.getPrice() * 100));

	}

	/**
	 * 老虎机结果
	 * @param bean
	 */
	@Override
	public void getPlayResult2(PlayResultBean2 bean)
	{
		//开盲盒动画
		openBox.setVisibility(View.VISIBLE);
		// Swaps the idle gif for the animated box and starts the frame animation.
		inactiveBox.setVisibility(View.GONE);
		mAnimBox.start();
		// The delay is the sum of all frame durations plus 300 ms, e.g. 8 frames of 100 ms give
		// 1100 ms before the results appear.
		int total = 0;
		for (int i = 0; i < mAnimBox.getNumberOfFrames(); i++)
		{
			total += mAnimBox.getDuration(i);
		}
		mHandler.postDelayed(() -> {
			openBox.setVisibility(View.GONE);
			inactiveBox.setVisibility(View.VISIBLE);
			// Prizes with value 0 are dropped; if nothing remains, e.g. a ten-draw whose prizes
			// all have value 0, the fail dialog opens instead of the grid. The balance is
			// refreshed after either outcome.
			mDatas.clear();
			//奖品只要value!=0
			for (int i = 0; i < bean.getPrizeList().size(); i++) {
				if (bean.getPrizeList().get(i).getValue() != 0) {
					mDatas.add(bean.getPrizeList().get(i));
				}
			}
			if (mDatas.size() <= 0) {
				mFailDialog.show();
				// Retry reads mPlayId, mNum and the model id at click time, so it repeats the most
				// recent draw count.
				mRlLeave.setOnClickListener(v -> mFailDialog.dismiss());
				mRlTry.setOnClickListener(v -> {
					mFailDialog.dismiss();
					p.goPlay2(mPlayId, mNum, mLottery_model_id);
				});
			} else {
				mResultDialog.show();
				// The adapter holds mDatas itself, so notifying after the refill redraws the grid.
				mResultAdapter.notifyDataSetChanged();
				mRlEnsure_result.setOnClickListener(v -> mResultDialog.dismiss());
				mRlAgain.setOnClickListener(v -> {
					mResultDialog.dismiss();
					p.goPlay2(mPlayId, mNum, mLottery_model_id);
				});
			}
			//更新钻石
			p.getMyDiamond();
		}, total + 300);
	}

	@Override
	public void getPlayResult(PlayResultBean mPlayResultBean) { }

	@Override
	public void getError(String mMsg)
	{
		// Only a message exactly equal to this fixed string opens the diamond dialog; any other
		// message is shown as a toast.
		if (mMsg.equals("余额不足")) {
			mDiamondDialog.show();
			mRlGet.setOnClickListener(v -> {
				mDiamondDialog.dismiss();
			});
			mRlRecharge.setOnClickListener(v -> {
				// Integer.parseInt throws NumberFormatException if the shared chat-room id is not
				// a whole number.
				ARouter.getInstance()
						.build("/app/recharge")
						.withInt("chatroom_id", Integer.parseInt(ChatRoomOperationPanelFragment.chatRoomId))
						.withString("easemob_chatroom_id", ChatRoomOperationPanelFragment.chatRoomEaseId)
						.withString("type","play")
						.navigation();
			});
		} else {
			Toasty.showTip(mContext, false, mMsg);
		}
	}

	/**
	 * 钻石数
	 * @param diamond
	 */
	@Override
	public void getMyDiamond(String diamond) {
		playMasonryMoney.setText(diamond);
	}

	/**
	 *奖品记录
	 * @param list
	 * @param loadMore
	 * @param i
	 */
	@Override
	public void getMyDiamondBack(List<MyAwardRecordBean> list, boolean loadMore, int i) { }
	@Override
	public void getMyDiamondBack2(List<MyAwardRecordBean2> list, boolean loadMore, int pageType)
	{
		// pageType 1 replaces the records and any other value appends, e.g. 10 records on page 1
		// and then 10 more gives 20 rows; loadMore shows or hides further loading.
		mSmartRf.setEnableLoadMore(loadMore);
		if (pageType == 1) {
			mRecordData.clear();
			mRecordData.addAll(list);
		} else {
			mRecordData.addAll(list);
		}
		mRecordAdapter.notifyDataSetChanged();
	}

	/**
	 * 充值回调
	 * @param event
	 */
	@Subscribe
	public void eventRecharge_diamond(String event)
	{
		// Handles string events from the bus: play_diamond closes the recharge prompt and reloads
		// the balance, closeJackpot closes the exclusive dialog, and other strings are ignored.
		if (event.equals("play_diamond")) {

			mDiamondDialog.dismiss();
			//更新钻石
			p.getMyDiamond();

		} else if (event.equals("closeJackpot")){
			mJackpotDialog.dismiss();
		}
	}

	/**
	 * 排行榜列表
	 * @param lists
	 */
	@Override
	public void getPlayRankBack(List<PlayRankBean> lists)
	{
		// Replaces the whole list on each reply; the adapter holds this same list object.
		mRankData.clear();
		mRankData.addAll(lists);
		mRankAdater.notifyDataSetChanged();
	}

	/**
	 * 老虎机列表
	 * @param playListBeans
	 */
	@Override
	public void getPlayListBack(List<PlayListBean> playListBeans)
	{
		//老虎机id
		mPlayId = playListBeans.get(0).getLottery_model().get(0).getLottery_id();
		//老虎机玩法id
		mLottery_model_id = playListBeans.get(0).getLottery_model().get(0).getId();
		//price
		price = playListBeans.get(0).getLottery_model().get(0).getPrice();
		// The ids and price come from the first model of the first entry, so an empty list or
		// model list throws IndexOutOfBoundsException above. Price 20 gives labels 20, 2000 and
		// 200 for the one, hundred and ten buttons.
		tvOneOpen.setText(String.valueOf(price));
		tv_hundredOpen.setText(String.valueOf(price * 100));
		tvTenOpen.setText(String.valueOf(price * 10));
		// Stored for initPopRule, which injects it when the rule page finishes loading.
		mDescribe = playListBeans.get(0).getDescribe();

	}

	@Override
	public void onHiddenChanged( boolean hidden)
	{
		super.onHiddenChanged(hidden);
		// Refetches the game list and diamonds each time the fragment is shown; this is what fills
		// the ids and prices the draw buttons send.
		if (!hidden)
		{
			//请求老虎机列表
			p.getPlayList();
			//钻石数
			p.getMyDiamond();
		}

	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Drops any pending delayed result so it cannot touch views after destruction, then leaves
		// the bus to balance the register in onCreateViewLazy.
		mHandler.removeCallbacksAndMessages(null);
		EventBus.getDefault().unregister(this);
	}
}
