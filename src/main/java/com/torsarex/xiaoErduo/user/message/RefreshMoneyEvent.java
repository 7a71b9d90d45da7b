/*
 * Carries no data, so an instance differs from others only by its type.
 */
package com.torsarex.xiaoErduo.user.message;

public class RefreshMoneyEvent {

}
