/*
 * Lets the user create a new to-do note or edit a stored one, choosing its text, one of four
 * importance levels, a time model, a date, a time and a repeat mode. initDialogs builds the
 * calendar popup, time dialog and repeat dialog before initViews reads the intent, fills the
 * fields and seeds those pickers with defaults. Picker choices come back as EventBus events on the
 * main thread and are written straight into the shared Note. The importance and time model buttons
 * write into the same Note through importanceChange and timeModelChange. The add button saves that
 * Note locally and, when logged in, also through HttpUtils, then closes the screen.
 */
package com.welralix.priority.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.leon.core.ad.AdChaPingUtils;
import com.leon.core.base.BaseActivity;
import com.leon.core.utils.CalendarUtils;
import com.leon.core.utils.DBUtils;
import com.leon.core.utils.HttpUtils;
import com.leon.core.utils.SPUtils;
import com.welralix.priority.R;
import com.welralix.priority.dialog.RepeatModelDialog;
import com.welralix.priority.dialog.TimeDialog;
import com.welralix.priority.event.CalendarBottomSelectedEvent;
import com.welralix.priority.event.RepeatModelSelectedEvent;
import com.welralix.priority.event.TimeDialogSelectedEvent;
import com.welralix.priority.model.Note;
import com.welralix.priority.popupwindow.CalendarBottomPopupWindow;
import com.welralix.priority.utils.ConstantUtils;
import com.welralix.priority.widget.MyToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddNoteActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.add_btn)
    TextView add_btn;
    @BindView(R.id.time_model_day_tv)
    TextView time_model_day_tv;
    @BindView(R.id.time_model_week_tv)
    TextView time_model_week_tv;
    @BindView(R.id.time_model_month_tv)
    TextView time_model_month_tv;
    @BindView(R.id.time_model_year_tv)
    TextView time_model_year_tv;
    @BindView(R.id.importance_0_layout)
    LinearLayout importance_0_layout;
    @BindView(R.id.importance_0_iv)
    ImageView importance_0_iv;
    @BindView(R.id.importance_0_tv)
    TextView importance_0_tv;
    @BindView(R.id.importance_1_layout)
    LinearLayout importance_1_layout;
    @BindView(R.id.importance_1_iv)
    ImageView importance_1_iv;
    @BindView(R.id.importance_1_tv)
    TextView importance_1_tv;
    @BindView(R.id.importance_2_layout)
    LinearLayout importance_2_layout;
    @BindView(R.id.importance_2_iv)
    ImageView importance_2_iv;
    @BindView(R.id.importance_2_tv)
    TextView importance_2_tv;
    @BindView(R.id.importance_3_layout)
    LinearLayout importance_3_layout;
    @BindView(R.id.importance_3_iv)
    ImageView importance_3_iv;
    @BindView(R.id.importance_3_tv)
    TextView importance_3_tv;

    @BindView(R.id.note_count_tv)
    TextView note_count_tv;
    @BindView(R.id.add_note_et)
    EditText add_note_et;

    @BindView(R.id.rq_tv)
    TextView rq_tv;
    @BindView(R.id.sj_tv)
    TextView sj_tv;
    @BindView(R.id.cf_tv)
    TextView cf_tv;

    /**
     * The one Note every handler writes into: a fresh instance for a new note, replaced by the
     * stored one when editing, and the object passed to both save calls in addClick.
     */
    private Note note = new Note();

    private CalendarBottomPopupWindow calendarPopupWindow;
    private TimeDialog timeDialog;
    private RepeatModelDialog repeatModelDialog;

    /**
     * Starts at the day model, so a new note highlights day until another model button is tapped;
     * edit mode overwrites it with the stored model.
     */
    private int timeModel = ConstantUtils.TIME_MODEL_DAY;
    /**
     * These date and time parts only seed the pickers in initViews; the Note's own date and time
     * fields are set by the selection events, not from these fields.
     */
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;
    private int repeatModel;
    /**
     * Mirrors the selected level; importanceChange copies it into the Note.
     */
    private int importance;

    /**
     * Trimmed text from the latest edit, kept current by the text watcher.
     */
    private String noteContent;

    @Override
    protected int getViewId() {
        return R.layout.activity_add_note;
    }

    @Override
    protected void initViews() {

        // The interstitial ad is considered only while five or fewer notes are stored and the
        // preference flag allows it; with six notes saved it is skipped.
        if(DBUtils.getInstance().noteCount() <= 5){
            if(SPUtils.getInstance(this).getAddNoteFirstAdShow()){
                AdChaPingUtils.getInstance().showAD(this, SPUtils.getInstance(this).getAddNoteFirstAdId());
            }
        }

        // Default level from the caller, 0 if the extra is absent; in edit mode the stored note's
        // own importance replaces it below.
        importance = getIntent().getIntExtra("importance", 0);
        int noteId = getIntent().getIntExtra("note_id", 0);
        // A positive note_id switches to edit mode; 0, the default when no id is passed, means a
        // new note.
        if (noteId > 0) {
            title_tv.setText("编辑待办");
            add_btn.setText("保存");
            // The stored note's fields are copied out so the pickers, text box and buttons open on
            // the saved values. The text watcher is attached further down, so this setText does
            // not pass through it; the loaded Note already carries its content.
            note = DBUtils.getInstance().getNoteById(noteId);
            year = note.getYear();
            month = note.getMonth();
            day = note.getDay();
            hour = note.getHour();
            minute = note.getMinute();
            second = note.getSecond();
            repeatModel = note.getRepeate_model();
            noteContent = note.getContent();
            add_note_et.setText(noteContent);
            importance = note.getImportance();
            timeModel = note.getTime_model();
            // Highlights the stored time model now; importance is highlighted later by the
            // importanceChange call shared by both branches.
            timeModelChange();
        } else {
            title_tv.setText("新建待办");
            add_btn.setText("新建");

            // New notes start with the first repeat mode.
            repeatModel = ConstantUtils.REPEAT_MODEL_1;

            year = CalendarUtils.getInstance().getCurrentYear();
            month = CalendarUtils.getInstance().getMonth();
            day = CalendarUtils.getInstance().getCurrentDay();

            Log.d("add_note_calendar", "year " + year + " , month " + month + " , day " + day);

            // On this path the fields are still 0, so each check passes and takes the current
            // clock value; at 00:05:09 hour stays 0 because the clock itself reads 0.
            if (hour == 0) {
                hour = Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));
            }
            if (minute == 0) {
                minute = Integer.parseInt(new SimpleDateFormat("mm").format(new Date()));
            }
            if (second == 0) {
                second = Integer.parseInt(new SimpleDateFormat("ss").format(new Date()));
            }
        }

        add_note_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is counted on the trimmed text, so spaces at either end don't count
                // toward the 200 limit.
                noteContent = add_note_et.getText().toString().trim();
                int noteCount = noteContent.length();
                if (noteCount <= 200) {
                    note_count_tv.setText(noteCount + "/200");
                } else {
                    // Cutting to 200 calls setText, which runs this watcher again; that second
                    // pass sees exactly 200 and shows 200/200. Pasting 230 characters keeps the
                    // first 200 of the trimmed text.
                    add_note_et.setText(noteContent.substring(0, 200));
                }

                // Content is stored trimmed, so text of only whitespace becomes empty, which
                // addClick rejects.
                note.setContent(add_note_et.getText().toString().trim());
            }
        });

        // Runs after either branch so the highlighted level matches importance and the Note holds
        // it in both modes.
        importanceChange();

        // The date chosen above becomes the calendar popup's default selection.
        calendarPopupWindow.defaultClick(year, month, day);

        // The time and repeat defaults need the values set above, so they are given here rather than in
        // initDialogs, which runs first. A time of exactly 00:00:00 has all three parts zero and passes
        // no default.
        if (hour > 0 || minute > 0 || second > 0) {
            timeDialog.defaultClick(hour, minute, second);
        }
        repeatModelDialog.defaultClick(repeatModel);
    }

    @Override
    protected void initDialogs() {
        // Builds the three pickers that initViews later seeds through defaultClick, so they must
        // exist before initViews runs.
        calendarPopupWindow = new CalendarBottomPopupWindow(this);

        timeDialog = new TimeDialog(this, R.style.dialog);

        repeatModelDialog = new RepeatModelDialog(this, R.style.dialog);
    }

    @OnClick(R.id.back_btn)
    public void backClick() {
        finish();
    }

    @OnClick(R.id.add_btn)
    public void addClick() {
        // Saving is refused with a prompt when content is null or empty, which covers text that
        // was cleared or was all whitespace.
        if (!TextUtils.isEmpty(note.getContent())) {
            // An id above 0 means the Note came from the database, so the message reports an edit
            // rather than a creation.
            String opt = note.getId() > 0 ? "编辑成功" : "新建成功";
            MyToast.show(this, opt);
            // Written again so the saved Note carries the current model even if timeModelChange
            // never ran for a new note.
            note.setTime_model(timeModel);
            DBUtils.getInstance().saveNote(note);
            // The local save always happens; the remote copy only when the login flag is set.
            if (SPUtils.getInstance(this).getLoginSuccess()) {
                HttpUtils.getInstance().saveNote(note);
            }
            finish();
        } else {
            MyToast.show(this, "请编辑代办内容");
        }
    }

    /**
     * Each of the four importance buttons sets its constant and then redraws through
     * importanceChange, which also stores the value in the Note.
     */
    @OnClick(R.id.importance_0_layout)
    public void importance0Click() {
        importance = ConstantUtils.IMPORTANCE_0;
        importanceChange();
    }

    @OnClick(R.id.importance_1_layout)
    public void importance1Click() {
        importance = ConstantUtils.IMPORTANCE_1;
        importanceChange();
    }

    @OnClick(R.id.importance_2_layout)
    public void importance2Click() {
        importance = ConstantUtils.IMPORTANCE_2;
        importanceChange();
    }

    @OnClick(R.id.importance_3_layout)
    public void importance3Click() {
        importance = ConstantUtils.IMPORTANCE_3;
        importanceChange();
    }

    /**
     * Resets all four buttons to the unselected look, then highlights only the one matching
     * importance. A value matching none of the four constants leaves every button unselected but
     * is still stored in the Note.
     */
    private void importanceChange() {
        note.setImportance(importance);
        importance_0_layout.setBackground(getResources().getDrawable(R.drawable.shape_corner_10_ffffff));
        importance_1_layout.setBackground(getResources().getDrawable(R.drawable.shape_corner_10_ffffff));
        importance_2_layout.setBackground(getResources().getDrawable(R.drawable.shape_corner_10_ffffff));
        importance_3_layout.setBackground(getResources().getDrawable(R.drawable.shape_corner_10_ffffff));

        importance_0_tv.setTextColor(getResources().getColor(R.color.color_db6262));
        importance_1_tv.setTextColor(getResources().getColor(R.color.color_e0a414));
        importance_2_tv.setTextColor(getResources().getColor(R.color.color_2777e0));
        importance_3_tv.setTextColor(getResources().getColor(R.color.color_18ac6c));

        importance_0_iv.setImageDrawable(getResources().getDrawable(R.mipmap.add_note_importance_0_unselect));
        importance_1_iv.setImageDrawable(getResources().getDrawable(R.mipmap.add_note_importance_1_unselect));
        importance_2_iv.setImageDrawable(getResources().getDrawable(R.mipmap.add_note_importance_2_unselect));
        importance_3_iv.setImageDrawable(getResources().getDrawable(R.mipmap.add_note_importance_3_unselect));

        switch (importance) {
            case ConstantUtils.IMPORTANCE_0:
                importance_0_layout.setBackground(getResources().getDrawable(R.drawable.shape_corner_10_7160d6));
                importance_0_tv.setTextColor(getResources().getColor(R.color.color_ffffff));
                importance_0_iv.setImageDrawable(getResources().getDrawable(R.mipmap.add_note_importance_0_selected));
                break;

            case ConstantUtils.IMPORTANCE_1:
                importance_1_layout.setBackground(getResources().getDrawable(R.drawable.shape_corner_10_7160d6));
                importance_1_tv.setTextColor(getResources().getColor(R.color.color_ffffff));
                importance_1_iv.setImageDrawable(getResources().getDrawable(R.mipmap.add_note_importance_1_selected));
                break;

            case ConstantUtils.IMPORTANCE_2:
                importance_2_layout.setBackground(getResources().getDrawable(R.drawable.shape_corner_10_7160d6));
                importance_2_tv.setTextColor(getResources().getColor(R.color.color_ffffff));
                importance_2_iv.setImageDrawable(getResources().getDrawable(R.mipmap.add_note_importance_2_selected));
                break;

            case ConstantUtils.IMPORTANCE_3:
                importance_3_layout.setBackground(getResources().getDrawable(R.drawable.shape_corner_10_7160d6));
                importance_3_tv.setTextColor(getResources().getColor(R.color.color_ffffff));
                importance_3_iv.setImageDrawable(getResources().getDrawable(R.mipmap.add_note_importance_3_selected));
                break;
        }
    }

    /**
     * The time model buttons follow the same pattern: set the field, then redraw and store through
     * timeModelChange.
     */
    @OnClick(R.id.time_model_day_tv)
    public void timeModelDayCLick() {
        timeModel = ConstantUtils.TIME_MODEL_DAY;
        timeModelChange();
    }

    @OnClick(R.id.time_model_week_tv)
    public void timeModelWeekClick() {
        timeModel = ConstantUtils.TIME_MODEL_WEEK;
        timeModelChange();
    }

    @OnClick(R.id.time_model_month_tv)
    public void timeModelMonthClick() {
        timeModel = ConstantUtils.TIME_MODEL_MONTH;
        timeModelChange();
    }

    @OnClick(R.id.time_model_year_tv)
    public void timeModelYearClick() {
        timeModel = ConstantUtils.TIME_MODEL_YEAR;
        timeModelChange();
    }

    /**
     * Same reset-then-highlight steps for the four time model buttons; an unknown model leaves all
     * four grey while still being written to the Note.
     */
    private void timeModelChange() {
        note.setTime_model(timeModel);
        time_model_day_tv.setBackground(getResources().getDrawable(R.drawable.shape_corner_4_dddddd));
        time_model_week_tv.setBackground(getResources().getDrawable(R.drawable.shape_corner_4_dddddd));
        time_model_month_tv.setBackground(getResources().getDrawable(R.drawable.shape_corner_4_dddddd));
        time_model_year_tv.setBackground(getResources().getDrawable(R.drawable.shape_corner_4_dddddd));

        switch (timeModel) {
            case ConstantUtils.TIME_MODEL_DAY:
                time_model_day_tv.setBackground(getResources().getDrawable(R.drawable.shape_corner_4_7160d6));
                break;
            case ConstantUtils.TIME_MODEL_WEEK:
                time_model_week_tv.setBackground(getResources().getDrawable(R.drawable.shape_corner_4_7160d6));
                break;
            case ConstantUtils.TIME_MODEL_MONTH:
                time_model_month_tv.setBackground(getResources().getDrawable(R.drawable.shape_corner_4_7160d6));
                break;
            case ConstantUtils.TIME_MODEL_YEAR:
                time_model_year_tv.setBackground(getResources().getDrawable(R.drawable.shape_corner_4_7160d6));
                break;
        }
    }

    @OnClick(R.id.note_clear_et)
    public void noteClearClick() {
        // Clearing with null runs the text watcher, which sets the count to 0/200 and the Note
        // content to empty.
        add_note_et.setText(null);
    }

    @OnClick(R.id.rq_tv)
    public void rqClick() {
        // Dims the whole window to half opacity behind the calendar popup, which is anchored to
        // the bottom of the screen.
        backgroundAlpha(0.5f);
        calendarPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Handlers run on the main thread so they can update views. The parts arrive as strings, and
     * Integer.parseInt throws NumberFormatException if any is not a plain integer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void calendarBottomSelectedEvent(CalendarBottomSelectedEvent event) {
        rq_tv.setText(event.getDate());
        note.setDate(event.getDate());
        note.setYear(Integer.parseInt(event.getYear()));
        note.setMonth(Integer.parseInt(event.getMonth()));
        note.setDay(Integer.parseInt(event.getDay()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void timeDialogSelectedEvent(TimeDialogSelectedEvent event) {
        // Shows the formatted time and stores it along with its three parsed parts, the same way
        // as the date handler above.
        sj_tv.setText(event.getTime());
        note.setTime(event.getTime());
        note.setHour(Integer.parseInt(event.getHour()));
        note.setMinute(Integer.parseInt(event.getMinute()));
        note.setSecond(Integer.parseInt(event.getSecond()));
    }

    @OnClick(R.id.sj_tv)
    public void sjClick() {
        timeDialog.show();
    }

    @OnClick(R.id.cf_tv)
    public void cfClick() {
        repeatModelDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void repeatModelSelectedEvent(RepeatModelSelectedEvent event) {
        // Shows the mode's name but stores only its code in the Note.
        cf_tv.setText(event.getModelName());
        note.setRepeate_model(event.getModelCode());
    }

    /**
     * Sets the window's alpha attribute, where 1 is fully opaque and 0.5 is half transparent.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}
