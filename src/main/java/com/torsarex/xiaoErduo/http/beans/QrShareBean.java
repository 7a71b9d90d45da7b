package com.torsarex.xiaoErduo.http.beans;

/**
 * Answer of flashChatShare. No caller reads a field yet.
 */
public class QrShareBean {
}
