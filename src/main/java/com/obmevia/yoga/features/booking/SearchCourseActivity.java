/*
 * Runs a keyword search of one day's classes and shows the results in a list. The search button
 * and the keyboard's search action both go to performSearch. It trims the input, stores it in
 * keyword and calls searchCourse. searchCourse sends the stored day and keyword to the booking
 * service on an IO thread and handles the reply on the main thread. The week strip only updates
 * selectedDate, and it reruns searchCourse once a keyword is stored, so every request reads those
 * two fields.
 */
package com.obmevia.yoga.features.booking;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivitySearchCourseBinding;
import com.obmevia.yoga.features.booking.adapter.BookingAdapter;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IBookService;
import com.obmevia.yoga.net.model.book.BookCourseVo;

import app.storage.DateUtils;
import app.storage.LayoutAnimations;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

import toast.ToastUtil;

/**
 * Searches the classes of one day at every venue by a keyword (class or coach name). The results
 * use the booking list, which shows each class's venue and highlights the keyword, and books from
 * there as on the booking tab. Picking another day in the week strip repeats the last search.
 */
public class SearchCourseActivity extends TitleBarActivity<ActivitySearchCourseBinding> {

    /**
     * Created once in initView; every reply refills it or clears it.
     */
    private BookingAdapter adapter;
    /**
     * Start of the chosen day in epoch seconds, as the week strip reports it; today at first.
     */
    private long selectedDate = DateUtils.getStartOfDay(System.currentTimeMillis()) / 1000;
    /**
     * The keyword of the last search; empty until the first one, so a day picked before that
     * searches nothing.
     */
    private String keyword = "";

    /**
     * Passes no extras, so the screen always opens on today with an empty keyword.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchCourseActivity.class));
    }

    @Override
    protected void initView() {
        // Focus goes to the input so typing can start at once.
        binding.etInput.requestFocus();
        binding.tvCancel.setOnClickListener(this::onCancelClick);
        // The search button does the same as the keyboard's search action.
        binding.selectName.setOnClickListener(this::onSearchClick);
        binding.etInput.setOnEditorActionListener(this::onEditorAction);

        adapter = new BookingAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        binding.weekView.setDate(true);
        binding.weekView.setItemOnClick(this::selectDate);
    }

    private void onCancelClick(View view) {
        finish();
    }

    private void onSearchClick(View view) {
        performSearch();
    }

    /**
     * Only the search action is consumed; returning false for any other action leaves it to the
     * default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch();
            return true;
        }
        return false;
    }

    /**
     * The date is stored even without a keyword, so the first typed search later uses the picked
     * day.
     */
    private void selectDate(long date) {
        selectedDate = date;
        if (!TextUtils.isEmpty(keyword)) {
            searchCourse();
        }
    }

    /**
     * Blank input, also only spaces, sends nothing.
     */
    private void performSearch() {
        // requireNonNull throws if the field has no text object; trimming makes " yoga " search
        // for "yoga".
        String key = Objects.requireNonNull(binding.etInput.getText()).toString().trim();
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Stored before the request so a later day pick repeats this keyword.
        keyword = key;
        hideKeyboard(binding.etInput);
        searchCourse();
    }

    private void searchCourse() {
        // The loading indicator shown here is dismissed in both onNext and onError.
        showLoading();
        // The request carries selectedDate and keyword as they are at call time; the reply is
        // observed on the main thread because the observer changes views.
        RetrofitUtil.getInstance().getProxy(IBookService.class)
                .searchCourse(selectedDate, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<List<BookCourseVo>>>() {

                    @Override
                    public void onNext(@NonNull HttpResponse<List<BookCourseVo>> response) {
                        dismissLoading();
                        if (response.getData() == null || response.getData().isEmpty()) {
                            // The old results are cleared so a search that finds nothing does not
                            // leave the previous one on screen.
                            adapter.clear();
                            binding.tvEmpty.setVisibility(View.VISIBLE);
                            return;
                        }
                        binding.tvEmpty.setVisibility(View.GONE);
                        LayoutAnimations.applyLayoutAnimation(SearchCourseActivity.this, binding.recyclerView);
                        adapter.setDataWithKeyword(response.getData(), keyword);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        // A failed request leaves the previous results and the empty label
                        // unchanged; only a toast with the error message appears.
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
