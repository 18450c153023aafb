/*
 * Lists the teaching videos for one pid in a two-column grid. start() passes the id as the pid
 * extra, and initView sets up the grid and adapter. initData reads the id and calls loadVideos,
 * which fetches the list on an IO thread and hands it to the adapter on the main thread.
 */
package com.obmevia.yoga.features.ai;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.customview.SpacingItemDecoration;
import com.obmevia.yoga.databinding.ActivityAiVideoBinding;
import com.obmevia.yoga.features.ai.adapter.ActionVideoAdapter;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IAiService;
import com.obmevia.yoga.net.model.ai.AIVideoVo;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

import toast.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ActionVideoActivity extends TitleBarActivity<ActivityAiVideoBinding> {

    private ActionVideoAdapter adapter;

    /**
     * Id sent to getTeachVideo; it is 0 when the extra is missing.
     */
    private int pid;

    public static void start(Context context, int pid) {
        context.startActivity(new Intent(context, ActionVideoActivity.class).putExtra("pid", pid));
    }

    @Override
    protected void initView() {
        adapter = new ActionVideoAdapter(this);

        // Two columns, with the margin_10 dimension passed as every spacing value of the
        // decoration.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);

        int margin = getResources().getDimensionPixelOffset(R.dimen.margin_10);
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(margin, margin, margin));
        binding.recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        // Must be read before loadVideos, since the request uses it.
        pid = getIntent().getIntExtra("pid", 0);
        loadVideos(true);
    }

    /**
     * init only decides whether the loading dialog is shown; both the response and error paths
     * dismiss it either way.
     */
    public void loadVideos(boolean init) {

        if (init) {
            showLoading();
        }

        RetrofitUtil.getInstance().getProxy(IAiService.class)
                .getTeachVideo(pid)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<HttpResponse<List<AIVideoVo>>>() {
                    @Override
                    public void onNext(@NonNull HttpResponse<List<AIVideoVo>> listHttpResponse) {
                        dismissLoading();

                        // A null or empty list leaves the adapter's current items in place.
                        if (listHttpResponse.getData() == null || listHttpResponse.getData().isEmpty()) {
                            return;
                        }

                        adapter.setData(listHttpResponse.getData());

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        // Shows the exception's own message instead of mapping it through ErrCode
                        // as the other AI screens do.
                        ToastUtil.showText(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
