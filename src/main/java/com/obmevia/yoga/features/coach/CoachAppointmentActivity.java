/*
 * Lets a coach book a session for a student: pick a start time and a duration, then a room, then a
 * student by phone and one of that student's cards, and submit. The choices depend on each other
 * in that order. Changing the time or the duration reloads the rooms and clears the room and card.
 * Choosing a room or a phone clears the card and, once both are set, fetches the student's cards
 * for that room. Room and phone choices come back from other screens as LiveEventBus events, and
 * confirm is enabled only when the duration, room, phone and card text are all non-empty.
 */
package com.obmevia.yoga.features.coach;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.view.TimePickerView;
import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivityAppointClassBinding;
import com.obmevia.yoga.features.dialog.SelectCardDialog;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.BaseResponse;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IBookService;
import com.obmevia.yoga.net.event.Event;
import com.obmevia.yoga.net.model.book.YogaCardVo;
import com.obmevia.yoga.net.model.coach.SelectRoomVo;
import com.obmevia.yoga.net.model.coach.StudentVo;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.tencent.mmkv.MMKV;

import app.storage.ClickThrottle;
import app.storage.DateUtils;

import io.reactivex.observers.DisposableObserver;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import io.reactivex.android.schedulers.AndroidSchedulers;
import picker.TimeWheelBuilder;
import io.reactivex.schedulers.Schedulers;
import toast.ToastUtil;

public class CoachAppointmentActivity extends TitleBarActivity<ActivityAppointClassBinding> implements View.OnClickListener {
    /**
     * duration is re-read from the input on every updateConfirmEnabled call and is the value
     * submitBooking sends; venueIds is read from local storage in initView.
     */
    private String duration, cardSn, venueIds, phone;
    private TimePickerView timePicker;
    /**
     * Start time in epoch milliseconds; requests send it divided by 1000.
     */
    private long selectedTime;
    /**
     * cardIndex is the preselected row in the card dialog; resetRoom sets roomId back to 0 when no
     * room is chosen.
     */
    private int cardIndex = 0, roomId = 0;
    private List<SelectRoomVo> rooms;
    private List<YogaCardVo> cards;

    /**
     * Clears the card and the phone label but keeps the room; cards are looked up per phone and
     * room, so a new phone invalidates the card.
     */
    private void resetCard() {
        cardSn = "";
        binding.tvPhoneName.setText("");
        binding.tvCard.setText("");
        cards = null;
    }

    private void updateConfirmEnabled() {
        // requireNonNull throws if the field has no Editable; the trimmed text is also kept for
        // submitBooking.
        duration = Objects.requireNonNull(binding.etDuration.getText()).toString().trim();
        String roomStr = binding.tvRoom.getText().toString().trim();
        String phoneStr = binding.tvPhoneName.getText().toString().trim();
        String cardStr = binding.tvCard.getText().toString().trim();
        boolean enabled = !duration.isEmpty()
                && !roomStr.isEmpty()
                && !phoneStr.isEmpty()
                && !cardStr.isEmpty();
        binding.tvAffirm.setEnabled(enabled);
    }

    /**
     * time is in milliseconds and becomes both the picker's initial value and the page title.
     */
    public static void start(Context context, long time) {
        Intent starter = new Intent(context, CoachAppointmentActivity.class);
        starter.putExtra("time", time);
        context.startActivity(starter);
    }

    @Override
    protected void initView() {
        // This is 0 when the extra is missing, and the picker then opens on the current time.
        selectedTime = getIntent().getLongExtra("time", 0);
        MMKV mkv = MMKV.mmkvWithID("base_id");
        venueIds = mkv.decodeString("venue_ids");
        binding.tvTime.setOnClickListener(this);
        binding.tvRoom.setOnClickListener(this);
        binding.tvCard.setOnClickListener(this);
        binding.tvPhoneName.setOnClickListener(this);
        binding.tvAffirm.setOnClickListener(this);
        binding.etDuration.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit that leaves text starts a room request; emptying the field skips the
                // request but still resets the room and card, which disables confirm.
                if (s.length() > 0) {
                    loadRooms();
                }
                // A room already chosen may not fit the new duration, so the room and card are
                // cleared; the rooms list is left for the pending response to replace.
                resetRoom();
                updateConfirmEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        // Without a start time the picker keeps the current date and time; clear() zeroes the
        // seconds and milliseconds, so only the fields set below remain.
        if (selectedTime > 0) {
            selectedDate.clear();
            // The month from DateUtils is shifted down by one to Calendar's zero-based month; for
            // example, a value of 3 becomes Calendar month 2.
            selectedDate.set(
                    DateUtils.getYear(selectedTime),
                    DateUtils.getMonth(selectedTime) - 1,
                    DateUtils.getDayOfMonth(selectedTime),
                    DateUtils.getHourOfDay(selectedTime),
                    DateUtils.getMinute(selectedTime)
            );
        }

        // The range bounds keep the time of day taken from getInstance, since set only replaces
        // year, month and day.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2020, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 11, 1);
        // only hour and minute wheels are shown
        timePicker = new TimeWheelBuilder(this, this::onTimeSelected)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setTitleText(getString(R.string.schedule))
                .setContentTextSize(18)
                .setCyclic(true)
                .setOutSideCancelable(false)
                .setLineSpacingMultiplier(2.5f)
                .setSubmitColor(getResources().getColor(R.color.key_color))
                .setCancelColor(getResources().getColor(R.color.text_dark_color))
                .setTitleColor(getResources().getColor(R.color.text_dark_color))
                .setTextColorCenter(getResources().getColor(R.color.text_dark_color))
                .setDate(selectedDate)
                .setRangeDate(startDate, endDate)
                .setLabel(null, null, null, "", "", null)
                .setCenterLabel(false)
                .setDialog(false)
                .setDividerColor(getResources().getColor(R.color.line_color))
                .setDecorView(binding.rootRl)
                .build();
    }

    @Override
    protected void initData() {
        initTimePicker();
        setTitle(DateUtils.formatMonthDayChinese(selectedTime));
        binding.tvTime.setText(DateUtils.formatTimeHm(selectedTime));
        // If the duration watcher is already attached, setting this text fires it and starts the
        // first room load with the 60-minute default.
        binding.etDuration.setText(String.valueOf(60));
        // The observers are tied to this activity as lifecycle owner, and they receive the results
        // picked on the room and phone screens.
        LiveEventBus.get(Event.SelectRoomEvent.class).observe(this, this::onRoomSelected);
        LiveEventBus.get(Event.PhoneNameEvent.class).observe(this, this::onPhoneSelected);
    }

    private void onRoomSelected(Event.SelectRoomEvent event) {
        // The whole room selection is cleared first, which also drops any card, and then the new
        // room is applied.
        resetRoom();
        roomId = event.roomId;
        binding.tvRoom.setText(event.room);
        updateConfirmEnabled();
        // Does nothing until a phone is also chosen.
        loadStudentByPhone();
    }

    private void onPhoneSelected(Event.PhoneNameEvent event) {
        // Only the card is dropped; the room stays, so the card lookup can run at once if a room
        // is already set.
        resetCard();
        phone = event.phone;
        binding.tvPhoneName.setText(String.format(getString(R.string.phone_name), event.name, phone));
        updateConfirmEnabled();
        loadStudentByPhone();
    }

    private void onTimeSelected(Date date, View v) {
        // Five minutes in milliseconds. The chosen time must be more than this ahead of now, so
        // picking a time 4 minutes away shows the toast and keeps the previous time.
        long diff = 5 * 60 * 1000;
        if ((date.getTime() - System.currentTimeMillis()) > diff) {
            selectedTime = date.getTime();
            binding.tvTime.setText(DateUtils.formatTimeHm(selectedTime));
            // Room availability depends on the start time, so the room and card are cleared and
            // the rooms reloaded.
            resetRoom();
            updateConfirmEnabled();
            loadRooms();
        } else {
            ToastUtil.showToast(R.string.time_valid);
        }
    }

    private void onCardSelected(YogaCardVo cardVo, int index) {
        // Stored so that reopening the dialog preselects this card.
        cardIndex = index;
        cardSn = cardVo.getCardSn();
        binding.tvCard.setText(cardVo.getCardName());
        updateConfirmEnabled();
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isFastClick()) {
            return;
        }

        if (v == binding.tvTime) {
            hideKeyboard(v);
            if (timePicker != null) {
                timePicker.show();
            }
        } else if (v == binding.tvRoom) {
            hideKeyboard(v);
            String timeStr = Objects.requireNonNull(binding.etDuration.getText()).toString().trim();
            if (timeStr.isEmpty()) {
                ToastUtil.showToast(R.string.input_desc);
                return;
            }
            // The room screen opens only while the empty label is hidden, and it receives rooms
            // exactly as it stands.
            if (binding.tvRoomEmpty.getVisibility() == View.GONE) {
                CoachRoomSelectActivity.start(this, rooms);
            }
        } else if (v == binding.tvCard) {
            // cards is filled only by loadStudentByPhone; without it, the toast says whether the
            // room or phone is missing or the student has no usable card.
            if (cards != null && !cards.isEmpty()) {
                showCardDialog();
            } else {
                String room = binding.tvRoom.getText().toString();
                String phoneName = binding.tvPhoneName.getText().toString();
                if (TextUtils.isEmpty(room) || TextUtils.isEmpty(phoneName)) {
                    ToastUtil.showToast(R.string.select_room_phone_hint);
                } else {
                    ToastUtil.showToast(R.string.no_valid_card);
                }
            }
        } else if (v == binding.tvAffirm) {
            // A tap reaches this only while the button is enabled, that is when all four fields
            // have text.
            submitBooking();
        } else if (v == binding.tvPhoneName) {
            SearchPhoneNameActivity.start(this);
        }
    }

    public void loadRooms() {
        String mDuration = Objects.requireNonNull(binding.etDuration.getText()).toString().trim();
        if (mDuration.isEmpty()) {
            return;
        }
        // Time is sent in seconds, together with the trimmed duration text and the stored venue
        // ids.
        RetrofitUtil.getInstance().getProxy(IBookService.class)
                .getRoom(selectedTime / 1000, binding.etDuration.getText().toString().trim(), venueIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<List<SelectRoomVo>>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtil.showText(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<List<SelectRoomVo>> response) {
                        // A response flagged as failed is dropped silently; only transport errors
                        // reach onError.
                        if (!response.success()) {
                            return;
                        }

                        if (response.getData() == null || response.getData().isEmpty()) {
                            // rooms keeps its previous list here, but the visible empty label
                            // stops onClick from opening the room screen.
                            binding.tvRoomEmpty.setVisibility(View.VISIBLE);
                        } else {
                            rooms = response.getData();
                            binding.tvRoomEmpty.setVisibility(View.GONE);
                        }
                    }
                });
    }

    public void loadStudentByPhone() {
        String room = binding.tvRoom.getText().toString();
        // The card lookup needs both a room name and a phone; each selection handler calls this,
        // so whichever choice comes second triggers it.
        if (TextUtils.isEmpty(room) || TextUtils.isEmpty(phone)) {
            return;
        }
        showLoading();
        RetrofitUtil.getInstance().getProxy(IBookService.class)
                .getByPhone(phone, roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<StudentVo>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Loading is dismissed on both the error path and the response path.
                        dismissLoading();
                        ToastUtil.showText(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<StudentVo> response) {
                        dismissLoading();
                        if (!response.success()) {
                            return;
                        }

                        if (response.getData() == null) {
                            ToastUtil.showToast(R.string.get_card_again);
                            return;
                        }
                        // A missing or empty list leaves cards null or empty, so tapping the card
                        // field then shows the no-card hint.
                        cards = response.getData().getCardVoList();
                        if (cards == null || cards.isEmpty()) {
                            return;
                        }

                        // Several cards open the chooser; a single card is applied without asking.
                        if (cards.size() > 1) {
                            showCardDialog();
                        } else {
                            cardSn = cards.get(0).getCardSn();
                            binding.tvCard.setText(cards.get(0).getCardName());
                            updateConfirmEnabled();
                        }
                    }
                });
    }

    /**
     * Clears the room, the card and their ids, but not the phone or the loaded rooms list; a card
     * is looked up for a specific room, so it cannot outlive the room.
     */
    private void resetRoom() {
        cardIndex = 0;
        roomId = 0;
        cardSn = "";
        binding.tvRoom.setText("");
        binding.tvCard.setText("");
        cards = null;
    }

    private void showCardDialog() {
        // cardIndex preselects the row chosen earlier.
        SelectCardDialog cardDialog = new SelectCardDialog(this, cards, cardIndex);
        cardDialog.setOnSelectedListener(this::onCardSelected);
        // Back press and outside touches are disabled, so the dialog closes only through its own
        // controls.
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(cardDialog)
                .show();
    }

    public void submitBooking() {
        // requireNonNull throws if the remark field has no Editable.
        String remark = Objects.requireNonNull(binding.tvRemark.getText()).toString().trim();
        // duration is the value last read by updateConfirmEnabled, and the start time goes out in
        // seconds.
        RetrofitUtil.getInstance().getProxy(IBookService.class)
                .submitByCoach(selectedTime / 1000, duration, roomId, phone, cardSn, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResponse>() {
                    @Override
                    public void onNext(@NonNull BaseResponse response) {
                        // A failed response shows nothing and keeps the screen open.
                        if (response.success()) {
                            ToastUtil.showToast(R.string.appointment_success);
                            // Screens listening on this key receive the start time in
                            // milliseconds.
                            LiveEventBus.get("CoachAppointSuccessEvent").post(selectedTime);
                            finish();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtil.showText(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
