package com.torsarex.xiaoErduo.sdks.service.player;

/**
 * Where a track's file comes from; these two values are the only ones.
 */
public enum Type {
    LOCAL,//local file
    ONLINE//network file
}
