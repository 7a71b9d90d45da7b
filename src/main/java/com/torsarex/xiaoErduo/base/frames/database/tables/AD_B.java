package com.torsarex.xiaoErduo.base.frames.database.tables;

/**
 * A start-up ad of the second delivery address, same columns as AD_A.
 */
public class AD_B extends AD_A {
}
