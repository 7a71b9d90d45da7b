package com.torsarex.xiaoErduo.base.message;

/**
 * @description token失效事件
 */

public class TokenErrEvent {
}
