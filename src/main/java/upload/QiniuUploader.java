/*
 * Uploads byte arrays to Qiniu storage through one shared UploadManager, and turns auth failures
 * into a token refresh followed by a retry. uploadBytes is the low-level path: every result goes
 * through handleResponse. A 200 goes to the caller, a 401 or -5 refreshes the token and uploads
 * again with the cached token, and any other code reports an error. upload is the Rx path: it
 * first obtains a token through TokenObservable, then runs the upload and emits a URL built from
 * the returned key to an UploadListener on the main thread.
 */
package upload;

import androidx.annotation.NonNull;

import io.reactivex.schedulers.Schedulers;

import com.obmevia.yoga.R;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.net.model.token.QiniuTokenResponse;
import com.obmevia.yoga.net.observable.TokenObservable;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.tencent.mmkv.MMKV;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.observers.DisposableObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONException;
import org.json.JSONObject;

import toast.ToastUtil;

public class QiniuUploader {
    private final UploadManager uploadManager;

    private QiniuUploader() {
        // When the "yoga.upload" system property is set, every request URL is replaced by that
        // single value; otherwise URLs pass through unchanged.
        Configuration config = new Configuration.Builder()
                .connectTimeout(10)
                .responseTimeout(60)
                .zone(FixedZone.zone2) // 华南
                // A run or test points uploads at the local stand-in through the setting "yoga.upload".
                .urlConverter(url -> System.getProperty("yoga.upload", url))
                .build();
        uploadManager = new UploadManager(config);
    }

    private static final class InstanceHolder {
        static final QiniuUploader instance = new QiniuUploader();
    }

    public static QiniuUploader getInstance() {
        return InstanceHolder.instance;
    }

    public void uploadBytes(byte[] data, String key, String token, UploadCallback callback, UploadOptions options) {
        // The completion lambda keeps data and options so that a retry can resend the same bytes;
        // the key it passes on is the one given to the completion callback.
        uploadManager.put(data, key, token, (k, info, response) -> retryAfterRefresh(callback, data, options, k, info, response), options);
    }

    private void handleResponse(String key, ResponseInfo info, JSONObject response, UploadCallback callback, RetryAction retryAction) {
        info.toString();

        // Worked cases: 200 completes, 401 or -5 refreshes and retries, and any other code, such
        // as 400, reports a failure.
        switch (info.statusCode) {
            case 200:
                callback.complete(key, info, response);
                break;
            case -5:
            case 401:
                // The retry starts only after a new token is cached, and its response comes back
                // through retryAfterRefresh, so each further 401 starts another refresh and retry.
                QiniuTokenManager.getInstance().refreshToken(new QiniuTokenManager.TokenCallback() {
                    @Override
                    public void onTokenReceived(String token) {
                        retryAction.run();
                    }

                    @Override
                    public void onTokenError(Throwable throwable) {
                        callback.onError(YogaApp.getInstance().getResources().getString(R.string.failall));
                    }
                });
                break;
            default:

                // A null callback refreshes the cached token in the background without retrying,
                // and the caller gets the error at once, without waiting for that refresh.
                QiniuTokenManager.getInstance().refreshToken(null);
                callback.onError(YogaApp.getInstance().getResources().getString(2131886641));
        }
    }

    private void retryAfterRefresh(UploadCallback callback, byte[] data, UploadOptions options, String key, ResponseInfo info, JSONObject response) {
        handleResponse(key, info, response, callback, () -> {
            // Reads the token again from MMKV instead of taking the value given to the callback;
            // this depends on the token manager writing the cache before it calls back.
            uploadWithStoredToken(data, key, callback, options);
        });
    }

    private void uploadWithStoredToken(byte[] data, String key, UploadCallback callback, UploadOptions options) {
        String token = MMKV.defaultMMKV().decodeString("qn_token");
        uploadBytes(data, key, token, callback, options);
    }

    private interface RetryAction {
        void run();
    }

    public interface UploadListener {
        void onSuccess(String url);
        void onFailure();
    }

    public void upload(byte[] data, UploadListener listener) {
        // The token is read when the upload starts, after getQiuToken has cached a valid one.
        Observable<String> uploadSource = Observable.create(emitter -> {
            uploadAndGetUrl(data, MMKV.defaultMMKV().decodeString("qn_token"), emitter);
        });
        // subscribeOn puts the token request on an IO thread, and observeOn delivers onNext and
        // onError on the main thread.
        TokenObservable.getQiuToken()
                .flatMap(response -> chainUpload(uploadSource, response))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<String>() {
                    @Override
                    public void onNext(@NonNull String s) {
                        if (listener != null) {
                            listener.onSuccess(s);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Any failure, whether from the token request or the upload, shows a toast
                        // before the listener is told.
                        ToastUtil.show(R.string.failall);
                        if (listener != null) {
                            listener.onFailure();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private static ObservableSource<String> chainUpload(Observable<String> uploadSource, QiniuTokenResponse response) throws Exception {
        return uploadSource; // 获取令牌后切换到上传 Observable
    }

    private void uploadAndGetUrl(byte[] data, String token, ObservableEmitter<String> emitter) throws Exception {
        // The key passed is null, so the URL is built from the "key" field of the JSON in the
        // server's response.
        uploadBytes(data, null, token, new UploadCallback() {
            @Override
            public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                // A successful response with a null body, or with a body that has no "key" field,
                // ends the Rx chain with an error instead of a URL.
                if (jsonObject != null) {
                    try {
                        String urlKey = jsonObject.getString("key");
                        // Appends the returned key directly to the fixed CDN prefix, e.g. key
                        // "a1.jpg" follows the prefix's final slash.
                        String url = "https://cdn.example/" + urlKey;
                        emitter.onNext(url); // 发射成功结果
                    } catch (JSONException e) {
                        emitter.onError(e); // 发射错误
                    }
                } else {
                    emitter.onError(new Throwable("jsonObject is null")); // 发射错误
                }
            }

            @Override
            public void onError(String tips) {
                // Non-200 outcomes from handleResponse arrive here as their message text and end
                // the chain with an error.
                emitter.onError(new Throwable(tips)); // 发射错误
            }
        }, null);
    }
}
