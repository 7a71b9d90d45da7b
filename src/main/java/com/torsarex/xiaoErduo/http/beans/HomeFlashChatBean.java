package com.torsarex.xiaoErduo.http.beans;

/**
 * Answer of homeFlashChat. No caller reads a field yet.
 */
public class HomeFlashChatBean {
}
