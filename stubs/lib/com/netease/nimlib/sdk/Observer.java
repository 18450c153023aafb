// Stand-in for NetEase NIM's Observer: receives the events a service observer is registered for.
package com.netease.nimlib.sdk;

public interface Observer<T> {

    /** Called on the main thread. */
    void onEvent(T event);
}
