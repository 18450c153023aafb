/*
 * Loads the AI home data from getAiHome and shows it through showHome: level, progress bar,
 * next-level hint, medal icon and a list of action types. Pull-to-refresh and each AiResultEvent
 * reload it without the loading dialog. Every request is kept in a CompositeDisposable that
 * onDestroy clears. On first use an overlay hint stays visible until confirmed, which stores a
 * flag in MMKV; cancelling closes the screen.
 */
package com.obmevia.yoga.features.ai;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.obmevia.yoga.R;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivityAiBinding;
import com.obmevia.yoga.features.ai.adapter.ActionItemAdapter;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.ErrCode;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IAiService;
import com.obmevia.yoga.net.exception.ApiException;
import com.obmevia.yoga.net.model.ai.AIHomeVo;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.tencent.mmkv.MMKV;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.storage.ClickThrottle;

import java.util.Locale;

import toast.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class AiActivity extends TitleBarActivity<ActivityAiBinding> implements View.OnClickListener {

    private ActionItemAdapter adapter;

    /**
     * Holds every home request so onDestroy can dispose of any still in flight, keeping late
     * responses away from the views.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static void start(Context context) {
        context.startActivity(new Intent(context, AiActivity.class));
    }

    @Override
    protected void initView() {
        getImmersionBar()
                .statusBarDarkFont(false)
                .init();

        binding.ivBack.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        // A listener on the overlay makes it take taps itself. onClick has no branch for it, so
        // taps on the backdrop do nothing instead of reaching the list below.
        binding.clDialog.setOnClickListener(this);

        // Any result event reloads the home data; the payload is ignored.
        LiveEventBus.get("AiResultEvent", String.class).observe(this, this::onAiResult);

    }

    private void onAiResult(String pid) {
        loadHome(false);
    }

    @Override
    protected void initData() {
        binding.refreshLayout.setRefreshHeader(new MaterialHeader(this));
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        adapter = new ActionItemAdapter(this);
        binding.recyclerView.setAdapter(adapter);

        loadHome(true);
    }

    public void loadHome(boolean init) {

        if (init) {
            showLoading();
        }

        disposables.add(RetrofitUtil.getInstance().getProxy(IAiService.class)
                .getAiHome()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<HttpResponse<AIHomeVo>>() {
                    @Override
                    public void onNext(@NonNull HttpResponse<AIHomeVo> listHttpResponse) {
                        dismissLoading();
                        binding.refreshLayout.finishRefresh();

                        showHome(listHttpResponse.getData());

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        binding.refreshLayout.finishRefresh(false);

                        ErrCode errCode = e instanceof ApiException ? ErrCode.getErrCode(((ApiException) e).getErrCode()) : ErrCode.RUNTIME_ERR;

                        ToastUtil.showText(errCode.Msg(YogaApp.getInstance()));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadHome(false);
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so no callback runs against views being torn down.
        disposables.clear();
        super.onDestroy();
    }

    private void showHome(AIHomeVo vo) {

        // A null payload leaves the screen as it was.
        if (vo == null) {
            return;
        }

        binding.tvGrade.setText(String.format(getString(R.string.yoga_vip_level_n), vo.getLevel()));
        binding.progressBar.setProgress(vo.getProcess());
        // yoga_upgrade holds HTML markup, so the formatted text goes through Html.fromHtml; the
        // next level gets a Lv. prefix.
        binding.tvHint.setText(Html.fromHtml(String.format(Locale.US, getString(R.string.yoga_upgrade),
                "Lv." + vo.getNextLevel(),
                vo.getNeedAction())));
        Glide.with(this).load(vo.getIconUrl()).into(binding.ivMedal);

        // decodeBool returns false for an unset key, so the hint shows on first entry and after
        // every reload until it is confirmed.
        if (!MMKV.mmkvWithID("base_id").decodeBool("ai_use_hint")) {
            binding.clDialog.setVisibility(View.VISIBLE);
        }

        // A null or empty list keeps the adapter's previous items.
        if (vo.actionTypeVos == null || vo.getActionTypeVos().isEmpty()) {
            return;
        }

        adapter.setData(vo.actionTypeVos);

    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isFastClick()) {
            return;
        }

        if (v == binding.tvCancel) {
            // Cancelling the first-use hint leaves the screen entirely.
            finish();
        } else if (v == binding.tvConfirm) {
            // Storing the flag keeps the hint hidden on later visits and reloads.
            MMKV.mmkvWithID("base_id").encode("ai_use_hint", true);
            binding.clDialog.setVisibility(View.GONE);
        } else if (v == binding.ivBack) {
            finish();
        }

    }

}
