/*
 * ARouter provider contract for chat-room lookups whose results reach a listener typed by the
 * caller.
 */
package com.torsarex.xiaoErduo.chatroom.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torsarex.xiaoErduo.base.OnGetServiceResultListener;

public interface IChatRoomServices extends IProvider {
    <T>void mychatRoom(OnGetServiceResultListener<T> listener);

    <T>  void checkRole(long roleId, OnGetServiceResultListener<T> listener);
}
