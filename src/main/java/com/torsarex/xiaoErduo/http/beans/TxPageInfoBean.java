/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.torsarex.xiaoErduo.http.beans;

public class TxPageInfoBean {
}
