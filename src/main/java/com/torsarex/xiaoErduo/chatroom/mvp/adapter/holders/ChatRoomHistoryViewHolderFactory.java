/*
 * Builds a view holder by reflection, calling the given class's public constructor that takes a
 * single View. It returns null instead of throwing when the view is null or when lookup or
 * construction fails.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.adapter.holders;

import android.view.View;

import java.lang.reflect.Constructor;

/**
 *
 * Describe:ViewHolder创建工厂
 */
public class ChatRoomHistoryViewHolderFactory {


    /**
     * 根据ViewHolder的class构造一个ViewHolder对象
     *
     * @param clz  子类Class
     * @param view item view
     */
    public static AbstractViewHolderP create(Class<? extends AbstractViewHolderP> clz, View view) {
        if (view == null) {
            return null;
        }
        try {
            Constructor<? extends AbstractViewHolderP> constructor = clz.getConstructor(View.class);
            if (constructor == null) {
                return null;
            }
            return constructor.newInstance(view);
        } catch (Exception e) {
            // Any failure, such as a class with no public (View) constructor or an exception
            // thrown inside that constructor, is only printed, and the caller gets null.
            e.printStackTrace();
        }

        return null;
    }

}
