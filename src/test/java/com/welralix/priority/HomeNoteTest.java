/*
 * Drives the home screen and the add/edit note screen from start to finish, checking both what the
 * quadrant lists show and what the note store holds. The note helper writes a note straight into
 * the store. Every test that uses it calls it before startToHome, so the home lists start with
 * that data. allNotes reads the store back for the assertions. Tests move between screens with
 * click and top, and wherever a step loads in the background they wait with device.runUntil or
 * device.run.
 */
package com.welralix.priority;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.leon.core.utils.CalendarUtils;
import com.leon.core.utils.DBUtils;
import com.welralix.priority.activity.AddNoteActivity;
import com.welralix.priority.activity.HomeActivity;
import com.welralix.priority.model.Note;
import com.welralix.priority.utils.PrioritySPUtils;

import org.junit.Test;

import java.util.List;

/**
 * Home quadrants, adding and editing a note, and the note dialog.
 */
public class HomeNoteTest extends AppTest {

    /**
     * Saves one note for the current year and month on the given day, with a fixed time of
     * 08:30:15 and repeate_model 4. The edit test later sees that repeat shown as 每周. The
     * importance picks the quadrant, so note("交电费", 0, 1, 1) shows in importance_0_recyclerview.
     */
    private Note note(String content, int importance, int timeModel, int day) {
        Note note = new Note();
        note.setContent(content);
        note.setImportance(importance);
        note.setTime_model(timeModel);
        note.setRepeate_model(4);
        note.setYear(CalendarUtils.getInstance().getCurrentYear());
        note.setMonth(CalendarUtils.getInstance().getCurrentMonth());
        note.setDay(day);
        // The time string and the separate hour, minute and second fields are set to agree, and
        // the edit test expects the time picker to confirm 08:30:15 unchanged.
        note.setTime("08:30:15");
        note.setHour(8);
        note.setMinute(30);
        note.setSecond(15);
        DBUtils.getInstance().saveNote(note);
        return note;
    }

    /**
     * Reads the stored notes with these arguments as they stand; the tests treat the result as
     * every note, so an empty list means nothing was saved.
     */
    private List<Note> allNotes() {
        return DBUtils.getInstance().allNoteList(2, 0, 0, 0, 0);
    }

    private String content(View row) {
        return ((TextView) row.findViewById(R.id.content_tv)).getText().toString();
    }

    /**
     * Waits for the defaults AddNoteActivity gives its date, time and repeat.
     */
    private void awaitDefaults(String repeat) {
        // Waits until the time field holds an hh:mm:ss value, the date field is filled and the
        // repeat field shows the expected label, so edits and the save run on a form that already
        // has its defaults.
        device.runUntil(() -> text(R.id.sj_tv).matches("\\d\\d:\\d\\d:\\d\\d") && !text(R.id.rq_tv).isEmpty() && text(R.id.cf_tv).equals(repeat));
    }

    @Test
    public void addingANoteFromAQuadrantShowsItThere() {
        startToHome();
        click(R.id.importance_1_add_iv);
        top(AddNoteActivity.class);
        awaitDefaults("不重复");
        ((EditText) view(R.id.add_note_et)).setText("  买牛奶 ");
        click(R.id.add_btn);
        assertEquals("新建成功", toast());
        top(HomeActivity.class);

        List<View> rows = rows(R.id.importance_1_recyclerview);
        assertEquals(1, rows.size());
        assertEquals("买牛奶", content(rows.get(0)));
        // There is only one note, so get(0) is the one just added. The defaults give time model 1,
        // repeat model 1 for 不重复, and today's day.
        Note saved = allNotes().get(0);
        assertEquals(1, saved.getImportance());
        assertEquals(1, saved.getTime_model());
        assertEquals(1, saved.getRepeate_model());
        assertTrue(saved.getTime().matches("\\d\\d:\\d\\d:\\d\\d"));
        assertEquals(CalendarUtils.getInstance().getCurrentDay(), saved.getDay());
    }

    @Test
    public void contentIsCutAt200AndBlankContentIsRefused() {
        startToHome();
        click(R.id.add_note_iv);
        // The general add button passes importance -1 in the intent, unlike the per-quadrant add
        // buttons.
        assertEquals(-1, top(AddNoteActivity.class).getIntent().getIntExtra("importance", 0));
        EditText editText = (EditText) view(R.id.add_note_et);
        // Setting 230 characters leaves only 200 in the field, and the counter reads 200/200.
        editText.setText("长".repeat(230));
        assertEquals(200, editText.getText().length());
        assertEquals("200/200", text(R.id.note_count_tv));

        // Whitespace-only content is refused with a toast. Nothing is stored and the add screen
        // stays on top.
        editText.setText("   ");
        click(R.id.add_btn);
        assertEquals("请编辑代办内容", toast());
        assertTrue(allNotes().isEmpty());
        assertTrue(device.top() instanceof AddNoteActivity);
    }

    @Test
    public void editingKeepsTheNoteFieldsAndUpdatesTheSameNote() {
        // Importance 2 and today's day put the note in importance_2_recyclerview, and time model 3
        // must survive the edit.
        Note note = note("写周报", 2, 3, CalendarUtils.getInstance().getCurrentDay());
        startToHome();
        rows(R.id.importance_2_recyclerview).get(0).performClick();
        // edit_iv sits in the note dialog that the row click opens. It reopens the add screen in
        // edit mode, whose button reads 保存.
        click(R.id.edit_iv);
        top(AddNoteActivity.class);
        assertEquals("保存", text(R.id.add_btn));
        awaitDefaults("每周");
        assertEquals("08:30:15", text(R.id.sj_tv));
        // Opening the time picker and confirming without a change must keep the stored 08:30:15.
        click(R.id.sj_tv);
        click(R.id.confirm_tv);
        assertEquals("08:30:15", text(R.id.sj_tv));
        ((EditText) view(R.id.add_note_et)).setText("写月报");
        click(R.id.add_btn);
        assertEquals("编辑成功", toast());

        // A single note with the original id shows the edit updated it in place. Only the content
        // changed; importance, time model, repeat model 4 and time are kept.
        List<Note> notes = allNotes();
        assertEquals(1, notes.size());
        Note saved = notes.get(0);
        assertEquals(note.getId(), saved.getId());
        assertEquals("写月报", saved.getContent());
        assertEquals(2, saved.getImportance());
        assertEquals(3, saved.getTime_model());
        assertEquals(4, saved.getRepeate_model());
        assertEquals("08:30:15", saved.getTime());
    }

    @Test
    public void completingInTheNoteDialogSavesAndHidesTheNote() {
        note("交电费", 0, 1, 1);
        startToHome();
        rows(R.id.importance_0_recyclerview).get(0).performClick();
        // Gives the note dialog time to show before its content_tv is read.
        device.run(100);
        assertEquals("交电费", text(R.id.content_tv));
        // Marking the note complete and confirming stores status 1. With the show-completed
        // setting left unset, the row disappears from the list.
        click(R.id.complete_status_layout);
        click(R.id.confirm_tv);
        assertEquals(1, allNotes().get(0).getStatus());
        assertEquals(0, count(R.id.importance_0_recyclerview));
    }

    @Test
    public void completedNotesShowStruckThroughWhenShowCompletedIsOn() {
        Note note = note("交电费", 0, 1, 1);
        // Status 1 is written through updateNoteCompleteStatus. setXianShiYiWanCheng(true) then
        // lets home list completed notes, drawn with the strike-through paint flag.
        note.setStatus(1);
        DBUtils.getInstance().updateNoteCompleteStatus(note);
        PrioritySPUtils.getInstance().setXianShiYiWanCheng(true);
        startToHome();
        TextView content = rows(R.id.importance_0_recyclerview).get(0).findViewById(R.id.content_tv);
        assertTrue((content.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
    }

    @Test
    public void deletingAsksThenDeletes() {
        note("交电费", 3, 1, 1);
        startToHome();
        rows(R.id.importance_3_recyclerview).get(0).performClick();
        // Delete first asks in a confirm dialog. Only confirm_tv removes the note from both the
        // store and importance_3_recyclerview.
        click(R.id.delete_tv);
        assertEquals("是否确认删除？", text(R.id.title_tv));
        click(R.id.confirm_tv);
        assertTrue(allNotes().isEmpty());
        assertEquals(0, count(R.id.importance_3_recyclerview));
    }

    @Test
    public void timeModelPopupFiltersAndChangesTheMenuIcon() {
        // Time models 1 and 3 in the same quadrant. Both show while no time filter is chosen.
        note("每日", 0, 1, 1);
        note("每月", 0, 3, 1);
        startToHome();
        assertEquals(2, count(R.id.importance_0_recyclerview));
        click(R.id.right_menu);
        assertTrue(popup().isShowing());
        // Row 2 of the popup list is expected to select time model 3. Only 每月 remains, and the
        // menu icon switches to the month-selected image.
        rows(R.id.recycler_view).get(2).performClick();
        device.run(100);

        List<View> rows = rows(R.id.importance_0_recyclerview);
        assertEquals(1, rows.size());
        assertEquals("每月", content(rows.get(0)));
        ImageView menu = (ImageView) view(R.id.right_menu);
        assertEquals(R.mipmap.time_model_month_selected, shadowOf(menu.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void datePopupFiltersByTheChosenDayAndShowsIt() {
        // Notes on days 1 and 2 of the current month. Picking 02 leaves only 二号 and a date label
        // ending in 02日.
        note("一号", 1, 1, 1);
        note("二号", 1, 1, 2);
        startToHome();
        click(R.id.calendar_layout);
        pickDay("02");
        click(R.id.confirm_tv);

        List<View> rows = rows(R.id.importance_1_recyclerview);
        assertEquals(1, rows.size());
        assertEquals("二号", content(rows.get(0)));
        assertTrue(text(R.id.date_tv).endsWith("02日"));
    }

    @Test
    public void thePickedDayStaysSelectedAfterLeavingHome() {
        // Picks 15, or 16 when today is the 15th, so the picked day always differs from today and
        // the check can tell the two apart.
        String picked = CalendarUtils.getInstance().getCurrentDay() == 15 ? "16" : "15";
        startToHome();
        click(R.id.calendar_layout);
        pickDay(picked);
        click(R.id.confirm_tv);
        // Going to the add screen and back makes home resume. The reopened date popup must still
        // mark the picked day.
        click(R.id.add_note_iv);
        top(AddNoteActivity.class);
        device.back();
        top(HomeActivity.class);
        click(R.id.calendar_layout);
        List<View> days = rows(R.id.recycler_view);
        // Each day cell must have the selected background exactly when its label equals the picked
        // day.
        for (View day : days) {
            boolean selected = shadowOf(day.findViewById(R.id.item_layout).getBackground()).getCreatedFromResId() == R.drawable.shape_calendar_selected;
            assertEquals(picked.equals(((TextView) day.findViewById(R.id.day_tv)).getText().toString()), selected);
        }
    }

    @Test
    public void searchFiltersOnTheSearchActionAndClearingRestores() {
        note("买牛奶", 2, 1, 1);
        note("写周报", 2, 1, 1);
        // Turning on setXianShiSouSuoKuang makes the search bar visible on home. Both notes sit in
        // importance 2.
        PrioritySPUtils.getInstance().setXianShiSouSuoKuang(true);
        startToHome();
        assertEquals(View.VISIBLE, view(R.id.search_layout).getVisibility());
        EditText search = (EditText) view(R.id.search_et);
        search.setText("牛奶");
        // Typing alone does not filter; the list shrinks to one only on the IME search action.
        assertEquals(2, count(R.id.importance_2_recyclerview));
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, count(R.id.importance_2_recyclerview));
        // The clear button brings both rows back.
        click(R.id.search_clear_iv);
        assertEquals(2, count(R.id.importance_2_recyclerview));
    }

    @Test
    public void theBackKeyGoesToTheLauncher() {
        HomeActivity home = startToHome();
        // onKeyDown for BACK is called directly on the activity, and after 100 ms
        // device.atLauncher must be set.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        device.run(100);
        assertTrue(device.atLauncher);
    }
}
