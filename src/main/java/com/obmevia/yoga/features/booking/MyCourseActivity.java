/*
 * Shows the user's booked courses in a list with two result tabs, each mapped to a courseType sent
 * to getCourseList. Tab changes, pull-to-refresh and adapter item clicks all lead into
 * loadCourses, which reads the shared courseType field and either fills the adapter or reveals the
 * empty text. Callers open the screen with start or startWithType. The intent's type extra only
 * decides which tab is checked first, and checking that tab through the RadioGroup listener is
 * what starts the first load.
 */
package com.obmevia.yoga.features.booking;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivityMyCourseBinding;
import com.obmevia.yoga.features.booking.adapter.MyCourseAdapter;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IBookService;
import com.obmevia.yoga.net.model.book.BookCourseVo;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import toast.ToastUtil;

import app.storage.LayoutAnimations;

/**
 * 课程预约列表
 */
public class MyCourseActivity extends TitleBarActivity<ActivityMyCourseBinding> {

    MyCourseAdapter adapter;
    /**
     * Query value for getCourseList: 1 for the succeed tab and 2 for the failed tab. It starts at
     * 1 and only onTypeChanged changes it.
     */
    private int courseType = 1;

    private void onRefresh(RefreshLayout refreshLayout) {
        loadCourses(false);
    }

    /**
     * An id matching neither tab leaves courseType unchanged but still reloads. Example: checking
     * rb_failed sets 2, so getCourseList(2) runs with the loading indicator shown.
     */
    private void onTypeChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_succeed) {// 成功
            courseType = 1;
        } else if (checkedId == R.id.rb_failed) {// 失败
            courseType = 2;
        }
        loadCourses(true);
    }

    /**
     * An adapter item click reloads the current tab without the loading indicator.
     */
    private void onAdapterItemClick() {
        loadCourses(false);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, MyCourseActivity.class);
        context.startActivity(starter);
    }

    /**
     * type==1 时默认选中失败的页签
     *
     * @param context
     */
    public static void startWithType(Context context, int type) {
        Intent starter = new Intent(context, MyCourseActivity.class).putExtra("type", type);
        context.startActivity(starter);
    }


    @Override
    protected void initView() {
        // 刷新事件
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        // 类型
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> onTypeChanged(group, checkedId));
        adapter = new MyCourseAdapter(this);
        adapter.setOnItemClickListener(() -> onAdapterItemClick());
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * 预约课程列表
     */
    public void loadCourses(boolean showLoading) {
        // Tab changes pass true. Pull-to-refresh and item clicks pass false and show no loading
        // dialog.
        if (showLoading) showLoading();
        RetrofitUtil.getInstance().getProxy(IBookService.class)
                .getCourseList(courseType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<List<BookCourseVo>>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        // Ends a running pull-to-refresh in its failed state.
                        binding.refreshLayout.finishRefresh(false);
                        ToastUtil.showText(e.getMessage());
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<List<BookCourseVo>> response) {
                        dismissLoading();
                        binding.refreshLayout.finishRefresh();
                        // Old items are cleared before the null/empty check, so an empty reply
                        // leaves an empty list behind the empty text instead of the previous tab's
                        // items.
                        adapter.clearData();
                        if (response.getData() == null || response.getData().size() == 0) {
                            binding.tvEmpty.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvEmpty.setVisibility(View.GONE);
                            LayoutAnimations.applyLayoutAnimationReverse(MyCourseActivity.this, binding.recyclerView);
                            adapter.setData(response.getData());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void initData() {
        // A missing extra reads as 0, as it does when the screen is opened with start(), so only
        // an explicit type of 1 checks the failed tab.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            // 跳过来时, 默认预约失败的
            binding.rbFailed.setChecked(true);
        } else {
            binding.rbSucceed.setChecked(true);
        }
    }


}
