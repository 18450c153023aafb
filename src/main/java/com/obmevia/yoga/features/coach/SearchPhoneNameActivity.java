/*
 * Lets the user search people by a keyword and returns the chosen name and phone through the event
 * bus. initData runs a search with an empty key, so a list shows before any typing. The keyboard's
 * search action calls performSearch, which rejects blank input, changes the hint, searches and
 * hides the keyboard. Results go to the SearchAdapter together with the key. Tapping a row posts a
 * PhoneNameEvent and closes the screen.
 */
package com.obmevia.yoga.features.coach;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivitySearchNameBinding;
import com.obmevia.yoga.features.coach.adapter.SearchAdapter;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IBookService;
import com.obmevia.yoga.net.event.Event;
import com.obmevia.yoga.net.model.coach.SearchVo;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.observers.DisposableObserver;

import java.util.List;
import java.util.Objects;

import io.reactivex.android.schedulers.AndroidSchedulers;

import toast.ToastUtil;

public class SearchPhoneNameActivity extends TitleBarActivity<ActivitySearchNameBinding> {
    private SearchAdapter adapter;

    @Override
    protected void initView() {
        // 请求输入焦点
        binding.etInput.requestFocus();

        // 添加点击监听
        binding.tvCancel.setOnClickListener(this::onCancelClick);
        // Only the IME search action starts a search; other editor actions are ignored.
        binding.etInput.setOnEditorActionListener(this::onEditorAction);

        // 设置添加适配器
        adapter = new SearchAdapter(this);
        // The adapter is built in initView, before initData's first search can deliver results.
        adapter.setOnItemClickListener(this::onItemClick);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Calls searchUser directly, so the empty key skips the blank check in performSearch.
        searchUser("");
    }

    /**
     * 取消按钮点击回调
     *
     * @param view 当前点击按钮实例
     */
    private void onCancelClick(View view) {
        finish();
    }

    /**
     * 输入法点击回调
     *
     * @param v        当前点击输入框实例
     * @param actionId 输入框的行为类型
     * @param event    按键事件对象
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The text is trimmed, so input of only spaces becomes empty and is rejected.
            performSearch(Objects.requireNonNull(binding.etInput.getText()).toString().trim());
        }
        // Returns true for every action, so the event is reported as handled even when no search
        // runs.
        return true;
    }

    /**
     * RecyclerView 点击回调
     *
     * @param parent   当前RecyclerView实例
     * @param itemView 当前item的视图实例
     * @param position 当前item的下标
     */
    private void onItemClick(RecyclerView parent, View itemView, int position) {
        // Posted before finish, so whoever observes PhoneNameEvent receives the name and phone of
        // the tapped row.
        LiveEventBus.get(Event.PhoneNameEvent.class).post(new Event.PhoneNameEvent(adapter.getItem(position).getName(), adapter.getItem(position).getPhone()));
        finish();
    }

    /**
     * 执行搜索
     *
     * @param key 搜索的内容
     */
    private void performSearch(String key) {
        // Empty input after trimming shows the resource toast and sends no request.
        if (TextUtils.isEmpty(key)) {
            ToastUtil.showToast(2131887262);
            return;
        }

        // 修改提示文本
        binding.tvHint.setText(2131887138);

        // 搜索
        searchUser(key);

        // 收起软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard; it is open while the user types, so this closes it.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 启动当前Activity的入口函数
     *
     * @param context 上下文实例
     */
    public static void start(Context context) {
        // Takes no extras; the result comes back only through the PhoneNameEvent.
        context.startActivity(new Intent(context, SearchPhoneNameActivity.class));
    }

    /**
     * No observer is kept and no loading dialog is shown; callbacks run on the main thread, where
     * the views are updated.
     */
    public void searchUser(String key) {
        RetrofitUtil.getInstance()
                .getProxy(IBookService.class)
                .searchUserInfo(key)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<List<SearchVo>>>() {
                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        ToastUtil.showToast(throwable.getMessage());
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<List<SearchVo>> response) {
                        // A null or empty result clears the old rows and shows the empty text.
                        if (response.getData() == null || response.getData().isEmpty()) {
                            if (adapter != null) {
                                adapter.clearData();
                            }
                            binding.tvEmpty.setVisibility(View.VISIBLE);
                            return;
                        }
                        binding.tvEmpty.setVisibility(View.GONE);
                        // The key is passed with the data, so the adapter gets the search term
                        // along with the rows.
                        adapter.updateData(response.getData(), key);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
