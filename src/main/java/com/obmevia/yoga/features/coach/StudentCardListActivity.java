/*
 * Lists the cards of one student, whose id arrives as the "userId" extra that start sets. initView
 * reads the id and sets the title. initData wires pull-to-refresh and creates the adapter before
 * the first loadCards, because the callbacks use the adapter. Each load asks the service with a
 * fixed first argument of 5 and the user id. When nothing comes back, it clears the list and shows
 * the empty text.
 */
package com.obmevia.yoga.features.coach;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivityMessageBinding;
import com.obmevia.yoga.features.coach.adapter.StudentCardAdapter;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IBookService;
import com.obmevia.yoga.net.model.user.UserCardVo;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import toast.ToastUtil;

import app.storage.LayoutAnimations;

public class StudentCardListActivity extends TitleBarActivity<ActivityMessageBinding> {
    /**
     * Null when the activity is started without the extra, since getStringExtra returns null for a
     * missing key.
     */
    private String userId;
    private StudentCardAdapter adapter;

    @Override
    protected void initView() {
        userId = getIntent().getStringExtra("userId");
        setTitle("学员卡项");
    }

    public void loadCards() {
        showLoading();
        // Shows the dialog even on pull-to-refresh; the observer isn't kept, so repeated refreshes
        // each deliver results in the order they arrive.
        RetrofitUtil.getInstance().getProxy(IBookService.class).getStudentCard(5, userId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<HttpResponse<List<UserCardVo>>>() {
            @Override
            public void onError(@NonNull Throwable throwable) {
                dismissLoading();
                // Both callbacks dismiss the dialog and end the refresh header; onError marks it
                // as failed.
                binding.refreshLayout.finishRefresh(false);
                ToastUtil.showToast(throwable.getMessage());
            }

            @Override
            public void onNext(@NonNull HttpResponse<List<UserCardVo>> response) {
                dismissLoading();
                binding.refreshLayout.finishRefresh();
                if (response.getData() == null || response.getData().isEmpty()) {
                    // An empty response removes the rows from the earlier load.
                    adapter.clearData();
                    binding.tvEmpty.setVisibility(View.VISIBLE);
                    return;
                }
                binding.tvEmpty.setVisibility(View.GONE);

                // The animation is set before setData, so the new rows animate in.
                LayoutAnimations.applyLayoutAnimationReverse(StudentCardListActivity.this, binding.recyclerView);

                adapter.setData(response.getData());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void initData() {
        // 设置刷新监听
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        // 设置适配器
        adapter = new StudentCardAdapter(this);
        // The adapter must exist before loadCards runs, because onNext calls it.
        binding.recyclerView.setAdapter(adapter);

        // 加载数据
        loadCards();
    }

    private void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh repeats the full load, dialog included.
        loadCards();
    }

    /**
     * 启动Activity的入口函数
     *
     * @param context 上下文实例
     * @param userId  用户id
     */
    public static void start(Context context, String userId) {
        // The id is stored under "userId", the key that initView reads.
        context.startActivity(new Intent(context, StudentCardListActivity.class).putExtra("userId", userId));
    }
}
