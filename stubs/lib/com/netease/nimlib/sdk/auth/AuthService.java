// Stand-in for NetEase NIM's AuthService: login succeeds locally.
package com.netease.nimlib.sdk.auth;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.InvocationFuture;

/** Obtained through NIMClient.getService. */
public class AuthService {
    private final Handler handler = new Handler(Looper.getMainLooper());

    private AuthService() {
    }

    /** Always succeeds with the given info. */
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        // Nothing happens until setCallback is called, whereas NIM logs in even without a
        // callback.
        return callback -> handler.post(() -> callback.onSuccess(info));
    }
}
