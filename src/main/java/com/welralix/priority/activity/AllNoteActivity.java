/*
 * Shows notes loaded by DBUtils.allNoteList, filtered by a completion status and a year/month/day
 * kept in fields. Every kind of change updates those fields and calls data(), which queries again
 * and hands the result to the adapter. The changes are a status chosen in the popup, a day picked
 * in the calendar popup (delivered as an EventBus event), a tap on the day strip, or an update
 * from the note dialog. The list field is the same list the adapter shows, so a tap's position
 * indexes it directly.
 */
package com.welralix.priority.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.leon.core.base.BaseActivity;
import com.leon.core.utils.DBUtils;
import com.welralix.priority.R;
import com.welralix.priority.adapter.AllNoteAdapter;
import com.welralix.priority.adapter.AllNoteCalendarAdapter;
import com.welralix.priority.dialog.NoteComprateDialog;
import com.welralix.priority.event.CalendarAllNoteSelectedEvent;
import com.welralix.priority.listener.OnAllNoteAdapterClickListener;
import com.welralix.priority.listener.OnAllNoteCalendarAdapterListener;
import com.welralix.priority.listener.OnNoteComprateListener;
import com.welralix.priority.listener.OnNoteCompleteStatusListener;
import com.welralix.priority.model.Note;
import com.welralix.priority.model.WeekDay;
import com.welralix.priority.popupwindow.CalendarAllNotePopupWindow;
import com.welralix.priority.popupwindow.NoteCompleteStatusPopupWindow;
import com.welralix.priority.utils.ConstantUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * All tasks: every note, narrowed by completion status (status popup) and by a day (calendar popup, then
 * the day strip of that month). A tap on a note opens NoteComprateDialog; a change there reloads the list.
 */
public class AllNoteActivity extends BaseActivity implements OnAllNoteAdapterClickListener,
        OnAllNoteCalendarAdapterListener, OnNoteCompleteStatusListener {

    private TextView status_tv;
    private AllNoteAdapter adapter;
    private AllNoteCalendarAdapter calendarAdapter;
    private NoteCompleteStatusPopupWindow statusPopupWindow;
    private CalendarAllNotePopupWindow calendarPopupWindow;
    private NoteComprateDialog noteComprateDialog;
    /**
     * The rows currently shown. onAllNoteAdapterClick uses the adapter position as an index into
     * this list, so the list is replaced in the same step as adapter.setList.
     */
    private List<Note> list;

    /**
     * Starts at ConstantUtils.STATUS_ALL. year, month and day start at 0 and keep that value until
     * a day is chosen.
     */
    private int status = ConstantUtils.STATUS_ALL;
    private int year, month, day;

    @Override
    protected int getViewId() {
        return R.layout.activity_all_note;
    }

    @Override
    protected void initDialogs() {
        statusPopupWindow = new NoteCompleteStatusPopupWindow(this, this);
        calendarPopupWindow = new CalendarAllNotePopupWindow(this);
        // The listener ignores the importance it receives and simply reloads the list with the
        // current filters.
        noteComprateDialog = new NoteComprateDialog(this, R.style.dialog, new OnNoteComprateListener() {
            @Override
            public void onNoteUpdate(int importance) {
                data();
            }
        });
    }

    @Override
    protected void initViews() {
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        status_tv = findViewById(R.id.status_tv);
        status_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusPopupWindow.showAsDropDown(status_tv);
            }
        });
        findViewById(R.id.calendar_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarPopupWindow.showAsDropDown(v);
            }
        });

        // A horizontal day strip. It starts empty and is filled only when a
        // CalendarAllNoteSelectedEvent arrives.
        RecyclerView calendar_rv = findViewById(R.id.calendar_rv);
        calendar_rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        calendarAdapter = new AllNoteCalendarAdapter(this);
        calendarAdapter.setOnAllNoteCalendarAdapterListener(this);
        calendar_rv.setAdapter(calendarAdapter);

        RecyclerView recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AllNoteAdapter(this);
        adapter.setOnAllNoteAdapterClickListener(this);
        recycler_view.setAdapter(adapter);

        // The first load, using the default status and the zero date.
        data();
    }

    private void data() {
        // The second argument is always 0 here. The other four arguments are the current filters.
        list = DBUtils.getInstance().allNoteList(status, 0, year, month, day);
        adapter.setList(list);
    }

    @Override
    public void onNoteCompleteStatus(int status, String content) {
        // The status and its label come together from the popup, so the label always names the
        // active filter.
        this.status = status;
        status_tv.setText(content);
        data();
    }

    /**
     * Delivered on the main thread, so the adapters can be updated directly. Integer.parseInt
     * turns "03" into 3, and it throws NumberFormatException on null or non-numeric text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void calendarAllNoteSelectedEvent(CalendarAllNoteSelectedEvent event) {
        year = Integer.parseInt(event.getYear());
        month = Integer.parseInt(event.getMonth());
        day = Integer.parseInt(event.getDay());
        // Replaces the strip with the days carried by the event.
        calendarAdapter.setList(event.getList());
        data();
    }

    @Override
    public void onCalendarAdapter(int position) {
        // The position indexes the strip's own list. Tapping a day narrows the notes to that day
        // without reloading the strip.
        WeekDay weekDay = calendarAdapter.getList().get(position);
        year = Integer.parseInt(weekDay.getYear());
        month = Integer.parseInt(weekDay.getMonth());
        day = Integer.parseInt(weekDay.getDay());
        data();
    }

    @Override
    public void onAllNoteAdapterClick(int position) {
        // The position refers to the list from the most recent data() call.
        noteComprateDialog.setNote(list.get(position));
        noteComprateDialog.show();
    }
}
