package com.torsarex.xiaoErduo.http.beans;

/**
 * Answer of flashChatInfo. No caller reads a field yet.
 */
public class FlashChatInfoBean {
}
