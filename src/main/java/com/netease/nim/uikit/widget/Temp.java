/*
 * Declares an empty public class with no fields or methods.
 */
package com.netease.nim.uikit.widget;

public class Temp {}
