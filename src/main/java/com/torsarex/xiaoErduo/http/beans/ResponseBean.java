package com.torsarex.xiaoErduo.http.beans;

/**
 * The server's reply envelope as the main shell's API names it; see the base one.
 */
public class ResponseBean<T> extends com.torsarex.xiaoErduo.base.app.beans.ResponseBean<T> {
}
