package com.torsarex.xiaoErduo.http.beans;

/**
 * Answer of readyInfo. No caller reads a field yet.
 */
public class ReadyInfoBean {
}
