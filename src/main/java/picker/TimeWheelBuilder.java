/*
 * Wraps one PickerView TimePickerBuilder, made from the caller's context and select listener, and
 * forwards each fluent setter to it before build produces the TimePickerView. Every setter returns
 * this for chaining. Options must be set before build, because they live only on the wrapped
 * builder.
 */
package picker;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * The app's builder for a time wheel: PickerView's TimePickerBuilder with the setters named the
 * app's way (setCyclic, setCenterLabel, setDialog, setRangeDate for isCyclic, isCenterLabel,
 * isDialog, setRangDate). Each setter hands its value on unchanged.
 */
public class TimeWheelBuilder {

    /**
     * Receives every setter's value. Nothing is stored in this class itself.
     */
    private final TimePickerBuilder builder;

    public TimeWheelBuilder(Context context, OnTimeSelectListener listener) {
        // The listener gets the chosen time when the user confirms.
        builder = new TimePickerBuilder(context, listener);
    }

    /**
     * Which wheels show: year, month, day, hour, minute, second.
     */
    public TimeWheelBuilder setType(boolean[] type) {
        builder.setType(type);
        return this;
    }

    public TimeWheelBuilder setTitleText(String text) {
        builder.setTitleText(text);
        return this;
    }

    /**
     * Text size of the wheel items.
     */
    public TimeWheelBuilder setContentTextSize(int size) {
        builder.setContentTextSize(size);
        return this;
    }

    /**
     * Maps to isCyclic: true lets a wheel wrap from its last value back to its first.
     */
    public TimeWheelBuilder setCyclic(boolean cyclic) {
        builder.isCyclic(cyclic);
        return this;
    }

    /**
     * Whether a tap outside the picker closes it.
     */
    public TimeWheelBuilder setOutSideCancelable(boolean cancelable) {
        builder.setOutSideCancelable(cancelable);
        return this;
    }

    public TimeWheelBuilder setLineSpacingMultiplier(float multiplier) {
        builder.setLineSpacingMultiplier(multiplier);
        return this;
    }

    public TimeWheelBuilder setSubmitColor(int color) {
        builder.setSubmitColor(color);
        return this;
    }

    public TimeWheelBuilder setCancelColor(int color) {
        builder.setCancelColor(color);
        return this;
    }

    public TimeWheelBuilder setTitleColor(int color) {
        builder.setTitleColor(color);
        return this;
    }

    /**
     * Colour of the selected item in the centre row.
     */
    public TimeWheelBuilder setTextColorCenter(int color) {
        builder.setTextColorCenter(color);
        return this;
    }

    /**
     * The time the wheels show when opened.
     */
    public TimeWheelBuilder setDate(Calendar date) {
        builder.setDate(date);
        return this;
    }

    /**
     * Maps to the library's setRangDate. The two calendars bound the values the wheels offer.
     */
    public TimeWheelBuilder setRangeDate(Calendar startDate, Calendar endDate) {
        builder.setRangDate(startDate, endDate);
        return this;
    }

    /**
     * The unit written after each wheel's value, in the order of setType; null keeps the
     * library's default.
     */
    public TimeWheelBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        builder.setLabel(year, month, day, hours, mins, seconds);
        return this;
    }

    /**
     * Maps to isCenterLabel: true shows the unit only beside the centre item.
     */
    public TimeWheelBuilder setCenterLabel(boolean centerLabel) {
        builder.isCenterLabel(centerLabel);
        return this;
    }

    /**
     * Maps to isDialog: true shows the picker as a dialog rather than at the bottom of the decor
     * view.
     */
    public TimeWheelBuilder setDialog(boolean dialog) {
        builder.isDialog(dialog);
        return this;
    }

    public TimeWheelBuilder setDividerColor(int color) {
        builder.setDividerColor(color);
        return this;
    }

    /**
     * The view the picker is shown in, instead of the activity's whole window.
     */
    public TimeWheelBuilder setDecorView(ViewGroup decorView) {
        builder.setDecorView(decorView);
        return this;
    }

    /**
     * Each call builds a new view from the current settings.
     */
    public TimePickerView build() {
        return builder.build();
    }
}
