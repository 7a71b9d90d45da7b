package com.torsarex.xiaoErduo.http.beans;

/**
 * Answer of singlePage. No caller reads a field yet.
 */
public class SinglePageBean {
}
