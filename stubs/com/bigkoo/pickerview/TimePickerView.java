// Stand-in for TimePickerView of the picker library com.bigkoo.pickerview (not served here).
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Date picker dialog with year, month and day wheels; submit returns the picked day (at 00:00)
 * through the builder's listener.
 */
public class TimePickerView {
    private final PickerDialog dialog;
    private final OnTimeSelectListener listener;
    private final NumberPicker year, month, day;

    private TimePickerView(Builder builder) {
        listener = builder.listener;
        dialog = new PickerDialog(builder.context, builder.title, builder.cancel, builder.submit, this::submit);
        year = dialog.addWheel();
        year.setMinValue(1900);
        year.setMaxValue(2100);
        month = dialog.addWheel();
        month.setMinValue(1);
        month.setMaxValue(12);
        day = dialog.addWheel();
        day.setMinValue(1);
        NumberPicker.OnValueChangeListener days = (picker, oldVal, newVal) -> fitDays();
        year.setOnValueChangedListener(days);
        month.setOnValueChangedListener(days);
        setDate(Calendar.getInstance());
    }

    /** Day wheel ends at the last day of the picked month. */
    private void fitDays() {
        day.setMaxValue(new GregorianCalendar(year.getValue(), month.getValue() - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private void submit(View v) {
        Date date = new GregorianCalendar(year.getValue(), month.getValue() - 1, day.getValue()).getTime();
        listener.onTimeSelect(date, v);
    }

    /** Turns the wheels to the given day. */
    public void setDate(Calendar date) {
        year.setValue(date.get(Calendar.YEAR));
        month.setValue(date.get(Calendar.MONTH) + 1);
        fitDays();
        day.setValue(date.get(Calendar.DAY_OF_MONTH));
    }

    public void show() {
        dialog.show();
    }

    /** Which wheels the picker shows. */
    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private String title = "", cancel = "取消", submit = "确定";

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** YEAR_MONTH_DAY is the only type, and the wheels this picker always shows. */
        public Builder setType(Type type) {
            // type is ignored; the library's setType picks which wheels show.
            return this;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setCancelText(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setSubmitText(String submit) {
            this.submit = submit;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
