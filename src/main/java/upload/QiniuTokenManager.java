/*
 * Fetches an upload token from a remote token service and caches it in the default MMKV store
 * under "qn_token", along with an expiry time. A lazily created singleton is the entry point.
 * refreshToken starts the request, which runs on an IO thread. The result comes back on the
 * Android main thread through an optional TokenCallback, which may be null when only the cache
 * needs refreshing.
 */
package upload;

import androidx.annotation.NonNull;

import io.reactivex.schedulers.Schedulers;

import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.ITokenService;
import com.obmevia.yoga.net.model.token.QiniuTokenResponse;
import com.tencent.mmkv.MMKV;

import io.reactivex.observers.DisposableObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class QiniuTokenManager {
    private QiniuTokenManager() {
    }

    /**
     * The instance is built the first time getInstance touches this holder class, and JVM class
     * initialisation makes that step thread-safe.
     */
    private static class TokenManagerHolder {
        public static QiniuTokenManager instance = new QiniuTokenManager();
    }

    public static QiniuTokenManager getInstance() {
        return QiniuTokenManager.TokenManagerHolder.instance;
    }

    private void requestToken(TokenCallback tokenCallback) {
        ITokenService tokenService = RetrofitUtil.getInstance().getProxy(ITokenService.class);

        tokenService.getQiNiuToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<QiniuTokenResponse>() {
                    @Override
                    public void onNext(@NonNull QiniuTokenResponse response) {
                        MMKV.defaultMMKV().encode("qn_token", response.getQiniuToken());
                        // 90 分钟后过期
                        MMKV.defaultMMKV().encode("qn_token_expiration", System.currentTimeMillis() + 5400000L);
                        // The cache is written before the callback runs, so a callback that reads
                        // "qn_token" again sees the new token.
                        if (tokenCallback != null) {
                            tokenCallback.onTokenReceived(response.getQiniuToken());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On failure the cached token and its expiry stay as they were.
                        if (tokenCallback != null) {
                            tokenCallback.onTokenError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }

    /**
     * The lock covers only starting the request; the response arrives later, outside the lock.
     */
    public synchronized void refreshToken(TokenCallback tokenCallback) {
        requestToken(tokenCallback);
    }

    public interface TokenCallback {
        void onTokenReceived(String token);

        void onTokenError(Throwable throwable);
    }
}
