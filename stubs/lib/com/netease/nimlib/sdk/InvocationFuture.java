// Stand-in for NetEase NIM's InvocationFuture: the pending result of a service call.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {

    /** The result is posted to the callback on the main thread. */
    void setCallback(RequestCallback<T> callback);
}
