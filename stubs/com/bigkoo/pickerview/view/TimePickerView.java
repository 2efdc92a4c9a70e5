// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView): a dialog with the framework DatePicker and TimePicker.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private final TimePickerBuilder options;
    private final AlertDialog dialog;
    private final DatePicker datePicker;
    private final TimePicker timePicker;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        boolean[] type = options.type;
        Calendar initial = Calendar.getInstance();
        if (options.startDate != null && initial.before(options.startDate)) {
            initial = (Calendar) options.startDate.clone();
        }
        datePicker = new DatePicker(options.context);
        datePicker.updateDate(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        if (options.startDate != null) datePicker.setMinDate(options.startDate.getTimeInMillis());
        if (options.endDate != null) datePicker.setMaxDate(options.endDate.getTimeInMillis());
        datePicker.setVisibility(type[0] || type[1] || type[2] ? View.VISIBLE : View.GONE);
        timePicker = new TimePicker(options.context);
        timePicker.setIs24HourView(true);
        timePicker.setHour(initial.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(initial.get(Calendar.MINUTE));
        // type[5] is never read, so no seconds can be picked and selected() always zeroes them,
        // whereas Android-PickerView shows a seconds wheel when that flag is true.
        timePicker.setVisibility(type[3] || type[4] ? View.VISIBLE : View.GONE);

        LinearLayout content = new LinearLayout(options.context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(datePicker);
        content.addView(timePicker);
        ScrollView scroll = new ScrollView(options.context);
        scroll.addView(content);
        AlertDialog.Builder b = new AlertDialog.Builder(options.context)
                .setView(scroll)
                .setNegativeButton(options.cancelText, null)
                .setPositiveButton(options.submitText, (d, which) -> options.listener.onTimeSelect(selected().getTime(), null));
        if (options.titleText != null && !options.titleText.isEmpty()) b.setTitle(options.titleText);
        dialog = b.create();
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
    }

    /** The picked date and time (seconds zeroed), kept inside the range. */
    private Calendar selected() {
        Calendar c = Calendar.getInstance();
        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getHour(), timePicker.getMinute(), 0);
        c.set(Calendar.MILLISECOND, 0);
        if (options.startDate != null && c.before(options.startDate)) c.setTimeInMillis(options.startDate.getTimeInMillis());
        if (options.endDate != null && c.after(options.endDate)) c.setTimeInMillis(options.endDate.getTimeInMillis());
        return c;
    }

    /**
     * withAnim is ignored here and the framework dialog just shows, while Android-PickerView uses
     * it to choose whether the picker animates in.
     */
    public void show(boolean withAnim) {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
