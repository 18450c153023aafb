/*
 * Shows a paged list of live replays, ten per request, with pull-to-refresh reloading the first
 * page and load-more appending the next one. The adapter's item count is the offset of the next
 * page, so offset 0 means the content is replaced and any other offset means rows are appended.
 * initView builds the adapter and the refresh listeners, then initData subscribes to the hidden
 * event and loads the first page with the loading dialog. Each time it becomes visible, it posts
 * the default colour on "LiveTabColorEvent", which replaces the banner tint that
 * LiveMasterFragment sets on the shared tabs.
 */
package com.obmevia.yoga.features.live;

import android.view.View;

import androidx.annotation.NonNull;

import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.base.TitleBarFragment;
import com.obmevia.yoga.databinding.FragmentMyCourseBinding;
import com.obmevia.yoga.features.live.adapter.LiveReplayAdapter;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.ErrCode;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.ILiveService;
import com.obmevia.yoga.net.exception.ApiException;
import com.obmevia.yoga.net.model.live.LiveReplayVo;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

import toast.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 直播回看
 */
public class LiveReplayFragment extends TitleBarFragment<FragmentMyCourseBinding> {

    private LiveReplayAdapter adapter;

    /**
     * Updated from LiveFragmentHiddenEvent; while true, onResume does not post the tab colour.
     */
    private boolean hidden = false;

    private void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    private void refreshFirstPage(RefreshLayout refreshLayout) {
        loadReplays(0, false);
    }

    private void loadNextPage(RefreshLayout refreshLayout) {
        // The offset is the number of rows already held; after two full pages it is 20, so the
        // next request starts at item 20.
        loadReplays(adapter.getItemCount(), false);
    }

    public static LiveReplayFragment newInstance() {
        return new LiveReplayFragment();
    }

    private void resetTabColor() {
        LiveEventBus.get("LiveTabColorEvent").post("#61D5D0");
    }

    public void loadReplays(int offset, boolean needLoading) {
        if (needLoading) {
            showLoading();
        }
        RetrofitUtil.getInstance().getProxy(ILiveService.class)
                .liveReplayList(offset, 10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<List<LiveReplayVo>>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        if (binding == null) {
                            return;
                        }
                        // Both the refresh and the load-more are ended as failed, since either one
                        // could have started this request.
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                        // ApiException codes are mapped to a message through ErrCode; any other
                        // error shows the RUNTIME_ERR message.
                        ToastUtil.showToast((e instanceof ApiException ? ErrCode.getErrCode(((ApiException) e).getErrCode()) : ErrCode.RUNTIME_ERR).Msg(YogaApp.getInstance()));
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<List<LiveReplayVo>> rsp) {
                        dismissLoading();
                        if (binding == null) {
                            return;
                        }
                        binding.refreshLayout.finishRefresh();
                        // An empty or missing page ends load-more; the empty text appears only
                        // when the first page is empty.
                        if (rsp.getData() == null || rsp.getData().isEmpty()) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            if (offset == 0) {
                                binding.tvEmpty.setVisibility(View.VISIBLE);
                            }
                            return;
                        }
                        if (offset == 0) {
                            binding.tvEmpty.setVisibility(View.GONE);
                            // The old rows are cleared only once a non-empty first page has
                            // arrived, so they stay visible until they are replaced.
                            adapter.clearData();
                        }
                        // A full page of 10 keeps load-more enabled; a shorter page, for example 7
                        // rows, marks that no more data is left.
                        if (rsp.getData().size() == 10) {
                            binding.refreshLayout.finishLoadMore();
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        adapter.addData(rsp.getData());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void initData() {
        binding.tvEmpty.setText(2131886632);
        LiveEventBus.get("LiveFragmentHiddenEvent", Boolean.class)
                .observe(this, this::setHidden);
        loadReplays(0, true);
    }

    @Override
    protected void initView() {
        // Posted here as well as in onResume, so the default tint is set as soon as the view is
        // built.
        resetTabColor();
        adapter = new LiveReplayAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(requireContext()));
        // Load-more cannot trigger while the list is shorter than the screen.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        binding.refreshLayout.setOnRefreshListener(this::refreshFirstPage);
        binding.refreshLayout.setOnLoadMoreListener(this::loadNextPage);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hidden) {
            return;
        }
        resetTabColor();
    }
}
