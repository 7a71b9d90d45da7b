package com.torsarex.xiaoErduo.user.beans;

/**
 * The profile from /api/user/{uid}/info as the user-centre page gets it. It is only handed on to
 * the view, which reads nothing from it yet.
 */
public class UserCenterBean {
}
