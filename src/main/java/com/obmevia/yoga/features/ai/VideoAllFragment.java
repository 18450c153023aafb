/*
 * Lists video courses of one type in pages of 20, with pull-to-refresh and load-more. newInstance
 * stores the type, and initView reads it, builds the adapter and hooks up the refresh callbacks.
 * initData subscribes to purchase events and loads the first page with a loading dialog. Each page
 * request uses the adapter's current item count as its offset, and offset 0 replaces the list.
 * Clicking an item records its position so a later BuySuccessEvent can mark that item as bought.
 */
package com.obmevia.yoga.features.ai;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmevia.yoga.R;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.base.TitleBarFragment;
import com.obmevia.yoga.databinding.FragmentMyCourseBinding;
import com.obmevia.yoga.features.ai.adapter.CourseVideoAdapter;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.ErrCode;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IAiService;
import com.obmevia.yoga.net.exception.ApiException;
import com.obmevia.yoga.net.model.ai.VideoCourseVo;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

import toast.ToastUtil;

public class VideoAllFragment extends TitleBarFragment<FragmentMyCourseBinding> {
    private int type = 0;

    private void onBuySuccess(String orderCode) {
        // selectedPosition stays -1 until an item is clicked, so a purchase event before any click
        // changes nothing.
        if (selectedPosition != -1 && adapter != null) {
            VideoCourseVo data = adapter.getItem(selectedPosition);
            data.setHasBuy(true);
            adapter.notifyItemChanged(selectedPosition);
        }
    }

    private CourseVideoAdapter adapter;
    private int selectedPosition = -1;

    private void onItemClick(RecyclerView recyclerView, View view, int position) {
        selectedPosition = position;
        CoursesPlayActivity.start(getContext(),adapter.getItem(position));
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // A pull refresh restarts from offset 0 and shows no loading dialog, because the refresh
        // header already shows progress.
        loadVideos(0, false);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The offset is the number of items already loaded; with 40 shown, the request asks for
        // items 40 to 59.
        int offset = adapter.getItemCount();
        loadVideos(offset, false);
    }

    public static VideoAllFragment newInstance(int type) {
        VideoAllFragment fragment = new VideoAllFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public void loadVideos(int offset, boolean loading) {
        if (loading)
            showLoading();
        // The page size is fixed at 20 and must match the size check below that decides whether
        // more pages remain.
        RetrofitUtil.getInstance().getProxy(IAiService.class).queryVideoList(offset, 20, type)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<List<VideoCourseVo>>>() {
                    @Override
                    public void onNext(@NonNull HttpResponse<List<VideoCourseVo>> listHttpResponse) {
                        dismissLoading();
                        // The response can arrive after the view is destroyed, when binding is
                        // null, so the result is dropped.
                        if (binding == null)
                            return;
                        binding.refreshLayout.finishRefresh();
                        // An empty or missing page ends load-more. Only on the first page does it
                        // clear the list and show the empty text.
                        if (listHttpResponse.getData() == null || listHttpResponse.getData().isEmpty()) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            if (offset == 0) {
                                adapter.clearData();
                                binding.tvEmpty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (offset == 0) {
                                binding.tvEmpty.setVisibility(View.GONE);
                                adapter.clearData();
                            }
                            // A full page of 20 keeps load-more enabled; a shorter page, for
                            // example 13 items, marks the end.
                            if (listHttpResponse.getData().size() == 20) {
                                binding.refreshLayout.finishLoadMore();
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            adapter.addData(listHttpResponse.getData());
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        if (binding == null)
                            return;
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                        // Errors that are not ApiException use RUNTIME_ERR; otherwise the server
                        // code is mapped to its message.
                        ErrCode errCode = ErrCode.RUNTIME_ERR;
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            errCode = ErrCode.getErrCode(apiException.getErrCode());
                        }
                        ToastUtil.showText(errCode.Msg(YogaApp.getInstance()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void initData() {
        // The observer is tied to this fragment's lifecycle, so events stop when it is destroyed.
        LiveEventBus.get("BuySuccessEvent", String.class).observe(this, this::onBuySuccess);
        binding.tvEmpty.setText(2131886632);
        loadVideos(0, true);
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // The type must be read before the adapter is built, because both the adapter and
            // every request use it.
            type = getArguments().getInt("type");
        }
        adapter = new CourseVideoAdapter(getContext(), type);
        adapter.setOnChildClickListener(R.id.link, this::onItemClick);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(requireContext()));
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }
}
