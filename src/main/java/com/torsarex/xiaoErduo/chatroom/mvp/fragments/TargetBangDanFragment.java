/*
 * Shows a chat-room ranking list: the top entries in a three-slot header, and every entry in a
 * paged RecyclerView below it. onCreateViewLazy reads the arguments, finds the views, wires the
 * adapter and listeners, and asks presenter p for the first page. The presenter reports back
 * through showRefreshDataSuccess, setHeader, showTotal and the commit hooks. parentType decides
 * the labels, the icons, which image and name fields are shown, and where a click leads. EventBus
 * registration in onCreateViewLazy is balanced by unregister in onDestroy, and incoming
 * ChatRoomPhbBean events recolour the rank badges.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsarex.xiaoErduo.base.frames.imageloader.ImageLoaderProxy;
import com.torsarex.xiaoErduo.base.mvp.base.MvpFragment;
import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.beans.BangDanResult;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomPhbBean;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.adapter.BangDanTagFragmentAdapter;
import com.torsarex.xiaoErduo.chatroom.mvp.presenter.TargetBangDanPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.TargetBangDanView;
import com.torsarex.xiaoErduo.chatroom.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TargetBangDanFragment extends MvpFragment<TargetBangDanPresenter> implements TargetBangDanView.View {

    CircleImageView secondImg, firstImg, thirdImg;
    TextView allMoneyTv, secondNickNameTv, secondMoneyTv, firstNickNameTv, firstMoneyTv, thirdNickNameTv, thirdMoneyTv, hejiTv;
    RecyclerView recyvlerView;
    LinearLayout gongxianLayout, llEmpty,mLlFirst,mLlSecond,mLlThree;
    SmartRefreshLayout refreshLayout;
    /**
     * The same list instance is handed to the adapter, which reads it directly. It must be changed
     * in place (clear/addAll) and followed by notifyDataSetChanged, never reassigned.
     */
    List<BangDanResult.DataBean> mDatas = new ArrayList<>();
    /**
     * Copy of the list last passed to setHeader; only indexes 0 to 2 are ever drawn.
     */
    List<BangDanResult.DataBean> headerDatas = new ArrayList<>();
    /**
     * 1, 2 or 3 select the popularity, diamond or charm labels; 1 also makes rows rooms (cover,
     * title, chatroom id) instead of users (head, nickname, uid).
     */
    int parentType;
    int chatRoomId;
    int data_type;
    /**
     * Defaults to 0 when the key is missing; showTotal combines it with role.
     */
    int category;
    int role;

    /**
     * The three badge fields are filled by the generated ButterKnife binding, unlike the other
     * views, which onCreateViewLazy looks up itself.
     */
    @BindView(R.id.iv_phbOne)
    ImageView ivPhbOne;  //排行榜前三昵称下小图标

    @BindView(R.id.iv_phbTwo)
    ImageView ivPhbTwo;  //排行榜前三昵称下小图标

    @BindView(R.id.iv_phbThree)
    ImageView ivPhbThree;  //排行榜前三昵称下小图标

    /**
     * Unit icons beside each header amount, set only for parentType 2 (masonry) and 3 (charm).
     */
    ImageView mIvType;
    ImageView mIvType2;
    ImageView mIvType3;


    /**
     * The bundle must not be null, since onCreateViewLazy calls getInt on getArguments() without a
     * check.
     */
    public static TargetBangDanFragment instance(Bundle bundle) {
        TargetBangDanFragment fragment = new TargetBangDanFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int applyContent() {
        return R.layout.chatroom_layout_bangdanlist_content;
    }

    @Override
    public TargetBangDanPresenter createPresenter() {
        return new TargetBangDanPresenter(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        // EventBus throws if the same subscriber registers twice, so a recreated lazy view must
        // not register again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Starting from empty lists makes the first response count as the first page, which
        // rebuilds the header.
        headerDatas.clear();
        mDatas.clear();
        Bundle bundle = getArguments();
        chatRoomId = bundle.getInt("chatRoomId");
        parentType = bundle.getInt("parentType");
        data_type = bundle.getInt("data_type");
        category = bundle.getInt("category", 0);
        role = bundle.getInt("role");


        // Other types keep the layout's default badges until an event changes them.
        if (parentType == 3){
            ivPhbOne.setBackgroundResource(R.drawable.phb_violet_one_icon); //魅力榜背景设置为紫色
            ivPhbTwo.setBackgroundResource(R.drawable.phb_violet_two_icon);
            ivPhbThree.setBackgroundResource(R.drawable.phb_violet_three_icon);
        }

        secondImg = findViewById(R.id.secondImg);
        firstImg = findViewById(R.id.firstImg);
        thirdImg = findViewById(R.id.thirdImg);
        secondNickNameTv = findViewById(R.id.secondNickNameTv);
        secondMoneyTv = findViewById(R.id.secondMoneyTv);
        firstNickNameTv = findViewById(R.id.firstNickNameTv);
        firstMoneyTv = findViewById(R.id.firstMoneyTv);
        thirdNickNameTv = findViewById(R.id.thirdNickNameTv);
        thirdMoneyTv = findViewById(R.id.thirdMoneyTv);
        gongxianLayout = findViewById(R.id.gongxianLayout);
        hejiTv = findViewById(R.id.hejiTv);

        allMoneyTv = findViewById(R.id.allMoneyTv);
        recyvlerView = findViewById(R.id.recyvlerView);
        recyvlerView.setLayoutManager(new LinearLayoutManager(mContext));
        refreshLayout = findViewById(R.id.refreshlayout);
        mLlFirst = findViewById(R.id.ll_first);
        mLlSecond = findViewById(R.id.ll_second);
        mLlThree = findViewById(R.id.ll_three);
        mIvType = findViewById(R.id.type_iv);
        mIvType2 = findViewById(R.id.type_iv2);
        mIvType3 = findViewById(R.id.type_iv3);
        llEmpty = findViewById(R.id.ll_empty);



        // When scrolling stops and the list cannot move further down (canScrollVertically(1) is
        // false, despite the name isBottom), the next page is requested only if the row count is a
        // whole number of pages. For example, with a row size of 20, 40 rows load more, while 37
        // rows mean the last page was short and paging stops.
        recyvlerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    boolean isBottom = recyclerView.canScrollVertically(1);

                    boolean loadVisible = mDatas.size() % p.getRow() == 0;
                    if (!isBottom && loadVisible) {
                        p.loadMore(chatRoomId,parentType,data_type);
                    }
                }
            }
        });

        // Pull-to-refresh and footer loading are both turned off, so paging runs through the
        // scroll listener above.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> p.loadMore(chatRoomId, parentType, data_type));

        String hejiStr = "合计:";

        // Any other parentType keeps the plain "total" label.
        switch (parentType) {

            case 1:
                hejiStr = "合计人气:";
                break;
            case 2:
                hejiStr = "合计钻石:";
                break;
            case 3:
                hejiStr = "合计魅力值:";
                break;
            default:
                break;
        }

        hejiTv.setText(hejiStr);

        myAadapter = new BangDanTagFragmentAdapter(mContext, R.layout.chatroom_item_bangdanlist, mDatas, parentType, p);

        myAadapter.setFragment(this);

        // Room rankings open the room's pre-join screen by chatroom id; user rankings open the
        // profile, and a row with an empty uid does nothing.
        myAadapter.setOnItemClickListener(position -> {
            final BangDanResult.DataBean dataBean = mDatas.get(position);

            if (parentType == 1){
                ARouter.getInstance().build("/chatroom/beforejoin").withString("chatRoomId", dataBean.getChatroom_id()).navigation();
            }else {
                String userId = dataBean.getUid();
                if (!TextUtils.isEmpty(userId)) {
                    ARouter.getInstance().build("/app/userinfo").withString("uid", userId).navigation();
                }
            }


        });

        recyvlerView.setAdapter(myAadapter);

        // The first load passes true for isRefresh, which showRefreshDataSuccess treats as append.
        p.refresh(chatRoomId, parentType, data_type, true);

        // Tapping the empty view repeats the same first-page request.
        llEmpty.setOnClickListener(view -> {
            p.refresh(chatRoomId, parentType, data_type, true);
        });

    }

    BangDanTagFragmentAdapter myAadapter;

    /**
     * Slot visibility follows the count: 0 hides all three, 1 shows the first, 2 show the first
     * and second, and 3 or more show all. Each slot is then filled from its entry, and entries
     * past index 2 are ignored.
     */
    @Override
    public void setHeader(List<BangDanResult.DataBean> datas) {
        headerDatas.clear();
        this.headerDatas.addAll(datas);

        if (headerDatas.size() <= 0){
            mLlFirst.setVisibility(View.GONE);
            mLlSecond.setVisibility(View.GONE);
            mLlThree.setVisibility(View.GONE);
        }else if (headerDatas.size() == 1){
            mLlFirst.setVisibility(View.VISIBLE);
            mLlSecond.setVisibility(View.GONE);
            mLlThree.setVisibility(View.GONE);
        }else if (headerDatas.size() == 2){
            mLlFirst.setVisibility(View.VISIBLE);
            mLlSecond.setVisibility(View.VISIBLE);
            mLlThree.setVisibility(View.GONE);
        }else {
            mLlFirst.setVisibility(View.VISIBLE);
            mLlSecond.setVisibility(View.VISIBLE);
            mLlThree.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < headerDatas.size(); i++) {
            final BangDanResult.DataBean item = headerDatas.get(i);
            // Once the fragment is detached, views are no longer filled or given listeners.
            if (isDetached()){
                continue;
            }
            switch (i) {
                case 0:
                    // Rooms show their cover and users their head image, with the default avatar
                    // as the placeholder.
                    ImageLoaderProxy.getInstance().display(mContext, parentType==1?item.getCover():item.getHead(), R.drawable.user_avatar_default, firstImg);
                    firstNickNameTv.setText(parentType==1?item.getTitle():item.getNickname());
                    // item is captured per slot, so each avatar navigates to its own entry.
                    firstImg.setOnClickListener(new View.OnClickListener() {//点击头像跳转到房间或用户资料
                        @Override
                        public void onClick(View v) {
                            if (parentType == 1){
                                ARouter.getInstance().build("/chatroom/beforejoin").withString("chatRoomId", item.getChatroom_id()).navigation();
                            }else {
                                String userId = item.getUid();
                                if (!TextUtils.isEmpty(userId)) {
                                    ARouter.getInstance().build("/app/userinfo").withString("uid", userId).navigation();
                                }
                            }

                        }
                    });

                    //有钱，显示有钱的以及图标，没钱隐藏除去标题的布局
                    if (StringUtils.isSpace(item.getMoney())){
                        // Only the first slot is hidden again when its amount is blank by
                        // StringUtils.isSpace; this overrides the visibility set above.
                        mLlFirst.setVisibility(View.GONE);
                    }else {
                        mLlFirst.setVisibility(View.VISIBLE);
                    }

                    // An unknown parentType leaves the previous amount text and icon in place.
                    switch (parentType){
                        case 1:
                            firstMoneyTv.setText(item.getMoney());
                            break;
                        case 2:
                            firstMoneyTv.setText(item.getMoney());
                            mIvType.setBackgroundResource(R.drawable.masonry);
                            break;
                        case 3:
                            firstMoneyTv.setText(item.getMoney());
                            mIvType.setBackgroundResource(R.drawable.charm);
                            break;
                    }

                    break;
                case 1:
                    ImageLoaderProxy.getInstance().display(mContext, parentType==1?item.getCover():item.getHead(), R.drawable.user_avatar_default, secondImg);
                    secondNickNameTv.setText(parentType==1?item.getTitle():item.getNickname());
                    secondImg.setOnClickListener(new View.OnClickListener() {//点击头像跳转到房间或用户资料
                        @Override
                        public void onClick(View v) {
                            if (parentType == 1 ){
                                ARouter.getInstance().build("/chatroom/beforejoin").withString("chatRoomId", item.getChatroom_id()).navigation();
                            }else{
                                String userId = item.getUid();
                                if (!TextUtils.isEmpty(userId)) {
                                    ARouter.getInstance().build("/app/userinfo").withString("uid", userId).navigation();
                                }
                            }

                        }
                    });

                    switch (parentType){
                        case 1:
                            secondMoneyTv.setText(item.getMoney());
                            break;
                        case 2:
                            secondMoneyTv.setText(item.getMoney());
                            mIvType2.setBackgroundResource(R.drawable.masonry);
                            break;
                        case 3:
                            secondMoneyTv.setText(item.getMoney());
                            mIvType2.setBackgroundResource(R.drawable.charm);
                            break;
                    }
                    break;
                case 2:
                    ImageLoaderProxy.getInstance().display(mContext, parentType==1?item.getCover():item.getHead(), R.drawable.user_avatar_default, thirdImg);
                    thirdNickNameTv.setText(parentType==1?item.getTitle():item.getNickname());
                    thirdImg.setOnClickListener(new View.OnClickListener() {//点击头像跳转到房间或用户资料
                        @Override
                        public void onClick(View v) {
                            if (parentType == 1){
                                ARouter.getInstance().build("/chatroom/beforejoin").withString("chatRoomId", item.getChatroom_id()).navigation();
                            }else {
                                String userId = item.getUid();
                                if (!TextUtils.isEmpty(userId)) {
                                    ARouter.getInstance().build("/app/userinfo").withString("uid", userId).navigation();
                                }
                            }

                        }
                    });

                    switch (parentType){
                        case 1:
                            thirdMoneyTv.setText(item.getMoney());
                            break;
                        case 2:
                            thirdMoneyTv.setText(item.getMoney());
                            mIvType3.setBackgroundResource(R.drawable.masonry);
                            break;
                        case 3:
                            thirdMoneyTv.setText(item.getMoney());
                            mIvType3.setBackgroundResource(R.drawable.charm);
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * gongxianLayout is visible only when category is 0 and role is 1 or 2. For example, category
     * 0 with role 2 shows it, and category 1 hides it for any role.
     */
    @Override
    public void showTotal(String amount) {
        Log.e("TAG", "category:" + category + ",role:" + role);
        gongxianLayout.setVisibility(category == 0 && (role == 1 || role == 2) ? View.VISIBLE : View.GONE);
        allMoneyTv.setText(amount);
    }

    /**
     * The base loading indicator is suppressed once rows exist, so only an initial or empty load
     * shows it.
     */
    @Override
    public void showCommiting() {
        if (!mDatas.isEmpty()) {
            return;
        }
        super.showCommiting();
    }

    /**
     * This can run before onCreateViewLazy has found refreshLayout, hence the null check. Both
     * finish calls run because the caller does not say whether a refresh or a load-more was in
     * progress.
     */
    @Override
    public void dissmissCommiting() {
        super.dissmissCommiting();
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    /**
     * The header is built only while mDatas is empty, from the first three rows. For example, 10
     * rows give a header of rows 0–2, and all 10 rows, including those three, are then added to
     * the list. Because this check runs before the clear below, a reload with isRefresh false on a
     * non-empty list keeps the old header.
     */
    @Override
    public void showRefreshDataSuccess(List<BangDanResult.DataBean> datas, boolean isRefresh, boolean state) {

        if (mDatas.size() == 0) {
            List<BangDanResult.DataBean> headData = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                BangDanResult.DataBean item = datas.get(i);
                if (i < 3) {
                    headData.add(item);
                }
            }
            setHeader(headData);
        }

        // False replaces the current rows; true appends the new page.
        if (!isRefresh) {
            mDatas.clear();
        }

        // A response of three rows or fewer shows the empty view even though the header may show
        // them. For example, 2 rows give a two-slot header and a visible empty view.
        if (datas.size()<=3){
            llEmpty.setVisibility(View.VISIBLE);
        }else {
            llEmpty.setVisibility(View.GONE);
        }

        mDatas.addAll(datas);
        myAadapter.notifyDataSetChanged();
    }

    /**
     * "changeDiamond" switches the badges to pink and "changeCharm" to violet; any other value
     * changes nothing.
     */
    @Subscribe
    public void onRecivedDressMallEvent(ChatRoomPhbBean chatRoomPhbBean) {
        if (chatRoomPhbBean.getChangePhb().equals("changeDiamond")) {
            ivPhbOne.setBackgroundResource(R.drawable.phb_pink_one_icon);
            ivPhbTwo.setBackgroundResource(R.drawable.phb_pink_two_icon);
            ivPhbThree.setBackgroundResource(R.drawable.phb_pink_three_icon);
        } else if (chatRoomPhbBean.getChangePhb().equals("changeCharm")) {
            ivPhbOne.setBackgroundResource(R.drawable.phb_violet_one_icon);
            ivPhbTwo.setBackgroundResource(R.drawable.phb_violet_two_icon);
            ivPhbThree.setBackgroundResource(R.drawable.phb_violet_three_icon);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // This balances the registration in onCreateViewLazy so the destroyed fragment stops
        // receiving events.
        EventBus.getDefault().unregister(this);
    }
}
