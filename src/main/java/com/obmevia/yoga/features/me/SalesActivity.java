/*
 * Lists sales records for a sales ID typed into the search box, with pull-to-refresh and load-more
 * in pages of 20. Every request goes through loadSales, which reads the current search text each
 * time. A skip of 0 fetches a fresh first page that also fills the summary and resets the list,
 * while a non-zero skip appends. Every outcome of a request closes both the refresh state and the
 * load-more state of the refresh layout.
 */
package com.obmevia.yoga.features.me;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivitySalesBinding;
import com.obmevia.yoga.features.me.adapter.SalesItemAdapter;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.ISalesService;
import com.obmevia.yoga.net.model.me.SalesSysVo;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.observers.DisposableObserver;

import java.util.Objects;

import toast.ToastUtil;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class SalesActivity extends TitleBarActivity<ActivitySalesBinding> {

    private SalesItemAdapter adapter;

    @Override
    protected void initView() {
        adapter = new SalesItemAdapter(this);
        binding.recyclerView.setAdapter(adapter);

        // The footer moves with the list, and load-more stays off while the content does not fill
        // the screen.
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        binding.refreshLayout.setFooterTranslationViewId(binding.recyclerView.getId());
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    @Override
    protected void initData() {
        // The first load sends whatever text the search box holds at that moment.
        binding.etSearch.setOnEditorActionListener(this::onSearchAction);
        loadSales(true, 0);
    }

    /**
     * Only the IME search action starts a search, but returning true consumes every editor action.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search(Objects.requireNonNull(binding.etSearch.getText()).toString().trim());
        }
        return true;
    }

    private void onRefresh(RefreshLayout layout) {
        // Pulling to refresh reloads the first page without the loading dialog.
        loadSales(false, 0);
    }

    private void onLoadMore(RefreshLayout layout) {
        // Skip equals the number of rows already shown, so with 40 rows the next request starts at
        // offset 40.
        loadSales(false, adapter.getItemCount());
    }

    /**
     * Empty input is rejected with a toast. Otherwise the first page is reloaded with the dialog
     * and the soft keyboard is toggled to hide. The argument is only checked here, because
     * loadSales reads the search box again.
     */
    private void search(String saleId) {
        if (TextUtils.isEmpty(saleId)) {
            ToastUtil.showToast(R.string.sale_id_not_empty);
            return;
        }
        loadSales(true, 0);
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * The loading flag controls the dialog and skip is the result offset. The page size of 20 must
     * match the size check in onNext.
     */
    private void loadSales(boolean loading, int skip) {
        if (loading) {
            showLoading();
        }
        RetrofitUtil.getInstance().getProxy(ISalesService.class)
                .getSalesSysProduct(Objects.requireNonNull(binding.etSearch.getText()).toString().trim(),
                        skip, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<SalesSysVo>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                        ToastUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<SalesSysVo> response) {
                        dismissLoading();
                        binding.refreshLayout.finishRefresh();
                        if (response.getData() == null) {
                            binding.refreshLayout.finishLoadMore();
                            return;
                        }
                        // On a first page the summary and page URL are filled, old rows are
                        // cleared and the no-more-data flag is reset, so load-more works again
                        // after an earlier end.
                        if (skip == 0) {
                            showSummary(response.getData());
                            adapter.setPageUrl(response.getData().getSaleId());
                            adapter.clearData();
                            binding.refreshLayout.resetNoMoreData();
                        }
                        // An empty page ends paging, but the empty-state text only appears when
                        // the first page itself is empty.
                        if (response.getData().getCardVoList() == null
                                || response.getData().getCardVoList().isEmpty()) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            if (skip == 0) {
                                binding.tvEmpty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (skip == 0) {
                                binding.tvEmpty.setVisibility(View.GONE);
                            }
                            // A full page of 20 leaves load-more open and a shorter page ends it.
                            // For example, pages of 20 and then 7 stop at 27 rows.
                            if (response.getData().getCardVoList().size() == 20) {
                                binding.refreshLayout.finishLoadMore();
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            adapter.addData(response.getData().getCardVoList());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void showSummary(SalesSysVo vo) {
        binding.tv1.setText(vo.getSaleId());
        binding.tv2.setText(vo.getBrand());
        binding.tv3.setText(vo.getGymName());
        // The count is wrapped in parentheses, so a sum of 5 shows as "(5)".
        binding.tvNum.setText("(");
        binding.tvNum.append(String.valueOf(vo.getSum()));
        binding.tvNum.append(")");
    }

    /**
     * Opens the screen with no extras; the list is driven only by the search box.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SalesActivity.class);
        context.startActivity(intent);
    }
}
