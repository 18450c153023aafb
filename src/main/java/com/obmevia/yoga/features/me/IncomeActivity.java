/*
 * Shows one month of income: the month picked on the calendar is sent as a start timestamp to the
 * user service, and the reply fills a total, a pie chart of card-type shares with a caption row
 * per type, and a paged list of day rows. Arrow clicks scroll the calendar, and the calendar's
 * month callback updates the header, recomputes monthStartTime and reloads from offset 0 with the
 * loading dialog. Pull-to-refresh reloads offset 0 without the dialog, and load-more passes the
 * adapter's item count as the offset. yearMonth comes from the last first-page reply and is
 * compared with the header text to disable the left arrow.
 */
package com.obmevia.yoga.features.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivityIncomeBinding;
import com.obmevia.yoga.features.me.adapter.IncomeItemAdapter;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IUserService;
import com.obmevia.yoga.net.model.me.IncomeData;
import com.obmevia.yoga.net.model.me.IncomeDetailsVo;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import app.storage.ClickThrottle;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import toast.ToastUtil;

public class IncomeActivity extends TitleBarActivity<ActivityIncomeBinding> implements CalendarView.OnMonthChangeListener, View.OnClickListener {
    /**
     * Epoch seconds sent as the month start. Until the first month change it holds the time the
     * activity was created, not the first day of a month.
     */
    private long monthStartTime = System.currentTimeMillis() / 1000;
    private IncomeItemAdapter itemAdapter;

    /**
     * Earliest month with data, replaced by the reply's first date on every first-page load.
     * updateMonthHeader compares it with the header text, so it must match the output of
     * income_title_format exactly. The header is updated before the reload, so the comparison uses
     * the value from the previous reply.
     */
    private String yearMonth = "2020-06";

    public static void start(Context context) {
        context.startActivity(new Intent(context, IncomeActivity.class));
    }

    @Override
    protected void initView() {
        // Percent mode makes the chart show each slice as a share of the sum of entries, so the
        // server percentages are normalised again.
        binding.pieChart.setUsePercentValues(true);
        binding.pieChart.getDescription().setEnabled(false);
        binding.pieChart.setExtraOffsets(0, 0, 0, 0);
        binding.pieChart.animateY(1000, Easing.EaseInOutQuad);
        binding.pieChart.setTransparentCircleRadius(0);
        binding.pieChart.setRotationEnabled(false);
        binding.pieChart.setHighlightPerTapEnabled(true);
        binding.pieChart.setDrawEntryLabels(false);
        binding.ivLeft.setOnClickListener(this);
        binding.ivRight.setOnClickListener(this);
        binding.calendarView.setOnMonthChangeListener(this);
        // Restricts the calendar from 2020-06-01 to today, which bounds how far scrollToPre and
        // scrollToNext can move.
        binding.calendarView.setRange(2020, 6, 1
                , binding.calendarView.getCurYear(), binding.calendarView.getCurMonth(), binding.calendarView.getCurDay());
        // Header is drawn for the current month before any data arrives, so the left-arrow check
        // still uses the initial yearMonth here.
        updateMonthHeader(binding.calendarView.getCurYear(), binding.calendarView.getCurMonth());
    }

    @Override
    protected void initData() {
        itemAdapter = new IncomeItemAdapter(this);
        binding.recyclerView.setAdapter(itemAdapter);
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Makes the footer move together with the list rather than with the whole layout.
        binding.refreshLayout.setFooterTranslationViewId(binding.recyclerView.getId());
        // Load-more stays off while the rows do not fill the screen, so a short list never
        // triggers a page request.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        // First load starts at offset 0 with the dialog, which clears the list and fills the total
        // and chart.
        loadIncome(true, 0);
    }

    @Override
    public void onClick(View v) {
        // Fast repeat clicks are dropped first, then a month change is refused while a pull
        // refresh is running, so it does not start a second load while one is still in progress.
        if (ClickThrottle.isFastClick()) return;
        if (binding.refreshLayout.isRefreshing()) {
            ToastUtil.showMessage("页面正在刷新，刷新完成在操作");
            return;
        }
        if (v == binding.ivLeft) {
            binding.calendarView.scrollToPre();
        } else if (v == binding.ivRight) {
            binding.calendarView.scrollToNext();
        }
    }

    /**
     * onMonthChange uses this only for getTimeInMillis, to turn a year, month and day into a
     * timestamp.
     */
    private Calendar buildDate(int year, int month, int day) {
        final Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(getResources().getColor(R.color.colorPrimary));
        return calendar;
    }

    @Override
    public void onMonthChange(int year, int month) {
        updateMonthHeader(year, month);
        // Milliseconds are divided by 1000 because the request takes seconds, e.g. the first of a
        // month at 1622505600000 ms becomes 1622505600.
        monthStartTime = buildDate(year, month, 1).getTimeInMillis() / 1000;
        loadIncome(true, 0);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadIncome(false, 0);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The offset is the number of rows already shown, e.g. after one full page of 100 rows the
        // next request asks from offset 100.
        loadIncome(false, itemAdapter.getItemCount());
    }

    private void loadIncome(boolean showDialog, int offset) {
        if (showDialog) {
            showLoading();
        }
        // Page size 100 here must match the full-page check in onNext that decides whether more
        // pages exist.
        RetrofitUtil.getInstance().getProxy(IUserService.class).getIncomeRecord(monthStartTime, offset, 100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<IncomeData>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // An error ends both the refresh and the load-more state as failed,
                        // because either could have started this request.
                        dismissLoading();
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                        ToastUtil.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<IncomeData> data) {
                        dismissLoading();
                        // A reply with no data returns right after this, leaving the list, total
                        // and chart as they were.
                        binding.refreshLayout.finishRefresh();
                        if (data.getData() == null) {
                            return;
                        }
                        //如果offset=0,则说明下拉刷新的操作
                        if (offset == 0) {
                            //刷新后，需要清除之前的所有数据
                            itemAdapter.clearData();
                            // Reopens load-more, which an earlier short or empty page may have
                            // closed for the previous month.
                            binding.refreshLayout.resetNoMoreData();
                            yearMonth = data.getData().getFirstDate();
                            // Income arrives in hundredths, e.g. 123456 becomes 1234.56 and is
                            // shown as "1,234.56" with US grouping.
                            binding.tvCurMoney.setText(String.format(Locale.US, "%,.2f", data.getData().getCurMonthIncome() / 100F));
                            // The chart block is shown only when there are details to draw,
                            // otherwise it is hidden.
                            if (data.getData().getIncomeDetails() != null && !data.getData().getIncomeDetails().isEmpty()) {
                                binding.llTop.setVisibility(View.VISIBLE);
                                updatePieChart(data.getData().getIncomeDetails());
                            } else {
                                binding.llTop.setVisibility(View.GONE);
                            }
                        }
                        // An empty page ends load-more. The empty view appears only for the first
                        // page, so an empty later page keeps the rows already shown.
                        if (data.getData().getDayIncomeVos() == null || data.getData().getDayIncomeVos().isEmpty()) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            if (offset == 0) {
                                binding.tvEmpty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (offset == 0) {
                                binding.tvEmpty.setVisibility(View.GONE);
                            }
                            // a full page of 100 means more may follow
                            if (data.getData().getDayIncomeVos().size() == 100) {
                                // A full page leaves load-more open, while a shorter page means
                                // the month has no more rows.
                                binding.refreshLayout.finishLoadMore();
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            //add all data
                            itemAdapter.addData(data.getData().getDayIncomeVos());
                        }
                    }
                });
    }

    /**
     * Parallel lists refilled by updatePieChart and read by renderPieChart: the colour at index k
     * belongs to the slice at index k.
     */
    List<PieEntry> pieEntries = new ArrayList<>();
    ArrayList<Integer> sliceColors = new ArrayList<>();

    /**
     * Each detail with a positive percent adds a slice and a colour and shows the caption for its
     * card type; types 2 to 6 have their own row and colour, and every other type uses row 1. A
     * zero or negative percent hides that type's row and adds no slice. E.g. details (type 2, 40)
     * and (type 9, 60) give two slices coloured color_2 and color_1 and show tv2 and tv1. Rows for
     * types missing from the list keep their earlier visibility and text.
     */
    private void updatePieChart(List<IncomeDetailsVo> incomeDetailsVos) {
        pieEntries.clear();
        sliceColors.clear();
        for (IncomeDetailsVo detailsVo : incomeDetailsVos) {

            if (detailsVo.getPercent() > 0) {
                pieEntries.add(new PieEntry(detailsVo.getPercent(), detailsVo.getCardTypeName()));
                if (detailsVo.getCardType() == 2) {
                    binding.tv2.setVisibility(View.VISIBLE);
                    // Caption arguments are the type name, the income divided by 100, and the
                    // percent joined with a "%" sign; the formatted string is parsed as HTML.
                    binding.tv2.setText(Html.fromHtml(String.format(getString(R.string.income_format_tip),
                            detailsVo.getCardTypeName(), detailsVo.getIncome() / 100F, detailsVo.getPercent() + "%")));
                    sliceColors.add(ContextCompat.getColor(this, R.color.color_2));
                } else if (detailsVo.getCardType() == 3) {
                    binding.tv3.setVisibility(View.VISIBLE);
                    binding.tv3.setText(Html.fromHtml(String.format(getString(R.string.income_format_tip),
                            detailsVo.getCardTypeName(), detailsVo.getIncome() / 100F, detailsVo.getPercent() + "%")));
                    sliceColors.add(ContextCompat.getColor(this, R.color.color_3));
                } else if (detailsVo.getCardType() == 4) {
                    binding.tv4.setVisibility(View.VISIBLE);
                    binding.tv4.setText(Html.fromHtml(String.format(getString(R.string.income_format_tip),
                            detailsVo.getCardTypeName(), detailsVo.getIncome() / 100F, detailsVo.getPercent() + "%")));
                    sliceColors.add(ContextCompat.getColor(this, R.color.color_4));
                } else if (detailsVo.getCardType() == 5) {
                    binding.tv5.setVisibility(View.VISIBLE);
                    binding.tv5.setText(Html.fromHtml(String.format(getString(R.string.income_format_tip),
                            detailsVo.getCardTypeName(), detailsVo.getIncome() / 100F, detailsVo.getPercent() + "%")));
                    sliceColors.add(ContextCompat.getColor(this, R.color.color_5));
                } else if (detailsVo.getCardType() == 6) {
                    binding.tv6.setVisibility(View.VISIBLE);
                    binding.tv6.setText(Html.fromHtml(String.format(getString(R.string.income_format_tip),
                            detailsVo.getCardTypeName(), detailsVo.getIncome() / 100F, detailsVo.getPercent() + "%")));
                    sliceColors.add(ContextCompat.getColor(this, R.color.color_6));
                } else {
                    binding.tv1.setVisibility(View.VISIBLE);
                    binding.tv1.setText(Html.fromHtml(String.format(getString(R.string.income_format_tip),
                            detailsVo.getCardTypeName(), detailsVo.getIncome() / 100F, detailsVo.getPercent() + "%")));
                    sliceColors.add(ContextCompat.getColor(this, R.color.color_1));
                }
            } else {
                if (detailsVo.getCardType() == 2) {
                    binding.tv2.setVisibility(View.GONE);
                } else if (detailsVo.getCardType() == 3) {
                    binding.tv3.setVisibility(View.GONE);
                } else if (detailsVo.getCardType() == 4) {
                    binding.tv4.setVisibility(View.GONE);
                } else if (detailsVo.getCardType() == 5) {
                    binding.tv5.setVisibility(View.GONE);
                } else if (detailsVo.getCardType() == 6) {
                    binding.tv6.setVisibility(View.GONE);
                } else {
                    binding.tv1.setVisibility(View.GONE);
                }
            }
        }
        renderPieChart(binding.pieChart, pieEntries);
    }

    /**
     * Only the right arrow's image changes for the current month; its enabled state is not touched
     * here. The left arrow is disabled when the new header text equals yearMonth.
     */
    private void updateMonthHeader(int year, int month) {
        if (year == binding.calendarView.getCurYear() && month ==
                binding.calendarView.getCurMonth()) {
            binding.ivRight.setImageResource(R.mipmap.arraw_right_8);
        } else {
            binding.ivRight.setImageResource(R.mipmap.arraw_right_8_prs);
        }
        // Months 1 to 9 are passed as a zero-padded String such as "03", others as an Integer, so
        // the format resource must accept both, e.g. 2021 and 3 give the month argument "03".
        binding.tvYearMonth.setText(String.format(Locale.US, getString(R.string.income_title_format), year, month < 10 ? ("0" + month) : month));
        //默认可以向左方向，但是如果显示的月份为最早有数据的月份时，需要将向左置灰，并不可点击
        if (binding.tvYearMonth.getText().toString().equals(yearMonth)) {
            binding.ivLeft.setEnabled(false);
            binding.ivLeft.setImageResource(R.mipmap.arraw_left_8);
        } else {
            binding.ivLeft.setImageResource(R.mipmap.arraw_left_8_prs);
            binding.ivLeft.setEnabled(true);
        }
    }

    /**
     * Builds a single data set from the given entries and the shared sliceColors, so
     * updatePieChart must fill both lists before calling this. Values are percentages because of
     * percent mode, e.g. 40.0 is shown as "40.00%".
     */
    private void renderPieChart(PieChart chart, List<PieEntry> pieEntries) {
        PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
        pieDataSet.setColors(sliceColors);
        PieData pieData = new PieData(pieDataSet);
        pieDataSet.setSliceSpace(1);
        pieDataSet.setHighlightEnabled(true);
        chart.getLegend().setEnabled(false);
        pieDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.format(Locale.US, "%.2f%%", value);
            }
        });
        pieData.setValueTextColor(Color.BLACK);
        chart.setData(pieData);
        // postInvalidate asks the chart to redraw with the new data.
        chart.postInvalidate();
    }
}
