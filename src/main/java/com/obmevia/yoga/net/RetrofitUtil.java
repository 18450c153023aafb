package com.obmevia.yoga.net;

import com.obmevia.yoga.net.converter.ResponseConverterFactory;
import com.obmevia.yoga.net.interceptor.HttpsInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * One Retrofit for the whole app: base Api.HTTPS_URI, HttpsInterceptor on the client, the
 * envelope-checking Gson converter and Observable return types.
 */
public class RetrofitUtil {
    private static volatile RetrofitUtil instance;
    private final Retrofit retrofit;

    private RetrofitUtil() {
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
            synchronized (RetrofitUtil.class) {
                if (instance == null) {
                    instance = new RetrofitUtil();
                }
            }
        }
        return instance;
    }

    public <S> S getProxy(Class<S> service) {
        return retrofit.create(service);
    }
}
