/*
 * Shows one month as a seven-column grid of day cells, padded with the last days of the previous
 * month and the first days of the next so that rows are whole weeks. Every change of month goes
 * through calendarData, which works out the neighbouring months, builds the padded list, marks the
 * cell for the kept day number and hands the list to the adapter. The arrow clicks step the month,
 * the adapter reports taps through onCalendarAdapter, and the two listeners get the tapped day or
 * the whole grid. list and currentIndex are the shared state that these callbacks read.
 */
package com.welralix.priority.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.leon.core.utils.CalendarUtils;
import com.welralix.priority.R;
import com.welralix.priority.adapter.CalendarAdapter;
import com.welralix.priority.listener.OnCalendarAdapterListener;
import com.welralix.priority.listener.OnCalendarViewAllNoteListener;
import com.welralix.priority.listener.OnCalendarViewListener;
import com.welralix.priority.model.WeekDay;

import java.util.List;

public class CalendarView extends FrameLayout implements OnCalendarAdapterListener {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.background_month_tv)
    TextView background_month_tv;

    private CalendarAdapter adapter;

    /**
     * list is the grid actually shown, padding cells included; listPre and listAfter are the full
     * neighbouring months that supply the padding.
     */
    private List<WeekDay> list, listPre, listAfter;
    /**
     * day is a day number kept across month steps, so moving from day 15 of one month selects day
     * 15 of the next.
     */
    private int year, month, day;
    private int yearPre, monthPre;
    private int yearAfter, monthAfter;
    private String monthStr;

    private OnCalendarViewListener onCalendarViewListener;
    private OnCalendarViewAllNoteListener onCalendarViewAllNoteListener;

    private final String TAG = "calendar_view";

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as root returns this same view, so bind fills this object's
        // fields and click handlers before init touches recycler_view.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_calendar, this);
        ButterKnife.bind(view);

        init();
    }

    private void init() {
        year = CalendarUtils.getInstance().getCurrentYear();
        month = CalendarUtils.getInstance().getCurrentMonth();
        day = CalendarUtils.getInstance().getCurrentDay();
        // calendarData treats a day's getIndex as its column in a row of seven, from 0 to 6.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 7);
        recycler_view.setLayoutManager(gridLayoutManager);
        adapter = new CalendarAdapter(getContext(), this);
        recycler_view.setAdapter(adapter);
        calendarData();
    }

    /**
     * Rebuilds the shown month, so that a changed lunar setting shows (or hides) the lunar dates, and keeps
     * the day that was picked selected.
     */
    public void resumeCalendar(){
        // calendarData assigns a new list rather than clearing the old one, so shown keeps the
        // previous cells and their selection flags.
        List<WeekDay> shown = list;
        calendarData();
        // Flags are copied by position, which lines up only because year and month are unchanged
        // and the rebuilt grid has the same cells in the same order.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(shown.get(i).isSelect());
        }
    }

    private void calendarData() {
        // Must run first, because the two fetches below read the neighbouring year and month it
        // sets.
        preAfterYearMonth();
        // For example, month 3 gives "03", which is used in the title and in the large background
        // label.
        monthStr = (month < 10) ? "0" + month : "" + month;
        title_tv.setText(year + "年" + monthStr + "月");
        background_month_tv.setText(monthStr);
        list = CalendarUtils.getInstance().getDaysByYearMonth(getContext(), year, month);
        listPre = CalendarUtils.getInstance().getDaysByYearMonth(getContext(), yearPre, monthPre);
        listAfter = CalendarUtils.getInstance().getDaysByYearMonth(getContext(), yearAfter, monthAfter);
        // If the first day is in column 3, three cells from the previous month go before it; if
        // the last day is in column 4, 6 - 4 = 2 cells from the next month close the final row.
        int monthFirstDayIndex = list.get(0).getIndex();
        int monthFinalDayIndex = list.get(list.size() - 1).getIndex();
        int afterLoadIndex = 6 - monthFinalDayIndex;
        // Walks backwards while inserting at the front, so the cells end up in calendar order:
        // with a 30-day previous month and first column 3 it inserts 30, 29, 28, giving 28, 29,
        // 30. With column 0 the loop does not run.
        for (int i = listPre.size() - 1; i >= (listPre.size() - monthFirstDayIndex); i--) {
            listPre.get(i).setNotCurrentMonth(true);
            list.add(0, listPre.get(i));
        }
        for (int i = 0; i < afterLoadIndex; i++) {
            listAfter.get(i).setNotCurrentMonth(true);
            list.add(listAfter.get(i));
        }
        // Padding cells never match because their month differs. If the month is shorter than day
        // (day 31 in a 30-day month), nothing matches and currentIndex keeps its old value.
        // parseInt throws NumberFormatException on non-digit fields.
        for (int i = 0; i < list.size(); i++) {
            if (Integer.parseInt(list.get(i).getYear()) == year && Integer.parseInt(list.get(i).getMonth()) == month && Integer.parseInt(list.get(i).getDay()) == day) {
                list.get(i).setSelect(true);
                currentIndex = i;
            }
        }
        adapter.setList(list);
    }

    @OnClick(R.id.arrow_left_iv)
    public void leftClick() {
        // Month 1 wraps to month 12 of the previous year, and day is kept for reselection.
        this.month--;
        if (this.month < 1) {
            this.month = 12;
            this.year--;
        }
        calendarData();
    }

    @OnClick(R.id.arrow_right_iv)
    public void rightClick() {
        this.month++;
        if (this.month > 12) {
            this.month = 1;
            this.year++;
        }
        calendarData();
    }

    private void preAfterYearMonth() {
        // For example, month 1 gives a previous month of 12 in year - 1 and a next month of 2 in
        // the same year.
        monthPre = month - 1;
        yearPre = year;
        if (monthPre < 1) {
            monthPre = 12;
            yearPre--;
        }
        monthAfter = month + 1;
        yearAfter = year;
        if (monthAfter > 12) {
            monthAfter = 1;
            yearAfter++;
        }
    }

    @Override
    public void onCalendarAdapter(int position) {
        if (onCalendarViewListener != null) {
            onCalendarViewListener.onCalendarView(list.get(position).getYear(), list.get(position).getMonth(), list.get(position).getDay(), list.get(position).getWeek());
        }
        if (onCalendarViewAllNoteListener!=null){
            onCalendarViewAllNoteListener.onCalendarViewAllNote(list);
        }
    }

    /**
     * Index in list of the cell matched by calendarData; it starts at 0.
     */
    int currentIndex = 0;

    /**
     * Reuses currentIndex when the date equals the kept one, otherwise it searches the grid. A
     * date not in the grid leaves selectIndex at 0, so the first cell goes to the adapter.
     */
    public void defaultClick(int y, int m, int d) {
        Log.e(TAG,"y "+y+" , m "+m+" , d "+d);
        int selectIndex = 0;
        if (year == y && month == m && day == d) {
            selectIndex = currentIndex;
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (Integer.parseInt(list.get(i).getYear()) == y && Integer.parseInt(list.get(i).getMonth()) == m && Integer.parseInt(list.get(i).getDay()) == d) {
                    list.get(i).setSelect(true);
                    selectIndex = i;
                }
            }
        }
        adapter.defaultClick(selectIndex);
    }

    public void setOnCalendarViewListener(OnCalendarViewListener onCalendarViewListener) {
        this.onCalendarViewListener = onCalendarViewListener;
        // Reports the cell at currentIndex as soon as a listener is set, so the listener starts
        // with a value without waiting for a tap.
        if (this.onCalendarViewListener != null) {
            this.onCalendarViewListener.onCalendarView(list.get(currentIndex).getYear(), list.get(currentIndex).getMonth(), list.get(currentIndex).getDay(), list.get(currentIndex).getWeek());
        }
    }

    public void setOnCalendarViewAllNoteListener(OnCalendarViewAllNoteListener onCalendarViewAllNoteListener) {
        this.onCalendarViewAllNoteListener = onCalendarViewAllNoteListener;
        // Likewise hands over the whole current grid at once.
        if (this.onCalendarViewAllNoteListener!=null){
            this.onCalendarViewAllNoteListener.onCalendarViewAllNote(list);
        }
    }
}
