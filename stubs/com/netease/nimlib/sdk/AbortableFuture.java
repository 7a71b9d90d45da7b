// Stand-in for the NetEase IM SDK's AbortableFuture: an InvocationFuture whose answer can be dropped before it arrives.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
