/*
 * Shows one or two line charts of venue statistics for the ChartModel passed in through start().
 * initView reads the model from the intent, and initData copies its fields. In range mode
 * (selectYMD 1) initData loads at once with dateMode 0. Otherwise it checks a radio button, which
 * fires onDateModeChanged; that sets dateMode, refreshes the labels through updateTitles and
 * reloads. loadChartData sends one request and passes the returned list to renderLineChart1, and
 * also to renderLineChart2 when chartType is above 2. The chart builders and the axis label
 * formatters all read the shared dateMode and chartType fields.
 */
package com.obmevia.yoga.features.administrator;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivityChartBinding;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IAdminService;
import com.obmevia.yoga.net.model.admin.AdminEntry;
import com.obmevia.yoga.net.model.admin.ChartModel;
import com.obmevia.yoga.net.model.admin.GymChartVo;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import app.storage.DateUtils;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import toast.ToastUtil;

/**
 * 场馆-统计图
 */
public class ChartActivity extends TitleBarActivity<ActivityChartBinding> {
    /**
     * Set in initView from the intent extra. If it is null, initData returns at once, so no title
     * is set, no listener is attached and nothing loads.
     */
    private ChartModel chartModel;
    private int chartType = 1;// 图表类型
    /**
     * Taken from the model in initData and not changed here. They build the request dates in modes
     * 1 and 2 and fill the hint texts in updateTitles.
     */
    public int year, month;  // 统计数据的年月
    private int dateMode = 0; // 横向坐标轴的显示方式，0=按时间区间，1/2/3 对应日、月、年选项
    /**
     * Any value other than 1, 2 or 3 is handled like 2: the day button is checked.
     */
    private int selectYMD = 1;// 1=按时间区间，2=只选日，3=只选月

    /**
     * A null context is ignored. The model goes in under the key "to_data", and initView reads it
     * back with getSerializableExtra under the same key.
     */
    public static void start(Context context, ChartModel model) {
        if (context != null) {
            context.startActivity(new Intent(context, ChartActivity.class).putExtra("to_data", model));
        }
    }

    @Override
    protected void initView() {
        // The cast expects the object that start() stored. It is null when the activity is opened
        // without that extra.
        chartModel = (ChartModel) getIntent().getSerializableExtra("to_data");
    }

    @Override
    protected void initData() {
        if (chartModel == null) return;
        setTitle(chartModel.gymName);
        chartType = chartModel.type;
        selectYMD = chartModel.selectYMD;
        year = chartModel.year;
        month = chartModel.mon;
        // The second chart's container is shown only for chartType 3 and above. This matches
        // onNext, which renders the second chart only when chartType > 2.
        binding.clChart2.setVisibility(chartType >= 3 ? View.VISIBLE : View.GONE);
        // The listener is attached before the setChecked calls below. Checking a button therefore
        // goes through onDateModeChanged, which updates the titles and starts the first load.
        binding.rbDate.setOnCheckedChangeListener(this::onDateModeChanged);
        // In range mode dateMode stays 0 and the radio group is never touched. The labels and the
        // load must be started directly here.
        if (selectYMD == 1) {
            // 按时间区间显示
            binding.tvTime.setVisibility(View.VISIBLE);
            binding.tvTime.setOnClickListener(ChartActivity::onTimeClick);
            // The label reads "<start> - <end>", built from the model's start and end times.
            binding.tvTime.setText(DateUtils.formatChineseDate(chartModel.startTime));
            binding.tvTime.append(" - ");
            binding.tvTime.append(DateUtils.formatChineseDate(chartModel.endTime));

            updateTitles();
            loadChartData();
        } else if (selectYMD == 2) {
            binding.rbDay.setChecked(true);
        } else if (selectYMD == 3) {
            binding.rbMon.setChecked(true);
        } else {
            binding.rbDay.setChecked(true);
        }
    }

    private static void onTimeClick(View view) {

    }


    /**
     * They hold the parameters of the most recent request and are overwritten on every load.
     */
    String startDate ="", endDate ="";
    private void loadChartData() {
        // Each mode builds different request strings. Mode 0 formats the model's start and end
        // times compactly. Mode 1 uses the year followed by the month padded to two digits (month
        // 3 gives "03"). Mode 2 uses the year alone. Mode 3 sends "0" for both. Modes 1 to 3
        // always send "0" as the end date.
        if (dateMode == 0) {
            startDate = DateUtils.formatCompactDate(chartModel.startTime);
            endDate = DateUtils.formatCompactDate(chartModel.endTime);
        } else if (dateMode == 1) {// 月
            startDate = year + ( month < 10 ? "0" + month : String.valueOf(month)) + "";
            endDate = "0";
        } else if (dateMode == 2) {// 年
            startDate = year + "";
            endDate = "0";
        } else if (dateMode == 3) {
            startDate = "0";
            endDate = "0";
        }
        // Each of onError and onNext calls dismissLoading to close this indicator.
        showLoading();
        // The request runs on the IO scheduler. Results come back on the Android main thread
        // because the callbacks update views.
        RetrofitUtil.getInstance().getProxy(IAdminService.class)
                .getAdminChart(chartModel.gymId, startDate, endDate, dateMode, chartType, chartModel.isCity, chartModel.cityId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<List<GymChartVo>>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On failure the charts keep whatever they showed before; only a toast
                        // with the error message appears.
                        dismissLoading();
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<List<GymChartVo>> httpResponse) {
                        dismissLoading();
                        // Both charts get the same list. The first plots each item's amount and
                        // the second plots its percent.
                        renderLineChart1(httpResponse.getData());
                        if (chartType > 2) {
                            renderLineChart2(httpResponse.getData());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Plots one point per list item. The x value is the item's index (0 to n-1), so the x-axis
     * formatter can map a value back to its entry. The y value is the amount divided by 100,
     * except for chartType 5, which plots the raw amount.
     */
    private void renderLineChart1(List<GymChartVo> voList) {
        // On null or an empty list, the no-data text is set and the chart and selected total are
        // cleared, so data from an earlier load is not left drawn.
        if (voList == null || voList.isEmpty()) {
            binding.lineChart1.setNoDataText(getString(R.string.only_no_info));
            binding.lineChart1.setNoDataTextColor(ContextCompat.getColor(this, R.color.hintColor));
            binding.lineChart1.clear();
            binding.tvTotalMoney1.setText("");
            return;
        }
        // Clearing the chart and resetting the viewport matrix to identity drops the scroll and
        // zoom of the previous load. A reload then starts from a fresh view.
        binding.lineChart1.clear();
        binding.lineChart1.setScaleMinima(1f, 1f);
        binding.lineChart1.getViewPortHandler().refresh(new Matrix(), binding.lineChart1, true);
        binding.lineChart1.setDescription(null);
        binding.lineChart1.setDrawGridBackground(false);
        binding.lineChart1.setDrawBorders(false);
        binding.lineChart1.setDragEnabled(true);
        binding.lineChart1.setTouchEnabled(true);
        binding.lineChart1.setScaleEnabled(false);// 禁止坐标轴缩放
        binding.lineChart1.setDoubleTapToZoomEnabled(false);// 禁止双击缩放
        binding.lineChart1.animateY(1000);
        binding.lineChart1.animateX(1000);
        binding.lineChart1.setExtraLeftOffset(12f);
        binding.lineChart1.zoom(1f, 1f, 0f, 0f);

        //XAxis
        final XAxis xAxis = binding.lineChart1.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        if (dateMode == 3) { // 斜着显示标签
            xAxis.setLabelRotationAngle(30);
        } else {// 横向显示
            xAxis.setLabelRotationAngle(0);
        }
        // The axis starts at 0 to line up with the first entry index. A granularity of 1 keeps
        // labels on whole indices, which the formatter needs.
        xAxis.setAxisMinimum(0f);// 从0开始
        xAxis.setGranularity(1f);// 最小间隔
        xAxis.setDrawAxisLine(true);// 轴线
        xAxis.setAxisLineWidth(1f);// 轴线宽度
        xAxis.setLabelCount(6);// 只显示6个坐标值
        xAxis.setAxisLineColor(ContextCompat.getColor(this, R.color.textColor));
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.textColor2));

        // AxisRight
        YAxis axisRight = binding.lineChart1.getAxisRight();
        axisRight.setDrawGridLines(false);
        axisRight.setEnabled(false);

        // Legend
        Legend legend = binding.lineChart1.getLegend();
        legend.setForm(Legend.LegendForm.LINE);// 格式
        legend.setEnabled(false);

        final List<Entry> entryList = new ArrayList<>();
        // ft holds the raw amount of the current item. min and max start at 0, and the comparisons
        // below treat 0 as "not yet set".
        float ft = 0f, max = 0f, min = 0f;
        for (int i = 0; i <= voList.size() - 1; i++) {
            // For example, an amount of 12345 plots as 123.45.
            float yVal = voList.get(i).getAmount() / 100F; // 分转元
            // For chartType 5 the value is not scaled, so yVal and ft are equal.
            yVal = chartType == 5 ? voList.get(i).getAmount() : yVal;
            ft = voList.get(i).getAmount();
            AdminEntry entry = new AdminEntry(i, yVal);
            entry.timeStr = voList.get(i).getTimestamp();
            entryList.add(entry);
            // 极值
            min = 0f == min ? yVal : min > yVal ? yVal : min;
            // For chartType 5, ft equals yVal, so this repeats the previous line with the same
            // value.
            min = chartType == 5 ? (0f == min ? ft : min > ft ? ft : min) : min;
            max = 0f == max ? yVal : max < yVal ? yVal : max;
            max = chartType == 5 ? (0f == max ? ft : max < ft ? ft : max) : max;
        }

        // AxisLeft
        YAxis axisLeft = binding.lineChart1.getAxisLeft();
        axisLeft.setDrawGridLines(false);
        axisLeft.setDrawAxisLine(true);
        axisLeft.setAxisLineWidth(1f);
        axisLeft.setAxisLineColor(ContextCompat.getColor(this, R.color.textColor));
        axisLeft.setTextColor(ContextCompat.getColor(this, R.color.textColor2));
        axisLeft.setAxisMinimum(0f);
        // 设置左轴最大值
        axisLeft.setAxisMaximum(max + (max > 1000f ? 1000f - max % 100 : 50 - max % 10));
        axisLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Labels are truncated to whole numbers, and the label at 0 is left blank.
                int val = (int) value;
                if (value == 0f) return "";
                return val + "";// 每个坐标的值
            }
        });

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The axis value is truncated to an entry index. Values outside the list get an
                // empty label.
                int index = (int) value;
                if (entryList.isEmpty() || index < 0 || index > entryList.size() - 1)
                    return "";
                AdminEntry entry = (AdminEntry) entryList.get(index);
                // A timestamp of 0 gives an empty label. Otherwise mode 2 shows the month, mode 3
                // the year, and modes 0 and 1 the day of the month.
                if (entry.timeStr != 0) {
                    if (dateMode == 2) {
                        return String.valueOf(DateUtils.getMonth(entry.timeStr));
                    } else if (dateMode == 3) {
                        return String.valueOf(DateUtils.getYear(entry.timeStr));
                    } else { //按时间选择或选择日
                        return String.valueOf(DateUtils.getDayOfMonth(entry.timeStr)); // day of month 每月几号
                    }
                }
                return "";
            }
        });

        // LineDataSet
        LineDataSet lineDataSet = new LineDataSet(entryList, "label1");
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER); // 变线弯曲
        lineDataSet.setLineWidth(2f); // 线宽
        int lineColor = ContextCompat.getColor(this, R.color.colorPrimary);
        lineDataSet.setColor(lineColor);// 线色
        lineDataSet.setCircleColor(lineColor);
        lineDataSet.setValueTextColor(lineColor);
        lineDataSet.setValueTextSize(12f);
        lineDataSet.setDrawCircles(true);
        lineDataSet.setDrawCircleHole(true);// 是否有空心
        lineDataSet.setCircleHoleRadius(2f);// 空心半径
        lineDataSet.setCircleRadius(4f);

        //Highlight
        lineDataSet.setHighlightEnabled(true);
        lineDataSet.setHighlightLineWidth(1f);
        lineDataSet.enableDashedHighlightLine(10f, 5f, 0f);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setHighLightColor(lineColor);


        // 不显示每个点的Y值
        lineDataSet.setValueFormatter(new ValueFormatter() {
            // Per-point value labels are blanked. The selected value appears in tvTotalMoney1
            // instead.
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });

        // LineData
        LineData lineData = new LineData(lineDataSet);
        // The data must be set before applyChartFill, which reads the first data set back from the
        // chart and does nothing if there is none.
        binding.lineChart1.setData(lineData);

        // 填充下部区域
        applyChartFill(binding.lineChart1);

        // 移动视图到末尾
        binding.lineChart1.moveViewToX(lineDataSet.getEntryCount());

        // For chartType 5 the value is shown as a whole number with grouping, e.g. 12345 as
        // "12,345". Other types show two decimals, e.g. "1,234.50". Locale.US fixes the comma as
        // the grouping mark and the dot as the decimal mark.
        binding.lineChart1.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (chartType == 5) {
                    binding.tvTotalMoney1.setText(String.format(Locale.US, "%,d", (int) e.getY()));
                } else {
                    binding.tvTotalMoney1.setText(String.format(Locale.US, "%,.2f", e.getY()));
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // 默认选择显示
        binding.lineChart1.postDelayed(() -> ChartActivity.this.highlightLastChart1(lineDataSet), 500L);
    }


    /**
     * Plots each item's percent against its index. The left axis is fixed at 0 to 100 and labelled
     * with a "%" suffix. The empty-list handling, the viewport reset and the x-axis labels follow
     * the same rules as the first chart.
     */
    private void renderLineChart2(List<GymChartVo> voList) {
        if (voList == null || voList.isEmpty()) {
            binding.lineChart2.setNoDataText(getString(R.string.only_no_info));
            binding.lineChart2.setNoDataTextColor(ContextCompat.getColor(this, R.color.hintColor));
            binding.lineChart2.clear();
            binding.tvTotalMoney2.setText("");
            return;
        }

        binding.lineChart2.clear();
        binding.lineChart2.setScaleMinima(1f, 1f);
        binding.lineChart2.getViewPortHandler().refresh(new Matrix(), binding.lineChart2, true);
        binding.lineChart2.setDescription(null);
        binding.lineChart2.setDrawGridBackground(false);
        binding.lineChart2.setDrawBorders(false);
        binding.lineChart2.setDragEnabled(true);
        binding.lineChart2.setTouchEnabled(true);
        binding.lineChart2.setScaleEnabled(false);// 禁止坐标轴缩放
        binding.lineChart2.setDoubleTapToZoomEnabled(false);// 禁止双击缩放
        binding.lineChart2.animateY(1000);
        binding.lineChart2.animateX(1000);
        binding.lineChart2.setExtraLeftOffset(12f);
        binding.lineChart2.zoom(1f, 1f, 0f, 0f);

        //XAxis
        final XAxis xAxis = binding.lineChart2.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        if (dateMode == 3) { // 斜着显示标签
            xAxis.setLabelRotationAngle(30);
        } else {// 横向显示
            xAxis.setLabelRotationAngle(0);
        }
        xAxis.setAxisMinimum(0f);// 从0开始
        xAxis.setGranularity(1f);// 最小间隔
        xAxis.setDrawAxisLine(true);// 轴线
        xAxis.setAxisLineWidth(1f);// 轴线宽度
        xAxis.setLabelCount(6);// 只显示6个坐标值
        xAxis.setAxisLineColor(ContextCompat.getColor(this, R.color.textColor));
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.textColor2));

        // AxisRight
        YAxis axisRight = binding.lineChart2.getAxisRight();
        axisRight.setDrawGridLines(false);
        axisRight.setEnabled(false);

        // Legend
        Legend legend = binding.lineChart2.getLegend();
        legend.setForm(Legend.LegendForm.LINE);// 格式
        legend.setEnabled(false);

        final List<Entry> entryList = new ArrayList<>();
        for (int i = 0; i <= voList.size() - 1; i++) {
            // The percent is plotted unscaled, matching the fixed 0 to 100 axis.
            float yVal = voList.get(i).getPercent();
            AdminEntry entry = new AdminEntry(i, yVal);
            entry.timeStr = voList.get(i).getTimestamp();
            entryList.add(entry);
        }

        // AxisLeft
        YAxis axisLeft = binding.lineChart2.getAxisLeft();
        axisLeft.setDrawGridLines(false);
        axisLeft.setDrawAxisLine(true);
        axisLeft.setAxisLineWidth(1f);
        axisLeft.setAxisLineColor(ContextCompat.getColor(this, R.color.textColor));
        axisLeft.setTextColor(ContextCompat.getColor(this, R.color.textColor2));
        axisLeft.setAxisMinimum(0f);
        // 设置左轴最大值
        axisLeft.setAxisMaximum(100);
        axisLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The value is truncated before the zero test, so any label below 1 is also blank.
                int val = (int) value;
                if (val == 0) return "";
                return val + "%";// 每个坐标的值
            }
        });

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                if (entryList.isEmpty() || index < 0 || index > entryList.size() - 1)
                    return "";
                AdminEntry entry = (AdminEntry) entryList.get(index);
                if (entry.timeStr != 0) {
                    if (dateMode == 2) {
                        return String.valueOf(DateUtils.getMonth(entry.timeStr));
                    } else if (dateMode == 3) {
                        return String.valueOf(DateUtils.getYear(entry.timeStr));
                    } else { //按时间选择或选择日
                        return String.valueOf(DateUtils.getDayOfMonth(entry.timeStr)); // day of month 每月几号
                    }
                }
                return "";
            }
        });

        // LineDataSet
        LineDataSet lineDataSet = new LineDataSet(entryList, "label2");
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER); // 变线弯曲
        lineDataSet.setLineWidth(2f); // 线宽
        int lineColor = ContextCompat.getColor(this, R.color.colorPrimary);
        lineDataSet.setColor(lineColor);// 线色
        lineDataSet.setCircleColor(lineColor);
        lineDataSet.setValueTextColor(lineColor);
        lineDataSet.setValueTextSize(12f);
        lineDataSet.setDrawCircles(true);
        lineDataSet.setDrawCircleHole(true);// 是否有空心
        lineDataSet.setCircleHoleRadius(2f);// 空心半径
        lineDataSet.setCircleRadius(4f);

        //Highlight
        lineDataSet.setHighlightEnabled(true);
        lineDataSet.setHighlightLineWidth(1f);
        lineDataSet.enableDashedHighlightLine(10f, 5f, 0f);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setHighLightColor(lineColor);


        // 不显示每个点的Y值
        lineDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });

        // LineData
        LineData lineData = new LineData(lineDataSet);
        binding.lineChart2.setData(lineData);

        // 填充下部区域
        applyChartFill(binding.lineChart2);

        // 移动视图到末尾
        binding.lineChart2.moveViewToX(lineDataSet.getEntryCount());
        binding.lineChart2.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The selected percent is truncated to an int before it fills the num_tab format
                // string.
                binding.tvTotalMoney2.setText(String.format(getString(R.string.num_tab), (int) e.getY()));
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // 默认选择显示
        binding.lineChart2.postDelayed(() -> highlightLastChart2(lineDataSet), 500L);

    }

    /**
     * Fills the area under the first data set with the bg_fill_chart drawable. It has no effect
     * when the chart has no data. The cast assumes that data set is a LineDataSet, which holds for
     * both renderers here.
     */
    public void applyChartFill(LineChart lineChart) {
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            ILineDataSet iLineDataSet = lineChart.getData().getDataSetByIndex(0);
            LineDataSet lineDataSet = (LineDataSet) iLineDataSet;
            lineDataSet.setDrawFilled(true);
            lineDataSet.setFillDrawable(ContextCompat.getDrawable(ChartActivity.this, R.drawable.bg_fill_chart));
        }
    }

    /**
     * Maps the radio buttons, in their order, to dateMode 1, 2 and 3. An unknown id keeps the
     * current mode but still reloads.
     */
    private void onDateModeChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_day) {
            dateMode = 1;
        } else if (checkedId == R.id.rb_mon) {
            dateMode = 2;
        } else if (checkedId == R.id.rb_year) {
            dateMode = 3;
        }
        // The titles and units change before the request, so they match the new mode while it
        // loads.
        updateTitles();
        loadChartData();
    }

    /**
     * Runs 500 ms after rendering, through postDelayed. The x position entryCount - 1 is the last
     * index, because entries use x = 0 to n-1. Highlighting it notifies the selection listener, so
     * tvTotalMoney1 shows the last point's value by default.
     */
    private void highlightLastChart1(LineDataSet lineDataSet) {
        binding.lineChart1.highlightValue(lineDataSet.getEntryCount() - 1, 0);
    }

    /**
     * Same as highlightLastChart1, but it selects the last percent point so tvTotalMoney2 starts
     * filled.
     */
    private void highlightLastChart2(LineDataSet lineDataSet) {
        binding.lineChart2.highlightValue(lineDataSet.getEntryCount() - 1, 0);
    }

    /**
     * Sets the chart titles and units by chartType group: 1 and 2; 3, 4, 7, 8 and 9; and 5. Any
     * other type leaves them unchanged. The average-style units replace the plain ones only
     * outside range mode and only for dateMode 2 or 3. The hint lines are filled last from
     * dateMode alone.
     */
    private void updateTitles() {
        if (chartType == 1 || chartType == 2) {
            binding.tvTitle1.setText(chartType == 1 ? R.string.order_count_title : R.string.order_elec_title);
            binding.tvUnit1.setText(R.string.yuan_unit);
            if (selectYMD != 1) {
                if (dateMode == 2) {
                    binding.tvUnit1.setText(R.string.yuan_mon_average);
                } else if (dateMode == 3) {
                    binding.tvUnit1.setText(R.string.yuan_day_average);
                }
            }
        } else if (chartType == 3 || chartType == 4
                || chartType == 7 || chartType == 8 || chartType == 9) {
            // Nested choice: 3, 4, 7 and 8 each pick their own title, and any other type in this
            // branch (only 9 reaches it) gets the commission title.
            binding.tvTitle1.setText(chartType == 3 ? R.string.order_money_title
                    : (chartType == 4 ? R.string.order_card_title :
                    (chartType == 7 ? R.string.order_person_money :
                    (chartType == 8 ? R.string.order_refund_money : R.string.order_commission_money))));
            binding.tvTitle2.setText(R.string.order_gym_incom);
            binding.tvUnit1.setText(R.string.yuan_unit);
            binding.tvUnit2.setText(R.string.num_unit);
            if (selectYMD != 1) {
                if (dateMode == 2) {
                    binding.tvUnit1.setText(R.string.yuan_mon_average);
                    binding.tvUnit2.setText(R.string.each_mon_average);
                } else if (dateMode == 3) {
                    binding.tvUnit1.setText(R.string.yuan_day_average);
                    binding.tvUnit2.setText(R.string.each_day_average);
                }
            }
        } else if (chartType == 5) {
            binding.tvTitle1.setText(R.string.gym_total_count);
            binding.tvTitle2.setText(R.string.visitor_total_count);
            binding.tvUnit1.setText(R.string.gym_unit);
            binding.tvUnit2.setText(R.string.num_unit);
            if (selectYMD != 1) {
                if (dateMode == 2) {
                    binding.tvUnit1.setText(R.string.gym_mon_average);
                    binding.tvUnit2.setText(R.string.each_mon_average);
                } else if (dateMode == 3) {
                    binding.tvUnit1.setText(R.string.gym_day_average);
                    binding.tvUnit2.setText(R.string.each_day_average);
                }
            }
        }
        // Mode 1 shows the year and month, mode 2 shows only the year, and modes 0 and 3 clear
        // both hints.
        if (dateMode == 1) {
            binding.tvHint1.setText(String.format(getString(R.string.year_month), year, month));
            binding.tvHint2.setText(String.format(getString(R.string.year_month), year, month));
        } else if (dateMode == 2) {
            binding.tvHint1.setText(String.format(getString(R.string.year_tab), year));
            binding.tvHint2.setText(String.format(getString(R.string.year_tab), year));
        } else {
            binding.tvHint1.setText("");
            binding.tvHint2.setText("");
        }
    }
}
