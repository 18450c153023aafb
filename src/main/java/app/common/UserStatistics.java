/*
 * Sends fire-and-forget reports to the user service: recordOpen sends an action code and
 * sendStatistics a numeric type. Each call gets the service proxy from RetrofitUtil, subscribes
 * and observes on the IO scheduler, and ignores the response, errors and completion. Callers
 * therefore get no result or failure signal.
 */
package app.common;

import androidx.annotation.NonNull;

import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.BaseResponse;
import com.obmevia.yoga.net.api.IUserService;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class UserStatistics {
    /**
     * 上报打开记录
     * @param activeCode 动作code
     */
    public static void recordOpen(String activeCode){
        // Subscription and callbacks both run on IO threads, so a caller on the main thread is not
        // blocked. The returned disposable is not kept, so the request cannot be cancelled from
        // here.
        RetrofitUtil.getInstance().getProxy(IUserService.class).recodeOpen(activeCode)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new DisposableObserver<BaseResponse>() {
                    @Override
                    public void onNext(@NonNull BaseResponse o) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 统计接口
     * @param status 统计类型
     */
    public static void sendStatistics(int status){
        // Same pattern as recordOpen, with status passed straight to the service.
        RetrofitUtil.getInstance().getProxy(IUserService.class).statistics(status)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new DisposableObserver<BaseResponse>() {
                    @Override
                    public void onNext(@NonNull BaseResponse s) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
