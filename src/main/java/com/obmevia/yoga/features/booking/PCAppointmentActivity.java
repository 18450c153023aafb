/*
 * Books a private coaching session. The user picks a start time, a duration drives a room lookup,
 * the chosen room drives a card lookup, and the confirm button submits everything. Each step
 * writes shared fields such as appointTime, roomId, cards, selectedCard, cardSn and duration.
 * resetSelection clears room and card whenever an earlier choice changes, so a later choice never
 * outlives a new time, duration or room. The room arrives as a LiveEventBus event, and the card
 * comes from SelectCardDialog or is picked automatically. After a successful submit, a card check
 * may offer a purchase before the screen moves to MyCourseActivity.
 */
package com.obmevia.yoga.features.booking;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.view.TimePickerView;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivityAppointClassBinding;
import com.obmevia.yoga.features.coach.CoachRoomSelectActivity;
import com.obmevia.yoga.features.dialog.SelectCardDialog;
import com.obmevia.yoga.features.main.MainActivity;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.BaseResponse;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IBookService;
import com.obmevia.yoga.net.event.Event;
import com.obmevia.yoga.net.model.book.YogaCardVo;
import com.obmevia.yoga.net.model.coach.SelectRoomVo;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.tencent.mmkv.MMKV;

import app.common.ActivityStack;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import toast.ToastUtil;

import app.storage.ClickThrottle;
import app.storage.DateUtils;

/**
 * 预约私教
 *
 */
public class PCAppointmentActivity extends TitleBarActivity<ActivityAppointClassBinding> implements View.OnClickListener {

    /**
     * Every request divides this by 1000 to send seconds, e.g. 90,000 ms goes out as 90.
     */
    private long appointTime;// 上课时间的毫秒时间戳
    /**
     * 时间选择器
     */
    private TimePickerView timePicker;
    /**
     * 可选择的房间
     */
    private List<SelectRoomVo> rooms;
    /**
     * 选择好的房间id
     */
    private int roomId;
    /**
     * 私教id
     */
    private String coachId;
    /**
     * 卡号
     */
    private String cardSn;
    /**
     * 可用的卡
     */
    private List<YogaCardVo> cards;

    /**
     * Read from the default MMKV at start and passed unchanged to DiscountsBuyCardActivity when
     * the purchase offer is accepted.
     */
    private String gearsIds;

    /**
     * 当前选择好的卡
     */
    private YogaCardVo selectedCard;
    /**
     * 默认选择的index
     */
    private int cardIndex = 0;

    /**
     * 上课时长分钟
     */
    private String duration;

    /**
     * 门店id
     */
    private int venueId;

    /**
     * Collects the room, card and submit subscriptions so onDestroy can dispose every pending
     * request at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Besides toggling the confirm button, this refreshes the duration field that
     * submitAppointment sends, so the submitted value is the text as of the last edit or
     * selection. The button is enabled only when the duration, room and card texts are all
     * non-blank. For example, after resetSelection blanks room and card, the next call disables
     * it.
     */
    private void updateAffirmEnabled() {
        //自定义时长
        duration = binding.etDuration.getText().toString().trim();
        String room = binding.tvRoom.getText().toString().trim();
        String card = binding.tvCard.getText().toString().trim();

        boolean b = !(duration.isEmpty() || room.isEmpty() || card.isEmpty());
        binding.tvAffirm.setEnabled(b);
    }

    /**
     * The time travels as the "time" extra. Without it, initView reads 0 and initTimePicker falls
     * back to the current time.
     */
    public static void start(Context context, long appointTime) {
        Intent starter = new Intent(context, PCAppointmentActivity.class).putExtra("time", appointTime);
        context.startActivity(starter);
    }

    @Override
    protected void initView() {
        appointTime = getIntent().getLongExtra("time", 0);
        // The venue id comes from a separate MMKV instance, while the coach and gear ids come from
        // the default one.
        venueId = MMKV.mmkvWithID("base_id").decodeInt("pc_venueId");
        coachId = MMKV.defaultMMKV().decodeString("coachId");                  //私教Id
        gearsIds = MMKV.defaultMMKV().decodeString("gearsIds");                 //挡位

        binding.tvPhoneName.setVisibility(View.GONE);
        binding.tvHint.setVisibility(View.VISIBLE);
        // The duration box is disabled, so its text changes only through the setText in initData.
        binding.etDuration.setEnabled(false);

        binding.tvCard.setHint(2131887147);
        binding.tvTime.setOnClickListener(this);
        binding.tvRoom.setOnClickListener(this);
        binding.tvCard.setOnClickListener(this);
        binding.tvAffirm.setOnClickListener(this);

        /*自定义时长---开始*/
        binding.etDuration.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Every duration change clears room and card because room availability depends on
            // duration, and a non-empty value also starts a new room lookup. loadRooms is
            // asynchronous, so the reset below runs before its reply arrives.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    loadRooms();
                }
                resetSelection();
                updateAffirmEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        /*自定义时长---结束*/
    }

    @Override
    protected void initData() {
        initTimePicker();
        setTitle(DateUtils.formatMonthDayChinese(appointTime));
        // Setting the default of 60 just below fires the duration watcher registered in initView,
        // and that watcher performs the first room lookup.
        binding.tvTime.setText(DateUtils.formatTimeHm(appointTime));
        // 默认时长选择60分钟

        binding.etDuration.setText(String.valueOf(60));

        // 选择房间
        LiveEventBus.get(Event.SelectRoomEvent.class).observe(this, event -> onRoomSelected(event));
    }

    /**
     * resetSelection must run before the new room is written, because it blanks tvRoom and roomId;
     * in the reverse order the chosen room would be erased. The filled tvRoom then lets
     * loadUserCards pass its guard and fetch cards for this room.
     */
    private void onRoomSelected(Event.SelectRoomEvent event) {
        // 选中了房间
        resetSelection();
        roomId = event.roomId;
        binding.tvRoom.setText(event.room);

        updateAffirmEnabled();
        // 加载卡片
        loadUserCards();
    }

    /**
     * 初始化时间选择器
     */
    private void initTimePicker() {
        // 默认选中的时间
        Calendar selectedDate = Calendar.getInstance();
        // With no time from the intent the picker starts at now. Otherwise the calendar is cleared
        // so seconds and milliseconds are zero, and DateUtils' month is reduced by one to fit
        // Calendar's zero-based months.
        if (appointTime > 0) {
            selectedDate.clear();
            selectedDate.set(DateUtils.getYear(appointTime),
                    DateUtils.getMonth(appointTime) - 1,
                    DateUtils.getDayOfMonth(appointTime),
                    DateUtils.getHourOfDay(appointTime),
                    DateUtils.getMinute(appointTime));
        }
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so these bounds fall on the first day of the second
        // month and of the twelfth month of those years. The other fields keep the current time.
        startDate.set(2020, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 11, 1);
        // 时间选择器
        timePicker = new TimePickerBuilder(this, (date, v) -> onTimeSelected(date, v))
                .setType(new boolean[]{false, false, false, true, true, false})// 分别对应年月日时分秒
                .setCancelText(getString(2131886153))//取消按钮文字
                .setContentTextSize(18)
                .isCyclic(true)// 是否可循环滚动
                .setOutSideCancelable(false)
                .setLineSpacingMultiplier(2.5f)
                .setSubmitColor(getResources().getColor(2131099721))
                .setCancelColor(getResources().getColor(2131099742))
                .setTextColorCenter(getResources().getColor(2131099742))
                .setTitleColor(getResources().getColor(2131099742))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel(null, null, null, "", "", null)
                .isCenterLabel(false)
                .isDialog(false)
                .setDividerColor(getResources().getColor(2131099727))// 分隔线的颜色
                .setDecorView(binding.rootRl)
                .build();
    }

    /**
     * A pick 4 minutes ahead gives 240000, which is not above 300000, so it is rejected with a
     * toast and appointTime, room and card stay untouched. An accepted time clears room and card
     * and looks up rooms for the new slot.
     */
    private void onTimeSelected(Date date, View v) {
        // 选中了时间, 需晚于当前时间5分钟以上
        if (date.getTime() - System.currentTimeMillis() > 300000L) {
            appointTime = date.getTime();
            binding.tvTime.setText(DateUtils.formatTimeHm(appointTime));
            resetSelection();

            // 加载房间
            loadRooms();
        } else {
            ToastUtil.showTextRes(2131886296);
        }
    }

    /**
     * 加载可选的房间
     */
    public void loadRooms() {
        // Nothing is requested while the duration is blank. An empty list only shows tvRoomEmpty,
        // which also keeps onClick from opening the room screen. A non-success response returns
        // without changing anything.
        String duration = binding.etDuration.getText().toString().trim();
        if (duration.isEmpty()) return;
        disposables.add(RetrofitUtil.getInstance().getProxy(IBookService.class)
                .getRoom(appointTime / 1000L, binding.etDuration.getText().toString().trim(),
                        String.valueOf(venueId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<HttpResponse<List<SelectRoomVo>>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtil.showText(e.getMessage());
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<List<SelectRoomVo>> response) {
                        if (!response.success()) {
                            return;
                        }
                        if (response.getData() == null || response.getData().isEmpty()) {
                            // 该时段没有房间可选
                            binding.tvRoomEmpty.setVisibility(View.VISIBLE);
                        } else {
                            rooms = response.getData();
                            binding.tvRoomEmpty.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 加载卡片
     */
    public void loadUserCards() {
        // Cards depend on the room, so nothing loads until tvRoom has text. roomId and appointTime
        // in seconds are sent together with coachId.
        if (TextUtils.isEmpty(binding.tvRoom.getText().toString())) {
            return;
        }
        showLoading();
        disposables.add(RetrofitUtil.getInstance().getProxy(IBookService.class)
                .getUserCard(coachId, roomId, appointTime / 1000L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<HttpResponse<List<YogaCardVo>>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        ToastUtil.showText(e.getMessage());
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<List<YogaCardVo>> response) {
                        dismissLoading();
                        // The reply replaces cards even when it is null. A single card is chosen
                        // automatically. Several cards open the dialog with cardIndex as its
                        // default, which resetSelection has set to 0.
                        cards = response.getData();
                        if (cards == null || cards.isEmpty()) {
                            // 该时段没有可用的卡
                            ToastUtil.showTextRes(2131887211);
                        } else if (cards.size() > 1) {
                            // 多张卡，弹出选择卡片弹框
                            showCardDialog();
                        } else {
                            // 有一张卡，直接显示
                            selectedCard = cards.get(0);
                            cardSn = selectedCard.getCardSn();
                            binding.tvCard.setText(selectedCard.getCardName());

                            updateAffirmEnabled();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickThrottle.isFastClick() flags are ignored for every view handled here.
        if (ClickThrottle.isFastClick()) return;
        if (v == binding.tvTime) {
            // 显示时间选择器
            hideKeyboard(v);
            if (timePicker != null) {
                timePicker.show();
            }
        } else if (v == binding.tvRoom) {
            // 显示房间列表
            hideKeyboard(v);
            String duration = binding.etDuration.getText().toString().trim();
            if (duration.isEmpty()) {
                // 时长没有选择
                ToastUtil.showTextRes(2131886704);
                return;
            }
            // The room screen opens only when the last lookup did not show tvRoomEmpty, and it
            // receives the rooms list from that lookup.
            if (binding.tvRoomEmpty.getVisibility() == View.GONE) {
                CoachRoomSelectActivity.start(this, rooms);
            }
        } else if (v == binding.tvCard) {
            // 显示卡片列表
            if (cards == null || cards.isEmpty()) {
                if (TextUtils.isEmpty(binding.tvRoom.getText().toString())) {
                    // 房间没有选择
                    ToastUtil.showTextRes(2131887154);
                } else {
                    // 该时段没有可用的卡
                    ToastUtil.showTextRes(2131887155);
                }
            } else {
                showCardDialog();
            }
        } else if (v == binding.tvAffirm) {
            // 确认
            int hourOfDay = DateUtils.getHourOfDay(System.currentTimeMillis());
            // From hour 21 onward a confirmation popup must be accepted before submitting. For
            // example, at 20:59 the hour is 20 and the booking is sent directly, while at 21:00
            // the popup asks first.
            if (hourOfDay >= 21) {
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .asConfirm(getString(2131886685), getString(2131887306), getString(2131886333), getString(2131886391),
                                () -> {
                                    submitAppointment();
                                }, null, false)
                        .show();
            } else {
                submitAppointment();
            }
        }
    }

    public void submitAppointment() {
        showLoading();
        String remark = binding.tvRemark.getText().toString().trim();
        // duration here is the field last refreshed by updateAffirmEnabled, not re-read from the
        // box. A non-success response only dismisses loading, while success opens the success
        // dialog.
        disposables.add(RetrofitUtil.getInstance().getProxy(IBookService.class)
                .submitUserAppoint(appointTime / 1000L, duration, roomId, coachId, cardSn, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseResponse>() {
                    @Override
                    public void onNext(@NonNull BaseResponse response) {
                        dismissLoading();
                        if (!response.success()) {
                            return;
                        }
                        showCancelDialog();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        ToastUtil.showText(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 私教预约成功弹框
     */
    private void showCancelDialog() {
        CancelDialogFragment fragment = CancelDialogFragment.newInstance();
        fragment.setDialogType(12);
        // Confirming the dialog dismisses it and moves on to checkCardAndBook.
        fragment.setOnAffirmListener(() -> onCancelConfirmed(fragment));
        fragment.show(getSupportFragmentManager(), "CancelDialogFragment");
    }

    private void onCancelConfirmed(CancelDialogFragment fragment) {
        fragment.dismiss();
        checkCardAndBook();
    }

    /**
     * 检查所选的卡，然后作出提示
     */
    private void checkCardAndBook() {
        // Relies on selectedCard having been set by a single-card reply or by onCardSelected. The
        // counts are read from the card as loaded before this booking, so a times card with 2 gets
        // the one-left text and 1 gets the used-up text. Any other count, or a day card not under
        // 3 days, yields no text and goes straight to the course list.
        String desc = null;
        if (selectedCard.isTimesCard()) {
            if (selectedCard.getCounts() == 2) {
                // 次数卡，剩余2次
                desc = "当前私教卡次数还剩1次，现在点击购买当前教练私教卡有立减优惠，不要错过了哟";
            } else if (selectedCard.getCounts() == 1) {
                // 次数卡，剩余1次
                desc = "当前私教卡次数已经用完，现在点击购买当前教练私教卡有立减优惠，不要错过了哟";
            }
        } else if (selectedCard.isUnder3()) {
            // 天卡，剩余不足3天
            desc = "当前私教卡有效期少于3天，现在点击购买当前教练私教卡有立减优惠，不要错过了哟";
        }
        if (TextUtils.isEmpty(desc)) {
            MyCourseActivity.startWithType(PCAppointmentActivity.this, 1);
            ActivityStack.getInstance().finishActivitiesExcept(MainActivity.class);
        } else {
            // Back and outside touches cannot dismiss this popup, so one of its two actions must
            // be taken: confirm leads to the purchase and cancel leads to the course list.
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asConfirm("",desc, null, null, () -> goToPayCardThenCourses(), () -> goToCoursesAfterBuy(),
                            false,2131493008)
                    .show();
        }
    }

    private void goToPayCardThenCourses() {
        // The course list is started before the purchase screen so that it sits beneath it. It is
        // also passed to finishActivitiesExcept alongside MainActivity, unlike in
        // goToCoursesAfterBuy.
        MyCourseActivity.startWithType(this, 1);
        DiscountsBuyCardActivity.start(this, true, gearsIds);
        ActivityStack.getInstance().finishActivitiesExcept(MainActivity.class, MyCourseActivity.class);
    }

    private void goToCoursesAfterBuy() {
        MyCourseActivity.startWithType(this, 1);
        ActivityStack.getInstance().finishActivitiesExcept(MainActivity.class);
    }

    /**
     * 选择卡片弹框
     */
    private void showCardDialog() {
        // cardIndex preselects the previously chosen card. Back and outside touches do not dismiss
        // this popup.
        SelectCardDialog dialog = new SelectCardDialog(this, cards, cardIndex);
        dialog.setOnSelectedListener((card, index) -> onCardSelected(card, index));
        XPopup.Builder builder = new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false);
        builder.asCustom(dialog).show();
    }

    /**
     * 选择好了卡
     */
    private void onCardSelected(YogaCardVo card, int index) {
        // Keeps three fields in step: cardSn is what gets submitted, selectedCard is what
        // checkCardAndBook inspects, and cardIndex is what the dialog preselects next time.
        this.selectedCard = card;
        this.cardIndex = index;
        this.cardSn = card.getCardSn();
        binding.tvCard.setText(card.getCardName());
        updateAffirmEnabled();
    }

    @Override
    protected void onDestroy() {
        // Disposes pending room, card and submit requests before the view goes away, so their
        // callbacks do not run afterwards.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * 重置选择
     */
    private void resetSelection() {
        // Clears room and card state together, including the on-screen texts that
        // updateAffirmEnabled and loadUserCards test. Duration and appointTime are kept.
        cardIndex = 0;
        roomId = 0;
        cardSn = "";
        binding.tvRoom.setText("");
        binding.tvCard.setText("");
        cards = null;
        selectedCard = null;
    }

}
