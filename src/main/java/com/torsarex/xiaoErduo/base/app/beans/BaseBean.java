package com.torsarex.xiaoErduo.base.app.beans;

import java.io.Serializable;

/**
 * Common parent of the API data beans, so every bean can travel in a Bundle or an Intent.
 */
public class BaseBean implements Serializable {
}
