/*
 * Provides an abstract portrait-only FragmentActivity that inflates the subclass layout and keeps
 * one fragment per integer type in a cache. Subclasses supply the layout, the container view, a
 * factory, an argument updater and a default type. showFragment looks up or creates the fragment,
 * then replaces the container through a back-stack transaction. getResources resets the
 * configuration to defaults on each call. onResume and onPause forward to the Umeng analytics
 * agent.
 */
package com.torsarex.xiaoErduo.user.mvp.activities;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;

import com.torsarex.xiaoErduo.base.widghts.toast.Toasty;
import com.torsarex.xiaoErduo.user.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 封装基础数据
 */

public abstract class BaseActivity extends FragmentActivity {
    private SparseArray<Fragment> fragments;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        // Set before the layout is inflated, so the first layout pass is already portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView( contentView() );
        // The cache must exist before initViews runs, because subclasses typically call
        // showFragment from there.
        fragments = new SparseArray<>();
        initViews();
    }

    /**
     * 初始化界面
     */
    protected abstract void initViews();

    /**
     * 得到一个布局资源
     *
     * @return int
     */
    protected abstract int contentView();

    /**
     * 显示（始终不带动画显示）
     *
     * @param type   类型
     * @param addToBackstack 未使用
     * @param args   参数
     */
    public void showFragment(int type, boolean addToBackstack, String... args) {
        // The first request for a type calls the factory and caches the result; later requests
        // reuse the instance and only push new args into it. If the factory returns null, null is
        // stored, so get still yields null and the next call tries the factory again.
        Fragment fragment = fragments.get( type );
        boolean added = false;
        if (fragment == null) {
            fragment = fragmentInstance( type, args );
            fragments.put( type, fragment );
            added = true;
        } else {
            updateArguments( fragment, args );
        }

        // The animation flag is hard-coded to false, so the addToBackstack parameter has no
        // effect. The index is the fragment's position in the SparseArray, which is sorted by key:
        // with types 2 and 5 cached, type 5 gets index 1.
        showFragment( fragment, false, fragments.indexOfValue( fragment ), added );
    }

    /**
     * 显示一个fragment
     *
     * @param fragment         要显示的Fragment
     * @param addToBackStack   是否使用翻转动画
     * @param idx              序号
     * @param firstInitialized 是否首次初始化
     */
    private void showFragment(Fragment fragment, boolean addToBackStack, int idx, boolean firstInitialized) {
        // A null fragment from a failed factory call is silently ignored.
        if (fragment == null) return;

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (addToBackStack) {
            transaction.setCustomAnimations( R.animator.card_flip_left_in, R.animator.card_flip_left_out, R.animator.card_flip_right_in, R.animator.card_flip_right_out )
                    .replace( fragmentContainerView(), fragment );
            // In the animated branch, a fragment shown for the first time is pushed without
            // popping. A reused one first pops the back stack to the entry whose id equals idx;
            // flags 0 keep that entry.
            boolean pop = true;
            if (firstInitialized) {
                transaction.addToBackStack( null );
                pop = false;
            } else {
                // Pushes again only while the stack holds fewer entries than cached fragments. For
                // example, 1 entry with 2 fragments cached pushes, while 2 entries do not.
                if (getSupportFragmentManager().getBackStackEntryCount() < fragments.size()) {
                    transaction.addToBackStack( null );
                }
            }
            if (pop)
                getSupportFragmentManager().popBackStackImmediate( idx, 0 );
            // Commits even after state has been saved, instead of throwing; the transaction may
            // then be lost on restore.
            transaction.commitAllowingStateLoss();
        } else {
            // Each non-animated show replaces and pushes a new entry, so showing the same type
            // twice leaves two stack entries.
            transaction.replace( fragmentContainerView(), fragment ).addToBackStack( null ).commitAllowingStateLoss();
        }
    }

    /**
     * 得到View重fragment的资源标识
     *
     * @return int
     */
    protected abstract int fragmentContainerView();

    /**
     * 创建Fragment实例
     *
     * @param type 类型
     * @param args 参数
     * @return Fragment
     */
    protected abstract Fragment fragmentInstance(int type, String... args);

    /**
     * 更新参数
     *
     * @param fragment 要更新参数的fragment
     * @param args     参数
     */
    protected abstract void updateArguments(Fragment fragment, String... args);

    /**
     * 当前操作类型
     *
     * @return int
     */
    protected int getType() {
        // A missing "type" extra falls back to defaultType. A value of -1 shows a tip but is still
        // returned, so callers must check for it.
        int type = getIntent().getIntExtra( "type", defaultType() );
        if (type == -1) {
            Toasty.showTip( this, getString( R.string.paramsException ) );
        }
        return type;
    }

    /**
     * 默认操作
     *
     * @return 默认操作
     */
    protected abstract int defaultType();

    @Override
    public void onBackPressed() {
        // Pops only while more than one entry exists; the last entry is never popped, so the
        // container is not left empty and the activity finishes instead.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStackImmediate();
        } else {
            finish();
        }
    }

    @Override
    public Resources getResources() {
        // Every call resets the shared Resources to a default Configuration (for example, font
        // scale 1), so system font-size and locale overrides are overwritten.
        Resources res = super.getResources();
        Configuration config=new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config,res.getDisplayMetrics() );
        return res;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Must be paired with the onPause call below so the analytics agent can measure page
        // sessions.
        MobclickAgent.onResume( this );
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause( this );
    }
}
