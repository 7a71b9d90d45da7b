/*
 * Search screen that pages between a chatroom results fragment and a user results fragment. It
 * keeps a four-slot search history in shared preferences under the keys his1 to his4. A search
 * from the keyboard's search action records a new keyword in the history, hides the history panel
 * and sends the keyword to the chatroom fragment at once. The user fragment is searched only after
 * it has called inform(), which flips the initialize flag. The tabs and the ViewPager select each
 * other when either changes, and each tab's styling is done through a ViewHolder kept as that
 * tab's tag.
 */
package com.torsarex.xiaoErduo.mvp.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsarex.xiaoErduo.R;
import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.utils.KeyBoardUtils;
import com.torsarex.xiaoErduo.base.utils.SPUtils;
import com.torsarex.xiaoErduo.chatroom.mvp.fragments.ChatroomSearchFragment;
import com.torsarex.xiaoErduo.chatroom.utils.StringUtils;
import com.torsarex.xiaoErduo.chatroom.utils.ToastUtil;
import com.torsarex.xiaoErduo.mvp.activities.adapter.MyFragmentPagerAdapter;
import com.torsarex.xiaoErduo.mvp.presenter.CommSearchPresenter;
import com.torsarex.xiaoErduo.mvp.view.CommSearchView;
import com.torsarex.xiaoErduo.user.mvp.fragments.UserSearchFragment;
import com.torsarex.xiaoErduo.utils.TabLayoutUtil;
import com.yang.flowlayoutlibrary.FlowLayout;

import java.util.ArrayList;

/**
 * @description：公共搜索页面
 */
public class CommSearchActivity extends MvpActivity<CommSearchPresenter> implements CommSearchView.View, UserSearchFragment.NotifListener {
    @BindView(R.id.keywordTv)
    EditText edtKeyword;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_user_search_content)
    ViewPager viewPager;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.del_history)
    ImageView delHistory;
    @BindView(R.id.flow_layout)
    FlowLayout flowLayout;//搜索历史
    @BindView(R.id.search_result)
    LinearLayout searchResult;
    @BindView(R.id.search_history)
    LinearLayout searchHistory;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.rl_del)
    RelativeLayout rlDel;
    private MyFragmentPagerAdapter adapter;
    private ArrayList<Fragment> fragments;
    /**
     * Order must match the fragments list built in init: index 0 is the chatroom fragment and
     * index 1 is the user fragment.
     */
    private String[] titles = {"聊天室", "用户"};
    /**
     * Last keyword searched, kept so that inform() can run the same search in the user fragment
     * once that fragment is ready.
     */
    private String mSearchKeyword;
    /**
     * Holds his1..his4 in slot order and is used for the duplicate check and the rotation.
     * mSearchList2 holds only the non-empty values, newest first, for display.
     */
    private ArrayList<String> mSearchList = new ArrayList<>();
    private ArrayList<String> mSearchList2 = new ArrayList<>();
    /**
     * Becomes "initialized" in inform(); until then, keyboard searches skip the user fragment.
     */
    private String initialize="not_initialize";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public CommSearchPresenter createPresenter() {
        return new CommSearchPresenter(this);
    }

    @Override
    public int applyContent() {
        return R.layout.app_activity_comm_search;
    }

    private void init() {
        Intent intent = getIntent();
        int type = intent.getIntExtra("type", 0);
        initHistoryData();
        fragments = new ArrayList<>();
        fragments.add(new ChatroomSearchFragment());
        fragments.add(new UserSearchFragment());
        tabLayout.removeAllTabs();
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            View itemView = View.inflate(this, R.layout.search_underline_layout, null);
            ViewHolder holder = new ViewHolder(itemView);
            holder.textView.setText(titles[i]);
            // Tab 0 starts with the selected look (bold, size 17, underline image visible) because
            // the pager opens on page 0. Other tabs get the unselected color and a hidden image,
            // matching onTabUnselected.
            if (i == 0) {
                holder.textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.textView.setTextSize(17);
            }
            holder.textView.setTextColor(getResources().getColor(i == 0 ? R.color.home_title_checked : R.color.home_title_unchecked));
            holder.imageView.setVisibility(i == 0 ? View.VISIBLE : View.INVISIBLE);
            tab.setCustomView(holder.itemView);
            tab.setTag(holder);
            tabLayout.addTab(tab);
        }

        edtKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() <= 0) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }
        });

        // Handles only the search IME action; returning false for any other action leaves it to
        // the default handling.
        edtKeyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 先隐藏键盘
                ((InputMethodManager) edtKeyword.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                KeyBoardUtils.closeKeybord(edtKeyword, mContext);
                // 搜索，进行自己要的操作...
                if (StringUtils.isSpace(edtKeyword.getText().toString())) {
                    ToastUtil.showToast(mContext, "搜索不能为空!");
                } else {
                    // A keyword already in the history is searched without changing its slot. For
                    // example, searching "b" with history a,b,c,d keeps that order and saves
                    // nothing.
                    for (int i = 0; i < mSearchList.size(); i++) {
                        if (edtKeyword.getText().toString().equals(mSearchList.get(i))) {
                            searchHistory.setVisibility(View.GONE);
                            mSearchKeyword = edtKeyword.getText().toString();
                            ((ChatroomSearchFragment) fragments.get(0)).searchChatroom(edtKeyword.getText().toString());
                            if (initialize.equals("initialized")) {
                                ((UserSearchFragment) fragments.get(1)).search(edtKeyword.getText().toString());
                            }
                            return true;
                        }
                    }
                    // Drops slot 0, shifts the rest up and puts the new keyword in slot 3. For
                    // example, his1..his4 = a,b,c,d with keyword e become b,c,d,e. This needs
                    // mSearchList to hold four entries, which initSearchList reads from
                    // his1..his4.
                    mSearchList.set(0, mSearchList.get(1));
                    mSearchList.set(1, mSearchList.get(2));
                    mSearchList.set(2, mSearchList.get(3));
                    mSearchList.set(3, edtKeyword.getText().toString());
                    SaveSp();
                    // Reloads from storage so the chips show the new keyword first: with b,c,d,e
                    // saved, the flow layout lists e,d,c,b.
                    initHistoryData();
                    searchHistory.setVisibility(View.GONE);
                    mSearchKeyword = edtKeyword.getText().toString();
                    ((ChatroomSearchFragment) fragments.get(0)).searchChatroom(edtKeyword.getText().toString());
                    if (initialize.equals("initialized")) {
                        ((UserSearchFragment) fragments.get(1)).search(edtKeyword.getText().toString());
                    }
                }
                return true;
            }
            return false;
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position check, together with the isSelected check in onPageSelected, keeps
                // a tab tap and a page swipe from each re-issuing the change the other already
                // made.
                if (viewPager.getCurrentItem() != tab.getPosition()) {
                    viewPager.setCurrentItem(tab.getPosition());
                }
                ViewHolder holder = (ViewHolder) tab.getTag();
                holder.textView.setTextColor(getResources().getColor(R.color.home_title_checked));
                holder.textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.textView.setTextSize(17);
                holder.imageView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ViewHolder holder = (ViewHolder) tab.getTag();
                holder.textView.setTextColor(getResources().getColor(R.color.home_title_unchecked));
                holder.textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.textView.setTextSize(15);
                holder.imageView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        TabLayoutUtil.reflex(tabLayout);
        // With two pages, a limit of 2 keeps both fragments attached while the user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                TabLayout.Tab tabAt = tabLayout.getTabAt(position);
                if (!tabAt.isSelected()) {
                    tabAt.select();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initHistoryData() {
        mSearchList.clear();
        mSearchList2.clear();
        // Reads newest to oldest (his4 first) and skips empty values, so only stored keywords are
        // shown.
        for (int i = 4; i > 0; i--) {
            if (!(String.valueOf(SPUtils.get(mContext, "his" + i, "")).isEmpty())) {
                mSearchList2.add(String.valueOf(SPUtils.get(mContext, "his" + i, "")));
            }
        }
        initSearchList();
        // The clear-history row shows only when at least one non-empty keyword is stored.
        if (mSearchList2.size() <= 0) {
            rlDel.setVisibility(View.GONE);
        } else {
            rlDel.setVisibility(View.VISIBLE);
        }

        // Tapping a chip searches only the chatroom fragment and leaves the stored history
        // unchanged.
        flowLayout.setViews(mSearchList2, item -> {
            searchHistory.setVisibility(View.GONE);
            mSearchKeyword = item;
            ((ChatroomSearchFragment) fragments.get(0)).searchChatroom(item);
        });

    }


    private void initSearchList() {
        for (int i = 0; i < 4; i++) {
            // Adds an entry for each key whose value is non-null, in slot order his1..his4. Empty
            // strings are kept, so the list positions stay aligned with the four slots.
            if (SPUtils.get(mContext, "his" + (i + 1), "") != null) {
                mSearchList.add((String) SPUtils.get(mContext, "his" + (i + 1), ""));
            }
        }
    }

    @OnClick({R.id.searchBtn, R.id.del_history, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The searchBtn view closes the screen rather than running a search; searching happens
            // through the keyboard action.
            case R.id.searchBtn:
                finish();
                break;
            case R.id.iv_clear:
                edtKeyword.getText().clear();
                break;
            case R.id.del_history:
                clearSearch();
                break;
        }
    }

    /**
     * 清除搜索历史记录
     */
    private void clearSearch() {
        // Removes all four keys, then initHistoryData rebuilds both lists and the chips from
        // storage.
        for (int i = 0; i < 4; i++) {
            SPUtils.remove(mContext, "his" + (i + 1));
        }
        initHistoryData();
    }

    /**
     * 保存搜索记录
     */
    private void SaveSp() {
        // Writes every slot back, including the unchanged ones, so storage matches the rotated
        // list.
        for (int i = 0; i < mSearchList.size(); i++) {
            SPUtils.put(mContext, "his" + (i + 1), mSearchList.get(i));
        }
    }

    /**
     * Kept as each tab's tag so the selection listener can restyle the tab's text and underline
     * image without looking the views up again.
     */
    private class ViewHolder {
        public View itemView;
        public TextView textView;
        public ImageView imageView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            imageView = itemView.findViewById(R.id.iv);
            textView = itemView.findViewById(R.id.tv);
        }

    }

    @Override
    public void inform() {
        // Called by UserSearchFragment through NotifListener. After this call, keyboard searches
        // also go to the user fragment, and the current keyword is searched there right away.
        initialize="initialized";
        ((UserSearchFragment) fragments.get(1)).search(mSearchKeyword);
    }
}
