// Stand-in for the NetEase IM UIKit's SimpleCallback: one answer with a success flag, the result and the code.
package com.netease.nim.uikit.api.model;

public interface SimpleCallback<T> {
    void onResult(boolean success, T result, int code);
}
