/*
 * Builds a single Retrofit lazily, guarded by double-checked locking on a volatile field, and
 * hands out services wrapped in a dynamic proxy. The proxy calls the real Retrofit implementation
 * and attaches a token-refresh fallback to any Observable result.
 */
package com.obmevia.yoga.net;

import com.obmevia.yoga.net.converter.ResponseConverterFactory;
import com.obmevia.yoga.net.exception.TokenInvalidException;
import com.obmevia.yoga.net.interceptor.HttpsInterceptor;
import com.obmevia.yoga.net.observable.TokenObservable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * One Retrofit for the whole app: base Api.HTTPS_URI, HttpsInterceptor on the client, the
 * envelope-checking Gson converter and Observable return types. A call whose user token is refused
 * (TokenInvalidException) refreshes the session once through TokenObservable.refreshToken() and is
 * made again.
 */
public class RetrofitUtil {
    private static volatile RetrofitUtil instance;
    private final Retrofit retrofit;

    private RetrofitUtil() {
        // Connections give up after 15 seconds and reads after 30.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HttpsInterceptor())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(Api.HTTPS_URI)
                .client(client)
                .addConverterFactory(ResponseConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static RetrofitUtil getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // building two clients.
            synchronized (RetrofitUtil.class) {
                if (instance == null) {
                    instance = new RetrofitUtil();
                }
            }
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public <S> S getProxy(Class<S> service) {
        S calls = retrofit.create(service);
        // Every interface method goes through this handler, which calls the matching Retrofit
        // method with the same arguments.
        return (S) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            Object result = call(calls, method, args);
            if (!(result instanceof Observable)) {
                return result;
            }
            // The repeated call is not wrapped again, so a second TokenInvalidException reaches
            // the subscriber. The value emitted by refreshToken is ignored.
            return ((Observable<Object>) result).onErrorResumeNext((Throwable e) -> e instanceof TokenInvalidException
                    ? TokenObservable.refreshToken().flatMap(refreshed -> (Observable<Object>) call(calls, method, args))
                    : Observable.error(e));
        });
    }

    private static Object call(Object calls, Method method, Object[] args) throws Exception {
        try {
            return method.invoke(calls, args);
        } catch (InvocationTargetException e) {
            // Rethrows the method's own exception instead of the reflection wrapper; a cause that
            // is not an Exception leaves the wrapper thrown.
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }
}
