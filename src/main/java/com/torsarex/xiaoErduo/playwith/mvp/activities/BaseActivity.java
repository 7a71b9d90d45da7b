/*
 * Abstract MVP activity that caches fragments under int keys and shows one at a time in a single
 * container. Subclasses supply the container id, create a fragment for a new key and refresh the
 * arguments of a cached one; initViews runs at the end of onCreate, once the cache exists. The
 * public showFragment finds or creates the fragment, and the private overload adds it if needed,
 * hides the other cached fragments, shows it and updates the back stack. Back presses pop entries
 * until one is left, then finish the activity.
 */
package com.torsarex.xiaoErduo.playwith.mvp.activities;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;

import com.torsarex.xiaoErduo.base.mvp.base.MvpActivity;
import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;

public abstract class BaseActivity<P extends MvpPresenter> extends MvpActivity<P>{

    /**
     * Fragments keyed by the caller's int key; the shown code adds entries and never removes them.
     */
    private SparseArray<Fragment> fragments;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It must exist before initViews runs, because showFragment reads it.
        fragments = new SparseArray<>();
        initViews();
    }

    public void showFragment(int key, boolean queueMode, String... args){
        Fragment fragment = fragments.get(key);
        boolean isNew = fragment == null;
        if(fragment == null){
            fragment = fragmentInstance(key,args);
            fragments.put(key, fragment);
        }else{
            updateArguments(fragment, args);
        }
        // indexOfValue compares by reference and returns the position in key order, so with keys 2
        // and 5 cached, the fragment for key 5 gets index 1.
        showFragment(fragment, queueMode, fragments.indexOfValue(fragment), isNew);
    }
    private void showFragment(Fragment fragment, boolean queueModel, int index, boolean isNew) {
        // A null from fragmentInstance ends the call here; the null was still stored under its
        // key, so the next call for that key tries to create the fragment again.
        if(fragment == null) return;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The fragment is added only once, because adding an already added fragment makes
        // FragmentManager throw.
        if(!fragment.isAdded()){
            ft.add(fragmentContainerView(), fragment);
        }
        // Every other cached fragment is hidden, so only the shown fragment is visible.
        for(int i = 0; i < fragments.size(); i++) {
            Fragment hideFragment = fragments.valueAt(i);
            if (hideFragment != null && hideFragment != fragment) {
                ft.hide(hideFragment);
            }
        }
        // In queue mode a new fragment gets one back-stack entry. A cached fragment gets an entry
        // only while there are fewer entries than cached fragments, and then popBackStackImmediate
        // pops, at once and before ft commits, every entry above the one whose id equals the cache
        // index.
        if(queueModel){
            ft.show(fragment);
            if(isNew){
                ft.addToBackStack(null);
            }else {
                if(getSupportFragmentManager().getBackStackEntryCount() < fragments.size()){
                    ft.addToBackStack(null);
                }
                getSupportFragmentManager().popBackStackImmediate(index, 0);
            }
            // commitAllowingStateLoss doesn't throw after the state is saved, but this transaction
            // may be lost if the activity is restored.
            ft.commitAllowingStateLoss();
        }else{
            // Outside queue mode every call pushes a new back-stack entry, even for a fragment
            // that has been shown before.
            ft.show(fragment).addToBackStack(null).commitAllowingStateLoss();
        }
    }


    protected abstract void initViews();

    /**
     * Called only for a fragment already in the cache, just before it is shown again.
     */
    protected abstract void updateArguments(Fragment fragment, String... args);

    /**
     * Called when the key has no cached fragment, and its result is cached under that key.
     */
    protected abstract Fragment fragmentInstance(int key, String... args);

    protected abstract int fragmentContainerView();

    @Override
    public void onBackPressed() {
        // Popping stops at one entry, so the last fragment stays in the container and the next
        // back press finishes the activity.
        if(getSupportFragmentManager().getBackStackEntryCount() > 1){
            getSupportFragmentManager().popBackStackImmediate();
        }else {
            finish();
        }
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // This runs on every getResources call, and the default configuration sets values such as
        // fontScale to 1, so text size doesn't follow the system setting.
        Configuration config=new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config,res.getDisplayMetrics() );
        return res;
    }
}
