// Stand-in for NetEase NIM's RequestCallback: the outcome of a request, reported on the main thread.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {

    void onSuccess(T param);

    /** code: the SDK's error code. */
    void onFailed(int code);

    void onException(Throwable exception);
}
