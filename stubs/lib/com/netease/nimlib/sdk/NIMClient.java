// Stand-in for NetEase NIM's NIMClient (the IM server cannot be reached): hands out in-process services.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * One instance per service class, made on first request. Every service keeps its state in this
 * process and reports to its callbacks and observers on the main thread.
 */
public class NIMClient {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    private NIMClient() {
    }

    /** There is no server to connect to or to log in to automatically, so nothing is kept. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
    }

    /**
     * Services here are classes built once by reflection through their private constructors and
     * cached; in NIM they are interfaces the SDK implements.
     */
    public static <T> T getService(Class<T> clazz) {
        synchronized (SERVICES) {
            Object service = SERVICES.get(clazz);
            if (service == null) {
                try {
                    Constructor<T> constructor = clazz.getDeclaredConstructor();
                    constructor.setAccessible(true);
                    service = constructor.newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("no stand-in service " + clazz.getName(), e);
                }
                SERVICES.put(clazz, service);
            }
            return clazz.cast(service);
        }
    }
}
