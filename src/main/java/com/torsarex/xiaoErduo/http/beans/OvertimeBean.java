package com.torsarex.xiaoErduo.http.beans;

/**
 * Answer of addTime. No caller reads a field yet.
 */
public class OvertimeBean {
}
