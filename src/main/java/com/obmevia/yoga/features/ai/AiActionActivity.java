/*
 * Shows the detail fetched by getAiDetail for one pid: name, a completed-over-total count, a cover
 * image and a two-column grid of actions. initData reads the id and calls loadDetail.
 * Pull-to-refresh and each AiResultEvent reload it without the loading dialog. Tapping an action
 * opens TeachingImageActivity straight away if its video is cached. Otherwise it first downloads
 * the video through one shared FileDownloader and shows progress in the loading dialog. onDestroy
 * cancels every running download.
 */
package com.obmevia.yoga.features.ai;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obmevia.yoga.R;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.customview.SpacingItemDecoration;
import com.obmevia.yoga.databinding.ActivityAiActionBinding;
import com.obmevia.yoga.features.ai.adapter.ActionAdapter;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.ErrCode;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IAiService;
import com.obmevia.yoga.net.exception.ApiException;
import com.obmevia.yoga.net.model.ai.AIDetailVo;
import com.obmevia.yoga.net.model.ai.ActionVo;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.umeng.analytics.MobclickAgent;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import download.task.DownloadListener;
import download.task.FileDownloader;

import app.storage.CacheFiles;
import app.storage.ClickThrottle;

import java.util.Locale;

import toast.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

public class AiActionActivity extends TitleBarActivity<ActivityAiActionBinding> implements View.OnClickListener {

    /**
     * Id for getAiDetail and for the video list screen; it is 0 when the extra is missing.
     */
    private int pid;

    private ActionAdapter adapter;

    /**
     * Created on the first uncached tap and then reused, so onDestroy can cancel all of its
     * downloads in one call.
     */
    private FileDownloader downloader;

    private static final String KEY_PID = "pid";

    public static void start(Context context, int pid) {
        context.startActivity(new Intent(context, AiActionActivity.class).putExtra(KEY_PID, pid));
    }

    @Override
    protected void initView() {
        getImmersionBar()
                .statusBarColor(R.color.yoga_main_color)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false)
                .init();

        // Observed with this activity as lifecycle owner, so events are delivered only while the
        // activity is alive.
        LiveEventBus.get("AiResultEvent", String.class).observe(this, this::onAiResult);


        binding.ivBack.setOnClickListener(this);
        binding.tvVideo.setOnClickListener(this);
    }

    /**
     * The event payload is not used: any result event reloads this screen's own pid.
     */
    private void onAiResult(String pid) {
        loadDetail(false);
    }

    @Override
    protected void initData() {
        pid = getIntent().getIntExtra(KEY_PID, 0);

        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        adapter = new ActionAdapter(this);
        adapter.setOnItemClickListener(this::onItemClick);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);

        int margin = getResources().getDimensionPixelOffset(R.dimen.margin_10);
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(margin, margin, margin));
        binding.recyclerView.setAdapter(adapter);

        loadDetail(true);
    }

    /**
     * init only controls whether the loading dialog appears; refreshes show the refresh header
     * instead.
     */
    public void loadDetail(boolean init) {

        if (init) {
            showLoading();
        }

        RetrofitUtil.getInstance().getProxy(IAiService.class)
                .getAiDetail(pid)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<HttpResponse<AIDetailVo>>() {
                    @Override
                    public void onNext(@NonNull HttpResponse<AIDetailVo> listHttpResponse) {
                        dismissLoading();
                        binding.refreshLayout.finishRefresh();

                        AIDetailVo vo = listHttpResponse.getData();

                        if (vo == null) {
                            return;
                        }

                        binding.tvName.setText(vo.getName());
                        // Fills the yoga_grade pattern with completes, then actionNum, using US
                        // digits.
                        binding.tvHint.setText(String.format(Locale.US, getString(R.string.yoga_grade),
                                vo.getCompletes(),
                                vo.getActionNum()));

                        // Using the application context ties the image request to the app rather
                        // than to this activity.
                        Glide.with(getApplicationContext())
                                .load(vo.getCoverImg())
                                .placeholder(R.drawable.frame_placeholder)
                                .into(binding.bg);

                        // The header fields above are already updated, so an empty action list
                        // still refreshes the name and cover while keeping the old grid.
                        if (vo.getActionVos() == null || vo.getActionVos().isEmpty()) {
                            return;
                        }

                        adapter.setData(vo.getActionVos());

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        // Passing false ends the refresh in its failed state.
                        binding.refreshLayout.finishRefresh(false);

                        // An ApiException is mapped by its code; any other throwable falls back to
                        // RUNTIME_ERR.
                        ErrCode errCode = e instanceof ApiException ? ErrCode.getErrCode(((ApiException) e).getErrCode()) : ErrCode.RUNTIME_ERR;
                        ToastUtil.showText(errCode.Msg(YogaApp.getInstance()));

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadDetail(false);
    }

    private void onItemClick(RecyclerView recyclerView, View view, int position) {
        // The tapped action's video URL doubles as its cache key.
        showAction(adapter.getItem(position), adapter.getItem(position).getVideoUrl());
    }

    /**
     * When url is already cached, the action screen opens at once. Otherwise the file is
     * downloaded into the video directory under a name derived from url, and the screen opens when
     * the download completes.
     */
    public void showAction(ActionVo vo, String url) {
        if (CacheFiles.isFileCached(url)) {
            TeachingImageActivity.start(this, vo);
        } else {

            if (downloader == null) {
                downloader = new FileDownloader();
            }

            downloader.start(url, CacheFiles.getVideoDir(this), CacheFiles.sanitizeFileName(url), new DownloadListener() {
                @Override
                public void onComplete() {
                    dismissLoading();
                    // The download can finish after the user has left, so opening the screen from
                    // a destroyed or finishing activity is skipped.
                    if (!isDestroyed() && !isFinishing()) {
                        TeachingImageActivity.start(AiActionActivity.this, vo);
                    }
                }

                @Override
                public void onProgress(int progress) {
                    // Puts progress into the yoga_ai_video_loading pattern and shows it as the
                    // loading dialog title.
                    updateLoadingTitle(String.format(getString(R.string.yoga_ai_video_loading), progress));
                }

                @Override
                public void onFailure() {
                    dismissLoading();
                    ToastUtil.showRes(R.string.yoga_ai_video_load_fail);

                    // A file that still counts as cached after a failure would make the next tap
                    // skip the download and open it, so it is removed to force a fresh download.
                    if (CacheFiles.isFileCached(url)) {
                        CacheFiles.deleteCacheFile(YogaApp.getInstance(), url);
                    }
                }

                @Override
                public void onStart() {
                    // Shows the loading dialog with the preparing text; onProgress later replaces
                    // its title.
                    showLoadingDelayed(getString(R.string.yoga_ai_video_data_loading));
                }
            });

        }

    }

    @Override
    public void onClick(View v) {
        // Drops rapid repeat taps so a screen is not opened twice.
        if (ClickThrottle.isFastClick()) {
            return;
        }

        if (v == binding.ivBack) {
            finish();
        } else if (v == binding.tvVideo) {
            // Records an analytics event, then opens the video list for the same pid.
            MobclickAgent.onEvent(this, "yoga_ai_teaching_video");
            ActionVideoActivity.start(this, pid);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (downloader != null) {
            // Stops downloads whose listeners would otherwise act on this destroyed activity.
            downloader.cancelAll();
        }
    }

}
