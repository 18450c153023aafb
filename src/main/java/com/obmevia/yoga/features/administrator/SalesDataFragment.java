/*
 * Lists sales records in pages of 20, filtered by the search box text, with pull-to-refresh and
 * load-more. Every load goes through loadSales with a skip offset. A skip of 0 comes from the
 * first load, search and refresh, and replaces the list. Load-more passes the adapter's current
 * item count, and its results are appended. The size of each page tells the footer whether another
 * page may exist.
 */
package com.obmevia.yoga.features.administrator;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obmevia.yoga.base.TitleBarFragment;
import com.obmevia.yoga.databinding.FragmentSalesDataBinding;
import com.obmevia.yoga.features.administrator.adapter.SalesDataAdapter;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IAdminService;
import com.obmevia.yoga.net.model.admin.SalesDataListVo;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import io.reactivex.schedulers.Schedulers;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.observers.DisposableObserver;

import toast.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class SalesDataFragment extends TitleBarFragment<FragmentSalesDataBinding> {

    private SalesDataAdapter adapter;

    /**
     * skip is the number of rows already shown; after two full pages the adapter holds 40 items
     * and load-more requests skip 40. showLoading is false for gesture-driven loads, where the
     * refresh layout shows its own progress.
     */
    private void loadSales(boolean showLoading, int skip) {
        if (showLoading) {
            showLoading();
        }
        RetrofitUtil.getInstance().getProxy(IAdminService.class).getSalesSysData(
                        binding.etSearch.getText().toString().trim(),
                        skip,//传入的skip跳转的参数
                        20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<SalesDataListVo>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        // Both refresh and load-more are finished as failed, since the same method
                        // serves either gesture.
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                        ToastUtil.show(e.getMessage());
                    }


                    @Override
                    public void onNext(@NonNull HttpResponse<SalesDataListVo> listHttpResponse) {
                        dismissLoading();
                        binding.refreshLayout.finishRefresh();
                        if (listHttpResponse.getData() == null) {
                            return;
                        }
                        // A first page replaces the rows, resets the no-more-data state so
                        // load-more works again, and shows the total from getSum in parentheses.
                        if (skip == 0) {
                            adapter.clearData();
                            binding.refreshLayout.resetNoMoreData();
                            binding.tvNum.setText("(");
                            binding.tvNum.append(String.valueOf(listHttpResponse.getData().getSum()));
                            binding.tvNum.append(")");
                        }
                        if (listHttpResponse.getData().getList() != null && !listHttpResponse.getData().getList().isEmpty()) {
                            if (skip == 0) {
                                binding.tvEmpty.setVisibility(View.GONE);
                            }
                            // A full page of 20 means more may follow. A shorter page, such as 13
                            // rows, ends loading with no more data.
                            if (listHttpResponse.getData().getList().size() == 20) {
                                binding.refreshLayout.finishLoadMore();
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            adapter.addData(listHttpResponse.getData().getList());
                        } else {
                            // An empty page ends load-more, and on a first page it also shows the
                            // empty view.
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            if (skip == 0) {
                                binding.tvEmpty.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
        }
        // Returns true for every editor action, so the event is consumed whether or not it was a
        // search.
        return true;
    }

    // 刷新逻辑
    private void onRefresh(RefreshLayout refreshLayout) {
        loadSales(false, 0);
    }

    // 加载更多逻辑
    private void onLoadMore(RefreshLayout refreshLayout) {
        // The offset follows the number of rows shown rather than a separate page counter.
        loadSales(false, adapter.getItemCount());
    }


    public static SalesDataFragment newInstance() {
        return new SalesDataFragment();
    }


    /**
     * A search restarts from skip 0 with the loading indicator, then toggles the soft keyboard
     * with HIDE_NOT_ALWAYS.
     */
    private void search() {
        loadSales(true, 0);
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void initData() {
        binding.etSearch.setOnEditorActionListener(this::onEditorAction);
        loadSales(true, 0);
    }

    @Override
    protected void initView() {
        adapter = new SalesDataAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(requireContext()));
        binding.refreshLayout.setFooterTranslationViewId(binding.recyclerView.getId());
        // Load-more stays off while the list does not fill the screen, and the recycler view is
        // the view that moves with the footer.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }
}
