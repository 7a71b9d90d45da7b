/*
 * Puts one fragment from a list into a container, either by replacing the current one or by hiding
 * the visible ones and showing the chosen one, which keeps every added instance alive. position is
 * used as an index into fragmentList. Both methods commit with commit(), which runs later and
 * throws if called after the host has saved its state.
 */
package com.torsarex.xiaoErduo.chatroom.utils;

import android.support.annotation.AnimRes;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public class FragmentHelper {
    /**
     * 新建和替换fragment
     */
    public static void replaceFragment(FragmentManager fragmentManager,
                                       List<Fragment> fragmentList,
                                       @IdRes int position,
                                       int rl_container,
                                       @AnimRes int anim_enter,
                                       @AnimRes int anim_exit){
        FragmentTransaction transaction=fragmentManager.beginTransaction();
        // Animations are set only when both ids are non-zero; passing 0 for either switches them
        // off.
        if(anim_enter !=0 && anim_exit!=0){
            transaction.setCustomAnimations(anim_enter,anim_exit);
        }
        // replace removes every fragment currently added to that container, so earlier fragments
        // lose their views and must be recreated when shown again.
        transaction.replace(rl_container,fragmentList.get(position));
        transaction.commit();
    }
    /**
     * 显示和隐藏fragment
     */
    public static void switchFragment(FragmentManager fragmentManager,
                                      List<Fragment> fragmentList,
                                      @IdRes int position,
                                      int rl_container,
                                      @AnimRes int anim_enter,
                                      @AnimRes int anim_exit){
        FragmentTransaction transaction= fragmentManager.beginTransaction();
        // Every visible fragment in the list is hidden, including the target itself, which is then
        // shown again by the steps below.
        for (int i = 0; i < fragmentList.size(); i++) {
            if (fragmentList.get(i).isVisible()) {
                transaction.hide(fragmentList.get(i));
            }
        }
        // Custom animations apply only to operations added after this call, so the hides above run
        // without animation and only the show or add is animated.
        if(anim_enter !=0 && anim_exit!=0){
            transaction.setCustomAnimations(anim_enter,anim_exit);
        }
        Fragment fragment=fragmentList.get(position);
        // isAdded chooses between show and add, so each fragment is added to the container once
        // and is reused on later switches.
        if(fragment.isAdded()){
            transaction.show(fragment);
        }else {
            transaction.add(rl_container,fragment);
        }
        transaction.commit();
    }
}
