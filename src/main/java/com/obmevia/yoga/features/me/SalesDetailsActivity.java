/*
 * Shows the card details of one sales product. The product id and title arrive as intent extras
 * and are used to build an HTML title, and the id is sent to the sales service. The list it
 * returns is set on the adapter. The request runs once from initData behind a loading dialog,
 * which is dismissed on both success and error.
 */
package com.obmevia.yoga.features.me;

import android.content.Context;
import android.content.Intent;
import android.text.Html;

import androidx.annotation.NonNull;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivitySalesDetailBinding;
import com.obmevia.yoga.features.me.adapter.SalesCardItemAdapter;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.ISalesService;
import com.obmevia.yoga.net.model.me.SalesDetailVo;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

import toast.ToastUtil;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class SalesDetailsActivity extends TitleBarActivity<ActivitySalesDetailBinding> {

    private SalesCardItemAdapter adapter;
    private String salesId;

    @Override
    protected void initView() {
        // Extras are read in initView, before initData sends the request that uses salesId.
        salesId = getIntent().getStringExtra("pid");
        String name = getIntent().getStringExtra("title");

        // Id and name fill the format string's placeholders in that order, and the result is
        // parsed as HTML.
        binding.tvTitle.setText(Html.fromHtml(
                String.format(getString(R.string.sale_details_title), salesId, name)));
    }

    @Override
    protected void initData() {
        adapter = new SalesCardItemAdapter(this);
        binding.recyclerView.setAdapter(adapter);

        loadCardDetail();
    }

    private void loadCardDetail() {
        showLoading();
        RetrofitUtil.getInstance().getProxy(ISalesService.class)
                .getSalesCardDetail(salesId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<List<SalesDetailVo>>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        ToastUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<List<SalesDetailVo>> response) {
                        dismissLoading();
                        // With null data the list stays as it was and no message is shown.
                        if (response.getData() == null) {
                            return;
                        }
                        adapter.setData(response.getData());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The id is stored under "pid", which initView reads back into salesId.
     */
    public static void start(Context context, String spuId, String title) {
        Intent intent = new Intent(context, SalesDetailsActivity.class)
                .putExtra("pid", spuId).putExtra("title", title);
        context.startActivity(intent);
    }
}
