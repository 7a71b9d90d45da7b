// Stand-in for the NetEase IM SDK's InvocationFuture: the pending answer of a hub call, delivered on the main looper.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
