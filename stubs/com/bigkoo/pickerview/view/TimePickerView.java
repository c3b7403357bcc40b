// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), written for this project from its callers; called members only.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Picks a date (and a time of day when the type asks for hours or minutes) with the framework's
 * DatePicker / TimePicker, within the builder's range. The picked Date keeps the time part of the
 * starting date for the fields not shown. It starts from setDate(), else the last pick, else now.
 */
public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar startDate;
    private final Calendar endDate;
    private Calendar date;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
                          Calendar startDate, Calendar endDate) {
        super(context);
        this.listener = listener;
        this.type = type;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /** The date the picker opens on. */
    public void setDate(Calendar date) {
        this.date = date == null ? null : (Calendar) date.clone();
    }

    private boolean shows(int field) {
        return type == null || (type.length > field && type[field]);
    }

    @Override
    protected View createPickerView() {
        Calendar start = date != null ? date : Calendar.getInstance();
        if (startDate != null && start.before(startDate)) start = (Calendar) startDate.clone();
        if (endDate != null && start.after(endDate)) start = (Calendar) endDate.clone();
        date = (Calendar) start.clone();

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        DatePicker datePicker = new DatePicker(context);
        if (startDate != null) datePicker.setMinDate(startDate.getTimeInMillis());
        if (endDate != null) datePicker.setMaxDate(endDate.getTimeInMillis());
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        column.addView(datePicker);
        // The framework DatePicker always shows year, month and day, and seconds are never
        // offered, whereas the library's wheels follow each flag.
        if (shows(3) || shows(4)) {
            TimePicker timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            timePicker.setHour(date.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(date.get(Calendar.MINUTE));
            column.addView(timePicker);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(column);
        return scroll;
    }

    @Override
    protected void onConfirm(View pickerView) {
        LinearLayout column = (LinearLayout) ((ScrollView) pickerView).getChildAt(0);
        DatePicker datePicker = (DatePicker) column.getChildAt(0);
        Calendar picked = (Calendar) date.clone();
        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        if (column.getChildCount() > 1) {
            TimePicker timePicker = (TimePicker) column.getChildAt(1);
            picked.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            picked.set(Calendar.MINUTE, timePicker.getMinute());
            picked.set(Calendar.SECOND, 0);
        }
        date = picked;
        if (listener != null) listener.onTimeSelect(picked.getTime(), datePicker);
    }
}
