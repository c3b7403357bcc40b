/*
 * A popup with a year wheel and a cyclic month wheel that reports the picked year and month to a
 * listener when the commit view is clicked. Years run from 2016 up to the current year. Each
 * wheel's index is mapped back through an int array, so the listener receives real values rather
 * than positions. Clicking either the commit view or the bottom view dismisses the popup.
 */
package com.selralin.ime.nonstandard.view;

import android.graphics.Typeface;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.view.wheelView.spinnerwheel.WheelVerticalView;
import com.selralin.view.wheelView.spinnerwheel.adapters.ArrayWheelAdapter;

import java.util.Calendar;

public class DatePickerPopWindow extends PopupWindow {

    View bottom;
    WheelVerticalView wheelview,hours;
    TextView commit;
    /**
     * The month array is the lookup from month-wheel index to month number.
     */
    int[] year,month={1,2,3,4,5,6,7,8,9,10,11,12};
    int currentYearItem;
    int startYear = 2016;

    public interface OnCommitClickedListener{
        void onCommited(Integer year, Integer month);
    }


    public DatePickerPopWindow(View view,int width, int height, int selectedYear, int selectedMonth, boolean isPoppable, final OnCommitClickedListener listener) {
        super(view,width,height,isPoppable);
        commit=(TextView) view.findViewById(R.id.tv_commit);
        bottom=view.findViewById(R.id.bottom);
        wheelview = (WheelVerticalView) view.findViewById(R.id.yearwheelview);
        wheelview.setVisibleItems(3);
        Calendar cal = Calendar.getInstance();
        // In 2019 the array holds 2016 to 2019, a length of 2019 - 2016 + 1 = 4. If the clock
        // reads 2016 or earlier, 2016 is the only year.
        if(cal.get(Calendar.YEAR) > startYear){
            year = new int[cal.get(Calendar.YEAR) - startYear + 1];
            for(int i = 0;i < year.length;i++){
                year[i] = startYear+i;
            }
        }else{
            year = new int[]{startYear};
        }
        // If selectedYear is outside the range, currentYearItem stays 0 and the first year is
        // shown.
        for(int i = 0;i < year.length;i++){
            if(year[i] == selectedYear){
                currentYearItem = i;
            }
        }


        String[] years = new String[year.length];
        for(int i = 0;i < year.length;i++){
            // Each label is the year number followed by a year character. The wheel shows these
            // labels, while the int array supplies the value.
            years[i] = year[i] + "年";
        }


        ArrayWheelAdapter mAdapter = new ArrayWheelAdapter<>(view.getContext(), years);
        mAdapter.setTextColor(view.getContext().getResources().getColor(R.color.ime_color_universal_202020));
        mAdapter.setTextTypeface(Typeface.DEFAULT);
        wheelview.setViewAdapter(mAdapter);
        wheelview.setCurrentItem(currentYearItem);

        String[] texts = new String[12];
        for(int i = 0; i < month.length; i++){
            texts[i] = month[i] + "月";
        }


        ArrayWheelAdapter mAdapter2 = new ArrayWheelAdapter<>(view.getContext(), texts);
        mAdapter2.setTextColor(view.getContext().getResources().getColor(R.color.ime_color_universal_202020));
        mAdapter2.setTextTypeface(Typeface.DEFAULT);
        hours = (WheelVerticalView) view.findViewById(R.id.monthwheelview);

        hours.setViewAdapter(mAdapter2);
        // The wheel is cyclic, so scrolling past the twelfth month wraps to the first.
        hours.setCyclic(true);
        // selectedMonth is 1-based, so passing 3 selects index 2.
        hours.setCurrentItem(selectedMonth -1);

        commit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(listener!=null){
                    // Positions 1 and 2 turn into year 2017 and month 3.
                    listener.onCommited(year[wheelview.getCurrentItem()],month[hours.getCurrentItem()]);
                }
                dismiss();
            }
        });

        // The bottom view dismisses the popup without calling the listener.
        bottom.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
}
