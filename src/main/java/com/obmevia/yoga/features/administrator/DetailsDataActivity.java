/*
 * Shows a per-type detail list of gym data for one gym or city, queried by a day range, a month or
 * a year. The AdminModel passed by start() seeds the period and type in initData. Changing the
 * radio group, picking from a popup or picking a date rewrites the shared period fields and calls
 * loadData, which turns them into query strings and fills the adapter. Tapping a row copies the
 * same fields into chartModel and opens ChartActivity for that row's type, so the chart uses the
 * period currently shown.
 */
package com.obmevia.yoga.features.administrator;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivityAdminDetailBinding;
import com.obmevia.yoga.features.administrator.adapter.AdminDetailAdapter;
import com.obmevia.yoga.features.administrator.view.DayPopupWindow;
import com.obmevia.yoga.features.administrator.view.MonPopupWindow;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IAdminService;
import com.obmevia.yoga.net.model.admin.AdminModel;
import com.obmevia.yoga.net.model.admin.ChartModel;
import com.obmevia.yoga.net.model.admin.GymDataDetailVo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import app.storage.ClickThrottle;
import app.storage.DateUtils;
import app.storage.LayoutAnimations;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

import toast.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class DetailsDataActivity extends TitleBarActivity<ActivityAdminDetailBinding> implements View.OnClickListener {
    /**
     * Gym and city identity sent with every request and chart; it stays null when the launching
     * intent carries no extra.
     */
    private AdminModel model;
    private int selectType = 1;//选择类型，1是日，2是月，3是年
    private int year = DateUtils.getYear(System.currentTimeMillis());//默认年份
    private int mon = DateUtils.getMonth(System.currentTimeMillis());//默认月份
    private long startTime = System.currentTimeMillis();// 默认日期
    private long endTime = System.currentTimeMillis();//结束日期
    private AdminDetailAdapter adapter;//适配器
    /**
     * Last picked list positions in the month and year popups, handed back to MonPopupWindow so it
     * can reopen at that pick; -1 until a pick or the launching model sets one.
     */
    private int monPos = -1;
    private int yearPos = -1;
    private ChartModel chartModel;//图表查询条件
    /**
     * Query period strings built by loadData from selectType; as fields they keep the last values
     * sent.
     */
    String queryStart;
    String queryEnd;

    /**
     * Any id other than the three buttons leaves selectType unchanged but still refreshes the
     * label and reloads.
     */
    private void onDateTypeChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_day) {
            selectType = 1;
        } else if (checkedId == R.id.rb_mon) {
            selectType = 2;
        } else if (checkedId == R.id.rb_year) {
            selectType = 3;
        }
        updateTimeText();
        loadData();
    }

    //点击指定类型
    private void onItemClicked(RecyclerView recyclerView, View itemView, int position) {
        // Drops taps that ClickThrottle reports as too close to the previous one, so a double tap
        // cannot open two chart screens.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        GymDataDetailVo detailVo = adapter.getItem(position);
        openChart(detailVo.getType());
    }

    //选择月份就是修改选中的日期
    private void onMonSelected(boolean mon, int position, int value) {
        // The parameter mon shadows the field, hence this.mon; true means a month pick and false a
        // year pick, and the list position is kept so the picker can reopen there.
        if (mon) {
            this.mon = value;
            monPos = position;
        } else {
            year = value;
            yearPos = position;
        }
        updateTimeText();
        loadData();
    }

    //选择开始日期或者结束日期
    private void onDaySelected(boolean startDay, long date) {
        // Day mode shows the range on the start and end labels, so the date is formatted there
        // directly and updateTimeText is not needed.
        if (startDay) {
            startTime = date;
            binding.tvStartTime.setText(DateUtils.formatChineseDate(date));
        } else {
            endTime = date;
            binding.tvEndTime.setText(DateUtils.formatChineseDate(date));
        }
        loadData();
    }

    /**
     * 更新日期
     */
    private void updateTimeText() {
        // In day mode the period label is hidden because tvStartTime and tvEndTime carry the
        // range; in month and year mode it shows the formatted period and is the view onClick
        // opens a picker from.
        binding.tvTime.setVisibility(selectType == 1 ? View.GONE : View.VISIBLE);
        if (selectType == 2) {
            binding.tvTime.setText(String.format(getString(R.string.format_dialog_mon), year, mon));
        } else if (selectType == 3) {
            binding.tvTime.setText(String.format(getString(R.string.format_dialog_year), year));
        }
    }

    /**
     * 显示选择月份 年份
     */
    private void showMonPicker(boolean mon) {
        // One popup class serves both pickers; the flag chooses month or year and the matching
        // saved position.
        MonPopupWindow popupWindow = new MonPopupWindow(this, mon, mon ? monPos : yearPos);
        popupWindow.setOnSelectedListener((position, value) -> onMonSelected(mon, position, value));
        new XPopup.Builder(this)
                .atView(binding.tvStartTime)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(popupWindow)
                .show();
    }

    /**
     * 显示日期 初始是现在日期
     */
    private void showDayPicker(boolean startDay) {
        // Both ends are passed so the popup knows the current range; startDay says which end a
        // pick replaces.
        DayPopupWindow popupWindow = new DayPopupWindow(this, startTime, endTime, startDay);
        popupWindow.setOnSelectedListener(date -> onDaySelected(startDay, date));
        new XPopup.Builder(this)
                .atView(binding.tvStartTime)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(popupWindow)
                .show();
    }

    public static void start(Context context, AdminModel model) {
        Intent intent = new Intent(context, DetailsDataActivity.class);
        // AdminModel goes in as a Serializable extra under key_data, which initData reads back.
        intent.putExtra("key_data", model);
        context.startActivity(intent);
    }

    /**
     * 打开图表界面
     */
    private void openChart(int type) {
        // The ChartModel is reused across taps and overwritten field by field, so every value
        // below reflects the period at the moment of the tap.
        if (null == chartModel) {
            chartModel = new ChartModel();
        }
        chartModel.year = this.year;
        chartModel.mon = this.mon;
        chartModel.selectYMD = this.selectType;
        chartModel.startTime = this.startTime;
        chartModel.endTime = this.endTime;
        chartModel.gymId = model.gymId;
        chartModel.type = type;
        chartModel.gymName = model.gymName;
        chartModel.isCity = model.isCity;
        chartModel.cityId = model.cityId;
        ChartActivity.start(this, chartModel);
    }

    @Override
    protected void initView() {
        binding.tvStartTime.setOnClickListener(this);
        binding.tvEndTime.setOnClickListener(this);
        binding.tvTime.setOnClickListener(this);
        adapter = new AdminDetailAdapter(this);
        adapter.setOnItemClickListener(this::onItemClicked);
        binding.recyclerView.setAdapter(adapter);
    }

    //网络请求 加载数据
    public void loadData() {
        // Day mode sends both ends through formatCompactDate. Month mode sends the year followed
        // by a two-digit month, so mon 7 becomes "07" and mon 11 stays "11". Year mode sends only
        // the year. Month and year mode both send "0" as the end.
        if (selectType == 1) {
            queryStart = DateUtils.formatCompactDate(startTime);
            queryEnd = DateUtils.formatCompactDate(endTime);
        } else if (selectType == 2) {
            queryStart = String.valueOf(year) + (mon < 10 ? "0" + mon : mon);
            queryEnd = "0";
        } else if (selectType == 3) {
            queryStart = String.valueOf(year);
            queryEnd = "0";
        }
        showLoading();
        // The request runs on the io scheduler and the observer on the main thread, so the binding
        // and adapter can be touched in the callbacks.
        RetrofitUtil.getInstance().getProxy(IAdminService.class)
                .getAdminDetail(
                model.gymId,
                queryStart,
                queryEnd,
                selectType,
                model.isCity,
                model.cityId
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<List<GymDataDetailVo>>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        // On failure the list is hidden rather than cleared, and the error message
                        // is shown as a toast.
                        binding.recyclerView.setVisibility(View.GONE);
                        ToastUtil.show(e.getMessage());
                    }


                    @Override
                    public void onNext(@NonNull HttpResponse<List<GymDataDetailVo>> listHttpResponse) {
                        dismissLoading();
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        // A null or empty result clears the old rows, so a period with no data
                        // does not show the previous period's rows.
                        if (listHttpResponse.getData() == null || listHttpResponse.getData().isEmpty()) {
                            if (null != adapter) {
                                adapter.clearData();
                            }
                            return;
                        }
                        LayoutAnimations.applyLayoutAnimationReverse(DetailsDataActivity.this,
                                binding.recyclerView);
                        adapter.setData(listHttpResponse.getData());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        // The start and end labels open the day picker. The period label opens the month picker in
        // mode 2 and the year picker in mode 3, and does nothing in day mode.
        if (view == binding.tvStartTime) {
            showDayPicker(true);
        } else if (view == binding.tvEndTime) {
            showDayPicker(false);
        } else if (view == binding.tvTime) {
            if (selectType == 2) {
                showMonPicker(true);
            } else if (selectType == 3) {
                showMonPicker(false);
            }
        }
    }

    @Override
    protected void initData() {
        model = (AdminModel) getIntent().getSerializableExtra("key_data");
        if (model == null) {
            return;
        }
        chartModel = new ChartModel();
        // Only the fields for the incoming type are copied; the others keep their current-time
        // defaults.
        selectType = model.selectYMD;
        String title = model.gymName;
        if (selectType == 1) {
            startTime = model.startTime;
            endTime = model.endTime;
        } else if (selectType == 2) {
            year = model.year;
            mon = model.mon;
            monPos = model.monPos;
        } else if (selectType == 3) {
            year = model.year;
            yearPos = model.yearPos;
        }
        setTitle(title);
        binding.tvStartTime.setText(DateUtils.formatChineseDate(startTime));
        binding.tvEndTime.setText(DateUtils.formatChineseDate(endTime));
        // The listener is set before a button is checked, so when checking changes the selection,
        // onDateTypeChanged runs and makes the first loadData call.
        binding.rbDate.setOnCheckedChangeListener(this::onDateTypeChanged);
        if (selectType == 2) {
            binding.rbMon.setChecked(true);
        } else if (selectType == 3) {
            binding.rbYear.setChecked(true);
        } else {
            binding.rbDay.setChecked(true);
        }
    }
}
